/*
 * Application subclass that stores itself as the process-wide instance and starts the app's SDKs
 * in a fixed order when the process starts. That order is environment switch, permission-dialog
 * map, foreground tracking, IM config and notifications, login and IM reconnect, font preload,
 * third-party SDKs, then the ad SDK and crash reporting. Share-platform keys and file providers
 * are set in an instance initializer, before the constructor fetches the ImageLoader singleton.
 * initThird gates push, live-stream and Tencent permission setup on a privacy-policy check keyed
 * by the version name.
 */
package com.obmetra.compet.api;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDexApplication;

import com.alliance.ssp.ad.api.SAAllianceAdInitParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.YTAdInitSdkListener;
import com.easefun.polyv.livescenes.config.PolyvLiveSDKClient;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.diagnostics.SKCrashReporter;
import com.obmetra.compet.im.AppForegroundTracker;
import com.obmetra.compet.im.IMChatConfig;
import com.obmetra.compet.im.IMChatLocalNotifier;
import com.obmetra.compet.im.IMOfflinePushHelper;
import com.obmetra.compet.recordvoice.IdealRecorder;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontLoader;
import com.obmetra.compet.utils.commonutils.EnvSwitcher;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.richeditor.EmojiUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SKApp extends MultiDexApplication {
    private static SKApp context;
    public static BaseActivity activity;

    /**
     * Returns null until onCreate has run, because the field is assigned there.
     */
    public static SKApp getInstance() {
        return context;
    }
    /**
     * Filled with the singleton in the constructor, but only usable after initThird calls init on
     * it.
     */
    public ImageLoader imageLoader;

    {
        // 微信 appId appSecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // 新浪微博 appKey appSecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");

        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // All three share platforms use the same file provider authority.
        PlatformConfig.setSinaFileProvider("com.obmetra.compet.fileprovider");
        PlatformConfig.setWXFileProvider("com.obmetra.compet.fileprovider");
        PlatformConfig.setQQFileProvider("com.obmetra.compet.fileprovider");
    }
    public SKApp(){
        imageLoader = ImageLoader.getInstance();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance works for every step that follows in onCreate.
        context = this;
        EnvSwitcher.apply(this);
        PermissionDialogUtil.setMapValue();
        AppForegroundTracker.register(this);

        // 初始化腾讯 IM
        IMChatConfig.apply();
        IMChatLocalNotifier.ensureChannel(this);
        IMOfflinePushHelper.initClickListener(this);

        closeAndroidPDialog();

        new LoginUtil();
        EmojiUtil.initView();
        if(LoginUtil.isLogin()){
            // Refreshes the user signature when needed and then connects IM from the callback, so
            // the connection uses the refreshed signature.
            LoginUtil.refreshUserSigIfNeeded(() -> LoginUtil.connectIMIfLoggedIn());
        }
        preloadWebViewFonts();
        initThird();


        // Built with no options set, so the ad SDK gets its default parameters.
        SAAllianceAdInitParams mSAAllianceAdInitParams = new SAAllianceAdInitParams.Builder().build();

        SAAllianceAdSdk.init("YOUR_AD_APP_ID", getApplicationContext(), mSAAllianceAdInitParams, new YTAdInitSdkListener() {
            @Override
            public void initResult(boolean result, String errorMsg) {
                LogcatUtil.i("优推广告Log日志", "初始化回调, result = " + result + ", errorMsg = " + errorMsg);
            }
        });
        // 初始化崩溃上报
        SKCrashReporter.getInstance().start(this);
    }

    public void initThird() {
        String mVersionName = getVersionName();
        IdealRecorder.getInstance().init(this);
        // When the check returns true, only preInit runs, so push registration, Polyv and the
        // Tencent permission flag stay off. Otherwise the full push init and those SDKs start.
        if (LoginUtil.getIsFirstPrivatePolicy(this, mVersionName)) {
            PushHelper.preInit(this);
        } else {
            PushHelper.preInit(this);
            PushHelper.init(this);
            UMConfigure.setLogEnabled(false);
            initPolyvLive();
            Tencent.setIsPermissionGranted(true);
        }
        // Runs on both branches, so ImageLoader is configured with the default settings whatever
        // the privacy check returns.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * HttpAsyncTask shows every failed request here with the server's code and msg.
     */
    public void showRequestErrorToast(int code, String msg) {
        // Shows only the message, centered. The code argument is not used.
        ToastsUtils.toastCenter(this, msg);
    }

    public void initShorVideo() {

    }


	private void preloadWebViewFonts() {
        // Runs on a new thread so font loading does not hold up onCreate. Any exception is logged
        // and the app carries on.
        new Thread(() -> {
            try {
                List<String> fontPaths = new ArrayList<>();
                fontPaths.add("font/syht_light.otf");
                fontPaths.add("font/syht_normal.otf");

                LogcatUtil.d("SKApp", "开始预加载字体: " + fontPaths);
                WebViewFontLoader.preloadFontsForWebView(this, fontPaths);
                LogcatUtil.d("SKApp", "字体预加载完成");
            } catch (Exception e) {
                LogcatUtil.e("SKApp", "预加载字体失败: " + e.getMessage());
            }
        }).start();
    }

    /**
     * Turns on Polyv debug logging, binds the client to this context and disables HTTP DNS.
     */
    private void initPolyvLive() {
        //开启日志
        PolyvCommonLog.setDebug(true);
        //初始化客户端
        PolyvLiveSDKClient mInstance = PolyvLiveSDKClient.getInstance();
        //初始化context
        mInstance.initContext(this);
        //是否使用httpDns
        mInstance.enableHttpDns(false);
    }

    private void closeAndroidPDialog() {
        try {
            // Looks up the hidden PackageParser$Package constructor and makes it accessible.
            // Failures are printed and ignored.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current ActivityThread by reflection and sets its mHiddenApiWarningShown
            // field to true, so the system treats the hidden-API warning as already shown. Any
            // failure is printed and skipped.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取当前版本名
    public String getVersionName() {
        PackageManager manager= getPackageManager();
        PackageInfo info = null;
        try {
            // Flags of 0 request the basic package info, which includes versionName.
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }
}
