/*
 * Shows the followed-people screen as a tab strip over a ViewPager that holds a single tab.
 * initView reads otherId and intent_source from the launching Intent into fields and sets the
 * title. initData builds one title, one MyCarePeopleFragment and the BaseTabPagerAdapter that
 * joins them.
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
import com.obmetra.compet.ui.mine.fragment.MyCarePeopleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 *
 */
public class MyCareActivity extends BaseActivity {
      @BindView(R.id.tv_top_title)
      TextView tv_top_title;
      @BindView(R.id.vp_viewPager)
      ViewPager vpViewPager;
      @BindView(R.id.tl_tabLayout)
      CommonTabLayout tlTabLayout;

      /**
       * Rebuilt on every initData call; index i of title labels fragment i.
       */
      private List<String> title;
      private List<Fragment>fragments;
      //other ID
      private String otherId="";
      //要跳转的窗口
      private String source=null;
      private String mSource="my";

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_care;
    }

    @Override
    protected void initView() {
        /*获取传值的数值
         * otherId:其他人的ID
         * source:跳转的位置
         * */
        Intent intent = getIntent();
        otherId=intent.getStringExtra("otherId");
        // The extra key is "intent_source" although the field is called source; getStringExtra
        // gives null when the key is missing.
        source=intent.getStringExtra("intent_source");
        tv_top_title.setText("我的关注");

    }

    @Override
    protected void initData() {

        title = new ArrayList<>();
        fragments  = new ArrayList<>();
        title.add("达人");
        // The single title and the single fragment share index 0, so the tab strip shows one tab.
        fragments.add(new MyCarePeopleFragment());
        BaseTabPagerAdapter myPosterPagerAdapter = new BaseTabPagerAdapter(getSupportFragmentManager(), title, fragments);
        vpViewPager.setAdapter(myPosterPagerAdapter);
        tlTabLayout.setupWithViewPager(vpViewPager);

    }

    @OnClick(R.id.iv_top_turn)
    public void onViewClicked() {
        finish();
    }
}
