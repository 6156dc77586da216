/*
 * Declares the contract between a screen and its presenter for the user-centre features: coins and
 * wallet, education, honours, collections and published content, fans and follows, the black list,
 * account cancellation, payments, uploads and verification codes. IPresenter lists the requests
 * and IView lists the callbacks that receive their results. Every IPresenter method returns void,
 * so data and errors can only reach the screen through an IView method, usually one of the same
 * name whose first two arguments are an int code and a String message followed by the payload.
 * IView gives most callbacks empty default bodies, so a screen overrides only the ones it uses,
 * but seven are abstract and must be written by every view. Neither interface holds any state.
 */
package com.obmetra.compet.ui.mine.mvp.contract;

import android.os.Bundle;
import android.widget.TextView;

import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.mine.entity.BlackListBean;
import com.obmetra.compet.ui.mine.entity.ChangeRecodeBean;
import com.obmetra.compet.ui.mine.entity.CoinUseRecordBean;
import com.obmetra.compet.ui.mine.entity.EducationBean;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.mine.entity.FeedBackBean;
import com.obmetra.compet.ui.mine.entity.FindNewFriendBean;
import com.obmetra.compet.ui.mine.entity.HonorBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.mine.entity.MyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteTwoBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCareCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;
import com.obmetra.compet.ui.mine.entity.MyCollectArticleBean;
import com.obmetra.compet.ui.mine.entity.MyCollectQuestionBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.entity.MyPublishActiveBean;
import com.obmetra.compet.ui.mine.entity.MyPublishArticleBean;
import com.obmetra.compet.ui.mine.entity.MyPublishCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyPublishQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.moment.entity.MomentBean;

import java.util.List;
import java.util.Set;

/**
 * Holds the two nested interfaces so that a screen and its presenter are declared against one
 * outer type. Interfaces nested in an interface are implicitly public and static, so implementers
 * refer to them as IContract.IView and IContract.IPresenter and need no instance of IContract.
 */
public interface IContract {

    /**
     * Most callbacks take an int code and a String message first. getError, getAesKey,
     * discountCouponList and goLike do not, so they cannot be handled by
     * one shared code and message path.
     */
    interface IView {

        /**
         * One of seven IView methods without a default body, together with getQiNiuToken,
         * postFeedback, payWXOrder, discountCouponList, discountConversion and getMyTeacher. Every
         * implementing view must supply all seven, even one that never makes the matching request.
         * IPresenter has no request named getError, and the only argument is a String, so a
         * failure reported here carries no numeric code to branch on. getVideoInfo also has no
         * code argument and reports rotation, width, height and duration directly.
         */
        void getError(String error);

        //---------------------------------获取视频信息回调------------------------------
        default void getVideoInfo(int rotation, String width, String height, int duration) {
        }

        //------------------------------------获取视频上传凭证---------------------------------
        default void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {
        }

        // --------------------------------投稿成功后，添加视频------------------------------
        default void saveVideo(int code, String message) {
        }

        //----------------------添加作品奖励金币---------------------------
        default void workInsertCoin(int code, String msg) {
        }

        //---------------------用户-取消关注回调-----------------------------
        default void cancelCareUser(int code, String msg) {
        }

        // ----------------------用户-关注回调---------------------------------------
        default void goCareUser(int code, String msg) {
        }

        // ----------------------获取 私密键 和 偏移量 回调----------------------------
        default void getAesKey(String key, String iv) {
        }

        // ----------------------获取 七牛云 图片 地址回调----------------------------
        void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey);

        //-----------------------------短信登・注 验证码获取回调---------------------------
        default void getVerifyCode(int code, String message) {
        }

        //---------------------------密码登 验证码获取回调---------------------------
        default void getPasswordVerify(int code, String message) {
        }

        //---------------------------获取换绑手机号码 验证码 回调---------------------------
        default void resetBindGetVerifyCode(int code, String message) {
        }

        // ---------------------------校验旧手机号码 验证码 回调---------------------------
        default void resetBindVerify(int code, String message) {
        }

        // ---------------------------我的个人中心-获取我的金币回调---------------------------
        default void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list,
                       List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {
        }

        // ---------------------------我的个人中心-获取金币使用记录回调---------------------------
        default void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {
        }

        // ---------------------------我的个人中心-获取我的钱包回调---------------------------
        default void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {
        }

