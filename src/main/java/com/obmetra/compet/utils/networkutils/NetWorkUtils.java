/*
 * Declares the app's catalogue of server calls as a single contract that a concrete network class
 * must implement. Every operation is a generic void method: the caller passes the endpoint url and
 * the request values, and the outcome comes back through the NetCallBack given as the last
 * argument rather than as a return value. Because the url is an argument, the interface fixes no
 * endpoint addresses; the callers supply them. Most values travel as Strings, with int paging
 * pairs such as page and limit, plus a few bean, Map and Bundle parameters for larger or
 * structured requests.
 */
package com.obmetra.compet.utils.networkutils;

import android.os.Bundle;

import com.obmetra.compet.ui.enter.entity.EncodeCompleteLevelInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;

import java.util.Map;

/**
 * Each method declares its own type variable T, so the result type is chosen per call by the type
 * argument of the NetCallBack the caller passes, and one implementation serves every response
 * shape. Every method except getAddress takes the url first; getAddress takes the token before the
 * url, and since both are Strings a swapped call still compiles. The overloads of
 * getSearchResultList, goCareUser and postContestReport each differ in parameter count, so Java
 * picks among them by arity. The sex parameter in one getSearchResultList overload is a boxed
 * Integer, so unlike the int parameters it can carry null.
 */
public interface NetWorkUtils {
    <T> void getLoginVerifyCode(String url, String tel, String ext, String captchaId, String accessToken, NetCallBack<T> netCallBack);

    <T> void getResetVerifyCode(String url, String phone, String action, String ext, NetCallBack<T> netCallBack);

    <T> void getVerifyCode(String url, String fromCode, String account, NetCallBack<T> netCallBack);

    <T> void checkPhoneExist(String url, String tel, NetCallBack<T> netCallBack);

    <T> void resetPassword(String url, String phone, String verificationCode, String newPassword, String confirmPassword, String timeExt, NetCallBack<T> netCallBack);

    <T> void quickLogin(String url, String accessToken, String ydToken, NetCallBack<T> netCallBack);

    <T> void phoneVerifyCodeLogin(String url, String tel, String code, String ext, NetCallBack<T> netCallBack);

    <T> void accountPasswordLogin(String url, String from, String email, String password, NetCallBack<T> netCallBack);

    <T> void getVerifyResult(String url, String source, String id, String cert_type, String cert_number, NetCallBack<T> netCallBack);

    <T> void saveUserInfo(String url, String key, String value, NetCallBack<T> netCallBack);

    <T> void completeUserInfo(String url, EncodeCompleteUserInfoBean encodeCompleteUserInfoBean, NetCallBack<T> netCallBack);

    <T> void completeLevelInfo(String url, EncodeCompleteLevelInfoBean encodeCompleteLevelInfoBean, NetCallBack<T> netCallBack);

    <T> void getHomeData(String url, String token, String versionCode, NetCallBack<T> netCallBack);

