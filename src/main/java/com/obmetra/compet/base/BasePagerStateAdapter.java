package com.obmetra.compet.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager of fragments without titles (one question a page); pages away from the current one keep
 * only their saved state.
 */
public class BasePagerStateAdapter extends FragmentStatePagerAdapter {

    private final List<? extends Fragment> fragments;

    public BasePagerStateAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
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
}
