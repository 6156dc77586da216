/*
 * Hosts a three-tab pager of lesson, question-bank and book fragments under a custom tab strip,
 * opens on the tab index passed in the launching intent, and closes when the back icon is tapped.
 */
package com.obmetra.compet.ui.community.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.TextAndColorChangeTabLayout;
import com.obmetra.compet.ui.college.fragment.BookFragment;
import com.obmetra.compet.ui.college.fragment.LessonFragment;
import com.obmetra.compet.ui.college.fragment.QuestionBankFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程-题库-图书
 */
public class StudyActivity extends BaseActivity {

    public static final String BUNDLE_STUDY_SUB_TAB = "study_sub_tab";

    @BindView(R.id.tl_tabTitle)
    TextAndColorChangeTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_study;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Titles and fragments are added in matching order, so title i sits beside fragment i when
        // both lists go to the adapter.
        List<String> mTabTitle = new ArrayList<>();
        List<Fragment> mFragment = new ArrayList<>();
        mTabTitle.add("课程");
        mTabTitle.add("题库");
        mTabTitle.add("图书");
        mFragment.add(new LessonFragment());
        mFragment.add(new QuestionBankFragment());
        mFragment.add(new BookFragment());
        BaseTabPagerAdapter mBaseTabPagerAdapter = new BaseTabPagerAdapter(getSupportFragmentManager(), mTabTitle, mFragment);
        vpViewPager.setAdapter(mBaseTabPagerAdapter);
        tlTabTitle.setupWithViewPager(vpViewPager);
        // With three pages, a limit of 3 keeps every page in memory instead of releasing pages two
        // steps away from the current one.
        vpViewPager.setOffscreenPageLimit(3);
        // The tab index comes from the "study_tab" extra and defaults to 0. Only a positive index
        // moves off the first tab, and the tab strip is told of the selection before the pager
        // switches.
        int position = getIntent().getIntExtra("study_tab", 0);
        if (position > 0) {
            tlTabTitle.onPageSelected(position);
            vpViewPager.setCurrentItem(position);
        }
    }

    @OnClick({R.id.iv_top_turn})
    public void onBackClick() {
        finish();
    }

}
