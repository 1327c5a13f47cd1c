/*
 * Click handler on the settings screen with two modes. Mode 0 inflates the date-format dialog
 * layout and binds each required view by id into a GroupDialogViewHolder. It then labels eight
 * radio buttons with example renderings of eight date patterns, checks the one matching the stored
 * dateFormat, and shows an AlertDialog whose OK button is handled by SettingsDialogClickListener
 * with the same holder. Any other mode opens the privacy policy link from resources. A view
 * missing from the inflated layout ends the click in a NullPointerException that names it.
 */
package app.gallery.media;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.ralvetec.Activity.AppSetting_Act;
import com.ralvetec.R;

import androidx.appcompat.app.AlertDialog;
import base.AppUtils;
import holder.GroupDialogViewHolder;

public final class DateFormatClickListener implements View.OnClickListener {
    public final int mode;
    public final AppSetting_Act activity;

    public DateFormatClickListener(AppSetting_Act activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        AppSetting_Act settingAct = this.activity;
        switch (mode) {
            case 0: {
                // Inflated with a null parent and attachToRoot false, because the view becomes the
                // dialog's content through setView and is not added to the activity layout.
                View dialogView = settingAct.getLayoutInflater().inflate(R.layout.lydialog_changedateformat, null, false);
                // missingId always holds the id about to be looked up, so when a lookup returns
                // null, the code after the nested ifs reports exactly that id.
                int missingId = R.id.date_eight;
                // Each lookup runs only when every earlier one succeeded. For example, if
                // date_five is absent, missingId is date_five when the chain exits, and date_four
                // is never looked up.
                RadioButton dateEight = (RadioButton) AppUtils.findView(dialogView, R.id.date_eight);
                if (dateEight != null) {
                    missingId = R.id.date_five;
                    RadioButton dateFive = (RadioButton) AppUtils.findView(dialogView, R.id.date_five);
                    if (dateFive != null) {
                        missingId = R.id.date_four;
                        RadioButton dateFour = (RadioButton) AppUtils.findView(dialogView, R.id.date_four);
                        if (dateFour != null) {
                            missingId = R.id.date_one;
                            RadioButton dateOne = (RadioButton) AppUtils.findView(dialogView, R.id.date_one);
                            if (dateOne != null) {
                                missingId = R.id.date_seven;
                                RadioButton dateSeven = (RadioButton) AppUtils.findView(dialogView, R.id.date_seven);
                                if (dateSeven != null) {
                                    missingId = R.id.date_six;
                                    RadioButton dateSix = (RadioButton) AppUtils.findView(dialogView, R.id.date_six);
                                    if (dateSix != null) {
                                        missingId = R.id.date_three;
                                        RadioButton dateThree = (RadioButton) AppUtils.findView(dialogView, R.id.date_three);
                                        if (dateThree != null) {
                                            missingId = R.id.date_two;
                                            RadioButton dateTwo = (RadioButton) AppUtils.findView(dialogView, R.id.date_two);
                                            if (dateTwo != null) {
                                                // The radio group and the holder layout are checked
                                                // last, after all eight buttons, in the same way.
                                                missingId = R.id.radio_grp_changedate;
                                                RadioGroup radioGroup = (RadioGroup) AppUtils.findView(dialogView, R.id.radio_grp_changedate);
                                                if (radioGroup != null) {
                                                    missingId = R.id.sorting_dialog_holder;
                                                    LinearLayout dialogHolder = (LinearLayout) AppUtils.findView(dialogView, R.id.sorting_dialog_holder);
                                                    if (dialogHolder != null) {
                                                        // This cast assumes the layout's root is a
                                                        // ScrollView; a different root type throws
                                                        // ClassCastException here.
                                                        ScrollView root = (ScrollView) dialogView;
                                                        GroupDialogViewHolder holder = new GroupDialogViewHolder();
                                                        holder.root = root;
                                                        holder.dateEight = dateEight;
                                                        holder.dateFive = dateFive;
                                                        holder.dateFour = dateFour;
                                                        holder.dateOne = dateOne;
                                                        holder.dateSeven = dateSeven;
                                                        holder.dateSix = dateSix;
                                                        holder.dateThree = dateThree;
                                                        holder.dateTwo = dateTwo;
                                                        holder.radioGroup = radioGroup;
                                                        holder.dialogHolder = dialogHolder;
                                                        // root and scrollView point to the same ScrollView
                                                        // instance.
                                                        holder.scrollView = root;
                                                        // dd.MM.yyyy is the fallback when no dateFormat is
                                                        // stored, so without a saved value date_one ends up
                                                        // checked.
                                                        String dateFormat = AppUtils.settings(settingAct.getApplicationContext()).prefs.getString("dateFormat", "dd.MM.yyyy");
                                                        ((RadioButton) holder.dateOne).setText(AppSetting_Act.formatExample("dd.MM.yyyy"));
                                                        ((RadioButton) holder.dateTwo).setText(AppSetting_Act.formatExample("dd/MM/yyyy"));
                                                        ((RadioButton) holder.dateThree).setText(AppSetting_Act.formatExample("MM/dd/yyyy"));
                                                        ((RadioButton) holder.dateFour).setText(AppSetting_Act.formatExample("dd-MM-yyyy"));
                                                        ((RadioButton) holder.dateFive).setText(AppSetting_Act.formatExample("MM-dd-yyyy"));
                                                        ((RadioButton) holder.dateSix).setText(AppSetting_Act.formatExample("yyyy-MM-dd"));
                                                        ((RadioButton) holder.dateSeven).setText(AppSetting_Act.formatExample("d MMMM yyyy"));
                                                        ((RadioButton) holder.dateEight).setText(AppSetting_Act.formatExample("MMMM d yyyy"));
                                                        // Only exact string matches check a button; a stored
                                                        // pattern outside these eight leaves all eight
                                                        // unchecked by this code.
                                                        if (dateFormat.equals("dd.MM.yyyy")) {
                                                            ((RadioButton) holder.dateOne).setChecked(true);
                                                        } else if (dateFormat.equals("dd/MM/yyyy")) {
                                                            ((RadioButton) holder.dateTwo).setChecked(true);
                                                        } else if (dateFormat.equals("MM/dd/yyyy")) {
                                                            ((RadioButton) holder.dateThree).setChecked(true);
                                                        } else if (dateFormat.equals("dd-MM-yyyy")) {
                                                            ((RadioButton) holder.dateFour).setChecked(true);
                                                        } else if (dateFormat.equals("MM-dd-yyyy")) {
                                                            ((RadioButton) holder.dateFive).setChecked(true);
                                                        } else if (dateFormat.equals("yyyy-MM-dd")) {
                                                            ((RadioButton) holder.dateSix).setChecked(true);
                                                        } else if (dateFormat.equals("d MMMM yyyy")) {
                                                            ((RadioButton) holder.dateSeven).setChecked(true);
                                                        } else if (dateFormat.equals("MMMM d yyyy")) {
                                                            ((RadioButton) holder.dateEight).setChecked(true);
                                                        }

                                                        // The OK listener gets the holder so it can read the
                                                        // checked button when pressed; Cancel is wired to
                                                        // DismissClickListener with mode 0.
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(settingAct, R.style.AlertDialog)
                                                                .setPositiveButton(R.string.ok, new SettingsDialogClickListener(settingAct, holder, 0))
                                                                .setNegativeButton(R.string.cancle, new DismissClickListener(0));
                                                        // The title is set on the builder before create, so
                                                        // the dialog is built with it.
                                                        builder.setTitle(R.string.title_chnge_dateformat_dialog);
                                                        // The view passed to the dialog is holder.root, the
                                                        // same inflated ScrollView; create and show run in
                                                        // one chain.
                                                        builder.setView((ScrollView) holder.root).create().show();
                                                        // Returning here skips the exception below, which is
                                                        // reached only when a lookup in the chain returned
                                                        // null.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // getResourceName turns the numeric id into its full package:type/name string, so
                // the message identifies the missing view.
                String resourceName = dialogView.getResources().getResourceName(missingId);
                // The message joins the fixed prefix and that resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Every mode other than 0 opens the privacy policy link.
            default:
                // A VIEW intent with the parsed URI is handled by whichever app resolves that URI.
                settingAct.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(settingAct.getResources().getString(R.string.privacy_policy_link))));
        }
    }
}
