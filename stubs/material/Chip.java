// Stands in for Material's Chip with its internal checked-change listener (private in Material),
// so the merged forwarder can reach it; the rest is the real Chip.
package material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class Chip extends com.google.android.material.chip.Chip {
    /**
     * A separate field that Chip's own code never reads.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
