/*
 * Defines the two sides of the VIP screen. The presenter side takes requests: load the user's
 * level, renew, list levels, fetch purchases, create an order and pay an order. The view side gets
 * each result back as a server code, a message and the parsed fields. Each IPresenter request has
 * an IView method of the same name, and getError carries failed calls.
 */
package com.obmetra.compet.ui.vip.mvp.contract;

import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.vip.entity.BuyRecordBean;
import com.obmetra.compet.ui.vip.entity.RenewVipBean;
import com.obmetra.compet.ui.vip.entity.VIPLevelBean;

import java.util.List;

/**
 * VIP顶层接口
 */
public interface IContract {
    /**
     * Result callbacks. In PresenterImpl the field arguments are filled only when code is 0 and
     * arrive as null otherwise, so an implementation should check code first.
     */
    interface IView {
        void getError(String error);

        //获取当前用户会员等级
        void getUserVipLevel(int code, String message, String myVipLevel, String myVipEndTimeStr, String myVipEndTime, String payStatus, String saikrApiToken);

        //续费会员
        void renewVip(int code, String message, RenewVipBean.DataBean.LevelBean level, List<RenewVipBean.DataBean.RulesBean> rules, String myVipLevel, String myVipEndTimeStr, String myVipEndTime);

        //-获取VIP等级列表
        void getVIPLevelList(int code, String message, List<VIPLevelBean.DataBean.EquityBean> golden, List<VIPLevelBean.DataBean.EquityBean> silver, List<VIPLevelBean.DataBean.EquityBean> green, List<VIPLevelBean.DataBean.VipUserListBean> vipUserList, String wechatCode);

        //-获取VIP购买记录
        void getBuyRecord(int code, String message, List<BuyRecordBean.DataBean.ListBean> list);

        //vip创建订单
        void vipCreateOrder(int code, String message, String payId);

        //vip订单支付
        void vipPayOrder(int code, String message, String alipayOrder, String payId, WeChatBean wxpayOrder, String payType);
    }

    /**
     * Requests return nothing, and results come back later through the matching IView methods.
     */
    interface IPresenter {
        //获取当前用户会员等级
        void getUserVipLevel(String payId);

        //续费会员
        void renewVip(String vipLevel);

        //-获取VIP等级列表
        void getVIPLevelList();

        //-获取VIP购买记录
        void getBuyRecord();

        //vip创建订单
        void vipCreateOrder(String body);

        //vip订单支付
        void vipPayOrder(String payType, String payId);
    }
}
