/*
 * Sets up push messaging in two stages. preInit configures the ACCS client and pre-initializes
 * UMConfigure, with no device registration. init completes UMConfigure setup, registers for a
 * device token, uploads that token to the app's server, registers the phone-maker channels in the
 * main process only, and syncs the enabled state with the user's stored preference. In a non-main
 * process, preInit calls init straight away. In the main process, the caller decides when to run
 * init.
 */
package com.obmetra.compet.api;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.accs.utl.ALog;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {

    private static final String TAG = "推送";

    /**
     * 预初始化，第一次弹框时
     */
    public static void preInit(Context mAppContext) {
        // ACCS setup errors are printed and swallowed, so UMConfigure.preInit below still runs
        // when this block fails.
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The app key is sent with a "umeng:" prefix. The tag "default" must match the tag
            // given to TaobaoRegister below so the register uses this config.
            builder.setAppKey("umeng:" + PushConstants.APP_KEY);
            builder.setAppSecret(PushConstants.MESSAGE_SECRET);
            builder.setTag("default");
            AccsClientConfig defaultConfig = builder.build();
            ACCSClient.init(mAppContext, defaultConfig);
            TaobaoRegister.setAccsConfigTag(mAppContext, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMConfigure.preInit(mAppContext, PushConstants.APP_KEY, PushConstants.CHANNEL);

        // Other processes get the full init at once. The main process leaves init to its caller,
        // such as SKApp.initThird.
        if (!isMainProcess(mAppContext)) {
            init(mAppContext);
        }

    }

    /**
     * 初始化推送
     */
    public static void init(final Context mAppContext) {
        // UMConfigure.init runs on its own thread, and the registration and enable calls below
        // wait for it to finish.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //初始化推送
                UMConfigure.init(mAppContext, PushConstants.APP_KEY, PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag. Setup then continues without waiting any longer for
            // UMConfigure.init to finish.
            Thread.currentThread().interrupt();
        }
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        PushAgent pushAgent = PushAgent.getInstance(mAppContext);
        IUmengRegisterCallback callBack = new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "deviceToken --> " + deviceToken);
                // Each token the register call returns is sent to the server. The upload's success
                // and error callbacks do nothing.
                upLoadDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "u-push register failure：--> code:" + s + ",desc:" + s1);
            }
        };

        //注册推送服务
        pushAgent.register(callBack);

        // The vendor channels (Xiaomi, Huawei, Meizu, OPPO, vivo) are registered only in the main
        // process, while the base register call above runs in every process that calls init.
        if (PushHelper.isMainProcess(mAppContext)) {
            //主进程初始化厂商推送通道
            registerDeviceChannel(mAppContext);
        }

        //关闭或打开推送
        if (!LoginUtil.getCanPush()) {
            // A false value from LoginUtil.getCanPush() disables push, and any other value enables
            // it, so every init resets the state to the stored preference. Neither result callback
            // acts on the outcome.
            pushAgent.disable(new IUmengCallback() {

                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String s, String s1) {
                }
            });
        } else {
            pushAgent.enable(new IUmengCallback() {

                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String s, String s1) {
                }
            });
        }
    }

    /**
     * 注册厂商通道
     */
    private static void registerDeviceChannel(Context application) {
        // Turns on ACCS log printing before the vendor registrations run.
        ALog.setPrintLog(true);
        MiPushRegistar.register(application, PushConstants.MI_ID, PushConstants.MI_KEY);

        try {
            // The cast needs getApplicationContext to return an Application. Throwable is caught
            // so that a Huawei failure, including missing classes, still lets the Meizu, OPPO and
            // vivo registrations run. The other registrations are not wrapped.
            HuaWeiRegister.register((Application) application.getApplicationContext());
        } catch (Throwable e) {
            Log.e(TAG, "HuaWeiRegister failed: " + e.getMessage());
        }
        MeizuRegister.register(application, PushConstants.MEI_ZU_ID, PushConstants.MEI_ZU_KEY);

        OppoRegister.register(application, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        VivoRegister.register(application);
    }

    public static boolean isMainProcess(Context context) {
        // Delegates to the UMeng utility, so preInit, init and SKApp all share the same
        // main-process test.
        return UMUtils.isMainProgress(context);
    }

    /**
     * 上传设备token
     */
    private static void upLoadDeviceToken(String deviceToken) {
        RetrofitUtil.getInstance().uploadDeviceToken(ApiConstants.BASE_API_URL,deviceToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {

            }

            @Override
            public void onError(String s) {

            }
        });
    }
}
