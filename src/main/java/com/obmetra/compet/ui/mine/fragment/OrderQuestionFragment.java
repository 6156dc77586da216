/*
 * Shows the user's question-bank orders in a pull-to-refresh list and pages through them with the
 * presenter's questionOrderList request. Every fetch uses the same call, with the offset in start
 * and the page size in limit. onResume, pull-to-refresh and the error retry reset start to 0,
 * while load-more advances it. The presenter answers through questionOrderList or getError, which
 * hide the loading view and end the list's pull or load-more indicator. They then replace or
 * append rows, show the error view, or send the user to log in. Taps in a row open order detail,
 * the question bank, or the unpaid-order screen.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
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
import com.obmetra.compet.ui.college.activity.NoPayQuestionOrderActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.entity.CalendarChildBean;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.CreateQuestionBankOrderDetailBean;
import com.obmetra.compet.ui.college.entity.DoingQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamStatusBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.QuestionBankDetailBean;
import com.obmetra.compet.ui.college.entity.QuestionBankListBean;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;
import com.obmetra.compet.ui.college.entity.QuestionDetailInfoBean;
import com.obmetra.compet.ui.college.entity.UseTimeBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.question.contract.IContract;
import com.obmetra.compet.ui.college.mvp.question.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.activity.OrderQuestionDetailActivity;
import com.obmetra.compet.ui.mine.adapter.OrderQuestionAdapter;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.List;

/**
 * Acts as the presenter's view, the adapter's click listener and the list's refresh listener at
 * once, so all three report back into the fields below.
 */
