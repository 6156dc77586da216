/*
 * Runs the launch screen. On the first launch of a version it shows a privacy-policy dialog that
 * cannot be cancelled. After that it either pages through the first-use guide layouts or shows an
 * opening ad, then forwards to MainActivity. initData asks the presenter for startup flags and
 * checks the privacy flag, and consent leads into initGuideData, which picks the guide pages or
 * initViewAd. Active VIP members go straight on; everyone else triggers the presenter's
 * getGuideAd, whose callback picks a web, image, video or third-party splash ad. The ad paths
 * leave through jump, and onDestroy releases the countdown, the ad WebView and the splash ad.
 */
package com.obmetra.compet.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;
import com.obmetra.compet.R;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.view.PrivatePolicyDialog;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.view.PageFragmentLayout;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.utils.commonutils.FileReadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.AutoScaleWidthImageView;

import java.io.InputStream;
import java.util.List;
import java.util.Set;

public class GuideActivity extends BaseActivity implements IContract.IView {
    /**
     * Shows image ads, used when an ad of type 1 or 2 has img_type 0.
     */
    @BindView(R.id.aswi_image)
    AutoScaleWidthImageView aswi_image;
    @BindView(R.id.fl_ad_container)
    FrameLayout fl_ad_container;
    /**
     * Looked up by id in initView rather than bound, and getGuideAd checks it for null before each
     * use.
     */
    VideoView video_view;
    /**
     * Guide pager that becomes visible only on the first-use guide path in initGuideData.
     */
    PageFragmentLayout pflGuidePage;
    /**
     * Built in initView with this activity as its view, so request results come back through the
     * IContract.IView callbacks below.
     */
    private IContract.IPresenter iPresenter;

