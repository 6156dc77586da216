package com.obmetra.compet.ui.mine.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.ui.mine.fragment.MyLikeMomentFragment;
import com.obmetra.compet.ui.mine.fragment.MyLikeVideoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的点赞：动态与视频两页。
 */
public class MyLikeActivity extends BaseActivity {

    private CommonTabLayout tlTabLayout;
    private ViewPager vpViewPager;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_apply;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("我的点赞");
        tlTabLayout = findViewById(R.id.tl_tabLayout);
        vpViewPager = findViewById(R.id.vp_viewPager);
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        List<String> title = Arrays.asList("动态", "视频");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyLikeMomentFragment());
        fragments.add(new MyLikeVideoFragment());
        vpViewPager.setAdapter(new BaseTabPagerAdapter(getSupportFragmentManager(), title, fragments));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }
}
