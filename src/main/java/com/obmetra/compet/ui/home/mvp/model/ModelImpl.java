package com.obmetra.compet.ui.home.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Implements IModel by forwarding each call to the RetrofitUtil singleton and adding only a base
 * URL. It holds no state and fetches the singleton on every call. Every method returns void, so
 * results and failures reach the caller only through netCallBack. Arguments pass through
 * unchanged, with no null, empty or range checks here.
 */
public class ModelImpl implements IModel {

    /**
     * T is fixed by each caller. Nothing in this class ties it to the shape of the response, so a
     * wrong T is not caught here at compile time.
     */
    @Override
    public <T> void getLinkUs(NetCallBack<T> netCallBack) {
        // The base URL is chosen per endpoint, not per screen or feature. This first block uses
        // BASE_APIV4_URL. Switching a method to the other constant sends that request to a
        // different base.
        RetrofitUtil.getInstance().getLinkUs(ApiConstants.BASE_APIV4_URL, netCallBack);
    }

    @Override
    public <T> void getSeeMore(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getSeeMore(ApiConstants.BASE_APIV4_URL, netCallBack);
    }

    /**
     * page and pageSize are forwarded as given. Zero, negative or oversized values are not
     * rejected here, and the page numbering base is whatever RetrofitUtil and the server use. The
     * same holds for every paged method below.
     */
    @Override
    public <T> void getInternship(int page, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getInternship(ApiConstants.BASE_APIV4_URL, page, pageSize, netCallBack);
    }

    /**
     * getJobDetail and sendCV take businessId then userId, in that order. RetrofitUtil matches
     * arguments by position, so swapping two String parameters compiles but sends the wrong ids.
     */
    @Override
    public <T> void getJobDetail(String businessId, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getJobDetail(ApiConstants.BASE_APIV4_URL, businessId, userId, netCallBack);

    }

    @Override
    public <T> void getCompanyDetail(String businessId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCompanyDetail(ApiConstants.BASE_APIV4_URL, businessId, netCallBack);
    }

    @Override
    public <T> void sendCV(String businessId, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().sendCV(ApiConstants.BASE_APIV4_URL, businessId, userId, netCallBack);
    }

    @Override
    public <T> void setCompeteCalendarRemind(String userId, int eventType, int advanceTime, String eventTitle, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().setCompeteCalendarRemind(ApiConstants.BASE_APIV4_URL, userId, eventType, advanceTime, eventTitle, netCallBack);
    }

    /**
     * Unlike setCompeteCalendarRemind, this variant sends no userId or advanceTime, only eventType
     * and eventTitle.
     */
    @Override
    public <T> void setAllCompeteCalendarRemind(int eventType, String eventTitle, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().setAllCompeteCalendarRemind(ApiConstants.BASE_APIV4_URL, eventType, eventTitle, netCallBack);
    }

    @Override
    public <T> void recordNeccsInfo(String userName, String mobile, String email, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().recordNeccsInfo(ApiConstants.BASE_APIV4_URL, userName, mobile, email, netCallBack);
    }

    @Override
    public <T> void getNoticeOrNewsDetail(String id, String type, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getNoticeOrNewsDetail(ApiConstants.BASE_APIV4_URL, id, type, netCallBack);
    }

    @Override
    public <T> void getTourData(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getTourData(ApiConstants.BASE_APIV4_URL, netCallBack);
    }

    @Override
    public <T> void getTourList(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getTourList(ApiConstants.BASE_APIV4_URL, netCallBack);
    }

    @Override
    public <T> void getTravelList(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getTravelList(ApiConstants.BASE_APIV4_URL, netCallBack);
    }

    @Override
    public <T> void getHotelList(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getHotelList(ApiConstants.BASE_APIV4_URL, netCallBack);
    }

