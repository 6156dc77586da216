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
import com.obmetra.compet.ui.mine.adapter.MyCollectQuestionAdapter;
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
 * Paged list of the questions collected by the user other_id. Of the many IContract.IView
 * callbacks, only myCollectQuestion and getError act; the rest are empty.
 */
public class MyCollectQuestionFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, MyCollectQuestionAdapter.OnItem {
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
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private IContract.IPresenter iPresenter;
    /**
     * The page counter starts at 1. A response for page 1 replaces the list, and any later page is
     * appended.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * This is 0 until the first successful response, so a load-more before then is treated as past
     * the end.
     */
    private int totalPager;
    private MyCollectQuestionAdapter myCollectQuestionAdapter = null;
    /**
     * Holds only the list from the most recent response, not everything loaded so far.
     */
    private List<MyCollectQuestionBean.DataBean.ThreadListBean> thread_list;
    /**
     * other_id must not be null: initView calls equals on it, and it is sent with every request.
     */
    private String other_id = "";
    /**
     * The item last opened with setOnItem; onActivityResult updates or removes it.
     */
    private MyCollectQuestionBean.DataBean.ThreadListBean listBean;

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    private String source = "";

    /**
     * Leaves source and other_id as "", so pull-to-refresh stays on and the request is sent with
     * an empty other_id.
     */
    public MyCollectQuestionFragment() {
    }

