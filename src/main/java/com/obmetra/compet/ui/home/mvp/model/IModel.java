package com.obmetra.compet.ui.home.mvp.model;

import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;
import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * Each method declares its own type parameter T, which is inferred from the NetCallBack the caller
 * passes. One implementation can therefore serve every response type, but nothing here checks that
 * T matches what the request actually returns; a wrong T would only surface when the callback's
 * data is used. The two getSearchResultList overloads share their first five parameters, and the
 * longer one adds sex, univsName and major filters. sex is a boxed Integer, so unlike the int
 * paging values it can be passed as null. getActiveList takes seven String filters in a row, so
 * their order matters for the same reason. Paging arguments are primitive ints and cannot be null,
 * so a caller that has no page to request must still pass numbers.
 */
public interface IModel {
    <T> void getHomeData(String token, String version, NetCallBack<T> netCallBack);

    <T> void getHomeCareList(int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void getArticleList(int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void getCompeteDetail(String competeId,String enterSource,String spreadCode,String extraParam, String ces , String token, NetCallBack<T> netCallBack);

    <T> void getCompeteWonderfulCommentList(String competeId, int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void addCompeteComment(String competeId, String content, String parentId, String toUid, NetCallBack<T> netCallBack);

    <T> void addCompeteCommentReplay(String competeId, String content, String parentId, String toUid, NetCallBack<T> netCallBack);

    <T> void getCompeteDiscussList(String competeId, int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void goTopicLike(int type, String topicId, NetCallBack<T> netCallBack);

    <T> void careCompete(String competeId, NetCallBack<T> netCallBack);

    <T> void cancelCareCompete(String competeId, NetCallBack<T> netCallBack);

    <T> void getActiveCommentDetailData(String activeId, String commentId, int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void getCompeteCommentDetailData(String competeId, String commentId, int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void getActiveDetail(String activeId,String enterSource,String ces,String token,NetCallBack<T> netCallBack);

    <T> void uninterestedTopic(String topicId, NetCallBack<T> netCallBack);

    <T> void getSeeMore(NetCallBack<T> netCallBack);

    <T> void getJobDetail(String jobId, String token, NetCallBack<T> netCallBack);

    <T> void sendCV(String jobId, String token, NetCallBack<T> netCallBack);

    <T> void applyHelpOrganization(ApplyHelpOrganizationBean applyHelpOrganizationBean, NetCallBack<T> netCallBack);

    <T> void getTourData(NetCallBack<T> netCallBack);

    <T> void getHotLabel(NetCallBack<T> netCallBack);

    <T> void getQiNiuToken(String type, NetCallBack<T> netCallBack);

    <T> void getMoreArticleList(int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void getHelpOrganizationVerifyCode(String type, String phone, NetCallBack<T> netCallBack);

    <T> void getNoticeOrNewsDetail(String id, String token, NetCallBack<T> netCallBack);

    <T> void getArticleDetail(String id, NetCallBack<T> netCallBack);

    <T> void getLinkUs(NetCallBack<T> netCallBack);

    <T> void getHotelList(NetCallBack<T> netCallBack);

    <T> void getTakeATestList(NetCallBack<T> netCallBack);

    <T> void getInternship(int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void getTravelList(NetCallBack<T> netCallBack);

    <T> void getTourList(NetCallBack<T> netCallBack);

    <T> void deleteTopic(String topicId, NetCallBack<T> netCallBack);

    <T> void getQuestionAnswerList(int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void getQuestionDetail(String id, NetCallBack<T> netCallBack);

    <T> void addQuestionComment(String threadId, String content, String parentId, String toUid, NetCallBack<T> netCallBack);

    <T> void likeQuestionComment(String id, NetCallBack<T> netCallBack);

    <T> void collectQuestion(String id, NetCallBack<T> netCallBack);

    <T> void getKongMore(NetCallBack<T> netCallBack);

    <T> void cancelLikeQuestionComment(String id, NetCallBack<T> netCallBack);

    <T> void unCollectQuestion(String id, NetCallBack<T> netCallBack);

    <T> void getQuestionDiscussList(String threadId, int pageNo, int pageSize, String sort, NetCallBack<T> netCallBack);

    <T> void deleteQuestion(String id, NetCallBack<T> netCallBack);

    <T> void addQuestionCommentReplay(String threadId, String content, String parentId, String toUid, NetCallBack<T> netCallBack);

    <T> void deleteQuestionComment(String commentId, NetCallBack<T> netCallBack);

    <T> void getArticleDiscussList(String articleId, int pageNo, int pageSize, String sort, NetCallBack<T> netCallBack);

    <T> void addArticleComment(String articleId, String content, String parentId, String toUid, NetCallBack<T> netCallBack);

    <T> void likeArticleComment(String id, NetCallBack<T> netCallBack);

    <T> void deleteArticle(String id, NetCallBack<T> netCallBack);

    <T> void cancelLikeArticleComment(String id, NetCallBack<T> netCallBack);

    <T> void addArticleCommentReplay(String articleId, String content, String parentId, String toUid, NetCallBack<T> netCallBack);

    <T> void deleteArticleComment(String commentId, NetCallBack<T> netCallBack);

    <T> void collectArticle(String id, NetCallBack<T> netCallBack);

    <T> void unCollectArticle(String id, NetCallBack<T> netCallBack);

    <T> void getActiveDiscussList(String activeId, int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void goShortVideoLike(int type, String videoId, NetCallBack<T> netCallBack);

    <T> void getActiveWonderfulCommentList(String activeId, int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void addActiveComment(String activeId, String content, String parentId, String toUid, NetCallBack<T> netCallBack);

    <T> void addActiveCommentReplay(String activeId, String content, String parentId, String toUid, NetCallBack<T> netCallBack);

    <T> void careActive(String activeId, NetCallBack<T> netCallBack);

    <T> void getActiveBanner(String from, NetCallBack<T> netCallBack);

    <T> void cancelCareActive(String activeId, NetCallBack<T> netCallBack);

    <T> void getCityData(NetCallBack<T> netCallBack);

    <T> void getSearchResultList(int pageNo, int pageSize, String keyword, String source, String token, NetCallBack<T> netCallBack);

    <T> void getSearchResultList(int pageNo, int pageSize, String keyword, String source, String token, Integer sex, String univsName, String major, NetCallBack<T> netCallBack);

    <T> void getHotSearchData(String type, NetCallBack<T> netCallBack);

    <T> void getLikeSearch(String searchKey, NetCallBack<T> netCallBack);

    <T> void addBackgroundShareCount(String topicId, NetCallBack<T> netCallBack);

    <T> void getCommunicationGroupList(NetCallBack<T> netCallBack);

    <T> void competeTeamInfo(String teamId, NetCallBack<T> netCallBack);

    <T> void getCompetitionList(int pageNo, int pageSize, String from, String cClass, String cLevel, String order, String univsId, int isMind, NetCallBack<T> netCallBack);

    <T> void getCompetitionSubjectList(int pageNo, int pageSize, String from, NetCallBack<T> netCallBack);

    <T> void getCompanyDetail(String companyId, NetCallBack<T> netCallBack);

    <T> void getActiveList(int pageNo, int pageSize, String activeTime, String activeWay, String sort, String isFree, String cityName, String activeType, String duringTime, NetCallBack<T> netCallBack);

    <T> void getChooseToken(NetCallBack<T> netCallBack);

    <T> void getCategoryData(String from, NetCallBack<T> netCallBack);

    <T> void isTeamMember(String contestId, String teamId, String token, NetCallBack<T> netCallBack);

    <T> void organizerRecommendList(int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void organizerCareList(int pageNo, int pageSize, String token, NetCallBack<T> netCallBack);

    <T> void setCompeteCalendarRemind(String competeId, int type, int isRemind, String token, NetCallBack<T> netCallBack);

    <T> void setAllCompeteCalendarRemind(int isRemind, String token, NetCallBack<T> netCallBack);

    <T> void loginSendCoin(NetCallBack<T> netCallBack);

    <T> void payCompeteAndActive(String type, String payWay, String teamId, NetCallBack<T> netCallBack);

    <T> void getJoinFriendList(int pageNo, int pageSize, String activeId, NetCallBack<T> netCallBack);

    <T> void bookPayOrder(String payOrderId, String payWay, String token, NetCallBack<T> netCallBack);

    <T> void goCareUser(String userId, NetCallBack<T> netCallBack);

    <T> void cancelCareUser(String userId, NetCallBack<T> netCallBack);

    <T> void recordNeccsInfo(String token, String goodsIds, String id, NetCallBack<T> netCallBack);

    <T> void removeTeamMember(String contestId, String teamId, String token, NetCallBack<T> netCallBack);
}
