package com.obmetra.compet.ui.college.mvp.question.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * Each method leaves the base host to the implementation. Results are never
 * returned; they can only arrive through netCallBack, typed by its T. Arguments match by position,
 * not name.
 */
public  interface IModel {


    <T> void getVideoQiNiuToken(String type, NetCallBack<T> netCallBack);

    <T> void getTestpaperInfo(String taskId,String token, NetCallBack<T> netCallBack);

    <T> void interpretExamQuestion(String courseId,String taskId,String token, NetCallBack<T> netCallBack);

    <T> void interpretSubmitResult(String json,String token, NetCallBack<T> netCallBack);

    <T> void interpretExamStatus(String courseId,String taskId,String token, NetCallBack<T> netCallBack);

    <T> void getQuestionBank(String token, NetCallBack<T> netCallBack);

    <T> void saveQuestionLabel(String token, String json, NetCallBack<T> netCallBack);

    <T> void getSectionData(String token, NetCallBack<T> netCallBack);

    <T> void getMyLearnQuestion(String token, int page, String userId,NetCallBack<T> netCallBack);

    <T> void getChildQuestion(String token,String sort, String categoryCode,int page,NetCallBack<T> netCallBack);

    <T> void getMyCollectQuestion(String token, int page,NetCallBack<T> netCallBack);

    <T> void getMyCollectQuestionDetail(String id,String token,NetCallBack<T> netCallBack);

    <T> void getQuestionDoingOrDid(String token,String type, int page,NetCallBack<T> netCallBack);

    <T> void getQuestionBankDetail(String token,String questionId,NetCallBack<T> netCallBack);

    <T> void getQuestionBankClass(String token,NetCallBack<T> netCallBack);

    <T> void createQuestionBankParseOrderDetail(String token,String courseId, NetCallBack<T> netCallBack);

    <T> void createQuestionBankOrderDetail(String token,String courseId, NetCallBack<T> netCallBack);

    <T> void payQuestionOrder(String token,String json, NetCallBack<T> netCallBack);

    <T> void questionOrderList(String targetType, int start, int limit, String token,NetCallBack<T> netCallBack);

    <T> void questionBankOrderContinuePay(String token,String orderSn, int payType,NetCallBack<T> netCallBack);

    <T> void createQuestionBankOrder(String courseId, int payType,String ces,String token,NetCallBack<T> netCallBack);

    <T> void createQuestionBankFreeOrder(String courseId,String ces, String token,NetCallBack<T> netCallBack);

    <T> void buyLessons(String json, String token, NetCallBack<T> netCallBack);

    <T> void discountCouponList(String courseId, String token,NetCallBack<T> netCallBack);

}
