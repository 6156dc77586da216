/*
 * Settings screen that checks for and downloads app updates, shares the app, clears the cache,
 * toggles a mobile-data preference, opens the account, privacy, push, feedback and legal pages,
 * logs out and, where allowed, switches the backend environment. initView binds the views and
 * reads the login, cache and environment state. initData asks the presenter for version info, and
 * the versionUpdate callback stores the reply in fields that the update row's click handler reads
 * later. One ButterKnife handler dispatches all clicks, and several destinations require a login
 * first. On close, whether the new-version dot is visible is returned to the caller as a result.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.suke.widget.SwitchButton;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.message.activity.FeedBackActivity;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.mine.entity.BlackListBean;
import com.obmetra.compet.ui.mine.entity.ChangeRecodeBean;
import com.obmetra.compet.ui.mine.entity.CoinUseRecordBean;
import com.obmetra.compet.ui.mine.entity.EducationBean;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.mine.entity.FeedBackBean;
import com.obmetra.compet.ui.mine.entity.FindNewFriendBean;
import com.obmetra.compet.ui.mine.entity.HonorBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.mine.entity.MyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteTwoBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCareCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;
import com.obmetra.compet.ui.mine.entity.MyCollectArticleBean;
import com.obmetra.compet.ui.mine.entity.MyCollectQuestionBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.entity.MyPublishActiveBean;
import com.obmetra.compet.ui.mine.entity.MyPublishArticleBean;
import com.obmetra.compet.ui.mine.entity.MyPublishCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyPublishQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.EnvSwitcher;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.DataCleanManager;
import com.obmetra.compet.view.DKShareDialog;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

//通用设置
public class SetActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener, IContract.IView, DownloadManager.OnItem {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_deviceToken)
    RelativeLayout rlDeviceToken;
    @BindView(R.id.sBtn_see_switch)
    SwitchButton sBtnSeeSwitch;
    @BindView(R.id.tv_memory_size)
    TextView tvMemorySize;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    /**
     * Red dot on the version row that marks an update not yet opened. finishActivity returns its
     * visibility to the caller.
     */
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.ll_env_switch)
    LinearLayout llEnvSwitch;
    @BindView(R.id.tv_env_value)
    TextView tvEnvValue;
    @BindView(R.id.rl_feed_back)
    RelativeLayout rl_feed_back;
    /**
     * Created in initView and called in initData, so it must be assigned before initData runs.
     */
    private IContract.IPresenter iPresenter;
    /**
     * These version fields are filled by the versionUpdate callback and read by the update row.
     * They stay null until the server replies.
     */
    private String versionName;
    private String versionUrl;
    private String is_online;
    private String onlineUrl;
    private String versionNote;
    /**
     * -1 means no reply yet, so the update row ignores taps. The server's type replaces it in
     * versionUpdate, and 0 there means nothing newer.
     */
    private int versionType = -1;
    private DownloadManager manager;
    /**
     * Target link handed to the share dialog by the share row.
     */
    private String contest_url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.obmetra.compet&g_f=991653";
    /**
     * The title and the body text below are passed unchanged to showShareDialog as the share
     * content.
     */
    private String title = "赛氪是汇集千万大学生智慧的社区，围绕各类赛事，打造集赛事、保研、考研、留学等学生前途和未来的交流空间。";
    private String contentStr = "赛氪为各专业的大学生提供了3万多项赛事，赛事范围涵盖了科学、工程、艺术、文体、商业的各个分支。提供了各领域精英分享自己的成功经验，成长历程的舞台，并提供了广大学生进行专业、深造等交流和分享的平台。赛氪创建于2014年1月，2014年3月开放注册，现有四大重点版块：赛事、活动、社区、学院。";
    /**
     * Version name with its dots stripped, so "3.2.1" becomes "321". It keys the per-version
     * first-check flag and stays null until a reply with a nonzero type arrives.
     */
    private String versionCode;
    /**
     * Comes from the launching intent and is forwarded to PushSetActivity.
     */
    private int is_app_calendar_remind;
    private DKShareDialog shareDialog;
    private UMImage image;
    /**
     * Launching intent, kept so finishActivity can put the dot state on it and return it. The
     * local intent variables inside onViewClicked's braced cases shadow this field.
     */
    private Intent intent;
    /**
     * Status from the version reply, forwarded unchanged to startUpGrade.
     */
    private int updateStatus;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("通用设置");
        // The extra defaults to 0 when the caller did not send it.
        intent = getIntent();
        is_app_calendar_remind = intent.getIntExtra("intent_is_app_calendar_remind", 0);
        // The device-token row is shown only when ApiConstants.IS_DEBUG is set.
        if (ApiConstants.IS_DEBUG) {
            rlDeviceToken.setVisibility(View.VISIBLE);
        } else {
            rlDeviceToken.setVisibility(View.GONE);
        }
        // 允许切换环境时才显示环境切换入口
        if (EnvSwitcher.canSwitchEnv()) {
            llEnvSwitch.setVisibility(View.VISIBLE);
            tvEnvValue.setText(EnvSwitcher.currentEnvLabel(this));
        } else {
            llEnvSwitch.setVisibility(View.GONE);
        }
        // Shows the installed version with a "V" prefix, e.g. "V3.2.1".
        tvVersion.setText("V" + getVersionName());
        iPresenter = new PresenterImpl(this);

        // If reading the cache size throws, the label keeps its layout text and only a stack trace
        // is printed.
        try {
            tvMemorySize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The saved state is applied before the listener is attached. Because of that order, this
        // setChecked does not write the preference back through onCheckedChanged.
        sBtnSeeSwitch.setChecked(LoginUtil.getCan4g());
        sBtnSeeSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // Asks the presenter whether a newer version exists, sending the installed version name.
        // The reply arrives in versionUpdate, not as a return value.
        iPresenter.versionUpdate("2", getVersionName());
        // The share dialog is built once here and reused by every tap on the share row.
        shareDialog = new DKShareDialog(this, this).setData(0);
    }

    @OnClick({R.id.iv_top_turn, R.id.rl_version_update, R.id.rl_privacy_set, R.id.rl_cuont_pwd
            , R.id.rl_about, R.id.tv_logout, R.id.rl_deviceToken, R.id.rl_share, R.id.rl_push_setting
            , R.id.rl_empty_memory, R.id.tv_user_agreement, R.id.rl_feed_back, R.id.tv_consumer_rights
            , R.id.rl_env_switch})
    public void onViewClicked(View view) {
        // Login-gated cases end with return instead of break. Both just leave the switch, because
        // nothing follows it.
        switch (view.getId()) {
            case R.id.iv_top_turn:
                // Closes through finishActivity, so the caller gets the dot state just as with the
                // back key.
                finishActivity();
                break;
            case R.id.rl_deviceToken:
                // The push registration id is read at click time, so the dialog always shows the
                // current value.
                String deviceToken = PushAgent.getInstance(SetActivity.this).getRegistrationId();
                new CommonDialog(this)
                        .builder().setTitle("设备Token").setMessage(deviceToken).setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("复制", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ToastsUtils.toastCenter(SetActivity.this, "复制成功");
                                // The copy button puts the same token shown in the dialog onto the
                                // system clipboard as plain text.
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //获取剪贴板管理器
                                ClipData mClipData = ClipData.newPlainText("Label", deviceToken);//把设备Token放到剪贴板中
                                clipboard.setPrimaryClip(mClipData);
                            }
                        }).show();
                break;
            case R.id.rl_feed_back:
                startActivity(new Intent(SetActivity.this, FeedBackActivity.class));
                break;
            case R.id.rl_env_switch:
                switchEnvironment();
                break;
            case R.id.rl_empty_memory:
                // Clearing runs only after the user confirms; cancel does nothing.
                new CommonDialog(this)
                        .builder().setTitle("温馨提示").setMessage("将清除所有缓存文件").setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("清除", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // After clearing, the size is read again so the row shows the
                                    // new total. If either call throws, the success toast below is
                                    // still shown.
                                    DataCleanManager.clearAllCache(SetActivity.this);
                                    tvMemorySize.setText(DataCleanManager.getTotalCacheSize(SetActivity.this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ToastsUtils.toastCenter(SetActivity.this, "清除缓存成功");
                            }
                        }).show();
                break;
            case R.id.rl_cuont_pwd: {
                // Not logged in: open the login flow and skip the target page.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(SetActivity.this, SetActivity.this);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, CountSaftyActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_push_setting: {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(SetActivity.this, SetActivity.this);
                    return;
                }
                Intent intent = new Intent(SetActivity.this, PushSetActivity.class);
                // Passes on the calendar-remind value this screen received, so the push page
                // starts from the same setting.
                intent.putExtra("intent_is_app_calendar_remind", is_app_calendar_remind);
                startActivity(intent);
                break;
            }
            case R.id.rl_privacy_set:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(SetActivity.this, SetActivity.this);
                    return;
                }

                startActivity(new Intent(SetActivity.this, PrivacySetActivity.class));
                break;
            case R.id.rl_about: {
                Intent intent = new Intent();
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_share:
                // An empty preview makes showShareDialog fall back to the app logo.
                showShareDialog("", title, contentStr, contest_url);
                break;
            case R.id.rl_version_update:
                // -1 means no version reply yet; because getError is empty, this also covers a
                // failed request, and the tap is ignored. 0 means the server reported nothing
                // newer.
                if (versionType == -1) {
                    return;
                } else if (versionType == 0) {
                    ToastsUtils.toastCenter(SetActivity.this, "已经是最新版本啦~");
                    return;
                }
                // All three reply fields must be present before an update starts; otherwise the
                // tap silently does nothing.
                if (null != versionUrl && null != versionName && null != versionNote) {
                    // The first tap on a version writes its flag as false and hides the dot. For
                    // example, with versionCode "321" the flag becomes false, and later replies
                    // for "321" keep the dot hidden.
                    if (LoginUtil.getIsFirstCheckVersion(SetActivity.this, versionCode)) {
                        LoginUtil.setIsFirstCheckVersion(false, versionCode);
                        ivStatus.setVisibility(View.GONE);
                    }
                    // The URL goes through TimeStampUtils.decodeUnicode and is stored back in the
                    // field before it is handed to the downloader.
                    versionUrl = TimeStampUtils.decodeUnicode(versionUrl);
                    startUpGrade(versionUrl, versionName, versionNote, onlineUrl, is_online, updateStatus);
                }
                break;
            case R.id.tv_logout:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(SetActivity.this, SetActivity.this);
                    return;
                }
                new CommonDialog(this).builder()
                        .setTitle("温馨提示").setMessage("要退出登录吗？").setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Order on confirm: end the session, notify EventBus listeners to
                                // refresh, open MainActivity tagged with source "loginOut", then
                                // close this screen.
                                LoginUtil.logout(SetActivity.this, SetActivity.this);
                                EventBus.getDefault().post(new RefreshEvent("退出登录后刷新首页精选详情"));
                                Intent intent = new Intent(SetActivity.this, MainActivity.class);
                                intent.putExtra("intent_source", "loginOut");
                                startActivity(intent);
                                finish();
                            }
                        }).show();
                break;
            case R.id.tv_user_agreement: {
                // Both legal links open H5Activity with source "protocol". Only the page title
                // differs.
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("intent_protocol_title", "用户协议");
                intent.putExtra("intent_source", "protocol");
                startActivity(intent);
                break;
            }
            case R.id.tv_consumer_rights: {
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("intent_protocol_title", "消费者权益保障措施说明");
                intent.putExtra("intent_source", "protocol");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    private void switchEnvironment() {
        // The target is the opposite of the current environment: test when it is not test now,
        // production when it is.
        final boolean switchToTest = !EnvSwitcher.isTestEnv(this);
        String targetLabel = switchToTest ? "测试" : "正式";
        new CommonDialog(this).builder()
                .setTitle("切换环境")
                .setMessage("切换到" + targetLabel + "环境将退出登录并重启应用，是否继续？")
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new choice is stored first, then any session is ended, then the app
                        // restarts. The restart therefore comes after both changes have been made.
                        EnvSwitcher.setTestEnv(SetActivity.this, switchToTest);
                        if (LoginUtil.isLogin()) {
                            // logoutNoLogin runs only when a user is logged in; otherwise the app
                            // restarts straight away.
                            LoginUtil.logoutNoLogin(SetActivity.this, SetActivity.this);
                        }
                        EnvSwitcher.restartApp(SetActivity.this);
                    }
                })
                .show();
    }

    /**
     * Reads versionName for this app's own package from PackageManager, with flags 0 for no extra
     * data. The result feeds both the version label and the version sent to the presenter.
     */
    public String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }

    @Override
    public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
        // Dispatches by view id and handles only the mobile-data switch. It stores that switch's
        // current checked state through LoginUtil.
        switch (buttonView.getId()) {
            case R.id.sBtn_see_switch:
                LoginUtil.setCan4g(sBtnSeeSwitch.isChecked());
                break;
        }
    }

    //显示分享对话框
    private void showShareDialog(String preview, String title, String content, String contestUrl) {
        // TextUtils.isEmpty treats null and "" alike. Either one uses the bundled logo; any other
        // string is handed to UMImage as the image source.
        if (!TextUtils.isEmpty(preview)) {
            image = new UMImage(SetActivity.this, preview);
        } else {
            image = new UMImage(SetActivity.this, R.mipmap.icon_logo);
        }
        // The dialog from initData is reused, so each call overwrites the title, text, image and
        // link before showing it.
        shareDialog.setInformation(title, content, image, contestUrl);
        shareDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so share flows started from the dialog can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the bottom button matches the current login
        // state after a login or logout done elsewhere.
        if (!LoginUtil.isLogin()) {
            tvLogout.setText("登录");
        } else {
            tvLogout.setText("退出当前帐号");
        }
    }

    /**
     * Except for versionUpdate, every IContract.IView callback in this class has an empty body,
     * because this screen only issues the version request through the presenter.
     */
    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {
        // All reply values are stored before the dot is updated. The update row's click handler
        // later reads them together.
        versionType = type;
        this.versionName = versionName;
        versionUrl = downUpLoadUrl;
        versionNote = description;
        this.is_online = isOnline;
        this.onlineUrl = onlineUrl;
        this.updateStatus = status;
        // A type value of 0 means there is no newer version, so the dot is hidden and no flag
        // is written.
        if (type == 0) {
            ivStatus.setVisibility(View.GONE);
        } else {
            // For a newer version, the key is the name without dots, so "3.2.1" becomes "321". If
            // the stored flag for that key reads true, the dot is shown and the flag stays true;
            // otherwise the dot is hidden and false is written.
            versionCode = versionName.replace(".", "");
            if (LoginUtil.getIsFirstCheckVersion(SetActivity.this, versionCode)) {
                ivStatus.setVisibility(View.VISIBLE);
                LoginUtil.setIsFirstCheckVersion(true, versionCode);
            } else {
                ivStatus.setVisibility(View.GONE);
                LoginUtil.setIsFirstCheckVersion(false, versionCode);
            }
        }
    }


    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }


    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }


    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }


    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }


    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    /**
     * DownloadManager.OnItem callback that startUpGrade registers. This screen takes no action
     * when it fires.
     */
    @Override
    public void setOnItem() {

    }


    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }


    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {
    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }


    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }


    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }


    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }


    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    public void getMyLikeMomentData(int code, String msg, List<MomentBean> list, int totalPage, int currentPage) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    /**
     * Key and IV callback, left empty because this screen never requests them.
     */
    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    /**
     * Request errors are dropped. A failed version check therefore leaves versionType at -1 and
     * the update row unresponsive.
     */
    @Override
    public void getError(String error) {

    }

    private void startUpGrade(String apkUrl, String versionName, String karyaDesc, String onlineUrl, String is_online, int updateStatus) {
        // Logging is on, the install page opens after the download, a progress notification is
        // shown, and the background-download toast is off.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(false);
        // Only the exact string "1" turns online mode on; any other value turns it off.
        if (is_online.equals("1")) {
            configuration.setOnLine(true);
        } else {
            configuration.setOnLine(false);
        }
        // The shared DownloadManager instance is configured and started in one chain. It saves the
        // APK under a fixed file name and labels it with a lowercase "v" prefix, e.g. "v3.2.1".
        manager = DownloadManager.getInstance(this);
        manager.setApkName("saikr.apk")
                .setApkUrl(apkUrl)
                .setBrowserUrl(onlineUrl)
                .setSmallIcon(R.mipmap.icon_logo)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionName("v" + versionName)
                .setApkDescription(karyaDesc)
                .download();
        // Registers this activity's OnItem callback after download() has been called.
        manager.setOnItemClick(this);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through finishActivity, so the caller gets the same result as from the
        // top-left arrow.
        finishActivity();
    }

    private void finishActivity() {
        // Puts the dot's visibility, View.VISIBLE or View.GONE, on the launching intent and
        // returns it with result code 1 for the caller to read.
        intent.putExtra("intent_upgrade_status", ivStatus.getVisibility());
        setResult(1, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission result is checked. If it was denied, a non-cancelable dialog
        // shows the message PermissionDialogUtil maps from requestCode and offers to open app
        // settings. An empty result array, as when the request is interrupted, shows nothing.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this)
                    .builder().setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionDialogUtil.goToAppSetting(SetActivity.this);
                        }
                    }).show();
        }
    }

}
