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
import com.obmetra.compet.ui.mine.adapter.EducationAdapter;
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

import java.util.List;
import java.util.Set;

/**
 * Lists the user's education entries and opens EditEducationsActivity to add one. Of the shared
 * view contract, only getEducation does any work here; every other callback ignores its result.
 */
public class EducationsActivity extends BaseActivity implements IContract.IView {

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    @BindView(R.id.rv_educations)
    RecyclerView rvEducations;

    private IContract.IPresenter iPresenter;

    private EducationAdapter mAdapter;
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_educations;
    }

    @Override
    protected void initView() {
        // The presenter must exist before onResume, which calls getEducation on it.
        iPresenter = new PresenterImpl(this);

        // Vertical scrolling is switched off for this list, so the RecyclerView does not consume
        // vertical drags itself.
        LinearLayoutManager layoutManager_1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvEducations.setLayoutManager(layoutManager_1);
        // The adapter starts empty and is filled only by getEducation on a successful response.
        mAdapter = new EducationAdapter(this);
        rvEducations.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the editor after an add, edit or delete shows
        // the current list. Returning from the background refetches as well.
        iPresenter.getEducation();
    }

    /**
     * ll_add_honor is the add button in this layout; it opens the editor for a new entry.
     */
    @OnClick({R.id.iv_close, R.id.ll_add_honor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_add_honor:
                Intent intent = new Intent(this, EditEducationsActivity.class);
                // A new entry is sent as an empty bean. The extra keys "edu" and "intent_source"
                // must match what the editor reads, and "1" is the source value this screen
                // passes.
                intent.putExtra("edu", new EducationBean.DataBean.EduListBean());
                intent.putExtra("intent_source", "1");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getAesKey(String prefixPreKey, String prefixKey) {

    }

    @Override
    public void getError(String msg) {

    }

    @Override
    public void goLike(int isLike, int type, MomentBean dataBean) {

    }
    @Override
    public void myLessonOrder(int status, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> ordersBeanList, int payNeed) {

    }

    @Override
    public void payWXOrder(int status, String msg, WeChatBean dataBean) {

    }

    @Override
    public void payAliOrder(int status, String msg, String orderNo, MyOrderLessonBean.DataBean.OrdersBean dataBean) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void postFeedback(int status, String msg) {
    }

    @Override
    public void getFeedBackList(int status, String msg, List<FeedBackBean.DataBean> listBeans) {

    }

    @Override
    public void getMyCareCompete(int status, String msg, int nextPage, List<NewContest> list, int total) {

    }

    @Override
    public void getMyApplyCompete(int status, String msg, int nextPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> list, int total) {

    }

    @Override
    public void myCollectQuestion(int status, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> listBeans, int nextPage, int total) {

    }

    @Override
    public void getMyCollectQuestion(int status, String msg, int nextPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int status, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> papersBeanList) {

    }

    @Override
    public void goTopicLike(int status, String msg) {

    }

    @Override
    public void getMyLearnQuestion(int status, String msg, int nextPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyPublishTopic(int status, String msg, List<TopicBean> listBeans, int nextPage, int total) {

    }

    @Override
    public void getPasswordVerify(int status, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int status, String msg) {

    }

    @Override
    public void deleteTopic(int status, String msg) {

    }

    @Override
    public void uninterestedTopic(int status, String msg) {

    }

    @Override
    public void undoCancelAccount(int status, String msg) {

    }

    @Override
    public void getQiNiuToken(int status, String msg, String qiNiuToken, String cloudDir, String accessKeyId) {

    }

    @Override
    public void getMyCoin(int status, String msg, String coinV, List<MyCoinBean.DataBean.PricesBean> pricesBeanList, List<String> stringList, List<String> uriList, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double money) {

    }

    @Override
    public void workInsertCoin(int status, String msg) {

    }

    @Override
    public void myCollectArticle(int status, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> listBeans, int nextPage, int total) {

    }

    @Override
    public void myPublishQuestion(int status, String msg, List<MyPublishQuestionBean.DataBean.ListBean> listBeans, int nextPage, int total) {

    }

    @Override
    public void myPublishArticle(int status, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> listBeans, int nextPage, int total) {

    }

    @Override
    public void getUserInfo(int status, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> bannerBeanList, MyCenterBean.CustomInfoBean customInfoBean, String joinGroup, String partnerDesc, String special, String format, String sponsorDesc, String sponsorPhone, boolean openSendCar, String carNumber, int verified, String focusVipPrice, int notLoggedIn) {

    }

    @Override
    public void getMyCertificateList(int status, String msg, List<MyCertificateBean.DataBean.ContestListBean> listBeans, int nextPage, List<MyCertificateBean.DataBean.ActiveListBean> activeBeanList, int identityNum, int academicDegree, String resumeDirectionName, String statusName) {

    }

    @Override
    public void versionUpdate(int status, String msg, String apkLink, String versionNo, String updateDesc, int updateType, String releaseChannels, String packageName, int bossId) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int total, int headTotal, int footerTotal) {

    }

    @Override
    public void saveCutScreen(int status, String msg, int id, int headTotal, int footerTotal) {

    }

    @Override
    public void joinOrRemoveBlackList(int status, String msg, String typeRemove) {

    }

    @Override
    public void getBlackList(int status, String msg, int nextPage, List<BlackListBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void setSettingShow(int status, int isOpen, String msg) {

    }

    @Override
    public void editHonor(int status, String msg) {

    }

    @Override
    public void getHonor(int status, String msg, List<HonorBean.DataBean.HonorListBean> listBeans) {

    }

    @Override
    public void deleteHonor(int status, String msg) {

    }

    @Override
    public void editEducation(int status, String msg) {

    }

    /**
     * Handles the result of the fetch started in onResume.
     */
    @Override
    public void getEducation(int status, String msg, List<EducationBean.DataBean.EduListBean> eduListBeans) {
        // The loading view is hidden on both success and failure.
        isLoadingViewVisible(View.GONE);
        // Status 0 means success. In that case the list must be non-null, because size() is called
        // on it.
        if (status == 0) {
            // An empty list hides the RecyclerView. The adapter still receives the empty list, so
            // rows from an earlier load are dropped.
            if (eduListBeans.size() == 0) {
                rvEducations.setVisibility(View.GONE);
            } else {
                rvEducations.setVisibility(View.VISIBLE);
            }
            mAdapter.setNewData(eduListBeans);
        } else {
            // On failure, the rows and visibility from the previous load stay as they were and
            // only the message is shown.
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Sets the loading view's visibility only while it is bound. After unbind the field is null
     * and the call does nothing, so a late presenter callback does not throw here.
     */
    private void isLoadingViewVisible(int visibility) {
        LinearLayout loadingView = this.llLoadingView;
        if (loadingView != null) {
            loadingView.setVisibility(visibility);
        }
    }

    @Override
    public void coinPayOrder(int status, String msg, String type, String orderNo, WeChatBean weChatBean, String zfbOrderStr) {

    }

    @Override
    public void coinCreateOrder(int status, String msg, String orderNo, String payUrl) {

    }

    @Override
    public void aiChangeRecord(int status, String msg, List<ChangeRecodeBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void aiEquityChange(int status, String msg, String total) {

    }

    @Override
    public void getMyPublishActive(int status, String msg, int nextPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int total) {

    }
    @Override
    public void getMyPublishCompete(int status, String msg, int nextPage, List<NewContest> list, int total) {

    }

    @Override
    public void getMyCareActive(int status, String msg, int nextPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int status, String msg, int nextPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getBuyLessons(int status, String msg, List<MyBuyLessonBean> myBuyLessonBeans) {

    }

    @Override
    public void rechargeWallet(int status, String msg, String walletMoney, String walletSavedMoney, String rechargeMoney, String orderNo) {

    }

    @Override
    public void getVideoInfo(int status, String msg, String fileKey, int duration) {

    }

    @Override
    public void getVideoQiNiuToken(int status, String msg, String qiNiuToken, String cloudDir, String accessKeyId) {

    }

    @Override
    public void saveVideo(int status, String msg) {

    }

    @Override
    public void deleteEducation(int statusCode, String message) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> eduListBeans) {

    }

    @Override
    public void discountConversion(int statusCode, String message) {

    }

    @Override
    public void getOtherUserInfo(int statusCode, String message, OtherCenterBean.UserInfoBean userInfoBean, List<InterestedUserBean> interestedUserBeans) {

    }

    @Override
    public void goAuthentication(int statusCode, String message) {

    }

    @Override
    public void cancelAccount(int statusCode, String message, String isHasCancelInfoMsg) {

    }

    @Override
    public void getSecurityCenterStatus(int statusCode, String message, AuthenticationBean userInfo) {

    }

    @Override
    public void walletDetail(int status, String msg, List<WalletDetailBean.DataBean.WalletHistory> dataList, int curPage) {

    }

    @Override
    public void withdrawWallet(int status, String msg) {

    }

    @Override
    public void getMyWallet(int status, String msg, String walletMoney, String withdrawMoney, String withdrawDisabledReason, String withdrawDisabledUrl) {

    }

    @Override
    public void getCoinUseRecord(int status, String msg, List<CoinUseRecordBean.DataBean.ListBean> list, int nextPage, int total) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void getFansList(int status, String msg, List<FansOrCareBean> list, int nextPage, int total) {

    }

    @Override
    public void getCarePeopleList(int status, String msg, List<FansOrCareBean> list, int nextPage, int total) {

    }

    @Override
    public void cancelCareUser(int status, String msg) {

    }

    @Override
    public void goCareUser(int status, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int statusCode, String message) {

    }

    @Override
    public void findNewFriend(int statusCode, String message, List<FindNewFriendBean.DataBean.RecFriendsBean> recFriendsBeans) {

    }

    @Override
    public void getInterestLabelList(int statusCode, String message, String sourceType, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> userTagSet) {

    }

    @Override
    public void saveInterestLabel(int status, String msg, int userUpdateInfo) {

    }

    @Override
    public void getMyLikeMomentData(int status, String msg, int nextPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getOtherApplyActive(int status, String msg, int nextPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int total) {

    }

    @Override
    public void saveUserInfo(int status, String msg) {

    }

    @Override
    public void getVerifyCode(int status, String msg) {

    }

    @Override
    public void resetBindVerify(int status, String msg) {

    }

    @Override
    public void getMyTeacher(int status, String msg, int nextPage, List<MomentBean> list) {

    }

    @Override
    public void getOtherApplyCompete(int statusCode, String message, int nextPage, List<NewContest> list, int total) {
    }

}
