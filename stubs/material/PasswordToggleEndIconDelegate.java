// Stands in for Material's PasswordToggleEndIconDelegate (internal): the show/hide password button.
package material;

import android.text.method.PasswordTransformationMethod;
import android.widget.Checkable;
import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText textView;
    public Checkable endIconView;

    /** Marks the icon checked while the password is shown. */
    public void updateIcon() {
        // Null textView leaves it unchecked here, but checked in Material.
        endIconView.setChecked(textView != null && !(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
