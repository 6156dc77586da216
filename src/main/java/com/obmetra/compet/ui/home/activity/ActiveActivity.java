/*
 * Shows a paged list of activities that the user narrows with a filter popup and a city popup. The
 * filter choices live in string fields. Every list request passes them to the presenter's
 * getActiveList, together with page, limit and a "start-end" date string. The OK button, a city
 * pick, a city result, the retry tap and pull-to-refresh all reset page to 1 before asking again,
 * while load-more moves page forward. The presenter replies through the IContract.IView callbacks,
 * and getActiveList, getActiveBanner and getCityData fill the list, banner and city grid. initView
 * creates the presenter and both popups that the other methods rely on.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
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
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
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
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ScreenUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.DateTimePickDialogUtil;
import com.obmetra.compet.view.RadioGroup;

import java.util.List;

/**
 * description: 活动界面
 */
public class ActiveActivity extends BaseActivity implements IContract.IView, View.OnClickListener, XBanner.OnItemClickListener, ActiveListAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, HotCityAdapter.onItem, PopupWindow.OnDismissListener {

    /**
     * The filter popup drops down below this icon, and tapping it opens that popup.
     */
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Tapping this retry text hides the error view, shows the loading view and reloads page 1 with
     * the current filters.
     */
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    /**
     * The error and loading containers are only changed through the null-checked helpers
     * isErrorViewVisible and isLoadingViewVisible.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * Shows the chosen city name. It is marked selected while the city popup is open and
     * unselected again in onDismiss.
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * When page is 1, the next successful response replaces the list, and any higher page appends
     * to it. Load-more raises page before it requests, and a failed response lowers it again.
     */
    private int page = 1;//当前页数
    /**
     * The page size, passed unchanged in every request.
     */
    private int limit = 10;//每页展示数
    /**
     * The total page count from the last successful response, 0 until one arrives. Load-more stops
     * once page passes it: with totalPager 3 and page 3, the increment gives 4 > 3, so no request
     * is sent.
     */
    private int totalPager;

    private String from = "4";//(int)4:列表;5:首页
    /**
     * Set by the time radio group. Only "5" keeps the custom start and end strings, because every
     * preset clears them.
     */
    private String active_time = "0";//(int)活动时间,0=不限;1=当天;2=明天;3=周末;5=自定义,默认 0
    /**
     * The online button toggles this between "0" and "1" only.
     */
    private String active_way = "0";//(int)活动类型,0：不限;1：线上;2：线下,默认 0
    private String active_type = "0";//(int)兴趣,0=不限;1=职院;2=讲座;3=实践;4=读书;5=艺术;6=培训;7=社会
    /**
     * Holds "0", "newpub" or "toplook", depending on the sort radio group.
     */
    private String sort = "0";//(string)排序方式,0=综合，toplook=最多浏览，newpub=最新发表
    private String is_free = "0";//(int)是否收费,0=不限;1=免费
    /**
     * Replaced by a city grid pick or by a returned city result. Clearing the filters leaves it
     * unchanged.
     */
    private String city_name = "全国";//(string)城市,全国
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * The inflated header that holds the banner views. fb_banner and ll_banner are looked up
     * inside it.
     */
    private View headerView;
    /**
     * Given to the list as its empty view, with its own image and text set in initView.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    /**
     * The pull-to-refresh activity list. onDestroy sets it to null, which is why refreshUI checks
     * it first.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    /**
     * The grid inside the city popup, separate from the activity list rvList.
     */
    private RecyclerView rv_list;

    private ActiveListAdapter activeListAdapter;
    private IContract.IPresenter iPresenter;
    private XBanner fb_banner;//轮播图
    private LinearLayout ll_banner;//轮播图


