/*
 * Shows a two-column staggered grid of short-video items, loaded page by page through the
 * presenter. initData asks for the first page, pull-to-refresh sets start back to 0, and load-more
 * moves start on by 10. Replies come back through getShortVideoList, which replaces the list when
 * start is 0 and appends otherwise, or through getError. start, total and loadMoreFailed are
 * shared between the request and the reply paths. Likes change the local bean and the row first,
 * then go to the presenter, whose reply handler here does nothing. initView must run before
 * initData, because it creates the presenter.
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
import com.obmetra.compet.ui.community.adapter.ChildCommunityAdapter;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.mvp.contract.IContract;
import com.obmetra.compet.ui.community.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class ChildFindFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, ChildCommunityAdapter.onItem, OnRefreshListener {


    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.rv_moment_list)
    PullToRefreshRecyclerView rvMomentList;
    @BindView(R.id.btn_error)
    Button btnError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    private IContract.IPresenter iPresenter;
    /**
     * Offset sent with each request; 0 means the reply replaces the list instead of being
     * appended.
     */
    private int start = 0;
    /**
     * Set when a load-more fails, so the next load-more sends the same start again.
     */
    private boolean loadMoreFailed;
    /**
     * Sent with every request, while start still steps by 10.
     */
    private int limit = 10000;
    /**
     * Total from the last successful reply; load-more stops once the adapter holds this many
     * items.
     */
    private int total;
    private ChildCommunityAdapter childCommunityAdapter;
    private View emptyLayout;
    private RefreshLayout refreshlayout;
    /**
     * Stays 0 unless the int constructor is used; it is sent with each request and passed on to
     * TikTokActivity.
     */
    private int type;

    public ChildFindFragment() {

    }

    @SuppressLint("ValidFragment")
    public ChildFindFragment(int type) {
        this.type = type;
    }


    @Override
    protected void initView(View view) {
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_question_layout, null);
        iPresenter = new PresenterImpl(this);
        final StaggeredGridLayoutManager staggeredGridLayoutManager;
        // Two columns, scrolling vertically.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止item错位
        rvMomentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With GAP_HANDLING_NONE the manager does not move items to close gaps, so column
                // spans are reassigned on every scroll state change.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止item错位
        rvMomentList.setLayoutManager(staggeredGridLayoutManager);
        childCommunityAdapter = new ChildCommunityAdapter(getActivity());
        rvMomentList.setAdapter(childCommunityAdapter);
        childCommunityAdapter.setOnItemClick(this);
        rvMomentList.setEmptyView(emptyLayout);
        //刷新，加载
        srlRefresh.setOnRefreshListener(this);
        rvMomentList.setLoadMoreEnabled(true);
        rvMomentList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        //请求社区列表
        iPresenter.getShortVideoList(type, start, limit);
    }


    //上拉加载更多
    @Override
    public void onRecyclerViewLoadMore() {
        // E.g. total 30 with 30 items shown ends paging; with 20 items shown, start goes from 10
        // to 20 and the next page is requested.
        if (childCommunityAdapter.getListSize() >= total) {
            rvMomentList.setNoMoreDate(true);
        } else {
            // A failed load-more leaves start as it was, so the same page is asked for again.
            if (loadMoreFailed) {
                loadMoreFailed = false;
            } else {
                start += 10;
            }
            //请求社区列表
            iPresenter.getShortVideoList(type, start, limit);
        }
    }

    //下拉刷新
    @Override
    public void onRecyclerViewRefresh() {

    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.refreshlayout = refreshlayout;
        // Resetting start makes the reply replace the list instead of appending to it.
        start = 0;
        //请求社区列表
        iPresenter.getShortVideoList(type, start, limit);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (rvMomentList != null) {
            rvMomentList.destroy();
            // Nulled after destroy, so the null checks in refreshUI, getError and
            // getShortVideoList skip the list after that.
            rvMomentList = null;
        }
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_child_find;
    }

    @OnClick(R.id.btn_error)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_error) {
            // Retrying needs a login; otherwise the login flow starts and no request is sent.
            if (!LoginUtil.isLogin()) {
                LoginUtil.login();
                return;
            }
            isLoadingViewVisible(View.VISIBLE);
            // Retries with the current start, so the page that failed is asked for again.
            iPresenter.getShortVideoList(type, start, limit);
        }
    }

    //请求错误返回
    @Override
    public void getError(String error) {
        Log.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        // Only a load-more in progress marks the failure; a failed refresh leaves loadMoreFailed
        // unchanged.
        if (rvMomentList != null && rvMomentList.isLoading()) {
            loadMoreFailed = true;
        }
        refreshUI();

    }

    //短视频列表返回
    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {
        isLoadingViewVisible(View.GONE);
        if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            loadMoreFailed = false;
            this.total = total;
            // A start of 0 means a first load or a refresh; setNewData keeps the given list
            // object, and later load-mores append to it.
            if (start == 0) {
                //设置数据
                childCommunityAdapter.setNewData(list);
            } else {
                childCommunityAdapter.loadMore(list);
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
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }


    @Override
    public void setOnItem(View view, TikTokBean bean) {
        if (view.getId() == R.id.ll_moment) {
            // Drops the tap when NoFastClickUtils reports a fast click, so repeated taps don't
            // open several screens.
            if (NoFastClickUtils.isFastClick()) return;
            Intent intent = new Intent(getActivity(), TikTokActivity.class);
            intent.putExtra("intent_video_id", bean.getId());
            intent.putExtra("intent_type", type);
            // Source 0 tells TikTokActivity where it was opened from; the video id and type pick
            // what it shows.
            intent.putExtra("intent_source", 0);
            startActivity(intent);
        }
    }

    //点赞
    @Override
    public void setLikeItem(int i, TikTokBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.login();
            return;
        }
        // Changes the bean and rebinds only the like part of the row before the request; the reply
        // handler goShortVideoLike is empty, so this local state is what stays on screen.
        bean.setHas_vote(1);
        bean.setVote_count(bean.getVote_count() + 1);
        childCommunityAdapter.notifyData(i);
        //请求点赞
        iPresenter.goShortVideoLike(1, bean.getId());
    }

    //取消点赞
    @Override
    public void setUnLikeItem(int i, TikTokBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.login();
            return;
        }
        bean.setHas_vote(0);
        // Count goes down by one, e.g. 5 becomes 4, and the payload rebind shows the new value.
        bean.setVote_count(bean.getVote_count() - 1);
        childCommunityAdapter.notifyData(i);
        //请求取消点赞
        iPresenter.goShortVideoLike(2, bean.getId());
    }

    //刷新结束
    public void refreshUI() {
        // Ends whichever of load-more or refresh the list reports as active; load-more is checked
        // first.
        if (rvMomentList != null) {
            if (rvMomentList.isLoading()) {
                rvMomentList.loadMoreComplete();
            } else if (rvMomentList.isRefreshing()) {
                rvMomentList.refreshComplete();
            }
        }
        // refreshlayout is set only by a pull in onRefresh, so it is null until the first pull.
        if (refreshlayout != null) {
            if (refreshlayout.isRefreshing()) {
                if (rvMomentList != null) {
                    rvMomentList.refreshComplete();
                }
                refreshlayout.finishRefresh();
            }
        }
    }

    private void isLoadingViewVisible(int isVisible) {
        // The views can be null after the bindings are cleared, so each visibility change checks
        // first.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }


}
