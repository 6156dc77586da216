package com.obmetra.compet.ui.college.mvp.book.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.Map;

/**
 * Each request reports only through the callback it is given. T is chosen by the caller, and
 * nothing here ties it to the shape of the response, so the caller must pick the matching type.
 * Parameter names here need not match ModelImpl's, because arguments travel by position.
 */
public interface IModel {
    <T> void getQNTokenPrivate(String bookId, String ids, NetCallBack<T> callBack);

    <T> void getBookClass(NetCallBack<T> callBack);

    <T> void getCollegeBook(int page, int limit, String classId, String createUid, NetCallBack<T> callBack);

    <T> void getCollegeBookDetail(String bookId, NetCallBack<T> callBack);

    <T> void bookCreateOrder(String goodsId, String addrId, NetCallBack<T> callBack);

    <T> void goodCountAdd(String goodsId, int addNum, int type, NetCallBack<T> callBack);

    <T> void bookPayOrder(String orderNum, String payType, String redirectUrl, NetCallBack<T> callBack);

    <T> void getShoppingCart(NetCallBack<T> callBack);

    <T> void cancelOrder(String orderId, String ids, NetCallBack<T> callBack);

    <T> void getReissueLogisticsInfo(String orderId, String ids, NetCallBack<T> callBack);

    <T> void getLogisticsInfo(String orderId, String ids, NetCallBack<T> callBack);

    <T> void cancelCareBook(String bookId, NetCallBack<T> callBack);

    <T> void careBook(String bookId, NetCallBack<T> callBack);

    <T> void getCareBookList(String ids, NetCallBack<T> callBack);

    <T> void getOrderList(int page, int limit, String status, NetCallBack<T> callBack);

    <T> void getBookOrderDetail(String orderId, String ids, NetCallBack<T> callBack);

    <T> void uploadBookOrderIdentityInfo(String orderId, String goodsId, Map<String, String> imagePathMap, String token, NetCallBack<T> callBack);

    <T> void goodDelete(String ids, NetCallBack<T> callBack);

    <T> void updateAddress(String id, String name, String mobile, String area, String address, NetCallBack<T> callBack);

    <T> void cancelUnpaidOrder(String orderNum, String ids, NetCallBack<T> callBack);

    <T> void orderUpdateAddress(String order_num, String phone, String name, String province, String city, String address, NetCallBack<T> callBack);
}
