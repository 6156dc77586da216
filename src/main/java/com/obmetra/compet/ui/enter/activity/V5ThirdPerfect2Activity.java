/*
 * Collects a phone number, SMS code and password for an account that arrives from a third-party
 * sign-in, sends them with the identity values passed in the launching intent, and on success
 * stores the returned session values and opens MainActivity. initView reads the intent extras and
 * wires the views. Four text watchers share one rule that decides whether the Next button is
 * clickable. Next runs its own checks and calls perfectInfo, whose response is handled by this
 * activity's request callbacks; these hand the returned edu_token to the presenter, which reports
 * back through getPolyvSecret before navigation. The countdown timer is shared between the SMS
 * button and that request's failure callbacks.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.activity.SaikrServiceActivity;
import com.obmetra.compet.ui.mine.activity.SecreteProtocolActivity;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.CustomProgressDialog;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.MyEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：第三方登录完善资料填写密码
 */
public class V5ThirdPerfect2Activity extends BaseActivity implements View.OnClickListener, HttpAsyncTask.HttpCallback,IContract.IView {

    /**
     * Created lazily by perfectInfo and reused on later attempts; closed by the three request
     * callbacks and by onDestroy.
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * Filled from the launching intent's extras and passed unchanged into perfectInfo's request;
     * an extra that was not supplied stays null. gride is sent under the key "grade".
     */
    private String real_name,openid,access_token,gender,third_from,schoolid,icon,gride;
    private TextView btn_secrete_protocol;//密协协议
    private ImageView cb_agree;
    private IContract.IPresenter iPresenter;
    private MainNaviTitleBar mainNaviTitleBar;
    private MyEditText mEtPwd;
    private MyEditText mEtRePwd;
    private Button mBtNext;//下一步
    private ImageView mBtKenjian;
    private ImageView mBtKenjian2;//密码可见切换
    /**
     * False while the password field masks its text; flipped after each tap on its eye toggle.
     */
    private boolean mbDisplayFlg = false;
    /**
     * Same meaning as mbDisplayFlg, for the confirmation field.
     */
    private boolean mbDisplayFlg2 = false;

