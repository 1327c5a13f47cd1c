/*
 * Draws the PIN progress as a row of round dots that setPinLength builds and updateDot restyles on
 * every call. updateDot remembers the last count in filled, so type 2 can tell a new digit from a
 * deletion.
 */
package com.ralvetec.lock.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One dot per PIN digit, filled for each digit entered. Type 0 shows all dots from the start;
 * types 1 and 2 show only the entered ones (2 also fades each new dot in).
 */
public class IndicatorDots extends LinearLayout {
    /**
     * 0 keeps every dot visible, and any other value hides the dots beyond the count.
     */
    private int indicatorType;
    private int pinLength = 4;
    private int filled;

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPinLength(4);
    }

    public void setIndicatorType(int type) {
        indicatorType = type;
        updateDot(filled);
    }

    public void setPinLength(int length) {
        pinLength = length;
        removeAllViews();
        // 14dp in pixels: at density 2.0 each dot is 28px square with a 14px margin on each side.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < length; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // A new row of dots starts empty and resets filled to 0.
        updateDot(0);
    }

    public void updateDot(int count) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setStroke(3, Color.GRAY);
            shape.setColor(i < count ? Color.GRAY : Color.TRANSPARENT);
            dot.setBackground(shape);
            dot.setVisibility(indicatorType == 0 || i < count ? VISIBLE : GONE);
            // Only the newest dot fades in, and only when the count grew. Deleting a digit (count
            // below filled) or reapplying the same count shows no animation.
            if (indicatorType == 2 && i == count - 1 && count > filled) {
                dot.setAlpha(0f);
                dot.animate().alpha(1f).setDuration(150);
            }
        }
        filled = count;
    }
}
