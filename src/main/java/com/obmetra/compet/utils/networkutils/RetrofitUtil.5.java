package com.obmetra.compet.utils.networkutils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements NetWorkUtils with Retrofit and RxJava 1. Every request method follows the same order:
 * useRetrofit(url), initMap(), then any call-specific map entries, then the ApiService call. The
 * outcome is reported through NetCallBack as the raw response text or as an error message.
 */
public class RetrofitUtil implements NetWorkUtils {

    /**
     * Every request method calls useRetrofit(url) before touching this field.
     */
    private ApiService apiServices;
    /**
     * Static, so this one parameter map is shared by every instance and every request method. Each
     * method calls initMap() before adding its own entries. The log lines read the map again when
     * the response arrives.
     */
    private static Map<String, String> map;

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
                            callBack.onSuccess(successResult);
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
    public <T> void getBuyRecord(String url, final NetCallBack<T> callBack) {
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
                        callBack.onError(errorResult);
                        LogcatUtil.d("购买记录R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess(successResult);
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
    public <T> void vipCreateOrder(String url, String jsonParams, final NetCallBack<T> callBack) {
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
                        callBack.onError(errorResult);
                        LogcatUtil.d("创建会员订单R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess(successResult);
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
    public <T> void vipPayOrder(String url, String payId, String payType, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // payId and payType are passed as separate arguments rather than as map entries, so they
        // do not appear in the logged request parameters.
        apiServices
                .vipPayOrder(map, payId, payType)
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
                        LogcatUtil.d("vip支付R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess(successResult);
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
                            callBack.onSuccess(successResult);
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
                            callBack.onSuccess(successResult);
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
                            callBack.onSuccess(successResult);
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
    public <T> void uninterestedTopic(String url, String topic, final NetCallBack<T> callBack) {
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
                        callBack.onError(errorResult);
                        LogcatUtil.d("动态不感兴趣R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess(successResult);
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
    public <T> void getReportList(String url, final NetCallBack<T> callBack) {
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
                        callBack.onError(errorResult);
                        LogcatUtil.d("举报列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess(successResult);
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
    public <T> void postReportInfo(String url, String jsonParams, final NetCallBack<T> callBack) {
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
                        callBack.onError(errorResult);
                        LogcatUtil.d("书籍创建订单R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess(successResult);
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
                            callBack.onSuccess(successResult);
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
    public <T> void uploadDeviceToken(String url, String token, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // The token is stored under "device" after initMap(), so it is part of the map passed to
        // the endpoint and appears in the logged request parameters.
        map.put("device", token);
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
                        callBack.onError(errorResult);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess(successResult);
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
    public <T> void publishArticleAndQuestionGroupData(String url, final NetCallBack<T> callBack) {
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
                        callBack.onError(errorResult);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess(successResult);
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
    public <T> void competeTeamInfo(String url, String teamId, final NetCallBack<T> callBack) {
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
                        callBack.onError(errorResult);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String successResult = responseBody.string();
                            callBack.onSuccess(successResult);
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
}
