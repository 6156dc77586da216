/*
 * Shows moments as a paged two-column staggered list, requesting each page through the presenter
 * and taking the answer in getMomentData or getError. The field page ties the flows together:
 * refresh, the error button, EventBus messages and a changed-like result from the detail screen
 * all reset it to 1, while load-more advances it. A response for page 1 replaces the adapter data,
 * and any other page is appended. Likes are toggled on the bean and redrawn before the presenter
 * call is made. EventBus registration happens in initView and is undone in onDestroy.
 */
package com.obmetra.compet.ui.moment.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.plattysoft.leonids.ParticleSystem;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.LessonListBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.enter.activity.LoginActivity;
import com.obmetra.compet.ui.home.entity.RefreshHomeEvent;
import com.obmetra.compet.ui.moment.activity.MomentDetailActivity;
import com.obmetra.compet.ui.moment.adapter.MomentAdapter;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.ui.moment.entity.MomentDetailBean;
import com.obmetra.compet.ui.moment.entity.VideoDetailInfoBean;
import com.obmetra.compet.ui.moment.mvp.contract.IContract;
import com.obmetra.compet.ui.moment.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 须臾Fragment
 */
public class Moment_Fragment extends BaseFragment implements IContract.IView,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, MomentAdapter.onItem {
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
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    /**
     * Page number of the latest request, starting at 1. getMomentData reads it to choose between
     * replacing and appending, and both failure paths step it back by one.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. It starts at 0, so a load-more before any
     * success lifts page to 2, finds 2 > 0 and only sets the no-more flag.
     */
    private int totalPager;
    /**
     * Holds only the latest response. For page 1 it is the response list itself; for later pages
     * it is a new list of copies of that page alone, not the whole feed.
     */
    private List<MomentBean> momentList;
    private IContract.IPresenter iPresenter;
    private MomentAdapter momentAdapter;
    /**
     * Inflated without a parent and handed to the recycler as its empty view.
     */
    private View emptyLayout;

