package com.obmetra.compet.utils.networkutils;
import android.text.TextUtils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.api.SKApp;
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
 * Implementation of NetWorkUtils in which every request runs through apiServices on the io
 * scheduler and reaches the NetCallBack on the main thread as the raw response body string. No
 * method returns anything; all results arrive through the callback.
 */
public class RetrofitUtil implements NetWorkUtils {
    private ApiService apiServices;
    /**
     * Static, so one map is shared by every instance and every request. Methods that add fields
     * write into it after initMap(), and each onNext log reads it later.
     */
    private static Map<String, String> map;


    @Override
    public <T> void walletDetail(String url, int page, int limit, final NetCallBack<T> callBack) {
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
                        callBack.onError(eString);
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
                            callBack.onSuccess(responseBodyString);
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
    public <T> void bindAlipay(String url, String alipay, String alipayName, final NetCallBack<T> callBack) {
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
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess(responseBodyString);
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
                            callBack.onSuccess(responseBodyString);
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
                            callBack.onSuccess(responseBodyString);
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
                            callBack.onSuccess(responseBodyString);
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
                            callBack.onSuccess(responseBodyString);
                            LogcatUtil.d("addBackgroundShareCount-请求详情", "方法名: addBackgroundShareCount" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void publishArticle(String url, String title, String content, String tags, final NetCallBack<T> callBack) {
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
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess(responseBodyString);
                            LogcatUtil.d("publishArticle-请求详情", "方法名: publishArticle" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void publishQuestion(String url, String title, String content, String tags, String isAnonymous, final NetCallBack<T> callBack) {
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
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess(responseBodyString);
                            LogcatUtil.d("publishQuestion-请求详情", "方法名: publishQuestion" +
                                    "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + responseBodyString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMyWallet(String url, final NetCallBack<T> callBack) {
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
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess(responseBodyString);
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
            callBack) {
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
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess(responseBodyString);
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
                            callBack.onSuccess(responseBodyString);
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
    public <T> void getNearSchoolData(String url, String coordX, String coordY, NetCallBack<T> callBack) {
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
                        callBack.onError(eString);
                        LogcatUtil.d("failed", "e:" + e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String responseBodyString = responseBody.string();
                            callBack.onSuccess(responseBodyString);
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
                            callBack.onSuccess(responseBodyString);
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
                            callBack.onSuccess(responseBodyString);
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

}
