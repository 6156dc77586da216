/*
 * Shows a paged list of the activities cared for by the user in other_id, loaded through
 * PresenterImpl. initView reads source and other_id from the arguments, creates the presenter and
 * sets up the list, its empty view and its listeners. initData then asks for page 1, and must run
 * after initView because it uses the presenter created there. Replies come back through
 * getMyCareActive or getError: page 1 replaces the rows, and later pages are appended. Refresh and
 * retry reset page to 1, and load-more steps it forward until it passes totalPager. The remaining
 * IContract.IView callbacks have empty bodies.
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
import com.obmetra.compet.ui.mine.adapter.MyCareActiveAdapter;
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
 * Acts as the view side of the mine MVP contract and as the list's refresh and load-more listener,
 * so one instance both sends page requests and receives their results.
 */
public class MyCareActiveFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{
    /**
     * These bound views are filled by MyCareActiveFragment_ViewBinding and cleared on unbind, and
     * rvList is also cleared in onDestroy, so code that touches them checks for null first.
     */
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
     * Created in initView, so it is null until then.
     */
    private IContract.IPresenter iPresenter;
    /**
     * With this constructor source and other_id start as empty strings, and initView replaces them
     * only if arguments were set.
     */
    public MyCareActiveFragment() {
    }
    /**
     * Page count from the last successful reply. It is 0 before any reply succeeds, so a load-more
     * at that point raises page to 2, sees 2 > 0 and only shows the no-more footer.
     */
    private int totalPager;
    /**
     * Sent with every request, and compared with the signed-in user's id to choose the empty-list
     * text.
     */
    private String other_id="";
    /**
     * The value "other" turns off pull-to-refresh, and any other value leaves it on.
     */
    private String source="";
    /**
     * Stores the values in fields for immediate use and also in the arguments Bundle, which is
     * what initView reads.
     */
    public MyCareActiveFragment(String source,String other_id){
        this.source=source;
        this.other_id=other_id;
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
        // On re-creation only the no-arg constructor runs, so this is where source and other_id
        // are restored. When arguments exist, they win over the field values.
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        iPresenter = new PresenterImpl(this);
        // Inflated without a parent because the list shows it through setEmptyView rather than
        // this code adding it to a layout.
        emptyLayout= LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout,null);
        iv_emptyImage=(ImageView)emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent=(TextView)emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // Viewing your own id gives a first-person message, and any other id gives a third-person
        // one.
        if(other_id.equals(LoginUtil.getUserId())){
            tv_emptyContent.setText("你还没有收藏活动");
        }else{
            tv_emptyContent.setText("Ta还没有收藏活动");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        myActiveAdapter = new MyCareActiveAdapter(getActivity());
        rvList.setAdapter(myActiveAdapter);
        rvList.setEmptyView(emptyLayout);
        // Only pull-to-refresh depends on source, while load-more below is enabled in both cases.
        if(source.equals("other")){
            rvList.setPullRefreshEnabled(false);
        }else{
            rvList.setPullRefreshEnabled(true);
        }
        rvList.setLoadMoreEnabled(true);
        // Routes the list's pull and scroll-end events to onRecyclerViewRefresh and
        // onRecyclerViewLoadMore.
        rvList.setRefreshAndLoadMoreListener(this);
    }
    private MyCareActiveAdapter myActiveAdapter;
    /**
     * 1-based page last requested. Load-more raises it, refresh and retry set it to 1, and a
     * failed reply for a page above 1 lowers it again. The reply handler reads it to decide
     * between replacing and appending rows.
     */
    private int page=1;
    /**
     * Rows requested per page, sent unchanged with every request.
     */
    private int limit=10;
    @Override
    protected void initData() {
        // The first request always uses page 1, so its reply goes through the setNewData branch.
        iPresenter.getMyCareActive(page,limit,other_id);
    }
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Retry from the error view swaps the error view for the loading view and restarts at page 1,
     * so the reply replaces whatever rows were shown.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMyCareActive(page, limit,other_id);
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting page makes the reply take the page == 1 branch and replace the rows instead of
        // appending them.
        page=1;
        iPresenter.getMyCareActive(page, limit,other_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the bound check; an error reply undoes it. With totalPager 3, a
        // load-more from page 3 makes it 4, sends nothing and only shows the no-more footer. Later
        // load-mores keep counting up, still without requests, until a refresh or retry resets
        // page to 1.
        page++;
        if(page>totalPager){
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getMyCareActive(page, limit,other_id);
    }
    /**
     * 提示错误信息
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // A failed load-more undoes its page step. For example, if page 3 fails, page goes back to
        // 2 and the next load-more asks for page 3 again. A failure on page 1 shows the full error
        // view instead.
        if (page > 1) {
            page--;
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
        ToastsUtils.toastCenter(getActivity(),error);
    }

    /**
     * code == 0 is treated as success. Any other value only toasts msg and keeps the current
     * rows and totalPager. The loading view and both refresh indicators are cleared before the
     * result is checked, so a failed response still stops the spinners.
     */
    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            // For example, after pages 1 and 2 with limit 10, the adapter holds up to 20 rows. A
            // refresh then sets page to 1, and the reply replaces all of them.
            if (page == 1) {
                myActiveAdapter.setNewData(listBeans);
            } else {
                myActiveAdapter.loadMore(listBeans);
            }
            // The no-more footer is set here only for a one-page result. With more pages,
            // onRecyclerViewLoadMore sets it once page passes totalPager.
            if (totalPage == 1 && rvList != null) { //-- 总共就只有一页
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        }else{
            // Same page rollback as getError, but on page 1 the error view stays hidden and the
            // existing rows stay visible.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(),msg);
        }
    }
    /**
     * 各种下拉刷新布局的消失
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
     * The null check covers calls that arrive after the views have been unbound.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }
    /**
     * Takes View.VISIBLE or View.GONE, and is skipped when the error view has been unbound.
     */
    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }
    @Override
    public void onDestroy() {
        // After rvList is destroyed and set to null, a reply that still arrives skips list work
        // through the null checks in refreshUI and getMyCareActive.
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }
    /**
     * This fragment only calls getMyCareActive on the presenter, and this callback and all the
     * ones below it have empty bodies.
     */
    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl,int status) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    /**
     * Like the other empty callbacks, this ignores its order arguments and changes no state.
     */
    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage,int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage,int total) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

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
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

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

    /**
     * Empty body, so the setting type and result are ignored here.
     */
    @Override
    public void setSettingShow(int setting_type, int code, String message) {
    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void bindAlipay(int code,String message) {

    }

    @Override
    public void goAuthentication(int code,String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code,String msg) {

    }

    @Override
    public void getVerifyCode(int code,String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void postFeedback(int code,String message) {

    }

    @Override
    public void cancelAccount(int code, String message,String cancelDays) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }
    @Override
    public void getMyCoin(int code, String message, String myCoin,List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }
    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }
    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    /**
     * The TextView passed in is not touched, so no view in this fragment changes through this
     * callback.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }
}
