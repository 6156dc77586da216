/*
 * Passes home-screen requests from presenters to the shared RetrofitUtil instance, acting as a
 * stateless forwarding layer. Each method gets RetrofitUtil.getInstance() and, in most cases,
 * calls the RetrofitUtil method of the same name. The comment-reply methods instead call the
 * matching add*Comment method. Before the caller's arguments, each call puts one of two
 * ApiConstants bases, BASE_APIV4_URL or BASE_API_URL, chosen per method rather than per feature.
 * Every method returns void, so results reach the caller only through the NetCallBack it supplied.
 * ModelImpl holds no fields, so it needs no call order.
 */
package com.obmetra.compet.ui.home.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * No method caches the RetrofitUtil instance; each one asks getInstance() again. The only decision
 * each method makes is which base URL goes first. T is not bound here and is fixed by the
 * NetCallBack the caller builds, so this class does not check the callback's type against the
 * response.
 */
public class ModelImpl implements IModel {

    /**
     * Calls whose only parameter is the callback, like this one and getSeeMore, send just
     * BASE_APIV4_URL and the callback. The request itself is picked entirely by the RetrofitUtil
     * method named.
     */
    @Override
    public <T> void getLinkUs(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getLinkUs(ApiConstants.BASE_APIV4_URL, netCallBack);
    }

    @Override
    public <T> void getSeeMore(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getSeeMore(ApiConstants.BASE_APIV4_URL, netCallBack);
    }

    /**
     * pageNo and pageSize are forwarded as given. Zero, negative or oversized values are not
     * rejected here, and the page numbering base is whatever RetrofitUtil and the server use. The
     * same holds for every paged method below.
     */
    @Override
    public <T> void getInternship(int pageNo, int pageSize, NetCallBack<T> netCallBack) {
        // As a worked trace, getInternship(2, 10, cb) becomes getInternship(BASE_APIV4_URL, 2, 10,
        // cb). The base URL is inserted as the first argument and every caller argument shifts one
        // place right. Every forwarding method here follows this pattern.
        RetrofitUtil.getInstance().getInternship(ApiConstants.BASE_APIV4_URL, pageNo, pageSize, netCallBack);
    }

    /**
     * getJobDetail and sendCV take jobId then token, in that order. RetrofitUtil matches
     * arguments by position, so swapping two String parameters compiles but sends the wrong ids.
     */
    @Override
    public <T> void getJobDetail(String jobId, String token, NetCallBack<T> netCallBack) {
        // Nothing runs after this call, so any follow-up to the job detail belongs inside the
        // callback.
        RetrofitUtil.getInstance().getJobDetail(ApiConstants.BASE_APIV4_URL, jobId, token, netCallBack);

    }

    /**
     * Only the company id is sent, with no token. getJobDetail and sendCV on either side both pass
     * a token, and all three use BASE_APIV4_URL.
     */
    @Override
    public <T> void getCompanyDetail(String companyId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCompanyDetail(ApiConstants.BASE_APIV4_URL, companyId, netCallBack);
    }

    @Override
    public <T> void sendCV(String jobId, String token, NetCallBack<T> netCallBack) {
        // sendCV("42", tok, cb) reaches RetrofitUtil as sendCV(BASE_APIV4_URL, "42", tok, cb).
        // This is the same argument shape as getJobDetail, so the two differ only in which
        // RetrofitUtil method is named.
        RetrofitUtil.getInstance().sendCV(ApiConstants.BASE_APIV4_URL, jobId, token, netCallBack);
    }

    /**
     * type and isRemind are plain ints forwarded unchecked, so their allowed values are set
     * outside this class. After the base URL the order is competeId, type, isRemind, token.
     */
    @Override
    public <T> void setCompeteCalendarRemind(String competeId, int type, int isRemind, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().setCompeteCalendarRemind(ApiConstants.BASE_APIV4_URL, competeId, type, isRemind, token, netCallBack);
    }

    /**
     * Unlike setCompeteCalendarRemind, this variant sends no competeId or type, only isRemind
     * and token.
     */
    @Override
    public <T> void setAllCompeteCalendarRemind(int isRemind, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().setAllCompeteCalendarRemind(ApiConstants.BASE_APIV4_URL, isRemind, token, netCallBack);
    }

