/*
 * Shows a competition list and an activity list as two swipeable pages under a tab strip, and
 * turns clicks that the host activity reports into EventBus RefreshEvents for whichever page is
 * showing. initData builds matching title and fragment lists and hands them to
 * BaseTabPagerAdapter. It links the tab strip to the pager and registers this fragment as the
 * pager's page listener and as the MainActivity click callback, so it assumes the host activity is
 * a MainActivity. onPageSelected keeps mPosition current, and the single-click and double-click
 * handlers read it to choose which event string to post.
 */
package com.obmetra.compet.ui.community.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.kerchin.widget.huati.TopicListBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.TextAndColorChangeTabLayout;
import com.obmetra.compet.ui.community.entity.BackgroundBean;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.FindBean;
import com.obmetra.compet.ui.community.entity.LessonExcelBean;
import com.obmetra.compet.ui.community.entity.LiveChildBean;
import com.obmetra.compet.ui.community.entity.ReportBean;
import com.obmetra.compet.ui.community.entity.ShortCommentBean;
import com.obmetra.compet.ui.community.entity.ShortVideoCommentBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassListBean;
import com.obmetra.compet.ui.community.entity.TopicDetailBean;
import com.obmetra.compet.ui.community.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.fragment.ActiveFragment;
import com.obmetra.compet.ui.home.fragment.CompetitionFragment;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompeteAndActive_Fragment extends BaseFragment implements IContract.IView, ViewPager.OnPageChangeListener, MainActivity.OnCompeteClickItem {

    /**
     * Filled in by the binding class from the fragment layout, so it is null until binding runs
     * and after unbind.
     */
    @BindView(R.id.tl_tabTitle)
    TextAndColorChangeTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * Titles and fragments are paired by index: index 0 is the competition page and index 1 is the
     * activity page, and mPosition uses the same numbering.
     */
    private List<String> mTitle;
    private List<Fragment> mFragment;
    /**
     * Starts at 0, which is also the pager's first page, so a click before any swipe targets the
     * competition list even though onPageSelected has not fired yet.
     */
    private int mPosition;
    BaseTabPagerAdapter baseTabPagerAdapter;

    @Override
    protected void initData() {
        // Both lists must be filled in the same order and have the same size, because the adapter
        // pairs a title with a fragment by position.
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        mTitle.add("竞赛广场");
        mTitle.add("活动广场");
        mFragment.add(new CompetitionFragment());
        mFragment.add(new ActiveFragment());
        // The child fragment manager makes the two pages belong to this fragment, not to the
        // activity.
        baseTabPagerAdapter = new BaseTabPagerAdapter(getChildFragmentManager(), mTitle, mFragment);
        vpViewPager.setAdapter(baseTabPagerAdapter);
        tlTabTitle.setupWithViewPager(vpViewPager);
        // Registering this listener is what keeps mPosition in step with swipes and tab taps;
        // without it every click would act on page 0.
        vpViewPager.addOnPageChangeListener(this);
        ((MainActivity) getActivity()).setOnCompeteItemClick(this);// 接口，控制竞赛tab点击，刷新
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_compete_and_active;
    }

    @Override
    public void getError(String error) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Called when the selected page changes, including through setCurrentItem in
        // setSelectCompetePosition, so mPosition stays correct whichever way the page was changed.
        mPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void setOnCompeteSingleClick() {//单击立即滚动置顶
        // Only indexes 0 and 1 post an event, and any other value posts nothing. For example,
        // after a swipe to the second tab mPosition is 1, so the scroll-to-top event for the
        // activity list is posted.
        if (mPosition == 0) {
            EventBus.getDefault().post(new RefreshEvent("首页竞赛列表置顶"));
        } else if (mPosition == 1) {
            EventBus.getDefault().post(new RefreshEvent("首页活动列表置顶"));
        }
    }

    @Override
    public void setOnCompeteDoubleClick() {//双击刷新
        // This uses the same index check as the single-click handler, but the event strings are
        // different. The event text is all that separates the four events posted by this class.
        if (mPosition == 0) {
            EventBus.getDefault().post(new RefreshEvent("刷新首页竞赛列表"));
        } else if (mPosition == 1) {
            EventBus.getDefault().post(new RefreshEvent("刷新首页活动列表"));
        }
    }

    @Override
    public void setSelectCompetePosition(int mCompetePosition) {//控制主页竞赛与活动页面切换
        // The tab strip is updated directly before the pager moves. setCurrentItem then changes
        // the page and, if the index differs from the current one, calls onPageSelected, which
        // updates mPosition. The ViewPager limits an out-of-range index to its first or last page.
        tlTabTitle.onPageSelected(mCompetePosition);
        vpViewPager.setCurrentItem(mCompetePosition);
    }
}
