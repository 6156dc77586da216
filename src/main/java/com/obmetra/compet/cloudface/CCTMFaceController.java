/*
 * Runs one face verification for one user. verify() checks the CPU architecture, then makes three
 * HTTP calls in a chain, each started from the previous call's success callback: an access token,
 * then a signing ticket, then a face id. Those values go to the face-verify SDK, which logs in and
 * then runs its own verification. The SHA-1 sign and the nonce made once in the constructor go
 * into both the last request and the SDK input, so both see the same values. Network callbacks run
 * on OkHttp worker threads, and toasts and the caller's callback are posted to the main thread;
 * most failing steps show a toast and report false through the callback stored by verify().
 */
package com.obmetra.compet.cloudface;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 腾讯云人脸核身控制器
 */
public class CCTMFaceController {
    private static final String TAG = "CCTMFaceController";
    /**
     * Sent as the version value of all three requests, included in the sign and passed to the
     * SDK's InputData, so all of them agree on it.
     */
    private static final String VERSION = "1.0.0";
    
    // 正式环境
    private static final String PROD_APP_ID = "YOUR_PROD_APP_ID";
    /**
     * Picked by getAppSecret() when ApiConstants.IS_DEBUG is false; it only travels as the secret
     * query parameter of the token request.
     */
    private static final String PROD_APP_SECRET = "YOUR_PROD_APP_SECRET";
    /**
     * Read only by verifyFaceOnMainThread through getLicence(), as the last InputData argument.
     */
    private static final String PROD_LICENCE = "YOUR_PROD_LICENCE";

    // 测试环境
    private static final String DEV_APP_ID = "YOUR_DEV_APP_ID";
    /**
     * Debug counterpart of the secret, chosen when ApiConstants.IS_DEBUG is true.
     */
    private static final String DEV_APP_SECRET = "YOUR_DEV_APP_SECRET";
    /**
     * Debug counterpart of the licence, chosen when ApiConstants.IS_DEBUG is true.
     */
    private static final String DEV_LICENCE = "YOUR_DEV_LICENCE";

    // API地址
    private static final String API_ACCESS_TOKEN = "https://kyc1.qcloud.com/api/oauth2/access_token";
    /**
     * Queried with type SIGN and the user id; only the first ticket's value in the reply is used,
     * as input to sign().
     */
    private static final String API_TICKET = "https://kyc1.qcloud.com/api/oauth2/api_ticket";
    /**
     * The one POST endpoint of the chain; orderNo goes both into the query string and into the
     * JSON body.
     */
    private static final String API_GET_FACE_ID = "https://kyc1.qcloud.com/api/server/getfaceid";

    // 成员变量
    private Context context;
    /**
     * Optional: added to the face id request body only when non-null and non-empty.
     */
    private String name;
    /**
     * Optional in the same way as name: sent only when non-null and non-empty.
     */
    private String idNo;
    /**
     * Used in the ticket query, the sign, the face id body and the SDK input; uploadFaceId rejects
     * null or more than 32 characters.
     */
    private String userId;
    /**
     * Trimmed in the constructor, with null turned into "", so uploadFaceId sees either a trimmed
     * value or an empty string it rejects.
     */
    private String serverOrderNo; // 服务器订单号（32位长度限制）
    /**
     * Generated once per controller, so calling verify() twice on the same instance reuses it in
     * both the sign and the SDK input.
     */
    private String nonce;
    /**
     * One client per controller; all three requests go through it.
     */
    private OkHttpClient okHttpClient;
    /**
     * Bound to the main looper; every toast and caller callback in this class that comes from a
     * worker thread goes through it.
     */
    private Handler mainHandler;

    // 核身结果回调
    private VerifyCallback complete;

    // 核身结果回调接口
    public interface VerifyCallback {
        /**
         * Receives true only when the SDK's onFinish gets a non-null result whose isSuccess() is
         * true; every other outcome that reaches the callback passes false.
         */
        void onResult(boolean success);
    }

