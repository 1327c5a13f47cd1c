// Stands in for Material's DropdownMenuEndIconDelegate (internal): shows or hides the dropdown of
// its AutoCompleteTextView; a second tap within 300 ms of the last is a quick tap.
package ui;

import android.widget.AutoCompleteTextView;

public class Updatable {
    public AutoCompleteTextView textView;
    public long lastTouchTime = Long.MAX_VALUE;
    public boolean quickTap;
    public boolean shown;

    /** showHideDropdown(). */
    public void update() {
        if (textView == null) return;
        if (textView.isPopupShowing()) quickTap = false;
        if (quickTap) {
            quickTap = false;
            return;
        }
        shown = !shown;
        if (shown) {
            textView.requestFocus();
            textView.showDropDown();
        } else {
            textView.dismissDropDown();
        }
    }
}
