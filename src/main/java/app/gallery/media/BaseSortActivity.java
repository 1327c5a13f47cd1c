/*
 * Builds and shows the sort dialog for either the album or the media listing, and leaves the
 * actual re-sorting to subclasses through applySort. showSortDialog inflates the dialog layout,
 * looks up each required view, and preselects radio buttons from a stored bit-packed sort value.
 * It then wires OK to SortDialogOkListener, which writes the new value back and calls applySort.
 * Both directions use the same bit layout: name 1, last modified 2, size 4, path 8, date taken 16,
 * count 32, random 64, plus 128 for descending. logEvent gives the dialog listeners one static
 * route to the analytics singleton.
 */
package app.gallery.media;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.ralvetec.R;

import analytics.Analytics;
import base.AppUtils;
import binding.SortDialogViewHolder;
import ui.BaseActivity;

public abstract class BaseSortActivity extends BaseActivity {

    /**
     * Static, so listeners such as SortDialogOkListener and SettingsDialogClickListener call it
     * without an instance; it forwards the message unchanged to the Analytics singleton.
     */
    public static void logEvent(String msg) {
        Analytics.getInstance().logEvent(msg);
    }

    /**
     * SortDialogOkListener calls this after saving the chosen sort value. It is also called when
     * the key was neither album nor media and nothing was saved.
     */
    public abstract void applySort();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Acts only on request code 100 with a non-empty result whose first entry was denied; the
        // length check keeps index 0 from being read on an empty result array.
        if (requestCode == 100 && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            shouldShowRequestPermissionRationale(permissions[0]);
        }
    }

    /**
     * sortKey must be non-null; "album" and "media" are the handled keys. Any other key shows the
     * dialog with no sort button checked and ascending selected.
     */
    public final void showSortDialog(String sortKey) {
        View inflate = getLayoutInflater().inflate(R.layout.lydialog_sorting, null, false);
        // i always holds the id of the view being looked up, so a null lookup makes the exception
        // below name exactly that missing view. Each nested check advances i before the next
        // lookup.
        int i = R.id.order_ascending;
        RadioButton ascending = (RadioButton) AppUtils.findView(inflate, R.id.order_ascending);
        if (ascending != null) {
            i = R.id.order_desending;
            RadioButton desending = (RadioButton) AppUtils.findView(inflate, R.id.order_desending);
            if (desending != null) {
                i = R.id.radio_grporder;
                RadioGroup grporder = (RadioGroup) AppUtils.findView(inflate, R.id.radio_grporder);
                if (grporder != null) {
                    i = R.id.radio_grpsort;
                    RadioGroup grpsort = (RadioGroup) AppUtils.findView(inflate, R.id.radio_grpsort);
                    if (grpsort != null) {
                        i = R.id.sort_count;
                        RadioButton count = (RadioButton) AppUtils.findView(inflate, R.id.sort_count);
                        if (count != null) {
                            i = R.id.sort_datetaken;
                            RadioButton datetaken = (RadioButton) AppUtils.findView(inflate, R.id.sort_datetaken);
                            if (datetaken != null) {
                                i = R.id.sort_lastmodified;
                                RadioButton lastmodified = (RadioButton) AppUtils.findView(inflate, R.id.sort_lastmodified);
                                if (lastmodified != null) {
                                    i = R.id.sort_name;
                                    RadioButton name = (RadioButton) AppUtils.findView(inflate, R.id.sort_name);
                                    if (name != null) {
                                        i = R.id.sort_path;
                                        RadioButton path = (RadioButton) AppUtils.findView(inflate, R.id.sort_path);
                                        if (path != null) {
                                            i = R.id.sort_random;
                                            RadioButton random = (RadioButton) AppUtils.findView(inflate, R.id.sort_random);
                                            if (random != null) {
                                                i = R.id.sort_size;
                                                RadioButton size = (RadioButton) AppUtils.findView(inflate, R.id.sort_size);
                                                if (size != null) {
                                                    i = R.id.sorting_dialog_holder;
                                                    LinearLayout holder = (LinearLayout) AppUtils.findView(inflate, R.id.sorting_dialog_holder);
                                                    if (holder != null) {
                                                        // The layout root is cast directly, so
                                                        // lydialog_sorting must have a ScrollView as its
                                                        // root. The same ScrollView is passed as both the
                                                        // first and the last holder argument and later
                                                        // becomes the dialog's view.
                                                        ScrollView scrollView = (ScrollView) inflate;
                                                        SortDialogViewHolder sortDialogViewHolder = new SortDialogViewHolder(scrollView, ascending, desending, grporder, grpsort, count, datetaken, lastmodified, name, path, random, size, holder, scrollView);
                                                        int sortType = 0;
                                                        if (sortKey.matches("album")) {
                                                            // Albums read their own key with 130 as the default,
                                                            // which is 0x80 | 0x2: with nothing saved, the
                                                            // last-modified button and descending are
                                                            // preselected.
                                                            sortType = AppUtils.settings(getApplicationContext()).prefs.getInt("sortType_album", 130);
                                                        } else if (sortKey.matches("media")) {
                                                            // Media take their value from the settings object
                                                            // and hide the count option, so count cannot be
                                                            // chosen from this dialog for media.
                                                            sortType = AppUtils.settings(getApplicationContext()).getSortType();
                                                            count.setVisibility(View.GONE);
                                                        }
                                                        // Only one sort button is checked even if several
                                                        // bits are set, and the first match wins in this
                                                        // order: name, size, count, path, last modified,
                                                        // date taken, random. For example, 0x85 checks name
                                                        // rather than size, and then descending. A value
                                                        // with none of these bits leaves every sort button
                                                        // unchecked.
                                                        if ((sortType & 0x1) != 0) {
                                                            name.setChecked(true);
                                                        } else if ((sortType & 0x4) != 0) {
                                                            size.setChecked(true);
                                                        } else if ((sortType & 0x20) != 0) {
                                                            count.setChecked(true);
                                                        } else if ((sortType & 0x8) != 0) {
                                                            path.setChecked(true);
                                                        } else if ((sortType & 0x2) != 0) {
                                                            lastmodified.setChecked(true);
                                                        } else if ((sortType & 0x10) != 0) {
                                                            datetaken.setChecked(true);
                                                        } else if ((sortType & 0x40) != 0) {
                                                            random.setChecked(true);
                                                        }
                                                        // Bit 0x80 is read independently of the sort bits,
                                                        // so exactly one of the two order buttons always
                                                        // ends up checked.
                                                        if ((sortType & 0x80) != 0) {
                                                            desending.setChecked(true);
                                                        } else {
                                                            ascending.setChecked(true);
                                                        }
                                                        // OK hands the holder and key to
                                                        // SortDialogOkListener, which reads the checked
                                                        // buttons back into the same bit layout when
                                                        // pressed.
                                                        AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(this, R.style.AlertDialog)
                                                                .setPositiveButton(R.string.ok, new SortDialogOkListener(this, sortDialogViewHolder, sortKey))
                                                                .setNegativeButton(R.string.cancle, new DismissListener(1));
                                                        alertDialogBuilder1.setTitle(R.string.title_sort_dialog);
                                                        alertDialogBuilder1.setView(scrollView).create().show();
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
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the id left in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
