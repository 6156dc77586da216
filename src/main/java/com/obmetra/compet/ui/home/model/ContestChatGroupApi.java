/*
 * Wraps the contest chat-group and IM credential HTTP endpoints. Each public method builds a path,
 * optionally a form body, and a bean type, then hands them to execute. execute resolves the path
 * against the base URL and appends saikr_api_token when a token exists. It sends the call
 * asynchronously on one shared OkHttpClient and parses the body with Gson. Each outcome execute
 * handles is posted to the caller's callback on the main looper: bad URL, network failure, bad
 * HTTP status, missing body, parse error or success. getStatus and join also record IM group
 * mappings in ContestChatGroupIds before passing the bean on. Checking the business code is left
 * to the caller.
 */
package com.obmetra.compet.ui.home.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.home.entity.ContestChatGroupJoinBean;
import com.obmetra.compet.ui.home.entity.ContestChatGroupOpBean;
import com.obmetra.compet.ui.home.entity.ContestChatGroupStatusBean;
import com.obmetra.compet.ui.home.entity.IMUserSigBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 赛事分组群聊相关接口。
 * <p>
 * 所有请求自动携带 {@code saikr_api_token}。
 */
public final class ContestChatGroupApi {

    private static final String TAG = "ContestChatGroupApi";
    /**
     * A single client is shared by every call, so all requests use one connection pool and one
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    /**
     * Handler on the main looper. Every callback is posted through it, so callers may touch views
     * inside onSuccess and onError.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 统一回调接口（成功 / 失败均在主线程执行）。
     */
    public interface ResultCallback<T> {
        /**
         * 请求成功并解析完成，业务 code 由调用方判断。
         */
        void onSuccess(T bean);

        /**
         * 地址异常、网络异常、HTTP 状态异常或解析异常。
         */
        void onError(String message);
    }

    /**
     * The class has only static members and is never instantiated.
     */
    private ContestChatGroupApi() {
        // 工具类
    }

    // =========================================================
    // 公共接口
    // =========================================================

    /**
     * contestChatGroupApi：分组入口状态。
     * 接口地址: {@code /api/v1/contest/chatGroup/status/{contest_id}}
     */
    public static void getStatus(String contestId, ResultCallback<ContestChatGroupStatusBean> callback) {
        // A GET with no body. contestId goes into the path as given. The wrapper callback exists
        // only to update the mapping cache before delegating.
        execute("api/v1/contest/chatGroup/status/" + contestId,
                false,
                null,
                ContestChatGroupStatusBean.class,
                new ResultCallback<ContestChatGroupStatusBean>() {
                    @Override
                    public void onSuccess(ContestChatGroupStatusBean bean) {
                        // 顺便记住 im_group_id ↔ (contestId, groupEntryId) 的反查映射
                        if (bean != null && bean.getCode() == 200) {
                            ContestChatGroupIds.remember(contestId, bean.getData());
                        }
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }
                });
    }

