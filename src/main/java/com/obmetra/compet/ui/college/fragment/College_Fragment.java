/*
 * Builds a three-tab pager screen. Parallel lists of tab titles and child fragments feed a
 * BaseTabPagerAdapter, and the ViewPager shows those pages under a custom tab layout.
 */
package com.obmetra.compet.ui.college.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.OutSideFrameTabLayout;

import java.util.ArrayList;
import java.util.List;

public class College_Fragment extends BaseFragment {

    @BindView(R.id.tb_tabLayout)
    OutSideFrameTabLayout tbTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    private List<String> mTitle;
    private List<Fragment> mFragment;
    BaseTabPagerAdapter baseTabPagerAdapter;

    @Override
    protected void initView(View view) {
        // Titles and fragments are matched by index, so an entry added to one list needs its
        // partner at the same position in the other.
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        mTitle.add("图书");
        mTitle.add("题库");
        mTitle.add("课程");
        mFragment.add(new BookFragment());
        mFragment.add(new QuestionBankFragment());
        mFragment.add(new LessonFragment());
        baseTabPagerAdapter=new BaseTabPagerAdapter(getChildFragmentManager(),mTitle,mFragment);
        vpViewPager.setAdapter(baseTabPagerAdapter);

        // Both the tab layout and the pager start on index 1, the second tab, rather than the
        // first.
        tbTabLayout.onPageSelected(1);
        vpViewPager.setCurrentItem(1);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not recreate the fragments.
        vpViewPager.setOffscreenPageLimit(2);
        tbTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_college;
    }
}
