/*
 * Groups the pattern dialog's views in final fields set once by the constructor; DialogRef
 * retitles through title and clears and posts runnables through lockView.
 */
package patternui;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

/** View binding of dialog_set_pattern. */
public final class PatternLayoutBinding {
    public final LinearLayout root;
    public final TextView title;
    public final PatternLockView lockView;
    public final int type;

    public PatternLayoutBinding(LinearLayout root, TextView title, PatternLockView lockView, int type) {
        this.root = root;
        this.title = title;
        this.lockView = lockView;
        this.type = type;
    }
}