        // ---------------------------我的个人中心-获取我的钱包详情列表回调---------------------------
        default void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {
        }

        // ---------------------------我的个人中心-我的钱包-充值 回调---------------------------
        default void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {
        }

        //获取我的 金币提现 回调
        default void withdrawWallet(int code, String message) {
        }

        // ----------------------获取版本更新信息 回调----------------------------
        default void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type,
                           String isOnline, String onlineUrl, int status) {
        }

        // ---------------------------用户-获取用户反馈意见列表---------------------------
        default void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {
        }

        // ---------------------------用户-发表反馈意见回调---------------------------
        void postFeedback(int code, String message);

        // ---------------------------我的个人中心-获取我的学历信息回调---------------------------
        default void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {
        }

        // ---------------------------我的个人中心-添加我的学历回调---------------------------
        default void editEducation(int code, String message) {
        }

        // ---------------------------我的个人中心-删除我的学历回调---------------------------
        default void deleteEducation(int code, String message) {
        }

        // ---------------------------我的个人中心-获取我的证书回调---------------------------
        default void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar,String realName) {
        }

        // ---------------------------我的个人中心-获取我的课程订单回调---------------------------
        default void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {
        }

        // ---------------------------我的个人中心-获取我的已购买课程回调---------------------------
        default void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {
        }

        /**
         * The OrdersBean parameter matches the one that IPresenter.payAliOrder takes, so this
         * callback can carry an order object next to the orderInfo string. payWXOrder's callback
         * has no such argument and gets only a WeChatBean.
         */
        default void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {
        }

        /**
         * This method is abstract, while its payAliOrder neighbour has a default body. A view with
         * no payment screen must therefore still provide a body for it. If the body is empty, a
         * WeChat payment result is dropped without any sign.
         */
        void payWXOrder(int code, String message, WeChatBean weChatBean);

        // ---------------------------获取我发布的-鲸觅圈-话题回调---------------------------
        default void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {
        }

        // ---------------------------删除我的-鲸觅圈-话题回调---------------------------
        default void deleteTopic(int code, String message) {
        }

        // ---------------------------我的-鲸觅圈-取消或添加喜欢回调---------------------------
        default void goTopicLike(int code, String message) {
        }

        // ---------------------------不感兴趣的话题回调---------------------------
        default void uninterestedTopic(int code, String message) {
        }

        // ---------------------------我的个人中心-获取获奖荣誉信息回调---------------------------
        default void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {
        }

        // ---------------------------我的个人中心-编辑获奖荣誉信息回调---------------------------
        default void editHonor(int code, String message) {
        }

        // ---------------------------我的个人中心-删除获奖荣誉信息回调---------------------------
        default void deleteHonor(int code, String message) {
        }

        // ---------------------------获取我的收藏列表中的问答回调---------------------------
        default void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {
        }

        //----------------------------获取我的收藏列表-问答详情回调---------------------------
        default void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo,
                                        List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {
        }

        // ---------------------------获取我学习的题库列表回调---------------------------
        default void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {
        }

        // ---------------------------获取我的收藏列表文章回调---------------------------
        default void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {
        }

        /**
         * Matches myCollectArticle argument for argument: code, message, the list, then totalPage
         * and total as two ints. Only the element type differs,
         * MyPublishArticleBean.DataBean.JournalsBean. Because totalPage and total are both ints,
         * swapping them where the callback is invoked still compiles.
         */
        default void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {
        }

        // ---------------------------获取我的收藏列表回调---------------------------
        default void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {
        }

        /**
         * Matches myCollectQuestion in order and types, except that the list holds
         * MyPublishQuestionBean.DataBean.ListBean elements. As with the article pair, totalPage
         * and total are adjacent ints after the list and are matched only by position.
         */
        default void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {
        }

        // ---------------------------获取其他用户个人中心信息回调---------------------------
        default void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {
        }

        //--------------------------------获取其他用户的参赛/应募申请列表回调------------------------------
        default void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
        }

        /**
         * Delivers NewContest items. getMyApplyCompete delivers
         * MyApplyCompeteTwoBean.DataBean.EnterContestsBean for the same kind of list, so code
         * shared between the two has to handle two item types.
         */
        default void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {
        }

        //--------------------------------获取我的参赛/应募申请列表回调------------------------------
        default void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
        }

        /**
         * getMyCareCompete, getMyPublishCompete and getOtherApplyCompete all list contests as
         * NewContest. This callback alone uses MyApplyCompeteTwoBean.DataBean.EnterContestsBean.
         * Its integer layout is the same as theirs: totalPage before the list and total after it.
         */
        default void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {
        }

        //--------------------------------获取我关注的活动/竞赛列表回调------------------------------
        default void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
        }

        /**
         * Here totalPage comes before the list and total comes after it, which is unlike the article and
         * question callbacks above.
         */
        default void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {
        }

        //--------------------------------获取我发布的活动/竞赛列表回调------------------------------
        default void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
        }

        /**
         * Same totalPage, list, total order as the other activity and contest list callbacks.
         */
        default void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {
        }

        //--------------------------------获取我的粉丝列表------------------------------------
        default void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {
        }

        //--------------------------------获取我的关注列表------------------------------------
        default void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {
        }

        //--------------------------------发现新朋友回调------------------------------------
        default void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {
        }

        //--------------------------------获取筛选出来的标签列表回调----------------------------------
        default void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {
        }

        //--------------------------------保存标签信息回调----------------------------------
        default void saveInterestLabel(int code, String msg, int labelCount) {
        }

        /**
         * Counterpart of IPresenter.saveUserInfo, which sends only one key and its value.
         */
        default void saveUserInfo(int code, String msg) {
        }

        /**
         * Reports only code and msg and does not return the saved profile. A view that shows the
         * new values must either keep what it sent through IPresenter.centerCompleteUserInfo or
         * request getUserInfo again.
         */
        default void centerCompleteUserInfo(int code, String msg) {
        }

        /**
         * The arguments are positional and many neighbouring ones are Strings, so a swapped pair
         * such as myVipLevel and vipRemind still compiles. Only aiShow, isShowNeccsCustom and
         * isAppCalendarRemind are typed apart.
         */
        default void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner,
                         MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl,
                         boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {
        }

        /**
         * Receives a TextView, so the call is tied to a live view, like
         * IPresenter.addBackgroundShareCount, which takes one as well.
         */
        default void addBackgroundShareCount(int code, String msg, TextView tv) {
        }

        /**
         * Returns screenNum, maxScreenNum and type, all ints, so their order is kept by position
         * alone. getCutScreenCount has the same parameters, so a view can pass both results to one
         * shared handler.
         */
        default void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {
        }

        /**
         * Same five parameters as saveCutScreen. After a read, the view therefore gets screenNum
         * against maxScreenNum in the same shape as after a save.
         */
        default void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {
        }

        /**
         * Abstract, and it carries only the list with no code or message. Through this callback
         * alone, a view cannot tell a failed request from a course that simply has no coupons.
         */
        void discountCouponList(List<DiscountListBean.DataBean> list);

        /**
         * Abstract counterpart of IPresenter.discountConversion. Here code is the int status. The
         * request's first parameter is also named code but is a String sent with the request, so
         * the two same-named values are not interchangeable.
         */
        void discountConversion(int code, String msg);

        //实名认证
        default void goAuthentication(int code, String message) {
        }

        // 加入移除黑名单
        default void joinOrRemoveBlackList(int code, String message, String blackStatus) {
        }

        /**
         * The total page count is passed back so the view can tell whether more pages remain.
         */
        default void getBlackList(int code, String message,int totalPage, List<BlackListBean.DataBean.ListBean> list) {
        }

        /**
         * Delivers the whole AuthenticationBean instead of spreading its fields over separate
         * arguments, unlike most callbacks here. The view must read each status it needs from that
         * one object.
         */
        default void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {
        }

        /**
         * Has neither totalPage nor total, because the matching request has no page parameters.
         * The list is all the view gets, and there is no count with which to ask for more pages.
         */
        default void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {
        }

        /**
         * changeCode is returned as a String, so a view that branches on it compares text rather
         * than numbers.
         */
        default void aiEquityChange(int code, String message, String changeCode) {
        }

        /**
         * cancelDays arrives as a String. A view that counts or compares days has to parse it and
         * handle text that is not a number.
         */
        default void cancelAccount(int code, String message, String cancelDays) {
        }

        /**
         * Carries only code and message, with no days value as in cancelAccount. After an undo,
         * the view decides success from code alone and receives no new account state.
         */
        default void undoCancelAccount(int code, String message) {
        }

        /**
         * Returns both totalPage and total, so the view can decide whether more pages remain.
         */
        default void getMyLikeMomentData(int code, String message,int totalPage, List<MomentBean> list,int total) {
        }

        /**
         * Has no message argument.
         */
        default void goLike(int code, int position, MomentBean momentBean) {
        }

        /**
         * Abstract, and it uses the same MomentBean element type as getMyLikeMomentData and
         * goLike. It passes totalPage but no total, and its request takes page, uid and token with
         * no page size.
         */
        void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list);

        /**
         * Returns payWay and payId for the created coin order.
         */
        default void coinCreateOrder(int code, String message, String payWay, String payId) {
        }

        /**
         * One callback covers both payment routes: aliOrder holds an Alipay order string and
         * weChatBean holds WeChat data. payType is the argument a view can switch on to decide
         * which of the two to use, and payId identifies the order in both cases.
         */
        default void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {
        }

        // 打开 应/参 赛报名状态
        default void setContestShow(int code, String message) {
        }

        // 解绑支付宝账户
        default void unBindAlipay(int code, String message) {
        }

        // 绑定支付宝账户
        default void bindAlipay(int code, String message) {
        }

        /**
         * A default method, so an implementer that does not override it silently
         * drops the result. Its argument order (setting_type, code, message) differs from the
         * usual code-then-message pattern.
         */
        default void setSettingShow(int setting_type, int code, String message) {

        }
    }

    /**
     * Every method returns void and none declares a checked exception, so results and failures can
     * only come back through IView. Apart from the two postContestReport overloads, every request
     * name has an IView method of the same name. getVideoInfo, getAesKey, discountCouponList,
     * goLike and setSettingShow reply in a shape other than code then message.
     */
    interface IPresenter {

        //---------------------------------获取视频信息------------------------------
        public void getVideoInfo(String url);

        //------------------------------------获取视频上传凭证---------------------------------
        public void getVideoQiNiuToken(String type);

        // --------------------------------投稿成功后，添加视频------------------------------
        public void saveVideo(String data, String token);

        //----------------------添加作品奖励金币---------------------------
        void workInsertCoin(String contestId, int coinAmount, String type);

        //-------------------------用户-取消关注--------------------------------
        void cancelCareUser(String userId);

        // ----------------------用户-关注-----------------------------------------
        void goCareUser(String userId);

        // ----------------------获取 私密键 和 偏移量----------------------------
        void getAesKey();

        // ----------------------获取 七牛云 图片 地址----------------------------
        void getQiNiuToken(String type);

        //-----------------------------短信登・注 验证码---------------------------
        void getVerifyCode(String fromCode, String account);

        //---------------------------密码登 验证码---------------------------
        void getPasswordVerify(String password);

        //---------------------------获取换绑手机号码 验证码---------------------------
        void resetBindGetVerifyCode(String fromCode, String phone, String areaCode);

        // ---------------------------校验旧手机号码 验证码---------------------------
        void resetBindVerify(String updateCode, String account, String verify, Bundle bundle, String areaCode);

        // ---------------------------我的个人中心-获取我的金币---------------------------
        void getMyCoin();

        // ---------------------------我的个人中心-获取金币使用记录---------------------------
        void getCoinUseRecord(int pageNumber, int pageSize);

        // ---------------------------我的个人中心-获取我的钱包---------------------------
        void getMyWallet();

        // ---------------------------我的个人中心-获取我的钱包详情列表---------------------------
        void walletDetail(int pageNumber, int pageSize);

        //充值 我的 钱包余额
        void rechargeWallet(String payFee);

        //提现 我的 钱包余额
        void withdrawWallet(String money);

        // ----------------------获取版本更新信息----------------------------
        void versionUpdate(String type, String version);

        // ---------------------------用户-获取用户反馈意见列表---------------------------
        void getFeedBackList();

        // ---------------------------用户-发表反馈意见---------------------------
        void postFeedback(String feedback, String selectObjectType, String contactInfo, String upLoadImages, String videoUrl);

        // ---------------------------我的个人中心-获取我的学历信息---------------------------
        void getEducation();

        // ---------------------------我的个人中心-添加我的学历---------------------------
        void editEducation(String enter_year, String edu_level, String education_id, String leave_year, String major, String school_id, String school);

        // ---------------------------我的个人中心-删除我的学历---------------------------
        void deleteEducation(String eduId);

        // ---------------------------我的个人中心-获取我的证书---------------------------
        void getMyCertificateList(String version);

        // ---------------------------我的个人中心-获取我的课程订单---------------------------
        void myLessonOrder(String lessonType, int pageNumber, int pageSize, String token);

        /**
         * Passes the OrdersBean along with orderId and token, while payWXOrder takes only the two
         * Strings. This lets the Alipay callback return an order object that the WeChat callback
         * has no parameter for.
         */
        void payAliOrder(String orderId, String token, MyOrderLessonBean.DataBean.OrdersBean ordersBean);

        /**
         * Takes only orderId and token, and its result arrives as a WeChatBean.
         */
        void payWXOrder(String orderId, String token);

        // ---------------------------我的个人中心-获取我的已购买课程---------------------------
        void getBuyLessons(String relation, int limit, String userId,String token);

        // ---------------------------获取我发布的-鲸觅圈-话题---------------------------
        void getMyPublishTopic(int page, int pageSize, String userId, String showAll);

        // ---------------------------删除我的-鲸觅圈-话题---------------------------
        void deleteTopic(String topicId);

        // ---------------------------我的-鲸觅圈-取消或添加喜欢---------------------------
        void goTopicLike(int type, String topicId);

        // ---------------------------不感兴趣的话题---------------------------
        void uninterestedTopic(String topicId);

        // ---------------------------我的个人中心-获取获奖荣誉信息---------------------------
        void getHonor();

        // ---------------------------我的个人中心-编辑获奖荣誉信息---------------------------
        void editHonor(String contestLevel, String contestName, String honorId, String imgUrl, String ranking);

        // ---------------------------我的个人中心-删除获奖荣誉信息---------------------------
        void deleteHonor(String honorId);

        // ---------------------------获取我的收藏列表中的问答---------------------------
        void getMyCollectQuestion(String token, int pageNumber);

        //----------------------------获取我的收藏列表-问答详情---------------------------
        void getMyCollectQuestionDetail(String token, int page, String courseSetId);

        // ---------------------------获取我学习的题库列表---------------------------
        void getMyLearnQuestion(String token, int page, String userId);

        // ---------------------------获取我的收藏列表-文章---------------------------
        void myCollectArticle(int pageNumber, int pageSize, String userId);

        /**
         * Takes userId just as myCollectArticle does.
         */
        void myPublishArticle(int pageNumber, int pageSize, String userId);

        // ---------------------------获取我的收藏列表---------------------------
        void myCollectQuestion(int pageNumber, int pageSize, String userId);

        /**
         * Has the same parameters as myCollectQuestion: pageNumber, pageSize and userId.
         */
        void myPublishQuestion(int pageNumber, int pageSize, String userId);

        // ---------------------------获取其他用户个人中心信息---------------------------
        void getOtherUserInfo(String userId);

        //--------------------------------获取其他用户的参赛/应募申请列表------------------------------
        void getOtherApplyActive(int page, int pageSize, String userId);

        /**
         * Same page, pageSize and userId order as getOtherApplyActive. The two differ only in the
         * item type their callbacks deliver: NewContest here, and the activity bean there.
         */
        void getOtherApplyCompete(int page, int pageSize, String userId);

        //--------------------------------获取我的参赛/应募申请列表------------------------------
        void getMyApplyActive(String type, int page, int pageSize);

        /**
         * Here type comes first, which is unlike the getOther and getMyCare methods that put userId
         * last.
         */
        void getMyApplyCompete(String type, int page, int pageSize);

        //--------------------------------获取我关注的活动/竞赛列表------------------------------
        void getMyCareActive(int page, int pageSize, String userId);

        /**
         * Despite the My prefix it takes a userId, as getMyCareActive does, while getMyApplyActive
         * and getMyApplyCompete take none. The caller therefore chooses whose followed contests
         * are requested.
         */
        void getMyCareCompete(int page, int pageSize, String userId);

        //--------------------------------获取我发布的活动/竞赛列表------------------------------
        void getMyPublishActive(int page, int pageSize, String userId);

        /**
         * Same page, pageSize and userId parameters as getMyCareCompete and the getOther requests.
         * page and pageSize are both ints, so a swap at the call site still compiles.
         */
        void getMyPublishCompete(int page, int pageSize, String userId);

        //--------------------------------获取我的粉丝列表-----------------------------------
        void getFansList(int currentPage, int pageSize, String userId);

        //--------------------------------获取我的关注列表-----------------------------------
        void getCarePeopleList(int currentPage, int pageSize, String userId);

        //--------------------------------发现新朋友-----------------------------------
        void findNewFriend(int page);

        //--------------------------------获取筛选出来的标签列表----------------------------------

        void getInterestLabelList(String token);

        //--------------------------------保存标签信息----------------------------------

        void saveInterestLabel(String labelStr, String token);

        /**
         * Sends only one key and its value. centerCompleteUserInfo sends the full profile.
         */
        void saveUserInfo(String key, String value);

        /**
         * Seven Strings in a fixed order, from realName to avatarPath. Since every one is a
         * String, swapping sex and role, or school and major, still compiles and sends each value
         * under the wrong field.
         */
        void centerCompleteUserInfo(String realName, String sex, String role, String school, String major, String signature, String avatarPath);

        // ---------------------------获取个人中心用户信息---------------------------
        void getUserInfo(String version);

        /**
         * Both arguments are ints. The IView callback of the same name reports setting_type back
         * beside code and message, so a view that toggles several settings can match each result
         * to the type it sent here.
         */
        void setSettingShow(int type, int isOpen);

        /**
         * topicId makes the count specific to one topic. The TextView argument is the counter on
         * screen that the request concerns, and the IView callback receives a TextView as well.
         */
        void addBackgroundShareCount(String topicId, TextView tvBackgroundShareCount);

        /**
         * data and token are both Strings and positional.
         */
        void saveCutScreen(int type, String data, String token);

        /**
         * The result returns through getCutScreenCount.
         */
        void getCutScreenCount(int type, String data, String token);

        /**
         * courseId and token are both Strings. The result arrives with no code.
         */
        void discountCouponList(String courseId, String token);

        /**
         * Takes code first and token second, both as Strings.
         */
        void discountConversion(String code, String token);

        //实名认证
        void goAuthentication(String fromCode, String account, String messageCode);

        /**
         * blackStatus is a String, and the view callback answers with blackStatus as a String
         * as well.
         */
        void joinOrRemoveBlackList(String token, String blackStatus, String userId);

        /**
         * Takes token first, then two ints, pageIndex and pageSize, which compile if swapped.
         */
        void getBlackList(String token,int pageIndex, int pageSize);

        /**
         * Takes no arguments, not even a token, unlike getBlackList and joinOrRemoveBlackList. Any
         * credentials the implementation needs have to come from somewhere other than this call.
         */
        void getSecurityCenterStatus();

        /**
         * Takes no arguments, like the three account requests that follow it. Nothing here lets a
         * view narrow or page the records it asks for.
         */
        void aiChangeRecord();

        /**
         * No parameters, so which change to apply is not chosen through this call. The only result
         * is the changeCode String on the IView callback.
         */
        void aiEquityChange();

        /**
         * No arguments. The IView callback answers with cancelDays, and undoCancelAccount is the
         * request that reverses the cancellation.
         */
        void cancelAccount();

        /**
         * Also takes no arguments. It pairs with cancelAccount, and its callback returns only code
         * and message.
         */
        void undoCancelAccount();


        /**
         * Takes only page and token, with no page size.
         */
        void getMyLikeMomentData(int page,String token);

        /**
         * Three String arguments come first, then an int and a MomentBean.
         */
        void goLike(String likeType,String courseId,String token,int position,MomentBean momentBean);

        /**
         * uid and token are both Strings and positional.
         */
        void getMyTeacher(int page,String uid,String token);

        /**
         * orderJson and payWay are both Strings, so a swap compiles.
         */
        void coinCreateOrder(String orderJson,String payWay);

        /**
         * payType and payId are both Strings. The result arrives with a WeChatBean.
         */
        void coinPayOrder(String payType,String payId);

        // 打开 应/参 赛报名状态
        void setContestShow(int isAllowContest);

        // 提交举报
        void postContestReport(String contestId, String json, String token);

        // 提交举报
        void postContestReport(String contestId,String name,String phone, String email,String comment,String materials);

        // 解绑支付宝账户
        void unBindAlipay();

        // 绑定支付宝账户
        void bindAlipay(String account, String alipayName);
    }
}
