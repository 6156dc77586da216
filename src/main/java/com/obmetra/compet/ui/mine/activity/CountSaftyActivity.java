package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.activity.AuthenticationActivity;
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
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * @ClassName CountSaftyActivity
 * @Description 帐号安全
 */
public class CountSaftyActivity extends BaseActivity implements IContract.IView {
    /**
     * Account security screen. It reloads the binding status on every resume and keeps the last
     * successful result in authenticationBean. Email, phone and cancel-account clicks are ignored
     * until that first result arrives.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_uid)
    TextView tvUid;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Assigned in initView. onResume calls through it, so initView has to run before the first
     * onResume or that call throws.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Null until getSecurityCenterStatus succeeds with code 0. Each later success replaces it, and
     * nothing here sets it back to null.
     */
    private AuthenticationBean authenticationBean;

    /**
     * @Function
     * @Description 获取Activity布局
     */
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_count_safty;
    }

    /**
     * @Function
     * @Description activity初始化时执行
     */
    @Override
    protected void initData() {

    }

    /**
     * @Function
     * @Description 初始化控件
     */
    @Override
    protected void initView() {
        tvTopTitle.setText("帐号安全");
        iPresenter = new PresenterImpl(this);

    }

    /**
     * @Title onViewClicked
     * @Description 控件点击事件
     * @Param view
     */

    @OnClick({R.id.iv_top_turn, R.id.rl_email, R.id.rl_tel, R.id.rl_pwd, R.id.rl_cancel_account})
    public void onViewClicked(View view) {
        // Only the five ids in @OnClick are routed here, so the default branch never does
        // anything.
        switch (view.getId()) {

            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.rl_email:
                // With no status loaded, it is unknown whether an email is bound, so the click is
                // dropped without opening anything.
                if (authenticationBean == null) {
                    return;
                }
                // The mode goes to AuthenticationActivity through the static
                // ApiConstants.modifyClas, not through the Intent, so it must be written before
                // startActivity. 211 is used when an email is present and 201 when it is empty or
                // null.
                if (!TextUtils.isEmpty(authenticationBean.getEmail())) {
                    ApiConstants.modifyClas = 211;
                } else {
                    ApiConstants.modifyClas = 201;
                }
                startActivity(new Intent(CountSaftyActivity.this, AuthenticationActivity.class));
                //修改邮箱
                break;
            case R.id.rl_tel:
                if (authenticationBean == null) {
                    return;
                }
                // Same rule as email: 212 when a number is present and 202 when it is empty or
                // null.
                if (!TextUtils.isEmpty(authenticationBean.getMobile())) {
                    ApiConstants.modifyClas = 212;
                } else {
                    ApiConstants.modifyClas = 202;
                }
                startActivity(new Intent(CountSaftyActivity.this, AuthenticationActivity.class));
                //修改手机
                break;
            case R.id.rl_pwd:
                // Password change does not read authenticationBean, so this branch works even
                // before the first refresh returns.
                ApiConstants.modifyClas = 213;
                startActivity(new Intent(CountSaftyActivity.this, AuthenticationActivity.class));
                //修改密码
                break;

            case R.id.rl_cancel_account:
                // This guard is added on top of the debouncing listener, so a quick double tap
                // cannot open two cancel screens.
                if (NoFastClickUtils.isFastClick()){
                    return;
                }
                // The cancel screen needs getCancel_days from the loaded status. Without it there
                // is no value to pass, so the click is ignored.
                if (authenticationBean == null) {
                    //未获取到注销的状态

                    return;
                }
                Intent intent = new Intent(CountSaftyActivity.this, AccountCancelActivity.class);
                // The cancel screen reads this value under the key "intent_time". Both sides must
                // use the same key.
                intent.putExtra("intent_time", authenticationBean.getCancel_days());
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * @param error
     * @Function
     * @Description 接口请求失败
     */
    @Override
    public void getError(String error) {
        // The loading view is hidden before the toast so a failed request does not leave it
        // showing. authenticationBean and the displayed text keep their previous values.
        isLoadingViewVisible(View.GONE);
        ToastsUtils.toastCenter(this, error);
    }

    /**
     * @param code
     * @param message
     * @param bean
     * @Function
     * @Description 获取邮箱、手机号是否绑定
     */
    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {
        isLoadingViewVisible(View.GONE);

        // Only this exact code and message pair counts as a lost login. The code is checked first,
        // so message is compared only when the code is 1001, and then it must not be null. The screen
        // logs out, opens login and finishes without touching authenticationBean.
        if (code == 1001 && message.equals("请登录")) {
            LoginUtil.logout(CountSaftyActivity.this, this);
            LoginUtil.goActivityLogin(CountSaftyActivity.this, this);
            finish();
            return;
        }
        // On code 0, bean must be non-null. It is stored before the views are filled, so any click
        // after this point sees the new status.
        if (code == 0) {
            authenticationBean = bean;
            // getUid is shown as returned, with no masking.
            tvUid.setText(bean.getUid());
            // The cached phone in LoginUtil is overwritten in both branches. An empty or null
            // mobile stores "", so a number that is no longer bound does not linger in the cache.
            // The screen shows the number masked by forMatTel, or the "去绑定" prompt.
            if (!TextUtils.isEmpty(bean.getMobile())) {
                LoginUtil.setUserTel(bean.getMobile());
                tvTel.setText(StringUtils.forMatTel(bean.getMobile()));
            } else {
                LoginUtil.setUserTel("");
                tvTel.setText("去绑定");
            }
            // Same rule as the phone: an empty or null email stores "" in LoginUtil and shows
            // "去绑定".
            if (!TextUtils.isEmpty(bean.getEmail())) {
                LoginUtil.setUserEmail(bean.getEmail());
                tvEmail.setText(StringUtils.forMatEmail(bean.getEmail()));
            } else {
                LoginUtil.setUserEmail("");
                tvEmail.setText("去绑定");
            }

        } else {
            // Any other code only shows a toast. The previous status and the text already on
            // screen stay as they were.
            ToastsUtils.toastCenter(this, message);
        }

    }


    /**
     * This screen uses only getError and getSecurityCenterStatus from IContract.IView. This
     * callback and the ones below are empty and exist only because the interface requires them.
     */
    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    /**
     * @param code
     * @param message
     * @Function
     * @Description 绑定支付宝
     */
    @Override
    public void bindAlipay(int code, String message) {

    }

    /**
     * @param code
     * @param message
     * @Function
     * @Description 获取密码验证
     */
    @Override
    public void getPasswordVerify(int code, String message) {

    }

    /**
     * @param code
     * @param message
     * @Function
     * @Description 去凭证页面验证
     */
    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    /**
     * @param code
     * @param message
     * @param token
     * @param fileDomain
     * @param upKey
     * @Function
     * @Description 获取认证七牛token
     */
    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    /**
     * @param code
     * @param message
     * @Function
     * @Description 保存视频认证
     */
    @Override
    public void saveVideo(int code, String message) {

    }

    /**
     * @param key
     * @param iv
     * @Function
     * @Description 获取aesKey,iv
     */
    @Override
    public void getAesKey(String key, String iv) {

    }

    /**
     * @param code
     * @param message
     * @Function
     * @Description 添加教育经历
     */
    @Override
    public void editEducation(int code, String message) {

    }

    /**
     * @param code
     * @param message
     * @Function
     * @Description 删除教育经历
     */
    @Override
    public void deleteEducation(int code, String message) {

    }

    /**
     * @param code
     * @param message
     * @param list
     * @Function
     * @Description 获取教育经历
     */
    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    /**
     * @param code
     * @param msg
     * @data 身份证实名结果
     */
    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {
    }

    /**
     * @param code
     * @param message
     * @param list
     * @param totalPage
     * @param total
     * @Function
     * @Description 我的话题
     */
    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    /**
     * @param code
     * @param message
     * @Function
     * @Description 话题帖子点赞
     */
    @Override
    public void goTopicLike(int code, String message) {

    }

    /**
     * @param code
     * @param position
     * @param momentBean
     * @Function
     * @Description 话题帖子取消点赞
     */
    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    /**
     * @param code
     * @param message
     * @Function
     * @Description 实名
     */
    @Override
    public void setContestShow(int code, String message) {

    }

    /**
     * @param code
     * @param msg
     * @param list
     * @param totalPage
     * @param total
     * @Function
     * @Description 获取关注的人列表
     */
    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    /**
     * @param code
     * @param msg
     * @param list
     * @param totalPage
     * @param total
     * @Function
     * @Description 获取粉丝列表
     */
    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 关注用户
     */
    @Override
    public void goCareUser(int code, String msg) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 取消关注用户
     */
    @Override
    public void cancelCareUser(int code, String msg) {

    }

    /**
     * @param code
     * @param msg
     * @param userInfo
     * @Function
     * @Description 其他用户中心
     */
    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    /**
     * @param code
     * @param msg
     * @param listBeans
     * @param totalPage
     * @param total
     * @Function
     * @Description 我的发布账户中心
     */
    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    /**
     * @param code
     * @param msg
     * @param listBeans
     * @param totalPage
     * @param total
     * @Function
     * @Description 活动
     */
    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    /**
     * @param code
     * @param message
     * @param list
     * @param totalPage
     * @param total
     * @Function
     * @Description 我的发布问答
     */
    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    /**
     * @param code
     * @param message
     * @param list
     * @param totalPage
     * @param total
     * @Function
     * @Description 我的收藏问答
     */
    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 发布作品，返回金币
     */
    @Override
    public void workInsertCoin(int code, String msg) {

    }

    /**
     * @param code
     * @param message
     * @param totalPage
     * @param list
     * @Function
     * @Description 我的收藏赛事
     */
    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    /**
     * @param code
     * @param message
     * @param courseInfo
     * @param list
     * @Function
     * @Description 题库收藏详情
     */
    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    /**
     * @param code
     * @param msg
     * @param listBeans
     * @param totalPage
     * @param total
     * @Function
     * @Description 我的关注活动
     */
    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    /**
     * @param code
     * @param message
     * @param totalPage
     * @param list
     * @param total
     * @Function
     * @Description 我的点赞
     */
    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    /**
     * @param code
     * @param message
     * @param totalPage
     * @param list
     * @Function
     * @Description 我的老师
     */
    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    /**
     * @param code
     * @param msg
     * @param listBeans
     * @param totalPage
     * @param total
     * @Function
     * @Description 我的关注赛事
     */
    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    /**
     * @param code
     * @param msg
     * @param listBeans
     * @param totalPage
     * @param total
     * @Function
     * @Description 我报名的赛事
     */
    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    /**
     * @param code
     * @param msg
     * @param listBeans
     * @param totalPage
     * @param total
     * @Function
     * @Description 我报名的活动
     */
    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    /**
     * @param code
     * @param message
     * @param totalPage
     * @param list
     * @Function
     * @Description 我的学习题库
     */
    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    /**
     * @param code
     * @param message
     * @param contestList
     * @param contestCount
     * @param activeList
     * @param activeCount
     * @param totalCount
     * @param avatar
     * @param realName
     * @Function
     * @Description 我的证书中心
     */
    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    /**
     * @param code
     * @param message
     * @param list
     * @Function
     * @Description 获取荣誉专长
     */
    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    /**
     * @param code
     * @param message
     * @Function
     * @Description 添加荣誉专长
     */
    @Override
    public void editHonor(int code, String message) {

    }

    /**
     * @param code
     * @param message
     * @Function
     * @Description 删除荣誉专长
     */
    @Override
    public void deleteHonor(int code, String message) {

    }

    /**
     * @param code
     * @param msg
     * @param listBeans
     * @param isOpen
     * @param set
     * @Function
     * @Description 获取模糊查询兴趣爱好列表
     */
    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 新增用户爱好
     */
    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    /**
     * @param rotation
     * @param width
     * @Function
     * @Description 视频二维码
     */
    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 插屏设置
     */
    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    /**
     * @param code
     * @param message
     * @param listBeans
     * @param totalPage
     * @Function
     * @Description 钱包明细
     */
    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    /**
     * @param code
     * @param message
     * @Function
     * @Description 意见反馈
     */
    @Override
    public void postFeedback(int code, String message) {

    }

    /**
     * @param code
     * @param message
     * @param list
     * @Function
     * @Description 查看意见反馈状态
     */
    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    /**
     * @param code
     * @param message
     * @Function
     * @Description 提现
     */
    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void getMyWallet(int code,  String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    /**
     * 切换AI分身额度
     * @param code
     * @param message
     * @param changeCode
     */
    @Override
    public void aiEquityChange(int code,String message,String changeCode) {

    }

    /**
     * AI使用变更记录
     * @param code
     * @param message
     * @param list
     */
    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list){
    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    //兑换用户折扣券列表
    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    /**
     * 兑换用户折扣券
     */
    @Override
    public void discountConversion(int code, String msg) {

    }
    /**
     * 查看我的奖励
     */
    @Override
    public void getMyCoin(int code, String message,String myCoin, List<MyCoinBean.DataBean.PricesBean> list,
            List<String> introduce,List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean,
            List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {
    }

    /**
     * 获取钱包列表
     */
    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    /**
     * 我购买的课程
     */
    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    /**
     * 查询订单列表
     */
    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    /**
     * 去支付
     */
    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }
    /**
     * 获取支付结果
     */
    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }
    /**
     * shield黑名单
     */
    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }
    /**
     * 解除黑名单功能
     */
    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    /**
     * 屏蔽兴趣话题
     */
    @Override
    public void uninterestedTopic(int code, String message) {

    }

    /**
     * 删除话题
     * @param code
     * @param msg
     */

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    /**
     * 注销账号
     */
    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }
    /**
     * 撤销注销账号
     */
    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void coinCreateOrder(int code, String message,String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    /**
     * 显示加载动画
     *
     * @param visibility
     */
    private void isLoadingViewVisible(int visibility) {
        // unbind sets llLoadingView to null, so a presenter callback that arrives after that would
        // throw without this check.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made in the authentication or cancel screens
        // opened from here. Until the reply arrives, the old status and text stay in place.
        iPresenter.getSecurityCenterStatus();
    }
}
