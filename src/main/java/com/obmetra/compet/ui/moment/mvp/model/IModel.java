package com.obmetra.compet.ui.moment.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * Network requests for the moment screens. Methods return nothing, so results reach the caller
 * only through mListener, typed as T. Implementations may rename parameters. Values are forwarded
 * by position, so the order here decides what the server receives.
 */
public interface IModel {

    <T> void getMomentData(int page, String token,final NetCallBack<T> mListener);

    <T> void goLike(String id,String token,String  Id,final NetCallBack<T> mListener);

    <T> void goDetailLike(String id, String token,String  Id,final NetCallBack<T> mListener);

    <T> void getShortVideoDetail(String token,final NetCallBack<T> mListener);

    <T> void goCareUser(String token,final NetCallBack<T> mListener);

    <T> void cancelCareUser(String token,final NetCallBack<T> mListener);

    <T> void getMomentCommentList(String id,int page, int total_page, final NetCallBack<T> mListener);

    <T> void addMomentComment(String id,String token, String type, String parent_id,final NetCallBack<T> mListener);

    <T> void addMomentCommentReplay(String id,String token, String type, String parent_id,final NetCallBack<T> mListener);

    <T> void deleteComment(String token,final NetCallBack<T> mListener);

    <T> void likeMomentComment(String id,final NetCallBack<T> mListener);

    <T> void cancelLikeMomentComment(String id,final NetCallBack<T> mListener);

    <T> void buyLessons(String course_id,String token,final NetCallBack<T> mListener);

    <T> void lessonReplayUrl(String course_id,String lesson_id,final NetCallBack<T> mListener);

    <T> void getLiveUrl(String id,String token,final NetCallBack<T> mListener);

    <T> void createOrder(String lesson_id,String id,final NetCallBack<T> mListener);

    <T> void discountConversion(String code,String total_price,final NetCallBack<T> mListener);

    <T> void discountCouponList(String uId,String money,final NetCallBack<T> mListener);

    <T> void updateAddress(String addressId,String userName,String tel,String address,String detailAddress,final NetCallBack<T> mListener);

    <T> void lessonProgress(String json,String token,final NetCallBack<T> mListener);

    <T> void payAliOrder(String out_trade_no,String orderInfo,final NetCallBack<T> mListener);

    <T> void payWXOrder(String out_trade_no,String orderInfo,final NetCallBack<T> mListener);

}
