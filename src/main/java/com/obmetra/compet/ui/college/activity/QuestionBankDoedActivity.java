/*
 * Shows a paged list of question banks with the "finished" status, together with calendar data
 * built from the same response. initView sets up the adapter, the empty view and the presenter.
 * initData, pull-to-refresh, load-more and the error view's retry each ask the presenter for a
 * page, and the presenter answers through getQuestionDoingOrDid or getError(String). page and
 * totalPager are shared between these request methods and callbacks: page is set or advanced
 * before a request and moved back when the request fails. All other IContract.IView callbacks have
 * empty bodies here.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.CalendarBean;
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
import com.obmetra.compet.ui.home.adapter.QuestionBankDoedAdapter;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

//已做题库列表
public class QuestionBankDoedActivity extends BaseActivity implements IContract.IView,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{

    /**
     * These fields are filled by QuestionBankDoedActivity_ViewBinding and nulled by its unbind,
     * which is why the helper methods below null-check them.
     */
    @BindView(R.id.rv_lesson_list)
    PullToRefreshRecyclerView rvLessonList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    private IContract.IPresenter iPresenter;
    /**
     * One-based number of the page most recently requested.
     */
    private int page =1;
    /**
     * Page count from the last successful response; it is 0 until then, so a load-more before any
     * success moves page to 2, finds 2 > 0 and stops without a request.
     */
    private int totalPager;
    /**
     * Inflated here and handed to rvLessonList.setEmptyView in initView.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    private QuestionBankDoedAdapter questionBankDoedAdapter ;
    /**
     * Rebuilt on every successful response, with one CalendarBean per month in the response.
     */
    private List<CalendarBean> calendarBeanList;
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_question_bank_doed;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("做过的题");
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");

        // The presenter gets this activity as its view, so its results come back through the IView
        // callbacks below.
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager layoutManager  = new LinearLayoutManager(this);
        rvLessonList.setLayoutManager(layoutManager);
        questionBankDoedAdapter = new QuestionBankDoedAdapter(this);
        rvLessonList.setAdapter(questionBankDoedAdapter);
        rvLessonList.setEmptyView(emptyLayout);
        rvLessonList.setPullRefreshEnabled(true);
        rvLessonList.setLoadMoreEnabled(true);
        // This activity receives both refresh and load-more events from the list.
        rvLessonList.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // The first load always asks for page 1, so the response takes the replace-all branch.
        iPresenter.getQuestionDoingOrDid(LoginUtil.getSaikrApiToken(),"finished",page);
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A refresh goes back to page 1 so that the response replaces the adapter's data instead
        // of appending to it.
        page =1;
        iPresenter.getQuestionDoingOrDid(LoginUtil.getSaikrApiToken(),"finished",page);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page moves forward before the check; with totalPager 3 and page 3, page becomes 4, no
        // request is sent, the list is marked as having no more data, and page is left at 4.
        page++;
        if(page > totalPager){
            rvLessonList.setNoMoreDate(true);
            return;
        }
        iPresenter.getQuestionDoingOrDid(LoginUtil.getSaikrApiToken(),"finished",page);
    }

    /**
     * Called through the binding's debounced click listeners, once per tap on the back arrow or
     * the error view.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                // A retry shows the loading view and restarts from page 1; the error view stays
                // visible until a 200 response hides it.
                isLoadingViewVisible(View.VISIBLE);
                page=1;
                iPresenter.getQuestionDoingOrDid(LoginUtil.getSaikrApiToken(),"finished",page);
                break;
        }
    }

    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败",msg);
        // Moves back to the page that failed, so the next load-more asks for it again; page 1 is
        // never lowered.
        if (page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        // Stops whichever refresh or load-more indicator is running before the error view appears.
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {
        // These two steps run for both success and error codes.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if(code == 200){
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            calendarBeanList = new ArrayList<>();
            // The last month is passed true and every earlier month false, and all of them use the
            // same end time from calendarArr.
            for (int i = 0; i < calendarArr.getList().size(); i++) {
                if(i == calendarArr.getList().size() - 1){
                    List<CalendarChildBean> beans = TimeStampUtils.initDays(calendarArr.getList().get(i), calendarArr.getEndTime(), true);
                    calendarBeanList.add(new CalendarBean(TimeStampUtils.getMonthByDate(calendarArr.getList().get(i)),  beans ));
                }else {
                    List<CalendarChildBean> beans = TimeStampUtils.initDays(calendarArr.getList().get(i), calendarArr.getEndTime(), false);
                    calendarBeanList.add(new CalendarBean(TimeStampUtils.getMonthByDate(calendarArr.getList().get(i)),  beans ));
                }
            }
            // Page 1 replaces the questions, calendar and day items. Later pages append only
            // list.
            if(page==1){
                questionBankDoedAdapter.setNewData(list,calendarBeanList,date);
            }else {
                questionBankDoedAdapter.loadMore(list);
            }

            // With 0 or 1 total pages there is nothing more to load, so load-more is turned off at
            // once; with 3 pages it stays on until onRecyclerViewLoadMore moves page past 3.
            if (totalPage == 1) {
                rvLessonList.setNoMoreDate(true);
            }
            if (totalPage == 0) {
                rvLessonList.setNoMoreDate(true);
            }
        }else {
            // Same rollback as getError(String), and the server's message is also shown as a
            // toast.
            if (page > 1) {
                page--;
            }
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this,msg);
        }
    }

    /**
     * Loading is checked before refreshing, so at most one of the two indicators is completed per
     * call.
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
            // The list is destroyed and nulled; after that, refreshUI and the visibility helpers
            // skip their work.
            rvLessonList.destroy();
            rvLessonList = null;
        }
    }

    /**
     * Takes a View visibility constant (VISIBLE, GONE) and does nothing once the view field has
     * been cleared.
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
     * This overload and the callbacks below have empty bodies, so those results are ignored on
     * this screen.
     */
    @Override
    public void getError(String msg, int tag) {

    }



    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {

    }

    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {

    }

    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {

    }

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {

    }

    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void interpretExamStatus(int code, String msg, int length, String status, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String id, String audioUrl, String testpaperStartTime, String testpaperEndTime, String testMode, int isShowScore, String contestId) {

    }

    @Override
    public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }
}