    /**
     * Inflated only once. Each opening wraps this same view in a new PopupWindow, so checked
     * states and button texts carry over between openings.
     */
    private View searchPopupView;
    /**
     * Null until the filter popup is first shown. OK and the outside view dismiss it.
     */
    private PopupWindow searchPopupWindow;
    private TextView tvClearButton;
    private TextView tvOkButton;
    private RadioGroup mTimeGroup;
    private RadioGroup mIntrestGroup;
    private RadioGroup mOrderGroup;
    private RadioButton freeButton;
    private RadioButton lineOnButton;
    private RadioButton startTimeButton;
    private RadioButton endTimeButton;
    /**
     * The row with the custom start and end buttons. It is visible only while the custom time
     * option is chosen.
     */
    private LinearLayout mCustomlayout;

    /**
     * Mirrors is_free, and each click on the free button flips it. isOnline does the same for
     * active_way.
     */
    private boolean isFree = false;//是否选持免费
    private boolean isOnline = false;//是否选持线上
    //时间
    private String initStartDateTime = "";
    private String initEndDateTime = "";
    //外部
    private View vOutView;

    /**
     * The button last checked in the time, interest and sort groups. Each stays null until its
     * group first changes, and clearing the filters unchecks whichever are set.
     */
    private RadioButton timButton;
    private RadioButton interButton;
    private RadioButton orderButton;

    /**
     * Set by a successful getActiveBanner. Banner clicks read an entry from it by position.
     */
    private List<BannerBean> bannerData;

    private View cityPopupView;
    /**
     * A new popup is created on each showCityPopupWindow. A city pick or the outside view
     * dismisses it.
     */
    private PopupWindow cityPopupWindow;
    private HotCityAdapter hotCityAdapter;
    private View vOutView2;

    @Override
    protected int getActivityLayout() {
        return R.layout.active_activity_layout;
    }

    @Override
    protected void initView() {
        // The presenter gets this activity as its view, so every result comes back through the
        // callbacks below.
        iPresenter = new PresenterImpl(this);
        // Only a missing "intent_title" extra gives the first title. Any value, even an empty one,
        // selects the second.
        if (getIntent().getStringExtra("intent_title") == null) {
            tvTopTitle.setText("活动");
        } else {
            tvTopTitle.setText("找活动");
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, then attached to the list through setEmptyView.
        emptyLayout = inflater.inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = (ImageView) emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = (TextView) emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关活动~");

        headerView = inflater.inflate(R.layout.sk_item_active_head, null);
        fb_banner = headerView.findViewById(R.id.fb_banner);
        ll_banner = headerView.findViewById(R.id.ll_banner);
        // The banner is as wide as the screen and 0.32 times that tall. On a 1080 px screen this
        // gives 345.6, and the int cast makes it 345 px.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ScreenUtils.getWidth(this), (int) (ScreenUtils.getWidth(this) * 0.32));
        fb_banner.setLayoutParams(linearParams);
        // Banner taps arrive in onItemClick(XBanner, Object, View, int).
        fb_banner.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        activeListAdapter = new ActiveListAdapter(this);
        rvList.setAdapter(activeListAdapter);
        // Row taps come back to setOnItem(View, ActiveListBean).
        activeListAdapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);//空布局
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // Pull-down calls onRecyclerViewRefresh, and reaching the end calls
        // onRecyclerViewLoadMore.
        rvList.setRefreshAndLoadMoreListener(this);

        // Both popups are built here once, before any show method needs searchPopupView or
        // cityPopupView.
        initFilterWindow();//筛选
        initCityWindow();//选城市
    }

    @Override
    protected void initData() {
        // The first request uses page 1 and the default filters. Both dates are empty, so the
        // range parameter is "-".
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
            // Asks for the city list, which comes back in getCityData and fills hotCityAdapter.
            iPresenter.getCityData();
    }


