/*
 * Shows a paged, pull-to-refresh list of the articles a given user has collected, and opens an
 * article's detail screen when one is tapped. initView restores the arguments and builds the
 * presenter, the empty view and the adapter; initData then asks the presenter for page 1. Replies
 * come back through myCollectArticle or getError, which stop the spinner and the refresh or
 * load-more indicator, then either fill or extend the adapter or step the page counter back. page
 * and totalPager are shared by the request and reply methods, and listBean remembers the tapped
 * item so that onActivityResult can update it or remove it when the detail screen returns.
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
import com.obmetra.compet.ui.mine.adapter.MyCollectArticleAdapter;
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
 * Plays three roles: it is the presenter's view, the list's refresh and load-more listener, and
 * the adapter's item-tap listener.
 */
public class MyCollectArticleFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, MyCollectArticleAdapter.OnItem {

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
     * Id of the user whose collection is listed. It is sent with every request and compared with
     * the logged-in user's id to pick the empty-list text.
     */
    private String other_id = "";
    private MyCollectArticleAdapter myCollectArticleAdapter;
    private View emptyLayout;
    private IContract.IPresenter iPresenter;
    /**
     * Current 1-based page. It is changed before each request, so the reply handlers read it to
     * tell a first-page reply from a later one.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Total page count from the last successful reply. It is 0 until then, so a load-more before
     * the first reply moves page to 2, finds 2 > 0, and only marks the list as having no more.
     */
    private int totalPager;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;
    /**
     * The list from the last first-page reply, the same list given to setNewData. onActivityResult
     * removes an uncollected article from it.
     */
    private List<MyCollectArticleBean.DataBean.JournalListBean> journal_list;
    /**
     * The item tapped last. setOnItem sets it before the detail screen starts, and
     * onActivityResult edits or removes it when that screen returns.
     */
    private MyCollectArticleBean.DataBean.JournalListBean listBean;
    /**
     * "other" turns pull-to-refresh off in initView; any other value leaves it on.
     */
    private String source = "";

