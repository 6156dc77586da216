/*
 * Runs the question-bank screen. It fills a ViewPager with one ChildQuestionBankFragment per
 * category tab, and above it a header with the question in progress, the done and collected
 * counts, and a horizontal month calendar. initView wires the presenter, refresh layout, filter
 * popup and calendar adapter. initData requests the categories, while onResume, pull-to-refresh
 * and the error retry request the header data; the answers arrive in getQuestionBankClass and
 * getQuestionBank. The pages are rebuilt from questionBankTabBeanList and selectSort when
 * categories arrive, when a tab list comes back from another activity, or when a different sort is
 * picked. selectPosition is shared by the tab strip, the popup's category grid and the pager, so a
 * rebuild reopens the same tab.
 */
package com.obmetra.compet.ui.college.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerStateAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.recyclerview.customview.tablayout.OnTabSelectListener;
import com.obmetra.compet.ui.college.activity.QuestionBankCollectActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDoedActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDoingActivity;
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
import com.obmetra.compet.ui.college.mvp.question.contract.IContract;
import com.obmetra.compet.ui.college.mvp.question.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.message.entity.FilterBean;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.publish.adapter.CalendarSmallAdapter;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>功能描述: 学练小题页</p>
 */
public class QuestionBankFragment extends BaseFragment implements OnRefreshListener, IContract.IView, OnTabSelectListener, View.OnClickListener, QuestionClassAdapter.onItem, QuestionSortAdapter.OnItem, CalendarSmallAdapter.OnItem {

