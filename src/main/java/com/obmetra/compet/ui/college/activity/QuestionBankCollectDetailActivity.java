/*
 * Shows the questions a user has collected from one question bank: a header with the bank's title,
 * cover, subtitle and tags sits above a list of test papers. Both are filled from a single
 * presenter request for the bank id passed in the launching intent. The same request is sent again
 * from the error view's retry button, when a returning exam screen asks for it, and on resume once
 * the shared collect notifier's mutation sequence has moved. On leaving, the adapter's collect
 * count is written back into the launching intent and returned as the result, so the caller can
 * update its own count.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.adapter.QuestionTagAdapter;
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
import com.obmetra.compet.ui.exam.QuestionBankCollectRefreshNotifier;
import com.obmetra.compet.ui.mine.adapter.QuestionBankCollectDetailAdapter;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

public class QuestionBankCollectDetailActivity extends BaseActivity implements
        IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * onActivityResult reloads the list only for results that carry this request code.
     */
    public static final int REQUEST_CODE_EXAM_FROM_COLLECT = 1793;

    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    private IContract.IPresenter iPresenter;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Read from the "intent_questionId" extra. It is the id sent with every detail request and the
     * last fallback for the header's click target.
     */
    private String questionId;
    /**
     * Initial collect count from the launching intent. The adapter receives it, and its current
     * count is later written back under the same extra key.
     */
    private String questionCount;
    private QuestionTagAdapter questionTagAdapter;
    private QuestionBankCollectDetailAdapter questionBankCollectDetailAdapter;
    /**
     * The launching intent is kept because finishActivity puts the updated count into it and hands
     * it back through setResult.
     */
    private Intent intent;
    private View headLayout;
    private TextView tv_question_title, tv_question_subtitle;
    private ImageView iv_question_cover;
    private RecyclerView rv_question_tag;
    /**
     * Stays null until the first successful load. While it is null, getTargetQuestionId falls back
     * to questionId.
     */
    private QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean;
    /**
     * A negative value means no resume has happened yet; see onResume.
     */
    private long mSeenCollectMutationSeq = -1L;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_question_bank_collect_detail;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("收藏的题");
        // The header is inflated without a parent and attached later through rvList.addHeaderView.
        // Its child views are therefore looked up on headLayout itself rather than bound by
        // ButterKnife.
        headLayout = LayoutInflater.from(this).inflate(R.layout.sk_question_bank_detail_head_layout, null);
        tv_question_title = headLayout.findViewById(R.id.tv_question_title);
        iv_question_cover = headLayout.findViewById(R.id.iv_question_cover);
        tv_question_subtitle = headLayout.findViewById(R.id.tv_question_subtitle);
        rv_question_tag = headLayout.findViewById(R.id.rv_question_tag);
        iPresenter = new PresenterImpl(this);
        intent = getIntent();
        questionId = intent.getStringExtra("intent_questionId");
        questionCount = intent.getStringExtra("intent_question_bank_collect_num");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Tags scroll in a single horizontal row under the header text.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_question_tag.setLayoutManager(linearLayoutManager);
        questionTagAdapter = new QuestionTagAdapter(this, 1);
        rv_question_tag.setAdapter(questionTagAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // The adapter starts from the count passed in and tracks changes to it. finishActivity
        // reads the result back through getCollectCount.
        questionBankCollectDetailAdapter = new QuestionBankCollectDetailAdapter(this, questionCount);
        rvList.setAdapter(questionBankCollectDetailAdapter);
        if (courseInfoBean != null) {
            questionBankCollectDetailAdapter.setCourseInfoBean(courseInfoBean);
        }
        rvList.addHeaderView(headLayout);
        // A header tap opens the detail screen for the target id. Nothing happens when that id is
        // null or blank, for example before course info has loaded and when the intent had no id.
        headLayout.setOnClickListener(v -> {
            String targetQuestionId = getTargetQuestionId();
            if (targetQuestionId != null && !targetQuestionId.trim().isEmpty()) {
                Intent intent = new Intent(this, QuestionBankDetailActivity.class);
                intent.putExtra("intent_questionId", targetQuestionId);
                startActivity(intent);
            }
        });
        // Pull-to-refresh is off. After a successful load the list is marked as having no more
        // data, so the whole list arrives in one response.
        rvList.setPullRefreshEnabled(false);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        iPresenter.getMyCollectQuestionDetail(questionId, LoginUtil.getSaikrApiToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        long currentSeq = QuestionBankCollectRefreshNotifier.currentMutationSeq();
        // First resume only records the current sequence; later changes trigger a reload
        if (mSeenCollectMutationSeq < 0) {
            mSeenCollectMutationSeq = currentSeq;
            return;
        }
        // The seen sequence advances only when a reload is actually sent. A change the notifier
        // says does not concern this questionId leaves it unchanged, so that change is compared
        // again on the next resume.
        if (currentSeq != mSeenCollectMutationSeq
                && QuestionBankCollectRefreshNotifier.shouldRefreshDetailFor(questionId)
                && questionId != null
                && iPresenter != null) {
            mSeenCollectMutationSeq = currentSeq;
            iPresenter.getMyCollectQuestionDetail(questionId, LoginUtil.getSaikrApiToken());
        }
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finishActivity();
                break;
            case R.id.tv_error:
                // Shows the loading view again before retrying. The response handler hides it on
                // both success and failure.
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getMyCollectQuestionDetail(questionId, LoginUtil.getSaikrApiToken());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as the top-left button, so the collect count is returned
        // either way.
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All of these must hold: the matching request code, result code 1, and the refresh extra
        // set to true. A missing extra defaults to false and causes no reload.
        if (requestCode == REQUEST_CODE_EXAM_FROM_COLLECT && resultCode == 1 && data != null
                && data.getBooleanExtra("intent_question_bank_collect_refresh", false)
                && questionId != null
                && iPresenter != null) {
            iPresenter.getMyCollectQuestionDetail(questionId, LoginUtil.getSaikrApiToken());
        }
    }

    private void finishActivity() {
        // The adapter is null only if initView never ran. In that case the screen finishes without
        // setting a result.
        if (questionBankCollectDetailAdapter == null) {
            finish();
        } else {
            intent.putExtra("intent_question_bank_collect_num", questionBankCollectDetailAdapter.getCollectCount());
            // Returns result code 1 with the current collect count stored under
            // "intent_question_bank_collect_num".
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败", msg);
        // On failure the loading view is replaced by the error view, whose retry button sends the
        // request again.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {
        // The loading view and any list indicator end on
        // success and failure alike.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Only code 200 counts as success. Any other code shows the error view and the server
        // message as a centered toast.
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            courseInfoBean = courseInfo;
            // On success the course info is dereferenced directly, along with its subtitle and
            // tags.
            tv_question_title.setText(courseInfoBean.getTitle());
            GlideLoadUtils.getInstance().glideLoadImage(this, courseInfoBean.getCover(), iv_question_cover, R.mipmap.place_question_image);
            tv_question_subtitle.setText(courseInfoBean.getSubtitle());
            questionTagAdapter.setNewList(courseInfoBean.getTags());
            // The subtitle row is hidden only when the subtitle is exactly the empty string.
            if (courseInfoBean.getSubtitle().equals("")) {
                tv_question_subtitle.setVisibility(View.GONE);
            } else {
                tv_question_subtitle.setVisibility(View.VISIBLE);
            }
            // The tag row is hidden when the tag list is empty.
            if (courseInfoBean.getTags().size() == 0) {
                rv_question_tag.setVisibility(View.GONE);
            } else {
                rv_question_tag.setVisibility(View.VISIBLE);
            }
            questionBankCollectDetailAdapter.setNewData(testpapers);
            questionBankCollectDetailAdapter.setCourseInfoBean(courseInfoBean);
            // Marks the list as fully loaded, since the whole list comes back in this one
            // response.
            rvList.setNoMoreDate(true);
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Ends whichever list indicator is active. Load-more is checked first, so at most one of the
     * two is completed. The null check covers calls made after onDestroy has cleared rvList.
     */
    public void refreshUI() {
        if (null != rvList) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            // Releases the list's resources, then clears the reference. refreshUI sees the null
            // and skips its work.
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Null-checked because the bound views can be cleared when the bindings are released.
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

    /**
     * Picks the id the header should open, in this order: a non-blank default course id, then a
     * positive course id, then the intent's questionId. For example, a default course id of "  "
     * with id 42 gives "42". A default course id of null with id 0 gives questionId.
     */
    private String getTargetQuestionId() {
        if (courseInfoBean != null) {
            String defaultCourseId = courseInfoBean.getDefaultCourseId();
            if (defaultCourseId != null && !defaultCourseId.trim().isEmpty()) {
                return defaultCourseId;
            }
            if (courseInfoBean.getId() > 0) {
                return String.valueOf(courseInfoBean.getId());
            }
        }
        return questionId;
    }

    /**
     * The remaining IView callbacks are empty because this screen only ever requests the collect
     * detail.
     */
    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {

    }

    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {

    }

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {

    }

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {

    }

    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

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

    /**
     * The refresh callback is empty because pull-to-refresh is disabled. The load-more callback is
     * empty because a successful load marks the list as having no more data.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }
}
