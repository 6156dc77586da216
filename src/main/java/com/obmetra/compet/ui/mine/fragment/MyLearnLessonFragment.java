package com.obmetra.compet.ui.mine.fragment;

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
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.adapter.MyCourseAdapter;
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
import com.obmetra.compet.ui.moment.activity.MomentDetailActivity;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * 我的学习课程
 */
public class MyLearnLessonFragment extends BaseFragment implements MyCourseAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView {
    @BindView(R.id.rv_lesson_list)
    PullToRefreshRecyclerView rvLessonList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * List from the latest getBuyLessons callback. It is the same list handed to the adapter, so
     * adapter positions index straight into it.
     */
    private List<MyBuyLessonBean> data;
    private MyCourseAdapter myCourseAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * "other" turns off pull-to-refresh. Any other value, including the default empty string,
     * keeps it on.
     */
    private String source = "";
    /**
     * Whose lessons are listed. It is compared with the logged-in user id to pick the empty-state
     * wording, and it is passed to every request.
     */
    private String other_id = "0";
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Passed as the limit of every lesson request. The whole list arrives in one response, so no
     * later page is ever fetched.
     */
    private int limit = 150;

    /**
     * Takes the list mode and the user whose lessons are shown. The no-argument constructor keeps
     * the defaults "" and "0".
     */
    public MyLearnLessonFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
    }

    /**
     * Used when the fragment is built without arguments, for example when the system recreates it.
     * Both fields then keep their defaults.
     */
    public MyLearnLessonFragment() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_learn_lesson;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created before any request, because initData and the refresh and retry
        // handlers all call it.
        iPresenter = new PresenterImpl(this);
        // The empty view is inflated with no parent. The list itself decides when to show it.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_lesson);

        // The empty-state text depends on whether the viewed user is the logged-in one.
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有报名课程");
        } else {
            tv_emptyContent.setText("Ta还没有报名课程");
        }
        rvLessonList.setEmptyView(emptyLayout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvLessonList.setLayoutManager(linearLayoutManager);
        myCourseAdapter = new MyCourseAdapter(getActivity());
        rvLessonList.setAdapter(myCourseAdapter);
        myCourseAdapter.setOnItemClick(this);
        // Another user's list cannot be pulled to refresh, but load-more stays on for both modes.
        if (source.equals("other")) {
            rvLessonList.setPullRefreshEnabled(false);
        } else {
            rvLessonList.setPullRefreshEnabled(true);
        }
        rvLessonList.setLoadMoreEnabled(true);
        rvLessonList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * The first load always asks for the "learned" lessons of other_id.
     */
    @Override
    protected void initData() {
        //请求已学习
        iPresenter.getBuyLessons("learned", limit,other_id, LoginUtil.getEduToken());
    }

    /**
     * A failed request hides the spinner and shows the message in the error view, which has a
     * retry button.
     */
    @Override
    public void getError(String message) {
        LogcatUtil.d("请求失败", message);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        tvErrorMessage.setText(message);
    }

    /**
     * Every response first ends the spinner and any pending refresh or load-more. The result code
     * then picks the state: 502 logs out and opens login, 0 shows the list, anything else shows
     * the error view and a toast.
     */
    @Override
    public void getBuyLessons(int resultCode, String message, List<MyBuyLessonBean> myBuyLessonBeans) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // This is assigned before the result code is checked, so an error response also replaces
        // the stored list.
        this.data = myBuyLessonBeans;
        if (resultCode == 502) {
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
        } else if (resultCode == 0) {
            isErrorViewVisible(View.GONE);
            myCourseAdapter.setNewData(myBuyLessonBeans);
            // The view may already be released in onDestroy.
            if (rvLessonList != null) {
                // The whole list came back in one response, so the footer is set to "no more" at
                // once.
                rvLessonList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    /**
     * Opens the detail screen that matches the tapped course's type. The list position goes with
     * it so the returned progress can be written back.
     */
    @Override
    public void setOnItem(View v, int position) {
        // Taps within 800 ms of the previous one are ignored, which stops a double tap from
        // opening two detail screens.
        if (!NoFastClickUtils.isFastClick(800)) {
            // The course id is stored through LoginUtil rather than the intent, so the detail
            // screen must read it from there.
            LoginUtil.setCourseId(data.get(position).getCourseId());
            // Only "videoCourse" opens MomentDetailActivity. Every other type, including an
            // unknown one, goes to CollegeLessonDetailActivity.
            if (data.get(position).getCourseType().equals("videoCourse")) {
                Intent intent = new Intent(getActivity(), MomentDetailActivity.class);
                // Request code 2 and this position are checked again in onActivityResult.
                intent.putExtra("position", position);
                intent.putExtra("progress", data.get(position).getCourseProgress());
                startActivityForResult(intent, 2);
            } else {
                Intent intent = new Intent(getActivity(), CollegeLessonDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("progress", data.get(position).getCourseProgress());
                startActivityForResult(intent, 2);
            }
        }
    }

    /**
     * Retry button: when logged out it opens login, otherwise it shows the spinner and repeats the
     * initial request.
     */
    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            if (!LoginUtil.isLogin()) {
                LoginUtil.goFragmentLogin(this, getActivity());
            } else {
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getBuyLessons("learned", limit,other_id, LoginUtil.getEduToken());
            }
        }
    }

    /**
     * A pull refresh reloads the full list. The response ends the refresh animation through
     * refreshUI.
     */
    @Override
    public void onRecyclerViewRefresh() {
        iPresenter.getBuyLessons("learned", limit,other_id, LoginUtil.getEduToken());
    }

    /**
     * Load-more fetches nothing and only marks the end, since the first response already held
     * every item.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        rvLessonList.setNoMoreDate(true);
    }

    /**
     * Ends whichever animation is running. Load-more wins if both flags are set. Does nothing once
     * the list has been released.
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

    /**
     * The list is destroyed and nulled here, which is why the other methods check rvLessonList for
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvLessonList != null) {
            rvLessonList.destroy();
            rvLessonList = null;
        }
    }
    /**
     * Writes the progress sent back by a detail screen onto the row it was opened from, then
     * redraws the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both intents must be present. If either is missing, the result is ignored.
        if (data != null && this.data != null) {
            // A missing "position" falls back to 0, the first row.
            int position = data.getIntExtra("position", 0);
            int progress = data.getIntExtra("progress", 0);
            // Both the request code and the result code must be 2. Any other result leaves the row
            // untouched.
            if (resultCode == 2 && requestCode == 2) {
                this.data.get(position).setCourseProgress(progress);
                myCourseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Null-checked because a response can arrive after the views are unbound.
     */
    private void isLoadingViewVisible(int isVisible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }

    /**
     * The remaining IContract.IView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void getVideoInfo(int count, String msg, String domain, int duration) {

    }

    @Override
    public void centerCompleteUserInfo(int count, String msg) {

    }

    @Override
    public void getUserInfo(int count, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> bannerBeanList, MyCenterBean.CustomInfoBean customInfoBean, String student, String complainBalance, String onSaleBalance, String holdBalance, String teacher, String questionBankRank, boolean isHaveIdCard, String withdrawUrl, int isVipTeacher, String ENum, int isTrialExpired) {

    }

    @Override
    public void getSecurityCenterStatus(int count, String msg, AuthenticationBean authenticationBean) {

    }

    @Override
    public void saveVideo(int count, String msg) {

    }

    @Override
    public void walletDetail(int count, String msg, List<WalletDetailBean.DataBean.WalletHistory> walletHistoryList, int total) {

    }

    @Override
    public void aiEquityChange(int count, String msg, String equityNum) {

    }

    @Override
    public void cancelAccount(int count, String msg, String cancelTime) {

    }

    @Override
    public void undoCancelAccount(int count, String msg) {

    }

    @Override
    public void workInsertCoin(int count, String msg) {

    }

    @Override
    public void getCutScreenCount(int count, String msg, int companyCount, int firstCount, int tryCount) {

    }

    @Override
    public void saveCutScreen(int count, String msg, int companyCount, int firstCount, int tryCount) {

    }

    @Override
    public void getFeedBackList(int count, String msg, List<FeedBackBean.DataBean> dataList) {

    }

    @Override
    public void postFeedback(int count, String msg) {

    }

    @Override
    public void getVerifyCode(int count, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int count, String msg) {

    }

    @Override
    public void resetBindVerify(int count, String msg) {

    }

    @Override
    public void versionUpdate(int count, String msg, String version, String versionDesc, String downUrl, int downSize, String pkgName, String isForceUpdate, int isOpen) {

    }

    @Override
    public void getMyLearnQuestion(int count, String msg, int limit, List<QuestionBankBean> questionBankBeanList) {

    }

    @Override
    public void getMyCollectQuestion(int count, String msg, int limit, List<QuestionBankCollectBean.DataBean.FavoritesBean> favoritesBeanList) {

    }

    @Override
    public void getMyCollectQuestionDetail(int count, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapersBeanList) {

    }

    @Override
    public void getHonor(int count, String msg, List<HonorBean.DataBean.HonorListBean> honorListBeanList) {

    }

    @Override
    public void getEducation(int count, String msg, List<EducationBean.DataBean.EduListBean> eduListBeanList) {

    }

    @Override
    public void deleteHonor(int resultCode, String message) {

    }

    @Override
    public void deleteEducation(int resultCode, String message) {

    }

    @Override
    public void editEducation(int resultCode, String message) {

    }

    @Override
    public void editHonor(int resultCode, String message) {

    }

    @Override
    public void bindAlipay(int resultCode, String message) {

    }

    @Override
    public void unBindAlipay(int resultCode, String message) {

    }

    @Override
    public void getCoinUseRecord(int count, String msg, List<CoinUseRecordBean.DataBean.ListBean> coinUseRecordBeanList, int limit, int total) {

    }

    @Override
    public void getMyCareCompete(int codeValue, String message, int total, List<NewContest> beanList, int limit) {

    }

    @Override
    public void getMyCareActive(int codeValue, String message, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> beanList, int limit) {

    }

    @Override
    public void getMyApplyActive(int codeValue, String message, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> beanList, int limit) {

    }

    @Override
    public void getOtherApplyActive(int codeValue, String message, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> beanList, int limit) {

    }

    @Override
    public void getOtherApplyCompete(int codeValue, String message, int total, List<NewContest> beanList, int limit) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> publishActivesBeanList, int limit) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> topicBeanList, int total, int limit) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getMyPublishCompete(int resultCode, String message, int total, List<NewContest> publishContestsBeanList, int limit) {

    }

    @Override
    public void getMyApplyCompete(int code, String message, int total, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> enterContestsBeanList, int pageSize) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> journalListBeanList, int total, int limit) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> journalsBeanList, int total, int limit) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> threadListBeanList, int total, int limit) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> listBeanList, int total, int limit) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> discountListBeanList) {

    }

    @Override
    public void myLessonOrder(int count, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> ordersBeanList, int total) {

    }

    @Override
    public void cancelCareUser(int code, String message) {

    }

    @Override
    public void goCareUser(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getCarePeopleList(int count, String msg, List<FansOrCareBean> fansOrCareBeanList, int limit, int total) {

    }

    @Override
    public void getFansList(int count, String msg, List<FansOrCareBean> fansOrCareBeanList, int limit, int total) {

    }

    @Override
    public void getInterestLabelList(int code, String token, String msg, List<InterestLabelBean.DataBean.ListBean> interestLabelBeanList, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int joinConSinRewardCoin) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> recFriendsBeanList) {

    }

    @Override
    public void getBlackList(int code, String msg, int total, List<BlackListBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfoBean, List<InterestedUserBean> interestedUserBeanList) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String action) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String uri, String token, String domain) {

    }

    @Override
    public void getMyCertificateList(int count, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestListBeanList, int totalContestNum, List<MyCertificateBean.DataBean.ActiveListBean> activeListBeanList, int totalActiveNum, int alreadyAuth, String takeCertificateMainBodyName, String takeCertificateMainBodyCode) {

    }

    @Override
    public void setContestShow(int resultCode, String message) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void payAliOrder(int code, String msg, String application, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void goLike(int isCanLook, int count, MomentBean momentBean) {

    }

    @Override
    public void addBackgroundShareCount(int count, String msg, TextView joinCoinNum) {

    }

    @Override
    public void aiChangeRecord(int count, String msg, List<ChangeRecodeBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String orderId, String payType, WeChatBean weChatBean, String trade_no) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String pFops, String url, String token) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String orderId, String total_amount) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String orderId, String payType, String message, String private_param) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String msg, String userCoin, List<MyCoinBean.DataBean.PricesBean> pricesBeanList, List<String> systemCoinList, List<String> agreementUrlList, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> qaBeanList, double custom_amount) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int count, List<MomentBean> momentBeanList) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int count, List<MomentBean> momentBeanList, int totalPage) {

    }

    @Override
    public void getMyWallet(int code, String msg, String complainBalance, String onSaleBalance, String holdBalance, String withdrawalDeposit) {

    }
}
