/*
 * Shows the courses a user has learned, either the logged-in user's own or another user's picked
 * by other_id, in a pull-to-refresh list. initView reads source and other_id back from the
 * arguments and builds the presenter, the empty view and the adapter. initData then asks the
 * presenter for up to limit rows of type "learned". getBuyLessons and getError handle the results
 * by switching the loading and error views, ending any running refresh and giving rows to the
 * adapter. A tapped row opens a detail screen with request code 2, and onActivityResult writes the
 * returned progress back into that row.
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
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.adapter.MyCourseAdapter;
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
import com.obmetra.compet.ui.moment.activity.MomentDetailActivity;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * 我的学习课程
 */
public class MyLearnLessonFragment extends BaseFragment implements MyCourseAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView {
    /**
     * Set by the ViewBinding and nulled in onDestroy, so callbacks that can arrive late check it
     * for null first.
     */
    @BindView(R.id.rv_lesson_list)
    PullToRefreshRecyclerView rvLessonList;
    /**
     * Shown by the retry click and hidden as soon as any response or error arrives.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Shown on every failure and on any non-zero code; only a code 0 response hides it again.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * Null until the first code 0 response. setOnItem and onActivityResult index it with adapter
     * positions, so it has to hold the same rows, in the same order, as the list handed to the
     * adapter.
     */
    private List<MyBuyLessonBean> data;
    private MyCourseAdapter myCourseAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * The value "other" turns pull-to-refresh off; initView calls equals on it, so it must not end
     * up null.
     */
    private String source = "";
    /**
     * Id of the user whose courses are requested; initView compares it with the logged-in user's
     * id to choose the empty message.
     */
    private String other_id = "0";
    /**
     * Inflated with no parent and handed to the list as its empty view, shown when the adapter has
     * no rows.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Row count sent with every request. Load-more never asks for a further page, so this one
     * request is all the list ever shows.
     */
    private int limit = 150;

