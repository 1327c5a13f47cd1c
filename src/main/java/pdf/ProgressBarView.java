package pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar of the PDF progress dialog, set with a percentage as a float.
 */
public class ProgressBarView extends ProgressBar {

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Math.round of a float returns an int, so this calls ProgressBar's int setProgress rather
     * than itself. For example, 66.67 becomes 67.
     */
    public void setProgress(float percent) {
        setProgress(Math.round(percent));
    }
}
