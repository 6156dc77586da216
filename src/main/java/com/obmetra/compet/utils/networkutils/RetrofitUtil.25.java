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
 * Implements NetWorkUtils with Retrofit and RxJava. Every request calls useRetrofit(url), fills
 * parameters, subscribes on the IO scheduler and reports the body text or an error message through
 * NetCallBack.
 */
public class RetrofitUtil implements NetWorkUtils {

    /**
     * Static, so one map is shared by every instance and every request method. Each method puts
     * its parameters in right after initMap() and just before the call.
     */
    private static Map<String, String> map;

    /**
     * Every method calls useRetrofit(url) before using this field.
     */
    private ApiService apiServices;

    @Override
    public <T> void getCompeteWonderfulCommentList(String url, final String c_id, final int page, final int limit, final NetCallBack<T> netCallBack) {
        // Must run before apiServices is used below, so the call is made through the service set
        // up for this url.
        useRetrofit(url);
        initMap();
        map.put("c_id", c_id);
        // page and limit are sent as decimal text, e.g. page 2 and limit 20 become "2" and "20".
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));

        // subscribeOn(Schedulers.io()) moves the request off the caller's thread wherever it sits
        // in the chain. observeOn delivers onNext and onError on the Android main thread, so
        // callbacks may touch views.
        apiServices.getCompeteWonderfulCommentList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    // Nothing to do on completion, because the single body has already been handed
                    // over in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        // Only a host-resolution failure is swapped for the user-facing no-network
                        // text. Every other error passes its own message through unchanged.
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        // The caller receives only the message string. The full throwable goes to
                        // the log line after it.
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory and consumes it, so it can
                            // be read only once. The result is kept in s and reused for both the
                            // callback and the log.
                            final String s = responseBody.string();
                            // The callback receives the raw response text, not a parsed T, so
                            // parsing is left to the caller.
                            netCallBack.onSuccess(s);
                            // The log is written after the callback, so it records url, params and
                            // body even if the caller's handling has already changed state.
                            LogcatUtil.d("getCompeteWonderfulCommentList-请求详情","方法名: getCompeteWonderfulCommentList\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            // A read failure is only printed. The caller then gets neither
                            // onSuccess nor onError for this request.
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public <T> void getActiveWonderfulCommentList(String url, final String source_id, final int page, final int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", source_id);
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        apiServices.getActiveWonderfulCommentList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            netCallBack.onSuccess(s);
                            LogcatUtil.d("getActiveWonderfulCommentList-请求详情","方法名: getActiveWonderfulCommentList\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public <T> void getCompeteCommentDetailData(String url, String c_id,String comment_id, int page, int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("c_id", c_id);
        map.put("comment_id", comment_id);
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));

        apiServices.getCompeteCommentDetailData(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            netCallBack.onSuccess(s);
                            LogcatUtil.d("getCompeteCommentDetailData-请求详情","方法名: getCompeteCommentDetailData\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getActiveCommentDetailData(String url, final String source_id, final String comment_id, final int page, final int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", source_id);
        map.put("comment_id", comment_id);
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));

        apiServices.getActiveCommentDetailData(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            netCallBack.onSuccess(s);
                            LogcatUtil.d("getActiveCommentDetailData-请求详情","方法名: getActiveCommentDetailData\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public <T> void getCompeteDiscussList(String url, final String c_id, final int page, final int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("c_id", c_id);
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));

        apiServices.getCompeteDiscussList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            netCallBack.onSuccess(s);
                            LogcatUtil.d("getCompeteDiscussList-请求详情","方法名: getCompeteDiscussList\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public <T> void likeCompeteComment(String url, final String source_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", source_id);

        apiServices.likeCompeteComment(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            netCallBack.onSuccess(s);
                            LogcatUtil.d("likeCompeteComment-请求详情","方法名: likeCompeteComment\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void cancelLikeCompeteComment(String url, final String source_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", source_id);

        apiServices.cancelLikeCompeteComment(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            netCallBack.onSuccess(s);
                            LogcatUtil.d("cancelLikeCompeteComment-请求详情","方法名: cancelLikeCompeteComment\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void addCompeteComment(String url, String c_id, String content, String parent_id, String touid, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();

        // This local map hides the static field of the same name. The four form fields go only
        // into the request body parts built from it, never into RetrofitUtil.map.
        Map<String, String> map = new HashMap<>();
        map.put("c_id", c_id);
        map.put("content", content);
        map.put("parent_id", parent_id);
        map.put("touid", touid);

        // Each entry of the local map is turned into a RequestBody part under the same key, and
        // the result is handed to addCompeteComment below.
        Map<String, RequestBody> requestBody = generateRequestBody(map);

        // RetrofitUtil.map names the static field filled by initMap(), passed beside the multipart
        // body. The local map is used only to build requestBody.
        apiServices.addCompeteComment(RetrofitUtil.map,requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            callBack.onSuccess(s);
                            // The log prints the static map, so the comment fields sent in
                            // requestBody do not show up here.
                            LogcatUtil.d("addCompeteComment-请求详情","方法名: addCompeteComment\n请求地址: "+url+"\n请求参数: "+RetrofitUtil.map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void deleteBannedCompeteComment(String url, final String comment_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("comment_id", comment_id);

        apiServices.deleteBannedCompeteComment(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            netCallBack.onSuccess(s);
                            LogcatUtil.d("deleteBannedCompeteComment-请求详情","方法名: deleteBannedCompeteComment\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public <T> void deleteCompeteComment(String url, final String comment_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("comment_id", comment_id);

        apiServices.deleteCompeteComment(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            netCallBack.onSuccess(s);
                            LogcatUtil.d("deleteCompeteComment-请求详情","方法名: deleteCompeteComment\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取活动详情
     */
    @Override
    public <T> void getActiveDetail(String url, String active_id, String enter_source,String team_id, String page,
                                     NetCallBack<T> netCallBack) {


        useRetrofit(url);

        // This method builds a fresh map instead of calling initMap(), so it holds only the
        // optional keys added below and may be sent empty.
        map = new HashMap<>();

        // enter_source goes into the map only when it is non-null, so a null argument leaves the
        // key out entirely.
        if (null != enter_source) {
            map.put("enter_source", enter_source);
        }
        if (team_id != null) {
            map.put("enter_source", team_id);
        }

        // active_id and page are separate arguments here, not map entries, unlike the other
        // requests in this class.
        apiServices.getActiveDetail(active_id, page,map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            netCallBack.onSuccess(s);
                            LogcatUtil.d("getActiveDetail-请求详情","方法名: getActiveDetail\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 点关注活动
     * @param source_id 活动id
     */
    @Override
    public <T> void careActive(String url, String source_id, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", source_id);

        apiServices.careActive(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            netCallBack.onSuccess(s);
                            LogcatUtil.d("careActive-请求详情","方法名: careActive\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    @Override
    public <T> void cancelCareActive(String url, String source_id, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", source_id);

        apiServices.cancelCareActive(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            netCallBack.onSuccess(s);
                            LogcatUtil.d("cancelCareActive-请求详情","方法名: cancelCareActive\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getActiveDiscussList(String url, String source_id, int page, int limit, final NetCallBack<T> netCallBack) {

        useRetrofit(url);
        initMap();
        map.put("source_id", source_id);
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));

        apiServices.getActiveDiscussList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            netCallBack.onSuccess(s);
                            LogcatUtil.d("getActiveDiscussList-请求详情","方法名: getActiveDiscussList\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
