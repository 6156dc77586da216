package com.obmetra.compet.ui.publish.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * 数据模型接口
 */

public interface IModel {
    <T> void getDraftsBoxList(int userId, int page, String pageSize, NetCallBack<T> callBack);

    <T> void getDraftsDetail(String draftsId, String token, NetCallBack<T> callBack);

    <T> void saveDrafts(String draftsId, String content, String token,  NetCallBack<T> callBack);

    <T> void deleteDrafts(String draftsId, String token,  NetCallBack<T> callBack);

    <T> void getShortComment(String smallVideoId, int page, int pageSize, String sort_type, String order,  NetCallBack<T> callBack);

    <T> void publishArticleAndQuestionGroupData( NetCallBack<T> callBack);

    <T> void uninterestedTopic(String square_id, NetCallBack<T> callBack);

    <T> void publishQuestion(String title, String content, String tags, String isAnonymous, NetCallBack<T> callBack);

    <T> void publishArticle(String title, String content, String tags,  NetCallBack<T> callBack);

    <T> void goTopicLike(int status, String topic_id,NetCallBack<T> callBack);

    <T> void editSquare(String square_id,  NetCallBack<T> callBack);

    <T> void getSearchResultList(int page, int pageSize, String type, String keyword, String screen_type, String order, NetCallBack<T> callBack);

    <T> void getMyLikeCommunityData(String other_user_id, int page, int pageSize,  NetCallBack<T> callBack);

    <T> void getVideoInfo(String url, NetCallBack<T> callBack);

    <T> void getQiNiuToken(String type, NetCallBack<T> callBack);

    <T> void getShortVideoToken( NetCallBack<T> callBack);

    <T> void playShortVideo(int startPlay, String swf_id, NetCallBack<T> callBack);

    <T> void addShareCount(String swf_id, NetCallBack<T> callBack);

    <T> void getClassList(NetCallBack<T> callBack);

    <T> void getShortVideoList(String view_multi, int page, int pageSize, int userId, NetCallBack<T> callBack);

    <T> void getHotSearchVideoList(String view_multi, int page, int pageSize, NetCallBack<T> callBack);

    <T> void goShortVideoLike(int status, String swf_id,NetCallBack<T> callBack);

    <T> void postShortVideoError(String get_data, NetCallBack<T> callBack);

    <T> void publishVideo(String swf_title, String swf_content, String swf_video, int swf_video_thumb, String swf_topic, String swf_image, int propose_status, String swf_add_char,  NetCallBack<T> callBack);

    <T> void getTopicList(NetCallBack<T> callBack);

    <T> void publishTopic(String topic_content, NetCallBack<T> callBack);

    <T> void getMyWorksList(String lock_status, String category, int page, int pageSize, String type, NetCallBack<T> callBack);

    <T> void getLikeWork(String user_id, NetCallBack<T> callBack);

    <T> void getCommunityOtherUserInfo(String user_id, NetCallBack<T> callBack);

    <T> void deleteWork(String swf_id, NetCallBack<T> callBack);

    <T> void goCareUser(String user_id, NetCallBack<T> callBack);

    <T> void cancelCareUser(String user_id, NetCallBack<T> callBack);
}
