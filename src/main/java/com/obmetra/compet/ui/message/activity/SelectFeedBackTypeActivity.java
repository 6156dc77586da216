package com.obmetra.compet.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.obmetra.compet.ui.message.adapter.FeedBackAdapter;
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
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * Lets the user pick one feedback type from a list loaded by the presenter, and returns it to the
 * caller in the "intent_feedback_bean" extra with result code 1. It implements the whole shared
 * view contract, but only the feedback-list and error callbacks do anything.
 */
public class SelectFeedBackTypeActivity extends BaseActivity implements IContract.IView, FeedBackAdapter.onItem {

    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    private IContract.IPresenter iPresenter;
    private FeedBackAdapter feedBackAdapter;
    /**
     * Holds the current selection. It starts as the bean the caller passed in, which is null if
     * that extra is absent, and is replaced when a row is tapped. Whatever it holds when the
     * screen closes is returned.
     */
    private FeedBackBean.DataBean dataBean;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTopTitle.setText("建议反馈");
        // Reading the incoming extra first means that closing without picking returns the caller's
        // previous choice unchanged.
        dataBean = (FeedBackBean.DataBean) getIntent().getSerializableExtra("intent_feedback_bean");
        iPresenter = new PresenterImpl(this);
        // Starts the list request. Its outcome arrives in getFeedBackList on a response or in
        // getError on failure.
        iPresenter.getFeedBackList();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        feedBackAdapter = new FeedBackAdapter(this);
        rvList.setAdapter(feedBackAdapter);
        // Row taps come back through setOnItem.
        feedBackAdapter.setOnItemClick(this);
    }

    /**
     * Only the back arrow is bound to this handler.
     */
    @OnClick(R.id.iv_top_turn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finishActivity();
                break;
        }
    }

    /**
     * A tap both records the choice and closes the screen, so there is no separate confirm step.
     */
    @Override
    public void setOnItem(FeedBackBean.DataBean bean) {
        dataBean = bean;
        finishActivity();
    }

    /**
     * Skips super, so the system back action also goes through finishActivity. The caller then
     * gets result code 1 with the current selection instead of a cancelled result.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    // Returns the currently selected feedback type to the caller and closes the screen
    private void finishActivity() {
        // Reuses the launching intent, so any other extras the caller sent are echoed back
        // alongside the selection.
        Intent intent = getIntent();
        intent.putExtra("intent_feedback_bean", dataBean);
        // Callers must match on result code 1. It is not Activity.RESULT_OK, which is -1.
        setResult(1, intent);
        finish();
    }

    /**
     * The remaining IView callbacks, through getVerifyCode, serve other screens that share this
     * contract and have no effect here.
     */
    @Override
    public void versionUpdate(int code, String msg, String version, String title, String content, int versionCode, String updateUrl, String channelUrl, int isUpdate) {

    }

    @Override
    public void setSettingShow(int isAction, int isDynamic, String isCamera) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> courseOrders, int pageCount) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> list) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalCount, int pageSize) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalCount, int pageSize) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int pageSize, List<QuestionBankBean> questionBankList) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int pageSize, List<QuestionBankCollectBean.DataBean.FavoritesBean> questionBankCollectList) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalCount, int pageSize) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalCount, int pageSize) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int pageSize, List<MomentBean> list) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> list, int pageSize, int totalCount) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestPageSize, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activePageSize, int totalCount, String avatar, String userName) {

    }

    @Override
    public void getMyCoin(int code, String msg, String img, List<MyCoinBean.DataBean.PricesBean> prices, List<String> priceTitles, List<String> recycleIndicators, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> qa, double balance) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String prepayId, String signId, WeChatBean weChat, String outTradeNo) {

    }

    @Override
    public void payAliOrder(int code, String msg, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean orders1) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int courseSize, List<MyApplyActiveBean.DataBean.EnterActivesBean> myApplyActiveList, int totalPage) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int courseSize, List<NewContest> myApplyCompeteList, int totalPage) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String coverVideo, List<InterestLabelBean.DataBean.ListBean> interestLabelList, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int userId) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> discountBeanList) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> topicList, int courseSize, int totalPage) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalCount, int pageSize) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int courseSize, List<MomentBean> momentList, int totalPage) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int courseSize, List<NewContest> myPublishCompeteList, int totalPage) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int courseSize, List<MyApplyActiveBean.DataBean.EnterActivesBean> myPublishActiveList, int totalPage) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int courseSize, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> myApplyCompeteList, int totalPage) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int courseSize, List<MyApplyActiveBean.DataBean.EnterActivesBean> myActiveList, int totalPage) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int courseSize, List<NewContest> myCareCompeteList, int totalPage) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int courseSize, List<MyApplyActiveBean.DataBean.EnterActivesBean> myActiveList, int totalPage) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int count, int freeCount, int isMaxTime) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int expirationTime, int friendTime, int completeTime) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String content) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String videoContent, int isShowSquare) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String keyToken, String imgToken, String bothToken) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String video, String img, String url) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean authentication) {

    }

    @Override
    public void getAesKey(String msg, String random) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> list, int totalPage) {

    }

    @Override
    public void getMyWallet(int code, String msg, String vip, String balance, String profit, String amount) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChat) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String vip, String balance, String profit, String amount) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honorListBeans) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> eduList) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfoBean, List<InterestedUserBean> list) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> fansList, int totalCount, int pageSize) {

    }

    @Override
    public void getBlackList(int code, String msg, int totalCount, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> recFriendsBeanList) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareFriendCircle) {

    }

    @Override
    public void goLike(int code, int momentPosition, MomentBean momentBean) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void cancelAccount(int code, String msg, String number) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String merchantId, String merchantSendId) {

    }

    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean user, List<MyCenterBean.BannerBean> banners, MyCenterBean.CustomInfoBean customInfo, String imgTransfer, String messageBg, String availableEducation, String poster, String videoResume, String resumeEdit, boolean isFirst, String followBg, int courseOrderCount, String computerClassImg, int isIdentity) {

    }

    @Override
    public void getVerifyCode(int code, String msg) {

    }

    /**
     * Any request failure hides the spinner, shows the message and closes the screen, returning
     * the current selection unchanged.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        ToastsUtils.toastCenter(this, error);
        finishActivity();
    }

    /**
     * This is the only presenter callback that fills the screen.
     */
    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> list) {
        isLoadingViewVisible(View.GONE);
        // Only code 0 fills the list, and the list is handed to the adapter as received. Any other
        // code closes the screen first, then shows the server message.
        if (code == 0) {
            feedBackAdapter.setNewData(1, list);
        } else {
            finishActivity();
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    /**
     * llLoadingView is set to null when the bindings are cleared, so a presenter callback arriving
     * after that skips the visibility change instead of throwing.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null)
            llLoadingView.setVisibility(visibility);
    }

}
