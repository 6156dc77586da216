/*
 * Shows a list of topics fetched through a presenter and lets a signed-in user follow or unfollow
 * them. initView registers for EventBus, builds the empty view, creates the presenter and adapter,
 * and hooks up both refresh listeners. initData then requests page 1 with limit 1000 and follow
 * filter 0, and allTopicList puts the result into the adapter. A follow tap flips the item's flag
 * at once, before the server replies, and careTopic flips it back when the server refuses. The
 * shared field topicBean remembers the last tapped item, so careTopic and onActivityResult know
 * which item to update.
 */
package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.huati.TopicListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.community.activity.TopicDetailActivity;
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
import com.obmetra.compet.ui.community.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.adapter.AllTopicAdapter;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.CareTopicDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllTopicFragment extends BaseFragment implements AllTopicAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView, OnRefreshListener {
    /**
     * Last item the user tapped, for either a follow toggle or opening its detail screen.
     * careTopic and onActivityResult change its follow flag, so it must be set before those
     * callbacks arrive.
     */
    private TopicClassListBean.DataBean.TopicListBean.ListBean topicBean;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    private IContract.IPresenter iPresenter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent, tv_emptyClick;
    private AllTopicAdapter allTopicAdapter;
    /**
     * page is always reset to 1, and with limit 1000 a single request fills the list, after which
     * allTopicList turns load-more off with setNoMoreDate(true).
     */
    private int page = 1;
    private int limit = 1000;
    /**
     * Follow filter passed on every list request; it stays 0 in this class.
     */
    private int is_follow = 0;
    /**
     * Captured in onRefresh so refreshUI can later stop the SmartRefreshLayout spinner; it stays
     * null until the first pull-to-refresh.
     */
    private RefreshLayout refreshlayout;

    /**
     * Runs on the main thread for any posted RefreshEvent, but reloads page 1 only when the
     * message exactly matches the literal compared here; other messages, such as the follow-list
     * one this class posts, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent message) {
        if (message.getMessage().equals("刷新话题全部列表")) {
            page = 1;
            this.iPresenter.allTopicList(page, limit, is_follow);
        }
    }

    @Override
    protected void initData() {
        iPresenter.allTopicList(page, limit, is_follow);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_topic_list;
    }

    @Override
    protected void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated without a parent so the recycler view can take it as its empty view.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        tv_emptyClick = emptyLayout.findViewById(R.id.tv_emptyClick);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("没有更多了");
        rvList.setEmptyView(emptyLayout);
        rvList.setEmptyView(emptyLayout);
        // The presenter calls this fragment back through the IContract.IView methods, such as
        // allTopicList, careTopic and getError.
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        allTopicAdapter = new AllTopicAdapter(getActivity());
        rvList.setAdapter(allTopicAdapter);
        allTopicAdapter.setOnItemClick(this);
        // Pull-to-refresh is driven by srlRefresh, which calls onRefresh; the recycler view's own
        // refresh and load-more callbacks are empty.
        srlRefresh.setOnRefreshListener(this);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * Presenter callback for a list request. refreshUI runs first so any spinner stops whatever
     * the outcome. Status 502 shows the error view, logs out and opens login; 0 replaces the
     * adapter data and disables load-more; any other code shows the message in the error view and
     * as a toast.
     */
    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (statusCode == 502) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
        } else if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            allTopicAdapter.setNewData(list);
            rvList.setNoMoreDate(true);
        } else {
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    /**
     * Presenter callback for a follow or unfollow request; the flag on topicBean was already
     * flipped when the user tapped. On 0 the follow list is told to refresh. On 1003 or 1001 the
     * flag is flipped back, then the user is logged out and sent to login. Any other code toasts
     * the message and flips the flag back. Example: a tap on an item with is_follow 0 sets it to
     * 1; a reply of 1001 restores 0.
     */
    @Override
    public void careTopic(int statusCode, String message) {
        if (statusCode == 0) {
            //关注&取消关注通知
            EventBus.getDefault().post(new RefreshEvent("刷新话题关注列表"));
        } else if (statusCode == 1003 || statusCode == 1001) {
            if (topicBean.getIs_follow() == 0) {
                topicBean.setIs_follow(1);
                allTopicAdapter.notifyDataSetChanged();
            } else {
                topicBean.setIs_follow(0);
                allTopicAdapter.notifyDataSetChanged();
            }
            LoginUtil.logoutNoLogin(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
        } else {
            ToastsUtils.toastCenter(getActivity(), message);
            if (topicBean.getIs_follow() == 0) {
                topicBean.setIs_follow(1);
                allTopicAdapter.notifyDataSetChanged();
            } else {
                topicBean.setIs_follow(0);
                allTopicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Remembers the item so onActivityResult can update it, then opens the detail screen with
     * request code 1, the code onActivityResult checks.
     */
    @Override
    public void setOnClick(TopicClassListBean.DataBean.TopicListBean.ListBean listBean, String topicId, int position) {
        this.topicBean = listBean;
        Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
        intent.putExtra("intent_topic_id", topicId);
        startActivityForResult(intent, 1);
    }

    /**
     * Without login nothing changes and the user is sent to login. Following happens at once: set
     * the flag to 1, redraw, then call careTopic with 1. Unfollowing first asks for confirmation,
     * and only a confirm sets 0 and calls careTopic with 0.
     */
    @Override
    public void setOnItemCare(TopicClassListBean.DataBean.TopicListBean.ListBean listBean, int position) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        topicBean = listBean;
        if (listBean.getIs_follow() == 0) {
            listBean.setIs_follow(1);
            allTopicAdapter.notifyDataSetChanged();
            iPresenter.careTopic(listBean.getTopic_id(), 1);
        } else {
            // topicBean was just set to listBean, so the dialog text shows the tapped topic's
            // title.
            CareTopicDialog careTopicDialog = new CareTopicDialog(getActivity(), "不再关注“" + topicBean.getTitle() + "”?");
            careTopicDialog.setOnItemClick(new CareTopicDialog.OnCareItem() {
                @Override
                public void setOnCareItem() {
                    // Runs only if the user confirms; dismissing the dialog leaves the flag and
                    // server state as they were.
                    listBean.setIs_follow(0);
                    allTopicAdapter.notifyDataSetChanged();
                    iPresenter.careTopic(listBean.getTopic_id(), 0);
                }
            });
            careTopicDialog.show();
        }
    }

    /**
     * Presenter callback for a request that failed before a status code came back: logs the error,
     * hides the loading view, stops any spinner and shows the error view.
     */
    @Override
    public void getError(String error) {
        LogcatUtil.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * Retry button in the error view. A signed-out user is sent to login; otherwise the loading
     * view is shown and the same page 1 request is sent again.
     */
    @OnClick(R.id.tv_error)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_error) {
            if (!LoginUtil.isLogin()) {
                LoginUtil.goFragmentLogin(this, getActivity());
                return;
            }
            isLoadingViewVisible(View.VISIBLE);
            iPresenter.allTopicList(page, limit, is_follow);
        }
    }

    /**
     * Handles only result code 2 for request code 1 from the detail screen. The returned follow
     * state, default 0, is copied onto the remembered item, and the follow list is told to
     * refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == 1) {
            int is_follow = data.getIntExtra("is_follow", 0);
            this.topicBean.setIs_follow(is_follow);
            EventBus.getDefault().post(new RefreshEvent("刷新话题关注列表"));
            allTopicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the layout so refreshUI can finish its spinner, then reloads from page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshlayout = refreshLayout;
        page = 1;
        this.iPresenter.allTopicList(page, limit, is_follow);
    }

    /**
     * Ends whichever state the recycler view is in, loading more or refreshing, then finishes the
     * SmartRefreshLayout spinner if it is running. The null checks matter because onDestroy and
     * unbind set rvList to null while late presenter callbacks can still arrive.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            if (rvList != null) {
                rvList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }

    /**
     * Unregisters from EventBus so no further RefreshEvents reach the destroyed fragment, then
     * releases the recycler view and drops the reference that refreshUI checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Null-guarded because the bound view can be cleared by unbind before a callback arrives.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * Null-guarded for the same reason as the loading view.
     */
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * Left empty: refreshing goes through srlRefresh, and load-more is switched off after the
     * first load.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    /**
     * This and the following IView callbacks serve other screens that share the presenter; this
     * fragment never triggers them, so they do nothing.
     */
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
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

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
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {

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
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }
}
