/*
 * Shows a paged, pull-to-refresh list of collected question banks and keeps it in step with server
 * replies. Each request goes through the presenter with the login token and the current page. The
 * reply comes back through getMyCollectQuestion or getError: both end the spinners and step a
 * failed load-more page back, and a success either replaces or appends adapter data. The fields
 * page and totalPager are shared by refresh, load-more, retry and these replies. Tapping a row
 * opens a detail screen for a result, and the returned count updates or removes that row. Every
 * other IView callback is left empty.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.obmetra.compet.ui.college.activity.QuestionBankCollectDetailActivity;
import com.obmetra.compet.ui.college.adapter.QuestionBankCollectAdapter;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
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
 * @Description: 我收藏的试卷
 */
public class MyCollectQuestionBankFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, QuestionBankCollectAdapter.OnItem {

    /**
     * The generated binding class assigns all five view fields and sets them back to null on
     * unbind, so the helpers below test them for null before use.
     */
    @BindView(R.id.rv_lesson_list)
    PullToRefreshRecyclerView rvLessonList;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;

    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * Built in code in initView rather than taken from the fragment layout, then given to the list
     * as its empty view.
     */
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;
    /**
     * Created in initView with this fragment as its view; each request below goes through it, and
     * its reply comes back to one of the IView callbacks.
     */
    private IContract.IPresenter iPresenter;
    /**
     * One-based page of the latest request. It is raised before a load-more and stepped back when
     * that request fails, so it stays on the last page actually shown.
     */
    private int page = 1;  //页数
    /**
     * Page count from the latest successful reply. It stays 0 until then, so a load-more sent
     * before any reply finds page 2 > 0 and only shows no-more.
     */
    private int totalPager;

    /**
     * Compared with "other" in initView to decide whether pull-to-refresh is allowed.
     */
    private String source = "";  //这里是选择是自己还是其他人。
    /**
     * Compared with the logged-in user's id to choose the empty-list text.
     */
    private String other_id = "";  //这里是指选择其他人的id。
    private QuestionBankCollectAdapter questionBankCollectAdapter;
    /**
     * The row last tapped; onActivityResult reads and edits this object when the detail screen
     * returns.
     */
    private QuestionBankCollectBean.DataBean.FavoritesBean favoritesBean;

    /**
     * A public no-argument constructor lets the system create the fragment again. The values set
     * by the other constructor are then read back from the arguments in initView.
     */
    public MyCollectQuestionBankFragment() {

    }

