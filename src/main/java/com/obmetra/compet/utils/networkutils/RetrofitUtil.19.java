package com.obmetra.compet.utils.networkutils;

import android.os.Bundle;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.io.IOException;
import java.util.Map;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements NetWorkUtils on top of Retrofit with RxJava 1. Every method runs useRetrofit(url)
 * before touching apiServices. Every method delivers the raw response text, or an error string, to
 * the caller's NetCallBack on the Android main thread.
 */
public class RetrofitUtil implements NetWorkUtils {

    /**
     * Static, so one parameter map is shared by every instance and every in-flight request. The
     * debug logs read it when the response arrives, not when the request was built. If another
     * request has touched it in between, the log shows that request's parameters.
     */
    private static Map<String, String> map;
    /**
     * Only read after useRetrofit(url) in the same method, so that call has to stay first.
     */
    private ApiService apiServices;

    @Override
    public <T> void joinOrRemoveBlackList(final String url,String myToken,String friendToken,String deleteStatue, final NetCallBack<T> callBack) {
        // This request passes its arguments directly and never fills the map. Its log line
        // therefore prints whatever the shared map last held.
        useRetrofit(url);
        // subscribeOn puts the network call on the io scheduler. observeOn delivers onNext/onError
        // on the main thread, so callbacks may update UI. The two calls can be written in either
        // order here.
        apiServices.joinOrRemoveBlackList(myToken,friendToken,deleteStatue)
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
                            callBack.onSuccess(request);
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
    public <T> void undoCancelAccount(final String url, final NetCallBack<T> callBack) {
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
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            callBack.onSuccess(request);
                            LogcatUtil.d("undoCancelAccount-请求详情", "方法名: undoCancelAccount\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void cancelAccount(final String url, final NetCallBack<T> callBack) {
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
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            callBack.onSuccess(request);
                            LogcatUtil.d("cancelAccount-请求详情", "方法名: cancelAccount\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getSecurityCenterStatus(final String url, final NetCallBack<T> callBack) {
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
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            callBack.onSuccess(request);
                            LogcatUtil.d("getSecurityCenterStatus-请求详情", "方法名: getSecurityCenterStatus\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getVerifyCode(final String url, final String key, final String account, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("from_code", key);
        // "102" sends the account as tel; any other from_code sends it as email. A null key throws
        // here, before any request is made.
        if (key.equals("102")) {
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
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            callBack.onSuccess(request);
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
                            callBack.onSuccess(request);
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
                            callBack.onSuccess(request);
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
                            callBack.onSuccess(request);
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
    public <T> void goAuthentication(final String url, final String key, final String phone, final String messageCode, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("from_code", key);
        if (key.equals("102")) {
            map.put("tel", phone);
        } else {
            map.put("email", phone);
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
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            callBack.onSuccess(request);
                            LogcatUtil.d("goAuthentication-请求详情", "方法名: goAuthentication\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void getQiNiuToken(final String url, String type, final NetCallBack<T> callBack) {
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
                        callBack.onError(error);
                        LogcatUtil.d("获取七牛云TokenR", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            callBack.onSuccess(request);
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
                            callBack.onSuccess(request);
                            LogcatUtil.d("getVideoQiNiuToken-请求详情", "方法名: getVideoQiNiuToken\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public <T> void getFeedBackList(final String url, final NetCallBack<T> callBack) {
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
                        callBack.onError(error);
                        LogcatUtil.d("获取意见反馈列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            callBack.onSuccess(request);
                            LogcatUtil.d("getFeedBackList-请求详情", "方法名: getFeedBackList\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void postFeedback(final String url, String content, String type,String tel, String imgArray, String videoArray, final NetCallBack<T> callBack) {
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
                        callBack.onError(error);
                        LogcatUtil.d("意见反馈R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String request = responseBody.string();
                            callBack.onSuccess(request);
                            LogcatUtil.d("postFeedback-请求详情", "方法名: postFeedback\n请求地址: " + url
                                    + "\n请求参数: " + map + "\n响应数据: " + request);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public <T> void postContestReport(String url, String contestId, String name, String phone, String email, String comment, String materials, NetCallBack<T> back) {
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
            postContestReport(url, contestId, LoginUtil.getSaikrApiToken(), object.toString(), back);
        } catch (JSONException e) {
            // On a parse failure no request is sent. The parser's message is reported through
            // back.onError on the calling thread, not on the main thread as in the Rx callbacks.
            back.onError(e.getMessage());
        }
    }

}
