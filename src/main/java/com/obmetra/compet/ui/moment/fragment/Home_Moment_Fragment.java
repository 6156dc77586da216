/*
 * Shows a paged, two-column feed of moment items that the presenter fetches page by page, with
 * results and failures coming back through the IView callbacks getMomentData and getError. The
 * page and totalPager fields are shared by every path: a pull-down refresh, the error retry and
 * the code-502 branch reset to page 1, load-more advances the page, and failures step it back.
 * Likes and unlikes change the bean and redraw the row before the request goes out. The detail
 * screen returns the like state through onActivityResult. EventBus messages can scroll the list to
 * the top or force a reload.
 */
package com.obmetra.compet.ui.moment.fragment;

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
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.LessonListBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Home_Moment_Fragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, MomentAdapter.onItem, OnRefreshListener {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_moment_list)
    PullToRefreshRecyclerView rvMomentList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * Inflated without a parent and given to the list as its empty view, with a fixed icon and
     * text, shown when the adapter has no items.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private MomentAdapter momentAdapter;
    /**
     * Set only by onRefresh, so it stays null until the first pull-down, and refreshUI skips it
     * until then.
     */
    private RefreshLayout refreshlayout;

    private IContract.IPresenter iPresenter;

    /**
     * 1-based page of the last request: reset to 1 for a full reload, raised for load-more, and
     * stepped back when a later page fails so the next load-more asks for that page again.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; it is 0 until then, so a load-more before any
     * success stops at the page check without sending a request.
     */
    private int totalPager;

    /**
     * Set only in setOnItem; onActivityResult writes the detail screen's like state back into this
     * bean.
     */
    private MomentBean momentBean;

    /**
     * Runs on the main thread because it touches views. The first message only scrolls to the top;
     * the second also starts an automatic pull-down, which reaches onRefresh and reloads page 1;
     * any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent message) {
        String mString = message.getMessage();
        if (mString.equals("首页保研列表置顶")) {
            rvMomentList.scrollToPosition(0);
        } else if (mString.equals("刷新首页保研列表")) {
            rvMomentList.scrollToPosition(0);
            srlRefresh.autoRefresh();
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_home_moment;
    }

    @Override
    protected void initView(View view) {
        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // rejects with an exception; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);

        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, items are not moved between columns on their own; invalidating
        // span assignments each time the scroll state changes makes the manager reassign them and
        // close gaps in the two columns.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvMomentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        rvMomentList.setLayoutManager(staggeredGridLayoutManager);
        momentAdapter = new MomentAdapter(getActivity());
        rvMomentList.setAdapter(momentAdapter);
        momentAdapter.setOnItemClick(this);
        rvMomentList.setEmptyView(emptyLayout);
        // Pull-down refresh comes from the SmartRefreshLayout and the list only supplies
        // load-more, so onRecyclerViewRefresh has nothing to do.
        srlRefresh.setOnRefreshListener(this);
        rvMomentList.setLoadMoreEnabled(true);
        rvMomentList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // First request, for page 1; the answer arrives in getMomentData or getError.
        iPresenter.getMomentData(page, LoginUtil.getEduToken());
    }

    @Override
    public void getError(String message) {
        Log.d("请求失败", message);
        // Only a failed load-more rolls the page back. If page 3 fails, page returns to 2, so the
        // next scroll to the end asks for 3 again; a failed page-1 request leaves page at 1.
        if (rvMomentList != null && rvMomentList.isLoading() && page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        tvErrorMessage.setText(message);
        refreshUI();
    }

    @Override
    public void getMomentData(int code, String message, int totalPage, List<MomentBean> list) {
        isLoadingViewVisible(View.GONE);
        // Spinners are stopped before the branches so every result code ends the pending refresh
        // or load-more.
        refreshUI();
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
            // For code 502 the stored login is cleared and the login screen opens, then page 1 is
            // requested again at once with whatever token LoginUtil now returns.
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
            page = 1;
            iPresenter.getMomentData(page, LoginUtil.getEduToken());
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            // Page 1 replaces the adapter contents; any later page is appended to them.
            if (page == 1) {
                momentAdapter.setNewData(list);
            } else {
                momentAdapter.loadMore(list);
            }
            // Only a single-page result is marked as exhausted here; with more pages,
            // onRecyclerViewLoadMore sets the flag once page passes totalPager.
            if (totalPage == 1 && rvMomentList != null) {
                rvMomentList.setNoMoreDate(true);
            }
        } else {
            // Any other code shows a toast and rolls a later page back as getError does, leaving
            // the current list in place.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        MobclickAgent.onEvent(getActivity(), "home_xuyu_enter");
        // Kept so refreshUI can finish this pull-down when the response or error arrives.
        this.refreshlayout = refreshlayout;
        page = 1;
        iPresenter.getMomentData(page, LoginUtil.getEduToken());
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The counter is raised before the check. With totalPager 3 and page 3, page becomes 4,
        // the list is marked as having no more data, and no request is sent.
        page += 1;
        if (page > totalPager) {
            rvMomentList.setNoMoreDate(true);
            return;
        }
        iPresenter.getMomentData(page, LoginUtil.getEduToken());
    }

    @Override
    public void setOnItem(View view, int position, MomentBean momentBean) {
        // Stored so onActivityResult can update this same bean with the like state returned from
        // the detail screen.
        this.momentBean = momentBean;
        switch (view.getId()) {
            case R.id.ll_moment:
                // Quick repeat taps are dropped so a single detail screen opens.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MomentDetailActivity.class);
                LoginUtil.setCourseId(momentBean.getDefaultCourseId());
                intent.putExtra("intent_isLike", momentBean.isVideoIsLike());
                intent.putExtra("position", position);
                intent.putExtra("intent_like_count", momentBean.getVideoLikeCount());
                // Request code 2 is matched in onActivityResult; the position and like extras come
                // back under the same keys.
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    public void setLikeItem(int position, MomentBean momentBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        // The item is marked liked and its count raised before the request is sent, so the row
        // changes at once; the presenter receives the position and bean along with the request.
        momentBean.setVideoIsLike(true);
        momentBean.setVideoLikeCount(momentBean.getVideoLikeCount() + 1);
        momentAdapter.notifyData(position);
        iPresenter.goLike("favorite", momentBean.getId(), LoginUtil.getEduToken(), position, momentBean);
    }

    @Override
    public void setUnLikeItem(int position, MomentBean momentBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        momentBean.setVideoIsLike(false);
        // Mirror of setLikeItem: the count drops by one and the row is redrawn before the
        // unfavorite request is sent.
        momentBean.setVideoLikeCount(momentBean.getVideoLikeCount() - 1);
        momentAdapter.notifyData(position);
        iPresenter.goLike("unfavorite", momentBean.getId(), LoginUtil.getEduToken(), position, momentBean);
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            //点击刷新的时候，会有一个遮罩层在屏幕上出现
            isLoadingViewVisible(View.VISIBLE);
            // A retry always reloads from page 1, whichever page failed.
            page = 1;
            iPresenter.getMomentData(page, LoginUtil.getEduToken());
        }
    }

    /**
     * The list finishes either its load-more or its own refresh state. While a SmartRefreshLayout
     * pull-down is running, the list and that layout are both told to finish, so neither stays in
     * a refreshing state.
     */
    public void refreshUI() {
        if (rvMomentList != null) {
            if (rvMomentList.isLoading()) {
                rvMomentList.loadMoreComplete();
            } else if (rvMomentList.isRefreshing()) {
                rvMomentList.refreshComplete();
            }
        }
        if (refreshlayout != null) {
            if (refreshlayout.isRefreshing()) {
                if (rvMomentList != null) {
                    rvMomentList.refreshComplete();
                }
                refreshlayout.finishRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除订阅者注册
        if (rvMomentList != null) {
            // The list is destroyed and its field cleared here, which is why the callbacks and
            // refreshUI check rvMomentList for null first.
            rvMomentList.destroy();
            rvMomentList = null;
        }
    }

    /**
     * Both visibility helpers skip the change when the bound view is null, as it is once the
     * bindings are cleared.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen started in setOnItem, returning result code 2, is handled. The
        // count and like flag go into the bean saved at tap time, and the position extra, 0 if
        // absent, picks the row that is redrawn.
        if (requestCode == 2 && resultCode == 2) {
            int position = data.getIntExtra("position", 0);
            boolean isLike = data.getBooleanExtra("intent_isLike", false);
            int like_count = data.getIntExtra("intent_like_count", 0);
            if (momentBean != null) {
                momentBean.setVideoLikeCount(like_count);
                momentBean.setVideoIsLike(isLike);
            }
            momentAdapter.notifyData(position);
        }
    }

    @Override
    public void getMomentCommentList(int code, String message, int totalNum, List<CommentBean> commentBeans, int toLearnTaskPosition, int totalPage) {

    }

    @Override
    public void discountCouponList(int code, String message, List<CouponCodeBean> couponCodeBeans) {

    }

    @Override
    public void discountConversion(int code, String message) {
    }

    @Override
    public void createOrder(int code, String message, String orderId) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo) {
    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {
    }

    @Override
    public void addMomentComment(int code, String message, CommentBean bean) {

    }

    @Override
    public void deleteComment(int code) {

    }

    @Override
    public void likeMomentComment(int code) {

    }

    @Override
    public void cancelLikeMomentComment(int code) {

    }

    @Override
    public void addMomentCommentReplay(int code, String message, CommentChildBean bean) {

    }

    @Override
    public void getShortVideoDetail(int code, String message, VideoDetailInfoBean videoDetailInfoBean, List<MomentDetailBean.DataBean.TeacherBean> teacher, int lessonsCount, List<LessonListBean> list, List<LessonListBean> unit, List<MomentDetailBean.DataBean.RecommendCourseBean> recommendCourseBeans, String summary, int videoPosition) {

    }

    @Override
    public void goDetailLike(int code, int position, VideoDetailInfoBean bean) {

    }

    @Override
    public void getLiveUrl(int code, String message, String playUrl, String taskId, String activityId, String playType, int selectPosition, String videoLength, String watchTime) {

    }

    @Override
    public void lessonReplayUrl(int code, String message, String playUrl, String taskId, String activityId, String playType, int selectPosition, String videoLength, String watchTime) {

    }

    @Override
    public void lessonProgress(int code, String message, String learnProgress) {

    }

    @Override
    public void buyLessons(int code, String message) {

    }

    @Override
    public void updateAddress(int code, String message, String id) {

    }

    @Override
    public void goCareUser(int code) {

    }

    @Override
    public void cancelCareUser(int code) {

    }

    /**
     * Nothing is redrawn here, because setLikeItem and setUnLikeItem already changed the bean and
     * the row before the request went out.
     */
    @Override
    public void goLike(int code, int position, MomentBean bean) {

    }
}
