// Stands in for Material's PasswordToggleEndIconDelegate (internal): the show/hide password button.
package widget;

import android.text.method.PasswordTransformationMethod;
import android.widget.Checkable;
import android.widget.EditText;

public class PasswordToggle {
    public EditText textView;
    public Checkable icon;

    /** Marks the icon checked while the password is shown. */
    public void updateIcon() {
        icon.setChecked(textView != null && !(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
