/*
 * Shows two tab pages, each a fragment, under a tab strip linked to a ViewPager, with a top
 * iv_top_turn icon that closes the screen. initData builds the tab titles and fragments as two
 * parallel lists, wraps them in a BaseTabPagerAdapter and links the tab layout to the pager.
 * toSelectFragment lets other code switch the visible page and the tab strip together.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.TextChangeTabLayout;
import com.obmetra.compet.ui.home.fragment.OrganizerCareFragment;
import com.obmetra.compet.ui.home.fragment.OrganizerRecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class RecommendOrganizerActivity extends BaseActivity {
    @BindView(R.id.tl_tabTitle)
    TextChangeTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    /**
     * Titles and fragments are matched by index, so both lists must be filled in the same order
     * and to the same length.
     */
    private List<String> mTabTitle;
    private List<Fragment> mFragment;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_recommend_organizer;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Two lists are built here, one title and one fragment per tab.
        mTabTitle = new ArrayList<>();
        mFragment = new ArrayList<>();

        mTabTitle.add("推荐");
        mTabTitle.add("关注");

        // Page 0 is OrganizerRecommendFragment and page 1 is OrganizerCareFragment, in the same
        // order as the two titles.
        mFragment.add(new OrganizerRecommendFragment());
        mFragment.add(new OrganizerCareFragment());

        // The adapter uses the activity's own fragment manager, so the pages belong to this
        // activity.
        BaseTabPagerAdapter baseTabPagerAdapter = new BaseTabPagerAdapter(getSupportFragmentManager(), mTabTitle, mFragment);
        vpViewPager.setAdapter(baseTabPagerAdapter);
        // The pager already has its adapter when the tab layout is linked, so the tab layout can
        // see both pages.
        tlTabTitle.setupWithViewPager(vpViewPager);
    }

    @OnClick({R.id.iv_top_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                // iv_top_turn is the only bound click target, so this case closes the screen.
                finish();
                break;
        }
    }

    /**
     * 切换到指定fragment
     * */
    public void toSelectFragment(int item){
        // Updates the tab strip directly and then moves the pager; item is a page index, 0 or 1
        // with the two pages built in initData.
        tlTabTitle.onPageSelected(item);
        vpViewPager.setCurrentItem(item);
    }
}
