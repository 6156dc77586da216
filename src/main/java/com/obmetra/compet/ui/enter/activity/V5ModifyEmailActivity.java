/*
 * Lets the user bind or change an email address by requesting a verification code and then
 * submitting the address together with that code. initView creates the presenter, copies the
 * launching "params" bundle, picks the title from ApiConstants.modifyClas and wires a 60-second
 * countdown plus a watcher that enables the next button. The get-code click validates the address,
 * asks the presenter to send a code and starts the countdown. The next click submits address, code
 * and bundle and shows a blocking dialog. Results arrive through the IView callbacks, which close
 * the dialog and toast, finishing the screen after a successful verify.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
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
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * 修改或绑定邮箱
 */
public class V5ModifyEmailActivity extends BaseActivity implements EditTextChangeListener, IContract.IView {

    /**
     * These view fields are assigned by V5ModifyEmailActivity_ViewBinding, so they cannot be
     * private and stay null until binding has run.
     */
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    /**
     * Despite its name, this field holds the email address: its text is what gets checked with
     * StringUtils.isEmail and sent to the presenter.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * A copy of the intent's "params" extras, passed unchanged with the verify request so the
     * presenter gets whatever the launching screen supplied.
     */
    private Bundle bundle;
    /**
     * It is created in initView with this activity as its view, so every request it makes reports
     * back through the IView methods below.
     */
    private IContract.IPresenter iPresenter;
    /**
     * It drives the lockout of the get-code button after a send; it must be cancelled in onDestroy
     * because its callbacks write to views.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * The dialog is shown while a verify request runs and is hidden only through closeDialog.
     */
    private CommonLoadingDialog loadingDialog;
    /**
     * It watches both input fields and reports through allHasContent whether every one has text.
     */
    private CheckEditForButton checkEditForButton;


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_v5_modify_email;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The presenter must exist before any click can reach onViewClicked, which calls it
        // without a null check.
        iPresenter = new PresenterImpl(this);
        // With setCancelable(false), the user cannot dismiss the dialog by tapping back or
        // outside, so it stays up until a result callback or onDestroy calls closeDialog.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        bundle = new Bundle();
        // putAll copies the entries into a new Bundle owned by this screen rather than keeping a
        // reference to the intent's own bundle object.
        bundle.putAll(getIntent().getBundleExtra("params"));

        // The shared flag selects the heading: a value of 201 shows the bind-email title, and any
        // other value shows the modify-email title.
        if (ApiConstants.modifyClas == 201) {
            tv_top_title.setText("绑定邮箱");
        } else {
            tv_top_title.setText("修改邮箱");
        }

        // The timer runs for 60000 ms with a tick every 1000 ms. Remaining time is shown in whole
        // seconds, so for example 59990 ms left shows as 59 because of integer division.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);

        checkEditForButton = new CheckEditForButton(btnNext);
        // Both fields are registered so the next button depends on the address and the code
        // together.
        checkEditForButton.addEditText(etPhone, etVerifyCode);
        checkEditForButton.setListener(this);
        btnGetVerifyCode.setEnabled(true);
        // The next button starts disabled and becomes enabled only when allHasContent reports
        // true.
        btnNext.setEnabled(false);
    }


    /**
     * One handler serves the back arrow, the get-code button and the next button, and branches on
     * the clicked view's id.
     */
    @OnClick({R.id.iv_top_turn, R.id.btn_get_verify_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.btn_get_verify_code:
                // When NoFastClickUtils reports a rapid repeat tap, the handler returns at once,
                // so no request is sent and no timer is restarted.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // The empty check uses trimmed text, so an address of only spaces is treated as
                // empty and triggers a toast.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastsUtils.toastCenter(this, "手机号为空");
                    break;
                }
                // Text that StringUtils.isEmail rejects ends the handler here, so no code request
                // is sent and the countdown does not start.
                if (!StringUtils.isEmail(etPhone.getText().toString())) {
                    break;
                }
                // The untrimmed text is sent. The countdown starts as soon as the request is
                // issued, before any result arrives, which locks the button for 60 seconds.
                iPresenter.resetBindGetVerifyCode("101", etPhone.getText().toString(), "");
                myCountDownTimer.start();
                break;
            case R.id.btn_next:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // A verify request is made only when both the address and the code are non-empty
                // (untrimmed). The bundle from the launching intent goes with it.
                if (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etVerifyCode.getText().toString())) {
                    iPresenter.resetBindVerify("201", etPhone.getText().toString(), etVerifyCode.getText().toString(), bundle, "");
                }
                // The non-cancelable dialog blocks further input until a callback or onDestroy
                // closes it.
                loadingDialog.show();
                break;
        }
    }

    @Override
    public void allHasContent(boolean allHasContent) {
        if (allHasContent) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }


    @Override
    public void getError(String error) {
        closeDialog();
        ToastsUtils.toastCenter(this, error);
    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {
        closeDialog();
        if (code == 0) {
            ToastsUtils.toastCenter(this, "发送成功");
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void resetBindVerify(int code, String message) {
        closeDialog();
        if (code == 0) {
            ToastsUtils.toastCenter(this, "修改成功");
            finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * 获取验证码倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetVerifyCode.setClickable(false);
            btnGetVerifyCode.setEnabled(false);
            btnGetVerifyCode.setText(millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            btnGetVerifyCode.setText("重新获取");
            btnGetVerifyCode.setClickable(true);
            btnGetVerifyCode.setEnabled(true);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                IBinder token = v.getWindowToken();
                this.hideSoftInput(token);
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A null token, for example from a view not attached to a window, is skipped. HIDE_NOT_ALWAYS
     * leaves the keyboard up if the user opened it explicitly.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The null guard makes this method safe to call even if initView never created the dialog.
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeDialog();
        myCountDownTimer.cancel();
    }

    /**
     * This screen calls only resetBindGetVerifyCode and resetBindVerify on the presenter, so this
     * callback and the rest of the IView methods below are left empty.
     */
    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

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
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }
}
