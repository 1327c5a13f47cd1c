/*
 * Builds a titled AlertDialog whose content is a vertical LinearLayout, then appends plain
 * TextView rows to it. show() must run before addRow(), because addRow writes into the rows layout
 * that show() creates. Rows added after show() appear in the dialog that is already on screen.
 */
package properties;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import base.AppUtils;

/**
 * The properties dialog: one row "label: value" per property. The three-argument constructor
 * shows the rows of one media item; the summary of several is filled by the caller through
 * show() and addRow().
 */
public final class PropertiesDialog {
    public int mode;
    public Dialog dialog;
    public LinearLayout rows;

    public PropertiesDialog() {
    }

    public PropertiesDialog(Activity activity, Data_Media media, int mode) {
        // The dialog is shown first and the four rows are filled in afterwards.
        show(activity, mode);
        File file = new File(media.path);
        // The stored dateFormat pattern gets " HH:mm" appended below, so a custom pattern should
        // hold only the date part.
        String format = AppUtils.settings(activity.getApplicationContext()).prefs.getString("dateFormat", "dd.MM.yyyy");
        addRow(R.string.name, media.name);
        addRow(R.string.path, media.path);
        // For a missing file length() returns 0 and lastModified() returns 0, so the rows show a
        // zero size and the epoch instead of failing.
        addRow(R.string.size, AppUtils.sizeText(file.length()));
        addRow(R.string.date, new SimpleDateFormat(format + " HH:mm", Locale.getDefault()).format(new Date(file.lastModified())));
    }

    public final void show(Activity activity, int mode) {
        this.mode = mode;
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        // 20 dp in pixels, e.g. density 2.0 gives 40 px at the sides, 20 px on top and none at the
        // bottom.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        rows.setPadding(padding, padding / 2, padding, 0);
        this.rows = rows;
        this.dialog = new AlertDialog.Builder(activity, R.style.AlertDialog)
                .setTitle(R.string.properties)
                .setView(rows)
                .setPositiveButton(R.string.ok, null)
                .create();
        this.dialog.show();
    }

    public final void addRow(int label, String value) {
        TextView row = new TextView(this.rows.getContext());
        row.setText(this.rows.getContext().getString(label) + ": " + value);
        // Unlike the container, this 8 is raw pixels and is not scaled by density.
        row.setPadding(0, 8, 0, 8);
        this.rows.addView(row);
    }
}
