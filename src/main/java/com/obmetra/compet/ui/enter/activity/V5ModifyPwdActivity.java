package com.obmetra.compet.ui.enter.activity;

import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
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
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

public class V5ModifyPwdActivity extends BaseActivity implements EditTextChangeListener, IContract.IView {
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_reset_password)
    EditText etResetPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    private IContract.IPresenter iPresenter;
    private CheckEditForButton checkEditForButton;
    private CommonLoadingDialog loadingDialog;
    private Bundle bundle;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_v5_modify_pwd;
    }

    @Override
    protected void initView() {
        tv_top_title.setText("修改密码");
        iPresenter = new PresenterImpl(this);
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        bundle = new Bundle();
        bundle.putAll(getIntent().getBundleExtra("params"));
        checkEditForButton = new CheckEditForButton(btnNext);
        checkEditForButton.addEditText(etPassword, etResetPassword);
        checkEditForButton.setListener(this);
        btnNext.setEnabled(false);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_top_turn, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                this.finish();
                break;
            case R.id.btn_next:
                if (NoFastClickUtils.isFastClick())return;
                if(!etPassword.getText().toString().trim().equals(etResetPassword.getText().toString().trim())){
                    ToastsUtils.toastCenter(this,"两次输入的密码不一致");
                    break;
                }
                if(etPassword.getText().toString().trim().length()<6){
                    ToastsUtils.toastCenter(this,"密码长度至少6位");
                    break;
                }
                if(!StringUtils.isAtoz(etPassword.getText().toString().trim())||!StringUtils.isNOmber(etResetPassword.getText().toString().trim())){
                    ToastsUtils.toastCenter(this,"密码需为数字和字母组合");
                    break;
                }
                iPresenter.resetBindVerify("203",
                        HttpUtil.md5(etResetPassword.getText().toString().trim()), "",bundle,"");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeDialog();
    }

    // 取消等待框
    private void closeDialog() {
        if (loadingDialog != null)
            loadingDialog.cancel();
    }

    @Override
    public void allHasContent(boolean hasContent) {
        if (hasContent) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void getError(String msg) {
        closeDialog();
        ToastsUtils.toastCenter(this, msg);
    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    @Override
    public void getVerifyCode(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {
        closeDialog();
        if (code == 0) {
            ToastsUtils.toastCenter(this, "发送成功");
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void resetBindVerify(int code, String msg) {
        closeDialog();
        if(code==0){
            ToastsUtils.toastCenter(this,"修改成功");
            finish();
        }else{
            ToastsUtils.toastCenter(this,msg);
        }
    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> bannerBeans, MyCenterBean.CustomInfoBean customInfoBean, String myFollows, String myFollowContests, String myFollowActives, String topicCounts, String integralCounts, String myCatuserCounts, boolean updateVip, String vipEndAtDate, int questionBankType, String SFapp, int TNfreeFlag) {

    }

    @Override
    public void goLike(int code, int position, MomentBean bean) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int page, List<MomentBean> beans, int total) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int page, List<MomentBean> beans) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> fansOrCareBeans, int page, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> fansOrCareBeans, int page, int total) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> topicBeans, int page, int total) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int num, int page, int sku) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapersBeans) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int page, List<QuestionBankCollectBean.DataBean.FavoritesBean> favoritesBeans) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int num, int page, int sku) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int page, List<QuestionBankBean> questionBankBeans) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String urls) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> listBeans, int pageNum, int totalPages) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String guid, int status) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String domain, String urls) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getMyCareCompete(int code, String info,int pageNum, List<NewContest> listBeans, int totalPages) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg,int pageNum, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> beans, int totalPages) {

    }

    @Override
    public void getMyApplyActive(int code, String msg,int pageNum, List<MyApplyActiveBean.DataBean.EnterActivesBean> beans, int totalPages) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg,int pageNum, List<NewContest> beans, int totalPages) {

    }

    @Override
    public void getMyPublishActive(int code, String msg,int pageNum, List<MyApplyActiveBean.DataBean.EnterActivesBean> beans, int totalPages) {

    }

    @Override
    public void getMyCareActive(int code, String msg,int pageNum, List<MyApplyActiveBean.DataBean.EnterActivesBean> beans, int totalPages) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> thread_list, int page, int allPage) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> journals, int page, int allPage) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> journals, int page, int allPage) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean authenticationBean) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void cancelAccount(int code, String msg, String entity) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contest_list, int page, List<MyCertificateBean.DataBean.ActiveListBean> active_list, int all_page, int active_count, String market_url, String course_url) {

    }

    @Override
    public void getInterestLabelList(int code, String entity, String type, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String type) {

    }

    @Override
    public void getBlackList(int code, String msg, int page, List<BlackListBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void versionUpdate(int code, String msg, String version_no, String version_name, String version_intro, int version_size, String version_download_url, String versions_update_types,int versionCode) {

    }

    @Override
    public void setSettingShow(int code, int show, String type) {

    }

    @Override
    public void saveInterestLabel(int code, String entity, int id) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> userBeans) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> beans) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg,int pageNum, List<NewContest> beans, int totalPages) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int pageNum,List<MyApplyActiveBean.DataBean.EnterActivesBean> beans, int totalPages) {

    }

    @Override
    public void getMyCoin(int code, String msg,String balance, List<MyCoinBean.DataBean.PricesBean> price_list, List<String> freeDesc, List<String> unfreeDesc, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> qaBeans, double threshold) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String nonce_str, String total_fee) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String extrStr, String appId, WeChatBean wxBean, String aliPath) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean wxBean) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void payAliOrder(int code, String msg, String orderString, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> ordersBeans, int allPage) {

    }

    @Override
    public void getMyWallet(int code, String msg, String balance, String lessonPercentage, String checkText, String bindCheckText) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> list, int allPage) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String extrStr, String appId, String nonceStr, String amount) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> buyLessonBeans) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> eduListBeans) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honorListBeans) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String deadline_time) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> equityLogs) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> list, int total_pages, int current_page) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv_share) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> couponList) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(currentFocus, ev)) {
                hideSoftInput(currentFocus.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 隐藏软键盘
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
