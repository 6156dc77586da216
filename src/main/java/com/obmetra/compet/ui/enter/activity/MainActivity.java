/*
 * Runs the app's main screen: a bottom bar of four tabs (home, community, school partner, mine)
 * that swaps one fragment into the container per tab, and a router that sends outside entries to
 * the right page. Entries come from the launch or new Intent's extras and data URI, from Umeng
 * links through umlinkAdapter.onLink, from Umeng push clicks through notificationClickHandler, and
 * from EventBus events. Shared fields such as labelIndex, homeViewPagerTabIndex and mPath tie
 * these paths to the tab bar and to the two floating windows, which are re-checked after each tab
 * or pager change. initView must run before initData, because initData uses the presenter, DAO and
 * versionName that initView sets up. Presenter replies such as getIsShowDialog then drive the
 * binding dialog and the in-app upgrade download.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.UMShareAPI;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.event.UIEventListener;
import com.obmetra.compet.flutter.CCFlutterBaoyanFullscreenHost;
import com.obmetra.compet.im.IMManager;
import com.obmetra.compet.im.IMOfflinePushHelper;
import com.obmetra.compet.im.event.IMPrivatePreviewRefreshEvent;
import com.obmetra.compet.location.CCLocationService;
import com.obmetra.compet.push.PushManager;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.view.CareDialog;
import com.obmetra.compet.ui.college.view.CareSuccessDialog;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.community.activity.LessonExcelActivity;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.community.activity.TopicDetailActivity;
import com.obmetra.compet.ui.community.fragment.Community_Fragment;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.RefreshMainEvent;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.entity.TabEntity;
import com.obmetra.compet.ui.enter.entity.UmengBean;
import com.obmetra.compet.ui.enter.entity.WeChatBindBean;
import com.obmetra.compet.ui.enter.entity.WeChatBindBeanDao;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.home.activity.ActiveActivity;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.BookActivity;
import com.obmetra.compet.ui.home.activity.CertificateVerifyOneActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.CompetitionActivity;
import com.obmetra.compet.ui.home.activity.DocumentDownloadActivity;
import com.obmetra.compet.ui.home.activity.GradeSearchActivity;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.home.activity.H5CompeteAndActiveActivity;
import com.obmetra.compet.ui.home.activity.LessonActivity;
import com.obmetra.compet.ui.home.activity.NeccsGradeSearchActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.home.fragment.Home_Fragment;
import com.obmetra.compet.ui.home.promo.HomeBaoyanTabHelper;
import com.obmetra.compet.ui.mine.fragment.MyCenter_Fragment;
import com.obmetra.compet.ui.schoolpartner.fragment.SchoolPartnerFragment;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.manageutils.GreenDaoUtils;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.CommonTabBottomLayout;
import com.obmetra.compet.view.floatview.BaoyanFloatWindow;
import com.obmetra.compet.view.floatview.GlobalFloatWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view. Of its many IContract.IView callbacks, only loginSendCoin,
 * weChatBind and getIsShowDialog do any work; the rest are empty. It also receives push-count
 * messages in handleUIEvent once initUmeng registers it, and it is the click callback for the
 * upgrade DownloadManager, whose setOnItem is empty.
 */
public class MainActivity extends BaseActivity implements UIEventListener, IContract.IView, DownloadManager.OnItem {

    @BindView(R.id.fl_contain)
    FrameLayout flContain;
    @BindView(R.id.mContain_CommonTabLayout)
    public CommonTabBottomLayout mContainCommonTabLayout;
    @BindView(R.id.iv_redDot)
    public ImageView ivRedDot;
    /**
     * GreenDAO access to per-user WeChatBindBean rows. judgeNeedDialog reads their type and time
     * to decide when to ask again, and the two close buttons in showDialog write them.
     */
    private WeChatBindBeanDao dao;
    private CareDialog careDialog;

    /**
     * Created in initView. initTabBottom, initData, onMessageEvent and judgeNeedDialog all call
     * it, so every one of them must run after initView.
     */
    private IContract.IPresenter iPresenter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The titles and the two icon arrays are parallel: index i of each builds tab i in
     * initTabBottom. They must keep the same length and the same order as the cases in
     * switchToFragment and getCurrentFragmentClass.
     */
    private String[] mTitles = {"首页", "小蓝书", "校搭","我的"};
    private int[] mIconUnSelectIds = {
            R.mipmap.icon_main_home_unselect,
            R.mipmap.icon_main_community_unselect,
            R.mipmap.icon_main_im_unselect,
            R.mipmap.icon_main_mine_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.icon_main_home_select,
            R.mipmap.icon_main_community_select,
            R.mipmap.icon_main_im_select,
            R.mipmap.icon_main_mine_select};
    private String versionName;
    private DownloadManager manager;
    /**
     * Index of the tab now shown, 0 to 3. It is set to 0 in initView and otherwise written only by
     * switchToFragment. getCurrentFragmentClass and refreshBaoyanConsultFloat read it, and so does
     * the onTabSelect login guard, which uses it to restore the previous highlight.
     */
    private int labelIndex;
    /**
     * Last intent_source extra seen by onNewIntent; when it is null, onNewIntent returns before
     * any source-based tab switch.
     */
    private String source;
    /**
     * True only when the launching Intent carries post_is_first as true; it then triggers one
     * install-parameter query two seconds after initView.
     */
    private boolean isFirst = false;
    /**
     * Counts reselect taps inside one 300 ms window. The home and community branches share it, and
     * whichever pending check runs first resets it to 0.
     */
    private int clickNum = 0;
    /**
     * ViewPager page last reported by the home fragment through notifyHomeViewPagerTabChanged or
     * set by the navigate methods; starts at 0. Both floating windows read it to decide whether to
     * show.
     */
    private int homeViewPagerTabIndex;
    /**
     * Active id kept from the last /home/ActiveH5ApplySuccess link handled while logged in, so
     * onMessageEvent can reopen that page later.
     */
    private String mActive_id;

    /**
     * Boolean extra asking this activity to open the home activity-square page.
     * handleNavigateHomeActivitySquareIntent reads it once and removes it.
     */
    public static final String EXTRA_NAVIGATE_HOME_ACTIVITY_SQUARE = "extra_navigate_home_activity_square";

    /**
     * 校搭Tab所在下标（0=首页；1=小蓝书；2=校搭；3=我的）
     */
    private static final int TAB_INDEX_SCHOOL_PARTNER = 2;
    /**
     * Handler built with the activity on the main thread and used only for reselect timing. Its
     * removeCallbacksAndMessages(null) clears every pending reselect check at once.
     */
    private android.os.Handler handler = new android.os.Handler();
    //暂存后台消息信息
    private HashMap<String, String> pushMap;
    /**
     * Path of the most recent Umeng link. onLink sets it first, even when the path is empty, and
     * onMessageEvent reads it to pick which success page to reopen.
     */
    private String mPath;

