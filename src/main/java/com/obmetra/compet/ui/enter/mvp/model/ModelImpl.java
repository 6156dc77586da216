package com.obmetra.compet.ui.enter.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteLevelInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Holds no state. Each method fetches the RetrofitUtil instance and forwards its arguments, in the
 * order received, after a base URL constant. The constant decides which server API serves the
 * call: BASE_APIV4_URL, BASE_API_URL or BASE_EDU_URL. Moving a call to another constant sends it
 * to a different endpoint set, so it must match where the request is served. Parameter names here
 * sometimes differ from IModel's, but only position counts.
 */
public class ModelImpl implements IModel {

    @Override
    public <T> void getSlide(NetCallBack<T> callBack) {
        // The slide, device token, slide check and ad calls all use BASE_APIV4_URL.
        RetrofitUtil.getInstance().getSlide(ApiConstants.BASE_APIV4_URL, callBack);
    }

    @Override
    public <T> void getDeviceToken(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getDeviceToken(ApiConstants.BASE_APIV4_URL, callBack);
    }

    @Override
    public <T> void verifySlide(String jm, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().verifySlide(ApiConstants.BASE_APIV4_URL, jm, callBack);
    }

    @Override
    public <T> void clickAd(String jm, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().clickAd(ApiConstants.BASE_APIV4_URL, jm, callBack);
    }

    @Override
    public <T> void getGuideAd(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getGuideAd(ApiConstants.BASE_APIV4_URL, callBack);
    }

    @Override
    public <T> void getQiNiuToken(String phoneJM, NetCallBack<T> callBack) {
        // From here through getSearchMajorData, calls use BASE_API_URL, except searchSchool.
        RetrofitUtil.getInstance().getQiNiuToken(ApiConstants.BASE_API_URL, phoneJM, callBack);
    }

