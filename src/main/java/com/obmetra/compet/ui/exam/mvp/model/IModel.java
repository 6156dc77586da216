package com.obmetra.compet.ui.exam.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * Network side of the exam contract. No method returns a value; the outcome reaches only the
 * NetCallBack passed last, and the caller fixes its type parameter. getVideoInfo is the only call
 * without a relatedApi. attachDownloadDetailDownload takes no participant id here, unlike the
 * presenter method of the same name.
 */
public interface IModel {

    <T> void getExamInfo(String relatedApi, String id, NetCallBack<T> netCallBack);

    <T> void startExam(String relatedApi, String id, NetCallBack<T> netCallBack);

    <T> void getTestPaperInfo(String relatedApi, String id, NetCallBack<T> netCallBack);

    <T> void saveResult(String relatedApi, String id, String param, NetCallBack<T> netCallBack);

    <T> void submitTestPaper(String relatedApi, String id, String param, NetCallBack<T> netCallBack);

    <T> void getQNVideoToken(String relatedApi, String id, NetCallBack<T> netCallBack);

    <T> void getQNTokenPublic(String relatedApi, String id, NetCallBack<T> netCallBack);

    <T> void getTestPaperResult(String relatedApi, String exam, NetCallBack<T> netCallBack);

    <T> void getExamResult(String relatedApi, String exam, NetCallBack<T> netCallBack);

    <T> void getVideoInfo(String id, NetCallBack<T> netCallBack);

    <T> void getQNTokenPrivate(String relatedApi, String param, NetCallBack<T> netCallBack);

    <T> void collectQuestionBank(String relatedApi, String userId, String param, NetCallBack<T> netCallBack);

    <T> void unCollectQuestionBank(String relatedApi, String userId, String param, NetCallBack<T> netCallBack);

    <T> void saveQuestionCutScreen(String relatedApi, String exam, NetCallBack<T> netCallBack);

    <T> void attachDownload(String relatedApi, String isApp, String courseId, NetCallBack<T> netCallBack);

    <T> void attachDownloadDetail(String relatedApi, String id, NetCallBack<T> netCallBack);

    <T> void attachDownloadDetailDownload(String relatedApi, String id, NetCallBack<T> netCallBack);

    <T> void getMyCollectQuestion(String relatedApi, int page, NetCallBack<T> netCallBack);

    <T> void getMyCollectQuestionDetail(String relatedApi, String param, NetCallBack<T> netCallBack);
}
