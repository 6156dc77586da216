/*
 * Hosts a three-tab study screen: a tab strip bound to a ViewPager that holds a lesson page, a
 * question-bank page and a book page, paired by index with the titles. initData builds the pages,
 * picks the starting tab from the fragment arguments or the hosting StudyActivity's intent, and
 * registers with MainActivity for its study-button callbacks. The current page index is kept in
 * mPosition by the page listener, and single or double clicks post an EventBus RefreshEvent chosen
 * by that index. The back arrow is shown only when the host is a StudyActivity.
 */
package com.obmetra.compet.ui.community.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.kerchin.widget.huati.TopicListBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.TextAndColorChangeTabLayout;
import com.obmetra.compet.ui.college.fragment.BookFragment;
import com.obmetra.compet.ui.college.fragment.LessonFragment;
import com.obmetra.compet.ui.college.fragment.QuestionBankFragment;
import com.obmetra.compet.ui.community.activity.StudyActivity;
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
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the community IContract.IView callbacks, the pager listener and MainActivity's
 * study-click interface; only the pager and click methods act.
 */
public class Study_Fragment extends BaseFragment implements IContract.IView, ViewPager.OnPageChangeListener, MainActivity.OnStudyClickItem {

    @BindView(R.id.tl_tabTitle)
    TextAndColorChangeTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.iv_study_back)
    ImageView ivStudyBack;
    private List<String> mTitle;
    private List<Fragment> mFragment;
    /**
     * Built in initData from mTitle and mFragment, which must have the same size and order because
     * titles and pages are matched by index.
     */
    BaseTabPagerAdapter baseTabPagerAdapter;



    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_study;
    }

    @Override
    protected void initView(View view) {
        // Inside MainActivity the arrow stays hidden, because finishing the host there would close
        // the main screen.
        ivStudyBack.setVisibility(getActivity() instanceof StudyActivity ? View.VISIBLE : View.GONE);
        ivStudyBack.setOnClickListener(v -> {
            // getActivity() is null once the fragment is detached, so a late click then does
            // nothing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        mTitle.add("课程");
        mTitle.add("题库");
        mTitle.add("图书");
        mFragment.add(new LessonFragment());
        mFragment.add(new QuestionBankFragment());
        mFragment.add(new BookFragment());
        // The child fragment manager ties the three pages to this fragment's lifecycle rather than
        // to the activity's.
        baseTabPagerAdapter = new BaseTabPagerAdapter(getChildFragmentManager(), mTitle, mFragment);
        vpViewPager.setAdapter(baseTabPagerAdapter);
        tlTabTitle.setupWithViewPager(vpViewPager);
        //设置默认的页面加载个数，防止切换时重建
        vpViewPager.setOffscreenPageLimit(3);
        // The listener is added before applyInitialStudyTab, so a later setCurrentItem to a
        // different page also updates mPosition.
        vpViewPager.addOnPageChangeListener(this);

        //提供给MainActivity使用的接口实现
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setOnStudyItemClick(this);
        }
        applyInitialStudyTab();
    }

    /**
     * Picks the starting tab: fragment arguments take precedence, and the intent is read only when
     * there are no arguments at all, even if the arguments lack "study_sub_tab".
     */
    private void applyInitialStudyTab() {
        int target = 0;
        Bundle args = getArguments();
        if (args != null) {
            target = args.getInt("study_sub_tab", 0);
        } else if (getActivity() instanceof StudyActivity) {
            target = getActivity().getIntent().getIntExtra("study_tab", 0);
        }
        // 限制在有效的标签范围内
        if (target < 0) {
            target = 0;
        } else if (target > 2) {
            target = 2;
        }
        final int finalTarget = target;
        // Posted to the pager's queue, so the selection runs after initData returns and the
        // adapter and tab layout are in place.
        vpViewPager.post(() -> {
            tlTabTitle.onPageSelected(finalTarget);
            vpViewPager.setCurrentItem(finalTarget);
            // Set directly because setCurrentItem to the page already shown, such as 0, does not
            // call onPageSelected.
            mPosition = finalTarget;
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Index of the visible page, 0 to 2; starts at 0 and is written by onPageSelected and
     * applyInitialStudyTab, then read by the click handlers.
     */
    private int mPosition;

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void getError(String error) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void setOnStudySingleClick() {
        //点击了学习按钮，当前列表置顶
        switch (mPosition) {
            case 0:
                // The event text is the only thing separating the three scroll-to-top events, so
                // it must match what each list's subscriber checks for.
                EventBus.getDefault().post(new RefreshEvent("学习课程列表置顶"));
                break;
            case 1:
                EventBus.getDefault().post(new RefreshEvent("学习题库列表置顶"));
                break;
            case 2:
                EventBus.getDefault().post(new RefreshEvent("学习图书列表置顶"));
                break;
        }
    }

    @Override
    public void setOnStudyDoubleClick() {
        //双击刷新当前列表
        switch (mPosition) {
            case 0:
                EventBus.getDefault().post(new RefreshEvent("刷新学习课程列表"));
                break;
            case 1:
                EventBus.getDefault().post(new RefreshEvent("刷新学习题库列表"));
                break;
            case 2:
                EventBus.getDefault().post(new RefreshEvent("刷新学习图书列表"));
                break;
        }
    }

    @Override
    public void setSelectStudyPosition(int position) {
        // The tab layout is told directly as well as through the pager; the position is not
        // range-checked here, and mPosition changes only through onPageSelected when the page
        // actually changes.
        tlTabTitle.onPageSelected(position);
        vpViewPager.setCurrentItem(position);
    }
}