    /**
     * Stores both values in the fields and in the arguments, so a copy the system recreates
     * through the no-arg constructor gets the same source and other_id when initView reads them
     * back.
     */
    public MyCollectArticleFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("other_id", other_id);
        setArguments(args);
    }

    /**
     * Android recreates fragments through a public no-arg constructor. In that case initView reads
     * source and other_id back from the arguments.
     */
    public MyCollectArticleFragment() {
    }


    /**
     * The arguments are read first, because the empty text, the refresh setting and every request
     * below depend on source and other_id. The presenter is created here because initData, the
     * retry click and the list listeners all send requests through it.
     */
    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        iPresenter = new PresenterImpl(this);
        // The empty layout is inflated with no parent and handed to rvList as its empty view, so
        // the list shows it in place of rows when there is no data.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // The user's own collection gets "you have not collected any articles yet"; another user's
        // collection gets "Ta has not collected any articles yet".
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有收藏文章");
        } else {
            tv_emptyContent.setText("Ta还没有收藏文章");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        myCollectArticleAdapter = new MyCollectArticleAdapter(getActivity(), this);
        rvList.setAdapter(myCollectArticleAdapter);
        rvList.setEmptyView(emptyLayout);
        // A page opened with source "other" cannot be refreshed by pulling, but it can still load
        // more pages.
        if (source.equals("other")) {
            rvList.setPullRefreshEnabled(false);
        } else {
            rvList.setPullRefreshEnabled(true);
        }
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        myCollectArticleAdapter.setOnItemClick(this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @Override
    protected void initData() {
        // Requests the current page, which is 1 unless the page counter has already been moved.
        iPresenter.myCollectArticle(page, limit, other_id);
    }

    /**
     * Retry from the error view: it hides the error view, shows the spinner and requests page 1
     * again, so a successful reply replaces the adapter's data.
     */
    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.myCollectArticle(page, limit, other_id);
                break;
            default:
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Going back to page 1 makes the reply call setNewData, which replaces the rows instead of
        // adding to them.
        page = 1;
        iPresenter.myCollectArticle(page, limit, other_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The counter is moved up before the check. With totalPager = 3 and page = 3, page becomes
        // 4, 4 > 3 is true, and the list is marked as having no more without sending a request.
        // page stays past the end until a refresh or retry sets it to 1.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.myCollectArticle(page, limit, other_id);
    }

    /**
     * Called when a request fails. The spinner and any running refresh or load-more are stopped in
     * every case.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // A failed later page steps page back so the next load-more asks for the same page again:
        // page 3 fails and becomes 2, and the next load-more asks for 3 again. A failed first page
        // shows the error view with its retry button instead.
        if (page > 1) {
            page--;
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
        ToastsUtils.toastCenter(getActivity(), error);
    }


    /**
     * Reply to myCollectArticle. page still holds the value the request was sent with, which
     * decides whether list replaces the rows or is added after them.
     */
    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // On a non-zero code message is toasted and a load-more's page is stepped back. The list and
        // totalPager keep their previous values.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // Stored only on success. onRecyclerViewLoadMore compares page with this value to stop
            // asking once the last page is passed.
            this.totalPager = totalPage;
            if (page == 1) {
                // Only first-page lists are kept in journal_list; lists from later pages go only
                // to loadMore.
                this.journal_list = list;
                myCollectArticleAdapter.setNewData(list);
            } else {
                myCollectArticleAdapter.loadMore(list);
            }
            // A single-page result is marked as ending at once, with the text "- no more -". With
            // more pages, the end is marked later by onRecyclerViewLoadMore. rvList is checked
            // because onDestroy sets it to null and a reply can still arrive after that.
            if (totalPage == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // Same rollback as in getError, so a failed load-more can be repeated. A first page
            // that fails with a non-zero code shows no error view, only the toast.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }


    /**
     * Ends whichever indicator is running, checking load-more before refresh, so one reply never
     * completes both. It does nothing once onDestroy has set rvList to null.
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
     * 设置加载进度的显示与隐藏
     */
    private void isLoadingViewVisible(int visible) {
        // llLoadingView is null once the view binding has been cleared, and a late reply must not
        // touch it then.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * 设置网络错误的显示与隐藏
     */
    private void isErrorViewVisible(int visible) {
        // llErrorView can be null for the same reason, so a late reply is ignored here too.
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }


    /**
     * The list is destroyed and its field set to null, so that the null checks in refreshUI and
     * myCollectArticle skip it for replies that arrive later.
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
     * This and every empty override below only satisfy IContract.IView. This fragment calls only
     * myCollectArticle on the presenter, so a call to any of them changes nothing here.
     */
    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }


    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    /**
     * Request code 2 matches the code used in setOnItem. Both branches act on listBean, which
     * setOnItem set before the detail screen was opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2 returns the detail screen's view and collect counts under the same extra keys
        // setOnItem sent. They are written into the tapped bean and the whole list is redrawn.
        if (requestCode == 2 && resultCode == 2) { //更新浏览和收藏的数量
            String look_count = data.getStringExtra("intent_look_count");
            String collect_count = data.getStringExtra("intent_collect_count");
            listBean.setLook_count(look_count);
            listBean.setCollect_count(collect_count);
            myCollectArticleAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == 3) {//取消收藏成功
            // Result 3 means the article was removed from the collection. The tapped bean is
            // removed from journal_list by object, and the whole list is redrawn.
            journal_list.remove(listBean);
            myCollectArticleAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Called by the adapter when a row is tapped. It remembers the row and sends the article id
     * and its current counts to the detail screen. The result then comes back to onActivityResult
     * under request code 2.
     */
    @Override
    public void setOnItem(MyCollectArticleBean.DataBean.JournalListBean bean) {
        listBean = bean;
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        intent.putExtra("journal_id", bean.getJournal_id());
        intent.putExtra("intent_collect_count", bean.getCollect_count());
        intent.putExtra("intent_look_count", bean.getLook_count());
        startActivityForResult(intent, 2);
    }
}
