/*
 * Runs the search screen. Typed text asks the presenter for suggestions. Pressing Enter, tapping a
 * suggestion or tapping a hot or history label saves the term to a history table for the current
 * user id and passes it to every result fragment in a tabbed ViewPager. One method switches the
 * screen between three modes: hot and history labels, suggestions, and tabbed results. Whether the
 * optional news tab exists, and what it is called, comes from LoginUtil settings keyed by the app
 * version. The activity implements IContract.IView but acts only on the hot-label, suggestion and
 * error callbacks.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Context;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.R;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.customview.tablayout.TextChangeTabLayout;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.entity.LabelBean;
import com.obmetra.compet.ui.enter.entity.LabelBeanDao;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.adapter.SearchLabelAdapter;
import com.obmetra.compet.ui.home.adapter.SearchLikeAdapter;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.AdvertFloatBean;
import com.obmetra.compet.ui.home.entity.AlumniDataBean;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;
import com.obmetra.compet.ui.home.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.CompanyDetailBean;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.home.entity.CompetitionSubjectBean;
import com.obmetra.compet.ui.home.entity.EnterDataBean;
import com.obmetra.compet.ui.home.entity.GroupBean;
import com.obmetra.compet.ui.home.entity.GuessLikeBean;
import com.obmetra.compet.ui.home.entity.HomeArticleBean;
import com.obmetra.compet.ui.home.entity.HomeCareBean;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.ui.home.entity.HotCityBean;
import com.obmetra.compet.ui.home.entity.HotSearchBean;
import com.obmetra.compet.ui.home.entity.HotSearchBookBean;
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;
import com.obmetra.compet.ui.home.entity.HotelBean;
import com.obmetra.compet.ui.home.entity.InternShipBean;
import com.obmetra.compet.ui.home.entity.JobDetailBean;
import com.obmetra.compet.ui.home.entity.KongMoreBean;
import com.obmetra.compet.ui.home.entity.NoticeOrNewsDetailBean;
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.ui.home.entity.QuestionBean;
import com.obmetra.compet.ui.home.entity.QuestionDetailBean;
import com.obmetra.compet.ui.home.entity.SearchActiveBean;
import com.obmetra.compet.ui.home.entity.SearchArticleBean;
import com.obmetra.compet.ui.home.entity.SearchBookBean;
import com.obmetra.compet.ui.home.entity.SearchCompeteBean;
import com.obmetra.compet.ui.home.entity.SearchLessonBean;
import com.obmetra.compet.ui.home.entity.SearchNewsBean;
import com.obmetra.compet.ui.home.entity.SearchPeopleBean;
import com.obmetra.compet.ui.home.entity.SearchQuestionBean;
import com.obmetra.compet.ui.home.entity.SpotBean;
import com.obmetra.compet.ui.home.entity.TakeATestBean;
import com.obmetra.compet.ui.home.entity.TourBean;
import com.obmetra.compet.ui.home.entity.TravelBean;
import com.obmetra.compet.ui.home.entity.WonderfulDiscussDetailBean;
import com.obmetra.compet.ui.home.fragment.SearchActiveFragment;
import com.obmetra.compet.ui.home.fragment.SearchArticleFragment;
import com.obmetra.compet.ui.home.fragment.SearchBookFragment;
import com.obmetra.compet.ui.home.fragment.SearchCompeteFragment;
import com.obmetra.compet.ui.home.fragment.SearchLessonFragment;
import com.obmetra.compet.ui.home.fragment.SearchNewsFragment;
import com.obmetra.compet.ui.home.fragment.SearchPeopleFragment;
import com.obmetra.compet.ui.home.fragment.SearchQuestionBankFragment;
import com.obmetra.compet.ui.home.fragment.SearchQuestionFragment;
import com.obmetra.compet.ui.home.fragment.SearchTopicFragment;
import com.obmetra.compet.ui.home.fragment.SearchVideoFragment;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.GreenDaoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own TextWatcher and as the item-click callback for both adapters. The two setOnItem
 * overloads differ only in that the three-argument one also carries the name of the hot list the
 * tapped label came from.
 */
public class SearchActivity extends BaseActivity implements IContract.IView, TextWatcher, SearchLabelAdapter.onItem, SearchLikeAdapter.onItem {