    /**
     * Sets the fields at once and also saves them as arguments, so initView reads back the same
     * values that were passed in here.
     */
    public MyLearnLessonFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("other_id", other_id);
        setArguments(args);
    }

    /**
     * Used when the fragment is built without arguments; both fields then keep their defaults.
     * When the system recreates it, initView reads them back from the arguments.
     */
    public MyLearnLessonFragment() {

    }

    /**
     * The layout has to contain every id that MyLearnLessonFragment_ViewBinding looks up, or
     * binding throws.
     */
    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_learn_lesson;
    }

    @Override
    protected void initView(View view) {
        // The arguments override the field defaults, so a fragment rebuilt through the no-argument
        // constructor gets the values saved by the earlier instance.
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        // initData, the retry click and pull-to-refresh all use the presenter, so it has to exist
        // before any of them runs.
        iPresenter = new PresenterImpl(this);
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_lesson);

        // A match means the viewer is looking at their own list and gets the first-person message;
        // any other id gets the message about another user.
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有报名课程");
        } else {
            tv_emptyContent.setText("Ta还没有报名课程");
        }
        // The empty view is attached before the adapter, so it is already in place when the first
        // result arrives.
        rvLessonList.setEmptyView(emptyLayout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvLessonList.setLayoutManager(linearLayoutManager);
        myCourseAdapter = new MyCourseAdapter(getActivity());
        rvLessonList.setAdapter(myCourseAdapter);
        myCourseAdapter.setOnItemClick(this);
        // When another user's list is shown, pull-to-refresh is off; any other source value keeps
        // it on.
        if (source.equals("other")) {
            rvLessonList.setPullRefreshEnabled(false);
        } else {
            rvLessonList.setPullRefreshEnabled(true);
        }
        // Load-more stays on, but its handler only marks the list as finished, because all rows
        // come in one response.
        rvLessonList.setLoadMoreEnabled(true);
        rvLessonList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * Sends the first request: type "learned", at most limit rows, the viewed user's id and the
     * stored token.
     */
    @Override
    protected void initData() {
        //请求已学习
        iPresenter.getBuyLessons("learned", limit,other_id, LoginUtil.getEduToken());
    }

    /**
     * Runs when the request fails outright. Hides the loading view, stops any spinner, then shows
     * the error view with the failure text.
     */
    @Override
    public void getError(String error) {
        LogcatUtil.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        // Ends a running refresh or load-more first, so the list does not keep spinning behind the
        // error view.
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
        tvErrorMessage.setText(error);
    }

    /**
     * Handles the three outcomes by code: 502 ends the session, 0 shows the rows, and any other
     * code shows an error. Loading and refresh are always ended first.
     */
    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Code 502 shows the message, logs the user out and opens the login screen from this
        // fragment.
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            // Only the list the adapter is given replaces the stored one, so an error response
            // keeps the rows still shown.
            this.data = list;
            myCourseAdapter.setNewData(list);
            // Checked because onDestroy may already have cleared the list when a late response
            // arrives.
            if (rvLessonList != null) {
                // The whole list comes in one response, so the footer marks it finished at once.
                rvLessonList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // Any other code shows the error view and a centred toast; the earlier rows in data
            // and the adapter stay as they were.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    /**
     * Row tap from the adapter, with position being the index into data.
     */
    @Override
    public void setOnItem(View v, int position) {
        // A tap that isFastClick(800) reports as too fast is dropped, so quick double taps do not
        // open two screens.
        if (!NoFastClickUtils.isFastClick(800)) {
            // The course id is stored through LoginUtil before the detail screen starts.
            LoginUtil.setCourseId(data.get(position).getCourseId());
            // "videoCourse" rows open MomentDetailActivity and all other types open
            // CollegeLessonDetailActivity. Both get the position and current progress and use
            // request code 2, which onActivityResult needs in order to match the result to the
            // row.
            if (data.get(position).getCourseType().equals("videoCourse")) {
                Intent intent = new Intent(getActivity(), MomentDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("progress", data.get(position).getCourseProgress());
                startActivityForResult(intent, 2);
            } else {
                Intent intent = new Intent(getActivity(), CollegeLessonDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("progress", data.get(position).getCourseProgress());
                startActivityForResult(intent, 2);
            }
        }
    }

    /**
     * Retry handler for the error text. A logged-out user is sent to login; otherwise the loading
     * view is shown and the same request is sent again. The error view stays up until a code 0
     * response hides it.
     */
    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            if (!LoginUtil.isLogin()) {
                LoginUtil.goFragmentLogin(this, getActivity());
            } else {
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getBuyLessons("learned", limit,other_id, LoginUtil.getEduToken());
            }
        }
    }

    /**
     * Pull-to-refresh sends the same request again; a code 0 response replaces the rows, and
     * refreshUI stops the spinner.
     */
    @Override
    public void onRecyclerViewRefresh() {
        iPresenter.getBuyLessons("learned", limit,other_id, LoginUtil.getEduToken());
    }

    /**
     * No pages exist beyond the first request, so a load-more only marks the end of the list.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        rvLessonList.setNoMoreDate(true);
    }

    /**
     * Ends whichever action is running. Load-more is checked before refresh, so only one of the
     * two is completed per call.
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

    /**
     * Releases the list view and nulls it; the null checks in refreshUI and getBuyLessons rely on
     * this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvLessonList != null) {
            rvLessonList.destroy();
            rvLessonList = null;
        }
    }
    /**
     * The parameter data is the result Intent and this.data is the row list. Example: a result
     * with resultCode 2, position 3 and progress 80 sets row 3's progress to 80 and redraws the
     * adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skipped when no Intent came back or no rows have loaded yet.
        if (data != null && this.data != null) {
            // Missing extras default to 0, which would update the first row.
            int position = data.getIntExtra("position", 0);
            int progress = data.getIntExtra("progress", 0);
            // Both codes must be 2; results from other requests or with other result codes leave
            // the rows unchanged.
            if (resultCode == 2 && requestCode == 2) {
                this.data.get(position).setCourseProgress(progress);
                myCourseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE; does nothing once the
     * bindings have been cleared.
     */
    private void isLoadingViewVisible(int isVisible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    /**
     * Same pattern as isLoadingViewVisible, applied to the error view.
     */
    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }

    /**
     * From here on, the IView callbacks are empty: this screen sends only getBuyLessons requests,
     * so any other result leaves it unchanged.
     */
    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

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

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    /**
     * Empty like its neighbours; the key and iv are not stored here.
     */
    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    /**
     * Last empty IView callback; it exists only so that the fragment implements every method of
     * the interface.
     */
    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }
}
