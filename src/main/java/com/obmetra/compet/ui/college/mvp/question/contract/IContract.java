/*
 * Defines both sides of the question-bank screen: IPresenter methods start requests, and IView
 * methods receive their results. Each request has a view callback of the same name. Most callbacks
 * take an int code and a String msg, followed by parsed entities. Every presenter method is void,
 * so results reach the screen only through these callbacks. Most view callbacks are default
 * no-ops, so a screen overrides only the ones it uses. getError, saveQuestionLabel,
 * getSectionData, getMyLearnQuestion, getChildQuestion and getMyCollectQuestion have no default,
 * so every view must implement them.
 */
package com.obmetra.compet.ui.college.mvp.question.contract;

import com.obmetra.compet.ui.college.entity.CalendarChildBean;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.CreateQuestionBankOrderDetailBean;
import com.obmetra.compet.ui.college.entity.DoingQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamStatusBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.QuestionBankDetailBean;
import com.obmetra.compet.ui.college.entity.QuestionBankListBean;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;
import com.obmetra.compet.ui.college.entity.QuestionDetailInfoBean;
import com.obmetra.compet.ui.college.entity.UseTimeBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;

import java.util.List;

/**
 * Only groups the view and presenter interfaces as nested types and declares no members of its
 * own.
 */
public interface IContract {

    /**
     * Receives the outcome of each IPresenter request; no callback returns a value, so nothing
     * flows back from the view through them.
     */
    interface IView {

        /**
         * The one error callback every view must implement; it carries only a message, with no
         * code.
         */
        void getError(String msg);

        /**
         * This overload is a no-op by default and does not forward to getError(String), so a view
         * that overrides only the one-argument form never sees errors reported through this one.
         */
        default void getError(String msg, int tag) {
        }

        /**
         * The upload token, its domain and its key arrive as separate Strings rather than as one
         * bean.
         */
        default void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {
        }

        /**
         * Several adjacent String parameters (doQuestionNum, collectQuestionNum, startTime, endTime) can be
         * swapped without a compile error. Keep the order exactly the same in caller and
         * implementer. isDoingQuestion is an int, while startTime is a String.
         */
        default void getQuestionBank(int code, String msg,DoingQuestionBean doingQuestion,String doQuestionNum,String collectQuestionNum,int isDoingQuestion, String startTime, String endTime,List<String> monthList,List<CalendarChildBean> date,int isLogin) {
        }

        /**
         * Only a status comes back; the saved labels are not echoed to the view.
         */
        void saveQuestionLabel(int code, String msg);

        /**
         * Both lists are nested types of ChooseSubjectBean.DataBean, handed over unwrapped rather
         * than as the bean itself.
         */
        void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list);

        /**
         * This callback takes no code, message or data, unlike its presenter request
         * getMyLearnQuestion(token, page, userId).
         */
        void getMyLearnQuestion();

