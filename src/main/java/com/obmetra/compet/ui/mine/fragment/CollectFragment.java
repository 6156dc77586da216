/*
 * Shows a tab strip over a ViewPager whose pages are child fragments, each given the same source
 * tag and user id. One extra tab and page appear only when that id matches the logged-in user.
 * initData builds the titles and pages together and hands them to the shared adapter, and the tab
 * layout then follows the pager.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerStateAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.BorderTabLayout;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment {

    @BindView(R.id.tl_tabTitle)
    BorderTabLayout tlTabTitle;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    private List<String> mTabTitle;
    private BaseTabPagerStateAdapter baseTabPagerAdapter;
    /**
     * A fixed value passed unchanged to every child page.
     */
    private String source = "other";
    private List<Fragment> mFragment;
    private String user_id;
    private String user_name;

    public CollectFragment() {
    }

    /**
     * The user is also kept in the arguments, which the system hands back when it makes the page
     * again.
     */
    public CollectFragment(String user_name, String user_id) {
        this.user_name = user_name;
        this.user_id = user_id;
        // Only user_id goes into the arguments. user_name lives in the field alone, so it is not
        // restored when the fragment is recreated through the empty constructor.
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // Arguments override the field, so a recreated fragment gets back the id it was built
        // with.
        if (getArguments() != null) {
            user_id = getArguments().getString("user_id");
        }
        mTabTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        mTabTitle.add("竞赛");
        mTabTitle.add("活动");
        mTabTitle.add("文章");
        mTabTitle.add("问答");
        // Titles and pages pair up by index, so this check and the one below must always agree.
        // For one's own id there are six tabs, with the extra one in fifth place; for anyone else
        // there are five.
        if (user_id.equals(LoginUtil.getUserId())){
            mTabTitle.add("题库");//只有自己可见
        }
        mTabTitle.add("图书");
        mFragment.add(new MyCareCompeteFragment(source, user_id));
        mFragment.add(new MyCareActiveFragment(source, user_id));
        mFragment.add(new MyCollectArticleFragment(source, user_id));
        mFragment.add(new MyCollectQuestionFragment(source, user_id));
        if (user_id.equals(LoginUtil.getUserId())){
            mFragment.add(new MyCollectQuestionBankFragment(source, user_id));
        }
        mFragment.add(new MyCareBookFragment(source, user_id));
        baseTabPagerAdapter = new BaseTabPagerStateAdapter(getChildFragmentManager(), mTabTitle, mFragment);
        vpPager.setAdapter(baseTabPagerAdapter);
        tlTabTitle.setupWithViewPager(vpPager);
        // Pages up to three steps away from the current one are kept alive; with six tabs, moving
        // from the first to the last drops the first ones.
        vpPager.setOffscreenPageLimit(3);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_apply;
    }
}
