/*
 * Shows three tabs over a ViewPager of child fragments, all built in initView. initData is empty.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.BorderTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 我参加的活动
 */
public class MyApplyActiveFragment extends BaseFragment {

    @BindView(R.id.tl_tabTitle)
    BorderTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

 BaseTabPagerAdapter baseTabPagerAdapter;
 private List<String> mTitle;
 private List<Fragment> mFragment;
    @Override
    protected void initView(View view) {
        // Titles and pages pair by index, so adding or moving a tab means changing both lists in
        // the same order.
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("已报名");
        mTitle.add("待提交");
        mFragment.add(new AllApplyActiveFragment());
        mFragment.add(new SubmitApplyActiveFragment());
        mFragment.add(new UnSubmitApplyActiveFragment());
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        baseTabPagerAdapter = new BaseTabPagerAdapter(getChildFragmentManager(), mTitle, mFragment);
        vpViewPager.setAdapter(baseTabPagerAdapter);
        tlTabTitle.setupWithViewPager(vpViewPager);
        // A limit of 3 is more than the two neighbours any of the three pages can have, so once
        // created every page stays alive.
        vpViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_apply_compete;
    }
}
