/*
 * Shows a paged list of activities with a banner header, a filter popup and a city picker, and
 * sends every list query to a presenter that answers through the IView callbacks here. The filter
 * fields, city_name, page and the custom date range are shared state, and all list requests read
 * them in the same argument order. getActiveList and getError answer those requests, adjust page
 * and call refreshUI to end a pull or load-more. initView must run before initData, because it
 * creates the presenter and the list. It also starts a Baidu location client, which onDestroy
 * stops.
 */
package com.obmetra.compet.ui.compete.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.ActiveListAdapter;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.home.entity.BannerBean;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.home.activity.ActiveLocationActivity;
import com.obmetra.compet.ui.home.activity.ActiveSummaryActivity;
import com.obmetra.compet.ui.home.activity.AllPartenerActivity;
import com.obmetra.compet.ui.home.entity.ActiveBean;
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
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ScreenUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.DateTimePickDialogUtil;
import com.obmetra.compet.view.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：首页活动列表
 */
public class Active_Fragment extends BaseFragment implements IContract.IView, View.OnClickListener, XBanner.OnItemClickListener, ActiveListAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.btn_error)
    Button btnError;
    /**
     * Empty-state view handed to the list, which shows it when there are no rows; its icon and
     * text are set once in initView.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Created in initView. Every banner and list request goes through it, and the results come
     * back as getActiveBanner, getActiveList or getError.
     */
    private IContract.IPresenter iPresenter;
    /**
     * After a page-1 response this holds that page; after a load-more it holds only the newly
     * appended page.
     */
    private List<ActiveBean.DataBean.ActiveListBean> active_list;
    /**
     * One-based page of the next list request. Refresh, retry, confirm and a city change reset it
     * to 1, load-more raises it first, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Rows requested per page, sent unchanged with every list request.
     */
    private int limit = 10;
    /**
     * Sent only with the banner request.
     */
    private String from = "4";
    /**
     * Time filter code set by the time radio group: "0", "1", "2" or "3" for the preset choices
     * and "5" for a custom range.
     */
    private String active_time = "0";
    /**
     * "1" while the online button is on, otherwise "0".
     */
    private String active_way = "0";
    private String active_type = "0";
    /**
     * Sort code from the sort group: "0", "newpub" or "toplook".
     */
    private String sort = "0";
    /**
     * "1" while the free button is on, otherwise "0".
     */
    private String is_free = "0";
    /**
     * City sent with each list query; replaced by the non-empty name returned from
     * ActiveLocationActivity.
     */
    private String city_name = "全国";
    /**
     * Last successful banner list; a banner click uses its position as an index into this list.
     */
    private List<BannerBean> bannerData;
    private ActiveListAdapter activeListAdapter;
    /**
     * Page count from the last successful list response. It is 0 before any response, so the first
     * load-more already runs past it and stops.
     */
    private int totalPager;
    private View headerView;
    private XBanner fb_banner;
    private String initStartDateTime = ""; // 初始化开始时间
    private String initEndDateTime = ""; // 初始化终止时间
    private LinearLayout ll_banner;
    /**
     * Inflated once in initFilterWindow and reused by every PopupWindow, so choices in the popup
     * persist between openings.
     */
    private View searchPopupView;
    /**
     * A new window is built on each search tap, and confirm and the outside strip dismiss it.
     */
    private PopupWindow searchPopupWindow;
    private TextView tvClearButton;
    private TextView tvOkButton;
    private RadioButton freeButton;
    private RadioButton lineOnButton;
    private RadioButton startTimeButton, endTimeButton;
    private RadioGroup mTimeGroup;
    private RadioGroup mIntrestGroup;
    private RadioGroup mOrderGroup;
    private LinearLayout mCustomlayout;
    private View vOutView;
    /**
     * Last checked button in each radio group, null until that group first changes; clearing
     * unchecks whichever is set.
     */
    private RadioButton timButton, interButton, orderButton;

    /**
     * Created and started in initView; onDestroy unregisters the listener and stops it.
     */
    public LocationClient mLocationClient = null;

    public BDLocationListener myListener;

    private LocationClientOption option;

    @Override
    public int getFragmentLayout() {
        return R.layout.active_fragment_layout;
    }

    /**
     * Builds the screen in a fixed order: presenter, empty view, banner header, list with its
     * adapter and listeners, filter popup, then location. Each later step uses objects made by the
     * earlier ones.
     */
    @Override
    protected void initView(View view) {
        // Records an analytics event every time the view is built.
        MobclickAgent.onEvent(getActivity(), "home_activity_enter");
        iPresenter = new PresenterImpl(this);
        //展示数据为空布局
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_visible_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_compete);
        tv_emptyContent.setText("暂无相关活动~");
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.sk_item_active_head, null);
        fb_banner = headerView.findViewById(R.id.fb_banner);
        ll_banner = headerView.findViewById(R.id.ll_banner);
        // Banner height is 0.416 of screen width, and the int cast truncates it: a 1080 px wide
        // screen gives 1080 × 0.416 = 449.28, so 449 px.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ScreenUtils.getWidth(getActivity()), (int) (ScreenUtils.getWidth(getActivity()) * 0.416));
        fb_banner.setLayoutParams(linearParams);
        fb_banner.setOnItemClickListener(this);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        activeListAdapter = new ActiveListAdapter(getActivity());
        rvList.setAdapter(activeListAdapter);
        activeListAdapter.setOnItemClick(this);
        // The header is added after the adapter and empty view, so it stays above the rows.
        rvList.setEmptyView(emptyLayout);
        rvList.addHeaderView(headerView);
        //开启下拉刷新
        rvList.setPullRefreshEnabled(true);
        //开启上拉加载
        rvList.setLoadMoreEnabled(true);
        //设置下拉刷新与上拉加载监听
        rvList.setRefreshAndLoadMoreListener(this);

        //初始化筛选选择框
        initFilterWindow();

        // The listener object must exist before registerLocationListener is given it.
        myListener = new MyLocationListener();
        //声明LocationClient类
        mLocationClient = new LocationClient(getActivity());

        //注册监听函数
        mLocationClient.registerLocationListener(myListener);

        //配置定位参数
        initLocation();

        // Starts only after initLocation has set the options on this client.
        mLocationClient.start();
    }

    /**
     * Loads the banner and page 1 with the default filters. When both custom dates are empty the
     * date argument is just "-".
     */
    @Override
    protected void initData() {
        iPresenter.getActiveBanner(from);
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime+"-"+ initEndDateTime);
    }

    @OnClick({R.id.btn_error, R.id.iv_search, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_error:
                // Retry hides the error view, shows the loading view and restarts from page 1 for
                // both the banner and the list.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getActiveBanner(from);
                iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name,active_type, initStartDateTime+"-"+ initEndDateTime);
                break;
            case R.id.iv_search:
                showFilterPopupWindow();
                break;
            case R.id.tv_city:
                //申请定位权限
                if (PermissionDialogUtil.requestLocationPermission(getActivity()) == 0) {break;}
                Intent mFilterIntent = new Intent(getActivity(), ActiveLocationActivity.class);
                mFilterIntent.putExtra("city_name",city_name);
                // Request code 1 is the one onActivityResult checks before reading the chosen
                // city.
                startActivityForResult(mFilterIntent, 1);
                break;
        }
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        Intent mIntent = new Intent(getActivity(), ActiveSummaryActivity.class);
        mIntent.putExtra("a_id", bannerData.get(position).getActive_id());
        startActivity(mIntent);
    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {
        isLoadingViewVisible(View.GONE);
        // The loading view is hidden on every response. A non-zero code shows msg as a toast, ends
        // the pull or load-more and steps back the page of a failed load-more, leaving the list and
        // totalPager unchanged.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            //总页数
            totalPager = totalPage;
            // Page 1 replaces all adapter data; later pages are copied into a new list and
            // appended through loadMore.
            if (page == 1) {
                active_list = activeBeanList;
                activeListAdapter.setNewData(active_list);
            } else {
                active_list = new ArrayList<>();
                for (int i = 0; i < activeBeanList.size(); i++) {
                    ActiveBean.DataBean.ActiveListBean activeListBean = activeBeanList.get(i);
                    active_list.add(activeListBean);
                }
                activeListAdapter.loadMore(active_list);
            }
            // Ends whichever pull or load-more started this request.
            refreshUI();
        } else {
            // Only load-more pages step back, so a retried load-more asks for the same page again;
            // page 1 stays at 1.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
            refreshUI();
        }

    }


    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {
        if (code == 0) {
            bannerData = bannerList;
            if (bannerList.size() > 0) {
                ll_banner.setVisibility(View.VISIBLE);
                fb_banner.setBannerData(bannerList);
                // Each slide loads its image URL by position into the slide's ImageView with a
                // corner radius of 20 and a placeholder.
                fb_banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), bannerList.get(position).getImg_url(), (ImageView) view, R.mipmap.place_lesson_image, 20);
                    }
                });
            }else {
                ll_banner.setVisibility(View.GONE);
            }
        } else {
            ToastsUtils.toastCenter(getActivity(), error);
        }
    }

    public void getHomeData(int code, String info, HomeDataBean.DataBean.HotListBean hotListBean, List<HomeDataBean.DataBean.HotWatchBean> hotWatchBeansList, List<HomeDataBean.DataBean.HotActivityBean> hotActivityBeansList, List<HomeArticleBean> articleBeanList, int hotActivityTotalPage) {

    }

    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        if (rvList != null && rvList.isLoading() && page > 1) {
            page--;
        }
        refreshUI();
        ToastsUtils.toastCenter(getActivity(), error);
    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    public void getSearchResultList(int code, String info, int competeTotal, int activeTotal, int questionTotal, int articleTotal, int peopleTotal, int videoTotal, List<SearchCompeteBean.DataBean.ListBean> competeRecordList, List<SearchActiveBean.DataBean.ListBean> activeRecordList, List<SearchQuestionBean.DataBean.ListBean> questionRecordList, List<SearchArticleBean.DataBean.ListBean> articleRecordList, List<SearchPeopleBean.DataBean.ListBean> peopleRecordList, List<TikTokBean> videoRecordList) {

    }

    public void goCareUser(int code, int position, SearchPeopleBean.DataBean.ListBean dataBean) {

    }

    public void cancelCareUser(int code, int position, SearchPeopleBean.DataBean.ListBean dataBean) {

    }


    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Resets every filter code, the date range, both toggles and the remembered group
            // buttons to their defaults. It sends no request; the list changes only after confirm.
            case R.id.tv_clear: // 清空
                mCustomlayout.setVisibility(View.GONE);
                endTimeButton.setChecked(false);
                endTimeButton.setText("");
                startTimeButton.setChecked(false);
                startTimeButton.setText("");
                active_time = "0"; active_type = "0";active_way="0";is_free="0";sort="0";
                initEndDateTime = ""; initStartDateTime = "";
                freeButton.setChecked(false);
                lineOnButton.setChecked(false);
                isFree = false; isOnline = false;
                if(interButton!=null){
                    interButton.setChecked(false);
                }
                if(timButton!=null) {
                    timButton.setChecked(false);
                }
                if (orderButton != null) {
                    orderButton.setChecked(false);
                }
                break;
            // Reads the date range from the two buttons' text, so "A" and "B" become "A-B", and
            // empty buttons give "-". It then reloads from page 1 with all current filters.
            case R.id.tv_ok: // 确认
                searchPopupWindow.dismiss();
                initStartDateTime = startTimeButton.getText().toString();
                initEndDateTime = endTimeButton.getText().toString();
                page = 1;
                iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name,active_type, initStartDateTime+"-"+ initEndDateTime);
                break;
            // Closes the popup without querying; the choices stay in the shared popup view.
            case R.id.v_outView:
                searchPopupWindow.dismiss();
                break;
            case R.id.rb_startTime:
                // The picker is given the button itself; confirm later reads that button's text as
                // the range bound.
                DateTimePickDialogUtil dateTimePicKDialog1 = new DateTimePickDialogUtil(getActivity(), "");
                dateTimePicKDialog1.dateTimePicKDialog(startTimeButton);
                break;
            case R.id.rb_endTime:
                DateTimePickDialogUtil dateTimePicKDialog2 = new DateTimePickDialogUtil(getActivity(), "");
                dateTimePicKDialog2.dateTimePicKDialog(endTimeButton);
                break;
            case R.id.rb_free: // 免费

                // A RadioButton stays checked when tapped again, so this flag tracks the on/off
                // state and unchecks the button by hand on the second tap.
                isFree = !isFree;
                if(!isFree){
                    is_free = "0";
                    freeButton.setChecked(false);
                }else {
                    is_free = "1";
                }
                break;
            case R.id.rb_lineOn: // 线上
                // Same toggle as free: the first tap sets active_way to "1", and the next one
                // unchecks the button and restores "0".
                isOnline = !isOnline;
                if(!isOnline){
                    active_way = "0";
                    lineOnButton.setChecked(false);
                }else {
                    active_way = "1";
                }

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 0) {
            if (data != null) {
                String cityName = data.getStringExtra("cityName");
                //选择了城市，回显界面并刷新列表
                if (!TextUtils.isEmpty(cityName)) {
                    city_name = cityName;
                    tvCity.setText(cityName);
                    page = 1;
                    iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name,active_type, initStartDateTime+"-"+ initEndDateTime);
                }
            }
        }
    }

    @Override
    public void setOnItem(View v, ActiveBean.DataBean.ActiveListBean active) {
        switch (v.getId()){
            case R.id.ll_dialog:
                Intent mIntent = new Intent(getActivity(), ActiveSummaryActivity.class);
                mIntent.putExtra("a_id", active.getActive_id());
                startActivity(mIntent);
                break;
            case R.id.rl_look:
                Intent intent = new Intent(getActivity(), AllPartenerActivity.class);
                intent.putExtra("titleName", "浏览的小伙伴");
                intent.putExtra("a_id", active.getActive_id());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getActiveBanner(from);
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name,active_type, initStartDateTime+"-"+ initEndDateTime);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page is raised before the check. With totalPager 3 and page 3, page becomes 4, no
        // more data is flagged, and no request is sent.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type,initStartDateTime+"-"+ initEndDateTime);
    }

    //动态申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked. A grant does nothing here, so the picker opens on the
        // next city tap. A denial shows a dialog whose message is looked up by request code and
        // whose positive button opens the app settings.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //API 版本需要大于等于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//已授权
            } else {//没有权限
                new CommonDialog(getActivity()).builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode)).setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionDialogUtil.goToAppSetting(getActivity());
                    }
                }).show();
            }
        }
    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    public void getHotSearchData(int code, String info, List<HotSearchBean.DataBean> hotSearchBeans) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }


    @Override
    public void onStop() {
        super.onStop();
        fb_banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Mirror the on/off state of the free and online buttons, which onClick toggles and reset
     * clears.
     */
    private boolean isFree = false, isOnline = false;

    /**
     * 初始化筛选选择框
     */
    private void initFilterWindow() {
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
                timButton = searchPopupView.findViewById(checkedId);
                switch (checkedId) {
                    // Preset time choices hide the custom range row and blank both date buttons
                    // and the stored range, so confirm does not send an old custom range.
                    case R.id.rb_buxian: // 不限
                        mCustomlayout.setVisibility(View.GONE);
                        endTimeButton.setChecked(false);
                        endTimeButton.setText("");
                        startTimeButton.setChecked(false);
                        startTimeButton.setText("");
                        active_time = "0";
                        initEndDateTime = "";
                        initStartDateTime = "";
                        break;
                    case R.id.rb_today: //今天
                        mCustomlayout.setVisibility(View.GONE);
                        endTimeButton.setChecked(false);
                        endTimeButton.setText("");
                        startTimeButton.setChecked(false);
                        startTimeButton.setText("");
                        active_time = "1";
                        initEndDateTime = "";
                        initStartDateTime = "";
                        break;
                    case R.id.rb_tomorrow: //明天
                        mCustomlayout.setVisibility(View.GONE);
                        endTimeButton.setChecked(false);
                        endTimeButton.setText("");
                        startTimeButton.setChecked(false);
                        startTimeButton.setText("");
                        active_time = "2";
                        initEndDateTime = "";
                        initStartDateTime = "";
                        break;
                    case R.id.rb_weekenday: // 本周末
                        mCustomlayout.setVisibility(View.GONE);
                        endTimeButton.setChecked(false);
                        endTimeButton.setText("");
                        startTimeButton.setChecked(false);
                        startTimeButton.setText("");
                        active_time = "3";
                        initEndDateTime = "";
                        initStartDateTime = "";
                        break;
                    case R.id.rb_zidingyi: // 自定义
                        // Only the custom choice shows the date row; it keeps any dates already
                        // picked.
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
                interButton = searchPopupView.findViewById(checkedId);
                switch (checkedId) {
                    // Maps each interest button id to its active_type code; ids not listed leave
                    // the code unchanged.
                    case R.id.rb_all: // 全部
                        active_type = "0";
                        break;
                    case R.id.rb_jiangzuo: //讲座
                        active_type = "2";
                        break;
                    case R.id.rb_shijian: //实践
                        active_type = "3";
                        break;
                    case R.id.rb_zhiyuan: //志愿
                        active_type = "1";
                        break;
                    case R.id.rb_peixun: //培训
                        active_type = "6";
                        break;
                    case R.id.rb_shehui: // 社交
                        active_type = "7";
                        break;
                    case R.id.rb_dushu: // 读书
                        active_type = "4";
                        break;
                    case R.id.rb_yishu: // 艺术
                        active_type = "5";
                        break;
                }
            }
        });

        mOrderGroup = searchPopupView.findViewById(R.id.rg_contest_sort);
        mOrderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                orderButton = searchPopupView.findViewById(checkedId);
                switch (checkedId) {
                    // Maps each sort button id to its sort code; other ids leave sort unchanged.
                    case R.id.rb_zonghe: // 综合排序
                        sort = "0";
                        break;
                    case R.id.rb_zuixin: //最新发布
                        sort = "newpub";
                        break;
                    case R.id.rb_zuiduo: //浏览最多
                        sort = "toplook";
                        break;
                }
            }
        });
        // Routes the date, toggle, reset, confirm and outside-strip taps to onClick.
        endTimeButton.setOnClickListener(this);
        freeButton.setOnClickListener(this);
        startTimeButton.setOnClickListener(this);
        lineOnButton.setOnClickListener(this);
        tvClearButton.setOnClickListener(this);
        tvOkButton.setOnClickListener(this);
        vOutView.setOnClickListener(this);
    }

    /**
     * 展示筛选操作窗口
     */
    private void showFilterPopupWindow() {
        // Builds a new window around the same popup view on every call, sized full width by
        // content height. Focusable and outside-touchable let a tap outside close it.
        searchPopupWindow = new PopupWindow(searchPopupView);
        //设置宽度
        searchPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        searchPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //是否获取焦点
        searchPopupWindow.setFocusable(true);
        searchPopupWindow.setOutsideTouchable(true);
        // The popup is shown below the search icon only on KITKAT and later, because the
        // showAsDropDown overload with a gravity argument first appeared there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            searchPopupWindow.update();
            // 显示弹出View
            searchPopupWindow.showAsDropDown(ivSearch, 0, 1, Gravity.BOTTOM);
        }
    }


    /**
     * Ends a running load-more first and otherwise a running refresh; it does nothing when the
     * list has been released.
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
     * 加载提示view的展示和隐藏
     */
    private void isLoadingViewVisible(int visibility) {
        // Does nothing when the bound view is null.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * 异常提示view的展示和隐藏
     */
    private void isErrorViewVisible(int visibility) {
        // Does nothing when the bound view is null.
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * 百度定位回调
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuffer sb = new StringBuffer(256);
            if ((String.valueOf(location.getLongitude()).equals("4.9E-324"))
                    && (String.valueOf(location.getLatitude()).equals("4.9E-324"))) {
                // 无法获取定位信息
            } else {
                String longitude = String.valueOf(location.getLongitude());
                String latitude = String.valueOf(location.getLatitude());

            }

        }
    }

    /**
     * 配置定位SDK参数
     */
    private void initLocation() {
        // Runs after mLocationClient is created and before start: high accuracy with GPS, bd09ll
        // coordinates, GPS updates on each fix, and address, description and POI results.
        option = new LocationClientOption();
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型：bd09ll 百度经纬度坐标
        option.setCoorType("bd09ll");

        //设置使用gps
        option.setOpenGps(true);

        //设置当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        //需要地址信息
        option.setIsNeedAddress(true);

        //需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);

        //需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);

        mLocationClient.setLocOption(option);
    }
}
