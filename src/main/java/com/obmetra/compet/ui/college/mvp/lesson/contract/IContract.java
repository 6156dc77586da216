/*
 * Pairs the requests a lesson screen's presenter accepts with the callbacks its view receives.
 * Each IPresenter method has an IView method of the same name. That IView method takes an int code
 * and a msg, followed by the result values for that request. getError has no presenter
 * counterpart. Every request except getCollegeLesson and updateAddress takes a token.
 */
package com.obmetra.compet.ui.college.mvp.lesson.contract;

import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.LessonDetailInfoBean;
import com.obmetra.compet.ui.college.entity.LessonTaskBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;

import java.util.List;

//Contract协议，UI中IView与Presenter通信的协议
public interface IContract {
    //UI操作后的逻辑
    interface IPresenter {

        void getCollegeLesson();
        /**
         * The matching IView callback returns lastLessonTaskBean separately from
         * lessonTaskBeanList, along with the course detail info.
         */
        void getLessonDetail(String courseId, String token, String versionName);
        void buyLessons(String json, String token);
        void createOrder(String json, String token);
        /**
         * The orderSn here is the same kind of value that IView.createOrder hands back with
         * createdTime; payWXOrder takes it the same way.
         */
        void payAliOrder(String orderSn, String token);
        void payWXOrder(String orderSn, String token);
        void discountConversion(String couponCode, String token);
        void discountCouponList(String courseId, String token);
        /**
         * Only taskId and token are passed on to the model for this call. The other arguments and
         * taskId come back unchanged in the IView callback of the same name. The same holds for
         * getLiveUrl.
         */
        void lessonReplayUrl(String watchTime, String taskId, String activityId, String playType, String token, LessonTaskBean lessonTaskBean);
        void getLiveUrl(String watchTime, String taskId, String activityId, String playType, String token, LessonTaskBean lessonTaskBean);
        void updateAddress(String addressId, String receiver, String phone, String area, String detailAddress);
        void lessonProgress(String json, String token);
    }

    //通信后的UI
    interface IView {
        /**
         * The callback carries the category course list alone, with no course detail or task data.
         */
        void getCollegeLesson(int code, String msg, List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeanList);
        void getLessonDetail(int code, String msg, LessonTaskBean lastLessonTaskBean, LessonDetailInfoBean lessonDetailInfoBean, List<LessonTaskBean> lessonTaskBeanList);
        void buyLessons(int code, String msg);
        void createOrder(int code, String msg, String orderSn, String createdTime);
        void payAliOrder(int code, String msg, String alipayInfo);
        void payWXOrder(int code, String msg, WeChatBean weChatBean);
        void discountConversion(int code, String msg);
        void discountCouponList(int code, String msg, List<CouponCodeBean> couponCodeBeanList);
        /**
         * This is the only IView method with a default body, so a view that never updates an
         * address need not implement it. The default does nothing with the code, msg or addressId.
         */
        default void updateAddress(int code, String msg, String addressId) {
        }
        void lessonReplayUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean);
        void getLiveUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean);
        /**
         * Reports the progress and status strings that answer a lessonProgress request.
         */
        void lessonProgress(int code, String msg, String progress, String status);

        /**
         * Carries only an error message, with no code, unlike every other callback here.
         */
        void getError(String errorMsg);
    }
}
