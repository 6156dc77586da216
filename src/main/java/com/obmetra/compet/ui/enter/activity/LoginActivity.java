/*
 * Runs the login screen: sign-in by phone-or-email and password, or through the Umeng share SDK
 * (QQ, WeChat, Weibo) and Huawei ID. Every request goes through the IContract presenter, and each
 * server answer comes back into one of the IView callbacks here. A successful account or
 * third-party login stores the returned user fields in LoginUtil and then requests the Polyv
 * secret. Only when that second call succeeds are the refresh events posted, result 1 set and the
 * screen finished. The login button's text doubles as request state: it shows an in-progress label
 * while a call runs, and the click handler will not resend while that label or the success label
 * is showing.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obmetra.compet.R;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.enter.entity.RefreshMainEvent;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.IsHavaPackage;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the MVP view, as the listener CheckEditForButton calls when field contents change, and
 * as the TextWatcher for the phone field only.
 */
public class LoginActivity extends BaseActivity implements EditTextChangeListener, IContract.IView, TextWatcher {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_phone_delete)
    ImageView ivPhoneDelete;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.imb_huawei)
    ImageButton imbHuawei;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    /**
     * True while the password is shown as plain text; only passwordShow flips it, keeping it in
     * step with the eye icon's selected state.
     */
    private boolean mIsOpenEye = false;

    /**
     * Watches both input fields and reports through allHasContent whether both are filled.
     */
    private CheckEditForButton checkEditForButton;

    //微博,QQ,微信，第三方登录
    private UMShareAPI mShareAPI = null;
    /**
     * Created in initView with this activity as its view, so it must exist before any click or
     * callback uses it.
     */
    private IContract.IPresenter iPresenter;


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Presenter first, because the rest of the screen wiring and every later click depends on
        // it.
        iPresenter = new PresenterImpl(this);
        mShareAPI = UMShareAPI.get(this);

        // A caller may pass a phone number to prefill; the cursor is placed after its last
        // character.
        String stringExtra = getIntent().getStringExtra("phoneNum");
        if (!TextUtils.isEmpty(stringExtra)) {
            etPhone.setText(stringExtra);
            etPhone.setSelection(stringExtra.length());
        }
        // The phone and password fields are registered together, so allHasContent reports true
        // only when both have text.
        checkEditForButton = new CheckEditForButton(btLogin);
        checkEditForButton.addEditText(etPhone, etPassword);
        checkEditForButton.setListener(this);
        // Added after the prefill above, so setting the passed number does not run
        // afterTextChanged, and the delete icon keeps its layout visibility until the user edits.
        etPhone.addTextChangedListener(this);


        // The Huawei button is shown only when isMIUI reports a manufacturer of huawei; elsewhere
        // it is removed from layout with GONE.
        if (isMIUI()) {
            imbHuawei.setVisibility(View.VISIBLE);
        } else {
            imbHuawei.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Builds the Huawei ID service asking for an authorization code; the service field it
        // fills is used later by the Huawei button and by deleteThird.
        HuaweiIdAuthParamsHelper mAuthParamsHelper = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM);
        // 请求授权码
        service = HuaweiIdAuthManager.getService(LoginActivity.this, mAuthParamsHelper.setAuthorizationCode().createParams());
    }

    @Override
    public void getError(String message) {
        // The toast text is fixed whatever message arrives, and the button label is reset so the
        // user can try again.
        ToastsUtils.toastCenter(LoginActivity.this, "网络请求超时");
        btLogin.setText("登录");
    }

    @Override
    public void accountPasswordLogin(int code, String msg, String user_id, String u_token, String user_email, String user_realname, String head, String role_id, String eduToken) {
        // Code 0 means the server accepted the credentials; any other code shows the server's
        // message and re-enables sending.
        if (code == 0) {
            // user_id is parsed as an int, so a non-numeric value throws NumberFormatException
            // here.
            LoginUtil.setUserId(Integer.parseInt(user_id));
            LoginUtil.setUtoken(u_token);
            LoginUtil.setUserEmail(user_email);
            LoginUtil.setUserRealName(user_realname);
            LoginUtil.setHead(head);
            LoginUtil.setRole_id(role_id);
            LoginUtil.setEduToken(eduToken);
            // Login is not finished yet: the screen closes only when getPolyvSecret reports
            // success.
            iPresenter.getPolyvSecret(eduToken);
        } else {
            btLogin.setText("登录");
            ToastsUtils.toastCenter(LoginActivity.this, msg);
        }
    }

    @Override
    public void thirdLogin(int code, String msg, String user_id, String u_token, String user_realname, String head,
                           String role_id, String eduToken, String token_info, String openid, String access_token,
                           String auth_code, String third_from) {


        // The openid and access token are stored before branching, so both the known-user and the
        // bind-phone paths can read them; commit writes synchronously.
        SharedPreferences sp = getSharedPreferences("thirdInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("openid", openid);
        edit.putString("access_token", access_token);
        edit.commit();

        // The bind-phone intent is built every time but started only when the server has no linked
        // user.
        Intent i = new Intent(LoginActivity.this, BindPhoneActivity.class);
        i.putExtra("intent_third_from", third_from);
        i.putExtra("intent_open_id", openid);
        i.putExtra("intent_access_token", access_token);
        i.putExtra("intent_auth_code", auth_code);
        i.putExtra("intent_avatar", head);

        // A user_id of "0" means no linked account, so the user goes to BindPhoneActivity with the
        // third-party details; any other id is logged in like an account login.
        if (!"0".equals(user_id)) {
            LoginUtil.setUserId(Integer.parseInt(user_id));
            LoginUtil.setUtoken(u_token);
            LoginUtil.setHead(head);
            LoginUtil.setUserRealName(user_realname);
            LoginUtil.setRole_id(role_id);
            LoginUtil.setEduToken(eduToken);

            iPresenter.getPolyvSecret(eduToken);
        } else {
            btLogin.setText("登录");
            startActivity(i);
            finish();
        }
    }

    /**
     * Intentionally empty; binding is not handled on this screen.
     */
    public void bindPhone(int code, String msg, String user_id, String u_token, String user_realname, String head, String role_id, String eduToken, String token_info) {

    }

    /**
     * Intentionally empty; this screen does not use WeChat binding.
     */
    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {

    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {
        // Final step of every login path: the Polyv fields are saved, then listeners elsewhere are
        // told to refresh.
        if (code == 0) {
            btLogin.setText("登录成功");
            LoginUtil.setPolyvSecrete(encryptStr);
            LoginUtil.setPolyvUserId(userId);
            LoginUtil.setPolyvAppId(appId);
            LoginUtil.setPolyvAppSecrete(appSecret);
            // The events are posted before finish so that subscribers still running can reload
            // their data for the logged-in user.
            EventBus.getDefault().post(new RefreshEvent("登录后刷新须臾详情"));
            EventBus.getDefault().post(new RefreshEvent("刷新课程详情"));
            EventBus.getDefault().post(new RefreshMainEvent("刷新首页弹框"));
            // Result code 1 hands the launching intent back to the caller as the result data.
            setResult(1, getIntent());
            finish();
        } else {
            // A failure here leaves the LoginUtil user fields from the previous step saved, but
            // the screen stays open with the button reset.
            btLogin.setText("登录");
            ToastsUtils.toastCenter(LoginActivity.this, "登录失败");
        }
    }

    @Override
    public void allHasContent(boolean hasContent) {
        if (hasContent) {
            btLogin.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            btLogin.setTextColor(Color.parseColor("#99FFFFFF"));
        }
    }


    @OnClick({R.id.iv_close, R.id.bt_reg, R.id.iv_phone_delete, R.id.iv_password_visible, R.id.imb_huawei, R.id.bt_login, R.id.imb_qq, R.id.imb_weixin, R.id.imb_weibo, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.bt_reg:
                // Registration replaces this screen rather than stacking on it.
                startActivity(new Intent(LoginActivity.this, RegisterGradeOneActivity.class));
                finish();
                break;
            case R.id.iv_phone_delete:
                etPhone.setText("");
                break;
            //忘记密码
            case R.id.tv_forget_password:
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this,
                        AlterPasswordGetCodeActivity.class);
                startActivity(intent);
                break;
            //登录
            case R.id.bt_login:
                // A tap within 800 ms of the previous one is ignored.
                if (NoFastClickUtils.isFastClick(800)) {
                } else {
                    // Checks run in order phone, then password, then in-flight state; the first
                    // failing check shows its toast and stops.
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        ToastsUtils.toastCenter(LoginActivity.this, "请输入手机号或邮箱");
                    } else {
                        if (TextUtils.isEmpty(etPassword.getText().toString())) {
                            ToastsUtils.toastCenter(LoginActivity.this, "请输入密码");
                        } else {
                            // The label acts as a lock: while it reads in-progress or success,
                            // another tap sends nothing.
                            if (btLogin.getText().toString().trim().equals("正在登录...") || btLogin.getText().toString().trim().equals("登录成功")) {

                            } else {
                                // The password is sent only as its MD5 hash from HttpUtil; the
                                // first argument is the fixed "4" also used by useThirdLogin.
                                iPresenter.accountPasswordLogin("4", etPhone.getText().toString(), HttpUtil.md5(etPassword.getText().toString()));
                                // The label is set right after the request is sent; every failure
                                // callback sets it back to the login text.
                                btLogin.setText("正在登录...");
                            }
                        }
                    }
                }
                break;
            //输入框右侧查看密码
            case R.id.iv_password_visible:
                passwordShow();
                break;
            //华为
            case R.id.imb_huawei:
                // Request code 8888 is what onActivityResult matches to parse the Huawei sign-in
                // result.
                startActivityForResult(service.getSignInIntent(), 8888);
                break;
            case R.id.imb_weixin:
                if (NoFastClickUtils.isFastClick(800)) {
                } else {
                    // Without the WeChat client installed, no authorization starts and only a
                    // toast is shown.
                    if (IsHavaPackage.isWeixinInstalled(this)) {
                        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                    } else {
                        Toast.makeText(this, "没有安装微信", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.imb_qq:
                if (NoFastClickUtils.isFastClick(800)) {
                } else {
                    // Same guard as WeChat, using the QQ client check.
                    if (IsHavaPackage.isQQClientInstalled(this)) {
                        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                    } else {
                        Toast.makeText(this, "没有安装QQ", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.imb_weibo:
                if (NoFastClickUtils.isFastClick(800)) {
                } else {
                    if (IsHavaPackage.isWeixinInstalled(this)) {
                        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                    } else {
                        Toast.makeText(this, "没有安装微博", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Intentionally empty; interest labels, school dialogs and user-info completion are not used
     * by this screen.
     */
    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {

    }

    public void getIsShowDialog(int code, String msg, int isShowSchool, String webTitle, String webUrl, String auth_code, int is_tran_show) {

    }

    @Override
    public void saveInterestLabel(int code, String msg) {

    }

    public void completeUserInfo(int code, String msg, String user_weixin, String u_token, String user_realname, String head, String role_id, String eduToken) {

    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {

    }

    /**
     * Unused TextWatcher hooks; only afterTextChanged matters.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because only the phone field has this watcher, the delete icon follows the phone text:
        // visible when non-empty, hidden when empty.
        if (!TextUtils.isEmpty(s)) {
            ivPhoneDelete.setVisibility(View.VISIBLE);
        } else {
            ivPhoneDelete.setVisibility(View.GONE);
        }
    }

    /**
     * 是否明文显示密码
     */
    private void passwordShow() {
        // Flips between plain and masked text and moves the cursor to the end each time, so that
        // typing continues after the last character.
        if (!mIsOpenEye) {
            ivPasswordVisible.setSelected(true);
            mIsOpenEye = true;
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPassword.setSelection(etPassword.getText().toString().length());
        } else {
            ivPasswordVisible.setSelected(false);
            mIsOpenEye = false;
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPassword.setSelection(etPassword.getText().toString().length());
        }
    }
    /**
     * 华为
     */
    private HuaweiIdAuthService service;
    /**
     * 友盟第三方平台登录接口
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Marks a request in progress before checking the data, so with null data no request
            // is sent and the label stays in-progress.
            LogcatUtil.d("第三方登录", "成功");
            btLogin.setText("正在登录...");
            if (data != null) {
                String access_token = data.get("access_token");
                String openid = data.get("openid");
                // QQ and WeChat send openid as the identity, with platform codes "1" and "2"; they
                // pass no authorization code.
                if (platform == SHARE_MEDIA.QQ) {
                    String screen_name = data.get("screen_name");
                    String gender = data.get("gender");
                    String profile_image_url = data.get("profile_image_url");
                    useThirdLogin(openid, access_token, screen_name, gender, profile_image_url, "", "1");
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    String screen_name = data.get("screen_name");
                    String gender = data.get("gender");
                    String profile_image_url = data.get("profile_image_url");
                    useThirdLogin(openid, access_token, screen_name, gender, profile_image_url, "", "2");
                } else if (platform == SHARE_MEDIA.SINA) {
                    // Weibo sends uid in the openid slot, with platform code "3".
                    String uid = data.get("uid");
                    String screen_name = data.get("screen_name");
                    String gender = data.get("gender");
                    String profile_image_url = data.get("profile_image_url");
                    useThirdLogin(uid, access_token, screen_name,
                            gender, profile_image_url, "", "3");
                }
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization failure resets the button so the user can retry.
            LogcatUtil.d("第三方登录", "失败");
            btLogin.setText("登录");
            ToastsUtils.toastCenter(LoginActivity.this, "登录失败");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancelling resets the button the same way as a failure and shows a separate toast.
            LogcatUtil.d("第三方登录", "取消");
            btLogin.setText("登录");
            ToastsUtils.toastCenter(LoginActivity.this, "登录取消");
        }
    };
    /**
     * 取消授权
     */
    private void deleteThird() {
        //友盟
        UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        // Each platform's authorization is revoked separately; results come back through
        // umAuthListener.
        UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
        UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, SHARE_MEDIA.SINA, umAuthListener);

        //华为
        Task<Void> task = service.cancelAuthorization();
        // Huawei revocation is asynchronous; only ApiException failures have their status code
        // logged, and other failures are not logged.
        task.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                //处理任务返回值。
                if (task.isSuccessful()) {
                    LogcatUtil.i("华为取消登录授权成功", "onSuccess: ");
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof ApiException) {
                        LogcatUtil.i("华为取消登录授权失败", "onFailure: " + ((ApiException) exception).getStatusCode());
                    }
                }
            }
        });
    }
    /**
     * 使用第三方登录
     */
    public void useThirdLogin(String openid, String access_token, String screen_name, String gender, String profile_image_url, String auth_code, String third_from) {
        // Shared by the Umeng and Huawei paths; the server answer arrives in thirdLogin.
        iPresenter.thirdLogin("4", openid, access_token, screen_name, gender, profile_image_url, auth_code, third_from);
    }
    /**
     * 重写finish
     * */
    @Override
    public void finish() {
        // Every close, including after a successful login, plays the custom animations as the
        // screen exits.
        super.finish();
        overridePendingTransition(R.anim.welcome_start_anim, R.anim.welcome_end_anim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All results are forwarded to Umeng first, so its client callbacks reach umAuthListener
        // whatever the request code.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        // Only the code used by the Huawei button is parsed as a Huawei ID result.
        if (requestCode == 8888) {
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            if (authHuaweiIdTask.isSuccessful()) {
                AuthHuaweiId result = authHuaweiIdTask.getResult();
                result.getAccessToken();
                String openid = result.getOpenId();
                String unionId = result.getUnionId();
                int gender = result.getGender();
                String auth_code = result.getAuthorizationCode();
                String displayName = result.getDisplayName();
                btLogin.setText("正在登录...");
                // The union id fills the access-token slot, the int gender becomes a string (for
                // example 1 becomes "1"), the avatar is empty and the platform code is "5".
                useThirdLogin(openid, unionId, displayName, gender+"", "", auth_code, "5");
                LogcatUtil.i("华为登录成功", "Authorization code:" + result.getAuthorizationCode());
            } else {
                // 2012：用户取消登录
                if (((ApiException) authHuaweiIdTask.getException()).getStatusCode() == 2012) {
                    ToastsUtils.toastCenter(LoginActivity.this, "取消登录");
                }
                // Every failed result is logged with its status code; a cancelled sign-in also
                // shows a toast.
                LogcatUtil.e("华为登录失败", "sign in failed : " +
                        ((ApiException) authHuaweiIdTask.getException()).getStatusCode());
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Revokes all third-party authorizations each time this screen is destroyed, including
        // after a successful login, so the next third-party sign-in asks again.
        super.onDestroy();
        deleteThird();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 123) {
            ToastsUtils.toastCenter(LoginActivity.this, "授权失败");
        }
    }
    /**
     * 键盘事件处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checks only on finger-down, and always passes the event to super, so the touch still
        // reaches its view after the keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void hideSoftInput(IBinder token) {
        // With no window token there is nothing to hide, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static boolean isMIUI() {
        // Compares Build.MANUFACTURER ignoring case, so "HUAWEI" and "Huawei" both return true and
        // any other maker returns false.
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        } else {
            return false;
        }
    }
}
