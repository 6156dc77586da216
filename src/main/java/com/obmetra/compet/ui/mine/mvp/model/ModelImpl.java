/*
 * Sends each IModel request for the profile screens to the shared RetrofitUtil singleton,
 * attaching the base address that request uses. Each method calls getInstance, puts
 * ApiConstants.BASE_API_URL, BASE_APIV4_URL or BASE_EDU_URL first, then adds the caller's
 * arguments and NetCallBack. getVideoInfo is the one exception: it puts the caller's url first
 * instead. The class has no fields, so it shares no state between calls and sets no call order.
 * Every method returns void and passes the callback straight on, so RetrofitUtil alone decides
 * what the caller receives.
 */
package com.obmetra.compet.ui.mine.mvp.model;

import android.os.Bundle;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Choosing the base constant is the only decision any method makes. Moving a method from one
 * constant to another sends that request to a different base address, so keep each one matched to
 * the endpoint RetrofitUtil builds for it.
 */
public class ModelImpl implements IModel {

    /**
     * The blacklist methods use BASE_APIV4_URL and take the token as an explicit parameter, unlike
     * every BASE_API_URL method in this class. The token goes to the callee first, ahead of page
     * and size, in the same order as this signature.
     */
    @Override
    public <T> void getBlackList(String token, int page, int size, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getBlackList(ApiConstants.BASE_APIV4_URL, token, page, size, netCallBack);
    }

    /**
     * type is forwarded as given, ahead of userId. Nothing here reads it or restricts it, so only
     * the caller decides which values are valid.
     */
    @Override
    public <T> void joinOrRemoveBlackList(String token, String type, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().joinOrRemoveBlackList(ApiConstants.BASE_APIV4_URL, token, type, userId, netCallBack);
    }

    /**
     * orderJson arrives as one finished string and is forwarded unparsed, so the caller must build
     * and serialize the order.
     */
    @Override
    public <T> void coinCreateOrder(String orderJson, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().coinCreateOrder(ApiConstants.BASE_API_URL, orderJson, netCallBack);
    }

    @Override
    public <T> void coinPayOrder(String payType, String payId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().coinPayOrder(ApiConstants.BASE_API_URL, payType, payId, netCallBack);
    }

    /**
     * coinAmount stays an int all the way to RetrofitUtil. Nothing here checks its range or sign,
     * so zero or a negative amount reaches the callee unchanged.
     */
    @Override
    public <T> void workInsertCoin(String id, int coinAmount, String type, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().workInsertCoin(ApiConstants.BASE_API_URL, id, coinAmount, type, netCallBack);
    }

    @Override
    public <T> void getMyCoin(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCoin(ApiConstants.BASE_API_URL, netCallBack);
    }

    /**
     * page and size pass through as raw ints. For example, getCoinUseRecord(1, 20, cb) becomes
     * getCoinUseRecord(BASE_API_URL, 1, 20, cb) on the callee.
     */
    @Override
    public <T> void getCoinUseRecord(int page, int size, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCoinUseRecord(ApiConstants.BASE_API_URL, page, size, netCallBack);
    }

