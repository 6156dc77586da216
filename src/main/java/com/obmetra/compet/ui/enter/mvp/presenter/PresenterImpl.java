/*
 * Connects an IContract.IView to its own ModelImpl. Each public method forwards its arguments to
 * the model together with a NetCallBack. The callback parses the JSON body and calls the matching
 * view method, usually the one with the same name, with the values it extracted. What counts as
 * success differs by endpoint: code 0, code 200, both, or a boolean flag. Login-style responses
 * carry an AES-encrypted data string, which is decrypted with the key and iv read from LoginUtil
 * when the response arrives; on success the user signature is stored through
 * saveUserSigFromLoginData. Empty bodies are dropped without a callback. Parse and network
 * failures reach getError in some handlers and are only logged in others.
 */
package com.obmetra.compet.ui.enter.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.obmetra.compet.location.CCLocationService;
import com.obmetra.compet.location.SchoolSearchDistanceSorter;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteLevelInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.model.IModel;
import com.obmetra.compet.ui.enter.mvp.model.ModelImpl;
import com.obmetra.compet.utils.commonutils.AESUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.RSAUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 需求: M 层和 V 层的桥梁
 * 功能: 将 M 层和 V 层相关联后，主要通过 V 层调用 M 层的数据，再设置给 V 层
 */

public class PresenterImpl implements IContract.IPresenter {
    /**
     * Receiver of every parsed result; each callback below reads this field when the response
     * arrives, not when the request was made.
     */
    IContract.IView iView;
    /**
     * Source of all network calls; every public method hands it one anonymous NetCallBack and
     * returns without waiting for the result.
     */
    IModel iModel;

    //将 P 层和 V 层相关联
    public PresenterImpl(IContract.IView iView) {
        // Both fields are set only here, so every request made through this presenter reports back
        // to this view through the model created on the next line.
        this.iView = iView;
        this.iModel = new ModelImpl();
    }


