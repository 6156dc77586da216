package com.obmetra.compet.ui.home.mvp.model;

import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;
import com.obmetra.compet.utils.networkutils.NetCallBack;

public interface IModel {
    <T> void getHomeData(String cityCode, String url, NetCallBack<T> netCallBack);

    <T> void getHomeCareList(int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void getArticleList(int type, int pageNo, NetCallBack<T> netCallBack);

    <T> void getCompeteDetail(String competeId,String type,String channel,String locationInfo, String shareId , String page, NetCallBack<T> netCallBack);

    <T> void getCompeteWonderfulCommentList(String competeId, int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void addCompeteComment(String competeId, String content, String files, String name, NetCallBack<T> netCallBack);

    <T> void addCompeteCommentReplay(String competeId, String content, String commentId, String name, NetCallBack<T> netCallBack);

    <T> void getCompeteDiscussList(String competeId, int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void goTopicLike(int type, String resourceId, NetCallBack<T> netCallBack);

    <T> void careCompete(String url, NetCallBack<T> netCallBack);

    <T> void cancelCareCompete(String url, NetCallBack<T> netCallBack);

    <T> void getActiveCommentDetailData(String activeId, String parentId, int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void getCompeteCommentDetailData(String activeId, String parentId, int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void getActiveDetail(String activeId,String type,String channel,String locationInfo,NetCallBack<T> netCallBack);

    <T> void uninterestedTopic(String commentId, NetCallBack<T> netCallBack);

    <T> void getSeeMore(NetCallBack<T> netCallBack);

    <T> void getJobDetail(String jobId, String type, NetCallBack<T> netCallBack);

    <T> void sendCV(String userId, String jobId, NetCallBack<T> netCallBack);

    <T> void applyHelpOrganization(ApplyHelpOrganizationBean applyHelpOrganizationBean, NetCallBack<T> netCallBack);

    <T> void getTourData(NetCallBack<T> netCallBack);

    <T> void getHotLabel(NetCallBack<T> netCallBack);

    <T> void getQiNiuToken(String type, NetCallBack<T> netCallBack);

    <T> void getMoreArticleList(int type, int pageNo, NetCallBack<T> netCallBack);

    <T> void getHelpOrganizationVerifyCode(String phone, String type, NetCallBack<T> netCallBack);

    <T> void getNoticeOrNewsDetail(String id, String type, NetCallBack<T> netCallBack);

    <T> void getArticleDetail(String id, NetCallBack<T> netCallBack);

    <T> void getLinkUs(NetCallBack<T> netCallBack);

    <T> void getHotelList(NetCallBack<T> netCallBack);

    <T> void getTakeATestList(NetCallBack<T> netCallBack);

    <T> void getInternship(int type, int pageNo, NetCallBack<T> netCallBack);

    <T> void getTravelList(NetCallBack<T> netCallBack);

    <T> void getTourList(NetCallBack<T> netCallBack);

    <T> void deleteTopic(String id, NetCallBack<T> netCallBack);

    <T> void getQuestionAnswerList(int type, int pageNo, NetCallBack<T> netCallBack);

    <T> void getQuestionDetail(String id, NetCallBack<T> netCallBack);

    <T> void addQuestionComment(String resourceId, String content, String type, String name, NetCallBack<T> netCallBack);

    <T> void likeQuestionComment(String id, NetCallBack<T> netCallBack);

    <T> void collectQuestion(String id, NetCallBack<T> netCallBack);

    <T> void getKongMore(NetCallBack<T> netCallBack);

    <T> void cancelLikeQuestionComment(String id, NetCallBack<T> netCallBack);

    <T> void unCollectQuestion(String id, NetCallBack<T> netCallBack);

    <T> void getQuestionDiscussList(String resourceId, int pageNo, int pageSize, String type, NetCallBack<T> netCallBack);

    <T> void deleteQuestion(String id, NetCallBack<T> netCallBack);

    <T> void addQuestionCommentReplay(String replyId, String content, String type, String name, NetCallBack<T> netCallBack);

    <T> void deleteQuestionComment(String replyId, NetCallBack<T> netCallBack);

    <T> void getArticleDiscussList(String resourceId, int pageNo, int pageSize, String type, NetCallBack<T> netCallBack);

    <T> void addArticleComment(String resourceId, String content, String type, String name, NetCallBack<T> netCallBack);

    <T> void likeArticleComment(String id, NetCallBack<T> netCallBack);

    <T> void deleteArticle(String id, NetCallBack<T> netCallBack);

    <T> void cancelLikeArticleComment(String id, NetCallBack<T> netCallBack);

    <T> void addArticleCommentReplay(String replyId, String content, String type, String name, NetCallBack<T> netCallBack);

    <T> void deleteArticleComment(String replyId, NetCallBack<T> netCallBack);

    <T> void collectArticle(String id, NetCallBack<T> netCallBack);

    <T> void unCollectArticle(String id, NetCallBack<T> netCallBack);

    <T> void getActiveDiscussList(String activeId, int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void goShortVideoLike(int type, String resourceId, NetCallBack<T> netCallBack);

    <T> void getActiveWonderfulCommentList(String activeId, int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void addActiveComment(String activeId, String content, String files, String type, NetCallBack<T> netCallBack);

    <T> void addActiveCommentReplay(String activeId, String content, String parentId, String name, NetCallBack<T> netCallBack);

    <T> void careActive(String activeId, NetCallBack<T> netCallBack);

    <T> void getActiveBanner(String location, NetCallBack<T> netCallBack);

    <T> void cancelCareActive(String activeId, NetCallBack<T> netCallBack);

    <T> void getCityData(NetCallBack<T> netCallback);

    <T> void getSearchResultList(int type, int pageNo, String searchName, String startAddress, String endAddress, NetCallBack<T> netCallBack);

    <T> void getSearchResultList(int type, int pageNo, String searchName, String startAddress, String endAddress, Integer checkStatus, String sortBy, String tagId, NetCallBack<T> netCallBack);

    <T> void getHotSearchData(String token, NetCallBack<T> netCallBack);

    <T> void getLikeSearch(String searchKey, NetCallBack<T> netCallBack);

    <T> void addBackgroundShareCount(String token, NetCallBack<T> netCallBack);

    <T> void getCommunicationGroupList(NetCallBack<T> netCallBack);

    <T> void competeTeamInfo(String token, NetCallBack<T> netCallBack);

    <T> void getCompetitionList(int type, int hot, String startAddress, String endAddress, String sortBy, String searchKey, String tagId, int checkStatus, NetCallBack<T> netCallBack);

    <T> void getCompetitionSubjectList(int pageNo, int pageSize, String searchName, NetCallBack<T> netCallBack);

    <T> void getCompanyDetail(String id, NetCallBack<T> netCallBack);

    <T> void getActiveList(int cityCode, int pageNo, String keyword, String categoryId, String startTime, String endTime, String sortBy, String checkStatus, String tagId, NetCallBack<T> netCallBack);

    <T> void getChooseToken(NetCallBack<T> netCallBack);

    <T> void getCategoryData(String type, NetCallBack<T> netCallBack);

    <T> void isTeamMember(String activeId, String competeId, String teamUserId, NetCallBack<T> netCallBack);

    <T> void organizerRecommendList(int pageNo, int pageSize, NetCallBack<T> netCallBack);

    <T> void organizerCareList(int pageNo, int pageSize, String organizerType, NetCallBack<T> netCallBack);

    <T> void setCompeteCalendarRemind(String competeId, int status, int beforeApply, String competeType, NetCallBack<T> netCallBack);

    <T> void setAllCompeteCalendarRemind(int status, String competeType, NetCallBack<T> netCallBack);

    <T> void loginSendCoin(NetCallBack<T> netCallBack);

    <T> void payCompeteAndActive(String competeId, String tourType, String type, NetCallBack<T> netCallBack);

    <T> void getJoinFriendList(int pageNo, int pageSize, String competeId, NetCallBack<T> netCallBack);

    <T> void bookPayOrder(String payOrderId, String payWay, String type, NetCallBack<T> netCallBack);

    <T> void goCareUser(String userId, NetCallBack<T> netCallBack);

    <T> void cancelCareUser(String userId, NetCallBack<T> netCallBack);

    <T> void recordNeccsInfo(String activityId, String reporter, String reason, NetCallBack<T> netCallBack);

    <T> void removeTeamMember(String userId, String memberId, String teamId, NetCallBack<T> netCallBack);
}
