/*
 * Loads and shows the current user's certificates. initData asks PresenterImpl for the certificate
 * list and sends the app version name. The result arrives in getMyCertificateList, which does one
 * of three things: logs the user out, shows an error view with the message, or fills the avatar,
 * name and total and builds two tabs for competition and activity certificates. getError hides the
 * loading view and shows the error view; its retry button shows the loading view and repeats the
 * same request. Of the IContract.IView callbacks, only getMyCertificateList and getError change
 * the screen, and the rest have empty bodies.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerStateAdapter;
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
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.fragment.MyActiveCertificateFragment;
import com.obmetra.compet.ui.mine.fragment.MyCompeteCertificateFragment;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 我的证书
 */
public class MyCertificateActivity extends BaseActivity implements IContract.IView {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_certificate_total)
    TextView tvCertificateTotal;
    @BindView(R.id.tl_tabTitle)
    TextChangeTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * llLoadingView and llErrorView are switched only through isLoadingViewVisible and
     * isErrorViewVisible, and both helpers tolerate either view being null.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;

    /**
     * Rebuilt from scratch on each successful response, so a later success never appends to the
     * previous tabs.
     */
    private List<String> mTitle;
    private List<Fragment> mFragment;
    /**
     * Created with this activity as its view, so the presenter can deliver request results to the
     * callbacks below.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Replaced by a new adapter on each successful response rather than updated in place.
     */
    BaseTabPagerStateAdapter baseTabPagerAdapter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_certificate;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        iPresenter = new PresenterImpl(this);
        // The certificate request carries the app version name from SKApp; the loading view is
        // switched on explicitly only in the retry path.
        iPresenter.getMyCertificateList(SKApp.getInstance().getVersionName());
    }

    @OnClick({R.id.iv_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        // The @OnClick array binds both ids to this one method, so the view id decides the action.
        switch (view.getId()) {
            case R.id.iv_turn://返回键
                finish();
                break;
            case R.id.tv_error://错误提示页面的点击试一试按钮
                // Shown before the request goes out; getMyCertificateList or getError hides it
                // again when the result arrives.
                isLoadingViewVisible(View.VISIBLE);//显示加载页面
                iPresenter.getMyCertificateList(SKApp.getInstance().getVersionName());
                break;
        }
    }

    @Override
    //获取我的证书失败
    public void getError(String error) {
        // A failed request shows error in the error view; the retry button then issues the request
        // again.
        isLoadingViewVisible(View.GONE);//隐藏加载页面
        isErrorViewVisible(View.VISIBLE);//显示错误提示页面
        tvErrorMessage.setText(error);
    }

    @Override
    //获取我的证书
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {
        // The loading view is hidden before any branch runs, so it is gone whichever of the three
        // outcomes follows.
        isLoadingViewVisible(View.GONE);//隐藏加载页面
        // For 1002 or 1003 the message is toasted, the local login is cleared, the login screen is
        // opened and this screen closes. The return keeps the success and error handling from
        // touching a finishing activity.
        if (code == 1002 || code == 1003) {
            ToastsUtils.toastCenter(MyCertificateActivity.this, message);
            //退出登录，跳转到登录页面
            LoginUtil.logoutNoLogin(MyCertificateActivity.this, MyCertificateActivity.this);
            LoginUtil.goActivityLogin(MyCertificateActivity.this, MyCertificateActivity.this);
            MyCertificateActivity.this.finish();
            return;
        }

        // Only code 0 counts as success. Any code other than 0, 1002 and 1003 shows the error view
        // with message, and the retry button can then request again.
        if (code == 0) {
            isErrorViewVisible(View.GONE);//隐藏错误提示页面
            GlideLoadUtils.getInstance().glideLoadCircleImage(this, avatar, ivHead, R.mipmap.icon_place_head);
            tvName.setText(realName);//姓名
            // totalCount is inserted as is, e.g. 3 gives "获得了3张证书".
            tvCertificateTotal.setText("获得了" + totalCount + "张证书");

            // Titles and fragments are added in matching order: index 0 is competition
            // certificates with contestList, and index 1 is activity certificates with activeList.
            mTitle = new ArrayList<>();
            mFragment = new ArrayList<>();
            mTitle.add("竞赛证书");
            mTitle.add("活动证书");
            mFragment.add(new MyCompeteCertificateFragment(contestList));//我的竞赛证书
            mFragment.add(new MyActiveCertificateFragment(activeList));//我的活动证书

            // A fresh state adapter is set on every success, so repeated successful responses
            // replace the pages rather than adding to them.
            baseTabPagerAdapter = new BaseTabPagerStateAdapter(getSupportFragmentManager(), mTitle, mFragment);
            vpViewPager.setAdapter(baseTabPagerAdapter);
            baseTabPagerAdapter.notifyDataSetChanged();
            // The tab strip is attached after the new adapter is in place, so it is set up against
            // the new pages.
            tlTabTitle.setupWithViewPager(vpViewPager);
        } else {
            isErrorViewVisible(View.VISIBLE);//显示错误提示页面
            tvErrorMessage.setText(message);
        }
    }

    /**
     *说明 显示加载页面
     *
     * @param isShow
     */
    private void isLoadingViewVisible(int isShow) {
        // isShow is a View visibility constant such as View.VISIBLE or View.GONE, not a boolean;
        // the null check stops a missing view from causing a NullPointerException.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isShow);
        }
    }

    /**
     *说明 显示出错页面
     *
     * @param isShow
     */
    private void isErrorViewVisible(int isShow) {
        // Same contract as isLoadingViewVisible: it takes a visibility constant and applies it
        // only when the error view is bound.
        if (llErrorView != null)
            llErrorView.setVisibility(isShow);
    }

    /**
     * From here to the end every callback body is empty, so results such as this followed-people
     * list change nothing on this screen if they arrive.
     */
    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    /**
     * Empty: a coin insert result leaves the certificate views as they are.
     */
    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    //获取禅币利用历史的记录列表
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    /**
     * Empty: competition sign-up pages with totalPage and total are ignored here.
     */
    @Override
    //获取竞赛报名
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    /**
     * Empty: published competitions are not displayed on this screen.
     */
    @Override
    //获取发布的竞赛
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    //获取问答收藏列表
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    /**
     * Empty: the user's published questions list is ignored.
     */
    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    /**
     * Empty: version update data, including the download URL and status, causes no prompt on this
     * screen.
     */
    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    //后台统计转发数量
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    /**
     * Empty: question bank favourite details are ignored here.
     */
    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    //获取我的收藏的题库列表
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    /**
     * Empty: learned question bank pages are ignored here.
     */
    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    /**
     * Empty: screenshot save counts have no effect here.
     */
    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    //截屏数量
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    /**
     * Empty: video rotation, width, height and duration are received but not used.
     */
    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    //获取视频的七牛云token
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    /**
     * Empty: the upload token, domain and key from this callback are discarded.
     */
    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    //发布视频
    public void saveVideo(int code, String message) {

    }

    /**
     * Empty: honour edit results are not reflected here.
     */
    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    //修改密码,注销账号的验证
    public void resetBindVerify(int code, String message) {

    }

    /**
     * Empty: verification code results show no message on this screen.
     */
    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    //注销账号
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    //取关用户
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    /**
     * Empty: another user's profile and interested users are not shown here.
     */
    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    /**
     * Empty: the interest label list, its open flag and the selected id set are ignored.
     */
    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    //保存兴趣标签的数据
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    //获取记录（历史状态）
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    /**
     * Empty: the key and iv passed in are not stored by this activity.
     */
    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    /**
     * Empty: this screen starts no payment, so the order info is dropped.
     */
    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    /**
     * Empty: the authentication result is ignored here.
     */
    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    /**
     * Empty: the coupon list does not reach any view here.
     */
    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    /**
     * Empty: coin balance, prices, explanations and rate are ignored by this screen.
     */
    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    /**
     * Empty: a like result with its list position does not update anything here.
     */
    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    /**
     * Empty: deleting an honour refreshes nothing here.
     */
    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    //编辑教育背景
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    /**
     * Empty: wallet balance and Alipay details are not displayed here.
     */
    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    /**
     * Empty: the blacklist page and its totalPage are not shown here.
     */
    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    /**
     * Empty: recharge order data from the wallet flow is dropped.
     */
    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    /**
     * Empty: the new blackStatus is not stored here.
     */
    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    /**
     * Empty: bought lessons are ignored on this screen.
     */
    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    /**
     * Empty: saving user info gives no feedback here.
     */
    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    /**
     * Empty: followed activity lists are ignored, as is the followed competition list in the next
     * callback.
     */
    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    /**
     * Empty: the full profile payload, including certificateNum, is not used here; the total on
     * this screen comes from totalCount in getMyCertificateList instead.
     */
    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }
}
