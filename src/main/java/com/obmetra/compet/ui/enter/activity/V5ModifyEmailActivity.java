package com.obmetra.compet.ui.enter.activity;

import android.content.Context;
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
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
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
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * 修改或绑定邮箱
 */
public class V5ModifyEmailActivity extends BaseActivity implements EditTextChangeListener, IContract.IView {

    /**
     * Views are injected by the generated binding class, so these fields are null until binding
     * runs and again after unbind.
     */
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Private copy of the launching intent's "params" extras; it is sent with the verify request
     * in the same form it arrived.
     */
    private Bundle bundle;
    private IContract.IPresenter iPresenter;
    /**
     * Built once in initView and restarted on each code request; the button stays disabled while
     * it runs, so start is not reached twice at once.
     */
    private MyCountDownTimer myCountDownTimer;
    private CommonLoadingDialog loadingDialog;
    private CheckEditForButton checkEditForButton;


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_v5_modify_email;
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the presenter callbacks resetBindGetVerifyCode, resetBindVerify and getError act on
     * this screen; every other IView callback below is left empty.
     */
    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        bundle = new Bundle();
        // The launching intent is expected to carry a "params" bundle; putAll copies its mappings
        // so later changes here do not touch the intent's extras.
        bundle.putAll(getIntent().getBundleExtra("params"));

        // Only the title depends on modifyClas: 201 shows the bind title, any other value shows
        // the modify title.
        if (ApiConstants.modifyClas == 201) {
            tv_top_title.setText("绑定邮箱");
        } else {
            tv_top_title.setText("修改邮箱");
        }

        // 60 s countdown with 1 s ticks; the button shows whole seconds left, e.g. 45500 ms
        // remaining shows "45秒".
        myCountDownTimer = new MyCountDownTimer(60000, 1000);

