/*
 * Feeds the preview screen's thumbnail strip from a list of Data_Media in which some entries are
 * headers. Headers get view type 0 and a text row. All other entries get type 1 and a thumbnail,
 * with a selection mark at selectedPosition and a badge when the media type is 2. selectedPaths
 * records the paths of bound items: a path is added when its holder is bound and removed, through
 * the tag placed on the thumbnail, when that holder is recycled. setSelectedPosition is called
 * from ClickHandler after the pager moves and rebinds every item so that only the new position
 * shows the mark.
 */
package app.gallery;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ralvetec.CustomViews.SquareImageView_Cstm;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.R;

import java.util.ArrayList;

import base.AppUtils;
import bindings.MediaItemBinding;
import preview.PreviewState;
import layouts.HeaderBinding;

public final class PreviewStripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Activity activity;
    public ArrayList<Data_Media> items;
    public Handler handler;
    public long lastUpdateTime;
    public ArrayList<String> selectedPaths;
    public int selectedPosition;
    public PreviewState previewState;
    public int spanCount;
    /** Hash of the shown list and the delay of the redraw after a new list (TaskRunnable kind 5). */
    public int listHash;
    public long refreshDelay;

    /**
     * The whole range is notified because the old position is overwritten first, so no old index
     * is left to target. The non-null payload marks the change as partial, but only the
     * two-argument bind is overridden, so each item is still bound in full.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        int size = items.size();
        Boolean payload = Boolean.TRUE;
        notifyItemRangeChanged(0, size, payload);
    }

    @Override
    public int getItemCount()
    {
        // Unlike the album adapter, this one needs items set before it is attached, because a null
        // list throws here.
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // The view type follows the isHeader flag, 0 for headers and 1 for media, matching the two
        // branches of onCreateViewHolder.
        if (items.get(position).isHeader)
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Data_Media item = items.get(position);
        // A null entry leaves the holder showing whatever it was last bound to.
        if (item == null)
            return;

        if (item.isHeader)
        {
            HeaderHolder ht = (HeaderHolder) holder;
            ht.binding.title.setText(item.name);
        }
        else
        {
            /* va đây là view item, vì bên trên đã xử lý trường hợp nếu item là tiêu đề date */
            if (!selectedPaths.contains(item.path))
                selectedPaths.add(item.path);

            // The contains check above keeps each path in selectedPaths only once, even when its
            // holder is rebound, for example after setSelectedPosition notifies every item.
            MediaHolder mh = (MediaHolder) holder;

            // Only the holder at selectedPosition shows the mark. If selectedPosition matches no
            // item, no mark is shown.
            if (selectedPosition == position)
                ((AppCompatImageView) mh.binding.label).setVisibility(View.VISIBLE);
            else
                ((AppCompatImageView) mh.binding.label).setVisibility(View.GONE);

            if (item.mediaType == 2)
                ((AppCompatImageView) mh.binding.badge).setVisibility(View.VISIBLE);
            else
                ((AppCompatImageView) mh.binding.badge).setVisibility(View.GONE);

            ((SquareImageView_Cstm) mh.binding.thumb).setTag(item.path);
            // The path was stored in the thumbnail's tag before loading so that onViewRecycled can
            // remove it from selectedPaths later.
            AppUtils.loadThumbnail(activity, item.mediaType, item.getKey(), 0, 0, item.path, (SquareImageView_Cstm) mh.binding.thumb, true);
        }
        holder.itemView.setTag(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Activity ac = activity;
        if (viewType == 0)
        {
            // Header rows are inflated through HeaderBinding, whose root is a TextView. The
            // binding is stored on the holder for use in onBindViewHolder.
            HeaderBinding binding = HeaderBinding.inflate(ac.getLayoutInflater(), parent);
            TextView root = binding.root;
            HeaderHolder ah = new HeaderHolder(root);
            ah.binding = binding;
            return ah;
        }
        else
        {
            View view = ac.getLayoutInflater().inflate(R.layout.ly_media_preview, parent, false);
            // missingId is updated before each lookup, so the exception names the first required
            // view that is absent, in the order play button, duration, selection mark, thumbnail.
            int missingId = R.id.btn_play;
            AppCompatImageView btnPlay = (AppCompatImageView) AppUtils.findView(view, R.id.btn_play);
            if (btnPlay != null)
            {
                missingId = R.id.duration;
                TextView duration = (TextView) AppUtils.findView(view, R.id.duration);
                if (duration != null)
                {
                    missingId = R.id.img_select_media;
                    AppCompatImageView selectMark = (AppCompatImageView) AppUtils.findView(view, R.id.img_select_media);
                    if (selectMark != null)
                    {
                        // The layout root must be a RelativeLayout or this cast throws. It is
                        // passed to the binding in two argument slots.
                        RelativeLayout root = (RelativeLayout) view;
                        missingId = R.id.thumb;
                        SquareImageView_Cstm thumb = (SquareImageView_Cstm) AppUtils.findView(view, R.id.thumb);
                        if (thumb != null)
                        {
                            MediaItemBinding binding = new MediaItemBinding(root, btnPlay, duration, selectMark, root, thumb, 8);
                            MediaHolder ph = new MediaHolder(this, binding);
                            return ph;
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        Activity ac = activity;
        // Header holders are skipped because they have no thumbnail and no tracked path. Nothing
        // is done once the activity is destroyed.
        if (!ac.isDestroyed() && holder instanceof MediaHolder)
        {
            MediaHolder mh = (MediaHolder) holder;
            // getTag returns Object, so this calls remove(Object), not remove(int). The call
            // removes the path that binding added and returns false, changing nothing, when that
            // path is absent.
            selectedPaths.remove(((SquareImageView_Cstm) mh.binding.thumb).getTag());

            MediaItemBinding binding = mh.binding;
            if ((SquareImageView_Cstm) binding.thumb != null)
            {
                // Clearing the Glide request stops the earlier path's image from loading into the
                // view after it is reused.
                RequestManager ml = Glide.with(ac.getApplicationContext());
                SquareImageView_Cstm thumb = (SquareImageView_Cstm) binding.thumb;
                ml.clear(thumb);
            }
        }
    }
}
