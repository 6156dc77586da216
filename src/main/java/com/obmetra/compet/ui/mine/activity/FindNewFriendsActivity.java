/*
 * Shows a list of recommended users that a user can open or follow. Results are fetched page by
 * page through the presenter, and the screen swaps in one batch at a time. The presenter calls
 * back into findNewFriend, goCareUser and cancelCareUser. Row clicks and follow taps arrive from
 * the adapter through setOnItem and setAddCare. Both of these store the touched row in mVisitor.
 * The follow callbacks and onActivityResult later write the new follow state into that same object
 * and then redraw the list.
 */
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
 * Serves as the presenter's view, so every IContract.IView callback must be implemented. Only the
 * three friend-related callbacks have bodies here. It also acts as the adapter's onItem listener
 * for row taps and follow-button taps.
 */
public class FindNewFriendsActivity extends BaseActivity implements IContract.IView, FindNewFriendAdapter.onItem {

    private FindNewFriendAdapter mAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * The page number sent to the presenter starts at 1. tv_change increases it by one and
     * tv_error sets it back to 1.
     */
    private int page = 1;
    private TextView tv_emptyContent;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    /**
     * Holds the row last tapped or followed. Its is_follow is changed in place, so it must be the
     * same object the adapter holds for notifyDataSetChanged to show the new state.
     */
    private FindNewFriendBean.DataBean.RecFriendsBean mVisitor;

    /**
     * These fields are set and later cleared to null by FindNewFriendsActivity_ViewBinding, which
     * is why the helpers below check them for null.
     */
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
        // initData calls iPresenter, so it must already be assigned when initData runs.
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("发现新朋友");
        // The empty layout is inflated with no parent because it is handed to the list as its
        // empty view rather than added to a container.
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
        // Registering this as the listener routes row events to setOnItem and setAddCare.
        mAdapter.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        // Requests the first batch; the answer arrives in findNewFriend.
        iPresenter.findNewFriend(page);
    }

    /**
     * Handles the back, change and retry views, whose listeners are attached in the ViewBinding
     * class.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_change, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_change:
                // Asks for the next page, for example from 1 to 2. findNewFriend replaces the rows
                // rather than appending, so each press shows a fresh batch.
                page++;
                iPresenter.findNewFriend(page);
                break;
            case R.id.tv_error:
                // A retry hides the error view, shows the loading view and starts again from page
                // 1.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.findNewFriend(page);
                break;
        }
    }

    @Override
    public void setOnItem(View view, FindNewFriendBean.DataBean.RecFriendsBean visitor) {
        // When the user is not logged in, this goes to the login screen and returns before
        // mVisitor is changed.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        // The row is remembered so that onActivityResult can update its follow state when request
        // code 1 comes back.
        mVisitor = visitor;
        Intent intent = new Intent();
        intent.setClass(this, OtherUserCenterActivity.class);
        intent.putExtra("user_id", visitor.getUid());
        startActivityForResult(intent, 1);
    }

    @Override
    public void setAddCare(View view, int position, FindNewFriendBean.DataBean.RecFriendsBean friendsBean) {
        // mVisitor is set before the request so the later goCareUser or cancelCareUser callback
        // updates this row. An is_follow of 0 means the user is not yet followed and sends a
        // follow request; any other value sends an unfollow.
        this.mVisitor = friendsBean;
        if (friendsBean.getIs_follow() == 0) {
            // Following your own uid is blocked with a toast and no request is made.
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
        // The loading view is hidden and any pull-to-refresh or load-more state is ended whatever
        // the result code is.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // setNewData replaces the adapter's rows with this batch. setNoMoreDate(true) then
            // marks the list as having no further data, so new batches come only from tv_change.
            mAdapter.setNewData(list);
            rvList.setNoMoreDate(true);
        } else {
            // On a nonzero code only msg is shown; the error view keeps its current visibility.
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void goCareUser(int code, String msg) {
        // Code 0 marks the row as followed (1). notifyDataSetChanged runs on failure as well,
        // redrawing the row with its state unchanged.
        if (code == 0) {
            ToastsUtils.toastCenter(this, "关注成功");
            mVisitor.setIs_follow(1);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCareUser(int code, String msg) {
        // Code 0 marks the row as not followed (0), then the list is redrawn either way.
        if (code == 0) {
            ToastsUtils.toastCenter(this, "已取消关注");
            mVisitor.setIs_follow(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves the loading, error and list views as they are.
     */
    @Override
    public void getError(String error) {

    }

    /**
     * Uses a null check because unbind or onDestroy may already have cleared the field.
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
     * Ends whichever list operation is running. Load-more is checked first, so if both load-more
     * and refresh report true, only loadMoreComplete is called.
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
            // Releases the list and sets the field to null, so a later refreshUI call skips it.
            rvList.destroy();
            rvList = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user center page reports the current follow state back
        if (resultCode == 2 && requestCode == 1) {
            int is_care = data.getIntExtra("is_care", 0);
            mVisitor.setIs_follow(is_care);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This and all callbacks below have empty bodies; the shown code asks the presenter only for
     * findNewFriend, goCareUser and cancelCareUser.
     */
    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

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
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    /**
     * The user page opened from setOnItem reports follow state back through onActivityResult, not
     * through this callback.
     */
    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    /**
     * Receives nothing useful on this screen because no request for a key is made here.
     */
    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId ,WeChatBean weChatBean, String payType) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getQiNiuToken(int code, String message,  String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    /**
     * Like the other unused callbacks, this one does nothing.
     */
    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }
}
