/*
 * Shows a paged, filterable list of activities, with a banner header, a filter popup and a city
 * popup, and acts as the view side of a presenter contract. Every list request goes through
 * iPresenter.getActiveList with the same arguments taken from fragment fields: page, limit, the
 * time, way, sort, free and type codes, the city name, and the start and end dates joined by "-".
 * The two popups only change those fields. A request is sent when the user confirms the filter,
 * picks a city, pulls to refresh, loads more, retries, or when an event asks for a refresh.
 * Results come back through getActiveList, which uses the shared page counter to decide whether to
 * replace or append rows, so every path that starts a new query first resets page to 1.
 */
package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.adapter.ActiveListAdapter;
import com.obmetra.compet.ui.home.adapter.HotCityAdapter;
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
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ScreenUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.DateTimePickDialogUtil;
import com.obmetra.compet.view.RadioGroup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own listener for presenter results, banner clicks, list item clicks,
 * pull-to-refresh and load-more, city taps and popup dismissal, so these callbacks share state
 * through the fields below rather than through arguments.
 */
public class ActiveFragment extends BaseFragment implements IContract.IView, View.OnClickListener, XBanner.OnItemClickListener, ActiveListAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, HotCityAdapter.onItem, PopupWindow.OnDismissListener {
    /**
     * These views are bound from the fragment layout; helpers further down still null-check some
     * of them, and rvList in particular is set to null in onDestroy.
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    private ActiveListAdapter activeListAdapter;
    /**
     * Created in initView; every list request and the city request go through it.
     */
    private IContract.IPresenter iPresenter;
    private android.widget.LinearLayout ll_banner;
    /**
     * The page number sent with the next list request. It starts at 1, is reset to 1 for each new
     * query, is raised by load-more and is lowered again when a request for a later page fails. A
     * response for page 1 replaces the adapter data, and later pages are appended.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int limit = 10;
    /**
     * Total page count from the last successful list response; load-more stops asking once page
     * goes above it.
     */
    private int totalPager;
    private String from = "4";
    private android.widget.TextView tv_emptyContent;
    private android.widget.ImageView iv_emptyImage;
    private View emptyLayout;
    private XBanner fb_banner;
    /**
     * Kept from getActiveBanner so that a banner click can look up the activity id at the clicked
     * position.
     */
    private List<BannerBean> bannerData;
    /**
     * Filter codes sent with each request. "0" is the value tv_clear writes back to all four, and
     * it is also what the first option of each radio group writes.
     */
    private String active_time = "0";
    private String active_way = "0";
    private String active_type = "0";
    private String sort = "0";
    private android.widget.LinearLayout mCustomlayout;
    private RadioGroup mTimeGroup;
    private RadioGroup mIntrestGroup;
    private RadioGroup mOrderGroup;
    private RadioButton freeButton;
    private RadioButton lineOnButton;
    private RadioButton startTimeButton;
    private RadioButton endTimeButton;
    private TextView tvClearButton;
    private TextView tvOkButton;
    private View searchPopupView;
    private View vOutView;
    private PopupWindow searchPopupWindow;
    /**
     * "1" while the free toggle is on and "0" otherwise.
     */
    private String is_free = "0";
    /**
     * City sent with each request and shown in tvCity; a city tap or a city returned to
     * onActivityResult replaces it.
     */
    private String city_name = "全国";
    /**
     * Custom start and end dates, copied from the date buttons' text only when the filter is
     * confirmed. Both are blank by default, so the date argument sent is then just "-".
     */
    private String initStartDateTime = "";
    private String initEndDateTime = "";
    /**
     * Toggle states for the free and online buttons. Each click flips a flag and the matching code
     * field follows it, because clicking a checked RadioButton does not uncheck it by itself.
     */
    private boolean isFree = false;
    private boolean isOnline = false;
    /**
     * The last checked button in each of the three radio groups, recorded by the group listeners
     * so that tv_clear can uncheck it. Each stays null until the user first picks an option in
     * that group.
     */
    private RadioButton interButton;
    private RadioButton timButton;
    private RadioButton orderButton;
    /**
     * The grid inside the city popup; it is separate from the bound rvList that shows activities.
     */
    private RecyclerView rv_list;
    private HotCityAdapter hotCityAdapter;
    private View cityPopupView;
    private View vOutView2;
    private PopupWindow cityPopupWindow;
    /**
     * Header layout that holds the banner container and the banner, both looked up from it in
     * initView.
     */
    private View headerView;


