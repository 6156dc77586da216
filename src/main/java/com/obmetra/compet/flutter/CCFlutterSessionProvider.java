/*
 * Builds the session payload Flutter receives from the stored login state and the host flags, plus
 * a string signature of the same inputs. make assembles a new map on each call and leaves out keys
 * whose values are empty, so Dart must treat an absent key as unset.
 */
package com.obmetra.compet.flutter;

import android.text.TextUtils;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Produces the bridge payload sent to Flutter via MethodChannel
 * 'com.saikr.m.channel#initConfig' (and via 'getSessionConfig' on demand).
 * <p>
 * Keys: baseUrl, taurusBaseUrl, accessToken, user (userId, nickname, avatar),
 * isEmbedded / isFullScreenHost.
 */
public final class CCFlutterSessionProvider {

    private static final String TAURUS_BASE_URL = "https://api.taurus-service.example";

    private CCFlutterSessionProvider() {
    }

    /**
     * Joins the token, user id and both flags with |, with null becoming empty. For example, token
     * "abc", user "7", embedded true and full screen false give
     * "abc|7|embedded=true|fullscreen=false".
     */
    public static String sessionSignature(boolean embedded, boolean fullScreenHost) {
        String token = LoginUtil.getSaikrApiToken();
        String userId = LoginUtil.getUserId();
        return (token == null ? "" : token) + "|"
                + (userId == null ? "" : userId) + "|"
                + "embedded=" + embedded + "|fullscreen=" + fullScreenHost;
    }

    public static Map<String, Object> make(boolean embedded, boolean fullScreenHost) {
        Map<String, Object> config = new HashMap<>();
        config.put("baseUrl", ApiConstants.BASE_APIV4_URL);
        config.put("taurusBaseUrl", TAURUS_BASE_URL);

        String token = LoginUtil.getSaikrApiToken();
        if (!TextUtils.isEmpty(token)) {
            config.put("accessToken", token);
        }

        String userId = LoginUtil.getUserId();
        // No user block is sent for an empty id or for the id "-8888"; nickname and avatar are
        // each added only when non-empty.
        if (!TextUtils.isEmpty(userId) && !"-8888".equals(userId)) {
            Map<String, Object> user = new HashMap<>();
            user.put("userId", userId);
            String nickname = LoginUtil.getUserRealName();
            if (!TextUtils.isEmpty(nickname)) user.put("nickname", nickname);
            String avatar = LoginUtil.getHead();
            if (!TextUtils.isEmpty(avatar)) user.put("avatar", avatar);
            config.put("user", user);
        }

        // Each flag appears only when true; false is signalled by the key being absent.
        if (embedded) config.put("isEmbedded", true);
        if (fullScreenHost) config.put("isFullScreenHost", true);
        return config;
    }
}
