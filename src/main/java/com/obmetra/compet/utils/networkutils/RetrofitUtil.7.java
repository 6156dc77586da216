package com.obmetra.compet.utils.networkutils;

import com.google.gson.Gson;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.ui.enter.entity.EncodeResetPasswordBean;
import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;
import com.obmetra.compet.utils.commonutils.AESUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Network helper that wraps Retrofit calls.
 * Each method sends one request, forwards the response body or error to a
 * callback, and logs the outcome.
 */
public class RetrofitUtil implements NetWorkUtils {

    /**
     * Service proxy used by every request method, which calls it right after
     * useRetrofit(requestUrl). Each method reads it only after that call, so useRetrofit must stay
     * the first step.
     */
    private ApiService apiServices;
    /**
     * Static, so one parameter map is shared by every instance and every request. The success logs
     * read it when the response arrives, so they show its contents at that moment.
     */
    private static Map<String, String> map;

    /**
     * Searches majors by name. searchContent is added to the shared map under "major_name" after
     * initMap(). The raw response body string goes to callBack.onSuccess, and the same flow is
     * used by every method below.
     */
    @Override
    public <T> void getSearchMajorData(final String requestUrl, String searchContent, final NetCallBack<T> callBack) {
        //使用Retrofit辅助类
        useRetrofit(requestUrl);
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("getSearchMajorData-请求详情", "方法名: getSearchMajorData" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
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
    public <T> void getCityData(final String requestUrl, final NetCallBack<T> callBack) {
        useRetrofit(requestUrl);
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("getCityData-请求详情", "方法名: getCityData" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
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
    public <T> void getNewClass(final String requestUrl, final NetCallBack<T> callBack) {
        useRetrofit(requestUrl);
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("getNewClass-请求详情", "方法名: getNewClass" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches a page of news items. type, offset, size and cate_ids go straight to the service
     * call. The callback is not final here because the anonymous observer uses it as effectively
     * final.
     */
    @Override
    public <T> void getNewList(final String requestUrl,
                               int type,
                               int offset,
                               String size,
                               String cate_ids,
                               NetCallBack<T> callBack) {
        useRetrofit(requestUrl);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getNewList(type, offset, size, cate_ids).observeOn(AndroidSchedulers.mainThread())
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("getNewList-请求详情", "方法名: getNewList" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches one news item by new_id. detail_type is passed unchanged to the service.
     */
    @Override
    public <T> void getNewDetail(final String requestUrl,
                                 String new_id,
                                 String detail_type,
                                 final NetCallBack<T> callBack){
        useRetrofit(requestUrl);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getNewDetail(new_id, detail_type).observeOn(AndroidSchedulers.mainThread())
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("getNewDetail-请求详情", "方法名: getNewDetail" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches a notice or news detail. news_id and type are passed unchanged to the service.
     */
    @Override
    public <T> void getNoticeOrNewsDetail(final String requestUrl,
                                          String news_id,
                                          String type,
                                          final NetCallBack<T> callBack) {
        useRetrofit(requestUrl);
        //创建观察者，并使用适配器，自动切换主线程观察
        apiServices.getNoticeOrNewsDetail(news_id, type).observeOn(AndroidSchedulers.mainThread())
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("getNoticeOrNewsDetail-请求详情", "方法名: getNoticeOrNewsDetail" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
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
    public <T> void getTourData(final String requestUrl, final NetCallBack<T> callBack) {
        useRetrofit(requestUrl);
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("getTourData-请求详情", "方法名: getTourData" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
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
    public <T> void getTourList(final String requestUrl, final NetCallBack<T> callBack) {
        useRetrofit(requestUrl);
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("getTourList-请求详情", "方法名: getTourList" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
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
    public <T> void getTravelList(final String requestUrl, final NetCallBack<T> callBack) {
        useRetrofit(requestUrl);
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("getTravelList-请求详情", "方法名: getTravelList" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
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
    public <T> void getHotelList(final String requestUrl, final NetCallBack<T> callBack) {
        useRetrofit(requestUrl);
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("getHotelList-请求详情", "方法名: getHotelList" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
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
    public <T> void getHelpOrganizationVerifyCode(final String requestUrl, String phone, final NetCallBack<T> callBack) {
        useRetrofit(requestUrl);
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("getHelpOrganizationVerifyCode-请求详情", "方法名: getHelpOrganizationVerifyCode" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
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
    public <T> void applyHelpOrganization(final String requestUrl, ApplyHelpOrganizationBean applyHelpOrganizationBean, final NetCallBack<T> callBack) {
        useRetrofit(requestUrl);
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("applyHelpOrganization-请求详情", "方法名: applyHelpOrganization" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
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
    public <T> void resetPassword(final String requestUrl, String phone, String verificationCode, String newPassword, String confirmPassword, String timeExt, final NetCallBack<T> callBack) {
        useRetrofit(requestUrl);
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
                            callBack.onSuccess(result);
                            //测试代码_start
                            LogcatUtil.d("resetPassword-请求详情", "方法名: resetPassword" + "\n请求地址: " + requestUrl + "\n请求参数: " + map + "\n响应数据: " + result);
                            //测试代码_end
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
