package com.obmetra.compet.utils.networkutils;

import com.google.gson.Gson;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.ui.enter.entity.EncodeAccountPasswordLoginBean;
import com.obmetra.compet.ui.enter.entity.EncodeBindPhoneBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteLevelInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeQuickLoginBean;
import com.obmetra.compet.ui.enter.entity.EncodeThirdLoginBean;
import com.obmetra.compet.ui.enter.entity.EncodeVerifyLoginBean;
import com.obmetra.compet.utils.commonutils.AESUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitUtil implements NetWorkUtils {

    private ApiService apiServices;
    private static Map<String, String> map;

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
                        String info = eIfNetDisable;
                        netCallBack.onError(info);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            netCallBack.onSuccess(str);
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
                        String info = eIfNetDisable;
                        netCallBack.onError(info);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            netCallBack.onSuccess(str);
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
                        String info = eIfNetDisable;
                        netCallBack.onError(info);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            netCallBack.onSuccess(str);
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
                        String info = eIfNetDisable;
                        netCallBack.onError(info);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            netCallBack.onSuccess(str);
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
    public <T> void accountPasswordLogin(String accountPasswordUrl, String from, String email, String password, NetCallBack<T> accountPasswordCallback) {
        useRetrofit(accountPasswordUrl);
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
            accountPasswordCallback.onError(e.toString());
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
                        String info = eIfNetDisable;
                        accountPasswordCallback.onError(info);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            accountPasswordCallback.onSuccess(str);
                            //打印请求详情
                            String s = "方法名: accountPasswordLogin\n" +
                                    "请求地址: " + accountPasswordUrl + "\n" +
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
    public <T> void thirdLogin(String thirdLoginUrl, String openId, String accessToken, String nickName, String avatar, String sex, String ext, String thirdFrom, NetCallBack<T> thirdLoginCallback) {
        useRetrofit(thirdLoginUrl);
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
            thirdLoginCallback.onError(e.toString());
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
                        String info = eIfNetDisable;
                        thirdLoginCallback.onError(info);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            thirdLoginCallback.onSuccess(str);
                            //打印请求详情
                            String s = "方法名: thirdLogin\n" +
                                    "请求地址: " + thirdLoginUrl + "\n" +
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
    public <T> void bindPhone(String bindPhoneUrl, EncodeCompleteUserInfoBean encodeCompleteUserInfoBean, String phone, String vcode, final NetCallBack<T> bindPhoneCallback) {
        useRetrofit(bindPhoneUrl);
        initMap();
        //初始化加密数据
        EncodeBindPhoneBean encodeBindPhoneBean = new EncodeBindPhoneBean();
        encodeBindPhoneBean.setOpenid(encodeCompleteUserInfoBean.getOpenid());
        encodeBindPhoneBean.setAccess_token(encodeCompleteUserInfoBean.getAccess_token());
        encodeBindPhoneBean.setPhone(phone);
        encodeBindPhoneBean.setCode(vcode);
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
            bindPhoneCallback.onError(e.toString());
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
                        String info = eIfNetDisable;
                        bindPhoneCallback.onError(info);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            bindPhoneCallback.onSuccess(str);
                            //打印请求详情
                            String s = "方法名: bindPhone\n" +
                                    "请求地址: " + bindPhoneUrl + "\n" +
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
    public <T> void completeUserInfo(String completeUserInfoUrl, EncodeCompleteUserInfoBean encodeCompleteUserInfoBean, final NetCallBack<T> completeUserInfoCallback) {
        useRetrofit(completeUserInfoUrl);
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
            completeUserInfoCallback.onError(e.toString());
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
                        String info = eIfNetDisable;
                        completeUserInfoCallback.onError(info);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            completeUserInfoCallback.onSuccess(str);
                            //打印请求详情
                            String s = "方法名: completeUserInfo\n" +
                                    "请求地址: " + completeUserInfoUrl + "\n" +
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
    public <T> void completeLevelInfo(String completeLevelInfoUrl, EncodeCompleteLevelInfoBean encodeCompleteLevelInfoBean, final NetCallBack<T> completeLevelInfoCallback) {
        useRetrofit(completeLevelInfoUrl);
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
            completeLevelInfoCallback.onError(e.toString());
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
                        String info = eIfNetDisable;
                        completeLevelInfoCallback.onError(info);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            completeLevelInfoCallback.onSuccess(str);
                            //打印请求详情
                            String s = "方法名: completeLevelInfo\n" +
                                    "请求地址: " + completeLevelInfoUrl + "\n" +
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
    public <T> void addNewSchool(String addNewSchoolUrl, String source, String univsName, String shortName, String conciseName, String cityId, String provinceId, String countyId, final NetCallBack<T> addNewSchoolCallback) {
        useRetrofit(addNewSchoolUrl);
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
                        String info = eIfNetDisable;
                        addNewSchoolCallback.onError(info);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            addNewSchoolCallback.onSuccess(str);
                            //打印请求详情
                            String s = "方法名: addNewSchool\n" +
                                    "请求地址: " + addNewSchoolUrl + "\n" +
                                    "请求参数: " + RetrofitUtil.map + "\n" +
                                    "响应数据: " + str;
                            LogcatUtil.d("addNewSchool-请求详情", s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

}
