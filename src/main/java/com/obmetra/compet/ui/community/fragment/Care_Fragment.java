/*
 * Builds a tab pager with seven fixed titles and one ChildFindFragment per title. Each page is
 * made with the no-argument constructor, so its type stays 0 and every page asks the presenter for
 * the same list. The tab layout and the pager are bound through ButterKnife before initView uses
 * them.
 */
package com.obmetra.compet.ui.community.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerStateAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.TextChangeTabLayout;

import java.util.ArrayList;
import java.util.List;

public class Care_Fragment extends BaseFragment {

    @BindView(R.id.tl_tabTitle)
    TextChangeTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    BaseTabPagerStateAdapter baseTabPagerAdapter;

    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected void initView(View view) {
        mTitle.add("推荐");
        mTitle.add("外语");
        mTitle.add("校园");
        mTitle.add("学习");
        mTitle.add("摄影");
        mTitle.add("心情");
        mTitle.add("旅行");
        // One fragment per title, so the titles and fragments at the same index make up one tab.
        for (int i = 0; i < mTitle.size(); i++) {
            ChildFindFragment childFragment_student = new ChildFindFragment();
            mFragment.add(childFragment_student);
        }
        // The child fragment manager keeps the pages nested under this fragment.
        baseTabPagerAdapter = new BaseTabPagerStateAdapter(getChildFragmentManager(), mTitle, mFragment);
        vpViewPager.setAdapter(baseTabPagerAdapter);
        // Called after the pager has its adapter, so the tabs can be built from the adapter's
        // titles.
        tlTabTitle.setupWithViewPager(vpViewPager);


    }

    @Override
    protected void initData() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_find;
    }




}