public class OrderQuestionFragment extends BaseFragment implements IContract.IView, OrderQuestionAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvQuestionList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    private OrderQuestionAdapter orderQuestionAdapter;
    /**
     * Offset of the next page request; 0 marks a first-page fetch, which questionOrderList uses to
     * choose replacing over appending.
     */
    private int start = 0;
    private int limit = 10;
    /**
     * Order count reported by the latest response, compared with the adapter size to decide when
     * load-more stops.
     */
    private int total;
    private IContract.IPresenter iPresenter;
    /**
     * Empty-state view built in code and handed to the list, shown when the adapter has no rows.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_order_question;
    }

    @Override
    protected void initView(View view) {
        // The presenter gets this fragment as its view, so results come back through the IView
        // callbacks below.
        iPresenter = new PresenterImpl(this);
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);

        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关订单信息~");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvQuestionList.setLayoutManager(linearLayoutManager);
        orderQuestionAdapter = new OrderQuestionAdapter(getActivity());
        rvQuestionList.setEmptyView(emptyLayout);
        rvQuestionList.setAdapter(orderQuestionAdapter);

        orderQuestionAdapter.setOnItemClick(this);

        rvQuestionList.setPullRefreshEnabled(true);
        rvQuestionList.setLoadMoreEnabled(true);
        // Pull and load-more gestures call onRecyclerViewRefresh and onRecyclerViewLoadMore.
        rvQuestionList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * Left empty because the first fetch happens in onResume, which also runs each time the
     * fragment returns to the foreground.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // Retry shows the loading view and reloads from the first page; the error view
                // stays up until the response decides whether to hide it.
                isLoadingViewVisible(View.VISIBLE);
                start = 0;
                iPresenter.questionOrderList("question", start, limit, LoginUtil.getEduToken());
                break;
            default:
                break;
        }
    }

    @Override
    public void setOnItem(View view, int position, MyOrderQuestionBean.DataBean.OrdersBean item) {
        Intent intent;
        // Routes by which child view in the row was tapped; ids without a case do nothing.
        switch (view.getId()) {
            case R.id.ll_item_learn:
                intent = new Intent(getActivity(), OrderQuestionDetailActivity.class);
                // The whole order bean is passed under intent_orderInfo, whereas the question bank
                // screen gets only the target id.
                intent.putExtra("intent_orderInfo", item);
                startActivity(intent);
                break;
            case R.id.btn_learn:
                intent = new Intent(getActivity(), QuestionBankDetailActivity.class);
                intent.putExtra("intent_questionId", item.getTargetId());
                startActivity(intent);
                break;
            case R.id.btn_go_pay:
            // The pay button and the pay row share one path to the unpaid-order screen.
            case R.id.ll_item_pay:
                intent = new Intent(getActivity(), NoPayQuestionOrderActivity.class);
                intent.putExtra("intent_orderInfo", item);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getError(String msg) {
        // Hides the loading view and ends an active pull or load-more indicator; a failed
        // load-more steps the offset back by one page.
        LogcatUtil.d("请求失败", msg);
        isLoadingViewVisible(View.GONE);
        // isLoading is read before refreshUI ends the load-more indicator, and start > 0 keeps the
        // offset from going negative.
        if (rvQuestionList != null && rvQuestionList.isLoading() && start > 0) {
            start -= 10;
        }
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {
        // Indicators are cleared before the code is examined, so the list leaves its refreshing or
        // loading state on every outcome.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // total is overwritten whatever the code, and onRecyclerViewLoadMore compares the adapter
        // size against it.
        this.total = count;
        switch (code) {
            // not logged in
            case 502:
                isErrorViewVisible(View.VISIBLE);
                // Clears the session, then opens login from this fragment; the error view stays
                // visible behind it.
                LoginUtil.logout(getContext(), getActivity());
                LoginUtil.goFragmentLogin(this, getActivity());
                break;
            case 0:
                isErrorViewVisible(View.GONE);
                // A start of 0 means this response answers onResume, refresh or retry, so the list
                // is replaced rather than appended.
                if (start == 0) {
                    orderQuestionAdapter.setNewList(list);
                    // If the first page already holds everything (count 8, 8 rows), the end marker
                    // shows at once; with count 25 and 10 rows, load-more stays enabled.
                    if (list.size() == count && rvQuestionList != null) {
                        rvQuestionList.setNoMoreDate(true, "- 没有更多了 -");
                    }
                } else {
                    // Later pages append; reaching the end is detected in onRecyclerViewLoadMore
                    // rather than here.
                    orderQuestionAdapter.loadMore(list);
                }
                break;
            default:
                isErrorViewVisible(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from offset 0, so the list reflects any change made on screens
        // opened from it.
        start = 0;
        iPresenter.questionOrderList("question", start, limit, LoginUtil.getEduToken());
    }

    /**
     * 加载UI
     */
    private void isLoadingViewVisible(int visible) {
        // Null checks cover callbacks arriving after the bound views have been cleared.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * 显示错误UI
     */
    private void isErrorViewVisible(int visible) {
        if (llErrorView != null)
            llErrorView.setVisibility(visible);
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Refresh starts over from offset 0, and the response replaces the adapter's rows.
        start = 0;
        iPresenter.questionOrderList("question", start, limit, LoginUtil.getEduToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // With total 25, pages at offsets 0 and 10 give 20 rows, so start moves to 20; after that
        // page the size is 25 and load-more only shows the end marker.
        if (orderQuestionAdapter.getListSize() >= total) {
            rvQuestionList.setNoMoreDate(true);
        } else {
            // The offset grows by 10, the same as limit; getError takes it back by 10 if this page
            // fails.
            start += 10;
            iPresenter.questionOrderList("question", start, limit, LoginUtil.getEduToken());
        }
    }

    /**
     * Ends whichever indicator is active, checking load-more first, so each response makes at most
     * one completion call.
     */
    public void refreshUI() {
        if (rvQuestionList != null) {
            if (rvQuestionList.isLoading()) {
                rvQuestionList.loadMoreComplete();
            } else if (rvQuestionList.isRefreshing()) {
                rvQuestionList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is destroyed and nulled here, and the null checks elsewhere keep late presenter
        // responses from touching it.
        if (rvQuestionList != null) {
            rvQuestionList.destroy();
            rvQuestionList = null;
        }
    }

    /**
     * The remaining IView callbacks have empty bodies; this fragment reacts only to
     * questionOrderList and the one-argument getError.
     */
    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {

    }

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

    }

    @Override
    public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {

    }

    @Override
    public void interpretExamStatus(int code, String msg, int length, String status, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String id, String audioUrl, String testpaperStartTime, String testpaperEndTime, String testMode, int isShowScore, String contestId) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {

    }

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {

    }

    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    /**
     * The tagged error variant is ignored here; only the one-argument getError updates this
     * screen.
     */
    @Override
    public void getError(String msg, int tag) {

    }

}
