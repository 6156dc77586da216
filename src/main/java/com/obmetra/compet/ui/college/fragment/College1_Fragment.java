/*
 * Builds a three-tab pager. initView fills parallel title and fragment lists, wraps them in a
 * BaseTabPagerAdapter on the child fragment manager, sets it on the ViewPager and links the tab
 * layout to that pager. It uses the butterknife-bound views, so binding must happen before
 * initView runs.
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

public class College1_Fragment extends BaseFragment {

    BaseTabPagerAdapter baseTabPagerAdapter;
    private List<Fragment> mFragment;
    private List<String> mTitle;
    @BindView(R.id.tb_tabLayout)
    OutSideFrameTabLayout tbTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {

        // Both lists are rebuilt on each initView, so pages never pile up across view recreation.
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        //标签页标题
        mTitle.add("图书");
        mTitle.add("题库");
        mTitle.add("课程");

        // Keep this order matched to mTitle, since the adapter gets the two lists side by side.
        mFragment.add(new BookFragment());
        mFragment.add(new QuestionBankFragment());
        mFragment.add(new LessonFragment());

        baseTabPagerAdapter = new BaseTabPagerAdapter(getChildFragmentManager(), mTitle, mFragment);
        //给viewpager设置适配器
        vpViewPager.setAdapter(baseTabPagerAdapter);
        // With three tabs, a limit of 2 keeps every page alive, even both neighbours of the middle
        // tab.
        vpViewPager.setOffscreenPageLimit(2);
        tbTabLayout.setupWithViewPager(vpViewPager);

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_college;
    }
}
