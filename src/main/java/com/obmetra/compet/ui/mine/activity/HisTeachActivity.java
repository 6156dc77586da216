/*
 * Shows the paged, two-column list of MomentBean items for the user id passed in the "otherId"
 * extra, requesting each page through the presenter and receiving it in getMyTeacher or getError.
 * The page field is the shared state between these calls. It starts at 1, is reset to 1 by pull
 * refresh and the error button, grows on load more, and steps back when a later page fails, so
 * each response knows whether to replace the list or append to it. After success or failure,
 * refreshUI closes whichever indicator is open. Row clicks open MomentDetailActivity for a result,
 * and like toggles update the row before the request is sent. Most of the other IView callbacks
 * are empty.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionOneBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionTwoBean;
import com.obmetra.compet.ui.mine.entity.CarePeopleBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.activity.MomentDetailActivity;
import com.obmetra.compet.ui.moment.adapter.MomentAdapter;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * @Package: com.obmetra.compet.ui.mine.activity
 * @ClassName: HisTeachActivity
 * @Description: TA的教学
 */
public class HisTeachActivity extends BaseActivity implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, MomentAdapter.onItem, OnRefreshListener {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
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
     * User id read from the "otherId" extra in initData and sent with every page request.
     */
    private String otherId;
    /**
     * Page count from the last successful response; load more stops once page passes it. It is 0
     * until the first success, so a load more before then goes straight to the no-more state.
     */
    private int totalPager;
    /**
     * Page being requested or last shown; it starts at 1, so initData asks for the first page.
     */
    private int page = 1;
    /**
     * Placeholder inflated without a parent in initView and handed to the list as its empty view.
     */
    private View emptyLayout;
    private IContract.IPresenter iPresenter;
    /**
     * Item last clicked in setOnItem; onActivityResult compares its like state with the one the
     * detail screen returns.
     */
    private MomentBean momentBean;
    /**
     * Holds only the most recent page: the received list itself for page 1, or the rebuilt copies
     * for a later page.
     */
    private List<MomentBean> momentList;
    /**
     * Set by onRefresh so refreshUI can finish the pull indicator; stays null until the first
     * pull.
     */
    private RefreshLayout refreshlayout;
    private MomentAdapter momentAdapter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_his_teach;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("TA的教学");
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_question_layout, null);
        iPresenter = new PresenterImpl(this);
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the manager does not move items to close column gaps by itself.
        // Invalidating span assignments on each scroll state change makes it recompute which
        // column each item goes in.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvMomentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        rvMomentList.setLayoutManager(staggeredGridLayoutManager);
        momentAdapter = new MomentAdapter(this);
        rvMomentList.setAdapter(momentAdapter);
        // The adapter reports row clicks and like toggles back through setOnItem, setLikeItem and
        // setUnLikeItem.
        momentAdapter.setOnItemClick(this);
        rvMomentList.setEmptyView(emptyLayout);
        // Pulls on the outer SmartRefreshLayout go to onRefresh. The list's own refresh callback
        // is empty, so the list listener only drives load more.
        srlRefresh.setOnRefreshListener(this);
        rvMomentList.setLoadMoreEnabled(true);
        rvMomentList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        otherId = getIntent().getStringExtra("otherId");
        // iPresenter is created in initView, so this call depends on initView having run first;
        // the reply arrives in getMyTeacher or getError.
        iPresenter.getMyTeacher(page, otherId, LoginUtil.getEduToken());
    }

    @OnClick({R.id.iv_top_turn, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.btn_error:
                //先显示加载中界面
                isLoadingViewVisible(View.VISIBLE);
                // Resetting to page 1 makes the reply replace the list instead of appending to it.
                page = 1;
                iPresenter.getMyTeacher(page, otherId, LoginUtil.getEduToken());
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Kept so refreshUI can call finishRefresh on it once the reply arrives.
        this.refreshlayout = refreshlayout;
        this.page = 1;
        iPresenter.getMyTeacher(page, otherId, LoginUtil.getEduToken());
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Example: with totalPager 3 and page 3, page becomes 4, the list is marked as having no
        // more data, and no request is sent. Page stays at 4 until a refresh resets it.
        page++;
        if (page > totalPager) {
            rvMomentList.setNoMoreDate(true);
            return;
        }
        iPresenter.getMyTeacher(page, otherId, LoginUtil.getEduToken());
    }

    @Override
    public void getError(String error) {
        LogcatUtil.d("请求失败", error);
        // Only a failed load more steps back. If page 3 fails, page returns to 2, so the next load
        // more asks for page 3 again.
        if (page > 1 && rvMomentList != null && rvMomentList.isLoading()) {
            page--;
        }
        refreshUI();
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    public void getUserInfo(int status, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> bannerList) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    public void getMyCollectQuestionDetail(int status, String msg, int total_pager, List<BaseQuestionTwoBean> myCollectQuestionTwoList) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    /**
     * A code of 0 is success. Any other code shows the error view and a toast, and leaves the
     * list as it was.
     */
    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {
        // The loading view is hidden on both branches.
        isLoadingViewVisible(View.GONE);
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPage;
            // Page 1 replaces the adapter data with the received list, which also covers a refresh
            // that returns fewer items.
            if (page == 1) {
                this.momentList = list;
                momentAdapter.setNewData(momentList);
            } else {
                // A later page is rebuilt into new MomentBean objects from each item's fields,
                // then appended.
                momentList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    MomentBean momentBean = list.get(i);
                    momentList.add(new MomentBean(momentBean.getId(),
                            momentBean.getDefaultCourseId(),
                            momentBean.getVideoCover(),
                            momentBean.getVideoLiveStatus(),
                            momentBean.getVideoLabel(),
                            momentBean.getVideoTitle(),
                            momentBean.getTeacherHead(),
                            momentBean.getTeacherName(),
                            momentBean.getVideoLikeCount(),
                            momentBean.isVideoIsLike()));
                }
                momentAdapter.loadMore(momentList);
            }
            // The loading and refresh indicators are finished here and on failure.
            refreshUI();
        } else {
            // Unlike getError, this steps back whenever page is above 1, whether or not a load
            // more is running.
            if (page > 1) {
                page--;
            }
            refreshUI();
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    public void getMyLikeMomentData(int status, String msg, int totalPager, List<MomentBean> myLikeMomentList) {

    }

    @Override
    public void setOnItem(View view, int position, MomentBean momentBean) {
        // Saved before the click check so onActivityResult has the row the detail screen was
        // opened for.
        this.momentBean = momentBean;
        switch (view.getId()) {
            case R.id.ll_moment:
                // A tap that follows another too quickly is ignored, so the detail screen is not
                // opened twice.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this, MomentDetailActivity.class);
                // The detail screen gets the row's position, which it returns with the result. The
                // course id is set through LoginUtil before it starts. Request code 2 is matched in
                // onActivityResult.
                LoginUtil.setCourseId(momentBean.getDefaultCourseId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    public void setLikeItem(int position, MomentBean momentBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.login();
            return;
        }
        // The row is updated and redrawn before the request. The response reaches the empty goLike
        // below, so the row keeps this local state.
        momentBean.setVideoIsLike(true);
        momentBean.setVideoLikeCount(momentBean.getVideoLikeCount() + 1);
        momentAdapter.notifyData(position);
        iPresenter.goLike("favorite", momentBean.getId(), LoginUtil.getEduToken(), position, momentBean);
    }

    @Override
    public void setUnLikeItem(int position, MomentBean momentBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.login();
            return;
        }
        momentBean.setVideoIsLike(false);
        // Mirror of setLikeItem: the count drops by one and the row is redrawn before the
        // "unfavorite" request.
        momentBean.setVideoLikeCount(momentBean.getVideoLikeCount() - 1);
        momentAdapter.notifyData(position);
        iPresenter.goLike("unfavorite", momentBean.getId(), LoginUtil.getEduToken(), position, momentBean);
    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    public void getCarePeopleList(int status, String msg, List<CarePeopleBean.DataBean.FollowListBean> carePeopleList, int totalPage) {

    }

    public void goCareUser(int status, int type, CarePeopleBean.DataBean.FollowListBean followListBean) {

    }

    public void cancelCareUser(int status, int type, CarePeopleBean.DataBean.FollowListBean followListBean) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    public void cancelWeChatBind(int code, String msg) {

    }

    public void cancelAccountVerify(int code, String msg, String phone, String verifyCode) {

    }

    public void cancelAccount(int code, String msg) {

    }

    public void refreshUI() {
        // rvMomentList is set to null in onDestroy, so a response that arrives later finds it
        // null.
        if (rvMomentList != null) {
            // At most one list indicator is closed: load more is checked first, then the list's
            // own refresh.
            if (rvMomentList.isLoading()) {
                rvMomentList.loadMoreComplete();
            } else if (rvMomentList.isRefreshing()) {
                rvMomentList.refreshComplete();
            }
        }
        // A pull on the outer layout also completes the list's refresh state before the outer
        // indicator is finished.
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
        if (rvMomentList != null) {
            // destroy runs before the field is cleared, and the null checks elsewhere rely on that
            // cleared field.
            rvMomentList.destroy();
            rvMomentList = null;
        }
    }

    /**
     * The null check covers calls made after unbind has cleared the bound views.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches setOnItem. Result code 2 is the only result handled; any other
        // result leaves the list unchanged.
        if (requestCode == 2 && resultCode == 2) {
            // The row position comes back from the detail screen, with 0 used if the extra is
            // missing.
            int position = data.getIntExtra("position", 0);
            boolean intent_isLike = data.getBooleanExtra("intent_isLike", false);
            // The count changes only when the like state differs. Example: a liked item with count
            // 10 and a returned false becomes unliked with count 9. Redrawing at the returned
            // position assumes it is the row saved in momentBean.
            if (momentBean.isVideoIsLike() != intent_isLike) {
                if (intent_isLike) {
                    momentBean.setVideoLikeCount(momentBean.getVideoLikeCount() + 1);
                } else {
                    momentBean.setVideoLikeCount(momentBean.getVideoLikeCount() - 1);
                }
                momentBean.setVideoIsLike(intent_isLike);
                momentAdapter.notifyData(position);
            }
        }
    }
}
