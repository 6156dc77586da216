package com.obmetra.compet.ui.mine.fragment;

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
 * Shows the activities a user has starred as a paged list, with pull-to-refresh, load-more, a
 * loading view and a retry view. Only getMyCareActive of the presenter's callbacks does anything
 * here.
 */
public class MyCareActiveFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{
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
    private IContract.IPresenter iPresenter;
    /**
     * With this constructor source and other_id keep their "" initializers, so the equals calls in
     * initView never dereference null and pull-to-refresh stays enabled.
     */
    public MyCareActiveFragment() {
    }
    private int totalPager;
    private String other_id="";
    private String source="";
    /**
     * source "other" turns off pull-to-refresh. other_id is sent with every request and compared
     * with the logged-in user id to pick the empty-list text.
     */
    public MyCareActiveFragment(String source,String other_id){
        this.source=source;
        this.other_id=other_id;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);
        // Inflated with no parent because it is handed to rvList as its empty view rather than
        // added to a layout here.
        emptyLayout= LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout,null);
        iv_emptyImage=(ImageView)emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent=(TextView)emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // If getUserId() returns null, equals gives false and the third-person text is shown.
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
        // Only the exact string "other" disables pull-to-refresh. Load-more stays on in every
        // case.
        if(source.equals("other")){
            rvList.setPullRefreshEnabled(false);
        }else{
            rvList.setPullRefreshEnabled(true);
        }
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }
    private MyCareActiveAdapter myActiveAdapter;
    /**
     * The page number starts at 1 and is shared by the first load, refresh, retry and load-more.
     * getMyCareActive reads it to choose between replacing and appending the list.
     */
    private int page=1;
    private int limit=10;
    @Override
    protected void initData() {
        // The first request uses whatever page holds, which is 1 unless the list was already
        // scrolled.
        iPresenter.getMyCareActive(page,limit,other_id);
    }
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                // Resetting to 1 makes the response replace the adapter data instead of appending
                // to it.
                page = 1;
                iPresenter.getMyCareActive(page, limit,other_id);
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to 1 makes the response go through setNewData, which drops the rows already
        // loaded.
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
        // totalPager stays 0 until the first successful response. A load-more before that (page 2
        // > 0) stops without a request.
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
    public void getError(String msg) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
        ToastsUtils.toastCenter(getActivity(),msg);
    }

    /**
     * totalNum == 0 is treated as success. Any other value only toasts msg and keeps the current
     * rows and totalPager. The loading view and both refresh indicators are cleared before the
     * result is checked, so a failed response still stops the spinners.
     */
    @Override
    public void getMyCareActive(int totalNum, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> items, int pageCount) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (totalNum == 0) {
            isErrorViewVisible(View.GONE);
            // Stored only on success. onRecyclerViewLoadMore compares page against it.
            totalPager = totalPage;
            if (page == 1) {
                myActiveAdapter.setNewData(items);
            } else {
                myActiveAdapter.loadMore(items);
            }
            // Only a one-page result is marked finished here. Longer lists reach their end through
            // the bound check in onRecyclerViewLoadMore. A totalPage of 0 sets no footer here.
            if (totalPage == 1 && rvList != null) { //-- 总共就只有一页
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        }else{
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
        // rvList is null after onDestroy, so a presenter callback that arrives late does nothing
        // here.
        if (rvList != null) {
            // Checked in this order, so at most one of the two indicators is completed per call.
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }
    /**
     * The bound fields are nulled by the binder's unbind, so a call made after that is ignored
     * instead of throwing.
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
        // destroy is called only once, and the field is then nulled so refreshUI and later
        // callbacks skip the list.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }
    /**
     * The methods from here to the end of the class satisfy the rest of IContract.IView. This
     * screen never triggers those requests, so they are left empty.
     */
    @Override
    public void versionUpdate(int code, String msg, String versionName, String versionDes, String currentVersion, int forceUpdate, String download, String link,int update) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String url, String model) {

    }

    @Override
    public void goLike(int likeId, int bt_isLike, MomentBean like) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String avatar, String domain, String url) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String type, int transcode) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean info, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String alias, String email, String phone, String bind_ali_account, String wallet_balance, String real_name, boolean isFollowAccount, String page, int is_had_passwd, String gender, int has_bad_record) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interested_users) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> items, int count, int totalPage) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> myBuyLessonBeans) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> items, int count, int totalPage) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> items) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> items, int totalPages, int totalNum) {

    }

    @Override
    public void getBlackList(int totalNum, String msg, int totalPage, List<BlackListBean.DataBean.ListBean> items) {

    }

    @Override
    public void getInterestLabelList(int totalNum, String msg, String titleTips, List<InterestLabelBean.DataBean.ListBean> interests, Set<Integer> has_set_interests) {

    }

    @Override
    public void findNewFriend(int status, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> items) {

    }

    @Override
    public void getMyPublishActive(int totalNum, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> items, int pageCount) {

    }

    @Override
    public void getMyPublishCompete(int totalNum, String msg, int totalPage, List<NewContest> items, int pageCount) {

    }

    @Override
    public void getMyApplyCompete(int totalNum, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> items, int pageCount) {

    }

    @Override
    public void getMyApplyActive(int totalNum, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> items, int pageCount) {

    }

    @Override
    public void getMyCareCompete(int totalNum, String msg, int totalPage, List<NewContest> items, int pageCount) {

    }

    @Override
    public void getOtherApplyActive(int totalNum, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> items, int pageCount) {

    }

    @Override
    public void getOtherApplyCompete(int totalNum, String msg, int totalPage, List<NewContest> items, int pageCount) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestNum, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeNum, int totalNum, String title, String desc) {

    }

    @Override
    public void myCollectQuestion(int totalNum, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> items, int count, int totalPage) {

    }

    @Override
    public void getMyLearnQuestion(int totalNum, String msg, int totalPage, List<QuestionBankBean> items) {

    }

    @Override
    public void getMyCollectQuestionDetail(int totalNum, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean data, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> items) {

    }

    @Override
    public void myPublishQuestion(int totalNum, String msg, List<MyPublishQuestionBean.DataBean.ListBean> items, int count, int totalPage) {

    }

    @Override
    public void getAesKey(String secretKey, String siv) {

    }

    @Override
    public void getMyCollectQuestion(int totalNum, String msg, int count, List<QuestionBankCollectBean.DataBean.FavoritesBean> items) {

    }

    @Override
    public void getMyTeacher(int totalNum, String msg, int totalPage, List<MomentBean> items) {

    }

    @Override
    public void payAliOrder(int code, String msg, String pay_url, MyOrderLessonBean.DataBean.OrdersBean order) {

    }

    @Override
    public void getCutScreenCount(int error_code, String msg, int addStatus, int used_num, int free_num) {

    }

    @Override
    public void undoCancelAccount(int error_code, String msg) {

    }

    @Override
    public void aiEquityChange(int error_code, String msg, String url) {

    }

    @Override
    public void getCoinUseRecord(int totalNum, String msg, List<CoinUseRecordBean.DataBean.ListBean> items, int is_has_chat_token, int chat_token) {

    }

    @Override
    public void myLessonOrder(int totalNum, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> orders, int totalPages) {

    }

    @Override
    public void aiChangeRecord(int errorCode, String msg, List<ChangeRecodeBean.DataBean.ListBean> items) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean wexin) {

    }

    @Override
    public void saveCutScreen(int error_code, String msg, int is_chat_token, int use_num, int free_num) {

    }

    @Override
    public void getMyLikeMomentData(int totalNum, String msg, int totalPage, List<MomentBean> items, int totalCounts) {

    }

    @Override
    public void getFeedBackList(int totalNum, String msg, List<FeedBackBean.DataBean> feedback) {

    }

    @Override
    public void saveInterestLabel(int status, String msg, int is_update) {

    }

    @Override
    public void getCarePeopleList(int totalNum, String msg, List<FansOrCareBean> items, int totalPages,int pageNum) {

    }

    @Override
    public void getFansList(int status, String msg, List<FansOrCareBean> fansList, int totalPages,int pageNum) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String id, String money, String coin, String message) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void getEducation(int totalNum, String msg, List<EducationBean.DataBean.EduListBean> eduList) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void getMyWallet(int code, String msg, String name, String account, String balance, String wx_account) {

    }

    @Override
    public void getPasswordVerify(int status, String msg) {

    }

    @Override
    public void discountConversion(int status, String msg) {

    }

    @Override
    public void getHonor(int totalNum, String msg, List<HonorBean.DataBean.HonorListBean> honorList) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void setSettingShow(int code, int isFanVisible, String msg) {
    }

    @Override
    public void saveUserInfo(int status, String msg) {

    }

    @Override
    public void uninterestedTopic(int totalNum, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void bindAlipay(int code,String msg) {

    }

    @Override
    public void goAuthentication(int code,String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code,String msg) {

    }

    @Override
    public void getVerifyCode(int code,String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean data) {

    }

    @Override
    public void postFeedback(int code,String msg) {

    }

    @Override
    public void cancelAccount(int code, String msg,String link) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String status) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> walletHistories, int type) {

    }
    @Override
    public void getMyCoin(int code, String msg, String balance,List<MyCoinBean.DataBean.PricesBean> packages, List<String> steps, List<String> rank, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> qa, double minCost) {

    }
    @Override
    public void coinPayOrder(int code, String msg, String success_url, String order_no, WeChatBean pay_result, String cost) {

    }
    @Override
    public void coinCreateOrder(int code, String msg, String success_url, String order_no) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int count, String msg, TextView tv_share_num) {

    }
}
