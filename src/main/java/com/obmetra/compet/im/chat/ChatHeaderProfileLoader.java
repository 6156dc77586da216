/*
 * Fetches another user's profile for the chat header and hands it to a listener as a UserInfoBean,
 * or signals failure. load sends the request. parseUserInfo checks the envelope code, AES-decrypts
 * the "data" string with the key and IV from LoginUtil, and maps the result with Gson. It then
 * reparses the decrypted JSON to overwrite lat, lng and lastlogin with values read as either
 * strings or numbers. Each listener call happens at most once per load.
 */
package com.obmetra.compet.im.chat;

import com.google.gson.Gson;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.utils.commonutils.AESUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import org.json.JSONObject;

public final class ChatHeaderProfileLoader {

    public interface Listener {
        void onLoaded(OtherCenterBean.UserInfoBean bean);

        void onFailed();
    }

    private ChatHeaderProfileLoader() {
    }

    /**
     * A null listener makes this a no-op. A null or blank id calls onFailed right away, on the
     * caller's thread, without any network request.
     */
    public static void load(String userId, Listener listener) {
        if (listener == null) {
            return;
        }
        String id = userId == null ? "" : userId.trim();
        if (id.isEmpty()) {
            listener.onFailed();
            return;
        }
        RetrofitUtil.getInstance().getOtherUserInfo(ApiConstants.BASE_API_URL, id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                OtherCenterBean.UserInfoBean bean = parseUserInfo(result);
                if (bean != null) {
                    listener.onLoaded(bean);
                } else {
                    listener.onFailed();
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("ChatHeaderProfileLoader", msg);
                listener.onFailed();
            }
        });
    }

    /**
     * Returns null for an empty body, a nonzero code, an empty decryption result or a missing
     * user_info. Any exception is logged and also yields null, including getInt throwing when
     * "code" is absent.
     */
    private static OtherCenterBean.UserInfoBean parseUserInfo(String result) {
        if (result == null || result.isEmpty()) {
            return null;
        }
        try {
            JSONObject architecture = new JSONObject(result);
            int code = architecture.getInt("code");
            if (code != 0) {
                return null;
            }
            String text = architecture.getString("data");
            // The payload arrives as an encrypted string inside the JSON envelope, so it must be
            // decrypted before Gson can map it.
            String decryptData = AESUtils.decrypt(text, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
            if (decryptData == null || decryptData.isEmpty()) {
                return null;
            }
            OtherCenterBean userCenterBean = new Gson().fromJson(decryptData, OtherCenterBean.class);
            OtherCenterBean.UserInfoBean userInfo = userCenterBean == null ? null : userCenterBean.getUser_info();
            if (userInfo != null) {
                // Gson's mapping is kept, but these three fields are read again from the raw JSON,
                // so a payload that sends them as numbers still fills the string setters.
                JSONObject decryptRoot = new JSONObject(decryptData);
                if (decryptRoot.has("user_info") && !decryptRoot.isNull("user_info")) {
                    patchFlexibleStringFields(decryptRoot.getJSONObject("user_info"), userInfo);
                }
            }
            return userInfo;
        } catch (Exception e) {
            LogcatUtil.d("ChatHeaderProfileLoader", e.getMessage());
            return null;
        }
    }

    /**
     * Only non-null results overwrite the bean, so a key that is missing or blank keeps whatever
     * Gson set.
     */
    private static void patchFlexibleStringFields(JSONObject json, OtherCenterBean.UserInfoBean userInfo) {
        String lat = readJsonStringOrNumber(json, "lat");
        if (lat != null) {
            userInfo.setLat(lat);
        }
        String lng = readJsonStringOrNumber(json, "lng");
        if (lng != null) {
            userInfo.setLng(lng);
        }
        String lastLogin = readJsonStringOrNumber(json, "lastlogin");
        if (lastLogin != null) {
            userInfo.setLastlogin(lastLogin);
        }
    }

    /**
     * Turns a JSON value into text. For example, the number 1700000000 gives "1700000000" rather
     * than "1.7E9", 31.25 gives "31.25", and a blank string or JSON null gives null.
     */
    private static String readJsonStringOrNumber(JSONObject json, String key) {
        try {
            if (!json.has(key) || json.isNull(key)) {
                return null;
            }
            Object value = json.get(key);
            if (value instanceof Number) {
                // Whole numbers are written without a decimal part
                double number = ((Number) value).doubleValue();
                if (number == Math.rint(number) && !Double.isInfinite(number)) {
                    return String.valueOf((long) number);
                }
                return String.valueOf(number);
            }
            String text = json.optString(key, "").trim();
            return text.isEmpty() ? null : text;
        } catch (Exception ignored) {
            return null;
        }
    }
}
