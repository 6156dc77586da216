package com.obmetra.compet.ui.moment.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * Network requests for the moment screens. Methods return nothing, so results reach the caller
 * only through mListener, typed as T. Values are forwarded
 * by position, so the order here decides what the server receives.
 */
public interface IModel {

    <T> void getMomentData(int page, String token,final NetCallBack<T> mListener);

    <T> void goLike(String type,String courseSetId,String  token,final NetCallBack<T> mListener);

    <T> void goDetailLike(String type, String courseSetId,String  token,final NetCallBack<T> mListener);

    <T> void getShortVideoDetail(String courseId,final NetCallBack<T> mListener);

    <T> void goCareUser(String toUid,final NetCallBack<T> mListener);

    <T> void cancelCareUser(String toUid,final NetCallBack<T> mListener);

    <T> void getMomentCommentList(String videoId,int page, int limit, final NetCallBack<T> mListener);

    <T> void addMomentComment(String videoId,String content, String parentId, String toUid,final NetCallBack<T> mListener);

    <T> void addMomentCommentReplay(String videoId,String content, String parentId, String toUid,final NetCallBack<T> mListener);

    <T> void deleteComment(String commentId,final NetCallBack<T> mListener);

    <T> void likeMomentComment(String commentId,final NetCallBack<T> mListener);

    <T> void cancelLikeMomentComment(String commentId,final NetCallBack<T> mListener);

    <T> void buyLessons(String json,String token,final NetCallBack<T> mListener);

    <T> void lessonReplayUrl(String replayId,String userToken,final NetCallBack<T> mListener);

    <T> void getLiveUrl(String liveId,String userToken,final NetCallBack<T> mListener);

    <T> void createOrder(String json,String token,final NetCallBack<T> mListener);

    <T> void discountConversion(String code,String token,final NetCallBack<T> mListener);

    <T> void discountCouponList(String courseId,String token,final NetCallBack<T> mListener);

    <T> void updateAddress(String addressId,String userName,String tel,String address,String detailAddress,final NetCallBack<T> mListener);

    <T> void lessonProgress(String json,String token,final NetCallBack<T> mListener);

    <T> void payAliOrder(String out_trade_no,String token,final NetCallBack<T> mListener);

    <T> void payWXOrder(String out_trade_no,String token,final NetCallBack<T> mListener);

}
