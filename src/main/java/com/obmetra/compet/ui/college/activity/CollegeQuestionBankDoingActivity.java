/*
 * Shows a paged list of the signed-in user's in-progress questions, each request going through the
 * presenter with the edu token, the "doing" filter and the current page. initView sets up the
 * adapter, the empty view and this class as the refresh and load-more listener. initData,
 * pull-to-refresh, load-more and the retry button all request pages, and every reply arrives in
 * getQuestionDoingOrDid (or getError on request failure), which replaces or appends adapter rows.
 * The shared page counter moves forward before a load-more and is stepped back on failure, so the
 * next attempt asks for the same page. Tapping a row opens the detail screen for that row's
 * question id.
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
 * 正在做
 */
public class CollegeQuestionBankDoingActivity extends BaseActivity implements IContract.IView,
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
     * Inflated with no parent and handed to the list, which shows it when there are no rows.
     */
    private View emptyLayout;

    /**
     * 1-based page number used by every request; a reply for page 1 replaces the rows and any
     * other page appends.
     */
    private int page = 1;
    /**
     * Page count from the last successful reply; it stays 0 until then, so a load-more before the
     * first reply makes page 2 > 0 and only shows the no-more footer.
     */
    private int totalPager;
    private IContract.IPresenter iPresenter;
    private BaseQuestionClassOneAdapter baseQuestionClassOneAdapter;
    /**
     * Holds the rows from the last successful reply: the page-1 list itself, or fresh copies of a
     * later page.
     */
    private List<BaseQuestionOneBean> questionList;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_college_question_bank_doing;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("正在做的题");
        emptyLayout = LayoutInflater.
                from(this).inflate(R.layout.sk_empty_question_layout, null);
        // The presenter reports back through this activity's IContract.IView methods below.
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvLessonList.setLayoutManager(linearLayoutManager);
        baseQuestionClassOneAdapter = new BaseQuestionClassOneAdapter(this);
        rvLessonList.setAdapter(baseQuestionClassOneAdapter);
        baseQuestionClassOneAdapter.setOnItemClick(this);
        rvLessonList.setEmptyView(emptyLayout);
        rvLessonList.setPullRefreshEnabled(true);
        rvLessonList.setLoadMoreEnabled(true);
        rvLessonList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // page is still 1 here, so the first reply fills the list rather than appending.
        iPresenter.getQuestionDoingOrDid(LoginUtil.getEduToken(),
                "doing", page);
    }

    @Override
    public void setOnItem(View v, int position) {
        Intent intent = new Intent(this, CollegeQuestionBankDoingDetailActivity.class);
        intent.putExtra("intent_questionId", baseQuestionClassOneAdapter.getNewData(position).getQuestionId());
        startActivity(intent);
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Going back to page 1 makes the reply replace the current rows.
        page = 1;
        iPresenter.getQuestionDoingOrDid(LoginUtil.getEduToken(),
                "doing", page);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // For example, with totalPager 3 and page 3, page becomes 4 > 3, so no request is sent and
        // the footer is marked as having no more data; page stays 4 until a refresh or retry
        // resets it.
        page++;
        if (page > totalPager) {
            rvLessonList.setNoMoreDate(true);
        } else {
            iPresenter.getQuestionDoingOrDid(LoginUtil.getEduToken(),
                    "doing", page);
        }
    }

    @Override
    public void getQuestionDoingOrDid(int errorCode, String errorMsg, int pages, List<BaseQuestionOneBean> data) {
        // The loading view is hidden whether the reply succeeded or not.
        isLoadingViewVisible(View.GONE);
        if (errorCode == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = pages;
            // Page 1 comes from the initial load, a refresh or a retry, so the rows are replaced.
            if (page == 1) {
                questionList = data;
                baseQuestionClassOneAdapter.setNewData(data);
            } else {
                // Later pages are rebuilt as new beans that carry only question id and title, and
                // then appended.
                questionList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    questionList.add(new BaseQuestionOneBean(data.get(i).getQuestionId(), data.get(i).getQuestionTitle()));
                }
                baseQuestionClassOneAdapter.loadMore(questionList);
            }
            // Ends whichever pull indicator is running. On failure the error view is shown, the
            // message is toasted, a load-more page is stepped back, and the indicator also ends.
            refreshUI();
        } else {
            // Undoes the increment from onRecyclerViewLoadMore so a retry requests the same page;
            // page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, errorMsg);
            refreshUI();
        }
    }

    /**
     * Load-more is checked first, so if both indicators report active, only load-more is
     * completed. The null check covers calls after onDestroy or unbinding has cleared the field.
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
        if (rvLessonList != null) {
            // Clearing the field afterwards makes later presenter callbacks skip refreshUI's list
            // calls.
            rvLessonList.destroy();
            rvLessonList = null;
        }
    }

    @Override
    public void getError(String msg) {
        // Called when a request fails without a reply; it rolls back the page like an error code
        // does, but only logs the message instead of toasting it.
        LogcatUtil.d("请求失败", msg);
        if (page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        refreshUI();
    }

    private void isLoadingViewVisible(int visibility) {
        // The null check keeps late callbacks from failing after the bound views have been
        // cleared.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    private void isErrorViewVisible(int visibility) {
        // Same null guard as the loading view.
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    @OnClick({R.id.btn_error, R.id.iv_top_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_error:
                // A retry shows the loading view and starts again from the first page, so its
                // reply replaces the rows.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getQuestionDoingOrDid(LoginUtil.getEduToken(),
                        "doing", page);
                break;
            case R.id.iv_top_turn:
                // The back arrow closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void getMyCollectQuestion(int errorCode, String errorMsg, int pages, List<BaseQuestionOneBean> data) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void getQuestionDoingOrDidDetail(int errorCode, String errorMsg, int pages, List<BaseQuestionThreeBean> data) {

    }

    public void getMyCollectQuestionDetail(int errorCode, String errorMsg, int pages, List<BaseQuestionTwoBean> data) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    public void getQuestionBank(int errorCode, String errorMsg, String categoryId, String parent_id, List<QuestionBankTabBean> data) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void createQuestionOrder(int errorCode, String errorMsg, String orderNo) {

    }

    @Override
    public void createQuestionOrderDetail(int errorCode, String errorMsg, String orderNo, String id, List<UseTimeBean> data) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void payAliOrder(int errorCode, String errorMsg, String orderStr) {

    }

    @Override
    public void payWXOrder(int errorCode, String errorMsg, WeChatBean payResult) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void getQuestionDetail(int errorCode, String errorMsg, List<OutLineBean> data, QuestionDetailInfoBean dataInfo) {

    }

    @Override
    public void interpretExamQuestion(int errorCode, String errorMsg, int cnt, String pid, List<InterpretExamQuestionBean.DataBean.TranslateBean> data) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    public void interpretExamStatus(int errorCode, String errorMsg, int count, String endTime, InterpretExamStatusBean.DataBean.TestpaperDataBean itemPage, String orderId, String paperId, String productId, String renewId, String type) {

    }
}
