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

    private CheckEditForButton checkEditForButton;

    private MyCountDownTimer myCountDownTimer;
    private boolean isTimeDown = true;
    //加载对话框
    private CommonLoadingDialog loadingDialog;
    private IContract.IPresenter iPresenter;
    private String mAreaCode;


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        checkEditForButton = new CheckEditForButton(tvFinish);
        checkEditForButton.addEditText(etPhone, etVerifyCode, etPassword, etResetPassword);
        checkEditForButton.setListener(this);
        etPhone.addTextChangedListener(this);
        iPresenter = new PresenterImpl(this);
        tvGetCode.setEnabled(false);
        tvFinish.setEnabled(false);
    }

    @Override
    protected void initData() {
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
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
                if (!(etPhone.getText().toString().trim().length() > 5)) {
                    ToastsUtils.toastCenter(this, "请输入正确的手机号码");
                    return;
                }
                myCountDownTimer.start();
                iPresenter.getResetVerifyCode(etPhone.getText().toString().trim(), "4", mAreaCode);

                break;
            case R.id.tv_finish:
                if (NoFastClickUtils.isFastClick()) return;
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
                iPresenter.resetPassword(etPhone.getText().toString().trim(), etVerifyCode.getText().toString().trim(),
                        HttpUtil.md5(etPassword.getText().toString().trim()), HttpUtil.md5(etResetPassword.getText().toString().trim()),
                        mAreaCode);
                loadingDialog.show();
                break;
        }
    }

    @Override
    public void allHasContent(boolean has) {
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
        closeDialog();
        ToastsUtils.toastCenter(this, message);
    }

    @Override
    public void getAesKey(String where, String key, String iv) {
        LoginUtil.setAES_KEY(key);
        LoginUtil.setAES_IV(iv);
        if (where.equals("重置密码")) {
            iPresenter.resetPassword(etPhone.getText().toString().trim(), etVerifyCode.getText().toString().trim(),
                    HttpUtil.md5(etPassword.getText().toString().trim()), HttpUtil.md5(etResetPassword.getText().toString().trim()),
                    mAreaCode);
        }

    }

    @Override
    public void thirdLogin(int code, String message, String token, String deviceToken, String userId, String userHeardImg, String userNickName, String cityName, String isHaveCoin, String coinPoint, String gender, String isAccredit, String inputPassword, String loginAccount, String loginType, String levelCode, String levelImgUrl, String levelName) {

    }

    @Override
    public void phoneVerifyCodeLogin(int code, String message, String token, String deviceToken, String userId, String userHeardImg, String userNickName, String cityName, String isHaveCoin, String coinPoint, String gender, String isAccredit, String inputPassword, String loginAccount, String loginType) {

    }

    @Override
    public void accountPasswordLogin(int code, String message, String coinPoint, String deviceToken, String gender, String inputPassword, String isHaveCoin, String loginAccount, String loginType, String token, String userHeardImg, String userId, String userNickName) {

    }

    @Override
    public void resetPassword(int code, String message) {
        if (code == 477) {
            iPresenter.getAesKey("重置密码");
            return;
        }
        closeDialog();
        if (code == 0) {
            ToastsUtils.toastCenter(this, message);
            this.finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void getLoginVerifyCode(int code, String message) {

    }

    @Override
    public void getResetVerifyCode(int code, String message) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "获取成功");
        } else {
            myCountDownTimer.cancel();
            isTimeDown = true;
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void bindPhone(int code, String message, String token, String userId, String deviceToken, String userHeardImg, String userNickName, String isHaveCoin, String coinPoint, String gender, String bindPhone, String cityName) {

    }

    @Override
    public void checkPhoneExist(int code, String message, String data) {

    }

    @Override
    public void quickLogin(int code, String message, String TOKEN, String deviceToken, String userId, String userHeardImg, String userNickName, String cityName, String isHaveCoin, String coinPoint, String gender, String isAccredit, String inputPassword, String loginAccount, String loginType) {

    }

    @Override
    public void weChatBind(int code, String message, String token, String bindPhone) {

    }

    @Override
    public void changeNewPhone(int code, String message) {

    }

    @Override
    public void checkNewPhone(int code, String message, boolean isCanChange) {

    }

    @Override
    public void getSearchSchoolData(int code, String message, String name, List<SchoolDataBean> dataBeans) {

    }

    @Override
    public void addNewSchool(int code, String message, String data, String remake) {

    }

    @Override
    public void getNearSchoolData(int code, String message, List<SchoolDataBean> data) {

    }

    @Override
    public void checkUserName(int code, String userName, String message) {

    }

    @Override
    public void completeUserInfo(int code, String message, String token, String userName, String userIcon, String cityCode, String address, String birthday, String sex, String constellationName, String constellationCode, String schoolCode, String majorCode) {

    }

    @Override
    public void getSearchMajorData(int code, String message, String name, List<MajorBean> dataBeans) {

    }

    @Override
    public void addNewMajor(int code, String message, String data, String major) {

    }

    @Override
    public void recordCheckFaceError(int code, String message, int errorCode) {

    }

    @Override
    public void getInterestLabelList(int code, String message, String check_data, List<InterestLabelBean.DataBean.ListBean> all_data, Set<Integer> checkIdList) {

    }

    @Override
    public void saveInterestLabel(int code, String message) {

    }

    @Override
    public void completeLevelInfo(int code, String message) {

    }

    @Override
    public void getIsShowDialog(int code, String changeAccount, int isContinueLogin, String headicon, String userId, String accountIntip, int isChange, String startTime, int isOpenWriteInvite, String virtualPhone, String realPhone, int joinGroup, int password_change_state, int password_type, String password_login_ip, String is_flow_change, String flow_login_ip, String preSaveAccontType, String surplusAmount, String memo, int loginCode, String loginMsg) {

    }

    @Override
    public void loginSendCoin(int code, String message) {

    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {

    }

    @Override
    public void getDeviceToken(int code, String msg, String data) {

    }

    @Override
    public void getHttpsKey(int code, String message) {

    }

    @Override
    public void getPolyvSecret(int code, String desc, String signature, String loginAccount, String remark) {

    }

    @Override
    public void getSlide(boolean isNormal, ImageVerifyBean object) {

    }

    @Override
    public void verifySlide(int code, String message, boolean ifQuick, String captchaId, String sxLogicAppName, String sxToken, String data) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String uploadToken, String expires, String img_url) {

    }

    @Override
    public void clickAd(int code, String msg) {

    }

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean data) {

    }

    private class MyCountDownTimer extends CountDownTimer {


        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isTimeDown = false;
            tvGetCode.setEnabled(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            isTimeDown = true;
            tvGetCode.setText("重新获取");
            tvGetCode.setEnabled(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 2) {
                mAreaCode = data.getStringExtra("intent_area_code");
                tvAreaCode.setText("+" + mAreaCode);
            }
        }
    }
}
