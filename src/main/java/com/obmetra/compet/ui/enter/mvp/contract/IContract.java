package com.obmetra.compet.ui.enter.mvp.contract;

import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteLevelInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;

import java.util.List;
import java.util.Set;

/**
 * Contract between the enter screens' view and presenter. Presenter methods return nothing and
 * report each outcome through an IView callback, mostly one with the same name.
 */
public interface IContract {
    /**
     * Most callbacks take the result code and message first, with the payload after them. The
     * login callbacks below carry long runs of String flags and ids, and their order differs per
     * method. For example, quickLogin puts email before realName, while
     * completeUserInfo puts email after eduToken. A swap between two String arguments still
     * compiles, so each implementation must follow its own method's order.
     */
    interface IView {
        /**
         * This callback takes no code or message; the outcome arrives as the flag and the bean
         * alone.
         */
        default void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {
        }

        /**
         * The four Strings after isSuccess are positional; accessToken comes before expireTime.
         */
        default void verifySlide(int code, String msg, boolean isSuccess,
                         String message, String accessToken, String expireTime, String captchaId) {
        }

        default void clickAd(int code, String message) {
        }

        default void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {
        }

        /**
         * Three values follow msg in a fixed order: uptoken, then domain, then key.
         */
        default void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {
        }

        /**
         * 获取设备token
         *
         * @param code
         * @param msg
         * @param deviceToken
         */
        default void getDeviceToken(int code, String msg, String deviceToken) {
        }

        /**
         * 登录成功的赠送
         *
         * @param code
         * @param msg
         */
        default void loginSendCoin(int code, String msg) {
        }

        /**
         * 获取对称密钥
         *
         * @param type
         * @param aesKey
         * @param aesIv
         */
        default void getAesKey(String type, String aesKey, String aesIv) {
        }

        /**
         * 获取公钥
         *
         * @param code
         * @param msg
         */
        default void getHttpsKey(int code, String msg) {
        }

        /**
         * 附近学校
         *
         * @param code
         * @param msg
         * @param list
         */
        default void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {
        }

        /**
         * 搜索学校
         *
         * @param code
         * @param msg
         * @param keyword
         * @param list
         */
        default void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {
        }

        /**
         * 搜索专业
         *
         * @param code
         * @param msg
         * @param keyword
         * @param list
         */
        default void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {
        }

        /**
         * 重置密码
         *
         * @param code
         * @param msg
         */
        default void resetPassword(int code, String msg) {
        }

        /**
         * 重置密码获取验证码
         *
         * @param code
         * @param msg
         */
        default void getResetVerifyCode(int code, String msg) {
        }

        /**
         * 获取登录验证码
         *
         * @param code
         * @param msg
         */
        default void getLoginVerifyCode(int code, String msg) {
        }

        /**
         * @param code
         * @param msg
         */
        default void phoneVerifyCodeLogin(int code, String msg,
                                  String uid, String utoken, String realName,
                                  String avatar, String roleId,
                                  String eduToken, String phone, String email,
                                  String chooseToken, String vipLevel, String vipEndTime,
                                  String ext, String apiToken) {
        }

        /**
         * @param code
         * @param msg
         */
        default void quickLogin(int code, String msg,
                        String uid, String utoken, String email, String realName,
                        String avatar, String roleId, String eduToken, String loginType,
                        String phone, String chooseToken, String vipLevel,
                        String vipEndTime, String apiToken) {
        }

        /**
         * @param code
         * @param msg
         */
        default void accountPasswordLogin(int code, String msg,
                                  String uid, String utoken, String email,
                                  String realName, String avatar,
                                  String roleId, String eduToken, String chooseToken,
                                  String vipLevel, String vipEndTime, String apiToken) {
        }

        /**
         * @param code
         * @param msg
         */
        default void thirdLogin(int code, String msg,
                        String uid, String utoken, String realName,
                        String avatar, String roleId,
                        String eduToken, String sex, String openid,
                        String accessToken, String authCode, String thirdFrom,
                        String email, String chooseToken, String vipLevel, String vipEndTime,
                        String apiToken) {
        }

        /**
         * @param code
         * @param msg
         */
        default void completeUserInfo(int code, String msg,
                              String uid, String utoken, String realName,
                              String avatar, String roleId,
                              String eduToken, String email, String chooseToken,
                              String vipLevel, String vipEndTime, String apiToken) {
        }

        /**
         * @param code
         * @param msg
         */
        default void bindPhone(int code, String msg,
                       String uid, String utoken, String realName,
                       String avatar, String roleId,
                       String eduToken, String chooseToken, String vipLevel,
                       String vipEndTime, String apiToken) {
        }

        /**
         * @param code
         * @param msg
         */
        default void weChatBind(int code, String msg, String imgUrl, String action) {
        }

        /**
         * @param code
         * @param msg
         */
        default void completeLevelInfo(int code, String msg) {
        }

        /**
         * @param code
         * @param msg
         */
        default void addNewSchool(int code, String msg, String schoolId, String schoolName) {
        }

        /**
         * @param code
         * @param msg
         */
        default void addNewMajor(int code, String msg, String majorId, String majorName) {
        }

        /**
         * @param code
         * @param msg
         */
        default void checkPhoneExist(int code, String msg, String uid) {
        }

        /**
         * @param code
         * @param msg
         */
        default void checkNewPhone(int code, String msg, boolean isExist) {
        }

