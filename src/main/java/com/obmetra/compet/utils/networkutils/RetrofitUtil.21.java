package com.obmetra.compet.utils.networkutils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * NetWorkUtils built on Retrofit and RxJava. Each method prepares the service for the given url,
 * rebuilds the shared parameter map, and starts the request. It passes the raw response body as a
 * string to callBack.onSuccess, or an error message to callBack.onError. Type T is never used to
 * parse the response here.
 */
public class RetrofitUtil implements NetWorkUtils {
    /**
     * Used in each method only after useRetrofit has run for that request's url.
     */
    private ApiService apiServices;
    /**
     * Static, so one map is shared by every instance and every request. Each method refills it
     * after initMap. The onNext log reads it when the response arrives, not when the request was
     * built. If another request has run initMap in between, the logged parameters are that later
     * request's.
     */
    private static Map<String, String> map;

    @Override
    public <T> void getBackgroundDiscussList(String url, String square_id, String start_comment_id, int page, int limit, NetCallBack<T> callBack) {
        // Every method keeps this order: useRetrofit with the url, then initMap, then the
        // parameters, and the apiServices call last. That way the call sees a prepared service and
        // the filled map.
        useRetrofit(url);
        initMap();
        map.put("square_id", square_id);
        // page and limit are sent as decimal strings, for example page 2 and limit 20 become "2"
        // and "20".
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // start_comment_id is optional. When it is null the key is left out of the request
        // entirely.
        if (!(start_comment_id == null)) {
            map.put("start_comment_id", start_comment_id);
        }
        // subscribeOn runs the network call on the io scheduler. observeOn delivers onNext and
        // onError on the Android main thread, so callbacks may touch views. Moving subscribeOn in
        // the chain changes nothing, but anything added after observeOn also runs on the main
        // thread.
        apiServices.getBackgroundDiscussList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    // onCompleted does nothing. onNext and onError are the only signals the
                    // callback ever receives, and a request ends in exactly one of them or in the
                    // silent read failure below.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed host lookup, the usual result when the device is offline, gives
                        // a message containing "Unable to resolve host". That message is swapped
                        // for a prompt asking the user to check the phone's connection. Any other
                        // message reaches the callback unchanged. The other methods repeat this
                        // mapping.
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // ResponseBody.string() reads the whole body and closes it, so it can
                            // be called only once. The result is kept in a local so the callback
                            // and the log share it.
                            String string = value.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getBackgroundDiscussList-请求详情", "方法名: " + "getBackgroundDiscussList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            // A read failure is only printed. In that case the callback gets
                            // neither onSuccess nor onError, so a caller waiting on one of them is
                            // never told.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void likeBackgroundComment(String url, String comment_id, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("comment_id", comment_id);
        apiServices.likeBackgroundComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("likeBackgroundComment-请求详情", "方法名: " + "likeBackgroundComment" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void cancelLikeBackgroundComment(String url, String comment_id, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("comment_id", comment_id);
        apiServices.cancelLikeBackgroundComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("cancelLikeBackgroundComment-请求详情", "方法名: " + "cancelLikeBackgroundComment" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void addBackgroundComment(String url, String square_id, String content, String comment_id, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // This local map shadows the static field. It holds only the body fields, which
        // generateRequestBody turns into RequestBody values. The static map, filled by initMap,
        // goes to the call separately as its first argument.
        Map<String, String> map = new HashMap<>();
        map.put("square_id", square_id);
        map.put("content", content);
        // A comment_id of "-1" leaves the field out of the body, and any other value is sent.
        // comment_id must not be null, because equals is called on it.
        if (!comment_id.equals("-1")) {
            map.put("comment_id", comment_id);
        }
        Map<String, RequestBody> stringRequestBodyMap = generateRequestBody(map);
        // RetrofitUtil.map has to be named in full here because the local map hides the field.
        apiServices.addBackgroundComment(RetrofitUtil.map, stringRequestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            callBack.onSuccess(string);
                            // Only the static map is logged. square_id, content and comment_id
                            // from the local map never appear in this log line.
                            LogcatUtil.d("addBackgroundComment-请求详情", "方法名: " + "addBackgroundComment" + "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void deleteBackgroundComment(String url, String comment_id, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("comment_id", comment_id);
        apiServices.deleteBackgroundComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("deleteBackgroundComment-请求详情", "方法名: " + "deleteBackgroundComment" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getDynamicCareList(String url, int page, int limit, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // Runs after page and limit are set and before the call, so whatever it adds lands in the
        // same shared map that is sent and later logged.
        appendCommunitySquareFilterParams(map);
        apiServices.getDynamicCareList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        // Only the log tag differs from the other error handlers. The message
                        // shown to the user follows the same host-lookup rule.
                        LogcatUtil.d("关注动态列表R", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getDynamicCareList-请求详情", "方法名: " + "getDynamicCareList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getLessonExcelList(String url, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // Nothing is added after initMap, so only what initMap leaves in the map is sent.
        apiServices.getLessonExcelList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("广场动态列表R", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getLessonExcelList-请求详情", "方法名: " + "getLessonExcelList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getBackgroundList(String url, int page, int limit, int topicMore, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // topicMore goes out under the key "topic_more" as a decimal string, for example 0 becomes
        // "0".
        map.put("topic_more", String.valueOf(topicMore));
        apiServices.getBackgroundList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("广场动态列表R", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getBackgroundList-请求详情", "方法名: " + "getBackgroundList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getLiveList(String url, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // As with the lesson list, the request carries only what initMap leaves in the map.
        apiServices.getLiveList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("直播列表R", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getLiveList-请求详情", "方法名: " + "getLiveList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void addLiveLookNum(String url, String id, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("id", id);
        apiServices.addLiveLookNum(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("直播增加pv、uvR", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("addLiveLookNum-请求详情", "方法名: " + "addLiveLookNum" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getTakeATestList(String url, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // No parameters of its own. The shared map goes out as initMap left it.
        apiServices.getTakeATestList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("测一测列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getTakeATestList-请求详情", "方法名: " + "getTakeATestList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getTopicDetail(String url, String topic_id, String sort, int page, int limit, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("topic_id", topic_id);
        map.put("sort", sort);
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        apiServices.getTopicDetail(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("话题详情R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();

                            callBack.onSuccess(string);
                            LogcatUtil.d("getTopicDetail-请求详情", "方法名: " + "getTopicDetail" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getTopicList(String url, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // No parameters of its own. The shared map goes out as initMap left it.
        apiServices.getTopicList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("发布动态话题列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getTopicList-请求详情", "方法名: " + "getTopicList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void careTopic(String url, String topic_id, int is_follow, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("topic_id", topic_id);
        // is_follow is sent as its decimal string, for example 1 becomes "1".
        map.put("is_follow", String.valueOf(is_follow));
        apiServices.careTopic(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(s);
                        LogcatUtil.d("关注话题R", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("careTopic-请求详情", "方法名: " + "careTopic" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
