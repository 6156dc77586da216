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

public class CareActivity extends BaseActivity implements FansOrCareAdapter.onItem , IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, OnRefreshListener {
    private IContract.IPresenter iPresenter;
    /**
     * page is 1-based and the next request always sends it with limit 10. totalPager holds the
     * page count from the last successful list response and bounds load-more.
     */
    private int page = 1, limit = 10, totalPager;
    private String user_id;
    /**
     * This is the single row that follow, unfollow and profile-return results write back to. It is
     * replaced on every row tap, so only the most recent action is reflected.
     */
    private FansOrCareBean mVisitor;
    private FansOrCareAdapter mAdapter;

    //空白页面
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private RefreshLayout refreshlayout;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle; //标题头
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    @Override
    protected int getActivityLayout() {
        return R.layout.fragment_fans_and_care;
    }

    @Override
    protected void initView() {
        //获取Intent的值
        Intent intent = getIntent();
        // The list shows the people this user_id follows. A missing extra gives null, which is
        // passed to the presenter unchanged.
        user_id = intent.getStringExtra("user_id");
        tvTopTitle.setText("Ta关注的人");

        iPresenter = new PresenterImpl(this);
        // Inflated with no parent, so layout params on the empty layout's root are not applied.
        emptyLayout = LayoutInflater.from(CareActivity.this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        //空页面图标
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        //空页面提示
        tv_emptyContent.setText("Ta还没有关注过别人哦~");
        //设置空布局
        rvList.setEmptyView(emptyLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new FansOrCareAdapter(this,0);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClick(this);
        // Pulling the outer refresh layout goes through onRefresh, which resets to page 1.
        srlRefresh.setOnRefreshListener(this);
        //设置true才能加载更多
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load uses the initial page value of 1, so the response replaces the adapter
        // data.
        iPresenter.getCarePeopleList(page,limit,user_id);
    }

    /**
     * The loading view is hidden and any running refresh or load-more indicator is stopped before
     * the result code is checked, so a failed request doesn't leave a spinner. On a non-zero code
     * the list and totalPager stay as they were, only msg is toasted, and the error view is not
     * shown from here.
     */
    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> carePeopleList, int pageCount, int total) {
        //隐藏加载中控件
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = pageCount;
            // Page 1 replaces the rows, which covers the first load, pull-to-refresh and retry.
            // Any later page is appended.
            if (page==1){
                mAdapter.setNewData(carePeopleList);
            }else {
                mAdapter.loadMore(carePeopleList);
            }
            // A single page ends paging here. With more pages, onRecyclerViewLoadMore compares
            // against totalPager instead.
            if (pageCount == 1){
                rvList.setNoMoreDate(true);
            }
        }else{
            if (page > 1) {
                page = page - 1;
            }
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_top_turn:
                finish();
                break;
            //网络异常
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                //显示加载中布局
                isLoadingViewVisible(View.VISIBLE);
                // Resetting to page 1 makes the retried response replace the list rather than
                // append to it.
                page = 1;
                iPresenter.getCarePeopleList(page,limit,user_id);
                break;
        }
    }

    @Override
    public void setOnItem(View view, FansOrCareBean bean) {
        // Without a login the user is sent to the login screen, and mVisitor is left unchanged.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        mVisitor = bean;
        Intent intent = new Intent();
        intent.setClass(this,OtherUserCenterActivity.class);
        intent.putExtra("user_id",bean.getUid());
        // Request code 1 pairs with the resultCode 2 check in onActivityResult, which writes the
        // returned follow state into mVisitor.
        startActivityForResult(intent,1);
    }

