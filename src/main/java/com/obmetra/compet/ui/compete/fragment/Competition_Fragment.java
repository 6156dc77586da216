/*
 * Shows a paged, filterable list of competitions, with a category popup and a level/order/school
 * filter popup above it. The list loads through IContract.IPresenter, and results come back
 * through the view callbacks getCategoryData, getCompetitionList and getError. Page number,
 * category, level, order and school id are fields shared by every request path: initial load,
 * retry, pull-to-refresh, load-more and both popups. Each filter change resets page to 1 before
 * calling the presenter. The presenter's callbacks then replace or append list data depending on
 * page. initView must run before initData, because initData fills adapters that initView creates.
 */
package com.obmetra.compet.ui.compete.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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

import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.home.entity.BannerBean;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.adapter.CompeteCategoryOneAdapter;
import com.obmetra.compet.ui.college.adapter.CompeteCategoryTwoAdapter;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.compete.activity.CompeteCommentDetailActivity;
import com.obmetra.compet.ui.home.activity.ErCodeActivity;
import com.obmetra.compet.ui.compete.adapter.CompetitionAdapter;
import com.obmetra.compet.ui.enter.activity.SelectSchoolActivity;
import com.obmetra.compet.ui.home.adapter.FilterOneAdapter;
import com.obmetra.compet.ui.home.adapter.FilterTwoAdapter;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.ui.home.entity.CompleteLabelBean;
import com.obmetra.compet.ui.home.entity.HomeArticleBean;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.ui.home.entity.HotSearchBean;
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;
import com.obmetra.compet.ui.home.entity.QuestionBean;
import com.obmetra.compet.ui.home.entity.SearchActiveBean;
import com.obmetra.compet.ui.home.entity.SearchArticleBean;
import com.obmetra.compet.ui.home.entity.SearchCompeteBean;
import com.obmetra.compet.ui.home.entity.SearchPeopleBean;
import com.obmetra.compet.ui.home.entity.SearchQuestionBean;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for the list, both popups, their adapters, the school switch and the
 * presenter's results. Many IView callbacks are therefore empty here.
 */
