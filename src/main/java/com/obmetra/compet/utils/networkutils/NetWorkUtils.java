package com.obmetra.compet.utils.networkutils;

import android.os.Bundle;

import com.obmetra.compet.ui.enter.entity.EncodeCompleteLevelInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;

import java.util.Map;

public interface NetWorkUtils {
    <T> void getLoginVerifyCode(String type, String phone, String code, String phoneCode, String token, NetCallBack<T> netCallBack);

    <T> void getResetVerifyCode(String type, String phone, String code, String phoneCode, NetCallBack<T> netCallBack);

    <T> void getVerifyCode(String type, String phone, String code, NetCallBack<T> netCallBack);

    <T> void checkPhoneExist(String type, String phone, NetCallBack<T> netCallBack);

    <T> void resetPassword(String type, String phone, String code, String password, String confirmPassword, String token, NetCallBack<T> netCallBack);

    <T> void quickLogin(String type, String phone, String code, NetCallBack<T> netCallBack);

    <T> void phoneVerifyCodeLogin(String type, String code, String phone, String phoneCode, NetCallBack<T> netCallBack);

    <T> void accountPasswordLogin(String type, String oReadToken, String phone, String password, NetCallBack<T> netCallBack);

    <T> void getVerifyResult(String type, String uniqueId, String userKey, String encryptKey, String key, NetCallBack<T> netCallBack);

    <T> void saveUserInfo(String type, String name, String sex, NetCallBack<T> netCallBack);

    <T> void completeUserInfo(String type, EncodeCompleteUserInfoBean part, NetCallBack<T> netCallBack);

    <T> void completeLevelInfo(String type, EncodeCompleteLevelInfoBean part, NetCallBack<T> netCallBack);

    <T> void getHomeData(String type, String userId, String isTest, NetCallBack<T> netCallBack);

    <T> void getHomeCareList(String type, int page, int isTest, NetCallBack<T> netCallBack);

    <T> void getCommunicationGroupList(String type, NetCallBack<T> netCallBack);

    <T> void getNewList(String type, int page, int pageSize, String newId, String grain, NetCallBack<T> netCallBack);

    <T> void getNewDetail(String type, String id, String status, NetCallBack<T> netCallBack);

    <T> void getActiveList(String type, int page, int pageSize, String userId, String activeName, String organize, String status, String activeType, String isHot, String tag, NetCallBack<T> netCallBack);

    <T> void getActiveDetail(String type, String id, String from, String isHome, String userId, NetCallBack<T> netCallBack);

