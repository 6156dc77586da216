/*
 * Shows one paged list of question-bank items for the code and sort given to the constructor. The
 * items are loaded through a question-bank presenter that answers through the IView methods.
 * initData requests page 1, and each load-more from the pull-to-refresh list moves the shared page
 * counter forward and requests that page. getChildQuestion then replaces or appends the adapter
 * data according to that counter, and totalPager, taken from each successful answer, limits how
 * far load-more goes. Only getChildQuestion and the one-argument getError act on results; both
 * hide the loading view and end the list's pending load or refresh, while the other contract
 * callbacks are left empty here.
 */
package com.obmetra.compet.ui.college.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.adapter.ChildQuestionBankAdapter;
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
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.List;

/**
 * 题库子页面
 */
public class ChildQuestionBankFragment extends BaseFragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView {
    /**
     * Bound by ButterKnife to the list in fragment_child_question_bank; onDestroy sets it to null,
     * so refreshUI checks for null before using it.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    private View emptyLayout;
    /**
     * Page number of the last request, starting at 1. Load-more raises it before the call and
     * failures lower it again, so after a failed page the next load-more asks for the same page.
     */
    private int page = 1;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    private ChildQuestionBankAdapter childQuestionBankAdapter;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    /**
     * Passed unchanged to every getChildQuestion request, sort as the second argument and code as
     * the third, which is the reverse of the constructor's order.
     */
    private String code, sort;

    private IContract.IPresenter iPresenter;
    /**
     * Total page count from the latest successful answer; it stays 0 until one arrives.
     */
    private int totalPager;

    public ChildQuestionBankFragment() {

    }


    /**
     * Keeps the two values only in fields, not in the fragment's arguments.
     */
    public ChildQuestionBankFragment(String code, String sort) {
        this.code = code;
        this.sort = sort;
        Log.d("收到的id",code +sort);
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);
        // Inflated without a parent and handed to the list, which decides when to show it.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = (ImageView) emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = (TextView) emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        childQuestionBankAdapter = new ChildQuestionBankAdapter(getActivity(), true);
        rvList.setAdapter(childQuestionBankAdapter);

        rvList.setEmptyView(emptyLayout);
        // Turns on the load-more callback that the next line routes to onRecyclerViewLoadMore.
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first request uses page 1, because page only changes on load-more or after a
        // failure.
        iPresenter.getChildQuestion(LoginUtil.getSaikrApiToken(), sort, code, page);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_child_question_bank;
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * Advances page and requests it only while it is within totalPager. For example, with
     * totalPager 3, a call at page 2 requests page 3, and the next call reaches 4 and marks the
     * list as having no more data instead of requesting.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getChildQuestion(LoginUtil.getSaikrApiToken(), sort, code, page);
        }
    }

    /**
     * Releases the list through its own destroy and drops the reference, so callbacks that arrive
     * later skip all list work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {

    }

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean
            calendarArr, List<CalendarChildBean> date) {

    }

    /**
     * Handles one page result, where code 200 means success. On success, page 1 replaces the
     * adapter data and any later page is appended. A single-page result marks no more data at
     * once; otherwise the next load-more would step to page 2, find it above 1 and only then set
     * it. On failure the counter steps back unless it is already 1, so a retry repeats the failed
     * page.
     */
    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {
        // Hidden before the code is checked, so a failed answer does not leave the loading view
        // showing.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 200) {
            totalPager = totalPage;
            if (page == 1) {
                childQuestionBankAdapter.setNewData(list, true);
            } else {
                childQuestionBankAdapter.loadMore(list);
            }

            if (totalPage == 1) {
                rvList.setNoMoreDate(true);
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {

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
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    /**
     * Failure path with no result code. It does the same cleanup as a failed getChildQuestion: it
     * hides the loading view, ends the list's pending state and undoes the page step so the page
     * can be requested again.
     */
    @Override
    public void getError(String msg) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        }
    }


    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {

    }

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }


    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean>
            testpapers) {

    }

    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }


    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }


    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    /**
     * Ends whichever list operation is pending. Load-more is checked first, so if both flags were
     * set only loadMoreComplete runs. Nothing happens once onDestroy has released the list.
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
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }


    /**
     * Takes a View visibility constant such as View.GONE and skips the change when the bound
     * loading view is null.
     */
    public void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }
}
