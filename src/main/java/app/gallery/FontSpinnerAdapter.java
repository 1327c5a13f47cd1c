/*
 * Spinner adapter that shows a fixed array of labels and builds a new TextView on every call
 * instead of reusing the view passed in. The closed spinner shows a 12sp single-line label,
 * centred on a tinted tab background. Each drop-down row uses 14sp text aligned left. Both views
 * load fontregular.ttf from the activity's assets.
 */
package app.gallery;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.ralvetec.R;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class FontSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Count, item and view all index straight into this array, so a position outside it throws.
     */
    public final String[] labels;
    public final Activity context;

    public FontSpinnerAdapter(String[] strArr, Activity activity) {
        this.labels = strArr;
        this.context = activity;
    }

    @Override
    public int getCount() {
        return this.labels.length;
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        Activity activity = context;
        // The typeface is read from the asset file on each call, and the recycled view argument is
        // ignored, so every row is a new TextView.
        Typeface createFromAsset = Typeface.createFromAsset(activity.getAssets(), "fontregular.ttf");
        TextView textView = new TextView(activity);
        textView.setText(this.labels[position]);
        textView.setTextSize(14);
        textView.setTypeface(createFromAsset);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_txt));
        // The asymmetric padding leaves room on the right of each drop-down row.
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setPadding(60, 35, 160, 35);
        return textView;
    }

    @Override
    public final Object getItem(int position) {
        return this.labels[position];
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so ids stay stable only while the labels array is
        // unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Activity activity = context;
        Typeface createFromAsset = Typeface.createFromAsset(activity.getAssets(), "fontregular.ttf");
        TextView textView = new TextView(activity);
        textView.setText(this.labels[position]);
        textView.setTextSize(12);
        // One line with a trailing ellipsis keeps a long label from widening the closed spinner.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTypeface(createFromAsset);
        textView.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.unselected_tab, null));
        // A state list with a single empty state set applies the one unselected-tab colour as the
        // tint in every state.
        textView.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ContextCompat.getColor(activity, R.color.color_unselect_tab)}));
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_txt));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(43, 15, 43, 15);
        return textView;
    }
}