    private MyEditText mEtSms;
    private MyEditText mEtPhone;
    private Button mBtGetSms;
    /**
     * Built with 60000 ms and 1000 ms ticks, and started before the SMS request is sent, so the
     * button locks at once.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void initView() {
        // The presenter receives this view and later calls getPolyvSecret or getError on it.
        iPresenter=new PresenterImpl(this);
        Intent intent = getIntent();
        real_name = intent.getStringExtra("real_name");
        openid = intent.getStringExtra("openid");
        access_token = intent.getStringExtra("access_token");
        gender = intent.getStringExtra("gender");
        third_from = intent.getStringExtra("third_from");
        schoolid = intent.getStringExtra("schoolid");
        icon = intent.getStringExtra("icon");
        gride=intent.getStringExtra("gride");

        mBtKenjian = (ImageView) findViewById(R.id.btn_kejian);
        findViewById(R.id.ll_kejian).setOnClickListener(this);
        mBtKenjian2 = (ImageView) findViewById(R.id.btn_kejian2);
        findViewById(R.id.ll_kejian2).setOnClickListener(this);
        findViewById(R.id.service).setOnClickListener(this);

        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("社交账号登录");
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(view -> finish());
        mBtGetSms = (Button) findViewById(R.id.getsms);
        // mEtPhone is assigned further down in initView, but this listener only runs on a click
        // after initView has finished, so the field is set by then.
        mBtGetSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mEtPhone.getText().toString().trim().equals("")){
                    ToastsUtils.toast(V5ThirdPerfect2Activity.this,"请输入手机号");
                    return;
                }
                // Starting the timer first locks the button during the request; the failure paths
                // cancel it and call onFinish to unlock it.
                myCountDownTimer.start();
                getSmsCode(mEtPhone.getText().toString());
            }
        });
        mBtNext = (Button) findViewById(R.id.next); // 下一步
        mBtNext.setOnClickListener(this);
        mEtPhone=(MyEditText) findViewById(R.id.phone);
        mEtPhone.addTextChangedListener(phoneTextWatcher);

        mEtPwd = (MyEditText) findViewById(R.id.pwd);
        mEtPwd.addTextChangedListener(pwdTextWatcher);
        mEtPwd.setOnFocusChangeListener((view, b) -> {
            // When focus leaves the field, warns unless the text passes both isAtoz and isNOmber.
            // It only shows a toast and blocks nothing.
            if (!b && (!StringUtils.isAtoz(mEtPwd.getText().toString()) || !StringUtils.isNOmber(mEtPwd.getText().toString()))) {
                ToastsUtils.toast(V5ThirdPerfect2Activity.this,"密码需为数字和字母组合");
            }

        });

        mEtRePwd = (MyEditText) findViewById(R.id.repwd);
        mEtSms = (MyEditText) findViewById(R.id.sms);
        mEtRePwd.addTextChangedListener(rePwdTextWatcher);
        mEtRePwd.setOnFocusChangeListener((view, b) -> {
            // Mismatch is checked first, so the length message appears only when both fields
            // already match.
            if (!b) {
                if (!mEtPwd.getText().toString().equals(mEtRePwd.getText().toString())) {
                    ToastsUtils.toast(V5ThirdPerfect2Activity.this,"两次输入的密码不一致");
                } else if (mEtRePwd.getText().toString().length() < 6) {
                    ToastsUtils.toast(V5ThirdPerfect2Activity.this,"密码长度至少6位");
                }

            }

        });
        mEtSms.addTextChangedListener(smsTextWatcher);
        myCountDownTimer=new MyCountDownTimer(60000, 1000);
        btn_secrete_protocol = (TextView) findViewById(R.id.btn_secrete_protocol);
        cb_agree = (ImageView) findViewById(R.id.cb_agree);
        btn_secrete_protocol.setOnClickListener(this);
        cb_agree.setOnClickListener(this);
        // Agreement starts selected, so Next is blocked only after the user taps it off.
        cb_agree.setSelected(true);
    }

    @Override
    protected void initData() {

    }
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_v5_third_perfect2;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_secrete_protocol:
                Intent intentSecreteProtocol = new Intent(this, SecreteProtocolActivity.class);
                startActivity(intentSecreteProtocol);
                break;
            case R.id.cb_agree:
                // Flips the selected state, which the Next case reads as the user's agreement.
                if (cb_agree.isSelected()) {
                    cb_agree.setSelected(false);
                } else
                    cb_agree.setSelected(true);
                break;
            // 密码输入框加密显示
            case R.id.ll_kejian:
                // With the flag false the first tap shows plain text and sets the flag true; the
                // next tap masks again and resets it.
                if (!mbDisplayFlg) {
                    mBtKenjian.setBackgroundResource(R.drawable.visible_icon);
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    mBtKenjian.setBackgroundResource(R.drawable.icon_eyes_unsee);
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                mbDisplayFlg = !mbDisplayFlg;
                mEtPwd.postInvalidate();
                // After the transformation is swapped, the selection is set to the text length so
                // the caret sits after the last character.
                CharSequence charSequence = mEtPwd.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());

                }
                break;
            case R.id.ll_kejian2:
                if (!mbDisplayFlg2) {
                    mBtKenjian2.setBackgroundResource(R.drawable.visible_icon);
                    mEtRePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mBtKenjian2.setBackgroundResource(R.drawable.icon_eyes_unsee);
                    mEtRePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mbDisplayFlg2 = !mbDisplayFlg2;
                mEtPwd.postInvalidate();
                // Same caret placement as for the first password field.
                CharSequence charSequence2 = mEtRePwd.getText();
                if (charSequence2 instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence2;
                    Selection.setSelection(spanText, charSequence2.length());

                }
                break;
            case R.id.next:
                // Next checks in order: the two fields match, the password passes both letter and
                // digit checks, and the agreement is selected. perfectInfo runs only when all
                // three pass. Phone, SMS and length are gated earlier by the watchers that set the
                // button's clickability.
                if (!mEtPwd.getText().toString().equals(mEtRePwd.getText().toString())) {
                    ToastsUtils.toast(this,"两次输入的密码不一致");

                } else if (StringUtils.isAtoz(mEtPwd.getText().toString()) && StringUtils.isNOmber(mEtPwd.getText().toString())) {
                    if (!cb_agree.isSelected()) {
                        ToastsUtils.toast(this,"请先阅读并同意协议");
                    } else {
                        perfectInfo();
                    }
                }else {
                    ToastsUtils.toast(this,"密码需为数字和字母组合");

                }
                break;
            case R.id.service:
                Intent serIntent = new Intent();
                serIntent.setClass(this, SaikrServiceActivity.class);
                startActivity(serIntent);
                break;
        }
    }
    /**
     * 描述：获取验证码
     */
    private void getSmsCode(String phoneStr) {

        // The values "4" and "3" are sent as they are.
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("phone", phoneStr);
        params.putString("action", "3");

        // Builds the request URL from the two path pieces and the bundle.
        String url = HttpUtil.getRequestURL("user/", "make_check_code?", params);
        new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                // Success only tells the user that the code was sent; the response body is not
                // read.
                new CommonDialog(V5ThirdPerfect2Activity.this).builder()
                        .setTitle("温馨提示")
                        .setMessage("验证码已发送到手机，如未收到请稍后重试")
                        .setCancelable(true)
                        .setNegativeButton(null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                // cancel stops further ticks, and calling onFinish directly restores the label and
                // clickability so the user can retry at once.
                myCountDownTimer.cancel();
                myCountDownTimer.onFinish();
            }

            @Override
            public void onRequestException(Exception e) {
                myCountDownTimer.cancel();
                myCountDownTimer.onFinish();
            }
        }).execute();
    }

    /**
     * 描述：第三方登录完善个人密码
     */
    private void perfectInfo() {
        // Not cancelable, so the user cannot dismiss it while the request runs; only the callbacks
        // or onDestroy close it.
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this, R.style.dialog);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("grade", gride);
        params.putString("real_name", real_name);
        params.putString("phone", mEtPhone.getText().toString());
        params.putString("openid", openid);
        params.putString("access_token", access_token);
        params.putString("code", mEtSms.getText().toString());
        params.putString("sex", gender);
        params.putString("avatar",icon);
        params.putString("third_from", third_from);
        params.putString("univs_id", schoolid);
        // Reads the confirmation field, which equals the first field because Next checked that
        // they match, and sends its MD5 hash from HttpUtil.md5.
        params.putString("password", HttpUtil.md5(mEtRePwd.getText().toString()));

        String url = HttpUtil.getRequestURL("u/", "tbp?", params);
        // Passing this activity as the callback routes the result to the three request overrides
        // below.
        new HttpAsyncTask(this, url, "GET", this).execute();
    }

    @Override
    public void onRequestSucceed(JSONObject response) throws JSONException {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // A response without uid leaves the screen open with the dialog closed and nothing stored.
        // A missing key among the others makes getString throw JSONException, and a non-numeric
        // uid makes Integer.parseInt throw; either happens after the earlier setters have run.
        if (response != null && response.has("uid")) {
            LoginUtil.setUserId(Integer.parseInt(response.getString("uid")));
            LoginUtil.setUtoken(response.getString("utoken"));
            LoginUtil.setHead(response.getString("avatar"));
            LoginUtil.setUserRealName(response.getString("real_name"));
            LoginUtil.setRole_id(response.getString("role_id"));
            LoginUtil.setEduToken(response.getString("edu_token"));
            // Navigation waits until the presenter reports back through getPolyvSecret.
            iPresenter.getPolyvSecret(response.getString("edu_token"));
        }
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        // Failure only closes the dialog; no message is shown here.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onRequestException(Exception e) {
        // Same handling as a failed request: the dialog closes and no message is shown.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void getError(String message) {
        // Errors reported by the presenter are shown as a toast.
        ToastsUtils.toast(this, message);
    }

    /**
     * No-op; nothing on this screen reacts to it.
     */
    public void upgrade(int code, String message, String note, String url, int status) {

    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {
        // Only code 0 stores these values and navigates. Any other code leaves the user here, with
        // the session values from onRequestSucceed already saved.
        if (code == 0) {
            LoginUtil.setPolyvSecrete(encryptStr);
            LoginUtil.setPolyvUserId(userId);
            LoginUtil.setPolyvAppId(appId);
            LoginUtil.setPolyvAppSecrete(appSecret);
            Intent intent = new Intent(V5ThirdPerfect2Activity.this, MainActivity.class);
            startActivity(intent);
            // Finishing removes this screen, so going back from MainActivity does not return here.
            finish();
        }
    }

    /**
     * No-op on this screen.
     */
    public void accountPasswordLogin(int code, String message, String uid, String utoken, String email, String real_name, String avatar, String role_id, String edu_token) {

    }

    /**
     * No-op on this screen.
     */
    public void thirdLogin(int code, String message, String uid, String utoken, String real_name, String avatar, String role_id, String edu_token, String is_check_tel, String sex, String openid, String access_token, String third_from) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, HideInputUtil decides from the focused view and the event whether
        // the keyboard should close. The event is then passed to super in every case, so the touch
        // still reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 隐藏软键盘
    private void hideSoftInput(IBinder token) {
        // A null token skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Cancelling stops ticks from updating the button after the activity is destroyed.
        myCountDownTimer.cancel();
    }

    /**
     * All four watchers apply one rule, using their own field's new text plus the current text of
     * the others. The phone must pass isChinaPhone, both passwords must be at least 6 characters,
     * and the SMS code must be non-empty. For example, password "abc123" with confirmation "abc12"
     * (5 characters) keeps Next unclickable with the sk_bg_btn_login background until a sixth
     * character is typed.
     */
    TextWatcher phoneTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // charSequence holds the phone field's text after the edit, so it is checked instead
            // of re-reading mEtPhone.
            if (!StringUtils.isChinaPhone(charSequence.toString()) || mEtPwd.getText().toString().length()<6 || mEtRePwd.getText().toString().length()<6 || TextUtils.isEmpty(mEtSms.getText().toString())) {
                mBtNext.setClickable(false);
                mBtNext.setBackgroundResource(R.drawable.sk_bg_btn_login);
            } else {
                mBtNext.setClickable(true);
                mBtNext.setBackgroundResource(R.drawable.sk_bg_button_click);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    TextWatcher pwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Same rule, evaluated when the password field changes.
            if (charSequence.toString().length() < 6 || mEtRePwd.getText().toString().length()<6 || !StringUtils.isChinaPhone(mEtPhone.getText().toString())||TextUtils.isEmpty(mEtSms.getText().toString())) {
                mBtNext.setClickable(false);
                mBtNext.setBackgroundResource(R.drawable.sk_bg_btn_login);
            } else {
                mBtNext.setClickable(true);
                mBtNext.setBackgroundResource(R.drawable.sk_bg_button_click);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    TextWatcher rePwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Same rule, evaluated when the confirmation field changes.
            if (charSequence.toString().length() < 6 || mEtPwd.getText().toString().length()<6 ||!StringUtils.isChinaPhone(mEtPhone.getText().toString())||TextUtils.isEmpty(mEtSms.getText().toString())) {
                mBtNext.setClickable(false);
                mBtNext.setBackgroundResource(R.drawable.sk_bg_btn_login);
            } else {
                mBtNext.setClickable(true);
                mBtNext.setBackgroundResource(R.drawable.sk_bg_button_click);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    TextWatcher smsTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Same rule, evaluated when the SMS field changes; an empty code alone disables Next.
            if (TextUtils.isEmpty(charSequence.toString()) || mEtPwd.getText().toString().length()<6 || !StringUtils.isChinaPhone(mEtPhone.getText().toString())||mEtRePwd.getText().toString().length()<6) {
                mBtNext.setClickable(false);
                mBtNext.setBackgroundResource(R.drawable.sk_bg_btn_login);
            } else {
                mBtNext.setClickable(true);
                mBtNext.setBackgroundResource(R.drawable.sk_bg_button_click);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Drives the SMS button's label during the wait. Integer division truncates the remaining
     * milliseconds, so 59999 ms shows "59秒".
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long l) {
            // Set on every tick so the button stays locked for the whole countdown.
            mBtGetSms.setClickable(false);
            mBtGetSms.setText((l / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the label and clickability; the SMS request's failure callbacks also call
            // this directly.
            mBtGetSms.setText("重新获取");
            mBtGetSms.setClickable(true);
        }
    }
}
