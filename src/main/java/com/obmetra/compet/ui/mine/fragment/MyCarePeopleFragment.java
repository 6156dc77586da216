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


    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    private View headLayout;
    private RelativeLayout rl_find_friend;
    private TextView tv_find_new_friend;

    /*发现好友信息*/
    private ImageView iv_red_dot;

    /**
     * Follow state from every request is written into the row held in mVisitor. The follow,
     * unfollow and user-centre responses carry no user id, so each response is applied to
     * whichever row was tapped last.
     */
    private IContract.IPresenter iPresenter;
    private MyCarePeopleAdapter mAdapter;
    /**
     * Page numbers are 1-based, and 1 always means the list is replaced rather than appended.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Set only from a successful response. It stays 0 until then, so a load-more before the first
     * success shows the no-more footer.
     */
    private int totalPager;

    private RefreshLayout refreshlayout;
    private FansOrCareBean mVisitor;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private TextView tv_emptyClick;


    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);
        // Inflated with no parent. The header row stays above the list and holds the find-friends
        // entry and its red dot.
        headLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_care_head, null);
        rl_find_friend = headLayout.findViewById(R.id.rl_find_friend);
        tv_find_new_friend = headLayout.findViewById(R.id.tv_find_new_friend);
        iv_red_dot = headLayout.findViewById(R.id.iv_red_dot);
        rl_find_friend.setOnClickListener(this);
        rvList.addHeaderView(headLayout);

        // Shown by rvList when the adapter has no rows. Its button opens the same friend-finding
        // page as the header.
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
        mAdapter.setOnItemClick(this);
        srlRefresh.setOnRefreshListener(this);
        // Load-more calls onRecyclerViewLoadMore. Pull-to-refresh goes through srlRefresh, and
        // onRecyclerViewRefresh is left empty.
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first request uses page 1 and limit 10, so the response replaces the adapter data.
        iPresenter.getCarePeopleList(page, limit, LoginUtil.getUserId());
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_care_people;
    }

    /**
     * This screen uses only the care-list, follow and unfollow callbacks of IContract.IView. The
     * other callbacks have no effect here.
     */
    @Override
    public void getVerifyCode(int codeNumber, String message) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> questionList, int totalPager, int limit) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> articleList, int totalPager, int limit) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int cutScreenNumber, int totalShareNumber, int shareNumber) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> journalList, int totalPager, int limit) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> questionList, int totalPager, int limit) {

    }

    @Override
    public void getMyWallet(int code, String message, String account, String income, String frozenFunds, String confirmedEarnings) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoInfo(int code, String message, String url, int timelong) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String imgDomain, String videoDomain) {

    }

    @Override
    public void saveCutScreen(int code, String message, int count, int totalShareNumber, int shareNumber) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> walletHistory, int totalPager) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testPapersList) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> topicList, int totalPager, int totalNumber) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String orderSn, String orderId, String orderFee, String orderPrice) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> bannerList, MyCenterBean.CustomInfoBean customInfoBean, String share_url, String exclusive_url, String gold_share_url, String rule_url, String user_id, String us_gold, boolean isTeacher, String privilege_n, int signed, String setting_show, int contest_num) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> fansList, int totalPager, int pageNumber) {

    }

    @Override
    public void getMyPublishActive(int code, String message, int pageNumber, List<MyApplyActiveBean.DataBean.EnterActivesBean> activesBeanList, int totalPages) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean infoBean, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getMyCareActive(int code, String message, int pageNumber, List<MyApplyActiveBean.DataBean.EnterActivesBean> activesBeanList, int totalPages) {

    }

    @Override
    public void getMyCareCompete(int code, String message, int pageNumber, List<NewContest> contestList, int totalPages) {

    }

    @Override
    public void getMyCollectQuestion(int code, String timestamp, int pageNumber, List<QuestionBankCollectBean.DataBean.FavoritesBean> favorites) {

    }

    @Override
    public void goCareUser(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(getActivity(), "关注成功");
            // A code of 0 is success. Only then is the row marked as followed.
            mVisitor.setIs_follow(1);
        }
        // The list is redrawn on failure too, so the button shows the unchanged state again.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyPublishCompete(int code, String message, int pageNumber, List<NewContest> contestList, int totalPages) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean authenticationBean) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int totalPager, List<MomentBean> teacherList) {

    }

    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    @Override
    public void getOtherApplyActive(int code, String message, int pageNumber, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPages) {

    }

    @Override
    public void getMyApplyActive(int code, String message, int pageNumber, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPages) {

    }

    @Override
    public void getMyApplyCompete(int code, String message, int pageNumber, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> list, int totalPages) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> myBuyLessonBean) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int totalPager, List<MomentBean> momentList, int pageNumber) {

    }

    @Override
    public void getAesKey(String secret, String iv) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int totalPager, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int pageNumber, int activeNumber, String is_exclusive, String is_secret) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> ordersBean, int totalPages) {

    }

    @Override
    public void payAliOrder(int code, String msg, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int interestLabelId) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String labels, List<InterestLabelBean.DataBean.ListBean> labelList, Set<Integer> selectedSet) {

    }

    @Override
    public void getMyCoin(int code, String msg, String balance, List<MyCoinBean.DataBean.PricesBean> pricesList, List<String> itemsList, List<String> packageList, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaList, double remainNumber) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> recordList, int totalPager, int pageNumber) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int totalPager, List<QuestionBankBean> questionList) {

    }

    @Override
    public void getOtherApplyCompete(int code, String message, int pageNumber, List<NewContest> list, int totalPages) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String orderSn, String orderNo) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> changeRecodeList) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String data) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String token, String appSign, WeChatBean weChatBean, String orderId) {

    }

    /**
     * Errors reported here hide the loading view, show the error view and stop the spinners.
     */
    @Override
    public void getError(String errorType) {
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        refreshUI();
    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String imgDomain, String videoDomain) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> eduList) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honorList) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void getBlackList(int code, String msg, int totalPager, List<BlackListBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String name) {

    }

    @Override
    public void setSettingShow(int code, int settingShow, String info) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView view) {

    }

    @Override
    public void cancelAccount(int code, String msg, String data) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> friendList) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> feedBackList) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void versionUpdate(int code, String msg, String versionName, String downloadUrl, String description, int versionCode, String updateTitle, String packageSize, int forceUpdate) {

    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        // Retry from the error view starts again from the first page, so the response replaces the
        // list. The loading view covers the list until the response hides it.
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


    @Override
    public void setOnItem(View view, FansOrCareBean visitor) {
        // Logged-out users are sent to login instead, and nothing is stored in mVisitor.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
        } else {
            this.mVisitor = visitor;
            Intent intent = new Intent();
            intent.setClass(getActivity(), OtherUserCenterActivity.class);
            intent.putExtra("user_id", visitor.getUid());
            // Opened for a result so that a follow change made on the other user's page can be
            // written back into this row.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void setAddCare(View view, int position, FansOrCareBean visitor) {
        this.mVisitor = visitor;
        // is_follow 0 means not yet followed, so the tap follows. Any other value is treated as
        // followed, so the tap unfollows.
        if (visitor.getIs_follow() == 0) {
            // Following yourself is refused here, before any request is sent, by comparing the
            // row's uid with the logged-in user id.
            if (visitor.getUid().equals(LoginUtil.getUserId())) {
                ToastsUtils.toastCenter(getActivity(), "不能关注自己哦");
                return;
            }
            iPresenter.goCareUser(visitor.getUid());
        } else {
            iPresenter.cancelCareUser(visitor.getUid());
        }
    }

    @Override
    public void cancelCareUser(int codeNumber, String msg) {
        if (codeNumber == 0) {
            ToastsUtils.toastCenter(getActivity(), "已取消关注");
            // A code of 0 is success. Only then is the row's state flipped to not followed.
            mVisitor.setIs_follow(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> careList, int totalPager, int pageNumber) {
        // The loading view is hidden for every response. The error view is hidden only on success.
        isLoadingViewVisible(View.GONE);
        // Spinners are stopped before the code is checked, so a failed response also ends the
        // refresh or load-more animation.
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPager;
            // The field page decides between replace and append; the pageNumber argument is not
            // used. Page 1 comes from the first load, pull-to-refresh or retry, and it replaces
            // the list. Any later page is appended.
            if (page == 1) {
                mAdapter.setNewData(careList);
            } else {
                mAdapter.loadMore(careList);
            }
            // With a single page there will be no load-more call to reach the check in
            // onRecyclerViewLoadMore, so the footer text is set as soon as that page arrives.
            if (totalPager == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            if (page > 1) {
                page = page - 1;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Kept so that refreshUI can finish this layout's spinner once the response arrives.
        this.refreshlayout = refreshlayout;
        page = 1;
        iPresenter.getCarePeopleList(page, limit, LoginUtil.getUserId());
    }


    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        page = page + 1;
        // page is raised before the check. For example, with totalPager 3 and page 3, page becomes
        // 4, no request is sent and the no-more footer is shown. page then stays above totalPager,
        // and every later load-more just shows the footer, until a refresh or retry sets it back
        // to 1.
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
            int status = data.getIntExtra("is_care", 0);
            mVisitor.setIs_follow(status);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends whichever loading animation is running. rvList has its own load-more and refresh
     * states, and SmartRefreshLayout has a separate one. The refreshlayout branch only runs after
     * a pull-to-refresh has stored the layout.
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // rvList is released and set to null here. refreshUI and the visibility helpers check for
        // null because a response can still arrive after this point.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Takes any View visibility constant, not only GONE.
     */
    private void isLoadingViewVisible(int gone) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(gone);
        }
    }

    private void isErrorViewVisible(int gone) {
        if (llErrorView != null) {
            llErrorView.setVisibility(gone);
        }
    }

}