    /**
     * 构造函数（带订单号）
     * 
     * @param context 上下文
     * @param name 用户姓名
     * @param idNo 用户身份证号
     * @param userId 用户ID（必填，长度不超过32位）
     * @param serverOrderNo 服务器订单号（必填，超过32位时截取）
     */
    public CCTMFaceController(Context context, String name, String idNo, String userId, String serverOrderNo) {
        this.context = context;
        this.name = name;
        this.idNo = idNo;
        this.userId = userId;
        // Example: " A123 " becomes "A123"; null becomes "", which later stops uploadFaceId with
        // the invalid order number toast.
        this.serverOrderNo = serverOrderNo != null ? serverOrderNo.trim() : "";
        // The 32-character nonce is fixed here, before any request, because uploadFaceId's length
        // check and the SDK input both expect this exact value.
        this.nonce = generateNonce();
        this.okHttpClient = new OkHttpClient();
        // Main-looper handler created here so worker-thread callbacks can hand UI work back to the
        // main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 构造函数（不带订单号）
     * 
     * @param context 上下文
     * @param name 用户姓名
     * @param idNo 用户身份证号
     * @param userId 用户ID（必填，长度不超过32位）
     */
    public CCTMFaceController(Context context, String name, String idNo, String userId) {
        // With no order number, serverOrderNo becomes "", so the token and ticket requests still
        // run, but uploadFaceId stops before the face id request.
        this(context, name, idNo, userId, null);
    }

    /**
     * 开始核身流程
     * 
     * @param callback 核身结果回调
     */
    public void verify(VerifyCallback callback) {
        // Stored in the field because every later asynchronous step reads it; a second verify()
        // call replaces it for all pending callbacks.
        this.complete = callback;

        // 检查设备是否支持
        if (!checkDeviceSupport()) {
            // Posted rather than called directly, so the caller's callback always arrives after
            // verify() has returned, even on the main thread.
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "当前设备不支持人脸识别功能");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
            return;
        }

        // Starts the asynchronous chain; verify() returns at once and the result arrives later
        // through the stored callback.
        getToken();
    }

    /**
     * 检查设备是否支持
     * 
     * @return 如果支持返回 true，否则返回 false
     */
    private boolean checkDeviceSupport() {
        // 检查设备 CPU 架构
        // 支持的架构：armeabi-v7a（32位）和 arm64-v8a（64位）
        String cpuAbi1 = Build.CPU_ABI;
        // The secondary ABI may be empty on devices that report only one; the null check below
        // only guards against null.
        String cpuAbi2 = Build.CPU_ABI2;

        // Example: a primary ABI of arm64-v8a passes; x86 with a secondary ABI of armeabi-v7a also
        // passes; x86_64 with an empty secondary ABI fails.
        boolean isSupported = "armeabi-v7a".equals(cpuAbi1) || "arm64-v8a".equals(cpuAbi1)
                || (cpuAbi2 != null && ("armeabi-v7a".equals(cpuAbi2) || "arm64-v8a".equals(cpuAbi2)));

        if (!isSupported) {
            Log.e(TAG, "不支持的CPU架构: " + cpuAbi1 + ", " + cpuAbi2);
        }

        // A false result stops verify() before any network request is made.
        return isSupported;
    }

    /**
     * 获取AppId
     */
    private String getAppId() {
        // IS_DEBUG selects the dev values; getAppSecret() and getLicence() consult the same flag,
        // so appId, secret and licence come from the same set.
        return ApiConstants.IS_DEBUG ? DEV_APP_ID : PROD_APP_ID;
    }

    /**
     * 获取AppSecret
     */
    private String getAppSecret() {
        return ApiConstants.IS_DEBUG ? DEV_APP_SECRET : PROD_APP_SECRET;
    }

    /**
     * 获取Licence
     */
    private String getLicence() {
        return ApiConstants.IS_DEBUG ? DEV_LICENCE : PROD_LICENCE;
    }

