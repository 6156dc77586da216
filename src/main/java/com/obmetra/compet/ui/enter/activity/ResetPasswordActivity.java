/*
 * Drives the password-reset screen, where the user enters a phone number with an area code,
 * requests an SMS code, types the new password twice and submits. Clicks go through onViewClicked,
 * which checks the input and calls the presenter; the presenter replies through the
 * IContract.IView callbacks, of which getResetVerifyCode, resetPassword, getAesKey and getError
 * have bodies here. A 60-second MyCountDownTimer and the isTimeDown flag share control of the
 * get-code button with the phone field's TextWatcher. A reset answered with code 477 triggers an
 * AES key fetch, and getAesKey then resends the same request.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.enter.activity.findback.OldPhoneActivity;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.activity.SelectAreaCodeActivity;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.ClearEditView;

import java.util.List;
import java.util.Set;

//重置密码的Activity
public class ResetPasswordActivity extends BaseActivity implements IContract.IView, EditTextChangeListener, TextWatcher {

    @BindView(R.id.et_phone)
    ClearEditView etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_verify_code)
    ClearEditView etVerifyCode;
    @BindView(R.id.et_password)
    ClearEditView etPassword;
    @BindView(R.id.et_reset_password)
    ClearEditView etResetPassword;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;

    /**
     * Watches all four input fields and reports through allHasContent whether every one has text,
     * which gates the finish button.
     */
    private CheckEditForButton checkEditForButton;

    private MyCountDownTimer myCountDownTimer;
    /**
     * True while no countdown is running; afterTextChanged may only toggle the get-code button
     * while this holds, so typing during a countdown cannot re-enable it.
     */
    private boolean isTimeDown = true;
    //加载对话框
    private CommonLoadingDialog loadingDialog;
    /**
     * Created in initView and needed by every request path in onViewClicked and the retry in
     * getAesKey.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Area code sent with both requests; defaults to "86" and is replaced by the selection
     * returned to onActivityResult.
     */
    private String mAreaCode;


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        // The activity listens twice: as EditTextChangeListener for the finish button and as
        // TextWatcher on the phone field for the get-code button.
        checkEditForButton = new CheckEditForButton(tvFinish);
        checkEditForButton.addEditText(etPhone, etVerifyCode, etPassword, etResetPassword);
        checkEditForButton.setListener(this);
        etPhone.addTextChangedListener(this);
        iPresenter = new PresenterImpl(this);
        // Both buttons start disabled until their listeners see enough input.
        tvGetCode.setEnabled(false);
        tvFinish.setEnabled(false);
    }

    @Override
    protected void initData() {
        // 60000 ms in total with a tick every 1000 ms, so the button label counts down roughly
        // from 59 to 0 seconds.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        // Not cancelable, so the user cannot dismiss it while a reset request is in flight;
        // closeDialog is the way it goes away.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        mAreaCode = "86";
    }


    @OnClick({R.id.tv_get_code, R.id.tv_area_code, R.id.tv_finish, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_area_code:
                startActivityForResult(new Intent(this, SelectAreaCodeActivity.class), 1);
                break;
            case R.id.tv_find_back:
                startActivityForResult(new Intent(this, OldPhoneActivity.class), 1001);
                break;
            case R.id.tv_get_code:
                if (NoFastClickUtils.isFastClick()) return;
                // The trimmed number needs at least 6 characters: "12345" is rejected with a
                // toast, "123456" passes.
                if (!(etPhone.getText().toString().trim().length() > 5)) {
                    ToastsUtils.toastCenter(this, "请输入正确的手机号码");
                    return;
                }
                // The countdown starts before the request goes out; if the server refuses,
                // getResetVerifyCode cancels it and restores the button.
                myCountDownTimer.start();
                iPresenter.getResetVerifyCode(etPhone.getText().toString().trim(), "4", mAreaCode);

                break;
            case R.id.tv_finish:
                if (NoFastClickUtils.isFastClick()) return;
                // Checks run in order (length of at least 6, both entries equal, then
                // StringUtils.isAtoz and StringUtils.isNOmber both true), and the first failure
                // shows its toast and stops.
                if (etPassword.getText().toString().trim().length() < 6) {
                    ToastsUtils.toastCenter(this, "密码长度至少6位");
                    return;
                }
                if (!etPassword.getText().toString().equals(etResetPassword.getText().toString())) {
                    ToastsUtils.toastCenter(this, "两次输入的密码不一致");
                    return;
                }
                if (!StringUtils.isAtoz(etPassword.getText().toString()) || !StringUtils.isNOmber(etPassword.getText().toString())) {
                    ToastsUtils.toastCenter(this, "密码需为数字和字母组合");
                    return;
                }
                // Both passwords are trimmed and hashed with HttpUtil.md5 before sending, so plain
                // text never leaves this method.
                iPresenter.resetPassword(etPhone.getText().toString().trim(), etVerifyCode.getText().toString().trim(),
                        HttpUtil.md5(etPassword.getText().toString().trim()), HttpUtil.md5(etResetPassword.getText().toString().trim()),
                        mAreaCode);
                // The dialog stays up until getError or resetPassword closes it, except on the 477
                // path, where it remains open across the key fetch and retry.
                loadingDialog.show();
                break;
        }
    }

    @Override
    public void allHasContent(boolean has) {
        // Fired by checkEditForButton; the finish button is enabled exactly when all four fields
        // have content.
        if (has) {
            tvFinish.setEnabled(true);
        } else {
            tvFinish.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the untrimmed length, so six spaces also enable the button; the trimmed check in
        // onViewClicked still rejects them.
        if (isTimeDown) {
            if (s.length() >= 6) {
                tvGetCode.setEnabled(true);
            } else {
                tvGetCode.setEnabled(false);
            }
        }
    }

    @Override
    public void getError(String message) {
        // Closes the loading dialog so a failed request does not leave the non-cancelable dialog
        // on screen.
        closeDialog();
        ToastsUtils.toastCenter(this, message);
    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {
        // The key and IV are stored in LoginUtil before any retry so the repeated request can use
        // them.
        LoginUtil.setAES_KEY(aesKey);
        LoginUtil.setAES_IV(aesIv);
        // Only the tag sent from resetPassword triggers the retry, which rebuilds the request from
        // the current field contents.
        if (type.equals("重置密码")) {
            iPresenter.resetPassword(etPhone.getText().toString().trim(), etVerifyCode.getText().toString().trim(),
                    HttpUtil.md5(etPassword.getText().toString().trim()), HttpUtil.md5(etResetPassword.getText().toString().trim()),
                    mAreaCode);
        }

    }

    /**
     * Callbacks with empty bodies from here on belong to other screens' flows; their responses are
     * ignored on this screen.
     */
    @Override
    public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String sex, String openid, String accessToken, String authCode, String thirdFrom, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String phone, String email, String chooseToken, String vipLevel, String vipEndTime, String ext, String apiToken) {

    }

    @Override
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void resetPassword(int code, String msg) {
        // Code 477 does not close the dialog; it asks for an AES key tagged with the same string
        // that getAesKey checks, and the reset is then sent again.
        if (code == 477) {
            iPresenter.getAesKey("重置密码");
            return;
        }
        closeDialog();
        // Code 0 shows the server message and closes the screen; any other code shows the message
        // and keeps the form for another try.
        if (code == 0) {
            ToastsUtils.toastCenter(this, msg);
            this.finish();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getLoginVerifyCode(int code, String msg) {

    }

    @Override
    public void getResetVerifyCode(int code, String msg) {
        // On failure the countdown is cancelled and isTimeDown is reset by hand, because cancel()
        // does not run onFinish, and the button would otherwise stay disabled with a stale label.
        if (code == 0) {
            ToastsUtils.toastCenter(this, "获取成功");
        } else {
            myCountDownTimer.cancel();
            isTimeDown = true;
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void checkPhoneExist(int code, String msg, String uid) {

    }

    @Override
    public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String loginType, String phone, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {

    }

    @Override
    public void changeNewPhone(int code, String msg) {

    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist) {

    }

    @Override
    public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {

    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {

    }

    @Override
    public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {

    }

    @Override
    public void checkUserName(int code, String msg, String orderNo) {

    }

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {

    }

    @Override
    public void addNewMajor(int code, String msg, String majorId, String majorName) {

    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {

    }

    @Override
    public void saveInterestLabel(int code, String msg) {

    }

    @Override
    public void completeLevelInfo(int code, String msg) {

    }

    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String openUpdateBakUrl, int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int isShowStutour, int isShowPublishTopic, int isShowNews, String newsLabelName, String realName, String sex, String univsName, String major, String beginDate, int isShowDeepseek, String deepseekUrl) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {

    }

    @Override
    public void getDeviceToken(int code, String msg, String deviceToken) {

    }

    @Override
    public void getHttpsKey(int code, String msg) {

    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {

    }

    @Override
    public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {

    }

    @Override
    public void verifySlide(int code, String msg, boolean isSuccess, String message, String accessToken, String expireTime, String captchaId) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {

    }

    @Override
    public void clickAd(int code, String message) {

    }

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {

    }

    /**
     * Inner class, so its callbacks write directly to the activity's isTimeDown and tvGetCode.
     */
    private class MyCountDownTimer extends CountDownTimer {


        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick clears isTimeDown and keeps the button disabled; the label uses integer
            // division, e.g. 42500 ms left shows 42.
            isTimeDown = false;
            tvGetCode.setEnabled(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            // The natural end of the countdown re-enables the button whatever the phone field
            // holds, since afterTextChanged was blocked during the countdown.
            isTimeDown = true;
            tvGetCode.setText("重新获取");
            tvGetCode.setEnabled(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, asks HideInputUtil whether the touch lands away from the focused
        // view and hides the keyboard if so; the event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token) {
        // A null token, such as from a view no longer attached to a window, is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void closeDialog() {
        // Null-checked because getError or resetPassword could arrive before initData creates the
        // dialog.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks that would otherwise keep writing to tvGetCode after
        // the screen is gone.
        closeDialog();
        myCountDownTimer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 (the area-code picker) answered with result 2 is handled, e.g. "852"
        // becomes mAreaCode and is shown as "+852".
        if (requestCode == 1) {
            if (resultCode == 2) {
                mAreaCode = data.getStringExtra("intent_area_code");
                tvAreaCode.setText("+" + mAreaCode);
            }
        }
    }
}
