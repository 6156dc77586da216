package com.obmetra.compet.utils.networkutils;

import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Network requests that post or fetch message, user, certificate and
 * lesson data, each forwarding its result or error to a callback and logging it.
 */
public class RetrofitUtil implements NetWorkUtils {
    /**
     * Static, so every instance and every pending request share this one map. Each method fills it
     * after initMap(), and the success logs read it when the response arrives, not when the
     * request was built.
     */
    private static Map<String, String> map;

    /**
     * Every method uses this only after useRetrofit(host) has run in that same call.
     */
    private ApiService apiServices;

    /**
     * Sends json as the raw request body. This is the only method that never calls initMap() or
     * touches map, so it neither reads nor changes the shared parameters.
     */
    @Override
    public <T> void postContestReport(final String host, final String filePath, String fileName, final String json, final NetCallBack<T> netCallBack) {
        // Every method calls this first, before apiServices is used for the request.
        useRetrofit(host);
        // The charset in the media type decides how OkHttp encodes the json text into bytes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers the callbacks
        // on the Android main thread, so netCallBack may update views. Swapping the two calls in
        // the chain would not change this.
        apiServices.postContestReport(filePath,fileName,requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    // Nothing to do here: the single response is fully handled in onNext, and a
                    // failure goes to onError instead.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A DNS failure's message contains "Unable to resolve host", so it is
                        // replaced with a user-facing hint to check the connection. Any other
                        // message passes through unchanged, and a null message reaches onError as
                        // null.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("竞赛举报R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // If reading the body throws, the exception is only printed, and
                        // netCallBack gets neither onSuccess nor onError.
                        try {
                            // string() reads the whole body into memory and consumes it, so the
                            // body cannot be read a second time.
                            String data = responseBody.string();
                            // This runs before the log, so an exception thrown from onSuccess
                            // skips the log below.
                            netCallBack.onSuccess(data);

                            // This address exists only for the log. It joins host and filePath
                            // directly, so host needs a trailing slash for it to read as one path,
                            // and fileName is left out.
                            LogcatUtil.d("postContestReport-请求详情",
                                    "方法名: postContestReport" +
                                    "\n请求地址: "+ host + "api/v1/contest/report/" + filePath +
                                    "\n请求参数: "+ json +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * action is sent twice: once inside map and once as its own argument.
     */
    @Override
    public <T> void weChatBind(final String host, final String action, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        // Always called after useRetrofit(host) and before any map.put, so the puts below land on
        // whatever map initMap() leaves.
        initMap();
        map.put("action",action);
        apiServices.weChatBind(map,action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("微信绑定R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            netCallBack.onSuccess(data);

                            // map is read here at response time, so it shows the shared map's
                            // contents at that moment.
                            LogcatUtil.d("weChatBind-请求详情",
                                    "方法名: weChatBind" +
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Unlike weChatBind, action goes only as its own argument, and map carries just what initMap()
     * leaves in it.
     */
    @Override
    public <T> void getUserInfo(final String host, final String action, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        initMap();
        apiServices.getUserInfo(map,action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("获取用户信息R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            netCallBack.onSuccess(data);

                            LogcatUtil.d("getUserInfo-请求详情",
                                    "方法名: getUserInfo"+
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * page is passed as its own argument without any check, and it is not added to map.
     */
    @Override
    public <T> void getMyCertificateList(final String host, final String page, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        initMap();
        apiServices.getMyCertificateList(map,page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data= responseBody.string();
                            netCallBack.onSuccess(data);

                            LogcatUtil.d("getMyCertificateList-请求详情",
                                    "方法名: getMyCertificateList"+
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * user_id is added to the shared map; it is the only parameter beyond what initMap() sets.
     */
    @Override
    public <T> void getOtherUserInfo(final String host, final String userId, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        initMap();
        map.put("user_id",userId);
        apiServices.getOtherUserInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("获取其他用户信息R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            netCallBack.onSuccess(data);

                            LogcatUtil.d("getOtherUserInfo-请求详情",
                                    "方法名: getOtherUserInfo" +
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The parameters are built the same way as in getOtherUserInfo, but the request goes through
     * getCommunityOtherUserInfo.
     */
    @Override
    public <T> void getCommunityOtherUserInfo(final String host, final String userId, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        initMap();
        map.put("user_id",userId);
        apiServices.getCommunityOtherUserInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("获取其他用户信息R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            netCallBack.onSuccess(data);

                            LogcatUtil.d("getCommunityOtherUserInfo-请求详情",
                                    "方法名: getCommunityOtherUserInfo" +
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * page and limit become decimal strings. For example, page 2 and limit 20 are sent as "2" and
     * "20".
     */
    @Override
    public <T> void getMessageCommentList(final String host, final int page, final int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        initMap();
        map.put("page",String.valueOf(page));
        map.put("limit",String.valueOf(limit));
        apiServices.getMessageCommentList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("获取消息点赞列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            netCallBack.onSuccess(data);

                            LogcatUtil.d("getMessageCommentList-请求详情",
                                    "方法名: getMessageCommentList" +
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The parameters match getMessageCommentList; only the request called differs.
     */
    @Override
    public <T> void getMessageCareList(final String host, final int page, final int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        initMap();
        map.put("page",String.valueOf(page));
        map.put("limit",String.valueOf(limit));
        apiServices.getMessageCareList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("获取消息点赞列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            netCallBack.onSuccess(data);

                            LogcatUtil.d("getMessageCareList-请求详情",
                                    "方法名: getMessageCareList" +
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * This adds version to the page and limit pair used by the other list requests. For example,
     * page 1 and limit 10 with version v become "1", "10" and v.
     */
    @Override
    public <T> void getLikeMessageList(final String host,final String version, final int page, final int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        initMap();
        map.put("page",String.valueOf(page));
        map.put("limit",String.valueOf(limit));
        map.put("version",version);
        apiServices.getLikeMessageList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("获取消息点赞列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            netCallBack.onSuccess(data);

                            LogcatUtil.d("getLikeMessageList-请求详情",
                                    "方法名: getLikeMessageList" +
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The message id is sent under the key "id".
     */
    @Override
    public <T> void deleteMessage(final String host, final String messageId, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        initMap();
        map.put("id",messageId);
        apiServices.deleteMessage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("删除某条消息R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            netCallBack.onSuccess(data);

                            LogcatUtil.d("deleteMessage-请求详情",
                                    "方法名: deleteMessage"+
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * id is sent under the same "id" key that deleteMessage uses.
     */
    @Override
    public <T> void readMessage(final String host, final String id, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        initMap();
        map.put("id",id);
        apiServices.readMessage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("读一条消息R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            netCallBack.onSuccess(data);

                            LogcatUtil.d("readMessage-请求详情",
                                    "方法名: readMessage"+
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * No parameter is added, so the request carries only what initMap() leaves in map.
     */
    @Override
    public <T> void readAllMessage(final String host, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        initMap();
        apiServices.readAllMessage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("全部设为已读R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            netCallBack.onSuccess(data);

                            LogcatUtil.d("readAllMessage-请求详情",
                                    "方法名: readAllMessage"+
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * type is sent as its decimal text. For example, 3 becomes "3".
     */
    @Override
    public <T> void readLikeCommentCareMessage(final String host, final int type, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        initMap();
        map.put("type",String.valueOf(type));
        apiServices.readLikeCommentCareMessage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("全部设为已读R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            netCallBack.onSuccess(data);

                            LogcatUtil.d("readLikeCommentCareMessage-请求详情" ,
                                    "方法名: readLikeCommentCareMessage"+
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * jsonData goes into a fresh local map under "card_image", kept apart from the shared map.
     * generateRequestBody then turns it into request parts that are sent alongside map.
     */
    @Override
    public <T> void saveLessonExcel(final String host, final String jsonData, final NetCallBack<T> netCallBack) {
        useRetrofit(host);
        initMap();
        // This map is local to the call, so another request cannot change it while this one is
        // pending.
        Map<String, String> params = new HashMap<>();
        params.put("card_image", jsonData);
        Map<String, RequestBody> requestBodyMap = generateRequestBody(params);
        apiServices.saveLessonExcel(map, requestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same host-resolution mapping as postContestReport.
                        String errorMessage = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网":e.getMessage();
                        netCallBack.onError(errorMessage);
                        LogcatUtil.d("发布动态R", "e:" + e);
                    }
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            netCallBack.onSuccess(data);

                            // This logs the shared map, not params, so jsonData itself never
                            // appears in this log.
                            LogcatUtil.d("saveLessonExcel-请求详情",
                                    "方法名: saveLessonExcel"+
                                    "\n请求地址: "+ host +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
