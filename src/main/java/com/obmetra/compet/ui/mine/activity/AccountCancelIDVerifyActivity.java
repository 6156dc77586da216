/*
 * Shows an identity check that must pass before account cancellation. The child type from the
 * launching Intent chooses the channel: it reveals either the masked phone row or the masked email
 * row. It asks the presenter to send a verification code, then submits the typed code. The
 * presenter answers through the getVerifyCode, goAuthentication and getError callbacks, which
 * toggle the submit button and the countdown. On success it opens AccountCancelActivity with
 * request code 1. When that screen returns result 1, this one passes result 1 on to its own caller
 * and closes.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionOneBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionTwoBean;
import com.obmetra.compet.ui.mine.entity.CarePeopleBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LinkServiceUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 身份验证页
 */
public class AccountCancelIDVerifyActivity extends BaseActivity implements IContract.IView, EditTextChangeListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_tel_verify)
    LinearLayout llTelVerify;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_email_verify)
    LinearLayout llEmailVerify;
    @BindView(R.id.et_verificationCode)
    EditText etVerificationCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.rl_verify_code)
    RelativeLayout rlVerifyCode;
    @BindView(R.id.tv_go_verify)
    TextView tvGoVerify;
    @BindView(R.id.tv_id_verify)
    TextView tvIdVerify;
    @BindView(R.id.tv_link_service)
    TextView tvLinkService;
    @BindView(R.id.ll_service)
    LinearLayout llService;

    /**
     * Holds the user id under "name" and the head value under "avatar". It is built once in
     * initView and handed to LinkServiceUtil to produce the service link text.
     */
    private HashMap<String, String> clientInfo;
    private IContract.IPresenter iPresenter;
    /**
     * Area code sent with every code request. Only the phone path sets it, from the bean's telExt,
     * and the area-code picker's result replaces it. On the email path it stays null unless the
     * picker returns one.
     */
    private String mAreaCode;
    private MyCountDownTimer myCountDownTimer;
    private CheckEditForButton checkEditForButton;

    /**
     * Kept so that onActivityResult can hand this same Intent, with its launch extras, back to the
     * caller through setResult.
     */
    private Intent intent;//启动本页的Intent
    private AuthenticationBean authenticationBean;
    /**
     * childType picks the channel: 1 for phone, 2 for email. Any other value leaves the layout's
     * default visibility untouched and makes both click branches send nothing.
     */
    private int type, childType;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_verify_id_account_cancel;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("身份验证");
        clientInfo = new HashMap<>();
        clientInfo.put("name", String.valueOf(LoginUtil.getUserId()));
        clientInfo.put("avatar", LoginUtil.getHead());

        iPresenter = new PresenterImpl(this);

        //激活连接
        tvLinkService.setMovementMethod(LinkMovementMethod.getInstance());
        tvLinkService.setHighlightColor(Color.TRANSPARENT);

        tvLinkService.setText(LinkServiceUtil.setLinkService(this, clientInfo));

        tvIdVerify.setText("· 注销账号前请完成身份验证");
        intent = getIntent();
        // Must be read before judgeTelEmailPassword runs at the end of initView, because that
        // method reads telExt, mobile and email from it.
        authenticationBean = (AuthenticationBean) intent.getSerializableExtra("intent_authentication_bean");

        // Both extras default to 1 when absent, so a launch without them takes the phone path.
        type = intent.getIntExtra("intent_type", 1);
        childType = intent.getIntExtra("intent_child_type", 1);

        // Runs 60 000 ms and ticks every 1 000 ms. Because the remaining time is truncated by
        // integer division, the first label usually reads 59 or 60.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        // The watcher reports the fields added in judgeTelEmailPassword through allHasContent. The
        // submit button starts disabled until that reports content.
        checkEditForButton = new CheckEditForButton(tvGoVerify);
        checkEditForButton.setListener(this);
        tvGoVerify.setEnabled(false);
        judgeTelEmailPassword(childType);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelled here so that no late onTick or onFinish touches the get-code button after the
        // screen is gone.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_area_code, R.id.tv_go_verify, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn://设置返回
                finish();
                break;
            case R.id.tv_area_code://选国家区号
                startActivityForResult(new Intent(this, SelectAreaCodeActivity.class), 1);
                break;
            case R.id.btn_get_code://获取验证码
                // The countdown starts before the request, so the button greys out from its first
                // tick. getVerifyCode cancels it again if the server answers with a non-zero code.
                myCountDownTimer.start();
                if (childType == 1) {
                    // A phone request passes "102" with the bean's mobile, an email request passes
                    // "101" with its email. Both also send mAreaCode.
                    iPresenter.getVerifyCode("102", authenticationBean.getMobile(), mAreaCode);
                } else if (childType == 2) {
                    iPresenter.getVerifyCode("101", authenticationBean.getEmail(), mAreaCode);
                }
                break;
            case R.id.tv_go_verify://完成身份验证
                // Ignores a submit tap that NoFastClickUtils reports as too soon after the
                // previous one, so one tap cannot send two authentications.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }//防止多次调用
                String verificationCode = etVerificationCode.getText().toString().trim();
                if (childType == 1) {
                    iPresenter.goAuthentication("102", authenticationBean.getMobile(), verificationCode);
                } else if (childType == 2) {
                    iPresenter.goAuthentication("101", authenticationBean.getEmail(), verificationCode);
                }
                // Disabled after sending. goAuthentication re-enables it on a non-zero code,
                // getError on a failure, and allHasContent whenever the watcher reports content.
                tvGoVerify.setEnabled(false);
                break;
        }
    }

    /**
     * 处理区号选择和注销页的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 serves both the area-code picker and AccountCancelActivity, so the result
        // code tells them apart. Result 1 ends the whole flow, result 2 carries a new area code.
        super.onActivityResult(requestCode, resultCode, data);
        //在activity中集成第三方登录回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 1:
                        // Forwards result 1 to this screen's own caller, together with the
                        // launching Intent, then closes.
                        setResult(1, intent);
                        finish();
                        break;
                    case 2:
                        mAreaCode = data.getStringExtra("intent_area_code");
                        // Prefixes the returned code with a plus sign, for example "86" becomes
                        // "+86".
                        tvAreaCode.setText("+" + mAreaCode);
                        break;
                }
                break;
        }
    }


    @Override
    public void allHasContent(boolean hasContent) {
        if (hasContent) {
            tvGoVerify.setEnabled(true);
        } else {
            tvGoVerify.setEnabled(false);
        }
    }

    @Override
    public void getError(String error) {
        LogcatUtil.d("请求失败", error);
        ToastsUtils.toastCenter(AccountCancelIDVerifyActivity.this, "网络错误");
        tvGoVerify.setEnabled(true);
    }

    @Override
    public void getVerifyCode(int code, String message) {
        if (code == 0) {
            ToastsUtils.toastCenter(AccountCancelIDVerifyActivity.this, "获取成功");
        } else {
            myCountDownTimer.cancel();//停止倒计时
            setButton(true);
            btnGetCode.setText("获取验证码");
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void goAuthentication(int code, String message) {
        if (code == 0) {
            //跳转到注销账号页
            Intent intent = new Intent(AccountCancelIDVerifyActivity.this, AccountCancelActivity.class);
            if (authenticationBean.getIs_tel_bind() == 0) {
                intent.putExtra("intent_tel", authenticationBean.getEmail());
            } else {
                intent.putExtra("intent_tel", authenticationBean.getMobile());
            }
            startActivityForResult(intent, 1);
        } else {
            ToastsUtils.toastCenter(this, message);
            tvGoVerify.setEnabled(true);
        }
    }


    /**
     * Shows the row for the chosen channel and hides the other one. It then registers the code
     * field with the watcher, which is what lets allHasContent ever enable submit. Its parameter
     * hides the field of the same name, and the only caller passes childType.
     */
    private void judgeTelEmailPassword(int type) {
        if (type == 1) {//手机
            llTelVerify.setVisibility(View.VISIBLE);
            rlVerifyCode.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
            llEmailVerify.setVisibility(View.GONE);
            // A telExt of "0" falls back to area code "86"; any other value is used as it is.
            if (authenticationBean.getTelExt().equals("0")) {
                mAreaCode = "86";
            } else {
                mAreaCode = authenticationBean.getTelExt();
            }
            tvPhone.setText(TimeStampUtils.forMatTel(authenticationBean.getMobile()));
            checkEditForButton.addEditText(etVerificationCode);
        } else if (type == 2) {//邮箱
            llEmailVerify.setVisibility(View.VISIBLE);
            rlVerifyCode.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
            llTelVerify.setVisibility(View.GONE);
            tvEmail.setText(TimeStampUtils.forMatEmail(authenticationBean.getEmail()));
            checkEditForButton.addEditText(etVerificationCode);
        }

    }

    /**
     * 设置获取验证码按钮的可用状态和颜色
     */
    private void setButton(boolean enabled) {
        if (enabled) {
            btnGetCode.setEnabled(true);
            btnGetCode.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            btnGetCode.setEnabled(false);
            btnGetCode.setTextColor(Color.parseColor("#B2C3CB"));
        }
    }

    /**
     * 验证码倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncating division turns 5 500 ms left into "5". setButton(false) runs again on
            // every tick, so the button stays disabled for the whole countdown.
            btnGetCode.setText(millisUntilFinished / 1000 + "秒重新获取");
            setButton(false);
        }

        @Override
        public void onFinish() {
            // Shows the retry label, which differs from the initial label that getVerifyCode
            // restores after a failure.
            btnGetCode.setText("重新获取");
            setButton(true);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, HideInputUtil decides whether the touch fell outside the focused
        // view and, if so, the keyboard is hidden. The event always goes on to super afterwards,
        // so normal touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText
            View view = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(view, ev)) {//如果点击的是其他区域就进行隐藏
                hideSoftInput(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // Skipped when the focused view gives no window token.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * The remaining view callbacks have empty bodies. This screen reacts only to the verify-code,
     * authentication and error results above.
     */
    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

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
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    public void cancelCareUser(int code, int position, CarePeopleBean.DataBean.FollowListBean followList) {

    }

    @Override
    public void cancelWeChatBind(int code, String msg) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> bannerBeanList) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int position, List<BaseQuestionOneBean> learnQuestionBean) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int position, List<BaseQuestionOneBean> collectQuestionBean) {

    }

    public void getMyCollectQuestionDetail(int code, String msg, int position, List<BaseQuestionTwoBean> collectQuestionBean) {

    }

    public void getMyLikeMomentData(int code, String msg, int position, List<MomentBean> myLikeData) {

    }

    public void getCarePeopleList(int code, String msg, List<CarePeopleBean.DataBean.FollowListBean> followListBeans, int followCount) {

    }

    public void goCareUser(int code, int position, CarePeopleBean.DataBean.FollowListBean followList) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void cancelAccountVerify(int code, String msg, String type, String account) {

    }

    public void cancelAccount(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }
}
