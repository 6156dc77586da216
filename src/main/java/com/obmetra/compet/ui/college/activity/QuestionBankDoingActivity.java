/*
 * Shows a paged list of question sets that the presenter returns for the "doing" filter, using the
 * stored API token. initView connects the pull-to-refresh list to its adapter, creates the
 * presenter with this screen as its view, and registers this screen as the refresh and load-more
 * listener. initData then requests the first page. Refresh and retry reset the shared page counter
 * to 1, and load-more raises it. The reply in getQuestionDoingOrDid replaces the adapter data for
 * page 1 and appends it otherwise. The loading, error and empty panels are toggled so that after
 * each reply at most one of them stays visible.
 */
package com.obmetra.compet.ui.college.activity;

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
import com.obmetra.compet.ui.home.adapter.QuestionBankDoingAdapter;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * One object serves as both the presenter's view and the list's listener, so every network reply
 * and every pull gesture ends up in the same page and totalPager state.
 */
public class QuestionBankDoingActivity extends BaseActivity implements IContract.IView
    ,PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{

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
    @BindView(R.id.iv_emptyImage)
    ImageView iv_emptyImage;
    @BindView(R.id.tv_emptyContent)
    TextView tv_emptyContent;
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    private QuestionBankDoingAdapter questionBankDoingAdapter;
    private IContract.IPresenter iPresenter;
    private int page = 1; //获取正在做的题的页数
    /**
     * Stays 0 until the first successful reply, so a load-more before then raises page to 2, which
     * exceeds 0, and the list is marked as having no more data.
     */
    private int totalPager; //列表总页数

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_question_bank_doing;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("正在做的题");
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question); //空页面图标
        tv_emptyContent.setText("暂无相关内容~");
        // initData, refresh, load-more and retry all call through iPresenter, so it has to be
        // assigned before any of them can run.
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvLessonList.setLayoutManager(linearLayoutManager);
        questionBankDoingAdapter = new QuestionBankDoingAdapter(this , "doing");
        rvLessonList.setAdapter(questionBankDoingAdapter);
        rvLessonList.setPullRefreshEnabled(true);
        rvLessonList.setLoadMoreEnabled(true);
        // Without this registration, pull gestures would never reach onRecyclerViewRefresh or
        // onRecyclerViewLoadMore.
        rvLessonList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // page is still at its initial value of 1, so the reply takes the setNewData branch.
        iPresenter.getQuestionDoingOrDid(LoginUtil.getSaikrApiToken(),"doing",page);
    }


    @Override
    public void onRecyclerViewRefresh() {
        //下拉刷新
        page = 1;
        // Because page is 1 again, the reply replaces the adapter contents rather than appending
        // to them.
        iPresenter.getQuestionDoingOrDid(LoginUtil.getSaikrApiToken(),"doing",page);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        //加载更多
        page++;
        // For example, with totalPager 2, the first load-more asks for page 2 and the second
        // raises page to 3, stops here and sends no request. page keeps that raised value until a
        // refresh or retry sets it back to 1.
        if(page > totalPager){ //告知没有更多数据
            rvLessonList.setNoMoreDate(true);
            return;
        }
        iPresenter.getQuestionDoingOrDid(LoginUtil.getSaikrApiToken(),"doing",page);

    }


    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error: //点击重试
                // The loading panel covers the error view while the request runs, and the reply
                // hides it again.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                // Restarting at page 1 means a successful reply rebuilds the list from scratch.
                iPresenter.getQuestionDoingOrDid(LoginUtil.getSaikrApiToken(),"doing",page);
                break;
            case R.id.iv_top_turn: //顶部返回图标
                finish();
                break;
        }
    }

    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败" , msg);
        // Only the error view is left visible. A failed load-more gives back its page, and the pull
        // or load-more spinner is ended.
        if (page > 1) {
            page--;
        }
        refreshUI();
        isLoadingViewVisible(View.GONE);
        isEmptyViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);

    }

    /**
     * This tagged error variant and the other presenter callbacks below have empty bodies, so
     * replies that reach them change nothing on this screen.
     */
    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {

    }

    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion,String startTime,String endTime,List<String> monthList,List<CalendarChildBean> date,int isLogin) {

    }

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {
        //已做的题和正在做的题
        isLoadingViewVisible(View.GONE);
        // Ends whichever spinner started this request before the panels or the data change, so the
        // list does not stay stuck in a loading state.
        refreshUI();
        if(code == 200){

            isErrorViewVisible(View.GONE);
            // totalPage is kept as the page count that onRecyclerViewLoadMore compares page against.
            // For example, totalPage 3 lets pages 2 and 3 load, and the next pull marks no more data.
            totalPager = totalPage;
            // A page count of 0 is treated as no data: the empty panel is shown and the adapter is
            // not touched.
            if(totalPage == 0){
                //此时没有数据
                isEmptyViewVisible(View.VISIBLE);
                return;
            }
            isEmptyViewVisible(View.GONE);
            // Only page 1 replaces the list. Every later page is appended after the rows already
            // shown.
            if(page == 1){
                questionBankDoingAdapter.setNewData(list);
            }else{
                questionBankDoingAdapter.loadMore(list);
            }

            //告知是否有更多数据
            if(totalPager == 1){
                rvLessonList.setNoMoreDate(true);
            }
        }else{
            // A failed load-more gives its page number back, so the next pull asks for the same
            // page. For example, if page 3 fails, page drops to 2 and the next load-more requests
            // 3 again.
            if (page > 1) {
                page--;
            }
            isErrorViewVisible(View.VISIBLE);
            isEmptyViewVisible(View.GONE);
            ToastsUtils.toastCenter(this, msg);
        }


    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover,
                                                   List<UseTimeBean> list) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    public void interpretExamStatus(int code, String msg, int id, String papersTitle, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaper, String addTime, String startTime, String submitTime, String correctList, String score, String rank, int status, String remarks) {

    }

    @Override
    public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    /**
     * isLoading is checked first, so only one of the two completions runs. If neither spinner is
     * active, nothing happens.
     */
    public void refreshUI() {
        // rvLessonList is set to null in onDestroy, and a reply that arrives after that would
        // otherwise crash here.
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
            // The list is released and then set to null, so that refreshUI and later replies skip
            // it through their null checks.
            rvLessonList.destroy();
            this.rvLessonList = null;
        }
    }

    /**
     * 设置正在在加载的视图显示与隐藏
     */
    private  void isLoadingViewVisible(int visible) {
        // The binding's unbind sets these views to null, so each visibility helper checks for null
        // before touching its view.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * 设置错误提示视图显示与隐藏
     */
    private  void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    /**
     * 空页面布局显示与隐藏
     */
    private  void isEmptyViewVisible(int visible) {
        if (ll_empty != null) {
            ll_empty.setVisibility(visible);
        }
    }


}