    /**
     * 第一步：获取token（GET请求）
     */
    private void getToken() {
        // 构建GET请求URL和参数
        Map<String, String> params = new HashMap<>();
        // appId plus secret and grant_type client_credential form the credentials for the token
        // request.
        params.put("appId", getAppId());
        params.put("secret", getAppSecret());
        params.put("grant_type", "client_credential");
        // Same version constant as every later request.
        params.put("version", VERSION);

        // 构建GET请求URL
        String url = buildGetUrl(API_ACCESS_TOKEN, params);

        // Plain GET; all parameters ride in the URL built by buildGetUrl.
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // enqueue returns at once; onFailure and onResponse run on an OkHttp worker thread, not
        // the caller's thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failure such as no connection or timeout; the exception message is
                // shown if present, otherwise a fixed text.
                mainHandler.post(() -> {
                    ToastsUtils.toastCenter(context, e.getMessage() != null ? e.getMessage() : "网络请求失败");
                    if (complete != null) {
                        complete.onResult(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful covers HTTP 200 to 299 only; other statuses take the else branch
                // below.
                if (response.isSuccessful()) {
                    // The body can be read only once, so it is kept in a string before parsing.
                    String responseBody = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // optString returns "" for a missing key, so a reply without code fails
                        // the "0" check below.
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        String accessToken = jsonObject.optString("access_token");

                        // Only code "0" with a non-empty token continues; getSignTicket then
                        // starts from this worker thread.
                        if ("0".equals(code) && accessToken != null && !accessToken.isEmpty()) {
                            // 成功获取token，继续获取签名票据
                            getSignTicket(accessToken);
                        } else {
                            // 获取token失败
                            mainHandler.post(() -> {
                                // The server's msg is preferred; an empty msg falls back to the
                                // fixed text.
                                ToastsUtils.toastCenter(context, msg != null && !msg.isEmpty() ? msg : "获取token失败");
                                if (complete != null) {
                                    complete.onResult(false);
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Covers malformed JSON and anything else thrown while reading the reply.
                        Log.e(TAG, "解析token响应失败", e);
                        mainHandler.post(() -> {
                            ToastsUtils.toastCenter(context, "解析响应失败");
                            if (complete != null) {
                                complete.onResult(false);
                            }
                        });
                    }
                } else {
                    // Closed before posting; the lambda only reads response.code(), which is held
                    // in the Response object and needs no body.
                    response.close();
                    mainHandler.post(() -> {
                        ToastsUtils.toastCenter(context, "请求失败: " + response.code());
                        if (complete != null) {
                            complete.onResult(false);
                        }
                    });
                }
            }
        });
    }

    /**
     * 第二步：获取签名票据（GET请求）
     */
    private void getSignTicket(String accessToken) {
        // Second request; the access token from the first step authorises it.
        Map<String, String> params = new HashMap<>();
        params.put("appId", getAppId());
        params.put("access_token", accessToken);
        // Asks for a ticket of type SIGN, the kind fed into sign() below.
        params.put("type", "SIGN");
        // The same userId is also placed in the sign and the face id body.
        params.put("user_id", userId);
        params.put("version", VERSION);

        // 构建GET请求URL
        String url = buildGetUrl(API_TICKET, params);

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    ToastsUtils.toastCenter(context, e.getMessage() != null ? e.getMessage() : "网络请求失败");
                    if (complete != null) {
                        complete.onResult(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseBody = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        JSONArray tickets = jsonObject.optJSONArray("tickets");

                        // Needs code "0" and at least one ticket; an empty array is treated like
                        // an error reply.
                        if ("0".equals(code) && tickets != null && tickets.length() > 0) {
                            // 提取第一个列表数据对象下的value
                            JSONObject firstTicket = tickets.getJSONObject(0);
                            // Only the first ticket's value is read; further entries are ignored.
                            String ticketValue = firstTicket.optString("value");

                            // A missing or empty value stops here; otherwise sign() and
                            // uploadFaceId() both run on this worker thread.
                            if (ticketValue != null && !ticketValue.isEmpty()) {
                                // 生成签名
                                String sign = sign(accessToken, ticketValue);
                                // 上传参数获取faceId
                                uploadFaceId(sign);
                            } else {
                                mainHandler.post(() -> {
                                    ToastsUtils.toastCenter(context, "ticket值为空");
                                    if (complete != null) {
                                        complete.onResult(false);
                                    }
                                });
                            }
                        } else {
                            // 获取签名票据失败
                            mainHandler.post(() -> {
                                // Same fallback pattern as the token step: the server msg if
                                // present, else a fixed text.
                                ToastsUtils.toastCenter(context, msg != null && !msg.isEmpty() ? msg : "获取ticket失败");
                                if (complete != null) {
                                    complete.onResult(false);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "解析ticket响应失败", e);
                        mainHandler.post(() -> {
                            ToastsUtils.toastCenter(context, "解析响应失败");
                            if (complete != null) {
                                complete.onResult(false);
                            }
                        });
                    }
                } else {
                    // Same close-then-report handling as the token request's non-2xx branch.
                    response.close();
                    mainHandler.post(() -> {
                        ToastsUtils.toastCenter(context, "请求失败: " + response.code());
                        if (complete != null) {
                            complete.onResult(false);
                        }
                    });
                }
            }
        });
    }

    /**
     * 第三步：上传参数获取faceId（POST请求）
     * 
     * @param sign 签名（之前生成的）
     */
    private void uploadFaceId(String sign) {
        // 检查 userId 和 nonce 长度
        // userId 长度限制：≤32位
        if (userId == null || userId.length() > 32) {
            // Checks run in the order userId, nonce, sign, orderNo; the first failure shows its
            // toast, reports false and skips the request.
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "userId 不能为空且不能超过32位");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
            return;
        }

        // nonce 长度必须等于 32
        if (nonce == null || nonce.length() != 32) {
            // The constructor's generateNonce() always yields 32 characters, so this check only
            // matters if nonce were set another way.
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "nonce 必须为32位");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
            return;
        }

        // sign 长度必须等于 40（SHA1 哈希值）
        if (sign == null || sign.length() != 40) {
            // SHA-1 produces 20 bytes, written by sign() as 40 hex characters; sign() returns ""
            // when hashing fails, and that stops the chain here.
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "sign 必须为40位");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
            return;
        }

        // 使用构造时传入的 serverOrderNo
        if (serverOrderNo == null || serverOrderNo.isEmpty()) {
            // Reached by the constructor without an order number, or by one that was blank after
            // trimming.
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "订单号无效，请返回重试");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
            return;
        }

        // 订单号长度限制：≤ 32位
        String finalOrderNo = serverOrderNo.length() > 32 ? serverOrderNo.substring(0, 32) : serverOrderNo;
        // Example: a 40-character order number keeps its first 32 characters and logs a warning;
        // one of 32 or fewer is used unchanged.
        if (serverOrderNo.length() > 32) {
            Log.w(TAG, "orderNo 超过32位，已截取: " + finalOrderNo);
        }

        // Read once so the body and the debug log use the same value.
        String appId = getAppId();

        // 构建 JSON 参数（使用 POST 请求）
        JSONObject jsonParams = new JSONObject();
        // JSONObject.put declares a checked JSONException, so the body is built inside try.
        try {
            jsonParams.put("appId", appId);
            jsonParams.put("orderNo", finalOrderNo); // orderNo是必填，使用截取后的值
            jsonParams.put("userId", userId);
            jsonParams.put("version", VERSION);
            // The 40-character value checked above; the same string is later passed to the SDK.
            jsonParams.put("sign", sign);
            jsonParams.put("nonce", nonce);

            // 选填参数
            if (name != null && !name.isEmpty()) {
                // Name is added only when non-empty, so an empty name leaves the key out of the
                // body.
                jsonParams.put("name", name);
            }
            if (idNo != null && !idNo.isEmpty()) {
                // Same rule as name: the idNo key is left out when empty.
                jsonParams.put("idNo", idNo);
            }
        } catch (Exception e) {
            // Build failure ends the chain with a false result, as the network errors do.
            Log.e(TAG, "构建 JSON 参数失败", e);
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "构建请求参数失败");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
            return;
        }

