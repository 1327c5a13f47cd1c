/*
 * Handles OK in two settings dialogs, chosen by the constructor mode. Mode 0 expects a
 * GroupDialogViewHolder and an AppSetting_Act, and saves the date format matching the checked
 * radio button. Any other mode expects a SortDialogViewHolder holding the group dialog's buttons
 * and a Media_Act. It packs the checked buttons into a group value, saves it under
 * "groupType_media" and reloads the media. Holder and activity are cast on use, so a mismatched
 * pair throws ClassCastException on the click.
 */
package app.gallery.media;

import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralvetec.Activity.AppSetting_Act;
import com.ralvetec.Activity.Media_Act;

import base.AppUtils;
import holder.GroupDialogViewHolder;
import binding.SortDialogViewHolder;
import ui.BaseActivity;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Typed as Object because the two modes use different holder classes; onClick casts it per
     * mode.
     */
    public final Object holder;
    public final BaseActivity activity;
    public final int mode;

    public SettingsDialogClickListener(BaseActivity activity, Object holder, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        BaseActivity baseActivity = this.activity;
        Object viewHolder = this.holder;
        switch (mode) {
            case 0:
                GroupDialogViewHolder groupDialogViewHolder = (GroupDialogViewHolder) viewHolder;
                // The checked id is compared with each of the eight date buttons in turn. If it
                // matches none, for example -1 when nothing is checked, no format is saved, but
                // the dialog is still dismissed.
                if (((RadioGroup) groupDialogViewHolder.radioGroup).getCheckedRadioButtonId() == ((RadioButton) groupDialogViewHolder.dateOne).getId()) {
                    AppUtils.settings(((AppSetting_Act) baseActivity).getApplicationContext()).setDateFormat("dd.MM.yyyy");
                } else if (((RadioGroup) groupDialogViewHolder.radioGroup).getCheckedRadioButtonId() == ((RadioButton) groupDialogViewHolder.dateTwo).getId()) {
                    AppUtils.settings(((AppSetting_Act) baseActivity).getApplicationContext()).setDateFormat("dd/MM/yyyy");
                } else if (((RadioGroup) groupDialogViewHolder.radioGroup).getCheckedRadioButtonId() == ((RadioButton) groupDialogViewHolder.dateThree).getId()) {
                    AppUtils.settings(((AppSetting_Act) baseActivity).getApplicationContext()).setDateFormat("MM/dd/yyyy");
                } else if (((RadioGroup) groupDialogViewHolder.radioGroup).getCheckedRadioButtonId() == ((RadioButton) groupDialogViewHolder.dateFour).getId()) {
                    AppUtils.settings(((AppSetting_Act) baseActivity).getApplicationContext()).setDateFormat("dd-MM-yyyy");
                } else if (((RadioGroup) groupDialogViewHolder.radioGroup).getCheckedRadioButtonId() == ((RadioButton) groupDialogViewHolder.dateFive).getId()) {
                    AppUtils.settings(((AppSetting_Act) baseActivity).getApplicationContext()).setDateFormat("MM-dd-yyyy");
                } else if (((RadioGroup) groupDialogViewHolder.radioGroup).getCheckedRadioButtonId() == ((RadioButton) groupDialogViewHolder.dateSix).getId()) {
                    AppUtils.settings(((AppSetting_Act) baseActivity).getApplicationContext()).setDateFormat("yyyy-MM-dd");
                } else if (((RadioGroup) groupDialogViewHolder.radioGroup).getCheckedRadioButtonId() == ((RadioButton) groupDialogViewHolder.dateSeven).getId()) {
                    AppUtils.settings(((AppSetting_Act) baseActivity).getApplicationContext()).setDateFormat("d MMMM yyyy");
                } else if (((RadioGroup) groupDialogViewHolder.radioGroup).getCheckedRadioButtonId() == ((RadioButton) groupDialogViewHolder.dateEight).getId()) {
                    AppUtils.settings(((AppSetting_Act) baseActivity).getApplicationContext()).setDateFormat("MMMM d yyyy");
                }
                dialogInterface.dismiss();
                return;
            default:
                // The shared holder carries the group dialog's buttons here
                boolean isChecked = ((RadioButton) ((SortDialogViewHolder) viewHolder).sortCount).isChecked();
                // sortCount gives 1, sortName 2, sortPath 64, orderAscending 4, orderDescending
                // 128, sortLastModified 8 and sortDateTaken 16. Only the first checked button in
                // that order counts, and the value stays 0 if none is checked.
                int groupType = 0;
                if (isChecked) {
                    groupType = 1;
                } else if (((RadioButton) ((SortDialogViewHolder) viewHolder).sortName).isChecked()) {
                    groupType = 2;
                } else if (((RadioButton) ((SortDialogViewHolder) viewHolder).sortPath).isChecked()) {
                    groupType = 64;
                } else if (((RadioButton) ((SortDialogViewHolder) viewHolder).orderAscending).isChecked()) {
                    groupType = 4;
                } else if (((RadioButton) ((SortDialogViewHolder) viewHolder).orderDescending).isChecked()) {
                    groupType = 128;
                } else if (((RadioButton) ((SortDialogViewHolder) viewHolder).sortLastModified).isChecked()) {
                    groupType = 8;
                } else if (((RadioButton) ((SortDialogViewHolder) viewHolder).sortDateTaken).isChecked()) {
                    groupType = 16;
                }
                // sortSize adds 512 on top of the value chosen above, independently of that chain;
                // for example, sortName plus sortSize gives 2 | 512 = 514.
                Object descendingButton = ((SortDialogViewHolder) viewHolder).sortSize;
                if (((RadioButton) descendingButton).isChecked()) {
                    groupType |= 512;
                }
                Media_Act media_Act = (Media_Act) baseActivity;
                // apply makes the new value visible to later reads of these preferences at once,
                // while the disk write finishes in the background.
                AppUtils.settings(media_Act.getApplicationContext()).prefs.edit().putInt("groupType_media", groupType).apply();
                // The loaded flag and cached media are reset only after the new value is saved,
                // and before reloadMedia and updateViews run.
                media_Act.isLoaded = false;
                media_Act.cachedMedia = null;
                media_Act.reloadMedia();
                media_Act.updateViews();
                BaseSortActivity.logEvent("DialogGroup_click_Ok");
                dialogInterface.dismiss();
                return;
        }
    }
}
