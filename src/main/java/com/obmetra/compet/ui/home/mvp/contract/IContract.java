/*
 * Defines the contract between a screen and the object that fetches its data: IPresenter takes
 * requests and IView receives their results. Every IPresenter method returns void, so a result can
 * reach the screen only through an IView callback, and most callbacks share a name with the
 * request they answer. Callbacks with a default empty body may be left out by a view, and their
 * results are then dropped without notice. The twelve IView methods without a body must be written
 * by every concrete view, whatever subset of requests it actually makes.
 */
package com.obmetra.compet.ui.home.mvp.contract;

import android.widget.TextView;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.AdvertFloatBean;
import com.obmetra.compet.ui.home.entity.AlumniDataBean;
import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;
import com.obmetra.compet.ui.home.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.CompanyDetailBean;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.home.entity.CompetitionSubjectBean;
import com.obmetra.compet.ui.home.entity.EnterDataBean;
import com.obmetra.compet.ui.home.entity.GroupBean;
import com.obmetra.compet.ui.home.entity.GuessLikeBean;
import com.obmetra.compet.ui.home.entity.HomeArticleBean;
import com.obmetra.compet.ui.home.entity.HomeCareBean;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.ui.home.entity.HotCityBean;
import com.obmetra.compet.ui.home.entity.HotSearchBean;
import com.obmetra.compet.ui.home.entity.HotSearchBookBean;
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;
import com.obmetra.compet.ui.home.entity.HotelBean;
import com.obmetra.compet.ui.home.entity.InternShipBean;
import com.obmetra.compet.ui.home.entity.JobDetailBean;
import com.obmetra.compet.ui.home.entity.KongMoreBean;
import com.obmetra.compet.ui.home.entity.NoticeOrNewsDetailBean;
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.ui.home.entity.QuestionBean;
import com.obmetra.compet.ui.home.entity.QuestionDetailBean;
import com.obmetra.compet.ui.home.entity.SearchActiveBean;
import com.obmetra.compet.ui.home.entity.SearchArticleBean;
import com.obmetra.compet.ui.home.entity.SearchBookBean;
import com.obmetra.compet.ui.home.entity.SearchCompeteBean;
import com.obmetra.compet.ui.home.entity.SearchLessonBean;
import com.obmetra.compet.ui.home.entity.SearchNewsBean;
import com.obmetra.compet.ui.home.entity.SearchPeopleBean;
import com.obmetra.compet.ui.home.entity.SearchQuestionBean;
import com.obmetra.compet.ui.home.entity.SpotBean;
import com.obmetra.compet.ui.home.entity.TakeATestBean;
import com.obmetra.compet.ui.home.entity.TourBean;
import com.obmetra.compet.ui.home.entity.TravelBean;
import com.obmetra.compet.ui.home.entity.WonderfulDiscussDetailBean;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;

import java.util.List;

/**
 * Holds no members of its own. It only groups the view and presenter halves so that both can be
 * imported under one name.
 */
public interface IContract {
    /**
     * Almost every callback starts with an int code, usually followed by a message string.
     * getCityData has no message, and getError carries only a message.
     */
    interface IView {
        /**
         * With this empty default, a view that does not override the method discards both success
         * and failure codes. The same holds for every default callback below.
         */
        default void applyHelpOrganization(int code, String error) {
        }

        /**
         * Only the int and the message come back, with no further payload. The request side
         * supplies a type and a mobile string.
         */
        default void getHelpOrganizationVerifyCode(int code, String error) {
        }

        /**
         * Every argument here is positional and many share a type: contestEnterUserList and activeEnterUserList
         * are both List<EnterUserBean>, webIndexData and webSidebarData share a type, and
         * organizerLimit, organizerTotalPage, articleTotalPage and isShowTraffic are all int. Swapping any two of
         * them still compiles, so keep the order identical in the caller and in each
         * implementation.
         */
        default void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {
        }

        /**
         * Without a message slot, a view can report a failed city request only by looking at the
         * int.
         */
        default void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {
        }

        /**
         * This method has no body, so every view must implement it. univsId, univsName,
         * defaultUnivsId and defaultUnivsName are four adjacent Strings, and the compiler will not
         * catch a swap among them.
         */
        void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage);