        // CheckEditForButton watches both fields and reports through allHasContent, which is what
        // later enables btnNext.
        checkEditForButton = new CheckEditForButton(btnNext);
        checkEditForButton.addEditText(etPhone, etVerifyCode);
        checkEditForButton.setListener(this);
        btnGetVerifyCode.setEnabled(true);
        // Next starts disabled and is enabled only once both fields have content.
        btnNext.setEnabled(false);
    }


    @OnClick({R.id.iv_top_turn, R.id.btn_get_verify_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.btn_get_verify_code:
                // A fast repeat click returns before any request or countdown is started.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // The empty check trims whitespace, so a field of only spaces is treated as empty.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastsUtils.toastCenter(this, "手机号为空");
                    break;
                }
                // An address that fails isEmail stops here without a request; this method itself
                // shows no message for that case.
                if (!StringUtils.isEmail(etPhone.getText().toString())) {
                    break;
                }
                // The countdown starts as soon as the request is sent, not when the server
                // answers, so a failed send still locks the button for 60 s.
                iPresenter.resetBindGetVerifyCode("101", etPhone.getText().toString(), "");
                myCountDownTimer.start();
                break;
            case R.id.btn_next:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // The verify request goes out only when both fields are non-empty; it carries the
                // copied params bundle.
                if (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etVerifyCode.getText().toString())) {
                    iPresenter.resetBindVerify("201", etPhone.getText().toString(), etVerifyCode.getText().toString(), bundle, "");
                }
                // The dialog is shown whether or not a request was sent; closeDialog in the
                // presenter callbacks is what hides it.
                loadingDialog.show();
                break;
        }
    }

    @Override
    public void allHasContent(boolean allHasContent) {
        if (allHasContent) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }


    @Override
    public void getError(String error_msg) {
        closeDialog();
        ToastsUtils.toastCenter(this, error_msg);
    }

    @Override
    public void resetBindGetVerifyCode(int clas, String error_msg) {
        closeDialog();
        if (clas == 0) {
            ToastsUtils.toastCenter(this, "发送成功");
        } else {
            ToastsUtils.toastCenter(this, error_msg);
        }
    }

    @Override
    public void resetBindVerify(int clas, String error_msg) {
        closeDialog();
        if (clas == 0) {
            ToastsUtils.toastCenter(this, "修改成功");
            finish();
        } else {
            ToastsUtils.toastCenter(this, error_msg);
        }
    }

    /**
     * 获取验证码倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick disables the button again, so it cannot be clicked while the countdown runs.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetVerifyCode.setClickable(false);
            btnGetVerifyCode.setEnabled(false);
            btnGetVerifyCode.setText(millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            btnGetVerifyCode.setText("重新获取");
            btnGetVerifyCode.setClickable(true);
            btnGetVerifyCode.setEnabled(true);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                // HideInputUtil decides whether the touch is outside the focused view;
                // getCurrentFocus may return null when nothing has focus.
                IBinder token = v.getWindowToken();
                this.hideSoftInput(token);
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token) {
        // A view that is not attached has a null window token, so the keyboard call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void closeDialog() {
        // loadingDialog exists only after initView, so callbacks or onDestroy arriving earlier
        // must not touch it.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing, so it does not outlive the activity.
        closeDialog();
        myCountDownTimer.cancel();
    }

    @Override
    public void getVerifyCode(int success, String error_msg) {

    }

    @Override
    public void getUserInfo(int success, String error_msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> bannerBeanList, MyCenterBean.CustomInfoBean customInfoBean, String im_sig, String nim_sig, String cc2_sig, String cc2_pub_sig, String nim_accid, String nim_token, boolean is_vip, String is_vip_time, int units_aicoin, String is_first_login, int sex) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getInterestLabelList(int state, String tips, String tips2, List<InterestLabelBean.DataBean.ListBean> listBeanList, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int success, String error_msg, int units_aicoin) {

    }

    @Override
    public void getQiNiuToken(int success, String error_msg, String bucket, String key, String url) {

    }

    @Override
    public void getPasswordVerify(int success, String error_msg) {

    }

    @Override
    public void cancelAccount(int status_code, String error_msg, String cancel_time) {

    }

    @Override
    public void undoCancelAccount(int success, String error_msg) {

    }

    @Override
    public void getMyPublishCompete(int success, String error_msg, int page, List<NewContest> list, int count) {

    }

    @Override
    public void getMyCertificateList(int success, String error_msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int total_contest, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int total_active, int win_count, String certReviewStatus, String isTeamCompete) {

    }

    @Override
    public void getMyApplyCompete(int success, String error_msg, int page, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> list, int count) {

    }

    @Override
    public void getMyCareCompete(int success, String error_msg, int page, List<NewContest> list, int count) {

    }

    @Override
    public void getMyPublishActive(int success, String error_msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> publishActivesBeans, int count) {

    }

    @Override
    public void getMyApplyActive(int success, String error_msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActivesBeans, int count) {

    }

    @Override
    public void getMyCareActive(int success, String error_msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int count) {

    }

    @Override
    public void getCarePeopleList(int success, String error_msg, List<FansOrCareBean> list, int units_aicoin, int page) {

    }

    @Override
    public void getFansList(int success, String error_msg, List<FansOrCareBean> list, int units_aicoin, int page) {

    }

    @Override
    public void getOtherUserInfo(int success, String error_msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interest_group) {

    }

    @Override
    public void getOtherApplyActive(int success, String error_msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActivesBeans, int count) {

    }

    @Override
    public void getOtherApplyCompete(int success, String error_msg, int page, List<NewContest> list, int count) {

    }

    @Override
    public void saveUserInfo(int success, String error_msg) {

    }

    @Override
    public void goCareUser(int success, String error_msg) {

    }

    @Override
    public void cancelCareUser(int success, String error_msg) {

    }

    @Override
    public void goAuthentication(int success, String error_msg) {

    }

    @Override
    public void getSecurityCenterStatus(int success, String error_msg, AuthenticationBean authenticationBean) {

    }

    @Override
    public void getEducation(int success, String error_msg, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int success, String error_msg) {

    }

    @Override
    public void deleteEducation(int success, String error_msg) {

    }

    @Override
    public void getHonor(int success, String error_msg, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void editHonor(int success, String error_msg) {

    }

    @Override
    public void deleteHonor(int success, String error_msg) {

    }

    @Override
    public void getFeedBackList(int success, String error_msg, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int success, String error_msg) {

    }

    @Override
    public void getVideoInfo(int success, String error_msg, String info, int error) {

    }

    @Override
    public void getVideoQiNiuToken(int success, String error_msg, String token, String key, String time) {

    }

    @Override
    public void saveVideo(int success, String error_msg) {

    }

    @Override
    public void saveCutScreen(int success, String error_msg, int type, int aicoin, int count_aicoin) {

    }

    @Override
    public void getCutScreenCount(int success, String error_msg, int count, int has_number, int units_aicoin) {

    }

    @Override
    public void myCollectQuestion(int success, String error_msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int page, int count) {

    }

    @Override
    public void myCollectArticle(int success, String error_msg, List<MyCollectArticleBean.DataBean.JournalListBean> list, int page, int count) {

    }

    @Override
    public void getMyPublishTopic(int success, String error_msg, List<TopicBean> list, int page, int count) {

    }

    @Override
    public void getMyLearnQuestion(int success, String error_msg, int page, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int success, String error_msg, int page, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int success, String error_msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void myPublishQuestion(int success, String error_msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int page, int count) {

    }

    @Override
    public void myPublishArticle(int success, String error_msg, List<MyPublishArticleBean.DataBean.JournalsBean> list, int page, int count) {

    }

    @Override
    public void myLessonOrder(int success, String error_msg, List<MyOrderLessonBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void payWXOrder(int success, String error_msg, WeChatBean info) {

    }

    @Override
    public void payAliOrder(int success, String error_msg, String sign, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void getMyWallet(int success, String error_msg, String money, String quotaMoney, String amountMoney, String brokerageMoney) {

    }

    @Override
    public void rechargeWallet(int success, String error_msg, String appId, String partnerid, String prepayid, String sign) {

    }

    @Override
    public void withdrawWallet(int success, String error_msg) {

    }

    @Override
    public void walletDetail(int success, String error_msg, List<WalletDetailBean.DataBean.WalletHistory> list, int totalCount) {

    }

    @Override
    public void coinPayOrder(int success, String error_msg, String appId, String partnerid, WeChatBean info, String sign) {

    }

    @Override
    public void getMyCoin(int success, String error_msg, String order_id, List<MyCoinBean.DataBean.PricesBean> prices, List<String> items, List<String> about_serve, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> list, double discount) {

    }

    @Override
    public void coinCreateOrder(int success, String error_msg, String appId, String partnerid) {

    }

    @Override
    public void getCoinUseRecord(int success, String error_msg, List<CoinUseRecordBean.DataBean.ListBean> list, int page, int count) {

    }

    @Override
    public void goLike(int success, int pos, MomentBean momentBean) {

    }

    @Override
    public void bindAlipay(int success, String error_msg) {

    }

    @Override
    public void unBindAlipay(int success, String error_msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int success, String error_msg, int page, List<MomentBean> list, int count) {

    }

    @Override
    public void getBlackList(int success, String error_msg, int page, List<BlackListBean.DataBean.ListBean> blackListBeanList) {

    }

    @Override
    public void joinOrRemoveBlackList(int success, String error_msg, String is_follow) {

    }

    @Override
    public void goTopicLike(int success, String error_msg) {

    }

    @Override
    public void findNewFriend(int success, String error_msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void deleteTopic(int success, String error_msg) {

    }

    @Override
    public void setSettingShow(int success, int isOpen, String who) {

    }

    @Override
    public void getMyTeacher(int count, String error_msg, int page, List<MomentBean> list) {

    }

    @Override
    public void uninterestedTopic(int success, String error) {

    }

    @Override
    public void discountConversion(int success, String error_msg) {

    }

    @Override
    public void aiChangeRecord(int success, String error_msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int success, String message, String content_url) {

    }

    @Override
    public void versionUpdate(int success, String error_msg, String versionName, String url, String describe, int clas, String java_tips, String iOS_tips, int status_type) {

    }

    @Override
    public void addBackgroundShareCount(int success, String error_msg, TextView textView) {

    }

    @Override
    public void getBuyLessons(int success, String error_msg, List<MyBuyLessonBean> list) {

    }

    @Override
    public void setContestShow(int success, String error_msg) {

    }

    @Override
    public void workInsertCoin(int state, String tips) {

    }

    @Override
    public void centerCompleteUserInfo(int state, String tips) {

    }
}
