/*
 * Turns each IModel call into one RetrofitUtil request and returns at once. Whatever the server
 * sends back reaches the caller only through the NetCallBack passed in, whose T is inferred at the
 * call site. No argument is checked or changed here, so null or empty values reach RetrofitUtil as
 * they are. The login and profile calls use BASE_API_URL, the slider, phone-change and real-name
 * calls use BASE_APIV4_URL, and only the two interest-label calls use BASE_EDU_URL.
 */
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
 * to a different endpoint set, so it must match where the request is served.
 */
public class ModelImpl implements IModel {

    /**
     * Takes no arguments, and the slider data comes back only through callBack. verifySlide below
     * uses the same BASE_APIV4_URL.
     */
    @Override
    public <T> void getSlide(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getSlide(ApiConstants.BASE_APIV4_URL, callBack);
    }

    @Override
    public <T> void getDeviceToken(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getDeviceToken(ApiConstants.BASE_APIV4_URL, callBack);
    }

    /**
     * postInfo is forwarded as one String exactly as given. This method neither builds nor encodes
     * it.
     */
    @Override
    public <T> void verifySlide(String postInfo, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().verifySlide(ApiConstants.BASE_APIV4_URL, postInfo, callBack);
    }

    /**
     * adId is passed on unchecked, on the V4 base like the other ad call.
     */
    @Override
    public <T> void clickAd(String adId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().clickAd(ApiConstants.BASE_APIV4_URL, adId, callBack);
    }

    @Override
    public <T> void getGuideAd(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getGuideAd(ApiConstants.BASE_APIV4_URL, callBack);
    }

    /**
     * Unlike the slider and ad calls above, the storage token request uses BASE_API_URL. type is
     * forwarded untouched.
     */
    @Override
    public <T> void getQiNiuToken(String type, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getQiNiuToken(ApiConstants.BASE_API_URL, type, callBack);
    }

    @Override
    public <T> void loginSendCoin(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().loginSendCoin(ApiConstants.BASE_API_URL, callBack);
    }

    /**
     * Takes no type. IPresenter.getAesKey receives one, but only callBack crosses into this layer,
     * so the type that IView.getAesKey hands back has to come from the presenter.
     */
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
    public <T> void getSearchSchoolData(String keyword, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getSearchSchoolData(ApiConstants.BASE_API_URL, keyword, callBack);
    }

    /**
     * There are two school searches. getSearchSchoolData sends only a keyword to BASE_API_URL,
     * while this one also sends provinceId to BASE_APIV4_URL. Moving a caller between them changes
     * both the parameters and the server.
     */
    @Override
    public <T> void searchSchool(String keyword, String provinceId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().searchSchool(ApiConstants.BASE_APIV4_URL, keyword, provinceId, callBack);
    }

    @Override
    public <T> void getSearchMajorData(String keyword, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getSearchMajorData(ApiConstants.BASE_API_URL, keyword, callBack);
    }

    /**
     * confirmPassword is forwarded next to password without being compared here, so any match
     * check is not done in this method.
     */
    @Override
    public <T> void resetPassword(String phone, String verifyCode, String password, String confirmPassword, String ext, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().resetPassword(ApiConstants.BASE_API_URL, phone, verifyCode, password, confirmPassword, ext, callBack);
    }

    @Override
    public <T> void getResetVerifyCode(String phone, String action, String ext, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getResetVerifyCode(ApiConstants.BASE_API_URL, phone, action, ext, callBack);
    }

    /**
     * Fetching the login code goes to BASE_APIV4_URL with captchaId and accessToken.
     * phoneVerifyCodeLogin below, which takes the verify code, goes to BASE_API_URL, so the two
     * steps hit different constants.
     */
    @Override
    public <T> void getLoginVerifyCode(String phone, String ext, String captchaId, String accessToken, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getLoginVerifyCode(ApiConstants.BASE_APIV4_URL, phone, ext, captchaId, accessToken, callBack);
    }

    @Override
    public <T> void phoneVerifyCodeLogin(String phone, String verifyCode, String ext, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().phoneVerifyCodeLogin(ApiConstants.BASE_API_URL, phone, verifyCode, ext, callBack);
    }

    /**
     * Only accessToken and ydToken go out. The loginType that IPresenter.quickLogin takes is not a
     * parameter here.
     */
    @Override
    public <T> void quickLogin(String accessToken, String ydToken, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().quickLogin(ApiConstants.BASE_API_URL, accessToken, ydToken, callBack);
    }

    /**
     * Takes eduToken but still goes to BASE_APIV4_URL, not BASE_EDU_URL.
     */
    @Override
    public <T> void getPolyvSecret(String eduToken, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getPolyvSecret(ApiConstants.BASE_APIV4_URL, eduToken, callBack);
    }

