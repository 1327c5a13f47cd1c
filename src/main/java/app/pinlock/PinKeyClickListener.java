/*
 * Handles every key of the PIN pad for one SetLockDialog, picked by the action number fixed when
 * SetLockDialog wires the keys. Digit keys append through appendDigit, and the clear key removes
 * one character and redraws the masked display. The OK key runs the enter-then-repeat setup flow,
 * or checks the entry against the saved value. Success reports through the dialog's callback and
 * dismisses the dialog, and every key ends with haptic feedback.
 */
package app.pinlock;

import android.view.View;
import android.widget.Toast;

import com.ralvetec.R;

import pinui.PinLayoutBinding;
import security.PinHasher;
import text.TextUtil;

public final class PinKeyClickListener implements View.OnClickListener {
    /**
     * Action codes: 0 is digit 0, 1 is clear, 2 is OK, 3 to 10 are digits 1 to 8, and any other
     * value is digit 9.
     */
    public final int action;
    public final SetLockDialog owner;

    public PinKeyClickListener(SetLockDialog dialog, int action) {
        this.action = action;
        this.owner = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SetLockDialog owner = this.owner;
        switch (action) {
            case 0:
                owner.appendDigit(view, "0");
                return;
            case 1:
                // Remove the last entered digit
                if (!owner.input.isEmpty()) {
                    owner.input = TextUtil.dropLast(owner.input, 1, 0);
                    // updateDisplay redraws the asterisks and may finish the dialog if the shorter
                    // entry now matches firstInput.
                    owner.updateDisplay();
                }
                view.performHapticFeedback(1, 2);
                return;
            case 2:
                // Confirm: store the first entry, then compare the repeated one
                String hashedConfirm = PinHasher.hash(owner.input);
                // An empty entry only shows a toast; firstInput and the title stay as they were.
                if (owner.input.isEmpty()) {
                    String message = owner.activity.getString(R.string.please_enter_pin);
                    Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
                } else if (owner.firstInput.isEmpty()) {
                    // First setup stage: the PinHasher.hash result of, for example, "1234" becomes
                    // firstInput and the field is cleared so the user types the PIN again.
                    owner.firstInput = hashedConfirm;
                    owner.input = "";
                    ((PinLayoutBinding) owner.binding).currentPin.setText("");
                    ((PinLayoutBinding) owner.binding).title.setText(R.string.repeat_pin);
                } else if (owner.firstInput.equals(hashedConfirm)) {
                    // resultOnly means the entry was checked against a saved value, so success
                    // reports -1 with an empty value. Setup reports 1 with the stored first-entry
                    // result.
                    if (owner.resultOnly) {
                        owner.callback.onLockResult(-1, "");
                    } else {
                        owner.callback.onLockResult(1, owner.firstInput);
                    }
                    owner.dialog.dismiss();
                } else {
                    owner.input = "";
                    ((PinLayoutBinding) owner.binding).currentPin.setText("");
                    String message2 = owner.activity.getString(R.string.wrong_pin);
                    Toast.makeText(owner.activity, message2, Toast.LENGTH_SHORT).show();
                    // In setup a mismatch restarts from the first entry. With a saved value,
                    // firstInput is kept so the user can simply try again.
                    if (owner.savedPin.isEmpty()) {
                        owner.firstInput = "";
                        ((PinLayoutBinding) owner.binding).title.setText(R.string.enter_pin);
                    }
                }
                view.performHapticFeedback(1, 2);
                return;
            case 3:
                owner.appendDigit(view, "1");
                return;
            case 4:
                owner.appendDigit(view, "2");
                return;
            case 5:
                owner.appendDigit(view, "3");
                return;
            case 6:
                owner.appendDigit(view, "4");
                return;
            case 7:
                owner.appendDigit(view, "5");
                return;
            case 8:
                owner.appendDigit(view, "6");
                return;
            case 9:
                owner.appendDigit(view, "7");
                return;
            case 10:
                owner.appendDigit(view, "8");
                return;
            default:
                owner.appendDigit(view, "9");
                return;
        }
    }
}