    <T> void getHomeCareList(String url, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getCommunicationGroupList(String url, NetCallBack<T> netCallBack);

    <T> void getNewList(String url, int page, int limit, String columnId, String token, NetCallBack<T> netCallBack);

    <T> void getNewDetail(String url, String id, String token, NetCallBack<T> netCallBack);

    <T> void getActiveList(String url, int page, int limit, String active_time, String active_way, String sort, String is_free, String city_name, String active_type, String during_time, NetCallBack<T> netCallBack);

    <T> void getActiveDetail(String url, String active_id, String enter_source, String ces, String token, NetCallBack<T> netCallBack);

    <T> void getActiveDiscussList(String url, String source_id, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getActiveWonderfulCommentList(String url, String source_id, int page, int limit, NetCallBack<T> netCallBack);

    <T> void careActive(String url, String source_id, NetCallBack<T> netCallBack);

    <T> void cancelCareActive(String url, String source_id, NetCallBack<T> netCallBack);

    <T> void getMyApplyActive(String url, String type, int page, int limit, NetCallBack<T> netCallBack);

    <T> void cancelApplyActive(String url, String activeId, NetCallBack<T> netCallBack);


    <T> void getExamInfo(String url, String id, String token, NetCallBack<T> netCallBack);

    <T> void saveResult(String url, String id, String answer, String token, NetCallBack<T> netCallBack);

    <T> void getExamResult(String url, String id, String token, NetCallBack<T> netCallBack);

    <T> void uploadDiagnostics(String url, String postInfo, String token, NetCallBack<T> netCallBack);

    <T> void getUserInfo(String url, String versionCode, NetCallBack<T> netCallBack);

    <T> void getInterestLabelList(String url, String token, NetCallBack<T> netCallBack);

    <T> void saveInterestLabel(String url, String json, String token, NetCallBack<T> netCallBack);

    <T> void getEducation(String url, NetCallBack<T> netCallBack);

    <T> void editEducation(String url, String begin_date, String degree, String edu_id, String end_date, String major, String school_id, String school_name, NetCallBack<T> netCallBack);

    <T> void deleteEducation(String url, String edu_id, NetCallBack<T> netCallBack);


    <T> void careCompete(String url, String c_id, NetCallBack<T> netCallBack);

    <T> void cancelCareCompete(String url, String c_id, NetCallBack<T> netCallBack);

    <T> void getMyApplyCompete(String url, String type, int page, int limit, NetCallBack<T> netCallBack);

    <T> void cancelApplyCompete(String url, String contestId, NetCallBack<T> netCallBack);

    <T> void goCareUser(String url, String touid, NetCallBack<T> netCallBack);

    <T> void getAboutInfo(String url, String type, NetCallBack<T> netCallBack);

    <T> void getTopicList(String url, NetCallBack<T> netCallBack);

    <T> void addShareCount(String url, String id, NetCallBack<T> netCallBack);

    <T> void getFansList(String url, int page, int limit, String user_id, NetCallBack<T> netCallBack);

    <T> void getOtherUserInfo(String url, String userId, NetCallBack<T> netCallBack);

    <T> void getHelpOrganizationVerifyCode(String url, String phone, NetCallBack<T> netCallBack);

    <T> void applyHelpOrganization(String url, ApplyHelpOrganizationBean applyHelpOrganizationBean, NetCallBack<T> netCallBack);


    <T> void myCollectArticle(String url, int page, int limit, String user_id, NetCallBack<T> netCallBack);

    <T> void myPublishArticle(String url, int page, int limit, String user_id, NetCallBack<T> netCallBack);

    <T> void deleteArticle(String url, String id, NetCallBack<T> netCallBack);

    <T> void unCollectArticle(String url, String id, NetCallBack<T> netCallBack);

    <T> void getChooseToken(String url, NetCallBack<T> netCallBack);

    <T> void myCollectQuestion(String url, int page, int limit, String user_id, NetCallBack<T> netCallBack);

    <T> void myPublishQuestion(String url, int page, int limit, String user_id, NetCallBack<T> netCallBack);

    <T> void unCollectQuestion(String url, String thread_id, NetCallBack<T> netCallBack);


    <T> void getMyPublishActive(String url, int page, int limit, String user_id, NetCallBack<T> netCallBack);

    <T> void deleteActiveComment(String url, String commentId, NetCallBack<T> netCallBack);

    <T> void addActiveComment(String url, String sourceId, String content, String parentId, String touid, NetCallBack<T> netCallBack);

    <T> void cancelLikeActiveComment(String url, String commentId, NetCallBack<T> netCallBack);

    <T> void getActiveCommentDetailData(String url, String source_id, String comment_id, int page, int limit, NetCallBack<T> netCallBack);

    <T> void likeActiveComment(String url, String commentId, NetCallBack<T> netCallBack);

    <T> void getMyPublishCompete(String url, int page, int limit, String user_id, NetCallBack<T> netCallBack);

    <T> void getCompetitionList(String url, int page, int limit, String from, String cClass, String cLevel, String order, String univsId, int isMind, NetCallBack<T> netCallBack);

    <T> void getCompetitionSubjectList(String url, int page, int limit, String from, NetCallBack<T> netCallBack);

    <T> void getCompeteDetail(String url, String id, String enterSource, String spreadCode, String extraParam, String ces, String token, NetCallBack<T> netCallBack);

    <T> void getCompeteDiscussList(String url, String c_id, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getCompeteWonderfulCommentList(String url, String c_id, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getMyCareCompete(String url, int page, int limit, String user_id, NetCallBack<T> netCallBack);

    <T> void getSearchResultList(String url, int page, int limit, String keyword, String source, String token, NetCallBack<T> netCallBack);

    <T> void getSearchResultList(String url, int page, int limit, String keyword, String source, String token, Integer sex, String univsName, String major, NetCallBack<T> netCallBack);

    <T> void getSearchResultList(String url, int page, int limit, String keyword, String source, String startWorksId, String token, NetCallBack<T> netCallBack);

    <T> void competeTeamInfo(String url, String teamId, NetCallBack<T> netCallBack);

    <T> void getQuestionAnswerList(String url, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getCommunityFindList(String url, int page, int limit, String saikrApiToken, NetCallBack<T> netCallBack);

    <T> void findNewFriend(String url, int page, NetCallBack<T> netCallBack);

    <T> void publishQuestion(String url, String title, String content, String tags, String isAnonymous, NetCallBack<T> netCallBack);

    <T> void uploadBookOrderIdentityInfo(String url, String orderId, String goodId, Map<String, String> params, String token, NetCallBack<T> netCallBack);


    <T> void goCareUser(String url, String touid, int list_len, NetCallBack<T> netCallBack);

    <T> void goodDelete(String url, String data, NetCallBack<T> netCallBack);

    <T> void goodCountAdd(String url, String goodId, int count, int type, NetCallBack<T> netCallBack);


    <T> void getMomentData(String url, int page, String token, NetCallBack<T> netCallBack);

    <T> void getMyLikeMomentData(String url, int page, String token, NetCallBack<T> netCallBack);

    <T> void editSquare(String url, String data, NetCallBack<T> netCallBack);

    <T> void goLike(String url, String type, String courseSetId, String token, NetCallBack<T> netCallBack);

    <T> void likeMomentComment(String url, String commentId, NetCallBack<T> netCallBack);

    <T> void cancelLikeMomentComment(String url, String commentId, NetCallBack<T> netCallBack);

    <T> void deleteComment(String url, String id, NetCallBack<T> netCallBack);

    <T> void getMomentCommentList(String url, String instance_id, int page, int limit, NetCallBack<T> netCallBack);

    <T> void addMomentComment(String url, String instance_id, String content, String parentId, String touid, NetCallBack<T> netCallBack);


    <T> void getJobDetail(String url, String jobId, String token, NetCallBack<T> netCallBack);

    <T> void careBook(String url, String bookId, NetCallBack<T> netCallBack);

    <T> void cancelCareBook(String url, String bookId, NetCallBack<T> netCallBack);

    <T> void getMessageCount(String url, NetCallBack<T> netCallBack);

    <T> void getMessageCareList(String url, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getMessageLikeList(String url, int start, int limit, NetCallBack<T> netCallBack);

    <T> void getMessageCommentList(String url, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getMyLikeCommunityData(String url, String startWorksId, int start, int limit, NetCallBack<T> netCallBack);

    <T> void getMaybeKnowList(String url, String token, NetCallBack<T> netCallBack);

    <T> void getDynamicCareList(String url, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getMutualFollowList(String url, String token, String uid, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getJoinFriendList(String url, int page, int limit, String aId, NetCallBack<T> netCallBack);

    <T> void organizerRecommendList(String url, int page, int limit, NetCallBack<T> netCallBack);

    <T> void organizerCareList(String url, int page, int limit, String token, NetCallBack<T> netCallBack);

    <T> void getCarePeopleList(String url, int page, int limit, String user_id, NetCallBack<T> netCallBack);

    <T> void likeSearch(String url, String source, String keyword, int page, NetCallBack<T> netCallBack);

    <T> void getBlackList(String url, String token, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getMyTeacher(String url, int page, String uid, String token, NetCallBack<T> netCallBack);

    <T> void getLikeMessageList(String url, String version, int page, int limit, NetCallBack<T> netCallBack);

    <T> void addLookRecord(String url, int type, String typeId, String token, NetCallBack<T> netCallBack);

    <T> void sendCV(String url, String jobId, String token, NetCallBack<T> netCallBack);

    <T> void getLinkUs(String url, NetCallBack<T> netCallBack);


    <T> void cancelCareUser(String url, String touid, NetCallBack<T> netCallBack);


    <T> void clickAd(String url, String adId, NetCallBack<T> netCallBack);

    <T> void getSeeMore(String url, NetCallBack<T> netCallBack);


    <T> void addAddress(String url, String user_name, String phone, String address, String detail_address, String token, NetCallBack<T> netCallBack);

    <T> void getAddress(String token, String url, NetCallBack<T> netCallBack);

    <T> void updateAddress(String url, String addressId, String userName, String tel, String address, String detailAddress, NetCallBack<T> netCallBack);


    <T> void getBookClass(String url, NetCallBack<T> netCallBack);

    <T> void payAliOrder(String url, String orderId, String token, NetCallBack<T> netCallBack);

    <T> void payWXOrder(String url, String orderId, String token, NetCallBack<T> netCallBack);

    <T> void bookPayOrder(String url, String payId, String payTypeId, String token, NetCallBack<T> netCallBack);

    <T> void bookCreateOrder(String url, String json, String token, NetCallBack<T> netCallBack);

    <T> void careTopic(String url, String topic_id, int is_follow, NetCallBack<T> netCallBack);

    <T> void getTopicDetail(String url, String topic_id, String sort, int page, int limit, NetCallBack<T> netCallBack);

    <T> void uninterestedTopic(String url, String topic,NetCallBack<T> netCallBack);

    <T> void goSign(String url, NetCallBack<T> netCallBack);

    <T> void getSignInfo(String url, NetCallBack<T> netCallBack);

    <T> void goAuthentication(String url, String fromCode, String account, String messageCode, NetCallBack<T> netCallBack);


    <T> void getNeccsGoods(String url, String id, String token, NetCallBack<T> netCallBack);

    <T> void createOrder(String url, String json, String token, NetCallBack<T> netCallBack);

    <T> void getNeccsYear(String url, NetCallBack<T> netCallBack);

    <T> void recordNeccsInfo(String url, String token, String goodsIds, String id, NetCallBack<T> netCallBack);

    <T> void getNeccscertData(String url, String id, String token, NetCallBack<T> netCallBack);

    <T> void getGradeRuleList(String url, String user_id, NetCallBack<T> netCallBack);

    <T> void myGrade(String url, String source, String id, NetCallBack<T> netCallBack);

    <T> void getGradeHotSearch(String url, NetCallBack<T> netCallBack);

    <T> void NeccsGradeSearch(String url, String year, String school, String sNumber, String name, NetCallBack<T> netCallBack);

    <T> void shareMyGrade(String url, String source, String member_id, NetCallBack<T> netCallBack);

    <T> void getCollegeBook(String url, int page, int limit, String level_one, String create_uid, NetCallBack<T> netCallBack);

    <T> void getCollegeLesson(String url, NetCallBack<T> netCallBack);

    <T> void cancelUnpaidOrder(String url, String orderId, String token, NetCallBack<T> netCallBack);

    <T> void publishArticleAndQuestionGroupData(String url, NetCallBack<T> netCallBack);

    <T> void thirdLogin(String url, String openId, String accessToken, String nickName, String avatar, String sex, String ext, String thirdFrom,NetCallBack<T> netCallBack);

    <T> void getCollegeBookDetail(String url, String id, NetCallBack<T> netCallBack);


    <T> void getFeedBackList(String url, NetCallBack<T> netCallBack);

    <T> void getReportList(String url, NetCallBack<T> netCallBack);

    <T> void postFeedback(String url, String content, String type, String tel, String imgArray, String videoArray, NetCallBack<T> netCallBack);

    <T> void postContestReport(String url, String contestId, String token, String json, NetCallBack<T> netCallBack);

    <T> void postContestReport(String url, String contestId, String name, String phone, String email, String comment, String materials, NetCallBack<T> netCallBack);


    <T> void getCutScreenCount(String url, String data, String token, NetCallBack<T> netCallBack);

    <T> void deleteMessage(String url, String messageId, NetCallBack<T> netCallBack);

    <T> void readMessage(String url, String id, NetCallBack<T> netCallBack);

    <T> void saveCutScreen(String url, String data, String token, NetCallBack<T> netCallBack);

    <T> void deleteHonor(String url, String honor_id, NetCallBack<T> netCallBack);

    <T> void editHonor(String url, String contestLevel, String contestName, String honorId, String imgUrl, String ranking, NetCallBack<T> netCallBack);

    <T> void getHonor(String url, NetCallBack<T> netCallBack);

    <T> void getSlide(String url, NetCallBack<T> netCallBack);

    <T> void getGuideAd(String url, NetCallBack<T> netCallBack);

    <T> void getVerifyHotSearch(String url, NetCallBack<T> netCallBack);

    <T> void getHotSearchData(String url, String type, NetCallBack<T> netCallBack);

    <T> void getShoppingCart(String url, NetCallBack<T> netCallBack);

    <T> void getAesKey(String url, NetCallBack<T> netCallBack);


    <T> void getCategoryData(String url, String category, NetCallBack<T> netCallBack);

    <T> void getCityData(String url, NetCallBack<T> netCallBack);

    <T> void getLiveUrl(String url, String id, String token, NetCallBack<T> netCallBack);

    <T> void checkUserName(String url, String uid, String name, String id_card, String contest_id, NetCallBack<T> netCallBack);

    <T> void addNewMajor(String url, String source, String major_name, NetCallBack<T> netCallBack);

    <T> void recordLocation(String url, String lat, String lng, NetCallBack<T> netCallBack);

    <T> void getDeviceToken(String url, NetCallBack<T> netCallBack);

    <T> void uploadDeviceToken(String url, String deviceToken, NetCallBack<T> netCallBack);


    <T> void getArticleDetail(String url, String id, NetCallBack<T> netCallBack);

    <T> void getArticleList(String url, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getArticleDiscussList(String url, String id, int page, int limit, String sort, NetCallBack<T> netCallBack);

    <T> void collectArticle(String url, String id, NetCallBack<T> netCallBack);

    <T> void cancelAccount(String url, NetCallBack<T> netCallBack);

    <T> void undoCancelAccount(String url, NetCallBack<T> netCallBack);

    <T> void getOtherApplyActive(String url, int page, int limit, String user_id, NetCallBack<T> netCallBack);

    <T> void getOtherApplyCompete(String url, int page, int limit, String user_id, NetCallBack<T> netCallBack);

    <T> void getOrderList(String url, int page, int limit, String token, NetCallBack<T> netCallBack);

    <T> void orderUpdateAddress(String url, String addressId, String userName, String tel, String address, String detailAddress, String orderId, NetCallBack<T> netCallBack);

    <T> void removeTeamMember(String url, String id, String teamId, String token, NetCallBack<T> netCallBack);

    <T> void isTeamMember(String url, String id, String teamId, String token, NetCallBack<T> netCallBack);

    <T> void getTourList(String url, NetCallBack<T> netCallBack);

    <T> void getTourData(String url, NetCallBack<T> netCallBack);

    <T> void getCompanyDetail(String url, String companyId, NetCallBack<T> netCallBack);

    <T> void payCompeteAndActive(String url, String type, String payWay, String id, NetCallBack<T> netCallBack);

    <T> void isCanBuy(String url, String id, String token, NetCallBack<T> netCallBack);

    <T> void bindAlipay(String url, String alipay, String alipayName, NetCallBack<T> netCallBack);

    <T> void getMyWallet(String url, NetCallBack<T> netCallBack);

    <T> void walletDetail(String url, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getSquareLookList(String url, String type, String typeId, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getPolyvSecret(String url, String token, NetCallBack<T> netCallBack);

    <T> void getShortVideoToken(String url, NetCallBack<T> netCallBack);

    <T> void publishVideo(String url, String id, String introduction, String worksUrl, int type, String width, String height, int duration, String skipUrl, NetCallBack<T> netCallBack);

    <T> void getShortVideoList(String url, String startWorksId, int type, int start, int limit, NetCallBack<T> netCallBack);

    <T> void getShortVideoDetail(String url, String courseId, NetCallBack<T> netCallBack);

    <T> void goShortVideoLike(String url, int type, String id, NetCallBack<T> netCallBack);

    <T> void getSectionData(String url, String token, NetCallBack<T> netCallBack);

    <T> void saveVideo(String url, String data, String token, NetCallBack<T> netCallBack);

    <T> void setSettingShow(String url, int index, int show, NetCallBack<T> netCallBack);

    <T> void getShortComment(String url, String targetId, int page, int limit, String topId, String token, NetCallBack<T> netCallBack);

    <T> void likeShortComment(String url, String targetId, int type, int isLike, String token, NetCallBack<T> netCallBack);

    <T> void topShortComment(String url, String targetId, int isTop, String token, NetCallBack<T> netCallBack);

    <T> void playShortVideo(String url, int type, String id, NetCallBack<T> netCallBack);

    <T> void postShortVideoError(String url, String content, NetCallBack<T> netCallBack);

    <T> void reportShortComment(String url, String commentId, String reason, String reasonDetail, String token, NetCallBack<T> netCallBack);

    <T> void setContestShow(String url, int isContestShow, NetCallBack<T> netCallBack);

    <T> void blockShortComment(String url, String videoId, String touid, String token, NetCallBack<T> netCallBack);

    <T> void deleteShortComment(String url, String commentId, String token, NetCallBack<T> netCallBack);

    <T> void goTopicLike(String url, int type, String id, NetCallBack<T> netCallBack);

    <T> void getDraftsBoxList(String url, int page, int pageSize, String token, NetCallBack<T> netCallBack);

    <T> void deleteDrafts(String url, String idStr, String token, NetCallBack<T> netCallBack);

    <T> void getDraftsDetail(String url, String idStr, String token, NetCallBack<T> netCallBack);

    <T> void saveDrafts(String url, String idStr, String postInfo, String token, NetCallBack<T> netCallBack);

    <T> void publishTopic(String url, String data, NetCallBack<T> netCallBack);

    <T> void getNearSchoolData(String url, String coordX, String coordY, NetCallBack<T> netCallBack);

    <T> void getMyWorksList(String url, String startWorksId, String userId, int start, int limit, String showAll, NetCallBack<T> netCallback);

    <T> void getMyCollectQuestionDetail(String url, String id, String token, NetCallBack<T> netCallBack);

    <T> void postReportInfo(String url, String jsonParams, NetCallBack<T> netCallBack);

    <T> void deleteTopic(String url, String id, NetCallBack<T> netCallBack);

    <T> void interpretExamStatus(String url, String courseId, String taskId, String token, NetCallBack<T> netCallBack);

    <T> void interpretExamQuestion(String url, String courseId, String taskId, String token, NetCallBack<T> netCallBack);

    <T> void interpretSubmitResult(String url, String data, String token, NetCallBack<T> netCallBack);

    <T> void publishArticle(String url, String title, String content, String tags, NetCallBack<T> netCallBack);

    <T> void deleteQuestion(String url, String threadId, NetCallBack<T> netCallBack);

    <T> void getQiNiuToken(String url, String type, NetCallBack<T> netCallBack);

    <T> void getUserVipLevel(String url, String payId, NetCallBack<T> netCallBack);

    <T> void getMyCertificateList(String url, String versionName, NetCallBack<T> netCallBack);

    <T> void getLotteryRecord(String url, int page, int limit, NetCallBack<T> netCallBack);

    <T> void getAccountContests(String url, String uid, NetCallBack<T> netCallBack);

    <T> void getNewClass(String url, NetCallBack<T> netCallBack);

    <T> void discountCouponList(String url, String courseId, String token, NetCallBack<T> netCallBack);

    <T> void discountConversion(String url, String code, String token, NetCallBack<T> netCallBack);

    <T> void vipCreateOrder(String url, String jsonParams, NetCallBack<T> netCallBack);

    <T> void vipPayOrder(String url, String payType, String payId, NetCallBack<T> netCallBack);

    <T> void getBuyRecord(String url, NetCallBack<T> netCallBack);

    <T> void buyLessons(String url, String json, String token, NetCallBack<T> netCallBack);

    <T> void getBuyLessons(String url, String relation, int limit, String userId, String token, NetCallBack<T> netCallBack);

    <T> void lessonReplayUrl(String url, String id, String token, NetCallBack<T> netCallBack);

    <T> void lessonProgress(String url, String json, String token, NetCallBack<T> netCallBack);

    <T> void getLikeSearch(String url, String word, NetCallBack<T> netCallBack);

    <T> void openChest(String url, String id, NetCallBack<T> netCallBack);

    <T> void getMyCollectQuestion(String url, String token, int page, NetCallBack<T> netCallBack);

    <T> void getMyLearnQuestion(String url, String token, int page, String userId, NetCallBack<T> netCallBack);

    <T> void createQuestionBankOrder(String url, String commodityId, int payType, String ces, String token, NetCallBack<T> netCallBack);

    <T> void createQuestionBankOrderDetail(String url, String token, String id, NetCallBack<T> netCallBack);

    <T> void questionBankOrderContinuePay(String url, String token, String orderNumber, int payType, NetCallBack<T> netCallBack);

    <T> void createQuestionBankParseOrderDetail(String url, String token, String courseId, NetCallBack<T> netCallBack);

    <T> void allTopicList(String url, int start, int limit, int isFollow, NetCallBack<T> netCallBack);

    <T> void collectQuestionBank(String url, String paperId, String questionId, String token, NetCallBack<T> netCallBack);

    <T> void unCollectQuestionBank(String url, String paperId, String questionId, String token, NetCallBack<T> netCallBack);

    <T> void getQuestionBank(String url, String token, NetCallBack<T> netCallBack);

    <T> void getQuestionBankDetail(String url, String token, String questionId, NetCallBack<T> netCallBack);

    <T> void getSecurityCenterStatus(String url, NetCallBack<T> netCallBack);

    <T> void getQuestionBankClass(String url, String token, NetCallBack<T> netCallBack);

    <T> void getChildQuestion(String url, String token, String sort, String categoryCode, int page, NetCallBack<T> netCallBack);

    <T> void likeQuestionComment(String url, String id, NetCallBack<T> netCallBack);

    <T> void deleteQuestionComment(String url, String id, NetCallBack<T> netCallBack);

    <T> void likeArticleComment(String url, String id, NetCallBack<T> netCallBack);

    <T> void deleteArticleComment(String url, String id, NetCallBack<T> netCallBack);

    <T> void cancelLikeQuestionComment(String url, String id, NetCallBack<T> netCallBack);

    <T> void cancelLikeArticleComment(String url, String id, NetCallBack<T> netCallBack);

    <T> void addQuestionComment(String url, String id, String content, String parentId, String toUid, NetCallBack<T> netCallBack);

    <T> void addArticleComment(String url, String id, String content, String parentId, String toUid, NetCallBack<T> netCallBack);

    <T> void getQuestionDiscussList(String url, String threadId, int page, int limit, String sortType, NetCallBack<T> netCallBack);

    <T> void getHotelList(String url, NetCallBack<T> netCallBack);

    <T> void getTravelList(String url, NetCallBack<T> netCallBack);

    <T> void faceRealNameAuth(String url, String realName, String idcard, NetCallBack<T> netCallBack);

    <T> void tencentRealnameOrder(String url, NetCallBack<T> netCallBack);

    <T> void getLessonDetail(String url, String lessonId, String token, String versionCode, NetCallBack<T> netCallBack);

    <T> void getLessonExcelList(String url, NetCallBack<T> netCallBack);

    <T> void drawLotteryInfo(String url, NetCallBack<T> netCallBack);

    <T> void drawLottery(String url, NetCallBack<T> netCallBack);

    <T> void coinCreateOrder(String url, String itemsString, NetCallBack<T> netCallBack);

    <T> void coinPayOrder(String url, String payType, String payId, NetCallBack<T> netCallBack);

    <T> void seeAdAddPrize(String url, NetCallBack<T> callBack);

    <T> void seeAdGetCoin(String url, String type, String chestId, NetCallBack<T> callBack);

    <T> void loginSendCoin(String url, NetCallBack<T> netCallBack);

    <T> void workInsertCoin(String url, String id, int coinAmount, String type, NetCallBack<T> callBack);

    <T> void getCoinUseRecord(String url, int page, int limit, NetCallBack<T> callBack);

    <T> void addBackgroundComment(String url, String squareId, String content, String commentId, NetCallBack<T> callBack);

    <T> void getBackgroundDiscussList(String url, String squareId, String startCommentId, int page, int limit, NetCallBack<T> callBack);

    <T> void addBackgroundShareCount(String url, String id, NetCallBack<T> callBack);

    <T> void getBackgroundDetail(String url, String id, NetCallBack<T> callBack);

    <T> void getBackgroundList(String url, int page, int limit, int topicMore, NetCallBack<T> callBack);

    <T> void getTakeATestList(String url, NetCallBack<T> netCallBack);

    <T> void getTestPaperInfo(String url, String recordId, String token, NetCallBack<T> callBack);

    <T> void submitTestPaper(String url, String recordId, String testPaperInfo, String token, NetCallBack<T> callBack);

    <T> void myLessonOrder(String url, String type, int page, int limit, String token, NetCallBack<T> callBack);

    <T> void saveLessonExcel(String url, String cardImage, NetCallBack<T> callBack);

    <T> void getCommunityOtherUserInfo(String url, String userId, NetCallBack<T> callBack);

    <T> void deleteBackgroundComment(String url, String commentId, NetCallBack<T> callBack);

    <T> void addCompeteComment(String url, String competeId, String content, String parentId, String touid, NetCallBack<T> callBack);

    <T> void getCompeteCommentDetailData(String url, String competeId, String commentId, int page, int limit, NetCallBack<T> callBack);


    <T> void getQNTokenPrivate(String url, String token, String fileKey, NetCallBack<T> callBack);

    <T> void likeCompeteComment(String url, String sourceId, NetCallBack<T> callBack);

    <T> void deleteCompeteComment(String url, String commentId, NetCallBack<T> callBack);

    <T> void cancelLikeCompeteComment(String url, String sourceId, NetCallBack<T> callBack);


    <T> void getActiveBanner(String url, String from, NetCallBack<T> callBack);

    <T> void likeBackgroundComment(String url, String commentId, NetCallBack<T> callBack);

    <T> void cancelLikeBackgroundComment(String url, String commentId, NetCallBack<T> callBack);

    <T> void deleteBannedCompeteComment(String url, String commentId, NetCallBack<T> callBack);

    <T> void readAllMessage(String url, NetCallBack<T> callBack);

    <T> void changeNewPhone(String url, String phone, String orderNo, String code, String ext, NetCallBack<T> callBack);

    <T> void getIsShowDialog(String url, String type, String version, NetCallBack<T> callBack);

    <T> void getLiveList(String url, NetCallBack<T> callBack);

    <T> void payQuestionOrder(String url, String token, String param, NetCallBack<T> callBack);

    <T> void getVideoQiNiuToken(String url, String type, NetCallBack<T> callBack);

    <T> void addNewSchool(String url, String source, String univsName, String shortName, String conciseName, String cityId, String provinceId, String countyId, NetCallBack<T> callBack);

    <T> void getVideoInfo(String url, NetCallBack<T> callBack);

    <T> void getBookOrderDetail(String url, String orderNo, String token, NetCallBack<T> callBack);

    <T> void addLiveLookNum(String url, String id, NetCallBack<T> callBack);

    <T> void aiChangeRecord(String url, NetCallBack<T> callBack);

    <T> void aiEquityChange(String url, NetCallBack<T> callBack);

    <T> void attachDownload(String url, String testPaperId, String questionId, String token, NetCallBack<T> callBack);

    <T> void attachDownloadDetail(String url, String taskId, String token, NetCallBack<T> callBack);

    <T> void attachDownloadDetailDownload(String url, String id, String token, NetCallBack<T> callBack);

    <T> void bindPhone(String url, EncodeCompleteUserInfoBean encodeCompleteUserInfoBean, String phone, String code, NetCallBack<T> callBack);

    <T> void cancelOrder(String url, String orderId, String token, NetCallBack<T> callBack);

    <T> void centerCompleteUserInfo(String url, String realName, String sex, String role, String school, String major, String signature, String avatarPath, NetCallBack<T> callBack);

    <T> void checkNewPhone(String url, String phone, String orderNo, NetCallBack<T> callBack);

    <T> void coinBuyAddPrize(String url, NetCallBack<T> callBack);

    <T> void collectQuestion(String url, String threadId, NetCallBack<T> callBack);

    <T> void createQuestionBankFreeOrder(String url, String commodityId, String ces, String token, NetCallBack<T> callBack);

    <T> void deleteWork(String url, String id, NetCallBack<T> callBack);

    <T> void documentDownload(String url, NetCallBack<T> callBack);

    <T> void getCareBookList(String url, String userId, NetCallBack<T> callBack);

    <T> void getClassList(String url, NetCallBack<T> callBack);

    <T> void getHotLabel(String url, NetCallBack<T> callBack);

    <T> void getHotSearchVideoList(String url, String startWorksId, int start, int limit, NetCallBack<T> callBack);

    <T> void getHttpsKey(String url, NetCallBack<T> callBack);

    <T> void getInternship(String url, int page, int pageSize, NetCallBack<T> callBack);

    <T> void getKongMore(String url, NetCallBack<T> callBack);

    <T> void getLikeWork(String url, String id, NetCallBack<T> callBack);

    <T> void getLogisticsInfo(String url, String orderNo, String token, NetCallBack<T> callBack);

    <T> void getMoreArticleList(String url, int page, int limit, NetCallBack<T> callBack);

    <T> void getMyCareActive(String url, int page, int limit, String userId, NetCallBack<T> callBack);

    <T> void getMyCoin(String url, NetCallBack<T> callBack);

    <T> void getMyPublishTopic(String url, int page, int limit, String userId, String showAll, NetCallBack<T> callBack);

    <T> void getNoticeOrNewsDetail(String url, String newsId, String token, NetCallBack<T> callBack);

    <T> void getPasswordVerify(String url, String pwd, NetCallBack<T> callBack);

    <T> void getQNTokenPublic(String url, String token, String fileKey, NetCallBack<T> callBack);

    <T> void getQNVideoToken(String url, String recordId, String token, NetCallBack<T> callBack);

    <T> void getQuestionDetail(String url, String threadId, NetCallBack<T> callBack);

    <T> void getQuestionDoingOrDid(String url, String token, String type, int page, NetCallBack<T> callBack);

    <T> void getReissueLogisticsInfo(String url, String orderNo, String token, NetCallBack<T> callBack);

    <T> void getSearchMajorData(String url, String searchContent, NetCallBack<T> callBack);

    <T> void getSearchSchoolData(String url, String name, NetCallBack<T> callBack);

    <T> void getTestPaperResult(String url, String recordId, String token, NetCallBack<T> callBack);

    <T> void getVIPLevelList(String url, NetCallBack<T> callBack);

    <T> void joinOrRemoveBlackList(String url, String token, String type, String userId, NetCallBack<T> callBack);

    <T> void publishShortComment(String url, String targetId, String content, String toCommentId, String token, NetCallBack<T> callBack);

    <T> void pushMessageCount(String url, NetCallBack<T> callBack);

    <T> void questionOrderList(String url, String orderType, int page, int size, String token, NetCallBack<T> callBack);

    <T> void readLikeCommentCareMessage(String url, int type, NetCallBack<T> callBack);

    <T> void rechargeWallet(String url, String payFee, NetCallBack<T> callBack);

    <T> void recordCheckFaceError(String url, NetCallBack<T> callBack);

    <T> void renewVip(String url, String vipLevel, NetCallBack<T> callBack);

    <T> void resetBindGetVerifyCode(String url, String fromCode, String tel, String ext, NetCallBack<T> callBack);

    <T> void resetBindVerify(String url, String resetCode, String tel, String code, Bundle bundle, String ext, NetCallBack<T> callBack);

    <T> void saveQuestionCutScreen(String url, String recordId, String token, NetCallBack<T> callBack);

    <T> void saveQuestionLabel(String url, String token, String jsonStr, NetCallBack<T> callBack);

    <T> void searchSchool(String url, String name, String provinceId, NetCallBack<T> callBack);

    <T> void sendOnlineHeartbeat(String url, String token, NetCallBack<T> callBack);

    <T> void setAllCompeteCalendarRemind(String url, int isRemind, String token, NetCallBack<T> callBack);

    <T> void setCompeteCalendarRemind(String url, String competId, int isRemind, int remindTimeOption, String token, NetCallBack<T> callBack);

    <T> void startExam(String url, String recordId, String token, NetCallBack<T> callBack);

    <T> void unBindAlipay(String url, NetCallBack<T> callBack);

    <T> void verifySlide(String url, String postInfo, NetCallBack<T> callBack);

    <T> void weChatBind(String url, String action, NetCallBack<T> callBack);

    <T> void withdrawWallet(String url, String cashFee, NetCallBack<T> callBack);
}
