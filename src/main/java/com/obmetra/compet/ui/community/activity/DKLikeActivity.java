/*
 * Shows a paged list of likes on short videos and opens the liked video when a row is tapped.
 * initView wires the adapter, the empty view and the pull-to-refresh listener, and initData asks
 * the presenter for the first page. Refresh, load-more and the error button all call
 * getShortVideoLikeList with the shared start and limit. The presenter answers through
 * getShortVideoLikeList or getError, which update the loading and error views and end the list's
 * refreshing or loading state through refreshUI. The message-related callbacks of the view
 * contract are left empty here.
 */
package com.obmetra.compet.ui.community.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.message.entity.MessageBean;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.community.adapter.DKLikeAdapter;
import com.obmetra.compet.ui.message.entity.DKLikeBean;
import com.obmetra.compet.ui.message.mvp.contract.IContract;
import com.obmetra.compet.ui.message.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

public class DKLikeActivity extends BaseActivity implements IContract.IView,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,
        DKLikeAdapter.onItem {

    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_moment_list)
    PullToRefreshRecyclerView rvMomentList;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.btn_error)
    Button btnError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    private IContract.IPresenter iPresenter;
    /**
     * Offset of the page being requested. It is reset to 0 on refresh and advanced by limit on
     * load-more, and its value when a response arrives decides whether the list is replaced or
     * appended to.
     */
    private int start = 0;
    /**
     * Set when a load-more request fails, so that the next load-more repeats the same offset
     * instead of skipping a page.
     */
    private boolean loadMoreFailed;
    private int limit = 10;
    /**
     * Item count reported by the last successful response; load-more stops asking once the adapter
     * holds this many.
     */
    private int total;
    private DKLikeAdapter dkLikeAdapter;
    private View emptyLayout;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_dk_like;
    }

    @Override
    protected void initView() {

        tvTopTitle.setText("点赞");
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_question_layout, null);
        iPresenter = new PresenterImpl(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMomentList.setLayoutManager(layoutManager);
        dkLikeAdapter = new DKLikeAdapter(this);
        rvMomentList.setAdapter(dkLikeAdapter);
        dkLikeAdapter.setOnItemClick(this);
        rvMomentList.setEmptyView(emptyLayout);
        rvMomentList.setPullRefreshEnabled(true);
        rvMomentList.setLoadMoreEnabled(true);
        rvMomentList.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        iPresenter.getShortVideoLikeList(start, limit);
    }

    @OnClick({R.id.iv_top_turn, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finishActivity();
                break;
            case R.id.btn_error:
                // When signed out, the retry goes through login. Otherwise it repeats the request
                // at the current start, so a failed page is asked for again rather than the first
                // page.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.login();
                } else {
                    isLoadingViewVisible(View.VISIBLE);
                    iPresenter.getShortVideoLikeList(start, limit);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Only start is reset here. The adapter's data is replaced later, when the response
        // arrives with start still 0.
        start = 0;
        iPresenter.getShortVideoLikeList(start, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // With limit 10 and total 25: after the first page the adapter holds 10 items, so start
        // becomes 10. After the next page it holds 20 and start becomes 20. Once it holds 25, the
        // check 25 >= 25 marks the list as finished and sends no request.
        if (dkLikeAdapter.getListSize() >= total) {
            rvMomentList.setNoMoreDate(true);
        } else {
            // The step equals limit, so consecutive pages neither overlap nor skip items. A
            // failed load-more leaves start as it was, so the same page is asked for again.
            if (loadMoreFailed) {
                loadMoreFailed = false;
            } else {
                start += limit;
            }
            iPresenter.getShortVideoLikeList(start, limit);
        }

    }

    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败", msg);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        // isLoading tells a failed load-more apart from a failed refresh or first load; only a
        // failed load-more keeps start for a retry.
        if (rvMomentList != null && rvMomentList.isLoading()) {
            loadMoreFailed = true;
        }
        refreshUI();

    }

    @Override
    public void getMessageList(int code, String msg, int book_status, List<MessageBean.DataBean.NoticeBean> list) {

    }

    public void getMessageCount(int code, String msg, String recommend_nums, String collect_nums,
                                int reward_nums, int message_nums, int new_nums, String hot_mark_nums) {

    }

    @Override
    public void readMessage() {

    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public void deleteMessage() {

    }

    @Override
    public void getShortVideoLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> list, int total) {

        isLoadingViewVisible(View.GONE);
        // Code 502 clears the login state and opens login, leaving the error view shown.
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(this, this);
            LoginUtil.login();
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            loadMoreFailed = false;
            this.total = total;
            // Because refresh sets start to 0, a refresh response replaces the list, while any
            // later page is appended.
            if (start == 0) {
                dkLikeAdapter.setNewData(list);
            } else {
                dkLikeAdapter.loadMore(list);
            }
            refreshUI();

        } else {
            // Any code other than 0 and 502 shows the server message and the error view, and marks
            // a failed load-more in the same way getError does.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
            if (rvMomentList != null && rvMomentList.isLoading()) {
                loadMoreFailed = true;
            }
            refreshUI();
        }

    }

    /**
     * Load-more is checked before refresh, so if both were active only loadMoreComplete would run.
     * The null check covers callbacks that arrive after onDestroy has cleared the list.
     */
    public void refreshUI() {
        if (null != rvMomentList) {
            if (rvMomentList.isLoading()) {
                rvMomentList.loadMoreComplete();
            } else if (rvMomentList.isRefreshing()) {
                rvMomentList.refreshComplete();
            }
        }
    }

    @Override
    public void setOnItem(View view, int position, DKLikeBean.DataBean.ListBean model) {
        switch (view.getId()) {
            case R.id.ll_item:
                // A tap that NoFastClickUtils reports as too fast is ignored, so a quick double
                // tap starts TikTokActivity only once.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this, TikTokActivity.class);
                intent.putExtra("intent_video_id", model.getWorks_id());
                intent.putExtra("intent_source", 3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is released and nulled here, which is why the callbacks above check
        // rvMomentList for null before using it.
        if (null != rvMomentList) {
            rvMomentList.destroy();
            rvMomentList = null;
        }
    }

    private void isLoadingViewVisible(int type) {
        // The null check skips the change once the view fields have been cleared.
        if (null != llLoadingView) {
            llLoadingView.setVisibility(type);
        }

    }

    private void isErrorViewVisible(int type) {
        if (null != llErrorView) {
            llErrorView.setVisibility(type);
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Both the top back icon and the system back key end here, so the caller always gets result
     * code 1 together with the launching intent.
     */
    private void finishActivity() {
        setResult(1, getIntent());
        finish();
    }
}
