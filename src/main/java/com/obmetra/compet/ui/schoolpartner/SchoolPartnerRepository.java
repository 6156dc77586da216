/*
 * Loads the lists for the school-partner screen over the network: recommended users, and a paged
 * friends list that holds mutual follows, follows or fans depending on type. Each fetch checks
 * login first, then calls RetrofitUtil with a NetCallBack and hands the raw JSON string to a
 * static parser. The parsers turn malformed JSON into an empty or partial result instead of an
 * exception. Both parsers share unwrapResponsePayload, which normalises several envelope shapes
 * including an AES-encrypted data string, and extractListArray, which searches for the list array
 * under a chain of candidate keys. Items are then mapped field by field with optString and optInt,
 * which try several key spellings in turn.
 */
package com.obmetra.compet.ui.schoolpartner;

import android.text.TextUtils;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.schoolpartner.model.SchoolPartnerInterestUser;
import com.obmetra.compet.utils.commonutils.AESUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 校友互动：可能认识列表 + 朋友列表
 */
public final class SchoolPartnerRepository {

    private static final String TAG = "SchoolPartnerRepo";

    private static final SchoolPartnerRepository INSTANCE = new SchoolPartnerRepository();

    private SchoolPartnerRepository() {
    }

    public static SchoolPartnerRepository getInstance() {
        return INSTANCE;
    }

