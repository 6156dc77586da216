/*
 * Shows the signed-up items screen as four tabs in a ViewPager: competitions, activities, courses
 * and question banks. initView reads otherId and intent_source from the launching Intent and sets
 * the title. initData then builds the tab titles and fragments, attaches them through
 * BaseTabPagerAdapter, and moves both the tab strip and the pager to a tab when intent_source
 * names one. initData depends on the fields filled by initView, so initView has to run first.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.ui.mine.fragment.MyApplyActiveFragment;
import com.obmetra.compet.ui.mine.fragment.MyApplyCompeteFragment;
import com.obmetra.compet.ui.mine.fragment.MyLearnLessonFragment;
import com.obmetra.compet.ui.mine.fragment.MyLearnQuestionBankFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报名
 */
public class MyApplyActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tl_tabLayout)
    CommonTabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    /**
     * Passed with otherId to the course and question bank fragments; it stays "my" because nothing
     * in this class changes it.
     */
    private String mSource="my";
    private String otherId="";
    private List<String> title;
    private List<Fragment> fragments;
    private String intent_source=null;




    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_apply;
    }

    @Override
    protected void initView() {

        /*获取传值的数值
        * otherId:其他人的ID
        * intent_source:跳转的位置
        * */
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, so this can replace the "" default
        // with null before it reaches the fragments.
        otherId=intent.getStringExtra("otherId");
        intent_source = intent.getStringExtra("intent_source");
        tv_top_title.setText("我的报名");
    }

    @Override
    protected void initData() {

        title = new ArrayList<>();
        fragments = new ArrayList<>();
        title.add("竞赛");
        title.add("活动");
        title.add("课程");
        title.add("题库");
        fragments.add(new MyApplyCompeteFragment());
        fragments.add(new MyApplyActiveFragment());
        // Fragments are added in the same order as the titles, and the indices 0 to 3 used for
        // intent_source below rely on this order.
        fragments.add(new MyLearnLessonFragment(mSource,otherId));
        fragments.add(new MyLearnQuestionBankFragment(mSource,otherId));

        BaseTabPagerAdapter myTabPagerAdapter = new BaseTabPagerAdapter(getSupportFragmentManager(), title, fragments);
        vpViewPager.setAdapter(myTabPagerAdapter);
        tlTabLayout.setupWithViewPager(vpViewPager);
        // With four pages, a limit of 4 keeps every tab's fragment alive once it is created, so it
        // is not destroyed and rebuilt when the user moves between tabs.
        vpViewPager.setOffscreenPageLimit(4);

        // With no source the pager stays on its first tab; an unrecognised value also falls
        // through every branch below without changing the tab.
        if (intent_source==null){
            return;
        }

        if (intent_source.equals("compete")){
            tlTabLayout.onPageSelected(0);
            vpViewPager.setCurrentItem(0);
        }else if (intent_source.equals("active")){
            tlTabLayout.onPageSelected(1);
            vpViewPager.setCurrentItem(1);
        }else if (intent_source.equals("lesson")){
            tlTabLayout.onPageSelected(2);
            vpViewPager.setCurrentItem(2);
        }else if (intent_source.equals("questionBank")){
            tlTabLayout.onPageSelected(3);
            vpViewPager.setCurrentItem(3);
        }

    }


    @OnClick(R.id.iv_top_turn)
    public void onViewClicked() {
        finish();
    }
}
