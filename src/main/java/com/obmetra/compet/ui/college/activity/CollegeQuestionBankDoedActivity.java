/*
 * Lists, page by page, the questions the logged-in user has finished, and opens a detail screen
 * for the chosen one. initView wires up the pull-to-refresh list, the adapter and the presenter.
 * initData, pull-down, load-more and the error button each request the "finished" list for the
 * current page, and the answer returns in getQuestionDoingOrDid or getError. The field page is
 * shared by these paths: refresh and the error button reset it to 1, load-more raises it and a
 * failed answer lowers it. refreshUI ends the running list gesture once any answer arrives.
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
import com.obmetra.compet.ui.mine.adapter.BaseQuestionClassOneAdapter;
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
 * 功能描述： 大学-问答-做过的题目-列表
 */

public class CollegeQuestionBankDoedActivity extends BaseActivity implements IContract.IView,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, BaseQuestionClassOneAdapter.onItem {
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
     * Presenter that answers through this activity's IView callbacks.
     */
    private IContract.IPresenter iPresenter;
    //适配器
    private BaseQuestionClassOneAdapter baseQuestionClassOneAdapter;
    /**
     * One-based number of the page last requested.
     */
    private int page = 1;
    /**
     * Last page received; the adapter holds the rows that are on screen.
     */
    private List<BaseQuestionOneBean> questionList;
    /**
     * Page count from the last successful answer, used to stop load-more.
     */
    private int totalPager;
    /**
     * Shown in place of rows when the adapter is empty.
     */
    private View emptyLayout;

    @Override
    protected int getActivityLayout() {
        // Shares its layout with the collected-question detail list; the title is set in initView.
        return R.layout.activity_college_question_bank_doing;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("做过的题");
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_question_layout, null);

        // No intent extra is read here; every request depends only on the token, the status string
        // and page.
        iPresenter = new PresenterImpl(this);
        //line布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvLessonList.setLayoutManager(layoutManager);
        baseQuestionClassOneAdapter = new BaseQuestionClassOneAdapter(this);
        rvLessonList.setAdapter(baseQuestionClassOneAdapter);
        baseQuestionClassOneAdapter.setOnItemClick(this);
        rvLessonList.setEmptyView(emptyLayout);

        //支持下拉刷新和加载更多
        rvLessonList.setPullRefreshEnabled(true);
        rvLessonList.setLoadMoreEnabled(true);
        rvLessonList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        //已完成的试题列表
        iPresenter.getQuestionDoingOrDid(LoginUtil.getEduToken(), "finished", page);
    }

    @Override
    public void setOnItem(View view, int position) {
        //做过的题目
        Intent intent = new Intent(this, CollegeQuestionBankDoedDetailActivity.class);
        // Only the item's question id is handed to the detail screen, under "intent_questionId";
        // no login or status check is made before opening.
        intent.putExtra("intent_questionId", baseQuestionClassOneAdapter.getNewData(position).getQuestionId());
        startActivity(intent);
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Refresh restarts at page 1 so that the answer replaces all rows.
        page = 1;
        iPresenter.getQuestionDoingOrDid(LoginUtil.getEduToken(), "finished", page);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Example: if the last answer gave maxPager 2 and page was 2, page becomes 3, which
        // exceeds 2, so the list shows no more data and nothing is sent.
        page++;
        if (page > totalPager) {
            rvLessonList.setNoMoreDate(true);
        } else {
            iPresenter.getQuestionDoingOrDid(LoginUtil.getEduToken(), "finished", page);
        }
    }

    @OnClick({R.id.btn_error, R.id.iv_top_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_error:
                // Retries from page 1, with the loading view shown until an answer arrives.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getQuestionDoingOrDid(LoginUtil.getEduToken(), "finished", page);
                break;
            case R.id.iv_top_turn:
                finish();
                break;
        }
    }

    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败", msg);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        // Lowering page after a failed later page lets the next load-more ask for that page again;
        // page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        refreshUI();
    }


    /**
     * The contract's other callbacks do nothing on this screen.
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

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int maxPager, List<BaseQuestionOneBean> mQuestionList) {
        // Code 0 is success; any other code shows the error view and toasts msg.
        isLoadingViewVisible(View.GONE);
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = maxPager;
            // Page 1 replaces the adapter's rows; later pages are appended.
            if (page == 1) {
                questionList = mQuestionList;
                baseQuestionClassOneAdapter.setNewData(questionList);
            } else {
                // Later pages are rebuilt from id and title only before loadMore appends them, so
                // other fields of the received beans are not carried over.
                questionList = new ArrayList<>();
                for (int i = 0; i < mQuestionList.size(); i++) {
                    BaseQuestionOneBean question = mQuestionList.get(i);
                    questionList.add(new BaseQuestionOneBean(question.getQuestionId(), question.getQuestionTitle()));
                }
                baseQuestionClassOneAdapter.loadMore(questionList);
            }
            // The running gesture is ended on every answer.
            refreshUI();
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
            // Same step-back as in getError, so the failed page can be requested again.
            if (page > 1) {
                page--;
            }
            refreshUI();
        }
    }

    @Override
    public void getQuestionDoingOrDidDetail(int code, String msg, int maxPager, List<BaseQuestionThreeBean> mQuestionList) {
    }

    @Override
    public void getMyLearnQuestion() {
    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int maxPager, List<BaseQuestionOneBean> mQuestionList) {}

    public void getMyCollectQuestionDetail(int code, String msg, int maxPager, List<BaseQuestionTwoBean> mQuestionList) {}

    @Override
    public void interpretExamQuestion(int code, String msg, int maxPager, String PracticePid, List<InterpretExamQuestionBean.DataBean.TranslateBean> translate) {
    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {
    }

    public void interpretExamStatus(int code, String msg, int isFinished, String examPid, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaper_data, String exam_pid, String shen_hou_score, String info, String exam_tips, String exam_title) {
    }

    /**
     * Ends load-more if it is running, otherwise a pull refresh; does nothing once onDestroy has
     * cleared the list.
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
        // Clearing the field makes later refreshUI calls do nothing.
        if (rvLessonList != null) {
            rvLessonList.destroy();
            rvLessonList = null;
        }
    }

    /**
     * Guards against the field having been cleared by unbind.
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
