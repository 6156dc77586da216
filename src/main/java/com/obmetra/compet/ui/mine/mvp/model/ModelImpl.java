package com.obmetra.compet.ui.mine.mvp.model;

import android.os.Bundle;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Every method hands its arguments, unchanged and in the listed order, to the RetrofitUtil
 * singleton, adding only a base URL. Argument checking, the request itself and the reply handling
 * all happen in RetrofitUtil and the NetCallBack. T is whatever the caller's callback expects, and
 * nothing here checks it against the reply. The base URL is the one choice made in this class.
 * BASE_API_URL, BASE_APIV4_URL and BASE_EDU_URL each serve a separate group of calls, and moving a
 * call to another constant sends it to another API.
 */
public class ModelImpl implements IModel {

    /**
     * The blacklist calls use BASE_APIV4_URL, while most other account calls in this class use
     * BASE_API_URL.
     */
    @Override
    public <T> void getBlackList(String myId, int page, int size, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getBlackList(ApiConstants.BASE_APIV4_URL, myId, page, size, net);
    }

    @Override
    public <T> void joinOrRemoveBlackList(String myId, String otherId, String type, NetCallBack<T> net) {
        RetrofitUtil.getInstance().joinOrRemoveBlackList(ApiConstants.BASE_APIV4_URL, myId, otherId, type, net);
    }

    @Override
    public <T> void coinCreateOrder(String orderJson, NetCallBack<T> net) {
        RetrofitUtil.getInstance().coinCreateOrder(ApiConstants.BASE_API_URL, orderJson, net);
    }

    @Override
    public <T> void coinPayOrder(String payType, String payId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().coinPayOrder(ApiConstants.BASE_API_URL, payType, payId, net);
    }

    @Override
    public <T> void workInsertCoin(String workId, int coinCount, String remark, NetCallBack<T> net) {
        RetrofitUtil.getInstance().workInsertCoin(ApiConstants.BASE_API_URL, workId, coinCount, remark, net);
    }

    @Override
    public <T> void getMyCoin(NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyCoin(ApiConstants.BASE_API_URL, net);
    }

    @Override
    public <T> void getCoinUseRecord(int page, int size, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getCoinUseRecord(ApiConstants.BASE_API_URL, page, size, net);
    }

    @Override
    public <T> void aiEquityChange(NetCallBack<T> net) {
        RetrofitUtil.getInstance().aiEquityChange(ApiConstants.BASE_API_URL, net);
    }

    @Override
    public <T> void aiChangeRecord(NetCallBack<T> net) {
        RetrofitUtil.getInstance().aiChangeRecord(ApiConstants.BASE_API_URL, net);
    }

    @Override
    public <T> void uninterestedTopic(String id, NetCallBack<T> net) {
        RetrofitUtil.getInstance().uninterestedTopic(ApiConstants.BASE_API_URL, id, net);
    }

    @Override
    public <T> void walletDetail(int page, int size, NetCallBack<T> net) {
        RetrofitUtil.getInstance().walletDetail(ApiConstants.BASE_API_URL, page, size, net);
    }

    @Override
    public <T> void bindAlipay(String code, String phone, NetCallBack<T> net) {
        RetrofitUtil.getInstance().bindAlipay(ApiConstants.BASE_API_URL, code, phone, net);
    }

    @Override
    public <T> void unBindAlipay(NetCallBack<T> net) {
        RetrofitUtil.getInstance().unBindAlipay(ApiConstants.BASE_API_URL, net);
    }

    @Override
    public <T> void rechargeWallet(String rechargeNum, NetCallBack<T> net) {
        RetrofitUtil.getInstance().rechargeWallet(ApiConstants.BASE_API_URL, rechargeNum, net);
    }

    @Override
    public <T> void withdrawWallet(String withdrawNum, NetCallBack<T> net) {
        RetrofitUtil.getInstance().withdrawWallet(ApiConstants.BASE_API_URL, withdrawNum, net);
    }

    @Override
    public <T> void addBackgroundShareCount(String shareId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().addBackgroundShareCount(ApiConstants.BASE_API_URL, shareId, net);
    }

    /**
     * This forwards to getIsShowDialog, so a search for versionUpdate in RetrofitUtil finds
     * nothing. The version goes before the platform.
     */
    @Override
    public <T> void versionUpdate(String version, String platform, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getIsShowDialog(ApiConstants.BASE_API_URL, version, platform, net);
    }

    @Override
    public <T> void setContestShow(int closeContest, NetCallBack<T> net) {
        RetrofitUtil.getInstance().setContestShow(ApiConstants.BASE_API_URL, closeContest, net);
    }

    /**
     * This call goes to BASE_APIV4_URL, unlike setContestShow just above, so the two display
     * switches are sent to different APIs.
     */
    @Override
    public <T> void setSettingShow(int closeHot, int isOn, NetCallBack<T> net) {
        RetrofitUtil.getInstance().setSettingShow(ApiConstants.BASE_APIV4_URL, closeHot, isOn, net);
    }

