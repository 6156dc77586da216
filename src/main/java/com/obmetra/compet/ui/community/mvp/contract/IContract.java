/*
 * Pairs the community screens' request side and result side: IPresenter lists the requests a
 * screen can issue, and IView lists result callbacks with the same names. All callbacks except
 * goLike and getError open with a status code and message. Only getShortVideoList, getClassList
 * and getError lack default bodies, so a view class must implement those three and may ignore
 * every other result. Several callbacks also carry values that appear as IPresenter arguments,
 * such as a TextView, a position, a page or a refresh flag.
 */
package com.obmetra.compet.ui.community.mvp.contract;

import android.widget.TextView;

import com.kerchin.widget.huati.TopicListBean;
import com.obmetra.compet.ui.community.entity.BackgroundBean;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.FindBean;
import com.obmetra.compet.ui.community.entity.LessonExcelBean;
import com.obmetra.compet.ui.community.entity.LiveChildBean;
import com.obmetra.compet.ui.community.entity.ReportBean;
import com.obmetra.compet.ui.community.entity.ShortCommentBean;
import com.obmetra.compet.ui.community.entity.ShortVideoCommentBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassListBean;
import com.obmetra.compet.ui.community.entity.TopicDetailBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;

import java.util.List;

public interface IContract {
    /**
     * Result side; with empty default bodies, a callback a view does not override drops its result
     * without any sign.
     */
    interface IView {

        /**
         * Returns the token and file domain together with the path and position, so a view with
         * several pending uploads can tell which one the token belongs to.
         */
        default void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {
        }

        /**
         * The TextView matches the one given to IPresenter.addBackgroundShareCount, so the result
         * arrives with the widget it was requested for.
         */
        default void addBackgroundShareCount(int statusCode, String message, TextView textView) {
        }

        default void postReportInfo(int statusCode, String message) {
        }

        default void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {
        }

        default void blockShortComment(int statusCode, String message) {
        }

        default void reportShortComment(int statusCode, String message) {
        }

        default void topShortComment(int statusCode, String message) {
        }

        default void likeShortComment(int statusCode, String message) {
        }

        /**
         * toCommentId repeats the publishShortComment request argument and arrives next to the
         * returned comment bean.
         */
        default void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {
        }

        /**
         * topId and page repeat the request values, so a view can tell a first page from a later
         * one when adding the data.
         */
        default void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {
        }

        default void saveLessonExcel(int statusCode, String message, String excelUrl) {
        }

        /**
         * Also returns excelUrl and topicId, although IPresenter.getLessonExcelList takes no
         * arguments at all.
         */
        default void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {
        }

        default void cancelCareUser(int statusCode, String message) {
        }

        default void postShortVideoError(int statusCode, String message) {
        }

        default void goShortVideoLike(int statusCode, String message) {
        }

        default void goCareUser(int statusCode, String message) {
        }

        default void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {
        }

        default void careTopic(int statusCode, String message) {
        }

        default void goTopicLike(int statusCode, String message) {
        }

        default void addLiveLookNum(int statusCode, String message) {
        }

        void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list);

        default void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {
        }

        default void uninterestedTopic(int statusCode, String message) {
        }

        default void deleteTopic(int statusCode, String message) {
        }

        /**
         * isLogin comes with the result rather than from the view's own state; getDynamicCareList
         * carries it the same way.
         */
        default void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {
        }

        /**
         * isRefresh matches the flag given to IPresenter.getBackgroundDetail;
         * IModel.getBackgroundDetail takes only the id, so the flag is never part of the request.
         */
        default void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {
        }

        default void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {
        }

        default void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {
        }

        default void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {
        }

        default void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {
        }

        void getClassList(int statusCode, String message, List<ClassBean.DataBean> list);

        default void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {
        }

        default void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {
        }


        default void goLike(int statusCode) {
        }

        /**
         * Carries only text, without the status code the other callbacks carry.
         */
        void getError(String error);
    }

    /**
     * Request side: each method here has an IView callback of the same name. The short-comment
     * requests and getCommunityFindList take an apiToken, and goLike takes an eduToken. No other
     * request takes a token.
     */
    interface IPresenter {
        /**
         * IModel.getQiNiuToken takes only the type; position also appears in the IView callback.
         */
        void getQiNiuToken(String type, String path, int position);

        /**
         * The only request that takes a view object; the same object reappears in the matching
         * IView callback.
         */
        void addBackgroundShareCount(String id, TextView textView);

        void postReportInfo(String content);

        void getReportList();

        void blockShortComment(String videoId, String toUid, String apiToken);

        void reportShortComment(String commentId, String reason, String reasonDetail, String apiToken);

        void topShortComment(String commentId, int isTop, String apiToken);

        void likeShortComment(String commentId, int type, int isLike, String apiToken);

        void publishShortComment(String videoId, String content, String toCommentId, String apiToken);

        /**
         * page and limit select the slice of comments; topId is handed back in the IView callback.
         */
        void getShortComment(String videoId, int page, int limit, String topId, String apiToken);

        void saveLessonExcel(String excelUrl);

        void getLessonExcelList();

        void cancelCareUser(String userId);

        void postShortVideoError(String errorJson);

        void goShortVideoLike(int type, String videoId);

        void goCareUser(String beCaredId);

        void getCommunityFindList(int page, int limit, String apiToken);

        void careTopic(String topicId, int isCare);

        void goTopicLike(int type, String topicId);

        void addLiveLookNum(String liveId);

        /**
         * Takes start where the other list requests take page; ModelImpl forwards it unchanged.
         */
        void getShortVideoList(int type, int start, int limit);

        void allTopicList(int page, int limit, int isCare);

        void uninterestedTopic(String topicId);

        void deleteTopic(String topicId);

        void getTopicDetail(String topicId, String sort, int page, int limit);

        void getBackgroundDetail(String id, boolean isRefresh);

        void getLiveList();

        void addBackgroundComment(String articleId, String content, String commentId);

        void addBackgroundCommentReplay(String articleId, String content, String commentId);

        void getBackgroundDiscussList(String articleId, String commentId, int page, int limit);

        void getClassList();

        void getDynamicCareList(int page, int limit);

        void getBackgroundList(int page, int limit, int topicMore);

        /**
         * type is a String here, while goTopicLike and goShortVideoLike take an int type.
         */
        void goLike(String type, String courseSetId, String eduToken);
    }
}