public class Competition_Fragment extends BaseFragment implements CompeteCategoryOneAdapter.onItemOne,
        CompeteCategoryTwoAdapter.onItemTwo, CompetitionAdapter.onItem, View.OnClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView, PopupWindow.OnDismissListener, FilterOneAdapter.onItemOne, FilterTwoAdapter.onItemTwo, SwitchButton.OnCheckedChangeListener {
    @BindView(R.id.tv_compete_category)
    TextView tvCompeteCategory;
    @BindView(R.id.tv_compete_filter)
    TextView tvCompeteFilter;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.btn_error)
    Button btnError;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * One-based page of the competition list. Set to 1 on every new query, raised by load-more,
     * and stepped back when a load-more fails.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Sent unchanged with every category and list request.
     */
    private String from = "4";
    /**
     * Passed to every list request. No code in this class changes it from 0.
     */
    private int is_mind = 0;
    private String c_class = "";
    private String c_level = "";
    private String order = "";
    /**
     * School filter id. It is set from the school picker result and overwritten by the school
     * echoed in each successful list response.
     */
    private String univs_id = "0";
    private String univs_name = "";
    /**
     * Total page count from the last successful list response; load-more stops once page passes
     * it.
     */
    private int totalPager;
    /**
     * Each show call builds a new PopupWindow around the same content view, so views and adapter
     * selections inside it persist between openings.
     */
    private PopupWindow cataloguePopupWindow,filterPopupWindow;
    private View cataloguePopupView,filterPopupView;
    private RecyclerView rv_classOne;
    private RecyclerView rv_classTwo;
    private View v_catalogue_outView;
    private RecyclerView rv_list_one,rv_list_two;
    private View v_filter_outView;
    private Button btn_clear,btn_ok;
    private SwitchButton btn_switch;
    private RelativeLayout rl_school;
    private TextView tv_school_name,tv_alert_school;
    private View emptyLayout;
    /**
     * 空视图
     */
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    /**
     * After a load-more, this holds only that page's items, not the whole list shown.
     */
    private List<NewContest> contest_list;
    private CompeteCategoryOneAdapter competeCategoryOneAdapter;
    private CompeteCategoryTwoAdapter competeCategoryTwoAdapter;
    private CompetitionAdapter competitionAdapter;
    private IContract.IPresenter iPresenter;

    private FilterOneAdapter filterOneAdapter;
    private FilterTwoAdapter filterTwoAdapter;

    /**
     * Option lists for the filter popup, built in initData. Each entry has a display label and a
     * code string; the first entry of each list has an empty code.
     */
    private List<CompleteLabelBean> listOne;
    private List<CompleteLabelBean> listTwo;

    private List<CompleteLabelBean> classOne;
    private List<CompleteLabelBean> classTwo;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_competition_layout;
    }

    /**
     * Builds the empty view, the presenter and both popups before wiring the main list. The
     * popups' adapters must exist before initData fills them.
     */
    @Override
    protected void initView(View view) {
        MobclickAgent.onEvent(getActivity(), "home_competition_enter");//友盟分析竞赛入口

        // Inflated without a parent and handed to the pull-to-refresh list, which shows it when
        // the adapter has no items.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_visible_layout, null);
        iv_emptyImage = (ImageView) emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = (TextView) emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_compete);
        tv_emptyContent.setText("暂无相关竞赛~");

        // The presenter reports back through this fragment's IView callbacks, so all result
        // handling below runs from it.
        iPresenter=new PresenterImpl(this);
        initCataloguePopupWindow();
        initFilterPopupWindow();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        competitionAdapter = new CompetitionAdapter(getActivity());
        rvList.setAdapter(competitionAdapter);
        competitionAdapter.setOnItemClick(this);
        // Pull refresh and load-more both report to this fragment through onRecyclerViewRefresh
        // and onRecyclerViewLoadMore.
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * Starts the category and first-page requests, then fills the filter popup's option grids. The
     * grids' adapters were created by initFilterPopupWindow during initView.
     */
    @Override
    protected void initData() {
        // Fills the first-level category column of the catalogue popup when getCategoryData
        // returns with code 0.
        iPresenter.getCategoryData(from);
        iPresenter.getCompetitionList(page,limit,from,c_class,c_level,order,univs_id,is_mind);

        // Level options followed by sort options. The code strings are what the filter adapters'
        // getSelection can hand back as c_level and order.
        listOne=new ArrayList<>();
        listTwo=new ArrayList<>();

        //等级
        listOne.add(new CompleteLabelBean("全部","",false));
        listOne.add(new CompleteLabelBean("校级","1",false));
        listOne.add(new CompleteLabelBean("市级","2",false));
        listOne.add(new CompleteLabelBean("省级","3",false));
        listOne.add(new CompleteLabelBean("国家级","4",false));
        listOne.add(new CompleteLabelBean("国际级","5",false));
        listOne.add(new CompleteLabelBean("自由","6",false));

        //排序
        listTwo.add(new CompleteLabelBean("近期报名","",false));
        listTwo.add(new CompleteLabelBean("最近更新","newup",false));

        filterOneAdapter.setNewData(listOne);
        filterTwoAdapter.setNewData(listTwo);
    }

    /**
     * Routes the two header tabs to their popups and the error view's button to a fresh first-page
     * request.
     */
    @OnClick({R.id.tv_compete_category, R.id.tv_compete_filter, R.id.btn_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_compete_category:
                showCataloguePopupWindow();
                break;
            case R.id.tv_compete_filter:
                showFilterPopupWindow();
                break;
            case R.id.btn_error:
                // Retry shows the loading view and reloads page 1 with the current filters;
                // getCompetitionList hides it again.
                isLoadingViewVisible(View.VISIBLE);
                page=1;
                iPresenter.getCompetitionList(page,limit,from,c_class,c_level,order,univs_id,is_mind);
                break;
        }
    }

    @Override
    public void setOnItem(View view, String c_id) {
        Intent intent=new Intent(getActivity(),CompeteCommentDetailActivity.class);
        intent.putExtra("c_id",c_id);
        startActivity(intent);
    }

    /**
     * activity 回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two kinds of result: a scanned text and a school chosen in SelectSchoolActivity.
        super.onActivityResult(requestCode, resultCode, data);

        /**
         * 处理二维码扫描结果
         */
        if (resultCode == Activity.RESULT_OK) {
            // Any RESULT_OK result with extras is read as a scan result under the key "result".
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("result");
                // Web URLs containing the race path marker open the competition detail. Other web
                // URLs go to an external viewer, and non-URL text goes to ErCodeActivity.
                if (result.startsWith("http://") || result.startsWith("https://")){
                    if (result.contains("saikr.com/races/")){
                        String[] array = result.split("saikr.com/races/");
                        // Example: when the text after the marker is 123?x=1, splitting on "?"
                        // with limit -1 gives ["123","x=1"]. That sends c_id "123" and par "x=1";
                        // without "?" the whole tail is the c_id.
                        if (array[array.length - 1].contains("?")){
                            String[] array1 = array[array.length - 1].split("\\?", -1);
                            Intent intent=new Intent(getActivity(),CompeteCommentDetailActivity.class);
                            intent.putExtra("c_id",array1[0]);
                            intent.putExtra("par",array1[1]);
                            startActivity(intent);
                        }else {
                            Intent intent=new Intent(getActivity(),CompeteCommentDetailActivity.class);
                            intent.putExtra("c_id",array[array.length - 1]);
                            startActivity(intent);
                        }
                    }else {
                        // Hands the URL to whatever app handles ACTION_VIEW for it.
                        Intent i_url = new Intent(Intent.ACTION_VIEW);
                        i_url.setData(Uri.parse(result));
                        startActivity(i_url);
                    }
                }else {
                    startActivity(new Intent(getActivity(), ErCodeActivity.class).putExtra("result",result));
                }
            }
        }

        /**
         * 处理从选择学校页面返回的信息
         */
        if (requestCode==1 && resultCode==10){
            // Request code 1 matches the SelectSchoolActivity launch in onClick. The id is stored
            // immediately, so the next list request of any kind uses it, even if the filter popup
            // is closed without pressing OK.
            univs_id=data.getStringExtra("intent_university_id");
            univs_name=data.getStringExtra("intent_university_name");
            tv_school_name.setText(univs_name);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRecyclerViewRefresh() {
        // A refresh always reloads page 1; getCompetitionList then replaces the adapter data,
        // because page is 1.
        page=1;
        iPresenter.getCompetitionList(page,limit,from,c_class,c_level,order,univs_id,is_mind);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the check. Past the total it is not rolled back: with totalPager 3,
        // the fourth pull sets page to 4, no request is sent, and the footer shows no more data.
        // Only a refresh or a new filter resets page to 1. A failed load-more steps it back.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getCompetitionList(page,limit,from,c_class,c_level,order,univs_id,is_mind);
        }
    }

    /**
     * Called by the presenter when a request fails. It toasts the message, hides the loading view,
     * and stops the refresh or load-more indicator.
     */
    @Override
    public void getError(String error) {
        ToastsUtils.toastCenter(getActivity(),error);
        isLoadingViewVisible(View.GONE);
        // Only a failed load-more steps page back, so the next pull asks for the same page again;
        // a failed refresh keeps page at 1.
        if (rvList != null && rvList.isLoading() && page > 1) {
            page--;
        }
        refreshUI();
    }

    /**
     * 获取竞赛目录
     * @param code
     * @param error
     * @param classListBeanList
     */
    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {
        // Code 0 means success. The category list fills the first column, and the second column is
        // filled later from the chosen first-level item.
        if (code==0){
            competeCategoryOneAdapter.setNewData(classListBeanList);
        }else {
            ToastsUtils.toastCenter(getActivity(),error);
        }

    }

    /**
     * 获取竞赛列表
     * @param code
     * @param error
     * @param list
     * @param univsId
     * @param univsName
     * @param defaultUnivsId
     * @param defaultUnivsName
     * @param totalPage
     */
    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {
        // The loading view is hidden on success and on failure. The error view is hidden only on
        // success.
        isLoadingViewVisible(View.GONE);
        if (code==0){
            isErrorViewVisible(View.GONE);
            // Of the filter values echoed in the response, only the school is written back. The
            // echoed defaultUnivsId and defaultUnivsName arguments are not stored.
            this.univs_id=univsId;
            this.univs_name=univsName;
            tv_school_name.setText(univsName);

            // Load-more compares page with this value; for example, totalPage 2 lets page 2 load,
            // and the next pull stops at page 3.
            this.totalPager=totalPage;
            // Page 1 replaces the adapter data, covering first load, refresh, retry and filter
            // changes. Later pages are appended through loadMore.
            if (page==1){
                this.contest_list=list;
                competitionAdapter.setNewData(this.contest_list);
            }else {
                // The response items are copied into a new list, so contest_list then holds only
                // this page.
                this.contest_list=new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    NewContest contest=list.get(i);
                    this.contest_list.add(contest);
                }
                competitionAdapter.loadMore(this.contest_list);
            }
            refreshUI();
        }else {
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(),error);
            refreshUI();
        }
    }

    /**
     * Ends whichever indicator is active, checking load-more before refresh. rvList is null once
     * onDestroy has run.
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

    /**
     * Releases the pull-to-refresh list and clears the field; the null checks in refreshUI and
     * getError rely on this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Bound views can be absent when a result arrives, hence the null check; the same holds for
     * the loading view.
     */
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * This and the following IView callbacks do nothing here; this fragment only reacts to
     * category and competition-list results.
     */
    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    public void getSearchResultList(int code, String msg, int contestTotal, int threadTotal, int questionTotal, int articleTotal, int userTotal, int videoTotal, List<SearchCompeteBean.DataBean.ListBean> contest_list, List<SearchActiveBean.DataBean.ListBean> thread_list, List<SearchQuestionBean.DataBean.ListBean> question_list, List<SearchArticleBean.DataBean.ListBean> article_list, List<SearchPeopleBean.DataBean.ListBean> user_list, List<TikTokBean> video_list) {

    }

    public void getHotSearchData(int code, String msg, List<HotSearchBean.DataBean> data) {

    }

    public void getHomeData(int code,String msg,HomeDataBean.DataBean.HotListBean hotList,
                            List<HomeDataBean.DataBean.HotWatchBean> hotWatchList,
                            List<HomeDataBean.DataBean.HotActivityBean> hotActivityList,
                            List<HomeArticleBean> articleList, int totalPager) {

    }

    @Override
    public void getActiveList(int code,String msg,
                              List<ActiveBean.DataBean.ActiveListBean> activeBeanList,
                              int totalNum, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getArticleList(int code,String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    public void cancelCareUser(int code, int position, SearchPeopleBean.DataBean.ListBean userList) {

    }

    public void goCareUser(int code, int position, SearchPeopleBean.DataBean.ListBean userList) {

    }

    /**
     * Inflates the catalogue popup once: a first-level column and a second-level column, each with
     * a vertical list and an adapter reporting to this fragment.
     */
    private void initCataloguePopupWindow(){
        cataloguePopupView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_category_view, null);
        rv_classOne=(RecyclerView) cataloguePopupView.findViewById(R.id.rv_classOne);
        rv_classTwo=(RecyclerView) cataloguePopupView.findViewById(R.id.rv_classTwo);
        v_catalogue_outView=cataloguePopupView.findViewById(R.id.v_catalogue_outView);

        // Tapping the area outside the lists dismisses the popup through onClick.
        v_catalogue_outView.setOnClickListener(this);

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        rv_classOne.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        rv_classTwo.setLayoutManager(manager2);
        competeCategoryOneAdapter = new CompeteCategoryOneAdapter();
        rv_classOne.setAdapter(competeCategoryOneAdapter);
        competeCategoryOneAdapter.setOnItemOneClick(this);
        competeCategoryTwoAdapter = new CompeteCategoryTwoAdapter();
        rv_classTwo.setAdapter(competeCategoryTwoAdapter);
        competeCategoryTwoAdapter.setOnItemTwoClick(this);
    }

    /**
     * Marks the category tab selected while the popup is open; onDismiss clears it.
     */
    private void showCataloguePopupWindow(){
        tvCompeteCategory.setSelected(true);
        // The popup is shown under the top bar only when the SDK level is 19 or higher.
        cataloguePopupWindow=new PopupWindow(cataloguePopupView);
        cataloguePopupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        cataloguePopupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        cataloguePopupWindow.setFocusable(true);
        cataloguePopupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= 19) {
            cataloguePopupWindow.update();
            cataloguePopupWindow.showAsDropDown(llTop,0, 1, Gravity.BOTTOM);
        }
        cataloguePopupWindow.setOnDismissListener(this);

        // Gives the second-level adapter the current c_class when the popup opens.
        competeCategoryTwoAdapter.setSelection(c_class);
    }

    /**
     * 目录一级分类回调
     * @param view
     * @param position
     * @param c_name
     * @param two_list
     */
    @Override
    public void setOnItemOne(View view, int position, String c_name, List<CompeteCategoryBean.DataBean.ClassListTwoBean> two_list) {
        // Highlights the tapped first-level row and shows its second-level list, passing the
        // current c_class to that adapter.
        competeCategoryOneAdapter.setSelection(position);
        competeCategoryTwoAdapter.setSelection(c_class);
        competeCategoryTwoAdapter.setNewData(c_name,two_list);
        // A first entry with no second-level items acts as the "all" choice. It closes the popup,
        // restores the tab title, sets c_class to "0" and reloads page 1.
        if (position==0&&two_list.size()==0){
            cataloguePopupWindow.dismiss();
            tvCompeteCategory.setText("竞赛类别");
            page=1;
            c_class="0";
            iPresenter.getCompetitionList(page,limit,from,c_class,c_level,order,univs_id,is_mind);
        }
    }

    /**
     * 目录二级分类回调
     * @param view
     * @param c_class
     * @param c_name
     * @param position
     */
    @Override
    public void setOnItemTwo(View view, String c_class, String c_name, int position) {
        // The tapped second-level name becomes the tab title.
        tvCompeteCategory.setText(c_name);
        tvCompeteCategory.setSelected(false);
        cataloguePopupWindow.dismiss();

        page=1;
        // The parameter c_class shadows the field, so the field is set through this. The request
        // below also reads this.c_class.
        this.c_class=c_class;
        iPresenter.getCompetitionList(page,limit,from,this.c_class,c_level,order,univs_id,is_mind);

    }

    /**
     * Handles the clicks wired in both popups; the catalogue and filter outside areas only dismiss
     * their popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Clear resets only the popup's controls: switch, school row and both grid selections.
            // c_level, order and univs_id keep their values until OK is pressed.
            case R.id.btn_clear:
                btn_switch.setChecked(false);
                rl_school.setVisibility(View.GONE);
                filterOneAdapter.setSelection(-1);
                filterTwoAdapter.setSelection(-1);
                break;
            case R.id.btn_ok:
                // NoFastClickUtils drops repeated taps so a quick double tap does not send two
                // first-page requests.
                if (NoFastClickUtils.isFastClick()){
                    return;
                }
                page=1;
                // Level and order are read from the grids only here, so grid taps take effect when
                // OK is pressed.
                c_level=filterOneAdapter.getSelection();
                order=filterTwoAdapter.getSelection();
               iPresenter.getCompetitionList(page,limit,from,c_class,c_level,order,univs_id,is_mind);
                filterPopupWindow.dismiss();
                break;
            // Opens the school picker with the current school id; its answer returns to
            // onActivityResult with request code 1.
            case R.id.tv_alert_school:
                if (NoFastClickUtils.isFastClick()){
                    return;
                }
                Intent intent=new Intent(getActivity(),SelectSchoolActivity.class);
                intent.putExtra("intent_university_id",univs_id);
                intent.putExtra("intent_university_name","");
                startActivityForResult(intent,1);
                break;
            case R.id.v_catalogue_outView:
                cataloguePopupWindow.dismiss();
                break;
            case R.id.v_filter_outView:
                filterPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Shared by both popups, so it clears the selected state of both header tabs whichever popup
     * closed.
     */
    @Override
    public void onDismiss() {
        tvCompeteCategory.setSelected(false);
        tvCompeteFilter.setSelected(false);
    }

    /**
     * Inflates the filter popup once and wires its buttons, school switch and two three-column
     * option grids to this fragment.
     */
    private void initFilterPopupWindow(){
        filterPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_filter_view, null);
        rv_list_one = (RecyclerView) filterPopupView.findViewById(R.id.rv_list_one);
        rv_list_two = (RecyclerView) filterPopupView.findViewById(R.id.rv_list_two);
        btn_switch = (SwitchButton) filterPopupView.findViewById(R.id.btn_switch);
        tv_school_name = (TextView) filterPopupView.findViewById(R.id.tv_school_name);
        tv_alert_school = (TextView) filterPopupView.findViewById(R.id.tv_alert_school);
        rl_school = (RelativeLayout) filterPopupView.findViewById(R.id.rl_school);
        btn_clear = (Button) filterPopupView.findViewById(R.id.btn_clear);
        btn_ok = (Button) filterPopupView.findViewById(R.id.btn_ok);
        v_filter_outView=filterPopupView.findViewById(R.id.v_filter_outView);

        v_filter_outView.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        tv_alert_school.setOnClickListener(this);
        btn_switch.setOnCheckedChangeListener(this);

        // Level and sort options are laid out three per row.
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 3);
        rv_list_one.setLayoutManager(manager1);
        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 3);
        rv_list_two.setLayoutManager(manager2);
        filterOneAdapter = new FilterOneAdapter();
        rv_list_one.setAdapter(filterOneAdapter);
        filterOneAdapter.setOnItemOneClick(this);
        filterTwoAdapter = new FilterTwoAdapter();
        rv_list_two.setAdapter(filterTwoAdapter);
        filterTwoAdapter.setOnItemTwoClick(this);

    }

    /**
     * Opening the filter always turns the school switch off and hides the school row, whatever
     * state it had before.
     */
    private void showFilterPopupWindow(){
        tvCompeteFilter.setSelected(true);

        btn_switch.setChecked(false);
        rl_school.setVisibility(View.GONE);

        // A new window wraps the same inflated view, so grid selections made earlier are still
        // shown.
        filterPopupWindow=new PopupWindow(filterPopupView);
        filterPopupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        filterPopupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        filterPopupWindow.setFocusable(true);
        filterPopupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= 19) {
            filterPopupWindow.update();
            filterPopupWindow.showAsDropDown(llTop,0, 1, Gravity.BOTTOM);
        }
        filterPopupWindow.setOnDismissListener(this);

    }

    /**
     * A tap only moves the grid highlight; the btn_ok branch of onClick reads the selection.
     */
    @Override
    public void setOnItemOne(View view, int position) {
        filterOneAdapter.setSelection(position);
    }

    @Override
    public void setOnItemTwo(View view, int position) {
        filterTwoAdapter.setSelection(position);
    }

    /**
     * The switch only shows or hides the school row; it changes no request parameter here.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked){
            rl_school.setVisibility(View.VISIBLE);
        }else {
            rl_school.setVisibility(View.GONE);
        }
    }

}
