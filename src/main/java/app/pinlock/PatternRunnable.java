/*
 * Runs one of two follow-up steps for the pattern dialog, picked by kind. Kind 0 reports the
 * finished pattern and closes the dialog. Any other kind clears the drawn pattern and, during
 * setup, goes back to the first-entry prompt.
 */
package app.pinlock;

import com.ralvetec.R;

import lock.DialogRef;
import patternui.PatternLayoutBinding;

public final class PatternRunnable implements Runnable {
    public final int kind;
    public final DialogRef owner;

    public PatternRunnable(DialogRef ref, int kind) {
        this.kind = kind;
        this.owner = ref;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.kind;
        DialogRef ref = this.owner;
        switch (action) {
            case 0:
                SetLockDialog dialogRef = (SetLockDialog) ref.target;
                // resultOnly marks verification, so success carries code -1 and an empty value.
                // Setup reports code 0 with firstInput.
                if (dialogRef.resultOnly) {
                    dialogRef.callback.onLockResult(-1, "");
                } else {
                    dialogRef.callback.onLockResult(0, dialogRef.firstInput);
                }
                ((SetLockDialog) ref.target).dialog.dismiss();
                return;
            default:
                ((PatternLayoutBinding) ((SetLockDialog) ref.target).binding).lockView.clearPattern();
                SetLockDialog patternUnlockDialog = (SetLockDialog) ref.target;
                // An empty savedPin means setup mode, where the first entry is thrown away so the
                // user starts over. In verification firstInput keeps the saved value to compare
                // against.
                if (patternUnlockDialog.savedPin.isEmpty()) {
                    patternUnlockDialog.firstInput = "";
                    ((PatternLayoutBinding) patternUnlockDialog.binding).title.setText(R.string.insert_pattern);
                    return;
                }
                return;
        }
    }
}
