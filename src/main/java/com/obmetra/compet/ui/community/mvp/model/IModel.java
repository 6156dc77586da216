package com.obmetra.compet.ui.community.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * Every method takes the NetCallBack last and returns nothing, so results arrive only through the
 * callback. T is fixed by the caller's callback and is not checked here.
 * Arguments travel by position, so keep the order when
 * reordering or adding a layer. Which base URL a method uses is fixed in ModelImpl, not here.
 */
public interface IModel {

    <T> void getQiNiuToken(String type, NetCallBack<T> callBack);

    <T> void addBackgroundShareCount(String id, NetCallBack<T> callBack);

    <T> void postReportInfo(String content, NetCallBack<T> callBack);

    <T> void getReportList(NetCallBack<T> callBack);

    <T> void blockShortComment(String videoId, String toUid, String apiToken, NetCallBack<T> callBack);

    <T> void reportShortComment(String commentId, String reason, String reasonDetail, String apiToken, NetCallBack<T> callBack);

    <T> void topShortComment(String commentId, int isTop, String apiToken, NetCallBack<T> callBack);

    <T> void likeShortComment(String commentId, int type, int isLike, String apiToken, NetCallBack<T> callBack);

    <T> void publishShortComment(String videoId, String content, String toCommentId, String apiToken, NetCallBack<T> callBack);

    <T> void getShortComment(String videoId, int page, int limit, String topId, String apiToken, NetCallBack<T> callBack);

    <T> void saveLessonExcel(String excelUrl, NetCallBack<T> callBack);

    <T> void getLessonExcelList(NetCallBack<T> callBack);

    <T> void cancelCareUser(String userId, NetCallBack<T> callBack);

    <T> void postShortVideoError(String errorJson, NetCallBack<T> callBack);

    <T> void goShortVideoLike(int type, String videoId, NetCallBack<T> callBack);

    <T> void goCareUser(String beCaredId, NetCallBack<T> callBack);

    <T> void getCommunityFindList(int page, int limit, String apiToken, NetCallBack<T> callBack);

    <T> void careTopic(String topicId, int isCare, NetCallBack<T> callBack);

    <T> void goTopicLike(int type, String topicId, NetCallBack<T> callBack);

    <T> void addLiveLookNum(String liveId, NetCallBack<T> callBack);

    <T> void getShortVideoList(int type, int start, int limit, NetCallBack<T> callBack);

    <T> void allTopicList(int page, int limit, int isCare, NetCallBack<T> callBack);

    <T> void uninterestedTopic(String topicId, NetCallBack<T> callBack);

    <T> void deleteTopic(String topicId, NetCallBack<T> callBack);

    <T> void getTopicDetail(String topicId, String sort, int page, int limit, NetCallBack<T> callBack);

    <T> void getBackgroundDetail(String id, NetCallBack<T> callBack);

    <T> void getLiveList(NetCallBack<T> callBack);

    <T> void addBackgroundComment(String articleId, String content, String commentId, NetCallBack<T> callBack);

    <T> void addBackgroundCommentReplay(String articleId, String content, String commentId, NetCallBack<T> callBack);

    <T> void getBackgroundDiscussList(String articleId, String commentId, int page, int limit, NetCallBack<T> callBack);

    <T> void getClassList(NetCallBack<T> callBack);

    <T> void getDynamicCareList(int page, int limit, NetCallBack<T> callBack);

    <T> void getBackgroundList(int page, int limit, int topicMore, NetCallBack<T> callBack);

    <T> void goLike(String type, String courseSetId, String eduToken, NetCallBack<T> callBack);
}