    /**
     * The back arrow closes the screen. The search icon and the city text open their popups, and
     * the error text retries.
     */
    @OnClick({R.id.iv_search, R.id.tv_city, R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.iv_search:
                showFilterPopupWindow();
                break;
            case R.id.tv_city:
                showCityPopupWindow();
                break;
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                // A retry always starts again from page 1, so its reply replaces the list instead
                // of appending.
                page = 1;
                iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type,
                        initStartDateTime + "-" + initEndDateTime);
                break;
        }
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        Intent intent = new Intent(this, ActiveDetailActivity.class);
        intent.putExtra("a_id", bannerData.get(position).getActive_id());
        startActivity(intent);
    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {
        // A non-zero code leaves the city grid as it was, without any message.
        if (code == 0) {
            hotCityAdapter.setNewData(citysBeanList);
        }
    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {
        // Hides the loading view and ends any refresh or load-more spinner, whatever the code.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPage;
            // This relies on the page field, not on a value from the response. Refresh, retry, OK
            // and city changes all set page to 1 first, so their replies replace the list.
            if (page == 1) {
                activeListAdapter.setNewData(activeBeanList);
            } else {
                activeListAdapter.loadMore(activeBeanList);
            }
            // A total of exactly 1 disables load-more at once. Larger totals are checked in
            // onRecyclerViewLoadMore against totalPager.
            if (totalPage == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // Rolls back the page a failed load-more moved forward. If a request for page 3 fails,
            // page becomes 2 and the next load-more asks for 3 again. Page 1 is never lowered.
            if (page > 1) {
                page = page - 1;
            }
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getActiveBanner(int code, String error, final List<BannerBean> bannerList) {
        if (code == 0) {
            this.bannerData = bannerList;
            if (bannerList.size() > 0) {
                ll_banner.setVisibility(View.VISIBLE);
                fb_banner.setBannerData(bannerList);
                // Each slide loads its image URL from the captured bannerList with a corner radius
                // of 20 and a placeholder image.
                fb_banner.loadImage(new XBanner.XBannerAdapter() {

                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        GlideLoadUtils.getInstance().glideLoadRadiusImage(ActiveActivity.this, bannerList.get(position).getImg_url(),
                                (ImageView) view, R.mipmap.place_lesson_image, 20);
                    }
                });
            } else {
                ll_banner.setVisibility(View.GONE);
            }
        } else {
            ToastsUtils.toastCenter(this, error);
        }


    }

    @Override
    public void getError(String error) {
        refreshUI();
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                searchPopupWindow.dismiss();
                // The custom dates are read from the buttons' text at this point. Presets clear
                // that text, so a preset time sends "-" as the range.
                initStartDateTime = startTimeButton.getText().toString();
                initEndDateTime = endTimeButton.getText().toString();
                page = 1;
                iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type,
                        initStartDateTime + "-" + initEndDateTime);
                break;
            case R.id.v_outView:
                searchPopupWindow.dismiss();
                break;
            case R.id.v_outView1:
                cityPopupWindow.dismiss();
                break;
            // Clicking a checked android RadioButton does not uncheck it, so the flag flips by
            // hand and setChecked(false) clears the check mark when turning it off.
            case R.id.rb_free://免费
                isFree = !isFree;
                if (!isFree) {
                    is_free = "0";
                    freeButton.setChecked(false);
                } else {
                    is_free = "1";
                }
                break;
            // Works the same way as the free button, switching active_way between "0" and "1".
            case R.id.rb_lineOn://只看线上
                isOnline = !isOnline;
                if (!isOnline) {
                    active_way = "0";
                    lineOnButton.setChecked(false);
                } else {
                    active_way = "1";
                }
                break;
            // Resets every filter except the city but sends no request. The list only changes
            // after OK is pressed.
            case R.id.tv_clear://清除筛选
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

                // These checks are needed because a group that has never changed still has a null
                // button field.
                if (interButton != null) {
                    interButton.setChecked(false);
                }
                if (timButton != null) {
                    timButton.setChecked(false);
                }
                if (orderButton != null) {
                    orderButton.setChecked(false);
                }
                break;
            case R.id.rb_startTime:
                // Hands the start button to the picker dialog. Whatever text ends up on the button
                // is read back when OK is pressed.
                new DateTimePickDialogUtil(ActiveActivity.this, "").dateTimePicKDialog(startTimeButton);
                break;
            case R.id.rb_endTime:
                new DateTimePickDialogUtil(ActiveActivity.this, "").dateTimePicKDialog(endTimeButton);
                break;
        }
    }