    /**
     * Runs on the main thread, so the list can be scrolled or refreshed even when the event is
     * posted from elsewhere. Only the two exact message strings below have an effect; any other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        String message = refreshEvent.getMessage();
        if (message.equals("首页活动列表置顶")) {
            // The scroll-to-top message jumps the list to its first position.
            rvList.scrollToPosition(0);
        } else if (message.equals("刷新首页活动列表")) {
            // The refresh message starts the list's automatic refresh.
            rvList.setAutoRefresh();
        }
    }

    /**
     * Builds everything the later callbacks touch: the presenter, the empty view, the banner
     * header, the list and both popups. The popups must be built here before they are shown or
     * filled, because showFilterPopupWindow wraps searchPopupView and getCityData writes into
     * hotCityAdapter.
     */
    @Override
    protected void initView(View view) {
        // The isRegistered check keeps a repeated initView from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        // Empty-state view with its own image and text, passed to the list below.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关活动~");
        //添加头部
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.sk_item_active_head, null);
        //Banner
        fb_banner = headerView.findViewById(R.id.fb_banner);
        ll_banner = headerView.findViewById(R.id.ll_banner);
        // The banner takes the full screen width and 0.32 of that as its height. On a
        // 1080-pixel-wide screen the height is 1080 × 0.32 = 345.6, which the int cast cuts to
        // 345.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getWidth(getActivity()), (int) (ScreenUtils.getWidth(getActivity()) * 0.32));
        fb_banner.setLayoutParams(params);
        fb_banner.setOnItemClickListener(this);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        activeListAdapter = new ActiveListAdapter(getActivity());
        rvList.setAdapter(activeListAdapter);
        activeListAdapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);
        // Pull-to-refresh and load-more are both enabled, and this fragment receives both
        // callbacks.
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        initFilterWindow();
        initCityWindow();

    }

    /**
     * Sends the first list request with the default filters at page 1, and asks for the hot city
     * list that fills the city popup.
     */
    @Override
    protected void initData() {
        // With both dates blank the date argument is "-"; with custom dates it is the start text,
        // then "-", then the end text.
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
        iPresenter.getCityData();
    }


    /**
     * Handles three bound views: the search icon opens the filter popup, the city label opens the
     * city popup, and the error text acts as a retry.
     */
    @OnClick({R.id.iv_search, R.id.tv_city, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                showFilterPopupWindow();
                break;
            case R.id.tv_city:
                showCityPopupWindow();
                break;
            case R.id.tv_error:
                // A retry swaps the error view for the loading view and requests page 1 again with
                // the current filters; getActiveList hides the loading view when the answer
                // arrives.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
                break;
        }
    }

    /**
     * Opens the detail screen for the clicked banner, using the activity id at the same position
     * in bannerData, the list stored by getActiveBanner.
     */
    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
        intent.putExtra("a_id", bannerData.get(position).getActive_id());
        startActivity(intent);
    }

    /**
     * Undoes the page++ from onRecyclerViewLoadMore only when the failure happens during
     * load-more, so the next load-more asks for the same page again. For example, a failed request
     * for page 3 while loading sets page back to 2. refreshUI then stops whichever indicator is
     * running.
     */
    @Override
    public void getError(String error) {
        if (null != rvList && rvList.isLoading() && page > 1) {
            page--;
        }
        refreshUI();
        Log.d("请求失败", error);
    }

    /**
     * The city list fills the popup adapter only on code 0; any other code leaves the earlier list
     * in place.
     */
    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {
        if (code == 0) {
            hotCityAdapter.setNewData(citysBeanList);
        }

    }

    /**
     * Result handler shared by every list request. Code 1003 or 1001 logs the user out, opens the
     * login screen, shows the message and requests page 1 again. Code 0 replaces the rows on page
     * 1 and appends them on later pages. Any other code shows the message and steps page back.
     */
    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {
        // The loading view and any refresh or load-more indicator are cleared first, whatever the
        // code.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 1003 || code == 1001) {
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
            ToastsUtils.toastCenter(getActivity(), msg);
            page = 1;
            // After the login redirect, page 1 is requested again with the same filters.
            iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            // Stored so that onRecyclerViewLoadMore can tell when the last page has been passed.
            this.totalPager = totalPage;

            // page still holds the value sent with this request, so 1 means a new query whose rows
            // replace the old ones.
            if (page == 1) {
                activeListAdapter.setNewData(activeBeanList);
            } else {
                activeListAdapter.loadMore(activeBeanList);
            }
            // A single-page result is marked as having no more data straight away. With more
            // pages, the end is found in onRecyclerViewLoadMore once page goes past totalPager.
            if (totalPage == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // Any page above 1 is stepped back, so the failed page is asked for again next time;
            // for example, a failed page 2 puts page back to 1.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    /**
     * On code 0 the list is stored for click lookups, and the banner container is shown only when
     * the list has items. A non-zero code only shows the message and keeps the earlier bannerData.
     */
    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {
        if (code == 0) {
            bannerData = bannerList;
            if (bannerList.size() > 0) {
                ll_banner.setVisibility(View.VISIBLE);
                fb_banner.setBannerData(bannerList);
                fb_banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // Each slide loads the image URL at its position from the same list that
                        // was stored in bannerData, using a placeholder and a corner radius of 20.
                        GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), bannerList.get(position).getImg_url(), (ImageView) view, R.mipmap.place_lesson_image, 20);
                    }
                });
            } else {
                ll_banner.setVisibility(View.GONE);
            }
        } else {
            ToastsUtils.toastCenter(getActivity(), error);
        }
    }


    /**
     * Shared click handler for the filter popup's views and the city popup's outside area. Choices
     * in the filter popup only change fields; nothing is requested until tv_ok is clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_outView:
            case R.id.tv_clear:
                // The outside area and the clear button share a case and are separated again here
                // by id. Clear resets every filter field and button but leaves the popup open. The
                // outside area closes the popup without sending a request, but codes already
                // changed by the radio groups stay set for the next request.
                if (v.getId() == R.id.tv_clear) {
                    mCustomlayout.setVisibility(View.GONE);
                    endTimeButton.setChecked(false);
                    endTimeButton.setText("");
                    startTimeButton.setChecked(false);
                    startTimeButton.setText("");
                    active_time = "0";
                    active_type = "0";
                    active_way = "0";
                    is_free = "0";
                    sort = "0";
                    initEndDateTime = "";
                    initStartDateTime = "";
                    freeButton.setChecked(false);
                    lineOnButton.setChecked(false);
                    isFree = false;
                    isOnline = false;

                    // These buttons are only set after an option is picked in their group, hence
                    // the null checks.
                    if (null != interButton) {
                        interButton.setChecked(false);
                    }
                    if (null != timButton) {
                        timButton.setChecked(false);
                    }
                    if (null != orderButton) {
                        orderButton.setChecked(false);
                    }

                } else {
                    searchPopupWindow.dismiss();
                }
                break;
            case R.id.v_outView1:
                cityPopupWindow.dismiss();
                break;
            // Confirm closes the popup, copies the date buttons' text into the date fields, and
            // requests page 1. The dates are copied even when a preset time is chosen; presets
            // clear both buttons' text, so the copied values are blank in that case.
            case R.id.tv_ok:
                searchPopupWindow.dismiss();
                initStartDateTime = startTimeButton.getText().toString();
                initEndDateTime = endTimeButton.getText().toString();
                page = 1;
                iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
                break;
            case R.id.rb_free:
                // Each click flips the flag. When it turns off, the button is unchecked by hand,
                // because clicking a checked RadioButton leaves it checked.
                isFree = !isFree;
                if (isFree) {
                    is_free = "1";
                } else {
                    freeButton.setChecked(false);
                    is_free = "0";
                }
                break;
            case R.id.rb_lineOn:
                // Same toggle pattern as the free button, driving active_way between "1" and "0".
                isOnline = !isOnline;
                if (isOnline) {
                    active_way = "1";
                } else {
                    lineOnButton.setChecked(false);
                    active_way = "0";
                }
                break;
            case R.id.rb_startTime:
                // The picker receives the start button itself; tv_ok later reads that button's
                // text as the start date.
                DateTimePickDialogUtil dateTimePickDialog = new DateTimePickDialogUtil(getActivity(), "");
                dateTimePickDialog.dateTimePicKDialog(startTimeButton);
                break;
            case R.id.rb_endTime:
                // Same as the start date, for the end button and the end date.
                DateTimePickDialogUtil dateTimePickDialog1 = new DateTimePickDialogUtil(getActivity(), "");
                dateTimePickDialog1.dateTimePicKDialog(endTimeButton);
                break;
        }
    }

    /**
     * Handles only request code 1 with result code 0. A missing intent or a blank "cityName" extra
     * leaves the city unchanged. Otherwise the returned city becomes the filter and the label, and
     * page 1 is requested.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 0) { // 确定已经切换城市
            if (null == data) return;
            String cityName = data.getStringExtra("cityName"); // 选择好的城市名称
            if (TextUtils.isEmpty(cityName)) return;
            city_name = cityName;
            tvCity.setText(cityName);
            page = 1;
            iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
        }
    }

    /**
     * Item callback from the list adapter. Only clicks on the ll_dialog view act: they log an
     * analytics event and open the detail screen with the row's activity id.
     */
    @Override
    public void setOnItem(View view, ActiveBean.DataBean.ActiveListBean activeListBean) {
        switch (view.getId()) {
            case R.id.ll_dialog:
                MobclickAgent.onEvent(getActivity(), "shouye_huodong_huodongliebiao_onclick");
                Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
                intent.putExtra("a_id", activeListBean.getActive_id());
                startActivity(intent);
                break;
        }
    }

    /**
     * Pull-to-refresh logs an analytics event and restarts from page 1 with the current filters.
     */
    @Override
    public void onRecyclerViewRefresh() {
        MobclickAgent.onEvent(getActivity(), "home_activity_enter");
        page = 1;
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);

    }

    /**
     * Load-more raises page first and sends a request only while page is within totalPager. With
     * totalPager 3, going from page 2 to 3 requests page 3. The next call makes page 4, which is
     * above 3, so the list is marked as having no more data and no request is sent. page then
     * stays at 4 until a new query resets it to 1.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
        }
    }

    /**
     * Banner auto-play is stopped when the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        fb_banner.stopAutoPlay();
    }

    /**
     * Unregisters from EventBus, matching the registration in initView, then releases the list.
     * rvList is null afterwards, and refreshUI and getError check for that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != rvList) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * The callbacks from here down to getKongMore complete the shared view contract. Their bodies
     * are empty, so such results reaching this fragment are dropped.
     */
    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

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

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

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
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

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
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    /**
     * Inflates the filter popup once and wires up its views. showFilterPopupWindow wraps this same
     * view each time, so checked buttons and field values carry over between openings. Each radio
     * group listener records the newly checked button and writes its code.
     */
    private void initFilterWindow() {
        //获取searchView的布局View
        searchPopupView = getLayoutInflater().inflate(R.layout.active_filter_layout, null);
        tvClearButton = searchPopupView.findViewById(R.id.tv_clear);
        tvOkButton = searchPopupView.findViewById(R.id.tv_ok);
        freeButton = searchPopupView.findViewById(R.id.rb_free);
        lineOnButton = searchPopupView.findViewById(R.id.rb_lineOn);
        mCustomlayout = searchPopupView.findViewById(R.id.ll_time);
        startTimeButton = searchPopupView.findViewById(R.id.rb_startTime);
        endTimeButton = searchPopupView.findViewById(R.id.rb_endTime);
        vOutView = searchPopupView.findViewById(R.id.v_outView);
        mTimeGroup = searchPopupView.findViewById(R.id.rg_contest_time);
        mTimeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Recorded so that tv_clear can uncheck it later.
                timButton = searchPopupView.findViewById(checkedId);
                switch (checkedId) {
                    // Each preset time writes its own code, from "0" to "3", and clears both date
                    // buttons and both date fields, so an old custom range cannot reach a later
                    // confirm.
                    case R.id.rb_buxian:
                        mCustomlayout.setVisibility(View.GONE);
                        endTimeButton.setChecked(false);
                        endTimeButton.setText("");
                        startTimeButton.setChecked(false);
                        startTimeButton.setText("");
                        active_time = "0";
                        initEndDateTime = "";
                        initStartDateTime = "";
                        break;
                    case R.id.rb_today:
                        mCustomlayout.setVisibility(View.GONE);
                        endTimeButton.setChecked(false);
                        endTimeButton.setText("");
                        startTimeButton.setChecked(false);
                        startTimeButton.setText("");
                        active_time = "1";
                        initEndDateTime = "";
                        initStartDateTime = "";
                        break;
                    case R.id.rb_tomorrow:
                        mCustomlayout.setVisibility(View.GONE);
                        endTimeButton.setChecked(false);
                        endTimeButton.setText("");
                        startTimeButton.setChecked(false);
                        startTimeButton.setText("");
                        active_time = "2";
                        initEndDateTime = "";
                        initStartDateTime = "";
                        break;
                    case R.id.rb_weekenday:
                        mCustomlayout.setVisibility(View.GONE);
                        endTimeButton.setChecked(false);
                        endTimeButton.setText("");
                        startTimeButton.setChecked(false);
                        startTimeButton.setText("");
                        active_time = "3";
                        initEndDateTime = "";
                        initStartDateTime = "";
                        break;
                    case R.id.rb_zidingyi:
                        // The custom option shows the date row and writes "5". The dates
                        // themselves are read from the two buttons only when the filter is
                        // confirmed.
                        mCustomlayout.setVisibility(View.VISIBLE);
                        active_time = "5";
                        break;
                }
            }
        });
        mIntrestGroup = searchPopupView.findViewById(R.id.rg_contest_interests);
        mIntrestGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Recorded so that tv_clear can uncheck it later.
                interButton = searchPopupView.findViewById(checkedId);
                // Each type button maps to a code from "0" to "7"; an id not listed here leaves
                // active_type unchanged.
                switch (checkedId) {
                    case R.id.rb_all:
                        active_type = "0";
                        break;
                    case R.id.rb_zhiyuan:
                        active_type = "1";
                        break;
                    case R.id.rb_jiangzuo:
                        active_type = "2";
                        break;
                    case R.id.rb_shijian:
                        active_type = "3";
                        break;
                    case R.id.rb_dushu:
                        active_type = "4";
                        break;
                    case R.id.rb_yishu:
                        active_type = "5";
                        break;
                    case R.id.rb_peixun:
                        active_type = "6";
                        break;
                    case R.id.rb_shehui:
                        active_type = "7";
                        break;
                }

            }
        });
        mOrderGroup = searchPopupView.findViewById(R.id.rg_contest_sort);
        mOrderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Recorded so that tv_clear can uncheck it later.
                orderButton = searchPopupView.findViewById(checkedId);
                // Sort codes are sent exactly as written: "0", "newpub" or "toplook".
                switch (checkedId) {
                    case R.id.rb_zonghe:
                        sort = "0";
                        break;
                    case R.id.rb_zuixin:
                        sort = "newpub";
                        break;
                    case R.id.rb_zuiduo:
                        sort = "toplook";
                        break;
                }
            }
        });
        // The toggle and date buttons, both action texts and the outside area all go to onClick.
        endTimeButton.setOnClickListener(this);
        freeButton.setOnClickListener(this);
        startTimeButton.setOnClickListener(this);
        lineOnButton.setOnClickListener(this);
        tvClearButton.setOnClickListener(this);
        tvOkButton.setOnClickListener(this);
        vOutView.setOnClickListener(this);
    }

    /**
     * Each call wraps the same popup view in a new PopupWindow. The window is focusable, closes on
     * an outside touch, spans the full width and opens below the search icon.
     */
    private void showFilterPopupWindow() {
        searchPopupWindow = new PopupWindow(searchPopupView);
        searchPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        searchPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        searchPopupWindow.setFocusable(true);
        searchPopupWindow.setOutsideTouchable(true);
        searchPopupWindow.update();
        searchPopupWindow.showAsDropDown(ivSearch, 0, 0, Gravity.BOTTOM);
    }

    /**
     * Marks the city label as selected while the popup is open. The dismiss listener, set after
     * showing, clears that state in onDismiss however the popup closes.
     */
    private void showCityPopupWindow() {
        tvCity.setSelected(true);
        cityPopupWindow = new PopupWindow(cityPopupView);
        cityPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        cityPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        cityPopupWindow.setFocusable(true);
        cityPopupWindow.setOutsideTouchable(true);
        cityPopupWindow.update();
        cityPopupWindow.showAsDropDown(tvCity, 0, 0, Gravity.BOTTOM);
        cityPopupWindow.setOnDismissListener(this);
    }

    /**
     * Builds the city popup once: a 3-column grid backed by hotCityAdapter, whose data arrives
     * later in getCityData, and an outside area routed to onClick.
     */
    private void initCityWindow() {
        //获取城市弹窗的布局View
        cityPopupView = getLayoutInflater().inflate(R.layout.active_city_layout, null);
        rv_list = cityPopupView.findViewById(R.id.rv_list);
        vOutView2 = cityPopupView.findViewById(R.id.v_outView1);
        vOutView2.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_list.setLayoutManager(gridLayoutManager);
        hotCityAdapter = new HotCityAdapter(getActivity());
        rv_list.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClick(this);
    }

    /**
     * Ends whichever indicator is running, checking load-more first, so if both report active only
     * load-more is completed. After onDestroy the null list is skipped.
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

    /**
     * Both visibility helpers skip a view that is null.
     */
    private void isLoadingViewVisible(int visible) {
        if (null != llLoadingView) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (null != llErrorView) {
            llErrorView.setVisibility(visible);
        }

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.active_fragment_layout;
    }

    /**
     * A city tap highlights the tapped position, makes that city the filter and the label, and
     * requests page 1. It then closes the popup, which clears the label's selected state through
     * onDismiss.
     */
    @Override
    public void setOnItem(int position, HotCityBean.DataBean.CitysBean city) {
        hotCityAdapter.setSelectPosition(position);
        city_name = city.getCity_name();
        tvCity.setText(city_name);
        page = 1;
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
        cityPopupWindow.dismiss();
    }

    /**
     * Only showCityPopupWindow sets this listener, so this runs only when the city popup closes.
     */
    @Override
    public void onDismiss() {
        tvCity.setSelected(false);
    }
}
