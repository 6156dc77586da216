/*
 * Keeps the signed-in account's state in SharedPreferences and runs the login flow.
 * goActivityLogin and goFragmentLogin first make sure an AES key and IV are stored; if they are
 * not, the presenter fetches them and getAesKey resumes the flow. The flow then tries one-tap
 * login through QuickLogin, prefetching the number behind a loading dialog, and falls back to the
 * SMS code screen when one-tap is unavailable or fails. A successful quickLogin response stores
 * the account fields and requests the Polyv settings; getPolyvSecret stores those, builds the
 * AES-encrypted request header, connects IM and posts refresh events. Static fields hold the
 * calling activity, fragment, context, presenter and one-tap progress flags, and every step above
 * shares them.
 */
package com.obmetra.compet.utils.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.google.gson.Gson;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.im.IMManager;
import com.obmetra.compet.quicklogin.QuickLoginUiConfig;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.enter.activity.SetPasswordActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeRequestHeadBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.RefreshMainEvent;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements the presenter's view interface so login results from the presenter arrive here. Only
 * loginSendCoin, getAesKey, quickLogin and getPolyvSecret have bodies; every other callback is
 * empty, so those presenter results are ignored by this class.
 */
public class LoginUtil implements IContract.IView {

    /**
     * Last context handed to a login or logout entry point. Presenter callbacks later use it to
     * start SetPasswordActivity, show toasts, read and write the send-coin flag and configure
     * Polyv, so it must be set before those callbacks fire.
     */
    public static Context mContext;
    /**
     * Set only by goActivityLogin. getAesKey reads it to resume the activity flow, and
     * quickLogin's failure branch reads it when loginType is "activity".
     */
    private static Activity mActivity;
    /**
     * Set only by goFragmentLogin. getAesKey reads it to resume the fragment flow, and
     * quickLogin's failure branch reads it for any loginType other than "activity".
     */
    private static Fragment mFragment;

    /**
     * Used both bare, as the notice file, and as a prefix joined with a version name for the
     * privacy-policy file, so that flag starts over at its default for each version name.
     */
    public static final String SP_IS_FIRST = "spIsFirst";
    /**
     * Main account file. Every logout variant clears it entirely, so anything stored under this
     * name, including feature flags and VIP data, is lost on logout.
     */
    public static final String LOGIN_PREF = "loginpref";
    /**
     * A file kept apart from LOGIN_PREF, so the AES key, IV and guide flags survive logout. It is
     * also used as a prefix plus version name for per-version tour and check-version flags.
     */
    public static final String LOGIN_IS_FIRST = "isFirst";
    /**
     * Stored as an int; -8888 is the marker for no user and is also the getter's default.
     */
    public static final String KEY_UID = "uid";
    public static final String KEY_EDU_TOKEN = "keyEduToken";
    public static final String KEY_UTOKEN = "utoken";
    public static final String KEY_CHOOSE_TOKEN = "choose_token";
    public static final String SAIKR_API_TOKEN = "saikr_api_token";
    public static final String KEY_ENCRYPT_REQUEST_HEAD = "keyEncryptRequestHead";
    public static final String KEY_USER_SIG = "user_sig";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_TEL = "tel";
    public static final String USER_NAME = "UserName";
    public static final String USER_ICON = "UserIcon";
    public static final String ROLE_ID = "RoleId";
    public static final String KEY_ENVIRONMENT = "can_environment";
    public static final String KEY_TIME_DOWN = "key_time_down";
    public static final String KEY_SHEET = "key_sheet";
    public static final String KEY_CAN_4G = "can_4g_play";
    public static final String KEY_MY_VIP_LEVEL = "my_vip_level";
    public static final String KEY_MY_VIP_END_TIME = "my_vip_end_time";
    public static final String POLYV_SECRETE = "polyvSecrete";
    public static final String SP_POLYV_USER_ID = "polyvUserId";
    public static final String SP_POLYV_APP_ID = "polyvAppId";
    public static final String SP_POLYV_APP_SECRETE = "polyvAppSecrete";
    public static final String KEY_MESSAGE_COUNT = "MsgCount";
    public static final String BUY_SOURCE = "buySource";
    public static final String KEY_PAY_SOURCE = "keyPaySource";
    public static final String KEY_AES_KEY = "keyAesKey";
    public static final String KEY_AES_IV = "keyAesIv";
    public static final String KEY_COURSE_ID = "keyCourseId";
    public static final String KEY_BUY_GOOD = "keyBuyGood";
    public static final String KEY_IS_SHOW_BANNER = "keyIsShowBanner";
    /**
     * Prefix joined with a day string supplied by the caller. The key inside the file also
     * includes the current uid, so each user has its own flag per file.
     */
    public static final String SP_IS_SEND_COIN = "spIsSendCoin";
    public static final String KEY_CAN_PUSH = "can_push";
    public static final String KEY_CAN_RECOMMEND = "can_recommend";
    public static final String SP_GUIDE_COMPLETE_USERINFO_DIALOG = "spGuideCompleteUserInfoDialog";
    public static final String MY_SELECT = "mySelect";
    public static final String SP_KEY_BOARD = "spKeyBoard";
    /**
     * File for environment, 4G playback, push and recommend switches. Logout does not touch it
     * because logout only clears LOGIN_PREF.
     */
    public static final String SP_OPEN_STATUS = "openStatus";
    public static final String SP_FIX_TIME_SHEET = "spFixTimeSheet";
    /**
     * Static, but assigned by the constructor. A LoginUtil must therefore be constructed before
     * any static path that calls the presenter, and each new instance redirects all callbacks to
     * itself.
     */
    private static IContract.IPresenter iPresenter;
    /**
     * Filled only in quickLogin's code-2000 branch and passed to SetPasswordActivity as an extra.
     */
    private EncodeCompleteUserInfoBean encodeCompleteUserInfoBean;

    /**
     * Created lazily by ensureQuickLoginInited and kept for the process, so later attempts reuse
     * the same SDK instance.
     */
    public static QuickLogin quickLogin;
    /**
     * Becomes true after a successful prefetch and is reset by every onePass outcome and by
     * logout. While it is true, the next attempt skips the prefetch and opens the one-tap page
     * directly.
     */
    private static boolean isVerifySuccess;
    /**
     * Ensures QuickLogin.init runs at most once per process after it succeeds.
     */
    private static boolean sSdkInited;
    /**
     * Guards against starting a second prefetch while one is still pending. It is cleared by both
     * prefetch callbacks, by runOnHost when the host is gone, and by logout.
     */
    private static boolean sPrefetching;
    /**
     * The one loading dialog shown during a prefetch. hidePrefetchLoading nulls it so a stale
     * dialog is never cancelled twice.
     */
    private static CommonLoadingDialog sPrefetchLoading;

    /**
     * mLoginType, mYDToken and mAccessCode are saved on one-pass success so getAesKey can replay
     * the same quickLogin request after a 477 response.
     */
    public static String mLoginType;
    public static String mYDToken;
    public static String mAccessCode;

    /**
     * Shared by every setter and overwritten on each call; each setter builds and applies its own
     * edit, so no edits carry over between calls.
     */
    private static SharedPreferences.Editor editor;

    public LoginUtil() {
        // Replaces the shared presenter, so the latest constructed instance receives all later
        // presenter callbacks.
        iPresenter = new PresenterImpl(this);
    }

