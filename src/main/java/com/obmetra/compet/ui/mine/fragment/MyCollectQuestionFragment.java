/*
 * Shows a paged list of the question threads collected by the user in other_id, asking the
 * presenter for each page and receiving it in myCollectQuestion. initData, pull-to-refresh,
 * load-more and the error view's retry all send the same request and differ only in how they set
 * the shared page counter first. The reply handler reads page to decide whether to replace the
 * list or append to it. totalPager from the latest good reply bounds load-more, and error paths
 * step page back so the next load-more asks for the same page again. Tapping a row opens its
 * detail screen for a result, which either updates that row's counts or removes the row; of the
 * IContract.IView callbacks only getError and myCollectQuestion have bodies.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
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
 * One object is the presenter's view, the list's refresh and load-more listener and the adapter's
 * item-click handler, so replies, scroll events and taps all land here and share the page state
 * below.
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
    /**
     * Built by hand in initView with no parent and handed to the list as its empty view; its icon
     * and text are set before that.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private IContract.IPresenter iPresenter;
    /**
     * 1-based number of the page last requested. Refresh and retry reset it to 1, load-more raises
     * it before sending, and error paths lower it again, so after a failed later page it still
     * names the last page shown.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    /**
     * Page count from the last reply with code 0. It stays 0 until such a reply arrives, so a
     * load-more before then finds page 2 > 0 and only marks the footer as no-more.
     */
    private int totalPager;
    /**
     * Created in initView; page-1 replies replace its items through setNewData and later pages go
     * through loadMore.
     */
    private MyCollectQuestionAdapter myCollectQuestionAdapter = null;
    /**
     * The list of page 1, which the adapter shows and loadMore appends every later page to.
     */
    private List<MyCollectQuestionBean.DataBean.ThreadListBean> thread_list;
    /**
     * User whose collection is listed; sent with every request and compared with the logged-in
     * user's id to word the empty message.
     */
    private String other_id = "";
    /**
     * Row last tapped, kept so onActivityResult can update or remove that same object when the
     * detail screen returns.
     */
    private MyCollectQuestionBean.DataBean.ThreadListBean listBean;

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    /**
     * The value "other" turns pull-to-refresh off in initView; any other value leaves it on.
     */
    private String source = "";

    /**
     * Used when the system makes the fragment again; source and other_id then come from the
     * arguments, or keep their empty defaults if no arguments were set.
     */
    public MyCollectQuestionFragment() {
    }

    public MyCollectQuestionFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("other_id", other_id);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        // Reading the arguments back lets a fragment made through the no-arg constructor list the
        // same user as before.
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        iPresenter = new PresenterImpl(this);
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // Picks the empty-list wording: the first text speaks to the viewer about their own
        // collection, the second about another user's.
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有收藏问答");
        }else{
            tv_emptyContent.setText("Ta还没有收藏问答");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        myCollectQuestionAdapter = new MyCollectQuestionAdapter(getActivity(), this);
        rvList.setAdapter(myCollectQuestionAdapter);
        rvList.setEmptyView(emptyLayout);
        // Only pull-to-refresh depends on source; load-more is enabled in both cases on the next
        // lines.
        if (source.equals("other")){
            rvList.setPullRefreshEnabled(false);
        }else{
            rvList.setPullRefreshEnabled(true);
        }
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        // Row taps come back through setOnItem.
        myCollectQuestionAdapter.setOnItemClick(this);
    }

    /**
     * page starts at 1, so the reply to this first request replaces the adapter's data.
     */
    @Override
    protected void initData() {
        /** 我的-问答-收藏-列表 */
        iPresenter.myCollectQuestion(page, limit, other_id);
    }

    /**
     * Resetting page to 1 makes myCollectQuestion replace the list instead of appending, and the
     * reply also replaces totalPager.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        /** 我的-问答-收藏-列表 */
        iPresenter.myCollectQuestion(page, limit, other_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is incremented before the bound check; an error reply undoes it. With totalPager 3
        // and page 3, page becomes 4, no request is sent, and the footer switches to no-more.
        page++;
        // When the bound is passed no request is sent and so no reply will come; the footer is
        // switched here directly.
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            /** 我的-问答-收藏-列表 */
            iPresenter.myCollectQuestion(page, limit, other_id);
        }
    }

    /**
     * Retry from the error view: hides the error, shows the loading view and asks for page 1
     * again, whichever page had failed.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                /** 我的-问答-收藏-列表 */
                iPresenter.myCollectQuestion(page, limit, other_id);
                break;
        }
    }

    /**
     * Error path from the presenter. The loading view is hidden and any refresh or load-more state
     * ended first. A failed later page steps page back by one and keeps the list on screen; a
     * failed first page shows the full error view with its retry button instead.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Example: load-more raised page from 2 to 3 and that request failed, so page goes back to
        // 2 and the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
        // The message is toasted in both cases, even when the error view is also shown.
        ToastsUtils.toastCenter(getActivity(), error);
    }

    /**
     * This screen does nothing with this callback, nor with the other empty IContract.IView
     * callbacks below.
     */
    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    /**
     * Handles every list response. The loading view is hidden and the refresh or load-more state
     * is ended before code is checked, so a failed request does not leave a spinner running.
     */
    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // On a non-zero code the current list and totalPager are kept, and only a toast is shown.
        if (code == 0) {
            // A good reply hides the error view, which a failed first page may have left showing.
            isErrorViewVisible(View.GONE);
            // The latest reply's page count sets the bound that onRecyclerViewLoadMore checks
            // before the next request.
            this.totalPager = totalPage;
            // page tells which request this reply answers: 1 for initData, refresh or retry, which
            // replace the data, and more than 1 for load-more, which appends.
            if (page == 1) {
                // Kept so onActivityResult can remove a row from it.
                this.thread_list = list;
                myCollectQuestionAdapter.setNewData(list);
            } else {
                myCollectQuestionAdapter.loadMore(list);
            }
            // A one-page result shows the no-more footer, with its text, right away instead of
            // waiting for a load-more to pass the bound; rvList is checked because it is nulled in
            // onDestroy.
            if (totalPage==1 && rvList != null){
                rvList.setNoMoreDate(true,"- 没有更多了 -");
            }
        } else {
            // Page 1 stays at 1; a later page steps back so the next load-more repeats it.
            // Example: page 4 gets a non-zero code, page returns to 3, and the next load-more asks
            // for 4 again.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    /**
     * Ends whichever of load-more or refresh is in progress, checking load-more first. Both reply
     * paths call it, so the spinner stops whatever the result; once onDestroy has nulled rvList it
     * does nothing.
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
     * The null check covers replies that come after unbind has set the view fields to null.
     */
    private void isLoadingViewVisible(int value) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(value);
        }
    }

    /**
     * Same null check as the loading view, for the same reason.
     */
    private void isErrorViewVisible(int value) {
        if (llErrorView != null) {
            llErrorView.setVisibility(value);
        }
    }


    /**
     * Releases the list and nulls the field, so refreshUI and the reply handler skip it from then
     * on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Remembers the tapped row and opens its detail screen with the thread id and its current
     * collect and look counts, asking for a result under request code 2.
     */
    @Override
    public void setOnItem(MyCollectQuestionBean.DataBean.ThreadListBean bean) {
        listBean = bean;
        Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
        intent.putExtra("thread_id", bean.getThread_id());
        // The counts are sent so the detail screen starts from them; on result code 2 it returns
        // them under the same keys.
        intent.putExtra("intent_collect_count", bean.getCollect_count());
        intent.putExtra("intent_look_count", bean.getLook_count());
        startActivityForResult(intent, 2);
    }

    /**
     * Only request code 2 is handled. Result code 2 copies the returned look and collect counts
     * onto the remembered row and redraws; result code 3 removes that row from thread_list and
     * redraws; any other result leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2) {
            String look_count = data.getStringExtra("intent_look_count");
            String collect_count = data.getStringExtra("intent_collect_count");
            // The counts come back as strings and are stored as strings on the bean.
            listBean.setLook_count(look_count);
            listBean.setCollect_count(collect_count);
            myCollectQuestionAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == 3) {
            thread_list.remove(listBean);
            myCollectQuestionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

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
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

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
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {
        
    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
        
    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {
        
    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {
        
    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {
        
    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
        
    }

    @Override
    public void withdrawWallet(int code, String message) {
        
    }

    @Override
    public void workInsertCoin(int code, String msg) {
        
    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {
        
    }

    @Override
    public void editHonor(int code, String message) {
        
    }

    @Override
    public void deleteHonor(int code, String message) {
        
    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

}
