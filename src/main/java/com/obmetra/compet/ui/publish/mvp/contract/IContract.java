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
     * Callbacks the presenter uses to hand results to the screen. Most take a flag and a message
     * first. getError and getVideoInfo do not, so a shared result handler cannot assume that
     * shape.
     */
    interface IView {
        void getError(String error);

        void getDraftsBoxList(int flag, String msg, List<DraftsBoxBean.DataBean.ListBean> list, int undraftCount);

        void getDraftsDetail(int flag, String msg, String content, SaveDraftsBean saveDraftsBean);

        void uninterestedTopic(int flag, String msg);

        void getShortComment(int flag, String msg);

        void saveDrafts(int flag, String msg, String draftsId, String content, String updateTime);

        void deleteDrafts(int flag, String msg);

        void publishArticleAndQuestionGroupData(int flag, String msg, List<String> tops);

        void publishTopic(int flag, String msg, TopicBean topicBean);

        void goTopicLike(int flag, String msg);

        void getSearchResultList(int flag, String msg, List<TikTokBean> list);

        void playShortVideo(int flag, String msg, TikTokBean bean);

        void getMyLikeCommunityData(int like_flag, String msg, int cnt, List<TikTokBean> like_list);

        /**
         * Carries the same url and position that IPresenter.getQiNiuToken receives,
         * so the view can match the token to the file it asked about.
         */
        void getQiNiuToken(int code, String msg, String upToken, String fileDomain, String upKey
                , String url, int position);

        void getShortVideoToken(int flag, String msg, String token, String logger_id, String put_classify);

        void publishVideo(int flag, String msg);

        /**
         * draftsId is the same value given to IPresenter.getClassList.
         */
        void getClassList(int flag, String msg, List<ClassBean.DataBean> data, String draftsId);

        void getShortVideoList(int flag, String msg, int total, List<TikTokBean> data);

        void getLikeWork(int flag, String msg, int cnt, List<TikTokBean> list);

        void getHotSearchVideoList(int flag, String msg, int cnt, List<TikTokBean> short_list);

        /**
         * A TextView goes into IPresenter.addShareCount and a TextView comes back here, so the
         * view knows which label should show the new count.
         */
        void addShareCount(int flag, String msg, TextView tv);

        void getVideoInfo(String get_data, int like_status, String logger_id, String mini_program_id, int heat, int tiktok_author_id);

        void postShortVideoError(int flag, String msg);

        void getTopicList(int flag, String msg, List<TopicClassBean.DataBean.TopicListBean> topicListBeans, String data);

        void goShortVideoLike(int flag, String msg);

        void getMyWorksList(int flag, String msg, int works_size, List<TikTokBean> list);

        void deleteWork(int flag, String msg);

        /**
         * Profile, related users, works and the thumb-up count arrive in one callback, so the
         * screen can fill them together.
         */
        void getCommunityOtherUserInfo(int flag, String msg, CommunityOtherCenterBean.DataBean.UserInfoBean bean, List<InterestedUserBean> interestedUserBeans, List< TikTokBean > myWorksList, int thumbUp);

        void goCareUser(int flag, String msg);

        void cancelCareUser(int flag, String msg);

        void publishArticle(int flag, String msg, String canPublishArticle);

        void publishQuestion(int flag, String msg, String canPublishQuestion);
    }

    /**
     * Requests the screen can start. Each one should end in the matching IView callback.
     */
    interface IPresenter {
        /**
         * page is an int but pageSize is a String, the same types IModel.getDraftsBoxList uses.
         */
        void getDraftsBoxList(int userId, int page, String pageSize);

        void getDraftsDetail(String draftsId, String token);

        void uninterestedTopic(String squareId);

        void saveDrafts(String draftsId, String content, String token);

        void deleteDrafts(String draftsId, String token);

        void publishArticleAndQuestionGroupData();

        void getShortComment(String smallVideoId, int page, int pageSize, String sort_type, String order);

        void publishTopic(String topic_content);

        void goTopicLike(int status, String topic_id);

        void editSquare(String square_id);

        void getSearchResultList( int page, int pageSize, String type, String keyword, String screen_type, String order);

        void getMyLikeCommunityData(String other_user_id, int page, int pageSize);

        void getVideoInfo(String put_classify, String logger_id, int put_from, String mini_program_id);

        void getQiNiuToken(String type, String url, int position);

        void getShortVideoToken();

        void playShortVideo(int startPlay, String swf_id);

        void addShareCount(String swf_id, TextView tv);

        void getClassList(String draftsId);

         void getShortVideoList(String view_multi, int page, int pageSize, int userId);

        void getHotSearchVideoList(String view_multi, int page, int pageSize);

        void goShortVideoLike(int status, String swf_id);

        void postShortVideoError(String get_data);

        void publishVideo(String swf_title, String swf_content, String swf_video, int swf_video_thumb, String swf_topic, String swf_image, int propose_status, String swf_add_char);

        void getTopicList(String square_id);

        void getMyWorksList(String lock_status, String category, int page, int pageSize, String type);

        void getLikeWork(String user_id);

        void getCommunityOtherUserInfo(String user_id);

        void deleteWork(String swf_id);

        void goCareUser(String user_id);

        void cancelCareUser(String user_id);

        void publishArticle(String title, String content, String tags);

        void publishQuestion(String title, String content, String tags, String isAnonymous);
    }
}
