package com.obmetra.compet.ui.community.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * Every method takes the NetCallBack last and returns nothing, so results arrive only through the
 * callback. T is fixed by the caller's callback and is not checked here. Parameter names do not
 * always match IPresenter or ModelImpl. Arguments travel by position, so keep the order when
 * reordering or adding a layer. Which base URL a method uses is fixed in ModelImpl, not here.
 */
public interface IModel {

    <T> void getQiNiuToken(String suffix, NetCallBack<T> callBack);

    <T> void addBackgroundShareCount(String articleId, NetCallBack<T> callBack);

    <T> void postReportInfo(String otherReasons, NetCallBack<T> callBack);

    <T> void getReportList(NetCallBack<T> callBack);

    <T> void blockShortComment(String userId, String authorId, String commentId, NetCallBack<T> callBack);

    <T> void reportShortComment(String userId, String authorId, String commentId, String otherReasons, NetCallBack<T> callBack);

    <T> void topShortComment(String userId, int topMsg, String authorId, NetCallBack<T> callBack);

    <T> void likeShortComment(String userId, int linkMsg, int type, String commentId, NetCallBack<T> callBack);

    <T> void publishShortComment(String content, String commentId, String userId, String type, NetCallBack<T> callBack);

    <T> void getShortComment(String userId, int type, int contentModule, String content, String no, NetCallBack<T> callBack);

    <T> void saveLessonExcel(String excelUrl, NetCallBack<T> callBack);

    <T> void getLessonExcelList(NetCallBack<T> callBack);

    <T> void cancelCareUser(String userId, NetCallBack<T> callBack);

    <T> void postShortVideoError(String otherReasons, NetCallBack<T> callBack);

    <T> void goShortVideoLike(int type, String videoId, NetCallBack<T> callBack);

    <T> void goCareUser(String beCaredId, NetCallBack<T> callBack);

    <T> void getCommunityFindList(int page, int limit, String apiToken, NetCallBack<T> callBack);

    <T> void careTopic(String topicId, int isCare, NetCallBack<T> callBack);

    <T> void goTopicLike(int linkMsg, String topicId, NetCallBack<T> callBack);

    <T> void addLiveLookNum(String liveId, NetCallBack<T> callBack);

    <T> void getShortVideoList(int type, int start, int limit, NetCallBack<T> callBack);

    <T> void allTopicList(int isCare, int contentModule, int type, NetCallBack<T> callBack);

    <T> void uninterestedTopic(String topicId, NetCallBack<T> callBack);

    <T> void deleteTopic(String topicId, NetCallBack<T> callBack);

    <T> void getTopicDetail(String topicId, String sort, int page, int limit, NetCallBack<T> callBack);

    <T> void getBackgroundDetail(String topicId, NetCallBack<T> callBack);

    <T> void getLiveList(NetCallBack<T> callBack);

    <T> void addBackgroundComment(String articleId, String content, String commentId, NetCallBack<T> callBack);

    <T> void addBackgroundCommentReplay(String articleId, String content, String commentId, NetCallBack<T> callBack);

    <T> void getBackgroundDiscussList(String articleId, String commentId, int userId, int contentModule, NetCallBack<T> callBack);

    <T> void getClassList(NetCallBack<T> callBack);

    <T> void getDynamicCareList(int userId, int contentModule, NetCallBack<T> callBack);

    <T> void getBackgroundList(int contentModule, int userId, int type, NetCallBack<T> callBack);

    <T> void goLike(String type, String courseSetId, String eduToken, NetCallBack<T> callBack);
}
