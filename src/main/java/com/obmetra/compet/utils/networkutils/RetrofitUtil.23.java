package com.obmetra.compet.utils.networkutils;
import android.text.TextUtils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.io.IOException;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Wraps the app's network calls built on Retrofit and OkHttp. Each method
 * sends its parameters, then reports success or failure to a callback; most
 * of them also log the result.
 */
public class RetrofitUtil implements NetWorkUtils {
    /**
     * The one map is static, so every instance and method shares it. Each method clears it with
     * initMap(), then fills it, then hands it to apiServices before returning. The response logs
     * print this same field later, when the response arrives.
     */
    private static Map<String,String> map;
    /**
     * This is read right after useRetrofit(uri) in each method. No other line in this class
     * assigns it, so useRetrofit must run before any apiServices call.
     */
    private ApiService apiServices;

    @Override
    public <T> void goShortVideoLike(String uri, int type, String id, final NetCallBack<T> callBack) {
        // This must come before the apiServices call below, which relies on it. Moving the call
        // after the request would use whatever service the previous request left behind.
        useRetrofit(uri);
        // The map is reset before any put. The "v" key, with the app version name, is added to
        // most requests; getGradeRuleList, getCarePeopleList, getFansList, getSquareLookList and
        // getOtherApplyActive leave it out.
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        // The int is turned into text so the map stays String to String, e.g. type 2 is sent as
        // "2".
        map.put("type",""+type);
        map.put("id",id);
        // subscribeOn(io) runs the request off the main thread. observeOn(mainThread) delivers
        // onNext and onError on the Android main thread, so NetCallBack implementations here may
        // touch views.
        apiServices.goShortVideoLike(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    // This is left empty on purpose, because the single response body is handled
                    // in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A DNS failure, whose message holds "Unable to resolve host", is swapped
                        // for a fixed user-facing hint to check the connection. Any other error
                        // passes its own message through unchanged.
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() reads the whole body and closes it, so it can
                            // be read only once. The text is kept in a local and used for both the
                            // callback and the log.
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("goShortVideoLike-请求详情", "方法名: goShortVideoLike" +
                                    "\n请求地址: " + uri +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            // A read failure is only printed here. The callback gets neither
                            // onSuccess nor onError in that case.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getVideoInfo(String uri, final NetCallBack<T> callBack) {
        // A new OkHttpClient is built on every call, with default settings. No map, version
        // parameter or Retrofit service is involved.
        OkHttpClient okHttpClient = new OkHttpClient
                .Builder()
                .build();
        Request request = new Request.Builder()
                .url(uri)
                .get()
                .build();
        // enqueue() runs the call asynchronously. Its callbacks arrive on an OkHttp worker thread,
        // not the main thread, so callers must switch threads before updating UI.
        okHttpClient
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The same DNS-failure mapping is used as in the Retrofit methods.
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // OkHttp reaches onResponse for any HTTP status, so a 404 or 500 body is
                        // also passed to onSuccess. Only transport failures go to onFailure.
                        String string = response.body().string();
                        callBack.onSuccess(string);
                    }
                });
    }

    @Override
    public <T> void postShortVideoError(String uri, String content, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        map.put("content",content);
        // Only "v" and "content" are sent. The logs below print just the error or the raw
        // response, not the parameters.
        apiServices.postShortVideoError(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("success123", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("failed123", string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMessageCount(String uri, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        // Only the version parameter is sent, since this request has no arguments of its own.
        apiServices.getMessageCount(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getMessageCount-请求详情", "方法名: getMessageCount" +
                                    "\n请求地址: " + uri +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMessageLikeList(String uri, int start, int limit, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        // start and limit are sent as decimal text, e.g. start 20 and limit 10 become "20" and
        // "10".
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        apiServices.getMessageLikeList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getMessageLikeList-请求详情", "方法名: getMessageLikeList" +
                                    "\n请求地址: " + uri +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getGradeRuleList(String uri, String user_id, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        initMap();
        // This request sends only user_id, with no version parameter.
        map.put("user_id", user_id);
        apiServices.getGradeRuleList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getGradeRuleList-请求详情", "方法名: getGradeRuleList" +
                                    "\n请求地址: " + uri +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void addShareCount(String uri, String id, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        map.put("id", id);
        apiServices.addShareCount(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("addShareCount-请求详情", "方法名: addShareCount" +
                                    "\n请求地址: " + uri +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMyWorksList(String uri, final String start_works_id, final String user_id, int start, int limit, final String show_all, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        // Values are put as given. start_works_id, user_id and show_all are passed through without
        // checks.
        map.put("start_works_id", start_works_id);
        map.put("user_id", user_id);
        map.put("show_all", show_all);
        apiServices.getMyWorksList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getMyWorksList-请求详情", "方法名: getMyWorksList" +
                                    "\n请求地址: " + uri +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getLikeWork(String uri, String id, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        map.put("id", id);
        apiServices.getLikeWork(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getLikeWork-请求详情", "方法名: getLikeWork" +
                                    "\n请求地址: " + uri +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void deleteWork(String uri, String id, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        map.put("id", id);
        apiServices.deleteWork(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("request-success", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("deleteWork-请求详情", "方法名: deleteWork" +
                                    "\n请求地址: " + uri +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getCarePeopleList(String uri, final int page, final int limit, String user_id, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        initMap();
        // This endpoint pages with "page", where getMessageLikeList and getMyWorksList use
        // "start".
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        // user_id is sent only when it differs from the logged-in user's id. A request for one's
        // own list therefore goes out without user_id.
        if (!user_id.equals(LoginUtil.getUserId()))
            map.put("user_id", user_id);
        apiServices.getCarePeopleList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getCarePeopleList-请求详情", "方法名: getCarePeopleList" +
                                    "\n请求地址: " + uri +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getFansList(String uri, final int page, final int limit, String user_id, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        initMap();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        // This follows the same rule as getCarePeopleList: the logged-in user's own id is left out
        // of the request.
        if (!user_id.equals(LoginUtil.getUserId()))
            map.put("user_id", user_id);
        apiServices.getFansList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getFansList-请求详情", "方法名: getFansList" +
                                    "\n请求地址: " + uri +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getSquareLookList(String uri, String type, String type_id, int page, int limit, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        initMap();
        map.put("type", type);
        map.put("type_id", type_id);
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // The API token from LoginUtil is passed as its own argument, separate from the query map.
        apiServices.getSquareLookList(LoginUtil.getSaikrApiToken(), map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This handler guards against a null Throwable and a null message. When e
                        // is null, the callback receives an empty string.
                        String message = "";
                        if (e != null)
                            if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host"))
                                message = "网络好像不太给力\n请确保你的手机已经联网";
                            else message = e.getMessage();
                        callBack.onError(message);
                        // Logging is skipped when there is no Throwable to print.
                        if (e != null)
                            LogcatUtil.d("getSquareLookList", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getSquareLookList",
                                    "url: " + uri +
                                            " params: " + map +
                                            " response: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void addLookRecord(String uri, int user_id, String type, String action, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        // No map is used here. The three values are passed to the service one by one, so initMap()
        // is not needed.
        apiServices.addLookRecord(user_id, type, action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // callBack may be null here. In that case the request still runs and only
                        // the error is logged.
                        if (callBack != null) {
                            String message;
                            if (e != null && e.getMessage() != null && e.getMessage().contains("Unable to resolve host"))
                                message = "网络好像不太给力\n请确保你的手机已经联网";
                            else message = e != null ? e.getMessage() : "";
                            callBack.onError(message);
                        }
                        if (e != null)
                            LogcatUtil.d("addLookRecord", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (callBack != null) {
                            try {
                                // A null body is reported as an empty string rather than skipped.
                                String string = responseBody != null ? responseBody.string() : "";
                                callBack.onSuccess(string);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Unlike the other methods, a body read failure is also reported
                                // through onError. The caller is always told the outcome as long
                                // as callBack is non-null.
                                callBack.onError(e.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public <T> void getOtherApplyActive(String uri, int page, int limit, String user_id, final NetCallBack<T> callBack) {
        useRetrofit(uri);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));

        // TextUtils.isEmpty treats null and "" alike, so user_id is left out in both cases.
        if (!TextUtils.isEmpty(user_id))
            map.put("user_id", user_id);
        apiServices.getOtherApplyActive(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网"
                                : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getOtherApplyActive-请求详情", "方法名: getOtherApplyActive" +
                                    "\n请求地址: " + uri +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
