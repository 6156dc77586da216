/*
 * Runs the account-and-password login screen and the QQ, WeChat and Weibo sign-in shortcuts,
 * acting as the view side of a presenter that makes the network calls and answers through the
 * IContract.IView callbacks. A request starts in onViewClicked or in the Umeng authorization
 * listener. A 477 reply calls getAesKey, whose callback stores the new AES key and iv and resends
 * the same request from the input fields or the cached third-party fields. A successful login
 * stores the user's identity in LoginUtil and asks for the Polyv secret; getPolyvSecret then
 * configures the video SDKs, saves an encrypted request head, posts refresh events, returns result
 * 1 and finishes. A third-party account whose uid is "0" goes to BindPhoneActivity instead.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.enter.activity.findback.OldPhoneActivity;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.ui.enter.entity.EncodeRequestHeadBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.RefreshMainEvent;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.utils.commonutils.AESUtils;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.IsHavaPackage;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.ClearEditView;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:   账号密码登录
 */
public class AccountPasswordLoginActivity extends BaseActivity implements EditTextChangeListener, IContract.IView {

    @BindView(R.id.et_phone)
    ClearEditView etPhone;
    @BindView(R.id.et_password)
    ClearEditView etPassword;
    /**
     * Its selected state tracks whether the password is shown; the click handler flips the icon
     * and the input type together.
     */
    @BindView(R.id.iv_password_visibility)
    ImageView iv_password_visibility;
    /**
     * Image used as the agreement checkbox through its selected state; password login and all
     * three platform logins refuse to start while it is unselected.
     */
    @BindView(R.id.cb_agree)
    ImageView cbAgree;
    @BindView(R.id.bt_login)
    TextView btLogin;
    /**
     * Created in initView with this activity as its view, so every request it sends is answered by
     * one of the callbacks below.
     */
    private IContract.IPresenter iPresenter;

