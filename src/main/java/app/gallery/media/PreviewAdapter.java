/*
 * RecyclerView adapter that shows a thumbnail for each file path in paths and sizes each card by
 * an aspect ratio. onCreateViewHolder inflates the item layout, checks that its three required
 * views exist and attaches a RemoveClickListener built from controller and the holder.
 * onBindViewHolder gets a ratio from getAspectRatio, writes it into the card's constraint and
 * loads the bitmap with Glide. The fields are public and set from outside. inflater, constraintSet
 * and context are dereferenced without checks, so they must be assigned before the list is shown.
 */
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
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvetec.R;

import app.gallery.RemovalController;
import app.gallery.RemoveClickListener;
import util.PreviewItemBinding;

import java.io.File;
import java.util.ArrayList;

import base.AppUtils;

public final class PreviewAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public LayoutInflater inflater;
    public ArrayList<String> paths;
    /**
     * If either value is -1, each image's own size decides the ratio; otherwise this pair is used
     * for every item.
     */
    public float ratioHeight, ratioWidth;
    public Activity context;
    public ConstraintSet constraintSet;
    public int margin;
    public RemovalController controller;

    @Override
    public int getItemCount() {
        if (this.paths != null && this.paths.size() > 0) {
            return this.paths.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_pdf_preview_item, parent, false);
        // missingId is advanced before each lookup, so the exception names the first required view
        // that was not found.
        int missingId = R.id.card_view_thumb;
        LinearLayout cardViewThumb = (LinearLayout) AppUtils.findView(view, R.id.card_view_thumb);
        if (cardViewThumb != null) {
            missingId = R.id.img_video_thumb;
            AppCompatImageView imgVideoThumb = (AppCompatImageView) AppUtils.findView(view, R.id.img_video_thumb);
            if (imgVideoThumb != null) {
                missingId = R.id.parentContsraint;
                ConstraintLayout parentConstraint = (ConstraintLayout) AppUtils.findView(view, R.id.parentContsraint);
                if (parentConstraint != null) {
                    LinearLayout root = (LinearLayout) view;
                    PreviewItemBinding binding = new PreviewItemBinding(root, cardViewThumb, imgVideoThumb, parentConstraint);
                    PreviewViewHolder viewHolder= new PreviewViewHolder(root);
                    viewHolder.binding = binding ;
                    viewHolder.itemView.setOnClickListener(new RemoveClickListener(controller, viewHolder));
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
            // A fixed ratio is formatted from floats, for example 16.0:9.0.
            return String.format("%s:%s", this.ratioWidth, this.ratioHeight);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, filling outWidth and outHeight without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile((new File(filePath)).getAbsolutePath(), options);
            int originalHeight = options.outHeight;
            int originalWidth = options.outWidth;
            // Read the EXIF orientation; quarter turns (5-8) swap width and height, a half turn (3) does not
            int orientation = 1;
            // A missing or non-numeric tag, or any failure opening the file, leaves orientation at
            // 1, the unrotated case.
            try {
                File file = new File(filePath);
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                String attribute = exif.getAttribute("Orientation");
                if (attribute != null) {
                    try {
                        orientation = Integer.parseInt(attribute);
                    } catch (NumberFormatException ignored) {}
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: a 4000x3000 file with orientation 6 yields 3000:4000, while orientation 3
            // keeps 4000:3000.
            switch (orientation) {
                case 5:
                case 6:
                case 7:
                case 8:
                    return String.format("%s:%s", originalHeight, originalWidth);
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                default:
                    return String.format("%s:%s", originalWidth, originalHeight);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
        // -2 is WRAP_CONTENT for both width and height.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(this.margin, this.margin, this.margin, this.margin);
        String ratio = this.getAspectRatio(this.paths.get(position));
        ConstraintSet constraintSet = this.constraintSet;
        // The shared ConstraintSet is refilled from this item's layout on each bind, so a ratio
        // written for an earlier item does not carry over.
        constraintSet.clone(viewHolder.binding.parentConstraint);
        constraintSet.getConstraint(viewHolder.binding.cardViewThumb.getId()).layout.dimensionRatio = ratio;
        constraintSet.applyTo(viewHolder.binding.parentConstraint);
        ConstraintLayout constraintLayout = viewHolder.binding.parentConstraint;
        // After applyTo, the layout's stored set is cleared and a new layout pass is requested so
        // the ratio takes effect.
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();
        viewHolder.binding.imgVideoThumb.setLayoutParams(params);
        // Glide is given the application context, so the load is not tied to the Activity's
        // lifecycle.
        Glide.with(context.getApplicationContext()).asBitmap().load(this.paths.get(position)).into(viewHolder.binding.imgVideoThumb);
    }
}
