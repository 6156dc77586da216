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
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.adapter.MyPublishQuestionAdapter;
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

/***
 *
 * @describe我的发布的问题
 ****/

public class MyPublishQuestionFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, MyPublishQuestionAdapter.OnItem {


    /**
     * Views injected by the generated MyPublishQuestionFragment_ViewBinding. They are null after
     * unbind, which is why the helpers below check for null.
     */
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

    private MyPublishQuestionAdapter myPublishQuestionAdapter;
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;
    /**
     * page is the next page to ask the presenter for, and starts at 1. totalPager stays 0 until a
     * response with coder 0 arrives.
     */
    private int page = 1, limit = 10,
            totalPager;
    private List<MyPublishQuestionBean.DataBean.ListBean> question_list;
    private IContract.IPresenter iPresenter;
    /**
     * Both default to "" so the equals calls in initView work when the no-arg constructor was
     * used.
     */
    private String other_id = "", source = "";
    /**
     * The item last opened from the list. onActivityResult updates or removes this same object.
     */
    private MyPublishQuestionBean.DataBean.ListBean listBean;


    public MyPublishQuestionFragment() {
    }


    /**
     * A source of "other" turns off pull-to-refresh. other_id is passed to the presenter as the
     * user whose questions are listed.
     */
    public MyPublishQuestionFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @Override
    protected void initView(View v) {
        iPresenter = new PresenterImpl(this);
        // The empty view has no parent and is given to rvList through setEmptyView below.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // The empty text depends on whether other_id is the logged-in user: "you" for your own
        // list, "Ta" for someone else's.
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有发布问答");
        } else {
            tv_emptyContent.setText("Ta还没有发布问答");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        myPublishQuestionAdapter = new MyPublishQuestionAdapter(getActivity(), this);
        rvList.setAdapter(myPublishQuestionAdapter);
        rvList.setEmptyView(emptyLayout);
        // Only the exact value "other" turns pull-to-refresh off. Any other source, including "",
        // leaves it on.
        if (source.equals("other")) {
            rvList.setPullRefreshEnabled(false);
        } else {
            rvList.setPullRefreshEnabled(true);
        }
        // Load-more stays on. The last page is detected in onRecyclerViewLoadMore by comparing
        // page with totalPager.
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        myPublishQuestionAdapter.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        // The first request uses the current page, which is 1 for a new fragment.
        iPresenter.myPublishQuestion(page, limit, other_id);
    }