    /**
     * onActivityResult needs exactly these request and result codes before it accepts a returned
     * city.
     */
    private static final int CITY_REQUEST_CODE = 0x01;//城市选择
    private static final int CITY_RESULT_CODE = 0;//城市返回


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is used only when both codes match, the intent is not null and "cityName" is
        // not empty. Otherwise the city and the list stay as they are.
        if (requestCode == CITY_REQUEST_CODE && resultCode == CITY_RESULT_CODE && data != null) {
            String cityName = data.getStringExtra("cityName");
            if (!TextUtils.isEmpty(cityName)) {
                city_name = cityName;
                tvCity.setText(cityName);
                page = 1;
                iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type,
                        initStartDateTime + "-" + initEndDateTime);
            }
        }
    }


    @Override
    public void setOnItem(View v, ActiveBean.DataBean.ActiveListBean activeListBean) {
        // Only taps on the row's R.id.ll_dialog view open the activity detail. Taps from other
        // view ids are ignored.
        switch (v.getId()) {
            case R.id.ll_dialog:
                Intent intent = new Intent(this, ActiveDetailActivity.class);
                intent.putExtra("a_id", activeListBean.getActive_id());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A refresh always asks for page 1, so getActiveList replaces the list.
        page = 1;
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type,
                initStartDateTime + "-" + initEndDateTime);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page is raised before the check and is not put back when it passes totalPager. The
        // next refresh resets it to 1.
        page = page + 1;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type,
                initStartDateTime + "-" + initEndDateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner's automatic scrolling when the screen is no longer visible.
        fb_banner.stopAutoPlay();//轮播
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限被拒绝时提示去设置
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this).builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        // The cancel handler's body is empty. Only the positive button opens the
                        // app's settings page.
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionDialogUtil.goToAppSetting(ActiveActivity.this);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the list and sets the field to null, which refreshUI checks before use.
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * 筛选弹窗
     */
    private void initFilterWindow() {
        // The filter popup is inflated once here. Its group listeners write straight into the
        // filter fields, and nothing is sent until OK is pressed.
        searchPopupView = getLayoutInflater().inflate(R.layout.active_filter_layout, null);
        tvClearButton = searchPopupView.findViewById(R.id.tv_clear);
        tvOkButton = searchPopupView.findViewById(R.id.tv_ok);
        freeButton = searchPopupView.findViewById(R.id.rb_free);
        lineOnButton = searchPopupView.findViewById(R.id.rb_lineOn);
        mCustomlayout = searchPopupView.findViewById(R.id.ll_time);
        startTimeButton = searchPopupView.findViewById(R.id.rb_startTime);
        endTimeButton = searchPopupView.findViewById(R.id.rb_endTime);
        vOutView = searchPopupView.findViewById(R.id.v_outView);

        //时间筛选
        mTimeGroup = searchPopupView.findViewById(R.id.rg_contest_time);
        // Each choice updates active_time and remembers its button in timButton, so clearing the
        // filters can uncheck it later.
        mTimeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                timButton = searchPopupView.findViewById(checkedId);
                switch (checkedId) {
                    // Every preset hides the custom row and empties both date buttons and date
                    // strings, so a custom range left over is never sent with a preset time.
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
                    // Custom shows the date row and keeps any dates already picked. Those dates
                    // take effect when OK copies them into the date strings.
                    case R.id.rb_zidingyi:
                        mCustomlayout.setVisibility(View.VISIBLE);
                        active_time = "5";
                        break;
                }
            }
        });
        //兴趣筛选
        mIntrestGroup = searchPopupView.findViewById(R.id.rg_contest_interests);
        // Maps each interest button id to the code listed in active_type's comment, for example
        // rb_dushu gives "4". The button is remembered in interButton.
        mIntrestGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                interButton = searchPopupView.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.rb_all:
                        active_type = "0";
                        break;
                    case R.id.rb_yishu:
                        active_type = "5";
                        break;
                    case R.id.rb_dushu:
                        active_type = "4";
                        break;
                    case R.id.rb_shijian:
                        active_type = "3";
                        break;
                    case R.id.rb_jiangzuo:
                        active_type = "2";
                        break;
                    case R.id.rb_peixun:
                        active_type = "6";
                        break;
                    case R.id.rb_shehui:
                        active_type = "7";
                        break;
                    case R.id.rb_zhiyuan:
                        active_type = "1";
                        break;
                }
            }
        });
        //排序筛选
        mOrderGroup = searchPopupView.findViewById(R.id.rg_contest_sort);
        // Maps the three sort buttons to "0", "newpub" and "toplook", and remembers the button in
        // orderButton.
        mOrderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                orderButton = searchPopupView.findViewById(checkedId);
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

        // Plain buttons go to onClick(View). The three groups report through their own listeners
        // above.
        endTimeButton.setOnClickListener(this);
        freeButton.setOnClickListener(this);
        startTimeButton.setOnClickListener(this);
        lineOnButton.setOnClickListener(this);
        tvClearButton.setOnClickListener(this);
        tvOkButton.setOnClickListener(this);
        vOutView.setOnClickListener(this);
    }

    /**
     * 打开筛选弹窗
     */
    private void showFilterPopupWindow() {

        // A new PopupWindow wraps the same view each time, and update is called before it is
        // shown.
        searchPopupWindow = new PopupWindow(searchPopupView);
        searchPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        searchPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        searchPopupWindow.setFocusable(true);
        searchPopupWindow.setOutsideTouchable(true);
        searchPopupWindow.update();
        // Drops down directly below the search icon, with no offset.
        searchPopupWindow.showAsDropDown(ivSearch, 0, 0, Gravity.BOTTOM);
    }

    /**
     * 打开城市弹窗
     */
    private void showCityPopupWindow() {
        // Marks the city text selected while the popup is open. onDismiss, set as the dismiss
        // listener below, clears it.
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
     * 筛选城市
     */
    private void initCityWindow() {
        // Inflated once. Its outside view dismisses the popup through onClick.
        cityPopupView = getLayoutInflater().inflate(R.layout.active_city_layout, null);
        rv_list = cityPopupView.findViewById(R.id.rv_list);
        vOutView2 = cityPopupView.findViewById(R.id.v_outView1);
        vOutView2.setOnClickListener(this);

        // The hot cities are laid out in three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_list.setLayoutManager(gridLayoutManager);
        hotCityAdapter = new HotCityAdapter(this);
        rv_list.setAdapter(hotCityAdapter);
        // City taps come back to setOnItem(int, CitysBean).
        hotCityAdapter.setOnItemClick(this);

    }

    /**
     * Ends whichever spinner is running: load-more is checked first, and refresh only if load-more
     * is not running. Nothing happens once rvList is null.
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

    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    @Override
    public void setOnItem(int postion, HotCityBean.DataBean.CitysBean citysBean) {
        hotCityAdapter.setSelectPosition(postion);
        city_name = citysBean.getCity_name();
        tvCity.setText(city_name);
        page = 1;
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type,
                initStartDateTime + "-" + initEndDateTime);
        cityPopupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        tvCity.setSelected(false);
    }

    /**
     * From here to the end, every IContract.IView callback has an empty body, so whatever the
     * presenter delivers through them is ignored on this screen.
     */
    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    /**
     * Ignored here. This screen's banner arrives through getActiveBanner instead.
     */
    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    /**
     * Ignored here. Following an activity happens on other screens that share this view contract.
     */
    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    /**
     * Ignored here. Opening a row or banner starts ActiveDetailActivity instead of loading details
     * on this screen.
     */
    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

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
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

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
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    /**
     * Ignored here. This screen lists activities but shows none of their comments.
     */
    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    /**
     * Ignored here, even though the parameter list is long. Nothing from the home data reaches
     * this screen.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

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
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    /**
     * The last empty callback. Any new method added to IContract.IView also needs an
     * implementation in this class before it will compile.
     */
    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

}