    private CommonLoadingDialog loadingDialog; // 加载弹框
    /**
     * Watches both input fields and reports through allHasContent, which enables or disables the
     * login button.
     */
    private CheckEditForButton checkEditForButton;
    /**
     * Filled only in the branch of thirdLogin where the server has no account for the third-party
     * identity, then passed to BindPhoneActivity.
     */
    private EncodeCompleteUserInfoBean encodeCompleteUserInfoBean;
    /**
     * Set by useThirdLogin before each third-party request, so getAesKey can resend the identical
     * request after a 477 reply.
     */
    private String mOpenid, mAccess_token, mAvatar, mReal_name, mSex, mAuthCode, mThird_from; // 第三方登录来源：1为qq，2为微信，3为微博

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_login_account_password;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        // Not cancelable, so the user cannot dismiss it; each path that ends a request has to call
        // closeDialog itself.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        checkEditForButton = new CheckEditForButton(btLogin);
        checkEditForButton.addEditText(etPhone, etPassword);
        checkEditForButton.setListener(this);
        encodeCompleteUserInfoBean = new EncodeCompleteUserInfoBean();
        // Starts hidden: a deselected icon paired with the password input type, the same pair the
        // visibility toggle restores.
        iv_password_visibility.setSelected(false);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.bt_login, R.id.iv_close, R.id.cb_agree, R.id.tv_verify_login, R.id.iv_password_visibility, R.id.iv_weixin, R.id.iv_qq, R.id.iv_weibo, R.id.tv_forget_password, R.id.tv_service, R.id.btn_secrete_protocol})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_login:   // 登录
                // Ignores a second tap within 800 ms, so one press cannot send two login requests.
                if (NoFastClickUtils.isFastClick(800)) {
                    return;
                }
                if (!cbAgree.isSelected()) {
                    ToastsUtils.toastCenter(this, "请先阅读并同意协议");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastsUtils.toastCenter(this, "请输入手机号或邮箱");
                    return;
                }

                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastsUtils.toastCenter(this, "请输入密码");
                    return;
                }
                // The password goes out as the HttpUtil.md5 hash, never as typed; getAesKey
                // repeats this exact call for the retry, so the two must be kept in step.
                iPresenter.accountPasswordLogin("4", etPhone.getText().toString(), HttpUtil.md5(etPassword.getText().toString()));
                // Stays open until closeDialog runs in the failure branch of accountPasswordLogin,
                // in getError, or in getPolyvSecret.
                loadingDialog.show();
                break;
            case R.id.cb_agree:
                // Flips the selected state; the login and platform cases read it to decide whether
                // the agreement was accepted.
                if (cbAgree.isSelected()) {
                    cbAgree.setSelected(false);
                } else {
                    cbAgree.setSelected(true);
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            // Just finishes, returning to whichever screen opened this one.
            case R.id.tv_verify_login:
                finish();
                break;
            case R.id.iv_password_visibility:   // 密码可见
                if (iv_password_visibility.isSelected()) {
                    iv_password_visibility.setSelected(false);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    iv_password_visibility.setSelected(true);
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Moves the cursor to the end of the text after the input type changes, so the
                // user keeps typing after the last character.
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            case R.id.iv_weixin: // 微信
                if (NoFastClickUtils.isFastClick(800)) {
                    return;
                }

                if (!cbAgree.isSelected()) {
                    ToastsUtils.toastCenter(this, "请先阅读并同意协议");
                    return;
                }
                // Returns silently when the app is missing; whatever the user sees in that case
                // comes from IsHavaPackage.
                if (!IsHavaPackage.isWeixinInstalled(AccountPasswordLoginActivity.this)) {
                    return;
                }
                // The Umeng result arrives asynchronously in umAuthListener; the same listener
                // serves QQ and Weibo, which tell the platforms apart by SHARE_MEDIA.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.iv_qq:  // QQ
                if (NoFastClickUtils.isFastClick(800)) {
                    return;
                }
                if (!cbAgree.isSelected()) {
                    ToastsUtils.toastCenter(this, "请先阅读并同意协议");
                    return;
                }
                if (!IsHavaPackage.isQQClientInstalled(AccountPasswordLoginActivity.this)) {
                    return;
                }
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.iv_weibo: // 微博
                if (NoFastClickUtils.isFastClick(800)) {
                    return;
                }

                if (!cbAgree.isSelected()) {
                    ToastsUtils.toastCenter(this, "请先阅读并同意协议");
                    return;
                }
                if (!IsHavaPackage.isWeiboInstalled(AccountPasswordLoginActivity.this)) {
                    return;
                }
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            case R.id.tv_find_back: // 找回界面
                intent = new Intent(this, OldPhoneActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_forget_password: // 忘记密码
                intent = new Intent();
                intent.setClass(this, ResetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_service:   // 服务协议
                // Both protocol links open the same H5 page type with source "protocol" and differ
                // only in the title extra.
                intent = new Intent(this, H5Activity.class);
                intent.putExtra("intent_protocol_title", "服务协议");
                intent.putExtra("intent_source", "protocol");
                startActivity(intent);
                break;
            case R.id.btn_secrete_protocol: // 隐私政策
                intent = new Intent(this, H5Activity.class);
                intent.putExtra("intent_protocol_title", "隐私政策");
                intent.putExtra("intent_source", "protocol");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void allHasContent(boolean flag) {
        // Called through the listener registered in initView; the button is enabled exactly when
        // flag is true.
        if (flag) {
            btLogin.setEnabled(true);
        } else {
            btLogin.setEnabled(false);
        }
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

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void resetPassword(int code, String msg) {

    }

    /***
     * 登录成功获取设置金币
     */
    @Override
    public void loginSendCoin(int code, String msg) {
        // Records whether the coin grant succeeded under the key from TimeStampUtils.getMonDay(),
        // which getPolyvSecret checks before asking again.
        if (code == 0) {
            LoginUtil.setIsSendCoin(this, true, TimeStampUtils.getMonDay());
        } else {
            LoginUtil.setIsSendCoin(this, false, TimeStampUtils.getMonDay());
        }
    }

    @Override
    public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String loginType, String phone, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String sex, String openid, String accessToken, String authCode, String thirdFrom, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {
        // The type text must match one of the strings compared in getAesKey, otherwise the key is
        // stored but the request is never resent.
        if (code == 477) {     // 刷新或者获取 aesKey，然后再走下一步
            iPresenter.getAesKey("第三方登录");
            return;
        }
        if (code != 0) {
            closeDialog();
            ToastsUtils.toastCenter(this, msg);
            return;
        }

        // open_id 、 access_token 通过 sp 存储
        SharedPreferences.Editor edit = getSharedPreferences("thirdInfo", MODE_PRIVATE).edit();
        edit.putString("openid", openid);
        edit.putString("access_token", accessToken);
        edit.commit();

        // A uid of "0" means the third-party identity is not yet tied to an account; any other
        // value is treated as a logged-in user id.
        if (!"0".equals(uid)) { // 之前已经绑定过的第三方账号直接登录
            // parseInt needs uid to be plain decimal digits; other text throws
            // NumberFormatException.
            LoginUtil.setUserId(Integer.parseInt(uid));
            LoginUtil.setUserEmail(email);
            LoginUtil.setUtoken(utoken);
            LoginUtil.setChooseToken(chooseToken);
            LoginUtil.setHead(avatar); // 存入登陆成功后的头像信息
            LoginUtil.setUserRealName(realName);
            LoginUtil.setRole_id(roleId);
            LoginUtil.setEduToken(eduToken);

            // 存储vip等级和过期时间
            LoginUtil.setMyVipLevel(vipLevel);
            LoginUtil.setMyVipEndTime(vipEndTime);
            LoginUtil.setSaikrApiToken(apiToken);

            // The dialog stays open here, because getPolyvSecret is the step that closes it and
            // finishes the login.
            iPresenter.getPolyvSecret(eduToken);
        } else { // 首次登录需要绑定手机号
            // Closed before leaving, since getPolyvSecret is never reached on this branch.
            closeDialog();
            encodeCompleteUserInfoBean.setThird_from(thirdFrom);
            encodeCompleteUserInfoBean.setOpenid(openid);
            encodeCompleteUserInfoBean.setAccess_token(accessToken);
            encodeCompleteUserInfoBean.setAvatar(avatar); // 用户头像（第三方授权）
            // Marks the bean as a third-party login for BindPhoneActivity, together with the
            // source code, openid, token and avatar set above.
            encodeCompleteUserInfoBean.setIs_third_login("1");

            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("intent_complete_user_info_bean", encodeCompleteUserInfoBean);
            startActivity(intent);
            // Finished so that leaving BindPhoneActivity does not come back to this login screen.
            finish();
        }
    }

    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String openUpdateBakUrl, int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int isShowStutour, int isShowPublishTopic, int isShowNews, String newsLabelName, String realName, String sex, String univsName, String major, String beginDate, int isShowDeepseek, String deepseekUrl) {

    }

    @Override
    public void getError(String message) {
        // Every presenter error ends the same way, with the dialog closed and a fixed timeout
        // message; the message argument is not shown.
        closeDialog();
        ToastsUtils.toastCenter(this, "网络请求超时");
    }

    @Override
    public void checkUserName(int code, String msg, String orderNo) {

    }

    @Override
    public void checkPhoneExist(int code, String msg, String uid) {

    }

    @Override
    public void getLoginVerifyCode(int code, String msg) {

    }

    @Override
    public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String phone, String email, String chooseToken, String vipLevel, String vipEndTime, String ext, String apiToken) {

    }

    @Override
    public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {
        // Same retry as thirdLogin: getAesKey stores fresh keys and then resends the password
        // request with the current field text.
        if (code == 477) {     // 刷新或者获取 aesKey，然后再走下一步
            iPresenter.getAesKey("账号密码登录");
            return;
        }
        if (code == 0) {
            // Same set of LoginUtil stores as the bound-account branch of thirdLogin; the two
            // lists need to stay in step so both login routes leave the same state.
            LoginUtil.setUserId(Integer.parseInt(uid));
            LoginUtil.setUtoken(utoken);
            LoginUtil.setChooseToken(chooseToken);
            LoginUtil.setUserEmail(email);
            LoginUtil.setUserRealName(realName);
            LoginUtil.setHead(avatar);
            LoginUtil.setRole_id(roleId);
            LoginUtil.setEduToken(eduToken);
            LoginUtil.setMyVipLevel(vipLevel);
            LoginUtil.setMyVipEndTime(vipEndTime);
            LoginUtil.setSaikrApiToken(apiToken);
            // Like the third-party path, the next step is the Polyv secret request, and the dialog
            // stays open until its reply.
            iPresenter.getPolyvSecret(eduToken);
        } else {
            closeDialog();
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {
        // The key and iv are stored before the resend, so the retried request and the encrypted
        // request head built later in getPolyvSecret both use them.
        LoginUtil.setAES_KEY(aesKey);
        LoginUtil.setAES_IV(aesIv);

        // The type string picks which request to resend; any other string only stores the key and
        // iv.
        if (type.equals("第三方登录")) {
            iPresenter.thirdLogin(mOpenid, mAccess_token, mReal_name, mSex, mAvatar, mAuthCode, mThird_from);
        } else if (type.equals("账号密码登录")) {
            // Reads the fields again at this moment, so the retry sends whatever text is in them
            // now, not a copy taken at the first attempt.
            iPresenter.accountPasswordLogin("4", etPhone.getText().toString(), HttpUtil.md5(etPassword.getText().toString()));
        }
    }

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {

    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {

    }

    @Override
    public void saveInterestLabel(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {

    }

    @Override
    public void completeLevelInfo(int code, String msg) {

    }

    @Override
    public void changeNewPhone(int code, String msg) {

    }


    @Override
    public void getResetVerifyCode(int code, String msg) {

    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist) {

    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {
        // Closed before the code check, so both success and failure leave no dialog on screen.
        closeDialog();
        // Success here is 200, while the login callbacks above treat 0 as success.
        if (code == 200) { // 获取 polyv 的 secret 成功

            LoginUtil.setPolyvSecrete(encryptStr);
            LoginUtil.setPolyvUserId(userId);
            LoginUtil.setPolyvAppId(appId);
            LoginUtil.setPolyvAppSecrete(appSecret);

            initPolyvClient(encryptStr);

            // 获取到 secretr 后加密储存起来
            EncodeRequestHeadBean encodeRequestHeadBean = new EncodeRequestHeadBean();
            encodeRequestHeadBean.setUid(LoginUtil.getUserId());
            encodeRequestHeadBean.setUtoken(LoginUtil.getUtoken());
            encodeRequestHeadBean.setFrom("4");
            encodeRequestHeadBean.setAppid("1004");

            Gson gson = new Gson();
            String serject = gson.toJson(encodeRequestHeadBean);

            try {
                serject = AESUtils.encrypt(serject, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
            } catch (Exception e) {
                e.printStackTrace();
                LogcatUtil.d("请求失败", e.getMessage());
            }
            LoginUtil.setEncryptRequestHead(serject);

            LoginUtil.connectIMIfLoggedIn(); // 登录后IM进行连接

            // Posted after the login state and the encrypted head are stored, so any subscriber
            // that handles them can read the new values from LoginUtil.
            EventBus.getDefault().post(new RefreshEvent("登录后刷新评选小程序"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新钱包"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新须臾详情"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新竞赛详情"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新活动详情"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新问答详情"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新文章详情"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新广场详情"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新首页"));
            EventBus.getDefault().post(new RefreshEvent("登录后刷新搜索"));
            EventBus.getDefault().post(new RefreshEvent("刷新课程详情"));//登录后，课程详情刷新
            EventBus.getDefault().post(new RefreshMainEvent("刷新首页弹框"));
            EventBus.getDefault().post(new RefreshMainEvent("刷新H5打开APP-打开竞赛和活动报名成功页"));
            EventBus.getDefault().post(new RefreshEvent("刷新社区-关注"));
            EventBus.getDefault().post(new RefreshEvent("刷新话题详情-最新和最热"));

            // Result code 1 with the intent that started this screen, set before finish so the
            // caller's onActivityResult receives it.
            setResult(1, getIntent());
            finish();

            // finish() only schedules the close, so this analytics event and the coin check below
            // still run.
            MobclickAgent.onEvent(this, "login_success");

            // 登录成功调取接口获取金币
            if (LoginUtil.getIsSendCoin(this, TimeStampUtils.getMonDay())) { // 获取过金币

            } else {
                LoginUtil.clearSendCoin(this);
                iPresenter.loginSendCoin();
            }
        } else {
            // The dialog was already closed above, so the user stays on the screen with the fields
            // as entered.
            ToastsUtils.toastCenter(this, "登录失败");
        }
    }

    /**
     * Gives both PolyvSDKClient and PolyvVodSDKClient the same encrypted config string and the
     * same fixed key and iv strings; the application context is used so the clients do not hold
     * this activity.
     */
    public void initPolyvClient(String secrete) {
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        // 设置加密配置串及解密所用的 key 和 iv
        client.setConfig(secrete, "POLYV_AES_KEY_PLACEHOLDER", "POLYV_AES_IV_PLACEHOLDER", getApplicationContext());
        client.initSetting(getApplicationContext());
        client.initCrashReport(getApplicationContext());

        PolyvVodSDKClient vodSDKClient = PolyvVodSDKClient.getInstance();
        vodSDKClient.setConfig(secrete, "POLYV_AES_KEY_PLACEHOLDER", "POLYV_AES_IV_PLACEHOLDER");
    }

    @Override
    public void getDeviceToken(int code, String msg, String deviceToken) {

    }

    @Override
    public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {

    }

    @Override
    public void verifySlide(int code, String msg, boolean isSuccess, String message, String accessToken, String expireTime, String captchaId) {

    }

    @Override
    public void getHttpsKey(int code, String msg) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Shows the failure toast for any request code other than 123, whatever the grant results
        // are.
        if (requestCode != 123) {
            ToastsUtils.toastCenter(this, "授权失败");
        }
    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num) {

    }

    /**
     * Removes Umeng authorization for all three platforms; run from onDestroy, so the next
     * third-party login asks the platform for authorization again.
     */
    private void deleteThird() {
        UMShareAPI.get(this).deleteOauth(AccountPasswordLoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        UMShareAPI.get(this).deleteOauth(AccountPasswordLoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
        UMShareAPI.get(this).deleteOauth(AccountPasswordLoginActivity.this, SHARE_MEDIA.SINA, umAuthListener);
    }

    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {

    }


    //几个平台的授权登录回调的监听
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            LogcatUtil.d("第三方登录", "成功");
            // A null map ends the callback without a request or a message.
            if (map != null) {
                String access_token = map.get("access_token");
                String openid = map.get("openid");
                // Each platform sends its own source code to the server ("1", "2", "3" as in the
                // field comment) and an empty authCode.
                if (share_media == SHARE_MEDIA.QQ) {

                    // qq授权成功信息
                    String qq_nickName = map.get("screen_name");
                    String qq_gender = map.get("gender");
                    String qq_profile_image_url = map.get("profile_image_url");

                    useThirdLogin(openid, access_token, qq_nickName, qq_gender, qq_profile_image_url, "", "1");
                } else if (share_media == SHARE_MEDIA.WEIXIN) {

                    // 微信授权成功信息
                    String wechat_nickName = map.get("screen_name");
                    String wechat_gender = map.get("gender");
                    String wechat_iconurl = map.get("profile_image_url");

                    useThirdLogin(openid, access_token, wechat_nickName, wechat_gender, wechat_iconurl, "", "2");
                } else if (share_media == SHARE_MEDIA.SINA) {

                    // 微博授权成功信息
                    String weibo_id = map.get("uid");
                    String weibo_nickName = map.get("screen_name");
                    String weibo_gender = map.get("gender");
                    String weibo_iconurl = map.get("profile_image_url");

                    useThirdLogin(weibo_id, access_token, weibo_nickName, weibo_gender, weibo_iconurl, "", "3");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LogcatUtil.d("第三方登录", "失败");
            // Error and cancel only show a toast; no request was sent, so no dialog is open to
            // close.
            ToastsUtils.toastCenter(AccountPasswordLoginActivity.this, "登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LogcatUtil.d("第三方登录", "取消");
            ToastsUtils.toastCenter(AccountPasswordLoginActivity.this, "登录取消");
        }
    };


    /**
     * @Description: 调用服务器接口进行第三方登录
     */
    public void useThirdLogin(String openid, String access_token, String real_name, String sex, String avatar, String authCode, String third_from) {
        // Cached before the request so that a 477 reply, handled in getAesKey, can resend the same
        // values.
        mOpenid = openid;
        mAccess_token = access_token;
        mReal_name = real_name;
        mSex = sex;
        mAvatar = avatar;
        mAuthCode = authCode;
        mThird_from = third_from;

        iPresenter.thirdLogin(openid, access_token, real_name, sex, avatar, authCode, third_from);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng only finishes a platform authorization, and calls umAuthListener, after it
        // receives the result forwarded here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the activity window.
        closeDialog();
        deleteThird();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //按下时若点在输入框之外，则隐藏软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only an ACTION_DOWN counts; HideInputUtil decides from the focused view and the
            // touch whether the keyboard should go.
            View v = getCurrentFocus();
            //HideInputUtil.isShouldHideInput(v, ev) 判断是否需要隐藏软键盘
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token) {
        // A null token, such as from a view not attached to a window, skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void closeDialog() {
        // Null until initView runs; cancel also removes the dialog from the screen.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
}
