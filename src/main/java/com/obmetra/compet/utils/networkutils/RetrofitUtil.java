package com.obmetra.compet.utils.networkutils;
import android.text.TextUtils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.ui.college.entity.HttpUtilInfoBean;
import com.obmetra.compet.ui.community.model.CommunitySquareFilterManager;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every request method rebuilds apiServices for the base URL it is given before calling it. The
 * shared field therefore always holds the service for the most recent call.
 */
public class RetrofitUtil implements NetWorkUtils {
    /**
     * The per-request log lines print this map as the request parameters. It is only assigned in
     * initMap, and until then it prints as "null".
     */
    private static Map<String, String> map;
    public static RetrofitUtil retrofitUtils;
    // 请求接口
    private ApiService apiServices;

    private RetrofitUtil() {
    }

    /**
     * 获取单例
     */
    public static RetrofitUtil getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each building an instance.
        if (retrofitUtils == null) {
            synchronized (RetrofitUtil.class) {
                if (retrofitUtils == null) {
                    retrofitUtils = new RetrofitUtil();
                }
            }
        }
        return retrofitUtils;
    }

    /**
     * 使用retrofit时的构建内容
     */
    private void useRetrofit(String url) {
        // No client is set, so Retrofit creates its own OkHttpClient with no token header and no
        // logging. Retrofit requires the base URL to end with "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // This overwrites the shared apiServices. Each caller invokes the service immediately
        // after building it.
        apiServices = retrofit.create(ApiService.class);
    }


    /**
     * Same as the three-argument form with logging enabled.
     */
    private void useHeaderRetrofit(String url, final String token) {
        useHeaderRetrofit(url, token, true);
    }

    private void useHeaderRetrofit(String url, final String token, boolean isLog) {
        // Routes OkHttp log lines through LogcatUtil under the tag "OkHttp". BODY level writes
        // request and response headers and full bodies.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> LogcatUtil.d("OkHttp", message));
        // 请求日志拦截器
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added. This one goes first, so the
        // logging interceptor added below sees the extra headers.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                // addHeader appends rather than replaces. A request that already carries
                // X-Auth-Token would send both values.
                requestBuilder.addHeader("X-Auth-Token", token);
                requestBuilder.addHeader("Content-Type", "application/json;charset=utf-8");
                // This is sent as "Cache-Control: max-stale=7200", where 7200 s is 2 h. The
                // builder sets no Cache, so it only reaches the server as a header.
                requestBuilder.cacheControl(new CacheControl.Builder().maxStale(7200, TimeUnit.SECONDS)
                        .build());
                request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        // With isLog false the body logger is left out entirely. Only the token interceptor runs.
        if (isLog) {
            builder.addInterceptor(logging);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(builder.build())
                .build();

        apiServices = retrofit.create(ApiService.class);
    }

    /**
     * 以下构建Map所需要的数据都是调用 getHttpUtilInfo 获取到的 HttpUtilInfoBean 实体类中 所对应的值
     * appid time   token  uid  from
     */
    private void initMap() {
        // A new HashMap replaces the previous one rather than clearing it. Code still holding the
        // old map keeps its old contents.
        map = new HashMap<>();
        HttpUtilInfoBean httputil = HttpUtil.getHttpUtilInfo();
        // Concatenating with "" turns appid into a String whatever type the getter returns.
        map.put("appid", "" + httputil.getAppid());
        map.put("time", httputil.getTime());
        map.put("token", httputil.getToken());
        // uid is only added for a logged-in user. Otherwise the key is absent and map.get("uid")
        // yields null.
        if (LoginUtil.isLogin()) {
            map.put("uid", httputil.getUid());
        }

        map.put("from", "4");

        for (int i = 0; i < map.size(); i++) {
            LogcatUtil.d("Map信息", "appid："+map.get("appid")+"    time："+map.get("time")+"    token："+map.get("token")+"    uid："+map.get("uid")+"    from："+map.get("from"));
        }
    }

    /**
     * Filter values are merged with putAll, so they overwrite any keys already in params. A null
     * or empty filter map leaves params unchanged.
     */
    private void appendCommunitySquareFilterParams(Map<String, String> params) {
        Map<String, String> filterParams = CommunitySquareFilterManager.getInstance().getApiParams();
        if (filterParams != null && !filterParams.isEmpty()) {
            params.putAll(filterParams);
        }
    }

    /**
     * 将Map数据转换为 RequestBody类型的数据
     */
    public static Map<String, RequestBody> generateRequestBody(Map<String, String> stringMap) {
        // stringMap must not be null. An empty map gives an empty result.
        Map<String, RequestBody> params = new HashMap<>();
        // 依次将map中的值转换为 RequestBody
        for (String key : stringMap.keySet()) {
            // Null values are sent as empty strings. Every part is typed multipart/form-data
            // regardless of its content.
            RequestBody value = RequestBody
                    .create(MediaType.parse("multipart/form-data"), stringMap.get(key) == null ? "" : stringMap.get(key));
            params.put(key, value);
        }
        return params;
    }


    @Override
    public <T> void getSlide(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // subscribeOn moves the network call onto the IO pool. observeOn delivers the callbacks on
        // the Android main thread, so netCallBack can touch views.
        apiServices.getSlide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        // Host lookup failures become a friendly connectivity prompt. Any other
                        // message is passed through unchanged.
                        String message = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body once and closes it, so the body cannot
                            // be read again. If reading throws, the exception is only printed, and
                            // netCallBack receives neither onSuccess nor onError.
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            // Logs the base URL, the static map and the raw response text after
                            // the callback has run.
                            LogcatUtil.d("getSlide-请求详情", "方法名: getSlide\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getDeviceToken(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // Same flow as getSlide: the plain client, main-thread callbacks, and the host-lookup
        // message mapping.
        apiServices.getDeviceToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getDeviceToken-请求详情", "方法名: getDeviceToken\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public <T> void verifySlide(String url, String postInfo, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // postInfo is sent unchanged as a UTF-8 JSON body.
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), postInfo);
        apiServices.verifySlide(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("verifySlide-请求详情", "方法名: verifySlide\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void uploadDiagnostics(String url, String postInfo, String token, final NetCallBack<T> netCallBack) {
        // A null or empty token uses the plain client with no auth header. Otherwise the header
        // client is built with logging switched off, so diagnostics bodies are not written to the
        // log.
        if (TextUtils.isEmpty(token)) {
            useRetrofit(url);
        } else {
            useHeaderRetrofit(url, token, false);
        }
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), postInfo);
        apiServices.uploadDiagnostics(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString() when there is no message, so the callback
                        // always receives a non-null string. This method has no special text for
                        // host lookup failures.
                        netCallBack.onError(e.getMessage() == null ? e.toString() : e.getMessage());
                        LogcatUtil.e("SKCrashReporter", "upload diagnostics failed: " + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            netCallBack.onSuccess(responseBody.string());
                        } catch (IOException e) {
                            // A body read failure is reported through onError here. The other
                            // methods in this class only print it.
                            netCallBack.onError(e.getMessage() == null ? e.toString() : e.getMessage());
                        }
                    }
                });
    }

    //    *******************************草稿箱*******************************************
    @Override
    public <T> void getDraftsBoxList(String url, int page, int pageSize, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // The token goes in as an argument to the ApiService method, not as an X-Auth-Token
        // header, because this uses the plain client.
        apiServices.getDraftsBoxList(page, pageSize, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getDraftsBoxList-请求详情", "方法名: getDraftsBoxList\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getDraftsDetail(String url, String idStr, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // Same pattern as getDraftsBoxList: the plain client with the token passed as a call
        // argument.
        apiServices.getDraftsDetail(idStr, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getDraftsDetail-请求详情", "方法名: getDraftsDetail\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void saveDrafts(String url, String idStr, String postInfo, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), postInfo);
        // The draft is sent as a JSON body alongside idStr and token. Errors are logged under the
        // tag "failedR" rather than "failed".
        apiServices.saveDrafts(idStr, body, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(message);
                        LogcatUtil.d("failedR", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("saveDrafts-请求详情", "方法名: saveDrafts\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void deleteDrafts(String url, String idStr, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // The token is passed per call, so deleting works with the plain client just like the
        // other draft calls.
        apiServices.deleteDrafts(idStr, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("deleteDrafts-请求详情", "方法名: deleteDrafts\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

//    短评接口部分

    @Override
    public <T> void getShortComment(String url, String targetId, int page, int limit, String sortType, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // page, limit and sortType go straight to the service unchecked. Range checks, if any,
        // happen on the server side.
        apiServices.getShortComment(targetId, page, limit, sortType, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getShortComment-请求详情", "方法名: getShortComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void publishShortComment(String url, String targetId, String sentence, String targetUid, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // sentence is forwarded as given. Empty text is not filtered out here.
        apiServices.publishShortComment(targetId, sentence, targetUid, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("publishShortComment-请求详情", "方法名: publishShortComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void likeShortComment(String url, String targetId, int isLike, int cateId, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // isLike and cateId are passed through as plain ints. Their meaning is set by the server
        // contract.
        apiServices.likeShortComment(targetId, isLike, cateId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("likeShortComment-请求详情", "方法名: likeShortComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void topShortComment(String url, String targetId, int isTop, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // isTop is passed through unchanged, as in likeShortComment.
        apiServices.topShortComment(targetId, isTop, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("topShortComment-请求详情", "方法名: topShortComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