        /**
         * The requested page number is not echoed back, only totalPage, so the view has to track
         * which page it asked for.
         */
        void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list);

        /**
         * Paged the same way as getChildQuestion, but the items are FavoritesBean entries rather
         * than QuestionBankBean.
         */
        void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list);

        /**
         * One detail response, split into the course info and its testpapers list.
         */
        default void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {
        }

        /**
         * Shares QuestionBankBean items with getChildQuestion and adds calendar data. The type
         * sent in the request is not echoed, so the view must remember which list it asked for.
         */
        default void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {
        }

        /**
         * curTask has the same TaskBean type as the entries in tasks but is passed as its own
         * argument.
         */
        default void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {
        }

        default void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {
        }

        /**
         * The parse-order detail is flattened into title, cover and a UseTimeBean list, whereas
         * createQuestionBankOrderDetail passes the whole DataBean.
         */
        default void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {
        }

        default void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {
        }

        /**
         * Carries both an Alipay order string and a WeChatBean, and names the pay way as a String.
         */
        default void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {
        }

        /**
         * count arrives beside the orders list, because the request pages by start and limit
         * offsets rather than by page numbers.
         */
        default void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {
        }

        /**
         * The payType here is an int, as in createQuestionBankOrder, while payQuestionOrder passes its
         * payWay as a String. Changing one of these types does not change the others.
         */
        default void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {
        }

        /**
         * Same shape as questionBankOrderContinuePay: an int payType, a body string and a
         * WeChatBean.
         */
        default void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {
        }

        /**
         * Free orders report only a status, with no payment payload.
         */
        default void createQuestionBankFreeOrder(int code, String msg) {
        }

        default void buyLessons(int code, String msg) {
        }

        default void discountCouponList(int code, String msg, List<CouponCodeBean> list) {
        }

        /**
         * restTime is an int and currentQuestionId a String, delivered next to the student
         * question list.
         */
        default void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {
        }

        /**
         * The outcome is a boolean, paired with the id of the next question as a String.
         */
        default void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {
        }

        /**
         * Twelve positional arguments. id, audioUrl, testpaperStartTime, testpaperEndTime and
         * testMode are five adjacent Strings that can be swapped without a compile error, and
         * isShowScore is an int, not a boolean.
         */
        default void interpretExamStatus(int code, String msg, int length, String status, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String id, String audioUrl, String testpaperStartTime, String testpaperEndTime, String testMode, int isShowScore, String contestId) {
        }
    }

    /**
     * Every request takes the login token.
     */
    interface IPresenter {

        /**
         * The only request here without a token parameter; it passes just a type.
         */
        void getVideoQiNiuToken(String type);

        void getQuestionBank(String token);

        void saveQuestionLabel(String token,String json);

        void getSectionData(String token);

        void getMyLearnQuestion(String token, int page, String userId);

        /**
         * sort and categoryCode are adjacent Strings in that order, so swapping them still
         * compiles.
         */
        void getChildQuestion(String token, String sort, String categoryCode, int page);

        void getMyCollectQuestion(String token, int page);

        /**
         * id comes before token here, while most requests put token first.
         */
        void getMyCollectQuestionDetail(String id, String token);

        void getQuestionDoingOrDid(String token, String type, int page);

        void getQuestionBankDetail(String token, String questionId);

        void getQuestionBankClass(String token);

        void createQuestionBankParseOrderDetail(String token,String courseId);

        void createQuestionBankOrderDetail(String token,String courseId);

        /**
         * payWay comes first, then token and json. IModel.payQuestionOrder has no payWay
         * parameter, so only token and json can reach the model call.
         */
        void payQuestionOrder(String payWay,String token,String json);

        /**
         * Paged by a start offset and a limit rather than a page number; targetType comes first
         * and token last.
         */
        void questionOrderList(String targetType, int start, int limit, String token);

        /**
         * orderSn is a String and payType an int, matching the int payType that the view callback
         * receives.
         */
        void questionBankOrderContinuePay(String token,String orderSn,int payType);

        /**
         * token comes last here, after the extra ces String, unlike most requests.
         */
        void createQuestionBankOrder(String courseId,int payType,String ces,String token);

        /**
         * Same argument order as createQuestionBankOrder minus payType.
         */
        void createQuestionBankFreeOrder(String courseId,String ces,String token);

        void buyLessons(String json,String token);

        void discountCouponList(String courseId,String token);

        /**
         * Takes an eduToken instead of token; interpretExamStatus takes both.
         */
        void interpretExamQuestion(String courseId, String taskId, String eduToken);

        /**
         * Uses token, not eduToken, unlike the other two interpret requests.
         */
        void interpretSubmitResult(String json, String token);

        /**
         * eduToken and token are adjacent Strings. IModel.interpretExamStatus has a single token
         * parameter, so only one of them can reach the model call.
         */
        void interpretExamStatus(String courseId, String taskId, String eduToken,String token);
    }
}
