/*
 * Shows a list of feedback types fetched through the presenter and hands the chosen type back to
 * the screen that opened it. initView reads the caller's current type from the launching intent,
 * starts the list request and wires a RecyclerView adapter whose row taps come back through
 * setOnItem. The back arrow, the system back key, a row tap, a request error and a non-zero result
 * code all end in finishActivity. finishActivity writes dataBean into the launching intent and
 * returns it with result code 1. The caller therefore gets either the newly tapped type or the one
 * it passed in. The loading view is hidden as soon as the list or an error arrives.
 */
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
 * Serves as the presenter's view and as the adapter's row listener, so network results and row
 * taps both arrive on this activity and update the same dataBean.
 */
public class SelectFeedBackTypeActivity extends BaseActivity implements IContract.IView, FeedBackAdapter.onItem {

    /**
     * These four fields are filled by the generated SelectFeedBackTypeActivity_ViewBinding and set
     * back to null by its unbind, so code that may run late must null-check them.
     */
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Created in initView with this activity as its view; results come back through the
     * IContract.IView callbacks below, and only getFeedBackList and getError act on them.
     */
    private IContract.IPresenter iPresenter;
    private FeedBackAdapter feedBackAdapter;
    /**
     * The selection returned to the caller. It starts as whatever was passed under
     * "intent_feedback_bean", which is null if the caller passed nothing, and is replaced only
     * when a row is tapped.
     */
    private FeedBackBean.DataBean dataBean;

    @Override
    protected int getActivityLayout() {
        // The layout must contain iv_top_turn, tv_top_title, rv_list and ll_loading_view, because
        // the binding looks each one up as required and throws if any is absent.
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTopTitle.setText("建议反馈");
        // Reading the caller's current type here means that leaving without tapping a row returns
        // that same type unchanged; the key must match the one written back in finishActivity.
        dataBean = (FeedBackBean.DataBean) getIntent().getSerializableExtra("intent_feedback_bean");
        iPresenter = new PresenterImpl(this);
        // Starts the request for the type list; its outcome arrives later through getFeedBackList
        // on success or failure code, or through getError.
        iPresenter.getFeedBackList();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        feedBackAdapter = new FeedBackAdapter(this);
        rvList.setAdapter(feedBackAdapter);
        // Registers this activity as the adapter's listener so that the bean of a tapped row
        // reaches setOnItem.
        feedBackAdapter.setOnItemClick(this);
    }

    /**
     * The generated binding wraps this handler in a DebouncingOnClickListener, so a second tap
     * that follows too closely is dropped rather than finishing twice.
     */
    @OnClick(R.id.iv_top_turn)
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finishActivity();
                break;
        }
    }

    @Override
    public void setOnItem(FeedBackBean.DataBean bean) {
        dataBean = bean;
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    // Returns the currently selected feedback type to the caller and closes the screen
    private void finishActivity() {
        // Reuses the launching intent as the result intent, so any other extras the caller put
        // there travel back too, and the feedback extra is overwritten under the same key.
        Intent intent = getIntent();
        intent.putExtra("intent_feedback_bean", dataBean);
        // Result code 1 is used on every path, including errors; a caller that checks for
        // RESULT_OK, which is -1, would never see this result.
        setResult(1, intent);
        finish();
    }

    /**
     * The callbacks from here down to getVerifyCode, and postFeedback further on, exist only to
     * satisfy the shared IContract.IView interface. Their bodies are empty, so any result routed
     * to them has no effect on this screen.
     */
    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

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
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    /**
     * A failed request hides the spinner, shows the error text and closes the screen. No row could
     * have been tapped yet, so dataBean still holds the type the caller passed in, and that is
     * what comes back.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        ToastsUtils.toastCenter(this, error);
        finishActivity();
    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {
        // The spinner is hidden first so that it disappears whether the response succeeded or not.
        isLoadingViewVisible(View.GONE);
        // A code of 0 counts as success; for example, code 0 with five items fills the list with
        // five rows and leaves the screen open for a tap.
        if (code == 0) {
            // The list goes to the adapter together with the number 1; the adapter's handling of
            // both values is not shown here.
            feedBackAdapter.setNewData(1, list);
        } else {
            // Any other code, for example 1, closes the screen and returns the caller's original
            // type, then shows the server message as a toast.
            finishActivity();
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void postFeedback(int code, String message) {

    }

    /**
     * The null check covers a callback that arrives after the binding has been cleared and
     * llLoadingView has been set back to null, which would otherwise throw.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null)
            llLoadingView.setVisibility(visibility);
    }

}
