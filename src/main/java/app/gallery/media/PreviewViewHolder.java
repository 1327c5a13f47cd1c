package app.gallery.media;

import android.view.View;

import androidx.annotation.NonNull;

import util.PreviewItemBinding;
import l1.o1_2;

public class PreviewViewHolder extends o1_2 {

     public PreviewItemBinding binding;


    public PreviewViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
