/*
 * Plain RecyclerView subclass that adds only the XML-inflation constructor and no behaviour of its
 * own.
 */
package com.ralvetec.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerView_Cstm extends RecyclerView {
  public RecyclerView_Cstm(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