    /**
     * initView overwrites both fields from the bundle whenever arguments exist, so the bundle is
     * the copy that counts.
     */
    public MyCollectQuestionBankFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("other_id", other_id);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        // Without arguments the fields keep their defaults, and source "" leaves pull-to-refresh
        // on.
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        // Every call to getMyCollectQuestion in this class uses this presenter.
        iPresenter = new PresenterImpl(this);
        // Inflated with no parent, so the layout's root layout_ attributes are dropped; the list
        // shows it through setEmptyView below.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        emptyLayout.setBackgroundResource(R.drawable.transparent_background);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        // other_id must be non-null here, because equals is called on it. The text differs
        // depending on whether the list belongs to the logged-in user.
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有收藏题库");
        } else {
            tv_emptyContent.setText("Ta还没有收藏题库");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvLessonList.setLayoutManager(linearLayoutManager);
        questionBankCollectAdapter = new QuestionBankCollectAdapter(getActivity());
        rvLessonList.setAdapter(questionBankCollectAdapter);
        // Row taps come back to setOnItem in this fragment.
        questionBankCollectAdapter.setOnItemClick(this);

        rvLessonList.setEmptyView(emptyLayout);
        // Another user's list cannot be pulled to refresh. Load-more is enabled in both cases.
        if (source.equals("other")) {
            rvLessonList.setPullRefreshEnabled(false);
        } else {
            rvLessonList.setPullRefreshEnabled(true);
        }

        rvLessonList.setLoadMoreEnabled(true);
        // Refresh and load-more gestures both come to this fragment's onRecyclerViewRefresh and
        // onRecyclerViewLoadMore.
        rvLessonList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Sends the first request with the current page, which is 1 unless changed earlier. The
        // reply arrives at getMyCollectQuestion or getError.
        iPresenter.getMyCollectQuestion(LoginUtil.getSaikrApiToken(), page);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_collect_question_bank;
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to 1 makes the reply take the page == 1 branch, so the adapter data is
        // replaced instead of appended.
        page = 1;
        iPresenter.getMyCollectQuestion(LoginUtil.getSaikrApiToken(), page);
    }

    /**
     * The page is raised before the check; a failed request lowers it again. With totalPager 3 and
     * page 3, page becomes 4, no request is sent, and the footer turns to no-more. Only a refresh
     * or retry brings page back to 1.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page += 1;
        if (page > totalPager) {
            rvLessonList.setNoMoreDate(true);
        } else {
            iPresenter.getMyCollectQuestion(LoginUtil.getSaikrApiToken(), page);
        }
    }


    /**
     * Retry button on the error view, bound by the generated binding with a debouncing listener.
     */
    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // When logged out, it only opens login and sends nothing, so the error view stays
                // shown.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(this, getActivity());
                    return;
                }
                // Shows the loading view and reloads from page 1; the reply hides loading again.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMyCollectQuestion(LoginUtil.getSaikrApiToken(), page);
                break;
        }
    }

    /**
     * This fragment asks the presenter only for getMyCollectQuestion. That is why these IView
     * callbacks, and the others below apart from getError and getMyCollectQuestion, have empty
     * bodies.
     */
    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    /**
     * Network failure path. It swaps loading for the error view. Like getMyCollectQuestion, it
     * ends the spinners and steps a load-more page back.
     */
    @Override
    public void getError(String error) {
        Log.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        }
        // The error view stays until a later reply with code 200 hides it.
        isErrorViewVisible(View.VISIBLE);
    }


    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {
        // Each reply first clears the loading view and ends whichever spinner is running.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // A non-200 reply past page 1 undoes the load-more increment. For example, if page 3
        // fails, page goes back to 2 and the next load-more asks for 3 again.
        if (code != 200 && page > 1) {
            page--;
        }
        // On code 1201 the login is cleared and the login screen opened, with the error view left
        // visible behind it.
        if (code == 1201) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
        } else if (code == 200) {
            isErrorViewVisible(View.GONE);
            // Stored on each success; onRecyclerViewLoadMore compares the next page against it.
            this.totalPager = totalPage;
            // Page 1 comes from the first load, a refresh or a retry and replaces the rows; any
            // higher page appends them.
            if (page == 1) {
                questionBankCollectAdapter.setNewData(list);
            } else {
                questionBankCollectAdapter.loadMore(list);
            }
            // Only a single-page result marks no-more right away. With totalPage 2, the footer
            // appears only on the next load-more, when page becomes 3.
            if (totalPage == 1 && rvLessonList != null) {
                rvLessonList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // Any other code shows the error view and the server message in a toast; the rows
            // already shown are kept.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void setOnItem(QuestionBankCollectBean.DataBean.FavoritesBean favoritesBean) {
        // Kept so onActivityResult can update this row; request code 1 matches the check there.
        this.favoritesBean = favoritesBean;
        Intent intentDetail = new Intent(getActivity(), QuestionBankCollectDetailActivity.class);
        intentDetail.putExtra("intent_questionId", favoritesBean.getId());
        // The current count goes to the detail screen, which can send back a changed one under the
        // same key.
        intentDetail.putExtra("intent_question_bank_collect_num", favoritesBean.getNum());
        startActivityForResult(intentDetail, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 1 is handled, and data must then be non-null because
        // getIntExtra is called on it.
        if (requestCode == 1 && resultCode == 1) {
            // A missing extra reads as 0, which removes the row below.
            int collectNum = data.getIntExtra("intent_question_bank_collect_num", 0);
            // The row keeps its count as text, so the returned int is compared as a string. For
            // example, "5" matches 5 and nothing changes.
            if (favoritesBean.getNum().equals(String.valueOf(collectNum))) {
                return;
            }

            // A count of 0 removes the row. Any other count is stored as text, for example 4
            // becomes "4", and all rows are redrawn.
            if (collectNum == 0) {
                questionBankCollectAdapter.removeQuestion(favoritesBean);
            } else {
                favoritesBean.setNum(String.valueOf(collectNum));
                questionBankCollectAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Ends the running load-more or refresh. Load-more is checked first, so at most one of them is
     * ended per call. It does nothing once onDestroy has set the list to null.
     */
    public void refreshUI() {
        if (rvLessonList != null) {
            if (rvLessonList.isLoading()) {
                rvLessonList.loadMoreComplete();
            } else if (rvLessonList.isRefreshing()) {
                rvLessonList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the field is null, so late presenter replies skip the list steps in refreshUI
        // and the single-page no-more footer.
        if (rvLessonList != null) {
            rvLessonList.destroy();
            rvLessonList = null;
        }
    }

    /**
     * Takes View.VISIBLE or View.GONE and does nothing once the binding has cleared the view.
     */
    private void isLoadingViewVisible(int isShow) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isShow);
        }
    }

    /**
     * Same pattern as isLoadingViewVisible, for the error view.
     */
    private void isErrorViewVisible(int isShow) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isShow);
        }
    }
}
