/*
 * Declares the two sides of a publish and community screen contract: IPresenter takes requests
 * from a screen about drafts, topics, articles, questions, short videos, upload tokens and
 * follows, and IView takes back the outcome of each. Every IPresenter method except editSquare has
 * an IView method of the same name, and IView adds getError. Some request arguments come back
 * unchanged in the matching callback (draftsId, url and position, the TextView), so a screen can
 * pair a reply with its request without keeping that state itself.
 */
package com.obmetra.compet.ui.publish.mvp.contract;

import android.widget.TextView;

import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassBean;
import com.obmetra.compet.ui.mine.entity.CommunityOtherCenterBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.publish.entity.DraftsBoxBean;
import com.obmetra.compet.ui.publish.entity.SaveDraftsBean;

import java.util.List;

/**
 * 契约接口类
 */

public interface IContract {

    /**
     * Callbacks the presenter uses to hand results to the screen. Most take a code and a message
     * first. getError and getVideoInfo do not, so a shared result handler cannot assume that
     * shape.
     */
    interface IView {
        void getError(String error);

        /**
         * totalPage lets the screen compare it with the page it passed to
         * IPresenter.getDraftsBoxList to decide whether another page can be requested.
         */
        void getDraftsBoxList(int code, String msg, List<DraftsBoxBean.DataBean.ListBean> list, int totalPage);

        void getDraftsDetail(int code, String msg, String draftsId, SaveDraftsBean saveDraftsBean);

        void uninterestedTopic(int code, String msg);

        void getShortComment(int code, String msg);

        /**
         * Returns a draftsId along with the saved content and update time, so the screen can hold
         * that id for later getDraftsDetail, saveDrafts or deleteDrafts calls.
         */
        void saveDrafts(int code, String msg, String draftsId, String content, String updateTime);

        void deleteDrafts(int code, String msg);

        void publishArticleAndQuestionGroupData(int code, String msg, List<String> list);

        void publishTopic(int code, String msg, TopicBean topicBean);

        void goTopicLike(int code, String msg);

        /**
         * Unlike the other video list callbacks here, this one carries no total count.
         */
        void getSearchResultList(int code, String msg, List<TikTokBean> list);

        void playShortVideo(int code, String msg, TikTokBean bean);

        void getMyLikeCommunityData(int code, String msg, int total, List<TikTokBean> list);

        /**
         * Carries the same url and position that IPresenter.getQiNiuToken receives,
         * so the view can match the token to the file it asked about.
         */
        void getQiNiuToken(int code, String msg, String upToken, String fileDomain, String upKey
                , String url, int position);

        /**
         * Same token, domain and key as getQiNiuToken but without url and position, because
         * IPresenter.getShortVideoToken takes no arguments.
         */
        void getShortVideoToken(int code, String msg, String token, String fileDomain, String upKey);

        void publishVideo(int code, String msg);

        /**
         * draftsId is the same value given to IPresenter.getClassList.
         */
        void getClassList(int code, String msg, List<ClassBean.DataBean> data, String draftsId);

        void getShortVideoList(int code, String msg, int total, List<TikTokBean> data);

        void getLikeWork(int code, String msg, int total, List<TikTokBean> list);

        void getHotSearchVideoList(int code, String msg, int total, List<TikTokBean> list);

        /**
         * The TextView handed to IPresenter.addShareCount comes back here, so the view can update
         * that label without finding it again.
         */
        void addShareCount(int code, String msg, TextView tv);

        /**
         * skipUrl and position match the IPresenter.getVideoInfo arguments. width and height are
         * strings, the same type as the publishVideo parameters, so they can be passed on
         * unchanged.
         */
        void getVideoInfo(String skipUrl, int rotate, String width, String height, int duration, int position);

        void postShortVideoError(int code, String msg);

        /**
         * draftsId echoes the value passed to IPresenter.getTopicList.
         */
        void getTopicList(int code, String msg, List<TopicClassBean.DataBean.TopicListBean> topicListBeans, String draftsId);

        void goShortVideoLike(int code, String msg);

        void getMyWorksList(int code, String msg, int total, List<TikTokBean> list);

        void deleteWork(int code, String msg);

        /**
         * Profile, related users, works and the works total arrive in one callback, so the
         * screen can fill them together.
         */
        void getCommunityOtherUserInfo(int code, String msg, CommunityOtherCenterBean.DataBean.UserInfoBean bean, List<InterestedUserBean> interestedUserBeans, List< TikTokBean > myWorksList, int total);

        void goCareUser(int code, String msg);

        void cancelCareUser(int code, String msg);

        /**
         * A published article returns a journalId, while publishQuestion below returns a threadId
         * instead.
         */
        void publishArticle(int code, String msg, String journalId);

        void publishQuestion(int code, String msg, String threadId);
    }

    interface IPresenter {
        void getDraftsBoxList(int page, int pageSize, String token);

        void getDraftsDetail(String draftsId, String token);

        void uninterestedTopic(String squareId);

        void saveDrafts(String draftsId, String content, String token);

        void deleteDrafts(String draftsId, String token);

        void publishArticleAndQuestionGroupData();

        void getShortComment(String smallVideoId, int page, int pageSize, String topId, String token);

        /**
         * publishTopic and editSquare both take the whole request as one prebuilt body string.
         */
        void publishTopic(String body);

        void goTopicLike(int status, String squareId);

        /**
         * The only presenter method with no IView callback of the same name.
         */
        void editSquare(String body);

        /**
         * Mixes page and pageSize paging with a startWorksId, unlike the start and limit pairs
         * used by the other video lists.
         */
        void getSearchResultList( int page, int pageSize, String keyword, String source, String startWorksId, String token);

        void getMyLikeCommunityData(String startWorksId, int start, int limit);

        /**
         * url is the request target in the model, while skipUrl, position and flag belong to the
         * presenter side.
         */
        void getVideoInfo(String url, String skipUrl, int position, String flag);

        void getQiNiuToken(String type, String url, int position);

        void getShortVideoToken();

        void playShortVideo(int type, String worksId);

        void addShareCount(String worksId, TextView tv);

        void getClassList(String draftsId);

         void getShortVideoList(String startWorksId, int type, int start, int limit);

        void getHotSearchVideoList(String startWorksId, int start, int limit);

        void goShortVideoLike(int status, String worksId);

        void postShortVideoError(String reason);

        /**
         * Takes the same fields that IView.getVideoInfo delivers (width, height, duration,
         * skipUrl) plus the work id, text, url and type.
         */
        void publishVideo(String worksId, String introduction, String worksUrl, int type, String width, String height, int duration, String skipUrl);

        void getTopicList(String draftsId);

        /**
         * showAll is a String, not a boolean.
         */
        void getMyWorksList(String startWorksId, String userId, int start, int limit, String showAll);

        void getLikeWork(String worksId);

        void getCommunityOtherUserInfo(String user_id);

        void deleteWork(String worksId);

        void goCareUser(String user_id);

        void cancelCareUser(String user_id);

        void publishArticle(String title, String content, String tags);

        /**
         * isAnonymous is a String, the same as showAll above.
         */
        void publishQuestion(String title, String content, String tags, String isAnonymous);
    }
}
