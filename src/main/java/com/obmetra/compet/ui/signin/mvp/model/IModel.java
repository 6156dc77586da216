/*
 * Declares the network calls behind the sign-in and lottery features, one per presenter action.
 * Each call delivers its raw result to a NetCallBack instead of returning it.
 */
package com.obmetra.compet.ui.signin.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * The caller chooses the type parameter T; the presenter in this code always uses String.
 */
public interface IModel {
    //1.签到
    <T> void goSign(NetCallBack<T> callBack);

    //2.签到信息
    <T> void getSignInfo(NetCallBack<T> callBack);

    //3.开启宝箱 宝箱ID
    <T> void openChest(String id, NetCallBack<T> callBack);

    //4.抽奖
    <T> void drawLottery(NetCallBack<T> callBack);

    //5.抽奖信息
    <T> void drawLotteryInfo(NetCallBack<T> callBack);

    //6.中奖纪录 页码 条数
    <T> void getLotteryRecord(int pageIndex, int pageSize, NetCallBack<T> callBack);

    //7.看广告领取氪币 类型 宝箱ID
    <T> void seeAdGetCoin(String type, String chestId, NetCallBack<T> callBack);

    //8.看广告增加抽奖次数
    <T> void seeAdAddPrize(NetCallBack<T> callBack);

    //9.氪币购买抽奖次数
    <T> void coinBuyAddPrize(NetCallBack<T> callBack);
}
