/*
 * Runs the login screen, which signs a user in by phone number and SMS code or through a QQ,
 * WeChat or Weibo account, and hands every request to the presenter, whose results come back
 * through the IView callbacks. Getting a code first shows a slide puzzle. Only after the puzzle
 * passes does verifySlide start the 60-second countdown and ask for the SMS. A successful phone or
 * third-party login stores the session in LoginUtil, then asks for the video-player secret; that
 * callback builds the encrypted request head, posts refresh events and finishes with result 1.
 * Reply code 477 fetches an AES key and repeats the same login, so third-party values are cached
 * in fields. The countdown and the phone-field watcher share isTimeDown to decide who controls the
 * get-code button.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.obmetra.compet.ui.college.view.ImageVerifyDialog;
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
import com.obmetra.compet.ui.home.entity.PostVerifyGetCode;
import com.obmetra.compet.ui.home.entity.VerifyGetCode;
import com.obmetra.compet.ui.mine.activity.SelectAreaCodeActivity;
import com.obmetra.compet.utils.commonutils.AESUtils;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.IsHavaPackage;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NetworkStateUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Each presenter result arrives through one of these IView callbacks, and callbacks this screen
 * does not use are left empty. EditTextChangeListener reports whether both input fields have
 * content, and TextWatcher is attached to the phone field only.
 */
