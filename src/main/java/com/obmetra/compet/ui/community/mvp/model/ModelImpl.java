/*
 * Fulfils IModel by forwarding each call to the shared RetrofitUtil instance, inserting an
 * ApiConstants base URL as the first argument and passing the caller's arguments and callback on.
 * It keeps no state and does no checking or conversion. Nulls, empty strings and out-of-range page
 * values reach the request layer as given, and success or failure arrives only through the
 * callback. Three base URLs are used. BASE_APIV4_URL serves the short-comment calls and
 * getCommunityFindList, the only methods that take an apiToken. BASE_EDU_URL serves goLike alone.
 * BASE_API_URL serves the rest.
 */
package com.obmetra.compet.ui.community.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * 定义一个model的实现类，用来进行具体的数据操作工作
 */

public class ModelImpl implements IModel {
    /**
     * apiToken is forwarded as an explicit argument, so the caller must already hold it before
     * asking for comments.
     */
    @Override
    public <T> void getShortComment(String videoId, int page, int limit, String topId, String apiToken, NetCallBack<T> callBack) {
        // The order after the URL is videoId, page, limit, topId, apiToken; swapping two of the
        // Strings would still compile and send the wrong values.
        RetrofitUtil.getInstance().getShortComment(ApiConstants.BASE_APIV4_URL,videoId,page,limit,topId,apiToken, callBack);
    }

    @Override
    public <T> void publishShortComment(String videoId, String content, String toCommentId, String apiToken, NetCallBack<T> callBack) {
        // content and toCommentId are both Strings, so the compiler would not catch them swapped.
        RetrofitUtil.getInstance().publishShortComment(ApiConstants.BASE_APIV4_URL,videoId,content,toCommentId,apiToken, callBack);
    }

    @Override
    public <T> void likeShortComment(String commentId, int type, int isLike, String apiToken, NetCallBack<T> callBack) {
        // type and isLike are both ints passed as given; no range is enforced here.
        RetrofitUtil.getInstance().likeShortComment(ApiConstants.BASE_APIV4_URL,commentId,type,isLike,apiToken, callBack);
    }

    @Override
    public <T> void topShortComment(String commentId, int isTop, String apiToken, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().topShortComment(ApiConstants.BASE_APIV4_URL,commentId,isTop,apiToken, callBack);
    }

    @Override
    public <T> void reportShortComment(String commentId, String reason, String reasonDetail, String apiToken, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().reportShortComment(ApiConstants.BASE_APIV4_URL,commentId,reason,reasonDetail,apiToken, callBack);
    }

    @Override
    public <T> void blockShortComment(String videoId, String toUid, String apiToken, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().blockShortComment(ApiConstants.BASE_APIV4_URL,videoId,toUid,apiToken, callBack);
    }

    /**
     * The only call aimed at BASE_EDU_URL, and it carries an eduToken in place of an apiToken.
     */
    @Override
    public <T> void goLike(String type, String courseSetId, String eduToken, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().goLike(ApiConstants.BASE_EDU_URL,type,courseSetId,eduToken,callBack);
    }

    @Override
    public <T> void uninterestedTopic(String topicId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().uninterestedTopic(ApiConstants.BASE_API_URL, topicId, callBack);
    }

    @Override
    public <T> void getReportList(NetCallBack<T> callBack) {
        // Sends no request data; the callback alone receives the report list.
        RetrofitUtil.getInstance().getReportList(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void postReportInfo(String content, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().postReportInfo(ApiConstants.BASE_API_URL,content,callBack);
    }

    @Override
    public <T> void addBackgroundShareCount(String id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().addBackgroundShareCount(ApiConstants.BASE_API_URL,id,callBack);
    }

    @Override
    public <T> void saveLessonExcel(String excelUrl, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().saveLessonExcel(ApiConstants.BASE_API_URL,excelUrl,callBack);
    }

    @Override
    public <T> void getLessonExcelList(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getLessonExcelList(ApiConstants.BASE_API_URL,callBack);
    }

    @Override
    public <T> void postShortVideoError(String errorJson, NetCallBack<T> callBack) {
        // errorJson is sent as already-built text; this layer neither builds nor validates the
        // JSON.
        RetrofitUtil.getInstance().postShortVideoError(ApiConstants.BASE_API_URL,errorJson,callBack);
    }

    /**
     * Only the type is sent; IPresenter's path and position are not parameters here.
     */
    @Override
    public <T> void getQiNiuToken(String type, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getQiNiuToken(ApiConstants.BASE_API_URL, type, callBack);
    }

    @Override
    public <T> void getBackgroundDiscussList(String articleId, String commentId, int page, int limit, NetCallBack<T> callBack) {
        // page and limit are forwarded without bounds, so page 0 or a negative limit goes out
        // unchanged.
        RetrofitUtil.getInstance().getBackgroundDiscussList(ApiConstants.BASE_API_URL, articleId,commentId,page,limit,callBack);
    }

    @Override
    public <T> void addBackgroundComment(String articleId, String content, String commentId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().addBackgroundComment(ApiConstants.BASE_API_URL, articleId,content,commentId,callBack);
    }

    @Override
    public <T> void addBackgroundCommentReplay(String articleId, String content, String commentId, NetCallBack<T> callBack) {
        // Calls RetrofitUtil.addBackgroundComment, the same request addBackgroundComment makes, so
        // for equal arguments a reply and a comment produce identical requests and differ only in
        // the callback given.
        RetrofitUtil.getInstance().addBackgroundComment(ApiConstants.BASE_API_URL, articleId,content,commentId,callBack);
    }

    @Override
    public <T> void goCareUser(String beCaredId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL,beCaredId,callBack);
    }

    @Override
    public <T> void cancelCareUser(String userId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL,userId,callBack);
    }

