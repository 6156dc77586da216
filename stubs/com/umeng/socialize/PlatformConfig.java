// Stand-in for Umeng share (com.umeng.socialize, not served by any registry).
// Keeps the app keys and file-provider authorities that the app registers for each platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, Platform> PLATFORMS = new EnumMap<>(SHARE_MEDIA.class);

    public static class Platform {
        public final SHARE_MEDIA media;
        public String appId;
        public String appKey;
        public String redirectUrl;
        public String fileProvider;

        Platform(SHARE_MEDIA media) {
            this.media = media;
        }
    }

    private static Platform platform(SHARE_MEDIA media) {
        return PLATFORMS.computeIfAbsent(media, Platform::new);
    }

    public static void setWeixin(String appId, String appSecret) {
        for (SHARE_MEDIA media : new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE}) {
            platform(media).appId = appId;
            platform(media).appKey = appSecret;
        }
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        Platform sina = platform(SHARE_MEDIA.SINA);
        sina.appId = appKey;
        sina.appKey = appSecret;
        sina.redirectUrl = redirectUrl;
    }

    public static void setQQZone(String appId, String appKey) {
        for (SHARE_MEDIA media : new SHARE_MEDIA[]{SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE}) {
            platform(media).appId = appId;
            platform(media).appKey = appKey;
        }
    }

    public static void setWXFileProvider(String authority) {
        platform(SHARE_MEDIA.WEIXIN).fileProvider = authority;
        platform(SHARE_MEDIA.WEIXIN_CIRCLE).fileProvider = authority;
    }

    public static void setQQFileProvider(String authority) {
        platform(SHARE_MEDIA.QQ).fileProvider = authority;
        platform(SHARE_MEDIA.QZONE).fileProvider = authority;
    }

    public static void setSinaFileProvider(String authority) {
        platform(SHARE_MEDIA.SINA).fileProvider = authority;
    }

    public static Platform getPlatform(SHARE_MEDIA media) {
        return platform(media);
    }
}
