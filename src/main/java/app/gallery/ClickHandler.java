/*
 * A single click listener class serves several screens. The action code given at construction
 * picks the branch in onClick and fixes the type that payload must have. Codes 0 to 3 take a
 * holder and act through its adapter: 0 moves the preview pager to a tapped strip thumbnail, 1 and
 * 2 open an album from the grid or the list, and 3 either toggles selection or opens the preview
 * screen. Code 4 clears a text field, 5 toggles a dropdown, and any other code toggles password
 * masking. If payload has the wrong type, the first tap fails with ClassCastException.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.media.BaseSortActivity;

import com.ralvetec.Activity.Media_Act;
import com.ralvetec.Activity.Preview_Act;
import com.ralvetec.CustomViews.ViewPager_Cstm;
import com.ralvetec.DataBase.Data_Media;

import java.util.ArrayList;

import analytics.Analytics;
import material.ClearTextEndIconDelegate;
import material.DropdownMenuEndIconDelegate;
import material.PasswordToggleEndIconDelegate;
import preview.PreviewState;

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
            case 0:
            {
                MediaHolder holder = (MediaHolder) payload;
                // The tapped holder's position becomes both the pager page and the strip's
                // selected position.
                int pos = holder.getPosition();
                PreviewStripAdapter adapter = holder.adapter;
                PreviewState state = adapter.previewState;
                // Without a preview state there is no activity to move, so the tap is ignored.
                if (state == null)
                    break;
                Preview_Act activity = (Preview_Act) state.activity;
                // detach the activity as page listener while the page is changed programmatically
                ArrayList listeners = activity.binding.pager.onPageChangeListeners;
                if (listeners != null)
                    listeners.remove(activity);
                activity.binding.pager.setCurrentItem(pos);
                // currentPosition is set before the adapter reads it back, so the selection uses
                // the new position.
                activity.currentPosition = pos;
                activity.getMediaAdapter().setSelectedPosition(activity.currentPosition);
                ViewPager_Cstm viewPager = activity.binding.pager;
                // The activity is added back as a listener so swipes report page changes again.
                // The list is created here if it is null, because the earlier remove was skipped
                // for a null list.
                if (viewPager.onPageChangeListeners == null)
                    viewPager.onPageChangeListeners = new ArrayList<>();
                viewPager.onPageChangeListeners.add(activity);
                break;
            }
            case 1:
            {
                AlbumGridHolder holder = (AlbumGridHolder) payload;
                // A holder that is being removed or is not laid out has NO_POSITION, and indexing
                // items with it would throw, so such taps are dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    break;
                AlbumAdapter adapter = holder.adapter;
                Activity activity = adapter.activity;
                // Opens the album's media screen keyed by the item's path.
                activity.startActivity(new Intent(activity, Media_Act.class).putExtra("album", adapter.items.get(holder.getAdapterPosition()).path));
                // The grid and list branches differ only in the holder type and the analytics
                // event name.
                Analytics.getInstance().logEvent("Album_Act_ItemClick_Grid");
                break;
            }
            case 2:
            {
                AlbumListHolder holder = (AlbumListHolder) payload;
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    break;
                AlbumAdapter adapter = holder.adapter;
                Activity activity = adapter.activity;
                activity.startActivity(new Intent(activity, Media_Act.class).putExtra("album", adapter.items.get(holder.getAdapterPosition()).path));
                Analytics.getInstance().logEvent("Album_Act_ItemClick_List");
                break;
            }
            case 3:
            {
                MediaViewHolder holder = (MediaViewHolder) payload;
                int pos = holder.getPosition();
                MediaGridAdapter adapter = holder.adapter;
                // A holder with no position cannot index items, so the tap does nothing.
                if (pos == RecyclerView.NO_POSITION)
                    break;
                // In action mode a tap toggles selection instead of opening the item. The item
                // counts as selected when the hashCode of its path is in selectedIds, and
                // setSelected is called with the opposite value.
                if (adapter.actionModeActive)
                {
                    boolean selected = adapter.selectedIds.contains(adapter.items.get(pos).path.hashCode());
                    adapter.setSelected(pos, !selected, true);
                    break;
                }
                Media_Act activity = adapter.activity;
                if (activity == null)
                    break;
                Data_Media item = adapter.items.get(pos);

                // The preview screen receives the tapped path together with the media screen's
                // video, favourite and show-all flags.
                activity.startActivity(new Intent(activity, Preview_Act.class)
                    .putExtra("media", item.path)
                    .putExtra("video", activity.isVideo)
                    .putExtra("favourite", activity.isFavourite)
                    .putExtra("showall", activity.showAll));
                BaseSortActivity.logEvent("MediaAct_clickToGoPreviewAct");
                break;
            }
            case 4:
            {
                ClearTextEndIconDelegate clearText = (ClearTextEndIconDelegate) payload;
                EditText editText = clearText.editText;
                // With no edit text attached the tap does nothing. Otherwise its text is cleared
                // in place and the clear icon's visibility is recomputed for the now empty field.
                if (editText == null)
                    break;
                Editable text = editText.getText();
                if (text != null)
                    text.clear();
                clearText.updateVisibility();
                break;
            }
            case 5:
            {
                DropdownMenuEndIconDelegate dropdown = (DropdownMenuEndIconDelegate) payload;
                dropdown.showHideDropdown();
                break;
            }
            default:
            {
                PasswordToggleEndIconDelegate toggle = (PasswordToggleEndIconDelegate) payload;
                EditText textView = toggle.textView;
                if (textView == null)
                    break;
                // The cursor position is saved first because swapping the transformation method
                // can move it. A value of -1 means there is no selection, so nothing is restored.
                int selectionEnd = textView.getSelectionEnd();
                // Masked text becomes plain and anything else becomes masked, so repeated taps
                // alternate between the two.
                if (textView.getTransformationMethod() instanceof PasswordTransformationMethod)
                    textView.setTransformationMethod(null);
                else
                    textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                if (selectionEnd >= 0)
                    textView.setSelection(selectionEnd);
                // The icon is refreshed after the swap so that it matches the new masking state.
                toggle.updateIcon();
                break;
            }
        }
    }
}
