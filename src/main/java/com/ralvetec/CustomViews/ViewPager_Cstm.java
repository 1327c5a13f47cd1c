package com.ralvetec.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The preview pager. Its page listeners sit in the open list onPageChangeListeners, which callers
 * edit directly; the pager hands every page event on to the listeners in that list.
 */
public class ViewPager_Cstm extends ViewPager {
    public ArrayList<OnPageChangeListener> onPageChangeListeners;

    public ViewPager_Cstm(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(new Dispatcher());
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (onPageChangeListeners == null) onPageChangeListeners = new ArrayList<>();
        onPageChangeListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (onPageChangeListeners != null) onPageChangeListeners.remove(listener);
    }

    private ArrayList<OnPageChangeListener> listeners() {
        return onPageChangeListeners == null ? new ArrayList<>() : new ArrayList<>(onPageChangeListeners);
    }

    /** Hands each page event on to the listeners in the list. */
    private final class Dispatcher implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            for (OnPageChangeListener l : listeners()) l.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            for (OnPageChangeListener l : listeners()) l.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            for (OnPageChangeListener l : listeners()) l.onPageScrollStateChanged(state);
        }
    }
}
