/*
 * Implements the network calls by forwarding each request to the shared RetrofitUtil instance,
 * always against ApiConstants.BASE_API_URL. The caller's callback is passed straight through, so
 * all response handling stays in the presenter. It holds no state of its own.
 */
package com.obmetra.compet.ui.signin.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Has no fields, so one instance can serve any number of presenters; each presenter nonetheless
 * creates its own.
 */
public class ModelImpl implements IModel {
    @Override
    public <T> void goSign(NetCallBack<T> callBack) {
        // Every method here has this shape: fetch the singleton, pass the base URL first, then any
        // arguments, then the callback.
        RetrofitUtil.getInstance().goSign(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void getSignInfo(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getSignInfo(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void openChest(String id, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().openChest(ApiConstants.BASE_API_URL, id, callBack);
    }

    @Override
    public <T> void drawLottery(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().drawLottery(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void drawLotteryInfo(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().drawLotteryInfo(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void getLotteryRecord(int pageIndex, int pageSize, NetCallBack<T> callBack) {
        // Paging values are forwarded unchanged; this class neither checks nor clamps them.
        RetrofitUtil.getInstance().getLotteryRecord(ApiConstants.BASE_API_URL, pageIndex, pageSize, callBack);
    }

    @Override
    public <T> void seeAdGetCoin(String type, String chestId, NetCallBack<T> callBack) {
        // type and chestId are passed through as given, in this order.
        RetrofitUtil.getInstance().seeAdGetCoin(ApiConstants.BASE_API_URL, type, chestId, callBack);
    }

    @Override
    public <T> void seeAdAddPrize(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().seeAdAddPrize(ApiConstants.BASE_API_URL, callBack);
    }

    @Override
    public <T> void coinBuyAddPrize(NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().coinBuyAddPrize(ApiConstants.BASE_API_URL, callBack);
    }
}
