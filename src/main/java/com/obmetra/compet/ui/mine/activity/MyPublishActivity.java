package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.ui.mine.fragment.MyPublishActiveFragment;
import com.obmetra.compet.ui.mine.fragment.MyPublishArticleFragment;
import com.obmetra.compet.ui.mine.fragment.MyPublishCompeteFragment;
import com.obmetra.compet.ui.mine.fragment.MyPublishQuestionFragment;
import com.obmetra.compet.ui.mine.fragment.MyPublishTopicFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的发布：动态、竞赛、活动、视频、文章、问答，intent_source 选中打开的页。
 */
public class MyPublishActivity extends BaseActivity {

    /** intent_source values in tab order. */
    private static final List<String> SOURCES = Arrays.asList("topic", "compete", "active", "video", "article", "question");

    private CommonTabLayout tlTabLayout;
    private ViewPager vpViewPager;
    private String mSource = "my";
    private String otherId;
    private String intent_source;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_apply;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        otherId = intent.getStringExtra("otherId");
        intent_source = intent.getStringExtra("intent_source");
        ((TextView) findViewById(R.id.tv_top_title)).setText("我的发布");
        tlTabLayout = findViewById(R.id.tl_tabLayout);
        vpViewPager = findViewById(R.id.vp_viewPager);
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        List<String> title = Arrays.asList("动态", "竞赛", "活动", "视频", "文章", "问答");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyPublishTopicFragment(mSource, otherId));
        fragments.add(new MyPublishCompeteFragment(mSource, otherId));
        fragments.add(new MyPublishActiveFragment(mSource, otherId));
        fragments.add(new MyPublishVideoFragment(mSource, otherId));
        fragments.add(new MyPublishArticleFragment(mSource, otherId));
        fragments.add(new MyPublishQuestionFragment(mSource, otherId));
        vpViewPager.setAdapter(new BaseTabPagerAdapter(getSupportFragmentManager(), title, fragments));
        tlTabLayout.setupWithViewPager(vpViewPager);
        vpViewPager.setOffscreenPageLimit(fragments.size());
        // An absent or unknown intent_source stays on the first page.
        int index = SOURCES.indexOf(intent_source);
        if (index > 0) {
            tlTabLayout.onPageSelected(index);
            vpViewPager.setCurrentItem(index);
        }
    }
}
