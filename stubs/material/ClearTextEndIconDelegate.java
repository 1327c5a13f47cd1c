// Stands in for Material's ClearTextEndIconDelegate (internal): the clear button of a text field,
// shown while the field has text.
package material;

import android.view.View;
import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;
    public View endIconView;

    public void updateVisibility() {
        boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
        // Ignores focus, which Material's also requires.
        endIconView.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }
}
