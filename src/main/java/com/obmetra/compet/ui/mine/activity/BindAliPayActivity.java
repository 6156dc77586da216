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

    /**
     * Views injected by ButterKnife through BindAliPayActivity_ViewBinding. They are usable from
     * initView onward, and unbind sets them back to null.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    /**
     * Current account and holder name, read from the "aliPay" and "aliPayName" extras. Together
     * they decide whether this screen binds a new account or unbinds the existing one.
     */
    private String alipay;
    private String alipayName;
    private IContract.IPresenter iPresenter;
    private CommonLoadingDialog loadingDialog;
    private CheckEditForButton checkEditForButton;
    private CommonDialog commonDialog;
    /**
     * true--绑定提现账号，false--解除绑定
     */
    private boolean isBind = true;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_bind_ali_pay;
    }

    /**
     * Creates the collaborators before initData fills the fields. The loading and confirm dialogs
     * must exist before any click can reach onClick.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        alipay = intent.getStringExtra("aliPay");
        alipayName = intent.getStringExtra("aliPayName");
        tvTopTitle.setText("绑定支付宝");
        iPresenter = new PresenterImpl(this);
        // CheckEditForButton watches both inputs and reports through allHasContent, which turns
        // tvBind on and off.
        checkEditForButton = new CheckEditForButton(tvBind);
        checkEditForButton.addEditText(etAccount, etName);
        checkEditForButton.setListener(this);
        // The unbind prompt's text is fixed here from the account passed in the intent. Later
        // edits to etAccount do not change it. The negative button's listener has an empty body.
        commonDialog = new CommonDialog(this).builder()
                .setCancelable(true)
                .setTitle("解绑支付宝账号")
                .setMessage("确定要解除" + alipay + "的账号绑定？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        // Not cancelable, so the user cannot dismiss it while a bind or unbind request is pending.
        // Only closeDialog, called from the bindAlipay and unBindAlipay results, closes it.
        loadingDialog = new CommonLoadingDialog(this)
                .builder()
                .setCancelable(false);
    }

    /**
     * Prefills both fields and picks the mode. Each setSelection call puts the cursor at the end
     * of the prefilled text.
     */
    @Override
    protected void initData() {
        etAccount.setText(alipay);
        etAccount.setSelection(alipay.length());
        etName.setText(alipayName);
        etName.setSelection(alipayName.length());
        // Unbind mode needs both the account and the name. If either is empty, the screen stays in
        // bind mode, even when the other was passed in.
        if (!TextUtils.isEmpty(alipay) && !TextUtils.isEmpty(alipayName)) {
            tvBind.setText("解绑支付宝账号");
            isBind = false;
        } else {
            tvBind.setText("绑定");
            isBind = true;
        }
    }

    /**
     * A back tap finishes the screen. A tap on tvBind either submits a new binding or asks for
     * confirmation to unbind, depending on isBind.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_bind://绑定或解除绑定
                if (isBind) {
                    // The trimmed account must be a mainland phone number or an email. Otherwise
                    // nothing is sent and a toast says the account is invalid.
                    if (StringUtils.isChinaPhone(etAccount.getText().toString().trim()) ||
                            StringUtils.isEmail(etAccount.getText().toString().trim())) {
                        // The trimmed account and name go to the presenter. The name is only
                        // checked for content, through allHasContent enabling the button.
                        iPresenter.bindAlipay(etAccount.getText().toString().trim(), etName.getText().toString().trim());
                        // Shown right after the request is sent. It stays up until the matching
                        // result callback calls closeDialog.
                        loadingDialog.show();
                    } else {
                        ToastsUtils.toastCenter(this, "支付宝账号不合法");
                    }
                } else {
                    // In unbind mode the request is sent only after the user confirms in the
                    // dialog. The positive listener is attached on each tap and then the dialog is
                    // shown.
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
     * Of the shared IContract.IView callbacks, this screen acts only on bindAlipay and
     * unBindAlipay. The rest have empty bodies.
     */
    @Override
    public void getAesKey(String key, String iv) {
    }

    @Override
    public void getError(String msg) {
    }

    /**
     * The button is enabled exactly when isNone is true, and disabled otherwise.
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
    public void versionUpdate(int code, String msg, String version, String log, String forceLog, int isForce, String apkMd5, String url, int apkLength) {
    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> bannerBeanList, MyCenterBean.CustomInfoBean customInfo, String nickName, String head, String about, String sex, String birthday, String unReadCount, boolean isVip, String teacherId, int teachCount, String learnState, int validDays) {
    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {
    }

    @Override
    public void saveUserInfo(int code, String msg) {
    }

    @Override
    public void undoCancelAccount(int code, String msg) {
    }

    @Override
    public void cancelAccount(int code, String msg, String status) {
    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> eduList) {
    }

    @Override
    public void editEducation(int code, String msg) {
    }

    @Override
    public void deleteEducation(int code, String msg) {
    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honorList) {
    }

    @Override
    public void editHonor(int code, String msg) {
    }

    @Override
    public void deleteHonor(int code, String msg) {
    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean authenticationBean) {
    }

    @Override
    public void getVerifyCode(int code, String msg) {
    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {
    }

    @Override
    public void resetBindVerify(int code, String msg) {
    }

    @Override
    public void goAuthentication(int code, String msg) {
    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUserBeanList) {
    }

    @Override
    public void getPasswordVerify(int code, String msg) {
    }

    @Override
    public void goCareUser(int code, String msg) {
    }

    @Override
    public void cancelCareUser(int code, String msg) {
    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> careList, int pageSize, int total) {
    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> fansList, int pageSize, int total) {
    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String status) {
    }

    @Override
    public void getBlackList(int code, String msg, int total, List<BlackListBean.DataBean.ListBean> dataList) {
    }

    /**
     * Result of the bind request. The loading dialog is closed first on every path. Code 0 means
     * success: the screen shows a toast and finishes. Any other code shows the returned message
     * and keeps the screen open with the input intact.
     */
    @Override
    public void bindAlipay(int code, String msg) {
        closeDialog();
        if (code == 0) {
            ToastsUtils.toastCenter(this, "绑定成功");
            finish();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Result of the unbind request, handled the same way: code 0 shows a toast and finishes, and
     * any other code shows the returned message.
     */
    @Override
    public void unBindAlipay(int code, String msg) {
        closeDialog();
        if (code == 0) {
            ToastsUtils.toastCenter(this, "解绑成功");
            finish();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String key, String url) {
    }

    @Override
    public void getVideoInfo(int code, String msg, String videoUrl, int videoDuration) {
    }

    @Override
    public void saveVideo(int code, String msg) {
    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String key, String url) {
    }

    @Override
    public void withdrawWallet(int code, String msg) {
    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> walletHistoryList, int totalCount) {
    }

    @Override
    public void rechargeWallet(int code, String msg, String orderId, String otherOrderId, String subOrderId, String appId) {
    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int total, List<QuestionBankBean> questionBankList) {
    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int total, List<QuestionBankCollectBean.DataBean.FavoritesBean> favoritesBeanList) {
    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapersBeanList) {
    }

    @Override
    public void getMyTeacher(int code, String msg, int total, List<MomentBean> myTeacherList) {
    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> friendsList) {
    }

    @Override
    public void getCutScreenCount(int code, String msg, int total, int use, int surplus) {
    }

    @Override
    public void saveCutScreen(int code, String msg, int free, int total, int vip) {
    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> recodeList) {
    }

    @Override
    public void aiEquityChange(int code, String msg, String zAccount) {
    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> listBeanList) {
    }

    @Override
    public void discountConversion(int code, String msg) {
    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> discussBeanList, int pageSize, int total) {
    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int total, List<MomentBean> discussBeanList, int pageSize) {
    }

    @Override
    public void goLike(int code, int type, MomentBean momentBean) {
    }

    @Override
    public void goTopicLike(int code, String msg) {
    }

    @Override
    public void deleteTopic(int code, String msg) {
    }

    @Override
    public void getMyApplyCompete(int code, String msg, int pageSize, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> myApplyCompeteList, int totalRecords) {
    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int pageSize, List<NewContest> myApplyCompeteList, int totalRecords) {
    }

    @Override
    public void getMyCareCompete(int code, String msg, int pageSize, List<NewContest> myCareCompeteList, int totalRecords) {
    }

    @Override
    public void setContestShow(int code, String msg) {
    }

    @Override
    public void getMyPublishCompete(int code, String msg, int pageSize, List<NewContest> discussBeanList, int totalRecords) {
    }

    @Override
    public void getMyApplyActive(int code, String msg, int pageSize, List<MyApplyActiveBean.DataBean.EnterActivesBean> myApplyActiveList, int totalRecords) {
    }

    @Override
    public void getOtherApplyActive(int code, String msg, int pageSize, List<MyApplyActiveBean.DataBean.EnterActivesBean> myApplyActiveList, int totalRecords) {
    }

    @Override
    public void getMyCareActive(int code, String msg, int pageSize, List<MyApplyActiveBean.DataBean.EnterActivesBean> myActiveList, int totalRecords) {
    }

    @Override
    public void getMyPublishActive(int code, String msg, int pageSize, List<MyApplyActiveBean.DataBean.EnterActivesBean> discussBeanList, int totalRecords) {
    }

    @Override
    public void setSettingShow(int code, int status, String msg) {
    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> discussBeanList, int total, int pageSize) {
    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> discussBeanList, int total, int pageSize) {
    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> journalsBeanList, int total, int pageSize) {
    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> journalListBeanList, int total, int pageSize) {
    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestTotal, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeTotal, int pageSize, String countTip, String typeTip) {
    }

    @Override
    public void postFeedback(int code, String msg) {
    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tvShare) {
    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> ordersBeanList, int pages) {
    }

    @Override
    public void payAliOrder(int code, String msg, String aliPayInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {
    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {
    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> myBuyLessonBeanList) {
    }

    @Override
    public void getMyWallet(int code, String msg, String withdrawable, String balance, String profit, String processing) {
    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> feedBackList) {
    }

    @Override
    public void coinCreateOrder(int code, String msg, String orderId, String url) {
    }

    @Override
    public void coinPayOrder(int code, String msg, String orderId, String payType, WeChatBean weChatBean, String aliData) {
    }

    @Override
    public void workInsertCoin(int code, String msg) {
    }

    @Override
    public void getMyCoin(int code, String msg, String balance, List<MyCoinBean.DataBean.PricesBean> priceList, List<String> methodZhList, List<String> methodEnList, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double minPrice) {
    }

    @Override
    public void uninterestedTopic(int code, String msg) {
    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> listBeanList, int pageSize, int totalRecords) {
    }

    @Override
    public void getInterestLabelList(int code, String msg, String tip, List<InterestLabelBean.DataBean.ListBean> listBeanList, Set<Integer> userInterestIds) {
    }

    @Override
    public void saveInterestLabel(int code, String msg, int type) {
    }

    /**
     * The null check allows this to run before initView has created the dialog.
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
}