    /**
     * From here most methods use BASE_API_URL, but the blocks are not uniform. Check the constant
     * on each method before moving or copying one.
     */
    @Override
    public <T> void loginSendCoin(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().loginSendCoin(ApiConstants.BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void uninterestedTopic(String topicId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().uninterestedTopic(ApiConstants.BASE_API_URL, topicId, netCallBack);
    }

    @Override
    public <T> void addBackgroundShareCount(String topicId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addBackgroundShareCount(ApiConstants.BASE_API_URL, topicId, netCallBack);
    }


    @Override
    public <T> void goTopicLike(int likeType, String topicId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().goTopicLike(ApiConstants.BASE_API_URL, likeType, topicId, netCallBack);
    }

    @Override
    public <T> void deleteTopic(String topicId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteTopic(ApiConstants.BASE_API_URL, topicId, netCallBack);
    }

    @Override
    public <T> void getTakeATestList(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getTakeATestList(ApiConstants.BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void getKongMore(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getKongMore(ApiConstants.BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void competeTeamInfo(String competeId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().competeTeamInfo(ApiConstants.BASE_API_URL, competeId, netCallBack);
    }

    @Override
    public <T> void getCommunicationGroupList(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCommunicationGroupList(ApiConstants.BASE_API_URL, netCallBack);
    }

    /**
     * payCompeteAndActive uses BASE_API_URL, while bookPayOrder further down uses BASE_APIV4_URL.
     * The two payment-related calls go to different bases.
     */
    @Override
    public <T> void payCompeteAndActive(String productId, String productType, String payType, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().payCompeteAndActive(ApiConstants.BASE_API_URL, productId, productType, payType, netCallBack);
    }

    @Override
    public <T> void getChooseToken(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getChooseToken(ApiConstants.BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void getHomeCareList(int page, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getHomeCareList(ApiConstants.BASE_API_URL, page, pageSize, netCallBack);
    }

    @Override
    public <T> void getHelpOrganizationVerifyCode(String account, String type, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getHelpOrganizationVerifyCode(ApiConstants.BASE_API_URL, type, netCallBack);
    }

    /**
     * getJoinFriendList uses BASE_API_URL, while organizerCareList has the same parameter list and
     * uses BASE_APIV4_URL.
     */
    @Override
    public <T> void getJoinFriendList(int page, int pageSize, String recommendRecord, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getJoinFriendList(ApiConstants.BASE_API_URL, page, pageSize, recommendRecord,netCallBack);
    }

    /**
     * Together with organizerCareList, this method is one of the few paged list calls on
     * BASE_APIV4_URL.
     */
    @Override
    public <T> void organizerRecommendList(int page, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().organizerRecommendList(ApiConstants.BASE_APIV4_URL, page, pageSize, netCallBack);
    }

    @Override
    public <T> void organizerCareList(int page, int pageSize, String recommendRecord, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().organizerCareList(ApiConstants.BASE_APIV4_URL, page, pageSize, recommendRecord,netCallBack);
    }

    @Override
    public <T> void getCityData(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCityData(ApiConstants.BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void getQiNiuToken(String bucketName, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQiNiuToken(ApiConstants.BASE_API_URL, bucketName, netCallBack);
    }

    /**
     * The whole bean is handed to RetrofitUtil, so its fields must be filled in by the caller
     * before this call.
     */
    @Override
    public <T> void applyHelpOrganization(ApplyHelpOrganizationBean bean, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().applyHelpOrganization(ApiConstants.BASE_API_URL, bean, netCallBack);
    }

    @Override
    public <T> void goShortVideoLike(int cmd, String videoId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().goShortVideoLike(ApiConstants.BASE_API_URL, cmd, videoId, netCallBack);
    }

    @Override
    public <T> void goCareUser(String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, userId, netCallBack);
    }

    @Override
    public <T> void cancelCareUser(String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, userId, netCallBack);
    }

    @Override
    public <T> void getHotLabel(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getHotLabel(ApiConstants.BASE_APIV4_URL, netCallBack);
    }

    @Override
    public <T> void getLikeSearch(String keywords, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getLikeSearch(ApiConstants.BASE_APIV4_URL, keywords, netCallBack);
    }

    @Override
    public <T> void getCategoryData(String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCategoryData(ApiConstants.BASE_API_URL, userId, netCallBack);
    }

    @Override
    public <T> void getHotSearchData(String type, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getHotSearchData(ApiConstants.BASE_APIV4_URL, type, netCallBack);
    }

    /**
     * There are two getSearchResultList overloads. They differ in argument count (six against
     * nine), so the compiler never has to choose between them on argument types.
     */
    @Override
    public <T> void getSearchResultList(int page, int pageSize, String dataType, String type, String searchKey, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getSearchResultList(ApiConstants.BASE_APIV4_URL, page, pageSize, dataType, type, searchKey, netCallBack);
    }

    /**
     * isOverseaStudy is a nullable Integer here. getCompetitionList takes it as an int, and
     * getActiveList and getActiveBanner take it as a String. Callers convert the same flag into
     * three types, and only this overload can pass null.
     */
    @Override
    public <T> void getSearchResultList(int page, int pageSize, String dataType, String type, String searchId, Integer isOverseaStudy, String careerCode,String directionId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getSearchResultList(ApiConstants.BASE_APIV4_URL, page, pageSize, dataType, type, searchId, isOverseaStudy, careerCode,directionId, netCallBack);
    }

    @Override
    public <T> void getHomeData(String kind, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getHomeData(ApiConstants.BASE_APIV4_URL, kind, userId, netCallBack);
    }

    /**
     * getCompetitionList goes to BASE_API_URL, while getCompetitionSubjectList just below goes to
     * BASE_APIV4_URL. Related competition calls do not share a base.
     */
    @Override
    public <T> void getCompetitionList(int page, int pageSize, String userId, String subjectId, String powerful, String stage, String status, int isOverseaStudy, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCompetitionList(ApiConstants.BASE_API_URL, page, pageSize, userId, subjectId, powerful, stage, status, isOverseaStudy, netCallBack);
    }

    @Override
    public <T> void getCompetitionSubjectList(int page, int pageSize, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCompetitionSubjectList(ApiConstants.BASE_APIV4_URL, page, pageSize, userId, netCallBack);
    }


    @Override
    public <T> void getActiveList(int page, int pageSize, String userId, String status,
                                  String stage, String typeId, String subjectId, String isOverseaStudy, String sortType, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getActiveList(ApiConstants.BASE_API_URL, page, pageSize, userId, status, stage, typeId, subjectId, isOverseaStudy, sortType, netCallBack);
    }

    @Override
    public <T> void getActiveBanner(String isOverseaStudy, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getActiveBanner(ApiConstants.BASE_API_URL, isOverseaStudy, netCallBack);
    }

    @Override
    public <T> void getArticleList(int page, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getArticleList(ApiConstants.BASE_APIV4_URL, page, pageSize, netCallBack);
    }

    @Override
    public <T> void getMoreArticleList(int page, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMoreArticleList(ApiConstants.BASE_APIV4_URL, page, pageSize, netCallBack);
    }

    @Override
    public <T> void getQuestionAnswerList(int page, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionAnswerList(ApiConstants.BASE_API_URL, page, pageSize, netCallBack);
    }

    /**
     * isTeamMember and removeTeamMember send the same three ids in the same order: competeId, id,
     * userId.
     */
    @Override
    public <T> void isTeamMember(String competeId, String id, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().isTeamMember(ApiConstants.BASE_APIV4_URL, competeId, id, userId, netCallBack);
    }

    @Override
    public <T> void removeTeamMember(String competeId, String id, String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().removeTeamMember(ApiConstants.BASE_APIV4_URL, competeId, id, userId, netCallBack);
    }

    /**
     * source is the extra argument this call has over getActiveDetail. Both details calls go to
     * BASE_APIV4_URL, while their care and comment calls use BASE_API_URL.
     */
    @Override
    public <T> void getCompeteDetail(String userId, String competeId, String powerful, String status, String stage, String source, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCompeteDetail(ApiConstants.BASE_APIV4_URL, userId, competeId, powerful, status, stage, source, netCallBack);
    }

    @Override
    public <T> void careCompete(String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().careCompete(ApiConstants.BASE_API_URL, userId, netCallBack);
    }

    @Override
    public <T> void cancelCareCompete(String data, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelCareCompete(ApiConstants.BASE_API_URL, data, netCallBack);
    }

    @Override
    public <T> void getCompeteWonderfulCommentList(String competeId, int page, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCompeteWonderfulCommentList(ApiConstants.BASE_API_URL, competeId, page, pageSize, netCallBack);
    }

    @Override
    public <T> void getActiveWonderfulCommentList(String activityId, int page, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getActiveWonderfulCommentList(ApiConstants.BASE_API_URL, activityId, page, pageSize, netCallBack);
    }

    /**
     * The two
     * detail calls are not interchangeable despite matching signatures.
     */
    @Override
    public <T> void getCompeteCommentDetailData(String id, String commentId, int page, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCompeteCommentDetailData(ApiConstants.BASE_API_URL, id, commentId, page, pageSize, netCallBack);
    }

    @Override
    public <T> void getActiveCommentDetailData(String id, String parentId, int page, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getActiveCommentDetailData(ApiConstants.BASE_API_URL, id, parentId, page, pageSize, netCallBack);
    }

    @Override
    public <T> void getCompeteDiscussList(String competeId, int page, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCompeteDiscussList(ApiConstants.BASE_API_URL, competeId, page, pageSize, netCallBack);
    }


    @Override
    public <T> void addCompeteComment(String competeId, String content, String parentId, String fileUrl, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addCompeteComment(ApiConstants.BASE_API_URL, competeId, content, parentId, fileUrl, netCallBack);
    }

    /**
     * Replies reuse the addCompeteComment request instead of a dedicated reply call. Values land
     * in RetrofitUtil's slots by position: comment, content and toUserId fill the third, fourth
     * and fifth places. Renaming or reordering parameters here changes which field each value is
     * sent in.
     */
    @Override
    public <T> void addCompeteCommentReplay(String competeId, String comment, String content, String toUserId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addCompeteComment(ApiConstants.BASE_API_URL, competeId, comment, content, toUserId, netCallBack);
    }

    @Override
    public <T> void getActiveDetail(String userId, String competeId, String powerful, String status, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getActiveDetail(ApiConstants.BASE_APIV4_URL, userId, competeId, powerful, status, netCallBack);
    }

    @Override
    public <T> void careActive(String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().careActive(ApiConstants.BASE_API_URL, userId, netCallBack);
    }

    @Override
    public <T> void cancelCareActive(String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelCareActive(ApiConstants.BASE_API_URL, userId, netCallBack);
    }


    @Override
    public <T> void getActiveDiscussList(String competeId, int page, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getActiveDiscussList(ApiConstants.BASE_API_URL, competeId, page, pageSize, netCallBack);
    }


    @Override
    public <T> void addActiveComment(String activeId, String content, String parentId, String fileUrl, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addActiveComment(ApiConstants.BASE_API_URL, activeId, content, parentId, fileUrl, netCallBack);
    }


    /**
     * Replies reuse the addActiveComment request, with comment, parentId and toUserId passed
     * positionally into its third to fifth slots. Keep the order aligned with that method when
     * editing.
     */
    @Override
    public <T> void addActiveCommentReplay(String competeId, String comment, String parentId, String toUserId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addActiveComment(ApiConstants.BASE_API_URL, competeId, comment, parentId, toUserId, netCallBack);
    }


    /**
     * Only this method sends an orderId and status together with userId. The values are forwarded
     * as strings, unparsed.
     */
    @Override
    public <T> void bookPayOrder(String userId, String orderId, String status, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().bookPayOrder(ApiConstants.BASE_APIV4_URL, userId, orderId, status, netCallBack);
    }

    /**
     * From here the question and article methods name their id parameters question, questionDicuss
     * or questionId inconsistently. Each is just forwarded as the single id for its call.
     */
    @Override
    public <T> void getQuestionDetail(String question, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionDetail(ApiConstants.BASE_API_URL, question, netCallBack);
    }

    @Override
    public <T> void deleteQuestion(String question, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteQuestion(ApiConstants.BASE_API_URL, question, netCallBack);
    }

    @Override
    public <T> void collectQuestion(String question, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().collectQuestion(ApiConstants.BASE_API_URL, question, netCallBack);
    }

    @Override
    public <T> void unCollectQuestion(String question, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().unCollectQuestion(ApiConstants.BASE_API_URL, question, netCallBack);
    }

    @Override
    public <T> void getQuestionDiscussList(String question, int page, int pageSize, String sort, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionDiscussList(ApiConstants.BASE_API_URL, question, page, pageSize, sort, netCallBack);
    }

    @Override
    public <T> void likeQuestionComment(String question, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().likeQuestionComment(ApiConstants.BASE_API_URL, question, netCallBack);
    }

    @Override
    public <T> void cancelLikeQuestionComment(String question, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelLikeQuestionComment(ApiConstants.BASE_API_URL, question, netCallBack);
    }

    /**
     * Adding a question comment and replying to one send the same arguments in the same order. The
     * only difference is which IModel method the caller invokes.
     */
    @Override
    public <T> void addQuestionComment(String questionDicuss, String question, String sort, String content, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addQuestionComment(ApiConstants.BASE_API_URL, questionDicuss, question, sort, content, netCallBack);
    }

    /**
     * This method produces exactly the same request as addQuestionComment. Any change to one call
     * must be repeated in the other, or the two paths diverge.
     */
    @Override
    public <T> void addQuestionCommentReplay(String questionDicuss, String question, String sort, String content, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addQuestionComment(ApiConstants.BASE_API_URL, questionDicuss, question, sort, content, netCallBack);
    }

    @Override
    public <T> void deleteQuestionComment(String questionId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteQuestionComment(ApiConstants.BASE_API_URL, questionId, netCallBack);
    }

    @Override
    public <T> void getArticleDetail(String questionDicuss, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getArticleDetail(ApiConstants.BASE_API_URL, questionDicuss, netCallBack);
    }

    @Override
    public <T> void deleteArticle(String questionDicuss, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteArticle(ApiConstants.BASE_API_URL, questionDicuss, netCallBack);
    }

    @Override
    public <T> void collectArticle(String questionDicuss, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().collectArticle(ApiConstants.BASE_API_URL, questionDicuss, netCallBack);
    }

    @Override
    public <T> void unCollectArticle(String question, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().unCollectArticle(ApiConstants.BASE_API_URL, question, netCallBack);
    }

    @Override
    public <T> void getArticleDiscussList(String question, int page, int pageSize, String sort, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getArticleDiscussList(ApiConstants.BASE_API_URL, question, page, pageSize, sort, netCallBack);
    }

    @Override
    public <T> void likeArticleComment(String question, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().likeArticleComment(ApiConstants.BASE_API_URL, question, netCallBack);
    }

    @Override
    public <T> void cancelLikeArticleComment(String question, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelLikeArticleComment(ApiConstants.BASE_API_URL, question, netCallBack);
    }

    /**
     * addArticleComment and its reply variant below build the same request. In the reply, the
     * comment text travels in the content position.
     */
    @Override
    public <T> void addArticleComment(String articleId, String content, String parentId, String toUserId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addArticleComment(ApiConstants.BASE_API_URL, articleId, content, parentId, toUserId, netCallBack);
    }

    /**
     * This is the same request as addArticleComment. comment takes the content slot, and parentId
     * and toUserId identify the comment being answered.
     */
    @Override
    public <T> void addArticleCommentReplay(String articleId, String comment, String parentId, String toUserId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addArticleComment(ApiConstants.BASE_API_URL, articleId, comment, parentId, toUserId, netCallBack);
    }

    @Override
    public <T> void deleteArticleComment(String questionId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteArticleComment(ApiConstants.BASE_API_URL, questionId, netCallBack);
    }

}
