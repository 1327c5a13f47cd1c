/*
 * Holder for one preview card; the constructor does not set binding, and PreviewAdapter assigns it
 * right after creation.
 */
package app.gallery.media;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.PreviewItemBinding;

public class PreviewViewHolder extends RecyclerView.ViewHolder {

     public PreviewItemBinding binding;


    public PreviewViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
