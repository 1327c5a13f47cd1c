package layouts;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvetec.R;

/**
 * View binding of the date header row (R.layout.ly_header); the row is a single TextView, so root
 * and title are the same view.
 */
public final class HeaderBinding {
    public final TextView root;
    public final TextView title;

    /**
     * root and title are the same object, so text set through either one shows in the single row.
     */
    public HeaderBinding(TextView root) {
        this.root = root;
        this.title = root;
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and the caller adds the
        // view. The cast throws if the layout's top view is not a TextView.
        return new HeaderBinding((TextView) inflater.inflate(R.layout.ly_header, parent, false));
    }
}
