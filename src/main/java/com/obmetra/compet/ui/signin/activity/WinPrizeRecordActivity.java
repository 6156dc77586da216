/*
 * Shows a paged list of prize records. initData loads page 1, a pull-to-refresh resets to page 1,
 * and load-more advances the page until it passes total_page. The getLotteryRecord callback ends
 * any refresh or load animation, replaces the list for page 1 and appends for later pages. On
 * failure it shows the error view, whose retry button re-requests the current page after a login
 * check. page and total_page are shared by the request methods and the callback.
 */
package com.obmetra.compet.ui.signin.activity;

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
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.signin.adapter.WinPrizeRecordAdapter;
import com.obmetra.compet.ui.signin.entity.DrawLotteryBean;
import com.obmetra.compet.ui.signin.entity.SignInBean;
import com.obmetra.compet.ui.signin.entity.WinPrizeBean;
import com.obmetra.compet.ui.signin.mvp.contract.IContract;
import com.obmetra.compet.ui.signin.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 中奖记录
 **/
public class WinPrizeRecordActivity extends BaseActivity implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    private IContract.IPresenter iPresenter;
    private WinPrizeRecordAdapter winPrizeRecordAdapter;
    /**
     * 1-based page to request. Refresh sets it back to 1, and load-more increments it.
     */
    private int page = 1;
    //每页显示的条数
    private int limit = 10;
    /**
     * Page count from the last successful response. It is 0 until the first one arrives.
     */
    private int total_page;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_coin_user_record;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("中奖记录");
        // The empty view is inflated without a parent and filled with its image and text before
        // the list takes it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        ImageView iv_emptyImage = emptyView.findViewById(R.id.iv_emptyImage);
        TextView tv_emptyContent = emptyView.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关内容");
        rvList.setEmptyView(emptyView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //默认是竖直列表
        rvList.setLayoutManager(linearLayoutManager);
        winPrizeRecordAdapter = new WinPrizeRecordAdapter(this);
        rvList.setAdapter(winPrizeRecordAdapter);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // This activity receives both refresh and load-more events from the list.
        rvList.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // The first load requests page 1 with 10 items per page.
        iPresenter.getLotteryRecord(page, limit);

    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                //刷新中奖记录内容
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                isLoadingViewVisible(View.VISIBLE);
                // Re-requests the current page, so when page is above 1 the response is appended
                // rather than replacing the list.
                iPresenter.getLotteryRecord(page, limit);
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Restarting at page 1 makes the callback replace the adapter data instead of appending.
        page = 1;
        iPresenter.getLotteryRecord(page, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page is incremented before the check. With total_page 3 and page 3 loaded, the next
        // load-more sets page to 4, which exceeds 3, so it marks no more data and sends no
        // request.
        page++;
        if (page > total_page) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getLotteryRecord(page, limit);
    }

    @Override
    public void goSign(int returnCode, String message, int get_coin) {

    }

    @Override
    public void getError(String error) {
        // Puts the error text into the error view, stops the loading view and list animations,
        // then shows the error view.
        Log.d("请求失败", error);
        tvErrorMessage.setText(error);
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);

    }

    @Override
    public void getSignInfo(int returnCode, String message, SignInBean.DataBean data) {

    }

    @Override
    public void getLotteryRecord(int returnCode, String message, List<WinPrizeBean.DataBean.ListBean> list, int total_page) {
        isLoadingViewVisible(View.GONE);
        // Runs before the result is checked, so the refresh or load animation ends on both success
        // and failure.
        refreshUI();
        if (returnCode == 0) {
            isErrorViewVisible(View.GONE);
            this.total_page = total_page;
            // Page 1 replaces the list, and later pages append to it.
            if (page == 1) {
                winPrizeRecordAdapter.setNewData(list);
            } else {
                winPrizeRecordAdapter.loadMore(list);
            }
            // With a single page, load-more is marked finished right away.
            if (this.total_page == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // On failure the server message appears both in the error view and as a toast.
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * 加载中动画是否显示
     */
    private void isLoadingViewVisible(int flag) {
        if (llLoadingView != null)
            llLoadingView.setVisibility(flag);
    }

    /**
     * 错误信息界面是否显示
     */
    private void isErrorViewVisible(int flag) {
        if (llErrorView != null)
            llErrorView.setVisibility(flag);
    }

    /**
     * Ends whichever list animation is active. Loading is checked first, so at most one completion
     * call is made.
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
        // Destroys the list and nulls the field. The null checks in refreshUI then skip the list
        // in any callback that arrives later.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    @Override
    public void coinBuyAddPrize(int returnCode, String message, int prizeNum) {

    }

    @Override
    public void drawLottery(int returnCode, String message, DrawLotteryBean.DataBean.PrizeResultBean prizeResultBean, int prizeNum, int maxLotteryNum, List<String> lotteryLogs) {

    }

    @Override
    public void drawLotteryInfo(int returnCode, String message, List<String> lotteryLogs, List<String> rule, int prizeNum) {

    }

    @Override
    public void openChest(int returnCode, String message, int coinNum, String id) {

    }

    @Override
    public void  seeAdAddPrize(int returnCode, String message, int prizeNum) {

    }

    @Override
    public void seeAdGetCoin(int returnCode, String message, int coinAmount) {

    }
}
