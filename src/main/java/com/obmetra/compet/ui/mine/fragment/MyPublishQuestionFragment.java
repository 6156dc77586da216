/*
 * Shows a paged list of the question posts published by one user, identified by other_id, and
 * opens a question's detail screen when a row is tapped. initView reads source and other_id from
 * the arguments and sets up the list, and initData asks the presenter for the first page. Refresh,
 * load-more and the error view's retry all send the same presenter request and share the page
 * counter. The presenter answers through myPublishQuestion or getError, which end any active
 * refresh or load-more and then fill the adapter, append to it, or move page back. The row last
 * tapped is kept so the detail screen's result can update its counts or remove it.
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
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.adapter.MyPublishQuestionAdapter;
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

/***
 *
 * @describe我的发布的问题
 ****/

public class MyPublishQuestionFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, MyPublishQuestionAdapter.OnItem {


    /**
     * These five views are assigned by the binding class when the layout is bound, so they are
     * null before binding and after unbind; refreshUI and the visibility helpers check for null
     * before using them.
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
     * Created in initView; setOnItemClick sends row taps to setOnItem.
     */
    private MyPublishQuestionAdapter myPublishQuestionAdapter;
    /**
     * Empty-state view inflated in initView with no parent and registered as rvList's empty view;
     * its image and text are set once there.
     */
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;
    /**
     * page is the 1-based page last requested and limit the page size sent with every request.
     * totalPager holds the totalPage of the last successful response and is read by
     * onRecyclerViewLoadMore to stop paging; it stays 0 until the first success.
     */
    private int page = 1, limit = 10,
            totalPager;
    /**
     * Set from the page 1 response; onActivityResult removes a deleted question from it.
     */
    private List<MyPublishQuestionBean.DataBean.ListBean> question_list;
    /**
     * Created in initView with this fragment as its view, so its answers come back through the
     * IContract.IView methods below.
     */
    private IContract.IPresenter iPresenter;
    /**
     * other_id is the user whose questions are listed and is sent with every request; source equal
     * to "other" turns off pull-to-refresh. initView overwrites both from the arguments.
     */
    private String other_id = "", source = "";
    /**
     * Row last opened by setOnItem; onActivityResult edits or removes this same object.
     */
    private MyPublishQuestionBean.DataBean.ListBean listBean;


    /**
     * Used when the system creates the fragment again; the values then come only from the
     * arguments.
     */
    public MyPublishQuestionFragment() {
    }


    /**
     * Stores the values both in fields and in the arguments, so initView finds them either way.
     */
    public MyPublishQuestionFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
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
    protected void initView(View v) {
        // The arguments are read first because the empty-state text and the refresh setting below
        // depend on other_id and source.
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        iPresenter = new PresenterImpl(this);
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // The empty text uses the first-person wording when other_id matches the logged-in user's
        // id and the third-person wording otherwise.
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有发布问答");
        } else {
            tv_emptyContent.setText("Ta还没有发布问答");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        myPublishQuestionAdapter = new MyPublishQuestionAdapter(getActivity(), this);
        rvList.setAdapter(myPublishQuestionAdapter);
        rvList.setEmptyView(emptyLayout);
        // Pull-to-refresh is off when source is "other"; load-more stays on in both cases.
        if (source.equals("other")) {
            rvList.setPullRefreshEnabled(false);
        } else {
            rvList.setPullRefreshEnabled(true);
        }
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        myPublishQuestionAdapter.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        // page is 1 on a fresh fragment, so the first response replaces the adapter data.
        iPresenter.myPublishQuestion(page, limit, other_id);
    }


