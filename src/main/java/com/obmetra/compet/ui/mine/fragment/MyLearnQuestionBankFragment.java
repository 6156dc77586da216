/*
 * Shows a paged list of the question banks a user has signed up for, fetched through the presenter
 * for the user id in other_id. initView reads the arguments, creates the presenter and sets up the
 * pull-to-refresh list with its adapter. initData asks for page 1. The presenter answers through
 * getMyLearnQuestion or getError, which hide the loading view, end any refresh or load-more
 * animation, and then show the list, the empty view or the error view. page and totalPager are
 * shared between the load-more listener and those callbacks: page moves forward before a request
 * and moves back when that request fails. All other IView callbacks do nothing here.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.QuestionBankDoingAdapter;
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
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

public class MyLearnQuestionBankFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Page last asked for, counted from 1. It goes up by one in onRecyclerViewLoadMore before the
     * request is sent, returns to 1 on refresh or retry, and drops by one when a request past page
     * 1 fails.
     */
    private int page = 1;
    @BindView(R.id.rv_lesson_list)
    PullToRefreshRecyclerView rvLessonList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.iv_emptyImage)
    ImageView iv_emptyImage;
    @BindView(R.id.tv_emptyContent)
    TextView tv_emptyContent;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Created in initView with this fragment as its view; every request in this class goes through
     * it, so nothing may request data before initView has run.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Id of the user whose list is shown. It is also compared with the logged-in user's id to pick
     * the empty-view text. It stays "0" when the no-argument constructor is used and no arguments
     * are set.
     */
    private String other_id = "0";
    /**
     * Page count from the last successful response. It stays 0 until one arrives, so a load-more
     * before then stops at once: page 2 is greater than 0.
     */
    private int totalPager;
    private QuestionBankDoingAdapter questionBankDoingAdapter;
    /**
     * When this is "other", pull-to-refresh is turned off. Any other value leaves it on.
     */
    private String source = "";


    /**
     * The no-argument form is what Android calls when it recreates the fragment; the values then
     * come back from the arguments Bundle in initView.
     */
    public MyLearnQuestionBankFragment() {
    }

    /**
     * @param source 不同类型的页面来源,用于控制下拉刷新
     */
    public MyLearnQuestionBankFragment(String source, String other_id) {
        // The values are kept both in fields and in the Bundle, so the fragment behaves the same
        // whether it was built here or recreated by the system.
        this.source = source;
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("other_id", other_id);
        setArguments(args);

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_learn_question_bank;
    }

    @Override
    protected void initView(View view) {
        // Arguments take priority over the constructor fields, so both ways of creating the
        // fragment end with the same source and other_id.
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        iPresenter = new PresenterImpl(this);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        // The wording depends on whether the list belongs to the logged-in user or to someone
        // else.
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有报名题库");

        } else {
            tv_emptyContent.setText("Ta还没有报名题库");

        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvLessonList.setLayoutManager(manager);
        questionBankDoingAdapter = new QuestionBankDoingAdapter(getActivity(), "apply");
        rvLessonList.setAdapter(questionBankDoingAdapter);
        // Only the exact value "other" turns pull-to-refresh off; an empty source keeps it on.
        if (source.equals("other")) {
            //不同场景下不同的页面效果
            rvLessonList.setPullRefreshEnabled(false);
        } else {
            rvLessonList.setPullRefreshEnabled(true);
        }
        // Load-more stays on in both cases; only pull-to-refresh depends on source.
        rvLessonList.setLoadMoreEnabled(true);
        rvLessonList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // First load. page is still 1 here unless it changed before initData ran.
        iPresenter.getMyLearnQuestion(LoginUtil.getSaikrApiToken(), page, other_id);
    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Undo the page step of a failed load-more. For example, page went from 2 to 3 and the
        // server returned 500: page is back to 2, so the next load-more asks for page 3 again.
        // Page 1 is never decreased.
        if (code != 200 && page > 1) {
            page--;
        }
        // 1201 clears the login and opens the login page from this fragment. The error text stays
        // behind so the page still shows a reason when the user returns.
        if (code == 1201) {
            isErrorViewVisible(View.VISIBLE);
            isEmptyViewVisible(View.GONE);
            tvErrorMessage.setText(message);
            LoginUtil.logout(getActivity(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());

        } else if (code == 200) {
            isErrorViewVisible(View.GONE);
            // Saved only on success, so a failed request leaves the earlier page count in force.
            this.totalPager = totalPage;
            // Zero pages means nothing to show. The adapter is not called, and only the empty view
            // is switched on.
            if (totalPager == 0) {
                isEmptyViewVisible(View.VISIBLE);
            } else {
                isEmptyViewVisible(View.GONE);
                // Page 1 (first load, refresh or retry) replaces the list; any later page is
                // appended to what is already shown.
                if (page == 1) {
                    questionBankDoingAdapter.setNewData(list);
                } else {
                    questionBankDoingAdapter.loadMore(list);
                }
                // With a single page, the no-more footer is set here because no load-more will
                // reach it. With more pages, onRecyclerViewLoadMore sets it once page passes
                // totalPager.
                if (totalPager == 1) {
                    rvLessonList.setNoMoreDate(true, "- 没有更多了 -");
                }
            }
        } else {
            // Any other code: the server message goes to both the error view and a centred toast.
            isErrorViewVisible(View.VISIBLE);
            isEmptyViewVisible(View.GONE);
            tvErrorMessage.setText(message);
            ToastsUtils.toastCenter(getActivity(), message);

        }
    }

    @Override
    public void getError(String error) {
        LogcatUtil.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        }
        isEmptyViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);

        // A null message is replaced with an empty string, and the text view is checked, because
        // unbind may already have set it to null.
        if (error == null) {
            error = "";
        }
        if (tvErrorMessage != null) {
            tvErrorMessage.setText(error);
        }

    }

    @Override
    public void onRecyclerViewRefresh() {
        // A refresh always starts again from page 1, so its response replaces the list instead of
        // adding to it.
        page = 1;
        iPresenter.getMyLearnQuestion(LoginUtil.getSaikrApiToken(), page, other_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page moves forward before the check. For example, with totalPager 2 and page 2, page
        // becomes 3, which is greater than 2. The footer then says there is no more, no request is
        // sent, and page stays at 3 until a refresh or retry sets it back to 1.
        page += 1;
        if (page > totalPager) {
            rvLessonList.setNoMoreDate(true);
            return;
        }
        iPresenter.getMyLearnQuestion(LoginUtil.getSaikrApiToken(), page, other_id);

    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        // tv_error is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.tv_error:
                // A user who is not logged in is sent to the login page and no request is made.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(this, getActivity());
                    return;
                }
                // The loading view is shown here because retry has no pull or load-more animation
                // of its own; the response callback hides it again.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMyLearnQuestion(LoginUtil.getSaikrApiToken(), page, other_id);
                break;
        }
    }

    /**
     * Ends whichever list animation is running, checking load-more before refresh. If neither is
     * running, nothing happens. The null check matters because onDestroy and unbind clear
     * rvLessonList while a response may still be on its way.
     */
    public void refreshUI() {
        if (rvLessonList != null) {
            if (rvLessonList.isLoading()) {
                rvLessonList.loadMoreComplete();
            } else if (rvLessonList.isRefreshing()) {
                rvLessonList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The list is released and its field set to null, so a response arriving later passes
        // through the null checks in refreshUI without touching it.
        super.onDestroy();
        if (rvLessonList != null) {
            rvLessonList.destroy();
            rvLessonList = null;
        }

    }

    /**
     * Each of the three visibility helpers checks its view for null, because a callback can arrive
     * after unbind has cleared the bound fields.
     */
    private void isLoadingViewVisible(int visibility) {
        /*加载数据的loading*/
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    private void isErrorViewVisible(int visibility) {
        /*加载数据异常的错误页面*/
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /*数据为空时的界面*/
    private void isEmptyViewVisible(int visibility) {
        if (ll_empty != null) {
            ll_empty.setVisibility(visibility);
        }
    }

    /**
     * From here to the end, the overrides exist only to satisfy IContract.IView. They do nothing
     * and never change page, totalPager or the views.
     */
    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl,int isAppCalendarRemind) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    /**
     * Like the others, this one ignores its arguments, including the TextView it receives.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    /**
     * Last of the empty callbacks; update checks are not handled on this page.
     */
    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

}
