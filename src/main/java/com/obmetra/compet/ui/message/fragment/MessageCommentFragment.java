/*
 * Shows the comments the user has received as a paged pull-to-refresh list, with loading, error
 * and empty views. Every request goes through the presenter, which answers through
 * getMessageCommentList or getError. The page and totalPager fields are shared between the refresh
 * and load-more callbacks and those answers: page is raised before a load-more request and lowered
 * again when that request fails. Tapping an item opens a detail screen, and the remaining
 * callbacks of the shared view contract do nothing here.
 */
package com.obmetra.compet.ui.message.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.home.entity.NeccsAddressBean;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.home.entity.NeccsGradeBean;
import com.obmetra.compet.ui.message.adapter.MessageCommentAdapter;
import com.obmetra.compet.ui.message.entity.DKLikeBean;
import com.obmetra.compet.ui.message.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.message.entity.GradeHotSearchBean;
import com.obmetra.compet.ui.message.entity.GradeRuleBean;
import com.obmetra.compet.ui.message.entity.MessageBean;
import com.obmetra.compet.ui.message.entity.MessageCareBean;
import com.obmetra.compet.ui.message.entity.MessageCommentBean;
import com.obmetra.compet.ui.message.entity.MyGradeBean;
import com.obmetra.compet.ui.message.entity.SearchChildBean;
import com.obmetra.compet.ui.message.entity.ShareMyGradeBean;
import com.obmetra.compet.ui.message.entity.VerifyHotSearchBean;
import com.obmetra.compet.ui.message.entity.VerifyResultBean;
import com.obmetra.compet.ui.message.mvp.contract.IContract;
import com.obmetra.compet.ui.message.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * @描述 消息-评论-界面
 */
public class MessageCommentFragment extends BaseFragment implements IContract.IView,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, MessageCommentAdapter.onItem {

    /**
     * These views are filled in by MessageCommentFragment_ViewBinding and set back to null on
     * unbind, which is why the helpers below check them for null.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    private IContract.IPresenter iPresenter;
    private MessageCommentAdapter messageCommentAdapter;
    /**
     * Inflated with no parent and handed to rvList as its empty view.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * page is 1-based, limit is the number of items per request, and totalPager holds the page
     * count from the last successful answer, staying 0 until the first one arrives.
     */
    private int page = 1;
    private int limit = 10;
    private int totalPager;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_all_message;
    }

    @Override
    protected void initView(View view) {
        //无数据时候的默认界面
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂时还没有收到评论哦");

        // initData and every later request call this presenter, so it has to exist before them.
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        messageCommentAdapter = new MessageCommentAdapter(getActivity());
        rvList.setAdapter(messageCommentAdapter);
        messageCommentAdapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load asks for page 1, so its answer replaces the adapter data.
        iPresenter.getMessageCommentList(page, limit);
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // A user who is not logged in is sent to login instead of retrying.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(this, getActivity());
                    return;
                }
                // A retry shows the loading view and starts again from page 1; the answer hides
                // the loading view again.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMessageCommentList(page, limit);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Refreshing resets to page 1, so the answer goes through setNewData and replaces the old
        // items.
        page = 1;
        iPresenter.getMessageCommentList(page, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // With totalPager 3 and page 3, a load-more raises page to 4, which is above 3, so no
        // request is sent and the list shows no more data. If no answer has succeeded yet,
        // totalPager is 0 and page 2 already stops here.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getMessageCommentList(page, limit);
        }
    }

    /**
     * A failed request hides the loading view, ends the pull or load-more spinner, gives a failed
     * load-more page back and shows the error view, whose retry button requests page 1 again.
     */
    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败", msg);
        // For example, a failed request for page 3 sets page back to 2, so the next load-more asks
        // for page 3 again; isLoading is read here, before refreshUI ends the load-more.
        if (rvList != null && rvList.isLoading() && page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // The answer comes back to page 1 only for a refresh, so this lowers page only after a
        // failed load-more.
        if (code != 0 && page > 1) {
            page--;
        }
        // Code 502 logs the user out and opens login, leaving the error view visible behind it.
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            // totalPager changes only on success, so a failed answer keeps the previous limit for
            // load-more.
            totalPager = totalPage;
            // Page 1 replaces the list and later pages are appended to it.
            if (page == 1) {
                messageCommentAdapter.setNewData(lists);
            } else {
                messageCommentAdapter.loadMore(lists);
            }
            // A single-page result marks the list finished at once; with more pages, the check in
            // onRecyclerViewLoadMore stops the list later.
            if (totalPager == 1 && rvList != null) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // Any other code shows the error view and a toast with the server's message.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), msg);
        }

    }

    @Override
    public void setOnItem(View view, int position, MessageCommentBean.DataBean.ListBean listBean) {
        switch (view.getId()) {
            case R.id.ll_item:
                // Taps that come too quickly after the previous one are ignored, so a double tap
                // does not open the detail screen twice.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Intent mIntent = new Intent(getActivity(), BackgroundDetailActivity.class);
                // The detail screen receives the item's type id and comment id under these two
                // extra keys.
                mIntent.putExtra("intent_square_id", listBean.getType_id());
                mIntent.putExtra("intent_comment_id", listBean.getComment_id());
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Ends whichever spinner is active, checking load-more first, so at most one of them is
     * completed per call.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            // rvList is set to null afterwards, so the rvList checks in refreshUI, getError and
            // getMessageCommentList skip any answer that arrives after this.
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * The view may already be null after unbind, so the call is skipped then.
     */
    private void isLoadingViewVisible(int visibleValue) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibleValue);
        }
    }

    private void isErrorViewVisible(int visibleValue) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibleValue);
        }
    }

    /**
     * This and every later contract callback is empty; only getMessageCommentList and getError
     * have an effect in this fragment.
     */
    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {

    }

    @Override
    public void readMessage() {

    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void deleteMessage() {

    }

    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {

    }

    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {

    }

    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {

    }

    @Override
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {

    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {

    }

    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {

    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {

    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {

    }

    @Override
    public void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {

    }

    /**
     * Message counts are not shown on this screen, so this answer is dropped.
     */
    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {

    }

    @Override
    public void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {

    }
}
