/*
 * Implements IModel by forwarding each call, with its arguments unchanged, to the RetrofitUtil
 * singleton. Each call adds a base URL from ApiConstants and passes the caller's NetCallBack
 * through, so results arrive only via that callback. ModelImpl holds no state, and it fetches
 * getInstance on every call rather than caching it. Each method picks one of two bases: methods
 * that take a token use BASE_APIV4_URL, and methods without one use BASE_API_URL.
 */
package com.obmetra.compet.ui.college.mvp.book.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.util.Map;

public class ModelImpl implements IModel {
    @Override
    public <T> void getQNTokenPrivate(String token, String key, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getQNTokenPrivate(ApiConstants.BASE_APIV4_URL,token,key,callBack);
    }

    @Override
    public <T> void getBookClass(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getBookClass(ApiConstants.BASE_API_URL,callBack);
    }

    @Override
    public <T> void getCollegeBook(int page, int limit, String classId, String createUid, NetCallBack<T> callBack) {
        // createUid is passed through as received, so the presenter's three-argument
        // getCollegeBook decides what value reaches the request.
        RetrofitUtil.getInstance().getCollegeBook(ApiConstants.BASE_API_URL,page,limit, classId,createUid,callBack);
    }

    @Override
    public <T> void getCollegeBookDetail(String bookId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getCollegeBookDetail(ApiConstants.BASE_API_URL, bookId,callBack);
    }

    @Override
    public <T> void careBook(String bookId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().careBook(ApiConstants.BASE_API_URL,bookId,callBack);
    }

    @Override
    public <T> void cancelCareBook(String bookId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().cancelCareBook(ApiConstants.BASE_API_URL,bookId,callBack);
    }

    @Override
    public <T> void getShoppingCart(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getShoppingCart(ApiConstants.BASE_API_URL,callBack);
    }

    @Override
    public <T> void bookCreateOrder(String orderJson, String token, NetCallBack<T> callBack) {
        // No payType reaches this request; only the order JSON and the token are forwarded, as
        // IModel defines.
        RetrofitUtil.getInstance().bookCreateOrder(ApiConstants.BASE_APIV4_URL,orderJson,token,callBack);
    }

    @Override
    public <T> void cancelOrder(String orderId, String token,NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().cancelOrder(ApiConstants.BASE_APIV4_URL,orderId,token,callBack);
    }

    @Override
    public <T> void cancelUnpaidOrder(String orderId, String token,NetCallBack<T> callBack) {
        // cancelUnpaidOrder takes an order id, as cancelOrder does. Both use
        // the V4 base.
        RetrofitUtil.getInstance().cancelUnpaidOrder(ApiConstants.BASE_APIV4_URL,orderId,token,callBack);
    }

    @Override
    public <T> void bookPayOrder(String payId, String payType, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().bookPayOrder(ApiConstants.BASE_APIV4_URL,payId,payType,token,callBack);
    }

    @Override
    public <T> void getCareBookList(String userId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getCareBookList(ApiConstants.BASE_API_URL,userId,callBack);
    }

    @Override
    public <T> void goodCountAdd(String goodsId, int amount, int type, NetCallBack<T> callBack) {
        // There is no range check on amount or type here, so a value such as amount 0 or -1
        // reaches RetrofitUtil unchanged.
        RetrofitUtil.getInstance().goodCountAdd(ApiConstants.BASE_API_URL,goodsId,amount,type,callBack);
    }

    @Override
    public <T> void goodDelete(String ids, NetCallBack<T> callBack) {
        // ids is a single string, so any joining of several ids into it must happen before this
        // call.
        RetrofitUtil.getInstance().goodDelete(ApiConstants.BASE_API_URL, ids, callBack);
    }

    @Override
    public <T> void getOrderList(int page, int limit, String token, NetCallBack<T> callBack) {
        // page and limit are passed as they are, with no offset computed here. A request for page
        // 2 with limit 10 reaches RetrofitUtil as exactly those two numbers.
        RetrofitUtil.getInstance().getOrderList(ApiConstants.BASE_APIV4_URL,page,limit, token,callBack);
    }

    @Override
    public <T> void updateAddress(String addressId, String name, String mobile, String area, String detailAddress, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().updateAddress(ApiConstants.BASE_API_URL,addressId,name,mobile,area,detailAddress,callBack);
    }

    @Override
    public <T> void orderUpdateAddress(String addressId, String name, String mobile, String area, String detailAddress, String orderId, NetCallBack<T> callBack) {
        // Although it carries an orderId, this uses BASE_API_URL and takes no token, like
        // updateAddress and unlike the other order calls on the V4 base.
        RetrofitUtil.getInstance().orderUpdateAddress(ApiConstants.BASE_API_URL,addressId,name,mobile, area, detailAddress,orderId,callBack);
    }

    @Override
    public <T> void getLogisticsInfo(String orderId, String token,NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getLogisticsInfo(ApiConstants.BASE_APIV4_URL,orderId,token,callBack);
    }

    @Override
    public <T> void getReissueLogisticsInfo(String orderId, String token,NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getReissueLogisticsInfo(ApiConstants.BASE_APIV4_URL,orderId,token,callBack);
    }

    @Override
    public <T> void getBookOrderDetail(String orderId, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getBookOrderDetail(ApiConstants.BASE_APIV4_URL,orderId,token,callBack);
    }

    @Override
    public <T> void uploadBookOrderIdentityInfo(String orderId, String goodsId, Map<String, String> imagePathMap, String token, NetCallBack<T> callBack) {
        // The map is forwarded untouched: ModelImpl neither reads the image paths nor checks that
        // the map is non-empty.
        RetrofitUtil.getInstance().uploadBookOrderIdentityInfo(ApiConstants.BASE_APIV4_URL,orderId,goodsId,imagePathMap,token,callBack);
    }
}