    @Override
    public <T> void getMyCertificateList(String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyCertificateList(ApiConstants.BASE_API_URL, userId, net);
    }

    @Override
    public <T> void getMyWallet(NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyWallet(ApiConstants.BASE_API_URL, net);
    }

    @Override
    public <T> void getAesKey(NetCallBack<T> net) {
        RetrofitUtil.getInstance().getAesKey(ApiConstants.BASE_API_URL, net);
    }

    @Override
    public <T> void deleteTopic(String topicId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().deleteTopic(ApiConstants.BASE_API_URL, topicId, net);
    }

    @Override
    public <T> void goTopicLike(int position, String topicId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().goTopicLike(ApiConstants.BASE_API_URL, position, topicId, net);
    }

    /**
     * This is the only call in this class with no base URL argument. The host for this request is
     * chosen inside RetrofitUtil, so changing the ApiConstants values used here does not move it.
     */
    @Override
    public <T> void getVideoInfo(String videoId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getVideoInfo(videoId, net);
    }

    /**
     * Honor calls use BASE_APIV4_URL, while the education calls below use BASE_API_URL. Keep the
     * pairs apart when moving either one.
     */
    @Override
    public <T> void getHonor(NetCallBack<T> net) {
        RetrofitUtil.getInstance().getHonor(ApiConstants.BASE_APIV4_URL, net);
    }

    @Override
    public <T> void getEducation(NetCallBack<T> net) {
        RetrofitUtil.getInstance().getEducation(ApiConstants.BASE_API_URL, net);
    }

    @Override
    public <T> void editHonor(String id, String honorImg, String honorName, String honorTime, String honorContent, NetCallBack<T> net) {
        RetrofitUtil.getInstance().editHonor(ApiConstants.BASE_APIV4_URL, id, honorImg, honorName, honorTime, honorContent, net);
    }

    @Override
    public <T> void deleteHonor(String honorId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().deleteHonor(ApiConstants.BASE_APIV4_URL, honorId, net);
    }

    @Override
    public <T> void editEducation(String id, String schoolImg, String schoolName, String schoolTime, String schoolEndTime, String schoolTel, String schoolContent, NetCallBack<T> net) {
        RetrofitUtil.getInstance().editEducation(ApiConstants.BASE_API_URL, id, schoolImg, schoolName, schoolTime, schoolEndTime, schoolTel, schoolContent, net);
    }

    @Override
    public <T> void centerCompleteUserInfo(String id, String nickName, String sex, String age, String address, String subord, String level, NetCallBack<T> net) {
        RetrofitUtil.getInstance().centerCompleteUserInfo(ApiConstants.BASE_API_URL, id, nickName, sex, age, address, subord, level, net);
    }

    @Override
    public <T> void deleteEducation(String id, NetCallBack<T> net) {
        RetrofitUtil.getInstance().deleteEducation(ApiConstants.BASE_API_URL, id, net);
    }

    @Override
    public <T> void findNewFriend(int toNum, NetCallBack<T> net) {
        RetrofitUtil.getInstance().findNewFriend(ApiConstants.BASE_API_URL, toNum, net);
    }

    @Override
    public <T> void undoCancelAccount(NetCallBack<T> net) {
        RetrofitUtil.getInstance().undoCancelAccount(ApiConstants.BASE_API_URL, net);
    }

    /**
     * Neither cancelAccount nor undoCancelAccount takes an argument. The account they act on is
     * not chosen in this class.
     */
    @Override
    public <T> void cancelAccount(NetCallBack<T> net) {
        RetrofitUtil.getInstance().cancelAccount(ApiConstants.BASE_API_URL, net);
    }

    @Override
    public <T> void getSecurityCenterStatus(NetCallBack<T> net) {
        RetrofitUtil.getInstance().getSecurityCenterStatus(ApiConstants.BASE_API_URL, net);
    }

    @Override
    public <T> void getVerifyCode(String phone, String type, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getVerifyCode(ApiConstants.BASE_API_URL, phone, type, net);
    }

    /**
     * The password reaches RetrofitUtil exactly as the caller passed it. This class applies no
     * transformation to it.
     */
    @Override
    public <T> void getPasswordVerify(String password, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getPasswordVerify(ApiConstants.BASE_API_URL, password, net);
    }

    @Override
    public <T> void resetBindGetVerifyCode(String phone, String nationCode, String type, NetCallBack<T> net) {
        RetrofitUtil.getInstance().resetBindGetVerifyCode(ApiConstants.BASE_API_URL, phone, nationCode, type, net);
    }

