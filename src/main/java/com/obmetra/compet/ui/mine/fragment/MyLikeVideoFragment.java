/*
 * Fetches pages of TikTokBean items through the presenter's getMyLikeCommunityData request and
 * shows them in a two-column staggered grid with pull-to-refresh and load-more. initView must run
 * first, because it builds the presenter, adapter, layout manager and empty view that every later
 * method uses. Refresh paths reset start to 0 and load-more sets it to the adapter's size. The
 * single getMyLikeCommunityData callback then reads start to choose between replacing and
 * appending, and stores total for the next load-more check. Item taps open TikTokActivity, like
 * and unlike change the item locally before sending a request, and most IContract.IView callbacks
 * are empty because only the list and like requests are issued here.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassBean;
import com.obmetra.compet.ui.mine.entity.CommunityOtherCenterBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.publish.entity.DraftsBoxBean;
import com.obmetra.compet.ui.publish.entity.SaveDraftsBean;
import com.obmetra.compet.ui.publish.mvp.contract.IContract;
import com.obmetra.compet.ui.publish.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view, the list's refresh and load-more listener, the adapter's item
 * listener and the SmartRefreshLayout listener, so all four kinds of event come back to this one
 * instance.
 */
public class MyLikeVideoFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener , ChoicenessAdapter.onItem, OnRefreshListener {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_moment_list)
    PullToRefreshRecyclerView rvMomentList;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private ChoicenessAdapter myWorksAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private IContract.IPresenter iPresenter;
    private View emptyLayout;
    /**
     * Offset of the page last requested; the list callback treats 0 as a fresh load and any other
     * value as an append.
     */
    private int start = 0;
    /**
     * Sent unchanged as the first request argument; nothing here assigns it after its empty
     * initial value.
     */
    private String start_works_id = "";
    private int limit = 10;
    /**
     * Kept from the last swipe so refreshUI can end that gesture when a response or error arrives;
     * it stays null until the first swipe.
     */
    private RefreshLayout refreshlayout;
    /**
     * Item count from the last successful response; it is 0 before any success, so a load-more at
     * that point finds 0 >= 0 and only marks the end of the list.
     */
    private int total;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_publish_video;
    }

    @Override
    protected void initView(View convertView) {
        iPresenter = new PresenterImpl(this);
        // Inflated with no parent and handed to the list at setEmptyView, which shows it when the
        // adapter has no items.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关内容~");
        // 2 瀑布流列数
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        rvMomentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                // item滑动的时候使虚拟布局失效，重新绘制UI
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        rvMomentList.setLayoutManager(staggeredGridLayoutManager);
        myWorksAdapter = new ChoicenessAdapter(getActivity());
        rvMomentList.setAdapter(myWorksAdapter);
        myWorksAdapter.setOnItemClick(this);
        rvMomentList.setEmptyView(emptyLayout);

        srlRefresh.setOnRefreshListener(this);
        rvMomentList.setLoadMoreEnabled(true);
        // Load-more calls come to onRecyclerViewLoadMore; pull refresh on the list itself goes to
        // the empty onRecyclerViewRefresh, so refreshing is driven only by the SmartRefreshLayout.
        rvMomentList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Resetting start makes the response replace, rather than append to, the adapter's
        // content.
        start = 0;
        iPresenter.getMyLikeCommunityData(start_works_id, 0, limit);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Stored before the request so the callback or getError can finish this gesture through
        // refreshUI.
        this.refreshlayout = refreshlayout;
        start = 0;
        iPresenter.getMyLikeCommunityData(start_works_id, 0, limit);
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // With total 25 and 20 items shown, this passes and the next page is requested from offset
        // 20. With 25 items shown, the footer is set and no request is made.
        if (myWorksAdapter.getListSize() >= total) {
            rvMomentList.setNoMoreDate(true);
            return;
        }
        // The offset is the number of items shown, so a failed page is asked for again.
        start = myWorksAdapter.getListSize();
        iPresenter.getMyLikeCommunityData(start_works_id, start, limit);
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // The error view's retry sends a logged-out user to login instead of repeating a
                // request that needs a session.
                if (LoginUtil.isLogin() == false) {
                    LoginUtil.goFragmentLogin(this, getActivity());
                } else {
                    isLoadingViewVisible(View.VISIBLE);
                    // Repeats the request at the last offset, so a failed load-more page is
                    // fetched again rather than the first page.
                    iPresenter.getMyLikeCommunityData(start_works_id, start, limit);
                }

                break;
        }
    }


    @Override
    public void getTopicList(int code, String msg, List<TopicClassBean.DataBean.TopicListBean> topicListBeans, String draftsId) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void playShortVideo(int code, String msg, TikTokBean bean) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getError(String error) {
        // Failure hides the loading view and stops any spinner but keeps the items already shown,
        // overlaying the error view with its retry button.
        Log.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void addShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getMyWorksList(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void deleteWork(int code, String msg) {

    }

    @Override
    public void getSearchResultList(int code, String msg, List<TikTokBean> list) {

    }

    @Override
    public void getClassList(int code, String msg, List<ClassBean.DataBean> data, String draftsId) {

    }

    @Override
    public void getLikeWork(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getMyLikeCommunityData(int code, String msg, int total, List<TikTokBean> list) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // A code of 0 is treated as success; any other code shows the error view and the server
        // message.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.total = total;
            // start still holds the offset of the request this response answers, because it is
            // only changed just before a request is sent.
            if (start == 0) {
                //刷新
                if (list.size() > 2) {
                    // Once more than two items are shown, the grid stops moving items between
                    // columns to fill gaps. This pairs with the scroll listener that recalculates
                    // column assignments.
                    staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                }
                myWorksAdapter.setNewData(list);
                // If the first page already holds every item, for example 8 of total 8, the end
                // footer is shown at once. The null check covers a response arriving after
                // onDestroy.
                if (list.size() == total && rvMomentList != null) {
                    rvMomentList.setNoMoreDate(true, "- 没有更多了 -");
                }
            } else {
                // Appends a later page; reaching the end is detected on the next load-more through
                // the total check.
                myWorksAdapter.loadMore(list);
            }

        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), msg);
        }


    }

    @Override
    public void getHotSearchVideoList(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getCommunityOtherUserInfo(int code, String msg, CommunityOtherCenterBean.DataBean.UserInfoBean bean, List<InterestedUserBean> interestedUserBeans, List<TikTokBean> myWorksList, int total) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void setOnItem(View view, TikTokBean bean) {
        switch (view.getId()) {
            case R.id.ll_moment:

                // Rapid repeated taps are dropped so that only one TikTokActivity opens.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), TikTokActivity.class);
                // The video id and source value are passed as extras for TikTokActivity to read.
                intent.putExtra("intent_video_id", bean.getId());
                intent.putExtra("intent_source", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setLikeItem(int position, TikTokBean bean) {
        if (LoginUtil.isLogin() == false) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        // The vote flag and count change in the list before the request is sent, so the heart and
        // number update immediately. The like request is sent with 1 and the unlike request with
        // 2.
        bean.setHas_vote(1);
        bean.setVote_count(bean.getVote_count() + 1);
        myWorksAdapter.notifyDataSetChanged();
        iPresenter.goShortVideoLike(1, bean.getId());
    }

    @Override
    public void setUnLikeItem(int position, TikTokBean bean) {
        if (LoginUtil.isLogin() == false) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        bean.setHas_vote(0);
        bean.setVote_count(bean.getVote_count() - 1);
        myWorksAdapter.notifyDataSetChanged();
        iPresenter.goShortVideoLike(2, bean.getId());
    }

    /**
     * Ends whichever of the list's load-more or refresh is running, then ends a SmartRefreshLayout
     * swipe and its matching list refresh. Each response and getError calls this so that spinners
     * never stay on.
     */
    public void refreshUI() {
        if (rvMomentList != null) {
            if (rvMomentList.isLoading()) {
                rvMomentList.loadMoreComplete();
            } else if (rvMomentList.isRefreshing()) {
                rvMomentList.refreshComplete();
            }
        }
        //refreshlayout 刷新手势
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            if (rvMomentList != null) {
                rvMomentList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void deleteDrafts(int code, String msg) {

    }

    @Override
    public void getDraftsBoxList(int code, String msg, List<DraftsBoxBean.DataBean.ListBean> list, int totalPage) {

    }

    @Override
    public void getDraftsDetail(int code, String msg, String draftsId, SaveDraftsBean saveDraftsBean) {

    }

    @Override
    public void saveDrafts(int code, String msg, String draftsId, String content, String updateTime) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String upToken, String fileDomain, String upKey, String url, int position) {

    }

    @Override
    public void getVideoInfo(String skipUrl, int rotate, String width, String height, int duration, int position) {

    }

    @Override
    public void publishVideo(int code, String msg) {

    }

    @Override
    public void getShortVideoToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void postShortVideoError(int code, String msg) {

    }

    @Override
    public void publishTopic(int code, String msg, TopicBean topicBean) {

    }

    @Override
    public void getShortVideoList(int code, String msg, int total, List<TikTokBean> data) {

    }

    @Override
    public void getShortComment(int code, String msg) {

    }

    public void deleteTopic(int code, String message) {

    }

    @Override
    public void publishArticle(int code, String msg, String journalId) {

    }

    @Override
    public void publishArticleAndQuestionGroupData(int code, String msg, List<String> list) {

    }

    @Override
    public void publishQuestion(int code, String msg, String threadId) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is released and nulled here, which is why refreshUI, the helpers below and the
        // list callback all check for null.
        EventBus.getDefault().unregister(this);
        if (rvMomentList != null) {
            rvMomentList.destroy();
            rvMomentList = null;
        }
    }

    /**
     * Both visibility helpers check for null because the bound views are cleared when the
     * fragment's views are unbound.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }
}
