/*
 * Shows the likes the user has received in a pull-to-refresh list backed by MessageLikeAdapter.
 * initView builds the adapter, the empty view and a PresenterImpl bound to this fragment.
 * initData, pull-to-refresh, load-more and the error view's retry all ask the presenter for a page
 * at offset start. The presenter answers through getMessageLikeList or getError, and both share
 * start and total_num: a first-page reply replaces the adapter data, a later one appends, and a
 * failure rolls start back one page. Tapping an item opens either the video player or the post
 * detail screen.
 */
package com.obmetra.compet.ui.message.fragment;

import android.content.Intent;
import android.util.Log;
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
import com.obmetra.compet.ui.community.activity.TikTokActivity;
import com.obmetra.compet.ui.home.entity.NeccsAddressBean;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.home.entity.NeccsGradeBean;
import com.obmetra.compet.ui.message.adapter.MessageLikeAdapter;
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
 * One instance serves as the presenter's view, the list's refresh and load-more listener, and the
 * adapter's item click target, so all three routes land on the same paging state.
 */
public class MessageLikeFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, MessageLikeAdapter.onItem {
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
    private MessageLikeAdapter messageLikeAdapter;
    /**
     * start is the offset of the page last requested and moves in steps of 10. total_num is the
     * server total from the last good reply and stays 0 until then, so a load-more before any
     * reply stops at once because 0 >= 0.
     */
    private int start = 0, limit = 10, total_num;
    private IContract.IPresenter iPresenter;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private View emptyLayout;
    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_all_message;
    }

    @Override
    protected void initView(View view) {
        // The empty layout is inflated with no parent and handed to the list as its empty view
        // below.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = (TextView)emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂时还没有收到点赞哦");
        // initData calls the presenter, so it has to exist before initData runs.
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        messageLikeAdapter = new MessageLikeAdapter(getActivity());
        rvList.setAdapter(messageLikeAdapter);
        messageLikeAdapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // The first load uses start 0, so its reply goes through setNewData.
        iPresenter.getMessageLikeList(start, limit);
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // Retrying from the error view needs a login; without one the user is sent to
                // login and no request is made.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(this, getActivity());
                    return;
                }
                // Shows the loading view and restarts from the first page, so the reply replaces
                // the list rather than appending to it.
                isLoadingViewVisible(View.VISIBLE);
                start = 0;
                iPresenter.getMessageLikeList(start, limit);
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Refresh resets to the first page, so the reply replaces the list and refreshUI then ends
        // the refresh state.
        start = 0;
        iPresenter.getMessageLikeList(start, limit);

    }

    @Override
    public void onRecyclerViewLoadMore() {
        Log.d("MessageLikeFragment", "messageLikeAdapter.getListSize():"+messageLikeAdapter.getListSize());
        // Stops once the adapter holds as many rows as the server total. With a total of 23, pages
        // at 0 and 10 give 20 rows, so start moves to 20. The third page brings 23 rows, and the
        // next load-more finds 23 >= 23 and marks the list as having no more data.
        if (messageLikeAdapter.getListSize() >= total_num) {
            rvList.setNoMoreDate(true);
            return;
        }

        // This step is 10, not limit, so the two must stay equal or pages will skip or overlap.
        start = start + 10;
        iPresenter.getMessageLikeList(start, limit);
    }

    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败", msg);
        // Undoes the step made in onRecyclerViewLoadMore, so the next load-more asks for the same
        // offset again; start never goes below 0.
        if (start > 0) {
            start = start - 10;
        }
        // Hides the loading view, ends whichever list state is running, then shows the error view.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {
        // Every reply, whatever its code, first clears the loading view and the list's refresh or
        // load-more state.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Code 502 logs the user out and sends them to login, with the error view left showing.
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // total is the server total that load-more compares against.
            total_num = total;
            // A start of 0 means a first page from initData, refresh or retry, so the list is
            // replaced; any other start appends.
            if (start == 0) {
                messageLikeAdapter.setNewData(lists);
            } else {
                messageLikeAdapter.loadMore(lists);
            }
        } else {
            // Any other code counts as a failure: the page step is rolled back as in getError, and
            // the server message is shown.
            if (start > 0) {
                start = start - 10;
            }
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    /**
     * This and the empty callbacks below exist only because IContract.IView declares them; this
     * screen uses none of their data.
     */
    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {

    }

    @Override
    public void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {

    }

    @Override
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {

    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {

    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {

    }

    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {

    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {

    }

    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {

    }

    @Override
    public void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {

    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {

    }

    @Override
    public void deleteMessage() {

    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void readMessage() {

    }

    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {

    }

    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {

    }

    @Override
    public void setOnItem(View view, int position, DKLikeBean.DataBean.ListBean videoInfoBean) {
        switch (view.getId()) {
            case R.id.ll_item:
                // Taps that come too close together are dropped, so one tap cannot open two
                // screens.
                if (NoFastClickUtils.isFastClick()) return;
                // type "0" is a video, type "1" is a square post
                if (videoInfoBean.getType().equals("0")){
                    Intent intent = new Intent(getActivity(), TikTokActivity.class);
                    intent.putExtra("intent_video_id", videoInfoBean.getWorks_id());
                    intent.putExtra("intent_source", 3);
                    startActivity(intent);
                }else if(videoInfoBean.getType().equals("1")){
                    Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
                    intent.putExtra("intent_square_id", videoInfoBean.getWorks_id());
                    startActivity(intent);
                }
                // An item whose type is neither "0" nor "1" opens nothing.
                break;
            default:
                break;
        }
    }

    /**
     * Ends whichever list state is running. Load-more is checked first, so if both flags were set,
     * only loadMoreComplete runs. Returns early when rvList is null, as it is after onDestroy.
     */
    public void refreshUI() {
        if (rvList == null) {
            return;
        }
        if (rvList.isLoading()) {
            rvList.loadMoreComplete();
        } else if (rvList.isRefreshing()) {
            rvList.refreshComplete();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroy so that refreshUI and later callbacks skip the list.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Both helpers check for null because unbinding sets these fields to null.
     */
    private void isLoadingViewVisible(int visible) {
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
