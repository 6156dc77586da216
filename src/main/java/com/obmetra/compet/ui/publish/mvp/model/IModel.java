package com.obmetra.compet.ui.publish.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * 数据模型接口
 */

public interface IModel {
    <T> void getDraftsBoxList(int page, int pageSize, String token, NetCallBack<T> callBack);

    <T> void getDraftsDetail(String draftsId, String token, NetCallBack<T> callBack);

    <T> void saveDrafts(String draftsId, String content, String token,  NetCallBack<T> callBack);

    <T> void deleteDrafts(String draftsId, String token,  NetCallBack<T> callBack);

    <T> void getShortComment(String smallVideoId, int page, int pageSize, String topId, String token,  NetCallBack<T> callBack);

    <T> void publishArticleAndQuestionGroupData( NetCallBack<T> callBack);

    <T> void uninterestedTopic(String square_id, NetCallBack<T> callBack);

    <T> void publishQuestion(String title, String content, String tags, String isAnonymous, NetCallBack<T> callBack);

    <T> void publishArticle(String title, String content, String tags,  NetCallBack<T> callBack);

    <T> void goTopicLike(int status, String squareId,NetCallBack<T> callBack);

    <T> void editSquare(String body,  NetCallBack<T> callBack);

    <T> void getSearchResultList(int page, int pageSize, String keyword, String source, String startWorksId, String token, NetCallBack<T> callBack);

    <T> void getMyLikeCommunityData(String startWorksId, int start, int limit,  NetCallBack<T> callBack);

    <T> void getVideoInfo(String url, NetCallBack<T> callBack);

    <T> void getQiNiuToken(String type, NetCallBack<T> callBack);

    <T> void getShortVideoToken( NetCallBack<T> callBack);

    <T> void playShortVideo(int type, String worksId, NetCallBack<T> callBack);

    <T> void addShareCount(String worksId, NetCallBack<T> callBack);

    <T> void getClassList(NetCallBack<T> callBack);

    <T> void getShortVideoList(String startWorksId, int type, int start, int limit, NetCallBack<T> callBack);

    <T> void getHotSearchVideoList(String startWorksId, int start, int limit, NetCallBack<T> callBack);

    <T> void goShortVideoLike(int status, String worksId,NetCallBack<T> callBack);

    <T> void postShortVideoError(String reason, NetCallBack<T> callBack);

    <T> void publishVideo(String worksId, String introduction, String worksUrl, int type, String width, String height, int duration, String skipUrl,  NetCallBack<T> callBack);

    <T> void getTopicList(NetCallBack<T> callBack);

    <T> void publishTopic(String body, NetCallBack<T> callBack);

    <T> void getMyWorksList(String startWorksId, String userId, int start, int limit, String showAll, NetCallBack<T> callBack);

    <T> void getLikeWork(String worksId, NetCallBack<T> callBack);

    <T> void getCommunityOtherUserInfo(String user_id, NetCallBack<T> callBack);

    <T> void deleteWork(String worksId, NetCallBack<T> callBack);

    <T> void goCareUser(String user_id, NetCallBack<T> callBack);

    <T> void cancelCareUser(String user_id, NetCallBack<T> callBack);
}
