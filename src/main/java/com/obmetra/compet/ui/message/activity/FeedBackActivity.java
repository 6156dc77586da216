package com.obmetra.compet.ui.message.activity;

import android.content.Intent;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.message.adapter.FeedBackAdapter;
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
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * Lists the user's earlier feedback entries and opens one in FeedBackDetailActivity when tapped.
 * Because it implements the shared IContract.IView, it must provide every callback of that
 * interface. Only getFeedBackList and getError act on this screen; the rest have empty bodies.
 */
public class FeedBackActivity extends BaseActivity implements IContract.IView, FeedBackAdapter.onItem {

    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private IContract.IPresenter iPresenter;
    private FeedBackAdapter feedBackAdapter;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * The layout must contain iv_top_turn, tv_top_title, rv_list and ll_loading_view. The binding
     * looks up each one as required, so removing any of them fails at bind time.
     */
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_feedback;
    }

    /**
     * Nothing is prepared here; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTopTitle.setText("建议反馈");
        // The presenter is given this activity as its view, so its results come back through the
        // IView callbacks below.
        iPresenter = new PresenterImpl(this);
        // The request starts before the list is wired up. Its result is handled in
        // getFeedBackList, which writes into feedBackAdapter, and that field is only assigned a
        // few lines further down in this method.
        iPresenter.getFeedBackList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        feedBackAdapter = new FeedBackAdapter(this);
        rvList.setAdapter(feedBackAdapter);
        // Row taps come back through setOnItem, since this activity implements
        // FeedBackAdapter.onItem.
        feedBackAdapter.setOnItemClick(this);

    }

    /**
     * Only the back arrow is bound to this handler. Any other id falls through the switch and is
     * ignored.
     */
    @OnClick(R.id.iv_top_turn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
        }
    }

    /**
     * The tapped entry is passed to the detail screen under the key "intent_feedback_bean", and
     * FeedBackDetailActivity has to read the same key. This putExtra overload only accepts the
     * bean because it is Serializable or Parcelable.
     */
    @Override
    public void setOnItem(FeedBackBean.DataBean itemBean) {
        Intent intent = new Intent(this, FeedBackDetailActivity.class);
        intent.putExtra("intent_feedback_bean", itemBean);
        startActivity(intent);
    }

    /**
     * Any failed request hides the spinner, closes this screen and shows msg as a centered toast.
     * This page offers no retry.
     */
    @Override
    public void getError(String msg) {
        isLoadingViewVisible(View.GONE);
        finish();
        ToastsUtils.toastCenter(this, msg);
    }

    /**
     * Code 0 means success, and the list goes straight to the adapter, even when it is empty. Any
     * other code is handled like an error: a toast, then the screen closes.
     */
    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> list) {
        isLoadingViewVisible(View.GONE);
        if (code == 0) {
            feedBackAdapter.setNewData(0, list);
        } else {
            ToastsUtils.toastCenter(this, msg);
            finish();
        }
    }

    /**
     * The null check is needed because unbind sets llLoadingView to null. A callback arriving
     * after the bindings are released then does nothing instead of throwing.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * On every finger-down, HideInputUtil decides whether the touch fell outside the focused view,
     * and if so the keyboard is hidden. The event always continues to super, so the touched view
     * still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // This is null when nothing has focus. It goes to HideInputUtil unchanged, and the
            // window token is only read when that call returns true.
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A null token, meaning the view is not attached to a window, is skipped. HIDE_NOT_ALWAYS
     * leaves the keyboard open if the user opened it explicitly.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * This screen never triggers the remaining IView callbacks, so they do nothing here.
     */
    @Override
    public void getVerifyCode(int code, String msg) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {
    }

    @Override
    public void getPasswordVerify(int code, String msg) {
    }

    @Override
    public void resetBindVerify(int code, String msg) {
    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {
    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean bean) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int page, List<QuestionBankBean> list) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean mCustomInfoBean, String banImage, String subscribeUrl, String privacy, String hot, String delCodeUrl, String switchIdentity, boolean canCompleteUserInfo, String tab, int isThirdPartyBind, String inviteQrcode, int showRegist) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int count, int totalCount) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int count, int totalCount) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String errorFlag) {
    }

    @Override
    public void cancelCareUser(int code, String msg) {
    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {
    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> list, int page, int totalPage) {
    }

    @Override
    public void goTopicLike(int code, String msg) {
    }

    @Override
    public void uninterestedTopic(int code, String msg) {
    }

    @Override
    public void deleteTopic(int code, String msg) {
    }

    @Override
    public void getInterestLabelList(int code, String msg, String headerLabel, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> idsSet) {
    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> list) {
    }

    @Override
    public void saveInterestLabel(int code, String msg, int status) {
    }

    @Override
    public void editEducation(int code, String msg) {
    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> list) {
    }

    @Override
    public void editHonor(int code, String msg) {
    }

    @Override
    public void deleteEducation(int code, String msg) {
    }

    @Override
    public void deleteHonor(int code, String msg) {
    }

    @Override
    public void getBlackList(int code, String msg, int count, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void versionUpdate(int code, String msg, String downloadUrl, String name, String ver, int versionCode, String size, String description, int force) {

    }

    @Override
    public void postFeedback(int code, String msg) {
    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void setContestShow(int code, String msg) {
    }

    @Override
    public void setSettingShow(int code, int flag, String msg) {
    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String key, String token, String types) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int page, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean bean2, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> history) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int testpaperId, int questionId, int timing) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int testpaperId, int questionId, int timing) {

    }

    @Override
    public void getMyCoin(int code, String msg, String balance, List<MyCoinBean.DataBean.PricesBean> prices, List<String> payTypes, List<String> payNames, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> list, double AiCurrencyCny) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String currentOrderNo, String payType, WeChatBean weChatPayBean, String couponID) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String currentOrderNo, String payType) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfoBean, List<InterestedUserBean> interestedUserList) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int page, List<NewContest> list, int totalPage) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPage) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int page, int totalPage) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> list, int page, int totalPage) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> list, int page, int totalPage) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> conList, int page, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int conTotal, int actTotal, String conMsg, String actMsg) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int page, int totalPage) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String uploadToken, String key, String url) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String watchUrl, int videoId) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int page, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> list, int totalPage) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPage) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {
    }

    @Override
    public void goLike(int code, int likeState, MomentBean bean) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int page, List<MomentBean> momentList, int totalPage) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView view) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void payAliOrder(int code, String msg, String orderNo, MyOrderLessonBean.DataBean.OrdersBean bean) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> list) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String orderId, String prepayId, String partnerId, String payNonceStr) {

    }

    @Override
    public void getMyWallet(int code, String msg, String rmbSum, String totalWithdrawal, String currentTotal, String IS_CAN_WITHDRAW) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> list, int totalPage) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String status) {

    }

    @Override
    public void cancelAccount(int code, String msg, String flag) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {
    }

    @Override
    public void getMyCareCompete(int code, String msg, int page, List<NewContest> list, int totalPage) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPage) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> list, int totalPage) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int page, List<MomentBean> list) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPage) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int page, List<NewContest> list, int totalPage) {

    }
}