    /**
     * Both messages reload from page 1, so the response replaces the list in getMomentData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshHomeEvent refreshHomeEvent) {
        //收到刷新首页和须臾或只刷新须臾的消息时，都重新请求须臾数据
        if (refreshHomeEvent.getMessage().equals("刷新首页和须臾数据")) {
            page = 1;
            iPresenter.getMomentData(page, LoginUtil.getEduToken());
        } else if (refreshHomeEvent.getMessage().equals("刷新须臾数据")) {
            page = 1;
            iPresenter.getMomentData(page, LoginUtil.getEduToken());
        }
    }

    @Override
    protected void initView(View v) {
        // EventBus throws when a subscriber that is already registered registers again, so the
        // guard lets initView run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ivTopTurn.setVisibility(View.GONE);
        tvTopTitle.setText("须臾");
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_question_layout, null);
        // iPresenter is assigned only here, so initData and every other path that requests data
        // need initView to have run first.
        iPresenter = new PresenterImpl(this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not rearrange items to close gaps on its
        // own. The scroll listener below resets span assignments instead.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        //滚动时重新分配span，防止item跳动
        rvMomentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on each scroll state change (dragging, settling, idle). It drops the cached
                // span of every item and requests a new layout.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        rvMomentList.setLayoutManager(staggeredGridLayoutManager);
        momentAdapter = new MomentAdapter(getActivity());
        rvMomentList.setAdapter(momentAdapter);
        momentAdapter.setOnItemClick(this);
        rvMomentList.setEmptyView(emptyLayout);
        //初始化可以下拉刷新加载更多 true代表可以
        rvMomentList.setPullRefreshEnabled(true);
        rvMomentList.setLoadMoreEnabled(true);
        // Pull-down and load-more gestures call back into onRecyclerViewRefresh and
        // onRecyclerViewLoadMore below.
        rvMomentList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // First request, using page's starting value of 1.
        iPresenter.getMomentData(page, LoginUtil.getEduToken());
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_moment;
    }

    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getMomentData(page, LoginUtil.getEduToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page is incremented before the check. With totalPager 3 and page 3, page becomes 4,
        // which is greater than 3, so no request is sent. page stays at 4, and each later
        // load-more keeps taking this branch until something resets page to 1.
        page++;
        if (page > totalPager) {
            rvMomentList.setNoMoreDate(true);
        } else {
            iPresenter.getMomentData(page, LoginUtil.getEduToken());
        }
    }

    @OnClick({R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_error:
                // The loading view is shown again for the retry. The error view stays until a
                // successful response hides it in getMomentData.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMomentData(page, LoginUtil.getEduToken());
                break;
        }
    }

    @Override
    public void addComment(int code, String success, CommentBean commentBean) {

    }

    @Override
    public void addCommentReplay(int code, String success, CommentChildBean commentChildBean) {

    }

    @Override
    public void likeComment(int code) {

    }

    @Override
    public void cancelLikeComment(int code) {

    }

    @Override
    public void deleteComment(int code) {

    }

    @Override
    public void getCommentList(int code, String error, int totalPager, List<CommentBean> data, int page) {

    }

    @Override
    public void goCareUser(int code) {

    }

    @Override
    public void cancelCareUser(int code) {

    }

    @Override
    public void getShortVideoDetail(int code, String message, VideoDetailInfoBean videoDetailInfoBean, List<MomentDetailBean.DataBean.TeacherBean> teacher, int lessonsCount, List<LessonListBean> list, List<LessonListBean> unit, List<MomentDetailBean.DataBean.RecommendCourseBean> recommendCourseBeans, String summary, int videoPosition) {

    }

    /**
     * 请求错误
     *
     * @param message 错误原因
     */
    @Override
    public void getError(String message) {
        // Ends loading and shows the error view. The refresh and load-more indicators are
        // completed, and a failed load-more gives its page back.
        Log.d("请求失败", message);
        // For example, a failed request for page 2 puts page back to 1, so the next load-more asks
        // for page 2 again. A failed refresh already has page at 1 and leaves it there.
        if (rvMomentList != null && rvMomentList.isLoading() && page > 1) {
            page--;
        }
        refreshUI();
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * 获取数据
     *
     * @param code       响应码
     * @param message      错误内容
     * @param totalPage 获取的总页数
     * @param list       获取的数据源
     */
    @Override
    public void getMomentData(int code, String message, int totalPage, List<MomentBean> list) {
        // Hidden for both success and failure.
        isLoadingViewVisible(View.GONE);
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // Only a successful response updates the page count used by onRecyclerViewLoadMore.
            this.totalPager = totalPage;
            if (page == 1) {
                this.momentList = list;
                momentAdapter.setNewData(list);
            } else {
                // Each later-page item becomes a new MomentBean built from the ten getter values
                // below, and adapter.loadMore receives that new list.
                momentList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    MomentBean momentBean = list.get(i);
                    momentList.add(new MomentBean(momentBean.getId(), momentBean.getDefaultCourseId(), momentBean.getVideoCover(),
                            momentBean.getVideoLiveStatus(), momentBean.getVideoLabel(),
                            momentBean.getVideoTitle(), momentBean.getTeacherHead(), momentBean.getTeacherName(),
                            momentBean.getVideoLikeCount(), momentBean.isVideoIsLike()));
                }
                momentAdapter.loadMore(momentList);
            }
            refreshUI();
        } else {
            // Steps back so the failed page is requested again, e.g. a failed page 3 returns page
            // to 2. Unlike getError, this path shows a toast and does not show the error view.
            if (page > 1) {
                page--;
            }
            refreshUI();
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    public void goDetailLike(int code, int position, VideoDetailInfoBean videoDetailInfoBean, int videoLikeCount, boolean videoIsLike) {

    }

    /**
     * 点赞在列表的时候
     *
     * @param id
     * @param position
     * @param bean
     * @param videoLikeCount
     * @param videoIsLike
     */
    @Override
    public void goLike(int id, int position, MomentBean bean, int videoLikeCount, boolean videoIsLike) {
        // The message posted here matches neither string that onMessageEvent checks, so this
        // fragment does not reload itself because of it.
        if (id == 0) {
            //通知首页数据
            EventBus.getDefault().post(new RefreshHomeEvent("刷新首页数据"));
        }
    }

    @Override
    public void lessonReplayUrl(int code, String message, String playUrl, String taskId, String activityId, String playType, int selectPosition, String videoLength, String watchTime) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void createOrder(int code, String message, String orderId) {

    }

    @Override
    public void getLiveUrl(int code, String message, String playUrl, String taskId, String activityId, String playType, int selectPosition, String videoLength, String watchTime) {

    }

    @Override
    public void lessonProgress(int code, String message, String learnProgress) {

    }

    @Override
    public void buyLessons(int code, String message) {

    }

    @Override
    public void discountCouponList(int code, String message, List<CouponCodeBean> couponCodeBeans) {

    }

    @Override
    public void discountConversion(int code, String message) {

    }

    @Override
    public void updateAddress(int code, String message, String id) {

    }

    @Override
    public void setOnItem(View view, final int position, TextView tvLikeCount) {
        // The bean comes from the adapter at the clicked position, so changes made to it below
        // show up on the next rebind.
        MomentBean momentBean = momentAdapter.getNewData(position);
        switch (view.getId()) {
            case R.id.ll_moment:
                // A true result from isFastClick with an 800 ms argument ignores the click. The
                // like button below uses 500 ms.
                if (!NoFastClickUtils.isFastClick(800)) {
                    Intent intent = new Intent(getActivity(), MomentDetailActivity.class);
                    // The course id goes to the detail screen through LoginUtil, and the like
                    // state goes through an intent extra. Request code 2 is what onActivityResult
                    // checks for.
                    LoginUtil.setCourseId(momentBean.getDefaultCourseId());
                    intent.putExtra("intent_isLike", momentBean.isVideoIsLike());
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.tv_like_count:
                if (!NoFastClickUtils.isFastClick(500)) {
                    if (LoginUtil.isLogin()) {
                        // The values from before the toggle are captured first and passed to the
                        // presenter. Example: a liked item with 10 likes immediately shows 9 and
                        // not liked, and the presenter receives 10 and true.
                        final int videoLikeCount = momentBean.getVideoLikeCount();
                        final boolean videoIsLike = momentBean.isVideoIsLike();
                        if (videoIsLike) {
                            momentBean.setVideoIsLike(false);
                            momentBean.setVideoLikeCount(videoLikeCount - 1);
                            // Rebinds every item, not only the clicked one.
                            momentAdapter.notifyDataSetChanged();
                            iPresenter.goLike("unfavorite", momentBean.getId(), LoginUtil.getEduToken(),
                                    position, momentBean, videoLikeCount, videoIsLike);
                        } else {
                            // The particle system holds up to 100 star particles, each living 800
                            // ms. oneShot emits 40 of them from the like-count view.
                            ParticleSystem ps = new ParticleSystem(getActivity(), 100, R.mipmap.star_green, 800L);
                            ps.setSpeedRange(0.03f, 0.1f)
                                    .oneShot(tvLikeCount, 40);
                            momentBean.setVideoIsLike(true);
                            momentBean.setVideoLikeCount(videoLikeCount + 1);
                            momentAdapter.notifyDataSetChanged();
                            iPresenter.goLike("favorite", momentBean.getId(), LoginUtil.getEduToken(),
                                    position, momentBean, videoLikeCount, videoIsLike);
                        }
                    } else {
                        // When not logged in, the bean is not changed and only the login screen
                        // opens.
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * 刷新UI
     */
    public void refreshUI() {
        // onDestroy sets rvMomentList to null, so a response arriving after that skips the
        // indicator calls.
        if (rvMomentList != null) {
            // Load-more is checked first, so only one indicator is completed per call.
            if (rvMomentList.isLoading()) {
                rvMomentList.loadMoreComplete();
            } else if (rvMomentList.isRefreshing()) {
                rvMomentList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑EventBus
        EventBus.getDefault().unregister(this);
        if (rvMomentList != null) {
            // Destroyed and set to null so that later callbacks, which check for null, leave it
            // alone.
            rvMomentList.destroy();
            rvMomentList = null;
        }
    }

    /**
     * 动画布局
     *
     * @param isVisible
     */
    private void isLoadingViewVisible(int isVisible) {
        // The binding's unbind sets these views to null, so these helpers do nothing once the
        // views are gone.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    /**
     * 加载错误布局是否显示
     *
     * @param isVisible
     */
    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 2: the request code comes from the detail launch in setOnItem, and
        // the result code comes from the detail screen.
        if (requestCode == 2 && resultCode == 2) {
            String isChange = data.getStringExtra("isChange");
            if (isChange != null) {
                // An unchanged like leaves the list as it is.
                if (isChange.equals("点赞未变动")) {

                } else if (isChange.equals("点赞已变动")) {
                    // A changed like refreshes the home screen and reloads this list from
                    // page 1.
                    EventBus.getDefault().post(new RefreshHomeEvent("刷新首页数据"));
                    page = 1;
                    iPresenter.getMomentData(page, LoginUtil.getEduToken());
                }
            }
        }
    }
}
