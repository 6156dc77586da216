/*
 * Lets the user bind or change a phone number by requesting a verification code and then
 * submitting the number together with that code. initView connects the presenter, a 60-second
 * countdown and the text listeners. afterTextChanged enables the get-code button once the number
 * reaches six characters, and the allHasContent callback enables the next button. Clicks hand
 * requests to IContract.IPresenter, whose results come back to this object through
 * resetBindGetVerifyCode, resetBindVerify or getError. The isTimeDown flag is shared by the
 * countdown and the text watcher, so typing cannot re-enable the get-code button while a countdown
 * runs; the many other view callbacks are empty.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.obmetra.compet.ui.mine.activity.SelectAreaCodeActivity;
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
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * @describe:修改和绑定手机号
 */
public class V5ModifyTelActivity extends BaseActivity implements EditTextChangeListener, IContract.IView, TextWatcher {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;  //国家区号
    /**
     * Decides from the edit texts registered in initView whether btnNext should be enabled,
     * reporting back through allHasContent.
     */
    private CheckEditForButton checkEditForButton;
    /**
     * Created once in initView and reused: started after every code request, cancelled when a
     * request fails and in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Sent with both the get-code and verify requests. It starts as "86" in initData and is
     * replaced when an area code is picked in SelectAreaCodeActivity.
     */
    private String mAreaCode;  //国家区号
    /**
     * True while no countdown is running. Only then may afterTextChanged toggle the get-code
     * button; onTick clears it and onFinish or a failed request sets it again.
     */
    private boolean isTimeDown = true;
    /**
     * Built with this activity as its view, so its results arrive through the IContract.IView
     * methods below.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Non-cancelable, so the user cannot dismiss it while a verify request is pending; closeDialog
     * is the only place it is hidden.
     */
    private CommonLoadingDialog loadingDialog;  //正在加载的对话框
    /**
     * A copy of the "params" bundle extra from the launching intent, passed unchanged to
     * resetBindVerify.
     */
    private Bundle bundle;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_v5_modify_tel;
    }


    @Override
    protected void initView() {
        // The presenter is created before any click can reach onViewClicked, which calls it
        // directly.
        iPresenter = new PresenterImpl(this);
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);

        bundle = new Bundle();
        // putAll copies the extras into a fresh Bundle rather than keeping the intent's own
        // instance.
        bundle.putAll(getIntent().getBundleExtra("params"));

        // The title depends on the shared ApiConstants.modifyClas value. The value 202 shows the
        // bind title; any other value shows the modify title.
        if (ApiConstants.modifyClas == 202) {
            tv_top_title.setText("绑定手机号");
        } else {
            tv_top_title.setText("修改手机号");
        }

        // 60,000 ms total with a 1,000 ms interval gives roughly one onTick per second for a
        // minute.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        checkEditForButton = new CheckEditForButton(btnNext);
        checkEditForButton.addEditText(etPhone, etVerifyCode);
        checkEditForButton.setListener(this);
        // The activity itself watches the phone field so afterTextChanged can gate the get-code
        // button by length.
        etPhone.addTextChangedListener(this);

        // Both buttons start disabled. They are turned on only by the listener callbacks once
        // enough has been typed.
        btnNext.setEnabled(false);
        btnGetVerifyCode.setEnabled(false);

    }

    @Override
    protected void initData() {
        mAreaCode = "86";
    }


    @OnClick({R.id.btn_get_verify_code, R.id.btn_next, R.id.tv_area_code, R.id.iv_top_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.btn_get_verify_code:
                // NoFastClickUtils screens out rapid repeat taps before any request is sent.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }

                // The trimmed number must have at least six characters. For example, "12345"
                // (length 5) is rejected with a toast and no request is made.
                if (etPhone.getText().toString().trim().length() <= 5) {
                    ToastsUtils.toastCenter(this, "请输入正确的手机号码");
                    return;
                }
                //获取验证码（发送验证码）
                iPresenter.resetBindGetVerifyCode("102", etPhone.getText().toString(), mAreaCode);
                // The countdown starts right after the request, without waiting for its result.
                // resetBindGetVerifyCode undoes it if the server reports a failure.
                myCountDownTimer.start();
                break;

            case R.id.btn_next:
                // No length check happens here; btnNext is clickable only after
                // allHasContent(true).
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }

                //执行下一步
                iPresenter.resetBindVerify("202", etPhone.getText().toString(), etVerifyCode.getText().toString(), bundle, mAreaCode);
                // The dialog stays up until resetBindVerify or getError calls closeDialog.
                loadingDialog.show();

                break;

            case R.id.tv_area_code:
                Intent intent = new Intent(this, SelectAreaCodeActivity.class);
                // Request code 1 is matched in onActivityResult to read back the chosen area code.
                startActivityForResult(intent, 1);
                break;
        }
    }


    @Override
    public void allHasContent(boolean allHasContent) {
        // Mirrors the flag onto btnNext: true enables it, false disables it.
        if (allHasContent) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void getError(String error) {
        closeDialog();
        ToastsUtils.toastCenter(this, error);
    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {
        // closeDialog is harmless here even though this request never shows the dialog.
        closeDialog();
        if (code == 0) {
            ToastsUtils.toastCenter(this, "发送成功");
        } else {
            ToastsUtils.toastCenter(this, message);
            // On failure, the countdown that onViewClicked started early is stopped. isTimeDown is
            // reset so the text watcher controls the button again, and the button is relabelled
            // and enabled for a retry.
            myCountDownTimer.cancel();
            isTimeDown = true;
            btnGetVerifyCode.setText("重新获取");
            btnGetVerifyCode.setEnabled(true);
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


    @Override
    public void afterTextChanged(Editable s) {
        // While a countdown runs, isTimeDown is false, so typing leaves the button as onTick set
        // it. Otherwise six or more characters enable it; for example, 5 characters disable it and
        // 6 enable it.
        if (isTimeDown) {
            if (s.length() >= 6) {
                btnGetVerifyCode.setEnabled(true);
            } else {
                btnGetVerifyCode.setEnabled(false);
            }
        }
    }


    /**
     * Drives the get-code button during the wait. Each tick disables it and shows the seconds
     * left, and finishing re-enables it with the retry label.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Cleared on every tick rather than once at start, so the text watcher is blocked for
            // the whole run.
            isTimeDown = false;
            btnGetVerifyCode.setEnabled(false);
            // Integer division drops the remainder. For example, 45,800 ms left shows "45秒".
            btnGetVerifyCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restoring the flag lets afterTextChanged gate the button by length again after the
            // minute is over.
            isTimeDown = true;
            btnGetVerifyCode.setText("重新获取");
            btnGetVerifyCode.setEnabled(true);
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer stops later onTick or onFinish calls from touching this destroyed
        // activity's views. Closing the dialog keeps its window from outliving the activity.
        super.onDestroy();
        closeDialog();
        myCountDownTimer.cancel();
    }

    private void closeDialog() {
        // Null-guarded so closeDialog can be called before initView has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    //点击输入框以外区域时隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden once per touch, not on every move
        // event.
        if (ev.getAction() == ev.ACTION_DOWN) {
            View v = getCurrentFocus();
            // HideInputUtil.isShouldHideInput decides from the focused view and the touch whether
            // the keyboard should go.
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so the touched view still gets its click after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    //隐藏输入键盘
    private void hideSoftInput(IBinder token) {
        // getCurrentFocus can be null, which yields no token; the null check skips the hide call
        // in that case.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard only if the user did not explicitly force it
            // open.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the area-code click, and result code 2 carries the chosen
        // code. Any other pair leaves mAreaCode unchanged.
        if (requestCode == 1) {
            if (resultCode == 2) {
                mAreaCode = data.getStringExtra("intent_area_code");
                // The label shows the code with a plus sign: "44" becomes "+44". The stored value
                // stays without the plus.
                tvAreaCode.setText("+" + mAreaCode);
            }
        }
    }

    @Override
    public void getVerifyCode(int code, String message) {

    }


    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfoBean, String mobile, String email, String openid, String alipay, String nickname, String token, boolean newTask, String school, String industry, int unreadMsgNum, String referrer, int partner) {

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
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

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
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }


    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {
    }

    @Override
    public void goCareUser(int code, String msg) {

    }


    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean
            courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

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
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }


    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }


    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }


    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }
}
