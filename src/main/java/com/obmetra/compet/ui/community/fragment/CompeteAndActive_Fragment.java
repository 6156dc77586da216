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

/**
 * Hosts the competition and activity lists as two tabs and passes the main screen's tab clicks to
 * whichever one is showing. The many IContract.IView callbacks are left empty.
 */
public class CompeteAndActive_Fragment extends BaseFragment implements IContract.IView, ViewPager.OnPageChangeListener, MainActivity.OnCompeteClickItem {

    @BindView(R.id.tl_tabTitle)
    TextAndColorChangeTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    private List<String> mTitle;
    private List<Fragment> mFragment;
    /**
     * Index of the visible page: 0 is competition, 1 is activity. Starts at 0, matching
     * ViewPager's first page, and changes only through onPageSelected.
     */
    private int mPosition;
    BaseTabPagerAdapter baseTabPagerAdapter;

    @Override
    protected void initData() {
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        // Titles and fragments are paired by index, so both lists must keep the same order. The
        // click handlers below assume this 0/1 layout.
        mTitle.add("竞赛广场");
        mTitle.add("活动广场");
        mFragment.add(new CompetitionFragment());
        mFragment.add(new ActiveFragment());
        // The child fragment manager nests the page fragments under this fragment's lifecycle
        // rather than the activity's.
        baseTabPagerAdapter = new BaseTabPagerAdapter(getChildFragmentManager(), mTitle, mFragment);
        vpViewPager.setAdapter(baseTabPagerAdapter);
        tlTabTitle.setupWithViewPager(vpViewPager);
        // The listener keeps mPosition in step with swipes and tab taps. The next line casts the
        // host, so this fragment may only live inside MainActivity or it throws
        // ClassCastException.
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
    public void getError(String msg) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only page selection matters here. Scroll progress and scroll state are ignored.
     */
    @Override
    public void onPageSelected(int position) {
        mPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void postReportInfo(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getLiveList(int code, String msg, List<LiveChildBean> datas, List<LiveChildBean> talentedBeans) {

    }

    @Override
    public void getBackgroundList(int code, String msg, List<TopicListBean> topTopicListBeans, List<TopicBean> topicBeans, int totalCount, List<BackgroundBean.DataBean.SquareCommListBean> squareCommListBeans, List<BackgroundBean.DataBean.SquareBannerListBean> squareBannerBeans) {

    }

    @Override
    public void getLessonExcelList(int code, String msg, List<LessonExcelBean.DataBean.SquareListBean.ListBean> excelLists, String mCurrentPage, String mTotalPage) {

    }

    @Override
    public void saveLessonExcel(int code, String msg, String fileId) {

    }

    @Override
    public void getBackgroundDetail(int code, String msg, List<TopicBean> topicBeans, boolean isFirst) {

    }

    @Override
    public void getBackgroundDiscussList(int code, String msg, int currentPage, List<CommentBean> commentBeans, int totalCount, int commentCount) {

    }

    @Override
    public void addBackgroundComment(int code, String msg, CommentBean commentBeans) {

    }

    @Override
    public void addBackgroundCommentReplay(int code, String msg, CommentChildBean childBeans) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView mTvItemShareTopicCount) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void addLiveLookNum(int code, String msg) {

    }

    @Override
    public void getTopicDetail(int code, String msg, TopicDetailBean.DataBean.TopicListBean topicDetailBean, List<TopicBean> topicBeans, int datasize, boolean idFristPage, int totalCount) {

    }

    @Override
    public void getClassList(int code, String msg, List<ClassBean.DataBean> classListBeans) {

    }

    @Override
    public void allTopicList(int code, String msg, int currentPage, int totalCount, List<TopicClassListBean.DataBean.TopicListBean.ListBean> topicClassListBeans) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getCommunityFindList(int code, String msg, int datasize, List<FindBean.DataBean.TrendasListBean.ListBean> findListBeans) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uuid, String token, String key, String path, int currentPage) {

    }

    @Override
    public void getShortVideoList(int code, String msg, int datasize, List<TikTokBean> tiktokBeans) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void postShortVideoError(int code, String msg) {

    }

    @Override
    public void getDynamicCareList(int code, String msg, List<TopicBean> topicBeans, int currentPage, boolean idFristPage) {

    }

    @Override
    public void goLike(int code) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void careTopic(int code, String msg) {

    }

    @Override
    public void reportShortComment(int code, String msg) {

    }

    @Override
    public void getShortComment(int code, String msg, String cursor, ShortCommentBean.DataBean data, int currentPage) {

    }

    @Override
    public void publishShortComment(int code, String msg, String cursor, ShortVideoCommentBean data) {

    }

    @Override
    public void likeShortComment(int code, String msg) {

    }

    @Override
    public void blockShortComment(int code, String msg) {

    }

    @Override
    public void topShortComment(int code, String msg) {

    }

    /**
     * A single tap on the main competition tab asks the visible list to scroll to the top.
     * Positions other than 0 or 1 post nothing.
     */
    @Override
    public void setOnCompeteSingleClick() {//单击立即滚动置顶
        if (mPosition == 0) {
            EventBus.getDefault().post(new RefreshEvent("首页竞赛列表置顶"));
        } else if (mPosition == 1) {
            EventBus.getDefault().post(new RefreshEvent("首页活动列表置顶"));
        }
    }

    /**
     * A double tap asks the visible list to refresh. The same position rule as the single tap
     * applies.
     */
    @Override
    public void setOnCompeteDoubleClick() {//双击刷新
        if (mPosition == 0) {
            EventBus.getDefault().post(new RefreshEvent("刷新首页竞赛列表"));
        } else if (mPosition == 1) {
            EventBus.getDefault().post(new RefreshEvent("刷新首页活动列表"));
        }
    }

    /**
     * Highlights the tab first, then moves the pager. The pager's page change calls
     * onPageSelected, which updates mPosition. If the page is already shown no callback fires, but
     * mPosition already matches.
     */
    @Override
    public void setSelectCompetePosition(int mCompetePosition) {//控制主页竞赛与活动页面切换
        tlTabTitle.onPageSelected(mCompetePosition);
        vpViewPager.setCurrentItem(mCompetePosition);
    }
}