    /**
     * The caller's Bundle object itself is passed on, together with the certificate, phone, nation
     * code and code, in that order.
     */
    @Override
    public <T> void resetBindVerify(String passwordCert, String phone, String nationCode, Bundle bundle, String code, NetCallBack<T> net) {
        RetrofitUtil.getInstance().resetBindVerify(ApiConstants.BASE_API_URL, passwordCert, phone, nationCode, bundle, code, net);
    }

    @Override
    public <T> void goAuthentication(String realName, String certificateNumber, String imgUrl, NetCallBack<T> net) {
        RetrofitUtil.getInstance().goAuthentication(ApiConstants.BASE_API_URL, realName, certificateNumber, imgUrl, net);
    }

    @Override
    public <T> void goCareUser(String otherId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, otherId, net);
    }

    @Override
    public <T> void cancelCareUser(String otherId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, otherId, net);
    }

    @Override
    public <T> void getCarePeopleList(int page, int size, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getCarePeopleList(ApiConstants.BASE_API_URL, page, size, userId, net);
    }

    @Override
    public <T> void getFansList(int page, int size, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getFansList(ApiConstants.BASE_API_URL, page, size, userId, net);
    }

    /**
     * From here through discountCouponList every call goes to BASE_EDU_URL. The interest label
     * calls further down use it as well.
     */
    @Override
    public <T> void saveVideo(String videoUrl, String serialId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().saveVideo(ApiConstants.BASE_EDU_URL, videoUrl, serialId, net);
    }

    @Override
    public <T> void saveCutScreen(String imgUrl, String pageUrl, NetCallBack<T> net) {
        RetrofitUtil.getInstance().saveCutScreen(ApiConstants.BASE_EDU_URL, imgUrl, pageUrl, net);
    }

    @Override
    public <T> void getCutScreenCount(String id, String imgUrl, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getCutScreenCount(ApiConstants.BASE_EDU_URL, id, imgUrl, net);
    }

    @Override
    public <T> void getBuyLessons(String userId, int position, String courseType, String subordinate, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getBuyLessons(ApiConstants.BASE_EDU_URL, userId, position, courseType, subordinate, net);
    }

    @Override
    public <T> void getMyLikeMomentData(int page, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyLikeMomentData(ApiConstants.BASE_EDU_URL, page, userId, net);
    }

    @Override
    public <T> void goLike(String likeType, String courseId, String token, NetCallBack<T> net) {
        RetrofitUtil.getInstance().goLike(ApiConstants.BASE_EDU_URL, likeType, courseId, token, net);
    }

    @Override
    public <T> void getMyTeacher(int page, String userId, String searchUserName, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyTeacher(ApiConstants.BASE_EDU_URL, page, userId, searchUserName, net);
    }

    @Override
    public <T> void myLessonOrder(String userId, int page, int size, String type, NetCallBack<T> net) {
        RetrofitUtil.getInstance().myLessonOrder(ApiConstants.BASE_EDU_URL, userId, page, size, type, net);
    }

    /**
     * payAliOrder sends the order number before the amount, while payWXOrder below sends the
     * amount first. The two payment calls do not share an argument order.
     */
    @Override
    public <T> void payAliOrder(String no, String amount, NetCallBack<T> net) {
        RetrofitUtil.getInstance().payAliOrder(ApiConstants.BASE_EDU_URL, no, amount, net);
    }

    @Override
    public <T> void payWXOrder(String amount, String id, NetCallBack<T> net) {
        RetrofitUtil.getInstance().payWXOrder(ApiConstants.BASE_EDU_URL, amount, id, net);
    }

    @Override
    public <T> void discountConversion(String code, String couponId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().discountConversion(ApiConstants.BASE_EDU_URL, code, couponId, net);
    }

    @Override
    public <T> void discountCouponList(String userId, String status, NetCallBack<T> net) {
        RetrofitUtil.getInstance().discountCouponList(ApiConstants.BASE_EDU_URL, userId, status, net);
    }

    /**
     * These three question calls use BASE_APIV4_URL. myCollectQuestion and myPublishQuestion
     * further down use BASE_API_URL, so similar names here do not mean the same API.
     */
    @Override
    public <T> void getMyCollectQuestion(String userId, int page, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyCollectQuestion(ApiConstants.BASE_APIV4_URL, userId, page, net);
    }

    /**
     * The callee takes userId before kpId, the reverse of this method's own parameter order. Keep
     * the swap in step when either signature changes.
     */
    @Override
    public <T> void getMyCollectQuestionDetail(String kpId, int pointId, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyCollectQuestionDetail(ApiConstants.BASE_APIV4_URL, userId, kpId, net);
    }

    @Override
    public <T> void getMyLearnQuestion(String userId, int page, String catalogId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyLearnQuestion(ApiConstants.BASE_APIV4_URL, userId, page, catalogId, net);
    }

    @Override
    public <T> void getQiNiuToken(String bucket, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getQiNiuToken(ApiConstants.BASE_API_URL, bucket, net);
    }

    @Override
    public <T> void getVideoQiNiuToken(String bucket, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getVideoQiNiuToken(ApiConstants.BASE_API_URL, bucket, net);
    }

    @Override
    public <T> void getFeedBackList(NetCallBack<T> net) {
        RetrofitUtil.getInstance().getFeedBackList(ApiConstants.BASE_API_URL, net);
    }

    @Override
    public <T> void postFeedback(String userId, String content, String phone, String qq, String imgUrl, NetCallBack<T> net) {
        RetrofitUtil.getInstance().postFeedback(ApiConstants.BASE_API_URL, userId, content, phone, qq, imgUrl, net);
    }

    @Override
    public <T> void postContestReport(String userId, String title, String text, String contestId, String type, String token, NetCallBack<T> net) {
        RetrofitUtil.getInstance().postContestReport(ApiConstants.BASE_APIV4_URL, userId, title, text, contestId, type, token, net);
    }

    /**
     * This overload passes contestId before remakeContent, which is not the order of its own
     * parameters. The callee's order decides which value fills which field. Both postContestReport
     * overloads go to BASE_APIV4_URL, and they differ only in their argument lists.
     */
    @Override
    public <T> void postContestReport(String reportTypeId, String remakeContent, String contestId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().postContestReport(ApiConstants.BASE_APIV4_URL, reportTypeId, contestId, remakeContent, net);
    }

    @Override
    public <T> void getUserInfo(String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getUserInfo(ApiConstants.BASE_API_URL, userId, net);
    }

    @Override
    public <T> void getOtherUserInfo(String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getOtherUserInfo(ApiConstants.BASE_API_URL, userId, net);
    }

    @Override
    public <T> void getInterestLabelList(String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getInterestLabelList(ApiConstants.BASE_EDU_URL, userId, net);
    }

    @Override
    public <T> void saveInterestLabel(String userId, String tagIds, NetCallBack<T> net) {
        RetrofitUtil.getInstance().saveInterestLabel(ApiConstants.BASE_EDU_URL, userId, tagIds, net);
    }

    @Override
    public <T> void getOtherApplyActive(int page, int size, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getOtherApplyActive(ApiConstants.BASE_API_URL, page, size, userId, net);
    }

    /**
     * Here the id comes before page and size. Most neighbouring list calls take page and size
     * first and the user id last.
     */
    @Override
    public <T> void getMyApplyActive(String otherId, int page, int size, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyApplyActive(ApiConstants.BASE_API_URL, otherId, page, size, net);
    }

    @Override
    public <T> void getMyCareActive(int page, int size, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyCareActive(ApiConstants.BASE_API_URL, page, size, userId, net);
    }

    @Override
    public <T> void getMyPublishActive(int page, int size, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyPublishActive(ApiConstants.BASE_API_URL, page, size, userId, net);
    }

    @Override
    public <T> void getMyPublishTopic(int page, int size, String userId, String type, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyPublishTopic(ApiConstants.BASE_API_URL, page, size, userId, type, net);
    }

    @Override
    public <T> void getOtherApplyCompete(int page, int size, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getOtherApplyCompete(ApiConstants.BASE_API_URL, page, size, userId, net);
    }

    /**
     * As with getMyApplyActive, the id leads here. The other compete list calls put it after page
     * and size.
     */
    @Override
    public <T> void getMyApplyCompete(String userId, int page, int size, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyApplyCompete(ApiConstants.BASE_API_URL, userId, page, size, net);
    }

    @Override
    public <T> void getMyCareCompete(int page, int size, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyCareCompete(ApiConstants.BASE_API_URL, page, size, userId, net);
    }

    @Override
    public <T> void getMyPublishCompete(int page, int size, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().getMyPublishCompete(ApiConstants.BASE_API_URL, page, size, userId, net);
    }

    @Override
    public <T> void saveUserInfo(String userId, String type, NetCallBack<T> net) {
        RetrofitUtil.getInstance().saveUserInfo(ApiConstants.BASE_API_URL, userId, type, net);
    }

    @Override
    public <T> void myCollectArticle(int page, int size, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().myCollectArticle(ApiConstants.BASE_API_URL, page, size, userId, net);
    }

    @Override
    public <T> void myCollectQuestion(int page, int size, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().myCollectQuestion(ApiConstants.BASE_API_URL, page, size, userId, net);
    }

    @Override
    public <T> void myPublishArticle(int page, int size, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().myPublishArticle(ApiConstants.BASE_API_URL, page, size, userId, net);
    }

    @Override
    public <T> void myPublishQuestion(int page, int size, String userId, NetCallBack<T> net) {
        RetrofitUtil.getInstance().myPublishQuestion(ApiConstants.BASE_API_URL, page, size, userId, net);
    }
}
