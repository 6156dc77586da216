/*
 * Forwards each IModel request to RetrofitUtil in a single call, with no parsing or threading of
 * its own, and hands the caller's NetCallBack through untouched. So T is whatever the caller
 * chose, and the callback's firing depends entirely on RetrofitUtil. The three-argument overrides
 * only forward to an overload in this class. A change to how such a request is built therefore
 * belongs in the overload, which both paths share.
 */
package com.obmetra.compet.ui.exam.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Every request goes through the RetrofitUtil singleton against ApiConstants.BASE_APIV4_URL,
 * except getVideoInfo, which passes only the url. Interface methods that have a homework variant
 * call it with false. IModel does not declare those overloads, so only code holding a ModelImpl
 * reference can set the flag.
 */
public class ModelImpl implements IModel {

    /**
     * Collecting has no homework variant; the paper id and question id go straight to RetrofitUtil
     * after the base URL, in that order.
     */
    public <T> void collectQuestionBank(String paperId, String questionId, String token, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().collectQuestionBank(ApiConstants.BASE_APIV4_URL, paperId, questionId, token,
                netCallBack);
    }

    /**
     * This mirrors collectQuestionBank argument for argument, so a change to one request's
     * parameters likely applies to both.
     */
    public <T> void unCollectQuestionBank(String paperId, String questionId, String token, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().unCollectQuestionBank(ApiConstants.BASE_APIV4_URL, paperId, questionId, token,
                netCallBack);
    }

    /**
     * Result lookups made through IModel always go out with the homework flag false.
     */
    @Override
    public <T> void getExamResult(String id, String token, NetCallBack<T> netCallBack) {
        getExamResult(id, token, false, netCallBack);
    }

    /**
     * The flag is named isHomeworkResult here but is passed in the same position as the isHomework
     * flags elsewhere: after the token, before the callback.
     */
    public <T> void getExamResult(String id, String token, boolean isHomeworkResult, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().getExamResult(ApiConstants.BASE_APIV4_URL, id, token, isHomeworkResult,
                netCallBack);
    }

    /**
     * This delegates with false, so an IModel caller always gets the non-homework exam info.
     */
    @Override
    public <T> void getExamInfo(String id, String token, NetCallBack<T> netCallBack) {
        getExamInfo(id, token, false, netCallBack);
    }

    /**
     * The id and token are passed on in the same order as received, followed by the flag.
     */
    public <T> void getExamInfo(String id, String token, boolean isHomework, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getExamInfo(ApiConstants.BASE_APIV4_URL, id, token, isHomework, netCallBack);
    }

    /**
     * This starts the non-homework form of the request.
     */
    @Override
    public <T> void startExam(String recordId, String token, NetCallBack<T> netCallBack) {
        startExam(recordId, token, false, netCallBack);
    }

    /**
     * RetrofitUtil receives the record id, token and flag after the base URL.
     */
    public <T> void startExam(String recordId, String token, boolean isHomework, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().startExam(ApiConstants.BASE_APIV4_URL, recordId, token, isHomework, netCallBack);
    }

    /**
     * This delegates with false, as the other homework-capable requests do.
     */
    @Override
    public <T> void getTestPaperInfo(String recordId, String token, NetCallBack<T> netCallBack) {
        getTestPaperInfo(recordId, token, false, netCallBack);
    }

    /**
     * The record id identifies which paper to load; the flag is forwarded unchanged.
     */
    public <T> void getTestPaperInfo(String recordId, String token, boolean isHomework, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getTestPaperInfo(ApiConstants.BASE_APIV4_URL, recordId, token, isHomework,
                netCallBack);
    }

    /**
     * The answer string is forwarded as is, so its format is whatever the caller built, for
     * example the JSON bodies that ExamAnswerLocalCache stores.
     */
    @Override
    public <T> void saveResult(String id, String answer, String token, NetCallBack<T> netCallBack) {
        saveResult(id, answer, token, false, netCallBack);
    }

    /**
     * Argument order into RetrofitUtil is id, answer, token, then flag.
     */
    public <T> void saveResult(String id, String answer, String token, boolean isHomework, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().saveResult(ApiConstants.BASE_APIV4_URL, id, answer, token, isHomework,
                netCallBack);
    }

    /**
     * testPaperInfo is passed through as an opaque string.
     */
    @Override
    public <T> void submitTestPaper(String recordId, String testPaperInfo, String token, NetCallBack<T> netCallBack) {
        submitTestPaper(recordId, testPaperInfo, token, false, netCallBack);
    }

