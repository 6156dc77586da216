/*
 * Shows a paged list of contests published by the user whose id is other_id. The data is fetched
 * through the mine presenter and drawn by MyPublishCompeteAdapter inside a pull-to-refresh list.
 * initView restores source and other_id and builds the presenter, the empty view and the adapter;
 * initData then asks for the first page. Refresh, load-more and the error view's retry button all
 * call the presenter's getMyPublishCompete with the shared page counter, and the answer comes back
 * through getMyPublishCompete or getError. Those two callbacks end the running list animation,
 * switch the loading and error views, and either replace or append the adapter data depending on
 * page.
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
     * Filled by the constructor or from the arguments in initView; sent with every list request to
     * say whose contests to load.
     */
    private String other_id = "";
    /**
     * Only the value "other" changes behaviour: it turns pull-to-refresh off in initView.
     */
    private String source = "";
    private IContract.IPresenter iPresenter;
    /**
     * 1-based page number of the last request sent. Refresh and retry reset it to 1, load-more
     * raises it first, and failed later pages step it back.
     */
    private int page = 1;
    /**
     * Page size sent with every request; it never changes.
     */
    private int limit = 10;
    private View emptyLayout;
    private MyPublishCompeteAdapter myCompeteAdapter;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private List<NewContest> compete_list;
    /**
     * Page count from the last successful response. It stays 0 until the first success, so a
     * load-more before that sees page 2 > 0 and only marks the list as having no more data.
     */
    private int totalPager;

    /**
     * A source of "other" turns off pull-to-refresh. other_id is compared with the logged-in user
     * id to pick the empty-list text. Both are also kept in the arguments, which the system hands
     * back when it makes the page again through the no-arg constructor.
     */
    public MyPublishCompeteFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("other_id", other_id);
        setArguments(args);
    }

    public MyPublishCompeteFragment() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @Override
    protected void initView(View view) {
        // Arguments win over the constructor fields. On first creation both hold the same values;
        // after the system rebuilds the fragment, only the arguments have them.
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        // The presenter is created here, so initData and every list callback rely on initView
        // having run first.
        iPresenter = new PresenterImpl(this);
        // Inflated with no parent, so any layout attributes on the root of sk_empty_layout are not
        // applied until the view is given a parent.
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
        if (source.equals("other")) {
            rvList.setPullRefreshEnabled(false);
        } else {
            rvList.setPullRefreshEnabled(true);
        }
        // Load-more is on for both sources, so another user's list still pages even though it
        // cannot be pulled to refresh.
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // First request, with page still at its start value of 1.
        iPresenter.getMyPublishCompete(page, limit, other_id);
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMyPublishCompete(page, limit, other_id);
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A refresh always starts over at page 1, so the success callback replaces the adapter
        // data instead of appending.
        page = 1;
        iPresenter.getMyPublishCompete(page, limit, other_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the check. Example: with totalPager 3 and page 2, page becomes 3
        // and is requested. On the next call page becomes 4, no request is sent and the list is
        // told there is no more data; page is left at 4 until a refresh or retry resets it.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getMyPublishCompete(page, limit, other_id);
        }
    }

    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // For a later page, the counter is stepped back so the next load-more asks for the same
        // page again. Example: page 3 fails, page goes back to 2, and the next load-more requests
        // 3. Only a first-page failure shows the full error view with its retry button.
        if (page > 1) {
            page--;
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
        ToastsUtils.toastCenter(getActivity(), error);
    }

    /**
     * 获取我发布的竞赛
     *
     * @param code
     * @param msg
     * @param totalPage
     * @param listBeans
     * @param total
     */
    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage,
                                    List<NewContest> listBeans, int total) {
        // Runs for both success and non-zero codes, so the loading view and the list animation are
        // always cleared.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // A code of 0 is the only success case; any other code leaves the list data as it was.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            compete_list = listBeans;
            // page still holds the number that was requested, so page 1 means a fresh load or
            // refresh that replaces the data. Any later page is appended to the rows already
            // shown.
            if (page == 1) {
                myCompeteAdapter.setNewData(listBeans);
            } else {
                myCompeteAdapter.loadMore(listBeans);
            }
            // Only a single-page result gets the end-of-list footer here. For longer lists,
            // no-more is set by onRecyclerViewLoadMore once page passes totalPager.
            if (totalPage == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // Like getError, this steps a failed later page back so it is asked for again. Unlike
            // getError, it shows only a toast and never the error view, even for page 1.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    /**
     * Ends whichever animation is running. Load-more is checked first, so if both flags were set,
     * only loadMoreComplete would be called.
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
     * The null checks in this helper and the next one let them be called when the bound views are
     * already gone.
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
        // The list is destroyed and the field is cleared, so the rvList null checks in refreshUI
        // and getMyPublishCompete skip any callback that arrives after this point.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }


    /**
     * The IContract.IView callbacks from here down are required by the shared interface but do
     * nothing. This page reacts only to getMyPublishCompete and getError.
     */
    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans,
                                  int total) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage,
                                     List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo,
                                           List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean>
            listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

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
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans,
                                   int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans,
                                 int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean>
            listBeans, int total) {

    }

    /**
     * This callback and getMyCareCompete also carry NewContest lists, but this page ignores them;
     * only getMyPublishCompete fills the adapter.
     */
    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest>
            listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest>
            listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean>
            listBeans, int total) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }
}
