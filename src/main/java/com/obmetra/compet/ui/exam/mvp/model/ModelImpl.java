package com.obmetra.compet.ui.exam.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Every request goes through the RetrofitUtil singleton against ApiConstants.BASE_APIV4_URL,
 * except getVideoInfo, which passes only the id. Interface methods that have a homework variant
 * call it with false. IModel does not declare those overloads, so only code holding a ModelImpl
 * reference can set the flag.
 */
public class ModelImpl implements IModel {

    public <T> void collectQuestionBank(String relatedApi, String userId, String param, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().collectQuestionBank(ApiConstants.BASE_APIV4_URL, relatedApi, userId, param,
                netCallBack);
    }

    public <T> void unCollectQuestionBank(String relatedApi, String userId, String param, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().unCollectQuestionBank(ApiConstants.BASE_APIV4_URL, relatedApi, userId, param,
                netCallBack);
    }

    @Override
    public <T> void getExamResult(String relatedApi, String exam, NetCallBack<T> netCallBack) {
        // Defaults to the non-homework result.
        getExamResult(relatedApi, exam, false, netCallBack);
    }

    /**
     * Not part of IModel; isHomeworkResult is forwarded to RetrofitUtil as given.
     */
    public <T> void getExamResult(String relatedApi, String exam, boolean isHomeworkResult, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().getExamResult(ApiConstants.BASE_APIV4_URL, relatedApi, exam, isHomeworkResult,
                netCallBack);
    }

    @Override
    public <T> void getExamInfo(String relatedApi, String id, NetCallBack<T> netCallBack) {
        getExamInfo(relatedApi, id, false, netCallBack);
    }

    /**
     * The remaining overloads follow the same pattern: the isHomework flag goes to RetrofitUtil
     * unchanged.
     */
    public <T> void getExamInfo(String relatedApi, String id, boolean isHomework, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getExamInfo(ApiConstants.BASE_APIV4_URL, relatedApi, id, isHomework, netCallBack);
    }

    @Override
    public <T> void startExam(String relatedApi, String id, NetCallBack<T> netCallBack) {
        startExam(relatedApi, id, false, netCallBack);
    }

    public <T> void startExam(String relatedApi, String id, boolean isHomework, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().startExam(ApiConstants.BASE_APIV4_URL, relatedApi, id, isHomework, netCallBack);
    }

    @Override
    public <T> void getTestPaperInfo(String relatedApi, String id, NetCallBack<T> netCallBack) {
        getTestPaperInfo(relatedApi, id, false, netCallBack);
    }

    public <T> void getTestPaperInfo(String relatedApi, String id, boolean isHomework, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getTestPaperInfo(ApiConstants.BASE_APIV4_URL, relatedApi, id, isHomework,
                netCallBack);
    }

    @Override
    public <T> void saveResult(String relatedApi, String id, String param, NetCallBack<T> netCallBack) {
        saveResult(relatedApi, id, param, false, netCallBack);
    }

    public <T> void saveResult(String relatedApi, String id, String param, boolean isHomework, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().saveResult(ApiConstants.BASE_APIV4_URL, relatedApi, id, param, isHomework,
                netCallBack);
    }

    @Override
    public <T> void submitTestPaper(String relatedApi, String id, String param, NetCallBack<T> netCallBack) {
        submitTestPaper(relatedApi, id, param, false, netCallBack);
    }

    public <T> void submitTestPaper(String relatedApi, String id, String param, boolean isHomework, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().submitTestPaper(ApiConstants.BASE_APIV4_URL, relatedApi, id, param, isHomework,
                netCallBack);
    }

    @Override
    public <T> void getQNVideoToken(String relatedApi, String id, NetCallBack<T> netCallBack) {
        getQNVideoToken(relatedApi, id, false, netCallBack);
    }

    public <T> void getQNVideoToken(String relatedApi, String id, boolean isHomework, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQNVideoToken(ApiConstants.BASE_APIV4_URL, relatedApi, id, isHomework,
                netCallBack);
    }

    /**
     * getQNTokenPublic and getQNTokenPrivate have no homework variant and always use
     * BASE_APIV4_URL.
     */
    @Override
    public <T> void getQNTokenPublic(String relatedApi, String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQNTokenPublic(ApiConstants.BASE_APIV4_URL, relatedApi, id, netCallBack);
    }

    @Override
    public <T> void getTestPaperResult(String relatedApi, String exam, NetCallBack<T> netCallBack) {
        getTestPaperResult(relatedApi, exam, false, netCallBack);
    }

    public <T> void getTestPaperResult(String relatedApi, String exam, boolean isHomework, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().getTestPaperResult(ApiConstants.BASE_APIV4_URL, relatedApi, exam, isHomework,
                netCallBack);
    }

    @Override
    public <T> void getQNTokenPrivate(String relatedApi, String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQNTokenPrivate(ApiConstants.BASE_APIV4_URL, relatedApi, id, netCallBack);
    }

    @Override
    public <T> void getVideoInfo(String id, NetCallBack<T> netCallBack) {
        // This is the only call that passes no base URL; the id alone goes to RetrofitUtil.
        RetrofitUtil.getInstance().getVideoInfo(id, netCallBack);
    }

    @Override
    public <T> void saveQuestionCutScreen(String relatedApi, String exam, NetCallBack<T> netCallBack) {
        saveQuestionCutScreen(relatedApi, exam, false, netCallBack);
    }

    public <T> void saveQuestionCutScreen(String relatedApi, String exam, boolean isHomework, NetCallBack<T>
            netCallBack) {
        RetrofitUtil.getInstance().saveQuestionCutScreen(ApiConstants.BASE_APIV4_URL, relatedApi, exam, isHomework,
                netCallBack);
    }

    /**
     * attachDownload, attachDownloadDetail and attachDownloadDetailDownload have no homework
     * overload.
     */
    @Override
    public <T> void attachDownload(String relatedApi, String isApp, String courseId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().attachDownload(ApiConstants.BASE_APIV4_URL, relatedApi, isApp, courseId,
                netCallBack);
    }

    @Override
    public <T> void attachDownloadDetail(String relatedApi, String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().attachDownloadDetail(ApiConstants.BASE_APIV4_URL, relatedApi, id, netCallBack);
    }

    @Override
    public <T> void attachDownloadDetailDownload(String relatedApi, String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().attachDownloadDetailDownload(ApiConstants.BASE_APIV4_URL, relatedApi, id,
                netCallBack);
    }

    /**
     * page is forwarded as given; no bounds are checked here.
     */
    @Override
    public <T> void getMyCollectQuestion(String relatedApi, int page, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCollectQuestion(ApiConstants.BASE_APIV4_URL, relatedApi, page, netCallBack);
    }

    @Override
    public <T> void getMyCollectQuestionDetail(String relatedApi, String param, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMyCollectQuestionDetail(ApiConstants.BASE_APIV4_URL, relatedApi, param,
                netCallBack);
    }
}
