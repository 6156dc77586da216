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
import com.obmetra.compet.ui.mine.adapter.MyPublishActiveAdapter;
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
 * Paged list of activities published by a user, for either the logged-in user or another user. It
 * is the IContract.IView for the shared presenter but handles only the publish-active callbacks.
 */
public class MyPublishActiveFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    private IContract.IPresenter iPresenter;
    private MyPublishActiveAdapter myApplyActiveAdapter;
    private int limit, page;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private View emptyLayout;
    private int totalPager;
    private List<MyApplyActiveBean.DataBean.EnterActivesBean> active_list;
    private String other_id = "", source = "";

    /**
     * Without arguments, source and other_id stay empty strings, so the equals calls in initView
     * cannot hit null. Paging starts at page 1 with 10 items per request.
     */
    public MyPublishActiveFragment(){
        this.page = 1;
        this.limit = 10;
    }

    /**
     * The first argument is the source, and "other" disables pull-to-refresh. other_id is the user
     * whose activities are listed. Both must be non-null because initView calls equals on them.
     */
    public MyPublishActiveFragment(String sourec, String other_id) {
        this.page = 1;
        this.limit = 10;
        this.source = sourec;
        this.other_id = other_id;
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);
        // It is inflated without a parent because the list adds it through setEmptyView.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // The empty-list text depends on whether the listed user is the logged-in user.
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有发布活动");
        } else {
            tv_emptyContent.setText("Ta还没有发布活动");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        myApplyActiveAdapter = new MyPublishActiveAdapter(getActivity());
        rvList.setAdapter(myApplyActiveAdapter);
        rvList.setEmptyView(emptyLayout);
        // Another user's list cannot be pulled to refresh. Load-more stays enabled for both
        // sources.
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
        // The first request uses the constructor's page 1 and limit 10.
        iPresenter.getMyPublishActive(page, limit, other_id);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        // Retry restarts from page 1 so the response replaces whatever the list held.
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMyPublishActive(page, limit, other_id);
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting the page makes the response replace the adapter contents and lets load-more
        // start counting from page 1 again.
        page = 1;
        iPresenter.getMyPublishActive(page, limit, other_id);
    }

    /**
     * The page is advanced before the bound check. With totalPager 3 and page 3, page becomes 4
     * and no request is sent; only the no-more footer is shown. totalPager stays 0 until the first
     * successful response, so an early load-more also ends here.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        }else {
            iPresenter.getMyPublishActive(page, limit, other_id);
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
    public void getMyPublishActive(int code, String msg, int totalPager, List<MyApplyActiveBean.DataBean.EnterActivesBean> active_list, int maximum) {
        // The loading view is hidden and the pull or load spinner is stopped before the code is
        // checked, so a failed response also ends them.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPager;
            this.active_list = active_list;
            if (page == 1) {
                myApplyActiveAdapter.setNewData(active_list);
            } else {
                myApplyActiveAdapter.loadMore(active_list);
            }

            // With a single page, the footer is set right away so the user does not have to
            // trigger a load-more first.
            if (totalPager == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- " + "没有更多了" + " -");
            }
        } else {
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    /**
     * 刷新列表
     */
    public void refreshUI() {
        // onDestroy sets rvList to null, so a presenter response that arrives after destruction
        // must stop here.
        if (rvList == null) {
            return;
        }
        // Only one of the two states is completed per response, and an in-progress load-more takes
        // precedence over a refresh.
        if (rvList.isLoading()) {
            rvList.loadMoreComplete();
        } else if (rvList.isRefreshing()) {
            rvList.refreshComplete();
        }
    }

    /**
     * Null-safe because the bound views are cleared on unbind and responses may arrive later.
     */
    private void isLoadingViewVisible(int show) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(show);
        }
    }

    //是否显示错误view
    private void isErrorViewVisible(int show) {
        if (llErrorView != null) {
            llErrorView.setVisibility(show);
        }
    }

    @Override
    public void onDestroy() {
        // rvList is set to null after destroy so later callbacks return early in refreshUI.
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * The callbacks from here on belong to other screens that share the presenter contract. This
     * fragment leaves them empty.
     */
    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> fans_list, int total_pager, int maximum) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String status, int video_id) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> rec_friends) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int cut_screen_count, int cut_screen_times, int need_verify) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int need_input, int coins, int love_value) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int total_pager, List<MomentBean> data, int maximum) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int total_pager, List<MomentBean> data) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> data, int total_pager, int maximum) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int total_pager, List<NewContest> follow_contests, int maximum) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int total_pager, List<MyApplyActiveBean.DataBean.EnterActivesBean> follow_actives, int maximum) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> journals, int total_pager, int maximum) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String uptoken, String bucket, String callback_url) {

    }

    @Override
    public void getBlackList(int code, String msg, int total_pager, List<BlackListBean.DataBean.ListBean> blackLists) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean user_data, List<InterestedUserBean> interested_users) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int total_pager, List<NewContest> contest_list, int maximum) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> thread_list, int total_pager, int maximum) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> thread_list, int total_pager, int maximum) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> journal_list, int total_pager, int maximum) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> order_lists, int totalPager) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String bucket, String callback_url) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean course_info, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void payAliOrder(int code, String msg, String sign, MyOrderLessonBean.DataBean.OrdersBean order) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contest_list, int contest_total_pager, List<MyCertificateBean.DataBean.ActiveListBean> active_list, int active_total_pager, int contest_maximum, String cert_banner_url, String cert_banner_link) {

    }

    @Override
    public void getMyCoin(int code, String msg, String coin, List<MyCoinBean.DataBean.PricesBean> prices, List<String> methods, List<String> class_methods, MyCoinBean.DataBean.MethodBean method_config, List<MyCoinBean.DataBean.QaBean> qa_list, double balance) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String order_id, String pay_title) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String appid, String partnerid, WeChatBean wechat_res, String alipay_res) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int total_pager, List<QuestionBankBean> data) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> data) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> data) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String this_tag, List<InterestLabelBean.DataBean.ListBean> data, Set<Integer> this_tag_index) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int totalNum) {

    }

    @Override
    public void goLike(int code, int favorite, MomentBean likeData) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getAesKey(String aeskey, String appid) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int total_pager, List<QuestionBankCollectBean.DataBean.FavoritesBean> favorites) {

    }

    @Override
    public void discountConversion(int getStatus, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> discount_list) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> lessons) {

    }

    @Override
    public void cancelAccount(int code, String msg, String operationToken) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String status) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> fans_list, int total_pager, int maximum) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int total_pager, List<NewContest> enter_contests, int maximum) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int total_pager, List<MyApplyActiveBean.DataBean.EnterActivesBean> enter_actives, int maximum) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int total_pager, List<MyApplyActiveBean.DataBean.EnterActivesBean> enter_actives, int maximum) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int total_pager, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> enter_contests, int maximum) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> feedback_list) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adver_data, MyCenterBean.UserInfoBean user_data, List<MyCenterBean.BannerBean> banners, MyCenterBean.CustomInfoBean customer_info, String unFinishOrder, String unBuyDiscount, String sign_status, String phone, String edu, String honor, boolean hasIntersted, String courseTsId, int isTs, String register_reward, int reward_coins) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> histories, int maximum) {

    }

    @Override
    public void getMyWallet(int code, String msg, String my_coin, String wallet_balance, String alipay_name, String alipay_account) {

    }

    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String order_id, String pay_title, String product_amount, String notify_url) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String game_id) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView id) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void versionUpdate(int code, String msg, String version, String updateContent, String url, int is_force, String host, String file_name, int status) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> items, int totalPager, int totalItems) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> contest_apply_list) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getVerifyCode(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean data) {

    }
}