    public MyCollectQuestionFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // The empty text depends on whether the list belongs to the logged-in user or to someone
        // else.
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有收藏问答");
        }else{
            tv_emptyContent.setText("Ta还没有收藏问答");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        myCollectQuestionAdapter = new MyCollectQuestionAdapter(getActivity(), this);
        rvList.setAdapter(myCollectQuestionAdapter);
        // The empty view is inflated without a parent and handed to rvList, which decides when to
        // show it.
        rvList.setEmptyView(emptyLayout);
        // When viewing another user's list ("other"), pull-to-refresh is off, but load-more still
        // works.
        if (source.equals("other")){
            rvList.setPullRefreshEnabled(false);
        }else{
            rvList.setPullRefreshEnabled(true);
        }
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        myCollectQuestionAdapter.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        /** 我的-问答-收藏-列表 */
        iPresenter.myCollectQuestion(page, limit, other_id);
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to 1 makes the response replace the adapter data rather than append to it.
        page = 1;
        /** 我的-问答-收藏-列表 */
        iPresenter.myCollectQuestion(page, limit, other_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is incremented before the bound check; an error reply undoes it. With totalPager 3
        // and page 3, page becomes 4, no request is sent, and the footer switches to no-more.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            /** 我的-问答-收藏-列表 */
            iPresenter.myCollectQuestion(page, limit, other_id);
        }
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                // A retry starts again from page 1, so the response replaces whatever the adapter
                // held.
                page = 1;
                /** 我的-问答-收藏-列表 */
                iPresenter.myCollectQuestion(page, limit, other_id);
                break;
        }
    }

    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
        ToastsUtils.toastCenter(getActivity(), error);
    }

    @Override
    public void getUserInfo(int errno, String error, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String token, String userId, String phone, String email, String chatToken, String role, boolean isShow, String imToken, int isApply, String url, int type) {

    }

    @Override
    public void saveUserInfo(int errno, String error) {

    }

    /**
     * Handles every list response. The loading view is hidden and the refresh or load-more state
     * is ended before errno is checked, so a failed request does not leave a spinner running.
     */
    @Override
    public void myCollectQuestion(int errno, String error, List<MyCollectQuestionBean.DataBean.ThreadListBean> thread_list, int totalPager, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // On a non-zero errno the current list and totalPager are kept, and only a toast is shown.
        if (errno == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPager;
            this.thread_list = thread_list;
            if (page == 1) {
                myCollectQuestionAdapter.setNewData(thread_list);
            } else {
                myCollectQuestionAdapter.loadMore(thread_list);
            }
            // With a single page, the footer is marked no-more at once. For more pages,
            // onRecyclerViewLoadMore sets it once page passes totalPager.
            if (totalPager==1 && rvList != null){
                rvList.setNoMoreDate(true,"- 没有更多了 -");
            }
        } else {
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), error);
        }
    }

    @Override
    public void myPublishQuestion(int errno, String error, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPager, int total) {

    }

    @Override
    public void myPublishArticle(int errno, String error, List<MyPublishArticleBean.DataBean.JournalsBean> journals, int totalPager, int total) {

    }

    @Override
    public void myCollectArticle(int errno, String error, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPager, int total) {

    }

    /**
     * Ends whichever of load-more or refresh is running. Load-more is checked first, so only one
     * of the two completes per call. The null check covers responses that arrive after onDestroy.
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
     * The null check covers calls made after the bound views have been cleared.
     */
    private void isLoadingViewVisible(int value) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(value);
        }
    }

    private void isErrorViewVisible(int value) {
        if (llErrorView != null) {
            llErrorView.setVisibility(value);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            // rvList is set to null so later callbacks skip it through their null checks.
            rvList.destroy();
            rvList = null;
        }
    }

    @Override
    public void setOnItem(MyCollectQuestionBean.DataBean.ThreadListBean bean) {
        // Kept for onActivityResult, which updates this same object in place.
        listBean = bean;
        Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
        intent.putExtra("thread_id", bean.getThread_id());
        intent.putExtra("intent_collect_count", bean.getCollect_count());
        intent.putExtra("intent_look_count", bean.getLook_count());
        // Request code 2 is matched in onActivityResult. The counts are sent so the detail screen
        // can return updated values.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 returns new look and collect counts as String extras. data must be
        // non-null here, and listBean must already have been set by setOnItem.
        if (requestCode == 2 && resultCode == 2) {
            String look_count = data.getStringExtra("intent_look_count");
            String collect_count = data.getStringExtra("intent_collect_count");
            listBean.setLook_count(look_count);
            listBean.setCollect_count(collect_count);
            myCollectQuestionAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == 3) {
            thread_list.remove(listBean);
            myCollectQuestionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void myLessonOrder(int errno, String error, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void coinCreateOrder(int errno, String notice, String wechat_info, String alipay_info) {

    }

    @Override
    public void coinPayOrder(int errno, String error, String order_id, String status, WeChatBean weChat, String alipay_info) {

    }

    @Override
    public void getQiNiuToken(int errno, String error, String token, String key, String domain) {

    }

    @Override
    public void getVideoQiNiuToken(int errno, String error, String token, String key, String domain) {

    }

    @Override
    public void saveVideo(int errno, String error) {

    }

    @Override
    public void getVideoInfo(int errno, String error, String domain, int type) {

    }

    @Override
    public void getMyCollectQuestionDetail(int errno, String error, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void getMyLearnQuestion(int errno, String error, int total, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int errno, String error, int total, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int errno, String error, int totalPager, List<MomentBean> moment_list, int total) {

    }

    @Override
    public void goLike(int errno, int type, MomentBean moment) {

    }

    @Override
    public void getPasswordVerify(int errno, String error) {

    }

    @Override
    public void getVerifyCode(int errno, String error) {

    }

    @Override
    public void resetBindVerify(int errno, String error) {

    }

    @Override
    public void resetBindGetVerifyCode(int errno, String error) {

    }

    @Override
    public void setSettingShow(int errno, int system_setting, String error) {

    }

    @Override
    public void getBlackList(int errno, String error, int totalPager, List<BlackListBean.DataBean.ListBean> blacklist) {

    }

    @Override
    public void joinOrRemoveBlackList(int errno, String error, String type) {

    }

    @Override
    public void postFeedback(int errno, String error) {

    }

    @Override
    public void getFeedBackList(int errno, String error, List<FeedBackBean.DataBean> feedback_list) {

    }

    @Override
    public void getMyCareCompete(int errno, String error, int totalPager, List<NewContest> follow_contests, int total) {

    }

    @Override
    public void aiChangeRecord(int errno, String notice, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int errno, String notice, String value) {

    }

    @Override
    public void getMyApplyCompete(int errno, String error, int totalPager, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> enter_contests, int total) {

    }

    @Override
    public void getMyApplyActive(int errno, String error, int totalPager, List<MyApplyActiveBean.DataBean.EnterActivesBean> enter_actives, int total) {

    }

    @Override
    public void getOtherApplyCompete(int errno, String error, int totalPager, List<NewContest> enter_contests, int total) {

    }

    @Override
    public void getOtherApplyActive(int errno, String error, int totalPager, List<MyApplyActiveBean.DataBean.EnterActivesBean> enter_actives, int total) {

    }

    @Override
    public void uninterestedTopic(int errno, String error) {

    }

    @Override
    public void goTopicLike(int errno, String value) {

    }

    @Override
    public void getMyPublishTopic(int errno, String error, List<TopicBean> topic_list, int totalPager, int total) {

    }

    @Override
    public void deleteTopic(int errno, String error) {

    }

    @Override
    public void getMyCertificateList(int errno, String error, List<MyCertificateBean.DataBean.ContestListBean> contest_list, int totalPager, List<MyCertificateBean.DataBean.ActiveListBean> active_list, int c_total, int a_total, String type, String updateTime) {

    }

    @Override
    public void saveCutScreen(int code, String error, int is_synthesis, int trynum, int totalNum) {

    }

    @Override
    public void getCutScreenCount(int code, String error, int is_synthesis, int trynum, int totalNum) {

    }

    @Override
    public void addBackgroundShareCount(int errno, String error, TextView type) {

    }

    @Override
    public void setContestShow(int errno, String error) {

    }

    @Override
    public void getCarePeopleList(int errno, String error, List<FansOrCareBean> list, int total, int pages) {

    }

    @Override
    public void getFansList(int errno, String error, List<FansOrCareBean> list, int total, int pages) {

    }

    @Override
    public void findNewFriend(int errno, String error, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void goCareUser(int errno, String error) {

    }

    @Override
    public void cancelCareUser(int errno, String error) {

    }

    @Override
    public void centerCompleteUserInfo(int errno, String error) {

    }

    @Override
    public void getEducation(int errno, String error, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String error) {

    }

    @Override
    public void deleteEducation(int code, String error) {

    }

    @Override
    public void getMyWallet(int code, String error, String wallet, String week_wallet, String month_wallet, String total) {

    }

    @Override
    public void rechargeWallet(int code, String error, String orderId, String status, String wechatInfo, String alipayInfo) {

    }

    @Override
    public void walletDetail(int code, String error, List<WalletDetailBean.DataBean.WalletHistory> list, int total) {

    }

    @Override
    public void bindAlipay(int code, String error) {

    }

    @Override
    public void payWXOrder(int code, String error, WeChatBean data) {

    }

    @Override
    public void payAliOrder(int code, String error, String info, MyOrderLessonBean.DataBean.OrdersBean order) {

    }

    @Override
    public void getBuyLessons(int code, String error, List<MyBuyLessonBean> lessons) {

    }

    @Override
    public void getMyTeacher(int code, String error, int res, List<MomentBean> teachers) {

    }

    @Override
    public void getOtherUserInfo(int code, String error, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> list) {

    }

    @Override
    public void getInterestLabelList(int code, String error, String nick_name, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> selected) {

    }

    @Override
    public void saveInterestLabel(int code, String error, int value) {

    }

    @Override
    public void getAesKey(String data, String url) {

    }

    @Override
    public void getMyCoin(int code, String error, String gold, List<MyCoinBean.DataBean.PricesBean> prices, List<String> advertisements, List<String> content, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> qa, double conversionRate) {
        
    }

    @Override
    public void getCoinUseRecord(int code, String error, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int pages) {

    }

    @Override
    public void discountConversion(int code, String error) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getMyCareActive(int code, String error, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> follow_actives, int page) {
        
    }

    @Override
    public void getSecurityCenterStatus(int code, String error, AuthenticationBean data) {
        
    }

    @Override
    public void goAuthentication(int code, String error) {

    }

    @Override
    public void unBindAlipay(int code, String error) {
        
    }

    @Override
    public void getMyPublishCompete(int code, String error, int total, List<NewContest> publish_contests, int page) {
        
    }

    @Override
    public void getMyPublishActive(int code, String error, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> publish_actives, int page) {
        
    }

    @Override
    public void withdrawWallet(int code, String error) {
        
    }

    @Override
    public void workInsertCoin(int code, String value) {
        
    }

    @Override
    public void getHonor(int code, String error, List<HonorBean.DataBean.HonorListBean> honor_list) {
        
    }

    @Override
    public void editHonor(int code, String error) {
        
    }

    @Override
    public void deleteHonor(int code, String error) {
        
    }

    @Override
    public void cancelAccount(int code, String msg, String errMsg) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void versionUpdate(int code, String msg, String version, String url, String content, int isForce, String title, String size, int versionCode) {

    }

}
