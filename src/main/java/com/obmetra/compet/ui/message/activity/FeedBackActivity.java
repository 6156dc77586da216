/*
 * Shows a list of feedback entries fetched through PresenterImpl and opens a detail screen for the
 * one the user taps. initView sets the title, starts the getFeedBackList request and attaches a
 * FeedBackAdapter to the RecyclerView. The presenter answers through the IContract.IView
 * callbacks, and only getFeedBackList and getError do anything here. A reply with code 0 fills the
 * adapter, while a nonzero code or an error shows a toast and closes the screen. Row taps reach
 * setOnItem through the adapter's onItem interface, and touch dispatch hides the soft keyboard on
 * a finger-down when HideInputUtil says so.
 */
package com.obmetra.compet.ui.message.activity;

import android.content.Intent;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * Implements IContract.IView so PresenterImpl can call back into it, and FeedBackAdapter.onItem so
 * the adapter can report row taps. Every IView method needs a body here, which is why most of them
 * are empty.
 */
public class FeedBackActivity extends BaseActivity implements IContract.IView, FeedBackAdapter.onItem {

    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initView with this activity as its view, and used only for the single list
     * request.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Created in initView only after the request has been sent. getFeedBackList writes into it, so
     * the reply must arrive after initView returns.
     */
    private FeedBackAdapter feedBackAdapter;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * The layout must contain iv_top_turn, tv_top_title, rv_list and ll_loading_view, because the
     * binding looks up each one as required and throws if any is missing.
     */
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_feedback;
    }

    /**
     * Nothing is prepared here; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title is fixed text and is not read from the intent.
        tvTopTitle.setText("建议反馈");
        iPresenter = new PresenterImpl(this);
        // Sends the request whose reply is delivered to getFeedBackList below.
        iPresenter.getFeedBackList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        feedBackAdapter = new FeedBackAdapter(this);
        rvList.setAdapter(feedBackAdapter);
        // Routes row taps from the adapter to setOnItem.
        feedBackAdapter.setOnItemClick(this);

    }

    @OnClick(R.id.iv_top_turn)
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
        }
    }

    @Override
    public void setOnItem(FeedBackBean.DataBean itemBean) {
        Intent intent = new Intent(this, FeedBackDetailActivity.class);
        intent.putExtra("intent_feedback_bean", itemBean);
        startActivity(intent);
    }

    /**
     * Any failed request hides the spinner, closes this screen and shows error as a centered toast.
     * This page offers no retry.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        finish();
        ToastsUtils.toastCenter(this, error);
    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {
        // The spinner is hidden first so that it goes away on both branches.
        isLoadingViewVisible(View.GONE);
        // Code 0 means success and the list goes to the adapter. Any other code shows the server's
        // message and closes the screen, just as getError does.
        if (code == 0) {
            feedBackAdapter.setNewData(0, list);
        } else {
            ToastsUtils.toastCenter(this, message);
            finish();
        }
    }

    /**
     * Sets llLoadingView to the given View visibility constant. The null check covers a reply that
     * arrives after unbind() has cleared the field.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus returns null when no view in the window has focus, and that value
            // goes to HideInputUtil unchanged.
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A null token means there is no window to close the keyboard from, so nothing is done.
     * HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The IContract.IView callbacks from here to the end are empty. initView sends only
     * getFeedBackList, so this screen ignores these replies if they ever arrive.
     */
    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {
    }

    @Override
    public void getPasswordVerify(int code, String message) {
    }

    @Override
    public void resetBindVerify(int code, String message) {
    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {
    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {
    }

    @Override
    public void cancelCareUser(int code, String msg) {
    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {
    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {
    }

    @Override
    public void goTopicLike(int code, String message) {
    }

    @Override
    public void uninterestedTopic(int code, String message) {
    }

    @Override
    public void deleteTopic(int code, String message) {
    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {
    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {
    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {
    }

    @Override
    public void editEducation(int code, String message) {
    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {
    }

    @Override
    public void editHonor(int code, String message) {
    }

    @Override
    public void deleteEducation(int code, String message) {
    }

    @Override
    public void deleteHonor(int code, String message) {
    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    /**
     * Empty like the others, since this activity posts no feedback itself.
     */
    @Override
    public void postFeedback(int code, String message) {
    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void setContestShow(int code, String message) {
    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {
    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {
    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void goCareUser(int code, String msg) {
    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    /**
     * Java requires a body for every IContract.IView method, so any method added to that interface
     * needs an empty one here as well.
     */
    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }
}
