/*
 * Holds the app key, message secret and channel name for the push and analytics SDKs, plus the IDs
 * and keys of each phone-maker push channel.
 */
package com.obmetra.compet.api;

public class PushConstants {

    /**
     * Channel name sent with the app key to both UMConfigure.preInit and UMConfigure.init in
     * PushHelper.
     */
    public static final String CHANNEL = "xiaomi";

    //友盟后台获取
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";


    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";

    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";

    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
}
