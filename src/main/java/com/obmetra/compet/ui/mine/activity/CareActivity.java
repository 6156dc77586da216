/*
 * Shows a paged list of the users that the user named by the "user_id" extra follows, and lets the
 * viewer follow, unfollow or open each one. initView wires the presenter, adapter, empty view and
 * two refresh sources, then initData requests page 1. The presenter answers through
 * getCarePeopleList, which replaces the adapter data on page 1 and appends on later pages. The
 * page field is shared state: pull-to-refresh and the error retry reset it to 1, load-more
 * advances it, and failures step it back. mVisitor remembers the last row touched, so the follow,
 * unfollow and returned-result callbacks all update that same row.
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

public class CareActivity extends BaseActivity implements FansOrCareAdapter.onItem , IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, OnRefreshListener {
    /**
     * Created in initView; every request goes through it, and its replies come back through this
     * class's IView methods.
     */
    private IContract.IPresenter iPresenter;
    /**
     * page is the 1-based page last requested, limit is the page size sent with each request, and
     * totalPager is the page count from the last successful reply, which onRecyclerViewLoadMore
     * uses as its upper bound.
     */
    private int page = 1, limit = 10, totalPager;
    /**
     * Read once from the launching intent and sent unchanged with every list request; it is null
     * if the extra was not supplied.
     */
    private String user_id;
    /**
     * The row last opened or toggled; the follow, unfollow and activity-result callbacks write
     * their new state onto this object.
     */
    private FansOrCareBean mVisitor;
    private FansOrCareAdapter mAdapter;

    //空白页面
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * The SmartRefreshLayout passed to onRefresh, kept so refreshUI can end that refresh; it stays
     * null until the first pull-down.
     */
    private RefreshLayout refreshlayout;

    /**
     * These views are assigned by CareActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle; //标题头
    /**
     * Handles its own load-more and is destroyed and nulled in onDestroy, which is why later
     * callbacks check it for null.
     */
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
        user_id = intent.getStringExtra("user_id");
        tvTopTitle.setText("Ta关注的人");

        iPresenter = new PresenterImpl(this);
        // Inflated without a parent because it is handed to rvList as the view shown when the list
        // has no rows.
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
        // The adapter reports row taps to setOnItem and follow-button taps to setAddCare.
        mAdapter.setOnItemClick(this);
        // The outer layout's pull-down goes to onRefresh, while rvList's own refresh and load-more
        // go to the OnRefreshAndLoadMoreListener methods below.
        srlRefresh.setOnRefreshListener(this);
        //设置true才能加载更多
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Uses the initial page of 1; the reply arrives in getCarePeopleList.
        iPresenter.getCarePeopleList(page,limit,user_id);
    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {
        //隐藏加载中控件
        isLoadingViewVisible(View.GONE);
        // Runs before the code check so a spinner stops even when the request failed.
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            if (page==1){
                mAdapter.setNewData(list);
            }else {
                mAdapter.loadMore(list);
            }
            // Only a single-page result is marked as finished here; for larger totals the bound
            // check in onRecyclerViewLoadMore stops paging, and with totalPage 0 that check stops
            // the first load-more, since page 2 is greater than 0.
            if (totalPage == 1){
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
                page = 1;
                iPresenter.getCarePeopleList(page,limit,user_id);
                break;
        }
    }

    @Override
    public void setOnItem(View view, FansOrCareBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        mVisitor = bean;
        Intent intent = new Intent();
        intent.setClass(this,OtherUserCenterActivity.class);
        intent.putExtra("user_id",bean.getUid());
        startActivityForResult(intent,1);
    }

    @Override
    public void setAddCare(View view, int is_care, FansOrCareBean mVisitor) {
        this.mVisitor = mVisitor;
        if (mVisitor.getIs_follow() == 0) {//未关注
            if (mVisitor.getUid().equals(LoginUtil.getUserId())){
                ToastsUtils.toastCenter(this,"不能关注自己哦");
            }else {
                iPresenter.goCareUser(mVisitor.getUid());
            }
        } else {//已关注
            iPresenter.cancelCareUser(mVisitor.getUid());
        }
    }
    @Override
    public void goCareUser(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "关注成功");
            mVisitor.setIs_follow(1);
        }
        mAdapter.notifyDataSetChanged();
    }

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
        refreshlayout = refreshLayout;
        page = 1;
        iPresenter.getCarePeopleList(page, limit, user_id);
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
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
        if (resultCode == 2 && requestCode==1){//回调
            int is_care = data.getIntExtra("is_care",0);
            mVisitor.setIs_follow(is_care);
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Ends whichever spinner the finished request belonged to. rvList's load-more is checked
     * before its own refresh, and then a still-running SmartRefreshLayout pull is finished
     * together with rvList's refresh state. The null checks cover rvList after onDestroy and
     * refreshlayout before the first pull-down.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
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
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }
    /**
     * Guarded because the bound views can be cleared while presenter replies are still arriving.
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
    public void getError(String error) {
        if (rvList != null && rvList.isLoading()) {
            page = page - 1;
            rvList.loadMoreComplete();
        }
    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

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
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }


    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans,int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans,int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans,int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans,int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans,int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans,int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans,int total) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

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
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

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
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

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
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }
}
