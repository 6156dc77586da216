/*
 * Shows one user's published articles as a paged list: requests go through the presenter, and
 * MyPublishArticleAdapter draws the rows inside a pull-to-refresh list. The shared page counter
 * drives every request. initData, the error-view retry and pull-to-refresh ask for page 1, and
 * load-more asks for the next page until totalPager is passed. The myPublishArticle and getError
 * callbacks step the counter back when a later page fails. Tapping a row opens
 * ArticleDetailActivity with request code 2, and its result either updates the tapped item's
 * counts or drops it from the page-1 list. Of the view contract's callbacks, only getError and
 * myPublishArticle have bodies.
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
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.adapter.MyPublishArticleAdapter;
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
 * 我的文章列表
 */
public class MyPublishArticleFragment extends BaseFragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView, MyPublishArticleAdapter.OnItem {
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
     * Id of the user whose articles are listed; it goes into every request and is compared with
     * LoginUtil.getUserId() to choose the empty-state text.
     */
    private String other_id = "";
    /**
     * When this equals "other", pull-to-refresh is turned off in initView.
     */
    private String source = "";
    /**
     * Page last requested, starting at 1; load-more moves it forward and a failed later page moves
     * it back by one.
     */
    private int page = 1;
    /**
     * Number of items asked for per page.
     */
    private int limit = 10;
    /**
     * Page count from the last successful reply; it is 0 until then, so a load-more before any
     * reply (page 1 becomes 2, 2 > 0) only marks the list as having no more data.
     */
    private int totalPager;
    private MyPublishArticleAdapter myPublishArticleAdapter = null;
    /**
     * Inflated once in initView and handed to the list as its empty view.
     */
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;
    private IContract.IPresenter iPresenter;
    /**
     * Row most recently tapped, kept so onActivityResult can update or remove it.
     */
    private MyPublishArticleBean.DataBean.JournalsBean listBean;
    /**
     * The list of page 1, which the adapter shows and loadMore appends every later page to.
     */
    private List<MyPublishArticleBean.DataBean.JournalsBean> journals_list;

    /**
     * No-argument constructor used when the system recreates the fragment; source and other_id
     * then come back from the arguments read in initView.
     */
    public MyPublishArticleFragment(){

    }

    /**
     * Stores both values in fields and in the argument bundle, so initView finds them whichever
     * constructor was used.
     */
    public MyPublishArticleFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("other_id", other_id);
        setArguments(args);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @Override
    protected void initView(View view) {
        // When arguments are present they replace the field values, which restores them after the
        // no-argument constructor.
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        // The presenter gets this fragment as its view, so its replies arrive on the callbacks
        // below; initData depends on it being set here.
        iPresenter = new PresenterImpl(this);
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // The logged-in user looking at their own list gets the first text, and anyone else gets
        // the second.
        if (other_id.equals(LoginUtil.getUserId())) { //自己
            tv_emptyContent.setText("你还没有发布文章");
        } else { //他人
            tv_emptyContent.setText("Ta还没有发布文章");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        myPublishArticleAdapter = new MyPublishArticleAdapter(getActivity(),this);
        rvList.setAdapter(myPublishArticleAdapter);
        rvList.setEmptyView(emptyLayout);
        // Pull-to-refresh is offered only when source is not "other"; load-more stays on in both
        // cases.
        if (source.equals("other")) {
            rvList.setPullRefreshEnabled(false);
        } else {
            rvList.setPullRefreshEnabled(true);
        }
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        myPublishArticleAdapter.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        // First request for other_id's articles, sent with page at its starting value of 1.
        iPresenter.myPublishArticle(page, limit, other_id);
    }

    /**
     * Retry from the error view: hides it, shows the loading view and asks for page 1 again, so
     * the reply replaces the list through setNewData.
     */
    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.myPublishArticle(page, limit, other_id);
                break;
        }
    }

    /**
     * Resets to page 1 so the reply takes the setNewData branch of myPublishArticle and replaces
     * the list instead of appending.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.myPublishArticle(page, limit, other_id);
    }

    /**
     * Advances the page before checking it against totalPager. For example, with totalPager 3 and
     * page 3, page becomes 4, no request is sent and the list shows its no-more-data state.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.myPublishArticle(page, limit, other_id);
        }
    }

    /**
     * 失败
     *
     * @param error
     */
    @Override
    public void getError(String error) {
        // Hides the loading view and ends any running refresh or load-more indicator before the
        // failure is handled.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // A failed later page undoes the page++ from onRecyclerViewLoadMore, so page 3 failing
        // returns to 2 and the next load-more asks for page 3 again. A failed first page shows the
        // error view with its retry button instead.
        if (page > 1) {
            page--;
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
        // The error text is shown as a toast on every failure, whatever the page.
        ToastsUtils.toastCenter(getActivity(), error);
    }


    /**
     * 我的发布文章
     *
     * @param code
     * @param message
     */
    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {
        // The loading view and any running refresh or load-more indicator are cleared whatever
        // code the reply carries.
        isLoadingViewVisible(View.GONE);
        refreshUI();

        // Code 0 means success; any other code keeps the current rows and only shows the message.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            // Page 1 replaces the adapter's data and keeps that list in journals_list for later
            // removals; any other page is appended to the adapter.
            if (page == 1) {
                journals_list=list;
                myPublishArticleAdapter.setNewData(list);
            } else {
                myPublishArticleAdapter.loadMore(list);
            }
            // With a single page the end marker is shown at once, since any load-more would only
            // reach the no-more-data branch; for larger totals onRecyclerViewLoadMore sets it once
            // page passes totalPager.
            if (totalPage == 1 && rvList != null) {
                rvList.setNoMoreDate(true,"- 没有更多了 -");
            }
        } else {
            // Like getError, a failed later page rolls page back by one; unlike getError, a failed
            // page 1 here shows no error view.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }
    /**
     * This and each of the following contract callbacks up to workInsertCoin are empty, because
     * this page handles only the article-list reply and errors.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    /**
     * Stops whichever indicator is running, checking load-more first; rvList is null after
     * onDestroy or unbind, so a late reply skips this.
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
     * Both visibility helpers take View.VISIBLE or View.GONE and do nothing once the bound view
     * has been cleared.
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

    /**
     * Destroys the list and drops the reference, which the null checks in refreshUI and before
     * setNoMoreDate rely on.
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
     * Remembers the tapped row and opens its detail page with the id and current counts; request
     * code 2 ties the result back to onActivityResult.
     */
    @Override
    public void setOnItem(MyPublishArticleBean.DataBean.JournalsBean bean) {
        listBean=bean;
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        intent.putExtra("journal_id", bean.getJournal_id());
        intent.putExtra("intent_collect_count", bean.getCollect_count());
        intent.putExtra("intent_look_count", bean.getLook_count());
        startActivityForResult(intent, 2);
    }

    /**
     * Result code 2 carries the detail page's latest look and collect counts, which are written
     * into the remembered row before the adapter redraws. Result code 3 removes that row from
     * journals_list. Any other pair is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2) {
            String look_count = data.getStringExtra("intent_look_count");
            String collect_count = data.getStringExtra("intent_collect_count");
            listBean.setLook_count(look_count);
            listBean.setCollect_count(collect_count);
            myPublishArticleAdapter.notifyDataSetChanged();
        }else if(requestCode == 2&&resultCode==3){
            journals_list.remove(listBean);
            myPublishArticleAdapter.notifyDataSetChanged();

        }
    }



}
