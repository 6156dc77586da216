package com.obmetra.compet.ui.college.mvp.question.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * Each method takes a url path and leaves the base host to the implementation. Results are never
 * returned; they can only arrive through netCallBack, typed by its T. Arguments match by position,
 * not name.
 */
public  interface IModel {


    <T> void getVideoQiNiuToken(String url, NetCallBack<T> netCallBack);

    <T> void getTestpaperInfo(String id,String url, NetCallBack<T> netCallBack);

    <T> void interpretExamQuestion(String id,String url,String token, NetCallBack<T> netCallBack);

    <T> void interpretSubmitResult(String json,String token, NetCallBack<T> netCallBack);

    <T> void interpretExamStatus(String id,String url,String token, NetCallBack<T> netCallBack);

    <T> void getQuestionBank(String url, NetCallBack<T> netCallBack);

    <T> void saveQuestionLabel(String url, String body, NetCallBack<T> netCallBack);

    <T> void getSectionData(String url, NetCallBack<T> netCallBack);

    <T> void getMyLearnQuestion(String url, int status, String name,NetCallBack<T> netCallBack);

    <T> void getChildQuestion(String id,String url, String name,int page,NetCallBack<T> netCallBack);

    <T> void getMyCollectQuestion(String url, int page,NetCallBack<T> netCallBack);

    <T> void getMyCollectQuestionDetail(String id,String url,NetCallBack<T> netCallBack);

    <T> void getQuestionDoingOrDid(String id,String url, int status,NetCallBack<T> netCallBack);

    <T> void getQuestionBankDetail(String id,String url,NetCallBack<T> netCallBack);

    <T> void getQuestionBankClass(String url,NetCallBack<T> netCallBack);

    <T> void createQuestionBankParseOrderDetail(String url,String body, NetCallBack<T> netCallBack);

    <T> void createQuestionBankOrderDetail(String url,String body, NetCallBack<T> netCallBack);

    <T> void payQuestionOrder(String url,String body, NetCallBack<T> netCallBack);

    <T> void questionOrderList(String targetType, int start, int limit, String token,NetCallBack<T> netCallBack);

    <T> void questionBankOrderContinuePay(String url,String body, int payType,NetCallBack<T> netCallBack);

    <T> void createQuestionBankOrder(String url, int payType,String body,String token,NetCallBack<T> netCallBack);

    <T> void createQuestionBankFreeOrder(String url,String body, String payKey,NetCallBack<T> netCallBack);

    <T> void buyLessons(String url, String lessons_id, NetCallBack<T> netCallBack);

    <T> void discountCouponList(String url, String total,NetCallBack<T> netCallBack);

}
