/*
 * Shows the user's own profile (avatar, name, sex, signature, role, school, major, interest-label
 * count, registered days) and opens the screens that edit each part. initView builds the presenter
 * and reads the role passed in the intent. onResume asks the presenter for user info every time
 * the screen comes back, so changes made in the launched screens appear once they close. The
 * getUserInfo callback stores the returned user and role, fills the rows, and relabels or hides
 * rows by role. Clicks route to the edit activities, passing the latest known role to the role
 * picker, while every other IView callback is left empty.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.activity.SelectUserRoleActivity;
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
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.commonutils.UserRoleUtils;

import java.util.List;
import java.util.Set;

/**
 * 个人中心-个人资料
 */
public class UserInfoActivity extends BaseActivity implements IContract.IView {

    /**
     * ButterKnife fills these fields by view id once the activity is bound; they are null before
     * binding, so nothing may touch them earlier.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * getUserInfo hides this loading indicator on every result, success or failure, and nothing
     * here shows it again, so later refreshes from onResume run without it.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout ll_loading_view;
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    /**
     * getUserInfo hides the major row for employee roles and relabels its title for teachers.
     */
    @BindView(R.id.rl_major)
    RelativeLayout rl_major;
    @BindView(R.id.tv_major_title)
    TextView tv_major_title;
    /**
     * This interest-label row is hidden when the role is "2"; otherwise it shows the selected
     * label count.
     */
    @BindView(R.id.rl_interest_label)
    RelativeLayout rl_interest_label;

    /**
     * Assigned in initView and used in onResume, so it must be set before the first resume or the
     * call there would fail.
     */
    private IContract.IPresenter iPresenter;