    /**
     * Sets up the subscriptions, presenter, DAO and push click handling, then acts on the
     * launching Intent: an open-screen ad bean, a contest-detail deep link, or a URI containing
     * /home/NECCSGrade.
     */
    @Override
    protected void initView() {
        // The guard stops a second register call, which EventBus rejects with an exception, when
        // this instance is already registered. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        CCFlutterBaoyanFullscreenHost.attach(MainActivity.this);
        LogcatUtil.d("MainADActivity", "进入SKAPP");
        labelIndex = 0;
        iPresenter = new PresenterImpl(this);
        versionName = SKApp.getInstance().getVersionName();
        dao = GreenDaoUtils.getInstance(this);
        Intent intent = getIntent();
        isFirst = intent.getBooleanExtra("post_is_first", false);
        if (isFirst) {
            // Two seconds after a first launch, asks Umeng for install parameters. Any URI in the
            // reply reaches umlinkAdapter.onInstall, which passes it on to onLink.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MobclickLink.getInstallParams(MainActivity.this, false, umlinkAdapter);
                }
            }, 2000);
        }
        //广告点击时打开页面
        AdClassBean.DataBean.OpenScreenBean openScreenBean = (AdClassBean.DataBean.OpenScreenBean) intent.getSerializableExtra("intent_openScreenBean");
        // The ad type picks the target. Type 0 opens getLink through ACTION_VIEW, type 1 opens the
        // contest detail and type 2 the activity detail, both with getSource_id. Any other type
        // opens nothing.
        if (openScreenBean != null) {
            if (openScreenBean.getType() == 0) {
                Intent action_view = new Intent(Intent.ACTION_VIEW, Uri.parse(openScreenBean.getLink()));
                startActivity(action_view);
            } else {
                if (openScreenBean.getType() == 1) {
                    Intent intentCompete = new Intent(MainActivity.this, CompeteDetailActivity.class);
                    intentCompete.putExtra("c_id", openScreenBean.getSource_id());
                    startActivity(intentCompete);

                } else {
                    if (openScreenBean.getType() == 2) {
                        Intent intentActive = new Intent(MainActivity.this, ActiveDetailActivity.class);
                        intentActive.putExtra("a_id", openScreenBean.getSource_id());
                        startActivity(intentActive);
                    }
                }
            }

        }

        // pushMap must exist before the click handler is registered, because every push callback
        // writes into it.
        pushMap = new HashMap<>();
        PushAgent.getInstance(this).setNotificationClickHandler(notificationClickHandler);
        getTestDeviceInfo(this);
        // A contest-detail link takes priority. Only when it is not handled (wrong path or empty
        // contest_id) does a URI containing /home/NECCSGrade open the grade search. Other URIs are
        // ignored here, while onNewIntent passes them to Umeng.
        Uri uri = intent.getData();
        boolean handledContestDeepLink = handleContestDetailDeepLink(intent);
        if (!handledContestDeepLink && uri != null && uri.toString().contains("/home/NECCSGrade")) {
            startActivity(new Intent(this, NeccsGradeSearchActivity.class));
        }
    }

    /**
     * Builds the tabs and refreshes the badge before applying the launch Intent's navigation
     * extras, so the tab bar exists before handleMainTabIntent switches tabs.
     */
    @Override
    protected void initData() {
        initTabBottom();
        refreshSchoolPartnerTabUnread();
        handleNavigateHomeActivitySquareIntent(getIntent());
        handleMainTabIntent(getIntent());
        handleIMChatNotificationIntent(getIntent());

        // If LoginUtil reports the coin flag set for the current TimeStampUtils.getMonDay value,
        // this returns early. Otherwise it clears the older flags and asks the presenter, whose
        // loginSendCoin reply stores true or false for that value. The early return also skips
        // scheduling initFloatWindow below.
        if (LoginUtil.isLogin()) {
            //获取当前年月周
            if (LoginUtil.getIsSendCoin(this, TimeStampUtils.getMonDay())) {
                return;
            }
            LoginUtil.clearSendCoin(this);
            iPresenter.loginSendCoin();
        }

        // 延迟初始化浮窗，确保页面加载完成
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initFloatWindow();
            }
        }, 1000);
    }

    /**
     * Any IM preview refresh re-queries the unread total for the school-partner badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMPrivatePreviewRefresh(IMPrivatePreviewRefreshEvent event) {
        refreshSchoolPartnerTabUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Null events and empty messages are ignored. The badge is refreshed for any message that
        // contains 登录 or is exactly 刷新个人中心.
        if (event == null || TextUtils.isEmpty(event.getMessage())) {
            return;
        }
        String message = event.getMessage();
        if (message.contains("登录") || "刷新个人中心".equals(message)) {
            refreshSchoolPartnerTabUnread();
        }
    }

    /**
     * Acts on three exact messages and ignores the rest. 刷新首页弹框 re-runs the startup dialog query,
     * 刷新首页消息未读 hides the red dot, and the H5 message reopens the page that matches mPath.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMainEvent event) {
        //刷新首页数据
        String message = event.getMessage();
        if (message.equals("刷新首页弹框")) {
            iPresenter.getIsShowDialog("2", versionName);
        } else if (message.equals("刷新首页消息未读")) {
            goneMessage();
        } else if (message.equals("刷新H5打开APP-打开竞赛和活动报名成功页")) {
            // Reopens the success page picked by the last link in umlinkAdapter, reusing the URL
            // stored in ApiConstants.H5_OPEN_APP_URL and, for the H5 activity page, mActive_id.
            // Nothing happens without a stored URL and path, or for any other path.
            if(TextUtils.isEmpty(ApiConstants.H5_OPEN_APP_URL)){
                return;
            }
            if(mPath == null){
                return;
            }
            if (mPath.equals("/home/ContestApplySuccess")) {
                    Intent intent = new Intent(MainActivity.this, H5CompeteAndActiveActivity.class);
                    intent.putExtra("intent_source", "compete");
                    intent.putExtra("h5", HttpUtil.getRequestURL(ApiConstants.H5_OPEN_APP_URL, null));
                    startActivity(intent);
                } else if (mPath.equals("/home/ActiveApplySuccess")) {
                    Intent intent = new Intent(MainActivity.this, H5CompeteAndActiveActivity.class);
                    intent.putExtra("intent_source", "active");
                    intent.putExtra("h5", HttpUtil.getRequestURL(ApiConstants.H5_OPEN_APP_URL, null));
                    startActivity(intent);
                } else if (mPath.equals("/home/ActiveH5ApplySuccess")) {
                    Intent intentHaijiao = new Intent(MainActivity.this, ActiveDetailActivity.class);
                    intentHaijiao.putExtra("a_id", mActive_id);
                    intentHaijiao.putExtra("intent_url", ApiConstants.H5_OPEN_APP_URL);
                    startActivity(intentHaijiao);
                }
        }
    }

    /**
     * Accepts a main_tab extra from 0 to 3. A missing extra, the default -1, or a value outside
     * that range leaves the tab unchanged. Example: main_tab 2 while logged out opens the login
     * page instead of the school-partner tab.
     */
    private void handleMainTabIntent(Intent intent) {
        if (intent == null || !intent.hasExtra("main_tab")) {
            return;
        }
        int targetTab = intent.getIntExtra("main_tab", -1);
        if (targetTab < 0 || targetTab > 3) {
            return;
        }
        if (targetTab == 2 && !LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(MainActivity.this, this);
            return;
        }
        switchToFragment(targetTab);
    }

    /**
     * IMOfflinePushHelper gets the first chance at the Intent. Only when it declines and a
     * conversationID extra is present does IMManager open the chat, and only for a logged-in user.
     */
    private void handleIMChatNotificationIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (IMOfflinePushHelper.handleLaunchIntent(intent)) {
            return;
        }
        if (!intent.hasExtra("conversationID")) {
            return;
        }
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(MainActivity.this, this);
            return;
        }
        IMManager.getInstance().handleChatNotificationIntent(intent);
    }


    //处理切换
    public void toDownLoadingFragment(int jump, int position) {
        // Selects a tab, then a page inside it. For jump 0, the home listener gets position as the
        // ViewPager page. For jump 1, position is stored globally in ApiConstants.POSITION before
        // the community listener gets it, and position 1 also posts the community square refresh.
        // Other jumps only switch tabs. Example: (1, 1) shows the community tab, posts the refresh
        // and sets POSITION to 1.
        mContainCommonTabLayout.setCurrentTab(jump);
        switchToFragment(jump);
        if (jump == 0) {
            //首页
            if (onItem != null) {
                this.onItem.setSelectHomePosition(position);
            }

        } else if (jump == 1) {
            //小蓝书
            if (position == 1) {//刷新相应的fragment
                EventBus.getDefault().post(new RefreshEvent("刷新社区广场数据"));
            }
            ApiConstants.POSITION = position;
            if (onCommunityItem != null) {
                this.onCommunityItem.setSelectCommunityPosition(position);
            }

        }
    }

    /**
     * Listeners that tab fragments register through the setOn*ItemClick methods. Each stays null
     * until its fragment registers, so every use below checks for null.
     */
    private OnHomeClickItem onItem;
    private OnCompeteClickItem onCompeteItem;
    private OnStudyClickItem onStudyItem;
    private OnCommunityClickItem onCommunityItem;

    /**
     * Callbacks the home fragment implements: a single or double reselect of the home tab, and
     * selection of a ViewPager page by index.
     */
    public interface OnHomeClickItem {
        void setOnHomeSingleClick();

        void setOnHomeDoubleClick();

        void setSelectHomePosition(int position);
    }

    public interface OnCommunityClickItem {
        void setOnCommunitySingleClick();

        void setOnCommunityDoubleClick();

        void setSelectCommunityPosition(int position);
    }

    public interface OnCompeteClickItem {
        void setOnCompeteSingleClick();

        void setOnCompeteDoubleClick();

        void setSelectCompetePosition(int position);
    }

    public interface OnStudyClickItem {
        void setOnStudySingleClick();

        void setOnStudyDoubleClick();

        void setSelectStudyPosition(int position);
    }

    /**
     * Subscribes this activity to push event ids 1001 and 1002, which handleUIEvent handles.
     * onDestroy removes both.
     */
    private void initUmeng() {
        PushManager pushManager = PushManager.getInstance();
        pushManager.getEventController().addUIEventListener(1001, this);
        pushManager.getEventController().addUIEventListener(1002, this);
    }

    /**
     * Reads the general device id and the MAC through Umeng's DeviceConfig, logs them as JSON, and
     * returns them as {id, mac}. With a null context, or if either read throws, both entries stay
     * null.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] devInfo = new String[2];
        if (context != null) {
            try {
                String androidId = DeviceConfig.getDeviceIdForGeneral(context);
                String mac = DeviceConfig.getMac(context);
                devInfo[0] = androidId;
                devInfo[1] = mac;
                UmengBean umengBean = new UmengBean(androidId, mac);
                Gson gson = new Gson();
                LogcatUtil.d("友盟测试设备信息", gson.toJson(umengBean));

            } catch (Exception e) {

            }
        }
        return devInfo;
    }

    /**
     * Registers the push listeners, requests the startup dialog data, builds the four tabs, shows
     * the home fragment by default, and finally offers the notification dialog.
     */
    private void initTabBottom() {
        initUmeng();
        iPresenter.getIsShowDialog("2", versionName);
        // Each pass adds tab i, then sets the layout's data and listener again. After the last
        // pass the layout holds all four entries.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
            mContainCommonTabLayout.setTabData(mTabEntities);
            mContainCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // 校搭Tab未登录时拦截并跳转登录
                    if (position == TAB_INDEX_SCHOOL_PARTNER && !LoginUtil.isLogin()) {
                        // A logged-out tap on the school-partner tab is refused: the highlight
                        // goes back to labelIndex, the tab the user was on, and the login page
                        // opens.
                        mContainCommonTabLayout.setCurrentTab(labelIndex);
                        LoginUtil.goActivityLogin(MainActivity.this, MainActivity.this);
                        return;
                    }
                    switchToFragment(position);
                }

                @Override
                public void onTabReselect(int position) {
                    //首页双击回调监听器
                    if (position == 0) {
                        // Tap counting for a home reselect. The first tap sets clickNum to 1 and
                        // schedules a check in 300 ms; a second tap inside that window makes it 2
                        // and schedules another. The first check to run sees 2, fires the
                        // double-click callback, clears the second check and resets the count. A
                        // lone tap fires the single-click callback instead.
                        clickNum++;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (clickNum == 1) { //单击事件
                                    //逻辑
                                    if (onItem != null) {
                                        onItem.setOnHomeSingleClick();
                                    }
                                } else if (clickNum == 2) { //双击事件
                                    if (onItem != null) {
                                        onItem.setOnHomeDoubleClick();
                                    }
                                }
                                //清除handler消息
                                handler.removeCallbacksAndMessages(null);
                                //清除事件延迟，重置2击事件
                                clickNum = 0;
                            }
                        }, 300);
                    }
                    // The same single and double detection for the community tab, sharing clickNum
                    // and handler with the home branch.
                    if (position == 1) {
                        clickNum++;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (clickNum == 1) { //单击事件
                                    //逻辑
                                    if (onCommunityItem != null) {
                                        onCommunityItem.setOnCommunitySingleClick();
                                    }
                                } else if (clickNum == 2) { //双击事件
                                    if (onCommunityItem != null) {
                                        onCommunityItem.setOnCommunityDoubleClick();
                                    }
                                }
                                //清除handler消息
                                handler.removeCallbacksAndMessages(null);
                                //清除事件延迟，重置2击事件
                                clickNum = 0;
                            }
                        }, 300);

                    }
                }
            });

        }
        //默认加载
        setContentViewFragment(Home_Fragment.class);
        checkNotifySetting();
    }

    /**
     * setIntent makes later getIntent calls return this Intent. The navigation extras are then
     * applied in the same order as in initData.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleNavigateHomeActivitySquareIntent(intent);
        handleMainTabIntent(intent);
        handleIMChatNotificationIntent(intent);

        Uri uri = intent.getData();
        if (uri != null) {
            // Unlike initView, any URI that is not a handled contest-detail link goes to Umeng,
            // which calls back onLink.
            boolean handledContestDeepLink = handleContestDetailDeepLink(intent);
            if (!handledContestDeepLink) {
                MobclickLink.handleUMLinkURI(this, uri, umlinkAdapter);
            }
            LogcatUtil.d("友盟超链-onNewIntent", uri.toString());
        }
        // intent_source continueBuy and loginOut both open home page 0; jumpCommunityBackground
        // opens page 1 of the community tab. Other values do nothing.
        source = intent.getStringExtra("intent_source");
        if (source == null) {
            return;
        }
        if (source.equals("continueBuy")) {
            //选中首页刷新数据
            toDownLoadingFragment(0, 0);
        } else if (source.equals("loginOut")) {
            toDownLoadingFragment(0, 0);
        } else if (source.equals("jumpCommunityBackground")) {
            toDownLoadingFragment(1, 1);
        }
    }

    /**
     * Reads the contest parameters from the URI query only when the path is exactly
     * /home/ContestDetail. Returns whether a detail page was started.
     */
    private boolean handleContestDetailDeepLink(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return false;
        }

        Uri uri = intent.getData();
        if (!"/home/ContestDetail".equals(uri.getPath())) {
            return false;
        }

        String id = uri.getQueryParameter("contest_id");
        String source = uri.getQueryParameter("enter_source");
        String spreadId = uri.getQueryParameter("spread_code");
        String inc = uri.getQueryParameter("inc");
        String isAutoOpenApp = uri.getQueryParameter("isAutoOpenApp");
        String clickBtn = uri.getQueryParameter("click_btn");
        return openContestDetail(id, source, spreadId, inc, isAutoOpenApp, clickBtn);
    }

    /**
     * 是否为本站链接
     */
    private boolean isSiteHostUrl(String url) {
        // Matches the site's own domain, or any subdomain of it, ignoring case. A host of sub.
        // plus that domain passes, but a host that only ends with the same letters without the dot
        // does not. A null URL, or one with no host, gives false.
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase("contest-site.example") || host.toLowerCase().endsWith(".contest-site.example"));
    }

    /**
     * Shared by the URI deep link and the Umeng /home/ContestDetail link. An empty or null id
     * stops before any analytics event or page is opened.
     */
    private boolean openContestDetail(String id, String source, String spreadId, String inc, String isAutoOpenApp, String clickBtn) {
        if (TextUtils.isEmpty(id)) {
            LogcatUtil.d("竞赛详情深链", "contest_id为空，无法打开竞赛详情");
            return false;
        }

        // isAutoOpenApp 0 logs an event named with click_btn appended, so a missing click_btn
        // gives a name ending in null. 1 logs the auto-open event, and other values log nothing.
        if ("0".equals(isAutoOpenApp)) {
            MobclickAgent.onEvent(this, "m_jingsai_open_app_" + clickBtn);
        } else if ("1".equals(isAutoOpenApp)) {
            MobclickAgent.onEvent(this, "m_jingsai_autoopen_app");
        }

        Intent intent = new Intent(MainActivity.this, CompeteDetailActivity.class);
        intent.putExtra("c_id", id);
        intent.putExtra("enter_source", source);
        intent.putExtra("spread_code", spreadId);
        // par always starts with inc=. Example: inc abc gives inc=abc, and a null inc gives just
        // inc=.
        String par = "inc=";
        if (inc != null) {
            par += inc;
        }
        intent.putExtra("par", par);
        startActivity(intent);
        LogcatUtil.d("竞赛详情深链", "打开竞赛详情 contest_id=" + id);
        return true;
    }

    /**
     * Fragments register here; each call replaces the previous listener of that kind.
     */
    public void setOnItemClick(OnHomeClickItem onHomeClickItem) {
        this.onItem = onHomeClickItem;
    }

    public void setOnCompeteItemClick(OnCompeteClickItem onCompeteClickItem) {
        this.onCompeteItem = onCompeteClickItem;
    }

    public void setOnStudyItemClick(OnStudyClickItem onStudyClickItem) {
        this.onStudyItem = onStudyClickItem;
    }

    public void setOnCommunityItemClick(OnCommunityClickItem onCommunityClickItem) {
        this.onCommunityItem = onCommunityClickItem;
    }

    // 切换Fragment
    private void switchToFragment(int index) {
        // Each case logs its Umeng click event, stores labelIndex before swapping the fragment,
        // and highlights the tab. An index outside 0 to 3 changes nothing, but the floating
        // windows are still re-checked.
        switch (index) {
            case 0:
                //首页
                MobclickAgent.onEvent(MainActivity.this, "home_onclick");
                labelIndex = 0;
                setContentViewFragment(Home_Fragment.class);
                mContainCommonTabLayout.setCurrentTab(labelIndex);
                break;
            case 1:
                //小蓝书
                MobclickAgent.onEvent(MainActivity.this, "community_onclick");
                labelIndex = 1;
                setContentViewFragment(Community_Fragment.class);
                mContainCommonTabLayout.setCurrentTab(labelIndex);
                break;
            case 2:
                //校搭
                MobclickAgent.onEvent(MainActivity.this, "school_partner_onclick");
                labelIndex = 2;
                setContentViewFragment(SchoolPartnerFragment.class);
                mContainCommonTabLayout.setCurrentTab(labelIndex);
                break;
            case 3:
                //个人中心
                MobclickAgent.onEvent(MainActivity.this, "my_center_onclick");
                labelIndex = 3;
                setContentViewFragment(MyCenter_Fragment.class);
                mContainCommonTabLayout.setCurrentTab(labelIndex);
                break;
        }
        // 切换Tab后更新浮窗显示
        updateFloatWindowOnTabChange();
    }

    /**
     * 在Tab切换后更新浮窗显示
     */
    private void updateFloatWindowOnTabChange() {
        // Exceptions from either floating window are printed and swallowed, so they cannot break a
        // tab switch.
        try {
            refreshWebSidebarFloatWindow();
            refreshBaoyanConsultFloat();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ---------- 网页侧栏浮窗显隐 ---------- */
    private void refreshWebSidebarFloatWindow() {
        // With no loaded config, nothing is shown or hidden. Otherwise the window gets the current
        // fragment's simple class name and the home pager index and decides for itself whether to
        // show.
        GlobalFloatWindow manager = GlobalFloatWindow.getInstance();
        if (manager == null || manager.getConfig() == null) {
            return;
        }
        Class<? extends BaseFragment> currentFragmentClass = getCurrentFragmentClass();
        String currentFragmentSimpleName = currentFragmentClass != null ? currentFragmentClass.getSimpleName() : null;
        manager.showInAnyActivity(this, currentFragmentSimpleName, homeViewPagerTabIndex);
    }

    /**
     * 首页 ViewPager 当前 Tab 下标，供网页侧栏浮窗使用。
     */
    @Override
    protected int getHomeViewPagerIndexForWebSidebarFloat() {
        // Lets BaseActivity read the stored home pager index for the sidebar window.
        return homeViewPagerTabIndex;
    }

    /** 首页 ViewPager Tab 切换时记录下标并刷新浮窗。 */
    public void notifyHomeViewPagerTabChanged(int tabIndex) {
        // Called when the home ViewPager page changes. The index must be stored before the two
        // refresh calls, because both read it.
        homeViewPagerTabIndex = tabIndex;
        refreshWebSidebarFloatWindow();
        refreshBaoyanConsultFloat();
    }

    /** 根据 Intent 参数切到首页活动广场。 */
    private void handleNavigateHomeActivitySquareIntent(Intent intent) {
        // Removing the extra after reading it keeps the same Intent, handled again, from
        // navigating a second time. The jump is posted to the main thread instead of running
        // inline.
        if (intent == null) {
            return;
        }
        boolean shouldNavigate = intent.getBooleanExtra(EXTRA_NAVIGATE_HOME_ACTIVITY_SQUARE, false);
        if (!shouldNavigate) {
            return;
        }
        intent.removeExtra(EXTRA_NAVIGATE_HOME_ACTIVITY_SQUARE);
        new Handler().post(() -> navigateToHomeActivitySquare());
    }

    /** 切到首页活动广场（首页 Tab 下标 2）。 */
    public void navigateToHomeActivitySquare() {
        // The posted work shows home page 2, tells the Home_Fragment found by tag to select page
        // 2, records 2 for the floating windows, and posts the activity-list refresh. The fragment
        // step is skipped when no Home_Fragment is registered under that tag.
        new Handler().post(() -> {
            toDownLoadingFragment(0, 2);

            Fragment fragment = getSupportFragmentManager().findFragmentByTag("Home_Fragment");
            if (fragment instanceof Home_Fragment) {
                ((Home_Fragment) fragment).setSelectHomePosition(2);
            }
            notifyHomeViewPagerTabChanged(2);

            EventBus.getDefault().post(new RefreshEvent("刷新首页活动列表"));
        });
    }

    /**
     * 根据栏目名称切到首页资讯栏目。
     */
    public void navigateToNewsColumn(String columnName) {
        // Does nothing unless a Home_Fragment is registered under its tag and reports a news page
        // index of 0 or more. The column is selected before the page switch and selected again 300
        // ms later.
        new Handler().post(() -> {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("Home_Fragment");
            if (!(fragment instanceof Home_Fragment)) {
                return;
            }
            Home_Fragment homeFragment = (Home_Fragment) fragment;
            int newsTabIndex = homeFragment.getNewsTabIndex();
            if (newsTabIndex < 0) {
                return;
            }
            homeFragment.selectNewsColumn(columnName);
            toDownLoadingFragment(0, newsTabIndex);
            homeFragment.setSelectHomePosition(newsTabIndex);
            notifyHomeViewPagerTabChanged(newsTabIndex);
            new Handler().postDelayed(() -> homeFragment.selectNewsColumn(columnName), 300);
        });
    }

    /** 打开学习页面，tab 限定在 0～2 */
    public void navigateToStudyFragment(int tab) {
        // Clamps tab into 0 to 2: -1 becomes 0, and 5 becomes 2.
        if (tab < 0) {
            tab = 0;
        } else if (tab > 2) {
            tab = 2;
        }
        Intent intent = new Intent(this, StudyActivity.class);
        intent.putExtra("study_tab", tab);
        startActivity(intent);
    }

    /** 更新保研浮窗配置并刷新显示 */
    public void updateBaoyanFloatWindowConfig(BaoyanFloatWindow.Config config) {
        // Stores the new config on the shared window, then applies it at once to the current tab
        // and pager page.
        BaoyanFloatWindow floatWindow = BaoyanFloatWindow.getInstance();
        floatWindow.setConfig(config);
        refreshBaoyanConsultFloat();
    }

    private void refreshBaoyanConsultFloat() {
        try {
            BaoyanFloatWindow floatWindow = BaoyanFloatWindow.getInstance();
            // Hidden unless a config exists with shouldShow true, the home tab is active, and
            // HomeBaoyanTabHelper reports the home pager index as the moment page for this
            // versionName. Example: on the community tab, labelIndex 1 hides it even with a valid
            // config.
            if (floatWindow.getConfig() == null || !floatWindow.getConfig().shouldShow) {
                floatWindow.hide();
                return;
            }
            boolean onHomeTab = labelIndex == 0;
            boolean showOnMoment = onHomeTab && HomeBaoyanTabHelper.isBaoyanMomentTabIndex(
                    homeViewPagerTabIndex, versionName);
            if (showOnMoment) {
                floatWindow.showInMainActivity(this, floatWindow.getConfig());
            } else {
                floatWindow.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前Fragment的类
     */
    private Class<? extends BaseFragment> getCurrentFragmentClass() {
        // Maps labelIndex back to the fragment class switchToFragment shows. Any other index gives
        // null, which callers turn into a null simple name.
        switch (labelIndex) {
            case 0:
                return Home_Fragment.class;
            case 1:
                return Community_Fragment.class;
            case 2:
                return SchoolPartnerFragment.class;
            case 3:
                return MyCenter_Fragment.class;
            default:
                return null;
        }
    }

    /**
     * Back moves the whole task to the background instead of finishing this activity, and the key
     * is consumed. Other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //设置为真则返回桌面，为假，则可以从任务列表重新进入app
            moveTaskToBack(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(false);
        super.onBackPressed();
    }

    /**
     * 1001 shows the red dot when arg1 holds a positive count and never hides it. 1002 shows or
     * hides it from LoginUtil.getMsgCount. Errors are printed so a bad message does not escape the
     * UI callback.
     */
    @Override
    public void handleUIEvent(Message msg) {
        switch (msg.what) {
            //收到了消息
            case 1001: {
                try {
                    int messageCount = Integer.valueOf(msg.arg1);
                    if (messageCount > 0) {
                        visibleMessage();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            }
            //用户消息数
            case 1002: {
                try {
                    if (LoginUtil.getMsgCount() > 0) {
                        visibleMessage();
                    } else {
                        goneMessage();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                break;
            }
        }
    }

    /**
     * The presenter callbacks from here down to thirdLogin do nothing in this activity.
     */
    @Override
    public void checkUserName(int code, String msg, String orderNo) {

    }

    @Override
    public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void changeNewPhone(int code, String msg) {

    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist) {

    }

    @Override
    public void checkPhoneExist(int code, String msg, String uid) {

    }

    @Override
    public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {

    }

    @Override
    public void verifySlide(int code, String msg, boolean isSuccess, String message, String accessToken, String expireTime, String captchaId) {

    }

    @Override
    public void resetPassword(int code, String msg) {

    }

    @Override
    public void getLoginVerifyCode(int code, String msg) {

    }

    @Override
    public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String phone, String email, String chooseToken, String vipLevel, String vipEndTime, String ext, String apiToken) {

    }

    @Override
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String loginType, String phone, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {
    }

    @Override
    public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String sex, String openid, String accessToken, String authCode, String thirdFrom, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    /**
     * Stores whether the coin request succeeded for the current getMonDay value; initData checks
     * this flag on the next start.
     */
    @Override
    public void loginSendCoin(int code, String msg) {
        if (code == 0) {
            LoginUtil.setIsSendCoin(this, true, TimeStampUtils.getMonDay());
        } else {
            LoginUtil.setIsSendCoin(this, false, TimeStampUtils.getMonDay());
        }
    }

    /**
     * Reply to weChatBind. Code 0 carries a QR image URL and shows the binding dialog; code 200
     * shows the success dialog. Other codes are ignored.
     */
    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {
        if (code == 0) {
            showDialog(imgUrl);
        }else if(code == 200){
            showSuccessDialog();
        }
    }

    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String openUpdateBakUrl, int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int isShowStutour, int isShowPublishTopic, int isShowNews, String newsLabelName, String realName, String sex, String univsName, String major, String beginDate, int isShowDeepseek, String deepseekUrl) {

        // 强制退出登录并跳转登录页
        if (code == 1001 || code == 1002 || code == 1003) {
            // Codes 1001 to 1003 end the session: LoginUtil logs out and the login page opens
            // before any other field is used.
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        if (code == 0) {
            // On success, the tour flag, the news-tab flag and the news label name are stored
            // together with openUpdateVersion.
            LoginUtil.setIsShowTour(isShowStutour,openUpdateVersion);
            LoginUtil.setIsShowNew(isShowNews,openUpdateVersion);
            LoginUtil.setNewName(newsLabelName,openUpdateVersion);

            // With openUpdateStatus 0 no upgrade starts. Instead the binding check runs, but only
            // for a logged-in user whose role id is not 2 and when isOpenLabel is not 1.
            if (openUpdateStatus == 0){
                //未登录不显示
                if (!LoginUtil.isLogin()) {
                    return;
                }

                //角色为2或标记为1时不弹框
                if (LoginUtil.getRole_id().equals("2") || isOpenLabel.equals("1")){
                    return;
                }

                judgeNeedDialog(isBind);
            }else {
                //记录用户是否选择升级
                String isUpGrade = LoginUtil.getIsUpGrade();
                LogcatUtil.d("是否升级呀====",isUpGrade);
                // The stored choice gates the prompt. Status 2 with a stored 不升级 does nothing.
                // Otherwise status 1 stores 升级 and status 2 stores 不升级 before the download starts,
                // so a status-2 upgrade runs once and is then skipped, while status 1 runs every
                // time. Other non-zero statuses start the download without storing a choice.
                if (openUpdateStatus == 2 && isUpGrade.equals("不升级")){

                }else{
                    if (openUpdateStatus == 1){
                        LoginUtil.setIsUpGrade("升级");
                    }else if (openUpdateStatus == 2){
                        LoginUtil.setIsUpGrade("不升级");
                    }
                    // The backup URL is unicode-decoded and passed as the APK URL. The other
                    // values follow startUpGrade's parameter order, so openUpdateUrl becomes the
                    // browser URL and openUpdateIsOnline the title parameter.
                    String decodeUrl = TimeStampUtils.decodeUnicode(openUpdateBakUrl);
                    startUpGrade(decodeUrl,openUpdateVersion,openUpdateNote,openUpdateUrl,openUpdateIsOnline,openUpdateStatus);
                }

            }
        }
    }

    @Override
    public void clickAd(int code, String message) {

    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {

    }

    @Override
    public void getDeviceToken(int code, String msg, String deviceToken) {

    }

    //判断是否需要弹框
    private void judgeNeedDialog(int isShow) {
        //判断1为是否需要弹框
        if (isShow == 1) {
            // isShow 1 asks the server to bind only while the first-launch flag is set;
            // showSuccessDialog clears that flag.
            if (LoginUtil.getIsFirstLaunch()) {
                iPresenter.weChatBind("bind");

            }
        } else if (isShow == 0) {
            // isShow 0 sets the first-launch flag again, then limits how often the QR prompt is
            // requested, using the user's stored record.
            LoginUtil.setIsFirstLaunch(true);
            // The per-user query runs three times, and unique() needs at most one row for the user
            // id.
            if (dao.queryBuilder().where(WeChatBindBeanDao.Properties.UserId.eq(LoginUtil.getUserId())).list().size() > 0) {
                int type = dao.queryBuilder().where(WeChatBindBeanDao.Properties.UserId.eq(LoginUtil.getUserId())).unique().getType();
                String time = dao.queryBuilder().where(WeChatBindBeanDao.Properties.UserId.eq(LoginUtil.getUserId())).unique().getTime();
                // Type 1, written by setClose, waits for a gap above 86400 between getLongTime and
                // the stored time. Type 3, written by setRecentClose, waits three times that. Any
                // other type, including -1 from a fresh record, asks at once. Example: type 3
                // stored at 1000 and now at 200000 gives a gap of 199000, below 259200, so no
                // request.
                if (type == 1)

                {
                    if (TimeStampUtils.getLongTime() - TimeStampUtils.toLong(time) > 86400) {
                        iPresenter.weChatBind("get_img");
                    }

                }
                else if (type == 3)

                {
                    if (TimeStampUtils.getLongTime() - TimeStampUtils.toLong(time) > 86400 * 3) {
                        iPresenter.weChatBind("get_img");
                    }
                } else {
                    iPresenter.weChatBind("get_img");
                }
            } else {
                // With no record yet, inserts one with type -1 and time 0, then requests the QR
                // image.
                dao.insert(new WeChatBindBean(LoginUtil.getUserId(), -1, "0"));
                iPresenter.weChatBind("get_img");
            }

        }
    }

    /**
     * Both close buttons stamp the current getLongTime and a type on the user's record. setClose
     * writes 1 (ask again after one interval) and setRecentClose writes 3 (after three), which
     * judgeNeedDialog reads next time.
     */
    private void showDialog(String codeUrl) {
        careDialog = new CareDialog(this);

        careDialog.builder();
        careDialog.setTitle("绑定微信号，获取最新竞赛通知");
        careDialog
                .setClose(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        WeChatBindBean wechat = getWeChatBindBean();
                        wechat.setTime(TimeStampUtils.getLongTime() + "");
                        wechat.setType(1);

                        dao.update(wechat);


                    }
                });
        careDialog
                .setRecentClose(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        WeChatBindBean wechat = getWeChatBindBean();
                        wechat.setTime(TimeStampUtils.getLongTime() + "");
                        wechat.setType(3);

                        dao.update(wechat);
                    }
                });

        careDialog.setCancelable(false);
        careDialog.setTwoCode(codeUrl);
        careDialog.show();
    }

    private void showSuccessDialog() {
        // Clearing the first-launch flag stops judgeNeedDialog from requesting a bind again while
        // isShow stays 1.
        LoginUtil.setIsFirstLaunch(false);

        new CareSuccessDialog(this).builder()
                .setTitle("恭喜您！绑定成功！").setCancelable(true).show();
    }

    /**
     * Returns the user's first stored row, or a new unsaved bean when there is none.
     */
    private WeChatBindBean getWeChatBindBean() {
        List<WeChatBindBean> weChatBinds = dao.queryBuilder().where(WeChatBindBeanDao.Properties.UserId.eq(LoginUtil.getUserId())).list();
        if(weChatBinds.size() > 0){
            return weChatBinds.get(0);
        }
        return new WeChatBindBean();
    }

    //弹框点击回调
    @Override
    public void setOnItem() {
    }

    @Override
    public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {

    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {

    }

    @Override
    public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {

    }

    @Override
    public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {

    }

    @Override
    public void addNewMajor(int code, String msg, String majorId, String majorName) {

    }
    @Override
    public void getResetVerifyCode(int code, String msg) {

    }
    @Override
    public void getHttpsKey(int code, String msg) {

    }

    @Override
    public void getError(String message) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {

    }

    @Override
    public void saveInterestLabel(int code, String msg) {

    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {

    }
    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {

    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num) {

    }
    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {
        
    }
    @Override
    public void completeLevelInfo(int code, String msg) {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_main;
    }

    /**
     * 启动升级下载
     *
     * @param apkUrl
     * @param versionName
     * @param des
     * @param smartUrl
     * @param title
     * @param isForceUpGrade
     */
    private void startUpGrade(String apkUrl, String versionName, String des, String smartUrl, String title, int isForceUpGrade) {
        //初始化升级框架
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //显示通知栏
                .setShowNotification(true)
                .setShowBgdToast(false);

        // isForceUpGrade 1 forces the upgrade and 2 makes it optional; any other value leaves the
        // configuration's default.
        if (isForceUpGrade == 1) {
            configuration.setForcedUpgrade(true);
        } else if (isForceUpGrade == 2) {
            configuration.setForcedUpgrade(false);
        }
        // title here carries openUpdateIsOnline from getIsShowDialog; only the exact string 1
        // turns the online flag on.
        if (title.equals("1")) {
            configuration.setOnLine(true);
        } else {
            configuration.setOnLine(false);
        }
        // The download manager singleton saves the APK as saikr.apk with a v-prefixed version name
        // and starts downloading at once; the next step makes it report clicks to this activity.
        manager = DownloadManager.getInstance(this);
        manager.setApkName("saikr.apk")
                .setApkUrl(apkUrl)
                .setBrowserUrl(smartUrl)
                .setSmallIcon(R.mipmap.icon_logo)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionName("v" + versionName)
                .setApkDescription(des)
                .download();
        //点击回调
        manager.setOnItemClick(this);
    }

    /**
     * The consult float and the unread badge are re-checked on every resume, not only when the tab
     * changes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshBaoyanConsultFloat();
        refreshSchoolPartnerTabUnread();
    }


    @Override
    protected void onStart() {
        super.onStart();
        PushManager.getInstance().getMessageCount(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        closeDialog();

    }

    /**
     * Teardown follows setup in reverse: it detaches CCFlutterBaoyanFullscreenHost, unregisters
     * from EventBus and from both push ids, tells Umeng analytics the process is ending, and
     * destroys both floating-window singletons.
     */
    @Override
    protected void onDestroy() {

        CCFlutterBaoyanFullscreenHost.detach(MainActivity.this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PushManager.getInstance().getEventController().removeUIEventListener(1001, this);
        PushManager.getInstance().getEventController().removeUIEventListener(1002, this);
        MobclickAgent.onKillProcess(this);// 结束程序时调用

        // 在应用真正退出时清理浮窗
        GlobalFloatWindow.getInstance().destroy();
        BaoyanFloatWindow.getInstance().destroy();
    }

    public void closeDialog() {
        if (careDialog != null) {
            careDialog.isShowing();
        }
    }

    /**
     * Offers the notification-settings dialog at most once. The first-notice flag is cleared
     * before the check, so the dialog never appears when notifications are already enabled, and
     * never on later starts.
     */
    private void checkNotifySetting() {
        if (!LoginUtil.getIsFirstNotice(this)) {
            return;
        }
        LoginUtil.setIsFirstNotice(this, false);
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (enabled) {
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this).builder();
        commonDialog.setTitle("开启推送通知").setMessage("开启推送可以接收课程上架、优惠信息")
                .setCancelable(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("去开启", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionDialogUtil.goToAppSettingNotice(MainActivity.this);
                    }
                })
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to Umeng's share API so its share and login flows receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The location service gets every result, including empty ones, before this activity's own
        // handling.
        CCLocationService.getInstance().onRequestPermissionsResult(requestCode, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        // 权限被拒绝时提示去设置页开启
        if (grantResults[0] != 0) {
            // Only the first result is checked. A denial shows a go-to-settings dialog with the
            // text PermissionDialogUtil maps to the request code, except for request 9021, when no
            // text is mapped, or when the activity is finishing.
            if (requestCode == 9021) {
                return;
            }
            String mapValue = PermissionDialogUtil.getMapValue(requestCode);
            if (!TextUtils.isEmpty(mapValue) && !isFinishing()) {
                new CommonDialog(this).builder().setTitle(null).setMessage(mapValue)
                        .setCancelable(false)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("去设置", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PermissionDialogUtil.goToAppSetting(MainActivity.this);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * The red dot is hidden by handleUIEvent 1002 with no messages and by the 刷新首页消息未读 event;
     * visibleMessage shows it for positive counts.
     */
    public void goneMessage() {
        ivRedDot.setVisibility(View.GONE);
    }

    public void visibleMessage() {
        ivRedDot.setVisibility(View.VISIBLE);
    }

    //友盟推送跳转逻辑
    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        // Copies the push extras into the shared pushMap, replacing earlier entries, then routes
        // by the type key. im_chat or imChat goes to IMManager, each detail type opens its page
        // using the ID extra, and a missing or unknown type opens nothing.
        @Override
        public void openActivity(Context context, UMessage msg) {
            pushMap.clear();
            for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                pushMap.put(key, value);
            }

            if (pushMap.containsKey("type") && ("im_chat".equals(pushMap.get("type")) || "imChat".equals(pushMap.get("type")))) {
                // IM 聊天推送交给 IMManager 处理
                IMManager.getInstance().handleRemotePushExtras(pushMap);
                return;
            }

            if (pushMap.get("type") == null) {
                return;
            }
            // Type names are compared exactly, including the spelling couresDetails below.
            if (pushMap.get("type").equals("contestDetails")) {
                String id = pushMap.get("ID");
                Intent intentHaijiao = new Intent(MainActivity.this, CompeteDetailActivity.class);
                intentHaijiao.putExtra("c_id", id);
                startActivity(intentHaijiao);
            } else if (pushMap.get("type").equals("activityDetails")) {
                String id = pushMap.get("ID");
                Intent intentHaijiao = new Intent(MainActivity.this, ActiveDetailActivity.class);
                intentHaijiao.putExtra("a_id", id);
                startActivity(intentHaijiao);
            } else if (pushMap.get("type").equals("articleDetails")) {
                String id = pushMap.get("ID");
                Intent intentHaijiao = new Intent(MainActivity.this, ArticleDetailActivity.class);
                intentHaijiao.putExtra("journal_id", id);
                startActivity(intentHaijiao);
            } else if (pushMap.get("type").equals("threadDetails")) {
                String id = pushMap.get("ID");
                Intent intentHaijiao = new Intent(MainActivity.this, QuestionDetailActivity.class);
                intentHaijiao.putExtra("thread_id", id);
                startActivity(intentHaijiao);
            } else if (pushMap.get("type").equals("couresDetails")) {
                String id = pushMap.get("ID");
                Intent intent = new Intent(MainActivity.this, CollegeLessonDetailActivity.class);
                // The course detail page gets its id through LoginUtil.setCourseId instead of an
                // Intent extra.
                LoginUtil.setCourseId(id);
                startActivity(intent);
            } else if (pushMap.get("type").equals("bookDetails")) {
                String id = pushMap.get("ID");
                Intent intentHaijiao = new Intent(MainActivity.this, CollegeBookDetailActivity.class);
                intentHaijiao.putExtra("intent_goodsId", id);
                startActivity(intentHaijiao);
            } else if (pushMap.get("type").equals("questionDetails")) {
                String id = pushMap.get("ID");
                Intent intentHaijiao = new Intent(MainActivity.this, QuestionBankDetailActivity.class);
                intentHaijiao.putExtra("intent_questionId", id);
                startActivity(intentHaijiao);
            }

        }

        @Override
        public void launchApp(Context context, UMessage msg) {
            // When a push launches the app, only the IM chat types are acted on; other types do
            // nothing here.
            if (msg != null&&msg.extra != null) {
                pushMap.clear();
                for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    pushMap.put(key, value);
                }

                if (pushMap.containsKey("type") && ("im_chat".equals(pushMap.get("type")) || "imChat".equals(pushMap.get("type")))) {
                    IMManager.getInstance().handleRemotePushExtras(pushMap);
                }
            }
        }

        // Keeps Umeng's default URL handling.
        @Override
        public void openUrl(Context context, UMessage uMessage) {
            super.openUrl(context, uMessage);
        }

        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {

        }

        @Override
        public void dismissNotification(Context context, UMessage uMessage) {
        }

    };
    /**
     * 友盟超链跳转逻辑
     */
    final UMLinkListener umlinkAdapter = new UMLinkListener() {
        // Handles Umeng links: the path picks the page and the map supplies ids and analytics
        // flags. An empty path or an empty map does nothing beyond storing mPath. String.valueOf
        // turns a missing isAutoOpenApp into the text null, so the equals checks below cannot
        // throw and match nothing.
        @Override
        public void onLink(String path, HashMap<String, String> map) {
            mPath = path;
            if (path.isEmpty()) {
                return;
            } else {
                if (map.isEmpty()) {

                } else {
                    if (path.equals("/home/Activity")){
                        //首页-首页-H5打开App
                        MobclickAgent.onEvent(MainActivity.this, "chengjichaxunhaibaoh5_open_home");
                        }
                    else if(path.equals("/home/DynamicDetail")){
                        MobclickAgent.onEvent(MainActivity.this, "m_shequdongtaixiangqing_open_app_shequdongtaixiangqing");
                        String dynamicId = map.get("id");
                        Intent intent = new Intent(MainActivity.this, BackgroundDetailActivity.class);
                        intent.putExtra("intent_square_id", dynamicId);
                        startActivity(intent);
                    } else if (path.equals("/home/customizationActive")) {
                        //首页-2022国庆-H5打开App
                        MobclickAgent.onEvent(MainActivity.this, "h5_2022guoqingtouxiangH5_open_app_shouye");

                    } else if (path.equals("/home/home")) {
                        //isAutoOpenApp 0：主动打开；1：智能跳转；
                        String isAutoOpenApp = String.valueOf(map.get("isAutoOpenApp"));
                        // 0 and 1 log different Umeng events; in every case home page 0 is shown.
                        if (isAutoOpenApp.equals("0")){
                            //主动打开
                            MobclickAgent.onEvent(MainActivity.this, "m_shouye_open_home");

                        }else if (isAutoOpenApp.equals("1")){
                            //智能跳转
                            MobclickAgent.onEvent(MainActivity.this, "m_shouye_autoopen_home");
                        }

                        //首页
                        toDownLoadingFragment(0, 0);
                    } else if (path.equals("/home/contestList")) {
                        //isAutoOpenApp 0：主动打开；1：智能跳转；
                        String isAutoOpenApp = String.valueOf(map.get("isAutoOpenApp"));
                        if (isAutoOpenApp.equals("0")){
                            //主动打开
                            MobclickAgent.onEvent(MainActivity.this, "m_jingsailiebiao_open_app_jingsailiebiao");

                        }else if (isAutoOpenApp.equals("1")){
                            //智能跳转
                            MobclickAgent.onEvent(MainActivity.this, "m_jingsailiebiao_autoopen_app_jingsailiebiao");
                        }

                        //竞赛列表-打开APP
                        Intent intent = new Intent(MainActivity.this, CompetitionActivity.class);
                        startActivity(intent);


                    } else if (path.equals("/home/activityList")) {
                        //isAutoOpenApp 0：主动打开；1：智能跳转；
                        String isAutoOpenApp = String.valueOf(map.get("isAutoOpenApp"));
                        if (isAutoOpenApp.equals("0")){
                            //主动打开
                            MobclickAgent.onEvent(MainActivity.this, "m_huodongliebiao_open_app_huodongliebiao");

                        }else if (isAutoOpenApp.equals("1")){
                            //智能跳转
                            MobclickAgent.onEvent(MainActivity.this, "m_huodongliebiao_autoopen_app_huodongliebiao");
                        }

                        //活动列表-打开APP
                        Intent intent = new Intent(MainActivity.this, ActiveActivity.class);
                        startActivity(intent);

                    } else if (path.equals("/home/bookList")) {
                        //isAutoOpenApp 0：主动打开；1：智能跳转；
                        String isAutoOpenApp = String.valueOf(map.get("isAutoOpenApp"));
                        if (isAutoOpenApp.equals("0")){
                            //主动打开
                            MobclickAgent.onEvent(MainActivity.this, "m_tushuliebiao_open_app_tushuliebiao");

                        }else if (isAutoOpenApp.equals("1")){
                            //智能跳转
                            MobclickAgent.onEvent(MainActivity.this, "m_tushuliebiao_autoopen_app_tushuliebiao");
                        }

                        //图书列表-打开APP
                        Intent intent = new Intent(MainActivity.this, BookActivity.class);
                        startActivity(intent);

                    }
                    else if (path.equals("/home/courseList")) {
                        //isAutoOpenApp 0：主动打开；1：智能跳转；
                        String isAutoOpenApp = String.valueOf(map.get("isAutoOpenApp"));
                        if (isAutoOpenApp.equals("0")){
                            //主动打开
                            MobclickAgent.onEvent(MainActivity.this, "m_kechengliebiao_open_app_kechengliebiao");

                        }else if (isAutoOpenApp.equals("1")){
                            //智能跳转
                            MobclickAgent.onEvent(MainActivity.this, "m_kechengliebiao_autoopen_app_kechengliebiao");
                        }

                        //课程列表-打开APP
                        Intent intent = new Intent(MainActivity.this, LessonActivity.class);
                        startActivity(intent);
                    } else if (path.equals("/home/questionList")) {
                        //isAutoOpenApp 0：主动打开；1：智能跳转；
                        String isAutoOpenApp = String.valueOf(map.get("isAutoOpenApp"));
                        if (isAutoOpenApp.equals("0")){
                            //主动打开
                            MobclickAgent.onEvent(MainActivity.this, "m_tikuliebiao_open_app_tikuliebiao");

                        }else if (isAutoOpenApp.equals("1")){
                            //智能跳转
                            MobclickAgent.onEvent(MainActivity.this, "m_tikuliebiao_autoopen_app_tikuliebiao");
                        }

                        //题库列表-打开APP
                        Intent intent = new Intent(MainActivity.this, QuestionBankActivity.class);
                        startActivity(intent);
                    } else if (path.equals("/home/ContestApplySuccess")) {
                        //竞赛报名成功页-打开APP
                        MobclickAgent.onEvent(MainActivity.this, "m_jingsaibaomingchenggongye_open_app_jingsaibaomingchenggongye");
                        // The link URL is stored globally before the login check, so
                        // onMessageEvent can later reopen the page from mPath and this URL. A
                        // logged-in user goes straight to the H5 success page.
                        ApiConstants.H5_OPEN_APP_URL = map.get("linkUrl");

                        if (!LoginUtil.isLogin()) {
                            LoginUtil.goActivityLogin(MainActivity.this, MainActivity.this);
                        } else {
                            Intent intentH5 = new Intent(MainActivity.this, H5CompeteAndActiveActivity.class);
                            intentH5.putExtra("intent_source", "compete");
                            String request = HttpUtil.getRequestURL(ApiConstants.H5_OPEN_APP_URL, null);
                            intentH5.putExtra("h5", request);
                            startActivity(intentH5);
                        }
                    } else if (path.equals("/home/ActiveApplySuccess")) {
                        //活动报名成功页-打开APP
                        MobclickAgent.onEvent(MainActivity.this, "m_huodongbaomingchenggongye_open_app_huodongbaomingchenggongye");

                        ApiConstants.H5_OPEN_APP_URL = map.get("linkUrl");

                        if (!LoginUtil.isLogin()) {
                            LoginUtil.goActivityLogin(MainActivity.this, MainActivity.this);
                        } else {
                            Intent intentH5 = new Intent(MainActivity.this, H5CompeteAndActiveActivity.class);
                            intentH5.putExtra("intent_source", "active");
                            String request = HttpUtil.getRequestURL(ApiConstants.H5_OPEN_APP_URL, null);
                            intentH5.putExtra("h5", request);
                            startActivity(intentH5);
                        }

                    } else if (path.equals("/home/ActiveH5ApplySuccess")) {
                        //H5活动报名成功页-打开APP
                        MobclickAgent.onEvent(MainActivity.this, "h5_huodongbaomingchenggongye_open_app_h5huodongbaomingchenggongye");
                        ApiConstants.H5_OPEN_APP_URL = map.get("h5Url");

                        if (!LoginUtil.isLogin()) {
                            LoginUtil.goActivityLogin(MainActivity.this, MainActivity.this);
                        } else {
                            // mActive_id is stored only on the logged-in path; a later reopen
                            // through onMessageEvent uses whatever id was stored last.
                            mActive_id = map.get("activeId");
                            Intent intentHaijiao = new Intent(MainActivity.this, ActiveDetailActivity.class);
                            intentHaijiao.putExtra("a_id", mActive_id);
                            intentHaijiao.putExtra("intent_url", ApiConstants.H5_OPEN_APP_URL);
                            startActivity(intentHaijiao);
                        }

                    } else if (path.equals("/home/ContestDetail")) {
                        //竞赛详情-打开APP
                        String contest_id = map.get("contest_id");
                        String enter_source = map.get("enter_source");
                        String spreadCode = map.get("spread_code");
                        String inc = map.get("inc");
                        String isAutoOpenApp = map.get("isAutoOpenApp");
                        String clickBtn = map.get("click_btn");
                        // Handled the same way as a contest URI deep link; the boolean result is
                        // not needed here.
                        openContestDetail(contest_id, enter_source, spreadCode, inc, isAutoOpenApp, clickBtn);
                    } else if (path.equals("/home/ActivityDetail")) {
                        //活动详情-H5打开App
                        String isAutoOpenApp = String.valueOf(map.get("isAutoOpenApp"));
                        if (isAutoOpenApp.equals("0")){
                            String clickBtn = map.get("click_btn");
                            //主动打开
                            MobclickAgent.onEvent(MainActivity.this, "m_huodong_open_app_" + clickBtn);

                        }else if (isAutoOpenApp.equals("1")){
                            //智能跳转
                            MobclickAgent.onEvent(MainActivity.this, "m_huodong_autoopen_app");
                        }

                        String activeId = map.get("active_id");
                        String source = map.get("enter_source");
                        Intent intentActive_detail = new Intent(MainActivity.this, ActiveDetailActivity.class);
                        intentActive_detail.putExtra("a_id", activeId);
                        intentActive_detail.putExtra("enter_source", source);
                        startActivity(intentActive_detail);
                    }  else if (path.equals("/home/bookDetail")) {
                        //isAutoOpenApp 0：主动打开；1：智能跳转；
                        String isAutoOpenApp = String.valueOf(map.get("isAutoOpenApp"));
                        String bookId = map.get("book_id");
                        // For books, question banks and lessons only auto-open (1) is logged, and
                        // the page opens whatever the value.
                        if (isAutoOpenApp.equals("1")){
                            //智能跳转
                            MobclickAgent.onEvent(MainActivity.this, "m_tushu_autoopen_app");
                        }
                        Intent intentHaijiao = new Intent(MainActivity.this, CollegeBookDetailActivity.class);
                        intentHaijiao.putExtra("intent_goodsId", bookId);
                        startActivity(intentHaijiao);
                    }else if (path.equals("/home/questionBankDetail")) {
                        //isAutoOpenApp 0：主动打开；1：智能跳转；
                        String isAutoOpenApp = String.valueOf(map.get("isAutoOpenApp"));
                        String questionId = map.get("courseId");
                        if (isAutoOpenApp.equals("1")){
                            //智能跳转
                            MobclickAgent.onEvent(MainActivity.this, "m_tiku_autoopen_app");
                        }
                        Intent intentHaijiao = new Intent(MainActivity.this, QuestionBankDetailActivity.class);
                        intentHaijiao.putExtra("intent_questionId",questionId);
                        startActivity(intentHaijiao);
                    }else if (path.equals("/home/lessonDetail")) {
                        //isAutoOpenApp 0：主动打开；1：智能跳转；
                        String isAutoOpenApp = String.valueOf(map.get("isAutoOpenApp"));
                        String courseId = map.get("courseId");
                        if (isAutoOpenApp.equals("1")){
                            //智能跳转
                            MobclickAgent.onEvent(MainActivity.this, "m_kecheng_autoopen_app");
                        }
                        LoginUtil.setCourseId(courseId);
                        Intent intent = new Intent(MainActivity.this, CollegeLessonDetailActivity.class);
                        startActivity(intent);
                    }
                    else if (path.equals("/home/gradeSearch")) {
                        //成绩查询-打开APP
                        MobclickAgent.onEvent(MainActivity.this, "pc_chengjichaxun_open_app_chengjichaxun");
                        Intent intent = new Intent(MainActivity.this, GradeSearchActivity.class);
                        startActivity(intent);
                    }else if (path.equals("/home/documentDownload")) {
                        //资料下载-打开APP
                        MobclickAgent.onEvent(MainActivity.this, "pc_ziliaoxiazai_open_app_ziliaoxiazai");
                        Intent intent = new Intent(MainActivity.this, DocumentDownloadActivity.class);
                        startActivity(intent);
                    }else if (path.equals("/home/certificateVerify")) {
                        //证书验证-打开APP
                        MobclickAgent.onEvent(MainActivity.this, "pc_zhengshuyanzheng_open_app_zhengshuyanzheng");
                        Intent intent = new Intent(MainActivity.this, CertificateVerifyOneActivity.class);
                        startActivity(intent);
                    }else if (path.equals("/home/topicDetail")) {
                        //话题详情-打开APP
                        String topicId = map.get("topic_id");
                        String tracking = map.get("tracking");
                        // The event name holds the tracking value twice; for example, tracking abc
                        // logs pc_abc_open_app_abc.
                        MobclickAgent.onEvent(MainActivity.this, "pc_"+tracking+"_open_app_"+tracking);
                        Intent intent = new Intent(MainActivity.this, TopicDetailActivity.class);
                        intent.putExtra("intent_topic_id", topicId);
                        startActivity(intent);
                    }else if (path.equals("/home/lessonExcel")) {
                        //课程表-打开课程表
                        MobclickAgent.onEvent(MainActivity.this, "pc_kechengbiao_open_app_kechengbiao");
                        Intent intent = new Intent(MainActivity.this, LessonExcelActivity.class);
                        startActivity(intent);
                    }else if (path.equals("/home/EmptyH5")) {
                        //h5
                        String linkUrl = map.get("linkUrl");
                        // Only links to the site's own host open in the in-app web page; any other
                        // or missing linkUrl is dropped.
                        if (isSiteHostUrl(linkUrl)) {
                            Intent intent = new Intent(MainActivity.this, H5Activity.class);
                            intent.putExtra("intent_source","emptyH5");
                            intent.putExtra("intent_h5_url",linkUrl);
                            startActivity(intent);
                        }
                    } else if (path.equals("/home/NECCSGrade")) {
                        Intent intent = new Intent(MainActivity.this, NeccsGradeSearchActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }

        @Override
        public void onInstall(HashMap<String, String> map, Uri uri) {
            // An empty install URI is ignored; any other is replayed through handleUMLinkURI,
            // which ends in onLink above.
            if (uri.toString().isEmpty()){

            }else {
                MobclickLink.handleUMLinkURI(MainActivity.this, uri, umlinkAdapter);
            }
        }

        @Override
        public void onError(String s) {
            Log.d("MainActivity", s);
        }
    };

    /**
     * 刷新校搭未读数；未登录时角标隐藏
     */
    private void refreshSchoolPartnerTabUnread() {
        // Returns quietly while the tab bar is not bound.
        if (mContainCommonTabLayout == null) {
            return;
        }
        // A logged-out user never sees a badge.
        if (!LoginUtil.isLogin()) {
            mContainCommonTabLayout.hideMsg(TAB_INDEX_SCHOOL_PARTNER);
            return;
        }
        // A chain of callbacks: refresh the IM signature if needed, connect IM, then fetch the
        // total unread count. A positive count shows on the school-partner icon, and zero or less
        // hides the badge.
        LoginUtil.refreshUserSigIfNeeded(() -> {
            LoginUtil.connectIMIfLoggedIn();
            IMManager.getInstance().fetchTotalUnreadCount(unreadCount -> {
                if (unreadCount > 0) {
                    mContainCommonTabLayout.showMsgOnIcon(TAB_INDEX_SCHOOL_PARTNER, unreadCount);
                } else {
                    mContainCommonTabLayout.hideMsg(TAB_INDEX_SCHOOL_PARTNER);
                }
            });
        });
    }

    /**
     * 初始化浮窗
     */
    private void initFloatWindow() {
        // Builds the default config and, when shouldShow is set, shows the sidebar for the current
        // fragment. createDefaultFloatWindowConfig sets shouldShow to false, so with that config
        // this method shows nothing; updateFloatWindowConfig is the path that shows the window.
        try {
            // 配置浮窗显示参数
            GlobalFloatWindow.FloatWindowConfig config = createDefaultFloatWindowConfig();

            // 检查配置是否有效
            if (config == null) {
                return;
            }

            if (config.shouldShow) {
                // 设置配置并显示浮窗
                GlobalFloatWindow floatWindowManager = GlobalFloatWindow.getInstance();
                floatWindowManager.setFloatWindowConfig(config);

                // 显示浮窗（传递当前页面类名和Tab索引）
                Class<? extends BaseFragment> currentFragmentClass = getCurrentFragmentClass();
                String currentFragmentSimpleName = currentFragmentClass != null ? currentFragmentClass.getSimpleName() : null;
                floatWindowManager.showInAnyActivity(this, currentFragmentSimpleName, homeViewPagerTabIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 公共方法：更新浮窗配置
     */
    public void updateFloatWindowConfig(GlobalFloatWindow.FloatWindowConfig config) {
        // A null config is ignored. shouldShow true stores the config and shows the window for the
        // current fragment and home pager index; false hides the window without storing the
        // config.
        if (config != null) {
            try {
                GlobalFloatWindow floatWindowManager = GlobalFloatWindow.getInstance();

                if (config.shouldShow) {
                    floatWindowManager.setFloatWindowConfig(config);
                    Class<? extends BaseFragment> currentFragmentClass = getCurrentFragmentClass();
                    String currentFragmentSimpleName = currentFragmentClass != null ? currentFragmentClass.getSimpleName() : null;
                    floatWindowManager.showInAnyActivity(this, currentFragmentSimpleName, homeViewPagerTabIndex);
                } else {
                    floatWindowManager.hide();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建默认的浮窗配置
     */
    private GlobalFloatWindow.FloatWindowConfig createDefaultFloatWindowConfig() {
        // Always returns a new config with shouldShow false.
        GlobalFloatWindow.FloatWindowConfig config = new GlobalFloatWindow.FloatWindowConfig();

        // 默认不显示
        config.shouldShow = false;

        return config;
    }

    /**
     * 处理浮窗点击事件
     */
    private void handleFloatWindowClick() {
        try {
            // 跳转到H5页面
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("url", getFloatWindowJumpUrl());
            intent.putExtra("title", "浮窗页面");
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新浮窗（重新加载配置）
     */
    public void refreshFloatWindow() {
        // Hides the window at once, then runs initFloatWindow again 100 ms later on the main
        // thread.
        GlobalFloatWindow.getInstance().hide();
        // 延迟一下再重新初始化，避免快速切换
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initFloatWindow();
            }
        }, 100);
    }

    /**
     * 获取浮窗跳转URL
     */
    private String getFloatWindowJumpUrl() {
        return "https://www.baidu.com";
    }


    /**
     * 判断是否应该显示浮窗
     */
    private boolean shouldShowFloatWindow() {
        return true;
    }

}
