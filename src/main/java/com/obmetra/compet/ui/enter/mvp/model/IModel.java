package com.obmetra.compet.ui.enter.mvp.model;

import com.obmetra.compet.ui.enter.entity.EncodeCompleteLevelInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * Network layer for the enter screens. Every method returns nothing and hands its result to
 * callBack, and T is bound at each call site rather than once for the interface.
 */
public interface IModel {
    /**
     * 获取滑块
     *
     * @param callBack
     * @param <T>
     */
    <T> void getSlide(NetCallBack<T> callBack);

    /**
     * @param callBack
     * @param <T>
     */
    <T> void getDeviceToken(NetCallBack<T> callBack);

    /**
     * 验证滑块
     *
     * @param postInfo
     * @param callBack
     * @param <T>
     */
    <T> void verifySlide(String postInfo, NetCallBack<T> callBack);

    /**
     * 点击引导页广告记录接口
     *
     * @param adId
     * @param callBack
     * @param <T>
     */
    <T> void clickAd(String adId, NetCallBack<T> callBack);


    /**
     * 引导页广告
     *
     * @param callBack
     */
    <T> void getGuideAd(NetCallBack<T> callBack);

    /**
     * @param type
     * @param callBack
     * @param <T>
     */
    <T> void getQiNiuToken(String type, NetCallBack<T> callBack);

    /**
     * @param callBack
     * @param <T>
     */
    <T> void loginSendCoin(NetCallBack<T> callBack);

    /**
     * @param callBack
     * @param <T>
     */
    <T> void getAesKey(NetCallBack<T> callBack);

    /**
     * @param callBack
     * @param <T>
     */
    <T> void getHttpsKey(NetCallBack<T> callBack);

    /**
     * @param longitude
     * @param latitude
     * @param callBack
     * @param <T>
     */
    <T> void getNearSchoolData(String longitude, String latitude, NetCallBack<T> callBack);

    /**
     * @param keyword
     * @param callBack
     * @param <T>
     */
    <T> void getSearchSchoolData(String keyword, NetCallBack<T> callBack);

    /**
     * v4接口搜索大学
     *
     * @param keyword
     * @param callBack
     * @param <T>
     */
    <T> void searchSchool(String keyword, String provinceId, NetCallBack<T> callBack);

    /**
     * @param keyword
     * @param callBack
     * @param <T>
     */
    <T> void getSearchMajorData(String keyword, NetCallBack<T> callBack);

    /**
     * @param phone
     * @param callBack
     * @param <T>
     */
    <T> void resetPassword(String phone, String verifyCode, String password, String confirmPassword, String ext, NetCallBack<T> callBack);

    /**
     * @param phone
     * @param callBack
     * @param <T>
     */
    <T> void getResetVerifyCode(String phone, String action, String ext, NetCallBack<T> callBack);

    /**
     * @param phone
     * @param callBack
     * @param <T>
     */
    <T> void getLoginVerifyCode(String phone, String ext, String captchaId, String accessToken, NetCallBack<T> callBack);

    <T> void phoneVerifyCodeLogin(String phone, String verifyCode, String ext, NetCallBack<T> callBack);

    <T> void quickLogin(String accessToken, String ydToken, NetCallBack<T> callBack);

    /**
     * @param from
     * @param email
     * @param password
     * @param callBack
     * @param <T>
     */
    <T> void accountPasswordLogin(String from, String email, String password, NetCallBack<T> callBack);

    /**
     * @param openid
     * @param accessToken
     * @param nickName
     * @param sex
     * @param avatar
     * @param authCode
     * @param thirdFrom
     * @param callBack
     * @param <T>
     */
    <T> void thirdLogin(String openid, String accessToken, String nickName, String sex, String avatar, String authCode, String thirdFrom, NetCallBack<T> callBack);

    /**
     * @param bean
     * @param callBack
     * @param <T>
     */
    <T> void completeUserInfo(EncodeCompleteUserInfoBean bean, NetCallBack<T> callBack);

    /**
     * @param bean
     * @param phone
     * @param callBack
     * @param <T>
     */
    <T> void bindPhone(EncodeCompleteUserInfoBean bean, String phone, String verifyCode, NetCallBack<T> callBack);

    /**
     * @param action
     * @param callBack
     * @param <T>
     */
    <T> void weChatBind(String action, NetCallBack<T> callBack);

    /**
     * @param bean
     * @param callBack
     * @param <T>
     */
    <T> void completeLevelInfo(EncodeCompleteLevelInfoBean bean, NetCallBack<T> callBack);

    /**
     * @param source
     * @param schoolName
     * @param shortName
     * @param conciseName
     * @param cityId
     * @param provinceId
     * @param countyId
     * @param callBack
     * @param <T>
     */
    <T> void addNewSchool(String source,
                          String schoolName,
                          String shortName,
                          String conciseName,
                          String cityId,
                          String provinceId,
                          String countyId,
                          NetCallBack<T> callBack);

    /**
     * @param majorName
     * @param callBack
     * @param <T>
     */
    <T> void addNewMajor(String source, String majorName, NetCallBack<T> callBack);

    /**
     * @param phone
     * @param callBack
     * @param <T>
     */
    <T> void checkPhoneExist(String phone, NetCallBack<T> callBack);

    /**
     * @param type
     * @param version
     * @param callBack
     * @param <T>
     */
    <T> void getIsShowDialog(String type, String version, NetCallBack<T> callBack);

    /**
     * @param phone
     * @param orderNo
     * @param callBack
     * @param <T>
     */
    <T> void checkNewPhone(String phone, String orderNo, NetCallBack<T> callBack);

    /**
     * @param phone
     * @param orderNo
     * @param code
     * @param callBack
     * @param <T>
     */
    <T> void changeNewPhone(String phone, String orderNo, String code, String ext, NetCallBack<T> callBack);

    /**
     * @param uid
     * @param name
     * @param idCard
     * @param contestId
     * @param callBack
     * @param <T>
     */
    <T> void checkUserName(String uid, String name,  String idCard, String contestId, NetCallBack<T> callBack);

    /**
     * @param callBack
     * @param <T>
     */
    <T> void getAccountContests(String uid, NetCallBack<T> callBack);


    /**
     * @param callBack
     * @param <T>
     */
    <T> void getInterestLabelList(String token, NetCallBack<T> callBack);

    /**
     * @param json
     * @param token
     * @param callBack
     * @param <T>
     */
    <T> void saveInterestLabel(String json, String token, NetCallBack<T> callBack);

    /**
     * @param callBack
     * @param <T>
     */
    <T> void recordCheckFaceError(NetCallBack<T> callBack);

    /**
     * @param eduToken
     * @param callBack
     * @param <T>
     */
    <T> void getPolyvSecret(String eduToken, NetCallBack<T> callBack);

    <T> void tencentRealnameOrder(NetCallBack<T> callBack);

    <T> void faceRealNameAuth(String realName, String idCard, NetCallBack<T> callBack);
}
