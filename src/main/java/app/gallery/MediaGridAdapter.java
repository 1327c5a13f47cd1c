/*
 * RecyclerView adapter for a media grid that mixes header rows and media tiles, with
 * multi-selection kept as a set of path hash codes. Binding shows a play icon and an optional
 * duration for videos and marks selected tiles. The thumbnail loads directly when scrollPending is
 * set and is otherwise posted to the handler after delayMillis. Selection changes go through
 * setSelected, which updates the set, redraws the row, refreshes the n/m title and ends the action
 * mode when the set empties. No constructor is declared, so the public fields must be assigned
 * before the adapter is used.
 */
package app.gallery;

import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvetec.Activity.Media_Act;
import com.ralvetec.CustomViews.SquareImageView_Cstm;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.R;

import app.gallery.media.MediaFilter;
import bindings.MediaItemBinding;
import layouts.HeaderBinding;
import sorting.PositionComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import base.AppUtils;

@SuppressWarnings({"unused", "AccessStaticViaInstance"})
public final class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Holds paths of bound tiles. A path is added on each media bind and removed on recycle, so a
    // tile rebound without a recycle appears twice.
    public ArrayList<String> pathList;

    public MediaActionCallback actionCallback;
    // Entries are path hash codes rather than positions, so a selection survives reordering of
    // items; the lookups below compare hashes, not paths.
    public LinkedHashSet<Integer> selectedIds;

    public ArrayList<Data_Media> items;
    public Handler handler;
    public boolean actionModeActive;
    public ActionMode actionMode;
    public boolean showDuration;
    // When true, thumbnails load directly during bind; when false, loading is posted through
    // handler after delayMillis.
    public boolean scrollPending;
    public int anchorPosition;
    public TextView titleView;
    public long delayMillis;
    public long lastClickTime;

    public Media_Act activity;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // view type 0 is a header row, 1 a media tile
    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).isHeader ? 0 : 1;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


        // A null entry returns early, leaving the holder's views as they were from its previous
        // bind.
        Data_Media media = this.items.get(position);
        if (media == null) {
            return;
        }

        if (media.isHeader) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) viewHolder;
            headerHolder.binding.title.setText(media.name);
        } else {
            ArrayList<String> arrayList = this.pathList;
            String path = media.path;
            // Each media bind records the path here. The path is also stored as the thumb's tag,
            // which onViewRecycled reads back to remove it again.
            arrayList.add(path);

            MediaViewHolder mediaHolder = (MediaViewHolder) viewHolder;
            // The lookup hashes the path, matching how setSelected stores ids.
            boolean selected = selectedIds.contains(path.hashCode());

            // media type 2 is a video
            if (media.mediaType == 2) {
                ((ImageView) mediaHolder.binding.playButton).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) mediaHolder.binding.playButton).setVisibility(View.GONE);
            }


            // duration is a video's length in seconds (ListUtils.loadMedia).
            if (this.showDuration && media.mediaType == 2) {
                ((TextView) mediaHolder.binding.duration).setVisibility(View.VISIBLE);
                ((TextView) mediaHolder.binding.duration).setText(AppUtils.durationText((int) media.duration));
            } else {
                ((TextView) mediaHolder.binding.duration).setVisibility(View.GONE);
            }
            ((SquareImageView_Cstm) mediaHolder.binding.thumb).setTag(path);
            if (selected) {
                ((ImageView) mediaHolder.binding.selectButton).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) mediaHolder.binding.selectButton).setVisibility(View.GONE);
            }
            if (this.scrollPending) {
                AppUtils.loadThumbnail(this.activity, media.mediaType, media.getKey(), 0, 0, media.path, (SquareImageView_Cstm) mediaHolder.binding.thumb, false);
            } else {
                // The posted runnable captures this media and holder and runs after delayMillis on
                // the handler's thread.
                this.handler.postDelayed(new ThumbnailLoadRunnable(this, media, mediaHolder, 1), this.delayMillis);
            }
        }

        viewHolder.itemView.setTag(viewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 builds a header from HeaderBinding; any other type inflates ly_media and looks up
        // its child views.
        if (viewType == 0) {
            HeaderBinding mHeaderBinding = HeaderBinding.inflate(this.activity.getLayoutInflater(), viewGroup);
            TextView root = mHeaderBinding.root;
            HeaderViewHolder mHeaderViewHolder = new HeaderViewHolder(root);
            mHeaderViewHolder.binding = mHeaderBinding;
            return mHeaderViewHolder;
        }
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.ly_media, viewGroup, false);
        // i holds the id currently being looked up, so the exception below names the first missing
        // view. Each lookup runs only if the previous one succeeded.
        int i = R.id.btn_play;
        ImageView playButton = (ImageView) AppUtils.findView(inflate, R.id.btn_play);
        if (playButton != null) {
            i = R.id.btn_select;
            ImageView selectButton = (ImageView) AppUtils.findView(inflate, R.id.btn_select);
            if (selectButton != null) {
                i = R.id.duration;
                TextView textView = (TextView) AppUtils.findView(inflate, R.id.duration);
                if (textView != null) {
                    // The root is cast to RelativeLayout, so ly_media must have one at its top.
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    i = R.id.thumb;
                    SquareImageView_Cstm squareImageView_Cstm = (SquareImageView_Cstm) AppUtils.findView(inflate, R.id.thumb);
                    if (squareImageView_Cstm != null) {

                        return new MediaViewHolder(this, new MediaItemBinding(relativeLayout, playButton, selectButton, textView, relativeLayout, squareImageView_Cstm, 7));
                    }
                }
            }
        }
        // A missing child makes view creation fail at once, with that id's resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder vh) {
        // Once the activity is destroyed, recycling leaves pathList and the image request
        // untouched.
        if (!this.activity.isDestroyed()) {
            if (vh instanceof MediaViewHolder) {
                MediaViewHolder holder = (MediaViewHolder) vh;
                // remove(Object) drops the first path equal to the tag.
                this.pathList.remove(((SquareImageView_Cstm) holder.binding.thumb).getTag());
                if (holder.binding.thumb != null) {
                    // Glide's clear cancels any pending load for this ImageView and releases its
                    // image, so a recycled tile shows nothing stale.
                    com.bumptech.glide.Glide.with(this.activity.getApplicationContext())
                            .clear((SquareImageView_Cstm) holder.binding.thumb);
                }
            }
        }
    }

    public final void finishActionMode() {
        ActionMode actionMode = this.actionMode;
        // With no mode open this does nothing. Finishing a mode runs onDestroyActionMode in the
        // callback, which clears the selection.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    public final int countSelectable() {
        // Counts items passing MediaFilter(4). updateTitle uses this count as the denominator, and
        // select-all compares the selection against it.
        return (int) this.items.stream().filter(new MediaFilter(4)).count();
    }

    // Linear scan for the first non-header item whose path hash matches; returns -1 if there is
    // none.
    public final int findPosition(int pathHash) {
        for (int index = 0; index < this.items.size(); index++) {
            Data_Media media = this.items.get(index);
            if (!media.isHeader && media.path.hashCode() == pathHash) {
                return index;
            }
        }
        return -1;
    }

    // media type 1 is an image
    public final Data_Media findImage(int pathHash) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Data_Media media = (Data_Media) it.next();
            // Same scan as findMedia but also requires media type 1, so a video with a matching
            // hash yields null.
            if (!media.isHeader && media.mediaType == 1 && media.path.hashCode() == pathHash) {
                return media;
            }
        }
        return null;
    }

    public final Data_Media findMedia(int pathHash) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Data_Media media = (Data_Media) it.next();
            if (!media.isHeader && media.path.hashCode() == pathHash) {
                return media;
            }
        }
        return null;
    }

    // Maps each selected id to its current position, drops ids with no row, then sorts with
    // PositionComparator(1, this).
    public final ArrayList getSortedSelectedPositions() {
        ArrayList positions = new ArrayList();
        ArrayList ids = new ArrayList();
        ids.addAll(this.selectedIds);
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            int findPosition = findPosition(((Integer) it.next()).intValue());
            if (findPosition != -1) {
                positions.add(Integer.valueOf(findPosition));
            }
        }
        positions.sort(new PositionComparator(1, this));
        return positions;
    }


    // Resolves ids to items in selection order. Ids whose item is gone are left out, so the result
    // can be shorter than selectedIds.
    public final ArrayList getSelectedMedia() {
        ArrayList<Data_Media> selected = new ArrayList<>();
        Iterator<Integer> it = this.selectedIds.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Data_Media media = findMedia(it.next());
            if (media != null) {
                selected.add(media);
            }
        }
        return selected;
    }

    // select adds the row's hash and !select removes it; a call that would not change the set
    // returns without a redraw. Example: selecting an already selected row skips both the notify
    // and the title update.
    public final void setSelected(int position, boolean select, boolean updateTitle) {
        Data_Media media = this.items.get(position);
        // Headers are never added to the selection.
        if (select && (media.isHeader)) {
            return;
        }
        int hashCode = this.items.get(position).path.hashCode();
        if (!select || !this.selectedIds.contains(Integer.valueOf(hashCode))) {
            if (!select && !this.selectedIds.contains(Integer.valueOf(hashCode))) {
                return;
            }
            if (select) {
                this.selectedIds.add(hashCode);
            } else {
                this.selectedIds.remove(hashCode);
            }
            // Only the changed row is redrawn, which rebinds it and updates its select marker.
            notifyItemRangeChanged(position, 1, null);

            if (updateTitle) {
                updateTitle();
            }
            // Removing the last id ends the action mode, and its destroy callback resets the rest
            // of the state.
            if (this.selectedIds.size() == 0) {
                finishActionMode();
            }
        }
    }


    public final void updateTitle() {
        int countSelectable = countSelectable();
        // min caps the shown count at the selectable total. Example: 5 ids with 4 selectable items
        // shows 4/4.
        int min = Math.min(this.selectedIds.size(), countSelectable);
        String shown = (String) this.titleView.getText();
        String title = min + "/" + countSelectable;
        // This compares references, and title is always a new string, so the branch always runs and
        // the menu is invalidated on every call.
        if (shown != title) {
            this.titleView.setText(title);
            if (this.actionMode != null) {
                Log.e("fvfvfv", this.selectedIds.size() + "-------------updateTitle------------");
                // invalidate makes the framework call onPrepareActionMode again, so the favourite
                // actions follow the new selection.
                this.actionMode.invalidate();
            }
        }
    }

}
