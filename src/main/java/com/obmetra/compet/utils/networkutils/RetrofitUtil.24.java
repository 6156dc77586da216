package com.obmetra.compet.utils.networkutils;
import android.text.TextUtils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 该类封装了Retrofit2网络请求框架
 */
public class RetrofitUtil implements NetWorkUtils {

    /**
     * This map is static, so every RetrofitUtil instance and every call share it. The success logs
     * read it only when the response arrives, so a log line can show parameters that a later
     * request put there.
     */
    private static Map<String, String> map;
    private ApiService apiServices;

    /**
     * 获取我应征的某种类型的活动
     */
    @Override
    public <T> void getMyApplyActive(String url, String type, int page, int limit,
                                     final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("type", type);
        // page and limit are sent as decimal strings, for example page 2 with limit 10 becomes "2"
        // and "10". No range check is made, so zero or negative values go out as they are.
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // subscribeOn(Schedulers.io()) runs the request off the calling thread.
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext and onError on the main
        // thread, so the callbacks may update views directly. The order of these two calls does
        // not change which thread runs the request.
        apiServices.getMyApplyActive(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        // When a host name cannot be resolved, the error text contains "Unable to
                        // resolve host". That text is swapped for a user-facing no-connection
                        // message; any other message is passed through unchanged.
                        String strMsg = e.getMessage();
                        if (strMsg.contains("Unable to resolve host")) strMsg = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        callBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    // Nothing is done after the single response; all work happens in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory and can be consumed only
                            // once. The result is kept in strJson so the callback and the log use
                            // the same text.
                            String strJson = responseBody.string();
                            // The callback always receives the raw JSON text, whatever T the
                            // caller declared; parsing is left to the caller.
                            callBack.onSuccess(strJson);
                            LogcatUtil.d("getMyApplyActive-请求详情", "方法名: getMyApplyActive" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            // On a read failure the exception is only printed, so the caller
                            // receives neither onSuccess nor onError.
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 取消应征参与的活动
     */
    @Override
    public <T> void cancelApplyActive(String url, String activeId,
                                      final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // Only active_id is sent; the reply JSON is handed back untouched.
        map.put("active_id", activeId);
        apiServices.cancelApplyActive(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String strMsg = e.getMessage();
                        if (strMsg.contains("Unable to resolve host")) strMsg = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        callBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            // The reply is passed on whether or not the server reports success;
                            // checking the result code is left to the callback.
                            callBack.onSuccess(strJson);
                            LogcatUtil.d("cancelApplyActive-请求详情", "方法名: cancelApplyActive" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取我收藏的活动
     */
    @Override
    public <T> void getMyCareActive(String url, int page, int limit, String user_id,
                                    final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // user_id is sent only when it is non-null and non-empty. Otherwise the request carries no
        // user_id key at all, rather than an empty value.
        if (!TextUtils.isEmpty(user_id)) map.put("user_id", user_id);
        apiServices.getMyCareActive(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String strMsg = e.getMessage();
                        if (strMsg.contains("Unable to resolve host")) strMsg = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        callBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            callBack.onSuccess(strJson);
                            LogcatUtil.d("getMyCareActive-请求详情", "方法名: getMyCareActive" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * This follows the same paging rules as getMyCareActive: page and limit are always sent, and
     * user_id only when non-empty.
     */
    @Override
    public <T> void getMyPublishActive(String url, int page, int limit, String user_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // user_id is sent only when it is non-null and non-empty. Otherwise the request carries no
        // user_id key at all.
        if (!TextUtils.isEmpty(user_id)) map.put("user_id", user_id);
        apiServices.getMyPublishActive(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String strMsg = e.getMessage();
                        if (strMsg.contains("Unable to resolve host")) strMsg = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        callBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            callBack.onSuccess(strJson);
                            LogcatUtil.d("getMyPublishActive-请求详情", "方法名: getMyPublishActive" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getOtherApplyCompete(String url, int page, int limit, String user_id,
                                         final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // user_id is sent only when it is non-null and non-empty. Otherwise the request carries no
        // user_id key at all.
        if (!TextUtils.isEmpty(user_id)) map.put("user_id", user_id);
        apiServices.getOtherApplyCompete(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String strMsg = e.getMessage();
                        if (strMsg.contains("Unable to resolve host")) strMsg = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        callBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            callBack.onSuccess(strJson);
                            LogcatUtil.d("getOtherApplyCompete-请求详情", "方法名: getOtherApplyCompete" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取我应征的某种类型的竞赛
     */
    @Override
    public <T> void getMyApplyCompete(String url, String type, int page, int limit,
                                      final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // type is put as given; a null type is stored as a null value in the map.
        map.put("type", type);
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        apiServices.getMyApplyCompete(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String strMsg = e.getMessage();
                        if (strMsg.contains("Unable to resolve host")) strMsg = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        callBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            callBack.onSuccess(strJson);
                            LogcatUtil.d("getMyApplyCompete-请求详情", "方法名: getMyApplyCompete" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 取消应征参与的竞赛
     */
    @Override
    public <T> void cancelApplyCompete(String url, String contestId,
                                       final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // Only contest_id is sent; the reply JSON is handed back untouched.
        map.put("contest_id", contestId);
        apiServices.cancelApplyCompete(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String strMsg = e.getMessage();
                        if (strMsg.contains("Unable to resolve host")) strMsg = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        callBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            callBack.onSuccess(strJson);
                            LogcatUtil.d("cancelApplyCompete-请求详情", "方法名: cancelApplyCompete" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取我收藏的竞赛
     */
    @Override
    public <T> void getMyCareCompete(String url, int page, int limit, String user_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // user_id is sent only when it is non-null and non-empty. Otherwise the request carries no
        // user_id key at all.
        if (!TextUtils.isEmpty(user_id)) map.put("user_id", user_id);
        apiServices.getMyCareCompete(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String strMsg = e.getMessage();
                        if (strMsg.contains("Unable to resolve host")) strMsg = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        callBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            callBack.onSuccess(strJson);
                            LogcatUtil.d("getMyCareCompete-请求详情", "方法名: getMyCareCompete" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取我发布的竞赛
     */
    @Override
    public <T> void getMyPublishCompete(String url, int page, int limit, String user_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // user_id is sent only when it is non-null and non-empty. Otherwise the request carries no
        // user_id key at all.
        if (!TextUtils.isEmpty(user_id)) map.put("user_id", user_id);
        apiServices.getMyPublishCompete(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String strMsg = e.getMessage();
                        if (strMsg.contains("Unable to resolve host")) strMsg = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        callBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            callBack.onSuccess(strJson);
                            LogcatUtil.d("getMyPublishCompete-请求详情", "方法名: getMyPublishCompete" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 判断是否为某团队的成员身份的接口
     */
    @Override
    public <T> void isTeamMember(String url, String team_id, String user_id, String publish_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // The ids go as separate arguments, not through the shared map. The map in the log below
        // is whatever the previous request left there.
        apiServices.isTeamMember(team_id, user_id, publish_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here is only logged. callBack.onError is never called, so a
                        // caller waiting for a result gets nothing back.
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            callBack.onSuccess(strJson);
                            // This log prints the shared static map, which this method never
                            // fills.
                            LogcatUtil.d("isTeamMember-请求详情", "方法名: isTeamMember" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 移除某团队的成员身份的接口
     */
    @Override
    public <T> void removeTeamMember(String url, String d_team_id, String user_id, String publish_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // The ids go as separate arguments, not through the shared map. The map in the log below
        // is whatever the previous request left there.
        apiServices.removeTeamMember(d_team_id, user_id, publish_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here is only logged. callBack.onError is never called, so a
                        // caller waiting for a result gets nothing back.
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            callBack.onSuccess(strJson);
                            // This log prints the shared static map, which this method never
                            // fills.
                            LogcatUtil.d("removeTeamMember-请求详情", "方法名: removeTeamMember" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 竞赛详情接口
     */
    @Override
    public <T> void getCompeteDetail(String url, String id,
                                     String enterSource, String spreadCode, String extraParam, String ces,
                                     String channel, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // This method assigns a fresh map to the shared field rather than reusing it. Only null
        // arguments are left out; empty strings are still sent.
        map = new HashMap<>();
        if (enterSource != null) {
            map.put("enter_source", enterSource);
        }
        if (spreadCode != null) {
            map.put("spread_code", spreadCode);
        }
        if (extraParam != null) {
            // extraParam is a "key=value" pair
            String[] split = extraParam.split("=");
            // The "key=value" text splits on every "=". "from=push" adds from → push. "a=b=c"
            // gives three parts, and only a → b is kept. "a=" gives one part and is skipped,
            // because split drops trailing empty strings. "=x" adds an empty key with value x.
            if (split.length >= 2) {
                map.put(split[0], split[1]);
            }
        }
        // This comes after the extraParam pair, so if extraParam used the key "ces", this value
        // replaces it. An extraParam pair can itself replace enter_source or spread_code, because
        // those are put first.
        if (ces != null) {
            map.put("ces", ces);
        }
        // id and channel are passed as their own arguments; only the optional values travel in the
        // map.
        apiServices.getCompeteDetail(id, channel, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other methods, this one does not replace the host-resolution
                        // message. Unless the Throwable overrides getLocalizedMessage, both halves
                        // show the same text.
                        callBack.onError(e.getMessage() + "\n" + e.getLocalizedMessage());
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            callBack.onSuccess(strJson);
                            // This logs the map assigned at the start of this call, unless another
                            // request has replaced the shared field in the meantime.
                            LogcatUtil.d("getCompeteDetail-请求详情", "方法名: getCompeteDetail" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 收藏竞赛
     */
    @Override
    public <T> void careCompete(String url, String c_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // c_id is the only parameter. The same key is used by cancelCareCompete, so both calls are
        // built the same way and differ only in the service method.
        map.put("c_id", c_id);
        apiServices.careCompete(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String strMsg = e.getMessage();
                        if (strMsg.contains("Unable to resolve host")) strMsg = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        callBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            callBack.onSuccess(strJson);
                            LogcatUtil.d("careCompete-请求详情", "方法名: careCompete" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 取消收藏竞赛
     */
    @Override
    public <T> void cancelCareCompete(String url, String c_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // c_id is the only parameter, matching careCompete.
        map.put("c_id", c_id);
        apiServices.cancelCareCompete(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String strMsg = e.getMessage();
                        if (strMsg.contains("Unable to resolve host")) strMsg = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        callBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            callBack.onSuccess(strJson);
                            LogcatUtil.d("cancelCareCompete-请求详情", "方法名: cancelCareCompete" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
