/*
 * Shows the list of topics the user follows, with optimistic follow and unfollow toggles and a
 * route to each topic's detail screen. initView wires the adapter, the refresh listeners and
 * EventBus, then initData asks the presenter for the list; results come back through allTopicList,
 * careTopic or getError. A toggle flips the row's is_follow first and reverts it only when
 * careTopic reports failure. topicBean is shared state holding the last row acted on, read by
 * careTopic and onActivityResult. Both success paths post a RefreshEvent so other topic lists
 * reload.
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
import com.obmetra.compet.ui.home.adapter.CareTopicAdapter;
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

/**
 *  @describe :话题关注列表
 *
 */

public class CareTopicFragment extends BaseFragment implements CareTopicAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView, OnRefreshListener {


    /**
     * Kept from the last onRefresh call so refreshUI can later finish that pull-to-refresh
     * animation; null until the first pull.
     */
    private RefreshLayout refreshlayout;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;

    private int page = 1;
    /**
     * One request of up to this many rows is treated as the whole list, so a successful load marks
     * the list as having no more data instead of paging.
     */
    private int limit = 1000;
    /**
     * Passed to every list request; with 1 the server returns only followed topics.
     */
    private int is_follow = 1;//0全部话题状态   1正在关注状态


    private IContract.IPresenter iPresenter;

    private CareTopicAdapter allTopicAdapter;//关注列表adapter

    /**
     * Row of the last tap or toggle; careTopic reverts it on failure and onActivityResult writes
     * the detail screen's follow state into it, so both assume a tap came first.
     */
    private TopicClassListBean.DataBean.TopicListBean.ListBean topicBean;//选中的bean


    /*******************************************空页面*******************************************************/
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private TextView tv_emptyClick;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;


