package com.obmetra.compet.ui.mine.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.customview.tablayout.TextChangeTabLayout;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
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
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.fragment.ChangeFragment;
import com.obmetra.compet.ui.mine.fragment.CoinFragment;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.HideInputUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements IContract.IView {

    /**
     * The tab titles and tab pages are parallel lists: the title at index i labels the fragment at
     * index i. Tab 0 is 零钱 and tab 1 is 氪币, and the starting-tab code in initData depends on that
     * order.
     */
    private List<String> mTitle;
    private List<Fragment> mFragment;
    BaseTabPagerAdapter baseTabPagerAdapter;

    @BindView(R.id.tl_tabTitle)
    TextChangeTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    /**
     * This comes from the "intent_source" extra and is 0 when the extra is absent. Only the value
     * 1 changes the starting tab; any other value opens on tab 0.
     */
    private int source;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_wallet;
    }

    /**
     * initData reads source to choose the starting tab, so source has to be set before initData
     * runs.
     */
    @Override
    protected void initView() {
        //从别的页面过来
        source = getIntent().getIntExtra("intent_source", 0);

    }

    @Override
    protected void initData() {
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();

        // These titles must stay in the same order as the fragments added below. Otherwise the
        // labels and pages drift apart.
        mTitle.add("零钱");
        mTitle.add("氪币");

        mFragment.add(new ChangeFragment());
        mFragment.add(new CoinFragment());

        // The adapter gets both lists together. Adding a tab means adding its title and its
        // fragment at the same index.
        baseTabPagerAdapter = new BaseTabPagerAdapter(getSupportFragmentManager(), mTitle, mFragment);
        vpViewPager.setAdapter(baseTabPagerAdapter);
        // The pager has its adapter before it is linked to the tab layout, so the tab layout is
        // linked to a pager that already has pages.
        tlTabTitle.setupWithViewPager(vpViewPager);

        //氪币
        if (source == 1) {
            // Both calls are needed. onPageSelected updates the tab layout for index 1, and
            // setCurrentItem moves the pager to that page. Index 1 is the 氪币 fragment because it
            // was added second; if the tab order changes, this index must change with it.
            tlTabTitle.onPageSelected(1);
            vpViewPager.setCurrentItem(1);
        }
    }

    /**
     * Only the top back view is bound, and it closes this screen.
     */
    @OnClick({R.id.iv_top_turn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
        }
    }

    /**
     * Every IContract.IView callback in this class has an empty body. No result delivered to this
     * activity through that interface changes what the screen shows.
     */
    @Override
    public void getError(String errMsg) {

    }

    @Override
    public void getUserInfo(int status, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> bannerList, MyCenterBean.CustomInfoBean customUserInfo, String authentication, String authLabel, String inviteUrl, String inClub, String clubName, String clubAvatar, boolean isVip, String monthsAndDays, int days, String inviteTitle, int type) {

    }

    @Override
    public void getMyWallet(int balance, String msg, String coin, String wallet, String ali, String useAli) {

    }

    @Override
    public void withdrawWallet(int status, String msg) {

    }

    @Override
    public void bindAlipay(int status, String msg) {

    }

    @Override
    public void unBindAlipay(int status, String msg) {

    }

    @Override
    public void walletDetail(int status, String msg, List<WalletDetailBean.DataBean.WalletHistory> historyList, int totalPage) {

    }

    @Override
    public void getMyCoin(int status, String msg, String coin, List<MyCoinBean.DataBean.PricesBean> coinPrices, List<String> coinIntro, List<String> description, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> coinQas, double androidPrice) {

    }

    @Override
    public void myLessonOrder(int status, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> ordersBean, int totalPage) {

    }

    @Override
    public void payWXOrder(int status, String msg, WeChatBean phoneDataBean) {

    }

    @Override
    public void payAliOrder(int status, String msg, String aliDataBean, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void myCollectQuestion(int status, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> threadList, int type, int total) {

    }

    @Override
    public void getMyLearnQuestion(int status, String msg, int type, List<QuestionBankBean> questionBankList) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testPapers) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> dataBeanList) {

    }

    @Override
    public void discountConversion(int status, String msg) {

    }

    @Override
    public void getMyLikeMomentData(int status, String msg, int type, List<MomentBean> momentList, int total) {

    }

    @Override
    public void getMyPublishTopic(int status, String msg, List<TopicBean> topicBeanList, int type, int total) {

    }

    @Override
    public void deleteTopic(int status, String msg) {

    }

    @Override
    public void uninterestedTopic(int status, String msg) {

    }

    @Override
    public void myCollectArticle(int status, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> journalList, int type, int totalPage) {

    }

    @Override
    public void myPublishArticle(int status, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> journals, int type, int totalPage) {

    }

    @Override
    public void myPublishQuestion(int status, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int type, int total) {

    }

    @Override
    public void getMyPublishCompete(int status, String msg, int type, List<NewContest> contestsBeans, int totalPage) {

    }

    @Override
    public void setContestShow(int status, String msg) {

    }

    @Override
    public void getMyPublishActive(int status, String msg, int type, List<MyApplyActiveBean.DataBean.EnterActivesBean> publishActives, int totalPage) {

    }

    @Override
    public void getMyApplyCompete(int status, String msg, int type, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> enterContests, int totalPage) {

    }

    @Override
    public void getMyApplyActive(int status, String msg, int type, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActives, int totalPage) {

    }

    @Override
    public void getMyCareCompete(int status, String msg, int type, List<NewContest> followContests, int totalPage) {

    }

    @Override
    public void getMyCareActive(int status, String msg, int type, List<MyApplyActiveBean.DataBean.EnterActivesBean> followActives, int totalPage) {

    }

    @Override
    public void getMyCertificateList(int status, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int type, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int contestNum, int activeNum, String contestWebCertificateUrl, String activeWebCertificateUrl) {

    }

    @Override
    public void getHonor(int status, String msg, List<HonorBean.DataBean.HonorListBean> honorList) {

    }

    @Override
    public void saveCutScreen(int status, String msg, int type, int contestId, int fileId) {

    }

    @Override
    public void getCutScreenCount(int status, String msg, int contestId, int type, int count) {

    }

    @Override
    public void getEducation(int status, String msg, List<EducationBean.DataBean.EduListBean> educationList) {

    }

    @Override
    public void getSecurityCenterStatus(int status, String msg, AuthenticationBean bean) {

    }

    @Override
    public void resetBindGetVerifyCode(int status, String msg) {

    }

    @Override
    public void resetBindVerify(int status, String msg) {

    }

    @Override
    public void saveUserInfo(int status, String msg) {

    }

    @Override
    public void editHonor(int status, String msg) {

    }

    @Override
    public void deleteHonor(int status, String msg) {

    }

    @Override
    public void saveInterestLabel(int status, String msg, int labelId) {

    }

    @Override
    public void editEducation(int status, String msg) {

    }

    @Override
    public void deleteEducation(int status, String msg) {

    }

    @Override
    public void getPasswordVerify(int status, String msg) {

    }

    @Override
    public void getVerifyCode(int status, String msg) {

    }

    @Override
    public void getQiNiuToken(int status, String msg, String qiNiuKey, String qiNiuToken, String rootUrl) {

    }

    @Override
    public void cancelAccount(int status, String msg, String cancelReason) {

    }

    @Override
    public void getVideoQiNiuToken(int status, String msg, String qiNiuKey, String qiNiuToken, String failedDomain) {

    }

    @Override
    public void getVideoInfo(int status, String msg, String videoUrl, int videoStatus) {

    }

    @Override
    public void saveVideo(int status, String msg) {

    }

    @Override
    public void getOtherUserInfo(int status, String msg, OtherCenterBean.UserInfoBean userInfoBean, List<InterestedUserBean> userList) {

    }

    @Override
    public void getCarePeopleList(int status, String msg, List<FansOrCareBean> careList, int type, int total) {

    }

    @Override
    public void getFansList(int status, String msg, List<FansOrCareBean> fansList, int type, int total) {

    }

    @Override
    public void getOtherApplyCompete(int status, String msg, int type, List<NewContest> enterContests, int totalPage) {

    }

    @Override
    public void getOtherApplyActive(int status, String msg, int type, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActives, int totalPage) {

    }

    @Override
    public void versionUpdate(int status, String msg, String version, String url, String log, int forceUpdate, String title, String size, int type) {

    }

    @Override
    public void postFeedback(int status, String msg) {

    }

    @Override
    public void getFeedBackList(int status, String msg, List<FeedBackBean.DataBean> feedBackBeans) {

    }

    @Override
    public void addBackgroundShareCount(int status, String msg, TextView textView) {

    }

    @Override
    public void joinOrRemoveBlackList(int status, String msg, String isAdd) {

    }

    @Override
    public void getBlackList(int status, String msg, int totalPage, List<BlackListBean.DataBean.ListBean> blackList) {

    }

    @Override
    public void setSettingShow(int isShow, int type, String msg) {

    }

    @Override
    public void goLike(int currentPage, int tempId, MomentBean momentBean) {

    }

    @Override
    public void goTopicLike(int status, String msg) {

    }

    @Override
    public void findNewFriend(int status, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> recFriendsBeans) {

    }

    @Override
    public void getAesKey(String aesKey, String vi) {

    }

    @Override
    public void coinCreateOrder(int status, String msg, String orderId, String captcha) {

    }

    @Override
    public void coinPayOrder(int balance, String msg, String coin, String wallet, WeChatBean phoneDataBean, String aliDataBean) {

    }

    @Override
    public void getInterestLabelList(int type, String msg, String status, List<InterestLabelBean.DataBean.ListBean> msgList, Set<Integer> interestedIds) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> favorites) {

    }

    @Override
    public void rechargeWallet(int status, String msg, String coin, String bannerSchema, String bannerId, String bannerTitle) {

    }

    @Override
    public void aiChangeRecord(int status, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int page, String msg, String card) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> myBuyLessonBeans) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void goAuthentication(int linkAdType, String linkAdUrl) {

    }

    @Override
    public void getMyTeacher(int s, String msg, int follow, List<MomentBean> inClub) {

    }

    @Override
    public void getCoinUseRecord(int status, String msg, List<CoinUseRecordBean.DataBean.ListBean> list, int isUse, int totalPage) {

    }

    @Override
    public void workInsertCoin(int status, String msg) {

    }

    /**
     * A null token means there is no focused view, so the input method manager is not called. With
     * HIDE_NOT_ALWAYS, a keyboard that was shown with SHOW_FORCED stays open.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Hides the soft keyboard when a new touch starts, depending on HideInputUtil's decision for
     * the focused view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checking only ACTION_DOWN runs this once per gesture, not for every move or up event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on to super, so the normal touch handling still runs whether
        // or not the keyboard was hidden. Returning early here would swallow touches.
        return super.dispatchTouchEvent(ev);
    }
}
