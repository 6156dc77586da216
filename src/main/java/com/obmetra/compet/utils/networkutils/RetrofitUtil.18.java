package com.obmetra.compet.utils.networkutils;

import com.google.gson.Gson;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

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
 * Implements NetWorkUtils over Retrofit with RxJava 1. Each method sends one request and hands the
 * raw response body to NetCallBack as a JSON string, without parsing it. Failures reach the
 * callback as a message string: either a fixed offline hint or the exception's own message.
 */
public class RetrofitUtil implements NetWorkUtils {

    /**
     * Static, so every instance shares it. The detail log lines print it as the request
     * parameters, whichever request is being logged.
     */
    private static Map<String, String> map;
    /**
     * Every request method calls useRetrofit or useHeaderRetrofit with its base URL before it
     * reads this field. Keep that order when adding a method.
     */
    private ApiService apiServices;

    /**
     * 获取收藏的题详情
     *
     *
     */
    @Override
    public <T> void getMyCollectQuestionDetail(String baseUrl, String token, String id, final NetCallBack<T> callBack) {
        // This setup has to run before apiServices is used on the next line.
        useRetrofit(baseUrl);
        // The request runs on the IO scheduler and the Observer callbacks run on the Android main
        // thread, so callBack may update UI. subscribeOn applies to the whole chain wherever it
        // sits, while observeOn only affects what comes after it.
        apiServices.getMyCollectQuestionDetail(token, id)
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
                        callBack.onError(s);
                        LogcatUtil.d("收藏的题详情失败R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody can be read only once, so the text is kept in json and
                            // reused for the callback and the log.
                            String json = responseBody.string();

                            callBack.onSuccess(json);

                            LogcatUtil.d("getMyCollectQuestionDetail-请求详情", "方法名: getMyCollectQuestionDetail" + "\n" + "请求地址: " + baseUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

                        } catch (IOException e) {
                            // A failure while reading the body is only printed here. callBack gets
                            // neither onSuccess nor onError in that case.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void collectQuestionBank(String baseUrl, String token, String id,String type, final NetCallBack<T> callBack) {
        useRetrofit(baseUrl);
        // The API takes type first, then token and id, which is not the order of this method's
        // parameters.
        apiServices.collectQuestionBank(type,token, id)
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
                        LogcatUtil.d("request-success", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            callBack.onSuccess(json);

                            LogcatUtil.d("failed", json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void unCollectQuestionBank(String baseUrl, String token, String id, String type,final NetCallBack<T> callBack) {
        useRetrofit(baseUrl);
        // As in collectQuestionBank, type goes to the API ahead of token and id.
        apiServices.unCollectQuestionBank(type,token, id)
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
                        LogcatUtil.d("request-success", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            callBack.onSuccess(json);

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
    public <T> void getQuestionDoingOrDid(String baseUrl, String token, String userType, int tpmsPracticePaperPublishId, final NetCallBack<T> callBack) {
        useRetrofit(baseUrl);
        // tpmsPracticePaperPublishId is passed as an int, unchanged, together with the token and
        // userType.
        apiServices.getQuestionDoingOrDid(token, userType, tpmsPracticePaperPublishId)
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

                            callBack.onSuccess(json);

                            LogcatUtil.d("getQuestionDoingOrDid-请求详情", "方法名: getQuestionDoingOrDid" + "\n" + "请求地址: " + baseUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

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
    public <T> void getQuestionBankDetail(String baseUrl, String id, String token, final NetCallBack<T> callBack) {
        useRetrofit(baseUrl);
        // This method takes id before token, but the API call takes token first. Callers must
        // follow this method's own order.
        apiServices.getQuestionBankDetail(token, id)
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
                        LogcatUtil.d("题库详情失败R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            callBack.onSuccess(json);

                            LogcatUtil.d("getQuestionBankDetail-请求详情", "方法名: getQuestionBankDetail" + "\n" + "请求地址: " + baseUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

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
    public <T> void getQuestionBankClass(String baseUrl, String token, NetCallBack<T> callBack) {

        useRetrofit(baseUrl);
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
                        // This method accepts a null callBack, and the request still runs and is
                        // logged.
                        if (callBack != null) {
                            callBack.onError(s);
                        }
                        LogcatUtil.d("scuccess", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            // Same null guard as in onError. The body is read even when no
                            // callback is set.
                            if (callBack != null) {
                                callBack.onSuccess(json);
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
    public <T> void createQuestionBankParseOrderDetail(String baseUrl, String id, String token, final NetCallBack<T> callBack) {
        // Here id, not the token, is what goes to useHeaderRetrofit, and the API call itself only
        // gets the token.
        useHeaderRetrofit(baseUrl, id);
        apiServices.createQuestionBankParseOrderDetail(token)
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

                            callBack.onSuccess(json);

                            LogcatUtil.d("createQuestionBankParseOrderDetail-请求详情", "方法名: createQuestionBankParseOrderDetail" + "\n" + "请求地址: " + baseUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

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
    public <T> void createQuestionBankOrderDetail(String baseUrl, String token, String id, final NetCallBack<T> callBack) {
        useRetrofit(baseUrl);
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
                        callBack.onError(s);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            callBack.onSuccess(json);

                            LogcatUtil.d("createQuestionBankOrderDetail-请求详情", "方法名: createQuestionBankOrderDetail" + "\n" + "请求地址: " + baseUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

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
    public <T> void questionBankOrderContinuePay(String baseUrl, String token, String orderNumber,int type, final NetCallBack<T> callBack) {
        useRetrofit(baseUrl);
        // type is sent as an int next to the order number.
        apiServices.questionBankOrderContinuePay(token, orderNumber,type)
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

                            callBack.onSuccess(json);

                            LogcatUtil.d("questionBankOrderContinuePay-请求详情", "方法名: questionBankOrderContinuePay" + "\n" + "请求地址: " + baseUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void payQuestionOrder(String baseUrl, String token, String param, final NetCallBack<T> callBack) {
        // The token goes to useHeaderRetrofit. The API call below gets only the body.
        useHeaderRetrofit(baseUrl, token);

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

                            callBack.onSuccess(json);

                            LogcatUtil.d("payQuestionOrder-请求详情", "方法名: payQuestionOrder" + "\n" + "请求地址: " + baseUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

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
    public <T> void questionOrderList(String baseUrl, String orderType, int page, int size, String teacherId, final NetCallBack<T> callBack) {
        // teacherId goes to useHeaderRetrofit. Only orderType, page and size go to the API call.
        useHeaderRetrofit(baseUrl, teacherId);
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

                            callBack.onSuccess(json);

                            LogcatUtil.d("questionOrderList-请求详情", "方法名: questionOrderList" + "\n" + "请求地址: " + baseUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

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
    public <T> void getQNTokenPrivate(String baseUrl, String teacherId, String fileKey, NetCallBack<T> callBack) {
        // 确保 Token 不为 null，避免空指针
        String safeToken = LoginUtil.getEduToken() == null ? "" : LoginUtil.getEduToken();
        // The edu token from LoginUtil goes to useHeaderRetrofit. A null token becomes an empty
        // string, so the header setup never receives null.
        useHeaderRetrofit(baseUrl, safeToken);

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

        // teacherId goes to the API call, not to useHeaderRetrofit.
        apiServices.getQNTokenPrivate(teacherId, body)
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
                            callBack.onSuccess(json);

                            // 响应中含上传凭证，不写入日志
                            LogcatUtil.d("getQNTokenPrivate-请求详情", "方法名: getQNTokenPrivate" + "\n" + "请求地址: " + baseUrl + "\n" + "请求body: " + jsonParam);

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
    public <T> void getBlackList(String baseUrl, String userId, int page, int limit, NetCallBack<T> callBack) {
        useRetrofit(baseUrl);
        apiServices.getBlackList(userId, page, limit)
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

                            callBack.onSuccess(json);

                            LogcatUtil.d("getBlackList-请求详情", "方法名: getBlackList" + "\n" + "请求地址: " + baseUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMaybeKnowList(String baseUrl, String userId, NetCallBack<T> callBack) {
        useRetrofit(baseUrl);
        apiServices.getMaybeKnowList(userId)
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
                        callBack.onError(RetrofitUtil.this.resolveNetworkError(e));
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // No logging in this method. Only the callback receives the response.
                        try {
                            String json = responseBody.string();

                            callBack.onSuccess(json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMutualFollowList(String baseUrl, String targetUserId, String currentUserId, int page, int limit, NetCallBack<T> callBack) {
        useRetrofit(baseUrl);
        apiServices.getMutualFollowList(targetUserId, currentUserId, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(RetrofitUtil.this.resolveNetworkError(e));
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();

                            callBack.onSuccess(json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void sendOnlineHeartbeat(String baseUrl, String userId, NetCallBack<T> callBack) {
        useRetrofit(baseUrl);
        // The result of this call is optional. A null callBack is allowed, and the request is
        // still sent.
        apiServices.sendOnlineHeartbeat(userId)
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
                                callBack.onSuccess(responseBody.string());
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

}
