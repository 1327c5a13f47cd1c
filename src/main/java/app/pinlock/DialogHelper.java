/*
 * Holds the activity, dialog, handler, preferences, status views and result callback that one
 * dialog flow shares. DialogDismissListener kind 0 clears its handler and calls its controller
 * when the dialog closes.
 */
package app.pinlock;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvetec.utility.AppPreference;

import databinding.FingerprintDialogBinding;
import lock.LockResultCallback;

public final class DialogHelper {
    public Activity activity;
    public AlertDialog dialog;
    public Boolean flag;
    public Handler handler;
    public LockResultCallback controller;
    public AppPreference preferences;
    public FingerprintDialogBinding statusViews;
    public long timestamp;

    /**
     * Makes the message view visible on each call, so the text shows whatever visibility the view
     * had before.
     */
    public static void setStatusText(DialogHelper dialogHelper, String message) {
        FingerprintDialogBinding statusViews = dialogHelper.statusViews;
        ((TextView) statusViews.messageView).setText(message);
        ((TextView) statusViews.messageView).setVisibility(View.VISIBLE);
    }

    public static void showToast(DialogHelper dialogHelper, String message) {
        Toast.makeText(dialogHelper.activity, message, Toast.LENGTH_SHORT).show();
    }
}
