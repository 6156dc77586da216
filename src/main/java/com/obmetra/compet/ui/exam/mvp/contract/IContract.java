/*
 * Declares the request side (IPresenter) and the result side (IView) of the exam screen contract,
 * with callbacks named after the requests they answer. A presenter request is keyed by an exam,
 * record, paper, question, task or file id, and its outcome comes back through the IView method of
 * the same name. IView also has getError, which no request shares a name with. In the code shown,
 * ExamAnswerLocalCache.flush calls IPresenter.saveResult.
 */
package com.obmetra.compet.ui.exam.mvp.contract;

import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.entity.TestPaperBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;

import java.util.List;

public interface IContract {

    /**
     * Most callbacks take the response code and message first, followed by the parsed payload.
     * getError carries only a message, and getVideoInfo only a duration.
     */
    interface IView{
        /**
         * This is the only callback with a default empty body, so a view that never requests exam
         * info need not override it.
         */
        default void getExamInfo(int code, String message, ExamInfoBean.DataBean dataBean) {
        }
        /**
         * startExam and getTestPaperInfo deliver the same shape: the paper data, its answer-sheet
         * entries and a list of cached answer strings.
         */
        void startExam(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList);
        void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList);
        void saveResult(int code, String message);
        /**
         * The payload here has no bean: doTimes comes as a String, redoInterval as a double and
         * isShowScore as an int.
         */
        void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore);
        /**
         * Of the three upload-token callbacks, only the video variant also returns a key alongside
         * the token and URL.
         */
        void getQNVideoToken(int code, String message, String token, String qnUrl, String key);
        void getQNTokenPublic(int code, String message, String token, String qnUrl);
        /**
         * Only the code and message come back, so any result details must be fetched separately,
         * for example through getExamResult.
         */
        void getTestPaperResult(int code, String message);
        /**
         * The result data comes with its own sheet list, in the same form startExam supplies.
         */
        void getExamResult(int code, String message, TestPaperResultBean.DataBean data, List<SheetBean> sheetList);
        void getError(String message);
        void getVideoInfo(int duration);
        void getQNTokenPrivate(int code, String message, String token, String qnUrl);
        void collectQuestionBank(int code, String message);
        void unCollectQuestionBank(int code, String message);
        void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum);
        void attachDownload(int code, String message, String webUrl);
        /**
         * Material entries are passed as the nested MaterialBean list rather than the whole
         * DocumentDownloadBean.
         */
        void attachDownloadDetail(int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList);
        /**
         * This callback yields a URL plus a realName, while attachDownload yields only the URL.
         */
        void attachDownloadDetailDownload(int code, String message, String webUrl, String realName);
        void getMyCollectQuestion(int code, String message, List<QuestionBankCollectBean.DataBean.FavoritesBean> list);
        /**
         * The course info and the list of test papers come back as two separate arguments taken
         * from the same detail bean.
         */
        void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list);
    }

    /**
     * Every request takes a token, except getVideoInfo, which takes only a url.
     */
    interface IPresenter{
        void getExamInfo(String id, String token);
        void startExam(String recordId, String token);
        void getTestPaperInfo(String recordId, String token);
        /**
         * ExamAnswerLocalCache.flush calls this with the exam id as id and a stored JSON request
         * body as answer.
         */
        void saveResult(String id, String answer, String token);
        void submitTestPaper(String recordId, String testPaperInfo, String token);
        void getQNVideoToken(String recordId, String token);
        /**
         * Here the token comes before fileKey, while most other requests put the id first.
         */
        void getQNTokenPublic(String token, String fileKey);
        void getTestPaperResult(String recordId, String token);
        void getExamResult(String id, String token);
        void getVideoInfo(String url);
        void getQNTokenPrivate(String token, String fileKey);
        void collectQuestionBank(String paperId, String questionId, String token);
        void unCollectQuestionBank(String paperId, String questionId, String token);
        void saveQuestionCutScreen(String recordId, String token);
        void attachDownload(String testPaperId, String questionId, String token);
        void attachDownloadDetail(String taskId, String token);
        void attachDownloadDetailDownload(String id, String title, String token);
        /**
         * This is the only request with a numeric argument, the page to fetch.
         */
        void getMyCollectQuestion(String token, int page);
        void getMyCollectQuestionDetail(String id, String token);
    }
}
