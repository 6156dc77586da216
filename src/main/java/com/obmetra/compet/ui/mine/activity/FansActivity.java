/*
 * Shows a paged list of the users who follow the user whose id arrives in the "user_id" extra, and
 * lets the viewer follow or unfollow each one or open their profile. The first load, the retry
 * button, a pull on the SmartRefreshLayout and load-more on the list all call
 * iPresenter.getFansList with the shared page counter. The presenter answers through the
 * getFansList callback, which replaces or appends rows and stops whichever spinner is running. The
 * mVisitor field remembers the last row acted on, so the follow callbacks and the profile screen's
 * result can write the new follow state back into that row. Of the many IContract.IView callbacks,
 * only the fans-list, follow, unfollow and error ones do any work.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.mine.adapter.FansOrCareAdapter;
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

/*
 *  @描述：          粉丝页面
 */
public class FansActivity extends BaseActivity implements FansOrCareAdapter.onItem, IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, OnRefreshListener {

    /**
     * These views are filled in by FansActivity_ViewBinding before initView runs, and its unbind
     * sets them back to null, so the helpers further down check them for null before use.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * The adapter owns the displayed rows; its items are the same FansOrCareBean objects that
     * mVisitor points at, so changing a bean and calling notifyDataSetChanged redraws the row.
     */
    private FansOrCareAdapter mAdapter;
    private IContract.IPresenter iPresenter;

    /**
     * The empty layout is inflated without a parent and handed to rvList, which shows it when the
     * adapter has no rows.
     */
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;
    /**
     * Holds whose fans are listed; comparing it with LoginUtil.getUserId picks the "my" or "Ta"
     * wording for the title and the empty text.
     */
    private String user_id;

    /**
     * Holds the row from the latest tap or follow-button press; only one is tracked, so each new
     * tap replaces it before its request's callback arrives.
     */
    private FansOrCareBean mVisitor;

    /**
     * The page counter starts at 1 and is the page last asked for; each request asks for limit
     * (10) rows, and totalPager is the page count from the latest successful reply.
     */
    private int page = 1;
    private int limit = 10;
    private int totalPager;
    /**
     * Saved from the SmartRefreshLayout onRefresh call so refreshUI can end that spinner; it stays
     * null until the first pull.
     */
    private RefreshLayout refreshlayout;

    @Override
    protected int getActivityLayout() {
        return R.layout.fragment_fans_and_care;
    }

    @Override
    protected void initView() {
        // The "user_id" extra is read before anything else because the title, the empty text and
        // every request depend on it.
        user_id = getIntent().getStringExtra("user_id");
        if (user_id.equals(LoginUtil.getUserId())) {
            tvTopTitle.setText("我的粉丝");
        } else {
            tvTopTitle.setText("Ta的粉丝");
        }
        iPresenter = new PresenterImpl(this);
        // Inflating with a null root means the layout's own size parameters are not applied until
        // rvList attaches it.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        if (user_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("还没有同学关注过你哦~");
        } else {
            tv_emptyContent.setText("还没有同学关注过Ta哦~");
        }

        rvList.setEmptyView(emptyLayout);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        mAdapter = new FansOrCareAdapter(this, 0);
        rvList.setAdapter(mAdapter);
        // Routes a row tap to setOnItem and a follow-button tap to setAddCare.
        mAdapter.setOnItemClick(this);

