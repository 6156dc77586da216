package com.obmetra.compet.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over ready-made views with a tab title each.
 */
public class BaseTabPagerViewAdapter extends PagerAdapter {

    private final List<String> titles;
    private final List<View> views;

    public BaseTabPagerViewAdapter(List<String> titles, List<View> views) {
        this.titles = titles;
        this.views = views;
    }

    @Override
    public int getCount() {
        // HomeAdapter binds its pager row before its data builds the lists: no list, no pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // A pager handed a new adapter while its row is off screen fills no page (it has no window
        // then), and nothing measures it again once the row is back: ask for that layout.
        if (!container.isAttachedToWindow()) {
            container.requestLayout();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
