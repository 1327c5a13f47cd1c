/*
 * Holds a header row of the preview strip. The adapter assigns binding right after constructing
 * it.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import layouts.HeaderBinding;

public final class HeaderHolder extends RecyclerView.ViewHolder
{
    public HeaderBinding binding;

    public HeaderHolder(View view)
    {
        super(view);
    }
}
