/*
 * Abstracts the book and shop network calls behind one interface. Each method starts one request
 * from its arguments and returns nothing itself; it reports the outcome only through the
 * NetCallBack passed last. Each method declares its own type parameter T, so the caller picks the
 * callback's result type per call and the interface fixes none.
 */
package com.obmetra.compet.ui.college.mvp.book.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.Map;

/**
 * Parameter lists follow IContract.IPresenter plus the trailing callback, with two changes:
 * getCollegeBook has only the four-argument form, and bookCreateOrder has no payType.
 */
public interface IModel {
    <T> void getQNTokenPrivate(String token, String key, NetCallBack<T> callBack);

    <T> void getBookClass(NetCallBack<T> callBack);

    <T> void getCollegeBook(int page, int limit, String classId, String createUid, NetCallBack<T> callBack);

    <T> void getCollegeBookDetail(String bookId, NetCallBack<T> callBack);

    <T> void bookCreateOrder(String orderJson, String token, NetCallBack<T> callBack);

    <T> void goodCountAdd(String goodsId, int amount, int type, NetCallBack<T> callBack);

    <T> void bookPayOrder(String payId, String payType, String token, NetCallBack<T> callBack);

    <T> void getShoppingCart(NetCallBack<T> callBack);

    <T> void cancelOrder(String orderId, String token, NetCallBack<T> callBack);

    <T> void getReissueLogisticsInfo(String orderId, String token, NetCallBack<T> callBack);

    <T> void getLogisticsInfo(String orderId, String token, NetCallBack<T> callBack);

    <T> void cancelCareBook(String bookId, NetCallBack<T> callBack);

    <T> void careBook(String bookId, NetCallBack<T> callBack);

    <T> void getCareBookList(String userId, NetCallBack<T> callBack);

    <T> void getOrderList(int page, int limit, String token, NetCallBack<T> callBack);

    <T> void getBookOrderDetail(String orderId, String token, NetCallBack<T> callBack);

    <T> void uploadBookOrderIdentityInfo(String orderId, String goodsId, Map<String, String> imagePathMap, String token, NetCallBack<T> callBack);

    <T> void goodDelete(String ids, NetCallBack<T> callBack);

    <T> void updateAddress(String addressId, String name, String mobile, String area, String detailAddress, NetCallBack<T> callBack);

    <T> void cancelUnpaidOrder(String orderId, String token, NetCallBack<T> callBack);

    <T> void orderUpdateAddress(String addressId, String name, String mobile, String area, String detailAddress, String orderId, NetCallBack<T> callBack);
}
