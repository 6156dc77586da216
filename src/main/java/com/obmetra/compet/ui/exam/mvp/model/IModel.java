package com.obmetra.compet.ui.exam.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * Network side of the exam contract. No method returns a value; the outcome reaches only the
 * NetCallBack passed last, and the caller fixes its type parameter. getVideoInfo is the only call
 * without a token. attachDownloadDetailDownload takes no title here, unlike the
 * presenter method of the same name.
 */
public interface IModel {

    <T> void getExamInfo(String id, String token, NetCallBack<T> netCallBack);

    <T> void startExam(String recordId, String token, NetCallBack<T> netCallBack);

    <T> void getTestPaperInfo(String recordId, String token, NetCallBack<T> netCallBack);

    <T> void saveResult(String id, String answer, String token, NetCallBack<T> netCallBack);

    <T> void submitTestPaper(String recordId, String testPaperInfo, String token, NetCallBack<T> netCallBack);

    <T> void getQNVideoToken(String recordId, String token, NetCallBack<T> netCallBack);

    <T> void getQNTokenPublic(String token, String fileKey, NetCallBack<T> netCallBack);

    <T> void getTestPaperResult(String recordId, String token, NetCallBack<T> netCallBack);

    <T> void getExamResult(String id, String token, NetCallBack<T> netCallBack);

    <T> void getVideoInfo(String url, NetCallBack<T> netCallBack);

    <T> void getQNTokenPrivate(String token, String fileKey, NetCallBack<T> netCallBack);

    <T> void collectQuestionBank(String paperId, String questionId, String token, NetCallBack<T> netCallBack);

    <T> void unCollectQuestionBank(String paperId, String questionId, String token, NetCallBack<T> netCallBack);

    <T> void saveQuestionCutScreen(String recordId, String token, NetCallBack<T> netCallBack);

    <T> void attachDownload(String testPaperId, String questionId, String token, NetCallBack<T> netCallBack);

    <T> void attachDownloadDetail(String taskId, String token, NetCallBack<T> netCallBack);

    <T> void attachDownloadDetailDownload(String id, String token, NetCallBack<T> netCallBack);

    <T> void getMyCollectQuestion(String token, int page, NetCallBack<T> netCallBack);

    <T> void getMyCollectQuestionDetail(String id, String token, NetCallBack<T> netCallBack);
}
