// Stand-in for com.andrognito.patternlockview.PatternLockView (library not served by a registry):
// a 3x3 dot grid that records the dots a touch passes through and reports the pattern.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    /** The registered listeners. */
    public final ArrayList<PatternLockViewListener> listeners = new ArrayList<>();
    private final ArrayList<Integer> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX = Float.NaN, lastY = Float.NaN;

    public PatternLockView(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes are not read, so the grid is always 3 by 3 with fixed colours and line
     * width; the library's view takes its dot count, colours and sizes from styled attributes.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.GRAY);
        linePaint.setColor(Color.rgb(33, 150, 243));
        linePaint.setStrokeWidth(8f);
    }

    /** Turns a pattern into its stored text: the dot ids in order, e.g. "0125". */
    public static String patternToString(List<Integer> dots) {
        // The library's version takes the view and a list of its Dot objects, and builds each
        // digit as row times dot count plus column; with ints and a 3 by 3 grid the digits come
        // out the same.
        StringBuilder sb = new StringBuilder();
        for (Integer dot : dots) sb.append(dot);
        return sb.toString();
    }

    public List<Integer> getPattern() {
        return new ArrayList<>(pattern);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    /** Clears the drawn pattern. */
    public void clearPattern() {
        pattern.clear();
        invalidate();
        for (PatternLockViewListener l : new ArrayList<>(listeners)) l.onCleared();
    }

    private float centerX(int dot) {
        return getWidth() * (dot % 3 * 2 + 1) / 6f;
    }

    private float centerY(int dot) {
        return getHeight() * (dot / 3 * 2 + 1) / 6f;
    }

    /** The dot whose cell holds the point, if the point is near its centre; else -1. */
    private int dotAt(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) return -1;
        int col = (int) (x * 3 / getWidth()), row = (int) (y * 3 / getHeight());
        if (col < 0 || col > 2 || row < 0 || row > 2) return -1;
        int dot = row * 3 + col;
        // A dot is hit within 70% of half a cell from its centre.
        float r = Math.min(getWidth(), getHeight()) / 6f * 0.7f;
        float dx = x - centerX(dot), dy = y - centerY(dot);
        return dx * dx + dy * dy <= r * r ? dot : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                lastX = lastY = Float.NaN;
                for (PatternLockViewListener l : new ArrayList<>(listeners)) l.onStarted();
                addDot(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) addDot(event.getHistoricalX(i), event.getHistoricalY(i));
                addDot(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                addDot(event.getX(), event.getY());
                if (!pattern.isEmpty()) {
                    for (PatternLockViewListener l : new ArrayList<>(listeners)) l.onComplete(getPattern());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
        }
        return false;
    }

    /** Visits the points from the last touch point to (x, y), so a fast swipe still hits the dots between. */
    private void addDot(float x, float y) {
        float step = Math.max(1f, Math.min(getWidth(), getHeight()) / 24f);
        int n = Float.isNaN(lastX) ? 0 : (int) (Math.hypot(x - lastX, y - lastY) / step);
        // The library also adds a dot lying straight between two chosen dots even when the path
        // misses it; here such a dot counts only if a sampled point lands inside its hit radius.
        for (int i = 1; i < n; i++) addDotAt(lastX + (x - lastX) * i / n, lastY + (y - lastY) * i / n);
        addDotAt(x, y);
        lastX = x;
        lastY = y;
    }

    private void addDotAt(float x, float y) {
        int dot = dotAt(x, y);
        if (dot < 0 || pattern.contains(dot)) return;
        pattern.add(dot);
        invalidate();
        for (PatternLockViewListener l : new ArrayList<>(listeners)) l.onProgress(getPattern());
    }

    /** Square unless both sides are given exactly. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
        int wMode = MeasureSpec.getMode(widthSpec), hMode = MeasureSpec.getMode(heightSpec);
        if (wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(w, h);
            return;
        }
        int size = hMode == MeasureSpec.UNSPECIFIED ? w : wMode == MeasureSpec.UNSPECIFIED ? h : Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 24f;
        for (int i = 1; i < pattern.size(); i++) {
            int a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), linePaint);
        }
        for (int dot = 0; dot < 9; dot++) {
            canvas.drawCircle(centerX(dot), centerY(dot), r, pattern.contains(dot) ? linePaint : dotPaint);
        }
    }
}