    @Override
    public <T> void accountPasswordLogin(String from, String email, String password, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().accountPasswordLogin(ApiConstants.BASE_API_URL, from, email, password, callBack);
    }

    /**
     * Seven Strings are forwarded in the order received. Swapping two of them still compiles, so
     * callers have to keep IModel's order.
     */
    @Override
    public <T> void thirdLogin(String openid, String accessToken, String nickName, String sex, String avatar, String authCode, String thirdFrom, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().thirdLogin(ApiConstants.BASE_API_URL, openid, accessToken, nickName, sex, avatar, authCode, thirdFrom, callBack);
    }

    /**
     * Sends the same EncodeCompleteUserInfoBean type that completeUserInfo sends, plus phone and
     * verifyCode. Both calls go to BASE_API_URL.
     */
    @Override
    public <T> void bindPhone(EncodeCompleteUserInfoBean bean, String phone, String verifyCode, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().bindPhone(ApiConstants.BASE_API_URL, bean, phone, verifyCode, callBack);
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
    public <T> void weChatBind(String action, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().weChatBind(ApiConstants.BASE_API_URL, action, callBack);
    }

    /**
     * Only forwards type and version. It does not unpack the response into the many arguments of
     * IView.getIsShowDialog.
     */
    @Override
    public <T> void getIsShowDialog(String type, String version, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getIsShowDialog(ApiConstants.BASE_API_URL, type, version, callBack);
    }

    /**
     * The interest-label pair are the only users of BASE_EDU_URL in this class. The token is
     * passed in by the caller rather than read from any field.
     */
    @Override
    public <T> void getInterestLabelList(String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getInterestLabelList(ApiConstants.BASE_EDU_URL, token, callBack);
    }

    /**
     * json is forwarded as one String without parsing, so its format is up to the caller.
     */
    @Override
    public <T> void saveInterestLabel(String json, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().saveInterestLabel(ApiConstants.BASE_EDU_URL, json, token, callBack);
    }

    @Override
    public <T> void addNewSchool(String source, String schoolName,
                                 String shortName, String conciseName,
                                 String cityId, String provinceId, String countyId, NetCallBack<T> callBack) {
        // Arguments go out in IModel order, source first and then schoolName.
        RetrofitUtil.getInstance().addNewSchool(ApiConstants.BASE_API_URL, source, schoolName,
                shortName, conciseName, cityId, provinceId, countyId, callBack);

    }

    /**
     * source comes before majorName, the same leading position it has in addNewSchool.
     */
    @Override
    public <T> void addNewMajor(String source, String majorName, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().addNewMajor(ApiConstants.BASE_API_URL, source, majorName, callBack);
    }

    /**
     * Unlike the school and major additions, the phone check goes to BASE_APIV4_URL.
     */
    @Override
    public <T> void checkPhoneExist(String phone, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().checkPhoneExist(ApiConstants.BASE_APIV4_URL, phone, callBack);
    }

    @Override
    public <T> void getAccountContests(String uid, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getAccountContests(ApiConstants.BASE_APIV4_URL, uid, callBack);
    }

    /**
     * Four Strings in a row, with name and idCard between uid and contestId. The order must match
     * IModel.
     */
    @Override
    public <T> void checkUserName(String uid, String name,String idCard, String contestId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().checkUserName(ApiConstants.BASE_APIV4_URL, uid, name,idCard, contestId, callBack);
    }

    /**
     * checkNewPhone and changeNewPhone share phone and orderNo. changeNewPhone adds code and ext
     * after them.
     */
    @Override
    public <T> void checkNewPhone(String phone, String orderNo, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().checkNewPhone(ApiConstants.BASE_APIV4_URL, phone, orderNo, callBack);
    }

    @Override
    public <T> void changeNewPhone(String phone, String orderNo, String code, String ext, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().changeNewPhone(ApiConstants.BASE_APIV4_URL, phone, orderNo, code, ext, callBack);
    }

    @Override
    public <T> void recordCheckFaceError(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().recordCheckFaceError(ApiConstants.BASE_APIV4_URL, callBack);
    }

    /**
     * Takes no arguments. The order data comes back only through callBack.
     */
    @Override
    public <T> void tencentRealnameOrder(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().tencentRealnameOrder(ApiConstants.BASE_APIV4_URL, callBack);
    }

    /**
     * realName goes before idCard, the order IModel defines.
     */
    @Override
    public <T> void faceRealNameAuth(String realName, String idCard, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().faceRealNameAuth(ApiConstants.BASE_APIV4_URL, realName, idCard, callBack);
    }
}
