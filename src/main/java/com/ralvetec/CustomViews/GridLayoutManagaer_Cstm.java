package com.ralvetec.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Layout manager whose A0() override always returns false; the meaning of A0 comes from the base
 * class.
 */
public class GridLayoutManagaer_Cstm extends GridLayoutManager {
    public GridLayoutManagaer_Cstm(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * Fixed false result; returning true would change whatever base-class behaviour A0 controls.
     */
    @Override
    public final boolean A0() {
        return false;
    }
}
