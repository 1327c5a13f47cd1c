// Stands in for Material's DropdownMenuEndIconDelegate (internal): shows or hides the dropdown of
// its AutoCompleteTextView; a second tap within 300 ms of the last finds the popup dirty.
package material;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView textView;
    public long dropdownPopupActivatedAt = Long.MAX_VALUE;
    public boolean dropdownPopupDirty;
    public boolean isEndIconChecked;

    public void showHideDropdown() {
        if (textView == null) return;
        // Material's tests 300 ms since dropdownPopupActivatedAt here, not isPopupShowing.
        if (textView.isPopupShowing()) dropdownPopupDirty = false;
        if (dropdownPopupDirty) {
            dropdownPopupDirty = false;
            return;
        }
        isEndIconChecked = !isEndIconChecked;
        if (isEndIconChecked) {
            textView.requestFocus();
            textView.showDropDown();
        } else {
            textView.dismissDropDown();
        }
    }
}
