/*
 * Shows a user's sign-ups as swipeable tabs: competitions, activities and courses, plus a question
 * bank tab when the shown user is the logged-in one. initData reads the user id and contest flag
 * back from the arguments, builds the title list and the page list in step, and hands both to a
 * state pager adapter, which the tab layout is then tied to. The bound tab layout and pager must
 * already be set when initData runs.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerStateAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.BorderTabLayout;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplyFragment extends BaseFragment {

    @BindView(R.id.tl_tabTitle)
    BorderTabLayout tlTabTitle;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    private List<String> mTabTitle;
    private List<Fragment> mFragment;
    private BaseTabPagerStateAdapter baseTabPagerAdapter;
    /**
     * Passed unchanged to the course page and the question bank page; nothing here reassigns it.
     */
    private String source = "other";
    private String user_id;
    private String user_name;
    private int is_show_contest;

    public ApplyFragment(){
    }

    /**
     * These values are used when initData builds the child pages. The user and is_show_contest are
     * also kept in the arguments, which the system hands back when it makes the page again.
     */
    public ApplyFragment(String user_name, String user_id, int is_show_contest){
        this.user_name = user_name;
        this.user_id = user_id;
        this.is_show_contest = is_show_contest;
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        args.putInt("is_show_contest", is_show_contest);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
        // Arguments take precedence over the constructor fields, so a page rebuilt by the system
        // through the empty constructor still gets the user id and the flag; user_name is not in
        // the arguments and is not restored.
        if (getArguments() != null) {
            user_id = getArguments().getString("user_id");
            is_show_contest = getArguments().getInt("is_show_contest");
        }
        // Titles and pages are paired by index, so any tab added later must go into both lists at
        // the same position.
        mTabTitle = new ArrayList<>();
        mFragment = new ArrayList<>();

        mTabTitle.add("竞赛");
        mTabTitle.add("活动");
        mTabTitle.add("课程");

        mFragment.add(new OtherApplyCompeteFragment(user_id, is_show_contest));
        mFragment.add(new OtherApplyActiveFragment(user_id));
        mFragment.add(new MyLearnLessonFragment(source, user_id));
        // the question bank tab is only shown on the user's own page
        if(user_id != null && user_id.equals(LoginUtil.getUserId())){
            mTabTitle.add("题库");
            mFragment.add(new MyLearnQuestionBankFragment(source, user_id));
        }

        // With a limit of 3, even the four-page case keeps every page alive: from page 0, pages 1
        // to 3 are all within three steps.
        vpPager.setOffscreenPageLimit(3);

        //tablayout+ViewPage调用
        baseTabPagerAdapter = new BaseTabPagerStateAdapter(getChildFragmentManager(), mTabTitle, mFragment);
        vpPager.setAdapter(baseTabPagerAdapter);
        tlTabTitle.setupWithViewPager(vpPager);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_apply;
    }
}