    /**
     * Logged in means every listed value is present. Most getters default to null, so a missing
     * key reads as null. The uid getter defaults to "-8888" and the choose-token and API-token
     * getters to "", so those three are compared against their defaults instead. The AES key and
     * IV live in the LOGIN_IS_FIRST file, not LOGIN_PREF, so they survive the clear() in logout.
     */
    public static boolean isLogin() {
        // getUserId turns the stored int into text, so the -8888 default is compared as the string
        // "-8888"; for example, a stored 42 reads "42" and counts as present.
        boolean haveUid = !getUserId().equals("-8888");
        boolean haveEduToken = getEduToken() != null;
        boolean haveUtoken = getUtoken() != null;
        boolean havePolyvUserId = getPolyvUserId() != null;
        boolean havePolyvAppId = getPolyvAppId() != null;
        boolean havePolyvAppSecrete = getPolyvAppSecrete() != null;
        boolean havePolyvSecrete = getPolyvSecrete() != null;
        boolean haveChooseToken = !getChooseToken().equals("");
        boolean haveAesKey = getAES_KEY() != null;
        boolean haveAesIv = getAES_IV() != null;
        boolean haveEncryptRequestHead = getEncryptRequestHead() != null;
        // TextUtils.isEmpty also treats a stored empty token as missing, which the null checks on
        // the other fields do not do.
        boolean haveSaikrApiToken = !TextUtils.isEmpty(getSaikrApiToken());

        // 只有在关键字段都存在的情况下才认为已登录
        return haveUid && haveEduToken && haveUtoken && havePolyvUserId && havePolyvAppId && havePolyvAppSecrete
                && havePolyvSecrete && haveChooseToken
                && haveAesKey && haveAesIv
                && haveEncryptRequestHead
                && haveSaikrApiToken;
    }

    /**
     * uid 已存在但登录态不完整时，若 utoken/eduToken/saikr_api_token/choose_token 不全，统一清除登录态
     */
    public static void clearIncompleteLoginStateIfNeeded() {
        Context appContext = SKApp.getInstance();
        // Returns when no uid is stored or when the state is already complete; only a stored uid
        // with an incomplete state goes on.
        if (getUserId().equals("-8888") || isLogin()) {
            return;
        }
        // When all four tokens are present, the state is kept even though isLogin failed. This
        // covers the case where only the Polyv fields, the AES key or IV, or the encrypted header
        // are missing.
        boolean hasAllTokens = getUtoken() != null
                && getEduToken() != null
                && !TextUtils.isEmpty(getSaikrApiToken())
                && !TextUtils.isEmpty(getChooseToken());
        // In that case the state is left for a later step to complete instead of forcing a fresh
        // login.
        if (hasAllTokens) {
            return;
        }
        // Removes only the account keys. Unlike logout, this does not clear the whole file, so the
        // profile name, VIP data and feature flags stay, and the AES key and IV in the other file
        // are untouched.
        SharedPreferences prefs = appContext.getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        // Writing -8888 reads the same as removing the key, because getUserId uses -8888 as its
        // default.
        ed.putInt(KEY_UID, -8888);
        ed.remove(KEY_UTOKEN);
        ed.remove(KEY_EDU_TOKEN);
        ed.remove(KEY_CHOOSE_TOKEN);
        ed.remove(SAIKR_API_TOKEN);
        ed.remove(KEY_ENCRYPT_REQUEST_HEAD);
        ed.remove(KEY_USER_SIG);
        ed.remove(POLYV_SECRETE);
        ed.remove(SP_POLYV_USER_ID);
        ed.remove(SP_POLYV_APP_ID);
        ed.remove(SP_POLYV_APP_SECRETE);
        ed.apply();
    }

    /**
     * Activity需要获取mActivity和mContext
     */
    public static void goActivityLogin(Activity activity, Context context) {
        // Stored before the isLogin check so getAesKey can resume with this activity and context
        // once the key request returns.
        mActivity = activity;
        mContext = context;
        if (isLogin()) {
            return;
        }
        // Both the key and the IV must be present; if either is missing, the presenter fetches
        // them and getAesKey continues to goActivityChild.
        if (getAES_KEY() != null && getAES_IV() != null) {
            goActivityChild(activity, context);
        } else {
            // This tag string must match the one getAesKey compares against; otherwise only the
            // key is stored and login never continues.
            iPresenter.getAesKey("activity登录");
        }
    }

    /**
     * For callers that hold no activity: logs in from the activity in front.
     */
    public static void login() {
        // Uses SKApp.activity both as the host activity and as the context, so it depends on that
        // field pointing at a live activity.
        goActivityLogin(SKApp.activity, SKApp.activity);
    }

    private static void goActivityChild(Activity activity, Context context) {
        // The fragment is null, so any SMS fallback starts from this activity and the result
        // returns to its onActivityResult.
        startQuickLoginOrSms(activity, null, context);
    }

    /**
     * Fragment只需要获取mContext和mFragment
     */
    public static void goFragmentLogin(Fragment mFragment, Context context) {
        // Only the fragment and context are stored; mActivity keeps whatever an earlier activity
        // login set.
        LoginUtil.mFragment = mFragment;
        mContext = context;
        if (isLogin()) {
            return;
        }
        if (getAES_KEY() != null && getAES_IV() != null) {
            goFragmentChild(mFragment, context);
        } else {
            // Uses the fragment tag, so getAesKey resumes with goFragmentChild and the saved
            // mFragment.
            iPresenter.getAesKey("fragment登录");
        }
    }

    private static void goFragmentChild(Fragment mFragment, Context context) {
        // The activity is null, so the host becomes the fragment's activity, and any SMS fallback
        // is started through the fragment.
        startQuickLoginOrSms(null, mFragment, context);
    }

