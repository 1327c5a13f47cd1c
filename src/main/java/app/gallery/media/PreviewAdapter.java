package app.gallery.media;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.d_2;
import com.ralvetec.R;

import util.PreviewItemBinding;
import w.m_2;
import y0.c_2;
import y0.g_2;

import java.io.File;
import java.util.ArrayList;

import l1.n0_2;
import l1.o1_2;

public final class PreviewAdapter extends  n0_2{
    public LayoutInflater inflater;
    public ArrayList<String> paths;
    public float ratioHeight, ratioWidth;
    public Activity context;
    public m_2 constraintSet;
    public int margin;

    @Override
    public int a() {
        if (this.paths != null && this.paths.size() > 0) {
            return this.paths.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public o1_2 f(@NonNull RecyclerView parent, int viewType) {
        View view = inflater.inflate(R.layout.view_pdf_preview_item, parent, false);
        int missingId = R.id.card_view_thumb;
        LinearLayout cardViewThumb = (LinearLayout) d_2.t(view, R.id.card_view_thumb);
        if (cardViewThumb != null) {
            missingId = R.id.img_video_thumb;
            AppCompatImageView imgVideoThumb = (AppCompatImageView) d_2.t(view, R.id.img_video_thumb);
            if (imgVideoThumb != null) {
                missingId = R.id.parentContsraint;
                ConstraintLayout parentConstraint = (ConstraintLayout) d_2.t(view, R.id.parentContsraint);
                if (parentConstraint != null) {
                    LinearLayout root = (LinearLayout) view;
                    PreviewItemBinding binding = new PreviewItemBinding(root, cardViewThumb, imgVideoThumb, parentConstraint);
                    PreviewViewHolder viewHolder= new PreviewViewHolder(root);
                    viewHolder.binding = binding ;
                    return viewHolder;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @NonNull
    private String getAspectRatio(@NonNull String filePath) {
        if (this.ratioHeight != -1.0f && this.ratioWidth != -1.0f) {
            return String.format("%s:%s", this.ratioWidth, this.ratioHeight);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile((new File(filePath)).getAbsolutePath(), options);
            int originalHeight = options.outHeight;
            int originalWidth = options.outWidth;
            // Read the EXIF orientation; rotated images swap width and height
            int orientation = 1;
            try {
                File file = new File(filePath);
                g_2 exif = new g_2(file.getAbsolutePath());
                c_2 attribute = exif.c("Orientation");
                if (attribute != null) {
                    try {
                        orientation = attribute.e(exif.g);
                    } catch (NumberFormatException ignored) {}
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (orientation) {
                case 3:
                case 6:
                case 8:
                    return String.format("%s:%s", originalHeight, originalWidth);
                case 0:
                case 1:
                case 2:
                case 4:
                case 5:
                case 7:
                default:
                    return String.format("%s:%s", originalWidth, originalHeight);
            }
        }
    }

    @Override
    public void e(@NonNull o1_2 holder, int position) {
        holder.r(true);
        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(this.margin, this.margin, this.margin, this.margin);
        String ratio = this.getAspectRatio(this.paths.get(position));
        m_2 constraintSet = this.constraintSet;
        constraintSet.b((ConstraintLayout) viewHolder.binding.parentConstraint);
        constraintSet.e(((LinearLayout) viewHolder.binding.cardViewThumb).getId()).d.y = ratio;
        constraintSet.a((ConstraintLayout) viewHolder.binding.parentConstraint);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewHolder.binding.parentConstraint;
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();
        ((AppCompatImageView) viewHolder.binding.imgVideoThumb).setLayoutParams(params);
        b_2.d(context.getApplicationContext()).m().M(this.paths.get(position)).I((AppCompatImageView) viewHolder.binding.imgVideoThumb);
    }
}
