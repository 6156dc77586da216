package com.obmetra.compet.ui.college.mvp.lesson.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

//从Presenter到Model操作业务逻辑的协议(接口)
public interface IModel {

    //P 向 M 发出的协议(接口)
    //课程
    <T> void getCollegeLesson(NetCallBack<T> netCallBack);
    //子课程
    <T> void getLessonDetail(String courseId, String token, String versionName, NetCallBack<T> callBack);
    //购买课程
    <T> void buyLessons(String json, String token, NetCallBack<T> callBack);
    //生成订单
    <T> void createOrder(String json, String token, NetCallBack<T> callBack);
    //支付宝支付获取订单信息
    <T> void payAliOrder(String orderSn, String token, NetCallBack<T> callBack);
    //微信支付获取订单信息
    <T> void payWXOrder(String orderSn, String token, NetCallBack<T> callBack);
    //折扣码转化
    <T> void discountConversion(String couponCode, String token, NetCallBack<T> callBack);
    //折扣码课程列表
    <T> void discountCouponList(String courseId, String token, NetCallBack<T> callBack);
    //直播回看获取视频信息
    <T> void lessonReplayUrl(String taskId, String token, NetCallBack<T> callBack);
    //获取直播信息
    <T> void getLiveUrl(String taskId, String token, NetCallBack<T> callBack);
    //修改收货地址
    <T> void updateAddress(String addressId, String receiver, String phone, String area, String detailAddress, NetCallBack<T> callBack);
    //直播更新状态
    <T> void lessonProgress(String json, String token, NetCallBack<T> callBack);
}
