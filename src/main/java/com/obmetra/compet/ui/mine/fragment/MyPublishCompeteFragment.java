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
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.adapter.MyPublishCompeteAdapter;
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
 * Shows the contests a user has published, fetched 10 per page through the presenter. Only
 * getMyPublishCompete and getError act on results; every other IView callback is empty.
 */
public class MyPublishCompeteFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * Both default to "" so the equals calls in initView do not throw when the no-arg constructor
     * is used. In that case pull-to-refresh stays on and the empty text is chosen by comparing ""
     * with the logged-in id.
     */
    private String other_id = "";
    private String source = "";
    private IContract.IPresenter iPresenter;
    /**
     * Pages are 1-based. Refresh and retry reset this to 1, and load-more increments it.
     */
    private int page = 1;
    private int limit = 10;
    private View emptyLayout;
    private MyPublishCompeteAdapter myCompeteAdapter;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private List<NewContest> compete_list;
    /**
     * Stays 0 until the first successful response, so a load-more before then gives page 2 > 0 and
     * ends the list without a request.
     */
    private int totalPager;

    /**
     * A source of "other" turns off pull-to-refresh. other_id is compared with the logged-in user
     * id to pick the empty-list text. If the system recreates the fragment through the no-arg
     * constructor, both values stay "".
     */
    public MyPublishCompeteFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
    }

    public MyPublishCompeteFragment() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);
        // A null parent is passed because the view is not attached here; it is handed to rvList as
        // its empty view.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有发布竞赛");
        } else {
            tv_emptyContent.setText("Ta还没有发布竞赛");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        myCompeteAdapter = new MyPublishCompeteAdapter(getActivity());
        rvList.setAdapter(myCompeteAdapter);
        rvList.setEmptyView(emptyLayout);
        // Pull-to-refresh is off when viewing someone else's list, while load-more stays on in
        // both cases.
        if (source.equals("other")) {
            rvList.setPullRefreshEnabled(false);
        } else {
            rvList.setPullRefreshEnabled(true);
        }
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        iPresenter.getMyPublishCompete(page, limit, other_id);
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // Retry hides the error view, shows the loading view and restarts at page 1, so
                // the response replaces the adapter data instead of appending to it.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMyPublishCompete(page, limit, other_id);
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to 1 routes the response to setNewData, which replaces the list.
        page = 1;
        iPresenter.getMyPublishCompete(page, limit, other_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is incremented before the check. For example, with totalPager 3 and page 3 loaded,
        // the next load-more makes page 4 > 3, so the list is marked ended and no request is sent.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getMyPublishCompete(page, limit, other_id);
        }
    }

    @Override
    public void getError(String msg) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
        ToastsUtils.toastCenter(getActivity(), msg);
    }

    /**
     * 获取我发布的竞赛
     *
     * @param code
     * @param msg
     * @param totalPages
     * @param publishContests
     * @param total
     */
    @Override
    public void getMyPublishCompete(int code, String msg, int totalPages,
                                    List<NewContest> publishContests, int total) {
        // The loading view is hidden and any refresh or load-more indicator is stopped on both
        // success and failure, so the list never stays in a loading state.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // Every successful response overwrites the page count, and the next load-more compares
            // against it.
            totalPager = totalPages;
            compete_list = publishContests;
            // The current page decides replace or append: page 1 replaces the adapter data and any
            // later page is added to the end.
            if (page == 1) {
                myCompeteAdapter.setNewData(publishContests);
            } else {
                myCompeteAdapter.loadMore(publishContests);
            }
            // With a single page, the end marker is shown at once rather than waiting for a
            // load-more.
            if (totalPages == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // A nonzero code only shows the message; the error view is not made visible here.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    /**
     * Only one indicator is completed, with load-more checked first. The null check covers
     * responses that arrive after onDestroy has cleared rvList.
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
     * The bound view may already be cleared when a late response arrives, so a null view is
     * skipped.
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
        // rvList is destroyed and nulled here, and refreshUI checks for null afterwards.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }


    /**
     * The remaining IView callbacks are left empty; this screen only requests its published
     * contests.
     */
    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean user_info, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String userLevel, String userGrade, String follow, String fans, String contests, String experts, boolean show, String studentId, int honor, String has_certificate, int newCodeCount) {

    }

    @Override
    public void goLike(int code, int total_digg_num, MomentBean momentBean) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUsers) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> eduList) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honorList) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestNum, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeNum, int userId, String comment, String userName) {

    }

    @Override
    public void versionUpdate(int code, String msg, String version, String statusVersion, String modify_info, int totalPages, String apk_url, String version_code, int status) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> fans, int fansCount, int mutualCount) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> carePeople, int carePeoCount, int mutualCount) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String black_list) {

    }

    @Override
    public void getBlackList(int code, String msg, int listCount, List<BlackListBean.DataBean.ListBean> blackList) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> threadList, int countNum, int totalNum) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int testpaperCount, List<QuestionBankBean> testpaperList) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int courseCount, List<MomentBean> courseList) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean authenticationBean) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> published, int publishedCount, int statusCount) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> topic, int topicNum, int totalPages) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int likeCount, List<MomentBean> topicList, int totalPages) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> recFriends) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String playUrl, int coin) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void getMyWallet(int code, String msg, String coins, String coinYuan, String coinDollar, String freezeCoins) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> feedbackList) {

    }

    @Override
    public void getAesKey(String keyString, String randomString) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView jumpShare) {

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
    public void coinCreateOrder(int code, String msg, String outTradeNo, String totalAmount) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String orderString, String orderNo, WeChatBean weChatBean, String code_url) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> journalList, int num, int totalPages) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> journals, int count, int num) {

    }

    @Override
    public void getMyCoin(int code, String msg, String coins, List<MyCoinBean.DataBean.PricesBean> pricesList, List<String> explainList, List<String> descList, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaList, double exchangeCoin) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int myApplyCompeteCount, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> myApplyCompete,
                                  int totalPage) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int myCollectQuestionCount,
                                     List<QuestionBankCollectBean.DataBean.FavoritesBean> myCollectQuestion) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo,
                                           List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String msg1) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> theList) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String interestLabelStr, List<InterestLabelBean.DataBean.ListBean>
            listBeanList, Set<Integer> mySet) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int isSuccess) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int count, int reward_num, int dayNum) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int count, int reward_num, int dayNum) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String url, String keyName) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String url, String keyName) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int publishCount, List<MyApplyActiveBean.DataBean.EnterActivesBean> myPublishActive,
                                   int totalPage) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int myApplyActiveCount, List<MyApplyActiveBean.DataBean.EnterActivesBean> myApplyActive,
                                 int totalPage) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int otherApplyActiveCount, List<MyApplyActiveBean.DataBean.EnterActivesBean>
            otherApplyActive, int totalPage) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int otherApplyCompeteCount, List<NewContest>
            otherApplyCompete, int totalPage) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int myCareCompeteCount, List<NewContest>
            myCareCompete, int totalPage) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int myCareActiveCount, List<MyApplyActiveBean.DataBean.EnterActivesBean>
            myCareActive, int totalPage) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> listBeanList, int countNum, int totalPage) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> data) {

    }

    @Override
    public void payAliOrder(int code, String msg, String orderResp, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean ordersBean) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void setSettingShow(int code, int show, String msg) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String coins, String coinYuan, String coinDollar, String freezeCoins) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> walletHistoryList, int totalPage) {

    }

    @Override
    public void cancelAccount(int code, String msg, String reason) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> list, int totalPage) {

    }

    @Override
    public void getVerifyCode(int code, String msg) {

    }
}
