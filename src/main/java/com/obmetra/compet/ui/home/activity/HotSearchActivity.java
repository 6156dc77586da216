package com.obmetra.compet.ui.home.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.ui.home.fragment.ChildHotSearchBookFragment;
import com.obmetra.compet.ui.home.fragment.ChildHotSearchFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 热门榜单：竞赛、活动、文章、图书。intent_position 选中打开的页，intent_scroll_position（名次）让这一页滚到该行。
 */
public class HotSearchActivity extends BaseActivity {

    private CommonTabLayout tlTabLayout;
    private ViewPager vpViewPager;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_apply;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("热门榜单");
        tlTabLayout = findViewById(R.id.tl_tabLayout);
        vpViewPager = findViewById(R.id.vp_viewPager);
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        int position = getIntent().getIntExtra("intent_position", 0);
        int scrollPosition = getIntent().getIntExtra("intent_scroll_position", 0);
        List<String> title = Arrays.asList("竞赛", "活动", "文章", "图书");
        List<String> types = Arrays.asList("contest", "active", "article");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            fragments.add(new ChildHotSearchFragment(types.get(i), i == position ? scrollPosition : 0));
        }
        fragments.add(new ChildHotSearchBookFragment("goods", position == types.size() ? scrollPosition : 0));
        vpViewPager.setAdapter(new BaseTabPagerAdapter(getSupportFragmentManager(), title, fragments));
        tlTabLayout.setupWithViewPager(vpViewPager);
        vpViewPager.setOffscreenPageLimit(fragments.size());
        if (position > 0 && position < fragments.size()) {
            tlTabLayout.onPageSelected(position);
            vpViewPager.setCurrentItem(position);
        }
    }
}
