/*
 * Lets the user bind an Alipay account for withdrawals or remove an existing binding. initView
 * reads the current account and name from the launching Intent, then sets up the presenter, the
 * input watcher and two dialogs. initData prefills the fields and picks the mode in isBind. A tap
 * on tv_bind either checks the account and sends a bind request, or asks for confirmation before
 * unbinding; both paths show a loading dialog the user cannot dismiss. Results come back through
 * the IView callbacks bindAlipay and unBindAlipay, which close that dialog and finish the screen
 * on code 0.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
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
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * 绑定支付宝
 */
public class BindAliPayActivity extends BaseActivity implements IContract.IView, EditTextChangeListener {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * The single action button: its label and mode are set in initData, and its enabled state
     * follows the input through allHasContent.
     */
    @BindView(R.id.tv_bind)
    TextView tvBind;
    /**
     * Values from the Intent extras "aliPay" and "aliPayName". When both are non-empty, an account
     * is treated as already bound and the screen opens in unbind mode.
     */
    private String alipay;
    private String alipayName;
    /**
     * Created in initView with this activity as its view, so request results arrive through the
     * IView methods below rather than as return values.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Shown right after each bind or unbind request is sent, and closed only by closeDialog in the
     * matching result callback.
     */
    private CommonLoadingDialog loadingDialog;
    /**
     * Ties tvBind to the two input fields and reports to allHasContent through the listener set in
     * initView.
     */
    private CheckEditForButton checkEditForButton;
    /**
     * Confirmation used only in unbind mode. It is built once in initView, and its positive action
     * is attached in onClick.
     */
    private CommonDialog commonDialog;
    /**
     * true--绑定提现账号，false--解除绑定
     */
    private boolean isBind = true;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_bind_ali_pay;
    }

    @Override
    protected void initView() {
        // The extras are read first because the dialog message below and initData both use alipay
        // and alipayName.
        Intent intent = getIntent();
        alipay = intent.getStringExtra("aliPay");
        alipayName = intent.getStringExtra("aliPayName");
        tvTopTitle.setText("绑定支付宝");
        iPresenter = new PresenterImpl(this);
        // tvBind is handed to the watcher together with both fields, so the button's enabled state
        // tracks what is typed.
        checkEditForButton = new CheckEditForButton(tvBind);
        checkEditForButton.addEditText(etAccount, etName);
        checkEditForButton.setListener(this);
        // The message embeds alipay as read here, so it names the account passed in at launch, not
        // any text edited later. Only the negative button is set now; the positive one is added on
        // each unbind tap.
        commonDialog = new CommonDialog(this).builder()
                .setCancelable(true)
                .setTitle("解绑支付宝账号")
                .setMessage("确定要解除" + alipay + "的账号绑定？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    // Empty handler: choosing cancel sends no request.
                    @Override
                    public void onClick(View view) {
                    }
                });

        // setCancelable(false) keeps the dialog up until closeDialog runs from a result callback,
        // so a second request cannot be started from the screen meanwhile.
        loadingDialog = new CommonLoadingDialog(this)
                .builder()
                .setCancelable(false);
    }

    @Override
    protected void initData() {
        // Prefills both fields and moves the cursor to the end of each text, so typing continues
        // after the existing value.
        etAccount.setText(alipay);
        etAccount.setSelection(alipay.length());
        etName.setText(alipayName);
        etName.setSelection(alipayName.length());
        // Mode choice. If both an account and a name were passed in, the button reads 解绑支付宝账号 and
        // a tap unbinds. If either is empty (TextUtils.isEmpty treats null the same way), the
        // button reads 绑定 and a tap binds.
        if (!TextUtils.isEmpty(alipay) && !TextUtils.isEmpty(alipayName)) {
            tvBind.setText("解绑支付宝账号");
            isBind = false;
        } else {
            tvBind.setText("绑定");
            isBind = true;
        }
    }

    /**
     * Handles only the back arrow and tv_bind, the two ids named in the annotation.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_bind://绑定或解除绑定
                // isBind is set once in initData. Editing the fields does not switch modes, so a
                // bound account must first be unbound on a later visit.
                if (isBind) {
                    // The trimmed account must pass StringUtils.isChinaPhone or
                    // StringUtils.isEmail. The name is only trimmed and is not checked here. The
                    // request is sent first and then the loading dialog is shown.
                    if (StringUtils.isChinaPhone(etAccount.getText().toString().trim()) ||
                            StringUtils.isEmail(etAccount.getText().toString().trim())) {
                        iPresenter.bindAlipay(etAccount.getText().toString().trim(), etName.getText().toString().trim());
                        loadingDialog.show();
                    } else {
                        // An account that fails both checks sends nothing and shows a centered
                        // toast, leaving the input for correction.
                        ToastsUtils.toastCenter(this, "支付宝账号不合法");
                    }
                } else {
                    // unBindAlipay takes no arguments, so the fields play no part in unbinding.
                    // The loading dialog appears only after the user confirms.
                    commonDialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            iPresenter.unBindAlipay();
                            loadingDialog.show();
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * From here to the end, every IView method except bindAlipay and unBindAlipay has an empty
     * body. Of the listener methods, only allHasContent does anything: this screen reacts only to
     * the input state and to the bind and unbind results.
     */
    @Override
    public void getAesKey(String key, String iv) {
    }

    @Override
    public void getError(String error) {
    }

    /**
     * Called from checkEditForButton. A true argument enables tvBind and false disables it, so
     * taps on the button are ignored until the watcher reports true.
     */
    @Override
    public void allHasContent(boolean isNone) {
        if (isNone) {
            tvBind.setEnabled(true);
        } else {
            tvBind.setEnabled(false);
        }
    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {
    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {
    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {
    }

    @Override
    public void saveUserInfo(int code, String msg) {
    }

    @Override
    public void undoCancelAccount(int code, String message) {
    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {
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
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {
    }

    @Override
    public void editHonor(int code, String message) {
    }

    @Override
    public void deleteHonor(int code, String message) {
    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {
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
    public void goAuthentication(int code, String message) {
    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {
    }

    @Override
    public void getPasswordVerify(int code, String message) {
    }

    @Override
    public void goCareUser(int code, String msg) {
    }

    @Override
    public void cancelCareUser(int code, String msg) {
    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {
    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {
    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {
    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {
    }

    /**
     * Result of iPresenter.bindAlipay. The loading dialog is closed first in every case. Code 0
     * counts as success, shows 绑定成功 and finishes the screen; any other code shows the message as
     * given and keeps the input so the user can try again.
     */
    @Override
    public void bindAlipay(int code, String message) {
        closeDialog();
        if (code == 0) {
            ToastsUtils.toastCenter(this, "绑定成功");
            finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * Result of iPresenter.unBindAlipay, handled the same way: the dialog closes first, code 0
     * shows 解绑成功 and finishes, and otherwise the message is shown and the screen stays in unbind
     * mode.
     */
    @Override
    public void unBindAlipay(int code, String message) {
        closeDialog();
        if (code == 0) {
            ToastsUtils.toastCenter(this, "解绑成功");
            finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {
    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {
    }

    @Override
    public void saveVideo(int code, String message) {
    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {
    }

    @Override
    public void withdrawWallet(int code, String message) {
    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {
    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {
    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {
    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {
    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {
    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {
    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {
    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {
    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {
    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {
    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {
    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {
    }

    @Override
    public void discountConversion(int code, String msg) {
    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {
    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {
    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {
    }

    @Override
    public void goTopicLike(int code, String message) {
    }

    @Override
    public void deleteTopic(int code, String message) {
    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {
    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {
    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {
    }

    @Override
    public void setContestShow(int code, String message) {
    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {
    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {
    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {
    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {
    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {
    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {
    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {
    }

    @Override
    public void postFeedback(int code, String message) {
    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {
    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {
    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {
    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {
    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {
    }

    /**
     * Also carries alipay and alipayName, but this screen takes those values from the Intent and
     * leaves this callback empty.
     */
    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {
    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {
    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {
    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {
    }

    @Override
    public void workInsertCoin(int code, String msg) {
    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {
    }

    @Override
    public void uninterestedTopic(int code, String message) {
    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {
    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {
    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {
    }

    /**
     * Shared by both result callbacks. The null check covers a callback that arrives before
     * initView has built loadingDialog.
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
}
