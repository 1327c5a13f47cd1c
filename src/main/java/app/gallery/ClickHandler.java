package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.media.BaseSortActivity;

import com.ralvetec.Activity.Media_Act;
import com.ralvetec.Activity.Preview_Act;
import com.ralvetec.CustomViews.ViewPager_Cstm;
import com.ralvetec.DataBase.Data_Media;

import java.util.ArrayList;

import analytics.Analytics;
import preview.PreviewState;
import widget.ClearableEditText;
import widget.PasswordToggle;
import ui.Updatable;

/**
 * Shared click listener for several views; action picks the branch and payload is cast to the type
 * that branch expects, so the two must be paired correctly at construction.
 */
public final class ClickHandler implements View.OnClickListener
{
    public final int action;
    public final Object payload;

    public ClickHandler(int action, Object payload)
    {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public void onClick(View v)
    {
        switch (action)
        {
            // Thumbnail tap in the preview strip: jumps the pager to the tapped position and marks
            // it as selected.
            case 0:
            {
                MediaHolder holder = (MediaHolder) payload;
                int pos = holder.getPosition();
                PreviewStripAdapter a = holder.adapter;
                PreviewState s = a.previewState;
                // No preview state means no pager to drive, so the tap is ignored.
                if (s == null)
                    break;
                Preview_Act ac = (Preview_Act) s.activity;
                // detach the activity as page listener while the page is changed programmatically
                ArrayList listeners = ac.binding.pager.onPageChangeListeners;
                if (listeners != null)
                    listeners.remove(ac);
                ((Preview_Act) s.activity).binding.pager.setCurrentItem(pos);
                Preview_Act current = (Preview_Act) s.activity;
                // currentPosition is set before the adapter reads it back, so the selection uses
                // the new position.
                current.currentPosition = pos;
                current.getMediaAdapter().setSelectedPosition(((Preview_Act) s.activity).currentPosition);
                Preview_Act listener = (Preview_Act) s.activity;
                ViewPager_Cstm viewPager = listener.binding.pager;
                // The list may be null if no listener was ever added, so it is created before
                // re-adding the activity.
                if (viewPager.onPageChangeListeners == null)
                    viewPager.onPageChangeListeners = new ArrayList<>();
                viewPager.onPageChangeListeners.add(listener);
                break;
            }
            case 1:
            {
                AlbumGridHolder holder = (AlbumGridHolder) payload;
                int viewType = AlbumGridHolder.viewType;
                // -1 means the holder is no longer bound to a position, and items.get would fail.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    break;
                AlbumAdapter a = holder.adapter;
                Activity ac = a.activity;
                // Opens the album's media screen keyed by the item's path.
                ac.startActivity(new Intent(ac, Media_Act.class).putExtra("album", a.items.get(holder.getAdapterPosition()).path));
                Analytics.getInstance().logEvent("Album_Act_ItemClick_Grid");
                break;
            }
            case 2:
            {
                AlbumListHolder holder = (AlbumListHolder) payload;
                int viewType = AlbumListHolder.viewType;
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    break;
                AlbumAdapter a = holder.adapter;
                Activity ac = a.activity;
                ac.startActivity(new Intent(ac, Media_Act.class).putExtra("album", a.items.get(holder.getAdapterPosition()).path));
                Analytics.getInstance().logEvent("Album_Act_ItemClick_List");
                break;
            }
            case 3:
            {
                MediaViewHolder holder = (MediaViewHolder) payload;
                int viewType = MediaViewHolder.TYPE_MEDIA;
                int pos = holder.getPosition();
                MediaGridAdapter a = holder.adapter;
                // A holder with no position cannot index items, so the tap does nothing.
                if (pos == -1)
                    break;
                // In action mode a tap toggles selection instead of opening the preview; selection
                // is keyed by the hash of the item's path.
                if (a.actionModeActive)
                {
                    boolean selected = a.selectedIds.contains(a.items.get(pos).path.hashCode());
                    a.setSelected(pos, !selected, true);
                    break;
                }
                Media_Act ac = a.activity;
                if (ac == null)
                    break;
                Data_Media item = a.items.get(pos);

                // The preview receives the tapped path plus the current screen's video, favourite
                // and show-all filters.
                ac.startActivity(new Intent(ac, Preview_Act.class)
                    .putExtra("media", item.path)
                    .putExtra("video", ac.isVideo)
                    .putExtra("favourite", ac.isFavourite)
                    .putExtra("showall", ac.showAll));
                BaseSortActivity.logEvent("MediaAct_clickToGoPreviewAct");
                break;
            }
            case 4:
            {
                ClearableEditText t = (ClearableEditText) payload;
                EditText e = t.editText;
                // Clear button: with no edit text attached there is nothing to clear.
                if (e == null)
                    break;
                Editable text = e.getText();
                if (text != null)
                    text.clear();
                // Called even when the text was null, so the clear button's visibility matches the
                // field.
                t.updateVisibility();
                break;
            }
            case 5:
            {
                Updatable t = (Updatable) payload;
                t.update();
                break;
            }
            default:
            {
                // Any action above 5 is treated as a password visibility toggle.
                PasswordToggle t = (PasswordToggle) payload;
                TextView tv = t.textView;
                if (tv == null)
                    break;
                // The caret position is saved because changing the transformation method can reset
                // it.
                int selectionEnd = tv.getSelectionEnd();
                TextView tv2 = t.textView;
                if (tv2 != null && tv2.getTransformationMethod() instanceof PasswordTransformationMethod)
                    t.textView.setTransformationMethod(null);
                else
                    t.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // A negative selection end means there was no selection, so none is restored.
                if (selectionEnd >= 0)
                    t.textView.setSelection(selectionEnd);
                t.updateIcon();
                break;
            }
        }
    }
}
