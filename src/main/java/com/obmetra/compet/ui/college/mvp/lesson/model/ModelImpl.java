/*
 * Implements IModel by forwarding every call to the RetrofitUtil singleton, adding a base URL from
 * ApiConstants. The caller's arguments and NetCallBack are passed through unchanged. It holds no
 * state, so calls may come in any order, and results reach the caller only through the callback
 * since each method returns void. Most requests go to BASE_EDU_URL; getLessonDetail uses
 * BASE_APIV4_URL and updateAddress uses BASE_API_URL.
 */
package com.obmetra.compet.ui.college.mvp.lesson.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

//PM的协议的实现类，业务逻辑的操作
public class ModelImpl implements IModel {

    //课程数据请求结果
    @Override
    public <T> void getCollegeLesson(NetCallBack<T> netCallBack) {
        // The only request here that sends nothing besides the base URL and callback.
        RetrofitUtil.getInstance().getCollegeLesson(ApiConstants.BASE_EDU_URL, netCallBack);
    }

    //子课程
    @Override
    public <T> void getLessonDetail(String courseId, String token, String versionName, NetCallBack<T> callBack) {
        // Sent to BASE_APIV4_URL rather than BASE_EDU_URL, so changing either base URL leaves the
        // other path alone.
        RetrofitUtil.getInstance().getLessonDetail(ApiConstants.BASE_APIV4_URL, courseId, token, versionName, callBack);
    }

    //购买课程
    @Override
    public <T> void buyLessons(String json, String token, NetCallBack<T> callBack) {
        // The json string is forwarded exactly as the caller built it; nothing here checks or
        // parses it.
        RetrofitUtil.getInstance().buyLessons(ApiConstants.BASE_EDU_URL, json, token, callBack);
    }

    //生成订单
    @Override
    public <T> void createOrder(String json, String token, NetCallBack<T> callBack) {
        // Same shape as buyLessons: a caller-built json body plus token, on the same base URL.
        RetrofitUtil.getInstance().createOrder(ApiConstants.BASE_EDU_URL, json, token, callBack);
    }

    //支付宝支付获取订单信息
    @Override
    public <T> void payAliOrder(String orderSn, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().payAliOrder(ApiConstants.BASE_EDU_URL, orderSn, token, callBack);
    }

    //微信支付获取订单信息
    @Override
    public <T> void payWXOrder(String orderSn, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().payWXOrder(ApiConstants.BASE_EDU_URL, orderSn, token, callBack);
    }

    //折扣码转化
    @Override
    public <T> void discountConversion(String couponCode, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().discountConversion(ApiConstants.BASE_EDU_URL, couponCode, token, callBack);
    }

    //折扣码课程列表
    @Override
    public <T> void discountCouponList(String courseId, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().discountCouponList(ApiConstants.BASE_EDU_URL, courseId, token, callBack);
    }

    //直播回看获取视频信息
    @Override
    public <T> void lessonReplayUrl(String taskId, String token, NetCallBack<T> callBack) {
        // Only taskId and token are sent; the playback values the presenter receives with this
        // request stay on the presenter side.
        RetrofitUtil.getInstance().lessonReplayUrl(ApiConstants.BASE_EDU_URL, taskId, token, callBack);
    }

    //获取直播信息
    @Override
    public <T> void getLiveUrl(String taskId, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getLiveUrl(ApiConstants.BASE_EDU_URL, taskId, token, callBack);
    }

    //修改收货地址
    @Override
    public <T> void updateAddress(String addressId, String receiver, String phone, String area, String detailAddress, NetCallBack<T> callBack) {
        // No token is sent for this call, and it is the only method here that targets
        // BASE_API_URL.
        RetrofitUtil.getInstance().updateAddress(ApiConstants.BASE_API_URL, addressId, receiver, phone, area, detailAddress, callBack);
    }

    //直播更新状态
    @Override
    public <T> void lessonProgress(String json, String token, NetCallBack<T> callBack) {
        // Like buyLessons, the json is passed through untouched with the token.
        RetrofitUtil.getInstance().lessonProgress(ApiConstants.BASE_EDU_URL, json, token, callBack);
    }
}
