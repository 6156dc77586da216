/*
 * Shows a two-column grid of short videos of one type, one page at a time, loaded through a
 * presenter that calls back into getShortVideoList or getError. Each load path (first load,
 * pull-to-refresh, retry button, event bus message, load-more) sets start and then calls
 * iPresenter.getShortVideoList(type, start, limit). The callback then uses start to choose between
 * replacing and appending the adapter's data. The fields start, total and loadMoreFailed are
 * shared between the load-more handler and the callbacks, and refreshUI ends whichever loading
 * indicator is active. Tapping a tile opens TikTokActivity, and like or unlike updates the tile at
 * once before telling the presenter.
 */
package com.obmetra.compet.ui.community.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.community.activity.TikTokActivity;
import com.obmetra.compet.ui.community.adapter.ChoicenessAdapter;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.mvp.contract.IContract;
import com.obmetra.compet.ui.community.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.entity.RefreshMainEvent;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选fragment
 */
@SuppressLint("ValidFragment")
public class ChoicenessFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, ChoicenessAdapter.onItem, OnRefreshListener {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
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
    private ChoicenessAdapter choicenessAdapter;
    /**
     * Offset of the page most recently asked for; zero means the response replaces the list
     * instead of being appended to it.
     */
    private int start = 0;
    /**
     * Set when a load-more fails, so the next load-more asks for the same offset instead of
     * advancing; any successful response clears it.
     */
    private boolean loadMoreFailed;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;

    /**
     * Category sent with every request and passed on to TikTokActivity; stays 0 when the
     * no-argument constructor is used.
     */
    private int type;
    /**
     * Item count reported by the last successful response; load-more stops once the adapter holds
     * at least this many.
     */
    private int total;
    /**
     * The pull-to-refresh layout handed to onRefresh, kept so refreshUI can finish its animation;
     * null until the first pull.
     */
    private RefreshLayout refreshlayout;
    private View emptyLayout;

    public ChoicenessFragment() {
    }

    @SuppressLint("ValidFragment")
    public ChoicenessFragment(int type) {
        this.type = type;
    }