    @Override
    public <T> void loginSendCoin(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().loginSendCoin(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void getAesKey(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getAesKey(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void getHttpsKey(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getHttpsKey(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void getNearSchoolData(String longitude, String latitude, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getNearSchoolData(ApiConstants.BASE_API_URL, longitude, latitude, callBack);
    }

    @Override
    public <T> void getSearchSchoolData(String key, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getSearchSchoolData(ApiConstants.BASE_API_URL, key, callBack);
    }

    @Override
    public <T> void searchSchool(String key, String province, NetCallBack<T> callBack) {
        // searchSchool goes to BASE_APIV4_URL, while getSearchSchoolData goes to BASE_API_URL.
        // They are separate endpoints and cannot stand in for each other.
        RetrofitUtil.getInstance().searchSchool(ApiConstants.BASE_APIV4_URL, key, province, callBack);
    }

    @Override
    public <T> void getSearchMajorData(String key, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getSearchMajorData(ApiConstants.BASE_API_URL, key, callBack);
    }

    @Override
    public <T> void resetPassword(String passwordJson, String passwordJMB, String mobileJM, String verifyCodeJM, String encryptCode, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().resetPassword(ApiConstants.BASE_API_URL, passwordJson, passwordJMB, mobileJM, verifyCodeJM, encryptCode, callBack);
    }

    @Override
    public <T> void getResetVerifyCode(String phoneJM, String verifyType, String encryptCode, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getResetVerifyCode(ApiConstants.BASE_API_URL, phoneJM, verifyType, encryptCode, callBack);
    }

    @Override
    public <T> void getLoginVerifyCode(String phone, String verifyType, String checkType, String encryptCode, NetCallBack<T> callBack) {
        // Login verify codes go to BASE_APIV4_URL, although resetPassword and getResetVerifyCode
        // above use BASE_API_URL.
        RetrofitUtil.getInstance().getLoginVerifyCode(ApiConstants.BASE_APIV4_URL, phone, verifyType, checkType, encryptCode, callBack);
    }

    @Override
    public <T> void phoneVerifyCodeLogin(String codeJM, String phoneJM, String goodsId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().phoneVerifyCodeLogin(ApiConstants.BASE_API_URL, codeJM, phoneJM, goodsId, callBack);
    }

    @Override
    public <T> void quickLogin(String phone, String goodsId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().quickLogin(ApiConstants.BASE_API_URL, phone, goodsId, callBack);
    }

    @Override
    public <T> void getPolyvSecret(String goodsId, NetCallBack<T> callBack) {
        // getPolyvSecret uses BASE_APIV4_URL, unlike the login calls on either side of it, which
        // use BASE_API_URL.
        RetrofitUtil.getInstance().getPolyvSecret(ApiConstants.BASE_APIV4_URL, goodsId, callBack);
    }

    @Override
    public <T> void accountPasswordLogin(String userName, String passwordJM, String phoneJM, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().accountPasswordLogin(ApiConstants.BASE_API_URL, userName, passwordJM, phoneJM, callBack);
    }

    @Override
    public <T> void thirdLogin(String thirdOpenID, String thirdNickName, String thirdAvatar, String thirdType, String gender, String unionid, String systemDeviceType, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().thirdLogin(ApiConstants.BASE_API_URL, thirdOpenID, thirdNickName, thirdAvatar, thirdType, gender, unionid, systemDeviceType, callBack);
    }

    @Override
    public <T> void bindPhone(EncodeCompleteUserInfoBean bean, String codeJM, String goodsId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().bindPhone(ApiConstants.BASE_API_URL, bean, codeJM, goodsId, callBack);
    }

    @Override
    public <T> void completeUserInfo(EncodeCompleteUserInfoBean bean, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().completeUserInfo(ApiConstants.BASE_API_URL, bean, callBack);
    }

    @Override
    public <T> void completeLevelInfo(EncodeCompleteLevelInfoBean bean, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().completeLevelInfo(ApiConstants.BASE_API_URL, bean, callBack);
    }

    @Override
    public <T> void weChatBind(String codeJM, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().weChatBind(ApiConstants.BASE_API_URL, codeJM, callBack);
    }

    @Override
    public <T> void getIsShowDialog(String codeJM, String deviceToken, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getIsShowDialog(ApiConstants.BASE_API_URL, codeJM, deviceToken, callBack);
    }

    @Override
    public <T> void getInterestLabelList(String type, NetCallBack<T> callBack) {
        // The two interest-label calls are the only ones routed to BASE_EDU_URL. saveInterestLabel
        // must keep the same base so that reading and saving labels hit one service.
        RetrofitUtil.getInstance().getInterestLabelList(ApiConstants.BASE_EDU_URL, type, callBack);
    }

    @Override
    public <T> void saveInterestLabel(String op, String user_id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().saveInterestLabel(ApiConstants.BASE_EDU_URL, op, user_id, callBack);
    }

    @Override
    public <T> void addNewSchool(String countryId, String provinceId,
                                 String cityId, String districtId,
                                 String schoolName, String majorID, String majorName, NetCallBack<T> callBack) {
        // Arguments go out in IModel order, countryId first and then provinceId.
        RetrofitUtil.getInstance().addNewSchool(ApiConstants.BASE_API_URL, countryId, provinceId,
                cityId, districtId, schoolName, majorID, majorName, callBack);

    }

    @Override
    public <T> void addNewMajor(String majorName, String schoolId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().addNewMajor(ApiConstants.BASE_API_URL, majorName, schoolId, callBack);
    }

    @Override
    public <T> void checkPhoneExist(String codeJM, NetCallBack<T> callBack) {
        // From here to the end, the phone, account, face and real-name calls all use
        // BASE_APIV4_URL.
        RetrofitUtil.getInstance().checkPhoneExist(ApiConstants.BASE_APIV4_URL, codeJM, callBack);
    }

    @Override
    public <T> void getAccountContests(String mobile, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getAccountContests(ApiConstants.BASE_APIV4_URL, mobile, callBack);
    }

    @Override
    public <T> void checkUserName(String passwordJM, String userName,String phoneJM, String verifyType, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().checkUserName(ApiConstants.BASE_APIV4_URL, passwordJM, userName,phoneJM, verifyType, callBack);
    }

    @Override
    public <T> void checkNewPhone(String verifyCodeJM, String oldUserId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().checkNewPhone(ApiConstants.BASE_APIV4_URL, verifyCodeJM, oldUserId, callBack);
    }

    @Override
    public <T> void changeNewPhone(String codeJM, String oldUserId, String mobileJM, String goodsId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().changeNewPhone(ApiConstants.BASE_APIV4_URL, codeJM, oldUserId, mobileJM, goodsId, callBack);
    }

    @Override
    public <T> void recordCheckFaceError(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().recordCheckFaceError(ApiConstants.BASE_APIV4_URL, callBack);
    }

    @Override
    public <T> void tencentRealnameOrder(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().tencentRealnameOrder(ApiConstants.BASE_APIV4_URL, callBack);
    }

    @Override
    public <T> void faceRealNameAuth(String idCard, String username, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().faceRealNameAuth(ApiConstants.BASE_APIV4_URL, idCard, username, callBack);
    }
}