    /**
     * This is the same order as the other overloads, with testPaperInfo inserted after the record
     * id.
     */
    public <T> void submitTestPaper(String recordId, String testPaperInfo, String token, boolean isHomework, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().submitTestPaper(ApiConstants.BASE_APIV4_URL, recordId, testPaperInfo, token, isHomework,
                netCallBack);
    }

    /**
     * The video upload token is tied to a record id and can be fetched in homework mode through
     * the overload.
     */
    @Override
    public <T> void getQNVideoToken(String recordId, String token, NetCallBack<T> netCallBack) {
        getQNVideoToken(recordId, token, false, netCallBack);
    }

    /**
     * The flag is forwarded, so homework and non-homework records can be sent to RetrofitUtil
     * separately.
     */
    public <T> void getQNVideoToken(String recordId, String token, boolean isHomework, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQNVideoToken(ApiConstants.BASE_APIV4_URL, recordId, token, isHomework,
                netCallBack);
    }

    /**
     * There is no homework variant here; the token precedes fileKey in both this signature and the
     * RetrofitUtil call.
     */
    @Override
    public <T> void getQNTokenPublic(String token, String fileKey, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQNTokenPublic(ApiConstants.BASE_APIV4_URL, token, fileKey, netCallBack);
    }

    /**
     * This delegates with false for non-homework result polling.
     */
    @Override
    public <T> void getTestPaperResult(String recordId, String token, NetCallBack<T> netCallBack) {
        getTestPaperResult(recordId, token, false, netCallBack);
    }

    /**
     * The record id and flag are forwarded unchanged.
     */
    public <T> void getTestPaperResult(String recordId, String token, boolean isHomework, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().getTestPaperResult(ApiConstants.BASE_APIV4_URL, recordId, token, isHomework,
                netCallBack);
    }

    /**
     * This matches getQNTokenPublic's shape and differs only in the RetrofitUtil method it calls.
     */
    @Override
    public <T> void getQNTokenPrivate(String token, String fileKey, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQNTokenPrivate(ApiConstants.BASE_APIV4_URL, token, fileKey, netCallBack);
    }

    @Override
    public <T> void getVideoInfo(String url, NetCallBack<T> netCallBack) {
        // This is the only call that passes no base URL; the url alone goes to RetrofitUtil.
        RetrofitUtil.getInstance().getVideoInfo(url, netCallBack);
    }

    /**
     * This delegates with false, like the other record-based requests.
     */
    @Override
    public <T> void saveQuestionCutScreen(String recordId, String token, NetCallBack<T> netCallBack) {
        saveQuestionCutScreen(recordId, token, false, netCallBack);
    }

    /**
     * Only the record id, token and flag are sent; this method adds no count or position of its
     * own.
     */
    public <T> void saveQuestionCutScreen(String recordId, String token, boolean isHomework, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().saveQuestionCutScreen(ApiConstants.BASE_APIV4_URL, recordId, token, isHomework,
                netCallBack);
    }

    /**
     * There is no homework flag; the paper id and question id identify the attachment request.
     */
    @Override
    public <T> void attachDownload(String testPaperId, String questionId, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().attachDownload(ApiConstants.BASE_APIV4_URL, testPaperId, questionId, token,
                netCallBack);
    }

    /**
     * Only a task id and token are forwarded.
     */
    @Override
    public <T> void attachDownloadDetail(String taskId, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().attachDownloadDetail(ApiConstants.BASE_APIV4_URL, taskId, token, netCallBack);
    }

    /**
     * The id goes on without any title, so whatever display name comes back is up to RetrofitUtil
     * and the callback.
     */
    @Override
    public <T> void attachDownloadDetailDownload(String id, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().attachDownloadDetailDownload(ApiConstants.BASE_APIV4_URL, id, token,
                netCallBack);
    }

    /**
     * The page number is passed as given; no bounds check happens here.
     */
    @Override
    public <T> void getMyCollectQuestion(String token, int page, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCollectQuestion(ApiConstants.BASE_APIV4_URL, token, page, netCallBack);
    }

    /**
     * This is a plain forward by id, with no homework variant.
     */
    @Override
    public <T> void getMyCollectQuestionDetail(String id, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCollectQuestionDetail(ApiConstants.BASE_APIV4_URL, id, token,
                netCallBack);
    }
}
