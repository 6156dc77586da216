package com.obmetra.compet.ui.college.mvp.question.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Holds no state and adds only one thing to each call: the base URL. BASE_API_URL is used only for
 * getVideoQiNiuToken; the rest use BASE_APIV4_URL or BASE_EDU_URL. Switching a method to another
 * constant sends the same path to a different server.
 */
public class ModelImpl implements IModel {
    @Override
    public <T> void getVideoQiNiuToken(String url, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getVideoQiNiuToken(ApiConstants.BASE_API_URL,url,netCallBack);
    }

    @Override
    public <T> void getTestpaperInfo(String id,String url, NetCallBack<T> netCallBack) {
        // getExamInfo always gets a fixed false here, and the interface gives callers no way to
        // pass another value.
        RetrofitUtil.getInstance().getExamInfo(ApiConstants.BASE_APIV4_URL,id,url,false,netCallBack);
    }

    @Override
    public <T> void interpretExamQuestion(String id,String url,String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().interpretExamQuestion(ApiConstants.BASE_EDU_URL,id,url,token,netCallBack);
    }

    @Override
    public <T> void interpretSubmitResult(String json,String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().interpretSubmitResult(ApiConstants.BASE_EDU_URL,json,token,netCallBack);
    }

    @Override
    public <T> void interpretExamStatus(String id,String url,String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().interpretExamStatus(ApiConstants.BASE_EDU_URL,id,url,token,netCallBack);
    }

    @Override
    public <T> void getQuestionBank(String url, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionBank(ApiConstants.BASE_APIV4_URL,url,netCallBack);
    }

    @Override
    public <T> void saveQuestionLabel(String url, String body, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().saveQuestionLabel(ApiConstants.BASE_EDU_URL,url, body,netCallBack);
    }

    @Override
    public <T> void getSectionData(String url, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getSectionData(ApiConstants.BASE_EDU_URL,url, netCallBack);
    }

    @Override
    public <T> void getMyLearnQuestion(String url, int status, String name, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyLearnQuestion(ApiConstants.BASE_APIV4_URL,url, status,name,netCallBack);
    }

    @Override
    public <T> void getChildQuestion(String id, String url, String name, int page, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getChildQuestion(ApiConstants.BASE_APIV4_URL,id,url,name, page,netCallBack);
    }

    @Override
    public <T> void getMyCollectQuestion(String url, int page, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCollectQuestion(ApiConstants.BASE_APIV4_URL,url, page,netCallBack);
    }

    @Override
    public <T> void getMyCollectQuestionDetail(String id, String url, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCollectQuestionDetail(ApiConstants.BASE_APIV4_URL,id,url,netCallBack);
    }

    @Override
    public <T> void getQuestionDoingOrDid(String id, String url, int status, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionDoingOrDid(ApiConstants.BASE_APIV4_URL,id,url,status,netCallBack);
    }

    @Override
    public <T> void getQuestionBankDetail(String id, String url, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionBankDetail(ApiConstants.BASE_APIV4_URL,id,url,netCallBack);
    }

    @Override
    public <T> void getQuestionBankClass(String url, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionBankClass(ApiConstants.BASE_APIV4_URL,url,netCallBack);
    }

    /**
     * Parse-order detail goes to BASE_EDU_URL, while createQuestionBankOrderDetail below goes to
     * BASE_APIV4_URL.
     */
    @Override
    public <T> void createQuestionBankParseOrderDetail(String url, String body, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().createQuestionBankParseOrderDetail(ApiConstants.BASE_EDU_URL,url,body,netCallBack);

    }

    @Override
    public <T> void createQuestionBankOrderDetail(String url, String body, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().createQuestionBankOrderDetail(ApiConstants.BASE_APIV4_URL,url,body,netCallBack);
    }

    /**
     * payQuestionOrder uses BASE_EDU_URL, but continue-pay and both create-order calls use
     * BASE_APIV4_URL. Keep each host unchanged when editing the order flow.
     */
    @Override
    public <T> void payQuestionOrder(String url, String body, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().payQuestionOrder(ApiConstants.BASE_EDU_URL,url,body,netCallBack);
    }

    @Override
    public <T> void questionOrderList(String targetType, int start, int limit, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().questionOrderList(ApiConstants.BASE_EDU_URL,targetType, start,limit,token,netCallBack);
    }

    @Override
    public <T> void questionBankOrderContinuePay(String url, String body, int payType, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().questionBankOrderContinuePay(ApiConstants.BASE_APIV4_URL,url, body, payType,netCallBack);
    }

    @Override
    public <T> void createQuestionBankOrder(String url, int payType, String body, String token,NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().createQuestionBankOrder(ApiConstants.BASE_APIV4_URL,url, payType, body,token,netCallBack);
    }

    @Override
    public <T> void createQuestionBankFreeOrder(String url, String body,String type, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().createQuestionBankFreeOrder(ApiConstants.BASE_APIV4_URL,url, body, type,netCallBack);
    }

    @Override
    public <T> void buyLessons(String url, String lessons_id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().buyLessons(ApiConstants.BASE_EDU_URL,url, lessons_id,netCallBack);
    }

    @Override
    public <T> void discountCouponList(String url, String total, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().discountCouponList(ApiConstants.BASE_EDU_URL,url, total,netCallBack);
    }
}