        // Two refresh sources are wired: a pull on srlRefresh calls onRefresh, while rvList's own
        // listener calls onRecyclerViewRefresh, which is empty, and onRecyclerViewLoadMore.
        srlRefresh.setOnRefreshListener(this);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load always starts again from page 1, so the getFansList callback replaces the
        // list rather than appending.
        page = 1;
        iPresenter.getFansList(page, limit, user_id);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error: //网络错误，重新加载
                // Swaps the error view for the loading view; the getFansList callback hides the
                // loading view again whatever the outcome.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getFansList(page, limit, user_id);
                break;
        }
    }

    @Override
    public void setOnItem(View view, FansOrCareBean visitorBean) {
        // A guest is sent to login and nothing is recorded, so mVisitor keeps its previous row.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        // The row is saved before the profile opens so onActivityResult can apply the follow state
        // that screen sends back; request code 1 here matches the check there.
        mVisitor = visitorBean;
        Intent it = new Intent();
        it.setClass(FansActivity.this, OtherUserCenterActivity.class);
        it.putExtra("user_id", visitorBean.getUid());
        startActivityForResult(it, 1);
    }

    @Override
    public void setAddCare(View view, int position, FansOrCareBean wallet) {
        mVisitor = wallet;
        // An is_follow of 0 means not yet followed, so the tap sends a follow; any other value
        // sends an unfollow. For example, is_follow 0 with a uid equal to the viewer's own id
        // shows a toast and sends nothing.
        if (wallet.getIs_follow() == 0) {
            if (wallet.getUid().equals(LoginUtil.getUserId())) {
                ToastsUtils.toastCenter(this,"不能关注自己哦");
            }else {
                iPresenter.goCareUser(wallet.getUid());
            }
        } else {
            iPresenter.cancelCareUser(wallet.getUid());
        }
    }

    @Override
    public void goCareUser(int code, String msg) {
        // The row updated is the one saved in mVisitor; msg is not read. The list redraws
        // whether or not code is 0.
        if (code == 0) {
            ToastsUtils.toastCenter(this, "关注成功");
            mVisitor.setIs_follow(1);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCareUser(int code, String msg) {
        // On success the saved row flips to not-followed; on failure it keeps its old state and is
        // only redrawn.
        if (code == 0) {
            ToastsUtils.toastCenter(this, "已取消关注");
            mVisitor.setIs_follow(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {
        // The loading view is hidden and the spinners are stopped before code is checked, so a
        // failed reply also ends the indicators.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) { //success
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            // Page 1 comes from the first load, a retry or a pull, so its rows replace the list;
            // any higher page is appended to it.
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.loadMore(list);
            }
            // The footer text is set here only when the server reports exactly one page. With
            // totalPage 3 no footer appears yet; onRecyclerViewLoadMore sets it after page 3.
            if (totalPager == 1) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // A failed page is rolled back so the next load-more asks for it again; for example, a
            // failure on page 3 leaves page at 2, and the next scroll requests 3 again. Page 1 is
            // never lowered.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Kept so refreshUI can later call finishRefresh on this layout.
        this.refreshlayout = refreshlayout;
        page = 1;
        iPresenter.getFansList(page, limit, user_id);
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The counter moves forward before the check. With totalPager 2, the first scroll sets
        // page to 2 and requests it. The next sets page to 3, which is past 2, so the no-more
        // footer shows and no request is sent. Each further scroll raises page again until a pull
        // or retry resets it to 1.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        }else {
            iPresenter.getFansList(page, limit, user_id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data );
        // Only a return from the profile opened by setOnItem (request 1) with result code 2 is
        // applied; "is_care" defaults to 0, or not followed, when the extra is missing.
        if(resultCode ==2 && requestCode ==1){
            int is_care = data.getIntExtra("is_care",0);
            mVisitor.setIs_follow(is_care);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends whichever rvList indicator is active, checking load-more before refresh. It then ends
     * the SmartRefreshLayout spinner if a pull is still running.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }

        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            if (rvList != null) {
                rvList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy the field is nulled, and the null checks in refreshUI and getError make
        // late presenter callbacks skip the list.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * 设置加载中布局是否显示
     *
     * @param state View.VISIBLE：显示，其他：不显示
     */
    private void isLoadingViewVisible(int state) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(state);
        }
    }

    /**
     * 设置网络加载异常布局是否显示
     *
     * @param state View.VISIBLE：显示，其他：不显示
     */
    private void isErrorViewVisible(int state) {
        if (llErrorView != null) {
            llErrorView.setVisibility(state);
        }
    }

    /**
     * This callback and the empty ones below exist only because IContract.IView declares them;
     * this screen never reacts to them.
     */
    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getError(String error) {
        // Only an interrupted load-more is undone: the page increment is reverted so the same page
        // is asked for again, and the footer spinner is stopped. A failed first load or pull is
        // left as it is.
        if (rvList != null && rvList.isLoading()) {
            page = page - 1;
            rvList.loadMoreComplete();
        }
    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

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
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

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
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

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
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }
}
