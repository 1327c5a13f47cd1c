/*
 * Connects an adapter's change notifications to the RecyclerViewEmptySupport stored as owner;
 * owner must be of that type or onChanged throws ClassCastException.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvetec.CustomViews.RecyclerViewEmptySupport;

/** Adapter observer of RecyclerViewEmptySupport: any change refreshes its empty state. */
public final class DataObserver extends RecyclerView.AdapterDataObserver {
    public final Object owner;
    public final int kind;

    public DataObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Only onChanged is overridden, so range notifications such as notifyItemInserted do not
     * refresh the empty state.
     */
    @Override
    public void onChanged() {
        ((RecyclerViewEmptySupport) this.owner).updateEmptyState();
    }
}
