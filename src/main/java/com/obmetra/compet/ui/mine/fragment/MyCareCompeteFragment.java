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
import com.obmetra.compet.ui.mine.adapter.MyCareCompeteAdapter;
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
 * 我收藏的
 */

public class MyCareCompeteFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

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

    private int page = 1;
    private int limit = 10;
    private String other_id = "";
    private MyCareCompeteAdapter myCompeteAdapter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private IContract.IPresenter iPresenter;
    private String source = "";
    private int totalPager;

    /**
     * source "other" disables pull-to-refresh. other_id is the user whose followed contests are
     * listed and is sent with every request.
     */
    public MyCareCompeteFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
    }

    /**
     * Keeps source and other_id as "", so pull-to-refresh stays enabled and requests carry an
     * empty other_id.
     */
    public MyCareCompeteFragment() {
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);
        // Inflated with no parent and handed to the list through setEmptyView, which decides when
        // it is shown.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // The empty-state text depends on whether other_id is the logged-in user's id. The no-arg
        // constructor leaves other_id as "", so the result then depends on what getUserId returns.
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有收藏竞赛");
        } else {
            tv_emptyContent.setText("Ta还没有收藏竞赛");
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        myCompeteAdapter = new MyCareCompeteAdapter(getActivity());
        rvList.setAdapter(myCompeteAdapter);
        rvList.setEmptyView(emptyLayout);

        // source and other_id must be non-null, because equals is called on them here and in
        // initView. When viewing another user ("other"), pull-to-refresh is turned off, but
        // load-more stays on either way.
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
        // First load uses page 1 and limit 10, the same values refresh and retry send.
        iPresenter.getMyCareCompete(page, limit, other_id);
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            isErrorViewVisible(View.GONE);
            isLoadingViewVisible(View.VISIBLE);
            // Retry always restarts from the first page and shows the loading view until
            // getMyCareCompete answers.
            page = 1;
            iPresenter.getMyCareCompete(page, limit, other_id);
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Pull-to-refresh reloads from page 1. The response then replaces the adapter data instead
        // of appending to it.
        page = 1;
        iPresenter.getMyCareCompete(page, limit, other_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        page += 1;
        // Example: totalPager 3 and page 3 become page 4, which is past the last page, so no
        // request is sent and the list shows its no-more state. totalPager stays 0 until the first
        // successful response, so any load-more before then ends here too.
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getMyCareCompete(page, limit, other_id);
        }
    }

    @Override
    public void getError(String message) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
        ToastsUtils.toastCenter(getActivity(), message);
    }

    @Override
    public void getMyCareCompete(int code, String message, int total_pages, List<NewContest> follow_contests, int current_page) {
        isLoadingViewVisible(View.GONE);
        // Runs before the code check, so the pull or load-more spinner stops on failures as well
        // as on success.
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = total_pages;
            // Replace or append is chosen from this fragment's own page field, not from
            // current_page. Refresh and retry set page to 1 before requesting, so the next
            // response replaces the list.
            if (page == 1) {
                myCompeteAdapter.setNewData(follow_contests);
            } else {
                myCompeteAdapter.loadMore(follow_contests);
            }
            // Only a single-page result marks the end here. With more pages, the end is reached
            // through the page > totalPager check in onRecyclerViewLoadMore.
            if (total_pages == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // On a non-zero code only the message is shown. The adapter data, totalPager and the
            // error view are left as they were.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    /**
     * The remaining IContract.IView callbacks are left empty. This fragment only calls
     * getMyCareCompete on the presenter, so only that result is handled.
     */
    @Override
    public void bindAlipay(int error_code, String msg) {

    }

    @Override
    public void unBindAlipay(int error_code, String msg) {

    }

    @Override
    public void rechargeWallet(int error_code, String msg, String order_id, String total_fee, String body, String pay_url) {

    }

    @Override
    public void payWXOrder(int error_code, String msg, WeChatBean result) {

    }

    @Override
    public void payAliOrder(int error_code, String msg, String url, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void myLessonOrder(int error_code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> orders, int total_page) {

    }

    @Override
    public void withdrawWallet(int error_code, String msg) {

    }

    @Override
    public void getMyWallet(int error_code, String msg, String balance, String income, String expend, String account) {

    }

    @Override
    public void getVideoQiNiuToken(int error_code, String msg, String DOMAIN, String TOKEN, String vurl) {

    }

    @Override
    public void getQiNiuToken(int error_code, String msg, String token, String domain, String avatar) {

    }

    @Override
    public void getMyCollectQuestionDetail(int error_code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean course_info, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void coinPayOrder(int error_code, String msg, String code, String url, WeChatBean wechat, String alipay) {

    }

    @Override
    public void getCutScreenCount(int error_code, String msg, int today_count, int total_count, int success_count) {

    }

    @Override
    public void walletDetail(int error_code, String msg, List<WalletDetailBean.DataBean.WalletHistory> wallet_history, int total_pages) {

    }

    @Override
    public void coinCreateOrder(int error_code, String msg, String pay_url, String order_id) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> dataBeans) {

    }

    @Override
    public void getBuyLessons(int error_code, String msg, List<MyBuyLessonBean> bean) {

    }

    @Override
    public void saveCutScreen(int error_code, String msg, int total_count, int success_count, int fail_count) {

    }

    @Override
    public void myCollectQuestion(int error_code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> thread_list, int total_pages, int page) {

    }

    @Override
    public void getMyCollectQuestion(int error_code, String msg, int total_page, List<QuestionBankCollectBean.DataBean.FavoritesBean> favorites) {

    }

    @Override
    public void saveUserInfo(int error_code, String msg) {

    }

    @Override
    public void goLike(int error_code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyLikeMomentData(int error_code, String msg, int total_pages, List<MomentBean> list, int page) {

    }

    @Override
    public void goTopicLike(int error_code, String msg) {

    }

    @Override
    public void versionUpdate(int error_code, String msg, String content, String down_path, String version, int force, String down_path_android, String wgt, int is_new) {

    }

    @Override
    public void addBackgroundShareCount(int error_code, String msg, TextView tv) {

    }

    @Override
    public void myPublishQuestion(int error_code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int total_page, int page) {

    }

    @Override
    public void myPublishArticle(int error_code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> journals, int total_pages, int page) {

    }

    @Override
    public void getPasswordVerify(int error_code, String msg) {

    }

    @Override
    public void getMyCoin(int error_code, String msg, String coin, List<MyCoinBean.DataBean.PricesBean> prices, List<String> xes, List<String> desc, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> qa, double price_coin) {

    }

    @Override
    public void aiEquityChange(int error_code, String msg, String code) {

    }

    @Override
    public void workInsertCoin(int error_code, String msg) {

    }

    @Override
    public void getMyCertificateList(int error_code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contest_list, int contest_total_page, List<MyCertificateBean.DataBean.ActiveListBean> active_list, int active_total_page, int page, String user_name, String oss_certificate_article) {

    }

    @Override
    public void joinOrRemoveBlackList(int error_code, String msg, String black_state) {

    }

    @Override
    public void cancelCareUser(int error_code, String msg) {

    }

    @Override
    public void goCareUser(int error_code, String msg) {

    }

    @Override
    public void getOtherUserInfo(int error_code, String msg, OtherCenterBean.UserInfoBean user_info, List<InterestedUserBean> interested_user) {

    }

    @Override
    public void getBlackList(int error_code, String msg, int total_page, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getSecurityCenterStatus(int error_code, String msg, AuthenticationBean authentication) {

    }

    @Override
    public void getCoinUseRecord(int error_code, String msg, List<CoinUseRecordBean.DataBean.ListBean> aiuse, int total_page, int current_page) {

    }

    @Override
    public void getMyTeacher(int error_code, String msg, int total_page, List<MomentBean> list) {

    }

    @Override
    public void cancelAccount(int error_code, String msg, String message) {

    }

    @Override
    public void undoCancelAccount(int error_code, String msg) {

    }

    @Override
    public void getHonor(int error_code, String msg, List<HonorBean.DataBean.HonorListBean> honor_list) {

    }

    @Override
    public void deleteHonor(int error_code, String msg) {

    }

    @Override
    public void discountConversion(int error_code, String msg) {

    }

    @Override
    public void editHonor(int error_code, String msg) {

    }

    @Override
    public void getEducation(int error_code, String msg, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void deleteEducation(int error_code, String msg) {

    }

    @Override
    public void editEducation(int error_code, String msg) {

    }

    @Override
    public void aiChangeRecord(int error_code, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void setContestShow(int error_code, String msg) {

    }

    @Override
    public void getFeedBackList(int error_code, String msg, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getVideoInfo(int resultcode, String message, String url, int ai_count) {

    }

    @Override
    public void getInterestLabelList(int error_code, String msg, String tags, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> selected_id) {

    }

    @Override
    public void centerCompleteUserInfo(int error_code, String msg) {

    }

    @Override
    public void getAesKey(String aes_key, String iv) {

    }

    @Override
    public void getFansList(int error_code, String msg, List<FansOrCareBean> list, int total_page, int page) {

    }

    @Override
    public void getCarePeopleList(int error_code, String msg, List<FansOrCareBean> list, int total_page, int page) {

    }

    @Override
    public void postFeedback(int error_code, String msg) {

    }

    @Override
    public void getMyApplyActive(int error_code, String msg, int total_page, List<MyApplyActiveBean.DataBean.EnterActivesBean> enter_actives, int page) {

    }


    @Override
    public void getMyApplyCompete(int error_code, String msg, int total_page, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> enter_contests, int page) {

    }

    @Override
    public void getOtherApplyActive(int error_code, String msg, int total_pages, List<MyApplyActiveBean.DataBean.EnterActivesBean> enter_actives, int page) {

    }

    @Override
    public void getOtherApplyCompete(int error_code, String msg, int total_pages, List<NewContest> enter_contests, int page) {

    }

    @Override
    public void myCollectArticle(int error_code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> journal_list, int total_pages, int page) {

    }

    @Override
    public void getVerifyCode(int error_code, String msg) {

    }

    @Override
    public void resetBindVerify(int error_code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int error_code, String msg) {

    }

    @Override
    public void getUserInfo(int error_code, String msg, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean user_info, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean custom_info, String contest_count, String active_count, String journal_count, String thread_count, String ai_count, String upload_count, boolean is_report, String alipay, int is_apply, String report_message, int school_show) {

    }

    @Override
    public void getMyLearnQuestion(int error_code, String msg, int total_pages, List<QuestionBankBean> thread_list) {

    }

    @Override
    public void getMyPublishActive(int error_code, String msg, int total_pages, List<MyApplyActiveBean.DataBean.EnterActivesBean> publish_actives, int page) {

    }

    @Override
    public void getMyPublishCompete(int error_code, String msg, int total_pages, List<NewContest> publish_contests, int page) {

    }

    @Override
    public void getMyPublishTopic(int error_code, String msg, List<TopicBean> topics, int total_pages, int page) {

    }

    @Override
    public void getMyCareActive(int error_code, String msg, int total_pages, List<MyApplyActiveBean.DataBean.EnterActivesBean> follow_actives, int page) {

    }

    @Override
    public void uninterestedTopic(int error_code, String msg) {

    }

    @Override
    public void deleteTopic(int error_code, String msg) {

    }

    @Override
    public void goAuthentication(int resultcode, String message) {

    }

    @Override
    public void saveInterestLabel(int resultcode, String message, int authentication) {

    }

    @Override
    public void findNewFriend(int resultcode, String message, List<FindNewFriendBean.DataBean.RecFriendsBean> rec_friends) {

    }

    @Override
    public void saveVideo(int resultcode, String message) {

    }

    public void refreshUI() {
        // rvList is null after onDestroy, so a response arriving later does nothing here.
        // Load-more is checked first, and at most one of the two completions is called per
        // response.
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    /**
     * 是否显示loading...
     *
     * @param visiable
     */
    private void isLoadingViewVisible(int visiable) {
        // Null check covers calls after the bindings have been cleared.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visiable);
        }
    }

    private void isErrorViewVisible(int visiable) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visiable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rvList is destroyed and then nulled, so that refreshUI and later callbacks skip it.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }
}
