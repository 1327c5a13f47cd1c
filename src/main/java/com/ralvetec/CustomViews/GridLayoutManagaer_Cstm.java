/*
 * Grid layout manager built from XML attributes whose only change is reporting no support for
 * predictive item animations; that method is final, so subclasses cannot turn them back on.
 */
package com.ralvetec.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Layout manager that never runs predictive item animations.
 */
public class GridLayoutManagaer_Cstm extends GridLayoutManager {
    public GridLayoutManagaer_Cstm(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
