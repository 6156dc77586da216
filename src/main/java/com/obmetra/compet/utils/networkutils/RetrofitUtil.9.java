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

// Network request methods that send form data through Retrofit, hand the response to the
// callback and log the request details.
public class RetrofitUtil implements NetWorkUtils {
    /**
     * Read only after useRetrofit(url) has run, in every method below.
     */
    private ApiService apiServices;
    /**
     * Static, so all instances and all in-flight requests share this one map. Each response log
     * reads it when the response arrives, not when the request was sent, so a log can show
     * parameters written by a later request.
     */
    private static Map<String, String> map;


    /**
     * Sends source and major_name as form parts. The callback gets the raw response text on
     * success or a message on failure, and both run on the main thread.
     */
    @Override
    public <T> void addNewMajor(final String url, String source, String major_name, final NetCallBack<T> mNetCallBack) {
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
                        mNetCallBack.onError(errorMsg);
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
                            mNetCallBack.onSuccess(json);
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
    public <T> void checkPhoneExist(final String url, String tel, final NetCallBack<T> mNetCallBack) {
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
                        mNetCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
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
    public <T> void getAccountContests(final String url, String uid, final NetCallBack<T> mNetCallBack) {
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
                        mNetCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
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
    public <T> void checkUserName(final String url, String uid, String name, String id_card, String contest_id, final NetCallBack<T> mNetCallBack) {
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
                        mNetCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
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
    public <T> void recordCheckFaceError(final String url, final NetCallBack<T> mNetCallBack) {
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
                        mNetCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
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
    public <T> void checkNewPhone(final String url, String phone, String orderNo,final NetCallBack<T> mNetCallBack) {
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
                        mNetCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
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
    public <T> void changeNewPhone(final String url, String phone, String orderNo, String code, String ext,final NetCallBack<T> mNetCallBack) {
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
                        mNetCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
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
    public <T> void tencentRealnameOrder(final String url, final NetCallBack<T> mNetCallBack) {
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
                        mNetCallBack.onError(errorMsg);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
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
    public <T> void faceRealNameAuth(final String url, String real_name, String idcard, final NetCallBack<T> mNetCallBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> params = new HashMap<>();
        params.put("real_name", real_name);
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
                        mNetCallBack.onError(errorMsg);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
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
    public <T> void setCompeteCalendarRemind(final String url, String competId, int isRemind, int remindTimeOption, String userDefineRemindTime, final NetCallBack<T> mNetCallBack) {
        useRetrofit(url);
        // isRemind and remindTimeOption are ints, so they can never be null. competId and
        // userDefineRemindTime are passed as they are.
        apiServices.setCompeteCalendarRemind(competId, isRemind, remindTimeOption, userDefineRemindTime)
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
                        mNetCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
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
     * Does not call initMap and does not send map. isRemind and userDefineRemindTime go to the API
     * call as separate arguments.
     */
    @Override
    public <T> void setAllCompeteCalendarRemind(final String url, int isRemind, String userDefineRemindTime, final NetCallBack<T> mNetCallBack) {
        useRetrofit(url);
        apiServices.setAllCompeteCalendarRemind(isRemind, userDefineRemindTime)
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
                        mNetCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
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
    public <T> void getCommunicationGroupList(final String url, final NetCallBack<T> mNetCallBack) {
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
                        mNetCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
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
    public <T> void getVerifyHotSearch(final String url, final NetCallBack<T> mNetCallBack) {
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
                        mNetCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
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
    public <T> void getVerifyResult(final String url, String source, String id, String cert_type, String cert_number, final NetCallBack<T> mNetCallBack) {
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
                        mNetCallBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            mNetCallBack.onSuccess(json);
                            LogcatUtil.d("getVerifyResult-请求详情", "方法名: getVerifyResult\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
