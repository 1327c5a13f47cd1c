// Stands in for Material's ClearTextEndIconDelegate (internal): the clear button of a text field,
// shown while the field has text.
package widget;

import android.view.View;
import android.widget.EditText;

public class ClearableEditText {
    public EditText editText;
    public View clearButton;

    public void updateVisibility() {
        boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
        clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }
}