    /**
     * Retry from the error view: hides it, shows the loading view and asks for page 1 again. The
     * error view is shown only by getError after a failed first page.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.myPublishQuestion(page, limit, other_id);
                break;
        }
    }


    /**
     * Starts again from page 1, so the response replaces the list instead of appending to it.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.myPublishQuestion(page, limit, other_id);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the check so it names the page about to be fetched. Example: with
        // totalPager 3 and page 3, page becomes 4, which is past the last page, so the footer is
        // set to no more data and no request is sent; page stays 4 until a refresh or retry sets
        // it to 1.
        page += 1;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.myPublishQuestion(page, limit, other_id);
        }
    }


    /**
     * Failure callback from the presenter. A failed load-more moves page back by one, so a failed
     * page 3 leaves page at 2 and the next load-more asks for page 3 again. A failed first page
     * shows the error view and its retry button instead. The message is shown as a toast in both
     * cases.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
        ToastsUtils.toastCenter(getActivity(), error);
    }

    /**
     * Presenter callback for this list. The loading view and the active indicator are always
     * cleared, even on failure. A non-zero code only shows message, and the current data stays as it
     * was.
     */
    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // Saved for onRecyclerViewLoadMore, which stops paging once page passes this value.
            totalPager = totalPage;
            // page 1 replaces the adapter data. Later pages are appended. question_list is set
            // with page 1 only: the adapter shows that list, and loadMore appends to it.
            if (page == 1) {
                question_list = list;
                myPublishQuestionAdapter.setNewData(list);
            } else {
                myPublishQuestionAdapter.loadMore(list);
            }
            // With a single page the no-more footer and its text are set at once; with more pages,
            // onRecyclerViewLoadMore sets the footer later, without the text. rvList is null after
            // onDestroy, so a late response skips this step.
            if (totalPage == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }

        } else {
            // Same rollback as getError, so the failed page is asked for again on the next
            // load-more; a failed first page does not show the error view here.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }


    /**
     * Ends whichever indicator is active so the list can accept the next gesture. Load-more is
     * checked first, so if both report active only loadMoreComplete runs. Does nothing once
     * onDestroy has cleared rvList.
     */
    public void refreshUI() {
        if (null != rvList) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    /**
     * The null check covers calls that come before binding or after the views are unbound.
     */
    private void isLoadingViewVisible(int visible) {
        if (null != llLoadingView) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (null != llErrorView) {
            llErrorView.setVisibility(visible);
        }
    }

    /**
     * Releases the list through its destroy method and clears the field; the rvList null checks
     * elsewhere test for this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != rvList) {
            rvList.destroy();
            rvList = null;
        }
    }


    /**
     * Row tap from the adapter. The bean is kept in listBean, and its thread id, collect count and
     * look count go to the detail screen. The screen opens with request code 2 so onActivityResult
     * can match the reply.
     */
    @Override
    public void setOnItem(MyPublishQuestionBean.DataBean.ListBean bean) {
        listBean = bean;
        Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
        intent.putExtra("thread_id", bean.getThread_id());
        intent.putExtra("intent_collect_count", bean.getCollect_count());
        intent.putExtra("intent_look_count", bean.getLook_count());
        startActivityForResult(intent, 2);
    }

    /**
     * Only request code 2 is handled. Result code 2 copies the look and collect counts, returned
     * as strings, onto the tapped row and redraws the list; result code 3 drops that row. Any
     * other result leaves the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2) {
            String intent_look_count = data.getStringExtra("intent_look_count");
            String intent_collect_count = data.getStringExtra("intent_collect_count");
            listBean.setLook_count(intent_look_count);
            listBean.setCollect_count(intent_collect_count);
            myPublishQuestionAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == 3) {
            // Removes by object identity from question_list, which holds every page shown.
            question_list.remove(listBean);
            myPublishQuestionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This fragment asks the presenter only for myPublishQuestion. This method and every other
     * empty callback below ignore their calls; they exist because IContract.IView declares them.
     */
    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    /**
     * Also empty: the key and iv passed here are not stored anywhere in this fragment.
     */
    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    /**
     * Last of the empty callbacks; nothing on this screen depends on it.
     */
    @Override
    public void withdrawWallet(int code, String message) {

    }

}