        // 构建 URL（orderNo 也在 URL 参数中）
        String url = API_GET_FACE_ID + "?orderNo=" + finalOrderNo;

        // 使用 POST 请求，参数放在 JSON body 中
        String jsonBodyStr = jsonParams.toString();
        // OkHttp encodes the string with the charset named in the media type, here UTF-8.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonBodyStr);

        // The Content-Type header is also set explicitly, next to the one implied by the request
        // body.
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .build();

        // 如果是调试模式，打印详细的请求参数
        if (ApiConstants.IS_DEBUG) {
            // These logs print the sign, nonce and user id, and run only when IS_DEBUG is true.
            Log.d(TAG, "uploadFaceId - URL: " + url);
            Log.d(TAG, "uploadFaceId - orderNo: " + finalOrderNo + " (长度: " + finalOrderNo.length() + ")");
            Log.d(TAG, "uploadFaceId - userId: " + userId + " (长度: " + userId.length() + ")");
            Log.d(TAG, "uploadFaceId - nonce: " + nonce + " (长度: " + nonce.length() + ")");
            Log.d(TAG, "uploadFaceId - sign: " + sign + " (长度: " + sign.length() + ")");
            Log.d(TAG, "uploadFaceId - JSON params: " + jsonBodyStr);
            Log.d(TAG, "uploadFaceId - Content-Type: application/json");
        }

