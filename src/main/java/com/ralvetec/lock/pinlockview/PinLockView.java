/*
 * Builds a four-row keypad in code and collects the pressed digits in pin. onClick keeps pin and
 * the linked IndicatorDots in step and reports a full PIN to the listener. indicatorDots is a
 * public field that callers set, and until it is set, key presses update no dots.
 */
package com.ralvetec.lock.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The lock screen's PIN pad: keys 1-9, 0 and delete. Each key updates the attached IndicatorDots;
 * the listener gets the PIN once it has pinLength digits.
 */
public class PinLockView extends LinearLayout implements View.OnClickListener {
    public IndicatorDots indicatorDots;
    private PinLockListener listener;
    private int pinLength = 4;
    private String pin = "";
    /**
     * Holds the 11 clickable keys: digits 1-9 at 0-8, 0 at 9 and delete at 10. The blank label
     * gets no slot, so setTextColor can walk every entry.
     */
    private final TextView[] keys = new TextView[11];

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};
        LinearLayout row = null;
        for (int i = 0; i < labels.length; i++) {
            // Every third label opens a new row, so the 12 labels fill 4 rows of 3 keys of equal
            // weight.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView key = new TextView(context);
            key.setText(labels[i]);
            key.setTextSize(28);
            key.setGravity(Gravity.CENTER);
            key.setPadding(0, 24, 0, 24);
            if (!labels[i].isEmpty()) {
                key.setOnClickListener(this);
                // i=10 ("0") maps to 9 and i=11 (delete) maps to 10, which skips the blank label
                // at i=9.
                keys[i < 9 ? i : i - 1] = key;
            }
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        // Rebuilding the dots also shows them empty, but pin keeps the digits already entered.
        if (indicatorDots != null) {
            indicatorDots.setPinLength(pinLength);
        }
    }

    public void setTextColor(int color) {
        for (TextView key : keys) {
            key.setTextColor(color);
        }
    }

    /** Clears the entered digits. */
    public void resetPinLockView() {
        pin = "";
        if (indicatorDots != null) {
            indicatorDots.updateDot(0);
        }
    }

    @Override
    public void onClick(View view) {
        String label = ((TextView) view).getText().toString();
        if (label.equals("\u232B")) {
            // Delete on an empty PIN leaves it unchanged.
            pin = pin.isEmpty() ? pin : pin.substring(0, pin.length() - 1);
        } else if (pin.length() < pinLength) {
            pin += label;
        }
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
        // The check runs after every press, so a digit press ignored because the PIN was full
        // reports the same PIN again.
        if (pin.length() == pinLength && listener != null) {
            listener.onComplete(pin);
        }
    }
}
