/*
 * Shows a paged, pull-to-refresh list of competitions and lets the user narrow it with a two-level
 * category popup and a filter popup for level, sort order and school. Every list request goes
 * through the presenter with the same group of filter fields: c_class, c_level, order, univs_id
 * and is_mind. Each filter change, refresh or retry resets page to 1 so the response replaces the
 * list. Load-more moves page forward and stops at totalPager. Results return through the IView
 * callbacks getCategoryData, getCompetitionList and getError. onActivityResult routes scanned text
 * to a detail screen, an external viewer or ErCodeActivity, and also takes the school chosen in
 * SelectSchoolActivity.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.adapter.CompeteCategoryOneAdapter;
import com.obmetra.compet.ui.college.adapter.CompeteCategoryTwoAdapter;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.activity.SelectSchoolActivity;
import com.obmetra.compet.ui.home.adapter.CompetitionAdapter;
import com.obmetra.compet.ui.home.adapter.FilterOneAdapter;
import com.obmetra.compet.ui.home.adapter.FilterTwoAdapter;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.AdvertFloatBean;
import com.obmetra.compet.ui.home.entity.AlumniDataBean;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;
import com.obmetra.compet.ui.home.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.CompanyDetailBean;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.home.entity.CompetitionSubjectBean;
import com.obmetra.compet.ui.home.entity.CompleteLabelBean;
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
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as the listener for every adapter, popup, switch and click source
 * it creates, so each interface method below is reached from a different widget. Of the IView
 * callbacks, only getError, getCategoryData and getCompetitionList have bodies; the rest are
 * empty.
 */
