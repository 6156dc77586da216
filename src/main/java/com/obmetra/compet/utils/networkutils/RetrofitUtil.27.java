package com.obmetra.compet.utils.networkutils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;
import java.util.Map;
import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 封装了网络请求工具的实现
 */
public class RetrofitUtil implements NetWorkUtils {
    /**
     * Every request method uses this only after calling useRetrofit(url) with its own url.
     */
    private ApiService apiServices;
    /**
     * Static, so one parameter map is shared by every instance and every call. Each method calls
     * initMap() before putting its own keys. The debug log in onNext reads this field when the
     * response arrives, not when the request was built.
     */
    private static Map<String, String> map;

    /**
     * Sends the comment id as source_id. The raw response text goes to the callback unparsed, and
     * turning it into T is left to the caller.
     */
    @Override
    public <T> void likeQuestionComment(final String url, final String id, final NetCallBack<T> callBack) {
        // useRetrofit(url) and then initMap() run before apiServices and map are used. Every
        // request method keeps this order, and a new method should do the same.
        useRetrofit(url);
        initMap();
        map.put("source_id", id);
        // subscribeOn(Schedulers.io()) moves the network call off the main thread wherever it sits
        // in the chain. observeOn(AndroidSchedulers.mainThread()) makes onNext and onError run on
        // the main thread, so the callback may touch views directly. Every method below uses the
        // same pair.
        apiServices.likeQuestionComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    // Left empty because the single result is delivered in onNext. The callback
                    // gets no separate completion signal.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a message containing "Unable to resolve host" is replaced with the
                        // fixed no-network hint shown to the user. Any other error text is passed
                        // through unchanged.
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        // The callback gets the message string, not the Throwable. The full
                        // exception only reaches the debug log.
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory, and a body can be read
                            // only once. The result is kept in a local so both the callback and
                            // the log can use it.
                            String result = responseBody.string();
                            // The callback runs before the debug log line, so the log reflects a
                            // response that has already been handed on.
                            callBack.onSuccess(result);
                            // The logged parameters come from the static map as it stands when
                            // this runs.
                            LogcatUtil.d("likeQuestionComment-请求详情", "方法名: likeQuestionComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void cancelLikeQuestionComment(final String url, final String id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", id);
        apiServices.cancelLikeQuestionComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess(result);
                            LogcatUtil.d("cancelLikeQuestionComment-请求详情", "方法名: cancelLikeQuestionComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends four fields: the question id as source_id, plus content, parent_id and touid exactly
     * as passed in.
     */
    @Override
    public <T> void addQuestionComment(final String url, final String id,
                                       final String content,
                                       final String parentId,
                                       final String toUid,
                                       final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", id);
        map.put("content", content);
        map.put("parent_id", parentId);
        map.put("touid", toUid);
        apiServices.addQuestionComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess(result);
                            LogcatUtil.d("addQuestionComment-请求详情", "方法名: addQuestionComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uses c_id rather than source_id as the key for the comment being removed.
     */
    @Override
    public <T> void deleteQuestionComment(final String url, final String id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("c_id", id);
        apiServices.deleteQuestionComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess(result);
                            LogcatUtil.d("deleteQuestionComment-请求详情", "方法名: deleteQuestionComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Keys the request by journal_id, unlike the comment and collect calls, which use source_id.
     */
    @Override
    public <T> void getArticleDetail(final String url, final String id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("journal_id", id);
        apiServices.getArticleDetail(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess(result);
                            LogcatUtil.d("getArticleDetail-请求详情", "方法名: getArticleDetail\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Keyed by journal_id, matching getArticleDetail.
     */
    @Override
    public <T> void deleteArticle(final String url, final String id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("journal_id", id);
        apiServices.deleteArticle(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess(result);
                            LogcatUtil.d("deleteArticle-请求详情", "方法名: deleteArticle\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Keyed by source_id, the same key unCollectArticle sends, so a collect and its undo carry the
     * same id.
     */
    @Override
    public <T> void collectArticle(final String url, final String id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", id);
        apiServices.collectArticle(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess(result);
                            LogcatUtil.d("collectArticle-请求详情", "方法名: collectArticle\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the same source_id key as collectArticle.
     */
    @Override
    public <T> void unCollectArticle(final String url, final String id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", id);
        apiServices.unCollectArticle(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess(result);
                            LogcatUtil.d("unCollectArticle-请求详情", "方法名: unCollectArticle\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * page and limit are sent as decimal strings because the map holds only strings. For example,
     * page 2 and limit 20 go out as "2" and "20". sort is put in as given.
     */
    @Override
    public <T> void getArticleDiscussList(final String url,
                                          final String id,
                                          final int page,
                                          final int limit,
                                          final String sort,
                                          final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", id);
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        map.put("sort", sort);
        apiServices.getArticleDiscussList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess(result);
                            LogcatUtil.d("getArticleDiscussList-请求详情", "方法名: getArticleDiscussList\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same source_id key and flow as likeQuestionComment, sent to the article comment endpoint.
     */
    @Override
    public <T> void likeArticleComment(final String url, final String id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", id);
        apiServices.likeArticleComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess(result);
                            LogcatUtil.d("likeArticleComment-请求详情", "方法名: likeArticleComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mirrors likeArticleComment with the same source_id key.
     */
    @Override
    public <T> void cancelLikeArticleComment(final String url, final String id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", id);
        apiServices.cancelLikeArticleComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess(result);
                            LogcatUtil.d("cancelLikeArticleComment-请求详情", "方法名: cancelLikeArticleComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same four fields as addQuestionComment: source_id, content, parent_id and touid, each put in
     * as given.
     */
    @Override
    public <T> void addArticleComment(final String url,
                                      final String id,
                                      final String content,
                                      final String parentId,
                                      final String toUid,
                                      final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", id);
        map.put("content", content);
        map.put("parent_id", parentId);
        map.put("touid", toUid);
        apiServices.addArticleComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess(result);
                            LogcatUtil.d("addArticleComment-请求详情", "方法名: addArticleComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Keyed by c_id, like deleteQuestionComment, not by source_id.
     */
    @Override
    public <T> void deleteArticleComment(final String url, final String id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("c_id", id);
        apiServices.deleteArticleComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = (e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess(result);
                            LogcatUtil.d("deleteArticleComment-请求详情", "方法名: deleteArticleComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
