// Stand-in for abak.tr.com.boxedverticalseekbar.BoxedVertical (library not served by a registry):
// a vertical bar filled from the bottom up to its value; dragging sets the value.
package abak.tr.com.boxedverticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BoxedVertical extends View {
    private int max = 100;
    private int value;
    private final Paint back = new Paint();
    private final Paint fill = new Paint();

    public BoxedVertical(Context context) {
        this(context, null);
    }

    /**
     * Styled XML attributes are not read here, unlike the library's view, which takes its limits
     * and colours from them.
     */
    public BoxedVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        back.setColor(Color.DKGRAY);
        fill.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(max, value));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getHeight() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            // Dragging only sets the value and redraws; the library's view also reports touch
            // start, changes and stop to its points listener.
            setValue(Math.round((getHeight() - event.getY()) * max / getHeight()));
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), back);
        canvas.drawRect(0, getHeight() - getHeight() * (float) value / max, getWidth(), getHeight(), fill);
    }
}