    /**
     * Retry resets page to 1, so the response replaces the adapter data instead of appending to
     * it.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.myPublishQuestion(page, limit, other_id);
                break;
        }
    }


    @Override
    public void onRecyclerViewRefresh() {
        // With page reset to 1, myPublishQuestion takes the setNewData branch.
        page = 1;
        iPresenter.myPublishQuestion(page, limit, other_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the check. With totalPager 3 and page 3, page becomes 4, no
        // request is sent and no-more is shown. If totalPager is still 0, the first load-more
        // shows no-more.
        page += 1;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.myPublishQuestion(page, limit, other_id);
        }
    }


    /**
     * Only a toast is shown. The loading view and the refresh or load-more indicator are left as
     * they are.
     */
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
     * Presenter callback for this list. The loading view and the active indicator are always
     * cleared, even on failure. A non-zero coder only shows msg, and the current data stays as it
     * was.
     */
    @Override
    public void myPublishQuestion(int coder, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int total_page, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (coder == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = total_page;
            // Replaced on every successful response, so it points to the list of the most recently
            // received page.
            question_list = list;
            // page 1 replaces the adapter data. Later pages are appended.
            if (page == 1) {
                myPublishQuestionAdapter.setNewData(list);
            } else {
                myPublishQuestionAdapter.loadMore(list);
            }
            // Shows the end marker only when everything fits on one page. Later pages reach the
            // end through onRecyclerViewLoadMore.
            if (total_page == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }

        } else {
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }


    /**
     * Ends whichever indicator is running. Load-more is checked first, so only one of the two is
     * completed per call. rvList can be null after onDestroy or unbind.
     */
    public void refreshUI() {
        if (null != rvList) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    /**
     * Guarded because llLoadingView is null after unbind.
     */
    private void isLoadingViewVisible(int visible) {
        if (null != llLoadingView) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * Guarded because llErrorView is null after unbind.
     */
    private void isErrorViewVisible(int visible) {
        if (null != llErrorView) {
            llErrorView.setVisibility(visible);
        }
    }

    /**
     * rvList is set to null after destroy so later presenter callbacks skip it in refreshUI.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != rvList) {
            rvList.destroy();
            rvList = null;
        }
    }


    /**
     * Remembers the clicked bean and opens its detail with request code 2. The current counts are
     * sent so the detail screen can return them, possibly changed.
     */
    @Override
    public void setOnItem(MyPublishQuestionBean.DataBean.ListBean bean) {
        listBean = bean;
        Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
        intent.putExtra("thread_id", bean.getThread_id());
        intent.putExtra("intent_collect_count", bean.getCollect_count());
        intent.putExtra("intent_look_count", bean.getLook_count());
        startActivityForResult(intent, 2);
    }

    /**
     * Request code 2 pairs with setOnItem. Result 2 carries the updated look and collect counts as
     * string extras in data. Result 3 removes the opened item.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2) {
            String intent_look_count = data.getStringExtra("intent_look_count");
            String intent_collect_count = data.getStringExtra("intent_collect_count");
            listBean.setLook_count(intent_look_count);
            listBean.setCollect_count(intent_collect_count);
            myPublishQuestionAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == 3) {
            // Removes by object identity from question_list, which holds only the latest page's
            // list.
            question_list.remove(listBean);
            myPublishQuestionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The remaining IContract.IView callbacks do nothing here. This fragment only ever calls
     * myPublishQuestion on the presenter.
     */
    @Override
    public void myCollectQuestion(int coder, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int total_page, int total) {

    }

    @Override
    public void myCollectArticle(int coder, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> list, int total_page, int total) {

    }

    @Override
    public void getMyTeacher(int coder, String msg, int total, List<MomentBean> list) {

    }

    @Override
    public void myPublishArticle(int coder, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> list, int total_page, int total) {

    }

    @Override
    public void walletDetail(int coder, String msg, List<WalletDetailBean.DataBean.WalletHistory> list, int total) {

    }

    @Override
    public void versionUpdate(int coder, String msg, String version_content, String download_url, String version_type, int newest, String version_size, String create_time, int is_force_upgrade) {

    }

    @Override
    public void uninterestedTopic(int coder, String msg) {

    }

    @Override
    public void unBindAlipay(int coder, String msg) {

    }

    @Override
    public void undoCancelAccount(int coder, String msg) {

    }

    @Override
    public void setSettingShow(int coder, int is_switch, String msg) {

    }

    @Override
    public void setContestShow(int coder, String msg) {

    }

    @Override
    public void saveVideo(int coder, String msg) {

    }

    @Override
    public void saveUserInfo(int coder, String msg) {

    }

    @Override
    public void saveInterestLabel(int coder, String msg, int isFinish) {

    }

    @Override
    public void saveCutScreen(int coder, String msg, int is_switch, int count, int money) {

    }

    @Override
    public void resetBindVerify(int coder, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int coder, String msg) {

    }

    @Override
    public void rechargeWallet(int coder, String msg, String order_no, String transaction_id, String amount, String create_time) {

    }

    @Override
    public void postFeedback(int coder, String msg) {

    }

    @Override
    public void payWXOrder(int coder, String msg, WeChatBean bean) {

    }

    @Override
    public void payAliOrder(int coder, String msg, String order_no, MyOrderLessonBean.DataBean.OrdersBean bean) {

    }

    @Override
    public void myLessonOrder(int coder, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getMyCollectQuestionDetail(int coder, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean course_info, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void getMyCertificateList(int coder, String msg, List<MyCertificateBean.DataBean.ContestListBean> contest_list, int contest_total, List<MyCertificateBean.DataBean.ActiveListBean> active_list, int active_total, int all_total, String active_price, String contest_price) {

    }

    @Override
    public void getMyCareActive(int coder, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int total) {

    }

    @Override
    public void getMyCareCompete(int coder, String msg, int page, List<NewContest> list, int total) {

    }

    @Override
    public void getMyPublishTopic(int coder, String msg, List<TopicBean> list, int total_page, int total) {

    }

    @Override
    public void aiEquityChange(int coder, String msg, String content) {

    }

    @Override
    public void aiChangeRecord(int coder, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getOtherApplyActive(int coder, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int total) {

    }

    @Override
    public void getOtherApplyCompete(int coder, String msg, int page, List<NewContest> list, int total) {

    }

    @Override
    public void getVerifyCode(int coder, String msg) {

    }

    @Override
    public void getVideoQiNiuToken(int coder, String msg, String url, String uploadToken, String callBackUrl) {

    }

    @Override
    public void getVideoInfo(int coder, String msg, String url, int video_second_length) {

    }

    @Override
    public void getUserInfo(int coder, String msg, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String img_uri, String video, String img_uri_dynamic, String dynamic, String img_uri_columns, String columns, boolean question_super_admin, String badge_url, int get_cash_total, String wx_code, int music_total) {

    }

    @Override
    public void getSecurityCenterStatus(int coder, String msg, AuthenticationBean realName) {

    }

    @Override
    public void getQiNiuToken(int coder, String msg, String url, String callBackUrl, String uploadToken) {

    }

    @Override
    public void getPasswordVerify(int coder, String msg) {

    }

    @Override
    public void getOtherUserInfo(int coder, String msg, OtherCenterBean.UserInfoBean other_info, List<InterestedUserBean> interest_user) {

    }

    @Override
    public void getMyWallet(int coder, String msg, String amount, String equivalent, String first_tip, String second_tip) {

    }

    @Override
    public void getMyPublishCompete(int coder, String msg, int page, List<NewContest> list, int total) {

    }

    @Override
    public void getMyPublishActive(int coder, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int total) {

    }

    @Override
    public void getMyLikeMomentData(int coder, String msg, int total, List<MomentBean> bean, int count) {

    }

    @Override
    public void getMyLearnQuestion(int coder, String msg, int total, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int coder, String msg, int total, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCoin(int coder, String msg, String device_uuid, List<MyCoinBean.DataBean.PricesBean> prices, List<String> keys, List<String> labels, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> qa, double user_coin) {

    }

    @Override
    public void getMyApplyActive(int coder, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int total_count) {

    }

    @Override
    public void getMyApplyCompete(int coder, String msg, int total, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> list, int total_count) {

    }

    @Override
    public void getInterestLabelList(int coder, String msg, String content, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> active_list) {

    }

    @Override
    public void getHonor(int coder, String msg, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void getFeedBackList(int coder, String msg, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getFansList(int coder, String msg, List<FansOrCareBean> list, int currentPage, int count) {

    }

    @Override
    public void getEducation(int coder, String msg, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getCutScreenCount(int coder, String msg, int is_switch, int count, int allow_withdraw) {

    }

    @Override
    public void getCoinUseRecord(int coder, String msg, List<CoinUseRecordBean.DataBean.ListBean> list, int currentPage, int count) {

    }

    @Override
    public void getCarePeopleList(int coder, String msg, List<FansOrCareBean> list, int currentPage, int count) {

    }

    @Override
    public void getBuyLessons(int coder, String msg, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getBlackList(int coder, String msg, int total, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getAesKey(String ecData, String aesKey) {

    }

    @Override
    public void findNewFriend(int coder, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void editHonor(int coder, String msg) {

    }

    @Override
    public void editEducation(int coder, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int coder, String msg) {

    }

    @Override
    public void deleteTopic(int coder, String msg) {

    }

    @Override
    public void deleteHonor(int coder, String msg) {

    }

    @Override
    public void deleteEducation(int coder, String msg) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String platform, String out_trade_no, WeChatBean wx_order, String ali_order) {

    }

    @Override
    public void coinCreateOrder(int coder, String msg, String order_no, String rights) {

    }

    @Override
    public void centerCompleteUserInfo(int coder, String msg) {

    }

    @Override
    public void cancelCareUser(int coder, String msg) {

    }

    @Override
    public void cancelAccount(int coder, String msg, String token) {

    }

    @Override
    public void bindAlipay(int coder, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int coder, String msg, TextView share_count) {

    }

    @Override
    public void workInsertCoin(int coder, String msg) {

    }

    @Override
    public void goAuthentication(int coder, String msg) {

    }

    @Override
    public void goCareUser(int coder, String msg) {

    }

    @Override
    public void goLike(int coder, int position, MomentBean bean) {

    }

    @Override
    public void goTopicLike(int coder, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int coder, String msg, String type) {

    }

    @Override
    public void withdrawWallet(int coder, String msg) {

    }

}