    /**
     * Here token comes first, before goodsIds and id. That is the reverse of getJobDetail and
     * getNoticeOrNewsDetail, where the id comes before the token. Copying an argument list between
     * these methods needs care, since all are Strings and a swap still compiles.
     */
    @Override
    public <T> void recordNeccsInfo(String token, String goodsIds, String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().recordNeccsInfo(ApiConstants.BASE_APIV4_URL, token, goodsIds, id, netCallBack);
    }

    /**
     * A single id covers both kinds of detail in the method's name, and nothing in this method
     * tells them apart. Any distinction is left to RetrofitUtil or the server.
     */
    @Override
    public <T> void getNoticeOrNewsDetail(String id, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getNoticeOrNewsDetail(ApiConstants.BASE_APIV4_URL, id, token, netCallBack);
    }

    /**
     * The four tour, travel and hotel lookups from here take no arguments and all use
     * BASE_APIV4_URL. They differ only in which RetrofitUtil method is called.
     */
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
     * Every call from here through getHomeCareList uses BASE_API_URL, and none of them takes a
     * token parameter.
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


    /**
     * type comes before topicId, the same shape goShortVideoLike uses with videoId. The int is
     * passed through unchanged, so what each value means is decided outside this class.
     */
    @Override
    public <T> void goTopicLike(int type, String topicId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().goTopicLike(ApiConstants.BASE_API_URL, type, topicId, netCallBack);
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
    public <T> void competeTeamInfo(String teamId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().competeTeamInfo(ApiConstants.BASE_API_URL, teamId, netCallBack);
    }

    @Override
    public <T> void getCommunicationGroupList(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCommunicationGroupList(ApiConstants.BASE_API_URL, netCallBack);
    }

    /**
     * All three values are Strings, in the order type, payWay, teamId, so swapping two of them
     * compiles silently. bookPayOrder, the other payment call in this class, uses BASE_APIV4_URL
     * rather than BASE_API_URL.
     */
    @Override
    public <T> void payCompeteAndActive(String type, String payWay, String teamId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().payCompeteAndActive(ApiConstants.BASE_API_URL, type, payWay, teamId, netCallBack);
    }

    @Override
    public <T> void getChooseToken(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getChooseToken(ApiConstants.BASE_API_URL, netCallBack);
    }

    /**
     * This paged list uses BASE_API_URL, while the organizer lists further down use
     * BASE_APIV4_URL. Of those, organizerCareList adds a token after pageSize and
     * organizerRecommendList does not.
     */
    @Override
    public <T> void getHomeCareList(int pageNo, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getHomeCareList(ApiConstants.BASE_API_URL, pageNo, pageSize, netCallBack);
    }

    @Override
    public <T> void getHelpOrganizationVerifyCode(String type, String phone, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getHelpOrganizationVerifyCode(ApiConstants.BASE_API_URL, phone, netCallBack);
    }

    /**
     * activeId comes after the paging pair here. In the comment and discuss lists such as
     * getActiveDiscussList the id comes before pageNo and pageSize, so argument lists cannot be
     * copied between the two kinds.
     */
    @Override
    public <T> void getJoinFriendList(int pageNo, int pageSize, String activeId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getJoinFriendList(ApiConstants.BASE_API_URL, pageNo, pageSize, activeId,netCallBack);
    }

    @Override
    public <T> void organizerRecommendList(int pageNo, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().organizerRecommendList(ApiConstants.BASE_APIV4_URL, pageNo, pageSize, netCallBack);
    }

    @Override
    public <T> void organizerCareList(int pageNo, int pageSize, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().organizerCareList(ApiConstants.BASE_APIV4_URL, pageNo, pageSize, token,netCallBack);
    }

    @Override
    public <T> void getCityData(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCityData(ApiConstants.BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void getQiNiuToken(String type, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQiNiuToken(ApiConstants.BASE_API_URL, type, netCallBack);
    }

    /**
     * This is the one call that takes a whole bean instead of separate fields. The
     * ApplyHelpOrganizationBean reference is passed on as given, with no checks or copy made in
     * this method.
     */
    @Override
    public <T> void applyHelpOrganization(ApplyHelpOrganizationBean applyHelpOrganizationBean, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().applyHelpOrganization(ApiConstants.BASE_API_URL, applyHelpOrganizationBean, netCallBack);
    }

    @Override
    public <T> void goShortVideoLike(int type, String videoId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().goShortVideoLike(ApiConstants.BASE_API_URL, type, videoId, netCallBack);
    }

    /**
     * goCareUser and cancelCareUser both send just a userId and differ only in the RetrofitUtil
     * method named. They are two separate requests, not a toggle, and neither passes a token.
     */
    @Override
    public <T> void goCareUser(String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, userId, netCallBack);
    }

    @Override
    public <T> void cancelCareUser(String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, userId, netCallBack);
    }

    /**
     * getHotLabel, getLikeSearch and getHotSearchData use BASE_APIV4_URL, but getCategoryData
     * between them uses BASE_API_URL. This shows the base is chosen method by method, not by
     * feature group.
     */
    @Override
    public <T> void getHotLabel(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getHotLabel(ApiConstants.BASE_APIV4_URL, netCallBack);
    }

    /**
     * searchKey is forwarded raw. No trimming, null check or empty-string handling happens here.
     */
    @Override
    public <T> void getLikeSearch(String searchKey, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getLikeSearch(ApiConstants.BASE_APIV4_URL, searchKey, netCallBack);
    }

    @Override
    public <T> void getCategoryData(String from, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCategoryData(ApiConstants.BASE_API_URL, from, netCallBack);
    }

    @Override
    public <T> void getHotSearchData(String type, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getHotSearchData(ApiConstants.BASE_APIV4_URL, type, netCallBack);
    }

    /**
     * Two overloads share this name. Java picks this one for six arguments and the other when sex,
     * univsName and major are also supplied. Both send to BASE_APIV4_URL with pageNo, pageSize,
     * keyword, source and token in the same leading order.
     */
    @Override
    public <T> void getSearchResultList(int pageNo, int pageSize, String keyword, String source, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getSearchResultList(ApiConstants.BASE_APIV4_URL, pageNo, pageSize, keyword, source, token, netCallBack);
    }

    /**
     * sex is a nullable Integer here. Only this overload can pass null.
     */
    @Override
    public <T> void getSearchResultList(int pageNo, int pageSize, String keyword, String source, String token, Integer sex, String univsName,String major, NetCallBack<T> netCallBack) {
        // Passing a null sex or an empty univsName still calls this overload rather than the
        // shorter one. Java picks the overload by the number and types of arguments at compile
        // time, not by their runtime values.
        RetrofitUtil.getInstance().getSearchResultList(ApiConstants.BASE_APIV4_URL, pageNo, pageSize, keyword, source, token, sex, univsName,major, netCallBack);
    }

    /**
     * version is a String forwarded after token. Nothing here parses, compares or formats it.
     */
    @Override
    public <T> void getHomeData(String token, String version, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getHomeData(ApiConstants.BASE_APIV4_URL, token, version, netCallBack);
    }

    /**
     * After the base URL, eight values follow in this order: pageNo, pageSize, from, cClass,
     * cLevel, order, univsId, isMind. Only isMind among the filters is an int, so the five String
     * filters can be swapped without a compile error. Unlike getCompetitionSubjectList just below,
     * this list goes to BASE_API_URL.
     */
    @Override
    public <T> void getCompetitionList(int pageNo, int pageSize, String from, String cClass, String cLevel, String order, String univsId, int isMind, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCompetitionList(ApiConstants.BASE_API_URL, pageNo, pageSize, from, cClass, cLevel, order, univsId, isMind, netCallBack);
    }

    @Override
    public <T> void getCompetitionSubjectList(int pageNo, int pageSize, String from, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCompetitionSubjectList(ApiConstants.BASE_APIV4_URL, pageNo, pageSize, from, netCallBack);
    }


    /**
     * Seven String filters follow the paging pair: activeTime, activeWay, sort, isFree, cityName,
     * activeType, duringTime. isFree is a String, not a boolean, and is forwarded as text with no
     * conversion here. Any reordering compiles, so check the order against
     * RetrofitUtil.getActiveList when editing.
     */
    @Override
    public <T> void getActiveList(int pageNo, int pageSize, String activeTime, String activeWay,
                                  String sort, String isFree, String cityName, String activeType, String duringTime, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getActiveList(ApiConstants.BASE_API_URL, pageNo, pageSize, activeTime, activeWay, sort, isFree, cityName, activeType, duringTime, netCallBack);
    }

    /**
     * from is the only value sent besides the base URL, as with getCategoryData; both use
     * BASE_API_URL.
     */
    @Override
    public <T> void getActiveBanner(String from, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getActiveBanner(ApiConstants.BASE_API_URL, from, netCallBack);
    }

    /**
     * getArticleList and getMoreArticleList have the same shape on BASE_APIV4_URL.
     * getQuestionAnswerList below takes the same paging pair but goes to BASE_API_URL.
     */
    @Override
    public <T> void getArticleList(int pageNo, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getArticleList(ApiConstants.BASE_APIV4_URL, pageNo, pageSize, netCallBack);
    }

    @Override
    public <T> void getMoreArticleList(int pageNo, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMoreArticleList(ApiConstants.BASE_APIV4_URL, pageNo, pageSize, netCallBack);
    }

    @Override
    public <T> void getQuestionAnswerList(int pageNo, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionAnswerList(ApiConstants.BASE_API_URL, pageNo, pageSize, netCallBack);
    }

    /**
     * isTeamMember and removeTeamMember send the same three arguments in the same order: contestId, teamId,
     * token.
     */
    @Override
    public <T> void isTeamMember(String contestId, String teamId, String token, NetCallBack<T> netCallBack) {
        // Both team calls use BASE_APIV4_URL. With three String ids in a row, a caller who swaps
        // contestId and teamId gets no compile error.
        RetrofitUtil.getInstance().isTeamMember(ApiConstants.BASE_APIV4_URL, contestId, teamId, token, netCallBack);
    }

    @Override
    public <T> void removeTeamMember(String contestId, String teamId, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().removeTeamMember(ApiConstants.BASE_APIV4_URL, contestId, teamId, token, netCallBack);
    }

    /**
     * spreadCode and extraParam are the extra arguments this call has over getActiveDetail. Both details calls go to
     * BASE_APIV4_URL, while their care and comment calls use BASE_API_URL.
     */
    @Override
    public <T> void getCompeteDetail(String competeId, String enterSource, String spreadCode, String extraParam, String ces, String token, NetCallBack<T> netCallBack) {
        // Six Strings follow the base URL in the order competeId, enterSource, spreadCode,
        // extraParam, ces, token. getActiveDetail keeps this same order with spreadCode and
        // extraParam dropped.
        RetrofitUtil.getInstance().getCompeteDetail(ApiConstants.BASE_APIV4_URL, competeId, enterSource, spreadCode, extraParam, ces, token, netCallBack);
    }

    /**
     * careCompete and cancelCareCompete send only competeId, with no token, the same shape as
     * careActive and cancelCareActive further down.
     */
    @Override
    public <T> void careCompete(String competeId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().careCompete(ApiConstants.BASE_API_URL, competeId, netCallBack);
    }

    @Override
    public <T> void cancelCareCompete(String competeId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelCareCompete(ApiConstants.BASE_API_URL, competeId, netCallBack);
    }

    /**
     * The compete and active variants of the wonderful-comment list have the same shape and base.
     * The endpoint is chosen only by which of these two methods the caller uses.
     */
    @Override
    public <T> void getCompeteWonderfulCommentList(String competeId, int pageNo, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCompeteWonderfulCommentList(ApiConstants.BASE_API_URL, competeId, pageNo, pageSize, netCallBack);
    }

    @Override
    public <T> void getActiveWonderfulCommentList(String activeId, int pageNo, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getActiveWonderfulCommentList(ApiConstants.BASE_API_URL, activeId, pageNo, pageSize, netCallBack);
    }

    /**
     * The two
     * detail calls are not interchangeable despite matching signatures.
     */
    @Override
    public <T> void getCompeteCommentDetailData(String competeId, String commentId, int pageNo, int pageSize, NetCallBack<T> netCallBack) {
        // commentId comes after competeId and before pageNo and pageSize, and
        // getActiveCommentDetailData keeps the same order.
        RetrofitUtil.getInstance().getCompeteCommentDetailData(ApiConstants.BASE_API_URL, competeId, commentId, pageNo, pageSize, netCallBack);
    }

    @Override
    public <T> void getActiveCommentDetailData(String activeId, String commentId, int pageNo, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getActiveCommentDetailData(ApiConstants.BASE_API_URL, activeId, commentId, pageNo, pageSize, netCallBack);
    }

    /**
     * The argument order matches getCompeteWonderfulCommentList, id then pageNo then pageSize, on
     * BASE_API_URL. Only the RetrofitUtil method differs.
     */
    @Override
    public <T> void getCompeteDiscussList(String competeId, int pageNo, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getCompeteDiscussList(ApiConstants.BASE_API_URL, competeId, pageNo, pageSize, netCallBack);
    }


    /**
     * parentId and toUid have no defaults in this method; whatever the caller passes, null
     * included, is forwarded. addCompeteCommentReplay below sends this exact same request.
     */
    @Override
    public <T> void addCompeteComment(String competeId, String content, String parentId, String toUid, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addCompeteComment(ApiConstants.BASE_API_URL, competeId, content, parentId, toUid, netCallBack);
    }

    /**
     * Replies reuse the addCompeteComment request instead of a dedicated reply call. Values land
     * in RetrofitUtil's slots by position: content, parentId and toUid fill the third, fourth
     * and fifth places. Renaming or reordering parameters here changes which field each value is
     * sent in.
     */
    @Override
    public <T> void addCompeteCommentReplay(String competeId, String content, String parentId, String toUid, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addCompeteComment(ApiConstants.BASE_API_URL, competeId, content, parentId, toUid, netCallBack);
    }

    @Override
    public <T> void getActiveDetail(String activeId, String enterSource, String ces, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getActiveDetail(ApiConstants.BASE_APIV4_URL, activeId, enterSource, ces, token, netCallBack);
    }

    @Override
    public <T> void careActive(String activeId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().careActive(ApiConstants.BASE_API_URL, activeId, netCallBack);
    }

    @Override
    public <T> void cancelCareActive(String activeId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelCareActive(ApiConstants.BASE_API_URL, activeId, netCallBack);
    }


    /**
     * This mirrors getCompeteDiscussList, with activeId in place of competeId.
     */
    @Override
    public <T> void getActiveDiscussList(String activeId, int pageNo, int pageSize, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getActiveDiscussList(ApiConstants.BASE_API_URL, activeId, pageNo, pageSize, netCallBack);
    }


    /**
     * The compete, active, question and article add methods share this five-argument shape. Each
     * reply method in this class forwards to its matching add method, so changing one add call
     * changes both posting and replying for that kind.
     */
    @Override
    public <T> void addActiveComment(String activeId, String content, String parentId, String toUid, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addActiveComment(ApiConstants.BASE_API_URL, activeId, content, parentId, toUid, netCallBack);
    }


    /**
     * Replies reuse the addActiveComment request, with content, parentId and toUid passed
     * positionally into its third to fifth slots. Keep the order aligned with that method when
     * editing.
     */
    @Override
    public <T> void addActiveCommentReplay(String activeId, String content, String parentId, String toUid, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addActiveComment(ApiConstants.BASE_API_URL, activeId, content, parentId, toUid, netCallBack);
    }


    /**
     * Only this method sends a payWay and token together with payOrderId. The values are forwarded
     * as strings, unparsed.
     */
    @Override
    public <T> void bookPayOrder(String payOrderId, String payWay, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().bookPayOrder(ApiConstants.BASE_APIV4_URL, payOrderId, payWay, token, netCallBack);
    }

    /**
     * From here the question and article methods just forward each id as the single id for its call.
     */
    @Override
    public <T> void getQuestionDetail(String id, NetCallBack<T> netCallBack) {
        // All question and article calls from here use BASE_API_URL.
        RetrofitUtil.getInstance().getQuestionDetail(ApiConstants.BASE_API_URL, id, netCallBack);
    }

    /**
     * deleteQuestion and deleteQuestionComment are separate requests. Each takes one String, so
     * passing an id to the wrong one still compiles.
     */
    @Override
    public <T> void deleteQuestion(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteQuestion(ApiConstants.BASE_API_URL, id, netCallBack);
    }

    /**
     * collectQuestion and unCollectQuestion are two requests, not a toggle. Calling
     * collectQuestion twice sends two identical requests, and what happens to the duplicate is not
     * decided here.
     */
    @Override
    public <T> void collectQuestion(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().collectQuestion(ApiConstants.BASE_API_URL, id, netCallBack);
    }

    @Override
    public <T> void unCollectQuestion(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().unCollectQuestion(ApiConstants.BASE_API_URL, id, netCallBack);
    }

    /**
     * sort comes after the paging pair and is a free-form String. getArticleDiscussList uses the
     * same order with articleId, while the compete and active discuss lists take no sort at all.
     */
    @Override
    public <T> void getQuestionDiscussList(String threadId, int pageNo, int pageSize, String sort, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getQuestionDiscussList(ApiConstants.BASE_API_URL, threadId, pageNo, pageSize, sort, netCallBack);
    }

    /**
     * Like and cancel are separate requests with the same single id. Neither checks the current
     * like state first, so each repeated call is sent.
     */
    @Override
    public <T> void likeQuestionComment(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().likeQuestionComment(ApiConstants.BASE_API_URL, id, netCallBack);
    }

    @Override
    public <T> void cancelLikeQuestionComment(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelLikeQuestionComment(ApiConstants.BASE_API_URL, id, netCallBack);
    }

    /**
     * threadId takes the first slot after the base URL, the place competeId and activeId fill in
     * the other add methods.
     */
    @Override
    public <T> void addQuestionComment(String threadId, String content, String parentId, String toUid, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addQuestionComment(ApiConstants.BASE_API_URL, threadId, content, parentId, toUid, netCallBack);
    }

    @Override
    public <T> void addQuestionCommentReplay(String threadId, String content, String parentId, String toUid, NetCallBack<T> netCallBack) {
        // The reply goes through addQuestionComment, the same pattern the other reply methods
        // follow with their add calls.
        RetrofitUtil.getInstance().addQuestionComment(ApiConstants.BASE_API_URL, threadId, content, parentId, toUid, netCallBack);
    }

    @Override
    public <T> void deleteQuestionComment(String commentId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteQuestionComment(ApiConstants.BASE_API_URL, commentId, netCallBack);
    }

    /**
     * The article detail, delete, collect and uncollect calls repeat the question group's shapes,
     * each sending one id.
     */
    @Override
    public <T> void getArticleDetail(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getArticleDetail(ApiConstants.BASE_API_URL, id, netCallBack);
    }

    @Override
    public <T> void deleteArticle(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteArticle(ApiConstants.BASE_API_URL, id, netCallBack);
    }

    @Override
    public <T> void collectArticle(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().collectArticle(ApiConstants.BASE_API_URL, id, netCallBack);
    }

    @Override
    public <T> void unCollectArticle(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().unCollectArticle(ApiConstants.BASE_API_URL, id, netCallBack);
    }

    @Override
    public <T> void getArticleDiscussList(String articleId, int pageNo, int pageSize, String sort, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getArticleDiscussList(ApiConstants.BASE_API_URL, articleId, pageNo, pageSize, sort, netCallBack);
    }

    /**
     * This works like likeQuestionComment: a one-id request with cancelLikeArticleComment as its
     * separate undo, and no state check here.
     */
    @Override
    public <T> void likeArticleComment(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().likeArticleComment(ApiConstants.BASE_API_URL, id, netCallBack);
    }

    @Override
    public <T> void cancelLikeArticleComment(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelLikeArticleComment(ApiConstants.BASE_API_URL, id, netCallBack);
    }

    @Override
    public <T> void addArticleComment(String articleId, String content, String parentId, String toUid, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addArticleComment(ApiConstants.BASE_API_URL, articleId, content, parentId, toUid, netCallBack);
    }

    /**
     * This is the same request as addArticleComment. parentId
     * and toUid identify the comment being answered.
     */
    @Override
    public <T> void addArticleCommentReplay(String articleId, String content, String parentId, String toUid, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addArticleComment(ApiConstants.BASE_API_URL, articleId, content, parentId, toUid, netCallBack);
    }

    /**
     * This takes commentId, the same single-String shape as deleteArticle above. Calling the wrong
     * one of the two sends the id to the other request without any compile error.
     */
    @Override
    public <T> void deleteArticleComment(String commentId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteArticleComment(ApiConstants.BASE_API_URL, commentId, netCallBack);
    }

}
