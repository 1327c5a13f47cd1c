/*
 * Turns the sort dialog's checked buttons back into the bit value that
 * BaseSortActivity.showSortDialog reads, and stores it under the album or media key. It then logs
 * the click, asks the owning activity to re-sort and closes the dialog.
 */
package app.gallery.media;

import android.content.DialogInterface;
import android.widget.RadioButton;

import base.AppUtils;
import binding.SortDialogViewHolder;

public final class SortDialogOkListener implements DialogInterface.OnClickListener {
    public final BaseSortActivity owner;
    public final SortDialogViewHolder holder;
    public final String sortKey;

    public SortDialogOkListener(BaseSortActivity owner, SortDialogViewHolder holder, String sortKey) {
        this.owner = owner;
        this.holder = holder;
        this.sortKey = sortKey;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Resolve sort key bits from the checked radio buttons
        int sortOrder = 0;
        // The first checked sort button in this order decides, and the sort bits stay 0 if none is
        // checked. Example: path with descending gives 8 | 0x80 = 136.
        if (((RadioButton) holder.sortName).isChecked()) sortOrder = 1;
        else if (((RadioButton) holder.sortPath).isChecked()) sortOrder = 8;
        else if (((RadioButton) holder.sortSize).isChecked()) sortOrder = 4;
        else if (((RadioButton) holder.sortCount).isChecked()) sortOrder = 32;
        else if (((RadioButton) holder.sortLastModified).isChecked()) sortOrder = 2;
        else if (((RadioButton) holder.sortDateTaken).isChecked()) sortOrder = 16;
        else if (((RadioButton) holder.sortRandom).isChecked()) sortOrder = 64;

        if (((RadioButton) holder.orderDescending).isChecked()) {
            sortOrder |= 0x80;  // descending bit
        }

        // matches needs the whole key to equal the pattern. With any other key nothing is saved,
        // but applySort below still runs.
        if (sortKey.matches("album")) {
            AppUtils.settings(owner.getApplicationContext()).prefs
                    .edit().putInt("sortType_album", sortOrder).apply();
        } else if (sortKey.matches("media")) {
            AppUtils.settings(owner.getApplicationContext()).prefs
                    .edit().putInt("sortType_media", sortOrder).apply();
        }

        BaseSortActivity.logEvent("DialogSort_click_Ok");
        owner.applySort();
        dialogInterface.dismiss();
    }
}
