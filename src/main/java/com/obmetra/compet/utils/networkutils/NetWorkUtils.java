package com.obmetra.compet.utils.networkutils;

import android.os.Bundle;

import com.obmetra.compet.ui.enter.entity.EncodeCompleteLevelInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;

import java.util.Map;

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

    <T> void getActiveDetail(String url, String active_id, String enter_source, String team_id, String token, NetCallBack<T> netCallBack);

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

    <T> void payCompeteAndActive(String type, String id, String payType, String price, NetCallBack<T> netCallBack);

    <T> void isCanBuy(String token, String id, String productType, NetCallBack<T> netCallBack);

    <T> void bindAlipay(String token, String account, String name, NetCallBack<T> netCallBack);

    <T> void getMyWallet(String token, NetCallBack<T> netCallBack);

    <T> void walletDetail(String token, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getSquareLookList(String token, String id, String userId, int page, int pageSize, NetCallBack<T> netCallBack);

    <T> void getPolyvSecret(String token, String vid, NetCallBack<T> netCallBack);

    <T> void getShortVideoToken(String token, NetCallBack<T> netCallBack);

    <T> void publishVideo(String token, String videoId, String coverUrl, String title, int duration, String topicId, String location, int isPublic, String description, NetCallBack<T> netCallBack);

    <T> void getShortVideoList(String type, String id, int page, int pageSize, int sort, NetCallBack<T> netCallBack);

    <T> void getShortVideoDetail(String token, String videoId, NetCallBack<T> netCallBack);

    <T> void goShortVideoLike(String token, int status, String videoId, NetCallBack<T> netCallBack);

    <T> void getSectionData(String token, String id, NetCallBack<T> netCallBack);

    <T> void saveVideo(String token, String videoId, String progress, NetCallBack<T> netCallBack);

    <T> void setSettingShow(String token, int type, int status, NetCallBack<T> netCallBack);

    <T> void getShortComment(String token, String videoId, int page, int pageSize, String sort, String orderType, NetCallBack<T> netCallBack);

    <T> void likeShortComment(String token, String commentId, int status, int type, String videoId, NetCallBack<T> netCallBack);

    <T> void topShortComment(String token, String commentId, int status, String videoId, NetCallBack<T> netCallBack);

    <T> void playShortVideo(String type, int source, String videoId, NetCallBack<T> netCallBack);

    <T> void postShortVideoError(String type, String videoId, NetCallBack<T> netCallBack);

    <T> void reportShortComment(String type, String commentId, String videoId, String reason, String content, NetCallBack<T> netCallBack);

    <T> void setContestShow(String type, int status, NetCallBack<T> netCallBack);

    <T> void blockShortComment(String type, String commentId, String userId, String videoId, NetCallBack<T> netCallBack);

    <T> void deleteShortComment(String type, String commentId, String videoId, NetCallBack<T> netCallBack);

    <T> void goTopicLike(String token, int id, String detail, NetCallBack<T> netCallBack);

    <T> void getDraftsBoxList(String token, int page, int pageSize, String type, NetCallBack<T> netCallBack);

    <T> void deleteDrafts(String token, String id, String type, NetCallBack<T> netCallBack);

    <T> void getDraftsDetail(String token, String type, String id, NetCallBack<T> netCallBack);

    <T> void saveDrafts(String token, String type, String content, String id, NetCallBack<T> netCallBack);

    <T> void publishTopic(String token, String point, NetCallBack<T> netCallBack);

    <T> void getNearSchoolData(String token, String latitude, String longitude, NetCallBack<T> netCallBack);

    <T> void getMyWorksList(String token, String userId, String name, int page, int pageSize, String sortType, NetCallBack<T> netCallback);

    <T> void getMyCollectQuestionDetail(String token, String id, String type, NetCallBack<T> netCallBack);

    <T> void postReportInfo(String token, String id, NetCallBack<T> netCallBack);

    <T> void deleteTopic(String token, String id, NetCallBack<T> netCallBack);

    <T> void interpretExamStatus(String token, String id, String paperId, String tag, NetCallBack<T> netCallBack);

    <T> void interpretExamQuestion(String token, String id, String paperId, String page, NetCallBack<T> netCallBack);

    <T> void interpretSubmitResult(String token, String id, String answer, NetCallBack<T> netCallBack);

    <T> void publishArticle(String token, String title, String content, String imgUrlId, NetCallBack<T> netCallBack);

    <T> void deleteQuestion(String token, String id, NetCallBack<T> netCallBack);

    <T> void getQiNiuToken(String token, String type, NetCallBack<T> netCallBack);

    <T> void getUserVipLevel(String token, String userId, NetCallBack<T> netCallBack);

    <T> void getMyCertificateList(String token, String userId, NetCallBack<T> netCallBack);

    <T> void getLotteryRecord(String token, int page, int size, NetCallBack<T> netCallBack);

    <T> void getAccountContests(String token, String userId, NetCallBack<T> netCallBack);

    <T> void getNewClass(String token, NetCallBack<T> netCallBack);

    <T> void discountCouponList(String token, String status, String productId, NetCallBack<T> netCallBack);

    <T> void discountConversion(String token, String code, String productId, NetCallBack<T> netCallBack);

    <T> void vipCreateOrder(String token, String productId, NetCallBack<T> netCallBack);

    <T> void vipPayOrder(String token, String orderId, String payType, NetCallBack<T> netCallBack);

    <T> void getBuyRecord(String token, NetCallBack<T> netCallBack);

    <T> void buyLessons(String type, String lessonId, String payType, NetCallBack<T> netCallBack);

    <T> void getBuyLessons(String type, String userId, int page, String lessonType, String status, NetCallBack<T> netCallBack);

    <T> void lessonReplayUrl(String token, String lessonId, String replayId, NetCallBack<T> netCallBack);

    <T> void lessonProgress(String token, String lessonId, String progress, NetCallBack<T> netCallBack);

    <T> void getLikeSearch(String token, String keyword, NetCallBack<T> netCallBack);

    <T> void openChest(String token, String treasureId, NetCallBack<T> netCallBack);

    <T> void getMyCollectQuestion(String token, String type, int page, NetCallBack<T> netCallBack);

    <T> void getMyLearnQuestion(String token, String type, int page, String status, NetCallBack<T> netCallBack);

    <T> void createQuestionBankOrder(String token, String questionId, int count, String payType, String score, NetCallBack<T> netCallBack);

    <T> void createQuestionBankOrderDetail(String token, String payType, String questionId, NetCallBack<T> netCallBack);

    <T> void questionBankOrderContinuePay(String token, String orderId, String paramMap, int payType, NetCallBack<T> netCallBack);

    <T> void createQuestionBankParseOrderDetail(String token, String id, String payType, NetCallBack<T> netCallBack);

    <T> void allTopicList(String token, int type, int size, int keyword, NetCallBack<T> netCallBack);

    <T> void collectQuestionBank(String type, String userId, String bankId, String questionId, NetCallBack<T> netCallBack);

    <T> void unCollectQuestionBank(String type, String userId, String bankId, String questionId, NetCallBack<T> netCallBack);

    <T> void getQuestionBank(String type, String userId, NetCallBack<T> netCallBack);

    <T> void getQuestionBankDetail(String type, String id, String userId, NetCallBack<T> netCallBack);

    <T> void getSecurityCenterStatus(String token, NetCallBack<T> netCallBack);

    <T> void getQuestionBankClass(String type, String userId, NetCallBack<T> netCallBack);

    <T> void getChildQuestion(String type, String id, String parentId, String bankId, int page, NetCallBack<T> netCallBack);

    <T> void likeQuestionComment(String type, String id, NetCallBack<T> netCallBack);

    <T> void deleteQuestionComment(String type, String id, NetCallBack<T> netCallBack);

    <T> void likeArticleComment(String type, String id, NetCallBack<T> netCallBack);

    <T> void deleteArticleComment(String type, String id, NetCallBack<T> netCallBack);

    <T> void cancelLikeQuestionComment(String type, String id, NetCallBack<T> netCallBack);

    <T> void cancelLikeArticleComment(String type, String id, NetCallBack<T> netCallBack);

    <T> void addQuestionComment(String type, String id, String content, String parentId, String replyId, NetCallBack<T> netCallBack);

    <T> void addArticleComment(String type, String id, String content, String parentId, String replyId, NetCallBack<T> netCallBack);

    <T> void getQuestionDiscussList(String type, String id, int page, int hotSort, String orderType, NetCallBack<T> netCallBack);

    <T> void getHotelList(String token, NetCallBack<T> netCallBack);

    <T> void getTravelList(String token, NetCallBack<T> netCallBack);

    <T> void faceRealNameAuth(String token, String name, String idCard, NetCallBack<T> netCallBack);

    <T> void tencentRealnameOrder(String token, NetCallBack<T> netCallBack);

    <T> void getLessonDetail(String token, String code, String startTime, String endTime, NetCallBack<T> netCallBack);

    <T> void getLessonExcelList(String token, NetCallBack<T> netCallBack);

    <T> void drawLotteryInfo(String token, NetCallBack<T> netCallBack);

    <T> void drawLottery(String token, NetCallBack<T> netCallBack);

    <T> void coinCreateOrder(String token, String point, NetCallBack<T> netCallBack);

    <T> void coinPayOrder(String token, String orderId, String payType, NetCallBack<T> netCallBack);

    <T> void seeAdAddPrize(String token, NetCallBack<T> callBack);

    <T> void seeAdGetCoin(String token, String adId, String tag, NetCallBack<T> callBack);

    <T> void loginSendCoin(String token, NetCallBack<T> netCallBack);

    <T> void workInsertCoin(String token, String param, int type, String intent, NetCallBack<T> callBack);

    <T> void getCoinUseRecord(String token, int page, int pageSize, NetCallBack<T> callBack);

    <T> void addBackgroundComment(String token, String param, String remark, String source, NetCallBack<T> callBack);

    <T> void getBackgroundDiscussList(String token, String param, String sort, int page, int pageSize, NetCallBack<T> callBack);

    <T> void addBackgroundShareCount(String token, String param, NetCallBack<T> callBack);

    <T> void getBackgroundDetail(String token, String param, NetCallBack<T> callBack);

    <T> void getBackgroundList(String token, int type, int pageSize, int source, NetCallBack<T> callBack);

    <T> void getTakeATestList(String token, NetCallBack<T> netCallBack);

    <T> void getTestPaperInfo(String token, String param, String paperType, NetCallBack<T> callBack);

    <T> void submitTestPaper(String token, String param, String paperType, String source, NetCallBack<T> callBack);

    <T> void myLessonOrder(String token, String type, int page, int pageSize, String status, NetCallBack<T> callBack);

    <T> void saveLessonExcel(String token, String param, NetCallBack<T> callBack);

    <T> void getCommunityOtherUserInfo(String token, String userId, NetCallBack<T> callBack);

    <T> void deleteBackgroundComment(String token, String param, NetCallBack<T> callBack);

    <T> void addCompeteComment(String token, String param, String remark, String parentId, String index, NetCallBack<T> callBack);

    <T> void getCompeteCommentDetailData(String token, String param, String userId, int page, int pageSize, NetCallBack<T> callBack);


    <T> void getQNTokenPrivate(String token, String type, String fileName, NetCallBack<T> callBack);

    <T> void likeCompeteComment(String token, String param, NetCallBack<T> callBack);

    <T> void deleteCompeteComment(String token, String param, NetCallBack<T> callBack);

    <T> void cancelLikeCompeteComment(String token, String param, NetCallBack<T> callBack);


    <T> void getActiveBanner(String token, String source, NetCallBack<T> callBack);

    <T> void likeBackgroundComment(String token, String param, NetCallBack<T> callBack);

    <T> void cancelLikeBackgroundComment(String token, String param, NetCallBack<T> callBack);

    <T> void deleteBannedCompeteComment(String token, String param, NetCallBack<T> callBack);

    <T> void readAllMessage(String token, NetCallBack<T> callBack);

    <T> void changeNewPhone(String token, String phone, String code, String oldPhone, String oldCode, NetCallBack<T> callBack);

    <T> void getIsShowDialog(String token, String type, String id, NetCallBack<T> callBack);

    <T> void getLiveList(String token, NetCallBack<T> callBack);

    <T> void payQuestionOrder(String token, String orderId, String payType, NetCallBack<T> callBack);

    <T> void getVideoQiNiuToken(String token, String type, NetCallBack<T> callBack);

    <T> void addNewSchool(String token, String schoolName, String province, String provinceName, String s, String level, String type, String remark, NetCallBack<T> callBack);

    <T> void getVideoInfo(String token, NetCallBack<T> callBack);

    <T> void getBookOrderDetail(String token, String param, String amountId, NetCallBack<T> callBack);

    <T> void addLiveLookNum(String token, String id, NetCallBack<T> callBack);

    <T> void aiChangeRecord(String token, NetCallBack<T> callBack);

    <T> void aiEquityChange(String token, NetCallBack<T> callBack);

    <T> void attachDownload(String token, String id, String email, String type, NetCallBack<T> callBack);

    <T> void attachDownloadDetail(String token, String id, String type, NetCallBack<T> callBack);

    <T> void attachDownloadDetailDownload(String token, String id, String type, NetCallBack<T> callBack);

    <T> void bindPhone(String type, EncodeCompleteUserInfoBean part, String phone, String code, NetCallBack<T> callBack);

    <T> void cancelOrder(String token, String orderId, String reason, NetCallBack<T> callBack);

    <T> void centerCompleteUserInfo(String type, String name, String sex, String school, String major, String degree, String startTime, String endTime, NetCallBack<T> callBack);

    <T> void checkNewPhone(String token, String phone, String code, NetCallBack<T> callBack);

    <T> void coinBuyAddPrize(String token, NetCallBack<T> callBack);

    <T> void collectQuestion(String type, String id, NetCallBack<T> callBack);

    <T> void createQuestionBankFreeOrder(String token, String questionId, String payType, String score, NetCallBack<T> callBack);

    <T> void deleteWork(String token, String id, NetCallBack<T> callBack);

    <T> void documentDownload(String token, NetCallBack<T> callBack);

    <T> void getCareBookList(String token, String userId, NetCallBack<T> callBack);

    <T> void getClassList(String token, NetCallBack<T> callBack);

    <T> void getHotLabel(String token, NetCallBack<T> callBack);

    <T> void getHotSearchVideoList(String token, String keyword, int page, int pageSize, NetCallBack<T> callBack);

    <T> void getHttpsKey(String token, NetCallBack<T> callBack);

    <T> void getInternship(String token, int page, int pageSize, NetCallBack<T> callBack);

    <T> void getKongMore(String token, NetCallBack<T> callBack);

    <T> void getLikeWork(String token, String id, NetCallBack<T> callBack);

    <T> void getLogisticsInfo(String token, String orderId, String orderType, NetCallBack<T> callBack);

    <T> void getMoreArticleList(String type, int page, int pageSize, NetCallBack<T> callBack);

    <T> void getMyCareActive(String type, int page, int pageSize, String userId, NetCallBack<T> callBack);

    <T> void getMyCoin(String token, NetCallBack<T> callBack);

    <T> void getMyPublishTopic(String token, int page, int pageSize, String userId, String status, NetCallBack<T> callBack);

    <T> void getNoticeOrNewsDetail(String type, String id, String status, NetCallBack<T> callBack);

    <T> void getPasswordVerify(String token, String password, NetCallBack<T> callBack);

    <T> void getQNTokenPublic(String token, String type, String fileName, NetCallBack<T> callBack);

    <T> void getQNVideoToken(String token, String type, String fileName, NetCallBack<T> callBack);

    <T> void getQuestionDetail(String type, String id, NetCallBack<T> callBack);

    <T> void getQuestionDoingOrDid(String token, String userId, String status, int page, NetCallBack<T> callBack);

    <T> void getReissueLogisticsInfo(String token, String orderId, String orderType, NetCallBack<T> callBack);

    <T> void getSearchMajorData(String type, String keyword, NetCallBack<T> callBack);

    <T> void getSearchSchoolData(String type, String keyword, NetCallBack<T> callBack);

    <T> void getTestPaperResult(String token, String id, String paperType, NetCallBack<T> callBack);

    <T> void getVIPLevelList(String token, NetCallBack<T> callBack);

    <T> void joinOrRemoveBlackList(String type, String userId, String blackUserId, String status, NetCallBack<T> callBack);

    <T> void publishShortComment(String token, String videoId, String content, String parentId, String replyUserId, NetCallBack<T> callBack);

    <T> void pushMessageCount(String token, NetCallBack<T> callBack);

    <T> void questionOrderList(String token, String userId, int page, int pageSize, String status, NetCallBack<T> callBack);

    <T> void readLikeCommentCareMessage(String token, int messageType, NetCallBack<T> callBack);

    <T> void rechargeWallet(String token, String amount, NetCallBack<T> callBack);

    <T> void recordCheckFaceError(String token, NetCallBack<T> callBack);

    <T> void renewVip(String token, String productId, NetCallBack<T> callBack);

    <T> void resetBindGetVerifyCode(String type, String phone, String code, String phoneCode, NetCallBack<T> callBack);

    <T> void resetBindVerify(String type, String phone, String code, String password, Bundle bundle, String token, NetCallBack<T> callBack);

    <T> void saveQuestionCutScreen(String token, String userId, String tag, NetCallBack<T> callBack);

    <T> void saveQuestionLabel(String token, String labelIds, String labelNames, NetCallBack<T> callBack);

    <T> void searchSchool(String token, String keyword, String province, NetCallBack<T> callBack);

    <T> void sendOnlineHeartbeat(String token, String lessonId, NetCallBack<T> callBack);

    <T> void setAllCompeteCalendarRemind(String token, int status, String ids, NetCallBack<T> callBack);

    <T> void setCompeteCalendarRemind(String token, String id, int status, int remindType, String remindTime, NetCallBack<T> callBack);

    <T> void startExam(String token, String id, String paperType, NetCallBack<T> callBack);

    <T> void unBindAlipay(String token, NetCallBack<T> callBack);

    <T> void verifySlide(String token, String code, NetCallBack<T> callBack);

    <T> void weChatBind(String token, String code, NetCallBack<T> callBack);

    <T> void withdrawWallet(String token, String amount, NetCallBack<T> callBack);
}
