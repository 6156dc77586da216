/*
 * Shows one user's published activities as a paged list that the user can pull to refresh and
 * scroll to load more. initView sets up the list, its empty view and the listeners, and creates a
 * PresenterImpl. initData then asks that presenter for page 1. The presenter answers through
 * getMyPublishActive on success or getError on failure. The page field holds the page last asked
 * for: refresh resets it to 1, load-more moves it forward, and a failed load-more moves it back.
 * Bound views are cleared on unbind and rvList is cleared in onDestroy, so every helper that
 * touches a view checks it for null first.
 */
package com.obmetra.compet.ui.mine.fragment;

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
 * Acts as the presenter's view, and as the list's refresh and load-more listener. Of all the
 * IContract.IView callbacks, only getMyPublishActive and getError do any work here.
 */
public class MyPublishActiveFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    private IContract.IPresenter iPresenter;
    private MyPublishActiveAdapter myApplyActiveAdapter;
    /**
     * page is 1-based and is the page most recently requested. limit is the page size, set to 10
     * in both constructors and sent with every request.
     */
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
    /**
     * Holds the page count from the last successful response and stays 0 until the first one
     * arrives. A load-more before that moves page to 2, which is greater than 0, so the list is
     * marked as having no more data.
     */
    private int totalPager;
    /**
     * Holds only the latest page that was received, not the whole list shown.
     */
    private List<MyApplyActiveBean.DataBean.EnterActivesBean> active_list;
    private String other_id = "", source = "";

    /**
     * Leaves source and other_id as empty strings. If arguments are set on the fragment before
     * initView runs, initView replaces both from those arguments.
     */
    public MyPublishActiveFragment(){
        this.page = 1;
        this.limit = 10;
    }

    /**
     * A source of "other" turns off pull-to-refresh in initView. other_id is sent with every
     * request and compared with the signed-in user's id to pick the empty message.
     */
    public MyPublishActiveFragment(String sourec, String other_id) {
        this.page = 1;
        this.limit = 10;
        this.source = sourec;
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("source", sourec);
        args.putString("other_id", other_id);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        // The arguments, when present, take precedence over the fields set by the constructor.
        // This keeps a page the system made again with the no-argument constructor showing the
        // same user.
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        iPresenter = new PresenterImpl(this);
        // The empty layout is inflated with no parent because the list attaches it itself through
        // setEmptyView.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // Shows a second-person message when the list belongs to the signed-in user, and a
        // third-person one when it belongs to someone else.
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
        // Pull-to-refresh is on only when source is not "other". Load-more below stays on in both
        // cases.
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
        // This is the first load and always asks for page 1, because both constructors start page
        // at 1.
        iPresenter.getMyPublishActive(page, limit, other_id);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    /**
     * The retry button is shown only after page 1 fails, as set in getError. Retrying hides the
     * error view, shows the loading view, and requests page 1 again from scratch.
     */
    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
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
        // A refresh always starts over at page 1. The success handler then replaces the adapter's
        // data instead of appending to it.
        page = 1;
        iPresenter.getMyPublishActive(page, limit, other_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the check. For example, with totalPager 3 and page 2, page becomes
        // 3 and page 3 is requested. With totalPager 1 and page 1, page becomes 2, which is
        // greater than 1, so nothing is requested and the footer shows that there is no more data.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        }else {
            iPresenter.getMyPublishActive(page, limit, other_id);
        }
    }

    /**
     * Hides the loading view and stops any running spinner. A failed load-more steps page back
     * one, so the next scroll asks for the same page again: a failure on page 3 leaves page at 2,
     * and the next load-more asks for 3. A failed first page shows the error view with its retry
     * button. In both cases the message is shown as a centered toast.
     */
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
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPage;
            this.active_list = listBeans;
            // Page 1, from the first load, a refresh or a retry, replaces what the list shows. Any
            // later page is appended.
            if (page == 1) {
                myApplyActiveAdapter.setNewData(listBeans);
            } else {
                myApplyActiveAdapter.loadMore(listBeans);
            }

            // When the server reports just one page, the footer is marked finished right away.
            // That way the list does not wait for a load-more to discover that there is no more
            // data.
            if (totalPage == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- " + "没有更多了" + " -");
            }
        } else {
            // Rolls page back on a failed load-more for the same reason as in getError. A failed
            // page 1 stays at 1.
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
        // rvList is null after onDestroy or unbind, so a response that arrives late does nothing
        // here.
        if (rvList == null) {
            return;
        }
        // Only one spinner is stopped: the load-more footer if it is running, otherwise the
        // pull-to-refresh header.
        if (rvList.isLoading()) {
            rvList.loadMoreComplete();
        } else if (rvList.isRefreshing()) {
            rvList.refreshComplete();
        }
    }

    private void isLoadingViewVisible(int show) {
        // The null check keeps a callback that arrives after the views were unbound from failing.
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
        // rvList.destroy is called and the field is then set to null, so that refreshUI and the
        // success handler skip the list from here on.
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * This page only asks for published activities. This callback and all the IContract.IView
     * callbacks that follow are left empty, so any call to them has no effect on the page.
     */
    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    /**
     * Every method in IContract.IView needs an implementation here for the class to compile. That
     * includes this one, even though the page never uses the security-center status.
     */
    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }
}