    /**
     * Read once in initData and passed along with the privacy flag and the stored dialog settings.
     */
    private String versionName;
    /**
     * Full ad response kept so a tap on the detail view can report the screen id through clickAd.
     */
    private AdClassBean.DataBean data;
    @BindView(R.id.fl_wv_ad_web_container)
    FrameLayout flWvAdWebContainer;
    /**
     * Created lazily by ensureAdWebView, so it is null until a web ad arrives, and
     * destroyAdWebView sets it back to null.
     */
    private WebView wv_ad_web;
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.rl_welcome)
    RelativeLayout rl_welcome;
    /**
     * Countdown seconds; the runnable decrements before drawing, so its first tick shows 3s,
     * matching the label set in initView.
     */
    private int time = 4;
    private Handler mHandler = new Handler();
    /**
     * Each run decrements time, redraws the underlined label and reschedules itself 1000 ms later
     * until time reaches 0. Trace: posted at 0 s it shows 3s, then 2s at 1 s, 1s at 2 s, and at 3
     * s time becomes 0 and jump(0) opens MainActivity. time is never reset, so a second post would
     * continue from the current value.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            tv_jump.setText(Html.fromHtml("<u>跳过" + " " + time + "s</u>"));

            if (time == 0) {
                // Countdown ended: open MainActivity without the ad bean and close this screen.
                jump(0);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };
    private AdClassBean.DataBean.OpenScreenBean openScreenBean;
    private SASplashAd mSaSplashAd;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        pflGuidePage = findViewById(R.id.pfl_guide_page);
        // Placeholder label before the countdown starts; the first runnable tick overwrites it.
        tv_jump.setText(Html.fromHtml("<u>跳过 3s</u>"));
        video_view = findViewById(R.id.vv_ad_video);
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        versionName = SKApp.getInstance().getVersionName();
        // Sent before the privacy check, so the result reaches getIsShowDialog whichever branch
        // runs next.
        iPresenter.getIsShowDialog("2", versionName);

        // The flag is read with versionName, and the dialog's agree button writes it back as false
        // with the same versionName.
        boolean isFirstPrivatePolicy = LoginUtil.getIsFirstPrivatePolicy(this, versionName);
        if (isFirstPrivatePolicy) {
            showPrivatePolicyDialog();
        } else {
            initGuideData();
        }
    }

    private void initGuideData () {
        // The guide flag is cleared as soon as the pages are set up, so the guide appears once and
        // later launches take the ad path.
        boolean isGuide = LoginUtil.getIsGuide();
        if (isGuide) { // 引导页
            pflGuidePage.setVisibility(View.VISIBLE);
            rl_welcome.setVisibility(View.GONE);
            fl_ad_container.setVisibility(View.GONE);
            LoginUtil.setIsGuide(false);
            // Six page layouts in display order ending with page_guide; the two drawables are
            // passed as the indicator's off and on shapes.
            int[] pageLayoutRes = {R.layout.page_one, R.layout.page_two, R.layout.page_three, R.layout.page_four, R.layout.page_five, R.layout.page_guide};
            pflGuidePage.setUpViews(pageLayoutRes, R.drawable.sk_shape_banner_off, R.drawable.sk_shape_banner_on);
        } else { // 启动页
            pflGuidePage.setVisibility(View.GONE);
            initViewAd();
        }
    }

    // 展示隐私政策dialog
    private void showPrivatePolicyDialog() {
        // Because the dialog cannot be cancelled, only its two buttons close it. Disagree finishes
        // the activity without opening anything else. Agree stores consent, sets the upgrade
        // marker, runs initThird and only then continues into initGuideData, so third-party setup
        // happens only after consent.
        new PrivatePolicyDialog(this)
                .builder()
                .setTitle("赛氪欢迎您")
                .setContent(readPrivatePolicy())
                .setCancelable(false)
                .setNegativeButton("不同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setPositiveButton("同意并进入", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginUtil.setIsFirstPrivatePolicy(GuideActivity.this, false, versionName);
                        LoginUtil.setIsUpGrade("升级");
                        SKApp.getInstance().initThird();
                        initGuideData();
                    }
                })
                .show();
    }

    // 读取隐私政策
    private SpannableStringBuilder readPrivatePolicy() {
        SpannableStringBuilder style;
        try {
            // The raw text is read through FileReadUtils; any exception in this block makes the
            // method return null to setContent.
            InputStream input = getResources().openRawResource(R.raw.privatepolicy);
            String content = FileReadUtils.getInstance().readTextFromSDcard(input);
            style = new SpannableStringBuilder();
            style.append(content);

            // Both click spans open H5Activity with source "protocol" and differ only in the title
            // extra.
            ClickableSpan clickableSpanService = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(GuideActivity.this, H5Activity.class);
                    intent.putExtra("intent_protocol_title", "服务协议");
                    intent.putExtra("intent_source", "protocol");
                    startActivity(intent);
                }
            };
            ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(GuideActivity.this, H5Activity.class);
                    intent.putExtra("intent_protocol_title", "隐私政策");
                    intent.putExtra("intent_source", "protocol");
                    startActivity(intent);
                }
            };
            ForegroundColorSpan colorBlue = new ForegroundColorSpan(Color.parseColor("#0091FF"));

            // The span bounds are fixed character offsets into the raw text: 119 to 127 and 128 to
            // 134, end-exclusive. Editing the text before them moves the links onto other
            // characters.
            style.setSpan(clickableSpanService, 119, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(colorBlue, 119, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(clickableSpanPrivacy, 128, 134, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(colorBlue, 128, 134, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return style;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void initViewAd() {
        // Skips the ad for an active VIP: the level is not "0", the end time is non-empty and the
        // current time is before it. Example: level "1" with a future end time opens MainActivity
        // directly. With a past end time the level is reset to "0" and the ad is requested.
        String myVipLevel = LoginUtil.getMyVipLevel();
        if (!myVipLevel.equals("0") && !LoginUtil.getMyVipEndTime().equals("")) {
            if (TimeStampUtils.getLongTime() < TimeStampUtils.toLong(LoginUtil.getMyVipEndTime())) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
                return;
            }
        }
        // Reached by non-VIP and expired users alike, so the stored level is forced to "0" before
        // the ad request.
        LoginUtil.setMyVipLevel("0");
        iPresenter.getGuideAd();
    }

    @OnClick({R.id.tv_jump, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jump://跳过
                jump(0);
                break;
            case R.id.tv_detail://详情
                // openScreenBean is set only after a successful ad response with at least one
                // entry, so taps before that do nothing.
                if (openScreenBean != null) {
                    jump(1);
                    // The click is reported after jump has started MainActivity; the response goes
                    // to the empty clickAd callback.
                    iPresenter.clickAd(data.getScreen_id() + "");
                }
                break;
        }
    }

    /**
     * Type 1 attaches openScreenBean as an extra for MainActivity, and any other value opens it
     * plain. finish removes this screen from the back stack.
     */
    private void jump(int type) {
        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
        if (type == 1) {
            intent.putExtra("intent_openScreenBean", openScreenBean);
        }
        startActivity(intent);
        finish();
    }

    /*************
     *  ↓↓↓↓↓↓↓↓↓↓ 广告自定义弹窗 ↓↓↓↓↓↓↓↓↓↓↓
     *************/

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {
        // Responses with any code other than 200 go straight to MainActivity.
        if (code == 200) {
            // Stored before the list is inspected, so data is set even when the list turns out
            // empty.
            this.data = adBean;
            List<AdClassBean.DataBean.OpenScreenBean> openScreen = adBean.getOpen_screen();
            // Only the first entry is used; an empty list goes straight to MainActivity.
            if (openScreen.size() > 0) {
                AdClassBean.DataBean.OpenScreenBean bean = openScreen.get(0);
                openScreenBean = bean;
                if (bean.getType() == 0) {//网页广告
                    rl_welcome.setVisibility(View.VISIBLE);
                    fl_ad_container.setVisibility(View.GONE);
                    if (video_view != null) {
                        video_view.setVisibility(View.GONE);
                    }
                    aswi_image.setVisibility(View.GONE);
                    // If the WebView cannot be created, the web ad is dropped and the user goes
                    // straight on without a countdown.
                    boolean webReady = ensureAdWebView();
                    if (!webReady) {
                        jump(0);
                        return;
                    }
                    flWvAdWebContainer.setVisibility(View.VISIBLE);
                    wv_ad_web.setVisibility(View.VISIBLE);
                    // The page loads while the skip countdown runs over it.
                    wv_ad_web.loadUrl(bean.getLink());
                    mHandler.post(runnable);
                } else if (bean.getType() == 1) {//启动页
                    rl_welcome.setVisibility(View.VISIBLE);
                    fl_ad_container.setVisibility(View.GONE);
                    hideAdWebView();
                    if (bean.getImg_type() == 0) {//图片
                        if (video_view != null) {
                            video_view.setVisibility(View.GONE);
                        }
                        aswi_image.setVisibility(View.VISIBLE);
                        aswi_image.setImageAD(bean.getImg());
                    } else if (bean.getImg_type() == 1) {//视频
                        if (video_view != null) {
                            video_view.setVisibility(View.VISIBLE);
                            aswi_image.setVisibility(View.GONE);
                            video_view.setVideoPath(bean.getImg());
                            video_view.start();
                        }
                    }
                    // Countdown starts right after the media is set up, giving the ad about three
                    // seconds before jump(0).
                    mHandler.post(runnable);
                } else if (bean.getType() == 2) {
                    rl_welcome.setVisibility(View.VISIBLE);
                    fl_ad_container.setVisibility(View.GONE);
                    hideAdWebView();
                    if (bean.getImg_type() == 0) {//图片
                        if (video_view != null) {
                            video_view.setVisibility(View.GONE);
                        }
                        aswi_image.setVisibility(View.VISIBLE);
                        aswi_image.setImageAD(bean.getImg());
                    } else if (bean.getImg_type() == 1) {//视频
                        if (video_view != null) {
                            video_view.setVisibility(View.VISIBLE);
                            aswi_image.setVisibility(View.GONE);
                            video_view.setVideoPath(bean.getImg());
                            video_view.start();
                        }
                    }
                    mHandler.post(runnable);
                } else if (bean.getType() == 3) {//第三方广告
                    rl_welcome.setVisibility(View.GONE);
                    fl_ad_container.setVisibility(View.VISIBLE);
                    loadSplashAd(this, "SPLASH_POS_ID_PLACEHOLDER", fl_ad_container);
                }
            } else {
                jump(0);
            }
        } else {
            jump(0);
        }
    }

    /**
     * Returns true at once if a WebView already exists. Otherwise it builds a full-size WebView
     * inside the container with JavaScript enabled, single-column layout and overview mode. Its
     * client returns true for every navigation, so links tapped inside the ad page do not load.
     */
    private boolean ensureAdWebView() {
        if (wv_ad_web != null) {
            return true;
        }
        try {
            WebView webView = new WebView(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            flWvAdWebContainer.addView(webView, lp);
            wv_ad_web = webView;
            wv_ad_web.getSettings().setJavaScriptEnabled(true);
            wv_ad_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            wv_ad_web.getSettings().setLoadWithOverviewMode(true);
            wv_ad_web.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }
            });
            return true;
        } catch (Throwable e) {
            // Any Throwable while creating or configuring the view is logged and reported as
            // false.
            LogcatUtil.e("优推广告的Log日志", "GuideActivity WebView init failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Only hides the view; the WebView stays alive until destroyAdWebView.
     */
    private void hideAdWebView() {
        flWvAdWebContainer.setVisibility(View.GONE);
        if (wv_ad_web != null) {
            wv_ad_web.setVisibility(View.GONE);
        }
    }

    private void destroyAdWebView() {
        if (wv_ad_web == null) {
            return;
        }
        // The view is detached from its container before destroy, and the field is cleared so a
        // later ensureAdWebView would build a fresh one.
        flWvAdWebContainer.removeAllViews();
        wv_ad_web.destroy();
        wv_ad_web = null;
    }

    @Override
    protected void onDestroy() {
        // Pending countdown ticks are removed so the runnable cannot call jump after the activity
        // is gone; then the WebView and splash ad are released.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        destroyAdWebView();
        destroySplashAd();
    }


    /*************
     *  ↓↓↓↓↓↓↓↓↓↓ 加载开屏广告 ↓↓↓↓↓↓↓↓↓↓↓
     *************/
    private void loadSplashAd(final Activity activity, String posId, final ViewGroup adContainer) {
        final SAAllianceAdParams adParams = new SAAllianceAdParams();
        // The position id selects the splash slot, and the ad is requested muted.
        adParams.setPosId(posId);
        adParams.setMute(true);

        // The ad object is bound to this activity. Every failure route in the listener (null ad,
        // timeout, error) ends in jump(0).
        final SAAllianceAd saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
        saAllianceAd.loadSASplashAd(adParams, null, 3000, new SASplashAdLoadListener() {
            @Override
            public void onSplashAdLoad(SASplashAd saSplashAd) {
                // Stored before the null check, so destroySplashAd later sees whatever the SDK
                // returned.
                mSaSplashAd = saSplashAd;
                if (saSplashAd == null) {
                    LogcatUtil.e("优推广告的Log日志", "广告加载失败");
                    jump(0);
                    return;
                }
                saSplashAd.getECPM();

                // Click and show only log. Time-over and skip both release the ad before jumping,
                // so the SDK view is freed before this activity finishes.
                saSplashAd.setSplashAdInteractionListener(new SASplashAdInteractionListener() {
                    @Override
                    public void onAdClick() {
                        LogcatUtil.i("优推广告的Log日志", "广告点击");
                    }

                    @Override
                    public void onAdShow() {
                        LogcatUtil.i("优推广告的Log日志", "广告成功展示");
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogcatUtil.i("优推广告的Log日志", "广告倒计时结束");
                        destroySplashAd();
                        jump(0);
                    }

                    @Override
                    public void onAdSkip() {
                        LogcatUtil.i("优推广告的Log日志", "点击跳过");
                        destroySplashAd();
                        jump(0);
                    }
                });

                if (saAllianceAd != null && adContainer != null) {
                    // The container is cleared first so the splash view is its only child.
                    adContainer.removeAllViews();
                    saAllianceAd.showSplash(adContainer);
                }
            }

            @Override
            public void onTimeOut() {
                LogcatUtil.e("优推广告的Log日志", "广告加载超时");
                jump(0);
            }

            @Override
            public void onError(int code, String msg) {
                LogcatUtil.e("优推广告的Log日志", "广告加载失败，code = " + code + ", msg = " + msg);
                jump(0);
            }

            @Override
            public void onResourceLoad() {
            }
        });
    }

    /**
     * Can be called repeatedly: the null check makes later calls just log.
     */
    private void destroySplashAd() {
        LogcatUtil.i("优推广告的Log日志", "销毁广告");
        if (mSaSplashAd != null) {
            mSaSplashAd.destroy();
            mSaSplashAd = null;
        }
    }

    /**
     * From here on every IView callback has an empty body except getIsShowDialog, so this screen
     * reacts only to getGuideAd and getIsShowDialog.
     */
    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {

    }

    @Override
    public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar,
                           String roleId, String eduToken, String loginType, String phone, String chooseToken, String vipLevel,
                           String vipEndTime, String apiToken) {

    }

    @Override
    public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId,
                           String eduToken, String sex, String openid, String accessToken, String authCode, String thirdFrom,
                           String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId,
                                     String eduToken, String phone, String email, String chooseToken, String vipLevel, String vipEndTime,
                                     String ext, String apiToken) {

    }

    @Override
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar,
                                     String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {

    }

    @Override
    public void saveInterestLabel(int code, String msg) {

    }

    @Override
    public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {

    }

    @Override
    public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {

    }

    @Override
    public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {

    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {

    }

    @Override
    public void addNewMajor(int code, String msg, String majorId, String majorName) {

    }

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId,
                                 String eduToken, String email, String chooseToken, String vipLevel, String vipEndTime,
                                 String apiToken) {

    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {

    }

    @Override
    public void completeLevelInfo(int code, String msg) {

    }

    @Override
    public void clickAd(int code, String message) {

    }

    @Override
    public void getDeviceToken(int code, String msg, String deviceToken) {

    }

    @Override
    public void getHttpsKey(int code, String msg) {

    }

    @Override
    public void resetPassword(int code, String msg) {

    }

    @Override
    public void getResetVerifyCode(int code, String msg) {

    }

    @Override
    public void getLoginVerifyCode(int code, String msg) {

    }

    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String openUpdateBakUrl,
                                int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int isShowStutour,
                                int isShowPublishTopic, int isShowNews, String newsLabelName, String realName, String sex,
                                String univsName, String major, String beginDate, int isShowDeepseek, String deepseekUrl) {
        // Each value is stored together with versionName. isShowNews and newsLabelName feed the
        // new-feature popup settings.
        LoginUtil.setIsShowTour(isShowStutour, versionName);
        LoginUtil.setIsShowNew(isShowNews, versionName);
        LoginUtil.setNewName(newsLabelName, versionName);
        // The AI entry flag is stored with deepseekUrl rather than versionName. code is not
        // checked, so these values are written for any response.
        LoginUtil.setIsShowAi(isShowDeepseek, deepseekUrl);
    }

    @Override
    public void checkPhoneExist(int code, String msg, String uid) {

    }

    @Override
    public void checkUserName(int code, String msg, String orderNo) {

    }

    @Override
    public void changeNewPhone(int code, String msg) {

    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist) {

    }

    @Override
    public void getError(String message) {

    }

    @Override
    public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {

    }

    @Override
    public void verifySlide(int code, String msg, boolean isSuccess, String message, String accessToken, String expireTime, String captchaId) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {

    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num) {

    }

    @Override
    public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {

    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {

    }
}
