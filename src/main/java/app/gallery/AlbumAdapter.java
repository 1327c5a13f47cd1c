/*
 * Shows albums in a RecyclerView, one item per Data_Album, with its name, media count, optional
 * size text and a cover thumbnail. The viewMode field picks the layout for every item at once: 1
 * inflates the list layout and wraps it in AlbumListHolder, and any other value inflates the grid
 * layout and wraps it in AlbumGridHolder. Creating, binding and recycling all branch on the same
 * viewMode and cast the holder to match, so viewMode must not change while holders made under the
 * old value are still in use. Taps are handled by the holders, which read items and activity back
 * from this adapter.
 */
package app.gallery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ralvetec.CustomViews.SquareImageView_Cstm;
import com.ralvetec.DataBase.Data_Album;
import com.ralvetec.R;

import java.util.ArrayList;

import base.AppUtils;
import bindings.MediaItemBinding;
import database.AlbumItemBinding;

public final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * All fields are public and set from outside. activity is used for inflating and loading
     * thumbnails, and the holders' click handlers use it to start the album screen.
     */
    public Activity activity;
    public int viewMode;
    /**
     * cropType and cornerType are passed unchanged to AppUtils.loadThumbnail for every item.
     */
    public int cropType;
    public int cornerType;
    /**
     * When true, each item shows its size in parentheses. When false, the size view is set to
     * GONE, so it takes no space.
     */
    public boolean showSize;
    public ArrayList<Data_Album> items;

    @Override
    public int getItemCount()
    {
        // A null or empty list gives zero items, so the adapter can be attached before items is
        // set.
        ArrayList<Data_Album> list = this.items;
        if (list == null || list.size() == 0)
            return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Data_Album item = items.get(position);
        // The media type is derived from the cover path and passed to the thumbnail loader with
        // that path.
        int mediaType = AppUtils.mediaTypeOf(item.coverPath);

        if (viewMode == 1)
        {
            // This cast relies on onCreateViewHolder having used the same viewMode.
            AlbumListHolder ah = (AlbumListHolder) holder;
            ((TextView) ah.binding.label).setText(item.name);

            ((TextView) ah.binding.badge).setText(String.valueOf(item.mediaCount));

            // Visibility is set in both branches because holders are reused, so a holder that
            // showed a size earlier must hide it again if showSize is now false.
            if (showSize)
            {
                ((TextView) ah.binding.size).setVisibility(View.VISIBLE);
                ((TextView) ah.binding.size).setText("(" + AppUtils.sizeText(item.size) + ")");
            }
            else
                ((TextView) ah.binding.size).setVisibility(View.GONE);

            AppUtils.loadThumbnail(activity, mediaType, item.getKey(), cropType, cornerType, item.coverPath, (SquareImageView_Cstm) ah.binding.thumb, false);
        }
        else
        {
            // In the grid binding, the fields wallTimeMs, second, uptimeMillis and fifth receive
            // the name, count, size and cover.
            AlbumGridHolder ah = (AlbumGridHolder) holder;
            ((TextView) ah.binding.wallTimeMs).setText(item.name);

            ((TextView) ah.binding.second).setText(String.valueOf(item.mediaCount));

            if (showSize)
            {
                ((TextView) ah.binding.uptimeMillis).setVisibility(View.VISIBLE);
                ((TextView) ah.binding.uptimeMillis).setText("(" + AppUtils.sizeText(item.size) + ")");
            }
            else
                ((TextView) ah.binding.uptimeMillis).setVisibility(View.GONE);

            AppUtils.loadThumbnail(activity, mediaType, item.getKey(), cropType, cornerType, item.coverPath, (SquareImageView_Cstm) ah.binding.fifth, false);
        }
        // Tagging the item view with its own holder lets code that only has the view get back to
        // the holder.
        holder.itemView.setTag(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p1, int viewType)
    {
        // missingId starts as the thumbnail id, so if every other view is found and only the
        // thumbnail is missing, the error names the thumbnail. Each else branch overwrites it with
        // the first view not found, checked in the order count, name, size, thumb.
        int missingId = R.id.thumb;
        if (this.viewMode == 1)
        {
            // The view is inflated with attachToRoot false because the RecyclerView attaches item
            // views itself.
            View v = activity.getLayoutInflater().inflate(R.layout.ly_album_list, p1, false);
            TextView count = (TextView) AppUtils.findView(v, R.id.count);
            if (count != null)
            {
                // The list layout's root must be a LinearLayout or this cast throws. The root is
                // given to the binding in two argument slots.
                LinearLayout root = (LinearLayout) v;
                TextView name = (TextView) AppUtils.findView(v, R.id.name);
                if (name != null)
                {
                    TextView size = (TextView) AppUtils.findView(v, R.id.size);
                    if (size != null)
                    {
                        SquareImageView_Cstm thumb = (SquareImageView_Cstm) AppUtils.findView(v, R.id.thumb);
                        if (thumb != null)
                        {
                            AlbumListHolder ah = new AlbumListHolder(this, new MediaItemBinding(root, count, root, name, size, thumb, 5));
                            return ah;
                        }
                    }
                    else
                        missingId = R.id.size;
                }
                else
                    missingId = R.id.name;
            }
            else
                missingId = R.id.count;
            // Reaching this line means a required view is missing from the layout. The exception
            // carries its resource name, for example the full name of R.id.size when only the size
            // view is absent.
            String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        else
        {
            View v = activity.getLayoutInflater().inflate(R.layout.ly_album_grid, p1, false);
            TextView count = (TextView) AppUtils.findView(v, R.id.count);
            if (count != null)
            {
                TextView name = (TextView) AppUtils.findView(v, R.id.name);
                if (name != null)
                {
                    TextView size = (TextView) AppUtils.findView(v, R.id.size);
                    if (size != null)
                    {
                        SquareImageView_Cstm thumb = (SquareImageView_Cstm) AppUtils.findView(v, R.id.thumb);
                        if (thumb != null)
                        {
                            LinearLayout root = (LinearLayout) v;
                            // The grid holder gets an AlbumItemBinding, not the MediaItemBinding
                            // used by the list layout.
                            AlbumGridHolder gh = new AlbumGridHolder(this, new AlbumItemBinding(root, count, name, size, thumb, 2));
                            return gh;
                        }
                    }
                    else
                        missingId = R.id.size;
                }
                else
                    missingId = R.id.name;
            }
            else
                missingId = R.id.count;
            String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        Activity ac = activity;
        // Once the activity is destroyed, the recycled holder is left as it is.
        if (ac.isDestroyed())
            return;

        if (viewMode == 1)
        {
            AlbumListHolder ah = (AlbumListHolder) holder;
            // Clearing the thumbnail's Glide request frees its image and stops a pending load from
            // landing on the view after it is rebound to another album.
            RequestManager ml = Glide.with(ac.getApplicationContext());
            ml.clear((SquareImageView_Cstm) ah.binding.thumb);
        }
        else
        {
            AlbumGridHolder gh = (AlbumGridHolder) holder;
            RequestManager ml = Glide.with(ac.getApplicationContext());
            ml.clear((SquareImageView_Cstm) gh.binding.fifth);
        }
    }
}
