/*
 * Drives the question bank home screen. It asks the presenter for the home summary and for the
 * category list, then renders the in-progress course, the two counters, a month calendar and one
 * pager tab per category. The summary is requested on every resume, and both requests are repeated
 * on pull-to-refresh and on retry. Presenter callbacks hide the loading view, end the refresh, and
 * then either fill the screen or show the error view. Each tab is a ChildQuestionBankFragment
 * built with a category code and the current sort key, so the pager is rebuilt whenever the
 * categories or the sort change. A popup filter opened from ivMore offers category and sort
 * choices, and it shares selectPosition and selectSort with the tab bar.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerStateAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.recyclerview.customview.tablayout.OnTabSelectListener;
import com.obmetra.compet.ui.college.adapter.QuestionClassAdapter;
import com.obmetra.compet.ui.college.adapter.QuestionSortAdapter;
import com.obmetra.compet.ui.college.entity.CalendarBean;
import com.obmetra.compet.ui.college.entity.CalendarChildBean;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.CreateQuestionBankOrderDetailBean;
import com.obmetra.compet.ui.college.entity.DoingQuestionBean;
import com.obmetra.compet.ui.college.entity.IntentQuestionBankBean;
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
import com.obmetra.compet.ui.college.fragment.ChildQuestionBankFragment;
import com.obmetra.compet.ui.college.mvp.question.contract.IContract;
import com.obmetra.compet.ui.college.mvp.question.presenter.PresenterImpl;
import com.obmetra.compet.ui.message.entity.FilterBean;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.publish.adapter.CalendarSmallAdapter;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener for refresh, presenter results, tab selection, the popup's
 * v_outView, and item clicks from the category, sort and calendar adapters, so every event lands
 * in one of the methods below.
 */
