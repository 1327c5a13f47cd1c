/*
 * RecyclerView that trades places with a separate empty view: updateEmptyState shows the empty
 * view and hides the list while the adapter has zero items, and does the opposite otherwise.
 */
package com.ralvetec.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.DataObserver;

public class RecyclerViewEmptySupport extends RecyclerView {
    public View emptyView;
    public final DataObserver emptyObserver = new DataObserver(this,1);

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing until both an adapter and an empty view are present; setEmptyView alone does
     * not refresh visibility.
     */
    public final void updateEmptyState() {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null && emptyView != null) {
            if (adapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            DataObserver emptyObs = emptyObserver;
            adapter.registerAdapterDataObserver(emptyObs);
            // Calls onChanged once at registration so the observer handles the adapter's starting
            // contents without waiting for a change notification.
            emptyObs.onChanged();
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
