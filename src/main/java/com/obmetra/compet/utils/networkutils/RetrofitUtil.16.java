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
 * Each method points the service at url, issues one request on an io thread and hands netCallBack
 * either the raw response body as a string or an error message on the Android main thread. Nothing
 * is parsed here.
 */
public class RetrofitUtil implements NetWorkUtils {

    /**
     * Every method calls useRetrofit or useHeaderRetrofit before it reads this field. A new method
     * must keep that order before touching apiServices.
     */
    private ApiService apiServices;

    /**
     * This field is static, so all instances share it. Every success log prints it as the request
     * parameters. Only payCompeteAndActive and goodDelete call initMap and pass it to the service.
     * Every other method logs whatever the field last held from an earlier call. In
     * uploadBookOrderIdentityInfo a parameter of the same name hides this field.
     */
    private static Map<String, String> map;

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
                            netCallBack.onSuccess(obj);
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
     * @param current
     * @param size
     * @param status
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void getOrderList(String url, int current, int size, String status, final NetCallBack<T> netCallBack) {
        // This request sends no token. It depends only on what useRetrofit sets up.
        useRetrofit(url);
        // current, size and status go to the service unchanged. No paging bounds are checked here.
        apiServices.getOrderList(current, size, status)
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
                            netCallBack.onSuccess(obj);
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
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void getLogisticsInfo(String url, String orderNo, String token, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(val);
                        LogcatUtil.d("获取物流信息R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess(obj);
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
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void getReissueLogisticsInfo(String url, String orderNo, String token, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(val);
                        // The tag "failed" is shared by several methods, so these error logs do
                        // not name the endpoint.
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess(obj);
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
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void getBookOrderDetail(String url, String orderNo, String token, final NetCallBack<T> netCallBack) {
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
                        netCallBack.onError(val);
                        LogcatUtil.d("图书订单详情R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String obj = responseBody.string();
                            netCallBack.onSuccess(obj);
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
     * @param orderNo
     * @param token
     * @param map
     * @param sign
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void uploadBookOrderIdentityInfo(String url, String orderNo, String token, Map<String, String> map, String sign, final NetCallBack<T> netCallBack) {
        // This must run before apiServices is read below.
        useRetrofit(url);
        // This builds the multipart values from the caller's map parameter, not from the static
        // field.
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        // orderNo, token and sign are passed separately from the part map.
        apiServices.uploadBookOrderIdentityInfo(orderNo, token, requestBodyMap, sign)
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
                            netCallBack.onSuccess(obj);
                            // Here the log prints the caller's map, because the parameter hides
                            // the static field.
                            LogcatUtil.d("uploadBookOrderIdentityInfo-请求详情", "方法名: uploadBookOrderIdentityInfo" +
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
     * 竞赛活动统一支付
     *
     * @param url
     * @param type
     * @param pay_way
     * @param mobile
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void payCompeteAndActive(String url, String type, String pay_way, String mobile, final NetCallBack<T> netCallBack) {
        // This must run before apiServices is read below.
        useRetrofit(url);
        // This must run before map is passed to the service below.
        initMap();
        // temMap holds only the form fields for this request. It is a new map each call, so fields
        // from earlier payments do not carry over.
        Map<String, String> temMap = new HashMap<>();
        temMap.put("type", type);
        temMap.put("pay_way", pay_way);
        // type must not be null. With type "1", mobile is sent as team_id. With type "2", it is
        // sent as member_id. Any other type sends only type and pay_way. For example, type "2",
        // pay_way "1" and mobile "88" give the fields type=2, pay_way=1 and member_id=88.
        if (type.equals("1")) {
            temMap.put("team_id", mobile);
        } else if (type.equals("2")) {
            temMap.put("member_id", mobile);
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
                            netCallBack.onSuccess(obj);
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
     * @param examId
     * @param cid
     * @param token
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void interpretExamStatus(String url, String examId, String cid, String token, final NetCallBack<T> netCallBack) {
        // The token is handed to useHeaderRetrofit instead of the call, so this request carries it
        // through that setup. The exam call itself takes only examId and cid.
        useHeaderRetrofit(url, token);
        apiServices.interpretExamStatus(examId, cid)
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
                            netCallBack.onSuccess(obj);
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
     * @param examId
     * @param cid
     * @param token
     * @param netCallBack
     * @param <T>
     */
    @Override
    public <T> void interpretExamQuestion(String url, String examId, String cid, String token, final NetCallBack<T> netCallBack) {
        // As in interpretExamStatus, the token goes to useHeaderRetrofit and not to the call.
        useHeaderRetrofit(url, token);
        apiServices.interpretExamQuestion(examId, cid)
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
                            netCallBack.onSuccess(obj);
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
                            netCallBack.onSuccess(obj);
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
                            netCallBack.onSuccess(obj);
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
                            netCallBack.onSuccess(obj);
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
                            netCallBack.onSuccess(obj);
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
                            netCallBack.onSuccess(obj);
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
}
