/*
 * Shows a paged, pull-to-refresh list of finished question tasks for the course id passed in the
 * intent, and opens the chosen task. initView builds the list, adapter and presenter, and initData
 * asks the presenter for page 1. The presenter answers through getQuestionDoingOrDidDetail or
 * getError. Refresh, load-more and the retry button change the shared page counter before each
 * request, and failures roll it back. totalPager, taken from each successful response, stops
 * load-more. Tapping an item checks login and publish status, then opens either the interpretation
 * screen or a web page.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.util.Log;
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
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.InterpretExamQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamStatusBean;
import com.obmetra.compet.ui.college.entity.OutLineBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;
import com.obmetra.compet.ui.college.entity.QuestionDetailBean;
import com.obmetra.compet.ui.college.entity.QuestionDetailInfoBean;
import com.obmetra.compet.ui.college.entity.UseTimeBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.question.contract.IContract;
import com.obmetra.compet.ui.college.mvp.question.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.adapter.BaseQuestionClassThreeAdapter;
import com.obmetra.compet.ui.mine.entity.BaseQuestionOneBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionThreeBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionTwoBean;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

public class CollegeQuestionBankDoedDetailActivity extends BaseActivity implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, BaseQuestionClassThreeAdapter.onItem {

    @BindView(R.id.rv_lesson_list)
    PullToRefreshRecyclerView rvLessonList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.btn_error)
    Button btnError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * One-based number of the page last requested. After a failed request it is rolled back, so
     * the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Starts at 0. Until the first successful response, any load-more therefore marks the list as
     * having no more data without sending a request.
     */
    private int totalPager;
    private BaseQuestionClassThreeAdapter baseQuestionClassThreeAdapter;
    /**
     * Holds only the most recently received page, not the whole list.
     */
    private List<BaseQuestionThreeBean> questionList;
    private View emptyLayout;
    private IContract.IPresenter iPresenter;
    /**
     * Read from the "intent_questionId" extra. It is sent with every page request and handed on as
     * the course id to InterpretActivity.
     */
    private String questionId;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_college_question_bank_doing;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("试题目录");
        // Inflated without a parent; the list shows it when the adapter has no items.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_question_layout, null);
        // Every request goes through this presenter, so initData and the listeners rely on
        // initView having run first.
        iPresenter = new PresenterImpl(this);
        questionId = getIntent().getStringExtra("intent_questionId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvLessonList.setLayoutManager(layoutManager);
        baseQuestionClassThreeAdapter = new BaseQuestionClassThreeAdapter(this);
        rvLessonList.setAdapter(baseQuestionClassThreeAdapter);
        baseQuestionClassThreeAdapter.setOnItemClick(this);
        rvLessonList.setEmptyView(emptyLayout);
        rvLessonList.setPullRefreshEnabled(true);
        rvLessonList.setLoadMoreEnabled(true);
        // This activity receives both pull-down refresh and scroll-to-end load-more callbacks.
        rvLessonList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // First request: page 1 of tasks with status "finished" for this course, sent with the
        // current login token.
        iPresenter.getQuestionDoingOrDidDetail(LoginUtil.getEduToken(), "finished", page, questionId);
    }

    @Override
    public void setOnItem(View view, int position) {
        BaseQuestionThreeBean baseQuestionThreeBean = baseQuestionClassThreeAdapter.getNewData(position);
        // A user who is not logged in is sent to login and no screen is opened.
        if (LoginUtil.isLogin()) {
            // Only tasks whose status is "published" can be opened; any other status shows a
            // toast.
            if (baseQuestionThreeBean.getTask_status().equals("published")) {
                // An oral-task flag of 1 opens the interpretation screen with course id, task id
                // and title. Any other value opens the test paper URL in the web screen with
                // source 2.
                if (baseQuestionThreeBean.getIs_oral_task() == 1) {
                    Intent intent = new Intent(this, InterpretActivity.class);
                    intent.putExtra("intent_questionCourseId", questionId);
                    intent.putExtra("intent_questionTaskId", baseQuestionThreeBean.getLessonId());
                    intent.putExtra("intent_questionTaskTitle", baseQuestionThreeBean.getQuestionTitle());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, H5CollegeQuestionActivity.class);
                    intent.putExtra("intent_questionSource", 2);
                    intent.putExtra("intent_questionUrl", baseQuestionThreeBean.getTestpaper_url());
                    startActivity(intent);
                }
            } else {
                ToastsUtils.toastCenter(this, "该任务尚未发布，敬请期待");
            }
        } else {
            LoginUtil.login();
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to page 1 makes the response replace the adapter's data instead of appending
        // to it.
        page = 1;
        iPresenter.getQuestionDoingOrDidDetail(LoginUtil.getEduToken(), "finished", page, questionId);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Example: with totalPager 3 and page 3 loaded, a load-more makes page 4 > 3, so the list
        // is marked finished and nothing is requested.
        page++;
        if (page > totalPager) {
            rvLessonList.setNoMoreDate(true);
        } else {
            iPresenter.getQuestionDoingOrDidDetail(LoginUtil.getEduToken(), "finished", page, questionId);
        }
    }

    @OnClick({R.id.iv_top_turn, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.btn_error:
                // The retry button shows the loading view and reloads from page 1. The error view
                // is hidden only when a successful response arrives.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getQuestionDoingOrDidDetail(LoginUtil.getEduToken(), "finished", page, questionId);
                break;
        }
    }

    /**
     * The interface requires these callbacks; in this activity only getQuestionDoingOrDidDetail
     * and the one-argument getError act on a result.
     */
    @Override
    public void createQuestionOrder(int dataCode, String msg, String isPay) {

    }

    @Override
    public void createQuestionOrderDetail(int dataCode, String msg, String isPay, String price, List<UseTimeBean> list) {

    }

    @Override
    public void payWXOrder(int dataCode, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int dataCode, String message, String orderStr) {

    }

    @Override
    public void getError(String msg) {
        Log.d("请求失败", msg);
        // Example: if loading page 3 fails, page goes back to 2, so the next load-more asks for
        // page 3 again. Page 1 is never decremented below 1.
        if (page > 1) {
            page--;
        }
        // Ends whichever refresh or load-more indicator is running before the error view is shown.
        refreshUI();
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void getQuestionDoingOrDidDetail(int dataCode, String message, int cerTotalPages, List<BaseQuestionThreeBean> questionBankTopics) {
        // The loading view is hidden on every response, whether it succeeded or not.
        this.isLoadingViewVisible(View.GONE);
        // A code of 0 means success; any other code takes the failure path below.
        if (dataCode == 0) {
            this.isErrorViewVisible(View.GONE);
            // The page limit is refreshed from every successful response, so load-more follows the
            // latest count from the server.
            totalPager = cerTotalPages;
            // Page 1 (first load, refresh or retry) replaces the adapter's data; later pages are
            // appended through loadMore.
            if (page == 1) {
                questionList = questionBankTopics;
                baseQuestionClassThreeAdapter.setNewData(questionBankTopics);
            } else {
                questionList = new ArrayList<>();
                for (int i = 0; i < questionBankTopics.size(); i++) {
                    BaseQuestionThreeBean baseQuestionThreeBean = questionBankTopics.get(i);
                    // Each item of a later page is rebuilt from eight of its getters into a new
                    // bean before it is appended.
                    questionList.add(new BaseQuestionThreeBean(baseQuestionThreeBean.getQuestionId(), baseQuestionThreeBean.getQuestionTitle(), baseQuestionThreeBean.getQuestionTime(),baseQuestionThreeBean.getQuestionEnter(), baseQuestionThreeBean.getTestpaper_url(), baseQuestionThreeBean.getIs_oral_task(),baseQuestionThreeBean.getTask_status(), baseQuestionThreeBean.getLessonId()));
                }
                baseQuestionClassThreeAdapter.loadMore(questionList);
            }
            // The refresh or load-more indicator is ended on both paths.
            refreshUI();
        } else {
            // On a failure code, the page is rolled back as in getError, the indicator is ended,
            // the error view is shown and the server message is shown in a toast.
            if (page > 1) {
                page--;
            }
            refreshUI();
            this.isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void interpretExamQuestion(int dataCode, String message, int translateListTotal, String finalName, List<InterpretExamQuestionBean.DataBean.TranslateBean> questionList) {

    }

    public void interpretExamStatus(int dataCode, String message, int is_exam_passed, String pass_rate, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperBean, String answerUrl, String myRecordUrl, String score, String rateNumber, String requestNumber) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    public void getQuestionBank(int i, String s, String catCode, String name, List<QuestionBankTabBean> questionTabBeans) {

    }

    @Override
    public void getQuestionDetail(int i, String s, List<OutLineBean> list, QuestionDetailInfoBean questionDetailInfoBean) {

    }

    public void getQuestionDoingOrDid(int i, String s, int cerTotalPages, List<BaseQuestionOneBean> questionBankTop) {

    }

    @Override
    public void getMyCollectQuestion(int i, String s, int totalPages, List<BaseQuestionOneBean> collectTestpaperBeans) {

    }

    public void getMyCollectQuestionDetail(int i, String s, int totalPages, List<BaseQuestionTwoBean> collectQuestionBeans) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    /**
     * Load-more is checked before refresh, so only one indicator is completed per call. The null
     * check covers callbacks that arrive after onDestroy has cleared the list.
     */
    public void refreshUI() {
        if (rvLessonList != null) {
            if (rvLessonList.isLoading()) {
                rvLessonList.loadMoreComplete();
            } else if (rvLessonList.isRefreshing()) {
                rvLessonList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is released and then nulled, so later refreshUI calls skip it.
        if (rvLessonList != null) {
            rvLessonList.destroy();
            rvLessonList = null;
        }
    }

    /**
     * 显示和隐藏加载动画
     *
     * @param visible View.VISIBLE 显示；View.GONE 隐藏
     */
    private void isLoadingViewVisible(int visible) {
        // Null after the view binding is unbound; a late presenter callback then changes nothing.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * 显示和隐藏异常页面
     *
     * @param visible View.VISIBLE 显示；View.GONE 隐藏
     */
    private void isErrorViewVisible(int visible) {
        // Same null guard as isLoadingViewVisible, for the error layout.
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }
}
