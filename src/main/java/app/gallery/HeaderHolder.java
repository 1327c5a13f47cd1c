package app.gallery;

import android.view.View;

import recycler.BaseHolder;
import views.HeaderBinding;

/**
 * Holder for a date header row; binding is set after construction by the adapter.
 */
public final class HeaderHolder extends BaseHolder
{
    public HeaderBinding binding;

    public HeaderHolder(View view)
    {
        super(view);
    }
}
