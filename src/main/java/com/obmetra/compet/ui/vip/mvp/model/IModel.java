/*
 * Data-access contract for the VIP requests: each method starts a call and reports the outcome
 * through the given NetCallBack instead of returning it, with the result type T chosen by the
 * caller.
 */
package com.obmetra.compet.ui.vip.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

public interface IModel {
    //获取当前用户会员等级
    <T> void getUserVipLevel(String payId, NetCallBack<T> callBack);

    //续费会员
    <T> void renewVip(String vipLevel, NetCallBack<T> callBack);

    //-获取VIP等级列表
    <T> void getVIPLevelList(NetCallBack<T> callBack);

    //-获取VIP购买记录
    <T> void getBuyRecord(NetCallBack<T> callBack);

    //vip创建订单
    <T> void vipCreateOrder(String body, NetCallBack<T> callBack);

    //vip订单支付
    <T> void vipPayOrder(String payType, String payId, NetCallBack<T> callBack);
}
