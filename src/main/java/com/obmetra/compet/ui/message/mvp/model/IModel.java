/*
 * Declares one asynchronous data call per presenter action. Each method takes the request
 * arguments plus a NetCallBack and returns nothing, so results reach the caller only through that
 * callback. Each method is generic in T, which the caller fixes through the callback's type
 * argument, so no response type is bound here. The parameters follow IPresenter, except that
 * getGradeHotSearch exists only without a time range and the certificate call is spelled
 * getNeccscertData.
 */
package com.obmetra.compet.ui.message.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * ModelImpl implements this interface by adding a base URL to each call and forwarding it to
 * RetrofitUtil.
 */
public interface IModel {
    <T> void myGrade(String source, String id, NetCallBack<T> netCallBack);
    <T> void shareMyGrade(String source, String memberId, NetCallBack<T> netCallBack);
    <T> void getVerifyHotSearch(NetCallBack<T> netCallBack);
    <T> void getVerifyResult(String source,String id,String certType,String certNumber, NetCallBack<T> netCallBack);
    <T> void documentDownload(NetCallBack<T> netCallBack);
    <T> void getGradeHotSearch(NetCallBack<T> netCallBack);
    <T> void likeSearch(String source, String keyword, int page, NetCallBack<T> netCallBack);
    <T> void getMessageLikeList(int start, int limit, NetCallBack<T> netCallBack);
    <T> void getMessageCommentList(int page, int limit, NetCallBack<T> netCallBack);
    <T> void getMessageCareList(int page, int limit, NetCallBack<T> netCallBack);
    <T> void deleteMessage(String id, NetCallBack<T> netCallBack);
    <T> void readMessage(String id, NetCallBack<T> netCallBack);
    <T> void readAllMessage(NetCallBack<T> netCallBack);
    <T> void readLikeCommentCareMessage(int type, NetCallBack<T> netCallBack);
    <T> void getMessageCount(NetCallBack<T> netCallBack);
    <T> void getGradeRuleList(String userId, NetCallBack<T> netCallBack);
    <T> void getNeccsYear(NetCallBack<T> netCallBack);
    <T> void getAddress(String token, NetCallBack<T> netCallBack);
    <T> void neccsGradeSearch(String year,String school,String sNumber,String name, NetCallBack<T> netCallBack);
    <T> void getNeccsGoods(String id, String token,NetCallBack<T> netCallBack);
    <T> void isCanBuy(String id, String token,NetCallBack<T> netCallBack);
    <T> void confirmGoodsData(String id, String goodsIds, String token,NetCallBack<T> netCallBack);
    <T> void getNeccscertData(String id, String token,NetCallBack<T> netCallBack);
    <T> void addAddress(String userName, String phone, String address, String detailAddress, String token,NetCallBack<T> netCallBack);
    <T> void getLikeMessageList(String version, int page, int limit,NetCallBack<T> netCallBack);
    <T> void goCareUser(String user_id,NetCallBack<T> netCallBack);
    <T> void cancelCareUser(String user_id,NetCallBack<T> netCallBack);
}