    @Override // 获取图片验证码
    public void getSlide() {
        // Success is judged by the boolean success field rather than by a numeric code; on false
        // the view gets a null bean.
        iModel.getSlide(new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("获取图片验证码P", string);
                // An empty body ends the callback with no call to the view at all, neither a
                // result nor getError.
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // getBoolean throws if success is absent or not a boolean; that
                        // JSONException is only printed, so the view is not notified.
                        boolean success = jsonObject.getBoolean("success");
                        ImageVerifyBean imageVerifyBean = null;
                        if (success) {
                            Gson gson = new Gson();
                            // Gson maps the whole body, not just a data member, so ImageVerifyBean
                            // has to mirror the top-level response shape.
                            imageVerifyBean = gson.fromJson(string, ImageVerifyBean.class);
                        }
                        iView.getSlide(success, imageVerifyBean); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取图片验证码P", error);
                iView.getError(error);
            }
        });
    }

    @Override // 生成设备指纹
    public void getDeviceToken() {
        // Requests a device token; code 200 is the only success value here, and on it a data
        // object with the fingerprint string is required.
        iModel.getDeviceToken(new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("生成设备指纹P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String saikr_fingerprint = null;
                        // On any other code, data is not read and the view receives a null
                        // fingerprint together with the server's code and msg.
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            saikr_fingerprint = data.getString("saikr_fingerprint");
                        }
                        // A JSONException while reading code, msg or the fingerprint is only
                        // printed below, so the view gets no callback in that case.
                        iView.getDeviceToken(code, msg, saikr_fingerprint); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("生成设备指纹P", error);
                iView.getError(error);
            }
        });
    }

    @Override // 验证滑块
    public void verifySlide(String josnStr, String captchaId) {
        // captchaId is not sent to the model. It is only handed back to the view alongside the
        // verification result.
        iModel.verifySlide(josnStr, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("验证滑块P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // code and msg are required at the top level; the data fields below are
                        // read only when code is 200.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        boolean success = false;
                        String message = null;
                        String access_token = null;
                        String expire_time = null;
                        if (code == 200) {
                            //滑块正确或不正确的接口
                            JSONObject data = jsonObject.getJSONObject("data");
                            // code 200 only means the request was handled; the slide result itself
                            // is data.success, which can still be false with message explaining
                            // why.
                            success = data.getBoolean("success");
                            message = data.getString("message");
                            // All four data fields use getString/getBoolean, so a 200 response
                            // missing any one of them, for example access_token on a failed slide,
                            // throws and is only printed without notifying the view.
                            access_token = data.getString("access_token");
                            expire_time = data.getString("expire_time");
                        }
                        // On a non-200 code the view gets success false and nulls for message,
                        // access_token and expire_time, plus the captchaId it passed in.
                        iView.verifySlide(code, msg, success, message, access_token, expire_time, captchaId); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("验证滑块P", error);
                iView.getError(error);
            }
        });
    }

    @Override // 广告信息点击
    public void clickAd(String adId) {
        // The view only learns code and msg; nothing from a data member is read for an ad click.
        iModel.clickAd(adId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("采集广告点击信息P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.clickAd(code, msg); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("采集广告点击信息P", error);
                iView.getError(error);
            }
        });
    }

    @Override // 获取启动页广告
    public void getGuideAd() {
        // A 200 body is mapped whole by Gson into AdClassBean, and only its data part is
        // forwarded; any other code yields a null dataBean.
        iModel.getGuideAd(new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("启动页广告P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        AdClassBean.DataBean dataBean = null;
                        if (code == 200) {
                            Gson gson = new Gson();
                            AdClassBean adClassBean = gson.fromJson(string, AdClassBean.class);
                            dataBean = adClassBean.getData();
                        }
                        iView.getGuideAd(code, msg, dataBean); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("启动页广告P", error);
                iView.getError(error);
            }
        });
    }

    @Override // 意见反馈获取七牛云token
    public void getQiNiuToken(String type) {
        // Unlike most handlers here, success for this request is code 0; up_token, file_domain and
        // up_key are then all required inside data.
        iModel.getQiNiuToken(type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("意见反馈获取七牛云tokenP", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String up_token = null;
                        String file_domain = null;
                        String up_key = null;
                        // With code 200 or any other non-zero value, all three upload values stay
                        // null and the view has to branch on code itself.
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            up_token = data.getString("up_token");
                            file_domain = data.getString("file_domain");
                            up_key = data.getString("up_key");
                        }
                        iView.getQiNiuToken(code, msg, up_token, file_domain, up_key); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("意见反馈获取七牛云tokenP", error);
                iView.getError(error);
            }
        });
    }

    @Override // 登录送氪币
    public void loginSendCoin() {
        // This endpoint reports its text under message rather than msg; a body with only msg
        // throws and the view gets no callback.
        iModel.loginSendCoin(new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("登录送氪币P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        iView.loginSendCoin(code, message); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("登录送氪币P", error);
                iView.getError(error);
            }
        });
    }


    @Override // 获取aes_key及偏移量
    public void getAesKey(String type) {
        // type is not sent to the model; it is only echoed back so the view can tell which caller
        // asked for the key.
        iModel.getAesKey(new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("获取aeskey及偏移量P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // key holds an RSA-encrypted payload and key_index names which of three
                        // private keys in assets decrypts it.
                        String key = jsonObject.getString("key");
                        String key_index = jsonObject.getString("key_index");
                        String decryString = ""; //解密后的字符串
                        // Example: key_index "two" loads the private_key_two asset and decrypts
                        // key with it. Any index other than one, two or three leaves decryString
                        // as "".
                        if (key_index.equals("one")) {
                            decryString = RSAUtils.decrypt(key, StringUtils.getFromAssets("private_key_one"));//RSA 解密
                        } else if (key_index.equals("two")) {
                            decryString = RSAUtils.decrypt(key, StringUtils.getFromAssets("private_key_two"));//RSA 解密
                        } else if (key_index.equals("three")) {
                            decryString = RSAUtils.decrypt(key, StringUtils.getFromAssets("private_key_three"));//RSA 解密
                        }

                        // When decryString is "" (unknown index) new JSONObject throws, the catch
                        // below reports the message through getError, and getAesKey on the view is
                        // not called.
                        JSONObject jsonObject1 = new JSONObject(decryString);
                        String aes_key = jsonObject1.getString("aes_key");
                        String iv = jsonObject1.getString("iv");
                        // This handler does not write to LoginUtil; it only hands aes_key and iv
                        // to the view, while the login handlers read their key and iv from
                        // LoginUtil.
                        iView.getAesKey(type, aes_key, iv);

                    } catch (Exception e) {
                        // The catch takes any Exception, so RSA decryption or asset read failures
                        // reach the view through getError just like malformed JSON.
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            // Network errors for the key request are logged and passed to the view through getError.
            @Override
            public void onError(String error) {
                LogcatUtil.d("获取aeskey及偏移量P", error);
                iView.getError(error);
            }
        });
    }

    @Override // 获取https证书公钥
    public void getHttpsKey() {
        // Only code and msg are passed on; nothing from a data member is read for this request.
        iModel.getHttpsKey(new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("获取https证书公钥P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // A JSONException here is printed and also reported through getError
                        // below.
                        iView.getHttpsKey(code, msg);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                // A network error for this request is only logged; the view receives neither
                // getHttpsKey nor getError.
                LogcatUtil.d("获取https证书公钥P", error);
            }
        });
    }

    @Override // 根据经纬度获取周边学校信息
    public void getNearSchoolData(String longitude, String latitude) {
        // longitude and latitude are passed through as strings, unchanged and unchecked, in that
        // order.
        iModel.getNearSchoolData(longitude, latitude, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("根据经纬度获取周边学校信息", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        List<SchoolDataBean> schoolDataBeans = null;
                        // Success is code 0; on any other code the list stays null rather than
                        // empty, so the view must check for null.
                        if (code == 0) {
                            schoolDataBeans = new ArrayList<>();
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Results sit under data.univs_list here, unlike the keyword search,
                            // which uses data.univs.
                            JSONArray univs_list = data.getJSONArray("univs_list");
                            for (int i = 0; i < univs_list.length(); i++) {
                                JSONObject jsonObject1 = univs_list.getJSONObject(i);
                                String univs_id = jsonObject1.getString("univs_id");
                                String univs_name = jsonObject1.getString("univs_name");
                                // univs_id and univs_name are required for every item; one item
                                // missing either throws and discards the whole list, reporting
                                // through getError.
                                schoolDataBeans.add(new SchoolDataBean(univs_id, univs_name));
                            }
                        }
                        // A code-0 response with an empty univs_list gives the view an empty list,
                        // which differs from the null given for other codes.
                        iView.getNearSchoolData(code, msg, schoolDataBeans); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors for the nearby search are only logged; the view is not told.
                LogcatUtil.d("根据经纬度获取周边学校信息P", error);
            }
        });
    }

    @Override // 根据搜索框获取周边学校信息
    public void getSearchSchoolData(String keyword) {
        // Same parsing as the nearby search except for the array key; keyword is echoed so the
        // view can match a result to the query that produced it.
        iModel.getSearchSchoolData(keyword, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("根据搜索框获取周边学校信息P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        List<SchoolDataBean> schoolDataBeans = null;
                        if (code == 0) {
                            schoolDataBeans = new ArrayList<>();
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The array must be under data.univs; a missing key throws and ends in
                            // getError without a result callback.
                            JSONArray univs = data.getJSONArray("univs");
                            for (int i = 0; i < univs.length(); i++) {
                                JSONObject jsonObject1 = univs.getJSONObject(i);
                                String univs_id = jsonObject1.getString("univs_id");
                                String univs_name = jsonObject1.getString("univs_name");
                                schoolDataBeans.add(new SchoolDataBean(univs_id, univs_name));
                            }
                        }
                        // keyword comes from the enclosing call, so if several searches are in
                        // flight each result carries its own query.
                        iView.getSearchSchoolData(code, msg, keyword, schoolDataBeans); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                // Network errors for this search are only logged; the view is not told.
                LogcatUtil.d("根据搜索框获取周边学校信息P", error);
            }
        });
    }

    @Override
    public void searchSchool(String keyword, String provinceId) {
        // Newer school search: accepts more data shapes than getSearchSchoolData and reports to
        // the same view method, getSearchSchoolData.
        iModel.searchSchool(keyword, provinceId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("searchSchool", string);
                
                // TextUtils.isEmpty also treats null as empty, whereas the other handlers call
                // isEmpty directly on the body.
                if (TextUtils.isEmpty(string)) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.getInt("code");
                    // optString returns "" when msg is missing, so a body without msg still parses
                    // instead of throwing.
                    String msg = jsonObject.optString("msg");

                    List<SchoolDataBean> schoolList = null;
                    
                    // Both 0 and 200 count as success here; any other code skips parsing and the
                    // view gets a null list.
                    if (code == 0 || code == 200) {
                        Object dataObj = jsonObject.opt("data");
                        // opt returns whatever data holds (array, object, JSONObject.NULL or
                        // absent) and leaves the shape handling to parseSearchSchoolItems.
                        schoolList = parseSearchSchoolItems(dataObj);
                        // 搜索结果根据最近一次定位计算距离并排序
                        SchoolSearchDistanceSorter.sortByDistanceIfNeeded(schoolList,
                                CCLocationService.getInstance().getLatestLocationInfo());
                    }
                    // On success the list is never null here, though it may be empty; on other
                    // codes it is null.
                    iView.getSearchSchoolData(code, msg, keyword, schoolList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    iView.getError(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // Unlike the older searches, network errors here are forwarded through getError.
                LogcatUtil.d("searchSchool", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 解析搜索学校接口的 data，兼容多种返回结构：
     * <ul>
     *   <li>{@code data: []}</li>
     *   <li>{@code data: {} } 单条学校对象</li>
     *   <li>{@code data: [ {...}, ... ]}</li>
     *   <li>{@code data: { "univs": [ ... ] }}（兼容）</li>
     * </ul>
     * 每项：优先 {@code univs_id} 再 {@code univsId}；名称优先 {@code univs_name} 再 {@code univsName}。
     * 若扩展字段（如 {@code lat} / {@code province_id}）对应字符串，亦会解析进 {@link SchoolDataBean}。
     */
    private List<SchoolDataBean> parseSearchSchoolItems(Object dataObj) throws JSONException {
        // Always returns a list, never null; unusable data shapes give an empty list rather than
        // an exception.
        List<SchoolDataBean> list = new ArrayList<>();
        // Both a missing data key (Java null from opt) and an explicit JSON null mean no results.
        if (dataObj == null || dataObj == JSONObject.NULL) {
            return list;
        }
        JSONArray arr;
        // Example: data [{"univs_id":"3","univs_name":"A"}] is iterated directly and gives one
        // bean.
        if (dataObj instanceof JSONArray) {
            arr = (JSONArray) dataObj;
        } else if (dataObj instanceof JSONObject) {
            JSONObject o = (JSONObject) dataObj;
            // Example: data {"univs":[x, y]} yields two beans; if univs is present but not an
            // array, getJSONArray throws and the caller reports the error.
            if (o.has("univs")) {
                arr = o.getJSONArray("univs");
            } else {
                // An object without univs is treated as a single school, so
                // {"univs_id":"5","univs_name":"B"} becomes a one-element array.
                arr = new JSONArray().put(o);
            }
        } else {
            // Any other data value, such as a string or number, yields an empty list instead of an
            // error.
            return list;
        }
        
        for (int i = 0; i < arr.length(); i++) {
            // Each element must itself be an object; a bare string element throws JSONException,
            // which the caller turns into getError.
            JSONObject jsonObject1 = arr.getJSONObject(i);
            // The snake_case key wins when it is present; only when univs_id is absent or null is
            // univsId tried, and "" is used if neither exists. Example: {"univsId":"7"} gives "7".
            String univsId = jsonObject1.optString("univs_id",
                    jsonObject1.optString("univsId", ""));
            String univsName = jsonObject1.optString("univs_name",
                    jsonObject1.optString("univsName", ""));
            String provinceId = jsonObject1.optString("province_id",
                    jsonObject1.optString("provinceId", ""));
            // Coordinates default to null rather than "" when absent, so a missing coordinate can
            // be told apart from an empty one.
            String lat = jsonObject1.optString("lat", null);
            String lng = jsonObject1.optString("lng", null);
            
            // The five-argument constructor keeps the province and coordinates, which the older
            // searches do not fill in.
            list.add(new SchoolDataBean(univsId, univsName, provinceId, lat, lng));
        }
        
        return list;
    }

    @Override // 根据搜索框获取专业信息
    public void getSearchMajorData(String keyword) {
        // Major search: keyword echoed back; success is code 0, with items under data.majors.
        iModel.getSearchMajorData(keyword, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("根据搜索框获取专业信息P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        // This endpoint's text is read from message, not msg; a missing message
                        // key throws and ends in getError.
                        String message = jsonObject.getString("message");
                        List<MajorBean> majorBeans = null;
                        if (code == 0) {
                            majorBeans = new ArrayList<>();
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray majors = data.getJSONArray("majors");
                            for (int i = 0; i < majors.length(); i++) {
                                JSONObject jsonObject1 = majors.getJSONObject(i);
                                // major_id and major_name are required for every element; one bad
                                // element discards the whole list.
                                String major_id = jsonObject1.getString("major_id");
                                String major_name = jsonObject1.getString("major_name");
                                majorBeans.add(new MajorBean(major_id, major_name));
                            }
                        }
                        // On a non-zero code majorBeans is null; on code 0 with no majors it is an
                        // empty list.
                        iView.getSearchMajorData(code, message, keyword, majorBeans); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                // Network errors for the major search are only logged.
                LogcatUtil.d("根据搜索框获取专业信息P", error);
            }
        });
    }

    @Override // 重置密码
    public void resetPassword(String phone, String verifyCode, String password, String confirmPassword, String ext) {
        // All five arguments go to the model in this order; only code and msg come back to the
        // view, and any data member is ignored.
        iModel.resetPassword(phone, verifyCode, password, confirmPassword, ext, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("重置密码P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.resetPassword(code, msg); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                // Network errors for password reset are only logged; the view receives no
                // callback.
                LogcatUtil.d("重置密码P", error);
            }
        });
    }

    @Override // 获取重置密码验证码
    public void getResetVerifyCode(String phone, String action, String ext) {
        // Returns only code and msg; action and ext are not echoed back to the view.
        iModel.getResetVerifyCode(phone, action, ext, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("获取重置密码验证码P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.getResetVerifyCode(code, msg); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                // Network errors for this code request are only logged.
                LogcatUtil.d("获取重置密码验证码P", error);
            }
        });
    }

    @Override // 获取登录验证码
    public void getLoginVerifyCode(String phone, String ext, String captchaId, String accessToken) {
        // Takes a captchaId and accessToken, the same kinds of values verifySlide hands to the
        // view, and forwards them unchanged to the model.
        iModel.getLoginVerifyCode(phone, ext, captchaId, accessToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("获取登录验证码P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.getLoginVerifyCode(code, msg); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                // Network errors here are only logged; the view is not told.
                LogcatUtil.d("获取登录验证码P", error);
            }
        });
    }

    @Override // 手机号验证码登录
    public void phoneVerifyCodeLogin(String phone, String verify_code, String ext) {
        // Sends phone, code and ext. On code 0 the decrypted data carries the user profile; on
        // code 2000 it carries phone and ext for registration.
        iModel.phoneVerifyCodeLogin(phone, verify_code, ext, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("手机号验证码登录P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // Every field starts as null, so any code other than 0 or 2000 reaches the
                        // view with all user fields null.
                        String uid = null;
                        String utoken = null;
                        String real_name = null;
                        String avatar = null;
                        String role_id = null;
                        String edu_token = null;
                        String account_phone = null;
                        String account_ext = null;
                        String email = null;
                        String choose_token = null;
                        String my_vip_level = null;
                        String my_vip_end_time = null;
                        String real_name2 = null;

                        // code, msg and data are required at the top level even for failure codes;
                        // a body with no data key throws here and the view gets getError.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String string1 = jsonObject.getString("data");

                        String decryString = null;//解码后的字符串
                        // The AES key and iv are taken from LoginUtil at the moment the response
                        // arrives. A decryption failure is logged and leaves decryString empty, so
                        // the branches below that parse it report the failure through getError.
                        try {
                            decryString = AESUtils.decrypt(string1, "utf-8"
                                    , LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogcatUtil.d("请求失败", e.getMessage());
                            decryString = "";
                        }

                        // Every profile field is read with getString, so one missing key, for
                        // example my_vip_end_time, throws and the view receives getError instead
                        // of a login.
                        if (code == 0) { //正常登录成功，返回用户信息
                            JSONObject data2 = new JSONObject(decryString);
                            uid = data2.getString("uid");
                            utoken = data2.getString("utoken");
                            email = data2.getString("email");
                            real_name = data2.getString("real_name");
                            avatar = data2.getString("avatar");
                            role_id = data2.getString("role_id");
                            edu_token = data2.getString("edu_token");
                            choose_token = data2.getString("choose_token");
                            my_vip_level = data2.getString("my_vip_level");
                            my_vip_end_time = data2.getString("my_vip_end_time");
                            // real_name2 is filled from the API token field of the decrypted data,
                            // not from a name field.
                            real_name2 = data2.getString("saikr_api_token");
                            // Called only after every field above has been read, so the user
                            // signature is saved only when the whole profile parsed.
                            saveUserSigFromLoginData(data2);
                        } else if (code == 2000) { //未注册
                            // For code 2000 only phone and ext are read, into account_phone and
                            // account_ext; every profile field stays null.
                            JSONObject data2 = new JSONObject(decryString);
                            account_phone = data2.getString("phone");
                            account_ext = data2.getString("ext");
                        }
                        // The view's argument order is specific to this callback: email comes
                        // after account_phone here, unlike the other login results.
                        iView.phoneVerifyCodeLogin(code, msg, uid, utoken, real_name, avatar, role_id,
                                edu_token, account_phone, email, choose_token, my_vip_level,
                                my_vip_end_time, account_ext, real_name2); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("手机号验证码登录P", error);
                // Unlike most non-login handlers, network errors during login are forwarded
                // through getError.
                iView.getError(error);
            }
        });
    }

    @Override // 一键登录
    public void quickLogin(String accessToken, String ydToken, String loginType) {
        // loginType is not sent to the model. It is only handed back to the view with the result.
        iModel.quickLogin(accessToken, ydToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("一键登录P", string);
                if (!string.isEmpty()) {
                    try {
                        // Same decryption flow as the verification-code login, but code 2000
                        // returns only phone, with no ext.
                        JSONObject jsonObject = new JSONObject(string);
                        String uid = null;
                        String utoken = null;
                        String email = null;
                        String real_name = null;
                        String avatar = null;
                        String role_id = null;
                        String edu_token = null;
                        String choose_token = null;
                        String my_vip_level = null;
                        String my_vip_end_time = null;
                        String real_name2 = null;

                        String account_phone = null;

                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String string1 = jsonObject.getString("data");

                        String decryString = null;//解码后的字符串
                        try {
                            decryString = AESUtils.decrypt(string1, "utf-8"
                                    , LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogcatUtil.d("请求失败", e.getMessage());
                            decryString = "";
                        }

                        // On code 0 every listed field, including email, must exist in the
                        // decrypted data or the whole login ends in getError.
                        if (code == 0) { //正常登录成功，返回用户信息
                            JSONObject data2 = new JSONObject(decryString);
                            uid = data2.getString("uid");
                            email = data2.getString("email");
                            utoken = data2.getString("utoken");
                            real_name = data2.getString("real_name");
                            avatar = data2.getString("avatar");
                            role_id = data2.getString("role_id");
                            edu_token = data2.getString("edu_token");
                            choose_token = data2.getString("choose_token");
                            my_vip_level = data2.getString("my_vip_level");
                            my_vip_end_time = data2.getString("my_vip_end_time");
                            real_name2 = data2.getString("saikr_api_token");
                            // The signature is stored only after all profile fields were read, so
                            // a partial profile never leaves a new signature behind.
                            saveUserSigFromLoginData(data2);
                        } else if (code == 2000) { //未注册
                            // For an unregistered account only phone is read; the view gets
                            // loginType back so it can tell how the login was started.
                            JSONObject data2 = new JSONObject(decryString);
                            account_phone = data2.getString("phone");
                        }
                        // Argument order here puts email before real_name and loginType before
                        // account_phone, which differs from phoneVerifyCodeLogin.
                        iView.quickLogin(code, msg, uid, utoken, email, real_name, avatar, role_id,
                                edu_token, loginType, account_phone, choose_token, my_vip_level,
                                my_vip_end_time, real_name2); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                // Network errors are logged and then forwarded through getError.
                LogcatUtil.d("一键登录P", error);
                iView.getError(error);
            }
        });
    }

    @Override // 获取保利威加密串
    public void getPolyvSecret(String eduToken) {
        // Fetches account credentials for a video service with eduToken. The response has no msg,
        // so the view gets only the code and the decrypted fields.
        iModel.getPolyvSecret(eduToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("获取保利威加密串P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String encryptStr = null;
                        String polyv_userid = null;
                        String polyv_appid = null;
                        String polyv_appsecret = null;

                        // code is required; no msg is read from this body.
                        int code = jsonObject.getInt("code");
                        // data must be an object containing encryptStr whatever the code, so a
                        // failure response without data ends in getError rather than a callback
                        // with the failure code.
                        JSONObject data = jsonObject.getJSONObject("data");
                        String string1 = data.getString("encryptStr");

                        String decryString = null;//解码后的字符串
                        try {
                            decryString = AESUtils.decrypt(string1, "utf-8"
                                    , LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogcatUtil.d("请求失败", e.getMessage());
                            decryString = "";
                        }

                        // Only code 200 parses the decrypted text; if decryption failed it is "",
                        // new JSONObject throws, and getError is called.
                        if (code == 200) { //获取成功，返回保利威账号信息
                            JSONObject data2 = new JSONObject(decryString);
                            // The decrypted JSON carries its own encryptStr, which replaces
                            // nothing above: the encrypted outer value is kept only in string1.
                            encryptStr = data2.getString("encryptStr");
                            polyv_userid = data2.getString("polyv_userid");
                            polyv_appid = data2.getString("polyv_appid");
                            polyv_appsecret = data2.getString("polyv_appsecret");


                        }
                        // On a non-200 code all four strings are null.
                        iView.getPolyvSecret(code, encryptStr, polyv_userid, polyv_appid, polyv_appsecret); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取保利威加密串P", error);
                iView.getError(error);
            }
        });
    }

    @Override // 帐号密码登录
    public void accountPasswordLogin(String from, String email, String password) {
        // from, email and password go to the model; the returned profile has no email field read,
        // so the view gets back the email that was typed.
        iModel.accountPasswordLogin(from, email, password, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("帐号密码登录P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String uid = null;
                        String utoken = null;
                        String real_name = null;
                        String avatar = null;
                        String role_id = null;
                        String edu_token = null;
                        String choose_token = null;
                        String my_vip_level = null;
                        String my_vip_end_time = null;
                        String real_name2 = null;

                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // data is required even on failure codes; a body without it throws and
                        // ends in getError.
                        String string1 = jsonObject.getString("data");

                        String decryString = null;//解码后的字符串
                        try {
                            decryString = AESUtils.decrypt(string1, "utf-8"
                                    , LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogcatUtil.d("请求失败", e.getMessage());
                            decryString = "";
                        }

                        // There is no code 2000 branch here; any non-zero code returns nulls for
                        // every profile field.
                        if (code == 0) { //正常登录成功，返回用户信息
                            JSONObject data2 = new JSONObject(decryString);
                            uid = data2.getString("uid");
                            utoken = data2.getString("utoken");
                            real_name = data2.getString("real_name");
                            avatar = data2.getString("avatar");
                            role_id = data2.getString("role_id");
                            edu_token = data2.getString("edu_token");
                            choose_token = data2.getString("choose_token");
                            my_vip_level = data2.getString("my_vip_level");
                            my_vip_end_time = data2.getString("my_vip_end_time");
                            real_name2 = data2.getString("saikr_api_token");
                            saveUserSigFromLoginData(data2);
                        }
                        // The email argument comes from the enclosing call, not from the server
                        // response.
                        iView.accountPasswordLogin(code, msg, uid, utoken, email, real_name, avatar,
                                role_id, edu_token, choose_token, my_vip_level, my_vip_end_time, real_name2); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("帐号密码登录P", error);
                iView.getError(error);
            }
        });
    }

    @Override // 第三方登录
    public void thirdLogin(String mOpenid, String mAccess_token, String mReal_name, String mSex,
                           String mAvatar, String mAuthCode, String mThird_from) {
        // Sends all seven third-party fields. On code 0 the server either recognizes the account
        // (uid other than "0") or reports it as not yet linked (uid "0").
        iModel.thirdLogin(mOpenid, mAccess_token, mReal_name, mSex, mAvatar, mAuthCode, mThird_from, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("第三方登录P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String uid = null;
                        String utoken = null;
                        // real_name, avatar and sex start from the caller's values, so they reach
                        // the view unchanged unless a linked account replaces them.
                        String real_name = mReal_name;
                        String email = null;
                        String avatar = mAvatar;
                        String role_id = null;
                        String edu_token = null;
                        String sex = mSex;
                        String choose_token = null;
                        String my_vip_level = null;
                        String my_vip_end_time = null;
                        String real_name2 = null;

                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String string1 = jsonObject.getString("data");

                        String decryString = null;//解码后的字符串
                        try {
                            decryString = AESUtils.decrypt(string1, "utf-8"
                                    , LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogcatUtil.d("请求失败", e.getMessage());
                            decryString = "";
                        }

                        if (code == 0) { //正常登录成功，返回用户信息
                            JSONObject data2 = new JSONObject(decryString);
                            uid = data2.getString("uid");
                            // With uid "0" only uid is replaced; tokens and email stay null, and
                            // the caller's name, avatar and sex are passed on together with the
                            // openid and tokens for a later bind.
                            if (!uid.equals("0")) {
                                email = data2.getString("email");
                                utoken = data2.getString("utoken");
                                real_name = data2.getString("real_name");
                                avatar = data2.getString("avatar");
                                role_id = data2.getString("role_id");
                                edu_token = data2.getString("edu_token");
                                choose_token = data2.getString("choose_token");
                                my_vip_level = data2.getString("my_vip_level");
                                my_vip_end_time = data2.getString("my_vip_end_time");
                                real_name2 = data2.getString("saikr_api_token");
                                saveUserSigFromLoginData(data2);
                                // sex is read after saveUserSigFromLoginData, so a response
                                // missing sex throws after the signature has already been stored.
                                sex = data2.getString("sex");
                            }
                        }
                        // openid, access token, auth code and source are all echoed from the
                        // enclosing call so the view can continue with them.
                        iView.thirdLogin(code, msg, uid, utoken, real_name, avatar, role_id, edu_token,
                                sex, mOpenid, mAccess_token, mAuthCode, mThird_from, email, choose_token, my_vip_level,
                                my_vip_end_time, real_name2); //将值回传给V层

                    } catch (JSONException e) {
                        // Parse failures here are printed and reported to the view through
                        // getError.
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("第三方登录P", error);
                iView.getError(error);
            }
        });
    }

    @Override // 绑定手机号
    public void bindPhone(EncodeCompleteUserInfoBean bean, String phone, String verifyCode) {
        // Sends the profile bean with the phone and code. Like thirdLogin, a decrypted uid of "0"
        // means no account profile follows.
        iModel.bindPhone(bean, phone, verifyCode, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("绑定手机号P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String uid = null;
                        String utoken = null;
                        String real_name = null;
                        String avatar = null;
                        String role_id = null;
                        String edu_token = null;
                        String choose_token = null;
                        String my_vip_level = null;
                        String my_vip_end_time = null;
                        String real_name2 = null;

                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String string1 = jsonObject.getString("data");

                        String decryString = null;//解码后的字符串
                        try {
                            decryString = AESUtils.decrypt(string1, "utf-8"
                                    , LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogcatUtil.d("请求失败", e.getMessage());
                            decryString = "";
                        }

                        if (code == 0) { //正常登录成功，返回用户信息
                            JSONObject data2 = new JSONObject(decryString);
                            uid = data2.getString("uid");
                            // Only a non-"0" uid triggers the remaining reads and the signature
                            // save; with "0" the view gets code 0, uid "0" and nulls.
                            if (!uid.equals("0")) {
                                utoken = data2.getString("utoken");
                                real_name = data2.getString("real_name");
                                avatar = data2.getString("avatar");
                                role_id = data2.getString("role_id");
                                edu_token = data2.getString("edu_token");
                                choose_token = data2.getString("choose_token");
                                my_vip_level = data2.getString("my_vip_level");
                                my_vip_end_time = data2.getString("my_vip_end_time");
                                real_name2 = data2.getString("saikr_api_token");
                                saveUserSigFromLoginData(data2);
                            }
                        }
                        // The result has no email; the view receives the twelve values in this
                        // exact order.
                        iView.bindPhone(code, msg, uid, utoken, real_name, avatar, role_id, edu_token,
                                choose_token, my_vip_level, my_vip_end_time, real_name2); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("绑定手机号P", error);
                // Network errors are logged and forwarded through getError.
                iView.getError(error);
            }
        });
    }

    @Override // 完善用户信息
    public void completeUserInfo(EncodeCompleteUserInfoBean bean) {
        // Sends the encoded profile bean. On code 0 the decrypted data is a full login profile,
        // and the signature is saved as in the login handlers.
        iModel.completeUserInfo(bean, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("完善用户信息P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String uid = null;
                        String utoken = null;
                        String real_name = null;
                        String avatar = null;
                        String role_id = null;
                        String edu_token = null;
                        String email = null;
                        String choose_token = null;
                        String my_vip_level = null;
                        String my_vip_end_time = null;
                        String real_name2 = null;

                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String string1 = jsonObject.getString("data");

                        String decryString = null;//解码后的字符串
                        try {
                            decryString = AESUtils.decrypt(string1, "utf-8"
                                    , LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogcatUtil.d("请求失败", e.getMessage());
                            decryString = "";
                        }

                        if (code == 0) { //正常登录成功，返回用户信息
                            JSONObject data2 = new JSONObject(decryString);
                            uid = data2.getString("uid");
                            // Unlike bindPhone, email is required here; a decrypted profile
                            // without it throws and ends in getError.
                            email = data2.getString("email");
                            utoken = data2.getString("utoken");
                            real_name = data2.getString("real_name");
                            avatar = data2.getString("avatar");
                            role_id = data2.getString("role_id");
                            edu_token = data2.getString("edu_token");
                            choose_token = data2.getString("choose_token");
                            my_vip_level = data2.getString("my_vip_level");
                            my_vip_end_time = data2.getString("my_vip_end_time");
                            real_name2 = data2.getString("saikr_api_token");
                            saveUserSigFromLoginData(data2);
                        }
                        // Argument order puts email after edu_token, which differs from the login
                        // callbacks.
                        iView.completeUserInfo(code, msg, uid, utoken, real_name, avatar, role_id, edu_token,
                                email, choose_token, my_vip_level, my_vip_end_time, real_name2); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                // Network errors for this request are only logged; the view is not told.
                LogcatUtil.d("完善用户信息P", error);
            }
        });
    }

    @Override // 完善年级信息
    public void completeLevelInfo(EncodeCompleteLevelInfoBean bean) {
        // Returns only code and msg for the grade update; the bean is passed to the model
        // unchanged.
        iModel.completeLevelInfo(bean, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("完善年级信息P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);

                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        iView.completeLevelInfo(code, msg); //将值回传给V层

                    } catch (JSONException e) {
                        // A malformed body is only printed; the view receives neither
                        // completeLevelInfo nor getError.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("完善年级信息P", error);
            }
        });
    }

    @Override // 获取微信是否绑定
    public void weChatBind(String action) {
        // Success is code 0, with data.img_url required. action is echoed so the view knows which
        // check the result answers.
        iModel.weChatBind(action, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("获取微信是否绑定P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        String img_url = null;
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            img_url = data.getString("img_url");
                        }
                        // For a non-zero code img_url is null.
                        iView.weChatBind(code, message, img_url, action); //将值回传给V层

                    } catch (JSONException e) {
                        // Parse failures here are only printed, and network errors below are only
                        // logged, so the view may get no answer at all.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取微信是否绑定P", error);
            }
        });
    }

    @Override // 获取首页是否弹框
    public void getIsShowDialog(String type, String version) {
        // Asks whether the home screen should show dialogs; type and version go to the model, and
        // one large flag set comes back to the view.
        iModel.getIsShowDialog(type, version, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("获取首页是否弹框P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // optInt gives -1 both for a missing code and for a value it cannot read
                        // as a number.
                        int code = jsonObject.optInt("code", -1);
                        if (code == -1) {
                            //兼容code为字符串的情况
                            try {
                                // Example: code "abc" makes parseInt throw, the exception is
                                // ignored, and code stays -1. A missing code yields the fallback
                                // "-1", which also leaves -1.
                                code = Integer.parseInt(jsonObject.optString("code", "-1"));
                            } catch (NumberFormatException e) {
                                // 忽略
                            }
                        }

                        // message is preferred; msg is used only when message is missing or empty,
                        // and both missing gives "".
                        String msg = jsonObject.optString("message");
                        if (TextUtils.isEmpty(msg)) {
                            msg = jsonObject.optString("msg");
                        }

                        // These defaults (zeros and nulls) are what the view receives for any code
                        // other than 0, including -1.
                        int is_bind = 0;
                        String is_open_label = null;
                        String openUpdateNote = null;
                        String openUpdateBakUrl = null;
                        int openUpdateStatus = 0;
                        String openUpdateIsOnline = null;
                        int openUpdateType = 0;
                        String openUpdateUrl = null;
                        String openUpdateVersion = null;
                        int is_show_stutour = 0;
                        int is_show_news = 0;  // 是否显示并开启召回消息弹框
                        int is_show_publish_topic = 0;  // 是否显示并开启发布话题
                        String news_label_name = null;  // 召回标签名

                        String real_name = null;
                        String sex = null;
                        String univs_name = null;
                        String major = null;
                        String begin_date = null;
                        int is_show_deepseek = 0;
                        String deepseek_url = null;

                        if (code == 0) {
                            // Every getX below is required on code 0. A missing key throws, and
                            // the view is told through getError.
                            JSONObject data = jsonObject.getJSONObject("data");
                            is_bind = data.getInt("is_bind");
                            is_show_stutour = data.getInt("is_show_stutour");
                            is_show_news = data.getInt("is_show_news");
                            news_label_name = data.getString("news_label_name");
                            is_show_publish_topic = data.getInt("is_show_publish_topic");
                            is_open_label = data.getString("is_open_label");
                            real_name = data.getString("real_name");
                            sex = data.getString("sex");
                            univs_name = data.getString("univs_name");
                            major = data.getString("major");
                            begin_date = data.getString("begin_date");

                            // 获取更新信息
                            JSONObject list = data.getJSONObject("is_open_update").getJSONObject("list");
                            // Fields inside the update list use opt getters, so a missing note or
                            // status gives "" or 0, while is_open_update and list themselves must
                            // exist.
                            openUpdateNote = list.optString("note");
                            openUpdateBakUrl = list.optString("bak_url");
                            openUpdateStatus = list.optInt("status");
                            openUpdateIsOnline = list.optString("is_online");
                            openUpdateType = list.optInt("type");
                            openUpdateUrl = list.optString("url");
                            openUpdateVersion = list.optString("version");

                            // Read after the update block, so a response missing is_open_update
                            // throws before these two are checked.
                            is_show_deepseek = data.getInt("is_show_deepseek");
                            deepseek_url = data.getString("deepseek_url");
                        }

                        // The view's argument order has is_show_publish_topic before is_show_news,
                        // which is the reverse of how they are read above.
                        iView.getIsShowDialog(code, msg, is_bind, is_open_label, openUpdateNote, openUpdateBakUrl, openUpdateStatus,
                                openUpdateIsOnline, openUpdateType, openUpdateUrl, openUpdateVersion, is_show_stutour, 
                                is_show_publish_topic, is_show_news, news_label_name, real_name, sex, univs_name, major, begin_date,
                                is_show_deepseek, deepseek_url); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                // Network errors for this request are only logged.
                LogcatUtil.d("获取首页是否弹框P", error);
            }
        });
    }

    @Override // 获取兴趣标签
    public void getInterestLabelList(String token) {
        // Parses with Gson into InterestLabelBean instead of JSONObject. The view gets the label
        // list together with the positions already marked as selected.
        iModel.getInterestLabelList(token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("获取兴趣标签P", string);
                // This handler parses with Gson. A malformed body, or a missing data or list, is
                // caught and reported to the view through getError.
                if (!string.isEmpty()) {
                    try {
                        // Holds list indices, not label ids; the view receives it alongside the
                        // same list, so the two stay aligned.
                        Set<Integer> hashSet = new HashSet<>();
                        Gson gson = new Gson();
                        InterestLabelBean data = gson.fromJson(string, InterestLabelBean.class);
                        int code = data.getCode();
                        String message = data.getMessage();
                        InterestLabelBean.DataBean data1 = data.getData();
                        // getData or getList returning null surfaces as a NullPointerException,
                        // which the RuntimeException catch forwards through getError.
                        String is_open = data1.getIsOpen();
                        List<InterestLabelBean.DataBean.ListBean> list = data1.getList();
                        for (int i = 0; i < list.size(); i++) {
                            InterestLabelBean.DataBean.ListBean listBean = list.get(i);
                            boolean is_selected = listBean.isIsSelected();
                            if (is_selected) {
                                // Example: labels selected at positions 0 and 2 of a four-item
                                // list give the set {0, 2}.
                                hashSet.add(i);//记录已选中的位置
                            }
                        }
                        // code and message come from the bean as-is; no success code is checked,
                        // so is_open and the list are passed on for any code.
                        iView.getInterestLabelList(code, message, is_open, list, hashSet);//将值回传给V层
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }

                }
            }


            @Override
            public void onError(String error) {
                // Network errors for this request are only logged.
                LogcatUtil.d("获取兴趣标签P", error);
            }
        });
    }

    @Override // 保存兴趣标签
    public void saveInterestLabel(String json, String token) {
        // Sends the labels json and token. The text is read from message, and a parse failure is
        // only printed without notifying the view.
        iModel.saveInterestLabel(json, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("保存兴趣标签P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        iView.saveInterestLabel(code, message); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("保存兴趣标签P", error);
            }
        });
    }

    @Override // 添加新学校
    public void addNewSchool(String source, String schoolName, String shortName, String conciseName, String cityId, String provinceId, String countyId) {
        // Success is code 0, with data.univs_id and data.univs_name required; a body without
        // message throws and is only printed.
        iModel.addNewSchool(source, schoolName, shortName, conciseName, cityId, provinceId, countyId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("添加新学校P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                        String univs_id = null;
                        // The view receives the name returned by the server, which is null
                        // unless the code is 0, not the name that was submitted.
                        String univs_name = null;
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            univs_id = data.getString("univs_id");
                            univs_name = data.getString("univs_name");
                        }
                        iView.addNewSchool(code, message, univs_id, univs_name); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String error) {
                // Network errors for adding a school are only logged.
                LogcatUtil.d("添加新学校P", error);
            }
        });
    }

    @Override // 添加新专业
    public void addNewMajor(String source, String majorName) {
        // Mirrors addNewSchool: code 0 requires data.major_id and data.major_name; other codes
        // give nulls.
        iModel.addNewMajor(source, majorName, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("添加新专业P", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        String major_id = null;
                        String major_name = null;
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            major_id = data.getString("major_id");
                            // The view receives the server's major name rather than majorName as
                            // it was sent.
                            major_name = data.getString("major_name");
                        }
                        iView.addNewMajor(code, message, major_id, major_name); //将值回传给V层

                    } catch (JSONException e) {
                        // Parse failures here are only printed; the view gets no callback.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("添加新专业P", error);
            }
        });
    }

    @Override
    public void checkPhoneExist(String phone) {
        // Success is code 200, on which data.uid is required; other codes give a null uid.
        iModel.checkPhoneExist(phone, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("检查原手机号是否存在", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String uid = null;
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            uid = data.getString("uid");
                        }
                        iView.checkPhoneExist(code, msg, uid); //将值回传给V层

                    } catch (JSONException e) {
                        // A malformed body is only printed, so the view gets no checkPhoneExist
                        // call.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("检查原手机号是否存在", error);
            }
        });
    }

    @Override
    public void getAccountContests(String uid) {
        // On code 200 the data object is turned back into text and mapped by Gson; other codes
        // pass a null bean.
        iModel.getAccountContests(uid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("获取账号竞赛信息", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        AccountContestBean accountContestBean = null;
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            Gson gson = new Gson();
                            // data.toString() re-serializes the object, so Gson sees only data and
                            // AccountContestBean mirrors data, not the whole body.
                            String string1 = data.toString();
                            accountContestBean = gson.fromJson(string1, AccountContestBean.class);
                        }
                        iView.getAccountContests(code, msg, accountContestBean); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A JSON failure is reported as code 0 with a fixed failure text and a
                        // null bean, so the view tells it apart from a server code 0 only by that
                        // text and the null bean.
                        iView.getAccountContests(0, "数据解析失败", null);
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Logs under the same tag as checkPhoneExist; the view is not told about network
                // errors.
                LogcatUtil.d("检查原手机号是否存在", error);
            }
        });
    }

    @Override
    public void checkUserName(String uid, String name, String idCard, String contestId) {
        // Sends uid, name, id card and contest id; an order number is returned whenever data is an
        // object, whatever the code.
        iModel.checkUserName(uid, name, idCard, contestId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("姓名和身份证号实名认证", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String orderNo = "";
                        // Both a missing data key and an explicit null leave orderNo as "".
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            orderNo = data.optString("orderNo", "");
                            // Example: data {"order_no":"A1"} has no orderNo, so the first read
                            // gives "" and the snake_case key supplies "A1".
                            if (orderNo.isEmpty()) {
                                orderNo = data.optString("order_no", "");
                            }
                        }
                        iView.checkUserName(code, msg, orderNo); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse failure the view gets code 0, the fixed failure text and an
                        // empty orderNo.
                        iView.checkUserName(0, "数据解析失败", "");
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("检查原手机号是否存在", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void recordCheckFaceError() {
        // Reports a failed face check; the server answers with the error count, which is read only
        // on code 200.
        iModel.recordCheckFaceError(new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("活体验证失败增加次数\n", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int errorNum = 0;
                        // For any other code errorNum stays 0, and a 200 response without data or
                        // error_num also gives 0.
                        if (code == 200) {
                            // 解析 data 字段，获取 error_num
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                errorNum = data.optInt("error_num", 0);
                            }
                        }
                        iView.recordCheckFaceError(code, msg, errorNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse failures give code 0, the fixed failure text and 0.
                        iView.recordCheckFaceError(0, "数据解析失败", 0);
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("检查原手机号是否存在", error);
            }
        });
    }

    @Override
    public void checkNewPhone(String phone, String orderNo) {
        // Sends the new phone with the order number. On code 200 an integer flag in data says
        // whether the phone already has an account.
        iModel.checkNewPhone(phone, orderNo, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("检查新手机号是否注册过\n", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        boolean is_saikr_user = false;
                        if (code == 200) {
                            // 解析 data 字段，获取 is_saikr_user
                            JSONObject data = jsonObject.getJSONObject("data");
                            int isSaikrUserInt = data.getInt("is_saikr_user");
                            // Example: 1 gives true; 0, 2 or any other integer gives false. A
                            // non-numeric flag makes getInt throw, and the view gets the fallback
                            // below.
                            is_saikr_user = (isSaikrUserInt == 1); // 1为true，其他为false
                        }
                        iView.checkNewPhone(code, msg, is_saikr_user); //将值回传给V层

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse failures are reported as code 0 with the fixed failure text and
                        // false.
                        iView.checkNewPhone(0, "数据解析失败", false);
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("检查原手机号是否存在", error);
            }
        });
    }

    @Override
    public void changeNewPhone(String phone, String orderNo, String code, String ext) {
        // Sends phone, order number, verification code and ext; only code and msg come back.
        iModel.changeNewPhone(phone, orderNo, code, ext, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                LogcatUtil.d("换绑新手机号\n", string);
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // This local int code hides the enclosing method's String code parameter
                        // inside the callback, so the view receives the server's code, not the
                        // verification code.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.changeNewPhone(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse failure the view gets code 0 and the fixed failure text.
                        iView.changeNewPhone(0, "数据解析失败");
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("检查原手机号是否存在", error);
            }
        });
    }

    @Override
    public void tencentRealnameOrder() {
        // Requests a real-name order with no arguments; the result is not logged, unlike the other
        // handlers.
        iModel.tencentRealnameOrder(new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String orderNo = "";
                        // orderNo is read whenever data is an object, whatever the code,
                        // preferring orderNo over order_no, with "" if neither exists.
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            orderNo = data.optString("orderNo", "");
                            if (orderNo.isEmpty()) {
                                orderNo = data.optString("order_no", "");
                            }
                        }
                        iView.tencentRealnameOrder(code, msg, orderNo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.tencentRealnameOrder(0, "数据解析失败", "");
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors go straight to getError with no logging.
                iView.getError(error);
            }
        });
    }

    @Override
    public void faceRealNameAuth(String realName, String idCard) {
        // Sends real name and id card. hasAuth becomes true only when code is 200 and
        // data.has_auth equals 1.
        iModel.faceRealNameAuth(realName, idCard, new NetCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                if (!string.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("code");
                        // resMsg is the server's text. The realName argument of this method is the
                        // value that was sent to the model.
                        String resMsg = jsonObject.getString("msg");
                        boolean hasAuth = false;
                        if (code == 200 && jsonObject.has("data") && !jsonObject.isNull("data")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // optInt defaults to 0, so a 200 response without has_auth counts as
                            // not authenticated.
                            hasAuth = data.optInt("has_auth", 0) == 1;
                        }
                        iView.faceRealNameAuth(code, resMsg, hasAuth);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse failure the view gets code 0, the fixed failure text and
                        // false.
                        iView.faceRealNameAuth(0, "数据解析失败", false);
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors go straight to getError with no logging.
                iView.getError(error);
            }
        });
    }

    /**
     * 从登录接口 data 中读取 userSig（兼容 {@code userSig} 与 {@code user_sig}）并写入 {@link LoginUtil}。
     */
    private static void saveUserSigFromLoginData(JSONObject data) {
        // The login handlers always pass a freshly parsed object, so the null check matters only
        // for other callers.
        if (data == null) {
            return;
        }
        // Both spellings are read independently, each "" when absent or null, and both are handed
        // over as they are.
        String userSigCamel = data.optString("userSig", "");
        String userSigSnake = data.optString("user_sig", "");
        // Which of the two values is kept is decided inside LoginUtil; this method only supplies
        // both.
        LoginUtil.saveUserSigFromFields(userSigCamel, userSigSnake);
    }
}
