/*
 * Implements IModel by forwarding every call to RetrofitUtil.getInstance(). Each call puts one of
 * three ApiConstants base URLs before the arguments and passes netCallBack through unchanged. No
 * method does work of its own or returns a result, so responses arrive only through netCallBack.
 * The host is fixed per method: BASE_API_URL only for getVideoQiNiuToken. BASE_EDU_URL serves the
 * interpret, label, section, parse-order detail, pay, order list, lessons and coupon calls, and
 * BASE_APIV4_URL serves the rest.
 */
package com.obmetra.compet.ui.college.mvp.question.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Holds no fields of its own; the RetrofitUtil instance is looked up again on every call.
 */
public class ModelImpl implements IModel {
    @Override
    public <T> void getVideoQiNiuToken(String type, NetCallBack<T> netCallBack) {
        // The only call on BASE_API_URL; every other method uses the EDU or APIV4 host.
        RetrofitUtil.getInstance().getVideoQiNiuToken(ApiConstants.BASE_API_URL,type,netCallBack);
    }

    @Override
    public <T> void getTestpaperInfo(String taskId,String token, NetCallBack<T> netCallBack) {
        // Routes to RetrofitUtil.getExamInfo rather than a method of the same name, and fixes its
        // boolean argument to false, so callers of getTestpaperInfo cannot change that flag.
        RetrofitUtil.getInstance().getExamInfo(ApiConstants.BASE_APIV4_URL,taskId,token,false,netCallBack);
    }

    @Override
    public <T> void interpretExamQuestion(String courseId,String taskId,String token, NetCallBack<T> netCallBack) {
        // The token parameter is forwarded as given, so whichever token the caller supplies is the
        // one the EDU host receives.
        RetrofitUtil.getInstance().interpretExamQuestion(ApiConstants.BASE_EDU_URL,courseId,taskId,token,netCallBack);
    }

    @Override
    public <T> void interpretSubmitResult(String json,String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().interpretSubmitResult(ApiConstants.BASE_EDU_URL,json,token,netCallBack);
    }

    @Override
    public <T> void interpretExamStatus(String courseId,String taskId,String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().interpretExamStatus(ApiConstants.BASE_EDU_URL,courseId,taskId,token,netCallBack);
    }

    @Override
    public <T> void getQuestionBank(String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionBank(ApiConstants.BASE_APIV4_URL,token,netCallBack);
    }

    @Override
    public <T> void saveQuestionLabel(String token, String json, NetCallBack<T> netCallBack) {
        // token precedes json both here and in the RetrofitUtil call; both are Strings, so only
        // their position keeps them apart.
        RetrofitUtil.getInstance().saveQuestionLabel(ApiConstants.BASE_EDU_URL,token, json,netCallBack);
    }

    @Override
    public <T> void getSectionData(String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getSectionData(ApiConstants.BASE_EDU_URL,token, netCallBack);
    }

    @Override
    public <T> void getMyLearnQuestion(String token, int page, String userId, NetCallBack<T> netCallBack) {
        // page stays an int from IModel through to RetrofitUtil, next to the String userId.
        RetrofitUtil.getInstance().getMyLearnQuestion(ApiConstants.BASE_APIV4_URL,token, page,userId,netCallBack);
    }

    @Override
    public <T> void getChildQuestion(String token, String sort, String categoryCode, int page, NetCallBack<T> netCallBack) {
        // sort and categoryCode are adjacent Strings forwarded in the same order; swapping them at
        // any layer still compiles.
        RetrofitUtil.getInstance().getChildQuestion(ApiConstants.BASE_APIV4_URL,token,sort,categoryCode, page,netCallBack);
    }

    @Override
    public <T> void getMyCollectQuestion(String token, int page, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCollectQuestion(ApiConstants.BASE_APIV4_URL,token, page,netCallBack);
    }

