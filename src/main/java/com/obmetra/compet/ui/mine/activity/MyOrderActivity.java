package com.obmetra.compet.ui.mine.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.ui.mine.fragment.OrderBookFragment;
import com.obmetra.compet.ui.mine.fragment.OrderLessonFragment;
import com.obmetra.compet.ui.mine.fragment.OrderQuestionFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单：课程、图书、题库订单，intent_source 选中打开的页。
 */
public class MyOrderActivity extends BaseActivity {

    /** intent_source values in tab order. */
    private static final List<String> SOURCES = Arrays.asList("lessonOrder", "bookOrder", "questionOrder");

    private CommonTabLayout tlTabLayout;
    private ViewPager vpViewPager;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_apply;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("我的订单");
        tlTabLayout = findViewById(R.id.tl_tabLayout);
        vpViewPager = findViewById(R.id.vp_viewPager);
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        List<String> title = Arrays.asList("课程", "图书", "题库");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderLessonFragment());
        fragments.add(new OrderBookFragment());
        fragments.add(new OrderQuestionFragment());
        vpViewPager.setAdapter(new BaseTabPagerAdapter(getSupportFragmentManager(), title, fragments));
        tlTabLayout.setupWithViewPager(vpViewPager);
        vpViewPager.setOffscreenPageLimit(fragments.size());
        // An absent or unknown intent_source stays on the first page.
        int index = SOURCES.indexOf(getIntent().getStringExtra("intent_source"));
        if (index > 0) {
            tlTabLayout.onPageSelected(index);
            vpViewPager.setCurrentItem(index);
        }
    }
}
