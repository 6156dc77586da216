/*
 * Binds a new phone number to the account whose order number arrives in the starting intent.
 * Requesting an SMS code goes through a slide puzzle: onGetCodeClick asks the presenter for a
 * puzzle, getSlide shows it, and the answer goes to verifySlide, which starts the 60-second
 * countdown and sends the code request only after a passed check. Confirming first calls
 * checkNewPhone; a registered number needs the alert accepted before changeNewPhone, and success
 * opens ChangePhoneSuccessActivity. isTimeDown is shared by the timer, the phone watcher and the
 * failure path to gate the get-code button.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.college.view.ImageVerifyDialog;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.view.CommonAlertDialog;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.home.entity.PostVerifyGetCode;
import com.obmetra.compet.ui.home.entity.VerifyGetCode;
import com.obmetra.compet.ui.mine.activity.SelectAreaCodeActivity;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.NetworkStateUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * 更换新手机号界面
 */
public class ChangeNewPhoneActivity extends BaseActivity implements IContract.IView, EditTextChangeListener, TextWatcher {

    /**
     * Intent extra key for the order number; its value lands in mOrderNo and is sent with both
     * checkNewPhone and changeNewPhone.
     */
    public static final String EXTRA_ORDER_NO = "orderNo";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Read from the starting intent in initData; stays null when the intent has no such extra.
     */
    private String mOrderNo;
    /**
     * Dialing code sent only with the SMS code request; starts as "86" in initData and changes
     * only when SelectAreaCodeActivity returns both a code and a display name.
     */
    private String mAreaCode;

    private MyCountDownTimer myCountDownTimer;
    /**
     * True while no countdown is running; onTick sets it false, and onFinish or a failed code
     * request set it back, so onTextChanged cannot re-enable the get-code button mid-countdown.
     */
    private boolean isTimeDown = true;
    private ImageVerifyDialog imageVerifyDialog;
    private CommonLoadingDialog loadingDialog;

    /**
     * Created in initView with this activity as its view; every network result comes back through
     * the IContract.IView callbacks below.
     */
    private IContract.IPresenter iPresenter;

    /**
     * Trimmed phone text, e.g. " 12345678901 " becomes "12345678901"; used by the confirm check
     * and the change request.
     */
    private String getPhone() {
        return etPhone.getText().toString().trim();
    }

    private String getCode() {
        return etVerificationCode.getText().toString().trim();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_change_new_phone;
    }

    @Override
    protected void initView() {
        loadingDialog = new CommonLoadingDialog(this).builder()
                .setCancelable(false);
        iPresenter = new PresenterImpl(this);
        // 60,000 ms in total with one tick per second drives the resend label.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        // Watches both fields; because this activity is set as its listener, its results arrive in
        // allHasContent, which toggles the confirm button.
        CheckEditForButton checkEditForButton = new CheckEditForButton(tvConfirm);
        checkEditForButton.addEditText(etPhone, etVerificationCode);
        checkEditForButton.setListener(this);
        // This activity's own TextWatcher on the phone field decides whether the get-code button
        // is enabled.
        etPhone.addTextChangedListener(this);
    }

