package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.mine.adapter.FindNewFriendAdapter;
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
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * Screen listing recommended users, one server page at a time. Follow and unfollow results are
 * applied to the row held in mVisitor, so only the most recently touched row changes state.
 */
public class FindNewFriendsActivity extends BaseActivity implements IContract.IView, FindNewFriendAdapter.onItem {

    private FindNewFriendAdapter mAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * Starts at 1. The change button moves it forward and the error retry resets it to 1.
     */
    private int page = 1;
    private TextView tv_emptyContent;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    /**
     * Row last clicked, followed or unfollowed. The presenter callbacks and onActivityResult
     * update this row, not a row looked up by id.
     */
    private FindNewFriendBean.DataBean.RecFriendsBean mVisitor;

    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_find_new_friends;
    }

    @Override
    protected void initView() {
        // initData calls findNewFriend through this presenter, so it must be created here before
        // the first request.
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("发现新朋友");
        // Inflated with no parent, so layout params from the root are dropped. The recycler view
        // shows this view when the adapter has no rows.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("哎呀！你还没有关注别人，\n很多学神等你发现呢");
        rvList.setEmptyView(emptyLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        mAdapter = new FindNewFriendAdapter(this);
        rvList.setAdapter(mAdapter);
        // The adapter calls back into setOnItem and setAddCare, so this activity must stay its
        // listener.
        mAdapter.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        iPresenter.findNewFriend(page);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_change, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_change:
                // Each press asks the server for the next page, which replaces the list shown
                // rather than adding to it.
                page++;
                iPresenter.findNewFriend(page);
                break;
            case R.id.tv_error:
                // Retry swaps the error view for the loading view and restarts from the first
                // page.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.findNewFriend(page);
                break;
        }
    }

    @Override
    public void setOnItem(View view, FindNewFriendBean.DataBean.RecFriendsBean visitor) {
        // A guest is sent to login. No user page opens, and mVisitor is left as it was.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        mVisitor = visitor;
        Intent intent = new Intent();
        intent.setClass(this, OtherUserCenterActivity.class);
        intent.putExtra("user_id", visitor.getUid());
        // Request code 1 is matched in onActivityResult to copy the follow state back onto this
        // row.
        startActivityForResult(intent, 1);
    }

    @Override
    public void setAddCare(View view, int position, FindNewFriendBean.DataBean.RecFriendsBean friendsBean) {
        // Stored before the request so goCareUser or cancelCareUser can flip this row's flag when
        // the reply arrives.
        this.mVisitor = friendsBean;
        // An is_follow of 0 means not yet followed. Any other value takes the unfollow path.
        if (friendsBean.getIs_follow() == 0) {
            // Following yourself is blocked locally with a toast and no request. The unfollow path
            // has no such check.
            if (friendsBean.getUid().equals(LoginUtil.getUserId())) {
                ToastsUtils.toastCenter(this, "不能关注自己哦");
            } else {
                iPresenter.goCareUser(friendsBean.getUid());
            }
        } else {
            iPresenter.cancelCareUser(friendsBean.getUid());
        }
    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {
        // The loading view is hidden and any pull or load-more spinner is stopped whether the call
        // succeeded or not.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // The new page replaces the adapter's data instead of being appended.
            mAdapter.setNewData(list);
            // Load-more by scrolling is turned off, because paging happens only through the change
            // button.
            rvList.setNoMoreDate(true);
        } else {
            // On a non-zero code the old list stays and only the server message is shown.
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void goCareUser(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "关注成功");
            // Only a success code sets the flag, but the list is redrawn either way.
            mVisitor.setIs_follow(1);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCareUser(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "已取消关注");
            // The row goes back to not followed only when the server returns code 0.
            mVisitor.setIs_follow(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getError(String s) {

    }

    /**
     * The views may be null once bindings are cleared, so a late callback must not touch them.
     */
    private void isLoadingViewVisible(int visibility) {
        if (null != llLoadingView) {
            llLoadingView.setVisibility(visibility);
        }
    }

    private void isErrorViewVisible(int visibility) {
        if (null != llErrorView) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * Ends whichever of load-more or refresh is running. If neither is running, nothing happens.
     * The null check covers replies arriving after onDestroy has cleared rvList.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            // The recycler view is released and the field is cleared so later callbacks see null
            // and skip UI work.
            rvList.destroy();
            rvList = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user center page reports the current follow state back
        if (resultCode == 2 && requestCode == 1) {
            // When the extra is missing, 0 is used, so the row shows as not followed.
            int is_care = data.getIntExtra("is_care", 0);
            mVisitor.setIs_follow(is_care);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSettingShow(int code, int type, String msg) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> list, MyCenterBean.CustomInfoBean infoBean, String web_site_url, String service_qr, String authorized, String phone, String email, String bgImg, boolean isTask, String auth, int identify, String douyin_url, int ddCodeStatus) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String msg, String remainPrice, List<MyCoinBean.DataBean.PricesBean> coinList, List<String> isNewUserList, List<String> listPrice, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qa, double work_insert_coin) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> journalList, int page, int total_page) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> threadList, int page, int total_page) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> journals, int page, int total_page) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int page, int total_page) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String qrCodeUrl, String orderId, String money, String title) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> historyList, int total_page) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> data, int page, int total_page) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int page, List<NewContest> publish_contests, int total_page) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int total_page, List<MomentBean> list) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int page, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> enterContestsList, int total_page) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> buy_lessons) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int total_page, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testPapers) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int total_page, List<QuestionBankBean> data) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> threadList, int category_id, int total_page) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total_page) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean user, List<InterestedUserBean> list) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int next_page, int total_page) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int next_page, int total_page) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int page, List<NewContest> list, int total_page) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    @Override
    public void getVerifyCode(int code, String msg) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String selectedIdsJson, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> selectedIdsArray) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int user_id) {

    }

    @Override
    public void cancelAccount(int code, String msg, String cancelDetail) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String result) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int code1, int type, int bgId) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int total_page, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> publish_actives, int total_page) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> dataBeanList) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void goLike(int like, int type, MomentBean bean) {

    }

    @Override
    public void goTopicLike(int likeCount, String msg) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void getMyWallet(int code, String msg, String walletId, String totalCoin, String totalInsert, String totalConsume) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView textView) {

    }

    @Override
    public void getAesKey(String aesKey, String time) {

    }

    @Override
    public void payAliOrder(int code, String msg, String orderStr, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean bean) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean authenticationBean) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> follow_actives, int total_page) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int page, List<NewContest> follow_contests, int total_page) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActivesList, int total_page) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActivesList, int total_page) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honor_list) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int user_id, int count, int status) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void versionUpdate(int code, String msg, String versionNo, String versionDesc, String downloadLink, int isForcedUpdate, String identify, String versionName, int type) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int page, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int is_more, int status, String tip, String date) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getBlackList(int code, String msg, int total_page, List<BlackListBean.DataBean.ListBean> black_list) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String orderNo, String qrCodeUrl) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String money, String status ,WeChatBean bean, String orderNo) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String id) {

    }

    @Override
    public void getQiNiuToken(int code, String msg,  String token, String prefix, String baseUrl) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String prefix, String baseUrl) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String key, int size) {

    }
}
