package com.obmetra.compet.ui.vip.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Every request goes to ApiConstants.BASE_API_URL through the shared RetrofitUtil instance.
 */
public class ModelImpl implements IModel {
    @Override
    public <T> void getUserVipLevel(String id, NetCallBack<T> callBack) {
        // The presenter passes the user token in this argument.
        RetrofitUtil.getInstance().getUserVipLevel(ApiConstants.BASE_API_URL, id, callBack);
    }

    @Override
    public <T> void renewVip(String id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().renewVip(ApiConstants.BASE_API_URL, id, callBack);
    }

    @Override
    public <T> void getVIPLevelList(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getVIPLevelList(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void getBuyRecord(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getBuyRecord(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void vipCreateOrder(String body, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().vipCreateOrder(ApiConstants.BASE_API_URL, body, callBack);
    }

    @Override
    public <T> void vipPayOrder(String id, String body, NetCallBack<T> callBack) {
        // id and body are passed through unchanged, in this order.
        RetrofitUtil.getInstance().vipPayOrder(ApiConstants.BASE_API_URL, id, body, callBack);
    }
}