    /**
     * Delivered on the main thread because it touches the presenter and, through the result, the
     * views; other screens post the matching message to force a reload from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent messageEvent) {
        if (messageEvent.getMessage().equals("刷新话题关注列表")) {
            page = 1;
            iPresenter.allTopicList(1, limit, is_follow);
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_topic_list;
    }


    @Override
    protected void initView(View view) {
        // The check stops a second register call when initView runs again for a recreated view,
        // since registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The empty view is inflated with no parent and handed to the list, which shows it when
        // the adapter has no rows.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        tv_emptyClick = emptyLayout.findViewById(R.id.tv_emptyClick);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("没有更多了");
        rvList.setEmptyView(emptyLayout);
        rvList.setEmptyView(emptyLayout);
        // The presenter reports back through this fragment's IView methods, so it must exist
        // before initData issues the first request.
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);//设置它的显示效果
        allTopicAdapter = new CareTopicAdapter(getActivity());
        rvList.setAdapter(allTopicAdapter);
        allTopicAdapter.setOnItemClick(this);
        srlRefresh.setOnRefreshListener(this);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);


    }


    @Override
    protected void initData() {
        // First load uses page 1 and the follow filter; the answer arrives in allTopicList or
        // getError.
        iPresenter.allTopicList(page, limit, is_follow);
    }


    @Override
    public void getError(String error) {
        // Hides the loading view and stops any refresh animation before showing the error view, so
        // the retry button is not covered by a spinner.
        LogcatUtil.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);//请求错误
    }

    @Override
    public void careTopic(int statusCode, String message) {
        // Code 0 means the server accepted the toggle; the row already shows the new state, so
        // only the all-topics list is told to reload.
        if (statusCode == 0) {
            EventBus.getDefault().post(new RefreshEvent("刷新话题全部列表"));
        } else if (statusCode == 1003 || statusCode == 1001) {
            // Login-related codes undo the optimistic flip: a row set to 1 by a follow goes back
            // to 0 and the reverse, then the session is cleared and the login screen opened.
            if (topicBean.getIs_follow()==0){
                topicBean.setIs_follow(1);
                allTopicAdapter.notifyDataSetChanged();
            }else {
                topicBean.setIs_follow(0);
                allTopicAdapter.notifyDataSetChanged();
            }
            LoginUtil.logoutNoLogin(getContext(), getActivity());
            LoginUtil.goFragmentLogin(CareTopicFragment.this, getActivity());
        } else {
            // Any other code shows the server message and reverts the row to its state before the
            // toggle.
            ToastsUtils.toastCenter(getActivity(), message);
            if (topicBean.getIs_follow()==0){
                topicBean.setIs_follow(1);
                allTopicAdapter.notifyDataSetChanged();
            }else {
                topicBean.setIs_follow(0);
                allTopicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {
        // Loading and refresh indicators are cleared on every outcome before the status code picks
        // which view to show.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // 502 is handled as an expired session: the error view stays visible behind the logout and
        // login redirect.
        if (statusCode == 502) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(CareTopicFragment.this, getActivity());
        } else if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            // The new list replaces the current rows, matching the single-request rule set by
            // limit.
            allTopicAdapter.setNewData(list);
            rvList.setNoMoreDate(true);

        } else {
            // Any other code shows the server's message both in the error view and as a toast.
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }


    @Override
    public void setOnClick(TopicClassListBean.DataBean.TopicListBean.ListBean bean, String id,int position) {
        // Remembered so that when the detail screen returns with request code 1, its follow state
        // lands on this row.
        topicBean = bean;
        Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
        intent.putExtra("intent_topic_id", id);
        startActivityForResult(intent,1);
    }

    @Override
    public void setOnItemCare(TopicClassListBean.DataBean.TopicListBean.ListBean bean,int position) {
        // Logged-out users go to login with no state change and no request.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        topicBean = bean;
        // Following happens at once: flip, redraw, then request with 1. Unfollowing waits for the
        // user to confirm in the dialog.
        if (bean.getIs_follow() == 0) {
            bean.setIs_follow(1);
            allTopicAdapter.notifyDataSetChanged();
            iPresenter.careTopic(bean.getTopic_id(), 1);
        } else {
            CareTopicDialog dialog = new CareTopicDialog(getActivity(), "不再关注“" + topicBean.getTitle() + "”?");
            dialog.setOnItemClick(new CareTopicDialog.OnCareItem() {
                @Override
                public void setOnCareItem() {
                    // The anonymous listener captures the bean parameter, so it flips the row that
                    // opened the dialog even if topicBean changes before the user confirms.
                    bean.setIs_follow(0);
                    allTopicAdapter.notifyDataSetChanged();
                    iPresenter.careTopic(bean.getTopic_id(), 0);
                }
            });
            dialog.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 1 carries a follow state; a missing is_follow extra reads
        // as 0, meaning not followed.
        if (resultCode == 2 && requestCode == 1) {
            int ks = data.getIntExtra("is_follow", 0);
            topicBean.setIs_follow(ks);
            //关注动作要不要刷新数据
            EventBus.getDefault().post(new RefreshEvent("刷新话题全部列表"));
            allTopicAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // Retry checks login first, because the list belongs to the signed-in user.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(CareTopicFragment.this, getActivity());
                    return;
                }
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.allTopicList(page, limit, is_follow);
                break;
            default:
                break;
        }
    }

    /**
     * This fragment calls only allTopicList and careTopic on the presenter, so the remaining IView
     * callbacks from here down have nothing to do.
     */
    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void goLike(int statusCode) {

    }


    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }


    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    /**
     * The list's own refresh and load-more hooks stay empty; pull-to-refresh comes from the
     * SmartRefreshLayout through onRefresh, and load more is never needed because one request
     * returns the full list.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }


    /**
     * 向布局中添加refreshlayout时候
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Storing the layout lets refreshUI close this animation when the response or error
        // arrives.
        refreshlayout = refreshLayout;
        page = 1;
        iPresenter.allTopicList(1, limit, is_follow);
    }

    /**
     * 结束列表的加载/刷新状态
     */
    public void refreshUI() {
        // Load-more completion is checked before refresh, so at most one of the two list states is
        // ended per call.
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
        // The outer SmartRefreshLayout animation is finished separately, and the inner list
        // refresh is ended with it so neither spinner stays up.
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            if (rvList != null) {
                rvList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events reaching a destroyed fragment; it pairs with the
        // register in initView.
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            // The list is released and nulled, so refreshUI's null check skips it if a response
            // arrives after destruction.
            rvList.destroy();
            rvList = null;
        }
    }


    /******************************************自动显示出错页面***************************************************************/
    private void isLoadingViewVisible(int visible) {
        // Bound views become null after unbind, so late presenter callbacks must not touch them
        // directly.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }


    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

}
