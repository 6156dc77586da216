/*
 * Implements IModel by forwarding each request to the shared RetrofitUtil instance, always with
 * ApiConstants.BASE_API_URL as the base address and the caller's arguments and callback unchanged.
 */
package com.obmetra.compet.ui.vip.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Holds no fields, so one instance can serve any number of calls; PresenterImpl creates its own in
 * its constructor.
 */
public class ModelImpl implements IModel {
    @Override
    public <T> void getUserVipLevel(String payId, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getUserVipLevel(ApiConstants.BASE_API_URL, payId, callBack);
    }

    @Override
    public <T> void renewVip(String vipLevel, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().renewVip(ApiConstants.BASE_API_URL, vipLevel, callBack);
    }

    @Override
    public <T> void getVIPLevelList(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getVIPLevelList(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void getBuyRecord(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getBuyRecord(ApiConstants.BASE_API_URL, callBack);
    }

    /**
     * body is handed over as one string, so the caller does any formatting of the order fields.
     */
    @Override
    public <T> void vipCreateOrder(String body, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().vipCreateOrder(ApiConstants.BASE_API_URL, body, callBack);
    }

    @Override
    public <T> void vipPayOrder(String payType, String payId, NetCallBack<T> callBack) {
        // payType and payId are passed through unchanged, in this order.
        RetrofitUtil.getInstance().vipPayOrder(ApiConstants.BASE_API_URL, payType, payId, callBack);
    }
}
