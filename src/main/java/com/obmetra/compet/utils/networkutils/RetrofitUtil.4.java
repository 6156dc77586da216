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
 * 网络请求Retrofit2
 */
public class RetrofitUtil implements NetWorkUtils {

    /**
     * Static, so every RetrofitUtil instance and every request shares this one parameter map. Each
     * request method calls initMap before adding its own keys.
     */
    private static Map<String, String> map;
    private ApiService apiServices;

    /**
     * Fetches a page of lottery records. page and limit go into the shared map as decimal strings,
     * so page 2 with limit 20 becomes "2" and "20". The raw response body is handed to the
     * callback as a String, whatever T is.
     */
    @Override
    public <T> void getLotteryRecord(String geturl, int page, int limit, NetCallBack<T> netCallBack) {
        // useRetrofit and initMap run before any put, so the keys added below land in the map this
        // request sends.
        useRetrofit(geturl);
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
                            netCallBack.onSuccess(result);
                            // The log reads the shared static map when the response arrives, not
                            // when the request was sent. A call started in between can change what
                            // is printed here.
                            LogcatUtil.d("getLotteryRecord-请求详情","方法名: getLotteryRecord\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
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
    public <T> void seeAdGetCoin(String geturl, String type,String chest_id, NetCallBack<T> netCallBack) {
        useRetrofit(geturl);
        initMap();
        map.put("type", type);
        map.put("chest_id", chest_id);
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
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("seeAdGetCoin-请求详情","方法名: seeAdGetCoin\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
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
    public <T> void seeAdAddPrize(String geturl, NetCallBack<T> netCallBack) {
        useRetrofit(geturl);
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
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("seeAdAddPrize-请求详情","方法名: seeAdAddPrize\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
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
    public <T> void coinBuyAddPrize(String geturl, NetCallBack<T> netCallBack) {
        useRetrofit(geturl);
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
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("coinBuyAddPrize-请求详情","方法名: coinBuyAddPrize\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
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
    public <T> void coinCreateOrder(String geturl, String itemsString, NetCallBack<T> netCallBack) {

        useRetrofit(geturl);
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
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("coinCreateOrder-请求详情","方法名: coinCreateOrder\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * orderId and payType go to the service as separate arguments, not through the map. The log
     * line therefore shows neither of them.
     */
    @Override
    public <T> void coinPayOrder(String geturl, String orderId, String payType, NetCallBack<T> netCallBack) {

        useRetrofit(geturl);
        initMap();
        apiServices.coinPayOrder(map, orderId, payType).observeOn(AndroidSchedulers.mainThread()) // 指定的Subscriber的回调发生在主线程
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
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("coinPayOrder-请求详情","方法名: coinPayOrder\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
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
    public <T> void workInsertCoin(String geturl,String task_id,int coin_amount,String type,NetCallBack<T> netCallBack) {
        useRetrofit(geturl);
        initMap();
        // A local map, not the shared one, so these fields never leak into later requests that
        // reuse the static map.
        Map<String, String> it = new HashMap<>();
        // "from" is fixed at "4" for every call of this method; callers cannot change it.
        it.put("from","4");
        it.put("id", task_id);
        it.put("coin_amount",String.valueOf(coin_amount));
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
                        netCallBack.onError(error);
                        LogcatUtil.d("创建会员订单R", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess(result);
                            // Only the shared map is logged; the task fields built above do not
                            // appear here.
                            LogcatUtil.d("workInsertCoin-请求详情","方法名: workInsertCoin\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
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
    public <T> void getMyCoin(String geturl, NetCallBack<T> netCallBack) {
        useRetrofit(geturl);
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
                        netCallBack.onError(error);
                        LogcatUtil.d("首页金刚区-更多R", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getMyCoin-请求详情","方法名: getMyCoin\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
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
    public <T> void getCoinUseRecord(String geturl,int page,int limit,NetCallBack<T> netCallBack) {
        useRetrofit(geturl);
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
                        netCallBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getCoinUseRecord-请求详情","方法名: getCoinUseRecord\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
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
    public <T> void loginSendCoin(String geturl,NetCallBack<T> netCallBack) {
        useRetrofit(geturl);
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
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("loginSendCoin-请求详情","方法名: loginSendCoin\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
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
    public <T> void goSign(String geturl,NetCallBack<T> netCallBack) {
        useRetrofit(geturl);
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
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("goSign-请求详情","方法名: goSign\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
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
    public <T> void getSignInfo(String geturl, NetCallBack<T> netCallBack) {
        useRetrofit(geturl);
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
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getSignInfo-请求详情","方法名: getSignInfo\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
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
    public <T> void getUserVipLevel(String geturl,String pay_id, NetCallBack<T> netCallBack) {
        useRetrofit(geturl);
        initMap();
        map.put("pay_id",pay_id);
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
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getUserVipLevel-请求详情","方法名: getUserVipLevel\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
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
    public <T> void renewVip(String geturl,String vip_level, NetCallBack<T> netCallBack) {
        useRetrofit(geturl);
        initMap();
        map.put("vip_level",vip_level);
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
                        netCallBack.onError(error);
                        LogcatUtil.d("续费会员R", "e:" + e);
                    }

                    @Override public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();//获取当前数据
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("renewVip-请求详情","方法名: renewVip\n请求地址: "+geturl+"\n请求参数: "+map+"\n响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
