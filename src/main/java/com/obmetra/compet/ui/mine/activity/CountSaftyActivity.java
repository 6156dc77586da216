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
     * @param msg
     * @Function
     * @Description 接口请求失败
     */
    @Override
    public void getError(String msg) {
        // The loading view is hidden before the toast so a failed request does not leave it
        // showing. authenticationBean and the displayed text keep their previous values.
        isLoadingViewVisible(View.GONE);
        ToastsUtils.toastCenter(this, msg);
    }

    /**
     * @param code
     * @param msg
     * @param data
     * @Function
     * @Description 获取邮箱、手机号是否绑定
     */
    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean data) {
        isLoadingViewVisible(View.GONE);

        // Only this exact code and message pair counts as a lost login. The code is checked first,
        // so msg is compared only when the code is 1001, and then it must not be null. The screen
        // logs out, opens login and finishes without touching authenticationBean.
        if (code == 1001 && msg.equals("请登录")) {
            LoginUtil.logout(CountSaftyActivity.this, this);
            LoginUtil.goActivityLogin(CountSaftyActivity.this, this);
            finish();
            return;
        }
        // On code 0, data must be non-null. It is stored before the views are filled, so any click
        // after this point sees the new status.
        if (code == 0) {
            authenticationBean = data;
            // getUid is shown as returned, with no masking.
            tvUid.setText(data.getUid());
            // The cached phone in LoginUtil is overwritten in both branches. An empty or null
            // mobile stores "", so a number that is no longer bound does not linger in the cache.
            // The screen shows the number masked by forMatTel, or the "去绑定" prompt.
            if (!TextUtils.isEmpty(data.getMobile())) {
                LoginUtil.setUserTel(data.getMobile());
                tvTel.setText(StringUtils.forMatTel(data.getMobile()));
            } else {
                LoginUtil.setUserTel("");
                tvTel.setText("去绑定");
            }
            // Same rule as the phone: an empty or null email stores "" in LoginUtil and shows
            // "去绑定".
            if (!TextUtils.isEmpty(data.getEmail())) {
                LoginUtil.setUserEmail(data.getEmail());
                tvEmail.setText(StringUtils.forMatEmail(data.getEmail()));
            } else {
                LoginUtil.setUserEmail("");
                tvEmail.setText("去绑定");
            }

        } else {
            // Any other code only shows a toast. The previous status and the text already on
            // screen stay as they were.
            ToastsUtils.toastCenter(this, msg);
        }

    }


    /**
     * This screen uses only getError and getSecurityCenterStatus from IContract.IView. This
     * callback and the ones below are empty and exist only because the interface requires them.
     */
    @Override
    public void getVerifyCode(int code, String msg) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> articleBeans, int pageNumber, int nextPage) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> articleBeans, int pageNumber, int nextPage) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int pageNumber, List<NewContest> activesBeans, int nextPage) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int pageNumber, List<MyApplyActiveBean.DataBean.EnterActivesBean> activesBeans, int nextPage) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 绑定支付宝
     */
    @Override
    public void bindAlipay(int code, String msg) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 获取密码验证
     */
    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 去凭证页面验证
     */
    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean baseInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String defaultAvatar, String uid, String username, String nickname, String email, String mobile, boolean vip, String expire, int newPrivate, String levelname, int equityScore) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uploadToken, String baseUrl, String token) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    /**
     * @param code
     * @param msg
     * @param uploadToken
     * @param baseUrl
     * @param token
     * @Function
     * @Description 获取认证七牛token
     */
    @Override
    public void getVideoQiNiuToken(int code, String msg, String uploadToken, String baseUrl, String token) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 保存视频认证
     */
    @Override
    public void saveVideo(int code, String msg) {

    }

    /**
     * @param serverEncodeKey
     * @param serverIv
     * @Function
     * @Description 获取aesKey,iv
     */
    @Override
    public void getAesKey(String serverEncodeKey, String serverIv) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 添加教育经历
     */
    @Override
    public void editEducation(int code, String msg) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 删除教育经历
     */
    @Override
    public void deleteEducation(int code, String msg) {

    }

    /**
     * @param code
     * @param msg
     * @param data
     * @Function
     * @Description 获取教育经历
     */
    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> data) {

    }

    /**
     * @param code
     * @param msg
     * @data 身份证实名结果
     */
    @Override
    public void getCutScreenCount(int code, String msg, int auth_count, int auth, int state) {
    }

    /**
     * @param code
     * @param msg
     * @param topicBean
     * @param pageNumber
     * @param nextPage
     * @Function
     * @Description 我的话题
     */
    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> topicBean, int pageNumber, int nextPage) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 话题帖子点赞
     */
    @Override
    public void goTopicLike(int code, String msg) {

    }

    /**
     * @param code
     * @param position
     * @param moment
     * @Function
     * @Description 话题帖子取消点赞
     */
    @Override
    public void goLike(int code, int position, MomentBean moment) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 实名
     */
    @Override
    public void setContestShow(int code, String msg) {

    }

    /**
     * @param code
     * @param msg
     * @param carePeopleBean
     * @param pageNumber
     * @param nextPage
     * @Function
     * @Description 获取关注的人列表
     */
    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> carePeopleBean, int pageNumber, int nextPage) {

    }

    /**
     * @param code
     * @param msg
     * @param fansBean
     * @param pageNumber
     * @param nextPage
     * @Function
     * @Description 获取粉丝列表
     */
    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> fansBean, int pageNumber, int nextPage) {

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
     * @param otherCenterBean
     * @Function
     * @Description 其他用户中心
     */
    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean otherCenterBean, List<InterestedUserBean> interestedUserBean) {

    }

    /**
     * @param code
     * @param msg
     * @param myPublishCompeteBean
     * @param pageNumber
     * @param nextPage
     * @Function
     * @Description 我的发布账户中心
     */
    @Override
    public void getMyPublishCompete(int code, String msg, int pageNumber, List<NewContest> myPublishCompeteBean, int nextPage) {

    }

    /**
     * @param code
     * @param msg
     * @param myPublishActiveBean
     * @param pageNumber
     * @param nextPage
     * @Function
     * @Description 活动
     */
    @Override
    public void getMyPublishActive(int code, String msg, int pageNumber, List<MyApplyActiveBean.DataBean.EnterActivesBean> myPublishActiveBean, int nextPage) {

    }

    /**
     * @param code
     * @param msg
     * @param myPublishQuestionBean
     * @param pageNumber
     * @param nextPage
     * @Function
     * @Description 我的发布问答
     */
    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> myPublishQuestionBean, int pageNumber, int nextPage) {

    }

    /**
     * @param code
     * @param msg
     * @param myPublishQuestionBean
     * @param pageNumber
     * @param nextPage
     * @Function
     * @Description 我的收藏问答
     */
    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> myPublishQuestionBean, int pageNumber, int nextPage) {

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
     * @param msg
     * @param pageNumber
     * @param myCollectComeptes
     * @Function
     * @Description 我的收藏赛事
     */
    @Override
    public void getMyCollectQuestion(int code, String msg, int pageNumber, List<QuestionBankCollectBean.DataBean.FavoritesBean> myCollectComeptes) {

    }

    /**
     * @param code
     * @param msg
     * @param courseInfoBean
     * @param testpapers
     * @Function
     * @Description 题库收藏详情
     */
    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    /**
     * @param code
     * @param msg
     * @param myCareAcitveBean
     * @param pageNumber
     * @param nextPage
     * @Function
     * @Description 我的关注活动
     */
    @Override
    public void getMyCareActive(int code, String msg, int pageNumber, List<MyApplyActiveBean.DataBean.EnterActivesBean> myCareAcitveBean, int nextPage) {

    }

    /**
     * @param code
     * @param msg
     * @param status
     * @param momentBean
     * @param pageNumber
     * @Function
     * @Description 我的点赞
     */
    @Override
    public void getMyLikeMomentData(int code, String msg, int status, List<MomentBean> momentBean, int pageNumber) {

    }

    /**
     * @param code
     * @param msg
     * @param pageNumber
     * @param myTeacherBean
     * @Function
     * @Description 我的老师
     */
    @Override
    public void getMyTeacher(int code, String msg, int pageNumber, List<MomentBean> myTeacherBean) {

    }

    /**
     * @param code
     * @param msg
     * @param myCareCompeteBean
     * @param pageNumber
     * @param nextPage
     * @Function
     * @Description 我的关注赛事
     */
    @Override
    public void getMyCareCompete(int code, String msg, int pageNumber, List<NewContest> myCareCompeteBean, int nextPage) {

    }

    /**
     * @param code
     * @param msg
     * @param myApplyCompeteBean
     * @param pageNumber
     * @param nextPage
     * @Function
     * @Description 我报名的赛事
     */
    @Override
    public void getMyApplyCompete(int code, String msg, int pageNumber, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> myApplyCompeteBean, int nextPage) {

    }

    /**
     * @param code
     * @param msg
     * @param myApplyActiveBean
     * @param pageNumber
     * @param nextPage
     * @Function
     * @Description 我报名的活动
     */
    @Override
    public void getMyApplyActive(int code, String msg, int pageNumber, List<MyApplyActiveBean.DataBean.EnterActivesBean> myApplyActiveBean, int nextPage) {

    }

    /**
     * @param code
     * @param msg
     * @param pageNumber
     * @param myLearnQuestionBean
     * @Function
     * @Description 我的学习题库
     */
    @Override
    public void getMyLearnQuestion(int code, String msg, int pageNumber, List<QuestionBankBean> myLearnQuestionBean) {

    }

    /**
     * @param code
     * @param msg
     * @param compete
     * @param zhengshu
     * @param highLightBean
     * @param pageNumber
     * @param nextPage
     * @param honor_type
     * @param beanlish
     * @Function
     * @Description 我的证书中心
     */
    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> compete, int zhengshu, List<MyCertificateBean.DataBean.ActiveListBean> highLightBean, int pageNumber, int nextPage, String honor_type, String beanlish) {

    }

    /**
     * @param code
     * @param msg
     * @param data
     * @Function
     * @Description 获取荣誉专长
     */
    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> data) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 添加荣誉专长
     */
    @Override
    public void editHonor(int code, String msg) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 删除荣誉专长
     */
    @Override
    public void deleteHonor(int code, String msg) {

    }

    /**
     * @param code
     * @param msg
     * @param interestLabelBean
     * @param search_key
     * @param setSearchList
     * @Function
     * @Description 获取模糊查询兴趣爱好列表
     */
    @Override
    public void getInterestLabelList(int code, String msg, String search_key, List<InterestLabelBean.DataBean.ListBean> interestLabelBean, Set<Integer> setSearchList) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 新增用户爱好
     */
    @Override
    public void saveInterestLabel(int code, String msg, int equity) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 视频二维码
     */
    @Override
    public void getVideoInfo(int code, String msg, String url, int position) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 插屏设置
     */
    @Override
    public void saveCutScreen(int code, String msg, int tag, int page, int position) {

    }

    /**
     * @param code
     * @param msg
     * @param walletDetailBean
     * @param nextPageStatus
     * @Function
     * @Description 钱包明细
     */
    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> walletDetailBean, int nextPageStatus) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 意见反馈
     */
    @Override
    public void postFeedback(int code, String msg) {

    }

    /**
     * @param code
     * @param msg
     * @param feedBackBean
     * @Function
     * @Description 查看意见反馈状态
     */
    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> feedBackBean) {

    }

    /**
     * @param code
     * @param msg
     * @Function
     * @Description 提现
     */
    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String result, String orderId, String price, String qrcode) {

    }

    @Override
    public void getMyWallet(int code,  String msg, String balance, String consumeWithdrawBalance, String totalConsume, String giftWithdrawBalance) {

    }

    /**
     * 切换AI分身额度
     * @param code
     * @param msg
     * @param data
     */
    @Override
    public void aiEquityChange(int code,String msg,String data) {

    }

    /**
     * AI使用变更记录
     * @param code
     * @param msg
     * @param data
     */
    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> data){
    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView aiNum2) {

    }

    //兑换用户折扣券列表
    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> data) {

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
    public void getMyCoin(int code, String msg,String terms, List<MyCoinBean.DataBean.PricesBean> data,
            List<String> discount,List<String> desc, MyCoinBean.DataBean.MethodBean isChoose,
            List<MyCoinBean.DataBean.QaBean> qa, double score) {
    }

    /**
     * 获取钱包列表
     */
    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> data, int totalPage, int nextPageNumberPage) {

    }

    /**
     * 我购买的课程
     */
    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> data) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> data) {

    }

    /**
     * 查询订单列表
     */
    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> data, int totalPage) {

    }

    /**
     * 去支付
     */
    @Override
    public void payWXOrder(int code, String msg, WeChatBean wxResult) {

    }
    /**
     * 获取支付结果
     */
    @Override
    public void payAliOrder(int code, String msg, String status, MyOrderLessonBean.DataBean.OrdersBean result) {

    }
    /**
     * shield黑名单
     */
    @Override
    public void getBlackList(int code, String msg, int status, List<BlackListBean.DataBean.ListBean> result) {

    }
    /**
     * 解除黑名单功能
     */
    @Override
    public void joinOrRemoveBlackList(int code, String msg, String isRemove) {

    }

    /**
     * 屏蔽兴趣话题
     */
    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    /**
     * 删除话题
     * @param code
     * @param msg
     */

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void setSettingShow(int isChecked, int code, String msg) {

    }

    @Override
    public void versionUpdate(int code, String msg, String update, String log, String versionLog, int newVersion, String download, String p, int version) {

    }

    /**
     * 注销账号
     */
    @Override
    public void cancelAccount(int code, String msg, String data) {

    }
    /**
     * 撤销注销账号
     */
    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void coinCreateOrder(int code, String msg,String terms, String result) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String terms, String result, WeChatBean wxResult, String ali_result) {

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
