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
import rx.Observable;
import com.obmetra.compet.api.SKApp;
import com.google.gson.Gson;
import com.obmetra.compet.ui.enter.entity.EncodeResetPasswordBean;
import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;
import com.obmetra.compet.utils.commonutils.AESUtils;
import com.obmetra.compet.ui.enter.entity.EncodeAccountPasswordLoginBean;
import com.obmetra.compet.ui.enter.entity.EncodeBindPhoneBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteLevelInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeQuickLoginBean;
import com.obmetra.compet.ui.enter.entity.EncodeThirdLoginBean;
import com.obmetra.compet.ui.enter.entity.EncodeVerifyLoginBean;
import android.os.Bundle;
import com.obmetra.compet.api.ApiConstants;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;
import okhttp3.Callback;

/**
 * Every request method rebuilds apiServices for the base URL it is given before calling it. The
 * shared field therefore always holds the service for the most recent call.
 */
@SuppressWarnings("all")
public class RetrofitUtil implements NetWorkUtils {
    /**
     * The per-request log lines print this map as the request parameters. It is only assigned in
     * initMap, and until then it prints as "null".
     */
    /**
     * Static, so one map is shared by all instances and all requests. The request logs print its
     * current contents, not the arguments of the call being logged.
     */
    /**
     * Static, so one map is shared by every RetrofitUtil instance and every request in flight.
     * Only openChest, drawLottery and drawLotteryInfo call initMap and send it. The other methods
     * only print its current value in their logs.
     */
    /**
     * Static, so every RetrofitUtil instance and every request shares this one parameter map. Each
     * request method calls initMap before adding its own keys.
     */
    /**
     * Static, so this one parameter map is shared by every instance and every request method. Each
     * method calls initMap() before adding its own entries. The log lines read the map again when
     * the response arrives.
     */
    /**
     * Static, so one map is shared by every instance and every request. Methods that add fields
     * write into it after initMap(), and each onNext log reads it later.
     */
    /**
     * Static, so one parameter map is shared by every instance and every request. The success logs
     * read it when the response arrives, so they show its contents at that moment.
     */
    /**
     * Static, so all instances and all in-flight requests share this one map. Each response log
     * reads it when the response arrives, not when the request was sent, so a log can show
     * parameters written by a later request.
     */
    /**
     * Static, so every instance and every call share this one map. The onNext log lines read this
     * field when the response arrives, not when the request was built. If another call ran in
     * between, the logged parameters can differ from what this request sent.
     */
    /**
     * Shared by every instance and every call. The map-based requests fill it just before sending,
     * and every onNext logs it. The log therefore shows whatever the most recent map-based call
     * left in it, not necessarily this request's parameters.
     */
    /**
     * The parameter map is static, so every RetrofitUtil instance and every request shares one map
     * object; the logging in each onNext reads it when the response arrives, not when the request
     * was built.
     */
    /**
     * This map is static, so every instance and every call shares it. Each onNext logs it when the
     * response arrives, not when the request was sent. If another call has refilled it in the
     * meantime, the log shows that later call's parameters.
     */
    /**
     * Static, so one map is shared by every RetrofitUtil and every request. In this class only
     * initMap fills it. Each success log prints its current contents, so methods that skip initMap
     * log whatever the last initMap call left in it.
     */
    /**
     * Shared query parameters. Methods that call initMap() fill it before passing it on; methods
     * that never call it still print it in their logs, showing whatever an earlier call left
     * there.
     */
    /**
     * This field is static, so all instances share it. Every success log prints it as the request
     * parameters. Only payCompeteAndActive and goodDelete call initMap and pass it to the service.
     * Every other method logs whatever the field last held from an earlier call. In
     * uploadBookOrderIdentityInfo a parameter of the same name hides this field.
     */
    /**
     * Static, so every RetrofitUtil instance shares this one map. Only the methods that call
     * initMap first pass it as the request map.
     */
    /**
     * Static, so every instance shares it. The detail log lines print it as the request
     * parameters, whichever request is being logged.
     */
    /**
     * Static, so one parameter map is shared by every instance and every in-flight request. The
     * debug logs read it when the response arrives, not when the request was built. If another
     * request has touched it in between, the log shows that request's parameters.
     */
    /**
     * Static, so every instance and every pending request share this one map. Each method fills it
     * after initMap(), and the success logs read it when the response arrives, not when the
     * request was built.
     */
    /**
     * Static, so one map is shared by every instance and every request. Each method refills it
     * after initMap. The onNext log reads it when the response arrives, not when the request was
     * built. If another request has run initMap in between, the logged parameters are that later
     * request's.
     */
    /**
     * One static map shared by every instance and every call. Each method that uses it calls
     * initMap() before putting its own keys. The onNext logs read this map as it stands when the
     * response arrives.
     */
    /**
     * The one map is static, so every instance and method shares it. Each method clears it with
     * initMap(), then fills it, then hands it to apiServices before returning. The response logs
     * print this same field later, when the response arrives.
     */
    /**
     * This map is static, so every RetrofitUtil instance and every call share it. The success logs
     * read it only when the response arrives, so a log line can show parameters that a later
     * request put there.
     */
    /**
     * Static, so one map is shared by every instance and every request method. Each method puts
     * its parameters in right after initMap() and just before the call.
     */
    /**
     * Static, so every RetrofitUtil instance and every request share this one map. The onNext logs
     * below read it when the response arrives, so they print whatever it holds at that moment,
     * which need not be the parameters this request was sent with.
     */
    /**
     * Static, so one parameter map is shared by every instance and every call. Each method calls
     * initMap() before putting its own keys. The debug log in onNext reads this field when the
     * response arrives, not when the request was built.
     */
    private static Map<String, String> map;
    public static RetrofitUtil retrofitUtils;
    // 请求接口
    /**
     * Each request method uses this only after calling useRetrofit(url).
     */
    /**
     * apiServices is never assigned in these request methods. Each method therefore calls
     * useRetrofit(url) before the first apiServices call.
     */
    /**
     * Every request method calls useRetrofit(url) before touching this field.
     */
    /**
     * Service proxy used by every request method, which calls it right after
     * useRetrofit(requestUrl). Each method reads it only after that call, so useRetrofit must stay
     * the first step.
     */
    /**
     * Read only after useRetrofit(url) has run, in every method below.
     */
    //Retrofit
    /**
     * Every request method uses this right after calling useRetrofit or useHeaderRetrofit.
     */
    /**
     * Every method calls useRetrofit or useHeaderRetrofit before it reads this field. A new method
     * must keep that order before touching apiServices.
     */
    /**
     * Every request method calls useRetrofit or useHeaderRetrofit with its base URL before it
     * reads this field. Keep that order when adding a method.
     */
    /**
     * Only read after useRetrofit(url) in the same method, so that call has to stay first.
     */
    /**
     * Every method uses this only after useRetrofit(host) has run in that same call.
     */
    /**
     * Used in each method only after useRetrofit has run for that request's url.
     */
    /**
     * This is read right after useRetrofit(uri) in each method. No other line in this class
     * assigns it, so useRetrofit must run before any apiServices call.
     */
    /**
     * Every method calls useRetrofit(url) before using this field.
     */
    /**
     * Read only after useRetrofit(url) has run earlier in the same method.
     */
    /**
     * Every request method uses this only after calling useRetrofit(url) with its own url.
     */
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
                            netCallBack.onSuccess((T) result);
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
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getDeviceToken-请求详情", "方法名: getDeviceToken\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public <T> void verifySlide(String url, String postInfo, final NetCallBack<T> callBack) {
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
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess((T) result);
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
                            netCallBack.onSuccess((T) responseBody.string());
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
                            netCallBack.onSuccess((T) result);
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
                            netCallBack.onSuccess((T) result);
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
                            netCallBack.onSuccess((T) result);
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
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("deleteDrafts-请求详情", "方法名: deleteDrafts\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

//    短评接口部分

    @Override
    public <T> void getShortComment(String url, String targetId, int page, int limit, String topId, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // page, limit and topId go straight to the service unchecked. Range checks, if any,
        // happen on the server side.
        apiServices.getShortComment(targetId, page, limit, topId, token)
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
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getShortComment-请求详情", "方法名: getShortComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void publishShortComment(String url, String targetId, String content, String toCommentId, String token, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // content is forwarded as given. Empty text is not filtered out here.
        apiServices.publishShortComment(targetId, content, toCommentId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess((T) result);
                            LogcatUtil.d("publishShortComment-请求详情", "方法名: publishShortComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void likeShortComment(String url, String targetId, int type, int isLike, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // type and isLike are passed through as plain ints. Their meaning is set by the server
        // contract.
        apiServices.likeShortComment(targetId, type, isLike, token)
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
                            netCallBack.onSuccess((T) result);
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
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("topShortComment-请求详情", "方法名: topShortComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Every request method below follows one pattern. It points the service at url, subscribes on the
     * io scheduler, delivers on the Android main thread, and hands the raw response body to callBack
     * as a String. T is never used to parse anything, so onSuccess always receives text.
     */
    @Override
    public <T> void reportShortComment(String url, String commentId, String reason, String reasonDetail, String token,final NetCallBack<T> netCallBack) {

        // Stays ahead of the apiServices call on the next line, in the same order in every method
        // here.
        useRetrofit(url);
        // subscribeOn(Schedulers.io()) moves the subscription, and so the network call, off the
        // caller's thread wherever it sits in the chain. observeOn(mainThread()) runs onNext and
        // onError on the Android main thread, so netCallBack may touch views.
        apiServices.reportShortComment(commentId,reason,reasonDetail,token).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            // Left empty because the single response is handled in onNext and completion carries
            // nothing more.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only a message containing "Unable to resolve host" is swapped for the fixed
                // user-facing text asking the user to check the phone's network connection. Every
                // other message reaches netCallBack unchanged.
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(s);
                // The log gets the whole Throwable, including its class, while netCallBack only gets
                // the message text.
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    // string() reads the whole body into memory and can be consumed only once per
                    // ResponseBody. onSuccess runs only after this read succeeds.
                    respInfo = responseBody.string();
                    netCallBack.onSuccess((T) respInfo);
                    // Written after onSuccess returns, so an exception thrown inside the callback
                    // skips this log line.
                    LogcatUtil.d("reportShortComment-请求详情",
                            "方法名: reportShortComment" +
                            "\n请求地址: "+url +
                            "\n请求参数: " + map +
                            "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    // On a read failure only the stack trace is printed, and netCallBack receives
                    // neither onSuccess nor onError for this request.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern as reportShortComment.
     */
    @Override
    public <T> void blockShortComment(String url, String videoId, String touid, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.blockShortComment(videoId,touid,token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    netCallBack.onSuccess((T) respInfo);
                    LogcatUtil.d("blockShortComment-请求详情",
                            "方法名: blockShortComment" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern.
     */
    @Override
    public <T> void deleteShortComment(String url, String commentId, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.deleteShortComment(commentId,token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    netCallBack.onSuccess((T) respInfo);
                    LogcatUtil.d("deleteShortComment-请求详情",
                            "方法名: deleteShortComment" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern, with adId as the only request argument.
     */
    @Override
    public <T> void clickAd(String url, String adId, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.clickAd(adId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    netCallBack.onSuccess((T) respInfo);
                    LogcatUtil.d("clickAd-请求详情",
                            "方法名: clickAd" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern with no request arguments; only url varies between calls.
     */
    @Override
    public <T> void getGuideAd(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getGuideAd().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    netCallBack.onSuccess((T) respInfo);
                    LogcatUtil.d("getGuideAd-请求详情",
                            "方法名: getGuideAd" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getLinkUs(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getLinkUs().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    netCallBack.onSuccess((T) respInfo);
                    LogcatUtil.d("getLinkUs-请求详情",
                            "方法名: getLinkUs" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getSeeMore(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getSeeMore().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    netCallBack.onSuccess((T) respInfo);
                    LogcatUtil.d("getSeeMore-请求详情",
                            "方法名: getSeeMore" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getAboutInfo(String url, String type, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getAboutInfo(type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    netCallBack.onSuccess((T) respInfo);
                    // This log prints the actual type argument instead of the shared map, unlike
                    // the other methods.
                    LogcatUtil.d("getAboutInfo-请求详情",
                            "方法名: getAboutInfo" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + "type="+type +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getInternship(String url, int page, int pageSize, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // page and pageSize go to the service as given, with no bounds check here.
        apiServices.getInternship(page,pageSize).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess((T) respInfo);
                    LogcatUtil.d("getInternship-请求详情",
                            "方法名: getInternship" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getJobDetail(String url, String jobId, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getJobDetail(jobId,token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    netCallBack.onSuccess((T) respInfo);
                    LogcatUtil.d("getJobDetail-请求详情",
                            "方法名: getJobDetail" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getCompanyDetail(String url, String companyId, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getCompanyDetail(companyId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    netCallBack.onSuccess((T) respInfo);
                    LogcatUtil.d("getCompanyDetail-请求详情",
                            "方法名: getCompanyDetail" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void sendCV(String url, String jobId, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.sendCV(jobId,token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    netCallBack.onSuccess((T) respInfo);
                    LogcatUtil.d("sendCV-请求详情",
                            "方法名: sendCV" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void recordNeccsInfo(String url, String token, String goodsIds, String id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.recordNeccsInfo(token,goodsIds,id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    netCallBack.onSuccess((T) respInfo);
                    LogcatUtil.d("recordNeccsInfo-请求详情",
                            "方法名: recordNeccsInfo" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The interface form always asks for the exam result. Homework results need the overload with
     * the flag set to true.
     */
    @Override
    public <T> void getExamResult(String url, String id, String token, final NetCallBack<T> netCallBack) {
        getExamResult(url, id, token, false, netCallBack);
    }

    /**
     * The flag only chooses the endpoint. id and token go to either call in the same order, and
     * response handling is identical for both.
     */
    public <T> void getExamResult(String url, String id, String token, boolean isHomewrok, final NetCallBack<T> callBack) {
        useRetrofit(url);
        Observable<ResponseBody> result;
        if (isHomewrok)
            result = apiServices.getHomeworkResult(id,token);
        else
            result = apiServices.getExamResult(id, token);
        result.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess((T) respInfo);
                    // The label stays getExamResult even when the homework endpoint was called.
                    LogcatUtil.d("getExamResult-请求详情",
                            "方法名: getExamResult" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getExamInfo(String url, String id, String token, final NetCallBack<T> netCallBack) {
        getExamInfo(url, id, token, false, netCallBack);
    }

    /**
     * true calls getHomeworkInfo, false calls getExamInfo. Both receive id first, then token.
     */
    public <T> void getExamInfo(String url, String id, String token, boolean isHomework, final NetCallBack<T> callBack) {
        useRetrofit(url);
        Observable<ResponseBody> result;
        if (isHomework)
            result = apiServices.getHomeworkInfo(id,token);
        else
            result = apiServices.getExamInfo(id, token);
        result.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess((T) respInfo);
                    // The label stays getExamInfo even when the homework endpoint was called.
                    LogcatUtil.d("getExamInfo-请求详情",
                            "方法名: getExamInfo" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Delegates to the five-argument startExam with the homework flag false, as getExamResult and
     * getExamInfo do.
     */
    @Override
    public <T> void startExam(String url, String recordId, String token, final NetCallBack<T> callBack) {
        startExam(url, recordId, token, false, callBack);
    }

    /**
     * Implements NetWorkUtils over Retrofit and RxJava. Every request method follows the same pattern:
     * call useRetrofit(url), pick an ApiService call, run it on the io scheduler, and deliver the raw
     * response text or an error message to the NetCallBack on the Android main thread.
     */
    /**
     * 立即开考
     *
     * @param isHomework 为 true 时走作业接口
     */
    public <T> void startExam(String url, String recordId, String token, boolean isHomework, final NetCallBack<T> cb) {
        // Must stay ahead of the apiServices call below, as in every other request method.
        useRetrofit(url);
        Observable<ResponseBody> observable;
        // The homework endpoint takes exactly the same arguments as the exam endpoint. Only the
        // target call changes.
        if (isHomework) {
            observable = apiServices.startHomework(recordId, token);
        } else {
            observable = apiServices.startExam(recordId, token);
        }
        // In RxJava 1 the position of subscribeOn in the chain does not matter. The call is always
        // subscribed on the io scheduler, while observeOn moves onNext, onError and onCompleted
        // onto the main thread. This lets cb touch views directly. The same ordering is used by
        // every method below.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        // A failed host lookup produces a message starting with "Unable to resolve
                        // host". That message is replaced with a user-facing hint to check the
                        // connection. Every other error passes its own message through unchanged.
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // OkHttp's string() reads the whole body into memory and closes it, so
                            // the body can be consumed only once. The text is kept in a local and
                            // reused for both the callback and the log.
                            String string = responseBody.string();
                            // cb always receives the raw body text as a String. The type parameter
                            // T is never used in this class.
                            cb.onSuccess((T) string);
                            // This log runs after onSuccess, so it is skipped if the callback
                            // throws. It prints the full response body, and the shared static map
                            // is printed as the request parameters even though this request does
                            // not send it.
                            LogcatUtil.d("startExam" + "-请求详情", "方法名: " + "startExam" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 获取试卷信息
     *
     * @param recordId 答题记录
     */
    @Override
    public <T> void getTestPaperInfo(String url, String recordId, String token, final NetCallBack<T> callBack) {
        // This is the NetWorkUtils entry point. It always takes the exam path by forwarding
        // isHomework as false.
        getTestPaperInfo(url, recordId, token, false, callBack);
    }

    /**
     * 获取试卷信息
     *
     * @param recordId 答题记录
     */
    public <T> void getTestPaperInfo(String url, String recordId, String token, boolean isHomework, final NetCallBack<T> cb) {
        useRetrofit(url);
        Observable<ResponseBody> observable;
        if (isHomework) {
            observable = apiServices.getHomeworkResultInfo(recordId, token);
        } else {
            observable = apiServices.getTestPaperInfo(recordId, token);
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess((T) string);
                            LogcatUtil.d("getTestPaperInfo" + "-请求详情", "方法名: " + "getTestPaperInfo" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * 答题接口
     *
     * @param id       答题记录
     * @param answer  以 JSON 提交的答题内容
     * @param token
     */
    @Override
    public <T> void saveResult(String url, String id, String answer, String token, final NetCallBack<T> netCallBack) {
        // This is the NetWorkUtils entry point. It always saves through the exam endpoint by
        // passing isHomework false.
        saveResult(url, id, answer, token, false, netCallBack);
    }

    /**
     * 答题接口
     *
     * @param recordId       答题记录
     * @param testPaperInfo  以 JSON 提交的答题内容
     * @param token
     */
    public <T> void saveResult(String url, String recordId, String testPaperInfo, String token, boolean isHomework, final NetCallBack<T> cb) {
        useRetrofit(url);
        // testPaperInfo is sent verbatim as the request body, so it must already be JSON text. The
        // charset in the media type makes OkHttp encode the string as UTF-8.
        RequestBody requestBody = RequestBody
                .create(
                        MediaType.parse("application/json; charset=utf-8")
                        , testPaperInfo);
        Observable<ResponseBody> observable;
        // Both endpoints receive the same recordId, JSON body and token. Only the
        // endpoint differs.
        if (isHomework) {
            observable = apiServices.saveHomeworkAnswer(recordId, requestBody, token);
        } else {
            observable = apiServices.saveResult(recordId, requestBody, token);
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        // This tag is shared with submitTestPaper, so failures from both methods
                        // appear under the same log tag.
                        LogcatUtil.d("书籍创建订单R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess((T) string);
                            LogcatUtil.d("saveResult" + "-请求详情", "方法名: " + "saveResult" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * 交卷
     *
     * @param token
     */
    @Override
    public <T> void submitTestPaper(String url, String recordId, String testPaperInfo, String token, final NetCallBack<T> callBack) {
        // This is the NetWorkUtils entry point. It always submits to the exam endpoint by passing
        // isHomework false.
        submitTestPaper(url, recordId, testPaperInfo, token, false, callBack);
    }

    /**
     * 交卷
     *
     * @param token
     */
    public <T> void submitTestPaper(String url, String recordId, String testPaperInfo, String token, boolean isHomework, final NetCallBack<T> cb) {
        useRetrofit(url);
        // As in saveResult, the answer sheet goes out as a UTF-8 JSON body built from the
        // testPaperInfo string.
        RequestBody requestBody = RequestBody
                .create(
                        MediaType.parse("application/json; charset=utf-8")
                        , testPaperInfo);
        Observable<ResponseBody> observable;
        if (isHomework) {
            observable = apiServices.submitHomework(recordId, requestBody, token);
        } else {
            observable = apiServices.submitTestPaper(recordId, requestBody, token);
        }

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("书籍创建订单R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess((T) string);
                            LogcatUtil.d("submitTestPaper" + "-请求详情", "方法名: " + "submitTestPaper" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * This is the NetWorkUtils entry point. It forwards to the overload below with isHomework
     * false.
     */
    @Override
    public <T> void getQNVideoToken(String url, String recordId, String token, final NetCallBack<T> callBack) {
        getQNVideoToken(url, recordId, token, false, callBack);
    }

    public <T> void getQNVideoToken(String url, String recordId, String token, boolean isHomework, final NetCallBack<T> cb) {
        useRetrofit(url);
        Observable<ResponseBody> observable;
        // With isHomework true the token is fetched from getHomeworkMonitorToken with the same
        // recordId and token.
        if (isHomework) {
            observable = apiServices.getHomeworkMonitorToken(recordId, token);
        } else {
            observable = apiServices.getQNVideoToken(recordId, token);
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess((T) string);
                            LogcatUtil.d("getQNVideoToken" + "-请求详情", "方法名: " + "getQNVideoToken" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * There is no homework variant here. Every caller goes through getQNTokenPublic with token
     * and fileKey.
     */
    @Override
    public <T> void getQNTokenPublic(String url, String token, String fileKey, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getQNTokenPublic(token, fileKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess((T) string);
                            LogcatUtil.d("getQNTokenPublic" + "-请求详情", "方法名: " + "getQNTokenPublic" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public <T> void getTestPaperResult(String url, String recordId, String token, final NetCallBack<T> callBack) {
        // This is the NetWorkUtils entry point. It fetches the exam result by passing isHomework
        // false.
        getTestPaperResult(url, recordId, token, false, callBack);
    }

    public <T> void getTestPaperResult(String url, String recordId, String token, boolean isHomework, final NetCallBack<T> cb) {
        useRetrofit(url);
        Observable<ResponseBody> observable;
        if (isHomework) {
            observable = apiServices.getHomeworkResult(recordId, token);
        } else {
            observable = apiServices.getTestPaperResult(recordId, token);
        }

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess((T) string);
                            LogcatUtil.d("getTestPaperResult" + "-请求详情", "方法名: " + "getTestPaperResult" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 保存截屏
     */
    @Override
    public <T> void saveQuestionCutScreen(String url, String recordId, String token, final NetCallBack<T> callBack) {
        // This is the NetWorkUtils entry point. It stores the screen data through the exam
        // endpoint by passing isHomework false.
        saveQuestionCutScreen(url, recordId, token, false, callBack);
    }

    /**
     * 保存截屏
     */
    public <T> void saveQuestionCutScreen(String url, String recordId, String token, boolean isHomework, final NetCallBack<T> cb) {
        useRetrofit(url);
        Observable<ResponseBody> observable;
        if (isHomework) {
            // token is passed as the second argument to either endpoint without any
            // conversion.
            observable = apiServices.saveHomeworkScreen(recordId, token);
        } else {
            observable = apiServices.saveQuestionCutScreen(recordId, token);
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess((T) string);
                            LogcatUtil.d("saveQuestionCutScreen" + "-请求详情", "方法名: " + "saveQuestionCutScreen" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 附件下载
     */
    @Override
    public <T> void attachDownload(String url, String testPaperId, String questionId, String token, final NetCallBack<T> callBack) {
        // Despite the name, the response is read fully into a String and handed to callBack. Nothing is
        // written to a file here.
        useRetrofit(url);
        apiServices.attachDownload(testPaperId, questionId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess((T) string);
                            LogcatUtil.d("attachDownload" + "-请求详情", "方法名: " + "attachDownload" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 附件下载详情
     */
    @Override
    public <T> void attachDownloadDetail(String url, String taskId, String token, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.attachDownloadDetail(taskId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess((T) string);
                            LogcatUtil.d("attachDownloadDetail" + "-请求详情", "方法名: " + "attachDownloadDetail" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void attachDownloadDetailDownload(String url, String id, String token, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // id and token are passed straight through to the service call in the same order. Like
        // the other methods, the body comes back as text.
        apiServices.attachDownloadDetailDownload(id, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess((T) string);
                            LogcatUtil.d("attachDownloadDetailDownload" + "-请求详情", "方法名: " + "attachDownloadDetailDownload" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 抽奖开宝箱
     */
    @Override
    public <T> void openChest(String url, String id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // initMap() must run before RetrofitUtil.map is read on the next lines. The same ordering
        // applies in drawLottery and drawLotteryInfo.
        initMap();
        // This local map shadows the static field of the same name. It holds only the two form
        // fields from=4 and id. RetrofitUtil.map is passed separately as the first argument to
        // openChest.
        Map<String, String> map = new HashMap<>();
        map.put("from", "4");
        map.put("id", id);
        // The local form fields are turned into a map of RequestBody values by generateRequestBody
        // and sent as the second argument of openChest.
        Map<String, RequestBody> stringRequestBodyMap = generateRequestBody(map);
        apiServices.openChest(RetrofitUtil.map, stringRequestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            // RetrofitUtil.map must stay qualified here. Inside this anonymous
                            // class a plain map would resolve to the local from/id map above, and
                            // the log would show different parameters.
                            LogcatUtil.d("openChest" + "-请求详情", "方法名: " + "openChest" + "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 点击抽奖
     */
    @Override
    public <T> void drawLottery(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // The shared static map is the only argument sent. Because it is static, a concurrent
        // initMap from another request can change what this call reads.
        apiServices.drawLottery(RetrofitUtil.map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            // Here map refers to the static field, because no local variable
                            // shadows it in this method.
                            LogcatUtil.d("drawLottery" + "-请求详情", "方法名: " + "drawLottery" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 抽奖信息
     */
    @Override
    public <T> void drawLotteryInfo(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.drawLotteryInfo(RetrofitUtil.map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("drawLotteryInfo" + "-请求详情", "方法名: " + "drawLotteryInfo" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 网络请求Retrofit2
     */
    /**
     * Fetches a page of lottery records. page and limit go into the shared map as decimal strings,
     * so page 2 with limit 20 becomes "2" and "20". The raw response body is handed to the
     * callback as a String, whatever T is.
     */
    @Override
    public <T> void getLotteryRecord(String url, int page, int limit, NetCallBack<T> netCallBack) {
        // useRetrofit and initMap run before any put, so the keys added below land in the map this
        // request sends.
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // subscribeOn sets where the request runs wherever it sits in the chain, so placing it
        // after observeOn still moves the network call onto the io pool.
        apiServices.getLotteryRecord(map).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    // Nothing is done on completion, since the single response has already been
                    // delivered in onNext.
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        // Only a host lookup failure, whose message carries this text, is replaced
                        // by the friendly network hint. Every other error passes its raw message
                        // to the caller.
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        // Because of observeOn, this call and onSuccess run on the main thread, so
                        // callers may update views directly from the callback.
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            // string() consumes the body and can be read only once. The text is
                            // kept in result and reused for both the callback and the log.
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess((T) result);
                            // The log reads the shared static map when the response arrives, not
                            // when the request was sent. A call started in between can change what
                            // is printed here.
                            LogcatUtil.d("getLotteryRecord-请求详情","方法名: getLotteryRecord\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            // On a read failure the caller gets neither onSuccess nor onError; the
                            // stack trace is only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends type and chest_id unchanged as extra parameters next to whatever initMap sets. They
     * are also what the success log prints.
     */
    @Override
    public <T> void seeAdGetCoin(String url, String type,String chestId, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("type", type);
        map.put("chest_id", chestId);
        apiServices.seeAdGetCoin(map).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            callBack.onSuccess((T) result);
                            LogcatUtil.d("seeAdGetCoin-请求详情","方法名: seeAdGetCoin\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends only the parameters initMap leaves in the shared map; there are no call-specific keys.
     */
    @Override
    public <T> void seeAdAddPrize(String url, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        apiServices.seeAdAddPrize(map).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            callBack.onSuccess((T) result);
                            LogcatUtil.d("seeAdAddPrize-请求详情","方法名: seeAdAddPrize\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same shape as seeAdAddPrize: no call-specific keys, only initMap's parameters.
     */
    @Override
    public <T> void coinBuyAddPrize(String url, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        apiServices.coinBuyAddPrize(map).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            callBack.onSuccess((T) result);
                            LogcatUtil.d("coinBuyAddPrize-请求详情","方法名: coinBuyAddPrize\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * itemsString is sent as-is as the request body and labelled application/json in UTF-8, so the
     * caller must pass already serialized JSON. The shared map carries the other parameters, and
     * the success log shows only the map, not the body.
     */
    @Override
    public <T> void coinCreateOrder(String url, String itemsString, NetCallBack<T> netCallBack) {

        useRetrofit(url);
        initMap();
        // Because the media type names a charset, OkHttp encodes the string with it, here UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), itemsString);
        apiServices.coinCreateOrder(map, body).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("创建会员订单R", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("coinCreateOrder-请求详情","方法名: coinCreateOrder\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * payType and payId go to the service as separate arguments, not through the map. The log
     * line therefore shows neither of them.
     */
    @Override
    public <T> void coinPayOrder(String url, String payType, String payId, NetCallBack<T> netCallBack) {

        useRetrofit(url);
        initMap();
        apiServices.coinPayOrder(map, payType, payId).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("vip支付R", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("coinPayOrder-请求详情","方法名: coinPayOrder\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Task fields are kept in their own map and turned into RequestBody values by
     * generateRequestBody, while the shared map carries the common parameters. coin_amount is sent
     * as decimal text, so 30 becomes "30".
     */
    @Override
    public <T> void workInsertCoin(String url,String id,int coinAmount,String type,NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // A local map, not the shared one, so these fields never leak into later requests that
        // reuse the static map.
        Map<String, String> it = new HashMap<>();
        // "from" is fixed at "4" for every call of this method; callers cannot change it.
        it.put("from","4");
        it.put("id", id);
        it.put("coin_amount",String.valueOf(coinAmount));
        it.put("type",type);
        Map<String, RequestBody> body = generateRequestBody(it);
        apiServices.workInsertCoin(map, body).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("创建会员订单R", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            callBack.onSuccess((T) result);
                            // Only the shared map is logged; the task fields built above do not
                            // appear here.
                            LogcatUtil.d("workInsertCoin-请求详情","方法名: workInsertCoin\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends only initMap's parameters and returns the raw body to the caller.
     */
    @Override
    public <T> void getMyCoin(String url, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        apiServices.getMyCoin(map).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("首页金刚区-更多R", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            callBack.onSuccess((T) result);
                            LogcatUtil.d("getMyCoin-请求详情","方法名: getMyCoin\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Paged like getLotteryRecord: page and limit are written as decimal strings, so page 1 with
     * limit 10 becomes "1" and "10".
     */
    @Override
    public <T> void getCoinUseRecord(String url,int page,int limit,NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("page",String.valueOf(page));
        map.put("limit",String.valueOf(limit));
        apiServices.getCoinUseRecord(map).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            callBack.onSuccess((T) result);
                            LogcatUtil.d("getCoinUseRecord-请求详情","方法名: getCoinUseRecord\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends only initMap's parameters; there are no call-specific keys.
     */
    @Override
    public <T> void loginSendCoin(String url,NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.loginSendCoin(map).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("faild", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("loginSendCoin-请求详情","方法名: loginSendCoin\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends only initMap's parameters; there are no call-specific keys.
     */
    @Override
    public <T> void goSign(String url,NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.goSign(map).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("faild", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("goSign-请求详情","方法名: goSign\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends only initMap's parameters; the sign data comes back as the raw body string.
     */
    @Override
    public <T> void getSignInfo(String url, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.getSignInfo(map).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("faild", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getSignInfo-请求详情","方法名: getSignInfo\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * pay_id is put into the shared map unchanged, next to whatever initMap sets.
     */
    @Override
    public <T> void getUserVipLevel(String url,String payId, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("pay_id",payId);
        apiServices.getUserVipLevel(map).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("获取当前用户会员等级R", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getUserVipLevel-请求详情","方法名: getUserVipLevel\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * vip_level is put into the shared map unchanged, next to whatever initMap sets.
     */
    @Override
    public <T> void renewVip(String url,String vipLevel, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("vip_level",vipLevel);
        apiServices.renewVip(map).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
                .subscribeOn(Schedulers.io()) // 请求在io线程执行
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        String error ;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            error = "网络好像不太给力\n" +
                                    "请确保你的手机已经联网";
                        }else error = e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("续费会员R", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            callBack.onSuccess((T) result);
                            LogcatUtil.d("renewVip-请求详情","方法名: renewVip\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Implements NetWorkUtils with Retrofit and RxJava 1. Every request method follows the same order:
     * useRetrofit(url), initMap(), then any call-specific map entries, then the ApiService call. The
     * outcome is reported through NetCallBack as the raw response text or as an error message.
     */
    @Override
    public <T> void getVIPLevelList(String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // The request runs on the io scheduler, and onNext and onError are delivered on the
        // Android main thread, so NetCallBack implementations can update views directly. In RxJava
        // 1 the position of subscribeOn in the chain does not change the subscribing thread.
        // observeOn only affects the operators and observer after it.
        apiServices
                .getVIPLevelList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    // Nothing happens here; the response text has already been delivered in
                    // onNext, or the failure in onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A message containing "Unable to resolve host" is replaced by a fixed
                        // prompt asking the user to check the phone's connection. Any other
                        // message goes to the callback unchanged. Every error handler below
                        // repeats this mapping, so a change to the wording or the match text has
                        // to be made in each one.
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorResult);
                        LogcatUtil.d("会员等级列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory and closes it, and a
                            // ResponseBody can be consumed only once. The text is therefore kept
                            // in successResult and reused for both the callback and the log line.
                            String successResult = responseBody.string();
                            // The callback gets the response as a plain String; T plays no part in
                            // parsing here. The log line runs only after onSuccess returns, so an
                            // exception thrown inside the callback skips it.
                            callBack.onSuccess((T) successResult);
                            // The log shows the url, the current contents of the shared map and
                            // the full response text under a tag built from the method name.
                            LogcatUtil.d("getVIPLevelList-请求详情", "方法名: " + "getVIPLevelList" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getBuyRecord(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices
                .getBuyRecord(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorResult);
                        LogcatUtil.d("购买记录R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            netCallBack.onSuccess((T) successResult);
                            LogcatUtil.d("getBuyRecord-请求详情", "方法名: " + "getBuyRecord" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void vipCreateOrder(String url, String jsonParams, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // jsonParams must already be serialized JSON text. It is sent unchanged as the request
        // body and encoded as UTF-8, the charset named in the media type.
        RequestBody requestBody = RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonParams);
        // The JSON body is passed beside the map rather than inside it, so the log line below
        // shows only the map entries, not jsonParams.
        apiServices
                .vipCreateOrder(map, requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorResult);
                        LogcatUtil.d("创建会员订单R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            netCallBack.onSuccess((T) successResult);
                            LogcatUtil.d("vipCreateOrder-请求详情", "方法名: " + "vipCreateOrder" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void vipPayOrder(String url, String payType, String payId, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // payId and payType are passed as separate arguments rather than as map entries, so they
        // do not appear in the logged request parameters.
        apiServices
                .vipPayOrder(map, payType, payId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorResult);
                        LogcatUtil.d("vip支付R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            netCallBack.onSuccess((T) successResult);
                            LogcatUtil.d("vipPayOrder-请求详情", "方法名: " + "vipPayOrder" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getKongMore(String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        apiServices
                .getKongMore(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorResult);
                        LogcatUtil.d("首页金刚区-更多R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess((T) successResult);
                            LogcatUtil.d("getKongMore-请求详情", "方法名: " + "getKongMore" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void aiEquityChange(String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        apiServices
                .aiEquityChange(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorResult);
                        LogcatUtil.d("AI权益兑换R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess((T) successResult);
                            LogcatUtil.d("aiEquityChange-请求详情", "方法名: " + "aiEquityChange" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void aiChangeRecord(String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        apiServices
                .aiChangeRecord(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorResult);
                        LogcatUtil.d("AI兑换记录R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess((T) successResult);
                            LogcatUtil.d("aiChangeRecord-请求详情", "方法名: " + "aiChangeRecord" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void uninterestedTopic(String url, String topic, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // The topic is stored under "id" after initMap(), so it goes into the map as prepared for
        // this call and is passed to the endpoint with the other entries.
        map.put("id", topic);
        apiServices
                .uninterestedTopic(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorResult);
                        LogcatUtil.d("动态不感兴趣R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            netCallBack.onSuccess((T) successResult);
                            LogcatUtil.d("uninterestedTopic-请求详情", "方法名: " + "uninterestedTopic" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getReportList(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices
                .getReportList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorResult);
                        LogcatUtil.d("举报列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            netCallBack.onSuccess((T) successResult);
                            LogcatUtil.d("getReportList-请求详情", "方法名: " + "getReportList" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void postReportInfo(String url, String jsonParams, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // As in vipCreateOrder, jsonParams must already be JSON text; it is sent as a UTF-8 body
        // and is left out of the logged parameters.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonParams);
        apiServices
                .postReportInfo(map, requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorResult);
                        LogcatUtil.d("书籍创建订单R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            netCallBack.onSuccess((T) successResult);
                            LogcatUtil.d("postReportInfo-请求详情", "方法名: " + "postReportInfo" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void pushMessageCount(String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        apiServices
                .pushMessageCount(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorResult);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess((T) successResult);
                            LogcatUtil.d("pushMessageCount-请求详情", "方法名: " + "pushMessageCount" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void uploadDeviceToken(String url, String deviceToken, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // The deviceToken is stored under "device" after initMap(), so it is part of the map passed to
        // the endpoint and appears in the logged request parameters.
        map.put("device", deviceToken);
        apiServices
                .uploadDeviceToken(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorResult);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            netCallBack.onSuccess((T) successResult);
                            LogcatUtil.d("uploadDeviceToken-请求详情", "方法名: " + "uploadDeviceToken" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void publishArticleAndQuestionGroupData(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices
                .publishArticleAndQuestionGroupData(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorResult);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            netCallBack.onSuccess((T) successResult);
                            LogcatUtil.d("publishArticleAndQuestionGroupData-请求详情", "方法名: " + "publishArticleAndQuestionGroupData" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void competeTeamInfo(String url, String teamId, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // teamId goes ahead of the map as its own argument, so it is not among the logged request
        // parameters.
        apiServices
                .competeTeamInfo(teamId, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorResult = e.getMessage().contains("Unable to resolve host")
                                ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorResult);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            netCallBack.onSuccess((T) successResult);
                            LogcatUtil.d("competeTeamInfo-请求详情", "方法名: " + "competeTeamInfo" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + successResult);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Implementation of NetWorkUtils in which every request runs through apiServices on the io
     * scheduler and reaches the NetCallBack on the main thread as the raw response body string. No
     * method returns anything; all results arrive through the callback.
     */
    @Override
    public <T> void walletDetail(String url, int page, int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // page and limit go into the static map as decimal strings, so page 2 and limit 20 become
        // "2" and "20". This map is both what walletDetail receives and what the log prints.
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // subscribeOn applies to the whole chain wherever it is placed, so the request runs on the
        // io scheduler. observeOn moves the callbacks below to the main thread, which means
        // swapping these two lines changes nothing.
        apiServices.walletDetail(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    // Left empty because the Retrofit observable delivers its single body through
                    // onNext before completing, and all the work happens there.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A host lookup failure (a message containing "Unable to resolve host")
                        // becomes a fixed message asking the user to check the connection. Any
                        // other message is passed on unchanged. A Throwable with no message gives
                        // the callback null.
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory and can only be called
                            // once per body, so keep this single read and reuse
                            // responseBodyString.
                            String responseBodyString = responseBody.string();
                            // RxJava forwards an unchecked exception thrown from onSuccess to
                            // onError above, so the callback can receive both calls. In that case
                            // the log below is skipped.
                            netCallBack.onSuccess((T) responseBodyString);
                            LogcatUtil.d("walletDetail-请求详情", "方法名: walletDetail" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            // If reading the body fails, only the stack trace is printed, and the
                            // callback gets neither onSuccess nor onError.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void bindAlipay(String url, String alipay, String alipayName, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // Form fields go in the request body; the shared static map carries the common parameters
        Map<String, String> map = new HashMap<>();
        // Every form body in this class sends "from" as "4", so a change to it has to be made in
        // each method.
        map.put("from", "4");
        map.put("alipay", alipay);
        map.put("alipay_name", alipayName);
        Map<String, RequestBody> bodys = generateRequestBody(map);
        // The local map declared above shadows the static field, so the class name is needed here
        // to pass the common parameters. A bare map would send the form fields in their place.
        apiServices.bindAlipay(RetrofitUtil.map, bodys).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            netCallBack.onSuccess((T) responseBodyString);
                            // RetrofitUtil.map is read when the response arrives, not when the
                            // request was built. If another call has written to the static map in
                            // the meantime, this log shows that call's parameters. The form fields
                            // in the local map never appear in this log.
                            LogcatUtil.d("bindAlipay-请求详情", "方法名: bindAlipay" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void unBindAlipay(String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> map = new HashMap<>();
        map.put("from", "4");
        Map<String, RequestBody> bodys = generateRequestBody(map);
        apiServices.unBindAlipay(RetrofitUtil.map, bodys).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess((T) responseBodyString);
                            LogcatUtil.d("unBindAlipay-请求详情", "方法名: unBindAlipay" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void rechargeWallet(String url, String payFee, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> map = new HashMap<>();
        map.put("from", "4");
        // pay_fee is sent exactly as given, with no parsing or formatting here, so any checking of
        // the amount has to happen in the caller.
        map.put("pay_fee", payFee);
        Map<String, RequestBody> bodys = generateRequestBody(map);
        apiServices.rechargeWallet(RetrofitUtil.map, bodys).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess((T) responseBodyString);
                            LogcatUtil.d("rechargeWallet-请求详情", "方法名: rechargeWallet" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void withdrawWallet(String url, String cashFee, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> map = new HashMap<>();
        map.put("from", "4");
        // cash_fee is sent exactly as given, just like pay_fee in rechargeWallet, so the caller
        // owns its format.
        map.put("cash_fee", cashFee);
        Map<String, RequestBody> bodys = generateRequestBody(map);
        apiServices.withdrawWallet(RetrofitUtil.map, bodys).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess((T) responseBodyString);
                            LogcatUtil.d("withdrawWallet-请求详情", "方法名: withdrawWallet" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void addBackgroundShareCount(String url, String id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // The app's version name is sent as "v" next to the share id. Both go into the static map,
        // so they also appear in the log.
        map.put("v", SKApp.getInstance().getVersionName());
        map.put("id", id);
        apiServices.addBackgroundShareCount(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess((T) responseBodyString);
                            LogcatUtil.d("addBackgroundShareCount-请求详情", "方法名: addBackgroundShareCount" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void publishArticle(String url, String title, String content, String tags, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> map = new HashMap<>();
        map.put("from", "4");
        map.put("title", title);
        map.put("content", content);
        map.put("tags", tags);
        // title, content and tags travel in the request body rather than the static map, so the
        // log below does not show them.
        Map<String, RequestBody> bodys = generateRequestBody(map);
        apiServices.publishArticle(RetrofitUtil.map, bodys).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            netCallBack.onSuccess((T) responseBodyString);
                            LogcatUtil.d("publishArticle-请求详情", "方法名: publishArticle" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void publishQuestion(String url, String title, String content, String tags, String isAnonymous, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> map = new HashMap<>();
        map.put("from", "4");
        map.put("title", title);
        map.put("content", content);
        map.put("tags", tags);
        // isAnonymous is passed as a string exactly as the caller gives it, and nothing here
        // converts or checks it.
        map.put("is_anonymous", isAnonymous);
        Map<String, RequestBody> bodys = generateRequestBody(map);
        apiServices.publishQuestion(RetrofitUtil.map, bodys).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            netCallBack.onSuccess((T) responseBodyString);
                            LogcatUtil.d("publishQuestion-请求详情", "方法名: publishQuestion" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMyWallet(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.getMyWallet(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            netCallBack.onSuccess((T) responseBodyString);
                            LogcatUtil.d("getMyWallet-请求详情", "方法名: getMyWallet" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getAesKey(String url, final NetCallBack<T>
            netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.getAesKey(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            netCallBack.onSuccess((T) responseBodyString);
                            // The response holds key material, so it is not logged
                            LogcatUtil.d("getAesKey-请求详情", "方法名: getAesKey" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public <T> void getHttpsKey(String url, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        apiServices.getHttpsKey(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess((T) responseBodyString);
                            // The response holds key material, so it is not logged
                            LogcatUtil.d("getHttpsKey-请求详情", "方法名: getHttpsKey" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public <T> void getNearSchoolData(String url, String coordX, String coordY, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // The two coordinates are joined with a comma and no spaces, so coordX "116.4" and coordY
        // "39.9" give "116.4,39.9". A null coordinate becomes the text "null".
        map.put("location", coordX + "," + coordY);
        apiServices.getNearSchoolData(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            netCallBack.onSuccess((T) responseBodyString);
                            LogcatUtil.d("getNearSchoolData-请求详情", "方法名: getNearSchoolData" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getSearchSchoolData(String url, String name, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // The name is put into the map untrimmed, unlike in searchSchool below.
        map.put("name", name);
        apiServices.getSearchSchoolData(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eString = e.getMessage() != null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess((T) responseBodyString);
                            LogcatUtil.d("getSearchSchoolData-请求详情", "方法名: getSearchSchoolData" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void searchSchool(String url, String name, String provinceId, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // TextUtils.isEmpty is true only for null or length 0, so a name made only of spaces
        // passes this check. For example, a name of "  " is sent as "" and still keeps province_id
        // out.
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name.trim());
        }
        // The province filter only applies when no name is given
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(provinceId)) {
            map.put("province_id", provinceId.trim());
        }
        apiServices.searchSchool(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The explicit check gives the same result as the other methods: the
                        // callback gets null when the Throwable has no message.
                        String eString = null;
                        if (e.getMessage() != null) {
                            eString = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        }
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess((T) responseBodyString);
                            // Only the request is logged here, not the response data. The static
                            // map is read when the response arrives.
                            LogcatUtil.d("searchSchool-请求详情", "方法名: searchSchool" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Network helper that wraps Retrofit calls.
     * Each method sends one request, forwards the response body or error to a
     * callback, and logs the outcome.
     */
    /**
     * Searches majors by name. searchContent is added to the shared map under "major_name" after
     * initMap(). The raw response body string goes to callBack.onSuccess, and the same flow is
     * used by every method below.
     */
    @Override
    public <T> void getSearchMajorData(final String url, String searchContent, final NetCallBack<T> callBack) {
        //使用Retrofit辅助类
        useRetrofit(url);
        //初始化请求参数列表
        initMap();
        //添加参数
        map.put("major_name", searchContent);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getSearchMajorData(map).observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    // Left empty because the whole response arrives in the single onNext call, so
                    // completion carries nothing more for the callback.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        // A failed host lookup is replaced by a user-facing "network is
                        // unavailable" text. Any other error passes its own message through
                        // unchanged.
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        // Runs on the main thread because of
                        // observeOn(AndroidSchedulers.mainThread()), so the callback may touch
                        // views directly.
                        callBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // body.string() reads the whole body into memory and can be read only
                        // once. Read result again rather than calling it a second time.
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            callBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("getSearchMajorData-请求详情", "方法名: getSearchMajorData" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads city data, sending only the shared map after initMap() with no extra entries.
     */
    @Override
    public <T> void getCityData(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        //初始化请求参数列表
        initMap();
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getCityData(map).observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        netCallBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            netCallBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("getCityData-请求详情", "方法名: getCityData" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Takes no request parameters and never calls initMap(), so the map printed in the success log
     * belongs to whatever request last used it.
     */
    @Override
    public <T> void getNewClass(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getNewClass().observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        netCallBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            netCallBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("getNewClass-请求详情", "方法名: getNewClass" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches a page of news items. page, limit, columnId and token go straight to the service
     * call. The callback is not final here because the anonymous observer uses it as effectively
     * final.
     */
    @Override
    public <T> void getNewList(final String url,
                               int page,
                               int limit,
                               String columnId,
                               String token,
                               NetCallBack<T> netCallBack) {
        useRetrofit(url);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getNewList(page, limit, columnId, token).observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        netCallBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            netCallBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("getNewList-请求详情", "方法名: getNewList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches one news item by id. token is passed unchanged to the service.
     */
    @Override
    public <T> void getNewDetail(final String url,
                                 String id,
                                 String token,
                                 final NetCallBack<T> netCallBack){
        useRetrofit(url);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getNewDetail(id, token).observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        netCallBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            netCallBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("getNewDetail-请求详情", "方法名: getNewDetail" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches a notice or news detail. newsId and token are passed unchanged to the service.
     */
    @Override
    public <T> void getNoticeOrNewsDetail(final String url,
                                          String newsId,
                                          String token,
                                          final NetCallBack<T> callBack) {
        useRetrofit(url);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getNoticeOrNewsDetail(newsId, token).observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        callBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            callBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("getNoticeOrNewsDetail-请求详情", "方法名: getNoticeOrNewsDetail" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads tour data with no request parameters.
     */
    @Override
    public <T> void getTourData(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getTourData().observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        netCallBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            netCallBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("getTourData-请求详情", "方法名: getTourData" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the tour list with no request parameters.
     */
    @Override
    public <T> void getTourList(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getTourList().observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        netCallBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            netCallBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("getTourList-请求详情", "方法名: getTourList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the travel list with no request parameters.
     */
    @Override
    public <T> void getTravelList(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getTravelList().observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        netCallBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            netCallBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("getTravelList-请求详情", "方法名: getTravelList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the hotel list with no request parameters.
     */
    @Override
    public <T> void getHotelList(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getHotelList().observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        netCallBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            netCallBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("getHotelList-请求详情", "方法名: getHotelList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests a verification code for the given phone. The shared map and a body map are sent as
     * two separate arguments.
     */
    @Override
    public <T> void getHelpOrganizationVerifyCode(final String url, String phone, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        //初始化请求参数列表
        initMap();
        //添加参数
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("tel", phone);
        // The phone travels only in these RequestBody parts, under the key "tel", not in the
        // shared map.
        Map<String,RequestBody> bodyMap = generateRequestBody(paramsMap);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getHelpOrganizationVerifyCode(map, bodyMap).observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        netCallBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            netCallBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("getHelpOrganizationVerifyCode-请求详情", "方法名: getHelpOrganizationVerifyCode" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Submits an organization application. The bean's source must be "compete" or "active". It
     * picks both the extra id fields and the endpoint.
     */
    @Override
    public <T> void applyHelpOrganization(final String url, ApplyHelpOrganizationBean applyHelpOrganizationBean, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        //初始化请求参数列表
        initMap();
        //添加参数
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("organizer", applyHelpOrganizationBean.getOrganizer());
        paramsMap.put("manager_name", applyHelpOrganizationBean.getManager_name());
        paramsMap.put("manager_tel", applyHelpOrganizationBean.getManager_tel());
        paramsMap.put("manager_email", applyHelpOrganizationBean.getManager_email());
        paramsMap.put("logo", applyHelpOrganizationBean.getLogo());
        //判断source
        if (applyHelpOrganizationBean.getSource().equals("compete")) {
            paramsMap.put("contest_id", applyHelpOrganizationBean.getContest_id());
            paramsMap.put("provs_id", applyHelpOrganizationBean.getProvs_id());
        } else if (applyHelpOrganizationBean.getSource().equals("active")) {
            paramsMap.put("active_id", applyHelpOrganizationBean.getActive_id());
        }
        // These two fields are sent whatever the source is.
        paramsMap.put("univs_name", applyHelpOrganizationBean.getUnivs_name());
        paramsMap.put("code", applyHelpOrganizationBean.getCode());
        Map<String,RequestBody> bodyMap = generateRequestBody(paramsMap);
        // Stays null unless source is "compete" or "active". Only those two values select an
        // endpoint.
        Observable<ResponseBody> observable = null;
        if (applyHelpOrganizationBean.getSource().equals("compete")) {
            //创建观察者，并使用适配器，自动切换主线程观察
            observable = apiServices.applyHelpOrganization(map, bodyMap);
        } else if (applyHelpOrganizationBean.getSource().equals("active")) {
            observable = apiServices.applyActiveHelpOrganization(map, bodyMap);
        }
        // Assertions are off by default on Android, so this line does not stop a null observable
        // at runtime.
        assert observable != null;
        // From here on the flow matches the other methods. Only the endpoint chosen above differs.
        observable.observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        netCallBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            netCallBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("applyHelpOrganization-请求详情", "方法名: applyHelpOrganization" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Resets the password. The phone, code, both passwords and timeExt are packed into one bean,
     * turned into JSON, AES-encrypted, and sent as "encrypt_data" next to the phone.
     */
    @Override
    public <T> void resetPassword(final String url, String phone, String verificationCode, String newPassword, String confirmPassword, String timeExt, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        //初始化请求参数列表
        initMap();
        //重置密码需要加密
        //放置到加密的bean中
        EncodeResetPasswordBean encodeResetPasswordBean = new EncodeResetPasswordBean();
        encodeResetPasswordBean.setPhone(phone);
        encodeResetPasswordBean.setCode(verificationCode);
        encodeResetPasswordBean.setPassword(newPassword);
        encodeResetPasswordBean.setPassword_c(confirmPassword);
        encodeResetPasswordBean.setExt(timeExt);
        //加密
        Gson gson = new Gson();
        // Gson names the JSON keys after the bean's fields, so renaming a field in
        // EncodeResetPasswordBean changes the payload the server receives.
        String json = gson.toJson(encodeResetPasswordBean);
        try {
            // Encrypts the JSON as UTF-8 with the key and IV from LoginUtil. The result replaces
            // json, which is the value sent below.
            json = AESUtils.encrypt(json, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
        } catch (Exception e) {
            //测试代码_start
            e.printStackTrace();
            //测试代码_end
            netCallBack.onError(e.toString());
            return;
        }

        //添加post参数
        Map<String,String> paramsMap = new HashMap<>();
        // The phone is sent as plain text here as well as inside the encrypted payload.
        paramsMap.put("phone", phone);
        paramsMap.put("encrypt_data", json);
        // The plain and encrypted fields are turned into RequestBody parts, as in the other POST
        // methods.
        Map<String,RequestBody> bodyMap = generateRequestBody(paramsMap);

        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.resetPassword(map, bodyMap).observeOn(AndroidSchedulers.mainThread())
                //执行子线程
                .subscribeOn(Schedulers.io())
                //创建订阅者和观察者建立订阅关系
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        netCallBack.onError(errorMsg);
                        //测试代码_start
                        LogcatUtil.d("failed", "e:" + e);
                        //测试代码_end
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            //获取响应体中的数据
                            String result = body.string();
                            //面向服务器，成功！
                            netCallBack.onSuccess((T) result);
                            //测试代码_start
                            LogcatUtil.d("resetPassword-请求详情", "方法名: resetPassword" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getResetVerifyCode(String url, String phone, String action, String ext, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("phone", phone);
        map.put("action", action);
        map.put("ext", ext);
        apiServices.getResetVerifyCode(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eIfNetDisable = e.getMessage();
                        String notNetWork = "Unable to resolve host";
                        if (eIfNetDisable.contains(notNetWork)) {
                            eIfNetDisable = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            eIfNetDisable = e.getMessage();
                        }
                        netCallBack.onError(eIfNetDisable);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            netCallBack.onSuccess((T) str);
                            //打印请求详情
                            String s = "方法名: getResetVerifyCode\n" +
                                    "请求地址: " + url + "\n" +
                                    "请求参数: " + map + "\n" +
                                    "响应数据: " + str;
                            LogcatUtil.d("getResetVerifyCode-请求详情", s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public <T> void getLoginVerifyCode(String url, String tel, String ext, String captchaId, String accessToken, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> map = new HashMap<>();
        map.put("tel", tel);
        map.put("ext", ext);
        if (!captchaId.isEmpty()) {
            map.put("captcha_id", captchaId);
        }
        if (!accessToken.isEmpty()) {
            map.put("access_token", accessToken);
        }
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        apiServices.getLoginVerifyCode(RetrofitUtil.map, requestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eIfNetDisable = e.getMessage();
                        String notNetWork = "Unable to resolve host";
                        if (eIfNetDisable.contains(notNetWork)) {
                            eIfNetDisable = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            eIfNetDisable = e.getMessage();
                        }
                        netCallBack.onError(eIfNetDisable);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            netCallBack.onSuccess((T) str);
                            //打印请求详情
                            String s = "方法名: getLoginVerifyCode\n" +
                                    "请求地址: " + url + "\n" +
                                    "请求参数: " + RetrofitUtil.map + "\n" +
                                    "响应数据: " + str;
                            LogcatUtil.d("getLoginVerifyCode-请求详情", s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public <T> void phoneVerifyCodeLogin(String url, String tel, String code, String ext, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        //初始化加密数据
        EncodeVerifyLoginBean encodeVerifyLoginBean = new EncodeVerifyLoginBean();
        encodeVerifyLoginBean.setTel(tel);
        encodeVerifyLoginBean.setCode(code);
        encodeVerifyLoginBean.setExt(ext);
        //转Json
        Gson gson = new Gson();
        String json = gson.toJson(encodeVerifyLoginBean);
        //加密后的字符串
        String encrypt;
        try {
            encrypt = AESUtils.encrypt(json, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
        } catch (Exception e) {
            e.printStackTrace();
            netCallBack.onError(e.toString());
            return;
        }
        LogcatUtil.d("传给后台的加密json", encrypt);
        Map<String, String> map = new HashMap<>();
        map.put("encrypt_data", encrypt);
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        apiServices.phoneVerifyCodeLogin(RetrofitUtil.map, requestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eIfNetDisable = e.getMessage();
                        String notNetWork = "Unable to resolve host";
                        if (eIfNetDisable.contains(notNetWork)) {
                            eIfNetDisable = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            eIfNetDisable = e.getMessage();
                        }
                        netCallBack.onError(eIfNetDisable);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            netCallBack.onSuccess((T) str);
                            //打印请求详情
                            String s = "方法名: phoneVerifyCodeLogin\n" +
                                    "请求地址: " + url + "\n" +
                                    "请求参数: " + RetrofitUtil.map + "\n" +
                                    "响应数据: " + str;
                            LogcatUtil.d("phoneVerifyCodeLogin-请求详情", s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public <T> void quickLogin(String url, String accessToken, String ydToken, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        //初始化加密数据
        EncodeQuickLoginBean encodeQuickLoginBean = new EncodeQuickLoginBean();
        encodeQuickLoginBean.setAccessToken(accessToken);
        encodeQuickLoginBean.setYd_token(ydToken);
        //转Json
        Gson gson = new Gson();
        String json = gson.toJson(encodeQuickLoginBean);
        //加密后的字符串
        String encrypt;
        try {
            encrypt = AESUtils.encrypt(json, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
        } catch (Exception e) {
            e.printStackTrace();
            netCallBack.onError(e.toString());
            return;
        }
        LogcatUtil.d("传给后台的加密json", encrypt);
        Map<String, String> map = new HashMap<>();
        map.put("encrypt_data", encrypt);
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        apiServices.quickLogin(RetrofitUtil.map, requestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eIfNetDisable = e.getMessage();
                        String notNetWork = "Unable to resolve host";
                        if (eIfNetDisable.contains(notNetWork)) {
                            eIfNetDisable = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            eIfNetDisable = e.getMessage();
                        }
                        netCallBack.onError(eIfNetDisable);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            netCallBack.onSuccess((T) str);
                            //打印请求详情
                            String s = "方法名: quickLogin\n" +
                                    "请求地址: " + url + "\n" +
                                    "请求参数: " + RetrofitUtil.map + "\n" +
                                    "响应数据: " + str;
                            LogcatUtil.d("quickLogin-请求详情", s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public <T> void accountPasswordLogin(String url, String from, String email, String password, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        //初始化加密数据
        EncodeAccountPasswordLoginBean encodeAccountPasswordLoginBean = new EncodeAccountPasswordLoginBean();
        encodeAccountPasswordLoginBean.setEmail(email);
        encodeAccountPasswordLoginBean.setPassword(password);

        //转Json
        Gson gson = new Gson();
        String json = gson.toJson(encodeAccountPasswordLoginBean);
        //加密后的字符串
        String encrypt;
        try {
            encrypt = AESUtils.encrypt(json, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
        } catch (Exception e) {
            e.printStackTrace();
            netCallBack.onError(e.toString());
            return;
        }
        LogcatUtil.d("传给后台的加密json", encrypt);

        map.put("from", from);
        map.put("encrypt_data", encrypt);
        apiServices.accountPasswordLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eIfNetDisable = e.getMessage();
                        String notNetWork = "Unable to resolve host";
                        if (eIfNetDisable.contains(notNetWork)) {
                            eIfNetDisable = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            eIfNetDisable = e.getMessage();
                        }
                        netCallBack.onError(eIfNetDisable);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            netCallBack.onSuccess((T) str);
                            //打印请求详情
                            String s = "方法名: accountPasswordLogin\n" +
                                    "请求地址: " + url + "\n" +
                                    "请求参数: " + map + "\n" +
                                    "响应数据: " + str;
                            LogcatUtil.d("accountPasswordLogin-请求详情", s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public <T> void thirdLogin(String url, String openId, String accessToken, String nickName, String avatar, String sex, String ext, String thirdFrom, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        //初始化加密数据
        EncodeThirdLoginBean encodeThirdLoginBean;
        if (!thirdFrom.equals("5")) {
            encodeThirdLoginBean = new EncodeThirdLoginBean(openId, accessToken, nickName, avatar, sex, thirdFrom);

        } else {
            encodeThirdLoginBean = new EncodeThirdLoginBean(openId, accessToken, nickName, avatar, sex, thirdFrom, ext);
        }
        //转Json
        Gson gson = new Gson();
        String json = gson.toJson(encodeThirdLoginBean);
        //加密后的字符串
        String encrypt;
        try {
            encrypt = AESUtils.encrypt(json, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
        } catch (Exception e) {
            e.printStackTrace();
            netCallBack.onError(e.toString());
            return;
        }
        LogcatUtil.d("传给后台的加密json", encrypt);
        map.put("encrypt_data", encrypt);
        apiServices.thirdLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eIfNetDisable = e.getMessage();
                        String notNetWork = "Unable to resolve host";
                        if (eIfNetDisable.contains(notNetWork)) {
                            eIfNetDisable = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            eIfNetDisable = e.getMessage();
                        }
                        netCallBack.onError(eIfNetDisable);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            netCallBack.onSuccess((T) str);
                            //打印请求详情
                            String s = "方法名: thirdLogin\n" +
                                    "请求地址: " + url + "\n" +
                                    "请求参数: " + map + "\n" +
                                    "响应数据: " + str;
                            LogcatUtil.d("thirdLogin-请求详情", s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public <T> void bindPhone(String url, EncodeCompleteUserInfoBean encodeCompleteUserInfoBean, String phone, String code, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        //初始化加密数据
        EncodeBindPhoneBean encodeBindPhoneBean = new EncodeBindPhoneBean();
        encodeBindPhoneBean.setOpenid(encodeCompleteUserInfoBean.getOpenid());
        encodeBindPhoneBean.setAccess_token(encodeCompleteUserInfoBean.getAccess_token());
        encodeBindPhoneBean.setPhone(phone);
        encodeBindPhoneBean.setCode(code);
        encodeBindPhoneBean.setThird_from(encodeCompleteUserInfoBean.getThird_from());
        encodeBindPhoneBean.setExt(encodeCompleteUserInfoBean.getExt());
        //转Json
        Gson gson = new Gson();
        String json = gson.toJson(encodeBindPhoneBean);
        //加密后的字符串
        String encrypt;
        try {
            encrypt = AESUtils.encrypt(json, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onError(e.toString());
            return;
        }
        LogcatUtil.d("传给后台的加密json", encrypt);
        map.put("encrypt_data", encrypt);
        apiServices.bindPhone(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eIfNetDisable = e.getMessage();
                        String notNetWork = "Unable to resolve host";
                        if (eIfNetDisable.contains(notNetWork)) {
                            eIfNetDisable = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            eIfNetDisable = e.getMessage();
                        }
                        callBack.onError(eIfNetDisable);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            callBack.onSuccess((T) str);
                            //打印请求详情
                            String s = "方法名: bindPhone\n" +
                                    "请求地址: " + url + "\n" +
                                    "请求参数: " + map + "\n" +
                                    "响应数据: " + str;
                            LogcatUtil.d("bindPhone-请求详情", s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public <T> void completeUserInfo(String url, EncodeCompleteUserInfoBean encodeCompleteUserInfoBean, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        //初始化加密数据
        EncodeCompleteUserInfoBean encodeCompleteUserInfoBeanTemp;
        if (!encodeCompleteUserInfoBean.getIs_third_login().equals("1")) {
            encodeCompleteUserInfoBeanTemp = new EncodeCompleteUserInfoBean(encodeCompleteUserInfoBean.getPhone(),
                    encodeCompleteUserInfoBean.getPassword(), encodeCompleteUserInfoBean.getSex(),
                    encodeCompleteUserInfoBean.getNick_name(), encodeCompleteUserInfoBean.getSchool_id(),
                    encodeCompleteUserInfoBean.getSchool(), encodeCompleteUserInfoBean.getRole(),
                    encodeCompleteUserInfoBean.getExt(), encodeCompleteUserInfoBean.getMajor(),
                    encodeCompleteUserInfoBean.getSignature(), encodeCompleteUserInfoBean.getAvatar());
        } else {
            encodeCompleteUserInfoBeanTemp = encodeCompleteUserInfoBean;
        }
        //转Json
        Gson gson = new Gson();
        String json = gson.toJson(encodeCompleteUserInfoBeanTemp);
        //加密后的字符串
        String encrypt;
        try {
            encrypt = AESUtils.encrypt(json, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
        } catch (Exception e) {
            e.printStackTrace();
            netCallBack.onError(e.toString());
            return;
        }
        LogcatUtil.d("传给后台的加密json", encrypt);
        Map<String, String> map = new HashMap<>();
        map.put("from", "4");
        map.put("encrypt_data", encrypt);
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        apiServices.completeUserInfo(RetrofitUtil.map, requestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eIfNetDisable = e.getMessage();
                        String notNetWork = "Unable to resolve host";
                        if (eIfNetDisable.contains(notNetWork)) {
                            eIfNetDisable = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            eIfNetDisable = e.getMessage();
                        }
                        netCallBack.onError(eIfNetDisable);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            netCallBack.onSuccess((T) str);
                            //打印请求详情
                            String s = "方法名: completeUserInfo\n" +
                                    "请求地址: " + url + "\n" +
                                    "请求参数: " + RetrofitUtil.map + "\n" +
                                    "响应数据: " + str;
                            LogcatUtil.d("completeUserInfo-请求详情", s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public <T> void completeLevelInfo(String url, EncodeCompleteLevelInfoBean encodeCompleteLevelInfoBean, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        //转Json
        Gson gson = new Gson();
        String json = gson.toJson(encodeCompleteLevelInfoBean);
        //加密后的字符串
        String encrypt;
        try {
            encrypt = AESUtils.encrypt(json, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
        } catch (Exception e) {
            e.printStackTrace();
            netCallBack.onError(e.toString());
            return;
        }
        LogcatUtil.d("传给后台的加密json", encrypt);
        Map<String, String> map = new HashMap<>();
        map.put("from", "4");
        map.put("encrypt_data", encrypt);
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        apiServices.completeLevelInfo(RetrofitUtil.map, requestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eIfNetDisable = e.getMessage();
                        String notNetWork = "Unable to resolve host";
                        if (eIfNetDisable.contains(notNetWork)) {
                            eIfNetDisable = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            eIfNetDisable = e.getMessage();
                        }
                        netCallBack.onError(eIfNetDisable);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            netCallBack.onSuccess((T) str);
                            //打印请求详情
                            String s = "方法名: completeLevelInfo\n" +
                                    "请求地址: " + url + "\n" +
                                    "请求参数: " + RetrofitUtil.map + "\n" +
                                    "响应数据: " + str;
                            LogcatUtil.d("completeLevelInfo-请求详情", s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public <T> void addNewSchool(String url, String source, String univsName, String shortName, String conciseName, String cityId, String provinceId, String countyId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> map = new HashMap<>();
        map.put("source", source);
        map.put("univs_name", univsName);
        map.put("short_name", shortName);
        map.put("concise_name", conciseName);
        map.put("city_id", cityId);
        map.put("province_id", provinceId);
        map.put("county_id", countyId);
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        apiServices.addNewSchool(RetrofitUtil.map, requestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String eIfNetDisable = e.getMessage();
                        String notNetWork = "Unable to resolve host";
                        if (eIfNetDisable.contains(notNetWork)) {
                            eIfNetDisable = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            eIfNetDisable = e.getMessage();
                        }
                        callBack.onError(eIfNetDisable);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            callBack.onSuccess((T) str);
                            //打印请求详情
                            String s = "方法名: addNewSchool\n" +
                                    "请求地址: " + url + "\n" +
                                    "请求参数: " + RetrofitUtil.map + "\n" +
                                    "响应数据: " + str;
                            LogcatUtil.d("addNewSchool-请求详情", s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    // Network request methods that send form data through Retrofit, hand the response to the
    // callback and log the request details.
    /**
     * Sends source and major_name as form parts. The callback gets the raw response text on
     * success or a message on failure, and both run on the main thread.
     */
    @Override
    public <T> void addNewMajor(final String url, String source, String major_name, final NetCallBack<T> netCallBack) {
        // This call comes first in every method because apiServices is only read after it.
        useRetrofit(url);
        // Runs before the API call because map is passed to that call as its first argument.
        initMap();
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("major_name", major_name);
        // Makes one body part for each entry in params.
        Map<String, RequestBody> mGeneralRequestBody = generateRequestBody(params);
        // subscribeOn applies to the whole chain wherever it is placed, so the request runs on an
        // io thread. observeOn moves onNext and onError to the main thread, so the callback may
        // update views directly.
        apiServices.addNewMajor(map, mGeneralRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    // Left empty because the callback is told only through onSuccess or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        // getMessage() may return null, hence the check. Only a message containing
                        // this text is swapped for a fixed user-facing line asking the user to
                        // check the connection. Any other message, including null, reaches the
                        // callback unchanged.
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            // string() reads the whole body and can be called only once, so the
                            // text is kept in json for both the callback and the log.
                            String json = responseBody.string();
                            // RxJava passes a runtime exception thrown from onSuccess on to
                            // onError above. The callback can then get onSuccess followed by
                            // onError, and the log line below is skipped.
                            netCallBack.onSuccess((T) json);
                            // map is read now, at response time, not when the request was built.
                            LogcatUtil.d("addNewMajor-请求详情", "方法名: addNewMajor\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            // If the body cannot be read, the callback gets neither onSuccess nor
                            // onError; only the stack trace is printed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends only tel as a form part. Threads, error text and logging work as in addNewMajor.
     */
    @Override
    public <T> void checkPhoneExist(final String url, String tel, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        Map<String, RequestBody> mGeneralRequestBody = generateRequestBody(params);
        apiServices.checkPhoneExist(map, mGeneralRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            netCallBack.onSuccess((T) json);
                            LogcatUtil.d("checkPhoneExist-请求详情", "方法名: checkPhoneExist\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends only uid as a form part. Threads, error text and logging work as in addNewMajor.
     */
    @Override
    public <T> void getAccountContests(final String url, String uid, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        Map<String, RequestBody> mGeneralRequestBody = generateRequestBody(params);
        apiServices.getAccountContests(map, mGeneralRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            netCallBack.onSuccess((T) json);
                            LogcatUtil.d("getAccountContests-请求详情", "方法名: getAccountContests\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends uid, name, id_card and contest_id as form parts. A null argument is still put into
     * params under its key.
     */
    @Override
    public <T> void checkUserName(final String url, String uid, String name, String id_card, String contest_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("name", name);
        params.put("id_card", id_card);
        params.put("contest_id", contest_id);
        Map<String, RequestBody> mGeneralRequestBody = generateRequestBody(params);
        apiServices.checkUserName(map, mGeneralRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            netCallBack.onSuccess((T) json);
                            LogcatUtil.d("checkUserName-请求详情", "方法名: checkUserName\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends no fields of its own. params stays empty, but a body map is still built from it and
     * passed along with map.
     */
    @Override
    public <T> void recordCheckFaceError(final String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> params = new HashMap<>();
        // Built from an empty params, so it carries no entries from this method.
        Map<String, RequestBody> mGeneralRequestBody = generateRequestBody(params);
        apiServices.recordCheckFaceError(map, mGeneralRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            callBack.onSuccess((T) json);
                            LogcatUtil.d("recordCheckFaceError-请求详情", "方法名: recordCheckFaceError\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends phone and orderNo as form parts. Threads, error text and logging work as in
     * addNewMajor.
     */
    @Override
    public <T> void checkNewPhone(final String url, String phone, String orderNo,final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("orderNo", orderNo);
        Map<String, RequestBody> mGeneralRequestBody = generateRequestBody(params);
        apiServices.checkNewPhone(map, mGeneralRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            callBack.onSuccess((T) json);
                            LogcatUtil.d("checkNewPhone-请求详情", "方法名: checkNewPhone\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends phone, orderNo, code and ext as form parts. Threads, error text and logging work as in
     * addNewMajor.
     */
    @Override
    public <T> void changeNewPhone(final String url, String phone, String orderNo, String code, String ext,final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("orderNo", orderNo);
        params.put("code", code);
        params.put("ext", ext);
        Map<String, RequestBody> mGeneralRequestBody = generateRequestBody(params);
        apiServices.changeNewPhone(map, mGeneralRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            callBack.onSuccess((T) json);
                            LogcatUtil.d("changeNewPhone-请求详情", "方法名: changeNewPhone\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends no fields of its own besides map and an empty body map. Unlike most methods here,
     * neither failures nor responses are logged.
     */
    @Override
    public <T> void tencentRealnameOrder(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> params = new HashMap<>();
        Map<String, RequestBody> mGeneralRequestBody = generateRequestBody(params);
        apiServices.tencentRealnameOrder(map, mGeneralRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorMsg);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            netCallBack.onSuccess((T) json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends real_name and idcard as form parts. Like tencentRealnameOrder, it logs neither
     * failures nor responses.
     */
    @Override
    public <T> void faceRealNameAuth(final String url, String realName, String idcard, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> params = new HashMap<>();
        params.put("real_name", realName);
        params.put("idcard", idcard);
        Map<String, RequestBody> mGeneralRequestBody = generateRequestBody(params);
        apiServices.faceRealNameAuth(map, mGeneralRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorMsg);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            netCallBack.onSuccess((T) json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Does not call initMap and does not send map. The four values go to the API call as separate
     * arguments, not as form parts.
     */
    @Override
    public <T> void setCompeteCalendarRemind(final String url, String competId, int isRemind, int remindTimeOption, String token, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // isRemind and remindTimeOption are ints, so they can never be null. competId and
        // token are passed as they are.
        apiServices.setCompeteCalendarRemind(competId, isRemind, remindTimeOption, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            callBack.onSuccess((T) json);
                            // map is not part of this request. The log shows whatever an earlier
                            // request left in the shared map, or "null" while the field is still
                            // unassigned.
                            LogcatUtil.d("setCompeteCalendarRemind-请求详情", "方法名: setCompeteCalendarRemind\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Does not call initMap and does not send map. isRemind and token go to the API
     * call as separate arguments.
     */
    @Override
    public <T> void setAllCompeteCalendarRemind(final String url, int isRemind, String token, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.setAllCompeteCalendarRemind(isRemind, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            callBack.onSuccess((T) json);
                            // As in setCompeteCalendarRemind, the logged map belongs to some
                            // earlier request, not this one.
                            LogcatUtil.d("setAllCompeteCalendarRemind-请求详情", "方法名: setAllCompeteCalendarRemind\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends only map and builds no form body.
     */
    @Override
    public <T> void getCommunicationGroupList(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.getCommunicationGroupList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            netCallBack.onSuccess((T) json);
                            LogcatUtil.d("getCommunicationGroupList-请求详情", "方法名: getCommunicationGroupList\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends only map and builds no form body. Threads, error text and logging work as in the other
     * methods.
     */
    @Override
    public <T> void getVerifyHotSearch(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.getVerifyHotSearch(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            netCallBack.onSuccess((T) json);
                            LogcatUtil.d("getVerifyHotSearch-请求详情", "方法名: getVerifyHotSearch\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Sends source, id, cert_type and cert_number twice: once in map, passed as the first
     * argument, and once as form parts.
     */
    @Override
    public <T> void getVerifyResult(final String url, String source, String id, String cert_type, String cert_number, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // Written after initMap, into the shared static map. Logs of other in-flight requests that
        // read map later may therefore show these four values.
        map.put("source", source);
        map.put("id", id);
        map.put("cert_type", cert_type);
        map.put("cert_number", cert_number);

        // A separate map holds the same four values, so the form body does not depend on what else
        // map contains.
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("id", id);
        params.put("cert_type", cert_type);
        params.put("cert_number", cert_number);
        Map<String, RequestBody> mGeneralRequestBody = generateRequestBody(params);
        // The first argument is the shared map with the four values added, and the second is the
        // form body built from params.
        apiServices.getVerifyResult(map, mGeneralRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            netCallBack.onSuccess((T) json);
                            LogcatUtil.d("getVerifyResult-请求详情", "方法名: getVerifyResult\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Implements NetWorkUtils with one method per endpoint, all built the same way: call useRetrofit
     * with the given URL, call initMap, add the endpoint's fields to the map, then subscribe. The
     * request runs on an I/O thread and the callbacks run on the main thread.
     */
    @Override
    public <T> void documentDownload(final String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // subscribeOn(Schedulers.io()) applies to the whole chain wherever it is placed, so the
        // HTTP call runs on an I/O thread. observeOn affects only what follows it, so onNext and
        // onError run on the Android main thread, and callBack may touch views directly.
        // Swapping the order of the two calls keeps this behaviour.
        apiServices.documentDownload(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        // Only a failed host lookup, whose message contains this text, is replaced
                        // by a user-facing hint that the network is weak and the phone should be
                        // online. Every other error reaches callBack with its raw message.
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        callBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    // Left empty because the whole result is already handed over in onNext, and a
                    // single-response call completes right after it.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            // string() reads the entire body into memory and closes it, so the
                            // body can be consumed only once. The text goes to callBack
                            // unparsed.
                            String result = responseBody.string();
                            callBack.onSuccess((T) result);
                            // Logged after onSuccess, so this line appears only once the callback
                            // has returned.
                            LogcatUtil.d("documentDownload-请求详情", "方法名: documentDownload" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Sends source and id as map fields.
     */
    @Override
    public <T> void myGrade(final String url, String source, String id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("source", source);
        map.put("id", id);
        apiServices.myGrade(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("myGrade-请求详情", "方法名: myGrade" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Sends source and member_id. The key is spelled exactly as the parameter.
     */
    @Override
    public <T> void shareMyGrade(final String url, String source, String member_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("source", source);
        map.put("member_id", member_id);
        apiServices.shareMyGrade(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("shareMyGrade-请求详情", "方法名: shareMyGrade" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds no fields of its own before calling getGradeHotSearch.
     */
    @Override
    public <T> void getGradeHotSearch(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.getGradeHotSearch(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getGradeHotSearch-请求详情", "方法名: getGradeHotSearch" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The interface method is getNeccsYear, but the ApiService call it makes is getNecceYear. Both
     * names are kept as they are.
     */
    @Override
    public <T> void getNeccsYear(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.getNecceYear(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getNeccsYear-请求详情", "方法名: getNeccsYear" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends only the token and whatever initMap leaves in the map.
     */
    @Override
    public <T> void getAddress(String token, final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // The token is passed to apiServices as its own argument and is never put in map, so it
        // does not appear in the logged request parameters. The same holds for every method that
        // takes a token.
        apiServices.getAddress(token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getAddress-请求详情", "方法名: getAddress" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends four search fields. The argument order (year, school, sNumber, name) differs from the
     * order they are put in the map, which does not matter for a map.
     */
    @Override
    public <T> void NeccsGradeSearch(final String url, String year, String school, String sNumber, String name,
                                     final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("school", school);
        map.put("year", year);
        // Map keys must match the names the server expects, and the Java parameter names need not.
        // Here sNumber goes out under "s_number".
        map.put("s_number", sNumber);
        map.put("name", name);
        apiServices.neccsGradeSearch(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("NeccsGradeSearch-请求详情", "方法名: NeccsGradeSearch" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends id in the map and the token separately.
     */
    @Override
    public <T> void getNeccsGoods(final String url, String id, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("id", id);
        apiServices.getNeccsGoods(token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getNeccsGoods-请求详情", "方法名: getNeccsGoods" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same inputs as getNeccsGoods, sent to the isCanBuy endpoint instead.
     */
    @Override
    public <T> void isCanBuy(final String url, String id, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("id", id);
        apiServices.isCanBuy(token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("isCanBuy-请求详情", "方法名: isCanBuy" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends id and goods_ids in the map and the token separately.
     */
    public <T> void confirmGoodsData(final String neccsUrl, String id, String neccsId, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        map.put("id", id);
        // The neccsId argument is sent under the key "goods_ids", not under a name matching the
        // parameter.
        map.put("goods_ids", neccsId);
        apiServices.confirmGoodsData(token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("confirmGoodsData-请求详情", "方法名: confirmGoodsData" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends id in the map and the token separately.
     */
    @Override
    public <T> void getNeccscertData(final String url, String id, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("id", id);
        apiServices.getNeccscertData(token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getNeccscertData-请求详情", "方法名: getNeccscertData" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the four address fields in the map and the token separately. A null argument is put
     * into the map as null.
     */
    @Override
    public <T> void addAddress(final String url, String user_name, String phone,
                               String address, String detail_address, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("user_name", user_name);
        map.put("phone", phone);
        map.put("address", address);
        map.put("detail_address", detail_address);
        apiServices.addAddress(token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("addAddress-请求详情", "方法名: addAddress" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Sends source, keyword and the page number.
     */
    @Override
    public <T> void likeSearch(final String url, String source, String keyword, int page, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("source", source);
        map.put("keyword", keyword);
        // The map holds strings only, so page is sent as decimal text. For example, page 3 becomes
        // "3".
        map.put("page", String.valueOf(page));
        apiServices.likeSearch(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("likeSearch-请求详情", "方法名: likeSearch" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    @Override
    public <T> void getChooseToken(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // The Observable is only stored in a local here. Retrofit does not start the request until
        // subscribe is called below.
        Observable<ResponseBody> chooseTokenResponse = apiServices.getChooseToken(map);
        chooseTokenResponse.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getChooseToken-请求详情", "方法名: getChooseToken" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Sends paging fields only.
     */
    @Override
    public <T> void getHomeCareList(final String url, int page, int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        // Both numbers are converted to text. Page 1 with limit 20 goes out as "1" and "20".
        map.put("limit", String.valueOf(limit));
        apiServices.getHomeCareList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getHomeCareList-请求详情", "方法名: getHomeCareList" +
                                    "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * <p>Retrofit网络解析框架工具类
     * Retrofit +RxJava
     */
    /**
     * Requests the join-friend list with page, limit and a_id as map entries. Every method in this
     * class follows the same pattern: the request runs on an IO thread, and the callbacks run on
     * the main thread.
     */
    @Override
    public <T> void getJoinFriendList(final String url, int page, int limit, String aId, final NetCallBack<T> netCallBack) {
        // Runs before apiServices is read, so the service call below is made only after
        // useRetrofit has seen this call's url.
        useRetrofit(url);
        // Runs before the puts so the entries are written into the map that is passed to the
        // service.
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        map.put("a_id", aId);
        // subscribeOn places the network work on Schedulers.io() wherever it sits in the chain.
        // observeOn hands onNext and onError to the main thread, so the callback may touch views.
        apiServices.getJoinFriendList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    // Left empty because onNext already delivers the result. A successful request
                    // ends in onNext then onCompleted, and nothing is added here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed host lookup is replaced by a user-facing hint to check the
                        // network. Any other error passes its raw message through, and that
                        // message may be null.
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        // onError is the only failure signal the caller gets from the request
                        // itself.
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory, and the body can be read
                            // only once. The logging below therefore reuses src instead of reading
                            // the body again.
                            String src = responseBody.string();
                            // onSuccess runs before the log line. If the callback throws, the
                            // request details are not logged.
                            netCallBack.onSuccess((T) src);
                            LogcatUtil.d("getJoinFriendList-请求详情", "方法名: getJoinFriendList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            // A read failure is only printed here. The callback then receives
                            // neither onSuccess nor onError.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends page and limit as separate service arguments, not through the map. The map printed in
     * the log below does not hold them.
     */
    @Override
    public <T> void organizerRecommendList(final String url, int page, int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.organizerRecommendList(page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            netCallBack.onSuccess((T) src);
                            LogcatUtil.d("organizerRecommendList-请求详情", "方法名: organizerRecommendList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends page, limit and token as separate service arguments. The map is neither reset nor
     * filled here.
     */
    @Override
    public <T> void organizerCareList(final String url, int page, int limit, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.organizerCareList(page, limit, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            netCallBack.onSuccess((T) src);
                            LogcatUtil.d("organizerCareList-请求详情", "方法名: organizerCareList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Paging here uses start rather than page. isFollow is sent as its decimal string under
     * is_follow, so 1 becomes "1".
     */
    @Override
    public <T> void allTopicList(final String url, int start, int limit, int isFollow, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // Called before the three puts so they land in the map handed to allTopicList.
        initMap();
        map.put("start", String.valueOf(start));
        map.put("limit", String.valueOf(limit));
        map.put("is_follow", String.valueOf(isFollow));
        apiServices.allTopicList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            netCallBack.onSuccess((T) src);
                            LogcatUtil.d("allTopicList-请求详情", "方法名: allTopicList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the map right after initMap, with no entries added here. The request carries whatever
     * initMap leaves in it.
     */
    @Override
    public <T> void getHotLabel(final String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        apiServices.getHotLabel(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess((T) src);
                            LogcatUtil.d("getHotLabel-请求详情", "方法名: getHotLabel"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * word is put into the map unchanged. A null word is stored as a null value in the map.
     */
    @Override
    public <T> void getLikeSearch(final String url, String word, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("word", word);
        apiServices.getLikeSearch(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            netCallBack.onSuccess((T) src);
                            LogcatUtil.d("getLikeSearch-请求详情", "方法名: getLikeSearch"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only the map is sent; the category argument is not placed in it.
     */
    @Override
    public <T> void getCategoryData(final String url, String category, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.getCategoryData(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            netCallBack.onSuccess((T) src);
                            LogcatUtil.d("getCategoryData-请求详情", "方法名: getCategoryData"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * type is passed directly as the service argument, and the map is not touched.
     */
    @Override
    public <T> void getHotSearchData(final String url, String type, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getHotSearchData(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            netCallBack.onSuccess((T) src);
                            LogcatUtil.d("getHotSearchData-请求详情", "方法名: getHotSearchData"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The basic search overload, with no category or level filters. The service takes token
     * first, so the argument order differs from this method's parameters.
     */
    @Override
    public <T> void getSearchResultList(final String url, int page, int limit, String keyword, String source, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getSearchResultList(token, page, limit, keyword, source)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            netCallBack.onSuccess((T) src);
                            LogcatUtil.d("getSearchResultList-请求详情", "方法名: getSearchResultList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The search overload that adds sex, univsName and major. sex is a boxed Integer and may
     * be null.
     */
    @Override
    public <T> void getSearchResultList(final String url, int page, int limit, String keyword, String source, String token, Integer sex, String univsName, String major, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // Arguments are passed positionally, token first and the three filters last. Reordering
        // the parameters of either side silently swaps values.
        apiServices.getSearchResultList(token, page, limit, keyword, source, sex, univsName, major)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            netCallBack.onSuccess((T) src);
                            // All three getSearchResultList overloads log under the same tag. The
                            // overload cannot be told apart from the log alone.
                            LogcatUtil.d("getSearchResultList-请求详情", "方法名: getSearchResultList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The search overload that adds a startWorksId filter. The service receives it as the last
     * argument, after source.
     */
    @Override
    public <T> void getSearchResultList(final String url, int page, int limit, String keyword, String source, String startWorksId, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getSearchResultList(token, page, limit, keyword, source, startWorksId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            netCallBack.onSuccess((T) src);
                            LogcatUtil.d("getSearchResultList-请求详情", "方法名: getSearchResultList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * token and versionCode are passed straight to the service. No map entries are involved.
     */
    @Override
    public <T> void getHomeData(final String url, String token, String versionCode, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getHomeData(token, versionCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            netCallBack.onSuccess((T) src);
                            LogcatUtil.d("getHomeData-请求详情", "方法名: getHomeData"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Every filter goes into the shared map as a string. Numeric page, limit and isMind are
     * converted with String.valueOf, so a page of 2 becomes "2". The string filters go in as they
     * are, including null.
     */
    @Override
    public <T> void getCompetitionList(final String url, int page, int limit, String from, String cClass, String cLevel, String order, String univsId, int isMind, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // Runs first so these entries go into the map that is passed to getCompetitionList.
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        map.put("limit", String.valueOf(limit));
        map.put("from", from);
        map.put("c_class", cClass);
        map.put("c_level", cLevel);
        map.put("order", order);
        map.put("univs_id", univsId);
        map.put("is_mind", String.valueOf(isMind));
        apiServices.getCompetitionList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            netCallBack.onSuccess((T) src);
                            LogcatUtil.d("getCompetitionList-请求详情", "方法名: getCompetitionList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only from is added to the map; page and limit are not placed in it.
     */
    @Override
    public <T> void getCompetitionSubjectList(final String url, int page, int limit, String from, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("from", from);
        apiServices.getCompetitionSubjectList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            netCallBack.onSuccess((T) src);
                            LogcatUtil.d("getCompetitionSubjectList-请求详情", "方法名: getCompetitionSubjectList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * NetWorkUtils backed by Retrofit and RxJava. Each method builds its parameters, fires one request
     * and reports to the NetCallBack exactly once per response or error, except where noted.
     */
    /**
     * All nine filters are put into the map even when they are null or empty; page and limit are
     * sent as decimal strings, e.g. page 2 becomes "2".
     */
    @Override
    public <T> void getActiveList(String url, int page, int limit, String active_time, String active_way, String sort, String is_free, String city_name, String active_type, String during_time, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        map.put("active_time", active_time);
        map.put("active_way", active_way);
        map.put("sort", sort);
        map.put("is_free", is_free);
        map.put("city_name", city_name);
        map.put("active_type", active_type);
        map.put("during_time", during_time);
        // subscribeOn applies to the upstream subscription wherever it sits in the chain, so the
        // request runs on the io scheduler, and observeOn moves onNext and onError onto the
        // Android main thread. The callback can therefore touch views directly.
        apiServices.getActiveList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                // "Unable to resolve host" is the text of the exception thrown when DNS lookup
                // fails, usually because the device is offline. It matches anywhere in the message
                // and is swapped for a user-facing no-network hint; every other message is passed
                // through unchanged.
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // string() reads the whole body into memory and consumes it, so the body can
                    // be read only once; the text is reused for the log below.
                    String new_message = body.string();
                    // The raw response text goes to the callback unparsed, whatever T is; the log
                    // line runs only after onSuccess returns.
                    netCallBack.onSuccess((T) new_message);
                    LogcatUtil.d("getActiveList-请求详情", "方法名: getActiveList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    // If reading the body fails, the callback gets neither onSuccess nor onError;
                    // only the stack trace is printed.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getActiveBanner(String url, String from, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("from", from);
        apiServices.getActiveBanner(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess((T) new_message);
                    LogcatUtil.d("getActiveBanner-请求详情", "方法名: getActiveBanner" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * page and limit go to the service as direct arguments rather than through the shared map, so
     * the map logged in onNext is not what this request sent.
     */
    @Override
    public <T> void getArticleList(String url, int page, int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getArticleList(page, limit).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    netCallBack.onSuccess((T) new_message);
                    LogcatUtil.d("getArticleList-请求详情", "方法名: getArticleList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same shape as getArticleList, against the getMoreArticleList endpoint.
     */
    @Override
    public <T> void getMoreArticleList(String url, int page, int limit, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getMoreArticleList(page, limit).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess((T) new_message);
                    LogcatUtil.d("getMoreArticleList-请求详情", "方法名: getMoreArticleList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getQuestionAnswerList(String url, int page, int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        apiServices.getQuestionAnswerList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    netCallBack.onSuccess((T) new_message);
                    LogcatUtil.d("getQuestionAnswerList-请求详情", "方法名: getQuestionAnswerList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * type and version are sent as given, with no check for null or empty values.
     */
    @Override
    public <T> void getIsShowDialog(String url, String type, String version, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("type", type);
        map.put("version", version);
        apiServices.getIsShowDialog(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess((T) new_message);
                    LogcatUtil.d("getIsShowDialog-请求详情", "方法名: getIsShowDialog" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The common parameters in map and the form body built from postMap are sent together; the
     * flag goes as a decimal string, e.g. 1 becomes "1".
     */
    @Override
    public <T> void setContestShow(String url, int isContestShow, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> postMap = new HashMap<>();
        postMap.put("is_contest_show", String.valueOf(isContestShow));
        Map<String, RequestBody> bodyMap;
        bodyMap = generateRequestBody(postMap);
        apiServices.setContestShow(map, bodyMap).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    netCallBack.onSuccess((T) new_message);
                    LogcatUtil.d("setContestShow-请求详情", "方法名: setContestShow" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Which field is written depends on index; show is sent as its decimal string under that one
     * field name.
     */
    @Override
    public <T> void setSettingShow(String url, int index, int show, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> postMap = new HashMap<>();
        // index 1: school, 2: square number, 3: record look; anything else sends nothing
        if (index == 1) {
            postMap.put("is_app_show_school", String.valueOf(show));
        } else if (index == 2) {
            postMap.put("is_app_show_square_num", String.valueOf(show));
        } else if (index == 3) {
            postMap.put("is_app_record_look", String.valueOf(show));
        } else {
            // An index outside 1 to 3 returns here before any request is built, so the callback
            // never gets onSuccess or onError for that call.
            return;
        }
        Map<String, RequestBody> bodyMap;
        bodyMap = generateRequestBody(postMap);
        Observable<ResponseBody> observable;
        if (index == 1) {
            // The token is read from LoginUtil at call time, so a request made before login or
            // after logout carries whatever value LoginUtil holds then.
            observable = apiServices.setShoolShow(LoginUtil.getSaikrApiToken(), map, bodyMap);
        } else if (index == 2) {
            observable = apiServices.setSquareNumShow(LoginUtil.getSaikrApiToken(), map, bodyMap);
        } else {
            observable = apiServices.setRecordLookShow(LoginUtil.getSaikrApiToken(), map, bodyMap);
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    netCallBack.onSuccess((T) new_message);
                    String method;
                    // Must stay in step with the index branches above so the log tag names the
                    // endpoint that was actually called.
                    if (index == 1) {
                        method = "setShoolShow";
                    } else if (index == 2) {
                        method = "setSquareNumShow";
                    } else {
                        method = "setRecordLookShow";
                    }
                    LogcatUtil.d(method + "-请求详情", "方法名: " + method + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the header-carrying client with the given token; the request itself takes no
     * parameters.
     */
    @Override
    public <T> void getInterestLabelList(String url, String token, final NetCallBack<T> netCallBack) {
        useHeaderRetrofit(url, token);
        apiServices.getInterestLabelList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    netCallBack.onSuccess((T) new_message);
                    LogcatUtil.d("getInterestLabelList-请求详情", "方法名: getInterestLabelList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void saveInterestLabel(String url, String json, String token, final NetCallBack<T> netCallBack) {
        useHeaderRetrofit(url, token);
        // The json string is sent byte for byte as a UTF-8 JSON body; it is not checked or
        // re-encoded here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        apiServices.saveInterestLabel(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    netCallBack.onSuccess((T) new_message);
                    LogcatUtil.d("saveInterestLabel-请求详情", "方法名: saveInterestLabel" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getMomentData(String url, int page, String token, final NetCallBack<T> netCallBack) {
        // A null cookie string falls back to the plain client, so this endpoint also works without
        // a logged-in session.
        if (token != null) {
            useHeaderRetrofit(url, token);
        } else {
            useRetrofit(url);
        }
        apiServices.getMomentData(page).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    netCallBack.onSuccess((T) new_message);
                    LogcatUtil.d("getMomentData-请求详情", "方法名: getMomentData" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void goLike(String url, String type, String courseSetId, String token, final NetCallBack<T> netCallBack) {
        useHeaderRetrofit(url, token);
        apiServices.goLike(type, courseSetId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    netCallBack.onSuccess((T) new_message);
                    LogcatUtil.d("goLike-请求详情", "方法名: goLike" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getShortVideoDetail(String url, String courseId, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // courseId is passed on its own next to the map, which holds only what initMap put there.
        apiServices.getShortVideoDetail(map, courseId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    netCallBack.onSuccess((T) new_message);
                    LogcatUtil.d("getShortVideoDetail-请求详情", "方法名: getShortVideoDetail" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * list_len is sent as a decimal string next to the target user id touid.
     */
    @Override
    public <T> void goCareUser(String url, String touid, int list_len, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("touid", touid);
        map.put("list_len", String.valueOf(list_len));
        apiServices.goCareUser(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                netCallBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    netCallBack.onSuccess((T) new_message);
                    LogcatUtil.d("goCareUser-请求详情", "方法名: goCareUser" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Implements NetWorkUtils on top of ApiService. Each method issues one request and hands the raw
     * response string to the caller's NetCallBack. Every method calls useRetrofit or useHeaderRetrofit
     * and then initMap before it touches apiServices or map. Keep that order when adding a method.
     */
	/**
	 * Sends the profile fields as a multipart form built from partMap. The shared map is passed
	 * alongside it, separate from the parts.
	 */
	@Override
	public <T> void centerCompleteUserInfo(String url, String realName, String sex, String role, String school, String major, String signature, String avatarPath, final NetCallBack<T> callBack) {
		useRetrofit(url);
		initMap();

		//封装MultipartBody的参数,并使用RequestBody统一处理,最后得到一个请求的Map(Map<String, RequestBody> parts)
		Map<String, String> partMap = new HashMap<>();
		// Fixed value sent with every profile update, whatever the caller passes in.
		partMap.put("from", "4");
		partMap.put("real_name", realName);
		partMap.put("sex", sex);
		partMap.put("role", role);
		partMap.put("school", school);
		partMap.put("major", major);
		partMap.put("signature", signature);
		partMap.put("avatar", avatarPath);
		// Each string value in partMap is turned into a RequestBody, giving the parts map that the
		// multipart call takes.
		Map<String, RequestBody> parts = generateRequestBody(partMap);

		Observable<ResponseBody> responseBodyObservable = apiServices.centerCompleteUserInfo(map, parts);
		// The position of subscribeOn in the chain does not matter: the request still runs on the
		// io scheduler, and onNext and onError are delivered on the Android main thread.
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					// Completion is not forwarded. Callers only ever hear onSuccess or onError.
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						// Only a host-resolution failure, matched by substring, is turned into the
						// friendly offline message. Every other error message goes to the caller
						// unchanged.
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							// string() reads the whole body into memory, and OkHttp allows a body
							// to be read only once. Use rsp from here on instead of reading
							// responseBody again.
							String rsp = responseBody.string();
							// onSuccess runs before the log line, so the request is only logged if
							// the callback returns normally.
							callBack.onSuccess((T) rsp);
							LogcatUtil.d("centerCompleteUserInfo-请求详情",
									"方法名: centerCompleteUserInfo" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							// On a read failure this method only prints the stack trace, so the
							// callback receives neither onSuccess nor onError for this request.
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void goCareUser(String url, String touid, final NetCallBack<T> netCallBack) {
		useRetrofit(url);
		initMap();
		map.put("touid", touid);
		Observable<ResponseBody> rspBodyOb = apiServices.goCareUser(map);
		rspBodyOb.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						netCallBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							netCallBack.onSuccess((T) rsp);
							LogcatUtil.d("goCareUser-请求详情",
									"方法名: goCareUser" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void cancelCareUser(String url, String touid, final NetCallBack<T> netCallBack) {
		useRetrofit(url);
		initMap();
		// Unlike goCareUser, touid is not put into map here. It is handed to the service call as
		// its own argument.
		Observable<ResponseBody> rspBodyOb = apiServices.cancelCareUser(map, touid);
		rspBodyOb.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						netCallBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							netCallBack.onSuccess((T) rsp);
							LogcatUtil.d("cancelCareUser-请求详情",
									"方法名: cancelCareUser" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void findNewFriend(String url, int page, final NetCallBack<T> netCallBack) {
		useRetrofit(url);
		initMap();
		// The page is sent twice: as a string in map and as the int argument to findNewFriend.
		map.put("page", String.valueOf(page));
		Observable<ResponseBody> rspBodyOb = apiServices.findNewFriend(map, page);
		rspBodyOb.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						netCallBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							netCallBack.onSuccess((T) rsp);
							LogcatUtil.d("findNewFriend-请求详情",
									"方法名: findNewFriend" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void recordLocation(String url, String lat, String lng, final NetCallBack<T> netCallBack) {
		// This call needs two credentials: the edu token goes to useHeaderRetrofit, and the Saikr
		// API token is passed to the service call. A missing token of either kind becomes an empty
		// string, so the request is still sent.
		useHeaderRetrofit(url, LoginUtil.getEduToken() == null ? "" : LoginUtil.getEduToken());
		initMap();
		map.put("lat", lat);
		map.put("lng", lng);
		String token = LoginUtil.getSaikrApiToken() != null ? LoginUtil.getSaikrApiToken() : "";
		Observable<ResponseBody> responseBodyObservable = apiServices.recordLocation(token, map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// Both a null Throwable and a null message end up as the generic text, so
						// netCallBack.onError always gets a non-null string.
						String message = (e != null) ? e.getMessage() : null;
						if (message != null && message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						} else if (message == null) {
							message = "网络异常";
						}
						netCallBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							netCallBack.onSuccess((T) rsp);
							LogcatUtil.d("recordLocation-请求详情",
									"方法名: recordLocation" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
							// A read failure is passed to the caller. An IOException with no
							// message falls back to a fixed text, so onError never receives null.
							String message = (e.getMessage() != null) ? e.getMessage() : "读取响应失败";
							netCallBack.onError(message);
						}
					}
				});
	}

	@Override
	public <T> void getHonor(String url, final NetCallBack<T> netCallBack) {
		useHeaderRetrofit(url, LoginUtil.getEduToken() == null ? "" : LoginUtil.getEduToken());
		initMap();
		//该参数固定传空字符串
		map.put("e_id", "");
		String token = LoginUtil.getSaikrApiToken() != null ? LoginUtil.getSaikrApiToken() : "";
		Observable<ResponseBody> responseBodyObservable = apiServices.getHonor(token, map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = (e != null) ? e.getMessage() : null;
						if (message != null && message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						} else if (message == null) {
							message = "网络异常";
						}
						netCallBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							netCallBack.onSuccess((T) rsp);
							LogcatUtil.d("getHonor-请求详情",
									"方法名: getHonor" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
							String message = (e.getMessage() != null) ? e.getMessage() : "读取响应失败";
							netCallBack.onError(message);
						}
					}
				});
	}

	@Override
	public <T> void getEducation(String url, final NetCallBack<T> netCallBack) {
		useRetrofit(url);
		initMap();
		Observable<ResponseBody> responseBodyObservable = apiServices.getEducation(map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						netCallBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							netCallBack.onSuccess((T) rsp);
							LogcatUtil.d("getEducation-请求详情",
									"方法名: getEducation" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void editHonor(String url, String contestLevel, String contestName, String honorId, String imgUrl, String ranking, final NetCallBack<T> netCallBack) {
		// The honor endpoints (getHonor, editHonor, deleteHonor, and also recordLocation) use the
		// header client and the API token. The education endpoints use the plain client.
		useHeaderRetrofit(url, LoginUtil.getEduToken() == null ? "" : LoginUtil.getEduToken());
		initMap();
		map.put("contest_level", contestLevel);
		map.put("contest_name", contestName);
		map.put("h_id", honorId);
		// Only img_url is null-guarded, and a null imgUrl is sent as an empty string. The other
		// fields are put into the map exactly as the caller passes them.
		map.put("img_url", (imgUrl == null) ? "" : imgUrl);
		map.put("ranking", ranking);
		String token = LoginUtil.getSaikrApiToken() != null ? LoginUtil.getSaikrApiToken() : "";
		Observable<ResponseBody> responseBodyObservable = apiServices.editHonor(token, map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = (e != null) ? e.getMessage() : null;
						if (message != null && message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						} else if (message == null) {
							message = "网络异常";
						}
						netCallBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							netCallBack.onSuccess((T) rsp);
							LogcatUtil.d("editHonor-请求详情",
									"方法名: editHonor" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
							String message = (e.getMessage() != null) ? e.getMessage() : "读取响应失败";
							netCallBack.onError(message);
						}
					}
				});
	}

	@Override
	public <T> void deleteHonor(String url, String honor_id, final NetCallBack<T> netCallBack) {
		useHeaderRetrofit(url, LoginUtil.getEduToken() == null ? "" : LoginUtil.getEduToken());
		initMap();
		// The honor id is sent under the key h_id, the same key editHonor uses.
		map.put("h_id", honor_id);
		String token = LoginUtil.getSaikrApiToken() != null ? LoginUtil.getSaikrApiToken() : "";
		Observable<ResponseBody> responseBodyObservable = apiServices.deleteHonor(token, map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {

					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = (e != null) ? e.getMessage() : null;
						if (message != null && message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						} else if (message == null) {
							message = "网络异常";
						}
						netCallBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							netCallBack.onSuccess((T) rsp);
							LogcatUtil.d("deleteHonor-请求详情",
									"方法名: deleteHonor" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
							String message = (e.getMessage() != null) ? e.getMessage() : "读取响应失败";
							netCallBack.onError(message);
						}
					}
				});
	}

	@Override
	public <T> void editEducation(String url, String begin_date, String degree, String edu_id, String end_date, String major, String school_id, String school_name, final NetCallBack<T> netCallBack) {
		useRetrofit(url);
		initMap();
		map.put("begin_date", begin_date);
		map.put("degree", degree);
		// The education id goes under e_id, the same key deleteEducation uses. getHonor sends that
		// key as an empty string.
		map.put("e_id", edu_id);
		map.put("end_date", end_date);
		map.put("major", major);
		map.put("school_id", school_id);
		map.put("school_name", school_name);
		Observable<ResponseBody> responseBodyObservable = apiServices.editEducation(map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						netCallBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							netCallBack.onSuccess((T) rsp);
							LogcatUtil.d("editEducation-请求详情",
									"方法名: editEducation" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void deleteEducation(String url, String edu_id, final NetCallBack<T> netCallBack) {
		useRetrofit(url);
		initMap();
		map.put("e_id", edu_id);
		Observable<ResponseBody> responseBodyObservable = apiServices.deleteEducation(map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						netCallBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							netCallBack.onSuccess((T) rsp);
							LogcatUtil.d("deleteEducation-请求详情",
									"方法名: deleteEducation" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void getMomentCommentList(String url, String instance_id, int page, int limit, final NetCallBack<T> netCallBack) {
		useRetrofit(url);
		initMap();
		map.put("page", String.valueOf(page));
		map.put("limit", String.valueOf(limit));
		// instance_id is passed as its own argument to the service call. Only page and limit
		// travel in map, converted to strings.
		Observable<ResponseBody> responseBodyObservable = apiServices.getMomentCommentList(map, instance_id);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						netCallBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							netCallBack.onSuccess((T) rsp);
							LogcatUtil.d("getMomentCommentList-请求详情",
									"方法名: getMomentCommentList" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void addMomentComment(String url, String instance_id, String content, String parentId, String touid, final NetCallBack<T> netCallBack) {
		useRetrofit(url);
		initMap();

		//封装MultipartBody的参数,并使用RequestBody统一处理,最后得到一个请求的Map(Map<String, RequestBody> parts)
		Map<String, String> partMap = new HashMap<>();
		// The comment target is sent under the key c_id, even though the parameter is named
		// instance_id.
		partMap.put("c_id", instance_id);
		partMap.put("content", content);
		partMap.put("parent_id", parentId);
		partMap.put("touid", touid);
		Map<String, RequestBody> parts = generateRequestBody(partMap);

		// The comment fields travel as multipart parts. map only carries what initMap put into it.
		Observable<ResponseBody> responseBodyObservable = apiServices.addMomentComment(map, parts);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						netCallBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							netCallBack.onSuccess((T) rsp);
							LogcatUtil.d("addMomentComment-请求详情",
									"方法名: addMomentComment" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

    /**
     * Retrofit网络请求
     */
    /**
     * 点赞学圈里面的品论
     * @param commentId
     */
    @Override
    public <T> void likeMomentComment(final String url, String commentId, final NetCallBack<T> netCallBack) {
        // Each request method calls this before it uses apiServices, so keep it as the first step.
        useRetrofit(url);

        // Fills the shared map before the request below passes it as its first argument.
        initMap();

        // The request runs on the io scheduler and its results are delivered on the Android main
        // thread, so netCallBack may update views directly. In RxJava 1 the position of subscribeOn
        // in the chain does not change which thread subscribes.
        apiServices.likeMomentComment(map, commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    // Retrofit emits a single response before completing, and that result is
                    // already handed over in onNext, so nothing is left to do here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only a failure whose message contains "Unable to resolve host" becomes
                        // the Chinese hint asking the user to check that the phone is online; that
                        // is the message Android gives when a host name cannot be looked up. Every
                        // other message reaches the caller unchanged.
                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            // string() reads the whole body and closes it, and an OkHttp body can
                            // be read only once, so the text is kept in response and reused for
                            // both the callback and the log line.
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            LogcatUtil.d("likeMomentComment-请求详情", "方法名: likeMomentComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            // If reading the body fails, the stack trace is printed and netCallBack
                            // gets neither onSuccess nor onError for this request.
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 取消学圈里面的品论
     * @param commentId
     */
    @Override
    public <T> void cancelLikeMomentComment(final String url, String commentId, final NetCallBack<T> netCallBack) {
        useRetrofit(url);

        initMap();

        // Same flow as likeMomentComment: the shared map first, then commentId.
        apiServices.cancelLikeMomentComment(map, commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            LogcatUtil.d("cancelLikeMomentComment-请求详情", "方法名: cancelLikeMomentComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 删除学圈里面的品论
     * @param id
     */
    @Override
    public <T> void deleteComment(final String url, String id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);

        initMap();

        // Same flow as likeMomentComment: the shared map first, then the comment id.
        apiServices.deleteComment(map, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            LogcatUtil.d("deleteComment-请求详情", "方法名: deleteComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 获取学院课程列表
     */
    @Override
    public <T> void getCollegeLesson(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);

        // No initMap and no token here, because getCollegeLesson takes no arguments.
        apiServices.getCollegeLesson()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Unlike the other requests, this one logs completion, under the same tag
                        // as its error log.
                        LogcatUtil.d("获取学院课程列表R", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("获取学院课程列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            LogcatUtil.d("getCollegeLesson-请求详情", "方法名: getCollegeLesson\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取课程详情
     * @param token
     */
    @Override
    public <T> void getLessonDetail(final String url, String lessonId, String token, String versionCode, final NetCallBack<T> netCallBack) {
        useRetrofit(url);

        // lessonId, token and versionCode are forwarded unchanged, with no shared map.
        apiServices.getLessonDetail(lessonId, token, versionCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            LogcatUtil.d("getLessonDetail-请求详情", "方法名: getLessonDetail\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取保利威视的secret
     */
    @Override
    public <T> void getPolyvSecret(final String url, String token, final NetCallBack<T> netCallBack) {
        // The token goes to useHeaderRetrofit rather than into the request arguments, because
        // getPolyvSecret takes none.
        useHeaderRetrofit(url, token);

        apiServices.getPolyvSecret()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            LogcatUtil.d("getPolyvSecret-请求详情", "方法名: getPolyvSecret\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 用户确认购买课程
     * @param json
     */
    @Override
    public <T> void buyLessons(final String url, String json, String token, final NetCallBack<T> netCallBack) {
        useHeaderRetrofit(url, token);

        // The json string is sent as given, encoded as UTF-8 and labelled with this content type.
        // Its contents are not checked here.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        apiServices.buyLessons(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            LogcatUtil.d("buyLessons-请求详情", "方法名: buyLessons\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 购买商品下单
     * @param json
     */
    @Override
    public <T> void createOrder(final String url, String json, String token, final NetCallBack<T> netCallBack) {
        // Same flow as buyLessons: the token goes to the header client and the json becomes the
        // body.
        useHeaderRetrofit(url, token);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        apiServices.createOrder(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            LogcatUtil.d("createOrder-请求详情", "方法名: createOrder\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 题库下单
     * @param commodityId
     * @param payType
     * @param ces
     * @param token
     */
    @Override
    public <T> void createQuestionBankOrder(final String url, String commodityId, int payType, String ces, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);

        // All four values are forwarded unchanged.
        apiServices.createQuestionBankOrder(commodityId, payType, ces, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            LogcatUtil.d("createQuestionBankOrder-请求详情", "方法名: createQuestionBankOrder\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 题库免费下单
     * @param commodityId
     * @param ces
     * @param token
     */
    @Override
    public <T> void createQuestionBankFreeOrder(final String url, String commodityId, String ces, String token, final NetCallBack<T> callBack) {
        useRetrofit(url);

        // Same as the paid order but without payType.
        apiServices.createQuestionBankFreeOrder(commodityId, ces, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess((T) response);
                            LogcatUtil.d("createQuestionBankFreeOrder-请求详情", "方法名: createQuestionBankFreeOrder\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     *@descr        兑换码兑换优惠券
     *@param        code 兑换码
     */
    @Override
    public <T> void discountConversion(final String url, String code, String token, final NetCallBack<T> netCallBack) {
        // The token goes to useHeaderRetrofit, and the code is the only request argument.
        useHeaderRetrofit(url, token);

        apiServices.discountConversion(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            LogcatUtil.d("discountConversion-请求详情", "方法名: discountConversion\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     *@descr        优惠券列表
     *@param        courseId 优惠券状态
     */
    @Override
    public <T> void discountCouponList(final String url, String courseId, String token, final NetCallBack<T> netCallBack) {
        // The token goes to useHeaderRetrofit, and courseId is the only request
        // argument.
        useHeaderRetrofit(url, token);

        apiServices.discountCouponList(courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            LogcatUtil.d("discountCouponList-请求详情", "方法名: discountCouponList\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     *@descr        请求课程回放地址
     *@param        id
     */
    @Override
    public <T> void lessonReplayUrl(final String url, String id, String token, final NetCallBack<T> netCallBack) {
        useHeaderRetrofit(url, token);

        // This is a fresh local map, so the static map is not touched. The single field is named
        // "id".
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        // The api method takes a map of RequestBody parts, so the plain values are wrapped first.
        Map<String, RequestBody> bodyMap = generateRequestBody(params);

        apiServices.lessonReplayUrl(bodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            // This logs the static map, not the params built above.
                            LogcatUtil.d("lessonReplayUrl-请求详情", "方法名: lessonReplayUrl\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     *@descr        请求直播地址
     *@param        id
     */
    @Override
    public <T> void getLiveUrl(final String url, String id, String token, final NetCallBack<T> netCallBack) {
        // Same flow as lessonReplayUrl: a one-field "id" map wrapped into RequestBody parts.
        useHeaderRetrofit(url, token);

        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        Map<String, RequestBody> bodyMap = generateRequestBody(params);

        apiServices.getLiveUrl(bodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            netCallBack.onSuccess((T) response);
                            // Like every success log here, this prints the static map rather than
                            // the params sent.
                            LogcatUtil.d("getLiveUrl-请求详情", "方法名: getLiveUrl\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Implements NetWorkUtils by running each request asynchronously and handing the raw response text
     * to the caller's NetCallBack. The static map is shared by every instance and every call, so
     * overlapping requests read and write the same entries.
     */
    //课程获取已购课程
    @Override
    public <T> void getBuyLessons(String url, String relation,int limit,String userId,String token,final NetCallBack<T> netCallBack) {
        // This is the token-carrying setup, used for per-user endpoints. apiServices is read right
        // after it, so it must run first.
        useHeaderRetrofit(url,token);
        // subscribeOn(io) makes the network call run on an IO thread no matter where it appears in
        // the chain. observeOn(main) delivers onNext and onError on the Android main thread, so
        // the callback may touch views.
        apiServices.getBuyLessons(relation,limit,userId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    // Completion is not passed on. The caller only hears onSuccess or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errMsg = e.getMessage();
                        }
                        netCallBack.onError(errMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body at once, so it is kept in a variable
                            // and used for both the callback and the log. It cannot be read a
                            // second time.
                            String string = responseBody.string();
                            // In RxJava 1, an exception thrown from onNext of a subscriber passed
                            // to subscribe() is routed to onError. A crash inside onSuccess can
                            // therefore be followed by netCallBack.onError, and the log line below is
                            // skipped.
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getBuyLessons-请求详情", "方法名: " + "getBuyLessons" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMyLikeMomentData(String url, int page,String token,final NetCallBack<T> netCallBack) {
        // This request sends only page. The map is never filled here.
        useHeaderRetrofit(url,token);
        apiServices.getMyLikeMomentData(page).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errMsg = e.getMessage();
                        }
                        netCallBack.onError(errMsg);
                        LogcatUtil.d("failed", "e:" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getMyLikeMomentData-请求详情", "方法名: " + "getMyLikeMomentData" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMyLikeCommunityData(String url, String startWorksId, int start, int limit, final NetCallBack<T> netCallBack) {
        // This setup takes no token. These parameters travel in the static map instead.
        useRetrofit(url);
        initMap();
        // The app version is sent as "v" along with the paging values.
        map.put("v", SKApp.getInstance().getVersionName());
        // The map holds only strings, so numbers are converted first. For example, start 0 and
        // limit 20 are sent as "0" and "20".
        map.put("start",String.valueOf(start));
        map.put("limit",String.valueOf(limit));
        // start_works_id is stored as given. A null value is put into the map as null.
        map.put("start_works_id",startWorksId);
        apiServices.getMyLikeCommunityData(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errMsg = e.getMessage();
                        }
                        netCallBack.onError(errMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getMyLikeCommunityData-请求详情", "方法名: " + "getMyLikeCommunityData" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMyTeacher(String url,int page, String uid,String token, final NetCallBack<T> netCallBack) {
        useHeaderRetrofit(url,token);
        // The arguments go in the order page, then uid, which differs from this method's own
        // parameter order.
        apiServices.getMyTeacher(page,uid).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errMsg = e.getMessage();
                        }
                        netCallBack.onError(errMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getMyTeacher-请求详情", "方法名: " + "getMyTeacher" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void myLessonOrder(String url,String type,int page, int limit,String token, final NetCallBack<T> callBack) {
        useHeaderRetrofit(url,token);
        // The interface method is named myLessonOrder, but it calls apiServices.myOrder.
        apiServices.myOrder(type,page,limit).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errMsg = e.getMessage();
                        }
                        callBack.onError(errMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess((T) string);
                            LogcatUtil.d("myLessonOrder-请求详情", "方法名: " + "myLessonOrder" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void payAliOrder(String url,String orderId,String token,final NetCallBack<T> netCallBack) {
        useHeaderRetrofit(url,token);
        // Only the order id is sent. The token is used in setup above, not passed to payAliOrder.
        apiServices.payAliOrder(orderId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errMsg = e.getMessage();
                        }
                        netCallBack.onError(errMsg);
                        // This uses a method-specific log tag, unlike the generic "failed" tag, so
                        // payment errors can be filtered apart.
                        LogcatUtil.d("课程支付宝支付", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("payAliOrder-请求详情", "方法名: " + "payAliOrder" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void payWXOrder(String url, String orderId, String token,final NetCallBack<T> netCallBack) {
        useHeaderRetrofit(url,token);
        // Only the order id is sent, as with the Alipay request.
        apiServices.payWXOrder(orderId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errMsg = e.getMessage();
                        }
                        netCallBack.onError(errMsg);
                        // Same as the Alipay path, with its own tag for WeChat payment failures.
                        LogcatUtil.d("课程微信支付", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("payWXOrder-请求详情", "方法名: " + "payWXOrder" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void updateAddress(String url, String addressId, String userName, String tel, String address, String detailAddress, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // This local map hides the static field of the same name. The form fields go into the
        // request body, while RetrofitUtil.map is passed as a separate first argument.
        Map<String, String> map = new HashMap<>();
        map.put("address_id", addressId);
        map.put("user_name", userName);
        map.put("tel", tel);
        map.put("address", address);
        map.put("detail_address", detailAddress);
        Map<String, RequestBody> body = generateRequestBody(map);
        // The static map is named in full because the local map above hides it. Swapping the two
        // would send the address fields in place of the shared parameters.
        apiServices.updateAddress(RetrofitUtil.map, body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errMsg = e.getMessage();
                        }
                        netCallBack.onError(errMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            // Only the static map is logged, so the address fields in the body
                            // never appear in this log line.
                            LogcatUtil.d("updateAddress-请求详情", "方法名: " + "updateAddress" + "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void orderUpdateAddress(String url, String addressId, String userName, String tel, String address, String detailAddress, String orderId, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // This local map hides the static field as in updateAddress. Here order_id joins the
        // address fields in the body.
        Map<String, String> map = new HashMap<>();
        map.put("address_id", addressId);
        map.put("user_name", userName);
        map.put("tel", tel);
        map.put("address", address);
        map.put("detail_address", detailAddress);
        map.put("order_id", orderId);
        Map<String, RequestBody> body = generateRequestBody(map);
        apiServices.orderUpdateAddress(RetrofitUtil.map, body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errMsg = e.getMessage();
                        }
                        netCallBack.onError(errMsg);
                        // Order address failures get their own tag, separate from plain
                        // updateAddress failures.
                        LogcatUtil.d("订单更新地址", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("orderUpdateAddress-请求详情", "方法名: " + "orderUpdateAddress" + "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void lessonProgress(String url, String json,String token, final NetCallBack<T> netCallBack) {
        useHeaderRetrofit(url,token);
        // The JSON text is sent unchanged as a UTF-8 application/json body. Nothing here checks
        // that it is valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        apiServices.lessonProgress(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errMsg = e.getMessage();
                        }
                        netCallBack.onError(errMsg);
                        LogcatUtil.d("课程进度记录R", "e" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            // Parameters for this call live in the JSON body, not the static map,
                            // so the map shown here comes from an earlier call.
                            LogcatUtil.d("lessonProgress-请求详情", "方法名: " + "lessonProgress" + "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getBookClass(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // This request sends only what initMap() put into the shared map.
        apiServices.getBookClass(map).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // This is the only method that logs completion.
                        LogcatUtil.d("获取学院图书分类R", "完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errMsg = e.getMessage();
                        }
                        netCallBack.onError(errMsg);
                        LogcatUtil.d("获取学院图书分类R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getBookClass-请求详情", "方法名: " + "getBookClass" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getCollegeBook(String url, int page, int limit, String level_one, String create_uid, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // create_uid is added only when it is neither null nor empty. Otherwise the request has no
        // create_uid at all.
        if (!TextUtils.isEmpty(create_uid)) map.put("create_uid", create_uid);
        // page, limit and level_one are passed as separate arguments, not through the map. That is
        // why the log below prints them on their own line.
        apiServices.getCollegeBook(map, page, limit, level_one).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errMsg;
                        if (e.getMessage().contains("Unable to resolve host")) {
                            errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            errMsg = e.getMessage();
                        }
                        netCallBack.onError(errMsg);
                        LogcatUtil.d("获取学院图书列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            // create_uid is printed even when it was left out of the map, so
                            // "null" or an empty value here means it was not sent.
                            LogcatUtil.d("getCollegeBook-请求详情", "方法名: " + "getCollegeBook" + "\n请求地址: " + url
                                    + "\npage: " + page + ", limit: " + limit + ", level_one: " + level_one + ", create_uid: " + create_uid
                                    + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getCollegeBookDetail(String url, String id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // id goes as its own argument, and the map carries only what initMap() supplied.
        apiServices.getCollegeBookDetail(map, id).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String errMsg;
                if (e.getMessage().contains("Unable to resolve host")) {
                    errMsg = "网络好像不太给力\n请确保你的手机已经联网";
                } else {
                    errMsg = e.getMessage();
                }
                netCallBack.onError(errMsg);
                LogcatUtil.d("获取学院图书列表详情R", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    netCallBack.onSuccess((T) string);
                    LogcatUtil.d("getCollegeBookDetail-请求详情", "方法名: " + "getCollegeBookDetail" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each method points the service at url, issues one request on an io thread and hands netCallBack
     * either the raw response body as a string or an error message on the Android main thread. Nothing
     * is parsed here.
     */
    /**
     * 书籍商品创建订单
     *
     * @param url
     * @param token
     * @param json
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void bookCreateOrder(String url, final String json, String token, final NetCallBack<T> netCallBack) {
        // This must run before apiServices is read on the next lines.
        useRetrofit(url);
        // The media type names utf-8, so the json string is encoded as UTF-8 and sent as is,
        // without checking here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The token travels as a call argument here, unlike the interpret and save methods, which
        // give it to useHeaderRetrofit. subscribeOn(io) keeps the request off the main thread.
        // observeOn(mainThread) delivers the callbacks where netCallBack may touch the UI.
        // Swapping the two calls does not change which thread subscribes.
        apiServices.bookCreateOrder(requestBody, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    // The single response is fully handled in onNext, so nothing is left to do on
                    // completion.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        // Only the DNS failure text is replaced with a user-facing hint that the
                        // phone is offline. Every other failure reaches the caller with its raw
                        // message.
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        // Request and HTTP failures all end up here. The caller gets either
                        // onError or onSuccess for one request, never both.
                        netCallBack.onError(val);
                        LogcatUtil.d("书籍创建订单R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // string() reads the whole body in one go and can be called once. That is
                        // why obj is kept and reused for both the callback and the log.
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess((T) obj);
                            // The parameters printed come from the static map, not from what this
                            // request sent.
                            LogcatUtil.d("bookCreateOrder-请求详情", "方法名: bookCreateOrder" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            // If reading the body fails, neither onSuccess nor onError is called,
                            // so the caller gets no callback at all.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 订单列表
     *
     * @param url
     * @param page
     * @param limit
     * @param token
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void getOrderList(String url, int page, int limit, String token, final NetCallBack<T> netCallBack) {
        // This request sends no token. It depends only on what useRetrofit sets up.
        useRetrofit(url);
        // page, limit and token go to the service unchanged. No paging bounds are checked here.
        apiServices.getOrderList(page, limit, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(val);
                        LogcatUtil.d("订单列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess((T) obj);
                            LogcatUtil.d("getOrderList-请求详情", "方法名: getOrderList" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 物流信息
     *
     * @param url
     * @param orderNo
     * @param token
     * @param callBack
     * @param <T>
     */
    @Override
    public <T> void getLogisticsInfo(String url, String orderNo, String token, final NetCallBack<T> callBack) {
        // This must run before apiServices is read on the next line.
        useRetrofit(url);
        // The logistics and reissue-logistics calls take the same orderNo and token shape. They
        // differ only in the service method.
        apiServices.getLogisticsInfo(orderNo, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        callBack.onError(val);
                        LogcatUtil.d("获取物流信息R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            callBack.onSuccess((T) obj);
                            LogcatUtil.d("getLogisticsInfo-请求详情", "方法名: getLogisticsInfo" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 补发物流信息
     *
     * @param url
     * @param orderNo
     * @param token
     * @param callBack
     * @param <T>
     */
    @Override
    public <T> void getReissueLogisticsInfo(String url, String orderNo, String token, final NetCallBack<T> callBack) {
        // This must run before apiServices is read on the next line.
        useRetrofit(url);
        apiServices.getReissueLogisticsInfo(orderNo, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        callBack.onError(val);
                        // The tag "failed" is shared by several methods, so these error logs do
                        // not name the endpoint.
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            callBack.onSuccess((T) obj);
                            LogcatUtil.d("getReissueLogisticsInfo-请求详情", "方法名: getReissueLogisticsInfo" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 图书订单详情
     *
     * @param url
     * @param orderNo
     * @param token
     * @param callBack
     * @param <T>
     */
    @Override
    public <T> void getBookOrderDetail(String url, String orderNo, String token, final NetCallBack<T> callBack) {
        // This must run before apiServices is read on the next line.
        useRetrofit(url);
        apiServices.getBookOrderDetail(orderNo, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        callBack.onError(val);
                        LogcatUtil.d("图书订单详情R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            callBack.onSuccess((T) obj);
                            LogcatUtil.d("getBookOrderDetail-请求详情", "方法名: getBookOrderDetail" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 图书订单补充身份信息
     *
     * @param url
     * @param orderId
     * @param goodId
     * @param params
     * @param token
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void uploadBookOrderIdentityInfo(String url, String orderId, String goodId, Map<String, String> params, String token, final NetCallBack<T> netCallBack) {
        // This must run before apiServices is read below.
        useRetrofit(url);
        // This builds the multipart values from the caller's params parameter, not from the static
        // field.
        Map<String, RequestBody> requestBodyMap = generateRequestBody(params);
        // orderId, goodId and token are passed separately from the part map.
        apiServices.uploadBookOrderIdentityInfo(orderId, goodId, requestBodyMap, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(val);
                        LogcatUtil.d("图书订单补充身份信息R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess((T) obj);
                            LogcatUtil.d("uploadBookOrderIdentityInfo-请求详情", "方法名: uploadBookOrderIdentityInfo" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + params +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 竞赛活动统一支付
     *
     * @param url
     * @param type
     * @param payWay
     * @param id
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void payCompeteAndActive(String url, String type, String payWay, String id, final NetCallBack<T> netCallBack) {
        // This must run before apiServices is read below.
        useRetrofit(url);
        // This must run before map is passed to the service below.
        initMap();
        // temMap holds only the form fields for this request. It is a new map each call, so fields
        // from earlier payments do not carry over.
        Map<String, String> temMap = new HashMap<>();
        temMap.put("type", type);
        temMap.put("pay_way", payWay);
        // type must not be null. With type "1", id is sent as team_id. With type "2", it is
        // sent as member_id. Any other type sends only type and pay_way. For example, type "2",
        // payWay "1" and id "88" give the fields type=2, pay_way=1 and member_id=88.
        if (type.equals("1")) {
            temMap.put("team_id", id);
        } else if (type.equals("2")) {
            temMap.put("member_id", id);
        }
        Map<String, RequestBody> requestBodyMap = generateRequestBody(temMap);
        // The shared map and the per-request form parts go as two separate arguments.
        apiServices.payCompeteAndActive(map, requestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(val);
                        LogcatUtil.d("竞赛活动统一支付R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess((T) obj);
                            // The log prints the shared map, not temMap, so the form fields sent
                            // are not shown.
                            LogcatUtil.d("payCompeteAndActive-请求详情", "方法名: payCompeteAndActive" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 在线讲题检测做答
     *
     * @param url
     * @param courseId
     * @param taskId
     * @param token
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void interpretExamStatus(String url, String courseId, String taskId, String token, final NetCallBack<T> netCallBack) {
        // The token is handed to useHeaderRetrofit instead of the call, so this request carries it
        // through that setup. The exam call itself takes only courseId and taskId.
        useHeaderRetrofit(url, token);
        apiServices.interpretExamStatus(courseId, taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(val);
                        // The tag "failed" is shared with other methods, so this log does not name
                        // the endpoint.
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess((T) obj);
                            LogcatUtil.d("interpretExamStatus-请求详情", "方法名: interpretExamStatus" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 在线讲题试题
     *
     * @param url
     * @param courseId
     * @param taskId
     * @param token
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void interpretExamQuestion(String url, String courseId, String taskId, String token, final NetCallBack<T> netCallBack) {
        // As in interpretExamStatus, the token goes to useHeaderRetrofit and not to the call.
        useHeaderRetrofit(url, token);
        apiServices.interpretExamQuestion(courseId, taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(val);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess((T) obj);
                            LogcatUtil.d("interpretExamQuestion-请求详情", "方法名: interpretExamQuestion" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 在线讲题提交结果
     *
     * @param url
     * @param data
     * @param token
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void interpretSubmitResult(String url, String data, String token, final NetCallBack<T> netCallBack) {
        // The token goes to useHeaderRetrofit. The call gets only the JSON body.
        useHeaderRetrofit(url, token);
        // data is sent as a UTF-8 JSON body exactly as given. The shape the server expects is
        // built by the caller.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        apiServices.interpretSubmitResult(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(val);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess((T) obj);
                            LogcatUtil.d("interpretSubmitResult-请求详情", "方法名: interpretSubmitResult" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 在线讲题上传录像信息
     *
     * @param url
     * @param data
     * @param token
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void saveVideo(String url, String data, String token, final NetCallBack<T> netCallBack) {
        // The token goes to useHeaderRetrofit. The call gets only the JSON body.
        useHeaderRetrofit(url, token);
        // data is sent as a UTF-8 JSON body exactly as given.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        apiServices.saveVideo(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(val);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess((T) obj);
                            LogcatUtil.d("saveVideo-请求详情", "方法名: saveVideo" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 上传切屏次数
     *
     * @param url
     * @param data
     * @param token
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void saveCutScreen(String url, String data, String token, final NetCallBack<T> netCallBack) {
        // The token goes to useHeaderRetrofit. The call gets only the JSON body.
        useHeaderRetrofit(url, token);
        // data is sent as a UTF-8 JSON body exactly as given.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        apiServices.saveCutScreen(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(val);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess((T) obj);
                            LogcatUtil.d("saveCutScreen-请求详情", "方法名: saveCutScreen" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 在线讲题切屏次数
     *
     * @param url
     * @param data
     * @param token
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void getCutScreenCount(String url, String data, String token, final NetCallBack<T> netCallBack) {
        // The token goes to useHeaderRetrofit. The call gets only the JSON body.
        useHeaderRetrofit(url, token);
        // Although this reads a count, the request still carries data as a JSON body rather than
        // as query values.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        apiServices.getCutScreenCount(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(val);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess((T) obj);
                            LogcatUtil.d("getCutScreenCount-请求详情", "方法名: getCutScreenCount" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 购物车数量改变
     *
     * @param url
     * @param data
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void goodDelete(String url, String data, final NetCallBack<T> netCallBack) {
        // This must run before apiServices is read below. No token is passed, so any credentials
        // come from that setup or from the shared map.
        useRetrofit(url);
        // This must run before map is passed to the service below.
        initMap();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // The shared map and the JSON body are both sent in one request.
        apiServices.goodDelete(map, requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String val = e.getMessage();
                        if (e.getMessage().contains("Unable to resolve host")) {
                            val = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        netCallBack.onError(val);
                        LogcatUtil.d("购物车数量改变R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess((T) obj);
                            // The parameters logged are the shared map. The JSON body that was
                            // sent does not appear in the log.
                            LogcatUtil.d("goodDelete-请求详情", "方法名: goodDelete" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + obj);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Each method builds the service for its url and runs the request on the io scheduler. It hands
     * the raw response body to netCallBack as a String on the Android main thread, and failures reach
     * netCallBack.onError as a message string.
     */
    @Override
    public <T> void goodCountAdd(String url, String goodId, int count, int type ,NetCallBack<T> netCallBack) {

        // apiServices is read right after this call and is assigned nowhere in these methods, so
        // this call has to come before the request.
        useRetrofit (url );
        // Runs before the request because map is passed as the first argument of the call below.
        initMap ();

        // In RxJava 1, subscribeOn applies to the source wherever it sits in the chain. The
        // request therefore still runs on io, while observeOn moves onNext and onError to the main
        // thread, so netCallBack may touch views.
        apiServices.goodCountAdd ( map,goodId,count,type )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    // The response comes as a single onNext, so completion has nothing left to do.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        // getMessage can be null, and then that null is passed on unchanged to
                        // netCallBack.onError.
                        if (e.getMessage () != null) {
                            // Only a failed host lookup is swapped for a fixed hint to check the
                            // phone's connection. Every other message goes through as it is.
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "商品数量增加R" ,"e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory and can be consumed only
                            // once, so the result is kept in a local that the log below reuses.
                            String string = responseBody.string ( );
                            // The cast is unchecked: T is erased, so it never fails here. A caller
                            // whose T is not String gets a ClassCastException where it uses the
                            // value instead.
                            netCallBack.onSuccess ( ( T ) string );

                            // Runs only after onSuccess returns, so an exception thrown from the
                            // callback skips this log.
                            LogcatUtil.d ( "goodCountAdd-请求详情" ,
                                    "方法名: goodCountAdd" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            // If reading the body fails, only the stack trace is printed, and
                            // netCallBack receives neither onSuccess nor onError for this request.
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Same flow as goodCountAdd, with userId sent after the shared map.
     */
    @Override
    public <T> void getCareBookList(String url, String userId, NetCallBack<T> callBack) {

        useRetrofit (url );
        initMap ();

        apiServices.getCareBookList ( map,userId )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        callBack.onError (error );

                        LogcatUtil.d ( "我关注的图书列表R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            callBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getCareBookList-请求详情" ,
                                    "方法名: getCareBookList" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Takes no map, so initMap is not called; the three strings go to the service as given.
     */
    @Override
    public <T> void bookPayOrder(String url, String payId, String payTypeId, String token, NetCallBack<T> netCallBack) {

        useRetrofit (url );

        apiServices.bookPayOrder (payId,payTypeId,token )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "书籍支付订单R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "bookPayOrder-请求详情" ,
                                    "方法名: bookPayOrder" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Takes no map, so initMap is not called; orderId and token go to the service as given.
     */
    @Override
    public <T> void cancelOrder(String url, String orderId, String token, NetCallBack<T> callBack) {

        useRetrofit (url );

        apiServices.cancelOrder (orderId,token )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        callBack.onError (error );

                        LogcatUtil.d ( "申请退款R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            callBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "cancelOrder-请求详情" ,
                                    "方法名: cancelOrder" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Takes no map, so initMap is not called; orderId and token go to the service as given.
     */
    @Override
    public <T> void cancelUnpaidOrder(String url, String orderId, String token, NetCallBack<T> netCallBack) {

        useRetrofit (url );

        apiServices.cancelUnpaidOrder (orderId,token )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "取消未支付订单R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "cancelUnpaidOrder-请求详情" ,
                                    "方法名: cancelUnpaidOrder" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * The shared map is the only thing sent, so initMap must run before the request.
     */
    @Override
    public <T> void getShoppingCart(String url, NetCallBack<T> netCallBack) {

        useRetrofit (url );
        initMap ();

        apiServices.getShoppingCart ( map )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "购物车列表R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getShoppingCart-请求详情" ,
                                    "方法名: getShoppingCart" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Same shape as careBook: the shared map first, then bookId.
     */
    @Override
    public <T> void cancelCareBook(String url, String bookId, NetCallBack<T> netCallBack) {

        useRetrofit (url );
        initMap ();

        apiServices.cancelCareBook ( map,bookId )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "取消关注 图书R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "cancelCareBook-请求详情" ,
                                    "方法名: cancelCareBook" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Same shape as cancelCareBook: the shared map first, then bookId.
     */
    @Override
    public <T> void careBook(String url, String bookId, NetCallBack<T> netCallBack) {

        useRetrofit (url );
        initMap ();

        apiServices.careBook ( map,bookId )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "关注 图书R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "careBook-请求详情" ,
                                    "方法名: careBook" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Takes no map, so initMap is not called; only token is sent.
     */
    @Override
    public <T> void getQuestionBank(String url, String token, NetCallBack<T> netCallBack) {

        useRetrofit (url );

        apiServices.getQuestionBank (token )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "学院题库列表失败R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getQuestionBank-请求详情" ,
                                    "方法名: getQuestionBank" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * useHeaderRetrofit is used so that token goes with the request. No map is built here.
     */
    @Override
    public <T> void saveQuestionLabel(String url, String token,String jsonStr, NetCallBack<T> callBack) {

        useHeaderRetrofit (url,token );

        // jsonStr is sent unchanged as the request body, marked as UTF-8 JSON. Nothing from map
        // goes into it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        apiServices.saveQuestionLabel ( body )
                .observeOn ( AndroidSchedulers.mainThread( ))
                .subscribeOn ( Schedulers.io( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        callBack.onError (error );

                        LogcatUtil.d ( "failed" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            callBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "saveQuestionLabel-请求详情" ,
                                    "方法名: saveQuestionLabel" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * 获取一级二级三级分类数据，token 为空时不带请求头
     */
    @Override
    public <T> void getSectionData(String url, String token, NetCallBack<T> netCallBack) {

        // Only null picks the service without the header. An empty token string still goes through
        // useHeaderRetrofit.
        if (token==null){
            useRetrofit (url );
        }else {
            useHeaderRetrofit ( url, token );
        }

        // The call takes no arguments, so url and the token choice above are all that shape the
        // request.
        apiServices.getSectionData ( )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "获取一级二级三级分类数据失败R" ,"e:"+e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getSectionData-请求详情" ,
                                    "方法名: getSectionData" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }

                } );
    }

    /**
     * 获取我的学习题库列表
     */
    @Override
    public <T> void getMyLearnQuestion(String url,String token,int page,String userId, NetCallBack<T> netCallBack) {

        // page is an int while userId stays a String. Both go to the service as given,
        // with no range check.
        useRetrofit (url );

        apiServices.getMyLearnQuestion ( token,page,userId )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "我的学习题库列表失败R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getMyLearnQuestion-请求详情" ,
                                    "方法名: getMyLearnQuestion" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * 首页的子题库列表
     */
    @Override
    public <T> void getChildQuestion(String url,String token,String sort, String categoryCode, int page, NetCallBack<T> netCallBack) {

        useRetrofit (url );

        apiServices.getChildQuestion ( token,sort,categoryCode,page )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "首页子题库列表失败R" ,"e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getChildQuestion-请求详情" ,
                                    "方法名: getChildQuestion" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * 我收藏的题
     */
    @Override
    public <T> void getMyCollectQuestion(String url,String token, int page, NetCallBack<T> netCallBack) {

        // Only token and the page number are sent; no page size is passed.
        useRetrofit (url );

        apiServices.getMyCollectQuestion (token,page )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "收藏的题失败R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getMyCollectQuestion-请求详情" ,
                                    "方法名: getMyCollectQuestion" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Implements NetWorkUtils over Retrofit with RxJava 1. Each method sends one request and hands the
     * raw response body to NetCallBack as a JSON string, without parsing it. Failures reach the
     * callback as a message string: either a fixed offline hint or the exception's own message.
     */
    /**
     * 获取收藏的题详情
     *
     *
     */
    @Override
    public <T> void getMyCollectQuestionDetail(String url, String id, String token, final NetCallBack<T> netCallBack) {
        // This setup has to run before apiServices is used on the next line.
        useRetrofit(url);
        // The request runs on the IO scheduler and the Observer callbacks run on the Android main
        // thread, so netCallBack may update UI. subscribeOn applies to the whole chain wherever it
        // sits, while observeOn only affects what comes after it.
        apiServices.getMyCollectQuestionDetail(id, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    // One response is handled completely in onNext, so completion needs no action.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        String s;
                        // A DNS lookup failure has a message containing "Unable to resolve host"
                        // and is shown as the offline hint. Any other message is passed through
                        // unchanged.
                        if (msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            s = e.getMessage();
                        }
                        netCallBack.onError(s);
                        LogcatUtil.d("收藏的题详情失败R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody can be read only once, so the text is kept in json and
                            // reused for the callback and the log.
                            String json = responseBody.string();

                            netCallBack.onSuccess((T) json);

                            LogcatUtil.d("getMyCollectQuestionDetail-请求详情", "方法名: getMyCollectQuestionDetail" + "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

                        } catch (IOException e) {
                            // A failure while reading the body is only printed here. netCallBack gets
                            // neither onSuccess nor onError in that case.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void collectQuestionBank(String url, String paperId, String questionId,String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // The API takes token first, then paperId and questionId, which is not the order of this method's
        // parameters.
        apiServices.collectQuestionBank(token,paperId, questionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        String s;
                        if (msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            s = e.getMessage();
                        }
                        netCallBack.onError(s);
                        LogcatUtil.d("request-success", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            netCallBack.onSuccess((T) json);

                            LogcatUtil.d("failed", json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void unCollectQuestionBank(String url, String paperId, String questionId, String token,final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // As in collectQuestionBank, token goes to the API ahead of paperId and questionId.
        apiServices.unCollectQuestionBank(token,paperId, questionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        String s;
                        if (msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            s = e.getMessage();
                        }
                        netCallBack.onError(s);
                        LogcatUtil.d("request-success", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            netCallBack.onSuccess((T) json);

                            LogcatUtil.d("failed", json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取正在做的题或者做过的题
     *
     *
     */
    @Override
    public <T> void getQuestionDoingOrDid(String url, String token, String type, int page, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // page is passed as an int, unchanged, together with the token and
        // type.
        apiServices.getQuestionDoingOrDid(token, type, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        String s;
                        if (msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            s = e.getMessage();
                        }
                        callBack.onError(s);
                        LogcatUtil.d("正在做的题或者做过的题失败R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            callBack.onSuccess((T) json);

                            LogcatUtil.d("getQuestionDoingOrDid-请求详情", "方法名: getQuestionDoingOrDid" + "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取题库详情
     *
     *
     */

    @Override
    public <T> void getQuestionBankDetail(String url, String token, String questionId, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // This method takes token before questionId, but the API call takes questionId first. Callers must
        // follow this method's own order.
        apiServices.getQuestionBankDetail(questionId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        String s;
                        if (msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            s = e.getMessage();
                        }
                        netCallBack.onError(s);
                        LogcatUtil.d("题库详情失败R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            netCallBack.onSuccess((T) json);

                            LogcatUtil.d("getQuestionBankDetail-请求详情", "方法名: getQuestionBankDetail" + "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取题库所有分类
     *
     *
     */
    @Override
    public <T> void getQuestionBankClass(String url, String token, NetCallBack<T> netCallBack) {

        useRetrofit(url);
        apiServices.getQuestionBankClass(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        String s;
                        if (msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            s = e.getMessage();
                        }
                        // This method accepts a null netCallBack, and the request still runs and is
                        // logged.
                        if (netCallBack != null) {
                            netCallBack.onError(s);
                        }
                        LogcatUtil.d("scuccess", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            // Same null guard as in onError. The body is read even when no
                            // callback is set.
                            if (netCallBack != null) {
                                netCallBack.onSuccess((T) json);
                            }
                            LogcatUtil.d("failed", json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取题库解析订单详情
     *
     *
     */
    @Override
    public <T> void createQuestionBankParseOrderDetail(String url, String token, String courseId, final NetCallBack<T> netCallBack) {
        useHeaderRetrofit(url, token);
        apiServices.createQuestionBankParseOrderDetail(courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        String s;
                        if (msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            s = e.getMessage();
                        }
                        netCallBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            netCallBack.onSuccess((T) json);

                            LogcatUtil.d("createQuestionBankParseOrderDetail-请求详情", "方法名: createQuestionBankParseOrderDetail" + "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取题库购买订单详情
     *
     *
     */
    @Override
    public <T> void createQuestionBankOrderDetail(String url, String token, String id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // The API takes id before token, the reverse of this method's parameters.
        apiServices.createQuestionBankOrderDetail(id, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        String s;
                        if (msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            s = e.getMessage();
                        }
                        netCallBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            netCallBack.onSuccess((T) json);

                            LogcatUtil.d("createQuestionBankOrderDetail-请求详情", "方法名: createQuestionBankOrderDetail" + "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 继续支付接口
     *
     *
     */
    @Override
    public <T> void questionBankOrderContinuePay(String url, String token, String orderNumber,int payType, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // payType is sent as an int next to the order number.
        apiServices.questionBankOrderContinuePay(token, orderNumber,payType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        String s;
                        if (msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            s = e.getMessage();
                        }
                        netCallBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            netCallBack.onSuccess((T) json);

                            LogcatUtil.d("questionBankOrderContinuePay-请求详情", "方法名: questionBankOrderContinuePay" + "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void payQuestionOrder(String url, String token, String param, final NetCallBack<T> callBack) {
        // The token goes to useHeaderRetrofit. The API call below gets only the body.
        useHeaderRetrofit(url, token);

        // param is sent exactly as given, as a JSON request body with UTF-8 charset. The string is
        // not checked or re-encoded.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);

        apiServices.payQuestionOrder(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        String s;
                        if (msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            s = e.getMessage();
                        }
                        callBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            callBack.onSuccess((T) json);

                            LogcatUtil.d("payQuestionOrder-请求详情", "方法名: payQuestionOrder" + "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 题库订单列表
     *
     *
     */
    @Override
    public <T> void questionOrderList(String url, String orderType, int page, int size, String token, final NetCallBack<T> callBack) {
        // token goes to useHeaderRetrofit. Only orderType, page and size go to the API call.
        useHeaderRetrofit(url, token);
        apiServices.questionOrderList(orderType, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        String s;
                        if (msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            s = e.getMessage();
                        }
                        callBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            callBack.onSuccess((T) json);

                            LogcatUtil.d("questionOrderList-请求详情", "方法名: questionOrderList" + "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Unlike the other methods, null inputs and a null error message are tolerated here, and a
     * failure to read the body is reported to the caller.
     */
    @Override
    public <T> void getQNTokenPrivate(String url, String token, String fileKey, NetCallBack<T> callBack) {
        // 确保 Token 不为 null，避免空指针
        String safeToken = LoginUtil.getEduToken() == null ? "" : LoginUtil.getEduToken();
        // The edu token from LoginUtil goes to useHeaderRetrofit. A null token becomes an empty
        // string, so the header setup never receives null.
        useHeaderRetrofit(url, safeToken);

        // The body is built by hand instead of through an ApiService parameter object. For
        // example, fileKey "a.png" gives a JSON object with key "a.png" and from "4". HashMap does
        // not fix the field order.
        Map<String, String> jsonMap = new HashMap<>();
        // A null fileKey is sent as an empty string, not omitted.
        jsonMap.put("key", fileKey == null ? "" : fileKey);
        // The value is sent as the string "4", not as a number.
        jsonMap.put("from", "4");
        String jsonParam = new Gson().toJson(jsonMap);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);

        // token goes to the API call, not to useHeaderRetrofit.
        apiServices.getQNTokenPrivate(token, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both a null throwable and a null message are allowed, so contains is
                        // only called on a non-null string.
                        String msg = e != null ? e.getMessage() : null;
                        String s;
                        if (msg != null && msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            // When there is no message at all, the caller gets "网络异常" instead of
                            // null.
                            s = msg != null ? msg : "网络异常";
                        }
                        callBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            // The full response goes to the callback. Only the request side is
                            // logged below.
                            callBack.onSuccess((T) json);

                            // 响应中含上传凭证，不写入日志
                            LogcatUtil.d("getQNTokenPrivate-请求详情", "方法名: getQNTokenPrivate" + "\n" + "请求地址: " + url + "\n" + "请求body: " + jsonParam);

                        } catch (IOException e) {
                            e.printStackTrace();
                            // The read failure is also passed to the caller, with "读取响应失败" used
                            // when the exception carries no message.
                            callBack.onError(e.getMessage() != null ? e.getMessage() : "读取响应失败");
                        }
                    }
                });
    }

    /**
     * 获取黑名单列表
     */
    @Override
    public <T> void getBlackList(String url, String token, int page, int limit, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getBlackList(token, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        String s;
                        if (msg.contains("Unable to resolve host")) {
                            s = "网络好像不太给力\n请确保你的手机已经联网";
                        } else {
                            s = e.getMessage();
                        }
                        netCallBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            netCallBack.onSuccess((T) json);

                            LogcatUtil.d("getBlackList-请求详情", "方法名: getBlackList" + "\n" + "请求地址: " + url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMaybeKnowList(String url, String token, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getMaybeKnowList(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The shared helper replaces the inline mapping and also handles a null
                        // throwable or a null message.
                        netCallBack.onError(RetrofitUtil.this.resolveNetworkError(e));
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // No logging in this method. Only the callback receives the response.
                        try {
                            String json = responseBody.string();

                            netCallBack.onSuccess((T) json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMutualFollowList(String url, String token, String uid, int page, int limit, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        apiServices.getMutualFollowList(token, uid, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        netCallBack.onError(RetrofitUtil.this.resolveNetworkError(e));
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            netCallBack.onSuccess((T) json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void sendOnlineHeartbeat(String url, String token, NetCallBack<T> callBack) {
        useRetrofit(url);
        // The result of this call is optional. A null callBack is allowed, and the request is
        // still sent.
        apiServices.sendOnlineHeartbeat(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are dropped without a trace when no callback is set.
                        if (callBack != null) {
                            callBack.onError(RetrofitUtil.this.resolveNetworkError(e));
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            if (callBack != null) {
                                // The body is still read once and passed on directly. Nothing else
                                // keeps it.
                                callBack.onSuccess((T) responseBody.string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Turns a failure into the text shown to the user. A DNS lookup failure gives the offline
     * hint. A null throwable gives "网络错误". Otherwise the exception message is returned as is,
     * which may be null.
     */
    private String resolveNetworkError(Throwable throwable) {
        // Both null checks come before contains, so a missing message never reaches the string
        // search.
        if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("Unable to resolve host")) {
            return "网络好像不太给力\n请确保你的手机已经联网";
        }
        // Note the asymmetry: a null throwable gets a fallback text, but a throwable with no
        // message yields null.
        return throwable != null ? throwable.getMessage() : "网络错误";
    }

    /**
     * Implements NetWorkUtils on top of Retrofit with RxJava 1. Every method runs useRetrofit(url)
     * before touching apiServices. Every method delivers the raw response text, or an error string, to
     * the caller's NetCallBack on the Android main thread.
     */
    @Override
    public <T> void joinOrRemoveBlackList(final String url,String token,String type,String userId, final NetCallBack<T> callBack) {
        // This request passes its arguments directly and never fills the map. Its log line
        // therefore prints whatever the shared map last held.
        useRetrofit(url);
        // subscribeOn puts the network call on the io scheduler. observeOn delivers onNext/onError
        // on the main thread, so callbacks may update UI. The two calls can be written in either
        // order here.
        apiServices.joinOrRemoveBlackList(token,type,userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An unresolved host is what a device with no connectivity reports. It is
                        // turned into a fixed user-facing network message; every other failure
                        // passes its own message through unchanged.
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // OkHttp's string() reads and closes the whole body, so it can run
                            // only once. The text is kept in a local and reused for both the
                            // callback and the log.
                            String request = responseBody.string();
                            // The callback runs before logging, so the caller is notified even if
                            // building the log line fails.
                            callBack.onSuccess((T) request);
                            LogcatUtil.d("joinOrRemoveBlackList-请求详情", "方法名: joinOrRemoveBlackList\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            // If the body cannot be read, neither onSuccess nor onError reaches
                            // the caller.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void undoCancelAccount(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // Called before any put, so the keys added below go into whatever map initMap leaves in
        // the shared field.
        initMap();
        apiServices.undoCancelAccount(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            netCallBack.onSuccess((T) request);
                            LogcatUtil.d("undoCancelAccount-请求详情", "方法名: undoCancelAccount\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void cancelAccount(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.cancelAccount(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            netCallBack.onSuccess((T) request);
                            LogcatUtil.d("cancelAccount-请求详情", "方法名: cancelAccount\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getSecurityCenterStatus(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.getSecurityCenterStatus(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            netCallBack.onSuccess((T) request);
                            LogcatUtil.d("getSecurityCenterStatus-请求详情", "方法名: getSecurityCenterStatus\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getVerifyCode(final String url, final String fromCode, final String account, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("from_code", fromCode);
        // "102" sends the account as tel; any other from_code sends it as email. A null fromCode throws
        // here, before any request is made.
        if (fromCode.equals("102")) {
            map.put("tel", account);
        } else {
            map.put("email", account);
        }
        apiServices.getVerifyCode(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            netCallBack.onSuccess((T) request);
                            LogcatUtil.d("getVerifyCode-请求详情", "方法名: getVerifyCode\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getPasswordVerify(final String url, String pwd, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("pwd", pwd);
        apiServices.getPasswordVerify(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            callBack.onSuccess((T) request);
                            // only parameter names are logged, the map holds the password
                            LogcatUtil.d("getPasswordVerify-请求详情", "方法名: getPasswordVerify\n请求地址: " + url
                                    + "\n请求参数: " + map.keySet() + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void resetBindGetVerifyCode(final String url, String fromCode,String tel,String ext, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("from_code", fromCode);
        // Same "102" split as getVerifyCode. ext travels only with a phone number, and for email
        // the tel argument is sent under the email key.
        if (fromCode.equals("102")) {
            map.put("tel", tel);
            map.put("ext",ext);
        } else {
            map.put("email",tel);
        }
        apiServices.resetBindGetVerifyCode(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            callBack.onSuccess((T) request);
                            LogcatUtil.d("resetBindGetVerifyCode-请求详情", "方法名: resetBindGetVerifyCode\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void resetBindVerify(final String url, String resetCode,String tel,String code,Bundle bundle,String ext, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // from_code is fixed from ApiConstants.modifyBy. The caller's resetCode goes out as
        // update_code.
        map.put("from_code", ApiConstants.modifyBy + "");
        map.put("update_code", resetCode);
        // 202 sends tel and ext, 201 sends tel as email, and 203 sends tel as new_pwd. Any other
        // update_code adds none of the three, only code and the bundle entries.
        if (resetCode.equals("202")) {
            map.put("tel",tel);
            map.put("ext",ext);
        } else if (resetCode.equals("201")) {
            map.put("email",tel);
        } else if (resetCode.equals("203")) {
            map.put("new_pwd",tel);
        }
        map.put("code",code);
        // Bundle entries go in last, so a bundle key such as "code" or "tel" overwrites the value
        // set above. Bundle.getString yields null for keys whose value is not a String.
        for (String key : bundle.keySet()) {
            map.put(key,bundle.getString(key));
        }
        apiServices.resetBindVerify(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            callBack.onSuccess((T) request);
                            // only parameter names are logged, the map may hold a new password
                            LogcatUtil.d("resetBindVerify-请求详情", "方法名: resetBindVerify\n请求地址: " + url
                                    + "\n请求参数: " + map.keySet() + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void goAuthentication(final String url, final String fromCode, final String account, final String messageCode, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("from_code", fromCode);
        if (fromCode.equals("102")) {
            map.put("tel", account);
        } else {
            map.put("email", account);
        }
        map.put("code",messageCode);
        apiServices.goAuthentication(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            netCallBack.onSuccess((T) request);
                            LogcatUtil.d("goAuthentication-请求详情", "方法名: goAuthentication\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getQiNiuToken(final String url, String type, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // type is sent as its own argument to apiServices, not as a map entry.
        apiServices.getQiNiuToken(map, type).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("获取七牛云TokenR", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            netCallBack.onSuccess((T) request);
                            LogcatUtil.d("getQiNiuToken-请求详情", "方法名: getQiNiuToken\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public <T> void getVideoQiNiuToken(final String url, String type, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // Same shape as getQiNiuToken; only the ApiService endpoint differs.
        apiServices.getVideoQiNiuToken(map, type).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("获取七牛云TokenR", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            callBack.onSuccess((T) request);
                            LogcatUtil.d("getVideoQiNiuToken-请求详情", "方法名: getVideoQiNiuToken\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public <T> void getFeedBackList(final String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.getFeedBackList(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("获取意见反馈列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            netCallBack.onSuccess((T) request);
                            LogcatUtil.d("getFeedBackList-请求详情", "方法名: getFeedBackList\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void postFeedback(final String url, String content, String type,String tel, String imgArray, String videoArray, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // All five fields are always put, whatever their values. imgArray and videoArray go out as
        // the caller's strings unchanged.
        map.put("content",content);
        map.put("type",type);
        map.put("tel",tel);
        map.put("pic_url",imgArray);
        map.put("video_url",videoArray);

        apiServices.postFeedback(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(error);
                        LogcatUtil.d("意见反馈R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            netCallBack.onSuccess((T) request);
                            LogcatUtil.d("postFeedback-请求详情", "方法名: postFeedback\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public <T> void postContestReport(String url, String contestId, String name, String phone, String email, String comment, String materials, NetCallBack<T> netCallBack) {
        // Builds one JSON document and hands it, with the current API token, to the five-argument
        // postContestReport overload.
        try {
            JSONObject object = new JSONObject();
            object.put("name", name);
            object.put("phone", phone);
            object.put("email", email);
            object.put("comment", comment);
            // materials must be text of a JSON array. For example, "[\"a.png\",\"b.png\"]" becomes
            // {"name":…, "phone":…, "email":…, "comment":…, "materials":["a.png","b.png"]}. Text
            // that is not an array throws JSONException.
            object.put("materials", new JSONArray(materials));
            // The token is read from LoginUtil at call time and not taken from the caller. It is
            // passed alongside the serialized object string.
            postContestReport(url, contestId, LoginUtil.getSaikrApiToken(), object.toString(), netCallBack);
        } catch (JSONException e) {
            // On a parse failure no request is sent. The parser's message is reported through
            // netCallBack.onError on the calling thread, not on the main thread as in the Rx callbacks.
            netCallBack.onError(e.getMessage());
        }
    }

    /**
     * Network requests that post or fetch message, user, certificate and
     * lesson data, each forwarding its result or error to a callback and logging it.
     */
    /**
     * Sends json as the raw request body. This is the only method that never calls initMap() or
     * touches map, so it neither reads nor changes the shared parameters.
     */
    @Override
    public <T> void postContestReport(final String url, final String contestId, String token, final String json, final NetCallBack<T> netCallBack) {
        // Every method calls this first, before apiServices is used for the request.
        useRetrofit(url);
        // The charset in the media type decides how OkHttp encodes the json text into bytes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers the callbacks
        // on the Android main thread, so netCallBack may update views. Swapping the two calls in
        // the chain would not change this.
        apiServices.postContestReport(contestId,token,requestBody)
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
                            netCallBack.onSuccess((T) data);

                            // This address exists only for the log. It joins url and contestId
                            // directly, so url needs a trailing slash for it to read as one path,
                            // and token is left out.
                            LogcatUtil.d("postContestReport-请求详情",
                                    "方法名: postContestReport" +
                                    "\n请求地址: "+ url + "api/v1/contest/report/" + contestId +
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
    public <T> void weChatBind(final String url, final String action, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // Always called after useRetrofit(url) and before any map.put, so the puts below land on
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
                        callBack.onError(errorMessage);
                        LogcatUtil.d("微信绑定R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            callBack.onSuccess((T) data);

                            // map is read here at response time, so it shows the shared map's
                            // contents at that moment.
                            LogcatUtil.d("weChatBind-请求详情",
                                    "方法名: weChatBind" +
                                    "\n请求地址: "+ url +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Unlike weChatBind, versionCode goes only as its own argument, and map carries just what initMap()
     * leaves in it.
     */
    @Override
    public <T> void getUserInfo(final String url, final String versionCode, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.getUserInfo(map,versionCode)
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
                            netCallBack.onSuccess((T) data);

                            LogcatUtil.d("getUserInfo-请求详情",
                                    "方法名: getUserInfo"+
                                    "\n请求地址: "+ url +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * versionName is passed as its own argument without any check, and it is not added to map.
     */
    @Override
    public <T> void getMyCertificateList(final String url, final String versionName, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        apiServices.getMyCertificateList(map,versionName)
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
                            netCallBack.onSuccess((T) data);

                            LogcatUtil.d("getMyCertificateList-请求详情",
                                    "方法名: getMyCertificateList"+
                                    "\n请求地址: "+ url +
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
    public <T> void getOtherUserInfo(final String url, final String userId, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                            netCallBack.onSuccess((T) data);

                            LogcatUtil.d("getOtherUserInfo-请求详情",
                                    "方法名: getOtherUserInfo" +
                                    "\n请求地址: "+ url +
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
    public <T> void getCommunityOtherUserInfo(final String url, final String userId, final NetCallBack<T> callBack) {
        useRetrofit(url);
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
                        callBack.onError(errorMessage);
                        LogcatUtil.d("获取其他用户信息R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            callBack.onSuccess((T) data);

                            LogcatUtil.d("getCommunityOtherUserInfo-请求详情",
                                    "方法名: getCommunityOtherUserInfo" +
                                    "\n请求地址: "+ url +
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
    public <T> void getMessageCommentList(final String url, final int page, final int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                            netCallBack.onSuccess((T) data);

                            LogcatUtil.d("getMessageCommentList-请求详情",
                                    "方法名: getMessageCommentList" +
                                    "\n请求地址: "+ url +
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
    public <T> void getMessageCareList(final String url, final int page, final int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                            netCallBack.onSuccess((T) data);

                            LogcatUtil.d("getMessageCareList-请求详情",
                                    "方法名: getMessageCareList" +
                                    "\n请求地址: "+ url +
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
    public <T> void getLikeMessageList(final String url,final String version, final int page, final int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                            netCallBack.onSuccess((T) data);

                            LogcatUtil.d("getLikeMessageList-请求详情",
                                    "方法名: getLikeMessageList" +
                                    "\n请求地址: "+ url +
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
    public <T> void deleteMessage(final String url, final String messageId, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                            netCallBack.onSuccess((T) data);

                            LogcatUtil.d("deleteMessage-请求详情",
                                    "方法名: deleteMessage"+
                                    "\n请求地址: "+ url +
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
    public <T> void readMessage(final String url, final String id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                            netCallBack.onSuccess((T) data);

                            LogcatUtil.d("readMessage-请求详情",
                                    "方法名: readMessage"+
                                    "\n请求地址: "+ url +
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
    public <T> void readAllMessage(final String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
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
                        callBack.onError(errorMessage);
                        LogcatUtil.d("全部设为已读R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            callBack.onSuccess((T) data);

                            LogcatUtil.d("readAllMessage-请求详情",
                                    "方法名: readAllMessage"+
                                    "\n请求地址: "+ url +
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
    public <T> void readLikeCommentCareMessage(final String url, final int type, final NetCallBack<T> callBack) {
        useRetrofit(url);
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
                        callBack.onError(errorMessage);
                        LogcatUtil.d("全部设为已读R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            callBack.onSuccess((T) data);

                            LogcatUtil.d("readLikeCommentCareMessage-请求详情" ,
                                    "方法名: readLikeCommentCareMessage"+
                                    "\n请求地址: "+ url +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * cardImage goes into a fresh local map under "card_image", kept apart from the shared map.
     * generateRequestBody then turns it into request parts that are sent alongside map.
     */
    @Override
    public <T> void saveLessonExcel(final String url, final String cardImage, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // This map is local to the call, so another request cannot change it while this one is
        // pending.
        Map<String, String> params = new HashMap<>();
        params.put("card_image", cardImage);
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
                        callBack.onError(errorMessage);
                        LogcatUtil.d("发布动态R", "e:" + e);
                    }
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            callBack.onSuccess((T) data);

                            // This logs the shared map, not params, so cardImage itself never
                            // appears in this log.
                            LogcatUtil.d("saveLessonExcel-请求详情",
                                    "方法名: saveLessonExcel"+
                                    "\n请求地址: "+ url +
                                    "\n请求参数: "+ map +
                                    "\n响应数据: " + data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * NetWorkUtils built on Retrofit and RxJava. Each method prepares the service for the given url,
     * rebuilds the shared parameter map, and starts the request. It passes the raw response body as a
     * string to callBack.onSuccess, or an error message to callBack.onError. Type T is never used to
     * parse the response here.
     */
    @Override
    public <T> void getBackgroundDiscussList(String url, String squareId, String startCommentId, int page, int limit, NetCallBack<T> callBack) {
        // Every method keeps this order: useRetrofit with the url, then initMap, then the
        // parameters, and the apiServices call last. That way the call sees a prepared service and
        // the filled map.
        useRetrofit(url);
        initMap();
        map.put("square_id", squareId);
        // page and limit are sent as decimal strings, for example page 2 and limit 20 become "2"
        // and "20".
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // startCommentId is optional. When it is null the key is left out of the request
        // entirely.
        if (!(startCommentId == null)) {
            map.put("start_comment_id", startCommentId);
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
                            callBack.onSuccess((T) string);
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
    public <T> void likeBackgroundComment(String url, String commentId, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("comment_id", commentId);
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
                            callBack.onSuccess((T) string);
                            LogcatUtil.d("likeBackgroundComment-请求详情", "方法名: " + "likeBackgroundComment" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void cancelLikeBackgroundComment(String url, String commentId, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("comment_id", commentId);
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
                            callBack.onSuccess((T) string);
                            LogcatUtil.d("cancelLikeBackgroundComment-请求详情", "方法名: " + "cancelLikeBackgroundComment" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void addBackgroundComment(String url, String squareId, String content, String commentId, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // This local map shadows the static field. It holds only the body fields, which
        // generateRequestBody turns into RequestBody values. The static map, filled by initMap,
        // goes to the call separately as its first argument.
        Map<String, String> map = new HashMap<>();
        map.put("square_id", squareId);
        map.put("content", content);
        // A commentId of "-1" leaves the field out of the body, and any other value is sent.
        // commentId must not be null, because equals is called on it.
        if (!commentId.equals("-1")) {
            map.put("comment_id", commentId);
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
                            callBack.onSuccess((T) string);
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
    public <T> void deleteBackgroundComment(String url, String commentId, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("comment_id", commentId);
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
                            callBack.onSuccess((T) string);
                            LogcatUtil.d("deleteBackgroundComment-请求详情", "方法名: " + "deleteBackgroundComment" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getDynamicCareList(String url, int page, int limit, NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(s);
                        // Only the log tag differs from the other error handlers. The message
                        // shown to the user follows the same host-lookup rule.
                        LogcatUtil.d("关注动态列表R", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getDynamicCareList-请求详情", "方法名: " + "getDynamicCareList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getLessonExcelList(String url, NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(s);
                        LogcatUtil.d("广场动态列表R", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            netCallBack.onSuccess((T) string);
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
                            callBack.onSuccess((T) string);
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
                            callBack.onSuccess((T) string);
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
                            callBack.onSuccess((T) string);
                            LogcatUtil.d("addLiveLookNum-请求详情", "方法名: " + "addLiveLookNum" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getTakeATestList(String url, NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(s);
                        LogcatUtil.d("测一测列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getTakeATestList-请求详情", "方法名: " + "getTakeATestList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getTopicDetail(String url, String topic_id, String sort, int page, int limit, NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(s);
                        LogcatUtil.d("话题详情R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();

                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getTopicDetail-请求详情", "方法名: " + "getTopicDetail" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getTopicList(String url, NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(s);
                        LogcatUtil.d("发布动态话题列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getTopicList-请求详情", "方法名: " + "getTopicList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void careTopic(String url, String topic_id, int is_follow, NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(s);
                        LogcatUtil.d("关注话题R", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            String string = value.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("careTopic-请求详情", "方法名: " + "careTopic" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Implements NetWorkUtils over Retrofit and RxJava 1. Each method builds its request, runs the
     * ApiService call on the io scheduler, and passes the raw response body to NetCallBack on the
     * Android main thread. T is never used to convert the body, so onSuccess always gets the body
     * text.
     */
    //创建动态
    @Override
    public <T> void publishTopic(String url, String data, NetCallBack<T> netCallBack) {
        // apiServices is read right after this call in every method, so useRetrofit(url) has to
        // stay first.
        useRetrofit(url);
        initMap();
        // The data string is sent as the JSON body exactly as given, declared as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // No keys are added after initMap(), so only what initMap() leaves in the map goes with
        // this request. subscribeOn(io) applies to the subscription wherever it sits in the chain,
        // and observeOn puts the callbacks on the main thread, so swapping the two lines changes
        // nothing.
        apiServices.publishTopic(map,requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A message containing "Unable to resolve host" is replaced by a fixed "no
                        // network" text for the user. Any other message is passed on unchanged. If
                        // getMessage() is null, onError receives null.
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("发布动态R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory and can only be called
                            // once per body.
                            String result = responseBody.string();
                            // The callback runs before the log line. A runtime exception thrown by
                            // onSuccess is not caught here. RxJava 1 then routes it to onError, so
                            // the callback can see onError after onSuccess.
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("publishTopic-请求详情",
                                    "方法名: publishTopic"+
                                    "\n"+"请求地址: "+url+
                                    "\n"+"请求参数: "+map+
                                    "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            // When reading the body fails, only the stack trace is printed.
                            // Neither onSuccess nor onError is called, so the caller gets no
                            // callback.
                            e.printStackTrace();
                        }
                    }
                });
    }
    //编辑动态
    @Override
    public <T> void editSquare(String url, String data, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // A missing login token is sent as an empty string, never as null.
        String saikr_api_token = LoginUtil.getSaikrApiToken() == null ? "" : LoginUtil.getSaikrApiToken();
        // This call uses no shared map, so its log line shows no parameters.
        apiServices.editSquare(saikr_api_token,requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("编辑动态R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("editSquare-请求详情",
                                    "方法名: editSquare"+
                                            "\n"+"请求地址: "+url
                                    +"\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //点赞/取消点赞
    @Override
    public <T> void goTopicLike(String url, int type,String id, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // type is sent as its decimal text, for example 1 becomes "1".
        map.put("type", String.valueOf(type));
        map.put("id", id);
        apiServices.goTopicLike(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("点赞/取消点赞R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("goTopicLike-请求详情",
                                    "方法名: goTopicLike"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //我发布的动态
    @Override
    public <T> void getMyPublishTopic(String url, int page, int limit, String userId, String showAll,NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // Paging values go out as text. For example, page 2 with limit 10 puts "page"→"2" and
        // "limit"→"10".
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // userId and showAll are put as given, null included, since HashMap accepts null values.
        map.put("user_id", userId);
        map.put("show_all", showAll);
        apiServices.getMyPublishTopic(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(es);
                        LogcatUtil.d("我发布的动态R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess((T) result);
                            LogcatUtil.d("getMyPublishTopic-请求详情",
                                    "方法名: getMyPublishTopic"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //详情
    @Override
    public <T> void getBackgroundDetail(String url, String id, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("id",id);
        apiServices.getBackgroundDetail(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(es);
                        LogcatUtil.d("点赞动态详情R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess((T) result);
                            LogcatUtil.d("getBackgroundDetail-请求详情",
                                    "方法名: getBackgroundDetail"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Deletes a topic by id. Same flow as the other calls: the shared map gets initMap() and then
     * only "id".
     */
    @Override
    public <T> void deleteTopic(String url, String id, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("id",id);
        apiServices.deleteTopic(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("删除动态R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("deleteTopic-请求详情",
                                    "方法名: deleteTopic"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取分类列表
    @Override
    public <T> void getClassList(String url, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // The app version name is sent as "v" with this request and the other short video calls.
        map.put("v", SKApp.getInstance().getVersionName());
        apiServices.getClassList(map)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(es);
                        LogcatUtil.d("获取分类列表R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess((T) result);
                            LogcatUtil.d("getClassList-请求详情",
                                    "方法名: getClassList"+
                                    "\n"+"请求地址: "+url+
                                    "\n"+"请求参数: "+map+
                                    "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //获取短视频上传token
    @Override
    public <T> void getShortVideoToken(String url, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        apiServices.getShortVideoToken(map)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("failed","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getShortVideoToken-请求详情",
                                    "方法名: getShortVideoToken"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //发布短视频
    @Override
    public <T> void publishVideo(String url, String id,String introduction, String worksUrl, int type, String width, String height, int duration,String skipUrl, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        // "id" is left out entirely when id is null. This is the only key that is checked before
        // being put.
        if(id!=null){
            map.put("id",id);
        }
        // The other fields are put as given, null included. Width and height stay strings, while
        // type and duration are converted from int, for example duration 15 becomes "15".
        map.put("introduction",introduction);
        map.put("works_url",worksUrl);
        map.put("type", String.valueOf(type));
        map.put("width", width);
        map.put("height", height);
        map.put("duration", String.valueOf(duration));
        map.put("skip_url", skipUrl);
        apiServices.publishVideo(map)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        // The log tag says feedback although this method publishes a video. Search
                        // for this tag, not the method name, when reading logs.
                        LogcatUtil.d("意见反馈R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("publishVideo-请求详情",
                                    "方法名: publishVideo"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads a page of short videos starting at start, returning at most limit items, with
     * startWorksId also sent as start_works_id.
     */
    @Override
    public <T> void getShortVideoList(String url,String startWorksId, int type,  int start, int limit, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        map.put("type", String.valueOf(type));
        map.put("start", String.valueOf(start));
        map.put("limit", String.valueOf(limit));
        // startWorksId is put even when null, unlike id in publishVideo.
        map.put("start_works_id", startWorksId);
        apiServices.getShortVideoList(map)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("failed","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("getShortVideoList-请求详情",
                                    "方法名: getShortVideoList"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //发现-广场
    @Override
    public <T> void getCommunityFindList(String url, int page, int limit, String saikrApiToken, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // A local map instead of the shared static one, so the parameters sent and logged belong
        // to this call alone.
        Map<String, String> params = new HashMap<>();
        // The caller supplies the token here. Nothing replaces a null token with an empty string,
        // unlike editSquare.
        params.put("saikr_api_token", saikrApiToken);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        // Filter parameters are added after the base keys, so any key it writes with the same name
        // replaces page, limit or the token.
        appendCommunitySquareFilterParams(params);
        apiServices.getCommunityFindList(params)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("failed","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            // 日志中不输出用户token
                            Map<String, String> logParams = new HashMap<>(params);
                            // The token is removed from a copy, so the map passed to
                            // getCommunityFindList keeps it.
                            logParams.remove("saikr_api_token");
                            // This log prints the copied parameters without the token, followed by
                            // the full response text.
                            LogcatUtil.d("getCommunityFindList-请求详情",
                                    "方法名: getCommunityFindList"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+ String.valueOf(logParams)+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Hot search video list. Same paging keys as getShortVideoList, but no "type" key is sent.
     */
    @Override
    public <T> void getHotSearchVideoList(String url, String startWorksId, int start, int limit, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        map.put("start", String.valueOf(start));
        map.put("limit", String.valueOf(limit));
        map.put("start_works_id", startWorksId);
        apiServices.getHotSearchVideoList(map)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(es);
                        LogcatUtil.d("failed","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            callBack.onSuccess((T) result);
                            LogcatUtil.d("getHotSearchVideoList-请求详情",
                                    "方法名: getHotSearchVideoList"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //播放短视频
    @Override
    public <T> void playShortVideo(String url, int type, String id, NetCallBack<T> netCallBack) {
        // Reports playback of one short video, identified by type and id, together with the app
        // version.
        useRetrofit(url);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        // type is converted to text, for example 2 becomes "2". id is put as given.
        map.put("type",String.valueOf(type));
        map.put("id",id);
        apiServices.playShortVideo(map)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("failed","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("playShortVideo-请求详情",
                                    "方法名: playShortVideo"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Wraps the app's network calls built on Retrofit and OkHttp. Each method
     * sends its parameters, then reports success or failure to a callback; most
     * of them also log the result.
     */
    @Override
    public <T> void goShortVideoLike(String url, int type, String id, final NetCallBack<T> netCallBack) {
        // This must come before the apiServices call below, which relies on it. Moving the call
        // after the request would use whatever service the previous request left behind.
        useRetrofit(url);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() reads the whole body and closes it, so it can
                            // be read only once. The text is kept in a local and used for both the
                            // callback and the log.
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("goShortVideoLike-请求详情", "方法名: goShortVideoLike" +
                                    "\n请求地址: " + url +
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
    public <T> void getVideoInfo(String url, final NetCallBack<T> callBack) {
        // A new OkHttpClient is built on every call, with default settings. No map, version
        // parameter or Retrofit service is involved.
        OkHttpClient okHttpClient = new OkHttpClient
                .Builder()
                .build();
        Request request = new Request.Builder()
                .url(url)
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
                        callBack.onSuccess((T) string);
                    }
                });
    }

    @Override
    public <T> void postShortVideoError(String url, String content, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("success123", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("failed123", string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMessageCount(String url, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getMessageCount-请求详情", "方法名: getMessageCount" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMessageLikeList(String url, int start, int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getMessageLikeList-请求详情", "方法名: getMessageLikeList" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getGradeRuleList(String url, String user_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getGradeRuleList-请求详情", "方法名: getGradeRuleList" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void addShareCount(String url, String id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("addShareCount-请求详情", "方法名: addShareCount" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMyWorksList(String url, final String startWorksId, final String userId, int start, int limit, final String showAll, final NetCallBack<T> netCallback) {
        useRetrofit(url);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        map.put("start", "" + start);
        map.put("limit", "" + limit);
        // Values are put as given. startWorksId, userId and showAll are passed through without
        // checks.
        map.put("start_works_id", startWorksId);
        map.put("user_id", userId);
        map.put("show_all", showAll);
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
                        netCallback.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallback.onSuccess((T) string);
                            LogcatUtil.d("getMyWorksList-请求详情", "方法名: getMyWorksList" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getLikeWork(String url, String id, final NetCallBack<T> callBack) {
        useRetrofit(url);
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
                            callBack.onSuccess((T) string);
                            LogcatUtil.d("getLikeWork-请求详情", "方法名: getLikeWork" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void deleteWork(String url, String id, final NetCallBack<T> callBack) {
        useRetrofit(url);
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
                            callBack.onSuccess((T) string);
                            LogcatUtil.d("deleteWork-请求详情", "方法名: deleteWork" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getCarePeopleList(String url, final int page, final int limit, String user_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getCarePeopleList-请求详情", "方法名: getCarePeopleList" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getFansList(String url, final int page, final int limit, String user_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getFansList-请求详情", "方法名: getFansList" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getSquareLookList(String url, String type, String typeId, int page, int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("type", type);
        map.put("type_id", typeId);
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
                        netCallBack.onError(message);
                        // Logging is skipped when there is no Throwable to print.
                        if (e != null)
                            LogcatUtil.d("getSquareLookList", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getSquareLookList",
                                    "url: " + url +
                                            " params: " + map +
                                            " response: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void addLookRecord(String url, int type, String typeId, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // No map is used here. The three values are passed to the service one by one, so initMap()
        // is not needed.
        apiServices.addLookRecord(type, typeId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // netCallBack may be null here. In that case the request still runs and only
                        // the error is logged.
                        if (netCallBack != null) {
                            String message;
                            if (e != null && e.getMessage() != null && e.getMessage().contains("Unable to resolve host"))
                                message = "网络好像不太给力\n请确保你的手机已经联网";
                            else message = e != null ? e.getMessage() : "";
                            netCallBack.onError(message);
                        }
                        if (e != null)
                            LogcatUtil.d("addLookRecord", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (netCallBack != null) {
                            try {
                                // A null body is reported as an empty string rather than skipped.
                                String string = responseBody != null ? responseBody.string() : "";
                                netCallBack.onSuccess((T) string);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Unlike the other methods, a body read failure is also reported
                                // through onError. The caller is always told the outcome as long
                                // as netCallBack is non-null.
                                netCallBack.onError(e.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public <T> void getOtherApplyActive(String url, int page, int limit, String user_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            netCallBack.onSuccess((T) string);
                            LogcatUtil.d("getOtherApplyActive-请求详情", "方法名: getOtherApplyActive" +
                                    "\n请求地址: " + url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 该类封装了Retrofit2网络请求框架
     */
    /**
     * 获取我应征的某种类型的活动
     */
    @Override
    public <T> void getMyApplyActive(String url, String type, int page, int limit,
                                     final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(strMsg);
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
                            netCallBack.onSuccess((T) strJson);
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
                                      final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(strMsg);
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
                            netCallBack.onSuccess((T) strJson);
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
    public <T> void getMyCareActive(String url, int page, int limit, String userId,
                                    final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // userId is sent only when it is non-null and non-empty. Otherwise the request carries no
        // user_id key at all, rather than an empty value.
        if (!TextUtils.isEmpty(userId)) map.put("user_id", userId);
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
                            callBack.onSuccess((T) strJson);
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
    public <T> void getMyPublishActive(String url, int page, int limit, String user_id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            netCallBack.onSuccess((T) strJson);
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
                                         final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            netCallBack.onSuccess((T) strJson);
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
                                      final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            netCallBack.onSuccess((T) strJson);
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
                                       final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            netCallBack.onSuccess((T) strJson);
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
    public <T> void getMyCareCompete(String url, int page, int limit, String user_id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            netCallBack.onSuccess((T) strJson);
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
    public <T> void getMyPublishCompete(String url, int page, int limit, String user_id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            netCallBack.onSuccess((T) strJson);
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
    public <T> void isTeamMember(String url, String id, String teamId, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // The ids go as separate arguments, not through the shared map. The map in the log below
        // is whatever the previous request left there.
        apiServices.isTeamMember(id, teamId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here is only logged. netCallBack.onError is never called, so a
                        // caller waiting for a result gets nothing back.
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            netCallBack.onSuccess((T) strJson);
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
    public <T> void removeTeamMember(String url, String id, String teamId, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // The ids go as separate arguments, not through the shared map. The map in the log below
        // is whatever the previous request left there.
        apiServices.removeTeamMember(id, teamId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here is only logged. netCallBack.onError is never called, so a
                        // caller waiting for a result gets nothing back.
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            netCallBack.onSuccess((T) strJson);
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
                                     String token, final NetCallBack<T> netCallBack) {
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
        // id and token are passed as their own arguments; only the optional values travel in the
        // map.
        apiServices.getCompeteDetail(id, token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other methods, this one does not replace the host-resolution
                        // message. Unless the Throwable overrides getLocalizedMessage, both halves
                        // show the same text.
                        netCallBack.onError(e.getMessage() + "\n" + e.getLocalizedMessage());
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            netCallBack.onSuccess((T) strJson);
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
    public <T> void careCompete(String url, String c_id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            netCallBack.onSuccess((T) strJson);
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
    public <T> void cancelCareCompete(String url, String c_id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(strMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String strJson = responseBody.string();
                            netCallBack.onSuccess((T) strJson);
                            LogcatUtil.d("cancelCareCompete-请求详情", "方法名: cancelCareCompete" +
                                    "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + strJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Implements NetWorkUtils with Retrofit and RxJava. Every request calls useRetrofit(url), fills
     * parameters, subscribes on the IO scheduler and reports the body text or an error message through
     * NetCallBack.
     */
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
                            netCallBack.onSuccess((T) s);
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
                            netCallBack.onSuccess((T) s);
                            LogcatUtil.d("getActiveWonderfulCommentList-请求详情","方法名: getActiveWonderfulCommentList\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public <T> void getCompeteCommentDetailData(String url, String competeId,String commentId, int page, int limit, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("c_id", competeId);
        map.put("comment_id", commentId);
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
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            callBack.onSuccess((T) s);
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
                            netCallBack.onSuccess((T) s);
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
                            netCallBack.onSuccess((T) s);
                            LogcatUtil.d("getCompeteDiscussList-请求详情","方法名: getCompeteDiscussList\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public <T> void likeCompeteComment(String url, final String sourceId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", sourceId);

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
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            callBack.onSuccess((T) s);
                            LogcatUtil.d("likeCompeteComment-请求详情","方法名: likeCompeteComment\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void cancelLikeCompeteComment(String url, final String sourceId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("source_id", sourceId);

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
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            callBack.onSuccess((T) s);
                            LogcatUtil.d("cancelLikeCompeteComment-请求详情","方法名: cancelLikeCompeteComment\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void addCompeteComment(String url, String competeId, String content, String parentId, String touid, NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();

        // This local map hides the static field of the same name. The four form fields go only
        // into the request body parts built from it, never into RetrofitUtil.map.
        Map<String, String> map = new HashMap<>();
        map.put("c_id", competeId);
        map.put("content", content);
        map.put("parent_id", parentId);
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
                            callBack.onSuccess((T) s);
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
    public <T> void deleteBannedCompeteComment(String url, final String commentId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("comment_id", commentId);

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
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            callBack.onSuccess((T) s);
                            LogcatUtil.d("deleteBannedCompeteComment-请求详情","方法名: deleteBannedCompeteComment\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public <T> void deleteCompeteComment(String url, final String commentId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("comment_id", commentId);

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
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            final String s = responseBody.string();
                            callBack.onSuccess((T) s);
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
    public <T> void getActiveDetail(String url, String active_id, String enter_source,String ces, String token,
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
        if (ces != null) {
            map.put("ces", ces);
        }

        // active_id and token are separate arguments here, not map entries, unlike the other
        // requests in this class.
        apiServices.getActiveDetail(active_id, token,map)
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
                            netCallBack.onSuccess((T) s);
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
                            netCallBack.onSuccess((T) s);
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
                            netCallBack.onSuccess((T) s);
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
                            netCallBack.onSuccess((T) s);
                            LogcatUtil.d("getActiveDiscussList-请求详情","方法名: getActiveDiscussList\n请求地址: "+url+"\n请求参数: "+map+"\n响应数据: "+s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Every method follows the same pattern. It prepares the shared parameter map and fires the
     * request. It then hands the raw response text, or an error message, to the NetCallBack on the
     * main thread.
     */
    //点赞评论
    @Override
    public <T> void likeActiveComment(String url, String commentId, final NetCallBack<T> netCallBack) {
        // useRetrofit and initMap run before any entry is put into map and before apiServices is
        // used. Every method in this class keeps that order.
        useRetrofit(url);
        initMap();
        // The comment id is sent under source_id. cancelLikeActiveComment uses the same key.
        map.put("source_id", commentId);
        // Results are delivered on the Android main thread, so netCallBack may update views. The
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
                        netCallBack.onError(message);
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
                            netCallBack.onSuccess((T) onSuccess);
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
    public <T> void cancelLikeActiveComment(String url, String commentId,final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            // The body is read once and reused for both the callback and the log,
                            // as in likeActiveComment.
                            onSuccess = responseBody.string();
                            netCallBack.onSuccess((T) onSuccess);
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
                                     String content, String parentId, String touid, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            // The response text is read once; the request fields that went in the
                            // body are absent from the log below.
                            onSuccess = responseBody.string();
                            netCallBack.onSuccess((T) onSuccess);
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
    public <T> void deleteActiveComment(String url, String commentId, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            netCallBack.onSuccess((T) onSuccess);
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
    public <T> void saveUserInfo(String url, String key, String value, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            // As in addActiveComment, the log shows map but not the key/value pair
                            // that was sent in the body.
                            onSuccess = responseBody.string();
                            netCallBack.onSuccess((T) onSuccess);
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
    public <T> void myCollectArticle(String url, int page, int limit,String user_id ,final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // page and limit go out as decimal strings. For example, page 2 and limit 20 become "2"
        // and "20".
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // TextUtils.isEmpty is true for both null and "", so user_id is put only for a non-empty
        // id. Otherwise this method adds no user_id at all.
        if (!TextUtils.isEmpty(user_id)) {
            map.put("user_id", user_id);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            netCallBack.onSuccess((T) onSuccess);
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
    public <T> void myCollectQuestion(String url, int page, int limit,String user_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // Same paging rule as myCollectArticle: page and limit become decimal strings, and user_id
        // is added only when user_id is non-empty.
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        if (!TextUtils.isEmpty(user_id)) {
            map.put("user_id", user_id);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            netCallBack.onSuccess((T) onSuccess);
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
    public <T> void myPublishArticle(String url, int page, int limit,String user_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // Same paging rule as myCollectArticle, for articles the user published.
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        if (!TextUtils.isEmpty(user_id)) {
            map.put("user_id", user_id);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            netCallBack.onSuccess((T) onSuccess);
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
    public <T> void myPublishQuestion(String url, int page, int limit,String user_id, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // Same paging rule as myCollectArticle, for questions the user published.
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        if (!TextUtils.isEmpty(user_id)) {
            map.put("user_id", user_id);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            netCallBack.onSuccess((T) onSuccess);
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
    public <T> void getQuestionDetail(String url, String threadId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // The thread id is sent under thread_id here. deleteQuestion uses the same key, but the
        // collect and discussion requests use source_id.
        map.put("thread_id", threadId);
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
                            callBack.onSuccess((T) onSuccess);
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
    public <T> void deleteQuestion(String url, String threadId, final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // Same thread_id key as getQuestionDetail.
        map.put("thread_id", threadId);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            netCallBack.onSuccess((T) onSuccess);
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
    public <T> void collectQuestion(String url, String threadId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // The thread id is sent as source_id here, in unCollectQuestion and in
        // getQuestionDiscussList, but as thread_id in getQuestionDetail and deleteQuestion.
        map.put("source_id", threadId);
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
                            callBack.onSuccess((T) onSuccess);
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
    public <T> void unCollectQuestion(String url, String thread_id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            netCallBack.onSuccess((T) onSuccess);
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
    public <T> void getQuestionDiscussList(String url, String threadId, int page, int limit, String sortType , final NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        // The discussion list takes the thread id as source_id, together with paging and sort.
        // Each value is put unconditionally.
        map.put("source_id", threadId);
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
                        netCallBack.onError(message);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String onSuccess = "";
                        try {
                            onSuccess = responseBody.string();
                            netCallBack.onSuccess((T) onSuccess);
                            LogcatUtil.d("getQuestionDiscussList-请求详情",
                                    "方法名: getQuestionDiscussList" +"\n" + "请求地址: " + url
                                    + "\n" + "请求参数: " + map + "\n" + "响应数据: " + onSuccess);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 封装了网络请求工具的实现
     */
    /**
     * Sends the comment id as source_id. The raw response text goes to the callback unparsed, and
     * turning it into T is left to the caller.
     */
    @Override
    public <T> void likeQuestionComment(final String url, final String id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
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
                            netCallBack.onSuccess((T) result);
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
    public <T> void cancelLikeQuestionComment(final String url, final String id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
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
                                       final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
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
    public <T> void deleteQuestionComment(final String url, final String id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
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
    public <T> void getArticleDetail(final String url, final String id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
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
    public <T> void deleteArticle(final String url, final String id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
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
    public <T> void collectArticle(final String url, final String id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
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
    public <T> void unCollectArticle(final String url, final String id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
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
                                          final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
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
    public <T> void likeArticleComment(final String url, final String id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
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
    public <T> void cancelLikeArticleComment(final String url, final String id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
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
                                      final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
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
    public <T> void deleteArticleComment(final String url, final String id, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess((T) result);
                            LogcatUtil.d("deleteArticleComment-请求详情", "方法名: deleteArticleComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
