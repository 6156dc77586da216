/*
 * Pairs a view callback interface with a presenter request interface for the moment list, course
 * detail, comment, purchase and payment screens. The view calls IPresenter, and each result comes
 * back through the IView method of the same name, mostly as an int code, a message and the parsed
 * data. List positions such as position, selectPosition and toLearnTaskPosition appear both in the
 * presenter call and in the matching view callback. Several IView methods are empty defaults, so a
 * view overrides only the results it shows.
 */
package com.obmetra.compet.ui.moment.mvp.contract;

import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.LessonListBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.ui.moment.entity.MomentDetailBean;
import com.obmetra.compet.ui.moment.entity.VideoDetailInfoBean;

import java.util.List;

public interface IContract {

    /**
     * Implemented by the screen; the methods with default bodies may be left out, the rest must be
     * written even if a screen never triggers them.
     */
    interface IView {

        /**
         * The only callback that carries a message without a code.
         */
        void getError(String message);

        /**
         * totalPage arrives with each page, to be compared with the page number given to
         * IPresenter.getMomentData.
         */
        void getMomentData(int code, String message, int totalPage, List<MomentBean> list);

        /**
         * position and bean have the same types as the last two arguments of IPresenter.goLike, so
         * a result can be tied to the tapped row.
         */
        default void goLike(int code, int position, MomentBean bean) {
        }

        /**
         * Detail-screen form of goLike, carrying a VideoDetailInfoBean instead of a MomentBean.
         */
        default void goDetailLike(int code, int position, VideoDetailInfoBean bean) {
        }

        /**
         * All detail data comes in one callback: teacher, lesson, unit and recommended-course
         * lists, plus the lesson count, summary and video position.
         */
        void getShortVideoDetail(int code, String message, VideoDetailInfoBean videoDetailInfoBean, List<MomentDetailBean.DataBean.TeacherBean> teacher, int lessonsCount, List<LessonListBean> list, List<LessonListBean> unit, List<MomentDetailBean.DataBean.RecommendCourseBean> recommendCourseBeans,String summary,int videoPosition);

        void goCareUser(int code);

        void cancelCareUser(int code);

        /**
         * totalPage and totalNum arrive together with the page, so the view can decide
         * whether more pages can be requested.
         */
        default void getMomentCommentList(int code, String message, int totalNum, List<CommentBean> commentBeans, int toLearnTaskPosition,int totalPage) {
        }

        default void addMomentComment(int code, String message,CommentBean bean) {
        }

        default void addMomentCommentReplay(int code, String message, CommentChildBean bean) {
        }

        /**
         * Not a default method, unlike the other comment callbacks, so every view must implement
         * it.
         */
        void deleteComment(int code);

        default void likeMomentComment(int code) {
        }

        default void cancelLikeMomentComment(int code) {
        }

        void buyLessons(int code, String message);

        /**
         * Besides playUrl, the trailing arguments have the same names and types as those given to
         * IPresenter.lessonReplayUrl after replayId; getLiveUrl below has the same shape.
         */
        void lessonReplayUrl(int code, String message, String playUrl, String taskId, String activityId, String playType, int selectPosition,String videoLength, String watchTime);

        void getLiveUrl(int code, String message, String playUrl, String taskId, String activityId, String playType,int selectPosition,String videoLength,String watchTime);

        void discountConversion(int code, String message);

        void discountCouponList(int code, String message, List<CouponCodeBean> couponCodeBeans);

        void createOrder(int code, String message, String orderId);

        void updateAddress(int code, String message, String id);

        void lessonProgress(int code, String message, String learnProgress);

        void payAliOrder(int code, String message, String orderInfo);

        /**
         * The two payment paths differ in payload: an order string for payAliOrder, a WeChatBean
         * here.
         */
        void payWXOrder(int code, String message, WeChatBean weChatBean);

    }

    /**
     * Every method is void; each one starts a request whose outcome can arrive only through IView.
     */
    interface IPresenter {

        void getMomentData(int page,String token);

        /**
         * type, courseSetId and token are request inputs; position and bean match the trailing
         * arguments of IView.goLike.
         */
        void goLike(String type, String courseSetId,String token, int position,MomentBean bean);

        void goDetailLike(String type,String courseSetId, String token, int position,VideoDetailInfoBean bean);

        void getShortVideoDetail(String courseId);

        void goCareUser(String toUid);

        void cancelCareUser(String toUid);

        /**
         * toLearnTaskPosition has no counterpart in IModel.getMomentCommentList, which takes only videoId, page
         * and limit.
         */
        void getMomentCommentList(String videoId,int page, int limit, int toLearnTaskPosition);

        void addMomentComment(String videoId,String content, String parentId, String toUid);

        /**
         * Same parameters as addMomentComment; the view callbacks differ, with CommentBean there
         * and CommentChildBean here.
         */
        void addMomentCommentReplay(String videoId,String content, String parentId, String toUid);

        void likeMomentComment(String commentId);

        void cancelLikeMomentComment(String commentId);

        void deleteComment(String commentId);

        /**
         * json is a request body already built as a string; buyLessons, createOrder and
         * lessonProgress all take this json-plus-token form.
         */
        void buyLessons(String json,String token);

        /**
         * IModel.lessonReplayUrl takes only replayId and userToken. The other arguments have no
         * place in the model request.
         */
        void lessonReplayUrl(String replayId,String taskId,String activityId,String playType,String userToken,int selectPosition,String videoLength,String watchTime);

        /**
         * IModel.getLiveUrl takes only two strings. The other arguments are not
         * part of that request.
         */
        void getLiveUrl(String liveId,String taskId,String activityId,String playType,String userToken,int selectPosition,String videoLength,String watchTime);

        void createOrder(String json,String token);

        void discountConversion(String code,String token);

        void discountCouponList(String courseId, String token);

        /**
         * Takes address fields and no token, unlike the order and payment calls.
         */
        void updateAddress(String addressId,String userName,String tel,String address,String detailAddress);

        void lessonProgress(String json,String token);

        void payAliOrder(String out_trade_no,String token);

        void payWXOrder(String out_trade_no,String token);

    }


}
