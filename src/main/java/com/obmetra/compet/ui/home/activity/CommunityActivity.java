/*
 * Two-tab screen with questions and articles, each a fragment in a ViewPager linked to a custom
 * tab layout. The launching Intent's intent_source integer picks the starting tab, and it is 0
 * when absent.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.OutSideFrameTabLayout;
import com.obmetra.compet.ui.home.fragment.ArticleFragment;
import com.obmetra.compet.ui.home.fragment.QuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class CommunityActivity extends BaseActivity {
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tb_tabLayout)
    OutSideFrameTabLayout tbTabLayout;
    private List<Fragment> mFragment;
    private List<String> mTitle;
    BaseTabPagerAdapter baseTabPagerAdapter;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Index into the tab lists: 0 selects QuestionFragment and 1 selects ArticleFragment,
        // because titles and fragments are added in matching order.
        int source = intent.getIntExtra("intent_source", 0);
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();

        mTitle.add("问答");
        mTitle.add("文章");


        mFragment.add(new QuestionFragment());
        mFragment.add(new ArticleFragment());

        baseTabPagerAdapter = new BaseTabPagerAdapter(getSupportFragmentManager(), mTitle, mFragment);
        vpViewPager.setAdapter(baseTabPagerAdapter);
        tbTabLayout.setupWithViewPager(vpViewPager);
        // The tab layout and the pager are both moved to the starting index, so the highlighted
        // tab matches the page shown.
        tbTabLayout.onPageSelected(source);
        vpViewPager.setCurrentItem(source);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.fragment_community_layout;
    }


    /**
     * The only click binding on this screen; a tap closes it.
     */
    @OnClick(2131297596)
    public void onViewClicked() {
        finish();
    }
}
