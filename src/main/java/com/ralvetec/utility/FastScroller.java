/*
 * Draws a rounded thumb whose top follows scrollToY as a share of the scrollable range, and turns
 * touches into scrolls of recyclerView. contentHeight and scrollToY are set from outside, and
 * recyclerView must be assigned before touches have any effect.
 */
package com.ralvetec.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll thumb beside the media grid. The screen tells it the grid's whole content height and the
 * current scroll offset; dragging the thumb scrolls the grid.
 */
public class FastScroller extends View {
    public RecyclerView recyclerView;
    public int contentHeight;
    public int scrollToY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(0xFF1E88E5);
    }

    public void setContentHeight(int height) {
        this.contentHeight = height;
        // The thumb shows only after layout (height above 0) and only when the content is taller
        // than the view.
        setVisibility(height > getHeight() && getHeight() > 0 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    public void setScrollToY(int y) {
        this.scrollToY = y;
        invalidate();
    }

    private int range() {
        // The scrollable distance, floored at 1 so the divisions in onDraw and onTouchEvent never
        // divide by zero.
        return Math.max(1, this.contentHeight - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int thumb = getWidth() * 2;
        // Example: height 1000 and width 20 give a 40px thumb; contentHeight 5000 gives a range of
        // 4000, so scrollToY 2000 puts the top at 960 * 0.5 = 480.
        float top = (getHeight() - thumb) * Math.min(1f, this.scrollToY / (float) range());
        canvas.drawRoundRect(getWidth() / 4f, top, getWidth() * 3 / 4f, top + thumb, getWidth() / 4f, getWidth() / 4f, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.recyclerView == null || this.contentHeight <= getHeight()) {
            return false;
        }
        // A touch above or below the view is clamped to the first or last position.
        float fraction = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        int target = (int) (fraction * range());
        // scrollBy takes a distance, so the current offset is subtracted to land on the absolute
        // target.
        this.recyclerView.scrollBy(0, target - this.recyclerView.computeVerticalScrollOffset());
        setScrollToY(target);
        return true;
    }
}
