package com.obmetra.compet.utils.networkutils;
import android.text.TextUtils;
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
 * Every method follows the same pattern. It prepares the shared parameter map and fires the
 * request. It then hands the raw response text, or an error message, to the NetCallBack on the
 * main thread.
 */
public class RetrofitUtil implements NetWorkUtils {

    /**
     * Static, so every RetrofitUtil instance and every request share this one map. The onNext logs
     * below read it when the response arrives, so they print whatever it holds at that moment,
     * which need not be the parameters this request was sent with.
     */
    private static  Map<String,String> map;
    /**
     * Read only after useRetrofit(url) has run earlier in the same method.
     */
    private ApiService apiServices;

    //点赞评论
    @Override
    public <T> void likeActiveComment(String url, String commentId, final NetCallBack<T> callBack) {
        // useRetrofit and initMap run before any entry is put into map and before apiServices is
        // used. Every method in this class keeps that order.
        useRetrofit(url);
        initMap();
        // The comment id is sent under source_id. cancelLikeActiveComment uses the same key.
        map.put("source_id", commentId);
        // Results are delivered on the Android main thread, so callBack may update views. The
        // request itself is subscribed on the io scheduler. In RxJava 1, subscribeOn takes effect
        // wherever it sits in the chain, so placing it after observeOn changes nothing.
        apiServices.likeActiveComment(map)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {
                    // Left empty because the outcome is handled entirely in onNext and onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        // Only a message containing "Unable to resolve host" is replaced by the
                        // fixed no-network prompt. Any other failure reaches the caller as the raw
                        // exception message.
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        // Runs on the main thread, like onNext, because of observeOn.
                        callBack.onError(message);
                        LogcatUtil.d("failed","e:" + e );
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            // string() reads the whole body, and an OkHttp ResponseBody can be
                            // consumed only once. The text is therefore kept in onSuccess and
                            // reused for both the callback and the log.
                            onSuccess = responseBody.string();
                            // The callback receives the raw body text; nothing is parsed into T
                            // here. The callback runs before the log, so the log only happens once
                            // onSuccess has returned.
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("likeActiveComment-请求详情", "方法名: likeActiveComment" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess );
                        } catch (IOException e) {
                            // If reading the body fails, the callback gets neither onSuccess nor
                            // onError. The exception only goes to the stack trace, and the caller
                            // hears nothing.
                            e.printStackTrace();
                        }
                    }
                });
    }

    //取消点赞评论
    @Override
    public <T> void cancelLikeActiveComment(String url, String commentId,final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // Same key as likeActiveComment, so like and cancel-like address the comment the same way.
        map.put("source_id", commentId);
        apiServices.cancelLikeActiveComment(map)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        // Same no-network mapping as in likeActiveComment; only the
                        // host-resolution message is replaced.
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            // The body is read once and reused for both the callback and the log,
                            // as in likeActiveComment.
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("cancelLikeActiveComment-请求详情",
                                    "方法名: cancelLikeActiveComment" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            // A failed read is only printed; the caller gets no callback.
                            e.printStackTrace();
                        }
                    }
                });
    }

    //添加评论
    @Override
    public <T> void addActiveComment(String url, String sourceId,
                                     String content, String parentId, String touid, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // map1 is a fresh local map, so the body fields are never written into the shared static
        // map.
        Map<String,String> map1 = new HashMap<>();
        map1.put("source_id", sourceId);
        map1.put("content", content);
        map1.put("parent_id", parentId);
        map1.put("touid", touid);
        // The four comment fields go in the request body built from map1, while map travels as the
        // separate first argument. The onNext log prints map only, so source_id, content,
        // parent_id and touid never appear in it.
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map1);
        // Unlike most methods here, nothing is put into map for this request; its own fields
        // travel only in requestBodyMap.
        apiServices.addActiveComment(map, requestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            // The response text is read once; the request fields that went in the
                            // body are absent from the log below.
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("addActiveComment-请求详情",
                                    "方法名: addActiveComment" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //删除评论
    @Override
    public <T> void deleteActiveComment(String url, String commentId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // The comment id goes under c_id here, while likeActiveComment and cancelLikeActiveComment
        // send it under source_id. Key names differ per request, so a copied method needs its keys
        // checked.
        map.put("c_id", commentId);
        apiServices.deleteActiveComment(map)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("deleteActiveComment-请求详情",
                                    "方法名: deleteActiveComment" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //保存用户信息
    @Override
    public <T> void saveUserInfo(String url, String key, String value, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        Map<String,String> map1 = new HashMap<>();
        map1.put(key, value);
        // One caller-chosen key per call goes in the body. As in addActiveComment, the logged map
        // does not contain it.
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map1);
        // The shared map goes as the first argument and the single key/value pair goes as the
        // body.
        apiServices.saveUserInfo(map, requestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            // As in addActiveComment, the log shows map but not the key/value pair
                            // that was sent in the body.
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("saveUserInfo-请求详情",
                                    "方法名: saveUserInfo" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //我的文章的收藏
    @Override
    public <T> void myCollectArticle(String url, int page, int limit,String loading_id ,final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // page and limit go out as decimal strings. For example, page 2 and limit 20 become "2"
        // and "20".
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // TextUtils.isEmpty is true for both null and "", so user_id is put only for a non-empty
        // id. Otherwise this method adds no user_id at all.
        if (!TextUtils.isEmpty(loading_id)) {
            map.put("user_id", loading_id);
        }
        apiServices.myCollectArticle(map)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("myCollectArticle-请求详情",
                                    "方法名: myCollectArticle" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //我的问题(论坛)的收藏
    @Override
    public <T> void myCollectQuestion(String url, int page, int limit,String loading_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // Same paging rule as myCollectArticle: page and limit become decimal strings, and user_id
        // is added only when loading_id is non-empty.
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        if (!TextUtils.isEmpty(loading_id)) {
            map.put("user_id", loading_id);
        }
        apiServices.myCollectQuestion(map)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("myCollectQuestion-请求详情",
                                    "方法名: myCollectQuestion" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //我发表的文章
    @Override
    public <T> void myPublishArticle(String url, int page, int limit,String loading_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // Same paging rule as myCollectArticle, for articles the user published.
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        if (!TextUtils.isEmpty(loading_id)) {
            map.put("user_id", loading_id);
        }
        apiServices.myPublishArticle(map)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("myPublishArticle-请求详情",
                                    "方法名: myPublishArticle" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //我发表的问题
    @Override
    public <T> void myPublishQuestion(String url, int page, int limit,String loading_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // Same paging rule as myCollectArticle, for questions the user published.
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        if (!TextUtils.isEmpty(loading_id)) {
            map.put("user_id", loading_id);
        }
        apiServices.myPublishQuestion(map)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("myPublishQuestion-请求详情",
                                    "方法名: myPublishQuestion" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取问题(论坛)详细信息
    @Override
    public <T> void getQuestionDetail(String url, String thread_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // The thread id is sent under thread_id here. deleteQuestion uses the same key, but the
        // collect and discussion requests use source_id.
        map.put("thread_id", thread_id);
        apiServices.getQuestionDetail(map)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("getQuestionDetail-请求详情",
                                    "方法名: getQuestionDetail" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //删除问题
    @Override
    public <T> void deleteQuestion(String url, String thread_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // Same thread_id key as getQuestionDetail.
        map.put("thread_id", thread_id);
        apiServices.deleteQuestion(map)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("deleteQuestion-请求详情",
                                    "方法名: deleteQuestion" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //问题(论坛)收藏
    @Override
    public <T> void collectQuestion(String url, String thread_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // The thread id is sent as source_id here, in unCollectQuestion and in
        // getQuestionDiscussList, but as thread_id in getQuestionDetail and deleteQuestion.
        map.put("source_id", thread_id);
        apiServices.collectQuestion(map)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("collectQuestion-请求详情",
                                    "方法名: collectQuestion" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //取消问题(论坛)收藏
    @Override
    public <T> void unCollectQuestion(String url, String thread_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // Same source_id key as collectQuestion, so collect and uncollect address the thread the
        // same way.
        map.put("source_id", thread_id);
        apiServices.unCollectQuestion(map)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("unCollectQuestion-请求详情",
                                    "方法名: unCollectQuestion" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //问题(论坛)的讨论列表
    @Override
    public <T> void getQuestionDiscussList(String url, String thread_id, int page, int limit, String sortType , final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // The discussion list takes the thread id as source_id, together with paging and sort.
        // Each value is put unconditionally.
        map.put("source_id", thread_id);
        // For example, page 1 and limit 10 are sent as "1" and "10".
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // sortType is put exactly as given, with no empty check, unlike user_id in the list
        // methods.
        map.put("sort", sortType);
        apiServices.getQuestionDiscussList(map)
                .observeOn(AndroidSchedulers.mainThread())//观察的线程
                .subscribeOn(Schedulers.io())//订阅的线程（这里是io线程）
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "";
                        if (e.getMessage().contains("Unable to resolve host")) {
                            message = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            message = e.getMessage();
                        }
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            callBack.onSuccess(onSuccess);
                            LogcatUtil.d("getQuestionDiscussList-请求详情",
                                    "方法名: getQuestionDiscussList" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
