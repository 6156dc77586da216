/*
 * Runs the privacy settings screen, which has four switches, a back arrow and a row that opens the
 * black list. initView creates the presenter, sets each switch from the value LoginUtil holds, and
 * then attaches a listener that sends each change through the presenter. Replies come back through
 * the IContract.IView callbacks. setContestShow and setSettingShow write the switch state into
 * LoginUtil only when the server reports success, and show the server message otherwise. Every
 * other IView callback is empty here. Views are looked up and clicks are routed by
 * PrivacySetActivity_ViewBinding.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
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
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * Implements the whole IView contract so the shared presenter can report back, but only the two
 * setting replies carry logic.
 */
public class PrivacySetActivity extends BaseActivity implements IContract.IView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_black_list)
    RelativeLayout rl_black_list;
    /**
     * This is the contest visibility switch. Unlike the other three, it is checked when LoginUtil
     * holds 0 rather than 1.
     */
    @BindView(R.id.sBtn_see_switch)
    SwitchButton sBtnSeeSwitch;
    @BindView(R.id.sBtn_see_school_switch)
    SwitchButton sBtnSeeSchoolSwitch;
    @BindView(R.id.sBtn_see_footer_list_switch)
    SwitchButton sBtnSeeFooterListSwitch;
    @BindView(R.id.sBtn_see_footer_switch)
    SwitchButton sBtnSeeFooterSwitch;
    /**
     * The presenter is built in initView and is null before that. No listener can reach it
     * earlier, because the listeners are attached after it is created.
     */
    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        // The ids bound by the binding class must exist in this layout, or lookup fails when
        // binding.
        return R.layout.activity_privacy_set;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // This must come before the listeners below, since each of them calls the presenter.
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("隐私设置");

        // Each switch is set before its listener is attached, so loading the stored state sends no
        // request. This switch is checked when the stored value is 0.
        sBtnSeeSwitch.setChecked(LoginUtil.getIsShowContest() == 0);
        sBtnSeeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Sends 1 when switched on and 0 when off, while the reply handler stores the
                // inverse. For example, switching on sends 1 and, on a code 0 reply, stores 0,
                // which the line above then reads back as checked.
                iPresenter.setContestShow(isChecked ? 1 : 0);
            }
        });
        // The remaining three switches use one sense throughout: checked means stored 1 and a
        // request value of 1.
        sBtnSeeSchoolSwitch.setChecked(LoginUtil.getIsAppShowSchool() == 1);
        sBtnSeeSchoolSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // setting_type 1 must match the branch in setSettingShow that writes
                // setIsAppShowSchool. Types 2 and 3 below pair with their own branches in the same
                // way.
                iPresenter.setSettingShow(1, isChecked ? 1 : 0);
            }
        });
        sBtnSeeFooterListSwitch.setChecked(LoginUtil.getIsAppShowSquareNum() == 1);
        sBtnSeeFooterListSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                iPresenter.setSettingShow(2, isChecked ? 1 : 0);
            }
        });
        sBtnSeeFooterSwitch.setChecked(LoginUtil.getIsAppRecordLook() == 1);
        sBtnSeeFooterSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                iPresenter.setSettingShow(3, isChecked ? 1 : 0);
            }
        });
    }

    /**
     * Both ids are wired in the binding class through debounced click listeners.
     */
    @OnClick({R.id.iv_top_turn, R.id.rl_black_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                // The back arrow only closes the screen. Nothing is saved here, because each
                // switch already sent its change when toggled.
                finish();
                break;
            case R.id.rl_black_list:
                // Opens the black list screen on top of this one.
                startActivity(new Intent(this, BlackListActivity.class));
                break;
        }
    }

    /**
     * Handles the reply to setContestShow. Success here is code 0, not the 200 that setSettingShow
     * checks for.
     */
    @Override
    public void setContestShow(int code, String message) {
        if(code==0){
            // Stores the inverse of the switch, so checked stores 0 and unchecked stores 1. This
            // keeps the read in initView consistent.
            LoginUtil.setIsShowContest(sBtnSeeSwitch.isChecked() ? 0 : 1);
        }else{
            // On failure the switch keeps its toggled position while LoginUtil keeps the old
            // value. The two stay different until initView reads the stored value again.
            ToastsUtils.toastCenter(this,message);
        }
    }

    /**
     * Reply for the three settings sent with setSettingShow(type, value). On success, setting_type picks
     * the switch and stored value to update. A setting_type other than 1, 2 or 3 changes nothing. As with
     * setContestShow, the value written is the switch's state when the reply arrives. On any code
     * other than 200, only the message is shown and nothing is stored.
     */
    @Override
    public void setSettingShow(int setting_type, int code, String message) {
        if(code==200){
            if(setting_type==1){
                // Checked stores 1, which matches the read in initView.
                LoginUtil.setIsAppShowSchool(sBtnSeeSchoolSwitch.isChecked() ? 1 : 0);
            }else if(setting_type==2){
                LoginUtil.setIsAppShowSquareNum(sBtnSeeFooterListSwitch.isChecked() ? 1 : 0);
            }else if(setting_type==3){
                LoginUtil.setIsAppRecordLook(sBtnSeeFooterSwitch.isChecked() ? 1 : 0);
            }
        }else{
            ToastsUtils.toastCenter(this,message);
        }
    }

    /**
     * Empty, so nothing is shown, stored or reset when this is called.
     */
    @Override
    public void getError(String error) {

    }

    /**
     * Empty, like most IView callbacks below. This screen's code calls only setContestShow and
     * setSettingShow on the presenter.
     */
    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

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
    public void editHonor(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    /**
     * Empty, because the black list row here only starts BlackListActivity.
     */
    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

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
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    /**
     * Empty, so the key and iv passed in are not kept.
     */
    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    /**
     * Empty, so a black list change is not reflected on this screen.
     */
    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    /**
     * Empty, and the TextView passed in is not touched.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }
}
