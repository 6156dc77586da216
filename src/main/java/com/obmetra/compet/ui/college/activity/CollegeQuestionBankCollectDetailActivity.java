/*
 * Shows one page-by-page list of collected questions under the question id passed in the intent,
 * and opens a chosen item in either a spoken-answer screen or a web page. initView wires up the
 * pull-to-refresh list, the adapter and the presenter. initData, pull-down, load-more and the
 * error button each ask the presenter for a page, and the answer comes back in
 * getMyCollectQuestionDetail or getError. The field page is shared by all these paths: requests
 * read it, refresh resets it to 1, load-more raises it and a failed answer lowers it again.
 * refreshUI ends whichever list gesture is running once an answer arrives.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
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
import com.obmetra.compet.ui.mine.adapter.BaseQuestionClassTwoAdapter;
import com.obmetra.compet.ui.mine.entity.BaseQuestionOneBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionThreeBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionTwoBean;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： 大学-问答-收藏的题目-列表详情
 */

public class CollegeQuestionBankCollectDetailActivity extends BaseActivity implements IContract.IView,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, BaseQuestionClassTwoAdapter.onItem {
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
     * Presenter built with this activity as its view; its answers arrive through the
     * IContract.IView callbacks below.
     */
    private IContract.IPresenter iPresenter;
    //适配器
    private BaseQuestionClassTwoAdapter baseQuestionClassTwoAdapter;
    /**
     * One-based number of the page last requested; refresh and the error button reset it to 1.
     */
    private int page = 1;
    /**
     * Id taken from the intent extra "intent_questionId"; it is sent with every page request and
     * passed on to the spoken-answer screen as its course id.
     */
    private String questionId;
    /**
     * Holds only the last page received, not the whole list; the adapter keeps the rows on screen.
     */
    private List<BaseQuestionTwoBean> questionList;
    /**
     * Page count from the last successful answer; load-more stops asking once page passes it.
     */
    private int totalPager;
    /**
     * Shown by the list in place of rows when the adapter has none.
     */
    private View emptyLayout;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_college_question_bank_doing;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("试题目录");
        // Inflated with no parent, since the list places it itself through setEmptyView.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_question_layout, null);

        iPresenter = new PresenterImpl(this);
        // initData reads questionId and iPresenter, so this setup has to run before the first
        // request.
        questionId = getIntent().getStringExtra("intent_questionId");
        //line布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvLessonList.setLayoutManager(layoutManager);
        baseQuestionClassTwoAdapter = new BaseQuestionClassTwoAdapter(this);
        rvLessonList.setAdapter(baseQuestionClassTwoAdapter);
        baseQuestionClassTwoAdapter.setOnItemClick(this);
        rvLessonList.setEmptyView(emptyLayout);