    /**
     * Runs on the main thread and reloads from the first page only when the posted message equals
     * this exact string; other RefreshMainEvent messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMainEvent event) {
        if (event.getMessage().equals("刷新社区精选数据")) {
            start = 0;
            iPresenter.getShortVideoList(type, start, limit);
        }
    }

    @Override
    protected void initView(View view) {
        // The isRegistered check keeps a repeated initView from registering the fragment twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
            EventBus.getDefault().register(this);
        // Inflated without a parent so it can be handed to the list as its empty view.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_question_layout, null);
        iPresenter = new PresenterImpl(this);
        // Two vertical columns; with GAP_HANDLING_NONE the manager does not close gaps between
        // staggered items by itself, so the scroll listener calls invalidateSpanAssignments on
        // every scroll state change to recompute which column each item uses.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvMomentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvMomentList.setLayoutManager(staggeredGridLayoutManager);

        choicenessAdapter = new ChoicenessAdapter(getActivity());
        rvMomentList.setAdapter(choicenessAdapter);
        choicenessAdapter.setOnItemClick(this);
        rvMomentList.setEmptyView(emptyLayout);
        srlRefresh.setOnRefreshListener(this);
        // Load-more arrives through onRecyclerViewLoadMore, while pull-to-refresh comes from
        // srlRefresh through onRefresh, so onRecyclerViewRefresh is left empty.
        rvMomentList.setLoadMoreEnabled(true);
        rvMomentList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Resetting start makes the response replace the adapter's data rather than append to it.
        start = 0;
        iPresenter.getShortVideoList(type, start, limit);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_child_find;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Kept so refreshUI can stop this layout's refresh animation once the response or error
        // arrives.
        this.refreshlayout = refreshlayout;
        start = 0;
        iPresenter.getShortVideoList(type, start, limit);
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // When the adapter already holds total items, for example 30 of 30, the list is marked as
        // having no more data and no request is sent.
        if (choicenessAdapter.getListSize() >= total) {
            rvMomentList.setNoMoreDate(true);
            return;
        }
        // Advances by one page of limit items, giving offsets 0, 10, 20, and so on. A failed
        // load-more leaves start as it was, so the same page is asked for again.
        if (loadMoreFailed) {
            loadMoreFailed = false;
        } else {
            start += limit;
        }
        iPresenter.getShortVideoList(type, start, limit);
    }

    /**
     * Retry from the error view: sends the user to log in when not logged in, otherwise shows the
     * loading view and repeats the request at the current start.
     */
    @OnClick({R.id.btn_error})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_error) {
            if (!LoginUtil.isLogin()) {
                LoginUtil.login();
                return;
            }
            isLoadingViewVisible(View.VISIBLE);
            iPresenter.getShortVideoList(type, start, limit);
        }
    }

    /**
     * Presenter callback for a request that failed outright; a failure during load-more sets
     * loadMoreFailed so the next load-more asks for the same offset.
     */
    @Override
    public void getError(String error) {
        Log.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        if (rvMomentList != null && rvMomentList.isLoading()) {
            loadMoreFailed = true;
        }
        refreshUI();
    }

    /**
     * Presenter callback with the server's answer; status 0 means success, storing total and
     * letting start pick the merge, so start 0 replaces the list and start 20 appends the third
     * page of 10. Any other status shows the error view, toasts the server message, and treats a
     * failed load-more the same way getError does.
     */
    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {
        isLoadingViewVisible(View.GONE);
        if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            loadMoreFailed = false;
            this.total = total;
            if (start == 0) {
                choicenessAdapter.setNewData(list);
            } else {
                choicenessAdapter.loadMore(list);
            }
            refreshUI();
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), message);
            if (rvMomentList != null && rvMomentList.isLoading()) {
                loadMoreFailed = true;
            }
            refreshUI();
        }
    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    /**
     * Only taps on the ll_moment view open the player, and a tap that NoFastClickUtils reports as
     * fast is dropped; the video id, type and a source of 0 are sent as extras.
     */
    @Override
    public void setOnItem(View v, TikTokBean bean) {
        if (v.getId() == R.id.ll_moment) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getActivity(), TikTokActivity.class);
            intent.putExtra("intent_video_id", bean.getId());
            intent.putExtra("intent_type", type);
            intent.putExtra("intent_source", 0);
            startActivity(intent);
        }
    }

    /**
     * Sends the user to log in when needed; otherwise the bean's vote flag and count change and
     * the tile redraws before the like request (action 1) is sent.
     */
    @Override
    public void setLikeItem(int position, TikTokBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.login();
            return;
        }
        bean.setHas_vote(1);
        bean.setVote_count(bean.getVote_count() + 1);
        choicenessAdapter.notifyData(position);
        iPresenter.goShortVideoLike(1, bean.getId());
    }

    /**
     * Mirror of setLikeItem: clears the vote flag, lowers the count by one, redraws the tile, then
     * sends action 2.
     */
    @Override
    public void setUnLikeItem(int position, TikTokBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.login();
            return;
        }
        bean.setHas_vote(0);
        bean.setVote_count(bean.getVote_count() - 1);
        choicenessAdapter.notifyData(position);
        iPresenter.goShortVideoLike(2, bean.getId());
    }


    /**
     * Ends whichever progress indicator is running: first the list's own load-more or refresh
     * state, then the SmartRefreshLayout refresh if one is active. The null checks matter because
     * callbacks can arrive after onDestroy has cleared rvMomentList.
     */
    public void refreshUI() {
        if (rvMomentList != null) {
            if (rvMomentList.isLoading()) {
                rvMomentList.loadMoreComplete();
            } else if (rvMomentList.isRefreshing()) {
                rvMomentList.refreshComplete();
            }
        }
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            if (rvMomentList != null) {
                rvMomentList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so refresh events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        if (rvMomentList != null) {
            // Nulled after destroy so later presenter callbacks skip the list through their null
            // checks.
            rvMomentList.destroy();
            rvMomentList = null;
        }
    }

    /*
     * 加载页面的显示或隐藏
     *
     * */
    private void isLoadingViewVisible(int isVisible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    /*
     * 错误页面的显示或隐藏
     *
     * */
    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }
}