    /**
     * Role id kept as a string. The "1" default is replaced in initView by the intent extra, which
     * is null when the extra is absent, and later by the server value in getUserInfo. It is the
     * fallback sent to the role picker while user_info is still null.
     */
    private String role_id = "1";
    /**
     * Holds the registered-days line, built from userInfo.getReg_day().
     */
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_major)
    TextView tv_major;
    @BindView(R.id.tv_interest_label_size)
    TextView tv_interest_label_size;
    @BindView(R.id.tv_school_title)
    TextView tv_school_title;
    /**
     * tv_education and tv_award are always shown or hidden together by role, in initView and again
     * in getUserInfo, and each opens its own screen when tapped.
     */
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_award)
    TextView tv_award;

    /**
     * User info from the last successful getUserInfo. It is null until then, which is why the role
     * click falls back to role_id.
     */
    private MyCenterBean.UserInfoBean user_info;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        // The presenter is built with this activity as its IView, which is why the class
        // implements every IView callback below.
        iPresenter  =new PresenterImpl(this);
        // getStringExtra gives null when the caller passed no role_id, and that null still
        // replaces the "1" default. The check below uses "2".equals(...), so a null role falls
        // into the else branch and shows both rows.
        role_id = getIntent().getStringExtra("role_id");
        tvTopTitle.setText("修改个人资料");
        // Sets the education and award rows before server data arrives. getUserInfo repeats the
        // same check with the server role, which can differ from the intent's.
        if ("2".equals(role_id)) {
            tv_education.setVisibility(View.GONE);
            tv_award.setVisibility(View.GONE);
        } else {
            tv_education.setVisibility(View.VISIBLE);
            tv_award.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing is loaded here; fetching happens in onResume so it repeats on each return to the
     * screen.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the rows reload after any screen opened
        // from onViewClicked closes. The app's version name is the only argument passed.
        iPresenter.getUserInfo(SKApp.getInstance().getVersionName());
    }

    @OnClick({R.id.iv_top_turn, R.id.rl_avatar, R.id.rl_name, R.id.rl_sex, R.id.rl_sign, R.id.rl_role, R.id.rl_school,
            R.id.rl_major, R.id.rl_interest_label, R.id.tv_education, R.id.tv_award})
    public void onViewClicked(View view) {
        // Stays null for the back button and for the education and award rows, which build their
        // intents inline.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            // Avatar, name, sex and signature all open the same completion screen in "alter" mode;
            // which field was tapped is not passed along.
            case R.id.rl_avatar:
            case R.id.rl_name:
            case R.id.rl_sex:
            case R.id.rl_sign:
                intent = new Intent(UserInfoActivity.this, CenterCompleteUserInfoActivity.class);
                intent.putExtra("intent_source", "alter");
                startActivity(intent);
                break;
            case R.id.rl_role:
                intent = new Intent(UserInfoActivity.this, SelectUserRoleActivity.class);
                intent.putExtra("intent_source", "alter");
                // Prefers the role from the last loaded user info. Before the first successful
                // load it sends role_id, which may still be the intent value or null.
                intent.putExtra("intent_role_id",user_info==null?role_id:user_info.getRole_id());
                startActivity(intent);
                break;
            // School and major open the same screen with the same extra as the rows above, in a
            // separate case group.
            case R.id.rl_school:
            case R.id.rl_major:
                intent = new Intent(UserInfoActivity.this, CenterCompleteUserInfoActivity.class);
                intent.putExtra("intent_source", "alter");
                startActivity(intent);
                break;
            // Opened without extras. The count shown on this screen is refreshed by onResume after
            // returning.
            case R.id.rl_interest_label:
                intent = new Intent(UserInfoActivity.this, InterestLabelActivity.class);
                startActivity(intent);
                break;

            // The education and award screens get no extras. These views are clickable only while
            // visible, that is, when the role is not "2".
            case R.id.tv_education:
                startActivity(new Intent(UserInfoActivity.this, EducationsActivity.class));
                break;
            case R.id.tv_award:
                startActivity(new Intent(UserInfoActivity.this, AwardActivity.class));
                break;
        }
    }

    /**
     * IContract.IView requires this and the following callbacks. This screen acts on none of them,
     * so any such result delivered to it is dropped.
     */
    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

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
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    /**
     * Feedback, other-user, security-center and account-binding results are likewise not shown on
     * this screen.
     */
    @Override
    public void postFeedback(int code, String message) {
    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {
    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {
    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {
    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {
    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {
    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
    }

    @Override
    public void goAuthentication(int code, String message) {
    }

    @Override
    public void getPasswordVerify(int code, String message) {
    }

    @Override
    public void unBindAlipay(int code, String message) {
    }

    @Override
    public void bindAlipay(int code, String message) {
    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {
    }

    @Override
    public void resetBindVerify(int code, String message) {
    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    /**
     * Education and honor results are not used here, even though this screen opens the education
     * and award screens; nothing from them appears in these rows.
     */
    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {
    }

    @Override
    public void getAesKey(String key, String iv) {
    }

    /**
     * Errors reported this way are ignored here, so no toast appears and the loading view keeps
     * its current state. Only a non-zero code in getUserInfo shows a message.
     */
    @Override
    public void getError(String error) {

    }

    /**
     * This fills every row of the profile from the loaded user info. Only userInfo and
     * code/message are read; the other parameters are ignored here.
     */
    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo,
                            List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo,
                            String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime,
                            String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {
        // Hidden first, before the code check, so a failed load does not leave the indicator on
        // screen.
        ll_loading_view.setVisibility(View.GONE);
        // Zero is the only code treated as success. Any other code leaves the rows and user_info
        // from the last success unchanged and only shows the message.
        if (code == 0) {
            // Keeping the object lets the role click send the server role. role_id is also
            // replaced, so the labels below follow the server rather than the intent.
            this.user_info = userInfo;
            role_id = userInfo.getRole_id();
            // For example, a getReg_day() of 120 puts 120 between the two fixed text pieces of
            // this line.
            tv_days.setText("— 星河已陪你走过了" + userInfo.getReg_day() + "天 —");

            // Loads the avatar cropped to a circle, with icon_place_head as the placeholder image.
            GlideLoadUtils.getInstance().glideLoadCircleImage(this, userInfo.getAvatar(), iv_avatar, R.mipmap.icon_place_head);
            // Sex arrives as a string: "1" shows 男, "2" shows 女, and anything else, including
            // null, shows 未设置, since equals is called on the literal.
            if ("1".equals(userInfo.getSex())) {
                tv_sex.setText("男");
            } else if ("2".equals(userInfo.getSex())) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("未设置");
            }
            // TextUtils.isEmpty treats null and "" alike, so both show 未设置. The same rule applies
            // to signature, school and major below.
            if (!TextUtils.isEmpty(userInfo.getReal_name())) {
                tv_name.setText(userInfo.getReal_name());
            } else {
                tv_name.setText("未设置");
            }
            if (!TextUtils.isEmpty(userInfo.getSignature())) {
                tv_sign.setText(userInfo.getSignature());
            } else {
                tv_sign.setText("未设置");
            }
            // The role text comes from UserRoleUtils for the server role just stored in role_id.
            tv_role.setText(UserRoleUtils.getRoleName(role_id));
            if (!TextUtils.isEmpty(userInfo.getUnivs_name())) {
                tv_school.setText(userInfo.getUnivs_name());
            } else {
                tv_school.setText("未设置");
            }
            if (!TextUtils.isEmpty(userInfo.getMajor())) {
                tv_major.setText(userInfo.getMajor());
            } else {
                tv_major.setText("未设置");
            }
            // Three outcomes are checked in order: teacher first, then employee, else the plain
            // school label. A role that both helpers accept therefore gets the teacher label.
            tv_school_title.setText(UserRoleUtils.isTeacher(role_id) ? "执教学校" : (UserRoleUtils.isEmployee(role_id) ? "企业名称" : "学校"));
            // Employees get no special major title because the major row is hidden for them just
            // below.
            tv_major_title.setText(UserRoleUtils.isTeacher(role_id) ? "执教专业" : "专业");
            if (UserRoleUtils.isEmployee(role_id)) {
                rl_major.setVisibility(View.GONE);
            } else {
                rl_major.setVisibility(View.VISIBLE);
            }
            // Role "2" hides the interest row, so its count text is set only when the row is
            // visible.
            if ("2".equals(role_id)) {
                rl_interest_label.setVisibility(View.GONE);
            } else {
                rl_interest_label.setVisibility(View.VISIBLE);
                tv_interest_label_size.setText("已选择" + userInfo.getInterested_label_count() + "个");
            }
            // Same check as in initView, repeated because the server role may differ from the one
            // in the intent.
            if ("2".equals(role_id)) {
                tv_education.setVisibility(View.GONE);
                tv_award.setVisibility(View.GONE);
            } else {
                tv_education.setVisibility(View.VISIBLE);
                tv_award.setVisibility(View.VISIBLE);
            }
        } else {
            // Shows the server's message centred; the rows keep whatever they displayed before.
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {
    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {
    }

    /**
     * Wallet results have no place on this screen and are dropped.
     */
    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    /**
     * Coin, payment and version-update results are ignored in the same way.
     */
    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    /**
     * Empty here: this screen never saves user info itself, and changes appear through the reload
     * in onResume.
     */
    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    /**
     * Apply lists and topic actions, the last callbacks of the contract, are likewise ignored.
     */
    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

}
