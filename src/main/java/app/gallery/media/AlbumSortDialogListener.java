/*
 * Positive-button handler of the album view-type dialog: it stores the chosen layout in settings
 * and then rebuilds the album list so the new layout takes effect.
 */
package app.gallery.media;

import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralvetec.Activity.Album_Act;

import base.AppUtils;
import binding.ViewTypeDialogBinding;

public final class AlbumSortDialogListener implements DialogInterface.OnClickListener {
    public final Album_Act activity;
    public final ViewTypeDialogBinding sortGroup;

    public AlbumSortDialogListener(Album_Act activity, ViewTypeDialogBinding sortGroup) {
        this.activity = activity;
        this.sortGroup = sortGroup;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Album_Act albumAct = this.activity;
        ViewTypeDialogBinding binding = this.sortGroup;
        // Grid stores 0 under viewType_album; any other checked button, or none checked (id -1),
        // stores 1.
        if (((RadioGroup) binding.radioGroup).getCheckedRadioButtonId() == ((RadioButton) binding.typeGrid).getId()) {
            AppUtils.settings(albumAct.getApplicationContext()).prefs.edit().putInt("viewType_album", 0).apply();
        } else {
            AppUtils.settings(albumAct.getApplicationContext()).prefs.edit().putInt("viewType_album", 1).apply();
        }

        albumAct.invalidateOptionsMenu();
        albumAct.updateLayoutManager();
        albumAct.adapter = null;
        // The adapter is nulled and the same in-memory items are passed back, so the list is
        // rebuilt from existing data under the new layout manager without reloading.
        albumAct.setMediaList(albumAct.items, false);
        dialog.dismiss();
    }
}
