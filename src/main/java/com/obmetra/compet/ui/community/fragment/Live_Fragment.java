/*
 * Shows three live lists in swipeable tabs. A ViewPager with a tab strip pages between three child
 * fragments, and each title sits at the same index in mTitle as its fragment in mFragment. Both
 * lists are built once in initView and passed to BaseTabPagerAdapter with the child fragment
 * manager.
 */
package com.obmetra.compet.ui.community.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.BorderTabLayoutTwo;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.fragment.AllLiveFragment;
import com.obmetra.compet.ui.home.fragment.DoingLiveFragment;
import com.obmetra.compet.ui.home.fragment.EndLiveFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Live_Fragment extends BaseFragment{

    @BindView(R.id.tl_tabTitle)
    BorderTabLayoutTwo tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    BaseTabPagerAdapter baseTabPagerAdapter;
    /**
     * Must stay index-aligned with mFragment, because the adapter receives both lists together.
     */
    private List<String> mTitle;//标题集合
    private List<Fragment> mFragment;//fragment集合

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initView(View view) {
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("直播预告");
        mTitle.add("直播回放");

        mFragment.add(new AllLiveFragment());
        mFragment.add(new DoingLiveFragment());
        mFragment.add(new EndLiveFragment());
        // The child fragment manager is used so that the pages belong to this fragment.
        baseTabPagerAdapter = new BaseTabPagerAdapter(getChildFragmentManager(), mTitle, mFragment);
        vpViewPager.setAdapter(baseTabPagerAdapter);
        tlTabTitle.setupWithViewPager(vpViewPager);
        // With three pages, a limit of 3 keeps every page alive on tab switches, so none is
        // rebuilt.
        vpViewPager.setOffscreenPageLimit(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event){
        String message = event.getMessage();
        if(message.equals("社区直播列表置顶")){

        }else if(message.equals("刷新社区直播列表")){

        }
    }

    @Override
    protected void initData() {

    }
}