        /**
         * searchWord is returned next to the suggestions, and it matches the single String that
         * IPresenter.getLikeSearch accepts.
         */
        void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord);

        /**
         * The two lists have different element types, so a swap fails to compile. The request, by
         * contrast, takes only one type string.
         */
        default void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {
        }

        /**
         * Every view must implement this callback, though its request takes nothing but a from
         * string.
         */
        void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList);

        /**
         * Uses the same BannerBean element type as getSearchActiveBanner, so one banner binding
         * can serve both lists.
         */
        void getActiveBanner(int code, String error, List<BannerBean> bannerList);

        /**
         * The eleven int totals come first, in this exact order, and searchLessonBeanList and
         * searchQuestionBankBeanList share one type. A reordering compiles silently and shows counts
         * or lessons under the wrong tab, so change the order only together with every call site.
         */
        default void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage,
                                 int questionTotalPage, int articleTotalPage, int peopleTotalPage,
                                 int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage,
                                 int topicTotalPage, int newsTotalPage,
                                 List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList,
                                 List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList,
                                 List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList,
                                 List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList,
                                 List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList,
                                 List<TikTokBean> searchShortVideoList,
                                 List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList,
                                 List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList,
                                 List<SearchBookBean.DataBean.ListBean> searchBookBeanList,
                                 List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {
        }

        /**
         * applyId is the only payload. The matching request passes token first, then goodsIds and
         * id.
         */
        default void recordNeccsInfo(int code, String error, String applyId) {
        }

        /**
         * Carries status only. Nothing about the ad itself is delivered.
         */
        default void getGuideAd(int code, String error) {
        }

        /**
         * totalNum, totalPage and follows are adjacent ints and easy to transpose.
         */
        default void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList,
                             int totalNum, int totalPage, String dayMessage, int follows,
                             boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {
        }

        /**
         * Each follow callback has its own cancel counterpart. If a view overrides only one of the
         * pair, the other result falls to the empty default.
         */
        default void careCompete(int code, String msg) {
        }

        default void cancelCareCompete(int code, String msg) {
        }

        /**
         * totalPage comes before the list here, while getArticleList and getQuestionAnswerList put
         * the list first.
         */
        default void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {
        }

        default void goCareUser(int code, String msg) {
        }

        default void cancelCareUser(int code, String msg) {
        }

        default void careActive(int code, String msg) {
        }

        default void cancelCareActive(int code, String msg) {
        }

        /**
         * Unlike its neighbours, the second parameter is named message. It is still the message
         * slot that follows the code.
         */
        default void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {
        }

        /**
         * The request takes no arguments, so the call carries neither a user id nor an amount.
         */
        default void loginSendCoin(int code, String msg) {
        }

        /**
         * Has the same title and content shape as getSeeMore. Both payload Strings are adjacent
         * and easy to mix up.
         */
        default void getLinkUs(int code, String msg, String title, String content) {
        }

        /**
         * Both an alipayOrder String and a WeChatBean are delivered, with the type string before
         * them.
         */
        default void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {
        }

        /**
         * getArticleList and getMoreArticleList have identical signatures, and neither has a body.
         * Only the method name tells the two result streams apart.
         */
        void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage);

        void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage);

        /**
         * This callback is abstract, yet IPresenter.getSearchActiveBanner has an empty default. A
         * view therefore has to implement a callback that a presenter is not required to trigger.
         */
        void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList);

        /**
         * The list comes before totalPage, matching getArticleList.
         */
        void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage);

        /**
         * The token arrives as a plain String. Its request, getChooseToken, takes no arguments.
         */
        default void getChooseToken(int code, String msg, String token) {
        }

        /**
         * token, fileDomain and upKey are three adjacent Strings, so an argument swap compiles.
         */
        default void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {
        }

        /**
         * The list precedes totalPage. The matching request names its first argument page rather
         * than currentPage.
         */
        default void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {
        }

        default void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {
        }

        default void likeQuestionComment(int code, String msg) {
        }

        default void cancelLikeQuestionComment(int code, String msg) {
        }

        /**
         * Top-level comments return a CommentBean and replies return a CommentChildBean. The
         * article, compete and active comment callbacks follow the same split.
         */
        default void addQuestionComment(int code, String msg, CommentBean comment) {
        }

        default void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {
        }

        /**
         * The TextView passed into IPresenter.addBackgroundShareCount has a matching slot here, so
         * a widget can be handed back to the callback that updates it.
         */
        default void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {
        }

        /**
         * totalNum comes before totalPage, and the comment list is last.
         */
        default void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {
        }

        default void collectQuestion(int code, String msg) {
        }

        default void unCollectQuestion(int code, String msg) {
        }

        default void deleteQuestionComment(int code, String msg) {
        }

        default void deleteQuestion(int code, String msg) {
        }

        /**
         * Only the JournalBean inside ArticleDetailBean.DataBean is passed, not the whole response
         * bean.
         */
        default void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {
        }

        default void likeArticleComment(int code, String msg) {
        }

        default void cancelLikeArticleComment(int code, String msg) {
        }

        default void addArticleComment(int code, String msg, CommentBean comment) {
        }

        default void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {
        }

        default void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {
        }

        default void deleteArticleComment(int code, String msg) {
        }

        default void collectArticle(int code, String msg) {
        }

        default void unCollectArticle(int code, String msg) {
        }

        default void deleteArticle(int code, String msg) {
        }

        /**
         * The list type is CompetitionSubjectBean.ListsBean directly, with no DataBean level as
         * most other beans here have.
         */
        default void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {
        }

        default void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {
        }

        default void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {
        }

        default void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {
        }

        /**
         * The spot list comes first and the travel list second. getTourData uses a different
         * order: tour, spot, travel, hotel.
         */
        default void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {
        }

        default void getTourList(int code, String msg, List<TourBean> tourList) {
        }

        /**
         * Has the same shape as organizerCareList, with totalPage before the list.
         */
        default void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {
        }

        /**
         * Abstract, unlike goTopicLike, even though both requests take an int type and an id.
         */
        void goShortVideoLike(int code, String msg);

        default void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {
        }

        default void getSeeMore(int code, String msg, String title, String content) {
        }

        default void goTopicLike(int code, String msg) {
        }

        default void addCompeteComment(int code, String msg, CommentBean comment) {
        }

        default void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {
        }

        /**
         * organizerBean has the type CompeteDetailBean.DataBean.OrganizerListBean, the same type
         * getActiveDetail receives as organizerList.
         */
        default void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {
        }

        /**
         * In this and the following discuss or comment callbacks, totalNum precedes the page
         * total. Both are ints, so a swap compiles.
         */
        default void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {
        }

        default void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {
        }

        /**
         * The company bean and its job list both come from CompanyDetailBean.DataBean.
         */
        default void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {
        }

        /**
         * The list precedes totalPage.
         */
        default void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {
        }

        default void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {
        }

        /**
         * Only totalNum is delivered, with no page total, although the request takes currentPage
         * and pageSize.
         */
        default void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {
        }

        /**
         * Abstract. The list comes first, followed by totalNum and then totalPage.
         */
        void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage);

        /**
         * Five payloads follow the message. aboutRecommendList reuses the GuessLikeBean type from
         * getCompeteDetail.
         */
        default void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList,
                              List<EnterDataBean> enterDataBeanList) {
        }

        /**
         * Only status is returned. The request sends contestId, teamId and token.
         */
        default void removeTeamMember(int code, String msg) {
        }

        default void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {
        }

        default void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {
        }

        default void addActiveComment(int code, String msg, CommentBean commentBean) {
        }

        default void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {
        }

        default void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {
        }

        /**
         * The request takes no arguments, and this callback receives the full group list with no
         * page total.
         */
        default void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {
        }

        /**
         * Abstract, so every view must handle hot labels.
         */
        void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList);

        default void deleteTopic(int code, String msg) {
        }

        default void uninterestedTopic(int code, String msg) {
        }

        /**
         * The single-compete and all-competes reminder callbacks have identical shapes, so only
         * the method name tells them apart.
         */
        default void setCompeteCalendarRemind(int code, String msg) {
        }

        default void setAllCompeteCalendarRemind(int code, String msg) {
        }

        /**
         * payId and payTypeId echo the first two arguments of the bookPayOrder request, with
         * payBody and a WeChatBean between them.
         */
        default void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {
        }

        /**
         * The two team lists come last.
         */
        default void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {
        }

        /**
         * Only status is returned. The request sends jobId then token.
         */
        default void sendCV(int code, String msg) {
        }

        /**
         * The one abstract callback with no int. A view receives just a message string from it.
         */
        void getError(String error);

        /**
         * The boolean answer follows code and msg.
         */
        default void isTeamMember(int code, String msg, boolean isMember) {
        }
    }

    /**
     * Every method returns void. getSearchActiveBanner is the only one with a default body, so
     * every other method must be implemented by each presenter.
     */
    interface IPresenter {
        /**
         * The from string selects the context, and the result arrives through
         * IView.getActiveBanner.
         */
        void getActiveBanner(String from);

        /**
         * Although this parameter is called code, it is a String, unlike the int code that IView
         * callbacks receive.
         */
        default void getSearchActiveBanner(String code) {
        }

        /**
         * currentPage and pageSize are both ints and are followed by seven Strings. Passing the
         * Strings in the wrong order still compiles, so check the names at each call.
         */
        void getActiveList(int currentPage, int pageSize, String activeTime, String activeWay, String sort, String isFree, String cityName, String activeType, String duringTime);

        /**
         * Uses the same ces and token tail as getCompeteDetail, without that method's spreadCode
         * and extraParam.
         */
        void getActiveDetail(String activeId, String enterSource, String ces, String token);

        /**
         * The id comes first, then currentPage and pageSize. It takes no sort argument, unlike
         * getQuestionDiscussList.
         */
        void getActiveDiscussList(String activeId, int currentPage, int pageSize);

        void getActiveWonderfulCommentList(String activeId, int currentPage, int pageSize);

        void getActiveCommentDetailData(String activeId, String commentId, int currentPage, int pageSize);

        /**
         * addActiveComment and addActiveCommentReplay have identical signatures, so calling the
         * wrong one compiles.
         */
        void addActiveComment(String activeId, String content, String parentId, String toUid);

        void addActiveCommentReplay(String activeId, String content, String parentId, String toUid);

        /**
         * token comes first here, whereas most other requests that take a token place it last.
         */
        void recordNeccsInfo(String token, String goodsIds, String id);

        /**
         * Takes no token, while organizerCareList adds one after pageSize.
         */
        void getHomeCareList(int currentPage, int pageSize);

        void careCompete(String competeId);

        void cancelCareCompete(String competeId);

        void organizerCareList(int currentPage, int pageSize, String token);

        void goCareUser(String userId);

        void cancelCareUser(String userId);

        void careActive(String activeId);

        void cancelCareActive(String activeId);

        void getNoticeOrNewsDetail(String noticeOrNewsId, String token);

        void loginSendCoin();

        /**
         * payId and payTypeId are echoed back by IView.bookPayOrder.
         */
        void bookPayOrder(String payId, String payTypeId, String token);

        void getLinkUs();

        /**
         * All three arguments are Strings: type, payWay and teamId.
         */
        void payCompeteAndActive(String type, String payWay, String teamId);

        void getCategoryData(String from);

        void getArticleList(int currentPage, int pageSize);

        void getMoreArticleList(int currentPage, int pageSize);

        void getQuestionAnswerList(int currentPage, int pageSize);

        void getChooseToken();

        /**
         * A type string selects the token. The reply carries token, fileDomain and upKey.
         */
        void getQiNiuToken(String type);

        /**
         * Named page here, but it sits in the same first slot that currentPage holds elsewhere.
         */
        void getJoinFriendList(int page, int pageSize, String activeId);

        void getQuestionDetail(String threadId);

        void likeQuestionComment(String commentId);

        void cancelLikeQuestionComment(String commentId);

        void addQuestionComment(String threadId, String content, String parentId, String toUid);

        void addQuestionCommentReplay(String threadId, String content, String parentId, String toUid);

        void collectQuestion(String threadId);

        /**
         * Passes a TextView along with the topic id, so a UI widget travels through the presenter
         * call.
         */
        void addBackgroundShareCount(String topicId, TextView shareOrLikeCount);

        /**
         * sort comes last, after the paging ints. getArticleDiscussList uses the same order.
         */
        void getQuestionDiscussList(String threadId, int currentPage, int pageSize, String sort);

        void unCollectQuestion(String threadId);

        void deleteQuestionComment(String commentId);

        void deleteQuestion(String threadId);

        void getArticleDetail(String jid);

        void likeArticleComment(String commentId);

        void cancelLikeArticleComment(String commentId);

        void addArticleComment(String jid, String content, String parentId, String toUid);

        void getArticleDiscussList(String jid, int currentPage, int pageSize, String sort);

        void deleteArticleComment(String commentId);

        void collectArticle(String jid);

        void unCollectArticle(String jid);

        void deleteArticle(String jid);

        void getCompetitionSubjectList(int currentPage, int pageSize, String from);

        /**
         * This is the five-argument overload. Java picks between it and the eight-argument form by
         * arity, and both report through IView.getSearchResultList.
         */
        void getSearchResultList(int currentPage, int pageSize, String keyword, String source, String token);

        void getHotSearchData(String type);

        void getLikeSearch(String searchWord);

        /**
         * Five Strings sit between pageSize and isMind, so call sites must follow this exact order.
         */
        void getCompetitionList(int currentPage, int pageSize, String from, String cClass, String cLevel, String order, String univsId, int isMind);

        void getKongMore();

        void getTakeATestList();

        void getHotelList();

        void getTravelList();

        void getTourList();

        void organizerRecommendList(int currentPage, int pageSize);

        /**
         * The int type comes before the id, the same order as goTopicLike.
         */
        void goShortVideoLike(int type, String videoId);

        void getTourData();

        /**
         * The request takes no arguments, yet its callback delivers a title and content. Those
         * values have to come from the implementation rather than from the caller.
         */
        void getSeeMore();

        /**
         * This overload adds sex, univsName and major to the five-argument form above. sex
         * is a boxed Integer, so unlike pageSize it can be null and must be checked before it is
         * unboxed.
         */
        void getSearchResultList(int currentPage, int pageSize, String keyword, String source, String token, Integer sex, String univsName, String major);

        /**
         * The result reaches the view through the long positional IView.getHomeData.
         */
        void getHomeData(String token, String version);

        void getCityData();

        void getCompanyDetail(String companyId);

        void getInternship(int currentPage, int pageSize);

        void getJobDetail(String jobId, String token);

        /**
         * Takes the whole form as one bean instead of separate fields.
         */
        void applyHelpOrganization(ApplyHelpOrganizationBean applyHelpOrganizationBean);

        /**
         * type comes before mobile, and both are Strings.
         */
        void getHelpOrganizationVerifyCode(String type, String mobile);

        void getCompeteCommentDetailData(String competeId, String commentId, int currentPage, int pageSize);

        void getCompeteWonderfulCommentList(String competeId, int currentPage, int pageSize);

        /**
         * contestId, teamId and token are all Strings, so their order is not checked by the
         * compiler.
         */
        void removeTeamMember(String contestId, String teamId, String token);

        void getCommunicationGroupList();

        void getHotLabel(String source);

        void deleteTopic(String topicId);

        void uninterestedTopic(String topicId);

        void addCompeteComment(String competeId, String content, String parentId, String toUid);

        /**
         * token is a String while type and isRemind are ints. The all-competes variant below
         * takes its int before the token, which is the reverse of this method's order.
         */
        void setCompeteCalendarRemind(String contestId, int type, int isRemind, String token);

        /**
         * The int comes before the token, the opposite of the single-compete reminder request.
         */
        void setAllCompeteCalendarRemind(int isRemind, String token);

        void competeTeamInfo(String contestId);

        void addCompeteCommentReplay(String competeId, String content, String parentId, String toUid);

        void addArticleCommentReplay(String jid, String content, String parentId, String toUid);

        void sendCV(String jobId, String token);

        void goTopicLike(int type, String topicId);

        /**
         * All six parameters are Strings, so the compiler cannot detect a reordering.
         */
        void getCompeteDetail(String competeId, String enterSource, String spreadCode,
                              String extraParam, String ces, String token);

        /**
         * Takes no sort argument, unlike the question and article discussion requests.
         */
        void getCompeteDiscussList(String competeId, int currentPage, int pageSize);

        /**
         * All three ids are Strings, so the order contestId, teamId, token has to be kept by hand.
         */
        void isTeamMember(String contestId, String teamId,String token);
    }
}