    private static void startQuickLoginOrSms(Activity activity, Fragment fragment, Context context) {
        // The analytics event is sent on every attempt, including ones that fall back to SMS and
        // ones dropped because a prefetch is already running.
        MobclickAgent.onEvent(SKApp.getInstance(), "login_enter");
        // The activity takes precedence; for a fragment caller its hosting activity is used, and
        // the host is null if the fragment is detached.
        Activity host = activity != null ? activity : (fragment != null ? fragment.getActivity() : null);

        // Tablets and unusable hosts never try one-tap and go straight to the SMS screen.
        if (isHostInvalid(host) || ScreenUtils.isPad(context)) {
            openSmsLogin(activity, fragment);
            return;
        }

        // Also falls back to SMS while the privacy-policy flag for the current version is still
        // true, because ensureQuickLoginInited refuses to initialize the SDK then.
        if (!ensureQuickLoginInited(context)) {
            openSmsLogin(activity, fragment);
            return;
        }

        // An earlier prefetch already succeeded, so the one-tap page opens without another
        // prefetch.
        if (isVerifySuccess) {
            startOnePass(host, context, activity, fragment);
            return;
        }

        // A prefetch is already pending, so this call is dropped. The pending callback then opens
        // the page for the host, activity and fragment captured by the first call, not for this
        // one.
        if (sPrefetching) {
            return;
        }

        // Set before the asynchronous call so a second tap in the meantime hits the guard above.
        sPrefetching = true;
        showPrefetchLoading(host);
        // The listener results are posted to the host through runOnHost, which touches the dialog
        // and UI only on the host's UI thread, or just resets the flags when the host is gone.
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(final String YDToken, final String mobileNumber) {
                runOnHost(host, () -> {
                    sPrefetching = false;
                    // The success is recorded before the host check, so even if this host has
                    // closed, the next attempt skips the prefetch.
                    isVerifySuccess = true;
                    hidePrefetchLoading();
                    LogcatUtil.d("预取号成功", YDToken + "    " + mobileNumber);
                    // The host can finish between posting and running; in that case the one-tap
                    // page is not opened.
                    if (isHostInvalid(host)) {
                        return;
                    }
                    startOnePass(host, context, activity, fragment);
                });
            }

            @Override
            public void onGetMobileNumberError(final String YDToken, final int code, final String msg) {
                runOnHost(host, () -> {
                    sPrefetching = false;
                    // A failed prefetch is not retried here; the user lands on SMS login, and the
                    // next attempt prefetches again.
                    isVerifySuccess = false;
                    hidePrefetchLoading();
                    LogcatUtil.d("预取号失败", "YDToken:" + YDToken + "    msg:" + msg);
                    openSmsLogin(activity, fragment);
                });
            }
        });
    }

    private static boolean ensureQuickLoginInited(Context context) {
        // With no context or application instance, the SDK is not touched and the caller falls
        // back to SMS.
        if (context == null || SKApp.getInstance() == null) {
            return false;
        }
        // Refuses while getIsFirstPrivatePolicy for the app's own version name returns true, which
        // is its default. The SDK is therefore not initialized until that flag is written as false
        // for this version.
        if (getIsFirstPrivatePolicy(SKApp.getInstance(), SKApp.getInstance().getVersionName())) {
            return false;
        }

        try {
            // The singleton is fetched once and kept in the static field for later attempts.
            if (quickLogin == null) {
                quickLogin = QuickLogin.getInstance();
            }
            if (!sSdkInited) {
                quickLogin.init(SKApp.getInstance(), "YOUR_QUICK_LOGIN_BUSINESS_ID");
                // Set only after init returns normally, so a throwing init is tried again on the
                // next call.
                sSdkInited = true;
            }
            return true;
        } catch (Throwable throwable) {
            LogcatUtil.e("一键登录", "易盾初始化失败: " + throwable.getMessage());
            return false;
        }
    }

    private static void startOnePass(Activity host, Context context, Activity activity, Fragment fragment) {
        // Without an SDK instance or a usable host, the SMS screen is opened instead.
        if (quickLogin == null || isHostInvalid(host)) {
            openSmsLogin(activity, fragment);
            return;
        }

        // Stored in mLoginType and sent to the presenter; quickLogin's failure branch compares its
        // loginType with "activity" to choose which host reopens SMS login.
        String loginType = activity != null ? "activity" : "fragment";
        // The UI config is rebuilt on every attempt from the current context.
        quickLogin.setUnifyUiConfig(QuickLoginUiConfig.getUiConfig(context, quickLogin));
        quickLogin.onePass(new QuickLoginTokenListener() {

            @Override
            public void onGetTokenSuccess(String YDToken, String accessCode) {
                LogcatUtil.d("一键登录成功", "YDToken:    " + YDToken);
                // isVerifySuccess is reset on every onePass outcome, so each later attempt starts
                // with a fresh prefetch.
                isVerifySuccess = false;
                // Saved so getAesKey can resend the same access code, token and type if the server
                // answers 477.
                mAccessCode = accessCode;
                mYDToken = YDToken;
                mLoginType = loginType;
                iPresenter.quickLogin(accessCode, YDToken, loginType);
            }

            @Override
            public void onGetTokenError(String YDToken, int code, String msg) {
                isVerifySuccess = false;
                // The SDK page is closed before the toast and the SMS screen, so the SMS screen is
                // not left behind it.
                quitQuickLoginPage();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                LogcatUtil.d("一键登录失败", "msg:    " + msg);
                openSmsLogin(activity, fragment);
            }

            @Override
            public void onCancelGetToken() {
                // A cancel only resets the flag; no SMS screen opens, so the user stays where they
                // were.
                isVerifySuccess = false;
            }
        });
    }

    private static void openSmsLogin(Activity activity, Fragment fragment) {
        // The activity takes precedence; request code 1001 returns to that activity's
        // onActivityResult.
        if (activity != null && !isHostInvalid(activity)) {
            Intent intent = new Intent(activity, VerifyCodeLoginActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task instead of stacking
            // a second SMS screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivityForResult(intent, 1001);
            return;
        }

        // The fragment variant delivers the result to the fragment. When both the activity and the
        // fragment are unusable, nothing opens at all.
        if (fragment != null && fragment.getActivity() != null && !isHostInvalid(fragment.getActivity())) {
            Intent intent = new Intent(fragment.getActivity(), VerifyCodeLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            fragment.startActivityForResult(intent, 1001);
        }
    }

    private static void resetQuickLoginPrefetch() {
        // Called by every logout variant so the next login prefetches afresh and no loading dialog
        // is left on screen.
        isVerifySuccess = false;
        sPrefetching = false;
        hidePrefetchLoading();
    }

    private static void quitQuickLoginPage() {
        if (quickLogin != null) {
            // Closes the SDK's login page if it is showing; callers use this after every server
            // response.
            quickLogin.quitActivity();
        }
    }

    private static boolean isHostInvalid(Activity activity) {
        // A null, finishing or destroyed activity counts as unusable, so dialogs and intents are
        // never started on it.
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        return activity.isDestroyed();
    }

    private static void runOnHost(Activity activity, Runnable runnable) {
        // The runnable is dropped here, so a successful prefetch is not recorded in
        // isVerifySuccess. Only the pending flag and the dialog are reset so a later attempt can
        // start.
        if (isHostInvalid(activity)) {
            sPrefetching = false;
            hidePrefetchLoading();
            return;
        }
        // runOnUiThread runs the work at once when already on the UI thread, otherwise it posts it
        // to the host's UI thread.
        activity.runOnUiThread(runnable);
    }

    private static void showPrefetchLoading(Activity activity) {
        // Any earlier dialog is dismissed first, so the static field refers to at most one dialog.
        hidePrefetchLoading();
        if (isHostInvalid(activity)) {
            return;
        }
        try {
            // The dialog cannot be cancelled, so the user cannot dismiss it while the prefetch is
            // still pending; the prefetch callbacks hide it.
            sPrefetchLoading = new CommonLoadingDialog(activity).builder().setCancelable(false);
            sPrefetchLoading.show();
        } catch (Exception ignored) {
            // If building or showing fails, the field stays null and hidePrefetchLoading becomes a
            // no-op.
            sPrefetchLoading = null;
        }
    }

    private static void hidePrefetchLoading() {
        if (sPrefetchLoading == null) {
            return;
        }
        try {
            // cancel can throw once the window is gone; the failure is ignored so the reset steps
            // that follow still run.
            sPrefetchLoading.cancel();
        } catch (Exception ignored) {
        }
        // The reference is dropped whether or not cancel succeeded.
        sPrefetchLoading = null;
    }

    public static void setSaikrApiToken(String token) {
        // Each setter uses apply, which updates the in-memory values at once and writes to disk in
        // the background, so getters in this process see the new value immediately.
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(SAIKR_API_TOKEN, token);
        editor.apply();
    }

    public static String getSaikrApiToken() {
        // Defaults to an empty string, which is why isLogin and clearIncompleteLoginStateIfNeeded
        // test it with TextUtils.isEmpty.
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(SAIKR_API_TOKEN, "");
    }

    /** 保存 user_sig，为 null 时存空串 */
    public static void setUserSig(String userSig) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_USER_SIG, userSig != null ? userSig : "");
        editor.apply();
    }

    public static String getUserSig() {
        // An empty result is what refreshUserSigIfNeeded treats as missing.
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(KEY_USER_SIG, "");
    }

    public static void saveUserSigFromFields(String userSigCamel, String userSigSnake) {
        // Nothing is written when the picked signature is empty, so a previously stored signature
        // stays.
        String sig = pickUserSig(userSigCamel, userSigSnake);
        if (!TextUtils.isEmpty(sig)) {
            setUserSig(sig);
        }
    }

    private static String pickUserSig(String userSigCamel, String userSigSnake) {
        // The camel-case value wins whenever it is non-empty, even if it is only spaces. For
        // example, camel "  " and snake "abc" give "" after trimming, and the snake value is never
        // consulted.
        if (!TextUtils.isEmpty(userSigCamel)) {
            return userSigCamel.trim();
        }
        if (!TextUtils.isEmpty(userSigSnake)) {
            return userSigSnake.trim();
        }
        return "";
    }

    private static String pickUserSig(MyCenterBean.UserInfoBean userInfo) {
        // A null user info gives an empty signature, which callers treat as not found.
        if (userInfo == null) {
            return "";
        }
        return pickUserSig(userInfo.getUserSig(), userInfo.getUser_sig());
    }

    /**
     * 已登录但本地缺少 user_sig 时从服务端补齐，完成后执行回调。
     */
    public static void refreshUserSigIfNeeded(final Runnable onComplete) {
        // onComplete runs on each path: at once when logged out or when a signature is already
        // stored, otherwise after the request succeeds or fails.
        if (!isLogin() || !TextUtils.isEmpty(getUserSig())) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        fetchUserSigFromServer(onComplete);
    }

    private static void fetchUserSigFromServer(final Runnable onComplete) {
        RetrofitUtil.getInstance().getUserInfo(
                ApiConstants.BASE_API_URL,
                SKApp.getInstance().getVersionName(),
                new NetCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        // onComplete runs whether or not a signature was found in the response.
                        parseAndSaveUserSigFromUserInfoResponse(t);
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // An error only logs; the caller still continues through onComplete
                        // without a signature.
                        LogcatUtil.d("LoginUtil", "fetchUserSig fail " + msg);
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                });
    }

    private static boolean parseAndSaveUserSigFromUserInfoResponse(String response) {
        // Returns true only when a signature was stored; every failure path returns false and
        // leaves the stored value unchanged.
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(response);
            // A missing code reads as 0 with optInt, so a response without a code field passes
            // this check.
            if (json.optInt("code") != 0) {
                return false;
            }
            String encryptData = json.optString("data");
            if (TextUtils.isEmpty(encryptData)) {
                return false;
            }
            // The data field is decrypted with the AES key and IV kept in the LOGIN_IS_FIRST file.
            // A failure in decryption or in Gson parsing falls into the catch and returns false.
            String decrypt = AESUtils.decrypt(encryptData, "utf-8", getAES_KEY(), getAES_IV());
            Gson gson = new Gson();
            MyCenterBean bean = gson.fromJson(decrypt, MyCenterBean.class);
            if (bean == null || bean.getUser_info() == null) {
                return false;
            }
            // The camel-case field is preferred over the snake-case one, as in
            // saveUserSigFromFields.
            String sig = pickUserSig(bean.getUser_info());
            if (TextUtils.isEmpty(sig)) {
                LogcatUtil.d("LoginUtil", "user_info missing userSig");
                return false;
            }
            setUserSig(sig);
            return true;
        } catch (Exception e) {
            LogcatUtil.d("LoginUtil", "parseUserSig error " + e.getMessage());
            return false;
        }
    }

    public static void connectIMIfLoggedIn() {
        // IM login only happens when every field isLogin checks is stored; getPolyvSecret calls
        // this after storing the encrypted header.
        if (isLogin()) {
            IMManager.getInstance().login();
        }
    }

    public static void setMyVipLevel(String level) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_MY_VIP_LEVEL, level);
        editor.apply();
    }

    public static String getMyVipLevel() {
        // Defaults to "0" when no level is stored, for example after logout.
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(KEY_MY_VIP_LEVEL, "0");
    }

    public static void setMyVipEndTime(String time) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_MY_VIP_END_TIME, time);
        editor.apply();
    }

    public static String getMyVipEndTime() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(KEY_MY_VIP_END_TIME, "");
    }


    public static void setUserId(int id) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        // Stored as an int; quickLogin passes Integer.parseInt(uid) and logout passes -8888.
        editor.putInt(KEY_UID, id);
        editor.apply();
    }

    public static String getUserId() {
        // The int is turned into text; with nothing stored the result is "-8888".
        return "" + SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getInt(KEY_UID, -8888);
    }

    public static void setUserRealName(String name) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(USER_NAME, name);
        editor.apply();
    }

    public static String getUserRealName() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(USER_NAME, "请登录");
    }

    public static void setRole_id(String id) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(ROLE_ID, id);
        editor.apply();
    }

    public static String getRole_id() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(ROLE_ID, "");
    }

    public static void setHead(String icon) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(USER_ICON, icon);
        editor.apply();
    }

    public static String getHead() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(USER_ICON, "");
    }

    /**
     * 退出登录
     */
    public static void logout(Context context, Activity activity) {
        mContext = context;
        // This opens the same LOGIN_PREF file. clear() removes every key there, including tokens,
        // profile, VIP data, Polyv settings and feature flags, and commit writes synchronously
        // before the steps below.
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_MULTI_PROCESS).edit();
        editor.clear().commit();

        // Revokes authorization for three platforms. authListener shows toasts with mContext,
        // which is why mContext is set first.
        UMShareAPI.get(context).deleteOauth(activity, SHARE_MEDIA.WEIXIN, authListener);
        UMShareAPI.get(context).deleteOauth(activity, SHARE_MEDIA.QQ, authListener);
        UMShareAPI.get(context).deleteOauth(activity, SHARE_MEDIA.SINA, authListener);
        // The -8888 marker is written back explicitly after the clear.
        setUserId(-8888);

        // Resets the static URL so no pending app-open link from before logout is kept.
        ApiConstants.H5_OPEN_APP_URL = "";
        IMManager.getInstance().logout();
        // Only this variant posts the main-page refresh event; the logoutNoLogin variants do not.
        EventBus.getDefault().post(new RefreshMainEvent("刷新首页消息未读"));
        // Resets the one-tap flags so the next login starts with a fresh prefetch.
        resetQuickLoginPrefetch();
    }

    public static void logoutNoLogin(Context context, Activity activity) {
        // Same steps as logout except that no RefreshMainEvent is posted.
        mContext = context;
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_MULTI_PROCESS).edit();
        editor.clear().commit();


        UMShareAPI.get(context).deleteOauth(activity, SHARE_MEDIA.WEIXIN, authListener);
        UMShareAPI.get(context).deleteOauth(activity, SHARE_MEDIA.QQ, authListener);
        UMShareAPI.get(context).deleteOauth(activity, SHARE_MEDIA.SINA, authListener);
        setUserId(-8888);


        ApiConstants.H5_OPEN_APP_URL = "";
        IMManager.getInstance().logout();
        resetQuickLoginPrefetch();
    }

    /**
     * 清除本地账号状态并返回登录页。
     */
    public static void logoutAndGoLogin(Activity activity) {
        // With no activity, nothing is cleared and no login starts.
        if (activity == null) {
            return;
        }
        // State is cleared first, so isLogin is false and goActivityLogin goes on to one-tap or
        // SMS instead of returning early. The AES key and IV survive in the other file, so usually
        // no key fetch is needed.
        logoutNoLogin(activity, activity);
        goActivityLogin(activity, activity);
    }

    public static void logoutNoLogin(Context context) {
        // Needs no activity because it skips the third-party deauthorization done by the other
        // variants.
        mContext = context;
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_MULTI_PROCESS).edit();
        editor.clear().commit();
        setUserId(-8888);
        ApiConstants.H5_OPEN_APP_URL = "";
        IMManager.getInstance().logout();
        resetQuickLoginPrefetch();
    }

    /**
     * 设置用户邮箱
     *
     * @param email
     */
    public static void setUserEmail(String email) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_EMAIL, email);
        editor.apply();
    }

    /**
     * 获取邮箱
     */
    public static String getUserEmail() {
        // Defaults to null, while the phone getter below defaults to an empty string.
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(KEY_EMAIL, null);
    }


    /**
     * 设置用户手机号
     *
     * @param tel
     */
    public static void setUserTel(String tel) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_TEL, tel);
        editor.apply();
    }

    /**
     * 获取用户手机号
     */
    public static String getUserTel() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(KEY_TEL, "");
    }

    /**
     * 设置选课token
     *
     * @param chooseToken
     */
    public static void setChooseToken(String chooseToken) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_CHOOSE_TOKEN, chooseToken);
        editor.apply();
    }

    /**
     * 获取选课token
     */
    public static String getChooseToken() {
        // Defaults to an empty string, which isLogin treats as missing.
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(KEY_CHOOSE_TOKEN, "");
    }

    /**
     * 设置用户Token
     */
    public static void setUtoken(String utoken) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_UTOKEN, utoken);
        editor.apply();
    }

    /**
     * 获取用户Token
     */
    public static String getUtoken() {
        // Defaults to null, which isLogin and clearIncompleteLoginStateIfNeeded test for.
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(KEY_UTOKEN, null);
    }


    /**
     * 设置启动页是否显示
     */
    public static void setIsShowBanner(boolean isShowBanner) {
        // Kept in the LOGIN_IS_FIRST file, so the choice survives logout.
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_IS_SHOW_BANNER, isShowBanner);
        editor.apply();
    }

    /**
     * 获取启动页是否显示
     */
    public static boolean getIsShowBanner() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).getBoolean(KEY_IS_SHOW_BANNER, true);
    }

    /**
     * 设置新版Token
     */
    public static void setEduToken(String eduToken) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_EDU_TOKEN, eduToken);
        editor.apply();
    }

    /**
     * 获取新版Token
     */
    public static String getEduToken() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(KEY_EDU_TOKEN, null);
    }


    /**
     * 设置加密之后的请求头
     */
    public static void setEncryptRequestHead(String encryptRequestHead) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_ENCRYPT_REQUEST_HEAD, encryptRequestHead);
        editor.apply();
    }

    /**
     * 获取加密的请求头
     */
    public static String getEncryptRequestHead() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(KEY_ENCRYPT_REQUEST_HEAD, null);
    }

    /**
     * 设置接口环境
     */
    public static void setEnvironment(String environment) {
        editor = SKApp.getInstance().getSharedPreferences(SP_OPEN_STATUS, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_ENVIRONMENT, environment);
        editor.apply();
    }

    /**
     * 获取接口环境
     */
    public static String getEnvironment() {
        // Defaults to "official" when no environment has been stored.
        return SKApp.getInstance().getSharedPreferences(SP_OPEN_STATUS, Context.MODE_PRIVATE).getString(KEY_ENVIRONMENT, "official");
    }

    /**
     * 设置倒计时
     *
     * @param timeDown
     */
    public static void setFixTimeDown(boolean timeDown) {
        // This file and SP_FIX_TIME_SHEET's other key are not cleared by logout.
        editor = SKApp.getInstance().getSharedPreferences(SP_FIX_TIME_SHEET, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_TIME_DOWN, timeDown);
        editor.apply();
    }

    /**
     * 是否需要倒计时
     */
    public static boolean getFixTimeDown() {
        return SKApp.getInstance().getSharedPreferences(SP_FIX_TIME_SHEET, Context.MODE_PRIVATE).getBoolean(KEY_TIME_DOWN, true);
    }

    /**
     * 设置oss接口中转
     *
     * @param sheet
     */
    public static void setFixSheet(boolean sheet) {
        editor = SKApp.getInstance().getSharedPreferences(SP_FIX_TIME_SHEET, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_SHEET, sheet);
        editor.apply();
    }

    /**
     * 是否可以用oss接口
     *
     * @return
     */
    public static boolean getFixSheet() {
        return SKApp.getInstance().getSharedPreferences(SP_FIX_TIME_SHEET, Context.MODE_PRIVATE).getBoolean(KEY_SHEET, true);
    }

    /**
     * 设置4g播放
     */
    public static void setCan4g(boolean can4g) {
        editor = SKApp.getInstance().getSharedPreferences(SP_OPEN_STATUS, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_CAN_4G, can4g);
        editor.apply();
    }

    /**
     * 使用4g播放
     */
    public static boolean getCan4g() {
        // Defaults to false, so 4G playback stays off until it is explicitly enabled.
        return SKApp.getInstance().getSharedPreferences(SP_OPEN_STATUS, Context.MODE_PRIVATE).getBoolean(KEY_CAN_4G, false);
    }

    /**
     * 设置保利威秘钥
     */
    public static void setPolyvSecrete(String polyvSecrete) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(POLYV_SECRETE, polyvSecrete);
        editor.apply();
    }

    /**
     * 获取保利威秘钥
     */
    public static String getPolyvSecrete() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(POLYV_SECRETE, "YOUR_POLYV_SDK_CONFIG");
    }

    /**
     * 设置保利威直播回放用户Id
     */
    public static void setPolyvUserId(String polyvUserId) {
        // The three Polyv values use the same LOGIN_PREF file as the other account keys, so logout
        // clears them and isLogin then fails on them.
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(SP_POLYV_USER_ID, polyvUserId);
        editor.apply();
    }

    /**
     * 获取保利威直播回放用户Id
     */
    public static String getPolyvUserId() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_MULTI_PROCESS).getString(SP_POLYV_USER_ID, null);
    }

    /**
     * 设置保利威直播回放appId
     */
    public static void setPolyvAppId(String polyvAppId) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(SP_POLYV_APP_ID, polyvAppId);
        editor.apply();
    }

    /**
     * 获取保利威直播回放appId
     */
    public static String getPolyvAppId() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_MULTI_PROCESS).getString(SP_POLYV_APP_ID, null);
    }

    /**
     * 设置保利威直播回放appSecrete
     */
    public static void setPolyvAppSecrete(String polyvAppSecrete) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(SP_POLYV_APP_SECRETE, polyvAppSecrete);
        editor.apply();
    }

    /**
     * 获取保利威直播回放appSecrete
     */
    public static String getPolyvAppSecrete() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_MULTI_PROCESS).getString(SP_POLYV_APP_SECRETE, null);
    }

    /**
     * 设置购买什么课程包来源
     */
    public static void setBuySource(String buySource) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(BUY_SOURCE, buySource);
        editor.apply();
    }

    /**
     * 获取购买什么课程包来源
     */
    public static String getBuySource() {
        // Defaults to "ori" when no source has been stored.
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(BUY_SOURCE, "ori");
    }

    /**
     * 设置从哪里购买来源
     */
    public static void setPaySource(String paySource) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_PAY_SOURCE, paySource);
        editor.apply();
    }

    /**
     * 获取从哪里购买来源
     */
    public static String getPaySource() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(KEY_PAY_SOURCE, null);
    }

    /**
     * 设置AES_KEY
     */
    public static void setAES_KEY(String AES_KEY) {
        // Kept in the LOGIN_IS_FIRST file so logout keeps it; goActivityLogin and goFragmentLogin
        // skip the key request when both the key and the IV are present.
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_AES_KEY, AES_KEY);
        editor.apply();
    }

    /**
     * 获取AES_KEY
     */
    public static String getAES_KEY() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).getString(KEY_AES_KEY, null);
    }

    /**
     * 设置AES_IV
     */
    public static void setAES_IV(String AES_IV) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_AES_IV, AES_IV);
        editor.apply();
    }

    /**
     * 获取AES_IV
     */
    public static String getAES_IV() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).getString(KEY_AES_IV, null);
    }

    /**
     * 设置课程Id
     */
    public static void setCourseId(String courseId) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_COURSE_ID, courseId);
        editor.apply();
    }

    /**
     * 获取课程Id
     */
    public static String getCourseId() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(KEY_COURSE_ID, null);
    }

    /**
     * 设置购买课程/题库/交卷成功来源
     */
    public static void setBuyLessonOrBookOrQuestion(String buyGood) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_BUY_GOOD, buyGood);
        editor.apply();
    }

    /**
     * 获取购买课程/题库/交卷来源
     */
    public static String getBuyLessonOrBookOrQuestion() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString(KEY_BUY_GOOD, null);
    }

    /**
     * 设置消息数量
     */
    public static void setMsgCount(int MsgCount) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_MESSAGE_COUNT, MsgCount);
        // Uses commit, so unlike the other setters this write finishes before the method returns.
        editor.commit();
    }

    /**
     * 获取消息数量
     */
    public static int getMsgCount() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getInt(KEY_MESSAGE_COUNT, 0);
    }

    /**
     * 升级后判断是否需要引导
     */
    public static void setIsUpGrade(String isGrade) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).edit();
        editor.putString("isGrade", isGrade);
        editor.apply();
    }

    /**
     * 获取是否需要引导
     */
    public static String getIsUpGrade() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).getString("isGrade", "");
    }


    /**
     * 设置是否需要学习中心导览
     *
     * @param isShowStuTour
     */
    public static void setIsShowTour(int isShowStuTour, String versionName) {
        // The file name is LOGIN_IS_FIRST joined with versionName, so a different version name
        // reads a fresh file and the flag falls back to its default of 0.
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST + versionName, Context.MODE_PRIVATE).edit();
        editor.putInt("is_show_stutour", isShowStuTour);
        editor.apply();
    }

    public static int getIsShowNew(String versionName) {
        return SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST + versionName, Context.MODE_PRIVATE).getInt("is_show_new", 0);
    }

    /**
     * 设置第一次安装之后是否展示new对应的uid
     */
    public static void setIsShowNew(int isShowNew, String versionName) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST + versionName, Context.MODE_PRIVATE).edit();
        editor.putInt("is_show_new", isShowNew);
        editor.apply();
    }

    /***
     *
     * 获取new的uid
     */
    public static String getNewName(String versionName) {
        return SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST + versionName, Context.MODE_PRIVATE).getString("new_name", "");
    }

    /**
     * 设置new的uid
     */
    public static void setNewName(String isShowNewName, String versionName) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST + versionName, Context.MODE_PRIVATE).edit();
        editor.putString("new_name", isShowNewName);
        editor.apply();
    }

    /**
     * 得到是否需要学习中心导览
     *
     * @return
     */
    public static int getIsShowTour(String versionName) {
        return SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST + versionName, Context.MODE_PRIVATE).getInt("is_show_stutour", 0);
    }

    /**
     * 设置是否第一次检查更新
     */
    public static void setIsFirstCheckVersion(boolean isFirst, String versionName) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST + versionName, Context.MODE_PRIVATE).edit();
        editor.putBoolean("spCheckVersion", isFirst);
        editor.apply();
    }

    /**
     * 获取是否第一次检查更新
     */
    public static boolean getIsFirstCheckVersion(Context context, String versionName) {
        // Reads through the given context rather than SKApp; the result defaults to true.
        return context.getSharedPreferences(LOGIN_IS_FIRST + versionName, Context.MODE_PRIVATE).getBoolean("spCheckVersion", true);
    }

    /**
     * 是否第一次启动
     */
    public static void setIsFirstLaunch(boolean isFirst) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).edit();
        editor.putBoolean("launch", isFirst);
        editor.apply();
    }

    /**
     * 获取是否第一次启动
     */
    public static boolean getIsFirstLaunch() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).getBoolean("launch", true);
    }

    /**
     * 是否第一次进行考试页面的引导
     */
    public static void setIsFirstGuideExam(boolean isFirst) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).edit();
        editor.putBoolean("spGuideExam", isFirst);
        editor.apply();
    }

    /**
     * 获取是否第一次进行考试页面的引导
     */
    public static boolean getIsFirstGuideExam() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).getBoolean("spGuideExam", true);
    }

    /**
     * 设置是否需要绑定手机
     */
    public static void setIsBind(String isBind) {
        // Kept in LOGIN_PREF, so logout clears it and the getter then returns null.
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putString("isBind", isBind);
        editor.apply();
    }

    /**
     * 获取是否绑定手机
     */
    public static String getIsBind() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString("isBind", null);
    }

    /**
     * 是否第一次显示 用于每次登录的新手指导，
     * 确保只显示一次。
     *
     * @param isFirst
     */
    public static void setIsGuide(boolean isFirst) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).edit();
        editor.putBoolean("spGuide", isFirst);
        editor.apply();
    }

    /**
     * 返回是否是首次出现 默认为true 即第一次的情况下为true
     */
    public static boolean getIsGuide() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_IS_FIRST, Context.MODE_PRIVATE).getBoolean("spGuide", true);
    }

    /**
     * 是否是第一次弹隐私政策
     */
    public static void setIsFirstPrivatePolicy(Context context, boolean isFirst, String versionName) {
        // ensureQuickLoginInited reads this flag with SKApp's version name; one-tap stays disabled
        // until false is stored for that same version.
        editor = context.getSharedPreferences(SP_IS_FIRST + versionName, Context.MODE_PRIVATE).edit();
        editor.putBoolean("spPrivacyPolicy", isFirst);
        editor.apply();
    }

    /**
     * 返回是否隐私政策 默认为true 即第一次的情况下弹出隐私政策
     */
    public static boolean getIsFirstPrivatePolicy(Context context, String versionName) {
        return context.getSharedPreferences(SP_IS_FIRST + versionName, Context.MODE_PRIVATE).getBoolean("spPrivacyPolicy", true);
    }

    /**
     * 设置是否自动登录成功后发送资源
     */
    public static void setIsSendCoin(Context context, boolean isSendCoin, String versionName) {
        editor = context.getSharedPreferences(SP_IS_SEND_COIN + versionName, Context.MODE_PRIVATE).edit();
        // The key joins the current uid, so the flag must be written while the logged-in uid is
        // stored. For uid 42 the key is "spSendCoin42".
        editor.putBoolean("spSendCoin" + getUserId(), isSendCoin);
        editor.apply();
    }

    /**
     * 得到登录成功后发送资源是否发送成功
     *
     * @return
     */
    public static boolean getIsSendCoin(Context context, String versionName) {
        // Defaults to false, so a user with no record is treated as not yet sent.
        return context.getSharedPreferences(SP_IS_SEND_COIN + versionName, Context.MODE_PRIVATE).getBoolean("spSendCoin" + getUserId(), false);
    }

    /**
     * 清除保存的是否发送资源
     */
    public static void clearSendCoin(Context context) {
        // Clears every user's flag in the file named with getLastMonDay(); getPolyvSecret calls
        // this just before requesting a send.
        editor = context.getSharedPreferences(SP_IS_SEND_COIN + TimeStampUtils.getLastMonDay(), Context.MODE_PRIVATE).edit();
        editor.clear().commit();
    }

    /**
     * 是否是第一次弹出公告
     */
    public static void setIsFirstNotice(Context context, boolean isFirst) {
        // Uses the bare SP_IS_FIRST file, so unlike the privacy-policy flag this one does not
        // start over per version.
        editor = context.getSharedPreferences(SP_IS_FIRST, Context.MODE_PRIVATE).edit();
        editor.putBoolean("spNotice", isFirst);
        editor.apply();
    }

    /**
     * 获取是否是第一次弹出公告
     */
    public static boolean getIsFirstNotice(Context context) {
        return context.getSharedPreferences(SP_IS_FIRST, Context.MODE_PRIVATE).getBoolean("spNotice", true);
    }

    /**
     * 保存键盘高度
     */
    public static void setKeyboardHeight(Context context, int height) {
        editor = context.getSharedPreferences(SP_KEY_BOARD, Context.MODE_PRIVATE).edit();
        editor.putInt("spKeyboardHeight", height);
        editor.apply();
    }

    /**
     * 获取键盘高度
     */
    public static int getKeyboardHeight(Context context) {
        // Defaults to 0 until a height has been saved.
        return context.getSharedPreferences(SP_KEY_BOARD, Context.MODE_PRIVATE).getInt("spKeyboardHeight", 0);
    }

    /**
     * 是否允许推送
     */
    public static void setCanPush(boolean canPush) {
        editor = SKApp.getInstance().getSharedPreferences(SP_OPEN_STATUS, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_CAN_PUSH, canPush);
        editor.apply();
    }

    /**
     * 是否允许推送
     */
    public static boolean getCanPush() {
        // Defaults to true, so push is allowed until it is turned off.
        return SKApp.getInstance().getSharedPreferences(SP_OPEN_STATUS, Context.MODE_PRIVATE).getBoolean(KEY_CAN_PUSH, true);
    }

    /**
     * 是否允许推荐
     */
    public static void setCanRecommend(boolean canRecommend) {
        editor = SKApp.getInstance().getSharedPreferences(SP_OPEN_STATUS, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_CAN_RECOMMEND, canRecommend);
        editor.apply();
    }

    /**
     * 是否允许推荐
     */
    public static boolean getCanRecommend() {
        return SKApp.getInstance().getSharedPreferences(SP_OPEN_STATUS, Context.MODE_PRIVATE).getBoolean(KEY_CAN_RECOMMEND, true);
    }

    /**
     * 保存是否显示ai以及ai对应的url
     */
    public static void setIsShowAi(int isShowAi, String deepseek_url) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        // Both values are written in one apply, so the flag and its URL are always stored
        // together.
        editor.putInt("is_show_ai", isShowAi);
        editor.putString("deepseek_url", deepseek_url);
        editor.apply();
    }

    /**
     * 得到ai是否显示
     */
    public static int getIsShowAi() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getInt("is_show_ai", 0);
    }

    /**
     * 保存是否显示竞赛(1是0否)
     */
    public static void setIsShowContest(int isShowContest) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putInt("is_show_contest", isShowContest);
        editor.apply();
    }

    /**
     * 是否显示竞赛(1是0否)
     */
    public static int getIsShowContest() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getInt("is_show_contest", 0);
    }

    /**
     * 保存是否显示院校
     */
    public static void setIsAppShowSchool(int isAppShowSchool) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putInt("is_app_show_school", isAppShowSchool);
        editor.apply();
    }

    /**
     * 是否显示院校
     */
    public static int getIsAppShowSchool() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getInt("is_app_show_school", 0);
    }

    /**
     * 保存是否显示广场之下的广场和电台
     */
    public static void setIsAppShowSquareNum(int isAppShowSquareNum) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putInt("is_app_show_square_num", isAppShowSquareNum);
        editor.apply();
    }

    /**
     * 是否显示广场之下的广场和电台
     */
    public static int getIsAppShowSquareNum() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getInt("is_app_show_square_num", 0);
    }

    /**
     * 是否允许查看录播
     */
    public static void setIsAppRecordLook(int isAppRecordLook) {
        editor = SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).edit();
        editor.putInt("is_app_record_look", isAppRecordLook);
        editor.apply();
    }

    /**
     * 是否允许查看录播
     */
    public static int getIsAppRecordLook() {
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getInt("is_app_record_look", 0);
    }

    /**
     * 得到ai对应的url
     */
    public static String getAiUrl() {
        // Reads the URL that setIsShowAi writes alongside the flag; it defaults to an empty
        // string.
        return SKApp.getInstance().getSharedPreferences(LOGIN_PREF, Context.MODE_PRIVATE).getString("deepseek_url", "");
    }

    /**
     * 登录送资源请求的回调
     *
     * @param code
     * @param msg
     */
    @Override
    public void loginSendCoin(int code, String msg) {
        // Writes to the same file name and uid key that getPolyvSecret checks. Code 0 stores true
        // and stops further requests for that combination; any other code stores false, so the
        // next successful login requests again.
        if (code == 0) {
            setIsSendCoin(mContext, true, TimeStampUtils.getMonDay());
        } else {
            setIsSendCoin(mContext, false, TimeStampUtils.getMonDay());
        }
    }

    @Override
    public void getError(String message) {

    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {
        // The key and IV are stored before resuming, so the resumed flow finds them and isLogin
        // and the header encryption in getPolyvSecret can use them.
        setAES_KEY(aesKey);
        setAES_IV(aesIv);
        // The tag chooses how to resume: the activity or fragment flow with the saved host and
        // context, or a replay of the one-tap request with the saved values. An unknown tag only
        // stores the key.
        if (type.equals("activity登录")) {
            goActivityChild(mActivity, mContext);
        } else if (type.equals("fragment登录")) {
            goFragmentChild(mFragment, mContext);
        } else if (type.equals("一键登录")) {
            iPresenter.quickLogin(mAccessCode, mYDToken, mLoginType);
        }
    }

    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String openUpdateBakUrl, int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int isShowStutour, int isShowPublishTopic, int isShowNews, String newsLabelName, String realName, String sex, String univsName, String major, String beginDate, int isShowDeepseek, String deepseekUrl) {

    }

    @Override
    public void getHttpsKey(int code, String msg) {

    }

    @Override
    public void getLoginVerifyCode(int code, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {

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
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String sex, String openid, String accessToken, String authCode, String thirdFrom, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String loginType, String phone, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {
        // The SDK page is closed on every response, before the code is examined.
        quitQuickLoginPage();
        // On 477, the presenter fetches a fresh AES key and getAesKey replays this request with
        // mAccessCode, mYDToken and mLoginType.
        if (code == 477) {
            iPresenter.getAesKey("一键登录");
            return;
        }
        if (code == 0) {
            // uid must be a decimal int string; anything else makes parseInt throw before any
            // field is stored.
            setUserId(Integer.parseInt(uid));
            setUtoken(utoken);
            setChooseToken(chooseToken);
            setUserEmail(email);
            setUserRealName(realName);
            setHead(avatar);
            setRole_id(roleId);
            setEduToken(eduToken);
            setMyVipLevel(vipLevel);
            setMyVipEndTime(vipEndTime);
            // All tokens are stored here, but isLogin stays false until getPolyvSecret stores the
            // Polyv fields and the encrypted header.
            setSaikrApiToken(apiToken);
            // eduToken is stored as the edu token and also sent to fetch the Polyv settings. Login
            // continues in getPolyvSecret.
            iPresenter.getPolyvSecret(eduToken);
        } else if (code == 2000) {
            // Code 2000 stores no account fields; it hands the phone number to SetPasswordActivity
            // with is_third_login set to "0".
            encodeCompleteUserInfoBean = new EncodeCompleteUserInfoBean();
            encodeCompleteUserInfoBean.setPhone(phone);
            encodeCompleteUserInfoBean.setIs_third_login("0");
            Intent intent = new Intent(mContext, SetPasswordActivity.class);
            intent.putExtra("intent_complete_user_info_bean", encodeCompleteUserInfoBean);
            // Started from mContext, the last context given to a login entry point.
            mContext.startActivity(intent);
        } else {
            // Any other code shows the message and reopens SMS login on the saved host. The
            // fragment branch relies on mFragment having been set by goFragmentLogin.
            ToastsUtils.toastCenter(mContext, msg);
            if (loginType.equals("activity")) {
                Intent intent = new Intent(mActivity, VerifyCodeLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivityForResult(intent, 1001);
            } else {
                Intent intent = new Intent(mFragment.getActivity(), VerifyCodeLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mFragment.startActivityForResult(intent, 1001);
            }
        }
    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {
        // Only 200 is handled here, while quickLogin uses 0 for success. Any other code does
        // nothing, so the Polyv fields and the header stay as they were.
        if (code == 200) {
            setPolyvSecrete(encryptStr);
            setPolyvUserId(userId);
            setPolyvAppId(appId);
            setPolyvAppSecrete(appSecret);
            //初始化保利威视频播放
            initPolyvClient(encryptStr);
            //加密请求头
            EncodeRequestHeadBean encodeRequestHeadBean = new EncodeRequestHeadBean();
            // The uid and utoken are read back from preferences just written by quickLogin; apply
            // has already updated them in memory, so the new values are used.
            encodeRequestHeadBean.setUid(getUserId());
            encodeRequestHeadBean.setUtoken(getUtoken());
            encodeRequestHeadBean.setFrom("4");
            encodeRequestHeadBean.setAppid("1004");


            // The header bean is serialized to JSON with Gson and then encrypted with the stored
            // AES key and IV.
            Gson gson = new Gson();
            String json = gson.toJson(encodeRequestHeadBean);

            try {
                // If encryption throws, json keeps the plain JSON text, and that text is what gets
                // stored as the header.
                json = AESUtils.encrypt(json, "utf-8", getAES_KEY(), getAES_IV());
            } catch (Exception e) {
                e.printStackTrace();
                LogcatUtil.d("请求失败", e.getMessage());
            }
            // The header is stored before connectIMIfLoggedIn runs, because isLogin needs this
            // field.
            LoginUtil.setEncryptRequestHead(json);
            LoginUtil.connectIMIfLoggedIn();
            // The events are posted only after every login field is stored, so listeners that read
            // LoginUtil see the logged-in state.
            EventBus.getDefault().post(new RefreshEvent("登录后刷新评选小程序"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新钱包"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新须臾详情"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新竞赛详情"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新活动详情"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新问答详情"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新文章详情"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新广场详情"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新首页"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新搜索"));
            EventBus.getDefault().post(new RefreshEvent("刷新课程详情"));
            EventBus.getDefault().post(new RefreshMainEvent("刷新首页弹框"));
            EventBus.getDefault().post(new RefreshEvent("刷新个人中心"));
            EventBus.getDefault().post(new RefreshEvent("刷新社区-关注"));
            EventBus.getDefault().post(new RefreshEvent("刷新话题详情-最新和最热"));
            EventBus.getDefault().post(new RefreshMainEvent("刷新H5打开APP-打开竞赛和活动报名成功页"));
            // The one-tap page is closed again once login is complete.
            quitQuickLoginPage();
            // Skips the send when the flag under getMonDay() and the current uid is already true;
            // otherwise the file named with getLastMonDay() is cleared before the request.
            if (getIsSendCoin(mContext, TimeStampUtils.getMonDay())) {
                return;
            }
            clearSendCoin(mContext);
            iPresenter.loginSendCoin();
        }
    }

    @Override
    public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String phone, String email, String chooseToken, String vipLevel, String vipEndTime, String ext, String apiToken) {

    }

    @Override
    public void changeNewPhone(int code, String msg) {

    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist) {

    }

    @Override
    public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {

    }

    @Override
    public void resetPassword(int code, String msg) {

    }

    @Override
    public void getResetVerifyCode(int code, String msg) {

    }

    @Override
    public void checkPhoneExist(int code, String msg, String uid) {

    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num) {

    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {

    }

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void saveInterestLabel(int code, String msg) {

    }

    @Override
    public void getDeviceToken(int code, String msg, String deviceToken) {

    }

    @Override
    public void checkUserName(int code, String msg, String orderNo) {

    }

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {

    }

    @Override
    public void clickAd(int code, String message) {

    }

    @Override
    public void addNewMajor(int code, String msg, String majorId, String majorName) {

    }

    public void initPolyvClient(String polyvSecrete) {
        // mContext must already be set; both clients receive the same secret from the server
        // response.
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        //第一个参数上面开发者在Polyv申请的secretKey
        client.setConfig(polyvSecrete, "YOUR_POLYV_AES_KEY", "YOUR_POLYV_AES_IV", mContext);
        client.initSetting(mContext);
        client.initCrashReport(mContext);

        // The VOD client is configured with the same secret as the client above.
        PolyvVodSDKClient client1 = PolyvVodSDKClient.getInstance();
        // 注册账号，关联视频在保利威后台的账号信息
        client1.setConfig(polyvSecrete, "YOUR_POLYV_AES_KEY", "YOUR_POLYV_AES_IV");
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
    public void completeLevelInfo(int code, String msg) {

    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {

    }


    /**
     * Shared by every logout deauthorization call. Its toasts use mContext, which each logout
     * variant sets before calling deleteOauth.
     */
    static UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Shows the throwable's message. Start and complete events are ignored, so a
            // successful deauthorization is silent.
            Toast.makeText(mContext, "登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "登录取消", Toast.LENGTH_LONG).show();
        }
    };
}