public class VerifyCodeLoginActivity extends BaseActivity implements IContract.IView, EditTextChangeListener, TextWatcher {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_find_back)
    TextView tvFindBack;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.cb_agree)
    ImageView cbAgree;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_secrete_protocol)
    TextView tvSecreteProtocol;
    /**
     * Watches the phone and code fields and reports through allHasContent whether every field it
     * watches has content.
     */
    private CheckEditForButton checkEditForButton;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Stays true while no countdown runs. onTick sets it false; onFinish and a failed code request
     * set it back to true. afterTextChanged touches the get-code button only while it is true, so
     * typing during a countdown cannot re-enable the button.
     */
    private boolean isTimeDown = true;
    private IContract.IPresenter iPresenter;
    private CommonLoadingDialog loadingDialog;
    /**
     * Dialing code without the "+". initData sets it to "86", a SelectAreaCodeActivity result
     * replaces it, and both the code request and the login send it.
     */
    private String mAreaCode;
    /**
     * These third-party fields are filled by useThirdLogin so that getAesKey can repeat the
     * identical thirdLogin call after a 477 reply.
     */
    private String mOpenid;
    private String mAccess_token;
    private String mReal_name;
    private String mAvatar;
    private String mSex;
    private String mAuthCode;
    private String mThird_from;
    /**
     * One instance is reused. A 2000 reply fills the phone, a uid of "0" fills the third-party
     * values, and the bean goes as an extra to the next screen.
     */
    private EncodeCompleteUserInfoBean encodeCompleteUserInfoBean;
    /**
     * Built once in initData and reused for every puzzle; getSlide clears it before each use.
     */
    private ImageVerifyDialog imageVerifyDialog;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_verify_code_login;
    }

    @Override
    protected void initView() {
        MobclickAgent.onEvent(this, "denglu_ceng_enter");
        // Not cancelable by the user. It closes only through closeDialog, from getError or from a
        // login or secret callback.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        iPresenter = new PresenterImpl(this);
        encodeCompleteUserInfoBean = new EncodeCompleteUserInfoBean();
        // 60000 ms in total with a tick every 1000 ms; each tick rewrites the get-code label.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        checkEditForButton = new CheckEditForButton(tvLogin);
        // The login button is enabled only while both the phone and the code fields have content.
        checkEditForButton.addEditText(etPhone, etVerificationCode);
        checkEditForButton.setListener(this);
        etPhone.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        // Both buttons start disabled. The get-code button enables once the phone field holds 6 or
        // more characters; the login button enables when both fields have content.
        tvGetCode.setEnabled(false);
        tvLogin.setEnabled(false);
        mAreaCode = "86";
        imageVerifyDialog = new ImageVerifyDialog(this).builder().setCancelable(true);
    }

    @OnClick({R.id.tv_area_code, R.id.tv_find_back, R.id.tv_get_code, R.id.iv_cancel, R.id.tv_login,
            R.id.tv_password_login, R.id.iv_qq, R.id.iv_weixin, R.id.iv_weibo, R.id.cb_agree, R.id.tv_service, R.id.tv_secrete_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_secrete_protocol:
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("intent_protocol_title", "隐私政策");
                intent.putExtra("intent_source", "protocol");
                startActivity(intent);
                break;
            case R.id.tv_service:
                Intent intentService = new Intent(this, H5Activity.class);
                intentService.putExtra("intent_protocol_title", "服务协议");
                intentService.putExtra("intent_source", "protocol");
                startActivity(intentService);
                break;
            case R.id.tv_find_back:
                // Request code 1001 is shared with the password login screen. onActivityResult
                // finishes this screen with result 1 when either screen returns result 1.
                startActivityForResult(new Intent(this, OldPhoneActivity.class), 1001);
                break;
            case R.id.cb_agree:
                // The agreement state is only the selected flag of this image. The social buttons
                // and the login button read it before acting.
                if (cbAgree.isSelected()) {
                    cbAgree.setSelected(false);
                } else {
                    cbAgree.setSelected(true);
                }
                break;
            case R.id.iv_qq:
                // The fast-click guard runs before the agreement check, so a quick second tap is
                // dropped without a toast.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!cbAgree.isSelected()) {
                    ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, "请先阅读并同意协议");
                    return;
                }
                // Stops here without starting authorization when the client app is not found.
                if (!IsHavaPackage.isQQClientInstalled(this)) {
                    return;
                }
                // The profile result arrives in umAuthListener.onComplete, which calls
                // useThirdLogin with thirdFrom "1" for QQ.
                UMShareAPI.get(VerifyCodeLoginActivity.this).getPlatformInfo(VerifyCodeLoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.iv_weibo:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!cbAgree.isSelected()) {
                    ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, "请先阅读并同意协议");
                    return;
                }
                if (!IsHavaPackage.isWeiboInstalled(this)) {
                    return;
                }
                UMShareAPI.get(VerifyCodeLoginActivity.this).getPlatformInfo(VerifyCodeLoginActivity.this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            case R.id.iv_weixin:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!cbAgree.isSelected()) {
                    ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, "请先阅读并同意协议");
                    return;
                }
                if (!IsHavaPackage.isWeixinInstalled(this)) {
                    return;
                }
                UMShareAPI.get(VerifyCodeLoginActivity.this).getPlatformInfo(VerifyCodeLoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.tv_password_login:
                // The analytics event is logged before the fast-click guard, so rejected taps are
                // counted too.
                MobclickAgent.onEvent(this, "denglu_ceng_zhanghaomimdengl_onclick");
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }

                startActivityForResult(new Intent(this, AccountPasswordLoginActivity.class), 1001);
                break;
            case R.id.tv_login:
                MobclickAgent.onEvent(this, "denglu_ceng_lijidenglu/zhuce_onclick");
                // The agreement check runs first, then the network check. The request goes out,
                // and the loading dialog shows, only if both pass.
                if (!cbAgree.isSelected()) {
                    ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, "请先阅读并同意服务协议和隐私政策");
                    return;
                }
                if (!NetworkStateUtil.isNetWorkConnected(this)) {
                    ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, "已进入无网络次元，请检查网络设置！");
                    return;
                }
                // Both inputs are trimmed, and the current area code is sent with them. The result
                // arrives in phoneVerifyCodeLogin, or in getError.
                iPresenter.phoneVerifyCodeLogin(etPhone.getText().toString().trim(),
                        etVerificationCode.getText().toString().trim(), mAreaCode);
                loadingDialog.show();
                break;
            case R.id.tv_get_code:
                // No SMS is requested here. A puzzle is fetched first, and the code request
                // follows only from verifySlide after the puzzle passes.
                iPresenter.getSlide();
                break;
            case R.id.iv_cancel:
                // Returns result 1 with the launching intent. A successful login and a child login
                // screen closing with 1 return the same result.
                setResult(1, getIntent());
                finish();
                break;
            case R.id.tv_area_code:
                Intent intentCountry = new Intent(this, SelectAreaCodeActivity.class);
                // Request code 1. onActivityResult reads the chosen code only when the result code
                // is 2.
                startActivityForResult(intentCountry, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void allHasContent(boolean isAllHasContent) {
        // Called by checkEditForButton whenever field content changes; the flag goes straight onto
        // the login button.
        if (isAllHasContent) {
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setEnabled(false);
        }
    }

    /**
     * The values are cached before the request goes out, so a 477 reply can replay exactly the
     * same call through getAesKey.
     */
    public void useThirdLogin(String openid, String access_token, String name, String sex, String avatar, String authCode, String thirdFrom) {
        mOpenid = openid;
        mAccess_token = access_token;
        mReal_name = name;
        mSex = sex;
        mAvatar = avatar;
        mAuthCode = authCode;
        mThird_from = thirdFrom;
        iPresenter.thirdLogin(openid, access_token, name, sex, avatar, authCode, thirdFrom);
    }

    @Override
    public void getError(String message) {
        Log.d("请求失败", message);
        tvLogin.setText("登录/注册");
        closeDialog();
        ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, message);
    }

    @Override
    public void changeNewPhone(int code, String msg) {

    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist) {

    }

    @Override
    public void checkUserName(int code, String msg, String orderNo) {

    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {

    }

    @Override
    public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {
        // Old puzzle data is cleared before every fetch. A failed fetch (isSuccess false) leaves the
        // dialog empty and does not show it.
        imageVerifyDialog.clearData();
        if (isSuccess) {
            // The dialog reports the user's slide as a verify id plus a list of points. Resetting
            // fetches a new puzzle, which comes back through this same method.
            imageVerifyDialog.setData(imageVerifyBean).setOnItemClick(new ImageVerifyDialog.OnItem() {
                @Override
                public void verifySlide(String verifyId, List<VerifyGetCode> postData) {
                    PostVerifyGetCode postVerifyGetCode = new PostVerifyGetCode(verifyId, postData);
                    Gson gson = new Gson();
                    // Gson serializes the PostVerifyGetCode holding the verify id and the point
                    // list into the JSON body that the presenter submits.
                    String json = gson.toJson(postVerifyGetCode);
                    LogcatUtil.d("提交的坐标信息", json);
                    iPresenter.verifySlide(json, verifyId);
                }

                @Override
                public void resetSlide() {
                    iPresenter.getSlide();
                }
            }).show();
        }
    }

    @Override
    public void verifySlide(int code, String msg, boolean isSuccess, String message, String accessToken, String expireTime, String
            captchaId) {
        // Both conditions must hold, code 200 and isSuccess. Anything else toasts msg and fetches
        // a fresh puzzle, so the user must slide again.
        if (code == 200 && isSuccess) {
            MobclickAgent.onEvent(this, "denglu_ceng_huoquyanzhengma_onclick");
            ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, "验证成功");
            imageVerifyDialog.cancel();
            // The check runs after the dialog has closed. A trimmed phone of 5 characters, such as
            // "13800", stops here without starting the timer or requesting a code, while 6
            // characters go on.
            if (etPhone.getText().toString().trim().length() <= 5) {
                ToastsUtils.toastCenter(this, "请输入正确的手机号码");
                return;
            }
            // The timer starts before the request. If the request fails, getLoginVerifyCode
            // cancels the timer and restores the button.
            myCountDownTimer.start();
            // The captchaId and accessToken from the passed puzzle go with the code request.
            iPresenter.getLoginVerifyCode(etPhone.getText().toString().trim(), mAreaCode, captchaId, accessToken);
        } else {
            ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, msg);
            iPresenter.getSlide();
        }
    }

    @Override
    public void loginSendCoin(int code, String msg) {
        // Stores the outcome under today's TimeStampUtils.getMonDay key: true for code 0, false
        // for anything else. The login-success path reads this flag.
        if (code == 0) {
            LoginUtil.setIsSendCoin(this, true, TimeStampUtils.getMonDay());
        } else {
            LoginUtil.setIsSendCoin(this, false, TimeStampUtils.getMonDay());
        }
    }

    /**
     * Resumes whichever login got code 477. The key and IV are stored before the retry is issued,
     * so the retry runs with the new pair. Any other type text stores the pair and retries
     * nothing.
     */
    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {
        LoginUtil.setAES_KEY(aesKey);
        LoginUtil.setAES_IV(aesIv);
        // The type text must match the exact strings passed to getAesKey by the 477 branches of
        // thirdLogin and phoneVerifyCodeLogin. A differing string stores the key and IV and
        // retries nothing.
        if (type.equals("第三方登录")) {
            iPresenter.thirdLogin(mOpenid, mAccess_token, mReal_name, mSex, mAvatar, mAuthCode, mThird_from);
        } else if (type.equals("手机验证码登录")) {
            // The fields are read again at retry time, so any edit made between the two attempts
            // goes into the retry.
            iPresenter.phoneVerifyCodeLogin(etPhone.getText().toString().trim(),
                    etVerificationCode.getText().toString().trim(), mAreaCode);
        }
    }

    @Override
    public void getLoginVerifyCode(int code, String msg) {
        // On any code but 200, this undoes what verifySlide started: it stops the countdown, gives
        // control of the button back to afterTextChanged, restores the label and enables the
        // button.
        if (code == 200) {
            ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, "获取成功");
        } else {
            myCountDownTimer.cancel();
            isTimeDown = true;
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
            ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, msg);
        }
    }

    @Override
    public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String
            avatar, String roleId, String eduToken, String phone, String email, String chooseToken, String
                                             vipLevel, String vipEndTime, String ext, String apiToken) {
        // 477: the AES key has to be fetched first, then the login is retried
        if (code == 477) {
            iPresenter.getAesKey("手机验证码登录");
            return;
        }
        // Code 0 stores the session, and the loading dialog stays open until the getPolyvSecret
        // callback closes it. The uid must parse as an int, or parseInt throws.
        if (code == 0) {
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
            iPresenter.getPolyvSecret(eduToken);
        } else if (code == 2000) {
            closeDialog();
            encodeCompleteUserInfoBean.setPhone(phone);
            encodeCompleteUserInfoBean.setIs_third_login("0");
            Intent intent = new Intent(this, SetPasswordActivity.class);
            intent.putExtra("intent_complete_user_info_bean", encodeCompleteUserInfoBean);
            startActivity(intent);
        } else {
            closeDialog();
            ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, msg);
        }
    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {
        // The dialog closes first, whatever the code.
        closeDialog();
        if (code == 200) {
            LoginUtil.setPolyvSecrete(encryptStr);
            LoginUtil.setPolyvUserId(userId);
            LoginUtil.setPolyvAppId(appId);
            LoginUtil.setPolyvAppSecrete(appSecret);
            // Video clients are set up before the request head is built, only on code 200.
            initPolyvClient(encryptStr);
            // The head carries the stored uid and utoken plus the fixed from and appid values and
            // is serialized with Gson.
            EncodeRequestHeadBean encodeRequestHeadBean = new EncodeRequestHeadBean();
            encodeRequestHeadBean.setUid(LoginUtil.getUserId());
            encodeRequestHeadBean.setUtoken(LoginUtil.getUtoken());
            encodeRequestHeadBean.setFrom("4");
            encodeRequestHeadBean.setAppid("1004");
            String encodeRequestHeadStr = new Gson().toJson(encodeRequestHeadBean);
            // Encrypted with the AES key and IV held in LoginUtil. If encryption throws,
            // encodeRequestHeadStr keeps the plain JSON, and that is what gets stored.
            try {
                String encryptRequestHead = AESUtils.encrypt(encodeRequestHeadStr, "utf-8",
                        LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
                encodeRequestHeadStr = encryptRequestHead;
            } catch (Exception e) {
                e.printStackTrace();
                LogcatUtil.d("请求失败", e.getMessage());
            }
            LoginUtil.setEncryptRequestHead(encodeRequestHeadStr);

            LoginUtil.connectIMIfLoggedIn();

            // Each event carries a text tag and is posted on the default EventBus, so every screen
            // subscribed there learns that the user is now logged in.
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
            EventBus.getDefault().post(new RefreshEvent("刷新课程详情"));
            EventBus.getDefault().post(new RefreshMainEvent("刷新首页弹框"));
            //H5打开APP 打开竞赛和活动报名成功页
            EventBus.getDefault().post(new RefreshMainEvent("刷新H5打开APP-打开竞赛和活动报名成功页"));
            EventBus.getDefault().post(new RefreshEvent("刷新社区-关注"));
            EventBus.getDefault().post(new RefreshEvent("刷新话题详情-最新和最热"));

            // The screen finishes with result 1 before the coin check. The coin request still goes
            // out, and its reply is handled by loginSendCoin.
            setResult(1, getIntent());
            finish();
            MobclickAgent.onEvent(this, "login_success");
            // At most one coin request per day key. If the flag for today's getMonDay is not set,
            // the old record is cleared and a new request goes out.
            if (!LoginUtil.getIsSendCoin(this, TimeStampUtils.getMonDay())) {
                LoginUtil.clearSendCoin(this);
                iPresenter.loginSendCoin();
            }
        } else {
            ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, "登录失败");
        }
    }

    @Override
    public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String
                                   roleId, String eduToken, String sex, String openid, String accessToken, String
                                   authCode, String thirdFrom, String email, String chooseToken, String vipLevel, String
                                   vipEndTime, String apiToken) {
        // Same 477 handling as the phone login: the key is fetched, and getAesKey replays
        // thirdLogin from the cached fields.
        if (code == 477) {
            iPresenter.getAesKey("第三方登录");
            return;
        }
        if (code != 0) {
            closeDialog();
            ToastsUtils.toastCenter(this, msg);
            return;
        }
        // Saved in the private "thirdInfo" preferences with a synchronous commit before branching,
        // so the openid and token are kept even when the uid is "0".
        SharedPreferences.Editor editor = getSharedPreferences("thirdInfo", 0).edit();
        editor.putString("openid", openid);
        editor.putString("access_token", accessToken);
        editor.commit();
        // A uid of "0" goes to BindPhoneActivity with the thirdFrom, openid, token and avatar. Any
        // other uid must parse as an int.
        if (!"0".equals(uid)) {
            // Same session storing as the phone login, followed by the same secret request that
            // finishes the login.
            LoginUtil.setUserId(Integer.parseInt(uid));
            LoginUtil.setUserEmail(email);
            LoginUtil.setUtoken(utoken);
            LoginUtil.setChooseToken(chooseToken);
            LoginUtil.setHead(avatar);
            LoginUtil.setUserRealName(realName);
            LoginUtil.setRole_id(roleId);
            LoginUtil.setEduToken(eduToken);
            LoginUtil.setMyVipLevel(vipLevel);
            LoginUtil.setMyVipEndTime(vipEndTime);
            LoginUtil.setSaikrApiToken(apiToken);
            iPresenter.getPolyvSecret(eduToken);
        } else {
            // The cached bean gets the platform, openid, token and avatar, and BindPhoneActivity
            // opens with it. This screen stays open.
            encodeCompleteUserInfoBean.setThird_from(thirdFrom);
            encodeCompleteUserInfoBean.setOpenid(openid);
            encodeCompleteUserInfoBean.setAccess_token(accessToken);
            encodeCompleteUserInfoBean.setAvatar(avatar);
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("intent_complete_user_info_bean", encodeCompleteUserInfoBean);
            startActivity(intent);
        }
    }

    @Override
    public void finish() {
        // The analytics event is logged on every finish, including cancel, a child screen result
        // and a successful login.
        super.finish();
        MobclickAgent.onEvent(this, "denglu_ceng_back");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK, which needs it to finish a third-party
        // authorization started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Password login or account recovery closing with result 1 also closes this screen with
        // result 1.
        if (resultCode == 1 && requestCode == 1001) {
            setResult(1, getIntent());
            finish();
        }
        // Only result 2 from the area screen carries a code. It is shown with a "+" prefix and
        // stored without one.
        if (requestCode == 1 && resultCode == 2) {
            mAreaCode = data.getStringExtra("intent_area_code");
            tvAreaCode.setText("+" + mAreaCode);
        }
    }

    /**
     * One listener serves authorization for all three platforms and the revocations made in
     * deleteThird.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogcatUtil.d("第三方登录", "开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            LogcatUtil.d("第三方登录", "成功");
            String access_token;
            String openidStr;

            // A null map does nothing: no login starts and no toast shows.
            if (map != null) {
                access_token = map.get("access_token");
                openidStr = map.get("openid");

                // QQ and WEIXIN take their id from "openid" and use thirdFrom "1" and "2". SINA
                // takes its id from "uid" and uses "3". authCode is always "".
                if (share_media == SHARE_MEDIA.QQ) {
                    String name = map.get("screen_name");
                    String sex = map.get("gender");
                    String icon = map.get("profile_image_url");
                    useThirdLogin(openidStr, access_token, name, sex, icon, "", "1");
                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                    String name = map.get("screen_name");
                    String sex = map.get("gender");
                    String icon = map.get("profile_image_url");
                    useThirdLogin(openidStr, access_token, name, sex, icon, "", "2");
                } else if (share_media == SHARE_MEDIA.SINA) {
                    String id = map.get("uid");
                    String name = map.get("screen_name");
                    String sex = map.get("gender");
                    String icon = map.get("profile_image_url");
                    useThirdLogin(id, access_token, name, sex, icon, "", "3");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Any platform error shows the same failure toast; the throwable is not logged.
            LogcatUtil.d("第三方登录", "失败");
            ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, "登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LogcatUtil.d("第三方登录", "取消");
            ToastsUtils.toastCenter(VerifyCodeLoginActivity.this, "登录取消");
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, "13800" (5 characters) keeps the button disabled, and a sixth character
        // enables it. The length counts untrimmed text, and nothing changes while a countdown
        // runs.
        if (isTimeDown) {
            if (s.length() >= 6) {
                tvGetCode.setEnabled(true);
            } else {
                tvGetCode.setEnabled(false);
            }
        }
    }

    /**
     * Removes the authorization for WEIXIN, QQ and SINA; onDestroy calls it.
     */
    private void deleteThird() {
        UMShareAPI.get(VerifyCodeLoginActivity.this).deleteOauth
                (VerifyCodeLoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        UMShareAPI.get(VerifyCodeLoginActivity.this).deleteOauth(VerifyCodeLoginActivity.this,
                SHARE_MEDIA.QQ, umAuthListener);
        UMShareAPI.get(VerifyCodeLoginActivity.this).deleteOauth(VerifyCodeLoginActivity.this,
                SHARE_MEDIA.SINA, umAuthListener);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN only, the keyboard hides when HideInputUtil judges the touch to be away
        // from the focused view. The event is always passed on, so the tap still reaches its
        // target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token) {
        // A null token, such as when no view has focus, is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Safe to call repeatedly: cancel on an already closed dialog is reached from several
     * callbacks and from onDestroy.
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * Drives the get-code button during the 60-second wait after a code request.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Taking control from afterTextChanged on each tick keeps typing from re-enabling the
            // button. For example, 42300 ms left shows "42秒后重发" through integer division.
            isTimeDown = false;
            tvGetCode.setEnabled(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            // Hands control back to afterTextChanged and enables the button regardless of the
            // current phone length.
            isTimeDown = true;
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteThird();
        closeDialog();
        // Cancelling stops ticks from writing to the views after the screen is gone.
        myCountDownTimer.cancel();
    }

    /**
     * Configures both player SDK singletons with the returned secret and the same key and IV text.
     * The application context is passed, so the singletons do not hold this activity.
     */
    public void initPolyvClient(String polyvSecret) {
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        client.setConfig(polyvSecret, "YOUR_POLYV_AES_KEY", "YOUR_POLYV_IV", getApplicationContext());
        client.initSetting(getApplicationContext());
        client.initCrashReport(getApplicationContext());
        PolyvVodSDKClient.getInstance().setConfig(polyvSecret, "YOUR_POLYV_AES_KEY", "YOUR_POLYV_IV");
    }

    /**
     * Callbacks from here down are no-ops; this screen ignores those results.
     */
    @Override
    public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName, String
            avatar, String roleId, String eduToken, String loginType, String phone, String chooseToken, String
                                   vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void getResetVerifyCode(int code, String msg) {

    }

    @Override
    public void getDeviceToken(int code, String msg, String deviceToken) {
    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {

    }

    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String
            openUpdateBakUrl, int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion,
                                int isShowStutour, int isShowPublishTopic, int isShowNews, String newsLabelName, String
                                        realName, String sex, String univsName, String major, String
                                        beginDate, int isShowDeepseek, String deepseekUrl) {

    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num) {

    }

    @Override
    public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {

    }

    @Override
    public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {

    }

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar,
                                 String roleId, String eduToken, String email, String chooseToken, String vipLevel, String
                                         vipEndTime, String apiToken) {

    }

    @Override
    public void addNewMajor(int code, String msg, String majorId, String majorName) {

    }

    @Override
    public void completeLevelInfo(int code, String msg) {

    }

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {

    }

    @Override
    public void clickAd(int code, String message) {

    }

    @Override
    public void getHttpsKey(int code, String msg) {

    }

    @Override
    public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {

    }

    @Override
    public void saveInterestLabel(int code, String msg) {

    }

    /**
     * Ignored here. Password login runs in AccountPasswordLoginActivity, whose result reaches this
     * screen through onActivityResult with request code 1001.
     */
    @Override
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

    @Override
    public void checkPhoneExist(int code, String msg, String uid) {

    }

    @Override
    public void resetPassword(int code, String msg) {

    }

    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {

    }

    /**
     * Ignored here. BindPhoneActivity is opened with startActivity, so no result from it comes
     * back to this screen.
     */
    @Override
    public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {

    }

}
