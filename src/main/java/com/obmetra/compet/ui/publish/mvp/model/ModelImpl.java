package com.obmetra.compet.ui.publish.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * 数据实现类
 */

public class ModelImpl implements IModel {

    /**
     * Every method passes straight through to RetrofitUtil.getInstance() and holds no state. The
     * caller picks T and gets the result through callBack.
     */
    @Override
    public <T> void getDraftsBoxList(int userId, int page, String pageSize, NetCallBack<T> callBack) {
        // Drafts, short-video comments, editSquare and search go to BASE_APIV4_URL. The rest go to
        // BASE_API_URL, except getVideoInfo. Moving a call to the other base changes which server
        // answers it.
        RetrofitUtil.getInstance().getDraftsBoxList(ApiConstants.BASE_APIV4_URL, userId, page, pageSize, callBack);
    }

    @Override
    public <T> void getDraftsDetail(String draftsId, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getDraftsDetail(ApiConstants.BASE_APIV4_URL, draftsId, token, callBack);
    }

    @Override
    public <T> void saveDrafts(String draftsId, String content, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().saveDrafts(ApiConstants.BASE_APIV4_URL, draftsId, content, token,callBack);
    }

    @Override
    public <T> void deleteDrafts(String draftsId, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().deleteDrafts(ApiConstants.BASE_APIV4_URL, draftsId, token, callBack);
    }

    @Override
    public <T> void getShortComment(String smallVideoId, int page, int pageSize, String sort_type, String order, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getShortComment(ApiConstants.BASE_APIV4_URL, smallVideoId, page, pageSize, sort_type, order,callBack);
    }

    @Override
    public <T> void publishArticleAndQuestionGroupData(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().publishArticleAndQuestionGroupData(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void uninterestedTopic(String square_id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().uninterestedTopic(ApiConstants.BASE_API_URL, square_id, callBack);
    }

    @Override
    public <T> void publishQuestion(String title, String content, String tags, String isAnonymous, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().publishQuestion(ApiConstants.BASE_API_URL, title, content, tags, isAnonymous, callBack);
    }

    @Override
    public <T> void publishArticle(String title, String content, String tags, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().publishArticle(ApiConstants.BASE_API_URL, title, content, tags, callBack);
    }

    @Override
    public <T> void goTopicLike(int status, String topic_id, NetCallBack<T> callBack) {
    RetrofitUtil.getInstance().goTopicLike(ApiConstants.BASE_API_URL, status, topic_id, callBack);
    }

    /**
     * Takes only the upload type. The url and position that
     * IPresenter.getQiNiuToken receives are not part of this request.
     */
    @Override
    public <T> void getQiNiuToken(String type, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getQiNiuToken(ApiConstants.BASE_API_URL, type, callBack);
    }

    /**
     * No arguments reach this request. The draftsId given to IPresenter.getTopicList is not sent.
     */
    @Override
    public <T> void getTopicList(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getTopicList(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void publishTopic(String topic_content, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().publishTopic(ApiConstants.BASE_API_URL, topic_content, callBack);
    }

    @Override
    public <T> void editSquare(String square_id, NetCallBack<T> callBack) {
        // editSquare uses BASE_APIV4_URL, while the publish calls above use BASE_API_URL.
        RetrofitUtil.getInstance().editSquare(ApiConstants.BASE_APIV4_URL, square_id, callBack);
    }

    @Override
    public <T> void getSearchResultList(int page, int pageSize, String type, String keyword, String screen_type, String order, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getSearchResultList(ApiConstants.BASE_APIV4_URL, page, pageSize, type, keyword, screen_type, callBack);
    }

    @Override
    public <T> void getMyLikeCommunityData(String other_user_id, int page, int pageSize, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getMyLikeCommunityData(ApiConstants.BASE_API_URL, other_user_id, page, pageSize, callBack);
    }

    /**
     * No base constant is added here, so url must already be the full request address.
     */
    @Override
    public <T> void getVideoInfo(String url, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getVideoInfo(url, callBack);
    }

    @Override
    public <T> void getShortVideoToken(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getShortVideoToken(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void playShortVideo(int startPlay, String swf_id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().playShortVideo(ApiConstants.BASE_API_URL, startPlay, swf_id, callBack);
    }

    @Override
    public <T> void addShareCount(String swf_id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().addShareCount(ApiConstants.BASE_API_URL, swf_id, callBack);
    }

    /**
     * The request carries nothing but the callback. The draftsId given to IPresenter.getClassList
     * is not sent.
     */
    @Override
    public <T> void getClassList(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getClassList(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void getShortVideoList(String view_multi, int page, int pageSize, int userId, NetCallBack<T> callBack) {
        // userId is forwarded here, while getHotSearchVideoList below sends only view_multi and
        // paging.
        RetrofitUtil.getInstance().getShortVideoList(ApiConstants.BASE_API_URL, view_multi, page, pageSize, userId, callBack);
    }

    @Override
    public <T> void getHotSearchVideoList(String view_multi, int page, int pageSize, NetCallBack<T> callBack) {
            RetrofitUtil.getInstance().getHotSearchVideoList(ApiConstants.BASE_API_URL, view_multi, page, pageSize, callBack);
    }

    @Override
    public <T> void goShortVideoLike(int status, String swf_id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().goShortVideoLike(ApiConstants.BASE_API_URL, status, swf_id, callBack);
    }

    @Override
    public <T> void postShortVideoError(String get_data, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().postShortVideoError(ApiConstants.BASE_API_URL, get_data, callBack);
    }

    @Override
    public <T> void publishVideo(String swf_title, String swf_content, String swf_video, int swf_video_thumb, String swf_topic, String swf_image, int propose_status, String swf_add_char, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().publishVideo(ApiConstants.BASE_API_URL, swf_title, swf_content, swf_video, swf_video_thumb, swf_topic, swf_image, propose_status, swf_add_char, callBack);
    }

    @Override
    public <T> void getMyWorksList(String lock_status, String category, int page, int pageSize, String type, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getMyWorksList(ApiConstants.BASE_API_URL, lock_status, category, page, pageSize, type, callBack);
    }

    @Override
    public <T> void getLikeWork(String user_id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getLikeWork(ApiConstants.BASE_API_URL, user_id, callBack);
    }

    @Override
    public <T> void getCommunityOtherUserInfo(String user_id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getCommunityOtherUserInfo(ApiConstants.BASE_API_URL, user_id, callBack);
    }

    @Override
    public <T> void deleteWork(String swf_id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().deleteWork(ApiConstants.BASE_API_URL, swf_id, callBack);
    }

    @Override
    public <T> void goCareUser(String user_id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, user_id, callBack);
    }

    @Override
    public <T> void cancelCareUser(String user_id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, user_id, callBack);
    }
}
