package com.obmetra.compet.ui.message.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * Data access for the message screens. Every method returns void, and its result arrives only
 * through netCallBack, which is always the last parameter. The caller chooses T, and nothing here
 * checks it against the response. A type that does not fit the returned data only shows up inside
 * the callback.
 */
public interface IModel {
    <T> void myGrade(String keywords, String type, NetCallBack<T> netCallBack);
    <T> void shareMyGrade(String keywords, String type, NetCallBack<T> netCallBack);
    <T> void getVerifyHotSearch(NetCallBack<T> netCallBack);
    <T> void getVerifyResult(String name,String idNumber,String educationQualifications,String year, NetCallBack<T> netCallBack);
    <T> void documentDownload(NetCallBack<T> netCallBack);
    <T> void getGradeHotSearch(NetCallBack<T> netCallBack);
    <T> void likeSearch(String code, String key, int currentPage, NetCallBack<T> netCallBack);
    <T> void getMessageLikeList(int pageSize, int currentPage, NetCallBack<T> netCallBack);
    <T> void getMessageCommentList(int pageSize, int currentPage, NetCallBack<T> netCallBack);
    <T> void getMessageCareList(int pageSize, int currentPage, NetCallBack<T> netCallBack);
    <T> void deleteMessage(String id, NetCallBack<T> netCallBack);
    <T> void readMessage(String id, NetCallBack<T> netCallBack);
    <T> void readAllMessage(NetCallBack<T> netCallBack);
    <T> void readLikeCommentCareMessage(int type, NetCallBack<T> netCallBack);
    <T> void getMessageCount(NetCallBack<T> netCallBack);
    <T> void getGradeRuleList(String type, NetCallBack<T> netCallBack);
    <T> void getNeccsYear(NetCallBack<T> netCallBack);
    <T> void getAddress(String order_no, NetCallBack<T> netCallBack);
    <T> void neccsGradeSearch(String type,String keywords,String identity_number,String graduation_year, NetCallBack<T> netCallBack);
    <T> void getNeccsGoods(String order_no, String identity_number,NetCallBack<T> netCallBack);
    <T> void isCanBuy(String color, String spec,NetCallBack<T> netCallBack);
    <T> void confirmGoodsData(String goods_id, String color, String spec,NetCallBack<T> netCallBack);
    <T> void getNeccscertData(String id, String token,NetCallBack<T> netCallBack);
    <T> void addAddress(String city, String name, String mobile, String address, String order_no,NetCallBack<T> netCallBack);
    <T> void getLikeMessageList(String url, int pageSize, int currentPage,NetCallBack<T> netCallBack);
    <T> void goCareUser(String user_id,NetCallBack<T> netCallBack);
    <T> void cancelCareUser(String user_id,NetCallBack<T> netCallBack);
}
