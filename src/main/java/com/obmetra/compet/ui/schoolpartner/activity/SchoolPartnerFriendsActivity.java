package com.obmetra.compet.ui.schoolpartner.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.ui.schoolpartner.fragment.SchoolPartnerFriendsListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 校园搭子通讯录：好友、关注、粉丝三页。
 */
public class SchoolPartnerFriendsActivity extends BaseActivity {

    private CommonTabLayout tlTabLayout;
    private ViewPager vpViewPager;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_apply;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("通讯录");
        tlTabLayout = findViewById(R.id.tl_tabLayout);
        vpViewPager = findViewById(R.id.vp_viewPager);
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        List<String> title = Arrays.asList("好友", "关注", "粉丝");
        List<Fragment> fragments = new ArrayList<>();
        for (int tabType = 0; tabType < title.size(); tabType++) {
            fragments.add(SchoolPartnerFriendsListFragment.newInstance(tabType));
        }
        vpViewPager.setAdapter(new BaseTabPagerAdapter(getSupportFragmentManager(), title, fragments));
        tlTabLayout.setupWithViewPager(vpViewPager);
        vpViewPager.setOffscreenPageLimit(fragments.size());
    }
}
