/*
 * Sends user profiles to the IM service's REST multi-account import endpoint as a JSON
 * AccountList. Both public entry points hand the work to one single-thread executor, so imports
 * run off the caller's thread, one after another in submission order. Each request keeps at most
 * 100 valid items, skipping null items and blank user IDs, and trims every field it sends. Results
 * are only logged; nothing is reported back to the caller.
 */
package com.obmetra.compet.im;

import android.text.TextUtils;

import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 调用 REST API 批量导入用户资料（每次最多 100 个）。
 */
public final class IMAccountImportAPI {

    private static final String TAG = "IMAccountImport";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private IMAccountImportAPI() {
    }

    public static void importAccounts(List<IMChatAccountImportItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // The caller's list is handed over as is and read later on the executor thread.
        EXECUTOR.execute(() -> importAccountsInternal(items));
    }

    public static void importAccount(String userId, String nickName, String faceUrl) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        List<IMChatAccountImportItem> items = new ArrayList<>(1);
        items.add(new IMChatAccountImportItem(userId, nickName, faceUrl));
        importAccounts(items);
    }

    private static void importAccountsInternal(List<IMChatAccountImportItem> items) {
        try {
            JSONArray accountList = new JSONArray();
            int count = 0;
            for (IMChatAccountImportItem item : items) {
                // Skipped entries do not count toward the limit: with 150 items of which 20 have
                // blank IDs, the first 100 valid ones are sent and the remaining 30 are dropped.
                if (item == null || TextUtils.isEmpty(item.userId)) {
                    continue;
                }
                if (count >= 100) {
                    break;
                }
                JSONObject user = new JSONObject();
                user.put("UserID", item.userId.trim());
                // Nick and FaceUrl are left out entirely when empty rather than sent as blanks.
                if (!TextUtils.isEmpty(item.nick)) {
                    user.put("Nick", item.nick.trim());
                }
                if (!TextUtils.isEmpty(item.faceUrl)) {
                    user.put("FaceUrl", item.faceUrl.trim());
                }
                accountList.put(user);
                count++;
            }
            // Nothing is sent if every item was skipped.
            if (accountList.length() == 0) {
                return;
            }
            JSONObject body = new JSONObject();
            body.put("AccountList", accountList);
            // nextInt(90000000) plus 10000000 gives an eight-digit value from 10000000 to 99999999
            // for the random query parameter.
            int random = new Random().nextInt(90000000) + 10000000;
            String requestUrl = IMConfig.IM_REST_BASE_URL + "/v4/im_open_login_svc/multiaccount_import?sdkappid=YOUR_SDK_APP_ID&identifier=administrator&usersig=YOUR_USER_SIG&random="
                    + random + "&contenttype=json";
            Request request = new Request.Builder()
                    .url(requestUrl)
                    .post(RequestBody.create(JSON, body.toString()))
                    .build();
            // try-with-resources closes the response; the body is never read, so only HTTP-level
            // failures are logged.
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    LogcatUtil.d(TAG, "import fail http=" + response.code());
                }
            }
        } catch (IOException e) {
            LogcatUtil.d(TAG, "import io error=" + e.getMessage());
        } catch (Exception e) {
            LogcatUtil.d(TAG, "import error=" + e.getMessage());
        }
    }

    /**
     * Immutable holder for one account; only userId is required, and a null nick or faceUrl is
     * simply left out of the request.
     */
    public static final class IMChatAccountImportItem {
        public final String userId;
        public final String nick;
        public final String faceUrl;

        public IMChatAccountImportItem(String userId, String nick, String faceUrl) {
            this.userId = userId;
            this.nick = nick;
            this.faceUrl = faceUrl;
        }
    }
}
