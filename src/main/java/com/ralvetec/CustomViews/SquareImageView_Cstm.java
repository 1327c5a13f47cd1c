/*
 * ImageView that passes the width spec as both measure specs, so its height follows its width and
 * it lays out square.
 */
package com.ralvetec.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView_Cstm extends ImageView {
    public SquareImageView_Cstm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
