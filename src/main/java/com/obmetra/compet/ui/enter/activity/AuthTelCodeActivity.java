/*
 * Verifies the signed-in user's phone number with a text-message code before one of the modify
 * screens opens. initView starts a 60-second resend countdown at once. It also lets
 * CheckEditForButton enable the next button only while the code field has text. The resend button
 * asks the presenter for a new code and restarts the countdown, and the next button sends the
 * stored phone number with the trimmed code through goAuthentication. The IView callbacks of those
 * two names show toasts on failure. A success in goAuthentication starts the screen picked by the
 * shared ApiConstants.modifyClas value and passes the old number and code in a bundle.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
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
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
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
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/** 原手机短信验证码，输入发送到手机的验证码*/
public class AuthTelCodeActivity extends BaseActivity implements EditTextChangeListener, IContract.IView {
    /**
     * Butter Knife fields are filled by AuthTelCodeActivity_ViewBinding, which throws if any of
     * these IDs is missing from the layout, so they are non-null while the activity is bound.
     */
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;

    /**
     * Created in initView with this activity passed in as its IView; both server requests of this
     * screen, the resend and the code check, go through it.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Watches etVerifyCode and reports through the listener set in initView, which is
     * allHasContent below; that callback is the only place btnNext is switched on after initView.
     */
    private CheckEditForButton checkEditForButton;

    /**
     * One timer serves the whole screen: started in initView, restarted on each resend tap,
     * cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * Drives the resend button's label and enabled state; it keeps the button disabled from its
     * first tick until onFinish, so a new code can only be requested once a countdown has run out.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            btnGetVerifyCode.setEnabled(false);//不可用状态
            btnGetVerifyCode.setText(l/1000+"秒");

        }

        @Override
        public void onFinish() {
            btnGetVerifyCode.setText("重新获取");
            btnGetVerifyCode.setEnabled(true);//可点击按钮
        }

    }

    @Override
    protected void initView() {
        tv_top_title.setText("手机号验证");
        iPresenter = new PresenterImpl(this);
        // 60000 ms in total with a 1000 ms interval gives about 60 ticks, each lowering the shown
        // seconds by one.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        checkEditForButton = new CheckEditForButton(btnNext);
        checkEditForButton.addEditText(etVerifyCode);
        checkEditForButton.setListener(this);

        // Enabled here, but the timer started below disables it on its first tick; btnNext starts
        // disabled until the code field gets text and allHasContent turns it on.
        btnGetVerifyCode.setEnabled(true);
        btnNext.setEnabled(false);
        myCountDownTimer.start();

        // The number shown is the stored login phone number formatted by StringUtils.forMatTel,
        // the same number both presenter requests send.
        tvTel.setText("手机验证码已发送至 "+ StringUtils.forMatTel(LoginUtil.getUserTel())+" 请注意查收");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks from updating btnGetVerifyCode
        // after the activity is gone, since a CountDownTimer keeps posting to the main thread
        // until cancelled.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_auth_tel_code;
    }


    @OnClick({R.id.iv_top_turn, R.id.btn_get_verify_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.btn_get_verify_code:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Sends the literal "102", the same value AuthenticationActivity stores in
                // ApiConstants.modifyBy for the phone row, with the stored login number rather
                // than any text on screen. The countdown restarts right after, whatever the server
                // answers, and start() begins again from the full 60 seconds.
                iPresenter.getVerifyCode("102", LoginUtil.getUserTel());
                myCountDownTimer.start();
                break;
            case R.id.btn_next:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Trimming turns input such as " 1234 " into "1234", and a field holding only
                // spaces trims to "", so the early return sends no request for it.
                String code = etVerifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                // The server receives the trimmed text that was checked above.
                iPresenter.goAuthentication( "102", LoginUtil.getUserTel(), code);
                break;
        }
    }

    @Override
    public void allHasContent(boolean hasAllContent) {
        if (hasAllContent){
            btnNext.setEnabled(true);
        }else {
            btnNext.setEnabled(false);
        }
    }


    /**
     * This and the other empty IView methods exist to satisfy the shared contract; only
     * getVerifyCode and goAuthentication act on replies here, so nothing is shown for errors
     * delivered through getError.
     */
    @Override
    public void getError(String error) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {
    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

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

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A view not attached to a window has no token, and this check skips the call then;
        // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage , int total) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getVerifyCode(int code, String message) {
        if(code==0){
            ToastsUtils.toastCenter(this,"发送成功");

        }else {
            ToastsUtils.toastCenter(this,message);

        }
    }

    @Override
    public void goAuthentication(int code, String message) {
        // On code 0 the old phone number and the code go to the next screen in a Bundle nested
        // under the "params" extra; the code is read from etVerifyCode at the time the reply
        // arrives.
        if(code==0){
            Bundle bundle = new Bundle();
            bundle.putString("old_tel",LoginUtil.getUserTel());
            bundle.putString("old_code",etVerifyCode.getText().toString());
            // The destination comes from ApiConstants.modifyClas, a shared static value this class
            // only reads: 212 and 202 open V5ModifyTelActivity, 211 and 201 open
            // V5ModifyEmailActivity, 213 opens V5ModifyPwdActivity, and any other value starts
            // nothing and shows no message. This activity is not finished, so going back returns
            // here.
            switch (ApiConstants.modifyClas) {
                case 212:
                    startActivity(new Intent(this, V5ModifyTelActivity.class).putExtra("params",  bundle));
                    break;
                case 211:
                    startActivity(new Intent(this, V5ModifyEmailActivity.class).putExtra("params",  bundle));
                    break;
                case 213:
                    startActivity(new Intent(this, V5ModifyPwdActivity.class).putExtra("params",  bundle));
                    break;
                case 201:
                    startActivity(new Intent(this, V5ModifyEmailActivity.class).putExtra("params",  bundle));
                    break;
                case 202:
                    startActivity(new Intent(this, V5ModifyTelActivity.class).putExtra("params",  bundle));
                    break;
            }
        }else {
            // On failure the entered code stays in the field, so the user can correct it or wait
            // for the resend button.
            ToastsUtils.toastCenter(this,message);

        }
    }
}
