package com.obmetra.compet.im;

/**
 * 腾讯云 IM（TUIKit）接入参数。
 *
 * <p>集中管理 SDK AppId、UserSig、离线推送厂商 businessId 等。</p>
 */
public final class IMConfig {

    /**
     * Constants only; not instantiable.
     */
    private IMConfig() {
    }

    /** 腾讯云 IM SDKAppID. */
    public static final int SDK_APP_ID = 0;

    /**
     * 默认管理员账号（与{@link #IM_ADMIN_USER_SIG} 配对）.
     */
    public static final String IM_ADMIN_IDENTIFIER = "administrator";

    /** 当前 SDK_APP_ID + IM_ADMIN_IDENTIFIER 对应的 UserSig. */
    public static final String IM_ADMIN_USER_SIG =
            "YOUR_IM_ADMIN_USER_SIG";

    /** REST API 域名（EnvSwitcher 可改指向）. */
    public static String IM_REST_BASE_URL = "https://console.tim.qq.com";

    /** 小米 Push Business ID. */
    public static final long IM_PUSH_BUSINESS_ID_XIAOMI = 48246L;

    /** 华为 Push Business ID. */
    public static final long IM_PUSH_BUSINESS_ID_HUAWEI = 48247L;

    /** VIVO Push Business ID. */
    public static final long IM_PUSH_BUSINESS_ID_VIVO = 48248L;

    /** OPPO Push Business ID. */
    public static final long IM_PUSH_BUSINESS_ID_OPPO = 48249L;

    /** 魅族 Push Business ID. */
    public static final long IM_PUSH_BUSINESS_ID_MEIZU = 0L;

    /** iOS APNs Build ID（生产环境）. */
    public static final long IM_PUSH_BUSINESS_ID_IOS_PROD = 48139L;

    /** iOS APNs Build ID（开发环境）. */
    public static final long IM_PUSH_BUSINESS_ID_IOS_DEV = 48140L;

    /** IM 聊天本地通知的 type. */
    public static final String LOCAL_NOTIFICATION_TYPE = "im_chat";

    /** 通知 Intent 中会话 ID 的 key. */
    public static final String LOCAL_NOTIFICATION_CONVERSATION_ID_KEY = "conversationID";

    /** 本地通知渠道 ID. */
    public static final String IM_LOCAL_NOTIFICATION_CHANNEL_ID = "saikr_im_chat";

    /**
     * This name is shown in the system notification settings. Android updates a channel's name on
     * the next createNotificationChannel call, but it keeps the channel's importance as first
     * created.
     */
    public static final String IM_LOCAL_NOTIFICATION_CHANNEL_NAME = "私信消息";
}
