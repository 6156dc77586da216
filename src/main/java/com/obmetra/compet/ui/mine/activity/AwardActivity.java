package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.mine.adapter.AwardAdapter;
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
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Screen that lists the user's honors. It implements the whole shared IView contract, but only
 * getHonor does anything; every other callback is an empty no-op, so results of other presenter
 * calls are dropped here.
 */
public class AwardActivity extends BaseActivity implements IContract.IView{
    @Override
    protected int getActivityLayout(){
        return R.layout.activity_award;
    }
    @Override
    protected void initData(){

    }
    @Override
    protected void initView(){
        // onResume calls getHonor on this presenter, so it must be set before the first onResume.
        iPresenter = new PresenterImpl(this);
        // The RecyclerView itself never scrolls vertically; any scrolling of the rows has to come
        // from its parent layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动
            }
        };
        rv_awards.setLayoutManager(layoutManager);
        // Rows reach this adapter only through setNewData in getHonor.
        mAdapter = new AwardAdapter(this);
        rv_awards.setAdapter(mAdapter);

    }
    private IContract.IPresenter iPresenter;
    private AwardAdapter mAdapter;
    @BindView(R.id.rv_awards)
    RecyclerView rv_awards;
    /**
     * This field is set back to null when the binding is unbound, which is why
     * isLoadingViewVisible checks it before use.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Honors are fetched on every resume, not just once, so the list reloads after returning from
     * EditAwardActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        iPresenter.getHonor();
    }
    @Override
    public void getAesKey(String key, String nonce) {

    }

    @Override
    public void getVerifyCode(int code, String msg) {

    }

    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int times, int id, int code_type) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> bannerList, MyCenterBean.CustomInfoBean customInfoBean, String backGroundImageTime, String vipEndDate, String name, String remarkName, String collegeName, String profileStatus, boolean expert, String expertiseItem, int teacherCount, String lastActiveTime, int conversionUnDealCount) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String fileId, int duration) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String key, String videoKey, String domainName) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean authenticationBean) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> eduList) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> listBeans, int last_id, int is_last) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void aiEquityChange(int code, String equity_change, String my_equity) {

    }

    @Override
    public void cancelAccount(int code, String authKey, String authcode) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> journals, int last_id, int is_last) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> listBeans, int last_id, int is_last) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> list, int last_id, int is_last) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> long_journal_list, int last_id, int is_last) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> thread_list, int last_id, int is_last) {

    }

    /**
     * Both code 0 and code 200 count as success. Any other code shows msg through
     * ToastsUtils.toastCenter and leaves the list exactly as it was.
     */
    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honorList) {
        // The loading view is hidden first, on success and failure alike, so it never stays up
        // once a response arrives.
        isLoadingViewVisible(View.GONE);

        if (code == 0 || code == 200) {
            // A null or empty list hides the RecyclerView entirely instead of showing an empty
            // list.
            if (honorList!=null&&!honorList.isEmpty()) {
                rv_awards.setVisibility(View.VISIBLE);
            } else {
                rv_awards.setVisibility(View.GONE);
            }
            // Null is replaced with a new empty list, so the adapter always gets a non-null list
            // and the previous rows are dropped.
            mAdapter.setNewData(honorList == null ? new ArrayList<HonorBean.DataBean.HonorListBean>() : honorList);
        } else {
            // On failure, neither the visibility nor the adapter data is touched.
            ToastsUtils.toastCenter(this, msg);
        }

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String key, String picKey, String domainName) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int count, int page_type, int page_id) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareView) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int total, int last_id) {

    }

    @Override
    public void setSettingShow(int code, int type, String msg) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String userId) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int for_record) {

    }

    @Override
    public void getBlackList(int code, String msg, int total, List<BlackListBean.DataBean.ListBean> userList) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> fans, int total, int last_id) {

    }

    @Override
    public void getInterestLabelList(int code, String from, String interest_tag, List<InterestLabelBean.DataBean.ListBean> interestList, Set<Integer> user_tag_set) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean otherUserInfoBean, List<InterestedUserBean> interestedUserBeans) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> recommendMembers) {

    }

    @Override
    public void getError(String msg) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int total, List<MomentBean> momentBeans, int last_id) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int total, List<QuestionBankBean> questionBankBeans) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int total, List<QuestionBankCollectBean.DataBean.FavoritesBean> favoritesBeans) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean info, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> test_list) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int total, List<MomentBean> momentBeans) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestTotal, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeTotal, int total, String lastContestId, String lastActiveId) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> feed) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> cloudClassUsers) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> ordersBeans, int last_id) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String msg, String order_num, MyOrderLessonBean.DataBean.OrdersBean aliPayBean) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActives, int last_id) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int total, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> enterContests, int last_id) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> publishActives, int last_id) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int total, List<NewContest> publishContests, int last_id) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> followActives, int last_id) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int total, List<NewContest> followContestsBeans, int last_id) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActives, int last_id) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int total, List<NewContest> enterContests, int last_id) {

    }

    @Override
    public void getMyWallet(int code, String msg, String user_balance, String user_frozen_balance, String cash_balance, String my_wdmyled_balance) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> extra, int last_id) {

    }

    @Override
    public void coinCreateOrder(int code, String msg,  String orderId, String dataId) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String order_num, String payInfo, WeChatBean weChatBean, String user_id) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String order_num, String payInfo, String payType, String user_id) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String msg, String my_coins, List<MyCoinBean.DataBean.PricesBean> prices, List<String> method_list, List<String> qa_list, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> qa, double minimum_rechargeable) {

    }

    @Override
    public void versionUpdate(int code, String msg, String version, String content, String url, int force, String size, String md5, int versionCode) {

    }

    /**
     * Handles the close button and the add-honor entry. Any other id matches no case and is
     * ignored.
     */
    @OnClick({R.id.iv_close,  R.id.ll_add_honor})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_add_honor:
                Intent intent = new Intent(this,EditAwardActivity.class);
                // Adding an honor reuses the edit screen with a blank HonorListBean under "honor".
                // The bean must be Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("honor",new HonorBean.DataBean.HonorListBean());
                // "intent_source" is passed as the String "1", not an int, so the receiving screen
                // must read it as a String.
                intent.putExtra("intent_source","1");
                startActivity(intent);
                break;
        }
    }
    /**
     * Null-safe, so a response that arrives after the views are unbound does not throw.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }
}