    /**
     * Drives the resend label and the isTimeDown flag; it is started only in verifySlide after a
     * passed slide check.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isTimeDown = false;
            tvGetCode.setEnabled(false);
            // Integer division floors the seconds, so 59,400 ms left shows "59秒后重发".
            tvGetCode.setText(millisUntilFinished / 1000 +"秒后重发");
        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            isTimeDown = true;
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }
    }

    @Override
    protected void initData() {
        // Both buttons start disabled; the phone watcher and allHasContent enable them as text is
        // entered.
        tvGetCode.setEnabled(false);
        tvConfirm.setEnabled(false);
        mAreaCode = "86";
        Intent intent = getIntent();
        if (intent != null) {
            mOrderNo = intent.getStringExtra(EXTRA_ORDER_NO);
        }
        // Built once and reused for every puzzle; getSlide clears and refills it each time.
        imageVerifyDialog = new ImageVerifyDialog(this).builder().setCancelable(true);
    }

    @OnClick({R.id.iv_back})
    public void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.tv_area_code})
    public void onAreaCodeClick(View view) {
        Intent i = new Intent(this, SelectAreaCodeActivity.class);
        // Request code 1 is the value onActivityResult matches to read the chosen area code.
        startActivityForResult(i, 1);
    }

    @OnClick({R.id.tv_get_code})
    public void onGetCodeClick(View view) {
        // A click too soon after the last one is dropped; an offline device then gets a toast and
        // no request is made.
        if (NoFastClickUtils.isFastClick()) return;
        if (!NetworkStateUtil.isNetWorkConnected(ChangeNewPhoneActivity.this)) {
            ToastsUtils.toastCenter(ChangeNewPhoneActivity.this, "已进入无网络次元，请检查网络设置！");
            return;
        }

        //拿到输入手机号码
        String phones = etPhone.getText().toString().trim();
        //匹配手机号码的有效性
        if (phones.length() <= 5) {
            ToastsUtils.toastCenter(this, "请输入正确的手机号码");
            return;
        }

        // Passing the length check only asks for a puzzle; no SMS is requested until verifySlide
        // reports a passed check.
        iPresenter.getSlide();
    }

    @OnClick({R.id.tv_confirm})
    public void onConfirmClick(View view) {
        if (NoFastClickUtils.isFastClick()) return;

        if (!NetworkStateUtil.isNetWorkConnected(ChangeNewPhoneActivity.this)) {
            ToastsUtils.toastCenter(ChangeNewPhoneActivity.this, "已进入无网络次元，请检查网络设置！");
            return;
        }

        String phone = getPhone();
        String code = getCode();

        // Same length rule as the get-code path: "12345" is rejected and "123456" passes; the code
        // only has to be non-empty here.
        if (phone.length() <= 5) {
            ToastsUtils.toastCenter(this, "请输入正确的手机号码");
            return;
        }
        if (code.isEmpty()) {
            ToastsUtils.toastCenter(this, "请输入验证码");
            return;
        }

        // The loading dialog is closed in checkNewPhone, or in getError when the request fails.
        loadingDialog.show();
        // Only the phone and order number are checked at this step; the entered code is sent later
        // with changeNewPhone.
        iPresenter.checkNewPhone(phone, mOrderNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both extras must be present; otherwise the previous area code and label are kept.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                //接受选择的区号result
                String areaCode = data.getStringExtra("area_code");
                String areaStr = data.getStringExtra("area_code_name");
                if (areaCode != null && areaStr != null) {
                    mAreaCode = areaCode;
                    tvAreaCode.setText(areaStr);
                }
            }
        }
    }

    @Override
    public void allHasContent(boolean result) {
        if (result) {
            tvConfirm.setEnabled(true);
        } else {
            tvConfirm.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads the field itself rather than s; e.g. 11 characters with no countdown running enables
     * get-code, while 10 characters or a running countdown disables it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //拿到输入手机号码
        String phones = etPhone.getText().toString().trim();
        //匹配手机号码的有效性
        if (phones.length() >= 11 && isTimeDown) {
            tvGetCode.setEnabled(true);
        } else {
            tvGetCode.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Shared by getError and changeNewPhone to close the loading dialog that onConfirmClick
     * showed.
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void getError(String message) {
        // Any presenter error closes the loading dialog and shows the message; the countdown is
        // left as it is.
        closeDialog();
        ToastsUtils.toastCenter(this, message);
    }

    /**
     * This screen acts only on the slide, code, check and change callbacks; this one and the other
     * empty ones ignore their results.
     */
    @Override
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar,
                                 String roleId, String eduToken, String email, String chooseToken, String vipLevel,
                                 String vipEndTime, String apiToken) {

    }

    @Override
    public void completeLevelInfo(int code, String msg) {

    }

    @Override
    public void resetPassword(int code, String msg) {

    }

    @Override
    public void getResetVerifyCode(int code, String msg) {

    }

    @Override
    public void getLoginVerifyCode(int code, String msg) {
        // Failure undoes the countdown started in verifySlide: the timer stops, isTimeDown returns
        // to true, and the button gets its first label and is enabled so the user can ask again.
        if (code == 200) {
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
    public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {

    }

    @Override
    public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {

    }

    @Override
    public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {

    }

    @Override
    public void checkUserName(int code, String msg, String orderNo) {

    }

    @Override
    public void checkPhoneExist(int code, String msg, String uid) {

    }

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {

    }

    @Override
    public void clickAd(int code, String message) {

    }

    @Override
    public void thirdLogin(int code, String msg, String uid, String utoken, String realName,
                           String avatar, String roleId, String eduToken, String sex, String openid,
                           String accessToken, String authCode, String thirdFrom, String email, String chooseToken, String
                                   vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String
            avatar, String roleId, String eduToken, String phone, String email, String chooseToken,
                                     String vipLevel, String vipEndTime, String ext, String apiToken) {

    }

    @Override
    public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName,
                           String avatar, String roleId, String eduToken, String loginType, String phone, String chooseToken,
                           String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar,
                          String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {

    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {

    }

    @Override
    public void saveInterestLabel(int code, String msg) {

    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {

    }

    @Override
    public void addNewMajor(int code, String msg, String majorId, String majorName) {

    }

    @Override
    public void getDeviceToken(int code, String msg, String deviceToken) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {

    }

    @Override
    public void getHttpsKey(int code, String msg) {

    }

    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String
            isOpenLabel, String openUpdateNote, String openUpdateBakUrl, int openUpdateStatus,
                                String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int
                                        isShowStutour,
                                int isShowPublishTopic, int isShowNews, String newsLabelName, String realName, String sex, String
                                        univsName, String major, String beginDate, int isShowDeepseek, String deepseekUrl) {

    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {

    }

    @Override
    public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {
        // Clearing first drops any earlier puzzle; if loading failed the dialog stays cleared and
        // nothing is shown.
        imageVerifyDialog.clearData();
        if (isSuccess) {
            imageVerifyDialog.setData(imageVerifyBean)
                    .setOnItemClick(new ImageVerifyDialog.OnItem() {
                        @Override
                        public void verifySlide(String key, List<VerifyGetCode> getCodes) {

                            // The puzzle key plus the user's click points become the JSON answer,
                            // which is sent together with the key.
                            PostVerifyGetCode verifyGetCode = new PostVerifyGetCode(key, getCodes);

                            Gson mGson = new Gson();
                            //将点击的坐标信息转成json数据
                            String clickPositions = mGson.toJson(verifyGetCode);
                            LogcatUtil.d("提交的坐标信息", clickPositions);

                            iPresenter.verifySlide(clickPositions, key);
                        }

                        @Override
                        public void resetSlide() {
                            // A new puzzle request brings its result back into this method, which
                            // clears and refills the same dialog.
                            iPresenter.getSlide();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void verifySlide(int code, String msg,boolean isSuccess, String message,String accessToken,
                            String expireTime, String captchaId) {
        // Needs both code 200 and isSuccess. Any other result loads a fresh puzzle at once.
        if (code == 200 && isSuccess) {
            ToastsUtils.toastCenter(this, "验证成功");
            // The dialog closes as soon as the slide check passes, before the phone length is
            // checked again.
            imageVerifyDialog.cancel();

            String phone = etPhone.getText().toString().trim();
            //匹配手机号码的有效性
            if (phone.length() <= 5) {
                // The phone is read again at this point; a number of five characters or fewer
                // stops here with no timer and no SMS request.
                ToastsUtils.toastCenter(this, "请输入正确的手机号码");
                return;
            }

            // The countdown starts before the request so the button is disabled at once;
            // getLoginVerifyCode reverses this if the request fails.
            myCountDownTimer.start();
            // The captchaId and accessToken from the passed slide check go with the SMS request.
            iPresenter.getLoginVerifyCode(phone, mAreaCode, captchaId, accessToken);
        } else {
            ToastsUtils.toastCenter(this, msg);
            iPresenter.getSlide();
        }
    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist) {
        // Closes the loading dialog directly; it is not shown again for the changeNewPhone request
        // that may follow.
        loadingDialog.cancel();
        if (code == 200) {
            // A registered number needs the user to accept the alert in onExistDialog; an
            // unregistered one goes straight to the change request.
            if (isExist) {
                onExistDialog();
            } else {
                onChangePhone();
            }
        } else {
            ToastsUtils.toast(this, msg);
        }
    }

    @Override
    public void changeNewPhone(int code, String msg) {
        closeDialog();
        if (code == 200) {
            // On success the success screen opens and this one finishes, so going back does not
            // return to the form.
            Intent i = new Intent(this, ChangePhoneSuccessActivity.class);
            startActivity(i);
            finish();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num) {

    }

    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {

    }

    private void onChangePhone() {
        // Sends the trimmed phone, the order number and the entered code, with an empty string as
        // the last argument.
        iPresenter.changeNewPhone(getPhone(), mOrderNo, getCode(), "");
    }

    private void onExistDialog() {
        // Only the right button continues the change; dismissing the alert sends nothing and
        // leaves the form as it is.
        new CommonAlertDialog(ChangeNewPhoneActivity.this).builder()
                .setTitle("该手机号已注册")
                .setMessage("选择「确定」后该手机号已注册的竞优账号将会被注销，之后该手机号换绑至当前账号，请问是否继续？")
                .setCancelable(true)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChangePhone();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer touch the views, and closes the puzzle dialog
        // if it is still open.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }

        if (imageVerifyDialog != null) {
            imageVerifyDialog.cancel();
        }

    }
}
