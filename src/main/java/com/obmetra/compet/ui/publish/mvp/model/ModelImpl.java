/*
 * Implements IModel by passing every call on to the shared RetrofitUtil instance, adding a base
 * URL as the first argument and handing the caller's NetCallBack through unchanged. The drafts,
 * short comment, editSquare and search requests go to BASE_APIV4_URL; all the others except
 * getVideoInfo use BASE_API_URL, and getVideoInfo uses the caller's url in its place. The class
 * keeps no fields, so calls share no state here, and because every method returns void, results
 * reach the caller only through the callback. T is picked by each caller and is not checked here.
 */
package com.obmetra.compet.ui.publish.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * 数据实现类
 */

public class ModelImpl implements IModel {

    @Override
    public <T> void getDraftsBoxList(int page, int pageSize, String token, NetCallBack<T> callBack) {
        // The token goes out as an argument here, as it does in the other BASE_APIV4_URL draft,
        // comment and search requests. None of the BASE_API_URL requests take one.
        RetrofitUtil.getInstance().getDraftsBoxList(ApiConstants.BASE_APIV4_URL, page, pageSize, token, callBack);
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
    public <T> void getShortComment(String smallVideoId, int page, int pageSize, String topId, String token, NetCallBack<T> callBack) {
        // topId and token are passed straight through, in the same order as in IModel.
        RetrofitUtil.getInstance().getShortComment(ApiConstants.BASE_APIV4_URL, smallVideoId, page, pageSize, topId, token,callBack);
    }

    @Override
    public <T> void publishArticleAndQuestionGroupData(NetCallBack<T> callBack) {
        // Sends nothing beyond the base URL.
        RetrofitUtil.getInstance().publishArticleAndQuestionGroupData(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void uninterestedTopic(String square_id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().uninterestedTopic(ApiConstants.BASE_API_URL, square_id, callBack);
    }

    @Override
    public <T> void publishQuestion(String title, String content, String tags, String isAnonymous, NetCallBack<T> callBack) {
        // isAnonymous goes out as the caller's String, with no conversion here.
        RetrofitUtil.getInstance().publishQuestion(ApiConstants.BASE_API_URL, title, content, tags, isAnonymous, callBack);
    }

    @Override
    public <T> void publishArticle(String title, String content, String tags, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().publishArticle(ApiConstants.BASE_API_URL, title, content, tags, callBack);
    }

    @Override
    public <T> void goTopicLike(int status, String squareId, NetCallBack<T> callBack) {
    // status is passed as the int the caller gives; this class does not check its range.
    RetrofitUtil.getInstance().goTopicLike(ApiConstants.BASE_API_URL, status, squareId, callBack);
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
    public <T> void publishTopic(String body, NetCallBack<T> callBack) {
        // Goes to BASE_API_URL, while editSquare below sends the same kind of body string to
        // BASE_APIV4_URL.
        RetrofitUtil.getInstance().publishTopic(ApiConstants.BASE_API_URL, body, callBack);
    }

    @Override
    public <T> void editSquare(String body, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().editSquare(ApiConstants.BASE_APIV4_URL, body, callBack);
    }

    @Override
    public <T> void getSearchResultList(int page, int pageSize, String keyword, String source, String startWorksId, String token, NetCallBack<T> callBack) {
        // All six arguments go through unchanged, so page, pageSize and startWorksId reach the
        // request together.
        RetrofitUtil.getInstance().getSearchResultList(ApiConstants.BASE_APIV4_URL, page, pageSize, keyword, source, startWorksId, token, callBack);
    }

    @Override
    public <T> void getMyLikeCommunityData(String startWorksId, int start, int limit, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getMyLikeCommunityData(ApiConstants.BASE_API_URL, startWorksId, start, limit, callBack);
    }

    @Override
    public <T> void getVideoInfo(String url, NetCallBack<T> callBack) {
        // The caller's url stands in for a base URL, so where this request goes depends wholly on
        // that argument.
        RetrofitUtil.getInstance().getVideoInfo(url, callBack);
    }

    @Override
    public <T> void getShortVideoToken(NetCallBack<T> callBack) {
        // Sends nothing beyond the base URL, the same as publishArticleAndQuestionGroupData.
        RetrofitUtil.getInstance().getShortVideoToken(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void playShortVideo(int type, String worksId, NetCallBack<T> callBack) {
        // type and worksId are forwarded unchanged.
        RetrofitUtil.getInstance().playShortVideo(ApiConstants.BASE_API_URL, type, worksId, callBack);
    }

    @Override
    public <T> void addShareCount(String worksId, NetCallBack<T> callBack) {
        // Only the worksId is sent; the TextView given to IPresenter.addShareCount does not reach
        // this layer.
        RetrofitUtil.getInstance().addShareCount(ApiConstants.BASE_API_URL, worksId, callBack);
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
    public <T> void getShortVideoList(String startWorksId, int type, int start, int limit, NetCallBack<T> callBack) {
        // type is forwarded here, while getHotSearchVideoList below sends only startWorksId and
        // paging.
        RetrofitUtil.getInstance().getShortVideoList(ApiConstants.BASE_API_URL, startWorksId, type, start, limit, callBack);
    }

    @Override
    public <T> void getHotSearchVideoList(String startWorksId, int start, int limit, NetCallBack<T> callBack) {
            RetrofitUtil.getInstance().getHotSearchVideoList(ApiConstants.BASE_API_URL, startWorksId, start, limit, callBack);
    }

    @Override
    public <T> void goShortVideoLike(int status, String worksId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().goShortVideoLike(ApiConstants.BASE_API_URL, status, worksId, callBack);
    }

    @Override
    public <T> void postShortVideoError(String reason, NetCallBack<T> callBack) {
        // reason is sent as given.
        RetrofitUtil.getInstance().postShortVideoError(ApiConstants.BASE_API_URL, reason, callBack);
    }

    @Override
    public <T> void publishVideo(String worksId, String introduction, String worksUrl, int type, String width, String height, int duration, String skipUrl, NetCallBack<T> callBack) {
        // width and height go out as Strings and duration as an int, in the same order as the
        // parameters.
        RetrofitUtil.getInstance().publishVideo(ApiConstants.BASE_API_URL, worksId, introduction, worksUrl, type, width, height, duration, skipUrl, callBack);
    }

    @Override
    public <T> void getMyWorksList(String startWorksId, String userId, int start, int limit, String showAll, NetCallBack<T> callBack) {
        // userId and showAll are forwarded unchanged, so the same call serves whichever user id
        // the caller passes.
        RetrofitUtil.getInstance().getMyWorksList(ApiConstants.BASE_API_URL, startWorksId, userId, start, limit, showAll, callBack);
    }

    @Override
    public <T> void getLikeWork(String worksId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getLikeWork(ApiConstants.BASE_API_URL, worksId, callBack);
    }

    @Override
    public <T> void getCommunityOtherUserInfo(String user_id, NetCallBack<T> callBack) {
        // One request with only user_id; the single IView.getCommunityOtherUserInfo callback
        // carries what comes back for profile, related users and works.
        RetrofitUtil.getInstance().getCommunityOtherUserInfo(ApiConstants.BASE_API_URL, user_id, callBack);
    }

    @Override
    public <T> void deleteWork(String worksId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().deleteWork(ApiConstants.BASE_API_URL, worksId, callBack);
    }

    @Override
    public <T> void goCareUser(String user_id, NetCallBack<T> callBack) {
        // Takes the same single user_id as cancelCareUser below; the two differ only in the
        // RetrofitUtil method called.
        RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, user_id, callBack);
    }

    @Override
    public <T> void cancelCareUser(String user_id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, user_id, callBack);
    }
}
