/*
 * Shows a paged list of question tasks for one question bank and opens the chosen task in an
 * interpretation screen or a web exam screen. The list is fetched through the presenter with the
 * "doing" filter. initView builds the presenter, adapter and permission dialog, and then initData
 * asks for page 1. Pull-to-refresh, load-more and the retry button all send the same presenter
 * request, which is answered by getQuestionDoingOrDidDetail or getError. The page field is shared
 * by all of these: requests raise it or reset it, and failures step it back. A tap on an item
 * stores the tapped bean so that the permission dialog can later choose which permissions to
 * request.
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
import com.obmetra.compet.api.ApiConstants;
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
import com.obmetra.compet.ui.college.view.PermissonTipDialog;
import com.obmetra.compet.ui.mine.adapter.BaseQuestionClassThreeAdapter;
import com.obmetra.compet.ui.mine.entity.BaseQuestionOneBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionThreeBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionTwoBean;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the list's refresh and load-more listener, and as the adapter's
 * item-click listener; of the many view callbacks, only getQuestionDoingOrDidDetail and getError
 * change the screen.
 */
public class CollegeQuestionBankDoingDetailActivity extends BaseActivity implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,BaseQuestionClassThreeAdapter.onItem {

    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_lesson_list)
    PullToRefreshRecyclerView rvLessonList;
    /**
     * 1-based page of the last request sent; refresh and retry reset it to 1, load-more raises it,
     * and a failed later page rolls it back by one so the next load-more asks for the same page
     * again.
     */
    private int page = 1;  //页码
    /**
     * Bank id read from the launching intent's "intent_questionId" extra; it is sent with every
     * list request and passed to the interpretation screen as its course id.
     */
    private String questionId;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.btn_error)
    Button btnError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Shown by the list when it has no rows; it is inflated without a parent.
     */
    private View emptyLayout;

    private IContract.IPresenter iPresenter;
    private BaseQuestionClassThreeAdapter baseQuestionClassTwoAdapter;
    /**
     * After a first-page response this holds that page's list, but after a load-more it holds only
     * the copies from the latest page, not every row shown.
     */
    private List<BaseQuestionThreeBean> questionList;
    /**
     * Page count from the last successful response; it stays 0 until one arrives.
     */
    private int totalPager;  //总页数
    private PermissonTipDialog permissonTipDialog;

    /**
     * The item tapped last; the dialog's next button reads it, and this works because the dialog
     * is shown only from setOnItem after this field has been set.
     */
    private BaseQuestionThreeBean baseQuestionThreeBean;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_college_question_bank_doing;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("试题目录");
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_question_layout, null);
        iPresenter = new PresenterImpl(this);
        // Taken as is with no check; whatever the extra holds is sent with each request.
        questionId = getIntent().getStringExtra("intent_questionId");

        // Built once and reused for every tap; setPermission chooses the variant just before each
        // show.
        permissonTipDialog = new PermissonTipDialog(CollegeQuestionBankDoingDetailActivity.this).builder()
                .setTitle("温馨提示")
                .setMessage("本次考试为视频监控考场，需授权获取以下权限！")
                .setCancelable(true)
                .setNextButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Oral tasks need only storage and audio, and every other task also needs
                        // the camera, matching the checks made in setOnItem.
                        if (baseQuestionThreeBean.getIs_oral_task()==1){
                            PermissionDialogUtil.requestStorageAndAudioPermission(CollegeQuestionBankDoingDetailActivity.this);
                        }else{
                            PermissionDialogUtil.requestCameraAndStorageAndAudioPermission(CollegeQuestionBankDoingDetailActivity.this);
                        }
                    }
                });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvLessonList.setLayoutManager(layoutManager);
        baseQuestionClassTwoAdapter = new BaseQuestionClassThreeAdapter(CollegeQuestionBankDoingDetailActivity.this);
        rvLessonList.setAdapter(baseQuestionClassTwoAdapter);
        rvLessonList.setEmptyView(emptyLayout);

        // Taps on rows are reported to setOnItem along with the adapter position.
        baseQuestionClassTwoAdapter.setOnItemClick(this);


        rvLessonList.setPullRefreshEnabled(true);
        rvLessonList.setLoadMoreEnabled(true);
        // Both gestures call back into onRecyclerViewRefresh and onRecyclerViewLoadMore.
        rvLessonList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load asks for page 1 because page starts at 1; the answer arrives through
        // getQuestionDoingOrDidDetail or getError.
        iPresenter.getQuestionDoingOrDidDetail(LoginUtil.getEduToken(),"doing",page,questionId);
    }


    @Override
    public void setOnItem(View v, int position) {
        // Read before the login check, so the field is updated even when the tap only leads to
        // login.
        baseQuestionThreeBean = baseQuestionClassTwoAdapter.getNewData(position);

        // When not logged in, login starts and nothing opens; the user has to tap the item again
        // afterwards.
        if (!LoginUtil.isLogin()) {
            LoginUtil.login();
            return;
        }

        // Only tasks whose status is exactly "published" open; any other status shows a toast and
        // stops.
        if (!baseQuestionThreeBean.getTask_status().equals("published")){
            ToastsUtils.toastCenter(CollegeQuestionBankDoingDetailActivity.this, "该任务尚未发布，敬请期待");
            return;
        }


            // There are three routes: an oral task (is_oral_task 1) opens InterpretActivity once
            // storage and audio are granted, a monitored task (is_monitor "1") opens
            // H5CollegeQuestionActivity once camera, storage and audio are granted, and any other
            // task opens H5CollegeQuestionActivity straight away.
            if (baseQuestionThreeBean.getIs_oral_task() == 1){

                if (!PermissionDialogUtil.isPermissionStart(CollegeQuestionBankDoingDetailActivity.this, ApiConstants.PERMISSIONS_STORAGE_AND_AUDIO)){
                    // If a permission is missing, the dialog is shown with 2 instead of starting
                    // the screen, so the user has to tap the item again after granting.
                    permissonTipDialog.setPermission(2).show();
                }else{
                    Intent intent = new Intent(CollegeQuestionBankDoingDetailActivity.this, InterpretActivity.class);
                    //试题id
                    intent.putExtra("intent_questionCourseId", questionId);
                    //子试题id
                    intent.putExtra("intent_questionTaskId", baseQuestionThreeBean.getLessonId());
                    //子试题的标题
                    intent.putExtra("intent_questionTaskTitle", baseQuestionThreeBean.getQuestionTitle());
                    startActivity(intent);
                }
            }else{

                // is_monitor is compared as the string "1", whereas is_oral_task is compared as an
                // int.
                if (baseQuestionThreeBean.getIs_monitor().equals("1")){

                    if (!PermissionDialogUtil.isPermissionStart(CollegeQuestionBankDoingDetailActivity.this, ApiConstants.PERMISSIONS_CAMERA_AND_STORAGE_AND_AUDIO)){
                        // Same gate as the oral path, but it shows the dialog with 1.
                        permissonTipDialog.setPermission(1).show();
                    }else{
                        // These extras are the same as in the unmonitored branch below, and only
                        // the permission gate differs; note that "intent_questionTaskId" carries
                        // the question id here, while the oral path puts the lesson id under that
                        // same key.
                        Intent intent = new Intent(CollegeQuestionBankDoingDetailActivity.this, H5CollegeQuestionActivity.class);
                        intent.putExtra("intent_questionSource", 1);
                        intent.putExtra("intent_questionUrl", baseQuestionThreeBean.getTestpaper_url());
                        intent.putExtra("intent_question_is_screen", baseQuestionThreeBean.getIs_screen());
                        intent.putExtra("intent_question_is_monitor", baseQuestionThreeBean.getIs_monitor());
                        // The cast picks the Serializable overload of putExtra, and it throws
                        // ClassCastException if the monitor rule object is not Serializable.
                        intent.putExtra("intent_questionSpace", (Serializable)baseQuestionThreeBean.getMonitor_rule());
                        intent.putExtra("intent_questionTimer", baseQuestionThreeBean.getTimer());
                        intent.putExtra("intent_questionTaskId", baseQuestionThreeBean.getQuestionId());
                        intent.putExtra("intent_questionDoTime", baseQuestionThreeBean.getDoTimes());
                        startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(CollegeQuestionBankDoingDetailActivity.this, H5CollegeQuestionActivity.class);
                    intent.putExtra("intent_questionSource", 1);
                    intent.putExtra("intent_questionUrl", baseQuestionThreeBean.getTestpaper_url());
                    intent.putExtra("intent_question_is_screen", baseQuestionThreeBean.getIs_screen());
                    intent.putExtra("intent_question_is_monitor", baseQuestionThreeBean.getIs_monitor());
                    intent.putExtra("intent_questionSpace", (Serializable)baseQuestionThreeBean.getMonitor_rule());
                    intent.putExtra("intent_questionTimer", baseQuestionThreeBean.getTimer());
                    intent.putExtra("intent_questionTaskId", baseQuestionThreeBean.getQuestionId());
                    intent.putExtra("intent_questionDoTime", baseQuestionThreeBean.getDoTimes());
                    startActivity(intent);
                }

            }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Refresh starts again from page 1, so the response replaces the adapter's rows.
        page = 1;
        iPresenter.getQuestionDoingOrDidDetail(LoginUtil.getEduToken(),"doing",page,questionId);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the check: with totalPager 3 and page 3, page becomes 4, no
        // request is sent, and the list shows its no-more state.
        page = page + 1;
        if (page > totalPager) {
            rvLessonList.setNoMoreDate(true);
        } else {
            iPresenter.getQuestionDoingOrDidDetail(LoginUtil.getEduToken(),"doing",page,questionId);
        }
    }

    @OnClick({R.id.iv_top_turn, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.btn_error:
                // Retry shows the loading view and starts again from page 1, the same as a
                // refresh.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getQuestionDoingOrDidDetail(LoginUtil.getEduToken(),"doing",page,questionId);
                break;
        }
    }

    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败",msg);
        // Undoes the load-more increment so that a retry fetches the same page; page 1 is never
        // lowered to 0.
        if (page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        // Ends whichever refresh or load-more spinner is running so the list accepts new gestures.
        refreshUI();
    }

    /**
     * This and the other empty callbacks below do nothing on this screen, which sends only the
     * detail request.
     */
    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void createQuestionOrder(int code, String error, String data) {

    }

    @Override
    public void createQuestionOrderDetail(int code, String error, String orderId, String marketAmount, List<UseTimeBean> useTimeList) {

    }

    @Override
    public void payWXOrder(int code, String error, WeChatBean data) {

    }

    @Override
    public void payAliOrder(int code, String error, String data) {

    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    public void getQuestionBank(int code, String error, String startTime, String endTime, List<QuestionBankTabBean> data) {

    }

    public void getQuestionDoingOrDid(int code, String error, int totalPage, List<BaseQuestionOneBean> data) {

    }

    @Override
    public void getQuestionDoingOrDidDetail(int code, String error, int totalPage, List<BaseQuestionThreeBean> data) {
        // The loading view is hidden on success and on failure alike; code 0 means success.
        isLoadingViewVisible(View.GONE);
        if (code ==0){
            isErrorViewVisible(View.GONE);
            // Every successful page updates the page count, so the load-more limit follows the
            // latest total from the server.
            totalPager = totalPage;
            if (page==1){
                // Page 1 replaces the adapter contents, which also clears any rows left from
                // before a refresh.
                questionList = data;
                baseQuestionClassTwoAdapter.setNewData(data);
            }else{
                // Later pages copy each bean into a new object and append the copies: for example,
                // page 2 with 10 items adds 10 rows after page 1's rows. Only the thirteen values
                // passed to the constructor are carried over.
                questionList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    BaseQuestionThreeBean bean = data.get(i);
                    BaseQuestionThreeBean questionBean = new BaseQuestionThreeBean(
                            bean.getQuestionId(),
                            bean.getQuestionTitle(),
                            bean.getQuestionTime(),
                            bean.getQuestionEnter(),
                            bean.getTestpaper_url(),
                            bean.getIs_screen(),
                            bean.getIs_monitor(),
                            bean.getMonitor_rule(),
                            bean.getTimer(),
                            bean.getDoTimes(),
                            bean.getIs_oral_task(),
                            bean.getTask_status(),
                            bean.getLessonId());
                    questionList.add(questionBean);
                }
                baseQuestionClassTwoAdapter.loadMore(questionList);
            }
            refreshUI();
        }else{
            // Same rollback as in getError, followed by the error view and the server's message
            // shown as a toast.
            if (page > 1) {
                page--;
            }
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(CollegeQuestionBankDoingDetailActivity.this,error);
            refreshUI();
        }
    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void getQuestionDetail(int code, String error, List<OutLineBean> taskList, QuestionDetailInfoBean questionDetailInfoBean) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getMyCollectQuestion(int code, String error, int totalPage, List<BaseQuestionOneBean> data) {

    }

    public void getMyCollectQuestionDetail(int code, String error, int totalPage, List<BaseQuestionTwoBean> data) {

    }

    @Override
    public void interpretExamQuestion(int code, String error, int totalPage, String taskTitle, List<InterpretExamQuestionBean.DataBean.TranslateBean> questionList) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    public void interpretExamStatus(int code, String error, int total, String last_page_url, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaper, String query, String path, String per_page, String next_page_url, String prev_page_url) {

    }


    /**
     * Finishes whichever gesture is running, and load-more is checked first; the null check covers
     * callbacks that arrive after onDestroy has cleared the list.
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
        // Releases the list and clears the field, which is the null state that refreshUI checks
        // for.
        if (rvLessonList != null) {
            rvLessonList.destroy();
            rvLessonList = null;
        }
    }

    /**
     * The null check lets late presenter callbacks run after the view field has been cleared.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) llLoadingView.setVisibility(visible);
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) llErrorView.setVisibility(visible);
    }

}