public class CompetitionActivity extends BaseActivity implements CompeteCategoryOneAdapter.onItemOne, CompeteCategoryTwoAdapter.onItemTwo, CompetitionAdapter.onItem,
        View.OnClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView, PopupWindow.OnDismissListener ,FilterOneAdapter.onItemOne ,FilterTwoAdapter.onItemTwo, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.tv_compete_category)
    TextView tvCompeteCategory;
    @BindView(R.id.tv_compete_filter)
    TextView tvCompeteFilter;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_dialog_top)
    LinearLayout llDialogTop;
    /**
     * One-based index of the page most recently requested. getCompetitionList treats page 1 as
     * "replace the list" and any other page as "append".
     */
    private int page = 1;
    /**
     * Page size sent unchanged with every list request.
     */
    private int limit = 10;
    /**
     * Page count from the last successful list response. It stays 0 until one arrives, so
     * onRecyclerViewLoadMore stops at once before that.
     */
    private int totalPager = 0;
    /**
     * Passed as-is to both the category request and every list request.
     */
    private String from = "4";
    private CompeteCategoryOneAdapter competeCategoryOneAdapter;
    private CompeteCategoryTwoAdapter competeCategoryTwoAdapter;
    private View cataloguePopupView;
    private PopupWindow cataloguePopupWindow;
    private CompetitionAdapter competitionAdapter;
    private IContract.IPresenter iPresenter;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private View emptyLayout;

    // 分类弹窗
    private RecyclerView rv_classOne;
    private RecyclerView rv_classTwo;
    private List<CompleteLabelBean> classOne;
    private List<CompleteLabelBean> classTwo;

    private RecyclerView rv_list_one;
    private RecyclerView rv_list_two;
    private View filterPopupView;
    private PopupWindow filterPopupWindow;
    // 筛选对象
    private List<CompleteLabelBean> listOne;
    private List<CompleteLabelBean> listTwo;
    private FilterOneAdapter filterOneAdapter;
    private FilterTwoAdapter filterTwoAdapter;
    /**
     * Tapping this area inside a popup layout dismisses that popup through onClick.
     */
    private View v_catalogue_outView;
    private View v_filter_outView;
    private SwitchButton btn_switch;
    private RelativeLayout rl_school; // 选择的学校
    private TextView tv_school_name; // 学校名字
    private TextView tv_alert_school; // 更换学校
    private Button btn_clear;
    private Button btn_ok;

    /**
     * Sent unchanged with every list request.
     */
    private int is_mind = 0;
    /**
     * Second-level category id chosen in the category popup. It is set to "0" when the first
     * top-level item has no children.
     */
    private String c_class = ""; // 分类筛选id

    private String c_level = ""; // 级别筛选
    /**
     * Read from filterTwoAdapter only when the filter popup's confirm button is pressed.
     */
    private String order = ""; // 报名/最新筛选

    /**
     * Starts as "0". It is overwritten by each successful list response and by a school picked in
     * SelectSchoolActivity, and is sent back to that screen when changing schools.
     */
    private String univs_id = "0"; // 学校id
    private String univs_name = "";

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_competition_layout;
    }

    /**
     * Both popups are built here, including the filter adapters. initData calls setNewData on
     * those adapters, so this setup must already have run by then.
     */
    @Override
    protected void initView() {
        // Inflated without a parent and handed to rvList, which shows it when the adapter has no
        // items.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关竞赛~");
        // Only whether the extra exists matters. Any non-null value selects the second title, and
        // the value itself is never read.
        if (getIntent().getStringExtra("intent_title") == null){
            tvTopTitle.setText("竞赛");
        }else{
            tvTopTitle.setText("找竞赛");
        }
        // Created with this activity as its view, so request results come back through the IView
        // methods below.
        iPresenter = new PresenterImpl(this);
        // 初始化分类的弹窗
        initCataloguePopupWindow();
        // 实例化筛选的弹窗
        initFilterPopupWindow();
        // 竞赛列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        competitionAdapter = new CompetitionAdapter(this);
        rvList.setAdapter(competitionAdapter);
        competitionAdapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // 获取分类数据
        iPresenter.getCategoryData(from);
        // 获取竞赛列表
        iPresenter.getCompetitionList(page, limit, from, c_class, c_level, order, univs_id,is_mind);


        // 初始化筛选数据
        listOne = new ArrayList();
        listTwo = new ArrayList();
        // 筛选第一个
        listOne.add(new CompleteLabelBean("全部","",false));
        listOne.add(new CompleteLabelBean("校级","1",false));
        listOne.add(new CompleteLabelBean("市级","2",false));
        listOne.add(new CompleteLabelBean("省级","3",false));
        listOne.add(new CompleteLabelBean("国家级","4",false));
        listOne.add(new CompleteLabelBean("国际级","5",false));
        listOne.add(new CompleteLabelBean("自由","6",false));
        // 筛选第二个
        listTwo.add(new CompleteLabelBean("近期报名","",false));
        listTwo.add(new CompleteLabelBean("最近更新","newup",false));

        // Nothing is selected when the grids are filled, so the first confirm sends whatever
        // getSelection returns for no selection.
        filterOneAdapter.setNewData(listOne);
        filterTwoAdapter.setNewData(listTwo);

    }

    /**
     * 页面的点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_compete_category, R.id.tv_compete_filter, R.id.tv_error})
    public void onViewClicked(View view) {
        // Handles the back arrow, the two tab labels that open the popups, and the retry text on
        // the error view.
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_compete_category: // 竞赛的分类
                showCataloguePopupWindow();
                break;
            case R.id.tv_compete_filter: // 竞赛的筛选
                showFilterPopupWindow();
                break;
            case R.id.tv_error: // 重新访问网络
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                // Resets to the first page so the response replaces the list instead of appending
                // to stale items.
                page = 1;
                iPresenter.getCompetitionList(page, limit, from, c_class, c_level, order, univs_id, is_mind);
                break;
            default:
                break;
        }
    }

    /**
     * 某个竞赛的点击事件，跳转至竞赛详情
     *
     * @param competeId
     */
    @Override
    public void setOnItem(View view, String competeId) {
        // The chosen competition id is passed under the c_id extra, the same key the scan handler
        // uses.
        Intent intent = new Intent(this, CompeteDetailActivity.class);
        intent.putExtra("c_id", competeId);
        startActivity(intent);
    }

    /**
     * 处理扫码结果和选择学校的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result whose extras are non-null is treated as scan output, whatever the
        // requestCode. The school picker is told apart by requestCode 1 together with resultCode
        // 10, the code it is expected to return.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //处理扫描结果
            Bundle bundle = data.getExtras();
            if(bundle != null){
                String result = bundle.getString("result");
                // Three routes: a web address containing the competition path opens
                // CompeteDetailActivity, any other web address goes to ACTION_VIEW, and plain text
                // goes to ErCodeActivity.
                if (result.startsWith("http://") || result.startsWith("https://")){
                    if (result.contains("contest-site.example/races/")){
                        // The last element holds everything after the path marker, meaning the
                        // competition id plus an optional query string.
                        String[] split = result.split("contest-site.example\\/races\\/");
                        if (split[split.length-1].contains("?")){
                            // The limit of -1 keeps trailing empty parts, so "123?" still gives
                            // two elements and splits[1] exists. Example: "123?a=b" splits into
                            // ["123","a=b"], sending c_id "123" and par "a=b". With "123?a?b" only
                            // "a" reaches par.
                            String[] splits = split[split.length-1].split("\\?", -1);
                            Intent intent = new Intent(this, CompeteDetailActivity.class);
                            intent.putExtra("c_id", splits[0]);
                            intent.putExtra("par", splits[1]);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(this, CompeteDetailActivity.class);
                            intent.putExtra("c_id", split[split.length-1]);
                            startActivity(intent);
                        }
                    }else{
                        // Any web address that is not a competition link is handed to whatever
                        // installed app handles ACTION_VIEW for that URI.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri= Uri.parse(result);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }else{
                    // Text that is not a web address is shown as-is by ErCodeActivity under the
                    // result extra.
                    Intent intent = new Intent(this, ErCodeActivity.class);
                    intent.putExtra("result",result);
                    startActivity(intent);
                }
            }
        }else if (requestCode == 1 && resultCode == 10) {
            // 拿到选择的学校数据
            univs_id = data.getStringExtra("intent_university_id");
            univs_name = data.getStringExtra("intent_university_name");
            tv_school_name.setText(univs_name); //更新学校名字
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRecyclerViewRefresh() {
        // Returning to page 1 makes the next getCompetitionList response replace the adapter
        // contents.
        page = 1;
        //加载数据
        iPresenter.getCompetitionList(page, limit, from, c_class, c_level, order, univs_id,is_mind);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page is advanced before the bound check and is rolled back only when the request
        // fails. With totalPager 3, pages 2 and 3 are requested, then page 4 only marks the list
        // as having no more data.
        // Before the first successful response totalPager is 0, so every load-more stops here.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        //加载数据
        iPresenter.getCompetitionList(page, limit, from, c_class, c_level, order, univs_id,is_mind);
    }

    @Override
    public void getError(String error) {
        // Request failures show a centered toast. A failed load-more rolls its page back, other
        // failures switch to the error view.
        ToastsUtils.toastCenter(this, error);
        isLoadingViewVisible(View.GONE);
        // isLoading is true only during load-more. Decrementing lets the next scroll retry the
        // same page: if page 3 fails, page goes back to 2 and the next load-more asks for 3 again.
        // A failed refresh or first load shows the error view instead.
        if (rvList != null && rvList.isLoading()) {
            page--;
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
        // Stops whichever spinner is running so the list can be pulled or scrolled again.
        refreshUI();
    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {
        // Only code 0 fills the first-level menu; a failed category load leaves it as it was. Each
        // first-level item carries its own second-level list, which comes back in setOnItemOne.
        if (code == 0) {
            competeCategoryOneAdapter.setNewData(classListBeanList);
        }
    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list,String univsId,String univsName,String defaultUnivsId,String defaultUnivsName,int totalPage) {
        //隐藏加载图
        isLoadingViewVisible(View.GONE);
        // Runs before the code check so a failed response still ends the refresh or load-more
        // spinner.
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.univs_id = univsId;
            this.univs_name = univsName;
            tv_school_name.setText(univsName); //更新学校名字
            this.totalPager = totalPage;
            // The choice depends on page, not on the gesture. Filter changes, refresh and retry
            // all set page to 1 before requesting.
            if (page == 1) competitionAdapter.setNewData(list);
            else competitionAdapter.loadMore(list);
            // With a single page the no-more state is set right away. With more pages,
            // onRecyclerViewLoadMore sets it once page passes totalPager.
            if (totalPage == 1) rvList.setNoMoreDate(true);
        }
    }

    /**
     * Ends load-more first if both states were somehow active. The null check covers calls made
     * after onDestroy has cleared rvList.
     */
    public void refreshUI() {
        if (rvList != null) {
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
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * 加载loading图
     * @param visibility
     */
    private void isLoadingViewVisible(final int visibility) {
        // The bound view may be null, so visibility changes are skipped rather than failing.
        if (llLoadingView!=null) llLoadingView.setVisibility(visibility);
    }

    /**
     * 加载失败图
     * @param visibility
     */
    private void isErrorViewVisible(final int visibility) {
        if (llErrorView!=null) llErrorView.setVisibility(visibility);

    }

    /**
     * 初始化分类弹窗
     */
    private void initCataloguePopupWindow() {
        // The content view and its adapters are created once. Each showCataloguePopupWindow call
        // wraps this same view in a new PopupWindow, so the menu's selections persist between
        // openings.
        cataloguePopupView = LayoutInflater.from(this).inflate(R.layout.dialog_category_view, null);
        rv_classOne = cataloguePopupView.findViewById(R.id.rv_classOne);
        rv_classTwo = cataloguePopupView.findViewById(R.id.rv_classTwo);
        v_catalogue_outView = cataloguePopupView.findViewById(R.id.v_catalogue_outView);
        v_catalogue_outView.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_classOne.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManagerTwo = new LinearLayoutManager(this);
        rv_classTwo.setLayoutManager(linearLayoutManagerTwo);
        // 一级菜单
        competeCategoryOneAdapter = new CompeteCategoryOneAdapter();
        rv_classOne.setAdapter(competeCategoryOneAdapter);
        competeCategoryOneAdapter.setOnItemOneClick(this);
        // 二级菜单
        competeCategoryTwoAdapter = new CompeteCategoryTwoAdapter();
        rv_classTwo.setAdapter(competeCategoryTwoAdapter);
        competeCategoryTwoAdapter.setOnItemTwoClick(this);
    }

    /**
     * 设置菜单弹出消失和布局参数
     */
    private void showCataloguePopupWindow() {
        // Highlights the category tab until onDismiss clears it.
        tvCompeteCategory.setSelected(true);
        cataloguePopupWindow = new PopupWindow(cataloguePopupView);
        cataloguePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        cataloguePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside close the popup, which then
        // calls onDismiss.
        cataloguePopupWindow.setFocusable(true);
        cataloguePopupWindow.setOutsideTouchable(true);
        cataloguePopupWindow.update();
        // Anchored under llDialogTop so the menu drops down beneath the tab row.
        cataloguePopupWindow.showAsDropDown(llDialogTop, 0, 0, Gravity.BOTTOM);
        cataloguePopupWindow.setOnDismissListener(this);
        // 设置选中二级菜单
        competeCategoryTwoAdapter.setSelection(c_class);
    }

    /**
     * 一级分类菜单点击事件
     *
     * @param view
     * @param position 点击的位置
     * @param classId 标签id
     * @param classTwoList 二级菜单数组
     */
    @Override
    public void setOnItemOne(View view, int position, String classId, List<CompeteCategoryBean.DataBean.ClassListTwoBean> classTwoList) {
        // Selecting a top-level item only switches the second-level list and leaves the popup open
        // for a choice there. The exception is position 0 with no children, which clears the
        // category and reloads at once.
        competeCategoryOneAdapter.setSelection(position); //传位置,切换选择
        competeCategoryTwoAdapter.setSelection(c_class);
        competeCategoryTwoAdapter.setNewData(classId, classTwoList);
        if (position == 0 && classTwoList.size() == 0) { // 单独处理一级菜单第一项
            cataloguePopupWindow.dismiss();
            tvCompeteCategory.setText("竞赛类别");
            page = 1;
            // Stored as "0", matching the literal sent in the request, so later refreshes and
            // load-mores keep this cleared category.
            c_class = "0";
            iPresenter.getCompetitionList(page, limit, from, "0", c_level ,order, univs_id, is_mind);
        }
    }

    /**
     * 二级菜单的点击事件
     *
     * @param view
     * @param classId  二级分类id
     * @param labelName 二级分类标签
     */
    @Override
    public void setOnItemTwo(View view, String classId, String labelName,int position) {
        // The tab shows the chosen label, and c_class is saved so refresh, load-more, retry and
        // filter confirms keep this category.
        tvCompeteCategory.setText(labelName);
        tvCompeteCategory.setSelected(false);
        cataloguePopupWindow.dismiss();
        page = 1;
        c_class = classId;
        iPresenter.getCompetitionList(page, limit, from, classId, c_level, order, univs_id, is_mind);
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks from views inside both popups; the tab and retry clicks go through
        // onViewClicked instead.
        switch (view.getId()){
            case R.id.v_catalogue_outView : // 分类的弹窗外层布局
                cataloguePopupWindow.dismiss();
                break;
            case R.id.v_filter_outView : // 筛选的弹窗外层布局
                filterPopupWindow.dismiss();
                break;
            case R.id.btn_clear : // 清空
                // Clear only resets the popup's controls. The stored c_level and order change only
                // when the confirm button is pressed.
                btn_switch.setChecked(false);
                rl_school.setVisibility(View.GONE);
                filterOneAdapter.setSelection(-1);
                filterTwoAdapter.setSelection(-1);
                break;
            case R.id.btn_ok : // 确定
                // Repeated taps within the fast-click window are dropped so one confirm sends one
                // request.
                if(NoFastClickUtils.isFastClick()){
                    return;
                }
                // 刷新筛选逻辑
                page = 1;
                // Copied into fields so later refresh, load-more and retry requests reuse the
                // confirmed level and order.
                c_level = filterOneAdapter.getSelection();
                order = filterTwoAdapter.getSelection();
                iPresenter.getCompetitionList(page, limit, from, c_class, c_level, order, univs_id, is_mind);
                filterPopupWindow.dismiss();
                break;
            case R.id.tv_alert_school : // 更换学校
                if(NoFastClickUtils.isFastClick()){
                    return;
                }
                Intent intent = new Intent(this, SelectSchoolActivity.class);
                // The current id goes to the picker with an empty name. The answer returns to
                // onActivityResult under requestCode 1.
                intent.putExtra("intent_university_id", univs_id);
                intent.putExtra("intent_university_name", "");
                startActivityForResult(intent, 1);
                break;
        }
    }

    /***
     * popupWindow消失监听
     * 点弹窗之外的地方退出
     */
    @Override
    public void onDismiss() {
        // Shared by both popups, so closing either one clears both tab highlights.
        tvCompeteCategory.setSelected(false);
        tvCompeteFilter.setSelected(false);
    }

    /**
     * 初始化筛选弹窗
     */
    private void initFilterPopupWindow() {
        // Like the category popup, this view is created once and reused by a new PopupWindow each
        // time it opens. Its buttons report to onClick and its switch to onCheckedChanged.
        filterPopupView = LayoutInflater.from(this).inflate(R.layout.dialog_filter_view, null);
        // 第一个分类
        rv_list_one = filterPopupView.findViewById(R.id.rv_list_one);
        // 第二个分类
        rv_list_two = filterPopupView.findViewById(R.id.rv_list_two);
        btn_switch =filterPopupView.findViewById(R.id.btn_switch);
        tv_school_name =filterPopupView.findViewById(R.id.tv_school_name);
        tv_alert_school =filterPopupView.findViewById(R.id.tv_alert_school);
        rl_school = filterPopupView.findViewById(R.id.rl_school);
        btn_clear = filterPopupView.findViewById(R.id.btn_clear);
        btn_ok = filterPopupView.findViewById(R.id.btn_ok);
        v_filter_outView = filterPopupView.findViewById(R.id.v_filter_outView);
        v_filter_outView.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        tv_alert_school.setOnClickListener(this);
        btn_switch.setOnCheckedChangeListener(this);
        btn_switch.setBackgroundColorChecked(Color.parseColor("#22BFA7"));
        // Three columns, so the seven level labels fill two full rows and one more item, and the
        // two order labels share a single row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this,3);
        rv_list_one.setLayoutManager(linearLayoutManager);
        GridLayoutManager linearLayoutManagerTwo = new GridLayoutManager(this,3);
        rv_list_two.setLayoutManager(linearLayoutManagerTwo);
        // 级别筛选
        filterOneAdapter = new FilterOneAdapter();
        rv_list_one.setAdapter(filterOneAdapter);
        filterOneAdapter.setOnItemOneClick(this);
        // 排序筛选
        filterTwoAdapter = new FilterTwoAdapter();
        rv_list_two.setAdapter(filterTwoAdapter);
        filterTwoAdapter.setOnItemTwoClick(this);
    }

    private void showFilterPopupWindow() {
        // Each opening resets the school switch and hides the school row. The level and order grid
        // selections are left as they were.
        tvCompeteFilter.setSelected(true);
        btn_switch.setChecked(false);
        rl_school.setVisibility(View.GONE);

        filterPopupWindow = new PopupWindow(filterPopupView);
        filterPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        filterPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopupWindow.setFocusable(true);
        filterPopupWindow.setOutsideTouchable(true);
        filterPopupWindow.update();
        filterPopupWindow.showAsDropDown(llDialogTop, 0, 0, Gravity.BOTTOM);
        filterPopupWindow.setOnDismissListener(this);

    }

    /**
     * 筛选一级项
     * @param view
     * @param position
     */
    @Override
    public void setOnItemOne(View view, int position) {
        // Only marks the tapped cell; the value is read from the adapter when the confirm button
        // is pressed.
        filterOneAdapter.setSelection(position);
    }

    /**
     * 筛选二级项
     * @param view
     * @param position
     */
    @Override
    public void setOnItemTwo(View view, int position) {
        // Like the level grid, the order choice takes effect only on confirm.
        filterTwoAdapter.setSelection(position);
    }

    /**
     * 切换学校选择栏的显示/隐藏
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Controls only whether the school row is visible; univs_id is not changed by the switch.
        if (isChecked){
            rl_school.setVisibility(View.VISIBLE);
        }else{
            rl_school.setVisibility(View.GONE);
        }
    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData,AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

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
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList,String searchWord) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }


    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

}