    /**
     * 可能认识的人
     */
    public void fetchMaybeKnowList(InterestListCallback callback) {
        // A logged-out caller gets an empty list at once and no request is sent.
        if (!LoginUtil.isLogin()) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            return;
        }
        String token = LoginUtil.getSaikrApiToken();
        RetrofitUtil.getInstance().getMaybeKnowList(ApiConstants.BASE_APIV4_URL, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                List<SchoolPartnerInterestUser> list = parseMaybeKnowList(response);
                // Removes users whose IDs are in the dismiss store's set before the callback sees
                // the list. The list comes from parseMaybeKnowList as a new ArrayList, so it can
                // be changed in place.
                SchoolPartnerInterestDismissStore.filterDismissed(list, user -> user.userId);
                LogcatUtil.d(TAG, "maybeKnowList size=" + list.size());
                if (callback != null) {
                    callback.onResult(list);
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogcatUtil.d(TAG, "maybeKnowList error=" + errorMsg);
                if (callback != null) {
                    // Network errors also arrive as an empty list, so this callback cannot tell a
                    // failure from an empty result.
                    callback.onResult(new ArrayList<>());
                }
            }
        });
    }

    /**
     * @param type   0 互关(好友) 1 关注 2 粉丝
     */
    public void fetchFriendsPage(int type, int page, int pageSize, FriendsPageCallback callback) {
        if (!LoginUtil.isLogin()) {
            if (callback != null) {
                // The friends callback reports failure as code -1 with a message, so callers can
                // tell it apart from an empty page.
                callback.onResult(-1, "未登录", new ArrayList<>(), 0);
            }
            return;
        }
        String userId = LoginUtil.getUserId();
        // Type 0 uses the v4 base URL and the API token. Type 1 and every other value use the
        // other base URL with only the user ID, and any type other than 0 or 1 loads the fans
        // list.
        if (type == 0) {
            String token = LoginUtil.getSaikrApiToken();
            RetrofitUtil.getInstance().getMutualFollowList(ApiConstants.BASE_APIV4_URL, token, userId, page, pageSize, new NetCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    // The list key is only the first name tried inside data. extractListArray
                    // falls back to other names when it is absent.
                    parseFriendsResponse(response, "mutualFollowList", callback);
                }

                @Override
                public void onError(String errorMsg) {
                    if (callback != null) {
                        callback.onResult(-1, errorMsg, new ArrayList<>(), 0);
                    }
                }
            });
        } else if (type == 1) {
            RetrofitUtil.getInstance().getCarePeopleList(ApiConstants.BASE_API_URL, page, pageSize, userId, new NetCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    parseFriendsResponse(response, "follow_list", callback);
                }

                @Override
                public void onError(String errorMsg) {
                    if (callback != null) {
                        callback.onResult(-1, errorMsg, new ArrayList<>(), 0);
                    }
                }
            });
        } else {
            RetrofitUtil.getInstance().getFansList(ApiConstants.BASE_API_URL, page, pageSize, userId, new NetCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    parseFriendsResponse(response, "fans_list", callback);
                }

                @Override
                public void onError(String errorMsg) {
                    if (callback != null) {
                        callback.onResult(-1, errorMsg, new ArrayList<>(), 0);
                    }
                }
            });
        }
    }

    public static List<SchoolPartnerInterestUser> parseMaybeKnowList(String response) {
        List<SchoolPartnerInterestUser> list = new ArrayList<>();
        if (TextUtils.isEmpty(response)) {
            return list;
        }
        try {
            JSONObject root = new JSONObject(response);
            // optInt gives 0 when code is missing, and isApiSuccess treats 0 as success, so a body
            // without a code is parsed as data.
            int code = root.optInt("code");
            // These codes are checked separately only so the log says login expired. Both branches
            // return the same empty list.
            if (isLoginExpiredCode(code)) {
                LogcatUtil.d(TAG, "maybeKnowList login expired code=" + code + " msg=" + root.optString("msg"));
                return list;
            }
            if (!isApiSuccess(code)) {
                LogcatUtil.d(TAG, "maybeKnowList fail code=" + code + " msg=" + root.optString("msg"));
                return list;
            }
            JSONObject wrapper = unwrapResponsePayload(root);
            // Looks in the unwrapped payload first and then in the original root, so data nested
            // at either level is found.
            JSONArray arr = extractListArray(wrapper, root, "maybeKnowList");
            if (arr == null) {
                LogcatUtil.d(TAG, "maybeKnowList empty list path, raw=" + abbreviate(response));
                return list;
            }
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                SchoolPartnerInterestUser user = mapInterestUser(item);
                // Items without a user ID are dropped even though mapInterestUser accepts a name
                // alone, because dismissal and filtering match by ID.
                if (user != null && !TextUtils.isEmpty(user.userId)) {
                    list.add(user);
                }
            }
        } catch (JSONException e) {
            // A malformed body or data string ends here. The loop uses only opt calls, so in
            // practice the list returned is empty.
            LogcatUtil.d(TAG, "maybeKnowList parse error=" + e.getMessage());
        }
        return list;
    }

    /**
     * 支持 {@code {code,msg,data}} / {@code {code,msg,data:{list:[]}}} / 仅 {@code data} 数组 / {@code data} 为字符串（code=0 时先尝试 AES 解密）。
     */
    private static JSONObject unwrapResponsePayload(JSONObject root) throws JSONException {
        Object dataObj = root.opt("data");
        if (dataObj instanceof JSONObject) {
            return (JSONObject) dataObj;
        }
        // A bare array is wrapped as {"data": [...]} so that extractListArray finds it under data
        // just like the object case.
        if (dataObj instanceof JSONArray) {
            JSONObject wrapper = new JSONObject();
            wrapper.put("data", dataObj);
            return wrapper;
        }
        if (dataObj instanceof String) {
            String dataStr = ((String) dataObj).trim();
            if (TextUtils.isEmpty(dataStr)) {
                return root;
            }
            // Decryption is tried only when code is exactly 0, not 200. If it throws, dataStr
            // stays as received and is parsed as plain JSON.
            if (root.optInt("code") == 0) {
                try {
                    dataStr = AESUtils.decrypt(dataStr, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
                } catch (Exception ignored) {
                    // 已是明文 JSON，继续解析
                }
            }
            if (TextUtils.isEmpty(dataStr)) {
                return root;
            }
            // A string that is neither decryptable nor valid JSON throws JSONException here, which
            // reaches the caller's catch. A parsed number or other scalar falls through to return
            // root.
            Object parsed = new JSONTokener(dataStr).nextValue();
            if (parsed instanceof JSONObject) {
                return (JSONObject) parsed;
            }
            if (parsed instanceof JSONArray) {
                JSONObject wrapper = new JSONObject();
                wrapper.put("data", parsed);
                return wrapper;
            }
        }
        return root;
    }

    private static JSONArray extractListArray(JSONObject wrapper, JSONObject root, String listKey) throws JSONException {
        // Search order: the wrapper, then root. When unwrapping returned root itself, the same
        // object is simply searched twice.
        JSONArray arr = extractListArray(wrapper, listKey);
        if (arr != null) {
            return arr;
        }
        return extractListArray(root, listKey);
    }

    private static JSONArray extractListArray(JSONObject container, String listKey) throws JSONException {
        // Inside one container the lookup order is: data as an array; then the list key, and then
        // fixed fallback names inside a data object; then the list key and shorter fallbacks at
        // top level. For example, {"data":{"records":[...]}} searched for "fans_list" misses the
        // key and returns records from the fallback loop.
        Object dataObj = container.opt("data");
        if (dataObj instanceof JSONArray) {
            return (JSONArray) dataObj;
        }
        if (dataObj instanceof JSONObject) {
            JSONObject dataObject = (JSONObject) dataObj;
            JSONArray arr = dataObject.optJSONArray(listKey);
            if (arr != null) {
                return arr;
            }
            // The list names used by the other endpoints are accepted here too, so a response
            // matches whichever of them it uses, whatever listKey was passed.
            for (String key : new String[]{"follow_list", "mutualFollowList", "fans_list", "list", "records", "items", "user_list"}) {
                arr = dataObject.optJSONArray(key);
                if (arr != null) {
                    return arr;
                }
            }
        }
        JSONArray arr = container.optJSONArray(listKey);
        if (arr != null) {
            return arr;
        }
        for (String key : new String[]{"list", "records", "items", "user_list"}) {
            arr = container.optJSONArray(key);
            if (arr != null) {
                return arr;
            }
        }
        return null;
    }

    private static String abbreviate(String value) {
        if (value == null) {
            return "";
        }
        // Keeps log lines short: a 300-character body is logged as its first 240 characters plus
        // "...".
        return value.length() > 240 ? value.substring(0, 240) + "..." : value;
    }

    private static void parseFriendsResponse(String response, String listKey, FriendsPageCallback callback) {
        List<FansOrCareBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(response)) {
            if (callback != null) {
                // An empty body is reported as -1 with an empty message and a total page count of
                // 0.
                callback.onResult(-1, "", list, 0);
            }
            return;
        }
        // 成功时统一回调 0，解析失败回调 -1
        int resultCode = -1;
        String msg;
        int totalPage = 0;
        try {
            JSONObject root = new JSONObject(response);
            int code = root.optInt("code");
            msg = root.optString("msg");
            if (!isApiSuccess(code)) {
                if (callback != null) {
                    // On an API failure the server's own code and msg are passed through, not -1.
                    callback.onResult(code, msg, list, 0);
                }
                return;
            }
            JSONObject wrapper = unwrapResponsePayload(root);
            JSONArray arr = extractListArray(wrapper, root, listKey);
            if (arr == null) {
                arr = new JSONArray();
            }
            if (arr.length() == 0) {
                LogcatUtil.d(TAG, "friendsPage empty array listKey=" + listKey + " raw=" + abbreviate(response));
            }
            // Reads total_page from the wrapper and, when that gives 0, from root's data object.
            // For {"code":0,"data":{"total_page":3,"list":[...]}} the wrapper is the data object,
            // so totalPage is 3. When data was a string or an array, root has no data object and 0
            // stays unless the wrapper had the value.
            totalPage = wrapper.optInt("total_page");
            if (totalPage == 0) {
                JSONObject dataObject = root.optJSONObject("data");
                if (dataObject != null) {
                    totalPage = dataObject.optInt("total_page");
                }
            }
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                FansOrCareBean bean = mapFansOrCareBean(item);
                // Drops entries whose uid is empty or the literal "0".
                if (bean != null && !TextUtils.isEmpty(bean.getUid()) && !"0".equals(bean.getUid())) {
                    list.add(bean);
                }
            }
            // Logs one sample item when every entry failed the uid check, so a change of field
            // names shows up in the log.
            if (arr.length() > 0 && list.isEmpty()) {
                JSONObject sample = arr.optJSONObject(0);
                LogcatUtil.d(TAG, "friendsPage mapped 0 items listKey=" + listKey
                        + " sample=" + (sample != null ? abbreviate(sample.toString()) : "null"));
            }
            resultCode = 0;
        } catch (JSONException e) {
            // msg is assigned on every path before the callback: from the body on success, or from
            // the exception here. resultCode stays -1 in this branch.
            msg = e.getMessage();
            LogcatUtil.d(TAG, "friendsPage parse error listKey=" + listKey + " err=" + msg);
        }
        LogcatUtil.d(TAG, "friendsPage listKey=" + listKey + " code=" + resultCode + " size=" + list.size() + " totalPage=" + totalPage);
        if (callback != null) {
            callback.onResult(resultCode, msg, list, totalPage);
        }
    }

    private static FansOrCareBean mapFansOrCareBean(JSONObject item) {
        // Each field takes the first non-blank value in key order. The uid prefers "uid", then
        // user_id or userId, then id.
        String uid = firstNonEmpty(optString(item, "uid"), optString(item, "user_id", "userId"), optString(item, "id"));
        String avatar = firstNonEmpty(optString(item, "avatar"), optString(item, "user_avatar", "userAvatar"));
        String sex = optString(item, "sex");
        String realName = firstNonEmpty(
                optString(item, "real_name", "realName"),
                optString(item, "nick_name", "nickname", "name")
        );
        String univsId = optString(item, "univs_id", "univsId");
        String univsName = optString(item, "univs_name", "univsName");
        String major = optString(item, "major");
        // Values above 1 are clamped to 1, so a follow_status of 2 becomes 1. Zero and negative
        // values are kept as they are.
        int isFollow = optInt(item, "is_follow", "has_follow", "follow_status", "isFollow", "followStatus", "followed", "is_followed");
        if (isFollow > 1) {
            isFollow = 1;
        }
        String level = optString(item, "level");
        // Missing level and VIP level become "0" here, while mapInterestUser leaves them empty.
        if (TextUtils.isEmpty(level)) {
            level = "0";
        }
        String vipLevel = firstNonEmpty(optString(item, "vip_level", "vipLevel"));
        if (TextUtils.isEmpty(vipLevel)) {
            vipLevel = "0";
        }
        String levelName = optString(item, "level_name", "levelName");
        String showEnergy = optString(item, "show_energy", "showEnergy");
        return new FansOrCareBean(uid, avatar, sex, realName, univsId, univsName, major, isFollow, level, levelName, showEnergy, vipLevel);
    }

    private static SchoolPartnerInterestUser mapInterestUser(JSONObject item) {
        // ID preference is the reverse of mapFansOrCareBean: user_id or userId first, then id, and
        // uid last.
        String userId = firstNonEmpty(optString(item, "user_id", "userId"), optString(item, "id"), optString(item, "uid"));
        String nickName = firstNonEmpty(
                optString(item, "nick_name", "nickname", "name"),
                optString(item, "real_name", "realName")
        );
        String avatar = firstNonEmpty(optString(item, "user_avatar", "userAvatar"), optString(item, "avatar"));
        String level = optString(item, "level");
        String vipLevel = firstNonEmpty(optString(item, "vip_level", "vipLevel"));
        String showStr = optString(item, "show_str", "showStr");
        String subtitle = buildInterestSubtitle(
                optString(item, "univs_name", "univsName"),
                optString(item, "major"),
                optString(item, "intro"),
                optString(item, "signature")
        );
        // Any positive value counts as followed. This list also tries the extra key hasFollowed.
        int isFollow = optInt(item, "is_follow", "has_follow", "follow_status", "isFollow", "followStatus", "followed", "is_followed", "hasFollowed");
        // Returns null only when both ID and name are blank. The caller then also drops items with
        // a name but no ID.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(nickName)) {
            return null;
        }
        return new SchoolPartnerInterestUser(userId, nickName, avatar, level, vipLevel, showStr, subtitle, isFollow > 0);
    }

    /**
     * 校名与专业拼成「湖南大学 · 经济学」
     */
    private static String buildInterestSubtitle(String univsName, String major, String intro, String signature) {
        // When there is neither a school nor a major, the subtitle falls back to the trimmed
        // intro, then the trimmed signature, then "". For example, an intro of "  hi " gives "hi".
        String univs = trimOrEmpty(univsName);
        String majorText = trimOrEmpty(major);
        if (!TextUtils.isEmpty(univs) && !TextUtils.isEmpty(majorText)) {
            return univs + " · " + majorText;
        }
        if (!TextUtils.isEmpty(univs)) {
            return univs;
        }
        if (!TextUtils.isEmpty(majorText)) {
            return majorText;
        }
        if (!TextUtils.isEmpty(intro)) {
            return intro.trim();
        }
        if (!TextUtils.isEmpty(signature)) {
            return signature.trim();
        }
        return "";
    }

    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    private static String optString(JSONObject obj, String... keys) {
        for (String key : keys) {
            // JSON null is skipped by isNull, and the text "null" in any case is skipped too.
            // Numbers and booleans are turned into text with String.valueOf, so 12345 gives
            // "12345".
            if (obj.has(key) && !obj.isNull(key)) {
                Object value = obj.opt(key);
                if (value == null) {
                    continue;
                }
                String text = String.valueOf(value).trim();
                if (!TextUtils.isEmpty(text) && !"null".equalsIgnoreCase(text)) {
                    return text;
                }
            }
        }
        return "";
    }

    private static int optInt(JSONObject obj, String... keys) {
        for (String key : keys) {
            if (obj.has(key) && !obj.isNull(key)) {
                Object value = obj.opt(key);
                // Booleans and the strings true/yes and false/no in any case map to 1 and 0.
                // Numbers are cut off by intValue, so 1.9 gives 1. A string such as "1.5" fails
                // parseInt and moves on to the next key. If no key gives a value, the result is 0.
                if (value instanceof Boolean) {
                    return ((Boolean) value) ? 1 : 0;
                }
                if (value instanceof Number) {
                    return ((Number) value).intValue();
                }
                String text = String.valueOf(value).trim();
                if (!TextUtils.isEmpty(text)) {
                    if ("true".equalsIgnoreCase(text) || "yes".equalsIgnoreCase(text)) {
                        return 1;
                    }
                    if ("false".equalsIgnoreCase(text) || "no".equalsIgnoreCase(text)) {
                        return 0;
                    }
                    try {
                        return Integer.parseInt(text);
                    } catch (NumberFormatException ignored) {
                        // next key
                    }
                }
            }
        }
        return 0;
    }

    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    public static boolean isApiSuccess(int code) {
        // Both 0 and 200 count as success, and the parsers use this same check.
        return code == 0 || code == 200;
    }

    private static boolean isLoginExpiredCode(int code) {
        // These codes only change what parseMaybeKnowList logs. The result is the same empty list
        // as for other failures.
        return code == 1002 || code == 1003 || code == 1201;
    }

    public interface InterestListCallback {
        void onResult(List<SchoolPartnerInterestUser> list);
    }

    public interface FriendsPageCallback {
        /**
         * code is 0 on a parsed success, -1 for local failures, or the server's code on an API
         * failure. totalPage is 0 when it is unknown.
         */
        void onResult(int code, String msg, List<FansOrCareBean> list, int totalPage);
    }
}
