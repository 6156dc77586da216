/*
 * Shows a two-column staggered, paged list of moments with pull-to-refresh and load-more, and lets
 * the user open a moment or toggle its like. Requests go through the presenter, which calls back
 * into getMomentData or getError, and both end the active spinner through refreshUI. The page
 * field is shared state: refresh, retry and a changed like from the detail screen reset it to 1,
 * load-more advances it, and a failed or rejected load rolls it back. Every exit through finish
 * posts a RefreshHomeEvent.
 */
package com.obmetra.compet.ui.home.activity;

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
import com.obmetra.compet.base.BaseActivity;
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

/**
 * Acts as the presenter's view, the list's refresh and load-more listener, and the adapter's
 * item-click handler.
 */
public class MomentActivity extends BaseActivity implements IContract.IView,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, MomentAdapter.onItem {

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

    /**
     * Holds only the most recently received page, not the whole list shown by the adapter.
     */
    private List<MomentBean> momentList;
    private MomentAdapter momentAdapter;

    //页数
    private int page = 1;
    //总页数
    private int totalPager;
    //空布局
    private View emptyLayout;

    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_moment;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("须臾");
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_question_layout, null);
        iPresenter = new PresenterImpl(this);

        // Two spans with orientation 1, which is vertical. Gap handling is off, so items are not
        // moved between columns automatically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        rvMomentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Because gap handling is off, span assignments are cleared on every scroll-state
                // change. The layout then recomputes which column each item belongs to, instead of
                // leaving uneven gaps.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        rvMomentList.setLayoutManager(staggeredGridLayoutManager);
        momentAdapter = new MomentAdapter(this);
        rvMomentList.setAdapter(momentAdapter);
        momentAdapter.setOnItemClick(this);
        rvMomentList.setEmptyView(emptyLayout);
        rvMomentList.setPullRefreshEnabled(true);
        rvMomentList.setLoadMoreEnabled(true);
        rvMomentList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        iPresenter.getMomentData(page, LoginUtil.getEduToken());
    }

    @OnClick({R.id.iv_top_turn, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.btn_error:
                // Shows the loading view and restarts from page 1. The error view stays visible
                // until a successful response hides it.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMomentData(page, LoginUtil.getEduToken());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A refresh always requests page 1, and success then replaces the adapter data instead of
        // appending to it.
        page = 1;
        iPresenter.getMomentData(page, LoginUtil.getEduToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Increments before checking the limit. totalPager stays 0 until the first success, so a
        // load-more before then goes to page 2 > 0 and only marks "no more data". With totalPager
        // 3 and page 3, page becomes 4 and no request is sent.
        page++;
        if (page > totalPager) {
            rvMomentList.setNoMoreDate(true);
        } else {
            iPresenter.getMomentData(page, LoginUtil.getEduToken());
        }
    }

    @Override
    public void getError(String message) {
        Log.d("请求失败", message);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        // Undoes the load-more increment so the next attempt asks for the same page again. For
        // example, a failed page 3 returns page to 2, and the next load-more requests 3. Page 1 is
        // never lowered below 1.
        if (page > 1) {
            page--;
        }
        refreshUI();
    }

    @Override
    public void getMomentData(int code, String message, int totalPage, List<MomentBean> list) {
        isLoadingViewVisible(View.GONE);
        // Code 0 is treated as success; any other code is shown as a toast and handled like a
        // failure.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            // On page 1 the received list replaces the adapter data, so refresh and retry discard
            // earlier pages.
            if (page == 1) {
                momentList = list;
                momentAdapter.setNewData(momentList);
            } else {
                // For later pages, each item is copied into a new MomentBean with the listed
                // fields and appended through loadMore.
                momentList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    MomentBean momentBean = list.get(i);
                    momentList.add(new MomentBean(momentBean.getId(), momentBean.getDefaultCourseId(),
                            momentBean.getVideoCover(),
                            momentBean.getVideoLiveStatus(), momentBean.getVideoLabel(),
                            momentBean.getVideoTitle(), momentBean.getTeacherHead(),
                            momentBean.getTeacherName(), momentBean.getVideoLikeCount(),
                            momentBean.isVideoIsLike()));
                }
                momentAdapter.loadMore(momentList);
            }
            refreshUI();
        } else {
            ToastsUtils.toastCenter(this, message);
            // Rolls back the page increment the same way getError does, so a rejected load-more
            // can be retried for the same page.
            if (page > 1) {
                page--;
            }
            refreshUI();
        }
    }

    /**
     * item 点击事件
     *
     * @param v
     * @param position
     * @param tvLikeCount
     */
    @Override
    public void setOnItem(View v, int position, TextView tvLikeCount) {
        // The bean is looked up from the adapter by position. Like toggles change that bean in
        // place.
        MomentBean momentBean = momentAdapter.getNewData(position);
        switch (v.getId()) {
            case R.id.ll_moment:
                // Opening a detail is ignored while NoFastClickUtils.isFastClick(800) returns
                // true, which guards against double taps starting two screens.
                if (!NoFastClickUtils.isFastClick(800)) {
                    Intent intent = new Intent(MomentActivity.this, MomentDetailActivity.class);
                    // The course id is stored in LoginUtil, not in the intent, before the detail
                    // screen starts.
                    LoginUtil.setCourseId(momentBean.getDefaultCourseId());
                    // Request code 2 is the value onActivityResult checks before reading the
                    // like-change extra.
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.tv_like_count:
                // Uses a shorter 500 ms window for like taps than the 800 ms used for opening a
                // detail.
                if (!NoFastClickUtils.isFastClick(500)) {
                    // Without login, the tap opens LoginActivity and changes nothing.
                    if (LoginUtil.isLogin()) {
                        // Captures the count and flag before the local toggle; these pre-toggle
                        // values are passed to the presenter. For example, a liked moment with 10
                        // likes shows 9 at once, and the request carries 10 and true.
                        int moment_like_count = momentBean.getVideoLikeCount();
                        boolean moment_is_like = momentBean.isVideoIsLike();
                        if (moment_is_like) {
                            //已点赞则取消点赞
                            momentBean.setVideoIsLike(false);
                            momentBean.setVideoLikeCount(moment_like_count - 1);
                            momentAdapter.notifyDataSetChanged();
                            // The list is updated before the request is sent, so the UI changes
                            // without waiting for the server.
                            iPresenter.goLike("unfavorite",
                                    momentBean.getId(), LoginUtil.getEduToken(), position,
                                    momentBean, moment_like_count, moment_is_like);
                        } else {
                            //产生闪耀动画
                            ParticleSystem particleSystem = new ParticleSystem(MomentActivity.this,
                                    100, R.mipmap.star_green, 800L);
                            // Creates up to 100 star particles, each living 800 ms, at random
                            // speeds between 0.03 and 0.1. oneShot then emits 40 of them from the
                            // tapped like-count view.
                            particleSystem.setSpeedRange(0.03f, 0.1f);
                            particleSystem.oneShot(tvLikeCount, 40);
                            //动态详情没点赞进行点赞操作
                            momentBean.setVideoIsLike(true);
                            momentBean.setVideoLikeCount(moment_like_count + 1);
                            momentAdapter.notifyDataSetChanged();
                            // Sends "favorite" with the pre-toggle values, for example 10 and
                            // false for a moment that now shows 11.
                            iPresenter.goLike("favorite",
                                    momentBean.getId(), LoginUtil.getEduToken(), position,
                                    momentBean, moment_like_count, moment_is_like);
                        }
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean,
                       int moment_like_count, boolean moment_is_like) {

    }

    public void goDetailLike(int code, int position, VideoDetailInfoBean data,
                             int videoLikeCount, boolean videoIsLike) {

    }

    //刷新列表
    public void refreshUI() {
        // Null-checked because onDestroy and the view unbinding both clear rvMomentList, and
        // presenter callbacks can still arrive afterwards.
        if (rvMomentList != null) {
            // Load-more is checked first, so only one of the two spinners is ended per call.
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
        // Destroys the list view once and clears the field, so later refreshUI calls do nothing.
        if (rvMomentList != null) {
            rvMomentList.destroy();
            rvMomentList = null;
        }
    }

    // 列表加载图
    private void isLoadingViewVisible(int visibility) {
        // Null-checked for the same reason as refreshUI: bound views are cleared when the views
        // are unbound.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    // 错误视图
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail screen started with request code 2 that also sets result
        // code 2 is handled.
        if (requestCode == 2 && resultCode == 2) {
            String isChange = data.getStringExtra("isChange");
            // The list reloads only for "点赞已变动", starting again from page 1.
            if (isChange != null && !isChange.equals("点赞未变动")) {
                if (isChange.equals("点赞已变动")) {
                    //点赞有变动时重新加载列表
                    page = 1;
                    iPresenter.getMomentData(page, LoginUtil.getEduToken());
                }
            }
        }
    }

    /**
     * Every call to finish, including the top back icon, posts the event after the activity
     * finishes. Listeners on the home screen can then refresh their data.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new RefreshHomeEvent("刷新首页和须臾数据"));
    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo) {

    }

    @Override
    public void getCommentList(int code, String msg, int totalCount, List<CommentBean> data, int count) {

    }

    @Override
    public void addComment(int code, String msg, CommentBean data) {

    }

    @Override
    public void goCareUser(int code) {

    }

    @Override
    public void cancelCareUser(int code) {

    }

    @Override
    public void addCommentReplay(int code, String msg, CommentChildBean data) {

    }

    @Override
    public void lessonReplayUrl(int code, String message, String playUrl, String taskId, String activityId, String playType,
                                int selectPosition, String videoLength, String watchTime) {

    }

    @Override
    public void getLiveUrl(int code, String message, String playUrl, String taskId, String activityId,
                           String playType, int selectPosition, String videoLength, String watchTime) {

    }

    @Override
    public void likeComment(int code) {

    }

    @Override
    public void cancelLikeComment(int code) {

    }

    @Override
    public void updateAddress(int code, String message, String id) {

    }

    @Override
    public void deleteComment(int code) {

    }

    @Override
    public void createOrder(int code, String message, String orderId) {

    }

    @Override
    public void getShortVideoDetail(int code, String message, VideoDetailInfoBean videoDetailInfoBean, List<MomentDetailBean.DataBean.TeacherBean> teacher, int lessonsCount, List<LessonListBean> list, List<LessonListBean> unit, List<MomentDetailBean.DataBean.RecommendCourseBean> recommendCourseBeans, String summary, int videoPosition) {

    }

    @Override
    public void lessonProgress(int code, String message, String learnProgress) {

    }

    @Override
    public void discountCouponList(int code, String message, List<CouponCodeBean> couponCodeBeans) {

    }

    @Override
    public void discountConversion(int code, String message) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void buyLessons(int code, String message) {

    }
}
