/*
 * Feeds a ViewPager from a fixed list of PageFragmentUtil pages, which are returned directly as
 * Fragments; the page count is the list size, so the list must be non-null.
 */
package com.obmetra.compet.ui.enter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obmetra.compet.ui.enter.view.PageFragmentUtil;

import java.util.List;

public class LeadAdapter extends FragmentPagerAdapter {
    private List<PageFragmentUtil> fragmentUtils;
    public LeadAdapter(FragmentManager fm, List<PageFragmentUtil> fragments) {
        super(fm);
        this.fragmentUtils = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentUtils.get(position);
    }

    @Override
    public int getCount() {
        return fragmentUtils.size();
    }
}
