/*
 * Shows the signed-in user's collected questions as a paged pull-to-refresh list. initView wires
 * the list, adapter, empty view and presenter, and initData asks for page 1. The presenter answers
 * through getMyCollectQuestion or getError(String). Those callbacks update the adapter, the
 * loading and error views, and end any running refresh or load-more through refreshUI. The shared
 * page and totalPager fields track paging: refresh and retry reset page to 1, load-more advances
 * it, and a failure steps it back. Tapping an item opens the detail screen for that question's id.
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

public class CollegeQuestionBankCollectActivity extends BaseActivity implements IContract.IView,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,
        BaseQuestionClassOneAdapter.onItem {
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
     * Holds the page-1 list as received, and after a later page only that page's copied items.
     */
    private List<BaseQuestionOneBean> questionList;
    private IContract.IPresenter iPresenter;
    private BaseQuestionClassOneAdapter baseQuestionClassOneAdapter;
    /**
     * The page last requested; it is 1-based and starts at 1 for the first request made in
     * initData.
     */
    private int page = 1;
    /**
     * The page count from the last successful response. It stays 0 until then, so a load-more
     * before any reply asks for page 2, which is greater than 0, and only sets no-more.
     */
    private int totalPager;
    private View emptyLayout;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_college_question_bank_doing;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("收藏的题");
        // Inflated with no parent because it is handed to the list as its empty view and not added
        // to a layout here.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_question_layout, null);
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CollegeQuestionBankCollectActivity.this);
        rvLessonList.setLayoutManager(layoutManager);
        baseQuestionClassOneAdapter = new BaseQuestionClassOneAdapter(this);
        rvLessonList.setAdapter(baseQuestionClassOneAdapter);
        baseQuestionClassOneAdapter.setOnItemClick(this);
        rvLessonList.setEmptyView(emptyLayout);
        rvLessonList.setPullRefreshEnabled(true);
        rvLessonList.setLoadMoreEnabled(true);
        // Pull refresh and load more both call back into this activity through
        // onRecyclerViewRefresh and onRecyclerViewLoadMore.
        rvLessonList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The edu token is read on every request, so each call uses whatever LoginUtil holds at
        // that moment.
        iPresenter.getMyCollectQuestion(LoginUtil.getEduToken(), page);
    }

    /**
     * Apart from getMyCollectQuestion, getError(String), setOnItem and the list callbacks, the
     * methods from here down do nothing on this screen.
     */
    public void getQuestionBank(int code, String msg, String objId, String objType, List<QuestionBankTabBean> list) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, List<OutLineBean> taskList, QuestionDetailInfoBean questionDetailInfoBean) {

    }

    public void getQuestionDoingOrDid(int code, String msg, int totalPager, List<BaseQuestionOneBean> list) {

    }

    @Override
    public void getQuestionDoingOrDidDetail(int code, String msg, int totalPager, List<BaseQuestionThreeBean> list) {
    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPager, List<BaseQuestionOneBean> list) {
        // Loading is hidden on success and on failure alike. A code of 0 means success, and any
        // other code is shown as an error with msg.
        isLoadingViewVisible(View.GONE);
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPager;
            // Page 1 replaces the adapter's data outright. Later pages are appended with loadMore,
            // so a refresh drops items that were loaded earlier.
            if (page == 1) {
                questionList = list;
                baseQuestionClassOneAdapter.setNewData(questionList);
            } else {
                // Each later-page item is rebuilt from only its question id and title. For
                // example, a page 2 reply of 10 items yields a new 10-item list that is appended
                // to the adapter.
                questionList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    BaseQuestionOneBean baseQuestionOneBean = list.get(i);
                    questionList.add(new BaseQuestionOneBean(
                            baseQuestionOneBean.getQuestionId(),
                            baseQuestionOneBean.getQuestionTitle()));
                }
                baseQuestionClassOneAdapter.loadMore(questionList);
            }
            refreshUI();
        } else {
            // Stepping back means the next load-more asks for the same page again. For example, a
            // failed page 3 leaves page at 2, and load-more raises it back to 3.
            if (page > 1) {
                page--;
            }
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(CollegeQuestionBankCollectActivity.this, msg);
            // refreshUI runs on both branches, so the list's refresh or load-more indicator never
            // stays spinning after a reply.
            refreshUI();
        }
    }

    /**
     * Ends whichever operation the list reports as active, with load-more checked before refresh.
     * The null check covers replies that arrive after onDestroy has cleared rvLessonList.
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

    public void getMyCollectQuestionDetail(int code, String msg, int totalPager, List<BaseQuestionTwoBean> list) {
    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    public void interpretExamStatus(int code, String msg, int totalSubject, String testPaperId, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String course, String startTime, String endTime, String uuid, String apiTimestamp) {
    }

    @Override
    public void createQuestionOrder(int code, String msg, String objId) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {
    }

    @Override
    public void interpretExamQuestion(int code, String msg, int totalSubject, String testPaperName, List<InterpretExamQuestionBean.DataBean.TranslateBean> testPaperData) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void createQuestionOrderDetail(int code, String msg, String orderNo, String orderName, List<UseTimeBean> useTimeList) {
    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {
    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String msg, String data) {
    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    /**
     * A failed request shows the error view and steps page back to the last loaded page. The retry
     * button is what restarts from page 1.
     */
    @Override
    public void getError(String msg) {
        // The tag and message are only logged here. Unlike the coded failure above, no toast is
        // shown.
        LogcatUtil.d("请求失败", msg);
        if (page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        refreshUI();
    }

    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void setOnItem(View view, int position) {
        // The detail screen gets the question id of the tapped row under the extra key
        // intent_questionId, read through the adapter by position.
        Intent intent = new Intent(CollegeQuestionBankCollectActivity.this,
                CollegeQuestionBankCollectDetailActivity.class);
        intent.putExtra("intent_questionId",
                baseQuestionClassOneAdapter.getNewData(position).getQuestionId());
        startActivity(intent);
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Going back to page 1 makes the reply replace the whole list in getMyCollectQuestion.
        page = 1;
        iPresenter.getMyCollectQuestion(LoginUtil.getEduToken(),
                page);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the check. For example, with totalPager 3 and page 3, page becomes
        // 4, and since 4 is greater than 3 no request is made and no-more is set. page stays at 4
        // until a refresh or retry resets it.
        page++;
        if (page > totalPager) {
            rvLessonList.setNoMoreDate(true);
        } else {
            iPresenter.getMyCollectQuestion(LoginUtil.getEduToken(),
                    page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rvLessonList is set to null after being destroyed, and refreshUI skips its work when it
        // finds null.
        if (rvLessonList != null) {
            rvLessonList.destroy();
            rvLessonList = null;
        }
    }

    @OnClick({R.id.iv_top_turn, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.btn_error:
                // Retry shows loading and starts again from page 1. The error view stays visible
                // until a reply with code 0 hides it.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMyCollectQuestion(LoginUtil.getEduToken(),
                        page);
                break;
        }
    }

    /**
     * Null-guarded so late callbacks do not touch views that are no longer bound.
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
}
