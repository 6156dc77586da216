/*
 * Declares the two halves of a model-view-presenter contract: IPresenter, whose methods start
 * requests, and IView, whose methods receive what those requests produce. Every presenter method
 * has a view callback of the same name, and most of those callbacks take an int code and a String
 * msg first, followed by data taken from the response. Most view callbacks are empty defaults, so
 * a view overrides only the results it displays. Four view callbacks have no default and must be
 * written by every view.
 */
package com.obmetra.compet.ui.message.mvp.contract;

import com.obmetra.compet.ui.home.entity.NeccsAddressBean;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.home.entity.NeccsGradeBean;
import com.obmetra.compet.ui.message.entity.DKLikeBean;
import com.obmetra.compet.ui.message.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.message.entity.GradeHotSearchBean;
import com.obmetra.compet.ui.message.entity.GradeRuleBean;
import com.obmetra.compet.ui.message.entity.MessageBean;
import com.obmetra.compet.ui.message.entity.MessageCareBean;
import com.obmetra.compet.ui.message.entity.MessageCommentBean;
import com.obmetra.compet.ui.message.entity.MyGradeBean;
import com.obmetra.compet.ui.message.entity.SearchChildBean;
import com.obmetra.compet.ui.message.entity.ShareMyGradeBean;
import com.obmetra.compet.ui.message.entity.VerifyHotSearchBean;
import com.obmetra.compet.ui.message.entity.VerifyResultBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;

import java.util.List;

public interface IContract {
    /**
     * A view that does not override a default callback silently ignores that result, because the
     * default body does nothing.
     */
    interface IView {
        /**
         * The view receives two beans, the grade data and a MyOrderBookBean, although the
         * presenter request takes only source and id.
         */
        default void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {
        }

        default void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {
        }

        default void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {
        }

        default void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {
        }

        /**
         * Only code and msg come back, so the view must judge whether buying is allowed from those
         * two values alone.
         */
        default void isCanBuy(int code, String msg) {
        }

        default void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {
        }

        default void getNeccsYear(int code, String msg, List<String> lists) {
        }

        default void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {
        }

        default void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {
        }

        default void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {
        }

        default void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {
        }

        /**
         * Takes the same NeccsAddressBean type as getAddress, so one piece of view code can render
         * the result of either call.
         */
        default void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {
        }

        default void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {
        }

        default void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {
        }

        /**
         * The total page count and keyword are returned with the results, so the view can place a
         * page without keeping its own copy of the request.
         */
        default void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {
        }

        /**
         * This callback and the next two have no default and no parameters, so every view must
         * implement them, and none of them receives a code or a message.
         */
        void deleteMessage();

        void readMessage();

        void readAllMessage();

        /**
         * The int type mirrors the single int that IPresenter.readLikeCommentCareMessage takes, so
         * one callback can serve each value of type.
         */
        default void readLikeCommentCareMessage(int code, String msg, int type) {
        }

        /**
         * Besides the rule list, user energy and levels, the view also receives the VIP end time
         * text, the VIP level, the end time, the expired level and the user's VIP level. The
         * presenter's request takes only a user id.
         */
        default void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {
        }

        /**
         * All twelve values are positional, and several neighbours share a type, such as num,
         * voteNum and noticeNum, so an argument order mistake still compiles.
         */
        default void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {
        }


        /**
         * Unlike the comment and care list callbacks, this one gets no totalPage, only total.
         */
        default void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {
        }

        default void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {
        }

        default void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {
        }

        /**
         * Besides the paged notice list, it carries a custom info bean and a separate customImg
         * string.
         */
        default void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {
        }

        /**
         * Takes only a message with no code, and has no default, so every view must supply it.
         */
        void getError(String msg);

        default void goCareUser(int code, String msg) {
        }

        default void cancelCareUser(int code, String msg) {
        }
    }

    /**
     * Every method returns void, so the outcome of a request reaches the view only through the
     * matching IView callback.
     */
    interface IPresenter {
        void myGrade(String source, String id);

        void shareMyGrade(String source, String memberId);

        void getVerifyHotSearch();

        void getVerifyResult(String source, String id, String certType, String certNumber);

        void documentDownload();

        /**
         * Overloads the no-argument form below with a start and end time, but both forms report
         * back through the same getGradeHotSearch callback.
         */
        void getGradeHotSearch(String start_time, String end_time);

        void getGradeHotSearch();

        void likeSearch(String source, String keyword, int page);

        void getMessageCount();

        /**
         * This list is addressed by start, while the comment and care lists below are addressed by
         * page.
         */
        void getMessageLikeList(int start, int limit);

        void getMessageCommentList(int page, int limit);

        void getMessageCareList(int page, int limit);

        void deleteMessage(String id);

        void readMessage(String id);

        void readAllMessage();

        void readLikeCommentCareMessage(int type);

        void getGradeRuleList(String userId);

        void getNeccsYear();

        void getAddress(String token);

        void neccsGradeSearch(String year, String school, String sNumber, String name);

        void getNeccsGoods(String id, String token);

        void isCanBuy(String id, String token);

        void confirmGoodsData(String id, String goodsIds, String token);

        /**
         * The model counterpart is spelled getNeccscertData, with a lowercase c.
         */
        void getNeccsCertData(String id, String token);

        void addAddress(String userName, String phone, String address, String detailAddress, String token);

        void getLikeMessageList(String version, int page, int limit);

        /**
         * goCareUser and cancelCareUser take the same user_id and report back through separate
         * callbacks that carry only code and msg.
         */
        void goCareUser(String user_id);

        void cancelCareUser(String user_id);
    }
}
