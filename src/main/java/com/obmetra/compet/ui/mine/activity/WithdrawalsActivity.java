/*
 * Screen for moving wallet balance out to a bound Alipay account. It reads the balance, the bound
 * account and a service-fee percentage from the launching Intent, shows them, and lets the user
 * type an amount. While the user types, onTextChanged keeps the text to at most two decimals and
 * shows the amount left after the fee percentage is taken off. The confirm button is enabled
 * through the allHasContent callback, and a click runs the checks in onClick before sending the
 * typed string to the presenter. The presenter answers through withdrawWallet(int, String), and
 * every other IContract.IView callback here has an empty body.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.community.entity.TopicBean;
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
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Set;

/*
 * @Package Name:com.obmetra.compet.ui.mine.activity
 * @Description: 提现
 */
public class WithdrawalsActivity extends BaseActivity implements TextWatcher, IContract.IView, EditTextChangeListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_aliPay)
    TextView tvAliPay;
    @BindView(R.id.et_amount)
    EditText etMoney;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_pay_show)
    TextView tvPayShow;
    @BindView(R.id.tv_sure_withdrawals)
    TextView tvSureWithdrawals;
    private IContract.IPresenter iPresenter;
    /**
     * Raw Intent extras; pay_refund is a percentage string such as "2" and feeds both the notice
     * text and the fee calculation in onTextChanged.
     */
    private String balance, pay_refund;
    /**
     * Bound Alipay account from the Intent; when empty, onClick refuses to submit.
     */
    private String aliPay;
    /**
     * Watches etMoney and reports to allHasContent whether it has content, which drives the
     * confirm button's enabled state.
     */
    private CheckEditForButton checkEditForButton;
    /**
     * One dialog built in initData and reused by every prompt, each of which replaces its title,
     * message and positive button before show().
     */
    private CommonDialog commonDialog;
    /**
     * Stays 0 when the balance extra is empty, so the under-10 check in onClick then always
     * blocks.
     */
    private double mWalletBalance = 0;//钱包余额
    /**
     * Overwritten only when the field is non-empty, so a click with an empty field reuses the
     * value parsed on the previous click.
     */
    private double mInputMoney = 0;//输入金额

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_withdrawals;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("提现");
        // All three extras are optional Strings; each null case is handled below.
        Intent intent = getIntent();
        aliPay = intent.getStringExtra("aliPay");
        balance = intent.getStringExtra("balance");
        pay_refund = intent.getStringExtra("pay_refund");
        if (!TextUtils.isEmpty(balance)) {
            // Thousands separators are stripped before parsing, e.g. "1,234.50" becomes 1234.5.
            mWalletBalance = Double.parseDouble(balance.replaceAll(",", ""));
        }
        etMoney.setHint("当前余额为" + balance);
        if (TextUtils.isEmpty(aliPay)) {
            tvAliPay.setText("未绑定");
        } else {
            tvAliPay.setText(aliPay);
        }
        // With no pay_refund extra, tvPayShow keeps whatever visibility the layout gives it; "0"
        // hides it, and any other value shows the deducted percentage.
        if (pay_refund != null) {
            if (pay_refund.equals("0")) {
                tvPayShow.setVisibility(View.GONE);
            } else {
                tvPayShow.setVisibility(View.VISIBLE);
                tvPayShow.setText("（已扣除" + pay_refund + "%服务费）");
            }
        }
        // The button is passed in so CheckEditForButton can track etMoney and call back into
        // allHasContent.
        checkEditForButton = new CheckEditForButton(tvSureWithdrawals);
        checkEditForButton.addEditText(etMoney);
        checkEditForButton.setListener(this);
        // This activity is also the field's TextWatcher, so onTextChanged runs on every edit,
        // including the ones it makes itself through setText.
        etMoney.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        // The presenter is created with this activity as its view, so results come back through
        // the IContract.IView methods below.
        iPresenter = new PresenterImpl(this);
        // Tapping outside dismisses the dialog, and the negative button does nothing beyond the
        // dialog's own handling.
        commonDialog = new CommonDialog(this).builder()
                .setCancelable(true)
                .setNegativeButton(null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    /**
     * Back arrow and confirm button share this handler and are told apart by view id.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_sure_withdrawals})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_sure_withdrawals:
                // Checks run in a fixed order: bound account first, then balance of at least 10,
                // then typed amount of at least 10, then amount not above the balance; the first
                // failure stops the click.
                if (TextUtils.isEmpty(aliPay)) {
                    ToastsUtils.toastCenter(this, "请先绑定支付宝");
                    return;
                }
                // Tested against the balance before the typed amount is read, so a balance under
                // 10 is reported even if a valid-looking amount was entered.
                if (mWalletBalance < 10) {
                    commonDialog.setTitle("提醒")
                            .setMessage("钱包当前余额不足10元，\n最低提现金额为大于或等于10元")
                            .setPositiveButton("知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                    return;
                }
                if (!TextUtils.isEmpty(etMoney.getText().toString())) {
                    // onTextChanged has already limited the text to digits with at most two
                    // decimals, so parsing the trimmed text gives the amount shown.
                    mInputMoney = Double.parseDouble(etMoney.getText().toString().trim());
                }
                if (mInputMoney < 10) {
                    commonDialog.setTitle("提醒")
                            .setMessage("最低提现金额为大于或等于10元\n请重新输入提现金额")
                            .setPositiveButton("知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                    return;
                }
                // A typed 10.00 with balance 9.99 is stopped by the balance check above; with
                // balance 50 and input 60, this toast fires instead.
                if (mInputMoney > mWalletBalance) {
                    ToastsUtils.toastCenter(this, "提现金额超出");
                    return;
                }
                // The trimmed text is sent as typed, not the parsed double, so the server gets the
                // same two-decimal string the user saw.
                iPresenter.withdrawWallet(etMoney.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Pattern formats with exactly two decimals, e.g. 98 becomes "98.00".
        DecimalFormat df = new DecimalFormat("######0.00");
        if (s.toString().contains(".")) {
            // Counts digits after the point; for "12.345" that is 6 - 1 - 2 = 3, so the text is
            // cut to "12.34" and the cursor moved to its end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                // setText re-enters this method with the shortened text, which then passes this
                // check.
                etMoney.setText(s);
                etMoney.setSelection(s.length());
            }
        }
        // A lone "." becomes "0.", with the cursor placed after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            etMoney.setText(s);
            etMoney.setSelection(2);
        }
        // A leading zero may only be followed by a point: "05" is cut back to "0" and the method
        // returns, and the setText call re-enters with "0" to update the fee line.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                etMoney.setText(s.subSequence(0, 1));
                etMoney.setSelection(1);
                return;
            }
        }
        if (s.toString().length() > 0) {
            // Shows the amount after the fee percentage is taken off, e.g. input "100" with
            // pay_refund "2" gives 100 * (1 - 0.02) = "98.00"; with no pay_refund the full amount
            // is shown.
            String fee = df.format(Double.parseDouble(s.toString()) * (TextUtils.isEmpty(pay_refund) ? 1 : 1 - (Float.parseFloat(pay_refund) / 100)));
            tvFee.setText(String.valueOf(fee));
        } else {
            // An empty field resets the line to zero instead of parsing an empty string.
            tvFee.setText("0.00");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Result of the presenter's withdrawWallet request; code 0 counts as success.
     */
    @Override
    public void withdrawWallet(int code, String message) {
        if (code == 0) {
            commonDialog.setTitle("提示")
                    .setMessage("提现金额为：" + "¥" + etMoney.getText().toString().trim() + "\n提现申请已提交")
                    .setPositiveButton("知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Screen closes only when the success dialog's button is pressed, not
                            // when the request returns.
                            finish();
                        }
                    }).show();
        } else {
            // On any non-zero code the server's message is shown as it is.
            ToastsUtils.toastCenter(this, message);
        }

    }

    /**
     * Called by CheckEditForButton with whether the tracked field has content, keeping the button
     * disabled while it is empty.
     */
    @Override
    public void allHasContent(boolean hasContent) {
        if (hasContent) {
            tvSureWithdrawals.setEnabled(true);
        } else {
            tvSureWithdrawals.setEnabled(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is checked, so one tap hides the keyboard at most once, and the event
        // is still passed to super so the touched view gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // HideInputUtil decides from the focused view and touch position whether the touch
            // left the input.
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     */
    private void hideSoftInput(IBinder token) {
        // No focused view or a detached window gives a null token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The only presenter request made by this screen is withdrawWallet, and the callbacks from
     * here on have empty bodies.
     */
    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    /**
     * Presenter errors reported here produce no message or state change on this screen.
     */
    @Override
    public void getError(String error) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind,
                            String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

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
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    /**
     * Last of the empty IView callbacks; any list data it receives is not shown.
     */
    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }
}