    @Override
    public void setAddCare(View view, int is_care, FansOrCareBean mVisitor) {
        this.mVisitor = mVisitor;
        if (mVisitor.getIs_follow() == 0) {//未关注
            // A user cannot follow themself, so no request is sent when the row's uid matches the
            // logged-in user id.
            if (mVisitor.getUid().equals(LoginUtil.getUserId())){
                ToastsUtils.toastCenter(this,"不能关注自己哦");
            }else {
                iPresenter.goCareUser(mVisitor.getUid());
            }
        } else {//已关注
            iPresenter.cancelCareUser(mVisitor.getUid());
        }
    }
    /**
     * The row is marked as followed only when code is 0. The adapter is redrawn either way, and
     * the failure msg is not shown.
     */
    @Override
    public void goCareUser(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "关注成功");
            mVisitor.setIs_follow(1);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The unfollow result follows the same rule: is_follow drops to 0 only when code is 0.
     */
    @Override
    public void cancelCareUser(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "已取消关注");
            mVisitor.setIs_follow(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The layout is kept so refreshUI can finish its refresh animation when the list response
        // arrives.
        refreshlayout = refreshLayout;
        page = 1;
        iPresenter.getCarePeopleList(page, limit, user_id);
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page advances before the bound check and stays advanced when it fails. For example, with
        // totalPager 3 and page 3, a load-more sets page to 4, sends no request, and marks the
        // list as having no more data.
        page = page + 1;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getCarePeopleList( page, limit, user_id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the profile opened by setOnItem counts. A missing is_care extra is
        // read as 0, meaning not followed.
        if (resultCode == 2 && requestCode==1){//回调
            int is_care = data.getIntExtra("is_care",0);
            mVisitor.setIs_follow(is_care);
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * This stops whichever indicator is running on the list, giving load-more priority over
     * refresh. It then finishes the outer pull-to-refresh if that started the request.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
        // refreshlayout stays null until the first pull, so before then only the list's own
        // indicators are handled.
        if (refreshlayout != null && refreshlayout.isRefreshing()){
            if (rvList != null) {
                rvList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // rvList is nulled after destroy so the null check in refreshUI skips it.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }
    /**
     * The null check makes this a no-op once the bound field has been cleared, as unbind() does.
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
     * The remaining IView callbacks are left empty because this screen only reacts to the care
     * list, follow and unfollow results.
     */
    @Override
    public void getError(String msg) {
        if (rvList != null && rvList.isLoading()) {
            page = page - 1;
            rvList.loadMoreComplete();
        }
    }

    @Override
    public void versionUpdate(int code, String msg, String appUrl, String upgradeInfo, String version, int isUpdate, String size, String md5, int channel) {

    }

    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String qiNiuToken, String fileName, String domain) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String qiNiuToken, String fileName, String domain) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfoBean, String shareUrl, String shareTitle, String shareContent, String shareImg, String invite, String needCertification, boolean isCertification, String levelName, int levelRank, String levelCover, int followerNum) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfoBean, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getAesKey(String aesKey, String aesIv) {

    }


    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> collectArticle, int pageCount, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> collectQuestion, int pageCount, int total) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> journals, int pageCount, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> threadList, int pageCount, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int pageCount, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> applyCompete,int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int pageCount, List<NewContest> applyCompete,int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int pageCount, List<NewContest> followContests,int total) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int count, List<MomentBean> teacher) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean course, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int pageCount, List<NewContest> publishContests, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> myPublishTopic, int pageCount, int total) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int pageCount, List<QuestionBankBean> completeThread) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int pageCount, List<QuestionBankCollectBean.DataBean.FavoritesBean> favorites) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String uuid) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int pageCount, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActives,int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int pageCount, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActives,int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int pageCount, List<MyApplyActiveBean.DataBean.EnterActivesBean> followActives,int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int pageCount, List<MyApplyActiveBean.DataBean.EnterActivesBean> publishActives,int total) {

    }

    @Override
    public void goLike(int code, int is_like, MomentBean bean) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void getMyWallet(int code, String msg, String balance, String walletBalance, String deduction, String withdraw) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> walletList, int pageCount) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> orders, int pageCount) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> buyLessons) {

    }

    @Override
    public void payAliOrder(int code, String msg, String aliOrderInfo, MyOrderLessonBean.DataBean.OrdersBean orderBean) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> eduList) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honorList) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String labelString, List<InterestLabelBean.DataBean.ListBean> topicLabel, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int retryLimit) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String duration, int size) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void getVerifyCode(int code, String msg) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int pages, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int total, int contestTotal, String contestType, String activeType) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> fansList, int pageCount, int total) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> feedBack) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int pages, List<MomentBean> momentList, int total) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String uuid, String privateKey, String money, String method) {

    }

    @Override
    public void getMyCoin(int code, String msg, String balance, List<MyCoinBean.DataBean.PricesBean> prices, List<String> method, List<String> discount, MyCoinBean.DataBean.MethodBean info, List<MyCoinBean.DataBean.QaBean> qa, double protocol) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String uuid, String privateKey) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String uuid, String privateKey, WeChatBean info, String method) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean info) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> list, int pageCount, int total) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getBlackList(int code, String msg, int pageCount, List<BlackListBean.DataBean.ListBean> blackList) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String flag) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> recFriends) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int count, int invitedCount, int time) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int count, int invitedCount, int time) {

    }

    @Override
    public void setSettingShow(int code, int type, String msg) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void cancelAccount(int code, String msg, String uuid) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean info) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }
}
