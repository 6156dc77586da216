/*
 * Verifies the user's email with a code before moving on to one of three follow-up screens. When
 * the screen opens it starts a 60-second countdown on the resend button and shows the email from
 * LoginUtil, formatted by StringUtils.forMatEmail. The resend button asks the presenter for a new
 * code and restarts the countdown. The next button sends the entered code through
 * goAuthentication, and the matching view callback, on code 0, opens the modify-email,
 * modify-phone or modify-password screen picked by ApiConstants.modifyClas. CheckEditForButton
 * drives the next button's enabled state from the code field, and onDestroy cancels the countdown.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Context;
import android.content.Intent;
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
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * Description：通过邮箱验证码验证
 */
public class AuthEmailCodeActivity extends BaseActivity implements EditTextChangeListener, IContract.IView {

    /**
     * The four views are assigned by AuthEmailCodeActivity_ViewBinding from the layout and set
     * back to null by its unbind.
     */
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;

    /**
     * Created in initView and shared by initData, the resend click and onDestroy; it alone drives
     * the resend button's label and locked state while it runs.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Watches the code field and reports through allHasContent whether it has content, which is
     * how the next button follows what the user types.
     */
    private CheckEditForButton checkEditForButton;

    //接口
    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_auth_email_code;
    }

    @Override
    protected void initView() {
        // onViewClicked, initData and the callbacks use the fields set in this method without null
        // checks, so they must not be reached before initView runs.
        iPresenter = new PresenterImpl(this);
        // 60 000 ms in total with one tick every 1 000 ms, so the resend button stays locked for
        // about a minute after each start.
        myCountDownTimer = new MyCountDownTimer(1000 * 60, 1000);
        checkEditForButton = new CheckEditForButton(btnNext);
        checkEditForButton.addEditText(etVerifyCode);
        // From here on, allHasContent switches btnNext on and off as the watched field changes.
        checkEditForButton.setListener(this);
        //默认设置button为不可;
        btnNext.setEnabled(false);
    }

    @Override
    protected void initData() {
        // Locks resend and starts the countdown as the screen opens, without sending a request
        // here; the label set below states that a code has already gone out.
        btnGetVerifyCode.setEnabled(false);
        // Turns next on whatever the field holds; the empty check in onViewClicked still stops a
        // blank code from being submitted.
        btnNext.setEnabled(true);
        myCountDownTimer.start();
        tvEmail.setText("邮箱验证码已发送至 " + StringUtils.forMatEmail(LoginUtil.getUserEmail()) + " 请注意查收");
    }

    /**
     * One handler serves the resend button, the next button and the back icon; the binding class
     * routes all three views here.
     */
    @OnClick({R.id.btn_get_verify_code, R.id.btn_next, R.id.iv_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verify_code://     发送验证码
                // A tap that NoFastClickUtils reports as a rapid repeat is dropped before any
                // request is made.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // With no stored email there is nowhere to send a code, so the tap does nothing
                // and the countdown is not restarted.
                if (TextUtils.isEmpty(LoginUtil.getUserEmail())) {
                    return;
                }
                // The result comes back through getVerifyCode, which shows a toast.
                iPresenter.getVerifyCode("101", LoginUtil.getUserEmail());
                // The lock restarts right away, before the result is known, so a failed send still
                // keeps the button locked until onFinish.
                myCountDownTimer.start();
                break;
            case R.id.btn_next://       提交按钮
                // A blank or whitespace-only code is not submitted. The server receives the trimmed
                // text that is checked here.
                if (TextUtils.isEmpty(etVerifyCode.getText().toString().trim())) {
                    return;
                }
                // The result comes back through goAuthentication, which decides whether to leave
                // this screen.
                iPresenter.goAuthentication("101", LoginUtil.getUserEmail(), etVerifyCode.getText().toString().trim());
                break;
            case R.id.iv_turn:
                // The back icon only closes this screen; nothing is sent.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Called by CheckEditForButton: true enables next and false disables it, overriding what
     * initData set.
     */
    @Override
    public void allHasContent(boolean allHasContent) {
        if(allHasContent){
            btnNext.setEnabled(true);
        }else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * Of the IView callbacks, only getVerifyCode and goAuthentication have bodies on this screen;
     * every other one, getError included, is left empty, so those results are not shown.
     */
    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    /**
     * Result of a resend request: code 0 shows a fixed success toast, and any other code shows the
     * message the server sent.
     */
    @Override
    public void getVerifyCode(int code, String message) {
        if(code == 0){
            ToastsUtils.toastCenter(this,"发送成功");
        }else {
            ToastsUtils.toastCenter(this,message);
        }
    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    /**
     * Result of submitting the code. On code 0 it packs the stored email and the field's text into
     * a bundle and opens a follow-up screen; any other code only toasts the message and leaves the
     * user here to try again.
     */
    @Override
    public void goAuthentication(int code, String message) {
        if(code == 0){
            Bundle bundle = new Bundle();
            bundle.putString("old_email", LoginUtil.getUserEmail());
            // The field is read again when the response arrives, so the bundle carries whatever
            // the field holds at that moment.
            bundle.putString("old_code", etVerifyCode.getText().toString());

            // 201 and 211 both open V5ModifyEmailActivity, 202 and 212 open V5ModifyTelActivity,
            // and 213 opens V5ModifyPwdActivity. Any other value opens nothing, and since finish
            // is not called, this screen stays on the back stack in every case.
            switch (ApiConstants.modifyClas){
                case 201:
                    // The whole bundle goes in as one extra under "params", so the next screen
                    // must read it under that key and then look up old_email and old_code inside
                    // it.
                    startActivity(new Intent(this, V5ModifyEmailActivity.class).putExtra("params",bundle));//进入  绑定邮箱
                    break;
                case 202:
                    startActivity(new Intent(this, V5ModifyTelActivity.class).putExtra("params",bundle));//进入  绑定手机号
                    break;

                case 211:
                    startActivity(new Intent(this, V5ModifyEmailActivity.class).putExtra("params",bundle));//进入  绑定邮箱
                    break;
                case 212:
                    startActivity(new Intent(this, V5ModifyTelActivity.class).putExtra("params",bundle));//进入  绑定手机号
                    break;
                case 213:
                    startActivity(new Intent(this, V5ModifyPwdActivity.class).putExtra("params",bundle));//进入  修改 密码
                    break;
            }

        }else {
            ToastsUtils.toastCenter(this,message);
        }
    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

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
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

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
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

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
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void setContestShow(int code, String message) {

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
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    /**
     * No handling here, so errors reported through this callback give the user no message.
     */
    @Override
    public void getError(String error) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initView created the timer;
        // cancelling stops any further onTick or onFinish from touching the button after the
        // activity ends.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 展示软件盘的时候 監聽點擊事件
     **/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is checked; moves and lifts pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // HideInputUtil decides, from the focused view and the touch point, whether the
            // keyboard should close.
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏软件盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token skips the call, since there is no window to hide the keyboard from.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * An inner class, so it can reach btnGetVerifyCode directly; it keeps resend locked while it
     * runs and unlocks it when it finishes.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            //防止计时过程中重复点击
            btnGetVerifyCode.setEnabled(false);
            // Both flags are set again on every tick, so the lock holds for the whole count.
            btnGetVerifyCode.setClickable(false);
            // Whole seconds left, truncated: 45 500 ms remaining shows "45秒".
            btnGetVerifyCode.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // When the count ends, the label switches to the retry text and the button takes taps
            // again.
            btnGetVerifyCode.setText("重新获取");
            btnGetVerifyCode.setEnabled(true);
            btnGetVerifyCode.setClickable(true);
        }
    }

}