    @Override
    public <T> void getMyCollectQuestionDetail(String id, String token, NetCallBack<T> netCallBack) {
        // id comes before token, the same order IModel and IPresenter use for this request.
        RetrofitUtil.getInstance().getMyCollectQuestionDetail(ApiConstants.BASE_APIV4_URL,id,token,netCallBack);
    }

    @Override
    public <T> void getQuestionDoingOrDid(String token, String type, int page, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionDoingOrDid(ApiConstants.BASE_APIV4_URL,token,type,page,netCallBack);
    }

    @Override
    public <T> void getQuestionBankDetail(String token, String questionId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionBankDetail(ApiConstants.BASE_APIV4_URL,token,questionId,netCallBack);
    }

    @Override
    public <T> void getQuestionBankClass(String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionBankClass(ApiConstants.BASE_APIV4_URL,token,netCallBack);
    }

    @Override
    public <T> void createQuestionBankParseOrderDetail(String token, String courseId, NetCallBack<T> netCallBack) {
        // The parse-order detail goes to the EDU host, while createQuestionBankOrderDetail goes to
        // APIV4.
        RetrofitUtil.getInstance().createQuestionBankParseOrderDetail(ApiConstants.BASE_EDU_URL,token,courseId,netCallBack);

    }

    @Override
    public <T> void createQuestionBankOrderDetail(String token, String courseId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().createQuestionBankOrderDetail(ApiConstants.BASE_APIV4_URL,token,courseId,netCallBack);
    }

    @Override
    public <T> void payQuestionOrder(String token, String json, NetCallBack<T> netCallBack) {
        // Only token and json reach RetrofitUtil, because no payWay parameter exists at this
        // layer.
        RetrofitUtil.getInstance().payQuestionOrder(ApiConstants.BASE_EDU_URL,token,json,netCallBack);
    }

    @Override
    public <T> void questionOrderList(String targetType, int start, int limit, String token, NetCallBack<T> netCallBack) {
        // start and limit are both ints. Swapping them still compiles but changes the request:
        // start 0 with limit 20 would become start 20 with limit 0.
        RetrofitUtil.getInstance().questionOrderList(ApiConstants.BASE_EDU_URL,targetType, start,limit,token,netCallBack);
    }

    @Override
    public <T> void questionBankOrderContinuePay(String token, String orderSn, int payType, NetCallBack<T> netCallBack) {
        // Continuing a payment goes to the APIV4 host, while payQuestionOrder uses EDU.
        RetrofitUtil.getInstance().questionBankOrderContinuePay(ApiConstants.BASE_APIV4_URL,token, orderSn, payType,netCallBack);
    }

    @Override
    public <T> void createQuestionBankOrder(String courseId, int payType, String ces, String token,NetCallBack<T> netCallBack) {
        // The argument order is courseId, payType, ces, then token, with token last, unlike most
        // methods in this class.
        RetrofitUtil.getInstance().createQuestionBankOrder(ApiConstants.BASE_APIV4_URL,courseId, payType, ces,token,netCallBack);
    }

    @Override
    public <T> void createQuestionBankFreeOrder(String courseId, String ces,String token, NetCallBack<T> netCallBack) {
        // Same order as createQuestionBankOrder minus payType, sent to the same APIV4 host.
        RetrofitUtil.getInstance().createQuestionBankFreeOrder(ApiConstants.BASE_APIV4_URL,courseId, ces, token,netCallBack);
    }

    @Override
    public <T> void buyLessons(String json, String token, NetCallBack<T> netCallBack) {
        // json comes before token here, the reverse of payQuestionOrder's token-then-json order.
        RetrofitUtil.getInstance().buyLessons(ApiConstants.BASE_EDU_URL,json, token,netCallBack);
    }

    @Override
    public <T> void discountCouponList(String courseId, String token, NetCallBack<T> netCallBack) {
        // Coupons are requested per courseId from the EDU host.
        RetrofitUtil.getInstance().discountCouponList(ApiConstants.BASE_EDU_URL,courseId, token,netCallBack);
    }
}