        // Reply handling runs on a worker thread, as in the first two steps.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    ToastsUtils.toastCenter(context, e.getMessage() != null ? e.getMessage() : "网络请求失败");
                    if (complete != null) {
                        complete.onResult(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseBody = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        // The face id sits inside a nested result object, unlike the top-level
                        // fields of the first two replies.
                        JSONObject result = jsonObject.optJSONObject("result");

                        // Needs code "0" and a result object; anything else shows msg or the fixed
                        // text.
                        if ("0".equals(code) && result != null) {
                            String faceId = result.optString("faceId");

                            // finalOrderNo, the truncated value, goes on, so the SDK receives the
                            // same order number as this request sent.
                            if (faceId != null && !faceId.isEmpty()) {
                                // 启动人脸识别
                                verifyFace(sign, finalOrderNo, faceId);
                            } else {
                                mainHandler.post(() -> {
                                    ToastsUtils.toastCenter(context, "faceId为空");
                                    if (complete != null) {
                                        complete.onResult(false);
                                    }
                                });
                            }
                        } else {
                            // 获取faceId失败
                            mainHandler.post(() -> {
                                ToastsUtils.toastCenter(context, msg != null && !msg.isEmpty() ? msg : "获取faceId失败");
                                if (complete != null) {
                                    complete.onResult(false);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "解析faceId响应失败", e);
                        mainHandler.post(() -> {
                            ToastsUtils.toastCenter(context, "解析响应失败");
                            if (complete != null) {
                                complete.onResult(false);
                            }
                        });
                    }
                } else {
                    // 读取错误响应体
                    String errorBody = null;
                    // The error body is read on this worker thread; a read failure is only logged
                    // so the toast still appears.
                    try {
                        if (response.body() != null) {
                            errorBody = response.body().string();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "读取错误响应失败", e);
                    }

                    // Effectively final copies so the lambda can capture them.
                    String finalErrorBody = errorBody;
                    // Status code is captured before posting, so the lambda does not need the
                    // body.
                    int statusCode = response.code();
                    mainHandler.post(() -> {
                        String errorMsg = "请求失败: " + statusCode;
                        // 415 gets a longer message; other codes keep "请求失败" plus the number.
                        if (statusCode == 415) {
                            errorMsg = "请求格式错误(415): 服务器不支持请求的媒体类型。请检查 Content-Type 设置。";
                            Log.e(TAG, "HTTP 415 错误 - 可能是 Content-Type 不匹配，当前使用: application/x-www-form-urlencoded");
                        }
                        // A non-empty error body is appended after a newline, so the toast shows
                        // the server text too.
                        if (finalErrorBody != null && !finalErrorBody.isEmpty()) {
                            Log.e(TAG, "错误响应内容: " + finalErrorBody);
                            errorMsg += "\n" + finalErrorBody;
                        }
                        // response.message() is the HTTP status text and is read inside the posted
                        // lambda.
                        Log.e(TAG, "uploadFaceId HTTP错误: " + statusCode + ", " + response.message());
                        ToastsUtils.toastCenter(context, errorMsg);
                        if (complete != null) {
                            complete.onResult(false);
                        }
                    });
                }
            }
        });
    }

    /**
     * 检查是否在主线程
     * 
     * @return true 如果在主线程，false 否则
     */
    private boolean isMainThread() {
        // Compares the current thread's looper with the main one; a worker thread without a looper
        // gets null, which is not equal.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 调用SDK进行人脸识别（在 uploadFaceId 成功后调用）
     * 在主线程中调用 initSdk
     * 
     * @param sign 签名
     * @param orderNo 订单号
     * @param faceId 人脸标识
     */
    private void verifyFace(String sign, String orderNo, String faceId) {
        // 如果不在主线程，切换到主线程执行 initSdk
        if (!isMainThread()) {
            // In this class verifyFace is called from uploadFaceId's OkHttp callback, so this
            // switch to the main thread is the usual path.
            Log.d(TAG, "当前不在主线程，切换到主线程执行 initSdk");
            Log.d(TAG, "当前线程: " + Thread.currentThread().getName());
            // The arguments are captured by the lambda and run later on the main looper.
            mainHandler.post(() -> verifyFaceOnMainThread(sign, orderNo, faceId));
            return;
        }

        // 如果已经在主线程，直接执行
        verifyFaceOnMainThread(sign, orderNo, faceId);
    }

    /**
     * 在主线程中执行 initSdk
     */
    private void verifyFaceOnMainThread(String sign, String orderNo, String faceId) {
        // 获取 SDK 实例（可能抛出异常）
        WbCloudFaceVerifySdk tempSdk = null;
        // getInstance can throw ExceptionInInitializerError, an Error and not an Exception, so it
        // needs its own catch ahead of the Exception catch.
        try {
            tempSdk = WbCloudFaceVerifySdk.getInstance();
        } catch (ExceptionInInitializerError e) {
            // 捕获 SDK 静态初始化错误
            Log.e(TAG, "SDK 静态初始化失败，可能是机型兼容性问题", e);
            // Already on the main thread here, but posting defers the toast and callback until
            // this method has returned.
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "当前设备不支持人脸识别功能");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
            return;
        } catch (Exception e) {
            Log.e(TAG, "获取 SDK 实例失败", e);
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "初始化人脸识别SDK失败，请重试");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
            return;
        }

        // Guards against getInstance returning null instead of throwing.
        if (tempSdk == null) {
            Log.e(TAG, "SDK 实例为 null");
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "初始化人脸识别SDK失败");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
            return;
        }

        // Final alias so the anonymous listeners below can use the instance.
        final WbCloudFaceVerifySdk sdk = tempSdk;

        // 创建 InputData 对象和 Bundle
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceId, // 人脸标识
                orderNo, // 订单号
                getAppId(), // 腾讯云应用id
                VERSION, // 版本号
                nonce, // 随机字符串
                userId, // 用户ID（必填）
                sign, // 数字签名（之前生成的）
                FaceVerifyStatus.Mode.GRADE, // 活体检测模式
                getLicence() // 联网授权licence
        );

        // initSdk receives this Bundle, with the InputData stored in it as a Serializable under
        // the key inputData.
        Bundle bundle = new Bundle();
        bundle.putSerializable("inputData", inputData);

        // 添加详细的参数日志
        if (ApiConstants.IS_DEBUG) {
            Log.d(TAG, "verifyFace - InputData参数:");
            Log.d(TAG, "  faceId: " + faceId);
            Log.d(TAG, "  orderNo: " + orderNo);
            Log.d(TAG, "  appId: " + getAppId());
            Log.d(TAG, "  version: " + VERSION);
            Log.d(TAG, "  nonce: " + nonce);
            Log.d(TAG, "  userId: " + userId);
            Log.d(TAG, "  sign: " + sign);
            Log.d(TAG, "  mode: GRADE");
            // Only the first 20 characters of the licence are logged, plus "..."; a 50-character
            // licence logs characters 1 to 20.
            Log.d(TAG, "  licence: " + (getLicence() != null ? getLicence().substring(0, Math.min(20, getLicence().length())) + "..." : "null"));
        }

        // Second alias of the same instance; initSdk is called on this one, while the listeners
        // use sdk.
        WbCloudFaceVerifySdk finalSdk = sdk;

        // 调用 initSdk 进行登录，捕获调用时抛出的异常
        try {
            // These three logs run in every build, not only when IS_DEBUG is set.
            Log.d(TAG, "准备调用 initSdk");
            Log.d(TAG, "Context: " + (context != null ? context.getClass().getName() : "null"));
            Log.d(TAG, "Bundle data size: " + bundle.size());

            // 检查 Context 是否有效
            if (context == null) {
                // A null context stops here before initSdk is called.
                Log.e(TAG, "Context 为 null，无法调用 initSdk");
                mainHandler.post(() -> {
                    ToastsUtils.toastCenter(context, "初始化失败，请重试");
                    if (complete != null) {
                        complete.onResult(false);
                    }
                });
                return;
            }

            // 检查 Activity 是否有效（如果是 Activity）
            if (context instanceof Activity) {
                // Only an Activity context gets the lifecycle checks; other Context types go
                // straight to initSdk.
                Activity activity = (Activity) context;
                // A finishing or destroyed Activity stops here without calling initSdk.
                if (activity.isFinishing()) {
                    Log.e(TAG, "Activity 正在关闭，无法调用 initSdk");
                    return;
                }
                if (activity.isDestroyed()) {
                    Log.e(TAG, "Activity 已销毁，无法调用 initSdk");
                    return;
                }
            }

            Log.d(TAG, "开始调用 finalSdk.initSdk()");

            // initSdk only registers the login; the result arrives later through onLoginSuccess or
            // onLoginFailed.
            finalSdk.initSdk(context, bundle, new WbCloudFaceVerifyLoginListener() {
                @Override
                public void onLoginSuccess() {
                    // 登录成功后才启动SDK
                    Log.d(TAG, "========== initSdk onLoginSuccess 回调 ==========");
                    try {
                        Log.d(TAG, "准备调用 startWbFaceVerifySdk");
                        // The verification itself starts only after a successful login, through
                        // the same SDK instance.
                        sdk.startWbFaceVerifySdk(context, new WbCloudFaceVerifyResultListener() {
                            @Override
                            public void onFinish(WbFaceVerifyResult result) {
                                try {
                                    // 验证结果回调
                                    boolean isSuccess = result != null && result.isSuccess();

                                    // The caller learns the outcome first; logging and the error
                                    // toast follow.
                                    if (complete != null) {
                                        complete.onResult(isSuccess);
                                    }

                                    if (isSuccess) {
                                        // 验证成功
                                        Log.d(TAG, "人脸验证成功");
                                    } else {
                                        // 验证失败
                                        WbFaceError error = result != null ? result.getError() : null;
                                        // The SDK error's description is shown if present, else
                                        // the fixed failure text.
                                        String errorMsg = error != null ? error.getDesc() : "验证失败";
                                        Log.e(TAG, "人脸验证失败: " + errorMsg);

                                        // 失败时显示错误提示
                                        if (context != null) {
                                            ToastsUtils.toastCenter(context, errorMsg);
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "处理验证结果异常", e);
                                    if (complete != null) {
                                        complete.onResult(false);
                                    }
                                } finally {
                                    // SDK 使用完毕后释放
                                    try {
                                        // Runs in finally, so the SDK is released after every
                                        // finished result, even if the callback above throws.
                                        sdk.release();
                                    } catch (Exception e) {
                                        Log.e(TAG, "释放SDK失败", e);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e(TAG, "启动人脸验证SDK异常", e);

                        // A failure to start is reported on the main thread and followed by
                        // releasing the SDK.
                        mainHandler.post(() -> {
                            ToastsUtils.toastCenter(context, "启动人脸验证失败，请重试");
                            if (complete != null) {
                                complete.onResult(false);
                            }
                        });

                        // 确保在异常情况下也释放 SDK
                        try {
                            // Released here too, because onFinish, and so its finally, never runs
                            // when the start itself throws.
                            sdk.release();
                        } catch (Exception ex) {
                            Log.e(TAG, "释放SDK失败", ex);
                        }
                    }
                }

                @Override
                public void onLoginFailed(WbFaceError error) {
                    // 登录失败后，不启动SDK
                    Log.e(TAG, "========== initSdk onLoginFailed 回调 ==========");
                    try {
                        // 登录失败，回调失败结果
                        if (complete != null) {
                            // The caller is told about the failure before the details are logged.
                            complete.onResult(false);
                        }

                        // 打印详细的错误信息用于调试
                        String errorMsg = error != null ? error.getDesc() : "登录失败";
                        Log.e(TAG, "登录失败原因: " + errorMsg);
                        if (error != null) {
                            // Error code and description are logged only when the SDK passed an
                            // error object.
                            Log.e(TAG, "错误码: " + error.getCode() + ", 错误描述: " + error.getDesc());
                        }

                        if (context != null) {
                            ToastsUtils.toastCenter(context, errorMsg);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "处理登录失败异常", e);
                        e.printStackTrace();
                        // 确保回调失败结果，即使异常发生
                        if (complete != null) {
                            complete.onResult(false);
                        }
                    } finally {
                        // 确保在异常情况下也释放 SDK
                        try {
                            // Released in finally, so a failed login also frees the SDK.
                            sdk.release();
                        } catch (Exception e) {
                            Log.e(TAG, "释放SDK失败", e);
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Logged right after registration; the login outcome is still pending at this point.
            Log.d(TAG, "initSdk 调用完成（已注册回调，等待 SDK 响应）");
        } catch (ExceptionInInitializerError e) {
            // 捕获静态初始化错误，不应导致应用退出
            Log.e(TAG, "initSdk 时发生静态初始化异常", e);
            // Catches run from narrowest to widest: ExceptionInInitializerError before Throwable,
            // and RuntimeException before Exception, as Java requires for a later catch to stay
            // reachable.
            e.printStackTrace();

            // 记录异常原因
            if (e.getCause() != null) {
                Log.e(TAG, "静态初始化异常原因: ", e.getCause());
                e.getCause().printStackTrace();
            }

            // 显示用户友好的错误提示，不退出应用
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "当前设备不支持人脸识别功能");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
        } catch (RuntimeException e) {
            // 捕获 SDK 运行时异常，只记录日志并显示错误提示
            Log.e(TAG, "initSdk 时发生运行时异常", e);
            // RuntimeException thrown synchronously by initSdk or by the checks above; reported
            // with a retry message.
            e.printStackTrace();

            // 记录异常原因
            if (e.getCause() != null) {
                Log.e(TAG, "运行时异常原因: ", e.getCause());
                e.getCause().printStackTrace();
            }

            // 显示用户友好的错误提示，不退出应用
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "初始化人脸识别失败，请重试");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
        } catch (Exception e) {
            // 捕获其他异常
            Log.e(TAG, "initSdk 异常", e);
            // Catches any remaining Exception thrown synchronously within the try.
            e.printStackTrace();

            // 记录异常原因
            if (e.getCause() != null) {
                Log.e(TAG, "异常原因: ", e.getCause());
                e.getCause().printStackTrace();
            }

            // 显示用户友好的错误提示，不退出应用
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "初始化人脸识别失败，请重试");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
        } catch (Throwable e) {
            // 捕获所有 Throwable（包括 Error），防止应用退出
            Log.e(TAG, "initSdk 发生严重错误", e);
            // Last catch for any other Error, so the problem ends as a toast and a false result.
            e.printStackTrace();

            // 记录错误原因
            if (e.getCause() != null) {
                Log.e(TAG, "严重错误原因: ", e.getCause());
                e.getCause().printStackTrace();
            }

            // 显示用户友好的错误提示，不退出应用
            mainHandler.post(() -> {
                ToastsUtils.toastCenter(context, "初始化人脸识别失败，请重试");
                if (complete != null) {
                    complete.onResult(false);
                }
            });
        }
    }

    /**
     * 生成签名
     * 
     * 将 appId、userId、version、apiTicket、nonce 中非空的值放入列表，
     * 升序排序后拼接，计算 SHA-1 并转为大写十六进制。
     * 
     * @param accessToken 访问令牌（未参与签名）
     * @param apiTicket API签名票据（从getSignTicket接口获取）
     * @return SHA-1签名字符串
     */
    private String sign(String accessToken, String apiTicket) {
        // Collects appId, userId, version, ticket and nonce; accessToken is received but not
        // added.
        List<String> list = new ArrayList<>();

        // 1. 添加 appId
        list.add(getAppId());

        // 2. 添加 userId
        list.add(userId);

        // 3. 添加 version
        list.add(VERSION);

        // 4. 添加 apiTicket（签名票据）
        list.add(apiTicket);

        // 5. 添加 nonce（随机字符串）
        list.add(nonce);

        // 移除空值（如果有）
        list.removeIf(s -> s == null || s.isEmpty());

        // 按字典序升序排列
        Collections.sort(list);

        // 拼接字符串（不使用分隔符）
        StringBuilder sb = new StringBuilder();
        // Example: appId W1, userId u9, version 1.0.0, ticket TK, nonce Nx sort by char code as
        // 1.0.0, Nx, TK, W1, u9 (digits, then capitals, then lower case) and join to
        // "1.0.0NxTKW1u9".
        for (String str : list) {
            sb.append(str);
        }

        // The joined string is what gets hashed, with no separators between values.
        String signString = sb.toString();

        // The try covers both the digest lookup and the UTF-8 conversion, as both declare checked
        // exceptions.
        try {
            // SHA-1 加密
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            // The same string gives the same bytes on every device, because UTF-8 is named
            // explicitly.
            byte[] digest = sha.digest(signString.getBytes("UTF-8"));
            StringBuilder signature = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a signed byte into 0 to 255: byte -1 gives "ff", byte 10 gives
                // "a", which the next step pads to "0a".
                String shaHex = Integer.toHexString(b & 0xFF);
                if (shaHex.length() == 1) {
                    signature.append('0');
                }
                signature.append(shaHex);
            }

            // Uppercase hex, so byte 10 ends as "0A"; 20 bytes always yield 40 characters.
            String finalSign = signature.toString().toUpperCase();

            if (ApiConstants.IS_DEBUG) {
                Log.d(TAG, "签名参数排序: " + list);
                Log.d(TAG, "拼接字符串: " + signString);
                Log.d(TAG, "生成签名: " + finalSign);
            }

            return finalSign;
        } catch (Exception e) {
            Log.e(TAG, "生成签名失败", e);
            // The empty result fails uploadFaceId's 40-character check, which ends the chain.
            return "";
        }
    }

    /**
     * 生成由数字和大小写字母组成的随机字符串（用于nonce）
     * 
     * @param length 目标字符串长度
     * @return 随机字符串
     */
    private String generateNonce(int length) {
        // 62 characters: ten digits, then upper-case and lower-case letters.
        String random = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // SecureRandom, so each nonce comes from a cryptographic random source.
        SecureRandom rand = new SecureRandom();
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // nextInt(62) picks an index from 0 to 61, so each position is any of the 62
            // characters with equal chance.
            buf.append(random.charAt(rand.nextInt(random.length())));
        }
        return buf.toString();
    }

    /**
     * 生成随机字符串（用于nonce，默认32位）
     * 
     * @return 32位随机字符串
     */
    private String generateNonce() {
        // Fixed at 32, the length uploadFaceId insists on.
        return generateNonce(32);
    }

    /**
     * 构建GET请求URL
     * 
     * @param baseUrl 基础URL
     * @param params 参数Map
     * @return 完整的URL
     */
    private String buildGetUrl(String baseUrl, Map<String, String> params) {
        // Starts from the base URL, so a null or empty map returns it unchanged.
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        if (params != null && !params.isEmpty()) {
            // "?" is added only when at least one parameter exists.
            urlBuilder.append("?");
            boolean first = true;
            // HashMap iteration order decides the order of the query parameters, not the order of
            // the put calls.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!first) {
                    urlBuilder.append("&");
                }
                // Keys and values are written exactly as given, joined by "=" and separated by
                // "&".
                urlBuilder.append(entry.getKey()).append("=").append(entry.getValue());
                first = false;
            }
        }
        // Example: base plus {appId=A, version=1.0.0} gives base?appId=A&version=1.0.0, or the
        // same pairs in the other order.
        return urlBuilder.toString();
    }

}