    /**
     * aiEquityChange and aiChangeRecord take only a callback, so the base URL is the one argument
     * this class adds.
     */
    @Override
    public <T> void aiEquityChange(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().aiEquityChange(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void aiChangeRecord(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().aiChangeRecord(ApiConstants.BASE_API_URL, callBack);
    }

    /**
     * Topic id methods such as uninterestedTopic, deleteTopic and addBackgroundShareCount all use
     * BASE_API_URL and forward the id string unchanged.
     */
    @Override
    public <T> void uninterestedTopic(String topicId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().uninterestedTopic(ApiConstants.BASE_API_URL, topicId, netCallBack);
    }

    /**
     * walletDetail pages the same way getCoinUseRecord does: page comes before size and both are
     * ints.
     */
    @Override
    public <T> void walletDetail(int page, int size, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().walletDetail(ApiConstants.BASE_API_URL, page, size, callBack);
    }

    /**
     * alipay goes before alipayName. Both are Strings, so if the caller swaps them the code still
     * compiles and the values land in each other's fields.
     */
    @Override
    public <T> void bindAlipay(String alipay, String alipayName, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().bindAlipay(ApiConstants.BASE_API_URL, alipay, alipayName, netCallBack);
    }

    @Override
    public <T> void unBindAlipay(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().unBindAlipay(ApiConstants.BASE_API_URL, netCallBack);
    }

    /**
     * rechargeWallet and withdrawWallet take the amount as a String, not a number. The caller must
     * format it, because the text goes on exactly as written.
     */
    @Override
    public <T> void rechargeWallet(String payFee, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().rechargeWallet(ApiConstants.BASE_API_URL, payFee, netCallBack);
    }

    @Override
    public <T> void withdrawWallet(String amount, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().withdrawWallet(ApiConstants.BASE_API_URL, amount, callBack);
    }

    @Override
    public <T> void addBackgroundShareCount(String topicId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addBackgroundShareCount(ApiConstants.BASE_API_URL, topicId, netCallBack);
    }

    /**
     * This forwards to getIsShowDialog, so a search for versionUpdate in RetrofitUtil finds
     * nothing. The type goes before the version.
     */
    @Override
    public <T> void versionUpdate(String type, String version, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getIsShowDialog(ApiConstants.BASE_API_URL, type, version, netCallBack);
    }

    /**
     * setContestShow uses BASE_API_URL but setSettingShow below uses BASE_APIV4_URL, so these two
     * similar int setters reach different base addresses.
     */
    @Override
    public <T> void setContestShow(int isContestShow, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().setContestShow(ApiConstants.BASE_API_URL, isContestShow, netCallBack);
    }

    /**
     * index goes before show. Both ints are forwarded with no range check.
     */
    @Override
    public <T> void setSettingShow(int index, int show, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().setSettingShow(ApiConstants.BASE_APIV4_URL, index, show, netCallBack);
    }

    /**
     * The version string is forwarded untouched. getUserInfo handles its version argument the same
     * way.
     */
    @Override
    public <T> void getMyCertificateList(String version, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCertificateList(ApiConstants.BASE_API_URL, version, netCallBack);
    }

    @Override
    public <T> void getMyWallet(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyWallet(ApiConstants.BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void getAesKey(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getAesKey(ApiConstants.BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void deleteTopic(String topicId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteTopic(ApiConstants.BASE_API_URL, topicId, netCallBack);
    }

    /**
     * The int type goes before targetId. Nothing here interprets either value.
     */
    @Override
    public <T> void goTopicLike(int type, String targetId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().goTopicLike(ApiConstants.BASE_API_URL, type, targetId, netCallBack);
    }

    /**
     * This is the only method without an ApiConstants value. The caller's url takes the leading
     * slot, so the caller must supply whatever RetrofitUtil expects there.
     */
    @Override
    public <T> void getVideoInfo(String url, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getVideoInfo(url, netCallBack);
    }

    /**
     * Honor records use BASE_APIV4_URL for get, edit and delete. The education methods below use
     * BASE_API_URL, so these two profile sections depend on different base constants.
     */
    @Override
    public <T> void getHonor(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getHonor(ApiConstants.BASE_APIV4_URL, netCallBack);
    }

    @Override
    public <T> void getEducation(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getEducation(ApiConstants.BASE_API_URL, netCallBack);
    }

    /**
     * All five values are Strings matched only by position, with honorId third, between
     * contestName and imgUrl. A reordered call compiles silently.
     */
    @Override
    public <T> void editHonor(String contestLevel, String contestName, String honorId, String imgUrl, String ranking, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().editHonor(ApiConstants.BASE_APIV4_URL, contestLevel, contestName, honorId, imgUrl, ranking, netCallBack);
    }

    @Override
    public <T> void deleteHonor(String honorId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteHonor(ApiConstants.BASE_APIV4_URL, honorId, netCallBack);
    }

    /**
     * editEducation forwards seven Strings in order, dates included. Date format therefore belongs
     * to the caller, and an empty eduId reaches the callee as given.
     */
    @Override
    public <T> void editEducation(String beginDate, String degree, String eduId, String endDate, String major, String schoolId, String schoolName, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().editEducation(ApiConstants.BASE_API_URL, beginDate, degree, eduId, endDate, major, schoolId, schoolName, netCallBack);
    }

    /**
     * The seven profile fields, avatarPath last, keep the order of this signature. Swapping any
     * two Strings still compiles.
     */
    @Override
    public <T> void centerCompleteUserInfo(String realName, String sex, String role, String school, String major, String signature, String avatarPath, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().centerCompleteUserInfo(ApiConstants.BASE_API_URL, realName, sex, role, school, major, signature, avatarPath, netCallBack);
    }

    @Override
    public <T> void deleteEducation(String eduId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteEducation(ApiConstants.BASE_API_URL, eduId, netCallBack);
    }

    /**
     * findNewFriend takes only a page number. Unlike the other list calls here it passes no size.
     */
    @Override
    public <T> void findNewFriend(int page, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().findNewFriend(ApiConstants.BASE_API_URL, page, netCallBack);
    }

    /**
     * undoCancelAccount and cancelAccount each take nothing but the callback and add only
     * BASE_API_URL.
     */
    @Override
    public <T> void undoCancelAccount(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().undoCancelAccount(ApiConstants.BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void cancelAccount(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelAccount(ApiConstants.BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void getSecurityCenterStatus(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getSecurityCenterStatus(ApiConstants.BASE_API_URL, netCallBack);
    }

    /**
     * fromCode goes before account. goAuthentication below uses the same two in the same order and
     * adds messageCode after them.
     */
    @Override
    public <T> void getVerifyCode(String fromCode, String account, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getVerifyCode(ApiConstants.BASE_API_URL, fromCode, account, netCallBack);
    }

    @Override
    public <T> void getPasswordVerify(String password, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getPasswordVerify(ApiConstants.BASE_API_URL, password, netCallBack);
    }

    /**
     * ext comes last, after fromCode and tel, here and in the callee.
     */
    @Override
    public <T> void resetBindGetVerifyCode(String fromCode, String tel, String ext, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().resetBindGetVerifyCode(ApiConstants.BASE_API_URL, fromCode, tel, ext, netCallBack);
    }

    /**
     * The caller's Bundle object itself is passed on, together with the resetCode, tel, code
     * and ext, in that order.
     */
    @Override
    public <T> void resetBindVerify(String resetCode, String tel, String code, Bundle bundle, String ext, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().resetBindVerify(ApiConstants.BASE_API_URL, resetCode, tel, code, bundle, ext, netCallBack);
    }

    @Override
    public <T> void goAuthentication(String fromCode, String account, String messageCode, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().goAuthentication(ApiConstants.BASE_API_URL, fromCode, account, messageCode, netCallBack);
    }

    /**
     * goCareUser and cancelCareUser have the same shape, a userId plus a callback. Only the
     * RetrofitUtil method called differs.
     */
    @Override
    public <T> void goCareUser(String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, userId, netCallBack);
    }

    @Override
    public <T> void cancelCareUser(String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, userId, netCallBack);
    }

    /**
     * The care and fans lists pass page, size and then userId, all unchanged.
     */
    @Override
    public <T> void getCarePeopleList(int page, int size, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCarePeopleList(ApiConstants.BASE_API_URL, page, size, userId, netCallBack);
    }

    @Override
    public <T> void getFansList(int page, int size, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getFansList(ApiConstants.BASE_API_URL, page, size, userId, netCallBack);
    }

    /**
     * Every BASE_EDU_URL method takes the token explicitly and puts it last, just before the
     * callback. The data string is forwarded unparsed.
     */
    @Override
    public <T> void saveVideo(String data, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().saveVideo(ApiConstants.BASE_EDU_URL, data, token, netCallBack);
    }

    @Override
    public <T> void saveCutScreen(String data, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().saveCutScreen(ApiConstants.BASE_EDU_URL, data, token, netCallBack);
    }

    @Override
    public <T> void getCutScreenCount(String data, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCutScreenCount(ApiConstants.BASE_EDU_URL, data, token, netCallBack);
    }

    /**
     * For example, getBuyLessons("r", 10, "u", "tk", cb) becomes getBuyLessons(BASE_EDU_URL, "r",
     * 10, "u", "tk", cb). The argument order stays the same.
     */
    @Override
    public <T> void getBuyLessons(String relation, int limit, String userId, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getBuyLessons(ApiConstants.BASE_EDU_URL, relation, limit, userId, token, netCallBack);
    }

    @Override
    public <T> void getMyLikeMomentData(int page, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyLikeMomentData(ApiConstants.BASE_EDU_URL, page, token, netCallBack);
    }

    @Override
    public <T> void goLike(String likeType, String courseId, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().goLike(ApiConstants.BASE_EDU_URL, likeType, courseId, token, netCallBack);
    }

    @Override
    public <T> void getMyTeacher(int page, String uid, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyTeacher(ApiConstants.BASE_EDU_URL, page, uid, token, netCallBack);
    }

    /**
     * type leads, then page, size and token, which keeps the BASE_EDU_URL rule of token last.
     */
    @Override
    public <T> void myLessonOrder(String type, int page, int size, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().myLessonOrder(ApiConstants.BASE_EDU_URL, type, page, size, token, netCallBack);
    }

    /**
     * payAliOrder and payWXOrder have the same parameters. The only difference is which
     * RetrofitUtil method gets orderId and token.
     */
    @Override
    public <T> void payAliOrder(String orderId, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().payAliOrder(ApiConstants.BASE_EDU_URL, orderId, token, netCallBack);
    }

    @Override
    public <T> void payWXOrder(String orderId, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().payWXOrder(ApiConstants.BASE_EDU_URL, orderId, token, netCallBack);
    }

    @Override
    public <T> void discountConversion(String code, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().discountConversion(ApiConstants.BASE_EDU_URL, code, token, callBack);
    }

    @Override
    public <T> void discountCouponList(String courseId, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().discountCouponList(ApiConstants.BASE_EDU_URL, courseId, token, callBack);
    }

    /**
     * getMyCollectQuestion uses BASE_APIV4_URL with (token, page). myCollectQuestion at the end of
     * the class uses BASE_API_URL with (page, size, userId). Despite the similar names they take
     * different arguments and go to different bases.
     */
    @Override
    public <T> void getMyCollectQuestion(String token, int page, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCollectQuestion(ApiConstants.BASE_APIV4_URL, token, page, netCallBack);
    }

    /**
     * The callee takes id before token, the reverse of this method's own parameter order. Keep
     * the swap in step when either signature changes.
     */
    @Override
    public <T> void getMyCollectQuestionDetail(String token, int page, String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCollectQuestionDetail(ApiConstants.BASE_APIV4_URL, id, token, netCallBack);
    }

    /**
     * The token goes first, as in the other BASE_APIV4_URL question methods, followed by page and
     * userId.
     */
    @Override
    public <T> void getMyLearnQuestion(String token, int page, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyLearnQuestion(ApiConstants.BASE_APIV4_URL, token, page, userId, netCallBack);
    }

    /**
     * getQiNiuToken and getVideoQiNiuToken have the same signature and base. Only the RetrofitUtil
     * method called differs.
     */
    @Override
    public <T> void getQiNiuToken(String type, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQiNiuToken(ApiConstants.BASE_API_URL, type, netCallBack);
    }

    @Override
    public <T> void getVideoQiNiuToken(String type, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getVideoQiNiuToken(ApiConstants.BASE_API_URL, type, netCallBack);
    }

    @Override
    public <T> void getFeedBackList(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getFeedBackList(ApiConstants.BASE_API_URL, netCallBack);
    }

    /**
     * imgArray and videoArray are plain Strings, so the caller must serialize the lists before
     * calling.
     */
    @Override
    public <T> void postFeedback(String content, String type, String tel, String imgArray, String videoArray, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().postFeedback(ApiConstants.BASE_API_URL, content, type, tel, imgArray, videoArray, netCallBack);
    }

    /**
     * Overload resolution goes by arity. Six Strings plus a callback select this form, and three
     * Strings select the token-bearing form below.
     */
    @Override
    public <T> void postContestReport(String contestId, String name, String phone, String email, String comment, String materials, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().postContestReport(ApiConstants.BASE_APIV4_URL, contestId, name, phone, email, comment, materials, netCallBack);
    }

    /**
     * This overload passes token before json, which is not the order of its own
     * parameters. The callee's order decides which value fills which field. Both postContestReport
     * overloads go to BASE_APIV4_URL, and they differ only in their argument lists.
     */
    @Override
    public <T> void postContestReport(String contestId, String json, String token, NetCallBack<T> netCallBack) {
        // For example, postContestReport("c1", "{}", "tk", cb) becomes
        // postContestReport(BASE_APIV4_URL, "c1", "tk", "{}", cb).
        RetrofitUtil.getInstance().postContestReport(ApiConstants.BASE_APIV4_URL, contestId, token, json, netCallBack);
    }

    @Override
    public <T> void getUserInfo(String version, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getUserInfo(ApiConstants.BASE_API_URL, version, netCallBack);
    }

    /**
     * getOtherUserInfo takes a userId, whereas getUserInfo above takes a version.
     */
    @Override
    public <T> void getOtherUserInfo(String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getOtherUserInfo(ApiConstants.BASE_API_URL, userId, netCallBack);
    }

    /**
     * The interest label calls use BASE_EDU_URL and so take the token explicitly, last before the
     * callback.
     */
    @Override
    public <T> void getInterestLabelList(String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getInterestLabelList(ApiConstants.BASE_EDU_URL, token, netCallBack);
    }

    /**
     * json goes before token, following the BASE_EDU_URL rule that the token comes last.
     */
    @Override
    public <T> void saveInterestLabel(String json, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().saveInterestLabel(ApiConstants.BASE_EDU_URL, json, token, netCallBack);
    }

    /**
     * The Active and Compete lists come in two shapes. The getOther, getMyCare and getMyPublish
     * calls take (page, size, userId), while the getMyApply calls take (type, page, size) with no
     * userId.
     */
    @Override
    public <T> void getOtherApplyActive(int page, int size, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getOtherApplyActive(ApiConstants.BASE_API_URL, page, size, userId, netCallBack);
    }

    @Override
    public <T> void getMyApplyActive(String type, int page, int size, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyApplyActive(ApiConstants.BASE_API_URL, type, page, size, netCallBack);
    }

    @Override
    public <T> void getMyCareActive(int page, int size, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCareActive(ApiConstants.BASE_API_URL, page, size, userId, netCallBack);
    }

    @Override
    public <T> void getMyPublishActive(int page, int size, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyPublishActive(ApiConstants.BASE_API_URL, page, size, userId, netCallBack);
    }

    /**
     * getMyPublishTopic follows the (page, size, userId) list shape and adds a showAll String,
     * which is forwarded as given.
     */
    @Override
    public <T> void getMyPublishTopic(int page, int size, String userId, String showAll, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyPublishTopic(ApiConstants.BASE_API_URL, page, size, userId, showAll, netCallBack);
    }

    @Override
    public <T> void getOtherApplyCompete(int page, int size, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getOtherApplyCompete(ApiConstants.BASE_API_URL, page, size, userId, netCallBack);
    }

    @Override
    public <T> void getMyApplyCompete(String type, int page, int size, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyApplyCompete(ApiConstants.BASE_API_URL, type, page, size, netCallBack);
    }

    @Override
    public <T> void getMyCareCompete(int page, int size, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCareCompete(ApiConstants.BASE_API_URL, page, size, userId, netCallBack);
    }

    @Override
    public <T> void getMyPublishCompete(int page, int size, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyPublishCompete(ApiConstants.BASE_API_URL, page, size, userId, netCallBack);
    }

    /**
     * key and value form a generic pair. Both go on unchecked, so the caller alone decides which
     * field gets updated.
     */
    @Override
    public <T> void saveUserInfo(String key, String value, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().saveUserInfo(ApiConstants.BASE_API_URL, key, value, netCallBack);
    }

    /**
     * The last four collect and publish lists all use (page, size, userId) on BASE_API_URL, with
     * no token parameter.
     */
    @Override
    public <T> void myCollectArticle(int page, int size, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().myCollectArticle(ApiConstants.BASE_API_URL, page, size, userId, netCallBack);
    }

    @Override
    public <T> void myCollectQuestion(int page, int size, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().myCollectQuestion(ApiConstants.BASE_API_URL, page, size, userId, netCallBack);
    }

    @Override
    public <T> void myPublishArticle(int page, int size, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().myPublishArticle(ApiConstants.BASE_API_URL, page, size, userId, netCallBack);
    }

    @Override
    public <T> void myPublishQuestion(int page, int size, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().myPublishQuestion(ApiConstants.BASE_API_URL, page, size, userId, netCallBack);
    }
}
