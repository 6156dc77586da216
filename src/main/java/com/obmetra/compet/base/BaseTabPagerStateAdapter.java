package com.obmetra.compet.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager of fragments with a tab title each; pages away from the current one give up their
 * fragment and keep only its saved state, for long or data-heavy tab lists.
 */
public class BaseTabPagerStateAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    private final List<? extends Fragment> fragments;

    public BaseTabPagerStateAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
