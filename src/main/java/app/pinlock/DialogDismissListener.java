/*
 * Runs the cleanup for a dismissed dialog, picked by the kind number given at construction. Kind 0
 * treats the target as a DialogHelper: it runs any pending registry callback, drops queued handler
 * work and reports setup done. Every other kind treats the target as a SetLockDialog and only
 * calls onLockSetupDone on its callback.
 */
package app.pinlock;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Selects the branch in onDismiss; SetLockDialog.showDialog passes 1 for the pattern dialog
     * and 2 for the PIN dialog.
     */
    public final int kind;
    public final Object target;

    public DialogDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // getAndSet(null) takes the pending callback and clears it in one step, so a later
                // dismiss finds nothing left to run.
                callbacks.PendingCallback pendingCallback = (callbacks.PendingCallback) registry.CallbackRegistry.instance.pending.getAndSet(null);
                if (pendingCallback != null) {
                    try {
                        pendingCallback.invoke();
                    } catch (NullPointerException unused) {
                    }
                }
                DialogHelper dialogHelper = (DialogHelper) target;
                // Passing null removes every queued callback and message, so no delayed work on
                // this handler runs after the dialog is gone.
                dialogHelper.handler.removeCallbacksAndMessages(null);
                dialogHelper.controller.onLockSetupDone();
                return;
            case 1:
                ((SetLockDialog) target).callback.onLockSetupDone();
                return;
            default:
                ((SetLockDialog) target).callback.onLockSetupDone();
                return;
        }
    }
}
