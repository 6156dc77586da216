package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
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
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

//认证邮箱
public class AuthEmailActivity extends BaseActivity implements IContract.IView {

    @BindView(R.id.tv_tel)
    TextView tvEmail;
    /**
     * Assigned in initView. The btn_next branch calls it, so initView must have run before any
     * click reaches onViewClicked.
     */
    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        // The layout must contain tv_tel, iv_turn and btn_next, because the binding looks them up
        // as required views and throws if any is absent.
        return R.layout.activity_auth_email;
    }

    /**
     * Nothing to load here; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The presenter gets this activity as its IView, so request results come back through the
        // callback methods below.
        iPresenter = new PresenterImpl(this);

        // The email is read once when the view is built, so the shown text does not follow later
        // changes to the stored email while this screen is open.
        tvEmail.setText(StringUtils.forMatEmail(LoginUtil.getUserEmail()));
    }

    /**
     * Both ids are also wired in AuthEmailActivity_ViewBinding, so every tap first passes its
     * debouncing listener.
     */
    @OnClick({R.id.iv_turn, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_turn:
                finish();
                break;
            case R.id.btn_next:
                // This is a second guard on top of the binding's debounce. A tap judged too fast
                // is dropped and sends no request.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // With no stored email, the tap does nothing and shows no message. An empty
                // address never reaches getVerifyCode.
                if (TextUtils.isEmpty(LoginUtil.getUserEmail())) {
                    return;
                }
                // The address is read again at tap time from LoginUtil, not from tvEmail, so the
                // request carries the raw stored email rather than the formatted display text.
                iPresenter.getVerifyCode("101", LoginUtil.getUserEmail());
                break;
        }
    }

    /**
     * This is the only result this screen acts on. A code of 0 counts as sent; any other code
     * shows the returned msg and stays here.
     */
    @Override
    public void getVerifyCode(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "发送成功");
            // The new screen opens without extras, and this activity is not finished, so going
            // back returns here.
            startActivity(new Intent(this, AuthEmailCodeActivity.class));
        } else {
            // Any non-zero code shows the returned msg as given and starts nothing.
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * This and the callbacks below are required by IContract.IView. This screen leaves them empty,
     * so their results have no effect here.
     */
    @Override
    public void getAesKey(String key, String vsc) {

    }

    /**
     * Nothing is shown from here. The only user-visible outcome of a send is the toast in
     * getVerifyCode.
     */
    @Override
    public void getError(String msg) {

    }

    @Override
    public void getUserInfo(int code, String data, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> bannerBeans, MyCenterBean.CustomInfoBean customInfoBean, String meCard, String follows, String fans, String thumbsUp, String auround, String qrcode, boolean allowAvatar, String defaultFreeShow, int recFriendsCount, String openThumbsupTopicCount, int openThumbsupCount) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void versionUpdate(int code, String msg, String newsVs, String info, String url, int forceUpdate, String downloadUrlApk, String deleteOldSoFile, int oldApkDel) {

    }

    @Override
    public void setSettingShow(int showTagBs, int showAuround, String defaultFreeShow) {

    }

    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String token, String kodoAddress, String useHttps, String region) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> dataBeans) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void getMyWallet(int code, String msg, String totalWealth, String incomeWealth, String cashedWealth, String cashingWealth) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> walletHistory, int maxPage) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String orderNo, String goodName, String goodDetail, String totalFee) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String appId, String partnerId, WeChatBean weChatBean, String prepayId) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String orderNo, String rechargeDesc) {

    }

    @Override
    public void getMyCoin(int code, String msg, String totalWealth, List<MyCoinBean.DataBean.PricesBean> prices, List<String> privateUrl, List<String> service_phone, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> qaBeans, double buy_coin_rate) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> listBeans, int pageSize, int maxPage) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String token, String kodoAddress, String useHttps, String region) {

    }

    @Override
    public void getVideoInfo(int is_video, String video_address, String start_picture, int is_encrypted) {

    }

    @Override
    public void payAliOrder(int code, String msg, String aliOrder, MyOrderLessonBean.DataBean.OrdersBean orderPayBean) {

    }

    @Override
    public void payWXOrder(int code, String ordersign, WeChatBean weChatBean) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> ordersBeans, int maxPage) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> myBuyLessonBeans) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> listBeans, int pageSize, int maxPage) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> threadListBeans, int pageSize, int maxPage) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> journalsBeans, int pageSize, int maxPage) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> journalListBeans, int pageSize, int maxPage) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView textView) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestListBeans, int myContestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeListBeans, int myActiveCount, int maxPage, String share_contest_desc, String myClassCount) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honorListBeans) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> eduListBeans) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> topicBeans, int startThreadsCount, int interest) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String unLike, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> definedLike) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int interest) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int toTid, List<MomentBean> momentBean) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> fansOrCareBean, int pageSize, int maxPage) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> fansOrCareBean, int pageSize, int maxPage) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfoBean, List<InterestedUserBean> interestedUserBeans) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int isJoined, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActivesBeans, int applyId) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int isJoined, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> enterContestsBeans, int applyCount) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int isJoined, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActivesBeans, int applyCount) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int isJoined, List<NewContest> followContestsBeans, int applyCount) {

    }

    @Override
    public void goLike(int code, int type, MomentBean momentBean) {

    }

    @Override
    public void cancelAccount(int code, String msg, String addedTime) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int maxPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> favoritesBeans) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapersBeans) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int id, int own, int count) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int isJoined, List<MyApplyActiveBean.DataBean.EnterActivesBean> followActivesBeans, int maxPage) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int id, int own, int count) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> listBean) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String triggerAiEquityDesc) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> dataBeans) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> recFriendsBeans) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean authenticationBean) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int type, List<MomentBean> momentBeans, int maxPage) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int pageSize, List<QuestionBankBean> questionBankBeans) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int isJoined, List<MyApplyActiveBean.DataBean.EnterActivesBean> publishActivesBeans, int maxPage) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int isJoined, List<NewContest> publishContestsBeans, int maxPage) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int isJoined, List<NewContest> followContestsBeans, int maxPage) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String black) {

    }

    @Override
    public void getBlackList(int code, String msg, int maxPage, List<BlackListBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }
}