    /**
     * 加入赛事分组群聊。
     * 接口地址: {@code /api/v1/contest/chatGroup/join/{contest_id}/{group_entry_id}}
     */
    public static void join(String contestId,
                            long groupEntryId,
                            ResultCallback<ContestChatGroupJoinBean> callback) {
        // A POST. Because params is null, execute sends an empty form body, which still makes the
        // request a POST.
        execute("api/v1/contest/chatGroup/join/" + contestId + "/" + groupEntryId,
                true,
                null,
                ContestChatGroupJoinBean.class,
                new ResultCallback<ContestChatGroupJoinBean>() {
                    @Override
                    public void onSuccess(ContestChatGroupJoinBean bean) {
                        // join 200 且 status=joined 时，把当前入口的 imGroupId 记一下
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            String status = bean.getData().getStatus();
                            if ("joined".equals(status)) {
                                ContestChatGroupIds.remember(contestId, groupEntryId, bean.getData().getImGroupId());
                            }
                        }
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }
                });
    }

    /**
     * 拉取 IM UserSig 凭证。
     * 接口地址: {@code /api/v1/im/userSig}
     */
    public static void getUserSig(ResultCallback<IMUserSigBean> callback) {
        // A GET whose result goes straight to the caller's callback with no caching. execute logs
        // only the response length, so the credential in it does not reach the log.
        execute("api/v1/im/userSig",
                false,
                null,
                IMUserSigBean.class,
                callback);
    }

    // =========================================================
    // 群管理接口
    // =========================================================

    /**
     * 退出赛事分组群。
     * 接口地址: {@code POST /api/v1/contest/chatGroup/quit/{contest_id}/{group_entry_id}}
     */
    public static void quit(String contestId,
                            long groupEntryId,
                            ResultCallback<ContestChatGroupOpBean> callback) {
        // quit and destroy send an empty POST form. All context travels in the path.
        execute("api/v1/contest/chatGroup/quit/" + contestId + "/" + groupEntryId,
                true,
                null,
                ContestChatGroupOpBean.class,
                callback);
    }

    /**
     * 解散分组群。
     * 接口地址: {@code POST /api/v1/contest/chatGroup/destroy/{contest_id}/{group_entry_id}}
     */
    public static void destroy(String contestId,
                               long groupEntryId,
                               ResultCallback<ContestChatGroupOpBean> callback) {
        execute("api/v1/contest/chatGroup/destroy/" + contestId + "/" + groupEntryId,
                true,
                null,
                ContestChatGroupOpBean.class,
                callback);
    }

    /**
     * 设置 / 解除群成员禁言。
     * 接口地址: {@code POST .../muteMember/{contest_id}/{group_entry_id}}
     *
     * @param shutUpTime 禁言时长，原样作为 {@code shut_up_time} 提交
     */
    public static void muteMember(String contestId,
                                  long groupEntryId,
                                  String uid,
                                  int shutUpTime,
                                  ResultCallback<ContestChatGroupOpBean> callback) {
        // Both values go as strings. For example, shutUpTime 600 becomes "600". A null uid is
        // dropped by execute, so the request would be sent without a uid field.
        Map<String, String> body = mapOf(
                "uid", uid,
                "shut_up_time", String.valueOf(shutUpTime));
        execute("api/v1/contest/chatGroup/muteMember/" + contestId + "/" + groupEntryId,
                true,
                body,
                ContestChatGroupOpBean.class,
                callback);
    }

    /**
     * 设置分组群全员禁言。
     * 接口地址: {@code POST .../setMuteMode/{contest_id}/{group_entry_id}}
     *
     * @param muteMode 原样作为 {@code mute_mode} 提交
     */
    public static void setMuteMode(String contestId,
                                   long groupEntryId,
                                   int muteMode,
                                   ResultCallback<ContestChatGroupOpBean> callback) {
        // The int is sent as its decimal string, with no range check here.
        Map<String, String> body = mapOf("mute_mode", String.valueOf(muteMode));
        execute("api/v1/contest/chatGroup/setMuteMode/" + contestId + "/" + groupEntryId,
                true,
                body,
                ContestChatGroupOpBean.class,
                callback);
    }

    /**
     * 转移分组群的群主身份。
     * 接口地址: {@code POST .../transferOwner/{contest_id}/{group_entry_id}}
     */
    public static void transferOwner(String contestId,
                                     long groupEntryId,
                                     String uid,
                                     ResultCallback<ContestChatGroupOpBean> callback) {
        Map<String, String> body = mapOf("uid", uid);
        execute("api/v1/contest/chatGroup/transferOwner/" + contestId + "/" + groupEntryId,
                true,
                body,
                ContestChatGroupOpBean.class,
                callback);
    }

    /**
     * 给分组群成员设置 / 取消管理员。
     * 接口地址: {@code POST .../setAdmin/{contest_id}/{group_entry_id}}
     */
    public static void setAdmin(String contestId,
                                long groupEntryId,
                                String uid,
                                boolean isAdmin,
                                ResultCallback<ContestChatGroupOpBean> callback) {
        // The boolean is encoded as "1" for true and "0" for false.
        Map<String, String> body = mapOf(
                "uid", uid,
                "is_admin", isAdmin ? "1" : "0");
        execute("api/v1/contest/chatGroup/setAdmin/" + contestId + "/" + groupEntryId,
                true,
                body,
                ContestChatGroupOpBean.class,
                callback);
    }

    /**
     * 将成员从分组群中移除。
     * 接口地址: {@code POST .../kick/{contest_id}/{group_entry_id}}
     */
    public static void kick(String contestId,
                            long groupEntryId,
                            String uid,
                            ResultCallback<ContestChatGroupOpBean> callback) {
        Map<String, String> body = mapOf("uid", uid);
        execute("api/v1/contest/chatGroup/kick/" + contestId + "/" + groupEntryId,
                true,
                body,
                ContestChatGroupOpBean.class,
                callback);
    }

    /**
     * 修改分组群公告。
     * 接口地址: {@code POST .../setNotification/{contest_id}/{group_entry_id}}
     */
    public static void setNotification(String contestId,
                                       long groupEntryId,
                                       String notification,
                                       ResultCallback<ContestChatGroupOpBean> callback) {
        // A null notification becomes an empty string instead of being dropped by execute's null
        // filter, so the field is always sent. setName and setFaceUrl below do the same.
        Map<String, String> body = mapOf("notification", notification == null ? "" : notification);
        execute("api/v1/contest/chatGroup/setNotification/" + contestId + "/" + groupEntryId,
                true,
                body,
                ContestChatGroupOpBean.class,
                callback);
    }

    /**
     * 修改分组群名称。
     * 接口地址: {@code POST .../setName/{contest_id}/{group_entry_id}}
     */
    public static void setName(String contestId,
                               long groupEntryId,
                               String name,
                               ResultCallback<ContestChatGroupOpBean> callback) {
        Map<String, String> body = mapOf("name", name == null ? "" : name);
        execute("api/v1/contest/chatGroup/setName/" + contestId + "/" + groupEntryId,
                true,
                body,
                ContestChatGroupOpBean.class,
                callback);
    }

    /**
     * 修改分组群头像。
     * 接口地址: {@code POST .../setFaceUrl/{contest_id}/{group_entry_id}}
     */
    public static void setFaceUrl(String contestId,
                                  long groupEntryId,
                                  String faceUrl,
                                  ResultCallback<ContestChatGroupOpBean> callback) {
        Map<String, String> body = mapOf("face_url", faceUrl == null ? "" : faceUrl);
        execute("api/v1/contest/chatGroup/setFaceUrl/" + contestId + "/" + groupEntryId,
                true,
                body,
                ContestChatGroupOpBean.class,
                callback);
    }

    /**
     * 简易参数构造（按 key-value 顺序）。
     */
    private static Map<String, String> mapOf(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        // Reads arguments in pairs. A trailing key without a value is ignored because of i + 1 <
        // length. For example, ("uid", "7", "x") gives {uid=7}. A repeated key keeps its last
        // value. A HashMap does not keep the given order.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * 内部统一执行器：构建 URL、注入 {@code saikr_api_token}、解析响应，并保证回调在主线程执行。
     */
    private static <T> void execute(String path,
                                    boolean post,
                                    Map<String, String> params,
                                    final Class<T> type,
                                    final ResultCallback<T> callback) {
        // HttpUrl.parse returns null for a malformed URL. Posting the error keeps the callback on
        // the main thread, asynchronous like every other outcome.
        HttpUrl httpUrl = HttpUrl.parse(ApiConstants.BASE_APIV4_URL + path);
        if (httpUrl == null) {
            MAIN.post(() -> callback.onError("请求地址异常"));
            return;
        }
        final String token = LoginUtil.getSaikrApiToken();
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // With a null or empty token the request goes out without the query parameter rather than
        // failing here.
        if (!TextUtils.isEmpty(token)) {
            builder.addQueryParameter("saikr_api_token", token);
        }
        final String url = builder.build().toString();

        Request.Builder requestBuilder = new Request.Builder().url(url);
        // When post is false the builder keeps OkHttp's default GET, and params are ignored.
        if (post) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Entries with a null key or value are skipped, so they never reach the form
                    // body.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        formBuilder.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            requestBuilder.post(formBuilder.build());
        }

        // 打印请求地址与请求方式（日志里不打印真实 token，仅打印 ***）
        Request request = requestBuilder.build();
        // Computed once before enqueue and reused by every log line in the async callback. If
        // there is no token, the URL is logged as is.
        String logUrl = TextUtils.isEmpty(token) ? url : url.replace(token, "***");
        LogcatUtil.d(TAG, "请求地址: " + logUrl + "\n请求方式: " + request.method());

        // enqueue runs the callbacks on an OkHttp background thread, which is why each result is
        // posted to MAIN.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogcatUtil.e(TAG, "请求失败: " + logUrl + "\n异常: " + e.getMessage());
                MAIN.post(() -> callback.onError("网络好像不太给力，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the response body on every path, including the early
                // return and any exception.
                try (ResponseBodyCloseable rc = new ResponseBodyCloseable(response)) {
                    // Both a non-2xx status and a missing body give the same user-facing error.
                    // Only the HTTP code is logged.
                    if (!response.isSuccessful() || response.body() == null) {
                        LogcatUtil.e(TAG, "请求失败: " + logUrl + "\nHTTP状态码: " + response.code());
                        MAIN.post(() -> callback.onError("服务暂不可用，请稍后重试"));
                        return;
                    }
                    // Reads the whole body into memory. An IOException here falls into the catch
                    // below and is reported as a parse failure.
                    String body = response.body().string();
                    // 响应里可能含有凭证（如 UserSig），日志只记录长度
                    LogcatUtil.d(TAG, "请求地址: " + logUrl + "\n响应数据长度: " + body.length());
                    // Gson returns null for an empty body, so onSuccess can receive null. That is
                    // why getStatus and join check bean != null.
                    T result = GSON.fromJson(body, type);
                    MAIN.post(() -> callback.onSuccess(result));
                } catch (Exception e) {
                    LogcatUtil.e(TAG, "数据解析失败: " + logUrl + "\n异常: " + e.getMessage());
                    MAIN.post(() -> callback.onError("数据解析失败，请稍后重试"));
                }
            }
        });
    }

    /** 极简的 ResponseBody 关闭适配器。 */
    private static final class ResponseBodyCloseable implements AutoCloseable {
        private final Response response;

        private ResponseBodyCloseable(Response response) {
            this.response = response;
        }

        @Override
        public void close() {
            if (response.body() != null) {
                response.body().close();
            }
        }
    }

}