    @Override
    public <T> void getDynamicCareList(int page, int limit, NetCallBack<T> callBack) {
        // page and limit pass straight through, as with every paged call in this class.
        RetrofitUtil.getInstance().getDynamicCareList(ApiConstants.BASE_API_URL,page,limit,callBack);
    }

    @Override
    public <T> void getBackgroundList(int page, int limit, int topicMore, NetCallBack<T> callBack) {
        // topicMore follows page and limit in the same order IModel declares them.
        RetrofitUtil.getInstance().getBackgroundList(ApiConstants.BASE_API_URL, page,limit,topicMore,callBack);
    }

    @Override
    public <T> void getLiveList(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getLiveList(ApiConstants.BASE_API_URL,callBack);
    }

    @Override
    public <T> void addLiveLookNum(String liveId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().addLiveLookNum(ApiConstants.BASE_API_URL, liveId,callBack);
    }

    @Override
    public <T> void getTopicDetail(String topicId, String sort, int page, int limit, NetCallBack<T> callBack) {
        // sort is a String passed through untouched; this class does not check its value.
        RetrofitUtil.getInstance().getTopicDetail(ApiConstants.BASE_API_URL,topicId,sort,page,limit,callBack);
    }

    @Override
    public <T> void careTopic(String topicId, int isCare, NetCallBack<T> callBack) {
        // isCare passes as an int unchanged; allTopicList takes a flag of the same name and type.
        RetrofitUtil.getInstance().careTopic(ApiConstants.BASE_API_URL,topicId,isCare,callBack);
    }

    @Override
    public <T> void allTopicList(int page, int limit, int isCare, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().allTopicList(ApiConstants.BASE_API_URL,page,limit,isCare,callBack);
    }

    @Override
    public <T> void goTopicLike(int type, String topicId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().goTopicLike(ApiConstants.BASE_API_URL,type,topicId,callBack);
    }

    @Override
    public <T> void getBackgroundDetail(String id, NetCallBack<T> callBack) {
        // Receives only the id; the isRefresh given to IPresenter.getBackgroundDetail never
        // reaches this layer.
        RetrofitUtil.getInstance().getBackgroundDetail(ApiConstants.BASE_API_URL,id,callBack);
    }

    @Override
    public <T> void deleteTopic(String topicId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().deleteTopic(ApiConstants.BASE_API_URL, topicId, callBack);
    }

    @Override
    public <T> void getClassList(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getClassList(ApiConstants.BASE_API_URL,callBack);
    }

    /**
     * The extra second argument is fixed here; callers supply only type, start and limit.
     */
    @Override
    public <T> void getShortVideoList(int type, int start, int limit, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getShortVideoList(ApiConstants.BASE_API_URL,"",type,start,limit,callBack);
    }

    @Override
    public <T> void getCommunityFindList(int page, int limit, String apiToken, NetCallBack<T> callBack) {
        // Paged like getDynamicCareList and getBackgroundList, but sent to BASE_APIV4_URL with an
        // apiToken, which those two do not take.
        RetrofitUtil.getInstance().getCommunityFindList(ApiConstants.BASE_APIV4_URL,page,limit,apiToken,callBack);
    }

    @Override
    public <T> void goShortVideoLike(int type, String videoId, NetCallBack<T> callBack) {
        // Same shape as goTopicLike: an int type, then the target id, both sent to BASE_API_URL.
        RetrofitUtil.getInstance().goShortVideoLike(ApiConstants.BASE_API_URL,type,videoId,callBack);
    }
}