        /**
         * This callback takes 22 positional arguments that mix int and String. They are grouped by
         * a shared name prefix, such as openUpdate: note and bakUrl first, then status as an
         * int. Within a group the String arguments can be swapped without a compile error, so keep
         * the order exactly.
         */
        default void getIsShowDialog(int code, String msg, int isBind,
                             String isOpenLabel, String openUpdateNote,
                             String openUpdateBakUrl, int openUpdateStatus,
                             String openUpdateIsOnline, int openUpdateType,
                             String openUpdateUrl, String openUpdateVersion,
                             int isShowStutour, int isShowPublishTopic,
                             int isShowNews,
                             String newsLabelName, String realName,
                             String sex, String univsName,
                             String major,
                             String beginDate, int isShowDeepseek, String deepseekUrl) {
        }

        /**
         * @param code
         * @param msg
         */
        default void getAccountContests(int code, String msg, AccountContestBean bean) {
        }

        /**
         * @param code
         * @param msg
         */
        default void changeNewPhone(int code, String msg) {
        }

        /**
         * @param code
         * @param msg
         */
        default void checkUserName(int code, String msg, String orderNo) {
        }

        /**
         * @param code
         * @param msg
         */
        default void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list,
                                  Set<Integer> interestTagList) {
        }

        /**
         * @param code
         * @param msg
         */
        default void saveInterestLabel(int code, String msg) {
        }

        /**
         * @param code
         * @param msg
         */
        default void recordCheckFaceError(int code, String msg, int error_num) {
        }

        /**
         * @param code
         * @param msg
         */
        void getPolyvSecret(int code, String encryptStr,
                            String userId,
                            String appId,
                            String appSecret);

        /**
         * Default no-op, so only views that use this result need to override it. Calling it on any
         * other view has no effect.
         */
        default void tencentRealnameOrder(int code, String msg, String orderNo) {

        }

        /**
         * Default no-op, for the same reason as tencentRealnameOrder.
         */
        default void faceRealNameAuth(int code, String msg, boolean isAuthenticated) {

        }

        //网络错误，隐藏进度框
        void getError(String message);
    }

    /**
     * Presenter methods start a request and return immediately. The result comes back through the
     * IView callback, so callers must not expect any state change when the call returns.
     */
    interface IPresenter {
        void getSlide();

        void verifySlide(String josnStr, String captchaId);

        void clickAd(String adId);

        void getGuideAd();

        void getQiNiuToken(String type);

        void getDeviceToken();

        void loginSendCoin();

        /**
         * The type passed in is handed back by IView.getAesKey together with aesKey and
         * aesIv.
         */
        void getAesKey(String type);

        void getHttpsKey();

        /**
         * Longitude comes before latitude, and both are passed as Strings.
         */
        void getNearSchoolData(String longitude, String latitude);

        void getSearchSchoolData(String keyword);

        /**
         * v4接口
         *
         * @param keyword
         * @param provinceId
         */
        void searchSchool(String keyword, String provinceId);

        void getSearchMajorData(String keyword);

        /**
         * Takes five Strings, including both password and confirmPassword. The order matches
         * IModel.resetPassword, minus the callback.
         */
        void resetPassword(String phone, String verifyCode, String password, String confirmPassword,
                           String ext);

        void getResetVerifyCode(String phone, String action, String ext);

        void getLoginVerifyCode(String phone, String ext, String captchaId, String accessToken);

        /**
         * @param phone
         * @param verify_code
         * @param ext
         */
        void phoneVerifyCodeLogin(String phone, String verify_code, String ext);

        /**
         * @param accessToken
         * @param loginType
         */
        void quickLogin(String accessToken, String ydToken, String loginType);

        /**
         * @param from
         * @param email
         * @param password
         */
        void accountPasswordLogin(String from, String email, String password);

        /**
         * @param openid
         * @param accessToken
         * @param nickName
         * @param sex
         * @param authCode
         * @param thirdFrom
         */
        void thirdLogin(String openid, String accessToken, String nickName, String sex, String avatar, String authCode, String thirdFrom);

        /**
         * @param bean
         */
        void completeUserInfo(EncodeCompleteUserInfoBean bean);

        /**
         * @param bean
         * @param phone
         * @param verifyCode
         */
        void bindPhone(EncodeCompleteUserInfoBean bean, String phone, String verifyCode);

        /**
         * @param action
         */
        void weChatBind(String action);

        /**
         * @param bean
         */
        void completeLevelInfo(EncodeCompleteLevelInfoBean bean);

        /**
         * @param source
         * @param countyId
         */
        void addNewSchool(String source, String schoolName, String shortName,
                          String conciseName, String cityId, String provinceId, String countyId);

        /**
         * @param majorName
         */
        void addNewMajor(String source, String majorName);

        /**
         * @param phone
         */
        void checkPhoneExist(String phone);

        /**
         * @param phone
         * @param orderNo
         */
        void checkNewPhone(String phone, String orderNo);

        /**
         * The result arrives through the 22-argument IView.getIsShowDialog.
         */
        void getIsShowDialog(String type, String version);

        /**
         * 获取账号押题赛列表
         */
        void getAccountContests(String uid);

        void changeNewPhone(String phone, String orderNo, String code, String ext);

        void checkUserName(String uid, String name, String idCard, String contestId);

        /**
         * 获取兴趣标签
         */
        void getInterestLabelList(String token);

        /**
         * 保存兴趣标签
         */
        void saveInterestLabel(String json, String token);

        /**
         * Takes no arguments. The result returns as IView.recordCheckFaceError with error_num.
         */
        void recordCheckFaceError();

        /**
         * 获取保利威视频参数
         */
        void getPolyvSecret(String eduToken);

        /**
         * Takes no arguments. The result returns as IView.tencentRealnameOrder with orderNo.
         */
        void tencentRealnameOrder();

        /**
         * realName comes first, then idCard, the same order IModel.faceRealNameAuth uses.
         */
        void faceRealNameAuth(String realName, String idCard);
    }

}
