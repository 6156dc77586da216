/*
 * Shows a paged list of the contests that the user other_id has signed up for. initView builds the
 * list, its empty view and the presenter. initData then either asks the presenter for page 1 or,
 * when is_show_contest is not 1, shows a notice that only the owner can see the list. Results come
 * back through getOtherApplyCompete or getError, which end the list's spinner, replace or append
 * the adapter data according to the page field, and move page back after a failure. The page and
 * totalPager fields are shared between the load-more callback and these result handlers.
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
import com.obmetra.compet.ui.mine.adapter.OtherApplyCompeteAdapter;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OtherApplyCompeteFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * These bound views are set to null again by unbind, which is why the helper methods check
     * them for null before use.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    private IContract.IPresenter iPresenter;
    private OtherApplyCompeteAdapter myCompeteAdapter;
    /**
     * Page that is shown or being requested, starting at 1. Load-more raises it before sending,
     * and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    /**
     * Total page count from the last successful response. It stays 0 until the first success.
     */
    private int totalPager;
    /**
     * Inflated without a parent and handed to the list as the view it shows while the adapter
     * holds no items.
     */
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;
    /**
     * Id of the user whose list is shown. It is compared with the logged-in user id to pick the
     * wording of the empty message.
     */
    private String other_id = "";
    /**
     * Only the value 1 lets initData request data; any other value shows the private notice
     * without a request.
     */
    private int is_show_contest;

    public OtherApplyCompeteFragment() {
    }

    /**
     * These values are also kept in the arguments, which the system hands back when it makes the
     * page again through the empty constructor.
     */
    public OtherApplyCompeteFragment(String other_id, int is_show_contest) {
        this.other_id = other_id;
        this.is_show_contest = is_show_contest;
        Bundle args = new Bundle();
        args.putString("other_id", other_id);
        args.putInt("is_show_contest", is_show_contest);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        // The fields are taken from the arguments here, before anything reads other_id or
        // is_show_contest, so they are set even when the constructor values were never assigned.
        if (getArguments() != null) {
            other_id = getArguments().getString("other_id");
            is_show_contest = getArguments().getInt("is_show_contest");
        }
        // The presenter keeps this fragment as its view and reports back through the
        // IContract.IView methods below.
        iPresenter = new PresenterImpl(this);
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        // Default empty image; initData swaps it for another image when the list is hidden.
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // For example, on one's own profile other_id equals the logged-in id, so the first-person
        // wording is used; any other id gets the third-person wording.
        if (other_id.equals(LoginUtil.getUserId())){
            tv_emptyContent.setText("你还没有报名竞赛");
        }else {
            tv_emptyContent.setText("Ta还没有报名竞赛");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        myCompeteAdapter = new OtherApplyCompeteAdapter(getActivity());
        rvList.setAdapter(myCompeteAdapter);
        rvList.setEmptyView(emptyLayout);
        // Pull-to-refresh is off and load-more is on, so the list grows through
        // onRecyclerViewLoadMore, and page 1 is fetched again only through the retry text or
        // onRecyclerViewRefresh.
        rvList.setPullRefreshEnabled(false);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }


    @Override
    protected void initData() {
        // Needs the presenter, adapter and empty view that initView creates. With is_show_contest
        // 1 only page 1 is requested here, and the answer arrives in getOtherApplyCompete or
        // getError.
        if (is_show_contest==1){
            iPresenter.getOtherApplyCompete(page, limit,other_id);
        }else {
            isLoadingViewVisible(View.GONE);
            refreshUI();
            // The empty list makes the list show its empty view, which now carries the private
            // notice instead of the no-contests message.
            myCompeteAdapter.setNewData(new ArrayList<>());
            iv_emptyImage.setImageResource(R.mipmap.icon_bukejian);
            tv_emptyContent.setText("- 仅限本人可见 -");
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }


    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            isErrorViewVisible(View.GONE);
            isLoadingViewVisible(View.VISIBLE);
            // Retry always starts again from page 1, so a successful answer replaces the adapter
            // data instead of appending to it.
            page = 1;
            iPresenter.getOtherApplyCompete(page, limit,other_id);
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // With page back at 1, the response handler calls setNewData and replaces every loaded
        // item.
        page = 1;
        iPresenter.getOtherApplyCompete(page, limit,other_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the bound check. For example, with totalPager 3 and page 3, page
        // becomes 4, which is more than 3, so no request is sent and the footer is marked as the
        // end. Only a failed request lowers page again, so later load-more calls also stop here. Before the
        // first response totalPager is 0, so any load-more stops at once.
        page = page + 1;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        } else {
            iPresenter.getOtherApplyCompete(page, limit, other_id);
        }
    }

    @Override
    public void getError(String error) {
        // The loading view and the list's spinner are ended first, so neither stays visible
        // whatever the outcome.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // For example, a failed request for page 3 moves page back to 2, so the next load-more
        // asks for page 3 again. A failure on page 1 has no list to fall back on, so the full
        // error view with its retry text is shown.
        if (page > 1) {
            page--;
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
        ToastsUtils.toastCenter(getActivity(), error);
    }

    /**
     * Handles one page of results. It uses the page field, not anything in the response, to choose
     * between replacing and appending.
     */
    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Only code 0 takes the data path; any other code is handled as a failed request.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // totalPager is updated on every success, so the bound check in onRecyclerViewLoadMore
            // uses the latest count.
            this.totalPager = totalPage;
            if (page == 1) {
                myCompeteAdapter.setNewData(listBeans);
            } else {
                myCompeteAdapter.loadMore(listBeans);
            }
            // With a single page, the end footer is set at once because no further page exists.
            // With more pages, onRecyclerViewLoadMore marks the end later, once page passes
            // totalPager.
            if (totalPage == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // As in getError, page is moved back. A failure on page 1 shows only the toast and
            // leaves the current list or empty view in place.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    /**
     * Ends whichever indicator is running, and load-more is checked first. The null check covers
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
     * Both visibility helpers do nothing once unbind has cleared the view field.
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
        // The list is destroyed before the field is dropped. After this, refreshUI and the footer
        // call in getOtherApplyCompete see null and leave the list alone.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * In this fragment only getOtherApplyCompete is requested from the presenter, so the rest of
     * IContract.IView below has empty bodies that only satisfy the interface.
     */
    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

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
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }


    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    /**
     * Carries the same NewContest list shape as getOtherApplyCompete, but this fragment does not
     * request it.
     */
    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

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
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    /**
     * Takes the same paging arguments as the contest callback, but this fragment does not request
     * it.
     */
    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    /**
     * Last of the empty callbacks; none of them changes page, totalPager or the list.
     */
    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }
}
