/*
 * Screen where a user enters a phone number with an area code, requests a verification code and
 * binds that phone to the user data passed in the intent. Clicks go to a presenter, which reports
 * back through the IContract.IView callbacks; many are empty here, while getResetVerifyCode,
 * bindPhone, getAesKey, getPolyvSecret, loginSendCoin and getError act. A successful bind with a
 * uid other than "0" stores the login data, and getPolyvSecret then configures the video clients,
 * saves an encrypted request header and opens MainActivity. A uid of "0" forwards to
 * SetPasswordActivity instead. A 60-second countdown and the isTimeDown flag decide when the
 * get-code button may be enabled.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Context;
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

import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeRequestHeadBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.activity.SelectAreaCodeActivity;
import com.obmetra.compet.utils.commonutils.AESUtils;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.ClearEditView;

import java.util.List;
import java.util.Set;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity implements EditTextChangeListener, IContract.IView, TextWatcher {

    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_phone)
    ClearEditView etPhone;
    @BindView(R.id.et_verify_code)
    ClearEditView etVerifyCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    /**
     * User data read from the intent under intent_complete_user_info_bean. It is sent with every
     * bind request and gains the area code, the phone and the third-login flag before it is passed
     * on.
     */
    private EncodeCompleteUserInfoBean encodeCompleteUserInfoBean;
    private IContract.IPresenter iPresenter;
    private CheckEditForButton checkEditForButton;
    private MyCountDownTimer myCountDownTimer;
    /**
     * True while no countdown runs. afterTextChanged changes the get-code button only when this is
     * true, so typing during a countdown cannot re-enable it.
     */
    private boolean isTimeDown = true;
    private CommonLoadingDialog loadingDialog;
    /**
     * Dialing prefix without the plus sign, sent with code and bind requests. It is set to 86 in
     * initData and replaced by the result from SelectAreaCodeActivity.
     */
    private String mAreaCode;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        // The presenter gets this activity as its view, so its results arrive on the callbacks
        // below.
        iPresenter = new PresenterImpl(this);

        encodeCompleteUserInfoBean = (EncodeCompleteUserInfoBean) getIntent().getSerializableExtra("intent_complete_user_info_bean");
        // 60000 ms with 1000 ms ticks; onTick shows whole seconds left, and onFinish resets the
        // label.
        myCountDownTimer = new MyCountDownTimer(60000L, 1000);
        // Watches both fields and reports through allHasContent, which drives tvBind.
        checkEditForButton = new CheckEditForButton(tvBind);
        checkEditForButton.addEditText(etPhone, etVerifyCode);
        checkEditForButton.setListener(this);
        // This activity's own TextWatcher on the phone field controls only the get-code button,
        // apart from the bind button logic.
        etPhone.addTextChangedListener(this);
        // Both buttons start disabled until their input conditions are met.
        tvGetCode.setEnabled(false);
        tvBind.setEnabled(false);
    }

    @Override
    protected void initData() {
        // Not cancelable, so the user cannot dismiss it while a bind request is pending;
        // closeDialog hides it when a result or an error comes back.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        mAreaCode = "86";
    }

    @OnClick({R.id.iv_close, R.id.tv_area_code, R.id.tv_bind, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_area_code:
                Intent codeIntent = new Intent(this, SelectAreaCodeActivity.class);
                startActivityForResult(codeIntent, 1);
                break;
            case R.id.tv_get_code:
                // Rapid repeat taps are dropped, so one tap sends one code request.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Only a trimmed length of 6 or more passes, the same threshold as
                // afterTextChanged; for example, "12345" shows a toast and sends nothing.
                if (etPhone.getText().toString().trim().length() <= 5) {
                    ToastsUtils.toastCenter(this, "请输入正确的手机号码");
                    return;
                }
                // The countdown starts before the request; if getResetVerifyCode reports failure,
                // it cancels the timer and re-enables the button.
                myCountDownTimer.start();
                iPresenter.getResetVerifyCode(etPhone.getText().toString().trim(), "3", mAreaCode);
                break;
            case R.id.tv_bind:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // The area code is written into the bean so it goes with the bind request and with
                // the bean if it is forwarded to SetPasswordActivity.
                encodeCompleteUserInfoBean.setExt(mAreaCode);
                iPresenter.bindPhone(encodeCompleteUserInfoBean, etPhone.getText().toString().trim(), etVerifyCode.getText().toString().trim());
                loadingDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void getError(String message) {
        closeDialog();
        ToastsUtils.toastCenter(this, message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void allHasContent(boolean hasAll) {
        // tvBind follows CheckEditForButton's report directly, with no length check on either
        // field.
        if (hasAll) {
            tvBind.setEnabled(true);
        } else {
            tvBind.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Does nothing while a countdown runs, leaving onTick's disabled state in place; once
        // idle, 6 or more characters enable the button.
        if (isTimeDown) {
            if (s.length() >= 6) {
                tvGetCode.setEnabled(true);
            } else {
                tvGetCode.setEnabled(false);
            }
        }
    }

    @Override
    public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String loginType, String phone, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String phone, String email, String chooseToken, String vipLevel, String vipEndTime, String ext, String apiToken) {

    }

    @Override
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String sex, String openid, String accessToken, String authCode, String thirdFrom, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void getLoginVerifyCode(int code, String msg) {

    }

    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {
        // Stores, under the day key from TimeStampUtils.getMonDay, whether the coin grant returned
        // code 0; getPolyvSecret reads this before asking again.
        if (code == 0) {
            LoginUtil.setIsSendCoin(this, true, TimeStampUtils.getMonDay());
        } else {
            LoginUtil.setIsSendCoin(this, false, TimeStampUtils.getMonDay());
        }
    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {
        // Stores the new key and IV for later encryption, then resends the bind when the key was
        // requested by bindPhone's 477 branch with the matching type string.
        LoginUtil.setAES_KEY(aesKey);
        LoginUtil.setAES_IV(aesIv);
        if (type.equals("绑定手机号")) {
            iPresenter.bindPhone(encodeCompleteUserInfoBean, etPhone.getText().toString().trim(), etVerifyCode.getText().toString().trim());
        }
    }

    @Override
    public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {

    }

    @Override
    public void verifySlide(int code, String msg, boolean isSuccess, String message, String accessToken, String expireTime, String captchaId) {

    }

    @Override
    public void checkPhoneExist(int code, String msg, String uid) {

    }

    @Override
    public void checkUserName(int code, String msg, String orderNo) {

    }

    @Override
    public void getDeviceToken(int code, String msg, String deviceToken) {

    }

    @Override
    public void resetPassword(int code, String msg) {

    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist) {

    }

    @Override
    public void changeNewPhone(int code, String msg) {

    }

    @Override
    public void getResetVerifyCode(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "获取成功");
        } else {
            // The countdown is stopped and isTimeDown reset by hand, because CountDownTimer.cancel
            // does not call onFinish, and the button would otherwise stay disabled.
            myCountDownTimer.cancel();
            isTimeDown = true;
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void completeLevelInfo(int code, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {

    }

    @Override
    public void saveInterestLabel(int code, String msg) {

    }

    @Override
    public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {

    }

    @Override
    public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {

    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {

    }

    @Override
    public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {

    }

    @Override
    public void addNewMajor(int code, String msg, String majorId, String majorName) {

    }

    /**
     * Only code 200 continues here. Steps run in order: store credentials, set up the Polyv
     * clients, save the encrypted header, connect IM, then open the main page.
     */
    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {
        if (code == 200) {
            LoginUtil.setPolyvSecrete(encryptStr);
            LoginUtil.setPolyvUserId(userId);
            LoginUtil.setPolyvAppId(appId);
            LoginUtil.setPolyvAppSecrete(appSecret);
            // Both video clients are configured with the secret just received, before the main
            // page opens.
            initPolyvClient(encryptStr);
            // 生成并保存加密请求头
            EncodeRequestHeadBean encodeRequestHeadBean = new EncodeRequestHeadBean();
            // bindPhone saved uid and utoken before it requested the Polyv secret, so the header
            // carries the new login.
            encodeRequestHeadBean.setUid(LoginUtil.getUserId());
            encodeRequestHeadBean.setUtoken(LoginUtil.getUtoken());
            encodeRequestHeadBean.setFrom("4");
            encodeRequestHeadBean.setAppid("1004");
            Gson gson = new Gson();
            String encodeRequest = gson.toJson(encodeRequestHeadBean);
            // If encryption throws, the error is logged and encodeRequest keeps the JSON string,
            // which is what gets saved below.
            try {
                encodeRequest = AESUtils.encrypt(encodeRequest, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
            } catch (Exception e) {
                e.printStackTrace();
                LogcatUtil.d("请求失败", e.getMessage());
            }
            LoginUtil.setEncryptRequestHead(encodeRequest);
            LoginUtil.connectIMIfLoggedIn();
            // 跳转主页
            startActivity(new Intent(this, MainActivity.class));
            finish();
            MobclickAgent.onEvent(this, "login_success");
            // 发登录赠币
            if (LoginUtil.getIsSendCoin(this, TimeStampUtils.getMonDay())) {
                return;
            } else {
                // Reached when getIsSendCoin does not report today's grant. The stored flags are
                // cleared and the presenter asks for the grant, whose result loginSendCoin
                // records.
                LoginUtil.clearSendCoin(this);
                iPresenter.loginSendCoin();
            }
        }
    }

    @Override
    public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {
        // Code 477 is handled before closeDialog, so the loading dialog stays up while getAesKey
        // fetches a key and resends the bind.
        if (code == 477) {
            iPresenter.getAesKey("绑定手机号");
            return;
        }
        closeDialog();
        if (code == 0) {
            // A uid other than "0" is stored with the rest of the login data, and the Polyv step
            // follows. A uid of "0" sends the user to SetPasswordActivity, with the bean carrying
            // the phone and is_third_login set to "1".
            if (!"0".equals(uid)) {
                LoginUtil.setUserId(Integer.parseInt(uid));
                LoginUtil.setUtoken(utoken);
                LoginUtil.setChooseToken(chooseToken);
                LoginUtil.setUserRealName(realName);
                LoginUtil.setHead(avatar);
                LoginUtil.setRole_id(roleId);
                LoginUtil.setEduToken(eduToken);
                LoginUtil.setMyVipLevel(vipLevel);
                LoginUtil.setMyVipEndTime(vipEndTime);
                LoginUtil.setSaikrApiToken(apiToken);
                // The result arrives in getPolyvSecret, which completes the login and leaves this
                // screen.
                iPresenter.getPolyvSecret(eduToken);
            } else {
                encodeCompleteUserInfoBean.setPhone(etPhone.getText().toString().trim());
                encodeCompleteUserInfoBean.setIs_third_login("1");
                Intent intent = new Intent(this, SetPasswordActivity.class);
                intent.putExtra("intent_complete_user_info_bean", encodeCompleteUserInfoBean);
                startActivity(intent);
                finish();
            }
        } else {
            // Any code other than 0 and 477 only shows the server message; the dialog is already
            // closed.
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getHttpsKey(int code, String msg) {

    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num) {

    }

    /**
     * Drives the get-code label and isTimeDown: each tick disables the button and shows the
     * seconds left, and onFinish re-enables it with a retry label.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isTimeDown = false;
            tvGetCode.setEnabled(false);
            // Integer division truncates; for example, 42700 ms left shows "42s后重发".
            tvGetCode.setText(millisUntilFinished / 1000 + "s后重发");
        }

        @Override
        public void onFinish() {
            isTimeDown = true;
            tvGetCode.setText("重新获取");
            tvGetCode.setEnabled(true);
        }
    }

    /**
     * @param ev 点击输入框以外区域时收起软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // HideInputUtil decides from the focused view and the touch point whether to hide the
            // keyboard. The event still goes to super, so the touch reaches its target.
            if (HideInputUtil.isShouldHideInput(v, ev)) {

                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点空白区域自动隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token, as returned by a view that is not attached to a window, is ignored.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog and cancels the timer so neither keeps acting on this activity after
        // it is gone; onTick would otherwise keep writing to tvGetCode.
        closeDialog();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult in onViewClicked. Only result code 2
        // brings a new area code; any other result keeps the previous one.
        if (requestCode == 1 && resultCode == 2) {
            mAreaCode = data.getStringExtra("intent_area_code");
            tvAreaCode.setText("+" + mAreaCode);
        }
    }

    @Override
    public void clickAd(int code, String message) {

    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {

    }

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {

    }

    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String openUpdateBakUrl, int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int isShowStutour, int isShowPublishTopic, int isShowNews, String newsLabelName, String realName, String sex, String univsName, String major, String beginDate, int isShowDeepseek, String deepseekUrl) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {

    }

    public void initPolyvClient(String secrete) {
        // Configures two separate client singletons with the same secret and token pair. setConfig
        // runs before initSetting and initCrashReport, and each call is given the application
        // context rather than this activity.
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        client.setConfig(secrete, "YOUR_POLYV_READ_TOKEN", "YOUR_POLYV_WRITE_TOKEN", getApplicationContext());
        client.initSetting(getApplicationContext());
        client.initCrashReport(getApplicationContext());

        // 保利威视 点播
        PolyvVodSDKClient.getInstance().setConfig(secrete, "YOUR_POLYV_READ_TOKEN", "YOUR_POLYV_WRITE_TOKEN");
    }
}
