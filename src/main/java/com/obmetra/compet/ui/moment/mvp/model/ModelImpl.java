/*
 * Implements IModel by handing each request to the RetrofitUtil singleton, with a base URL from
 * ApiConstants placed before the caller's arguments and the listener passed on as given. No state
 * is kept, so calls may come in any order and a result can reach only the NetCallBack it was
 * given. The moment list, likes, purchases, orders, payments, coupons, replay and live URLs and
 * progress use BASE_EDU_URL. The video detail, follow, comment and address requests use
 * BASE_API_URL.
 */
package com.obmetra.compet.ui.moment.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Each method calls RetrofitUtil.getInstance() itself, so any instance behaves the same.
 */
public class ModelImpl implements IModel {


    @Override
    public <T> void getMomentData(int page, String token, final NetCallBack<T> mListener){
        // After the base URL, arguments keep IModel's order: page, then token.
        RetrofitUtil.getInstance().getMomentData(ApiConstants.BASE_EDU_URL, page,token,mListener);
    }

    @Override
    public <T>  void goLike(String type, String courseSetId, String  token, final NetCallBack<T> mListener) {
        RetrofitUtil.getInstance().goLike(ApiConstants.BASE_EDU_URL,type,courseSetId,token,mListener);
    }

    @Override
    public <T>  void goDetailLike(String type, String courseSetId, String  token, final NetCallBack<T> mListener) {
        // Uses RetrofitUtil.goLike, the same call as goLike above, so detail and list likes send
        // the same request; they differ only in which IModel method the presenter chose.
        RetrofitUtil.getInstance().goLike(ApiConstants.BASE_EDU_URL,type,courseSetId,token,mListener);
    }

    @Override
    public <T> void getShortVideoDetail(String courseId,final NetCallBack<T> mListener){
        // Takes no token, unlike the BASE_EDU_URL requests.
        RetrofitUtil.getInstance().getShortVideoDetail(ApiConstants.BASE_API_URL, courseId,mListener);
    }

    @Override
    public <T> void goCareUser(String toUid,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, toUid,mListener);
    }

    @Override
    public <T> void cancelCareUser(String toUid,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, toUid,mListener);
    }

    @Override
    public <T> void getMomentCommentList(String videoId,int page, int limit, final NetCallBack<T> mListener){
        // Only videoId, page and limit reach the request; the presenter's toLearnTaskPosition is
        // not passed down.
        RetrofitUtil.getInstance().getMomentCommentList(ApiConstants.BASE_API_URL, videoId,page,limit,mListener);
    }

    @Override
    public <T> void addMomentComment(String videoId,String content, String parentId, String toUid,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().addMomentComment(ApiConstants.BASE_API_URL, videoId,content,parentId,toUid,mListener);
    }

    @Override
    public <T> void addMomentCommentReplay(String videoId,String content, String parentId, String toUid,final NetCallBack<T> mListener){
        // A reply goes through RetrofitUtil.addMomentComment, the same request as a top-level
        // comment; parentId and toUid are the only inputs that can set the two apart.
        RetrofitUtil.getInstance().addMomentComment(ApiConstants.BASE_API_URL, videoId,content,parentId,toUid,mListener);
    }

    @Override
    public <T> void likeMomentComment(String commentId,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().likeMomentComment(ApiConstants.BASE_API_URL, commentId,mListener);
    }

    @Override
    public <T> void cancelLikeMomentComment(String commentId,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().cancelLikeMomentComment(ApiConstants.BASE_API_URL, commentId,mListener);
    }

    @Override
    public <T> void deleteComment(String commentId,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().deleteComment(ApiConstants.BASE_API_URL, commentId,mListener);
    }

    @Override
    public <T> void buyLessons(String json,String token,final NetCallBack<T> mListener){
        // json is forwarded unchanged as one string; the caller builds the body.
        RetrofitUtil.getInstance().buyLessons(ApiConstants.BASE_EDU_URL, json,token,mListener);
    }

    @Override
    public <T> void createOrder(String json, String token, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().createOrder(ApiConstants.BASE_EDU_URL, json,token,mListener);
    }

    @Override
    public <T> void payAliOrder(String out_trade_no, String token, final NetCallBack<T> mListener){
        // Both payment calls pass out_trade_no then token; they differ only in the RetrofitUtil
        // method called.
        RetrofitUtil.getInstance().payAliOrder(ApiConstants.BASE_EDU_URL, out_trade_no,token,mListener);
    }

    @Override
    public <T> void payWXOrder(String out_trade_no, String token, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().payWXOrder(ApiConstants.BASE_EDU_URL, out_trade_no,token,mListener);
    }

    @Override
    public <T> void discountConversion(String code, String token, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().discountConversion(ApiConstants.BASE_EDU_URL, code, token, mListener);
    }

    @Override
    public <T> void discountCouponList(String courseId, String token, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().discountCouponList(ApiConstants.BASE_EDU_URL, courseId, token, mListener);
    }

    @Override
    public <T> void lessonReplayUrl(String replayId, String userToken, final NetCallBack<T> mListener){
        // Only replayId and the token go out; the presenter's task, activity, position and timing
        // values stay above this layer, as they do for getLiveUrl.
        RetrofitUtil.getInstance().lessonReplayUrl(ApiConstants.BASE_EDU_URL, replayId, userToken, mListener);
    }

    @Override
    public <T> void getLiveUrl(String liveId, String userToken, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().getLiveUrl(ApiConstants.BASE_EDU_URL, liveId, userToken, mListener);
    }

    @Override
    public <T> void updateAddress(String addressId, String userName, String tel, String address, String detailAddress, final NetCallBack<T> mListener){
        // This write uses BASE_API_URL and takes no token.
        RetrofitUtil.getInstance().updateAddress(ApiConstants.BASE_API_URL,addressId,userName,tel,address,detailAddress,mListener);
    }

    @Override
    public <T> void lessonProgress(String json, String token, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().lessonProgress(ApiConstants.BASE_EDU_URL, json, token, mListener);
    }

}
