/*
 * Shows the signed-in user's list of followed people as a paged list. The list has a header row
 * and an empty view, and both open the find-friends screen; each row also has a follow toggle. A
 * request starts from initData, pull-to-refresh, the error retry or load more, and goes to the
 * presenter's getCarePeopleList with the current page and a limit of 10. The answer comes back
 * through the getCarePeopleList view callback, which replaces the adapter data for page 1 and
 * appends it for later pages. The page field is the state shared by all these triggers and the
 * callback. mVisitor remembers the last row tapped, so the follow, unfollow and user-centre
 * results update that row before the adapter redraws; of the presenter callbacks, only the list,
 * follow, unfollow and error ones act, and the rest have empty bodies.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.obmetra.compet.ui.mine.activity.FindNewFriendsActivity;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.adapter.MyCarePeopleAdapter;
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
 *  Des: 我关注的人 fragment文件
 */

public class MyCarePeopleFragment extends BaseFragment implements MyCarePeopleAdapter.onItem
        , View.OnClickListener, IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener
        , OnRefreshListener{


    /**
     * The outer pull-to-refresh container, bound by the generated binding class; its pull gesture
     * calls onRefresh.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * The list that carries the header, the empty view and load more. onDestroy sets it to null,
     * which is why the later UI callbacks check it before use.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    /**
     * A loading overlay that hides once the first response or error arrives and shows again on
     * retry.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * An error overlay shown by getError and hidden on retry or on a successful list response; its
     * tv_error child triggers onViewClicked.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * A header inflated in initView that holds the find-friend row; it is added to rvList as a
     * header view.
     */
    private View headLayout;
    private RelativeLayout rl_find_friend;
    private TextView tv_find_new_friend;

    /*发现好友信息*/
    private ImageView iv_red_dot;

    /**
     * Created in initView, so initData and every request path depend on initView running first.
     * The presenter reports back through this fragment's IView methods.
     */
    private IContract.IPresenter iPresenter;
    private MyCarePeopleAdapter mAdapter;
    /**
     * The 1-based page of the latest request. Refresh and retry set it to 1, load more increments
     * it, and a failed later page rolls it back.
     */
    private int page = 1;
    /**
     * The page size sent with every list request.
     */
    private int limit = 10;
    /**
     * The page count from the last successful response. It starts at 0, so a load more before any
     * success moves page to 2, which is above 0, and only marks the list as having no more items.
     */
    private int totalPager;

    /**
     * Set only once onRefresh has fired. Until then it is null and refreshUI skips the
     * SmartRefreshLayout branch.
     */
    private RefreshLayout refreshlayout;
    /**
     * The row last tapped or toggled. Follow, unfollow and activity-result callbacks write the new
     * follow state into this object and then redraw the adapter, so it must be set before those
     * requests are made.
     */
    private FansOrCareBean mVisitor;
    /**
     * A placeholder view configured in initView and handed to rvList as its empty view; its button
     * opens the find-friends screen.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private TextView tv_emptyClick;


    /**
     * Wires the presenter, the header, the empty view, the adapter and both refresh sources. It
     * makes no request; initData starts the first load.
     */
    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);
        headLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_care_head, null);
        rl_find_friend = headLayout.findViewById(R.id.rl_find_friend);
        tv_find_new_friend = headLayout.findViewById(R.id.tv_find_new_friend);
        iv_red_dot = headLayout.findViewById(R.id.iv_red_dot);
        // The header row and the empty-view button share onClick, and both open
        // FindNewFriendsActivity.
        rl_find_friend.setOnClickListener(this);
        rvList.addHeaderView(headLayout);

        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        tv_emptyClick = emptyLayout.findViewById(R.id.tv_emptyClick);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("哎呀！你还没有关注别人，\n很多学神等你发现呢");
        tv_emptyClick.setVisibility(View.VISIBLE);
        tv_emptyClick.setBackgroundResource(R.drawable.bg_border3_and_green_solid);
        tv_emptyClick.setTextColor(Color.parseColor("#ffffff"));
        tv_emptyClick.setText("发现朋友");
        tv_emptyClick.setOnClickListener(this);
        rvList.setEmptyView(emptyLayout);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        mAdapter = new MyCarePeopleAdapter(getActivity());
        rvList.setAdapter(mAdapter);
        // Row taps arrive in setOnItem and follow-button taps arrive in setAddCare.
        mAdapter.setOnItemClick(this);
        // Pull gestures on the outer layout go to onRefresh. rvList's own refresh callback,
        // onRecyclerViewRefresh, is empty.
        srlRefresh.setOnRefreshListener(this);
        rvList.setLoadMoreEnabled(true);
        // Scrolling to the end of rvList calls onRecyclerViewLoadMore.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * The first load asks for page 1 for the current user id, so the result replaces any adapter
     * data.
     */
    @Override
    protected void initData() {
        iPresenter.getCarePeopleList(page, limit, LoginUtil.getUserId());
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_care_people;
    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void goCareUser(int code, String msg) {
        // Code 0 is treated as success: it marks the remembered row as followed.
        if (code == 0) {
            ToastsUtils.toastCenter(getActivity(), "关注成功");
            mVisitor.setIs_follow(1);
        }
        // The adapter redraws even on failure, so the row keeps showing its unchanged state.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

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
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    /**
     * Errors reported here hide the loading view, show the error view and stop the spinners.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        refreshUI();
    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void deleteEducation(int code, String message) {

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
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    /**
     * The retry handler for the error view, wired through the generated binding with a debouncing
     * listener. It resets to page 1 so the answer replaces the list rather than appending to it.
     */
    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            isErrorViewVisible(View.GONE);
            isLoadingViewVisible(View.VISIBLE);
            page = 1;
            iPresenter.getCarePeopleList(page, limit, LoginUtil.getUserId());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_find_friend:
                startActivity(new Intent(getActivity(), FindNewFriendsActivity.class));
                break;
            case R.id.tv_emptyClick:
                startActivity(new Intent(getActivity(), FindNewFriendsActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * A logged-out user is sent to login. Otherwise the row is remembered and the user centre
     * opens with request code 1, which onActivityResult matches.
     */
    @Override
    public void setOnItem(View view, FansOrCareBean visitor) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
        } else {
            this.mVisitor = visitor;
            Intent intent = new Intent();
            intent.setClass(getActivity(), OtherUserCenterActivity.class);
            intent.putExtra("user_id", visitor.getUid());
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Toggles the follow state from the row's current is_follow value. For example, is_follow 0
     * sends goCareUser, whose success sets it to 1; any other value sends cancelCareUser, whose
     * success sets it to 0.
     */
    @Override
    public void setAddCare(View view, int position, FansOrCareBean visitor) {
        this.mVisitor = visitor;
        if (visitor.getIs_follow() == 0) {
            // The own-user check runs only on the follow path, so unfollow requests skip it.
            if (visitor.getUid().equals(LoginUtil.getUserId())) {
                ToastsUtils.toastCenter(getActivity(), "不能关注自己哦");
                return;
            }
            iPresenter.goCareUser(visitor.getUid());
        } else {
            iPresenter.cancelCareUser(visitor.getUid());
        }
    }

    /**
     * The mirror of goCareUser: on code 0 it clears the follow flag on the remembered row, and the
     * adapter redraws either way.
     */
    @Override
    public void cancelCareUser(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(getActivity(), "已取消关注");
            mVisitor.setIs_follow(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {
        // Loading and spinners are stopped before the code is checked, so they end on both success
        // and failure.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPage;
            // The field page decides between replace and append; the total argument is not
            // used. Page 1 comes from the first load, pull-to-refresh or retry, and it replaces
            // the list. Any later page is appended.
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.loadMore(list);
            }
            // A single-page result is marked as having no more items right away. With more pages,
            // the end is detected in onRecyclerViewLoadMore by comparing page with totalPager.
            if (totalPage == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // Undoes the increment made by load more, so the next load more asks for the same page
            // again. For example, if page 3 fails, page goes back to 2, and the next load more
            // asks for 3 again.
            if (page > 1) {
                page = page - 1;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }


    /**
     * Keeps the layout so refreshUI can later finish its animation. Page 1 makes the response
     * replace the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.refreshlayout = refreshlayout;
        page = 1;
        iPresenter.getCarePeopleList(page, limit, LoginUtil.getUserId());
    }


    /**
     * Left empty: refresh is driven by the outer SmartRefreshLayout, not by rvList.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * With totalPager 3 and page 3, page becomes 4, which is above 3, so the list shows no more
     * items and no request is sent. Page then stays at 4 until a refresh or retry resets it to 1.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page = page + 1;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getCarePeopleList(page, limit, LoginUtil.getUserId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result 2 from the user center page carries the updated follow state
        if (resultCode == 2 && requestCode == 1) {
            // The extra defaults to 0, meaning not followed, when it is absent. mVisitor was set
            // in setOnItem before the activity started.
            int status = data.getIntExtra("is_care", 0);
            mVisitor.setIs_follow(status);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends whichever animation is running. On rvList, load more takes priority over refresh. After
     * that, the outer layout is finished if it is still refreshing, and rvList's refresh is
     * completed too.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
        if (refreshlayout != null) {
            if (refreshlayout.isRefreshing()) {
                if (rvList != null) {
                    rvList.refreshComplete();
                }
                refreshlayout.finishRefresh();
            }
        }
    }


    /**
     * Releases rvList and clears the field. The null checks in refreshUI and getCarePeopleList
     * guard against callbacks that arrive after this.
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
     * The parameter takes any View visibility constant, not only GONE. The null check covers calls
     * made before binding or after unbinding.
     */
    private void isLoadingViewVisible(int gone) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(gone);
        }
    }

    /**
     * Like isLoadingViewVisible, but for the error overlay.
     */
    private void isErrorViewVisible(int gone) {
        if (llErrorView != null) {
            llErrorView.setVisibility(gone);
        }
    }

}
