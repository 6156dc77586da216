package com.obmetra.compet.ui.enter.mvp.model;

import com.obmetra.compet.ui.enter.entity.EncodeCompleteLevelInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * Network layer for the enter screens. Every method returns nothing and hands its result to
 * callBack, and T is bound at each call site rather than once for the interface. Parameter order
 * here does not always follow IContract.IPresenter. addNewSchool, for instance, takes countryId
 * before provinceId here but after it in the presenter. getLoginVerifyCode and changeNewPhone also
 * take different parameters from their presenter counterparts. Map values by name, never by
 * position, when wiring the presenter to this interface. Arguments whose names end in JM are
 * passed along as given.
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
     * @param encryptCode
     * @param callBack
     * @param <T>
     */
    <T> void verifySlide(String encryptCode, NetCallBack<T> callBack);

    /**
     * 点击引导页广告记录接口
     *
     * @param encrypt
     * @param callBack
     * @param <T>
     */
    <T> void clickAd(String encrypt, NetCallBack<T> callBack);


    /**
     * 引导页广告
     *
     * @param callBack
     */
    <T> void getGuideAd(NetCallBack<T> callBack);

    /**
     * @param phoneJM
     * @param callBack
     * @param <T>
     */
    <T> void getQiNiuToken(String phoneJM, NetCallBack<T> callBack);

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
     * @param key
     * @param callBack
     * @param <T>
     */
    <T> void getSearchSchoolData(String key, NetCallBack<T> callBack);

    /**
     * v4接口搜索大学
     *
     * @param key
     * @param callBack
     * @param <T>
     */
    <T> void searchSchool(String key, String codeHttp, NetCallBack<T> callBack);

    /**
     * @param key
     * @param callBack
     * @param <T>
     */
    <T> void getSearchMajorData(String key, NetCallBack<T> callBack);

    /**
     * @param passwordJson
     * @param callBack
     * @param <T>
     */
    <T> void resetPassword(String passwordJson, String passwordJM, String mobileJM, String verifyCodeJM, String encryptCode, NetCallBack<T> callBack);

    /**
     * @param phoneJM
     * @param callBack
     * @param <T>
     */
    <T> void getResetVerifyCode(String phoneJM, String verifyType, String encryptCode, NetCallBack<T> callBack);

    /**
     * @param phone
     * @param callBack
     * @param <T>
     */
    <T> void getLoginVerifyCode(String phone, String verifyType, String checkType, String encryptCode, NetCallBack<T> callBack);

    <T> void phoneVerifyCodeLogin(String codeJM, String phoneJM, String goodsId, NetCallBack<T> callBack);

    <T> void quickLogin(String codeJM, String goodsId, NetCallBack<T> callBack);

    /**
     * @param userName
     * @param phone
     * @param password
     * @param callBack
     * @param <T>
     */
    <T> void accountPasswordLogin(String userName, String phone, String password, NetCallBack<T> callBack);

    /**
     * @param thirdOpenID
     * @param thirdNickName
     * @param thirdAvatar
     * @param thirdType
     * @param gender
     * @param unionid
     * @param systemDeviceType
     * @param callBack
     * @param <T>
     */
    <T> void thirdLogin(String thirdOpenID, String thirdNickName, String thirdAvatar, String thirdType, String gender, String unionid, String systemDeviceType, NetCallBack<T> callBack);

    /**
     * @param bean
     * @param callBack
     * @param <T>
     */
    <T> void completeUserInfo(EncodeCompleteUserInfoBean bean, NetCallBack<T> callBack);

    /**
     * @param bean
     * @param encryptCode
     * @param callBack
     * @param <T>
     */
    <T> void bindPhone(EncodeCompleteUserInfoBean bean, String encryptCode, String codeJM, NetCallBack<T> callBack);

    /**
     * @param unionid
     * @param callBack
     * @param <T>
     */
    <T> void weChatBind(String unionid, NetCallBack<T> callBack);

    /**
     * @param bean
     * @param callBack
     * @param <T>
     */
    <T> void completeLevelInfo(EncodeCompleteLevelInfoBean bean, NetCallBack<T> callBack);

    /**
     * @param countryId
     * @param provinceId
     * @param cityId
     * @param districtId
     * @param schoolName
     * @param majorID
     * @param majorName
     * @param callBack
     * @param <T>
     */
    <T> void addNewSchool(String countryId,
                          String provinceId,
                          String cityId,
                          String districtId,
                          String schoolName,
                          String majorID,
                          String majorName,
                          NetCallBack<T> callBack);

    /**
     * @param majorName
     * @param callBack
     * @param <T>
     */
    <T> void addNewMajor(String majorName, String schoolId, NetCallBack<T> callBack);

    /**
     * @param mobileJM
     * @param callBack
     * @param <T>
     */
    <T> void checkPhoneExist(String mobileJM, NetCallBack<T> callBack);

    /**
     * @param goods_id
     * @param osType
     * @param callBack
     * @param <T>
     */
    <T> void getIsShowDialog(String goods_id, String osType, NetCallBack<T> callBack);

    /**
     * @param verifyCodeJM
     * @param oldUserId
     * @param callBack
     * @param <T>
     */
    <T> void checkNewPhone(String verifyCodeJM, String oldUserId, NetCallBack<T> callBack);

    /**
     * @param codeJM
     * @param oldUserId
     * @param mobileJM
     * @param callBack
     * @param <T>
     */
    <T> void changeNewPhone(String codeJM, String oldUserId, String mobileJM, String goodsId, NetCallBack<T> callBack);

    /**
     * @param passwordJM
     * @param isOneKey
     * @param mobileJM
     * @param userName
     * @param callBack
     * @param <T>
     */
    <T> void checkUserName(String passwordJM, String isOneKey,  String mobileJM, String userName, NetCallBack<T> callBack);

    /**
     * @param callBack
     * @param <T>
     */
    <T> void getAccountContests(String mobile, NetCallBack<T> callBack);


    /**
     * @param callBack
     * @param <T>
     */
    <T> void getInterestLabelList(String type, NetCallBack<T> callBack);

    /**
     * @param op
     * @param user_id
     * @param callBack
     * @param <T>
     */
    <T> void saveInterestLabel(String op, String user_id, NetCallBack<T> callBack);

    /**
     * @param callBack
     * @param <T>
     */
    <T> void recordCheckFaceError(NetCallBack<T> callBack);

    /**
     * @param goodsId
     * @param callBack
     * @param <T>
     */
    <T> void getPolyvSecret(String goodsId, NetCallBack<T> callBack);

    <T> void tencentRealnameOrder(NetCallBack<T> callBack);

    <T> void faceRealNameAuth(String idCard, String username, NetCallBack<T> callBack);
}
