package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.ui.mine.fragment.MyCareActiveFragment;
import com.obmetra.compet.ui.mine.fragment.MyCareBookFragment;
import com.obmetra.compet.ui.mine.fragment.MyCareCompeteFragment;
import com.obmetra.compet.ui.mine.fragment.MyCollectArticleFragment;
import com.obmetra.compet.ui.mine.fragment.MyCollectQuestionBankFragment;
import com.obmetra.compet.ui.mine.fragment.MyCollectQuestionFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏：竞赛、活动、文章、问答、题库、图书，intent_source 选中打开的页。
 */
public class MyCollectionActivity extends BaseActivity {

    /** intent_source values in tab order. */
    private static final List<String> SOURCES = Arrays.asList("compete", "active", "article", "question", "questionBank", "book");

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
        ((TextView) findViewById(R.id.tv_top_title)).setText("我的收藏");
        tlTabLayout = findViewById(R.id.tl_tabLayout);
        vpViewPager = findViewById(R.id.vp_viewPager);
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        List<String> title = Arrays.asList("竞赛", "活动", "文章", "问答", "题库", "图书");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyCareCompeteFragment(mSource, otherId));
        fragments.add(new MyCareActiveFragment(mSource, otherId));
        fragments.add(new MyCollectArticleFragment(mSource, otherId));
        fragments.add(new MyCollectQuestionFragment(mSource, otherId));
        fragments.add(new MyCollectQuestionBankFragment(mSource, otherId));
        fragments.add(new MyCareBookFragment(mSource, otherId));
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
