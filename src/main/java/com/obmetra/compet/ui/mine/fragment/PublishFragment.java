/*
 * Builds a tabbed pager of one user's published content. Each tab is a child fragment that gets
 * the same user_id and the source value "other". role_id sets the order of the first four tabs:
 * for role "2" the order is contests, activities, moments, videos; for any other role moments come
 * first. Articles and Q&A are always the last two tabs, giving six in all. The title and fragment
 * lists are filled in step, so each title matches its page.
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
import com.obmetra.compet.ui.mine.activity.MyPublishVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class PublishFragment extends BaseFragment {

    @BindView(R.id.tl_tabTitle)
    BorderTabLayout tlTabTitle;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    private BaseTabPagerStateAdapter baseTabPagerAdapter;
    private List<String> mTabTitle;
    private List<Fragment> mFragment;
    private String user_id; //用户ID
    /**
     * Passed unchanged to every tab fragment.
     */
    private String source = "other";
    private String user_name; //用户姓名
    /**
     * role_id must be non-null before initData runs, because equals is called on it. The empty
     * constructor leaves it null until initData reads it back from the arguments.
     */
    private String role_id;

    public PublishFragment() {
    }

    public PublishFragment(String user_name, String user_id, String role_id) {
        this.user_name = user_name;
        this.user_id = user_id;
        this.role_id = role_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        args.putString("role_id", role_id);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // The arguments replace the constructor values, so a page rebuilt through the empty
        // constructor still shows the same user.
        if (getArguments() != null) {
            user_id = getArguments().getString("user_id");
            role_id = getArguments().getString("role_id");
        }
        mTabTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        // For example, role_id "2" puts the contests tab first and moments third; any other value,
        // such as "1", puts moments first and contests second.
        if (role_id.equals("2")) {
            mTabTitle.add("竞赛");
            mTabTitle.add("活动");
            mTabTitle.add("动态");
            mTabTitle.add("视频");
            mFragment.add(new MyPublishCompeteFragment(source, user_id));
            mFragment.add(new MyPublishActiveFragment(source, user_id));
            mFragment.add(new MyPublishTopicFragment(source, user_id));
            mFragment.add(new MyPublishVideoFragment(source, user_id));
        } else {
            mTabTitle.add("动态");
            mTabTitle.add("竞赛");
            mTabTitle.add("活动");
            mTabTitle.add("视频");
            mFragment.add(new MyPublishTopicFragment(source, user_id));
            mFragment.add(new MyPublishCompeteFragment(source, user_id));
            mFragment.add(new MyPublishActiveFragment(source, user_id));
            mFragment.add(new MyPublishVideoFragment(source, user_id));
        }

        // These two tabs are appended after either branch, so their positions are always the fifth
        // and sixth.
        mTabTitle.add("文章");
        mTabTitle.add("问答");
        mFragment.add(new MyPublishArticleFragment(source, user_id));
        mFragment.add(new MyPublishQuestionFragment(source, user_id));

        // The child fragment manager keeps the tab fragments nested under this fragment, and the
        // adapter reads titles and pages from the two lists by the same index.
        baseTabPagerAdapter = new BaseTabPagerStateAdapter(getChildFragmentManager(), mTabTitle, mFragment);
        vpPager.setAdapter(baseTabPagerAdapter);
        tlTabTitle.setupWithViewPager(vpPager);
        // With six tabs, an offscreen limit of 6 keeps all the other pages alive on either side,
        // so switching tabs does not rebuild them or reload their lists.
        vpPager.setOffscreenPageLimit(6);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_apply;
    }
}
