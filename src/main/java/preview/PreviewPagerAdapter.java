/*
 * Feeds the preview ViewPager from the shared items list. getItem builds a fresh fragment for a
 * position and carries the media in its arguments. getItemPosition makes the pager drop and
 * rebuild every page whenever notifyDataSetChanged is called.
 */
package preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralvetec.DataBase.Data_Media;

import java.util.ArrayList;

/** One preview page per item: a VideoPreviewFragment for videos (type 2), else a PhotoFragment. */
public final class PreviewPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Data_Media> items;

    public PreviewPagerAdapter(FragmentManager fm, ArrayList<Data_Media> items) {
        // With this behaviour every created page is resumed, and visibility is signalled through
        // setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        Data_Media media = items.get(position);
        Fragment page = media.mediaType == 2 ? new VideoPreviewFragment() : new PhotoFragment();
        Bundle args = new Bundle();
        // The media travels through putSerializable, so Data_Media must be Serializable.
        args.putSerializable("media", media);
        args.putBoolean("initialize_fragment", true);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        // The count follows the list live, so after an item is removed the pager must be told with
        // notifyDataSetChanged.
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after the list changes (a deleted item).
        return POSITION_NONE;
    }
}