    <T> void getActiveDiscussList(String type, String id, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getActiveWonderfulCommentList(String type, String id, int page, int count, NetCallBack<T> netCallBack);

    <T> void careActive(String type, String id, NetCallBack<T> netCallBack);

    <T> void cancelCareActive(String type, String id, NetCallBack<T> netCallBack);

    <T> void getMyApplyActive(String type, String userId, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void cancelApplyActive(String type, String id, NetCallBack<T> netCallBack);


    <T> void getExamInfo(String type, String id, String userId, NetCallBack<T> netCallBack);

    <T> void saveResult(String type, String userId, String id, String answer, NetCallBack<T> netCallBack);

    <T> void getExamResult(String type, String id, String userId, NetCallBack<T> netCallBack);

    <T> void uploadDiagnostics(String type, String content, String remark, NetCallBack<T> netCallBack);

    <T> void getUserInfo(String type, String userId, NetCallBack<T> netCallBack);

    <T> void getInterestLabelList(String type, String labelIds, NetCallBack<T> netCallBack);

    <T> void saveInterestLabel(String type, String userId, String labelIds, NetCallBack<T> netCallBack);

    <T> void getEducation(String type, NetCallBack<T> netCallBack);

    <T> void editEducation(String type, String school, String major, String degree, String level, String classType, String startTime, String endTime, NetCallBack<T> netCallBack);

    <T> void deleteEducation(String type, String id, NetCallBack<T> netCallBack);


    <T> void careCompete(String type, String id, NetCallBack<T> netCallBack);

    <T> void cancelCareCompete(String type, String id, NetCallBack<T> netCallBack);

    <T> void getMyApplyCompete(String type, String userId, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void cancelApplyCompete(String type, String id, NetCallBack<T> netCallBack);

    <T> void goCareUser(String type, String followUserId, NetCallBack<T> netCallBack);

    <T> void getAboutInfo(String type, String aType, NetCallBack<T> netCallBack);

    <T> void getTopicList(String type, NetCallBack<T> netCallBack);

    <T> void addShareCount(String type, String id, NetCallBack<T> netCallBack);

    <T> void getFansList(String type, int page, int pageSize, String userId, NetCallBack<T> netCallBack);

    <T> void getOtherUserInfo(String type, String userId, NetCallBack<T> netCallBack);

    <T> void getHelpOrganizationVerifyCode(String type, String phone, NetCallBack<T> netCallBack);

    <T> void applyHelpOrganization(String apimethod, ApplyHelpOrganizationBean bean, NetCallBack<T> netCallBack);


    <T> void myCollectArticle(String type, int page, int pageSize, String userId, NetCallBack<T> netCallBack);

    <T> void myPublishArticle(String type, int page, int pageSize, String userId, NetCallBack<T> netCallBack);

    <T> void deleteArticle(String type, String id, NetCallBack<T> netCallBack);

    <T> void unCollectArticle(String type, String ids, NetCallBack<T> netCallBack);

    <T> void getChooseToken(String type, NetCallBack<T> netCallBack);

    <T> void myCollectQuestion(String type, int page, int pageSize, String userId, NetCallBack<T> netCallBack);

    <T> void myPublishQuestion(String type, int page, int pageSize, String userId, NetCallBack<T> netCallBack);

    <T> void unCollectQuestion(String type, String ids, NetCallBack<T> netCallBack);


    <T> void getMyPublishActive(String type, int page, int pageSize, String userId, NetCallBack<T> netCallBack);

    <T> void deleteActiveComment(String type, String id, NetCallBack<T> netCallBack);

    <T> void addActiveComment(String type, String id, String commentType, String commentContent, String parentId, NetCallBack<T> netCallBack);

    <T> void cancelLikeActiveComment(String type, String id, NetCallBack<T> netCallBack);

    <T> void getActiveCommentDetailData(String type, String id, String userId, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void likeActiveComment(String type, String id, NetCallBack<T> netCallBack);

    <T> void getMyPublishCompete(String type, int page, int pageSize, String userId, NetCallBack<T> netCallBack);

    <T> void getCompetitionList(String type, int page, int pageSize, String userId, String competeName, String level, String category, String sort, int isTrain, NetCallBack<T> netCallBack);

    <T> void getCompetitionSubjectList(String type, int page, int pageSize, String category, NetCallBack<T> netCallBack);

    <T> void getCompeteDetail(String type, String id, String userId, String who, String defaultTeamName, String userName, String isHome, NetCallBack<T> netCallBack);

    <T> void getCompeteDiscussList(String type, String id, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getCompeteWonderfulCommentList(String type, String id, int page, int count, NetCallBack<T> netCallBack);

    <T> void getMyCareCompete(String type, int page, int pageSize, String userId, NetCallBack<T> netCallBack);

    <T> void getSearchResultList(String type, int page, int pageSize, String keyword, String detailType, String userId, NetCallBack<T> netCallBack);

    <T> void getSearchResultList(String type, int page, int pageSize, String keyword, String detailType, String userId, Integer status, String applyStatus, String createType, NetCallBack<T> netCallBack);

    <T> void getSearchResultList(String type, int page, int pageSize, String keyword, String detailType, String userId, String isGroup, NetCallBack<T> netCallBack);

    <T> void competeTeamInfo(String type, String id, NetCallBack<T> netCallBack);

    <T> void getQuestionAnswerList(String type, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getCommunityFindList(String type, int page, int pageSize, String keyword, NetCallBack<T> netCallBack);

    <T> void findNewFriend(String apimethod, int page, NetCallBack<T> netCallBack);

    <T> void publishQuestion(String apimethod, String title, String content, String imgUrlId, String labelIds, NetCallBack<T> netCallBack);

    <T> void uploadBookOrderIdentityInfo(String type, String orderId, String bookId, Map<String, String> params, String province, NetCallBack<T> netCallBack);


    <T> void goCareUser(String type, String followUserId, int status, NetCallBack<T> netCallBack);

    <T> void goodDelete(String type, String id, NetCallBack<T> netCallBack);

    <T> void goodCountAdd(String type, String id, int count, int status, NetCallBack<T> netCallBack);


    <T> void getMomentData(String type, int pageNum, String userId, NetCallBack<T> netCallBack);

    <T> void getMyLikeMomentData(String type, int pageNum, String userId, NetCallBack<T> get);

    <T> void editSquare(String type, String userId, NetCallBack<T> netCallBack);

    <T> void goLike(String type, String id, String likeType, String sign, NetCallBack<T> netCallBack);

    <T> void likeMomentComment(String type, String id, NetCallBack<T> netCallBack);

    <T> void cancelLikeMomentComment(String type, String id, NetCallBack<T> netCallBack);

    <T> void deleteComment(String type, String id, NetCallBack<T> netCallBack);

    <T> void getMomentCommentList(String type, String id, int page, int size, NetCallBack<T> netCallBack);

    <T> void addMomentComment(String type, String id, String content, String userId, String replyId, NetCallBack<T> netCallBack);


    <T> void getJobDetail(String type, String jobName, String userId, NetCallBack<T> netCallBack);

    <T> void careBook(String type, String id, NetCallBack<T> netCallBack);

    <T> void cancelCareBook(String type, String id, NetCallBack<T> netCallBack);

    <T> void getMessageCount(String type, NetCallBack<T> netCallBack);

    <T> void getMessageCareList(String type, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getMessageLikeList(String type, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getMessageCommentList(String type, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getMyLikeCommunityData(String type, String userId, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getMaybeKnowList(String type, String page, NetCallBack<T> netCallBack);

    <T> void getDynamicCareList(String type, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getMutualFollowList(String type, String userId, String keyword, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getJoinFriendList(String type, int page, int pageSize, String keyword, NetCallBack<T> netCallBack);

    <T> void organizerRecommendList(String type, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void organizerCareList(String type, int page, int pageSize, String keyword, NetCallBack<T> netCallBack);

    <T> void getCarePeopleList(String type, int page, int pageSize, String userId, NetCallBack<T> netCallBack);

    <T> void likeSearch(String type, String keyword, String userId, int page, NetCallBack<T> netCallBack);

    <T> void getBlackList(String type, String userId, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getMyTeacher(String type, int page, String userId, String userType, NetCallBack<T> netCallBack);

    <T> void getLikeMessageList(String type, String userId, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void addLookRecord(String type, int lookType, String id, String userId, NetCallBack<T> netCallBack);

    <T> void sendCV(String url, String userPhone, String itemList, NetCallBack<T> netCallBack);

    <T> void getLinkUs(String url, NetCallBack<T> netCallBack);


    <T> void cancelCareUser(String type, String followUserId, NetCallBack<T> netCallBack);


    <T> void clickAd(String type, String adId, NetCallBack<T> netCallBack);

    <T> void getSeeMore(String type, NetCallBack<T> netCallBack);


    <T> void addAddress(String type, String receiver, String phone, String city, String country, String detailAddress, NetCallBack<T> netCallBack);

    <T> void getAddress(String type, String addressId, NetCallBack<T> netCallBack);

    <T> void updateAddress(String apimethod, String addressId, String receiver, String phone, String city, String detailAddress, NetCallBack<T> netCallBack);


    <T> void getBookClass(String token, NetCallBack<T> netCallBack);

    <T> void payAliOrder(String token, String orderId, String alipay, NetCallBack<T> netCallBack);

    <T> void payWXOrder(String token, String orderId, String wechatpay, NetCallBack<T> netCallBack);

    <T> void bookPayOrder(String token, String orderId, String payType, String password, NetCallBack<T> netCallBack);

    <T> void bookCreateOrder(String token, String bookId, String count, NetCallBack<T> netCallBack);

    <T> void careTopic(String token, String id, int sign, NetCallBack<T> netCallBack);

    <T> void getTopicDetail(String token, String id, String userId, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void uninterestedTopic(String token, String id,NetCallBack<T> netCallBack);

    <T> void goSign(String token, NetCallBack<T> netCallBack);

    <T> void getSignInfo(String token, NetCallBack<T> netCallBack);

    <T> void goAuthentication(String token, String name, String idCard, String checkType, NetCallBack<T> netCallBack);


    <T> void getNeccsGoods(String token, String apimethod, String certClass, NetCallBack<T> netCallBack);

    <T> void createOrder(String token, String productId, String pname, NetCallBack<T> netCallBack);

    <T> void getNeccsYear(String token, NetCallBack<T> netCallBack);

    <T> void recordNeccsInfo(String token, String phone, String certClass, String year, NetCallBack<T> netCallBack);

    <T> void getNeccscertData(String token, String certClass, String year, NetCallBack<T> netCallBack);

    <T> void getGradeRuleList(String token, String year, NetCallBack<T> netCallBack);

    <T> void myGrade(String token, String certClass, String year, NetCallBack<T> netCallBack);

    <T> void getGradeHotSearch(String token, NetCallBack<T> netCallBack);

    <T> void NeccsGradeSearch(String token, String info, String name, String certClass, String year, NetCallBack<T> netCallBack);

    <T> void shareMyGrade(String token, String info, String year, NetCallBack<T> netCallBack);

    <T> void getCollegeBook(String token, int page, int pageSize, String type, String sort, NetCallBack<T> netCallBack);

    <T> void getCollegeLesson(String token, NetCallBack<T> netCallBack);

    <T> void cancelUnpaidOrder(String token, String orderId, String payType, NetCallBack<T> netCallBack);

    <T> void publishArticleAndQuestionGroupData(String token, NetCallBack<T> netCallBack);

    <T> void thirdLogin(String token, String openId, String loginMode, String unionId, String sex, String nickName, String avatarUrl, String thirdSource,NetCallBack<T> netCallBack);

    <T> void getCollegeBookDetail(String token, String bookId, NetCallBack<T> netCallBack);


    <T> void getFeedBackList(String token, NetCallBack<T> netCallBack);

    <T> void getReportList(String token, NetCallBack<T> netCallBack);

    <T> void postFeedback(String token, String info, String phone, String title, String imgUrlId, String url, NetCallBack<T> netCallBack);

    <T> void postContestReport(String token, String type, String userId, String reason, NetCallBack<T> netCallBack);

    <T> void postContestReport(String token, String type, String userId, String reason, String contact, String imgUrlId, String detail, NetCallBack<T> netCallBack);


    <T> void getCutScreenCount(String token, String userId, String tag, NetCallBack<T> netCallBack);

    <T> void deleteMessage(String token, String id, NetCallBack<T> netCallBack);

    <T> void readMessage(String token, String id, NetCallBack<T> netCallBack);

    <T> void saveCutScreen(String token, String userId, String windowId, NetCallBack<T> netCallBack);

    <T> void deleteHonor(String token, String id, NetCallBack<T> netCallBack);

    <T> void editHonor(String token, String id, String honorName, String beginTime, String endTime, String file, NetCallBack<T> netCallBack);

    <T> void getHonor(String token, NetCallBack<T> netCallBack);

    <T> void getSlide(String token, NetCallBack<T> netCallBack);

    <T> void getGuideAd(String token, NetCallBack<T> netCallBack);

    <T> void getVerifyHotSearch(String token, NetCallBack<T> netCallBack);

    <T> void getHotSearchData(String token, String type, NetCallBack<T> netCallBack);

    <T> void getShoppingCart(String token, NetCallBack<T> netCallBack);

    <T> void getAesKey(String token, NetCallBack<T> netCallBack);


    <T> void getCategoryData(String token, String parentId, NetCallBack<T> netCallBack);

    <T> void getCityData(String token, NetCallBack<T> netCallBack);

    <T> void getLiveUrl(String token, String id, String source, NetCallBack<T> netCallBack);

    <T> void checkUserName(String token, String source, String name, String type, String rip, NetCallBack<T> netCallBack);

    <T> void addNewMajor(String token, String type, String code, NetCallBack<T> netCallBack);

    <T> void recordLocation(String token, String latitude, String longitude, NetCallBack<T> netCallBack);

    <T> void getDeviceToken(String url, NetCallBack<T> netCallBack);

    <T> void uploadDeviceToken(String type, String deviceToken, NetCallBack<T> netCallBack);


    <T> void getArticleDetail(String type, String id, NetCallBack<T> netCallBack);

    <T> void getArticleList(String type, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getArticleDiscussList(String type, String id, int page, int pageSize, String hotSort, NetCallBack<T> netCallBack);

    <T> void collectArticle(String type, String id, NetCallBack<T> netCallBack);

    <T> void cancelAccount(String token, NetCallBack<T> netCallBack);

    <T> void undoCancelAccount(String token, NetCallBack<T> netCallBack);

    <T> void getOtherApplyActive(String type, int page, int pageSize, String userId, NetCallBack<T> netCallBack);

    <T> void getOtherApplyCompete(String type, int page, int pageSize, String userId, NetCallBack<T> netCallBack);

    <T> void getOrderList(String token, int page, int pageSize, String status, NetCallBack<T> netCallBack);

    <T> void orderUpdateAddress(String token, String orderId, String name, String mobile, String country, String provinceCode, String streetName, NetCallBack<T> netCallBack);

    <T> void removeTeamMember(String type, String teamId, String userId, String tag, NetCallBack<T> netCallBack);

    <T> void isTeamMember(String type, String teamId, String userId, String tag, NetCallBack<T> netCallBack);

    <T> void getTourList(String token, NetCallBack<T> netCallBack);

    <T> void getTourData(String token, NetCallBack<T> netCallBack);

    <T> void getCompanyDetail(String token, String id, NetCallBack<T> netCallback);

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