    /**
     * Every search, retry and login refresh reads this field's text with trim() applied, so
     * leading and trailing spaces never reach a fragment or the history table.
     */
    @BindView(R.id.et_searchContent)
    EditText etSearchContent;
    @BindView(R.id.iv_clearEdit)
    ImageView ivClearEdit;
    @BindView(R.id.tl_tabTitle)
    TextChangeTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * Holds the tab bar and the pager. isLabelOrLesson keeps exactly one of this, rvHistorySearch
     * and rvLikeSearch visible at a time.
     */
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    /**
     * A general error view, shown when a hot-label or suggestion request returns a non-200 code.
     * llErrorSearchView is the one shown from getError, and the visibility helpers keep the two
     * from being visible together.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_error_search_view)
    LinearLayout llErrorSearchView;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;
    @BindView(R.id.rv_like_search)
    RecyclerView rvLikeSearch;

    /**
     * Built in initView with this activity as its view. The shown code asks it only for hot labels
     * and suggestions, so only those two callbacks and getError do any work.
     */
    private IContract.IPresenter iPresenter;
    private LabelBeanDao dao;
    private SearchLabelAdapter searchLabelAdapter;
    private SearchLikeAdapter searchLikeAdapter;
    /**
     * Reassigned on each initHistoryLabel call from the table's current rows, and holds at most
     * five labels.
     */
    private List<LabelBean> mHistoryLabelList;

    /**
     * Fetched once in initView for the Enter-key handler. hideSoftInput looks up its own instance
     * instead.
     */
    InputMethodManager manager;
    /**
     * Read from the "intent_source" extra and null when that extra is absent. It is passed with
     * every hot-label request, and the value "community" makes each search jump to the 动态 tab.
     */
    private String source;
    /**
     * Key for the LoginUtil lookups that decide whether the news tab exists and what its title is.
     * It must be set in initView before initTab and shouldShowNewsTab read it.
     */
    private String versionName;

    /**
     * initTab creates all eleven fragments once and never replaces them. initRefresh and
     * loginRefresh call into them directly, so neither may run before initTab.
     */
    private SearchCompeteFragment searchCompeteFragment; // 搜索竞赛
    private SearchActiveFragment searchActiveFragment; // 搜索活动
    private SearchLessonFragment searchLessonFragment; // 搜索推荐课程
    private SearchQuestionBankFragment searchQuestionBankFragment; // 推荐题库
    private SearchNewsFragment searchNewsFragment; // 搜索热点
    private SearchBookFragment searchBookFragment; // 搜索图书
    private SearchVideoFragment searchVideoFragment; // 搜索视频
    private SearchTopicFragment searchTopicFragment; // 搜索动态
    private SearchArticleFragment searchArticleFragment; // 搜索文章
    private SearchQuestionFragment searchQuestionFragment; // 搜索问答
    private SearchPeopleFragment searchPeopleFragment; // 搜索用户

    /**
     * Parallel to fragments index by index. Tab lookups use indexOf on these exact strings, so
     * renaming a title without updating getUserTabIndex, selectTopicTabIfFromCommunity or
     * mapHotLabelToTabTitle makes those lookups return -1.
     */
    private List<String> title; // 标题
    private List<Fragment> fragments; // 页面

