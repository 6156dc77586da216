/*
 * Hosts the learning screen, where two tabs, courses and question bank, each page a fragment
 * inside a ViewPager. A tab strip follows the pager, and the back icon finishes the activity.
 */
package com.obmetra.compet.ui.mine.activity;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.ui.mine.fragment.MyLearnLessonFragment;
import com.obmetra.compet.ui.mine.fragment.MyLearnQuestionBankFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName MyLearnActivity
 * @Description 我的学习
 **/
public class MyLearnActivity extends BaseActivity{
    /**
     * Titles and fragments are parallel lists, and index i of mTabTitle labels index i of
     * mFragment.
     */
    private List<String> mTabTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @BindView(R.id.iv_turn)
    ImageView ivTurn;
    @BindView(R.id.tl_orderTabLayout)
    CommonTabLayout tlTabTitle;
    @BindView(R.id.vp_orderViewPager)
    ViewPager vpViewPager;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_learn;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The order of the adds sets the pairing: "课程" at index 0 goes with MyLearnLessonFragment,
        // "题库" at index 1 with MyLearnQuestionBankFragment.
        mTabTitle.add("课程");
        mTabTitle.add("题库");
        mFragment.add(new MyLearnLessonFragment());
        mFragment.add(new MyLearnQuestionBankFragment());

        BaseTabPagerAdapter adapter = new BaseTabPagerAdapter(getSupportFragmentManager(), mTabTitle, mFragment);
        vpViewPager.setAdapter(adapter);
        // Runs after setAdapter, so the pager already has its adapter when the tab layout is
        // linked to it.
        tlTabTitle.setupWithViewPager(vpViewPager);
    }

    /**
     * The click is wired by the generated binding class through a debouncing listener.
     */
    @OnClick(R.id.iv_turn)
    public void onViewClicked() {
        finish();
    }
}