public class QuestionBankActivity extends BaseActivity implements OnRefreshListener, IContract.IView, OnTabSelectListener, View.OnClickListener, QuestionClassAdapter.onItem, QuestionSortAdapter.OnItem, CalendarSmallAdapter.OnItem {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.tl_tabTitle)
    CommonTabLayout tlTabTitle;
    @BindView(R.id.ll_question_top)
    LinearLayout ll_question_top;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle_or_describe)
    TextView tvSubtitleOrDescribe;
    @BindView(R.id.rl_doing_data)
    RelativeLayout rlDoingData;
    @BindView(R.id.tv_done_count)
    TextView tvDoneCount;
    @BindView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.app_bar_topic)
    AppBarLayout appBarTop;
    @BindView(R.id.rv_calendar_list)
    RecyclerView rvCalendarList;
    @BindView(R.id.hsv_tag)
    HorizontalScrollView hsvTag;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;

    /**
     * Saved from the first onRefresh so the presenter callbacks can end the refresh animation; it
     * stays null until a pull-to-refresh happens.
     */
    private RefreshLayout refreshlayout;
    /**
     * Category list from the last 200 class response or from a returned activity result; the pager
     * rebuilds for a new sort read it.
     */
    private List<QuestionBankTabBean> questionBankTabBeanList;
    private List<String> mTabTitle;
    private List<Fragment> mFragment;
    private BaseTabPagerStateAdapter baseTabPagerAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * Holds only the last fragment created in a rebuild loop; the pager takes its fragments from
     * mFragment.
     */
    private ChildQuestionBankFragment childQuestionBankFragment;
    private QuestionClassAdapter questionclassAdapter;
    private QuestionSortAdapter questionSortAdapter;
    /**
     * Popup content inflated once in initFilterWindow and reused by every PopupWindow built in
     * showFilterPopupWindow.
     */
    private View filterPopupView;
    private PopupWindow searchPopupWindow;
    private RecyclerView rv_class;
    private RecyclerView rv_sort;
    private View v_outView;
    private List<FilterBean> sortList;
    private List<CalendarBean> calendarBeanList;
    private CalendarSmallAdapter calendarSmallAdapter;
    private DoingQuestionBean doing_question;
    /**
     * Index of the current category, shared by the tab bar, the pager and the popup's category
     * grid, and reapplied after each pager rebuild.
     */
    private int selectPosition = 0;
    /**
     * Sort key handed to every new ChildQuestionBankFragment; it starts as latest, one of the two
     * keys listed in initFilterWindow.
     */
    private String selectSort = "latest";
    /**
     * Sort key the pager was last built with, compared in setOnItem(String) so an unchanged choice
     * skips the rebuild.
     */
    private String lastSelectSort = "latest";
    /**
     * Copied from the last 200 home response; showFilterPopupWindow reads it to decide whether to
     * collapse the app bar first.
     */
    private int isLogin;
    /**
     * Created up front so the first class response can store its list in it before any activity
     * result replaces it.
     */
    private IntentQuestionBankBean intentQuestionBankBean = new IntentQuestionBankBean();

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_question_bank;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("题库");
        iPresenter = new PresenterImpl(this);
        srlRefresh.setOnRefreshListener(this);
        // The popup and its adapters must exist before initData asks for the categories, because
        // getQuestionBankClass pushes the list into questionclassAdapter.
        initFilterWindow();
        calendarSmallAdapter = new CalendarSmallAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCalendarList.setLayoutManager(layoutManager);
        rvCalendarList.setAdapter(calendarSmallAdapter);
        calendarSmallAdapter.setOnItemClick(this);
        // ivMore is set unclickable here and made clickable again only when a category list
        // arrives in getQuestionBankClass.
        ivMore.setClickable(false);
    }

    /**
     * Only the categories are requested here; the home summary is requested from onResume instead,
     * so it is also reloaded each time the user returns to this screen.
     */
    @Override
    protected void initData() {
        //题库分类
        iPresenter.getQuestionBankClass(LoginUtil.getSaikrApiToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新题库首页
        iPresenter.getQuestionBank(LoginUtil.getSaikrApiToken());
    }

    /**
     * Each entry that opens a user-specific list first drops rapid repeat taps through
     * NoFastClickUtils, then sends a logged-out user to login instead of opening the screen.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_no_finish_more, R.id.ll_question_collect, R.id.rl_doing_data, R.id.ll_question_done, R.id.iv_more, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.ll_question_done:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                startActivity(new Intent(this, QuestionBankDoedActivity.class));
                break;
            case R.id.ll_question_collect:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                startActivity(new Intent(this, QuestionBankCollectActivity.class));
                break;
            case R.id.tv_no_finish_more:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                startActivity(new Intent(this, QuestionBankDoingActivity.class));
                break;
            case R.id.rl_doing_data:
                // Unlike the other entries, this one skips the fast-click and login checks and
                // passes only the course id as intent_questionId.
                Intent intent_details = new Intent(this, QuestionBankDetailActivity.class);
                // doing_question is whatever the last 200 getQuestionBank response carried.
                // This row is shown only when doing_status was 1.
                intent_details.putExtra("intent_questionId", doing_question.getCourse_id());
                startActivity(intent_details);
                break;
            case R.id.iv_more:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                showFilterPopupWindow();
                break;
            case R.id.tv_error:
                // Retry swaps the error view for the loading view and re-requests both the summary
                // and the categories, the same pair that onRefresh asks for.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getQuestionBank(LoginUtil.getSaikrApiToken());
                iPresenter.getQuestionBankClass(LoginUtil.getSaikrApiToken());
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Kept so that getError and getQuestionBank can call finishRefresh on it.
        this.refreshlayout = refreshlayout;
        iPresenter.getQuestionBank(LoginUtil.getSaikrApiToken());
        iPresenter.getQuestionBankClass(LoginUtil.getSaikrApiToken());
    }

    @Override
    public void getError(String msg) {
        Log.d("请求失败", msg);
        isLoadingViewVisible(View.GONE);
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
        }
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {
        isLoadingViewVisible(View.GONE);
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
        }
        if (code == 1201) {
            // After the local logout, both the summary and the categories are requested again with
            // whatever token LoginUtil now returns.
            LoginUtil.logout(this, this);
            ToastsUtils.toastCenter(this, msg);
            iPresenter.getQuestionBank(LoginUtil.getSaikrApiToken());
            iPresenter.getQuestionBankClass(LoginUtil.getSaikrApiToken());
        } else {
            // doing_question and isLogin are stored only on a 200 response, so a failed load
            // leaves them as they were.
            if (code == 200) {
                this.doing_question = doingQuestion;
                this.isLogin = isLogin;
                isErrorViewVisible(View.GONE);
                // An isLogin value of 1 shows the top block; any other value hides it.
                if (isLogin == 1) {
                    ll_question_top.setVisibility(View.VISIBLE);
                } else {
                    ll_question_top.setVisibility(View.GONE);
                }
                // The in-progress row is filled only when isDoingQuestion is 1; otherwise it is
                // hidden and its old contents stay in place.
                if (isDoingQuestion == 1) {
                    rlDoingData.setVisibility(View.VISIBLE);
                    tvTitle.setText(doingQuestion.getTitle());
                    GlideLoadUtils.getInstance().glideLoadRadiusImage(this, doingQuestion.getCover(), ivImage, R.mipmap.place_question_image, 8);
                    //标签
                    if (doingQuestion.getTags().size() == 0) {
                        // With no tags, the single text line shows the subtitle, or the subjects
                        // when the subtitle is the empty string.
                        hsvTag.setVisibility(View.GONE);
                        tvSubtitleOrDescribe.setVisibility(View.VISIBLE);
                        if (!doingQuestion.getSubtitle().equals("")) {
                            tvSubtitleOrDescribe.setText(doingQuestion.getSubtitle());
                        } else {
                            tvSubtitleOrDescribe.setText(doingQuestion.getSubjects());
                        }
                    } else {
                        hsvTag.setVisibility(View.VISIBLE);
                        tvSubtitleOrDescribe.setVisibility(View.GONE);
                        // Old tag views are removed first so that a second 200 response does not
                        // append duplicates; each tag becomes one inflated chip prefixed with #,
                        // so a tag exam shows as #exam.
                        llTag.removeAllViews();
                        for (int i = 0; i < doingQuestion.getTags().size(); i++) {
                            View tagView = LayoutInflater.from(this).inflate(R.layout.item_question_bank_tag_one, llTag, false);
                            TextView lablelName = tagView.findViewById(R.id.tv_label_name);
                            lablelName.setText("#" + doingQuestion.getTags().get(i));
                            llTag.addView(tagView);
                        }
                        // Scrolls the tag strip back to its start so a new course does not keep
                        // the previous scroll offset.
                        hsvTag.scrollTo(0, 0);
                    }
                } else {
                    rlDoingData.setVisibility(View.GONE);
                }
                // The bold font is loaded from assets on every 200 response and applied to both
                // counters.
                Typeface font = Typeface.createFromAsset(this.getAssets(), "font/font_bold.ttf");
                tvDoneCount.setTypeface(font);
                tvDoneCount.setText(collectQuestionNum);
                tvCollectCount.setTypeface(font);
                tvCollectCount.setText(doQuestionNum);
                // Only the last entry of monthList is built with true. With three entries, indices 0
                // and 1 get false and index 2 gets true. An empty monthList leaves the calendar
                // with no months.
                calendarBeanList = new ArrayList<>();
                for (int i = 0; i < monthList.size(); i++) {
                    if (i == monthList.size() - 1) {
                        // Every month is built against the same endTime; only the boolean differs
                        // between the last month and the others.
                        List<CalendarChildBean> dateArr = TimeStampUtils.initDays(monthList.get(i), endTime, true);
                        calendarBeanList.add(new CalendarBean(TimeStampUtils.getMonthByDate(monthList.get(i)), dateArr));
                    } else {
                        List<CalendarChildBean> dateArr = TimeStampUtils.initDays(monthList.get(i), endTime, false);
                        calendarBeanList.add(new CalendarBean(TimeStampUtils.getMonthByDate(monthList.get(i)), dateArr));
                    }
                }
                // The adapter receives the freshly built months together with the server's date
                // list.
                calendarSmallAdapter.setNewData(calendarBeanList, date);
            } else {
                isErrorViewVisible(View.VISIBLE);
                ToastsUtils.toastCenter(this, msg);
            }
        }
    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {
        // The list is stored only on a 200 response, so a failed response keeps the last one.
        if (code == 200) {
            this.questionBankTabBeanList = list;
            // Mirrors the list into intentQuestionBankBean so that the bean and
            // questionBankTabBeanList start out holding the same categories.
            intentQuestionBankBean.setQuestionBankTabBeanList(list);
            // From here on ivMore can open the filter, because the category grid now has data.
            ivMore.setClickable(true);
            mTabTitle = new ArrayList<>();
            mFragment = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mTabTitle.add(list.get(i).getName());
                childQuestionBankFragment = new ChildQuestionBankFragment(list.get(i).getCode(), selectSort);
                mFragment.add(childQuestionBankFragment);
                questionclassAdapter.setNewData(list);
            }
            // A new adapter is set on each success, so the pager shows only the fragments just
            // built.
            baseTabPagerAdapter = new BaseTabPagerStateAdapter(getSupportFragmentManager(), mTabTitle, mFragment);
            vpPager.setAdapter(baseTabPagerAdapter);
            tlTabTitle.setupWithViewPager(vpPager);
            // Up to four pages on each side of the current one are kept alive while swiping.
            vpPager.setOffscreenPageLimit(4);
            tlTabTitle.setOnTabSelectListener(this);
            // selectPosition is reapplied to both the tab bar and the pager so that a refresh
            // keeps the user on the same category index.
            tlTabTitle.onPageSelected(selectPosition);
            vpPager.setCurrentItem(selectPosition);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * This and the following IContract.IView callbacks have empty bodies, so any such result that
     * reaches this screen is ignored.
     */
    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {

    }

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {

    }

    //创建题库订单
    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    //免费获取题库
    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {

    }

    //题库订单支付
    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    //题库订单继续支付
    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void interpretExamStatus(int code, String msg, int length, String status, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String id, String audioUrl, String testpaperStartTime, String testpaperEndTime, String testMode, int isShowScore, String contestId) {

    }

    @Override
    public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {

    }

    /**
     * Tagged errors are ignored here; only getError(String) updates the views.
     */
    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            intentQuestionBankBean = (IntentQuestionBankBean) data.getSerializableExtra("intent_tabBean");
            questionBankTabBeanList = intentQuestionBankBean.getQuestionBankTabBeanList();
            // Logs the whole returned bean as JSON.
            LogcatUtil.d("QuestionBankFragment的", new Gson().toJson(intentQuestionBankBean));
            intentQuestionBankBean.setQuestionBankTabBeanList(questionBankTabBeanList);
            mTabTitle = new ArrayList<>();
            mFragment = new ArrayList<>();
            for (int i = 0; i < questionBankTabBeanList.size(); i++) {
                mTabTitle.add(questionBankTabBeanList.get(i).getName());
                childQuestionBankFragment = new ChildQuestionBankFragment(questionBankTabBeanList.get(i).getCode(), selectSort);
                mFragment.add(childQuestionBankFragment);
            }
            // This rebuild repeats the pager steps of getQuestionBankClass except for the
            // offscreen limit, the tab listener and the category grid update.
            baseTabPagerAdapter = new BaseTabPagerStateAdapter(getSupportFragmentManager(), mTabTitle, mFragment);
            vpPager.setAdapter(baseTabPagerAdapter);
            tlTabTitle.setupWithViewPager(vpPager);
            tlTabTitle.onPageSelected(selectPosition);
            vpPager.setCurrentItem(selectPosition);
        }
    }

    /**
     * Null-guarded so that a callback arriving while the bound view is null does not throw.
     */
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * Same null guard as isErrorViewVisible, applied to the loading view.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    @Override
    public void onTabSelect(int position) {
        this.selectPosition = position;
        questionclassAdapter.setSelectPosition(position);
    }

    /**
     * Builds the popup content once: a three-column sort grid holding the two keys hit and latest,
     * and a three-column category grid that stays empty until getQuestionBankClass fills it.
     * v_outView is wired to onClick, which dismisses the popup.
     */
    private void initFilterWindow() {
        filterPopupView = getLayoutInflater().inflate(R.layout.question_filter_layout, null);
        rv_class = filterPopupView.findViewById(R.id.rv_class);
        rv_sort = filterPopupView.findViewById(R.id.rv_sort);
        v_outView = filterPopupView.findViewById(R.id.v_outView);
        sortList = new ArrayList<>();
        // Each FilterBean pairs a display label with the sort key passed on to
        // ChildQuestionBankFragment.
        sortList.add(new FilterBean("最多浏览", "hit"));
        sortList.add(new FilterBean("最新发布", "latest"));
        rv_sort.setLayoutManager(new GridLayoutManager(this, 3));
        questionSortAdapter = new QuestionSortAdapter(this);
        rv_sort.setAdapter(questionSortAdapter);
        questionSortAdapter.setNewData(sortList);
        questionSortAdapter.setOnItemClick(this);
        rv_class.setLayoutManager(new GridLayoutManager(this, 3));
        questionclassAdapter = new QuestionClassAdapter(this);
        rv_class.setAdapter(questionclassAdapter);
        questionclassAdapter.setOnItemClick(this);
        v_outView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_outView:
                searchPopupWindow.dismiss();
                break;
        }
    }

    /**
     * When isLogin is 0 the popup opens at once. Otherwise the app bar is collapsed first and the
     * popup is built 400 ms later, after the collapse has moved ivMore, so the drop-down anchors
     * below it. isLogin keeps its default 0 until getQuestionBank has answered with 200.
     */
    private void showFilterPopupWindow() {
        if (isLogin == 0) {
            // A new PopupWindow is created around the same filterPopupView on each open; being
            // focusable and outside-touchable lets a tap outside it or the back key close it.
            searchPopupWindow = new PopupWindow(filterPopupView);
            searchPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            searchPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopupWindow.setFocusable(true);
            searchPopupWindow.setOutsideTouchable(true);
            searchPopupWindow.update();
            searchPopupWindow.showAsDropDown(ivMore, 0, 0, Gravity.BOTTOM);
            return;
        }
        appBarTop.setExpanded(false);
        // The Handler is created on the UI thread, so the delayed Runnable also runs there, where
        // the popup may be shown.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchPopupWindow = new PopupWindow(filterPopupView);
                searchPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                searchPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                searchPopupWindow.setFocusable(true);
                searchPopupWindow.setOutsideTouchable(true);
                searchPopupWindow.update();
                searchPopupWindow.showAsDropDown(ivMore, 0, 0, Gravity.BOTTOM);
            }
        }, 400);
    }

    @Override
    public void setOnClickItem() {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        startActivity(new Intent(this, QuestionBankDoedActivity.class));
    }

    @Override
    public void setOnItem(int position) {
        this.selectPosition = position;
        tlTabTitle.onPageSelected(selectPosition);
        vpPager.setCurrentItem(selectPosition);
    }

    @Override
    public void setOnItem(String item) {
        this.selectSort = item;
        // A key equal to the one the pager already uses only closes the popup; for example, with
        // the pager built on latest, tapping latest causes no rebuild.
        if (selectSort.equals(lastSelectSort)) {
            searchPopupWindow.dismiss();
        } else {
            mTabTitle = new ArrayList<>();
            mFragment = new ArrayList<>();
            for (int i = 0; i < questionBankTabBeanList.size(); i++) {
                mTabTitle.add(questionBankTabBeanList.get(i).getName());
                childQuestionBankFragment = new ChildQuestionBankFragment(questionBankTabBeanList.get(i).getCode(), selectSort);
                mFragment.add(childQuestionBankFragment);
            }
            baseTabPagerAdapter = new BaseTabPagerStateAdapter(getSupportFragmentManager(), mTabTitle, mFragment);
            vpPager.setAdapter(baseTabPagerAdapter);
            tlTabTitle.setupWithViewPager(vpPager);
            tlTabTitle.onPageSelected(selectPosition);
            vpPager.setCurrentItem(selectPosition);
            // Recorded only after the rebuild, so picking hit twice in a row rebuilds once and
            // then only dismisses.
            lastSelectSort = selectSort;
            searchPopupWindow.dismiss();
        }
    }
}