        //支持下拉刷新和加载更多
        rvLessonList.setPullRefreshEnabled(true);
        rvLessonList.setLoadMoreEnabled(true);
        rvLessonList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // First request, for page 1; the answer lands in getMyCollectQuestionDetail.
        iPresenter.getMyCollectQuestionDetail(LoginUtil.getEduToken(), page, questionId);
    }

    @Override
    public void setOnItem(View view, int position) {
        //口语题进入口语界面，其他题目打开H5页面
        BaseQuestionTwoBean newData = baseQuestionClassTwoAdapter.getNewData(position);
        // Login is checked before the task status, so a logged-out user is sent to login and
        // nothing else happens.
        if (!LoginUtil.isLogin()) {
            LoginUtil.login();
            return;
        }
        // Only items whose task status is exactly "open" can be opened; any other value shows a
        // toast and stops.
        if (!newData.getTask_status().equals("open")) {
            ToastsUtils.toastCenter(this, "该任务尚未发布，敬请期待");
            return;
        }
        // A value of 1 marks a spoken task; every other value takes the web-page branch.
        if (newData.getIs_oral_task() == 1) {
            Intent intent = new Intent(this, InterpretActivity.class);
            intent.putExtra("intent_questionCourseId", questionId);
            intent.putExtra("intent_questionTaskId", newData.getQuestionId());
            intent.putExtra("intent_questionTaskTitle", newData.getQuestionTitle());
            startActivity(intent);
        } else {
            Intent intent1 = new Intent(this, H5CollegeQuestionActivity.class);
            // Source value 2 is what this screen sends to the web-page activity, along with the
            // item's URL.
            intent1.putExtra("intent_questionSource", 2);
            intent1.putExtra("intent_questionUrl", baseQuestionClassTwoAdapter.getNewData(position).getQuestionUrl());
            startActivity(intent1);
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Pull-down starts over from page 1, whose answer replaces the adapter's rows.
        page = 1;
        iPresenter.getMyCollectQuestionDetail(LoginUtil.getEduToken(), page, questionId);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Example: with totalPager 3 and page 3, this raises page to 4, which is past 3, so the
        // list is told there is no more data and no request is sent; page stays 4 until a refresh
        // resets it.
        page++;
        if (page > totalPager) {
            rvLessonList.setNoMoreDate(true);
        } else {
            iPresenter.getMyCollectQuestionDetail(LoginUtil.getEduToken(), page, questionId);
        }
    }

    @OnClick({R.id.btn_error, R.id.iv_top_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_error:
                // Shows the loading view until the page 1 answer arrives.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMyCollectQuestionDetail(LoginUtil.getEduToken(), page, questionId);
                break;
            case R.id.iv_top_turn:
                finish();
                break;
        }
    }

    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败", msg);
        // Steps page back after a failed load-more, so the next load-more asks for the same page
        // again; for example, a failed page 2 returns page to 1. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        refreshUI();
    }


    /**
     * Callbacks for the contract's other requests; this screen leaves them empty.
     */
    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void createQuestionOrderDetail(int code, String msg, String orderId, String price, List<UseTimeBean> mUserOrder) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void getError(String msg, int tag) {
    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {
    }

    @Override
    public void buyLessons(int code, String msg) {
    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {
    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {
    }

    public void getQuestionBank(int code, String msg, String courseId, String type, List<QuestionBankTabBean> mQuestionBankTab) {
    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {
    }

    @Override
    public void getQuestionDetail(int code, String errorMsg, List<OutLineBean> mTaskList, QuestionDetailInfoBean bean) {
    }

    @Override
    public void payAliOrder(int code, String msg, String data) {
    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean data) {
    }

    @Override
    public void createQuestionOrder(int code, String msg, String price) {
    }

    public void getQuestionDoingOrDid(int code, String msg, int maxPager, List<BaseQuestionOneBean> mQuestionList) {
    }

    @Override
    public void getQuestionDoingOrDidDetail(int code, String msg, int maxPager, List<BaseQuestionThreeBean> mQuestionList) {
    }

    @Override
    public void getMyLearnQuestion() {
    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int maxPager, List<BaseQuestionOneBean> mQuestionList) {
    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, int maxPager, List<BaseQuestionTwoBean> mQuestionList) {
        // Hides the loading view whatever the code; code 0 means success, and any other code is
        // shown as an error with msg as a toast.
        isLoadingViewVisible(View.GONE);
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // Remembered for the next load-more check.
            totalPager = maxPager;
            // Page 1 replaces the shown rows with the received list; later pages are appended.
            if (page == 1) {
                questionList = mQuestionList;
                baseQuestionClassTwoAdapter.setNewData(questionList);
            } else {
                // Later pages are rebuilt bean by bean from their seven fields into a new list
                // before being appended through loadMore.
                questionList = new ArrayList<>();
                for (int i = 0; i < mQuestionList.size(); i++) {
                    BaseQuestionTwoBean question = mQuestionList.get(i);
                    questionList.add(new BaseQuestionTwoBean(question.getQuestionId(), question.getQuestionTitle(), question.getQuestionCount(), question.getQuestionEnter(), question.getQuestionUrl(), question.getIs_oral_task(), question.getTask_status()));
                }
                baseQuestionClassTwoAdapter.loadMore(questionList);
            }
            // The pull or load-more animation is ended for every answer.
            refreshUI();
        } else {
            // Same step-back as in getError, so a failed load-more can be retried for the same
            // page.
            if (page > 1) {
                page--;
            }
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
            refreshUI();
        }
    }

    @Override
    public void interpretExamQuestion(int code, String msg, int maxPager, String PracticePid, List<InterpretExamQuestionBean.DataBean.TranslateBean> translate) {
    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {
    }

    public void interpretExamStatus(int code, String msg, int isFinished, String examPid, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaper_data, String exam_pid, String shen_hou_score, String info, String exam_tips, String exam_title) {
    }

    /**
     * Load-more is checked first, so if both flags were set only loadMoreComplete runs; the null
     * check covers answers that arrive after onDestroy has cleared the list.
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
        // Destroys the list and clears the field so that refreshUI skips it afterwards.
        if (rvLessonList != null) {
            rvLessonList.destroy();
            rvLessonList = null;
        }
    }

    /**
     * The null check guards against the view fields having been cleared by the binding's unbind.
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
}
