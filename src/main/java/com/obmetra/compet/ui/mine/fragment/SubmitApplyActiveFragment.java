package com.obmetra.compet.ui.mine.fragment;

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
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.adapter.AllApplyActiveAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the current user's applied-activity list, with pull-to-refresh and paging. Of the
 * IContract.IView callbacks, only getMyApplyActive and getError do anything here; the rest are
 * empty.
 */
public class SubmitApplyActiveFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;//上拉加载 下拉刷新列表
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    private IContract.IPresenter iPresenter;


    private AllApplyActiveAdapter myActiveAdapter;
    /**
     * 空白布局
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    /**
     * Total page count from the last successful response. It stays 0 until one arrives, so a
     * load-more before then stops at once, because page 2 is greater than 0.
     */
    private int totalPager;

    /**
     * Sent unchanged with every list request.
     */
    private String type = "1";
    /**
     * The 1-based page of the latest request. Refresh, retry and the refresh event reset it to 1;
     * only load-more advances it.
     */
    private int page = 1;
    /**
     * Page size: 10 items per request.
     */
    private int limit = 10;

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    /**
     * Reloads page 1 when another screen posts this exact RefreshEvent message; any other message
     * is ignored. Setting page to 1 makes the response replace the adapter data instead of
     * appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event.getMessage().equals("刷新我报名的活动列表")){
            page = 1;
            iPresenter.getMyApplyActive(type,page,limit);
        }
    }
    @Override
    protected void initView(View rootView) {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView call from failing. It pairs with the unregister in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        /**
         * 空白布局
         */
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        // The empty layout is inflated without a parent because the list attaches it itself
        // through setEmptyView.
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("你还没有报名活动");

        /**
         * 布局类型（线性）
         */
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        /**
         * 为rv设置adapter
         */
        myActiveAdapter = new AllApplyActiveAdapter(getActivity());
        rvList.setAdapter(myActiveAdapter);
        /**
         * 空布局
         */
        rvList.setEmptyView(emptyLayout);
        /**
         * 设置下拉刷新 还有上拉加载是否可用显示
         */
        rvList.setPullRefreshEnabled(true);
        // Load-more stays enabled; the end of the data is shown with setNoMoreDate rather than by
        // turning load-more off.
        rvList.setLoadMoreEnabled(true);
        /**
         * 设置下拉刷新上拉加载监听
         */
        rvList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * The first load always asks for page 1, since page starts at 1.
     */
    @Override
    protected void initData() {
        iPresenter.getMyApplyActive(type,page,limit);
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            // A logged-out user is sent to login instead of retrying, because the request would
            // fail again.
            if (!LoginUtil.isLogin()) {
                //当前未登录
                LoginUtil.goFragmentLogin(this, getActivity());
            } else {
                //当前已登录
                isErrorViewVisible(View.GONE);
                // The loading view replaces the error view until getMyApplyActive or getError
                // hides it.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMyApplyActive(type,page,limit);
            }
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getMyApplyActive(type,page,limit);
    }

    /**
     * page is advanced before the check. With totalPager 3 and page 3, the next call makes page 4,
     * shows no more data and sends no request. Further calls keep raising page until a refresh
     * sets it back to 1.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getMyApplyActive(type,page,limit);
        }
    }

    /**
     * The error text is shown both in the error view and as a centered toast.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
        if (tvErrorMessage != null) {
            tvErrorMessage.setText(error);
        }
        ToastsUtils.toastCenter(getActivity(),error);
    }

    /**
     * Receives one page of results. The choice between replacing and appending follows the page
     * field, not currentPage, so it matches the request this fragment last sent.
     */
    @Override
    public void getMyApplyActive(int code,String msg, int totalPager, List<MyApplyActiveBean.DataBean.EnterActivesBean> activesBeanList,int currentPage) {
        isLoadingViewVisible(View.GONE);
        // Ends the pull or load-more spinner before branching, so the spinner stops whatever the
        // result code is.
        refreshUI();
        if (code != 0 && page > 1) {
            page--;
        }
        // These three codes are handled as a lost login: the error view shows the message and the
        // user is logged out.
        if (code == 1001 || code == 1002 || code == 1003) {
            isErrorViewVisible(View.VISIBLE);
            if (tvErrorMessage != null) {
                tvErrorMessage.setText(msg);
            }
            LoginUtil.logoutNoLogin(getActivity(),getActivity());
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPager;
            // Page 1 replaces the list, so a refresh drops old rows; later pages append.
            if (page == 1) {
                myActiveAdapter.setNewData(activesBeanList);
            } else {
                myActiveAdapter.loadMore(activesBeanList);
            }
            // With a single page there is nothing more to load, so the footer text is set at once.
            // Larger totals reach the end through onRecyclerViewLoadMore.
            if (totalPager == 1 && rvList != null) {
                rvList.setNoMoreDate(true,"- 没有更多了 -");
            }
        } else {
            // Any other code only shows a toast; the current list and the error view stay as they
            // are.
            ToastsUtils.toastCenter(getActivity(),msg);
        }
    }

    /**
     * Only one of the two completions runs, and load-more is checked first. The null check covers
     * callbacks that arrive after onDestroy has cleared rvList.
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

    /**
     * The null check is needed because unbind sets the bound views to null, and presenter
     * callbacks may still arrive afterwards.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister so that events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        // rvList is set to null after destroy, so refreshUI skips it for late callbacks.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * The remaining IView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String jsonToken, String fileKey, String fileContent) {

    }

    @Override
    public void getPasswordVerify(int code, String msg) {

    }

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
    public void rechargeWallet(int code, String msg, String top, String left, String right, String below) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String equity) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> changeList) {

    }



    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> collectArticleList, int page, int totalPages) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> collectQuestionList, int page, int totalPages) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int page, List<QuestionBankCollectBean.DataBean.FavoritesBean> favoritesBeanList) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapersBeanList) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> publishQuestionList, int page, int totalPages) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> myPublishArticleList, int page, int totalPages) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> walletDetailList, int page) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> fansList, int totalPage, int page) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> carePeopleList, int totalPage, int page) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> coinUseRecordList, int totalPages, int page) {

    }

    @Override
    public void versionUpdate(int code, String msg, String firApp, String verName, String verCode, int isDirect, String fileSize, String updateMsg, int buildHaveNewVersion) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String phoneStatus, AuthenticationBean authenticationBean) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String jsonToken, String fileKey, String fileContent) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String videoImg, int time) {

    }

    @Override
    public void getMyWallet(int code, String msg, String balance, String time, String childUse, String coinFlag) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> feedbackList) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int page, List<NewContest> contestsBeanList, int totalPage) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int page, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> applyCompeteList, int totalPage) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int page, List<NewContest> careCompeteList, int totalPage) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> publishActiveList, int totalPage) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> followActiveList, int totalPage) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedList) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> applyActivesBeanList, int totalPage) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int page, List<NewContest> applyContestList, int totalPage) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int fileKey) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String fileKey, List<InterestLabelBean.DataBean.ListBean> fileContent, Set<Integer> integerSet) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> recFriendsList) {

    }

    @Override
    public void getBlackList(int code, String msg, int totalPages, List<BlackListBean.DataBean.ListBean> blackList) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String blackMsg) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int page, List<QuestionBankBean> bankList) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String rate, String unit) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String aliOrderId, String aliPayUrl, WeChatBean weChatBean, String coin) {

    }

    @Override
    public void getMyCoin(int code, String msg, String aliOrderId, List<MyCoinBean.DataBean.PricesBean> coinOrderList, List<String> methodName, List<String> methodImg, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double coin) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screen, int width, int height) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> lessonOrderList, int totalPages) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> buyLessonList) {

    }

    @Override
    public void payAliOrder(int code, String msg, String aliPayUrl, MyOrderLessonBean.DataBean.OrdersBean orderBean) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screen, int width, int height) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int totalPages, List<MomentBean> teacherList) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestCertificate, int totalPages, List<MyCertificateBean.DataBean.ActiveListBean> activeCertificate, int totalPagesActive, int totalNums, String reward, String absence) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honorList) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> eduList) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBeanList, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> bannerBeanList, MyCenterBean.CustomInfoBean customInfoBean, String barCode, String learnLesson, String teachLesson, String totalOrderLesson, String totalTeachLesson, String totalLearn, boolean monthStatus, String vipType, int vipStatus, String totalTruck, int truckStatus) {

    }

    @Override
    public void goLike(int code, int type, MomentBean momentBean) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int page, List<MomentBean> momentBeanList, int totalPages) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> topicBeanList, int page, int totalPages) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void cancelAccount(int code, String msg, String time) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> discountList) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView textView) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void goAuthentication(int type, String msg) {

    }
}
