/*
 * Shows a paged, pull-to-refresh list of competitions that the user can narrow by category, by
 * level and sort order, and by school. Each list request passes the page, the limit, from, the
 * category, level, order, school id and is_mind to the presenter, and any change to a filter
 * resets page to 1 and sends the request again. The presenter answers through getCategoryData,
 * getCompetitionList and getError, which fill the adapters, keep totalPager and close the refresh
 * or load-more spinner. Two drop-down popups are inflated once in initView and placed in a new
 * PopupWindow on every show; they collect the category and filter choices. EventBus messages can
 * scroll the list to the top or start a refresh.
 */
package com.obmetra.compet.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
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
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.ErCodeActivity;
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
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:  竞赛fragment
 */
public class CompetitionFragment extends BaseFragment implements CompeteCategoryOneAdapter.onItemOne, CompeteCategoryTwoAdapter.onItemTwo, CompetitionAdapter.onItem,
        View.OnClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView, PopupWindow.OnDismissListener, FilterOneAdapter.onItemOne, FilterTwoAdapter.onItemTwo, CompoundButton.OnCheckedChangeListener {
    /**
     * Shown again by the retry button, and hidden as soon as any getCompetitionList callback
     * arrives, whatever its code.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * Hidden when a list response comes back with code 0.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_compete_category)
    TextView tvCompeteCategory;
    @BindView(R.id.tv_compete_filter)
    TextView tvCompeteFilter;
    /**
     * Owns the pull-to-refresh and load-more states that refreshUI and getError query; onDestroy
     * sets it to null, which is why those methods check for null first.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    /**
     * Anchor for both popups, which drop down from its bottom edge.
     */
    @BindView(R.id.ll_dialog_top)
    LinearLayout llDialogTop;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    /**
     * 1-based page of the list last requested; 1 means a response replaces the adapter's rows, and
     * any higher value means the rows are appended.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int limit = 10;
    /**
     * Page count from the last code-0 list response. It starts at 0, so a load-more before any
     * successful response moves page to 2, finds 2 > 0 and marks the list finished without sending
     * a request.
     */
    private int totalPager;
    /**
     * Created in initView; every request and every result of this screen goes through it.
     */
    private IContract.IPresenter iPresenter;
    private CompetitionAdapter competitionAdapter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Sent unchanged with every category and list request.
     */
    private String from="4";
    /**
     * Sent with each list request; nothing in this class assigns it, so it stays 0.
     */
    private int is_mind=0;
    //竞赛类别id
    private String c_class = "";
    //级别(1校级 2市级 3省级 4国家级 5国际级 6自由)
    private String c_level = "";
    //排序：空为近期报名，newup 最近更新
    private String order = "";
    //学校id
    private String univs_id = "0";
    //学校名称
    private String univs_name = "";
    /**
     * First-level categories, filled by getCategoryData; the second-level adapter is filled each
     * time a first-level row is tapped.
     */
    private CompeteCategoryOneAdapter competeCategoryOneAdapter;
    private CompeteCategoryTwoAdapter competeCategoryTwoAdapter;
    /**
     * Inflated once; each showCataloguePopupWindow wraps this same view in a new PopupWindow.
     */
    private View cataloguePopupView;
    /**
     * Replaced on every show, so dismiss calls act on the most recent instance.
     */
    private PopupWindow cataloguePopupWindow;
    private RecyclerView rv_classOne;
    private RecyclerView rv_classTwo;
    private RecyclerView rv_list_one;
    private RecyclerView rv_list_two;
    /**
     * A tap on this part of the popup layout dismisses the popup, in addition to the PopupWindow's
     * own outside-touch dismissal.
     */
    private View v_catalogue_outView;
    private View v_filter_outView;
    /**
     * Seeded by initData with listOne and listTwo; their selections are read only when btn_ok is
     * pressed.
     */
    private FilterOneAdapter filterOneAdapter;
    private FilterTwoAdapter filterTwoAdapter;
    private View filterPopupView;
    private PopupWindow filterPopupWindow;
    /**
     * Shows the school name; set both from list responses and from the school picker result.
     */
    private TextView tv_school_name;
    private TextView tv_alert_school;
    /**
     * Only toggles the visibility of rl_school; it is turned off on every filter popup show and by
     * the clear button.
     */
    private SwitchButton btn_switch;
    private Button btn_clear;
    private Button btn_ok;
    private RelativeLayout rl_school;
    /**
     * Level options built in initData; each entry's second value matches one of the c_level codes
     * noted on that field, and the empty one stands for all levels.
     */
    private List<CompleteLabelBean> listOne;
    /**
     * Sort options whose second values match the order codes: empty and newup.
     */
    private List<CompleteLabelBean> listTwo;


    /**
     * Layout that supplies the ButterKnife-bound views above.
     */
    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_competition_layout;
    }

    /**
     * Runs on the main thread as requested, so it can touch rvList directly; messages other than
     * the two matched ones are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        String message = refreshEvent.getMessage();
        if (message.equals("首页竞赛列表置顶")) {
            //回到顶部
            rvList.scrollToPosition(0);
        }else if (message.equals("刷新首页竞赛列表")){
            //自动刷新
            rvList.setAutoRefresh();
        }
    }


    /**
     * Builds the presenter, both popups and the list. initData depends on this, because it hands
     * data to the filter adapters created here.
     */
    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated without a parent and handed to rvList through setEmptyView.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关竞赛~");

        //设置p  m实例
        iPresenter = new PresenterImpl(this);


        //初始化类别pop
        initCataloguePopupWindow();
        //初始化筛选pop
        initFilterPopupWindow();


        //rv_list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        competitionAdapter = new CompetitionAdapter(getActivity());
        rvList.setAdapter(competitionAdapter);
        // Row clicks come back through setOnItem.
        competitionAdapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // Pull and load-more gestures call back into onRecyclerViewRefresh and
        // onRecyclerViewLoadMore of this fragment.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * Resets to the first page and sends both initial requests before the filter lists are seeded;
     * their results arrive later through the callbacks.
     */
    @Override
    protected void initData() {
        //初始化数据
        page = 1;
        // Fills the first-level category list once getCategoryData answers with code 0.
        iPresenter.getCategoryData(from);
        iPresenter.getCompetitionList(page, limit, from, c_class, c_level, order, univs_id,is_mind);
        listOne = new ArrayList<>();
        listTwo = new ArrayList<>();
        // Index 0 is the all-levels entry with an empty code; the clear button sets the selection
        // to -1, not 0.
        listOne.add(new CompleteLabelBean("全部","",false));
        listOne.add(new CompleteLabelBean("校级","1",false));
        listOne.add(new CompleteLabelBean("市级","2",false));
        listOne.add(new CompleteLabelBean("省级","3",false));
        listOne.add(new CompleteLabelBean("国家级","4",false));
        listOne.add(new CompleteLabelBean("国际级","5",false));
        listOne.add(new CompleteLabelBean("自由","6",false));

        listTwo.add(new CompleteLabelBean("近期报名","",false));
        listTwo.add(new CompleteLabelBean("最近更新","newup",false));

        // Both adapters must already exist; initFilterPopupWindow creates them during initView.
        filterOneAdapter.setNewData(listOne);
        filterTwoAdapter.setNewData(listTwo);

    }

    /**
     * Bound by ButterKnife to the category tab, the filter tab and the retry text of the error
     * view.
     */
    @OnClick({R.id.tv_compete_category, R.id.tv_compete_filter, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_compete_category:
                //弹出类型
                showCataloguePopupWindow();

                break;
            case R.id.tv_compete_filter:
                //弹出筛选
                showFilterPopupWindow();
                break;
            case R.id.tv_error:
                // Retry shows the loading view, restarts at page 1 and keeps all current filters.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getCompetitionList(page, limit, from, c_class, c_level, order, univs_id,is_mind);
                break;
        }
    }

    /**
     * Records an analytics event, then opens the detail screen, passing the tapped competition's
     * id as c_id.
     */
    @Override
    public void setOnItem(View view,String c_id) {
        MobclickAgent.onEvent(getActivity(),"shouye_jingsai_jingsailiebiao_onclick");
        Intent intent=new Intent(getActivity(), CompeteDetailActivity.class);
        intent.putExtra("c_id",c_id);
        startActivity(intent);
    }


    /**
     * Handles two independent results: any RESULT_OK that carries a result string, and the school
     * picker answering request 1 with code 10. RESULT_OK is -1, so a result code of 10 never
     * enters the first branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode== Activity.RESULT_OK){
            Bundle extras=data.getExtras();
            if (extras!=null){
                String result=extras.getString("result");
                // A web address either opens a competition inside the app or goes to an external
                // viewer; any other string is passed to ErCodeActivity.
                if (result.startsWith("http://")||result.startsWith("https://")){
                    //内容为网络网址的情况下
                    if (result.contains("contest.example/races/")){
                        // The last part after the races path holds the competition id, possibly
                        // followed by a query. For example, a last part of 123?a=1 gives c_id 123
                        // and par a=1.
                        String[] results = result.split("contest.example/races/");
                        if (results[results.length - 1].contains("?")) {
                            // A limit of -1 keeps trailing empty strings, so 123? still yields two
                            // parts, and ids[1] is empty rather than missing.
                            String[] ids = results[results.length - 1].split("\\?", -1);
                            startActivity(new Intent(getActivity(), CompeteDetailActivity.class).putExtra("c_id", ids[0]).putExtra("par", ids[1]));
                        } else {
                            startActivity(new Intent(getActivity(), CompeteDetailActivity.class).putExtra("c_id", results[results.length - 1]));
                        }
                    }else {
                        // Any other web address goes to whichever app handles ACTION_VIEW for it.
                        Intent i=new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(result));
                        startActivity(i);
                    }
                }else {
                    startActivity(new Intent(getActivity(), ErCodeActivity.class).putExtra("result",result));
                }
            }
        }


        // Only the school id and label change here; no request is sent until btn_ok is pressed.
        if (requestCode==1&&resultCode==10){
            //选择学校获得数据
            univs_id=data.getStringExtra("intent_university_id");
            univs_name=data.getStringExtra("intent_university_name");
            tv_school_name.setText(univs_name);
        }
    }

    /**
     * Pull-to-refresh logs an analytics event and reloads page 1 with the current filters; because
     * page is 1, the response replaces the rows.
     */
    @Override
    public void onRecyclerViewRefresh() {
        MobclickAgent.onEvent(getActivity(), "home_competition_enter");
        page = 1;
        iPresenter.getCompetitionList(page, limit, from, c_class, c_level, order, univs_id,is_mind);

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page is advanced before the check; a failure puts it back. With totalPager 3 and page
        // 3, it becomes 4, 4 > 3 marks the list as finished and no request is sent. Page only
        // returns to 1 through refresh, retry, filter or category.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getCompetitionList(page, limit, from, c_class, c_level, order, univs_id,is_mind);
        }
    }

    /**
     * Only a failed load-more, where rvList is loading and page is above 1, undoes the increment
     * from onRecyclerViewLoadMore: page 4 failing drops back to 3. A failed refresh leaves page at
     * 1. The spinner is then closed and the error logged.
     */
    @Override
    public void getError(String error) {
        if (null != rvList && rvList.isLoading() && page > 1) {
            page--;
        }
        refreshUI();
        Log.d("请求失败", error);
    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {
        // Categories are filled only for code 0. On any other code the category list keeps its
        // earlier content.
        if (code == 0) {
            // Replaces the first-level list; second-level lists arrive with each first-level tap.
            competeCategoryOneAdapter.setNewData(classListBeanList);
        }
    }


    /**
     * Handles every list response. It hides the loading view and closes the spinner first,
     * whatever the code, and then branches on the code.
     */
    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Codes 1003 and 1001 log the user out, open login, show the message and resend both
        // requests from page 1. The resent list request uses the school id from this response, not
        // univs_id.
        if (code == 1003 || code == 1001) {
            //注销
            LoginUtil.logout(getContext(), getActivity());
            //首页未登录
            LoginUtil.goFragmentLogin(this, getActivity());
            ToastsUtils.toastCenter(getActivity(), error);
            page = 1;
            iPresenter.getCategoryData(from);
            iPresenter.getCompetitionList(page, limit, from, c_class, c_level, order, univsId,is_mind);
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            // The server's school id and name replace any choice made through the picker.
            this.univs_id = univsId;
            this.univs_name = univsName;
            tv_school_name.setText(univsName);
            this.totalPager = totalPage;
            // page still holds the page this response was requested for: 1 (refresh, retry, filter
            // or category) replaces the rows, and higher values append them.
            if (page == 1) {
                competitionAdapter.setNewData(list);
            } else {
                competitionAdapter.loadMore(list);
            }
          // Only a single-page total is marked finished here; with more pages,
          // onRecyclerViewLoadMore marks it once page passes totalPager.
          if (totalPage==1){
              rvList.setNoMoreDate(true);
          }

        } else {

            // Other codes undo a load-more increment: page 5 failing drops back to 4, so the next
            // load-more asks for 5 again.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), error);

        }
    }


    /**
     * Closes whichever spinner is active. Load-more is checked first, so if both report active,
     * only load-more is completed.
     */
    public void refreshUI() {
        if (rvList != null) {
            //刷新状态
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }


    /**
     * Unregisters from EventBus and releases rvList; setting it to null makes the null checks in
     * getError and refreshUI skip callbacks that arrive late.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }





    /**
     * 加载等待
     */
    private void isLoadingViewVisible(int isVisible) {
        // The null check covers calls made after the bound views are gone.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    /**
     * 加载失败
     */
    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }




    /**
     * -------------------------------------------------
     * 类别
     */

    //初始化类别pop
    private void initCataloguePopupWindow() {
        // Inflated once with no parent, so later PopupWindows can host it.
        cataloguePopupView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_category_view, null);
        rv_classOne = cataloguePopupView.findViewById(R.id.rv_classOne);
        rv_classTwo = cataloguePopupView.findViewById(R.id.rv_classTwo);
        v_catalogue_outView = cataloguePopupView.findViewById(R.id.v_catalogue_outView);
        // This fragment's onClick handles a tap on this area by dismissing the popup.
        v_catalogue_outView.setOnClickListener(this);

        //set  one
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_classOne.setLayoutManager(linearLayoutManager);

        //set  two
        LinearLayoutManager linearLayoutTwoManager = new LinearLayoutManager(getActivity());
        rv_classTwo.setLayoutManager(linearLayoutTwoManager);

        //set  listOne
        competeCategoryOneAdapter = new CompeteCategoryOneAdapter();
        rv_classOne.setAdapter(competeCategoryOneAdapter);
        // First-level taps go to setOnItemOne(View, int, String, List) and second-level taps to
        // setOnItemTwo(View, String, String, int); the filter adapters use the other overloads of
        // these names.
        competeCategoryOneAdapter.setOnItemOneClick(this);

        //set  listTwo
        competeCategoryTwoAdapter = new CompeteCategoryTwoAdapter();
        rv_classTwo.setAdapter(competeCategoryTwoAdapter);
        competeCategoryTwoAdapter.setOnItemTwoClick(this);
    }


    //显示类别pop
    private void showCataloguePopupWindow() {
        // Marks the tab as selected; onDismiss clears that state.
        tvCompeteCategory.setSelected(true);
        // A new PopupWindow is created on each show around the same content view.
        cataloguePopupWindow = new PopupWindow(cataloguePopupView);
        cataloguePopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        cataloguePopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside the popup, or the back key,
        // dismiss it.
        cataloguePopupWindow.setFocusable(true);
        cataloguePopupWindow.setOutsideTouchable(true);
        cataloguePopupWindow.update();
        cataloguePopupWindow.showAsDropDown(llDialogTop, 0, 0, Gravity.BOTTOM);
        // Registered after showing; onDismiss then resets both tabs.
        cataloguePopupWindow.setOnDismissListener(this);
        // Highlights the current c_class in the second-level list.
        competeCategoryTwoAdapter.setSelection(c_class);

    }

    /**
     * Selects a first-level row and shows its second-level list. Only a first row with no children
     * applies a filter: it closes the popup, resets the tab title and sends c_class 0. Any other
     * row waits for a second-level choice.
     */
    @Override
    public void setOnItemOne(View view, int position, String title, List<CompeteCategoryBean.DataBean.ClassListTwoBean> lists) {
        competeCategoryOneAdapter.setSelection(position);
        competeCategoryTwoAdapter.setSelection(c_class);
        competeCategoryTwoAdapter.setNewData(title, lists);
        if (position == 0 && lists.size() == 0) {
            //全部 没有二级目录
            cataloguePopupWindow.dismiss();
            tvCompeteCategory.setText("竞赛类别");
            page = 1;
            // After the all choice, c_class is "0", whereas before any choice it is empty.
            c_class = "0";
            iPresenter.getCompetitionList(page, limit, from, "0",c_level, order, univs_id,is_mind);
        }
    }

    /**
     * Applies a second-level category: its title goes on the tab, the popup closes, page resets
     * and the list reloads with its id. Level, order and school stay as they are.
     */
    @Override
    public void setOnItemTwo(View view, String beanCId, String title, int position) {
        tvCompeteCategory.setText(title);
        tvCompeteCategory.setSelected(false);
        cataloguePopupWindow.dismiss();
        page = 1;
        c_class = beanCId;
        iPresenter.getCompetitionList(page, limit, from, c_class, c_level, order, univs_id,is_mind);
    }

    /**
     * -------------------------------------------------
     * 筛选
     */

    @Override
    public void onClick(View v) {
        // Shared click handler for the buttons and outer areas of both popups.
        int id = v.getId();
        switch (id) {
            case R.id.btn_clear:
                //清空
                btn_switch.setChecked(false);
                rl_school.setVisibility(View.GONE);
                filterOneAdapter.setSelection(-1);
                filterTwoAdapter.setSelection(-1);
                break;
            case R.id.btn_ok:
                // Rapid repeated taps return early, so one tap sends one request.
                if (NoFastClickUtils.isFastClick()){
                    return;
                }
                    //确定
                page = 1;
                // Selections are read only here, so picking items without pressing OK changes
                // nothing.
                c_level = filterOneAdapter.getSelection();
                order = filterTwoAdapter.getSelection();
                iPresenter.getCompetitionList(page, limit, from, c_class, c_level, order, univs_id,is_mind);
                filterPopupWindow.dismiss();
                break;
            case R.id.v_catalogue_outView:
                cataloguePopupWindow.dismiss();
                break;
            case R.id.v_filter_outView:
                filterPopupWindow.dismiss();
                break;

            case R.id.tv_alert_school:
                if (NoFastClickUtils.isFastClick()){
                    return;
                }
                Intent intent = new Intent(getActivity(), SelectSchoolActivity.class);
                // The current school id goes to the picker; its answer comes back through
                // onActivityResult with request code 1.
                intent.putExtra("intent_university_id", univs_id);
                intent.putExtra("intent_university_name", "");
                startActivityForResult(intent, 1);

                break;

        }
    }

    /**
     * Shared by both popups; it clears both tabs' selected state, whichever popup closed.
     */
    @Override
    public void onDismiss() {
        tvCompeteCategory.setSelected(false);
        tvCompeteFilter.setSelected(false);
    }

    //初始化筛选pop
    private void initFilterPopupWindow() {
        // Inflated once; showFilterPopupWindow places it in a new PopupWindow each time.
        filterPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_filter_view, null);
        rv_list_one = filterPopupView.findViewById(R.id.rv_list_one);
        rv_list_two = filterPopupView.findViewById(R.id.rv_list_two);
        btn_switch = filterPopupView.findViewById(R.id.btn_switch);
        tv_school_name = filterPopupView.findViewById(R.id.tv_school_name);
        tv_alert_school = filterPopupView.findViewById(R.id.tv_alert_school);
        rl_school = filterPopupView.findViewById(R.id.rl_school);
        btn_clear = filterPopupView.findViewById(R.id.btn_clear);
        btn_ok = filterPopupView.findViewById(R.id.btn_ok);
         v_filter_outView= filterPopupView.findViewById(R.id.v_filter_outView);


        v_filter_outView.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        tv_alert_school.setOnClickListener(this);
        // Switch changes go to onCheckedChanged, which shows or hides rl_school.
        btn_switch.setOnCheckedChangeListener(this);

        btn_switch.setBackgroundColorChecked(Color.parseColor("#22BFA7"));



        //set  listOne
        GridLayoutManager gridLayoutOne = new GridLayoutManager(getActivity(), 3);
        rv_list_one.setLayoutManager(gridLayoutOne);

        //set  listTwo
        GridLayoutManager gridLayouTwo = new GridLayoutManager(getActivity(), 3);
        rv_list_two.setLayoutManager(gridLayouTwo);

        filterOneAdapter = new FilterOneAdapter();
        rv_list_one.setAdapter(filterOneAdapter);
        filterOneAdapter.setOnItemOneClick(this);


        filterTwoAdapter = new FilterTwoAdapter();
        rv_list_two.setAdapter(filterTwoAdapter);
        filterTwoAdapter.setOnItemTwoClick(this);

    }

    /**
     * Each show turns the school switch off and hides the school row, but keeps the level and
     * order selections made earlier.
     */
    private void showFilterPopupWindow() {
        //弹出筛选
        tvCompeteFilter.setSelected(true);
        btn_switch.setChecked(false);
        rl_school.setVisibility(View.GONE);
        filterPopupWindow = new PopupWindow(filterPopupView);
        filterPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        filterPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        filterPopupWindow.setFocusable(true);
        filterPopupWindow.setOutsideTouchable(true);
        filterPopupWindow.update();
        filterPopupWindow.showAsDropDown(llDialogTop, 0, 0, Gravity.BOTTOM);
        filterPopupWindow.setOnDismissListener(this);
    }

    /**
     * Highlights the option only; c_level changes when OK is pressed.
     */
    @Override
    public void setOnItemOne(View view, int position) {
        filterOneAdapter.setSelection(position);
    }

    /**
     * Highlights the option only; order changes when OK is pressed.
     */
    @Override
    public void setOnItemTwo(View view, int position) {
        filterTwoAdapter.setSelection(position);
    }

    /**
     * Changes visibility only; is_mind and univs_id are not touched.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            rl_school.setVisibility(View.VISIBLE);
        }else {
            rl_school.setVisibility(View.GONE);
        }
    }



    /**
     * The remaining IContract.IView callbacks have empty bodies. This class asks the presenter
     * only for categories and competition lists, and only getError, getCategoryData and
     * getCompetitionList act on results.
     */
    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    /**
     * Home page data is ignored here, like the other callbacks this class never requests.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    /**
     * Left empty; this class never requests competition details.
     */
    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }


    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }



    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    /**
     * Left empty; no upload token is requested from this class.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    /**
     * Left empty; no team requests are sent from this class.
     */
    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    /**
     * Last of the empty callbacks; any method added to IContract.IView needs an override here too,
     * unless it has a default body.
     */
    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

}
