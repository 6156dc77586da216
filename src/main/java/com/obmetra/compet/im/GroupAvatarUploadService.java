/*
 * Exposes an uploadAvatar method to TUICore under the service name ContestChatGroupService, so the
 * chat UI can upload a group avatar without knowing the storage backend. onCall first fetches an
 * upload token from the app's API and parses it into a token, a file domain and a key. It then
 * uploads the file with the Qiniu UploadManager on a new thread and builds the public URL from the
 * domain and the stored key. Results reach the caller through notifyCallback on the main thread:
 * code 0 with a "url" entry on success, or -1 or the server's code on failure. onCall itself
 * returns null.
 */
package com.obmetra.compet.im;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赛事群头像上传代理：赛客上传七牛后返回 URL，供「修改头像」使用。
 */
public final class GroupAvatarUploadService implements ITUIService {

    private static final String TAG = "GroupAvatarUpload";

    /**
     * Used to post callbacks to the main thread when they are produced on another thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final GroupAvatarUploadService INSTANCE = new GroupAvatarUploadService();

    private GroupAvatarUploadService() {
    }

    public static void register() {
        TUICore.registerService("ContestChatGroupService", INSTANCE);
    }

    @Override
    public Object onCall(String method, Map<String, Object> param, TUIServiceCallback callback) {
        // Any other method name returns null without touching the callback.
        if (!"uploadAvatar".equals(method)) {
            return null;
        }
        // This stringValue keeps null as null, so a missing filePath is caught by the empty check
        // below.
        String filePath = param == null ? null : stringValue(param.get("filePath"));
        if (TextUtils.isEmpty(filePath)) {
            notifyCallback(callback, -1, "empty path", null);
            return null;
        }
        RetrofitUtil.getInstance().getQiNiuToken(
                ApiConstants.BASE_API_URL,
                "avatar",
                new NetCallBack<String>() {
                    @Override
                    public void onSuccess(String stringResult) {
                        if (TextUtils.isEmpty(stringResult)) {
                            notifyCallback(callback, -1, "empty token", null);
                            return;
                        }
                        try {
                            JSONObject root = new JSONObject(stringResult);
                            // getInt throws when code is missing or not numeric, which lands in
                            // the JSONException branch; a non-zero code passes the server's own
                            // code and msg to the caller.
                            int code = root.getInt("code");
                            String msg = root.optString("msg");
                            if (code != 0) {
                                notifyCallback(callback, code, msg, null);
                                return;
                            }
                            // All three data fields are required; if any is missing, the failure
                            // is reported as a parse failure.
                            JSONObject data = root.getJSONObject("data");
                            String upToken = data.getString("up_token");
                            String fileDomain = data.getString("file_domain");
                            String upKey = data.getString("up_key");
                            upload(filePath, upToken, fileDomain, upKey, callback);
                        } catch (JSONException e) {
                            LogcatUtil.e(TAG, "parse token failed: " + e.getMessage());
                            notifyCallback(callback, -1, "parse token failed", null);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        notifyCallback(callback, -1, error, null);
                    }
                });
        return null;
    }

    private void upload(String filePath, String upToken, String fileDomain, String upKey,
                        TUIServiceCallback callback) {
        // Each upload gets its own new thread and a fresh UploadManager.
        new Thread(() -> {
            UploadManager uploadManager = new UploadManager();
            uploadManager.put(filePath, upKey, upToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info == null || !info.isOK()) {
                        // A null ResponseInfo is reported as "upload failed"; otherwise the
                        // library's error text is passed on.
                        String error = info == null ? "upload failed" : info.error;
                        LogcatUtil.e(TAG, "qiniu upload failed: " + error);
                        notifyCallback(callback, -1, error, null);
                        return;
                    }
                    Bundle result = new Bundle();
                    // The URL is built from the key reported by the upload completion, not from
                    // upKey.
                    result.putString("url", joinUrl(fileDomain, key));
                    notifyCallback(callback, 0, "", result);
                }
            }, null);
        }).start();
    }

    /**
     * Joins with exactly one slash at the seam: domain "d/" with key "/k" and domain "d" with key
     * "k" both give "d/k". An empty domain returns the key alone, or "" for a null key, and an
     * empty key returns the domain.
     */
    private static String joinUrl(String domain, String key) {
        if (TextUtils.isEmpty(domain)) {
            return key == null ? "" : key;
        }
        if (TextUtils.isEmpty(key)) {
            return domain;
        }
        if (domain.endsWith("/") && key.startsWith("/")) {
            return domain + key.substring(1);
        }
        if (domain.endsWith("/") || key.startsWith("/")) {
            return domain + key;
        }
        return domain + "/" + key;
    }

    private static String stringValue(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private static void notifyCallback(TUIServiceCallback callback, int code, String msg, Bundle data) {
        if (callback == null) {
            return;
        }
        // The callback always gets a non-null Bundle and a non-null message, so receivers need not
        // check for null.
        if (data == null) {
            data = new Bundle();
        }
        final Bundle result = data;
        final int resultCode = code;
        final String resultMsg = msg == null ? "" : msg;
        Runnable r = () -> callback.onServiceCallback(resultCode, resultMsg, result);
        // Runs inline when already on the main thread; otherwise it is posted through MAIN.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
