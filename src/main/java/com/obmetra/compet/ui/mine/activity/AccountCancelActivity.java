/*
 * Runs the account-deletion screen, which has two states chosen from the intent_time extra: the
 * value "0" shows the section for requesting deletion, and any other value shows the section for
 * undoing it and starts a countdown. Requests go through IContract.IPresenter, and results come
 * back on the IView callbacks undoCancelAccount, cancelAccount and getError. Each of these closes
 * the loading dialog, shows a toast and, on code 0, swaps the two sections. The field time, the
 * handler and the runnable are shared: time holds the deletion moment the runnable counts down to,
 * and the handler reposts the runnable every second until that moment passes or the activity is
 * destroyed. Most IView methods are left empty here.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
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
import com.obmetra.compet.ui.college.view.CommonDialog;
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
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

public class AccountCancelActivity extends BaseActivity implements IContract.IView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * llCancel and llUndoCancel are the two state sections; every place that changes one sets the
     * other to the opposite visibility.
     */
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_undo_cancel)
    LinearLayout llUndoCancel;
    /**
     * Hidden by the runnable once the deletion moment has passed, so undo is no longer offered
     * then.
     */
    @BindView(R.id.tv_undo_cancel_apply)
    TextView tvUndoCancelApply;

    private Intent intent;
    /**
     * Holds either "0" or a value TimeStampUtils.toLong turns into the deletion moment;
     * cancelAccount replaces it with its cancelDays argument, and the runnable re-reads it on
     * every tick.
     */
    private String time;
    /**
     * Created with the activity on the main thread, so it posts to the main looper and the
     * runnable may update views directly.
     */
    private Handler handler = new Handler();
    private CommonLoadingDialog loadingDialog;
    private IContract.IPresenter iPresenter;

    @Override
    protected void initView() {
        // Passing this lets the presenter deliver its results to the IView callbacks below.
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        tvTopTitle.setText("注销帐号");
        intent = getIntent();
        time = intent.getStringExtra("intent_time");
        // setCancelable(false) keeps the user from dismissing the spinner while a request is in
        // flight; closeDialog is what hides it.
        loadingDialog = new CommonLoadingDialog(AccountCancelActivity.this).builder().setCancelable(false);

        // "0" marks no pending deletion. Any other value, even a moment already in the past, goes
        // to the undo section, and the first runnable tick then chooses between the countdown and
        // the in-progress message.
        if (time.equals("0")) {
            llCancel.setVisibility(View.VISIBLE);
            llUndoCancel.setVisibility(View.GONE);
        } else {
            llCancel.setVisibility(View.GONE);
            llUndoCancel.setVisibility(View.VISIBLE);
            // post runs the first tick on the next main-loop pass rather than after a delay, so
            // the remaining time appears as soon as the screen opens.
            handler.post(runnable);
        }

        // Fixed text, set the same way whichever section is visible.
        tvContent.setText("1. 报名的竞赛活动信息将清除\n" +
                "2. 报名的课程、题库信息将清除\n" +
                "3. 发布的竞赛活动信息将清除\n" +
                "4. 发布文章问答将清除\n" +
                "5. 所有的订单信息将清除\n" +
                "6. 帐号相关数据将清除");
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_account_cancel;
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_undo_cancel_apply, R.id.tv_sure_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_undo_cancel_apply:
                // The request is sent first and the loading dialog shown after it; the result
                // arrives later on undoCancelAccount or getError, which close the dialog.
                iPresenter.undoCancelAccount();
                loadingDialog.show();
                break;
            case R.id.tv_sure_cancel:
                // Deletion is requested only after the user confirms in this dialog; the negative
                // button's listener takes no action of its own.
                new CommonDialog(AccountCancelActivity.this).builder()
                        .setTitle("确认注销帐号？")
                        .setMessage("帐号一经注销将无法恢复")
                        .setCancelable(true)
                        .setNegativeButton("我再想想", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("确认注销", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same pattern as undo: send the request, then show the loading
                                // dialog, which cancelAccount or getError closes again.
                                iPresenter.cancelAccount();
                                loadingDialog.show();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * An instance field initialised at construction, so it already exists when initData or
     * cancelAccount posts it. Each run computes the time left to the deletion moment, shows it,
     * and reposts itself, so it keeps ticking until the time left is no longer positive.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long nowTime = TimeStampUtils.getLongTime();
            //注销时间与现在时间差
            long time_s = TimeStampUtils.toLong(time) - nowTime;
            // Zero counts as due: the undo button and its hint are hidden, removeCallbacks drops
            // any pending copy, and nothing is reposted, so the loop ends here.
            if (time_s <= 0) {
                tvUndoCancelApply.setVisibility(View.GONE);
                tvText.setVisibility(View.GONE);
                tvExplain.setText("帐号正在注销中\n请耐心等待…");
                handler.removeCallbacks(this);
            } else {
                tvUndoCancelApply.setVisibility(View.VISIBLE);
                tvText.setVisibility(View.VISIBLE);
                // The font tag makes Html.fromHtml colour only the formatted remaining time inside
                // the sentence.
                tvExplain.setText(Html.fromHtml("还剩<font color='#22BFA7'>" + TimeStampUtils.formatDayHourMinSecond(time_s) + "</font>天系统将自动进行注销"));
                // A 1000 ms delay gives one refresh per second; the chain stops only in the branch
                // above or when onDestroy removes it.
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void getError(String error) {
        // Any failed request ends here, so the dialog closes and the error text is shown without
        // switching sections.
        closeDialog();
        ToastsUtils.toastCenter(this, error);
    }

    @Override
    public void undoCancelAccount(int code, String message) {
        closeDialog();
        ToastsUtils.toastCenter(this, message);
        // Code 0 means the deletion was withdrawn, so the request section comes back.
        if (code == 0) {
            llCancel.setVisibility(View.VISIBLE);
            llUndoCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {
        closeDialog();
        ToastsUtils.toastCenter(this, message);
        // On success cancelDays becomes the new deletion moment that the runnable reads, and the
        // posted runnable starts the countdown on the next main-loop pass.
        if (code == 0) {
            llCancel.setVisibility(View.GONE);
            llUndoCancel.setVisibility(View.VISIBLE);
            this.time = cancelDays;
            handler.post(runnable);
        }
    }

    private void closeDialog() {
        // Guards against a callback arriving while loadingDialog has not been built.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the one-second loop after the activity is gone; otherwise it would keep reposting
        // itself as long as the deletion moment lies in the future.
        handler.removeCallbacks(runnable);
    }

    /**
     * This and the other empty callbacks below exist only to satisfy IContract.IView. This screen
     * sends only undo and cancel requests, and their results are handled above.
     */
    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    /**
     * Empty like the rest, but its long parameter list must match IContract.IView exactly, so any
     * signature change there has to be repeated here.
     */
    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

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
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    /**
     * Every method of IContract.IView needs an override in this class, empty or not, for it to
     * compile, so a new interface method means another stub here.
     */
    @Override
    public void saveUserInfo(int code, String msg) {

    }
}