    @BindView(R.id.rl_doing_data)
    RelativeLayout rlDoingData;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hsv_tag)
    HorizontalScrollView hsvTag;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.tv_subtitle_or_describe)
    TextView tvSubtitleOrDescribe;
    @BindView(R.id.tl_tabTitle)
    CommonTabLayout tlTabTitle;
    @BindView(R.id.tv_done_count)
    TextView tvDoneCount;
    @BindView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_calendar_list)
    RecyclerView rvCalendarList;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    /**
     * Expanded by the event handler and collapsed before the filter popup opens once a login
     * result is known.
     */
    @BindView(R.id.app_bar_topic)
    AppBarLayout appBarTop;
    /**
     * Shown only when the last getQuestionBank result reports isLogin 1.
     */
    @BindView(R.id.ll_question_top)
    LinearLayout ll_question_top;

    private BaseTabPagerStateAdapter baseTabPagerAdapter;
    /**
     * Assigned only in onRefresh, so it stays null until the first pull; getQuestionBank and
     * getError check it before calling finishRefresh.
     */
    private RefreshLayout refreshlayout;
    private CalendarSmallAdapter calendarSmallAdapter;
    private IContract.IPresenter iPresenter;
    private List<Fragment> mFragment;
    private List<String> mTabTitle;
    private List<QuestionBankTabBean> questionBankTabBeanList;
    private List<CalendarBean> calendarBeanList;
    /**
     * Reassigned on every page build, so after a build it holds only the last page created.
     */
    private ChildQuestionBankFragment childQuestionBankFragment;
    /**
     * Index of the current category tab, updated by onTabSelect and the popup's category grid.
     * Every rebuild of the pager reopens this index.
     */
    private int selectPosition = 0;
    /**
     * Stored from every getQuestionBank result except code 1201; the rl_doing_data tap reads its
     * course id from here.
     */
    private DoingQuestionBean doing_question;
    /**
     * Carries the category list; getQuestionBankClass writes the list into it, and
     * onActivityResult replaces the whole object with the one returned.
     */
    private IntentQuestionBankBean intentQuestionBankBean = new IntentQuestionBankBean();
    private PopupWindow searchPopupWindow;
    private View filterPopupView;
    private RecyclerView rv_class;
    private RecyclerView rv_sort;
    private QuestionSortAdapter questionSortAdapter;
    private QuestionClassAdapter questionclassAdapter;
    private List<FilterBean> sortList;
    private View v_outView;
    /**
     * Login flag from the last getQuestionBank result. It is 0 until the first result, and
     * showFilterPopupWindow uses it to choose between showing at once or collapsing the app bar
     * first.
     */
    private int isLogin;
    /**
     * Sort key handed to each ChildQuestionBankFragment; initFilterWindow offers "hit" and
     * "latest".
     */
    private String selectSort = "latest";
    /**
     * Sort key the current pages were built with; picking the same key again only closes the
     * popup.
     */
    private String lastSelectSort = "latest";

    /**
     * Delivered on the main thread because it touches views. One message only expands the app bar,
     * the other also starts autoRefresh, which reaches onRefresh; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        String message = event.getMessage();
        if (message.equals("学习题库列表置顶")) {
            appBarTop.setExpanded(true);
        } else if (message.equals("刷新学习题库列表")) {
            appBarTop.setExpanded(true);
            srlRefresh.autoRefresh();
        }
    }

    @Override
    protected void initView(View view) {
        // EventBus rejects a second registration of the same subscriber, so re-running initView
        // checks first; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        srlRefresh.setOnRefreshListener(this);
        // Creates questionclassAdapter, which getQuestionBankClass and onTabSelect call into.
        initFilterWindow();
        calendarSmallAdapter = new CalendarSmallAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvCalendarList.setLayoutManager(linearLayoutManager);
        rvCalendarList.setAdapter(calendarSmallAdapter);
        calendarSmallAdapter.setOnItemClick(this);
        // Kept unclickable until getQuestionBankClass succeeds, so the filter popup cannot open
        // before the category grid has data.
        ivMore.setClickable(false);
    }

    /**
     * Loads only the categories; header data comes from onResume, so it is reloaded every time the
     * fragment resumes, such as on return from a detail activity.
     */
    @Override
    protected void initData() {
        iPresenter.getQuestionBankClass(LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onResume() {
        super.onResume();
        iPresenter.getQuestionBank(LoginUtil.getSaikrApiToken());
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_question_bank;
    }

    /**
     * The isFastClick guard drops taps that come too soon after an earlier one. The done,
     * unfinished and collected lists need a login, and otherwise open the login screen instead.
     */
    @OnClick({R.id.tv_error, R.id.tv_no_finish_more, R.id.ll_question_done, R.id.ll_question_collect, R.id.rl_doing_data, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                showFilterPopupWindow();
                break;
            case R.id.ll_question_done:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(getActivity(), getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), QuestionBankDoedActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_no_finish_more:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }

                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(getActivity(), getActivity());
                } else {
                    Intent intentConfluent = new Intent(getActivity(), QuestionBankDoingActivity.class);
                    startActivity(intentConfluent);
                }
                break;
            case R.id.ll_question_collect:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(getActivity(), getActivity());
                } else {
                    Intent intentCollect = new Intent(getActivity(), QuestionBankCollectActivity.class);
                    startActivity(intentCollect);
                }
                break;
            case R.id.rl_doing_data:
                // Opens the in-progress question, passing doing_question's course id under
                // "intent_questionId".
                Intent intentDoIng = new Intent(getActivity(), QuestionBankDetailActivity.class);
                intentDoIng.putExtra("intent_questionId", doing_question.getCourse_id());
                startActivity(intentDoIng);
                break;
            case R.id.tv_error:
                // Retry swaps the error view for the loading view and reloads both the header data
                // and the categories.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getQuestionBank(LoginUtil.getSaikrApiToken());
                iPresenter.getQuestionBankClass(LoginUtil.getSaikrApiToken());
                break;
            default:
                break;
        }
    }

    /**
     * Records an analytics event, keeps the layout so the result callbacks can end the refresh
     * animation, then reloads both data sets.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        MobclickAgent.onEvent(getActivity(), "home_question_bank_enter");
        this.refreshlayout = refreshlayout;
        iPresenter.getQuestionBank(LoginUtil.getSaikrApiToken());
        iPresenter.getQuestionBankClass(LoginUtil.getSaikrApiToken());
    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {
        this.questionBankTabBeanList = list;
        intentQuestionBankBean.setQuestionBankTabBeanList(list);
        if (code == 200) {
            // Enabling ivMore here opens the filter popup only after categories have loaded.
            ivMore.setClickable(true);
            mTabTitle = new ArrayList<>();
            mFragment = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mTabTitle.add(list.get(i).getName());
                childQuestionBankFragment = new ChildQuestionBankFragment(list.get(i).getCode(), selectSort);
                mFragment.add(childQuestionBankFragment);
                questionclassAdapter.setNewData(list);
            }
            // The state adapter sits on the child fragment manager, so its pages belong to this
            // fragment.
            baseTabPagerAdapter = new BaseTabPagerStateAdapter(getChildFragmentManager(), mTabTitle, mFragment);
            vpPager.setAdapter(baseTabPagerAdapter);
            tlTabTitle.setupWithViewPager(vpPager);
            // Keeps up to four pages on each side of the current one alive, so nearby categories
            // are not recreated when switching.
            vpPager.setOffscreenPageLimit(4);
            tlTabTitle.setOnTabSelectListener(this);
            tlTabTitle.onPageSelected(selectPosition);
            vpPager.setCurrentItem(selectPosition);
        } else {
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    /**
     * The pull-to-refresh animation is finished here for every result code, because onRefresh
     * stores the layout only for this callback, or getError on a failure, to close.
     */
    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {
        isLoadingViewVisible(View.GONE);
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
        }
        // Code 1201 logs the user out, opens the login screen, shows the message and requests both
        // data sets again with whatever token LoginUtil now returns.
        if (code == 1201) {
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
            ToastsUtils.toastCenter(getActivity(), msg);
            iPresenter.getQuestionBank(LoginUtil.getSaikrApiToken());
            iPresenter.getQuestionBankClass(LoginUtil.getSaikrApiToken());
        } else {
            this.doing_question = doingQuestion;
            this.isLogin = isLogin;
            if (code == 200) {
                isErrorViewVisible(View.GONE);
                // The top area with counts and the in-progress card shows only when isLogin is 1.
                if (isLogin == 1) {
                    ll_question_top.setVisibility(View.VISIBLE);
                } else {
                    ll_question_top.setVisibility(View.GONE);
                }
                // The in-progress card is filled only when isDoingQuestion is 1; otherwise it is
                // hidden.
                if (isDoingQuestion == 1) {
                    rlDoingData.setVisibility(View.VISIBLE);
                    tvTitle.setText(doingQuestion.getTitle());
                    GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), doingQuestion.getCover(), ivImage, R.mipmap.place_question_image, 8);
                    // With no tags, a single text line shows the subtitle, or the subjects when
                    // the subtitle is an empty string. With tags, that line is hidden and the tag
                    // row is shown.
                    if (doingQuestion.getTags().size() == 0) {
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
                        // Clearing first keeps chips from an earlier load from piling up. Each tag
                        // then becomes one chip prefixed with "#", so tags a and b show as "#a"
                        // and "#b".
                        llTag.removeAllViews();
                        for (int i = 0; i < doingQuestion.getTags().size(); i++) {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_question_bank_tag_one, llTag, false);
                            TextView tvLabelName = (TextView) view.findViewById(R.id.tv_label_name);
                            tvLabelName.setText("#" + doingQuestion.getTags().get(i));
                            llTag.addView(view);
                        }
                        // Returns the tag row to its start, since it may have been scrolled during
                        // an earlier load.
                        hsvTag.scrollTo(0, 0);
                    }
                } else {
                    rlDoingData.setVisibility(View.GONE);
                }
                // Both counters use the bold font loaded from the app assets on each successful
                // result.
                Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "font/font_bold.ttf");
                tvDoneCount.setTypeface(font);
                tvDoneCount.setText(doQuestionNum);
                tvCollectCount.setTypeface(font);
                tvCollectCount.setText(collectQuestionNum);
                calendarBeanList = new ArrayList<>();
                // Only the last month in monthList passes true to initDays. For example, three
                // months produce the flags false, false and true. Each month becomes one
                // CalendarBean labelled by getMonthByDate.
                for (int i = 0; i < monthList.size(); i++) {
                    if (i == monthList.size() - 1) {
                        List<CalendarChildBean> childList = TimeStampUtils.initDays(monthList.get(i), endTime, true);
                        calendarBeanList.add(new CalendarBean(TimeStampUtils.getMonthByDate(monthList.get(i)), childList));
                    } else {
                        List<CalendarChildBean> childList = TimeStampUtils.initDays(monthList.get(i), endTime, false);
                        calendarBeanList.add(new CalendarBean(TimeStampUtils.getMonthByDate(monthList.get(i)), childList));
                    }
                }
                // The adapter gets both the month beans built here and the server's date list.
                calendarSmallAdapter.setNewData(calendarBeanList, date);
            } else {
                // Any other code hides the in-progress card, shows the error view for retry and
                // shows the server message.
                rlDoingData.setVisibility(View.GONE);
                isErrorViewVisible(View.VISIBLE);
                ToastsUtils.toastCenter(getActivity(), msg);
            }
        }
    }

    /**
     * Hides the loading view and ends a pull-to-refresh as getQuestionBank does, and shows the
     * error view; tapping tv_error retries.
     */
    @Override
    public void getError(String msg) {
        Log.d("请求失败", msg);
        isLoadingViewVisible(View.GONE);
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
        }
        isErrorViewVisible(View.VISIBLE);
    }

    /*接收选择标签的结果*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            intentQuestionBankBean = (IntentQuestionBankBean) data.getSerializableExtra("intent_tabBean");
            questionBankTabBeanList = intentQuestionBankBean.getQuestionBankTabBeanList();
            intentQuestionBankBean.setQuestionBankTabBeanList(questionBankTabBeanList);
            mTabTitle = new ArrayList<>();
            mFragment = new ArrayList<>();
            for (int i = 0; i < questionBankTabBeanList.size(); i++) {
                mTabTitle.add(questionBankTabBeanList.get(i).getName());
                mFragment.add(new ChildQuestionBankFragment(questionBankTabBeanList.get(i).getCode(), selectSort));
            }
            baseTabPagerAdapter = new BaseTabPagerStateAdapter(getChildFragmentManager(), mTabTitle, mFragment);
            vpPager.setAdapter(baseTabPagerAdapter);
            tlTabTitle.setupWithViewPager(vpPager);
            tlTabTitle.onPageSelected(selectPosition);
            vpPager.setCurrentItem(selectPosition);
        }
    }

    /**
     * The null check lets a late result callback run even when the error view is no longer bound.
     */
    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    /**
     * Same null check as isErrorViewVisible, for the loading view.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * Keeps the popup's category grid highlighting the same index as the tab strip.
     */
    @Override
    public void onTabSelect(int position) {
        selectPosition = position;
        questionclassAdapter.setSelectPosition(position);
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
    public void getMyLearnQuestion() {

    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {

    }

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

    }

    @Override
    public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {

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
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {

    }

    public void interpretExamStatus(int code, String msg, int is_public, String masses_answer, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaper_data, String commit_time, String use_seconds, String testpaper_id, String testpaper_name, String score, String pass_score, int vote_count, String status) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    /**
     * Pairs with the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the popup content once; each PopupWindow made in showFilterPopupWindow wraps this
     * same view. The sort grid lists two label and key pairs, whose keys "hit" and "latest" are
     * the values selectSort can take. Both grids use three columns. Taps on v_outView go to
     * onClick, which closes the popup.
     */
    private void initFilterWindow() {
        filterPopupView = getLayoutInflater().inflate(R.layout.question_filter_layout, null);
        rv_class = (RecyclerView) filterPopupView.findViewById(R.id.rv_class);
        rv_sort = (RecyclerView) filterPopupView.findViewById(R.id.rv_sort);
        v_outView = (View) filterPopupView.findViewById(R.id.v_outView);
        sortList = new ArrayList<>();
        sortList.add(new FilterBean("最多浏览", "hit"));
        sortList.add(new FilterBean("最新发布", "latest"));
        rv_sort.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        questionSortAdapter = new QuestionSortAdapter(getActivity());
        rv_sort.setAdapter(questionSortAdapter);
        questionSortAdapter.setNewData(sortList);
        questionSortAdapter.setOnItemClick(this);
        rv_class.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        questionclassAdapter = new QuestionClassAdapter(getActivity());
        rv_class.setAdapter(questionclassAdapter);
        questionclassAdapter.setOnItemClick(this);
        v_outView.setOnClickListener(this);
    }

    /**
     * Only v_outView is handled; it dismisses the current popup, which exists once
     * showFilterPopupWindow has run.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_outView:
                searchPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Wraps filterPopupView in a new PopupWindow on each call, full width and wrapped height,
     * anchored below ivMore. Being focusable and outside-touchable, it closes on an outside touch
     * or back press. With isLogin 0 it shows at once. Otherwise the app bar is collapsed first and
     * the popup is shown 400 ms later, so it anchors where ivMore sits after the bar has moved.
     */
    private void showFilterPopupWindow() {

        if (isLogin == 0) {
            searchPopupWindow = new PopupWindow(filterPopupView);
            searchPopupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            searchPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopupWindow.setFocusable(true);
            searchPopupWindow.setOutsideTouchable(true);
            searchPopupWindow.update();
            searchPopupWindow.showAsDropDown(ivMore, 0, 0, Gravity.BOTTOM);
        } else {
            appBarTop.setExpanded(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchPopupWindow = new PopupWindow(filterPopupView);
                    searchPopupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
                    searchPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    searchPopupWindow.setFocusable(true);
                    searchPopupWindow.setOutsideTouchable(true);
                    searchPopupWindow.update();
                    searchPopupWindow.showAsDropDown(ivMore, 0, 0, Gravity.BOTTOM);
                }
            }, 400);
        }
    }


    /**
     * Same fast-click guard and login check as the done-list tap, then opens
     * QuestionBankDoedActivity.
     */
    @Override
    public void setOnClickItem() {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(getActivity(), getActivity());
        } else {
            Intent intent = new Intent(getActivity(), QuestionBankDoedActivity.class);
            startActivity(intent);
        }
    }

    /**
     * A category tap in the popup records the index and moves the tab strip and pager to that
     * page.
     */
    @Override
    public void setOnItem(int position) {
        selectPosition = position;
        tlTabTitle.onPageSelected(selectPosition);
        vpPager.setCurrentItem(selectPosition);
    }

    /**
     * A sort tap equal to lastSelectSort only closes the popup. A different key rebuilds every
     * page with it. For example, with pages built on "latest", picking "hit" recreates each
     * ChildQuestionBankFragment with "hit", reopens selectPosition and sets lastSelectSort to
     * "hit", so a second "hit" tap only dismisses.
     */
    @Override
    public void setOnItem(String type) {
        selectSort = type;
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
            baseTabPagerAdapter = new BaseTabPagerStateAdapter(getChildFragmentManager(), mTabTitle, mFragment);
            vpPager.setAdapter(baseTabPagerAdapter);
            tlTabTitle.setupWithViewPager(vpPager);
            tlTabTitle.onPageSelected(selectPosition);
            vpPager.setCurrentItem(selectPosition);
            lastSelectSort = selectSort;
            searchPopupWindow.dismiss();
        }
    }
}
