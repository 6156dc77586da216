package com.obmetra.compet.utils.networkutils;
import android.text.TextUtils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.api.SKApp;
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
 * Implements NetWorkUtils by running each request asynchronously and handing the raw response text
 * to the caller's NetCallBack. The static map is shared by every instance and every call, so
 * overlapping requests read and write the same entries.
 */
public class RetrofitUtil implements NetWorkUtils {
    /**
     * Shared query parameters. Methods that call initMap() fill it before passing it on; methods
     * that never call it still print it in their logs, showing whatever an earlier call left
     * there.
     */
    private static Map<String,String> map;
    private ApiService apiServices;

    //课程获取已购课程
    @Override
    public <T> void getBuyLessons(String url, String uid,int page,String type,String token,final NetCallBack<T> callBack) {
        // This is the token-carrying setup, used for per-user endpoints. apiServices is read right
        // after it, so it must run first.
        useHeaderRetrofit(url,token);
        // subscribeOn(io) makes the network call run on an IO thread no matter where it appears in
        // the chain. observeOn(main) delivers onNext and onError on the Android main thread, so
        // the callback may touch views.
        apiServices.getBuyLessons(uid,page,type).observeOn(AndroidSchedulers.mainThread())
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
                        callBack.onError(errMsg);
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
                            // therefore be followed by callBack.onError, and the log line below is
                            // skipped.
                            callBack.onSuccess(string);
                            LogcatUtil.d("getBuyLessons-请求详情", "方法名: " + "getBuyLessons" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMyLikeMomentData(String url, int page,String token,final NetCallBack<T> callBack) {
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
                        callBack.onError(errMsg);
                        LogcatUtil.d("failed", "e:" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getMyLikeMomentData-请求详情", "方法名: " + "getMyLikeMomentData" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMyLikeCommunityData(String url, String startWorksId, int start, int limit, final NetCallBack<T> callBack) {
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
                        callBack.onError(errMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getMyLikeCommunityData-请求详情", "方法名: " + "getMyLikeCommunityData" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getMyTeacher(String url,int page, String uid,String token, final NetCallBack<T> callBack) {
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
                        callBack.onError(errMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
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
                            callBack.onSuccess(string);
                            LogcatUtil.d("myLessonOrder-请求详情", "方法名: " + "myLessonOrder" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void payAliOrder(String url,String orderId,String token,final NetCallBack<T> callBack) {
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
                        callBack.onError(errMsg);
                        // This uses a method-specific log tag, unlike the generic "failed" tag, so
                        // payment errors can be filtered apart.
                        LogcatUtil.d("课程支付宝支付", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("payAliOrder-请求详情", "方法名: " + "payAliOrder" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void payWXOrder(String url, String orderId, String token,final NetCallBack<T> callBack) {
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
                        callBack.onError(errMsg);
                        // Same as the Alipay path, with its own tag for WeChat payment failures.
                        LogcatUtil.d("课程微信支付", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("payWXOrder-请求详情", "方法名: " + "payWXOrder" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void updateAddress(String url, String addressId, String userName, String tel, String address, String detailAddress, final NetCallBack<T> callBack) {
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
                        callBack.onError(errMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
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
    public <T> void orderUpdateAddress(String url, String addressId, String userName, String tel, String address, String detailAddress, String orderId, final NetCallBack<T> callBack) {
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
                        callBack.onError(errMsg);
                        // Order address failures get their own tag, separate from plain
                        // updateAddress failures.
                        LogcatUtil.d("订单更新地址", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("orderUpdateAddress-请求详情", "方法名: " + "orderUpdateAddress" + "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void lessonProgress(String url, String json,String token, final NetCallBack<T> callBack) {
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
                        callBack.onError(errMsg);
                        LogcatUtil.d("课程进度记录R", "e" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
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
    public <T> void getBookClass(String url, final NetCallBack<T> callBack) {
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
                        callBack.onError(errMsg);
                        LogcatUtil.d("获取学院图书分类R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
                            LogcatUtil.d("getBookClass-请求详情", "方法名: " + "getBookClass" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getCollegeBook(String url, int page, int limit, String level_one, String create_uid, final NetCallBack<T> callBack) {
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
                        callBack.onError(errMsg);
                        LogcatUtil.d("获取学院图书列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            callBack.onSuccess(string);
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
    public <T> void getCollegeBookDetail(String url, String id, final NetCallBack<T> callBack) {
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
                callBack.onError(errMsg);
                LogcatUtil.d("获取学院图书列表详情R", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    callBack.onSuccess(string);
                    LogcatUtil.d("getCollegeBookDetail-请求详情", "方法名: " + "getCollegeBookDetail" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
