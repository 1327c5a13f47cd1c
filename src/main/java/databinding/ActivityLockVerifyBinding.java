/*
 * Holds the lock verification screen's views exactly as they are passed to the constructor: one
 * layout each for the pattern, PIN and fingerprint checks, plus the status texts and the settings
 * button. Every field is final and set once, with no lookup or null check.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.andrognito.patternlockview.PatternLockView;
import com.ralvetec.lock.pinlockview.IndicatorDots;
import com.ralvetec.lock.pinlockview.PinLockView;

/** View binding of activity_lock_verify. */
public final class ActivityLockVerifyBinding {
    public final RelativeLayout root;
    public final AppCompatButton buttonOpenSetting;
    public final ImageView imgVerifyUser;
    /**
     * Nothing here links these dots to pinLockView; PinLockView updates dots only after its own
     * indicatorDots field is assigned.
     */
    public final IndicatorDots indicatorDots;
    public final LinearLayout layoutFinger;
    public final RelativeLayout layoutPattern;
    public final LinearLayoutCompat layoutPin;
    public final PatternLockView patternLockView;
    /**
     * The PIN pad whose digits drive the dots above once the two are linked.
     */
    public final PinLockView pinLockView;
    public final TextView txtStatus;
    public final TextView txtVerifyStatus;

    public ActivityLockVerifyBinding(RelativeLayout root, AppCompatButton buttonOpenSetting, ImageView imgVerifyUser,
            IndicatorDots indicatorDots, LinearLayout layoutFinger, RelativeLayout layoutPattern,
            LinearLayoutCompat layoutPin, PatternLockView patternLockView, PinLockView pinLockView,
            TextView txtStatus, TextView txtVerifyStatus) {
        this.root = root;
        this.buttonOpenSetting = buttonOpenSetting;
        this.imgVerifyUser = imgVerifyUser;
        this.indicatorDots = indicatorDots;
        this.layoutFinger = layoutFinger;
        this.layoutPattern = layoutPattern;
        this.layoutPin = layoutPin;
        this.patternLockView = patternLockView;
        this.pinLockView = pinLockView;
        this.txtStatus = txtStatus;
        this.txtVerifyStatus = txtVerifyStatus;
    }
}