    /**
     * Delivered on the main thread, so the fragments can be refreshed directly. Only the message
     * "登录后刷新搜索" acts. It passes the current text even when empty, because loginRefresh skips
     * initSearch's empty check, fast-click guard and history insert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.getMessage().equals("登录后刷新搜索")) {
            loginRefresh(etSearchContent.getText().toString().trim());
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing. onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        versionName = SKApp.getInstance().getVersionName();

        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        iPresenter = new PresenterImpl(this);
        // Appending the user id gives each user id its own history table name, so one user's
        // history is not shown to another.
        dao = GreenDaoUtils.getLabelInstance(this, "searchTable" + LoginUtil.getUserId());

        // Both lists are laid out vertically. The history list also shows the hot labels, since
        // the same adapter receives both data sets.
        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(this);
        rvHistorySearch.setLayoutManager(hotLayoutManager);

        LinearLayoutManager likeLayoutManager = new LinearLayoutManager(this);
        rvLikeSearch.setLayoutManager(likeLayoutManager);

        // 热门搜索
        searchLabelAdapter = new SearchLabelAdapter(this, dao);
        rvHistorySearch.setAdapter(searchLabelAdapter);
        searchLabelAdapter.setOnItemClick(this);

        searchLikeAdapter = new SearchLikeAdapter(this);
        rvLikeSearch.setAdapter(searchLikeAdapter);
        searchLikeAdapter.setOnItemClick(this);

        // Added last. From here on every setText on the field, including those in the click
        // handlers, runs afterTextChanged.
        etSearchContent.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        // Must be read before the hot-label request below, which sends it, and before any search,
        // where selectTopicTabIfFromCommunity checks it.
        source = getIntent().getStringExtra("intent_source");
        // initHistoryLabel needs the adapter from initView. search() only installs the key
        // listener. initTab builds the fragments that every later search refreshes.
        initHistoryLabel(); // 历史标签
        search(); // 搜索
        initTab(); // 模块
        //热词搜索
        iPresenter.getHotLabel(source);
    }

    @OnClick({R.id.iv_clearEdit, R.id.tv_cancel, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clearEdit:  // 清空数据
                // Clearing the text runs afterTextChanged, which hides the clear icon and shows
                // the hot and history mode. The history is then reloaded so terms saved since the
                // last load appear.
                etSearchContent.setText("");
                initHistoryLabel();
                break;
            case R.id.tv_cancel:  // 退出
                finish();
                break;
            case R.id.tv_error:  // 重试
                // Retry repeats the search with whatever is in the field now, so edits made after
                // the failure are used.
                String search = etSearchContent.getText().toString().trim();
                initSearch(search);
                break;
            default:
                break;
        }
    }

    // 热门搜索item
    @Override
    public void setOnItem(View view, String content, String arg) {
        // setText must come before initSearch. It runs afterTextChanged, which switches to
        // suggestion mode and requests suggestions. initSearch then switches to results mode, and
        // the later suggestion reply does not change the mode. selectSearchTabByHotLabel runs even
        // if initSearch returned early, so the tab can change without a new search.
        etSearchContent.setText(content);
        etSearchContent.setSelection(content.length());
        initSearch(content);
        selectSearchTabByHotLabel(arg);
    }

    // 联想搜索item
    @Override
    public void setOnItem(View view, String content) {
        // Same order as the hot-label handler: setText first, so that initSearch's switch to
        // results mode wins over the suggestion mode set by afterTextChanged.
        etSearchContent.setText(content);
        etSearchContent.setSelection(content.length());
        initSearch(content);
    }

    // 搜索
    private void initSearch(String search) {
        // Runs before the empty check, so a rejected quick repeat neither toasts nor saves
        // anything.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }

        if (TextUtils.isEmpty(search)) {
            ToastsUtils.toastCenter(this, "请输入内容");
            return;
        }

        // Clears leftover loading and error views from earlier requests, then mode 2 shows the tab
        // pager.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        isErrorSearchViewVisible(View.GONE);
        isLoadingViewVisible(View.GONE);  // 界面变换
        isLabelOrLesson(2);

        // Saved before the fragments are refreshed. The history list on screen is not reloaded
        // here, so the new term shows only after the next initHistoryLabel call, such as the
        // clear-button one.
        dao.insertOrReplace(new LabelBean(search)); // 添加到历史搜索
        // The tab switch runs after the refresh. For a community-sourced screen every search,
        // including retries, lands on the 动态 tab.
        initRefresh(search);// 刷新
        selectTopicTabIfFromCommunity();
    }

    // 搜索成功刷新
    private void initRefresh(String search) {
        searchCompeteFragment.setRefresh(search);
        searchActiveFragment.setRefresh(search);
        searchLessonFragment.setRefresh(search);
        searchQuestionBankFragment.setRefresh(search);
        // The news fragment is always constructed but is refreshed only when its tab is shown.
        // This must match the checks in initTab so that no fragment outside the pager is
        // refreshed.
        if (shouldShowNewsTab()) {
            searchNewsFragment.setRefresh(search);
        }
        searchBookFragment.setRefresh(search);
        searchVideoFragment.setRefresh(search);
        searchTopicFragment.setRefresh(search);
        searchArticleFragment.setRefresh(search);
        searchQuestionFragment.setRefresh(search);
        searchPeopleFragment.setRefresh(search);
    }

    // 登录后刷新视频 动态 用户
    private void loginRefresh(String search) {
        searchVideoFragment.setRefresh(search);
        searchTopicFragment.setRefresh(search);
        searchPeopleFragment.setRefresh(search);
    }

    /**
     * 热门标签
     */
    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {
        // Switches to mode 1 on every reply, whatever mode the screen is in when the reply
        // arrives.
        isLoadingViewVisible(View.GONE);
        isLabelOrLesson(1);
        // On 1201 the loading view stays visible while LoginUtil.logout runs, and the same request
        // is sent again. The adapter is left unchanged until a later reply with code 200.
        if (code == 1201) { // 登录失效，退出登录后重新请求
            isLoadingViewVisible(View.VISIBLE);
            LoginUtil.logout(this, this);
            iPresenter.getHotLabel(source);
        } else if (code == 200) {
            isErrorViewVisible(View.GONE);
            isErrorSearchViewVisible(View.GONE);
            // Hot labels go to the same adapter that holds the history labels, so both share
            // rvHistorySearch.
            searchLabelAdapter.setHotData(listBeanList);
        } else {
            isErrorViewVisible(View.VISIBLE);
            isErrorSearchViewVisible(View.GONE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * 联想搜索
     */
    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {
        // Does not change the screen mode. The mode is set by afterTextChanged or initSearch, so a
        // late reply cannot pull the user out of results mode.
        isLoadingViewVisible(View.GONE);
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            isErrorSearchViewVisible(View.GONE);
            // The term the suggestions were fetched for is passed along with the list, not re-read
            // from the field.
            searchLikeAdapter.setNewData(likeSearchList, searchWord);
        } else {
            isErrorViewVisible(View.VISIBLE);
            isErrorSearchViewVisible(View.GONE);
            ToastsUtils.toastCenter(this, error);
        }
    }

    /****************************************** 网络异常 ******************************************/

    /**
     * 异常
     */
    @Override
    public void getError(String error) {
        // Called on a failed request. It hides the general error view and shows only the search
        // error view, whose retry button reruns initSearch.
        LogcatUtil.d("请求失败", error);

        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        isErrorSearchViewVisible(View.VISIBLE);
    }

    /****************************************** 历史搜索 ******************************************/

    // 历史标签
    private void initHistoryLabel() {
        // The fresh list is replaced at once by loadAll's result. The rows are then reversed and
        // cut to five. For example, seven rows A to G become G, F, E, D, C.
        mHistoryLabelList = new ArrayList<>();
        mHistoryLabelList = dao.loadAll();  // 获取所有数据
        Collections.reverse(mHistoryLabelList);  // 反转数据
        if (mHistoryLabelList.size() > 5) {
            // The sublist is copied into a new ArrayList, so the adapter does not hold a view
            // backed by the longer list.
            mHistoryLabelList = new ArrayList<>(mHistoryLabelList.subList(0, 5));  // 获取前五位数据
        }
        searchLabelAdapter.setHistoryData(mHistoryLabelList);
    }

    /****************************************** TAB ******************************************/

    // 模块
    private void initTab() {
        // Both lists are rebuilt from scratch, and the fragment fields are overwritten with new
        // instances, so a second call would detach the ones refreshed before.
        title = new ArrayList<>();
        fragments = new ArrayList<>();

        // 搜索竞赛
        searchCompeteFragment = new SearchCompeteFragment();
        // 搜索活动
        searchActiveFragment = new SearchActiveFragment();
        // 搜索推荐课程
        searchLessonFragment = new SearchLessonFragment();
        // 推荐题库
        searchQuestionBankFragment = new SearchQuestionBankFragment();
        // 搜索热点
        searchNewsFragment = new SearchNewsFragment();
        // 搜索图书
        searchBookFragment = new SearchBookFragment();
        // 搜索视频
        searchVideoFragment = new SearchVideoFragment();
        // 搜索动态
        searchTopicFragment = new SearchTopicFragment();
        // 搜索文章
        searchArticleFragment = new SearchArticleFragment();
        // 搜索问答
        searchQuestionFragment = new SearchQuestionFragment();
        // 搜索用户
        searchPeopleFragment = new SearchPeopleFragment();

        // The optional news title goes at index 4. Without it the tab indices are 竞赛 0 to 题库 3, 图书
        // 4, 用户 5, 视频 6, 动态 7, 文章 8, 问答 9. With it every tab from 图书 on moves up by one, for
        // example 用户 at 6.
        title.add("竞赛");
        title.add("活动");
        title.add("课程");
        title.add("题库");
        // The title is trimmed here and in mapHotLabelToTabTitle, so the news hot list can find
        // this tab with indexOf.
        if (shouldShowNewsTab()) {
            title.add(LoginUtil.getNewName(versionName).trim());
        }
        title.add("图书");
        title.add("用户");
        title.add("视频");
        title.add("动态");
        title.add("文章");
        title.add("问答");

        // Added in the same order as the titles. A title and its fragment must share an index, and
        // the news check must give the same answer as the one above, or tabs would show the wrong
        // pages.
        fragments.add(searchCompeteFragment);
        fragments.add(searchActiveFragment);
        fragments.add(searchLessonFragment);
        fragments.add(searchQuestionBankFragment);
        if (shouldShowNewsTab()) {
            fragments.add(searchNewsFragment);
        }
        fragments.add(searchBookFragment);
        fragments.add(searchPeopleFragment);
        fragments.add(searchVideoFragment);
        fragments.add(searchTopicFragment);
        fragments.add(searchArticleFragment);
        fragments.add(searchQuestionFragment);

        // The adapter receives the two lists as its titles and pages. setupWithViewPager then
        // makes the tab bar follow the pager.
        BaseTabPagerAdapter pagerAdapter = new BaseTabPagerAdapter(getSupportFragmentManager(), title, fragments);
        vpViewPager.setAdapter(pagerAdapter);
        tlTabTitle.setupWithViewPager(vpViewPager);
        // ViewPager keeps up to 10 pages on each side of the current one. With at most 11 pages,
        // every result page stays alive once created, so refreshing a page that is not visible
        // does not lose its state.
        vpViewPager.setOffscreenPageLimit(10);
        // Runs after the pager has its adapter, because setCurrentItem needs the page count.
        applyInitialTabFromIntent();
    }

    private void applyInitialTabFromIntent() {
        if (getIntent() == null) {
            return;
        }
        // Only the "intent_search_tab" value "user" picks a start tab. Any other value, or none,
        // leaves the first tab (竞赛) selected.
        if (!"user".equals(getIntent().getStringExtra("intent_search_tab"))) {
            return;
        }
        int index = getUserTabIndex();
        // Guards against indexOf returning -1. With the news tab shown, the user tab opens at
        // index 6.
        if (index >= 0 && index < fragments.size()) {
            vpViewPager.setCurrentItem(index, false);
        }
    }

    private void selectTopicTabIfFromCommunity() {
        // Also returns when called before initTab has built the titles, or before the views are
        // bound.
        if (!"community".equals(source) || title == null || vpViewPager == null) {
            return;
        }
        // If no tab is titled 动态, indexOf gives -1 and selectSearchTab ignores it.
        selectSearchTab(title.indexOf("动态"));
    }

    private int getUserTabIndex() {
        // Returns -1 before initTab has built the list or if no tab is titled 用户. The caller
        // checks the range.
        return title == null ? -1 : title.indexOf("用户");
    }

    private boolean shouldShowNewsTab() {
        // Two conditions: the show flag for this version must be exactly 1, and the configured
        // name must be non-empty after trimming. A null name is turned into null for isEmpty, so
        // it counts as empty.
        if (LoginUtil.getIsShowNew(versionName) != 1) {
            return false;
        }
        String tabTitle = LoginUtil.getNewName(versionName);
        return !TextUtils.isEmpty(tabTitle == null ? null : tabTitle.trim());
    }

    private void selectSearchTab(int index) {
        // Ignores any index outside the pages, so callers can pass indexOf results, including -1,
        // without checking.
        if (fragments == null || index < 0 || index >= fragments.size()) {
            return;
        }
        // The tab bar is told the index directly as well as through the pager. setCurrentItem with
        // false jumps without the scroll animation.
        if (tlTabTitle != null) {
            tlTabTitle.onPageSelected(index);
        }
        if (vpViewPager != null) {
            vpViewPager.setCurrentItem(index, false);
        }
    }

    private void selectSearchTabByHotLabel(String arg) {
        String targetTitle = mapHotLabelToTabTitle(arg);
        // Starts at 0, the 竞赛 tab. A label that maps to no tab, such as the news hot list while
        // its tab is hidden, lands there.
        int targetPosition = 0;
        if (!TextUtils.isEmpty(targetTitle) && title != null) {
            int index = title.indexOf(targetTitle);
            if (index >= 0) {
                targetPosition = index;
            }
        }
        // 热词搜索跳转到指定tab，默认竞赛
        selectSearchTab(targetPosition);
    }

    private String mapHotLabelToTabTitle(String arg) {
        // Maps each hot-list name to a tab title. Unknown or empty names give null. Both "达人热搜榜"
        // and "用户热搜榜" lead to 用户.
        if (TextUtils.isEmpty(arg)) {
            return null;
        }
        if (arg.equals("竞赛热搜榜")) {
            return "竞赛";
        } else if (arg.equals("活动热搜榜")) {
            return "活动";
        } else if (arg.equals("课程热搜榜")) {
            return "课程";
        } else if (arg.equals("题库热搜榜")) {
            return "题库";
        } else if (arg.equals("资讯热搜榜")) {
            // The news tab has no fixed title, so the same configured name that initTab used is
            // returned, trimmed as well.
            String tabTitle = LoginUtil.getNewName(versionName);
            return tabTitle == null ? null : tabTitle.trim();
        } else if (arg.equals("图书热搜榜")) {
            return "图书";
        } else if (arg.equals("视频热搜榜")) {
            return "视频";
        } else if (arg.equals("动态热搜榜")) {
            return "动态";
        } else if (arg.equals("文章热搜榜")) {
            return "文章";
        } else if (arg.equals("问答热搜榜")) {
            return "问答";
        } else if (arg.equals("达人热搜榜") || arg.equals("用户热搜榜")) {
            return "用户";
        }
        return null;
    }

/****************************************** 输入搜索 ******************************************/

    // 搜索输入框
    private void search() {
        // Enter is handled only on ACTION_DOWN, so one press starts one search, not two. Returning
        // false lets the field also handle the key in its default way.
        etSearchContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 按下enter
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(etSearchContent.getApplicationWindowToken(), 0);
                    }
                    initSearch(etSearchContent.getText().toString().trim());
                }
                return false;
            }
        });
    }

    /**
     * 正在输入
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 输入后
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text, even spaces only, shows the clear icon, requests suggestions for the
        // untrimmed text and switches to suggestion mode. Empty text returns to the hot and
        // history mode.
        String like = s.toString();
        if (!TextUtils.isEmpty(s)) {
            ivClearEdit.setVisibility(View.VISIBLE);
            iPresenter.getLikeSearch(like);
            isLabelOrLesson(3);
        } else {
            isLabelOrLesson(1);
            ivClearEdit.setVisibility(View.GONE);
        }
    }

    /**
     * 界面切换：1显示热门和历史，2显示搜索结果，其他显示联想搜索
     */
    private void isLabelOrLesson(int arg) {
        // Mode 1 shows the hot and history list, mode 2 the result tabs, and any other value the
        // suggestion list. Each mode shows exactly one of the three views.
        if (arg == 1) { // 热门和历史
            llResult.setVisibility(View.GONE);
            rvHistorySearch.setVisibility(View.VISIBLE);
            rvLikeSearch.setVisibility(View.GONE);
        } else if (arg == 2) { // 模块
            llResult.setVisibility(View.VISIBLE);
            rvHistorySearch.setVisibility(View.GONE);
            rvLikeSearch.setVisibility(View.GONE);
        } else { // 联想搜索
            llResult.setVisibility(View.GONE);
            rvHistorySearch.setVisibility(View.GONE);
            rvLikeSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示加载
     */
    private void isLoadingViewVisible(int type) {
        // The three visibility helpers check for null so they still work if a view is not bound.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(type);
        }
    }

    /**
     * 显示错误
     */
    private void isErrorViewVisible(int type) {
        if (llErrorView != null) {
            llErrorView.setVisibility(type);
        }
    }

    /**
     * 显示错误
     */
    private void isErrorSearchViewVisible(int type) {
        if (llErrorSearchView != null) {
            llErrorSearchView.setVisibility(type);
        }
    }

    /**
     * 键盘隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN. HideInputUtil decides from the focused view and the touch
        // whether to hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // Always passes the event on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token) {
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView, so events are not delivered to a destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /****************************************** 空 ******************************************/

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage,
        int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList,
        List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList,
        List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList,
        List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    /**
     * From here to the end, each callback is empty because the shown code asks the presenter only
     * for hot labels and suggestions. The bodies exist only to satisfy IContract.IView.
     */
    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    /**
     * Payment replies do nothing here, since nothing on this screen starts a payment.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    /**
     * Like payCompeteAndActive, any order reply is ignored because this screen places no orders.
     */
    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    /**
     * Upload-token replies are ignored because this screen uploads nothing.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    /**
     * This is the only empty callback without a message argument. Any reply is ignored like the
     * rest.
     */
    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

}
