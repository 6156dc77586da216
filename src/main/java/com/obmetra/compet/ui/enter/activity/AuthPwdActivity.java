package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.community.entity.TopicBean;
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
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * 类描述：更改绑定身份验证
 */
public class AuthPwdActivity extends BaseActivity implements EditTextChangeListener, IContract.IView {
    @BindView(R.id.iv_turn)
    ImageView ivTurn;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    private CheckEditForButton checkEditForButton;
    @Override
    public void allHasContent(boolean b) {
        if (b)
        {
            btnNext.setEnabled(true);
        }else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_auth_pwd;
    }

    private IContract.IPresenter iPresenter;
    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        checkEditForButton = new CheckEditForButton(btnNext);
        checkEditForButton.addEditText(etPassword);
        checkEditForButton.setListener(this);
        btnNext.setEnabled(false);
    }

    @OnClick({R.id.btn_next, R.id.iv_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (TextUtils.isEmpty(etPassword.getText().toString()))
                {
                    return;
                }
                iPresenter.getPasswordVerify(HttpUtil.md5(etPassword.getText().toString()));
                break;
            case R.id.iv_turn:
                finish();
                break;
        }
    }

    @Override
    public void getPasswordVerify(int code, String msg) {
        if (code == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("old_pwd", HttpUtil.md5(etPassword.getText().toString()));
            switch (ApiConstants.modifyClas) {
                case 213:
                    startActivity(new Intent(this, V5ModifyPwdActivity.class).putExtra("params", bundle));
                    break;
                case 212:
                    startActivity(new Intent(this, V5ModifyTelActivity.class).putExtra("params", bundle));
                    break;
                case 202:
                    startActivity(new Intent(this, V5ModifyTelActivity.class).putExtra("params", bundle));
                    break;
                case 211:
                    startActivity(new Intent(this, V5ModifyEmailActivity.class).putExtra("params", bundle));
                    break;
                case 201:
                    startActivity(new Intent(this, V5ModifyEmailActivity.class).putExtra("params", bundle));
                    break;
            }
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getError(String msg) {
        ToastsUtils.toastCenter(this, msg);
        
    }

    @Override
    public void getAesKey(String encrypt_key, String encrypt_iv) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int page) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean user_info, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean custom_info, String area_nick, String avatar, String signature, String area_b, String area_s, String area_y, boolean isvip, String phone, int area_k, String email, int area_l) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> beans) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int nextData, List<NewContest> beans, int sum) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int nextData, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int sum) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestPage, List<MyCertificateBean.DataBean.ActiveListBean> active_list, int active_page, int is_show_contest, String contest_tips, String active_tips) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int nextData, List<NewContest> beans, int sum) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int nextData, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int sum) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int nextData, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> beans, int sum) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int nextData, List<NewContest> beans, int sum) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int nextData, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int sum) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int nextData, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int sum) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> list, int sum, int page) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int sum, int page) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int page, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpaperBeans) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int page, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int page, List<MomentBean> list, int sum) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> list, int sum, int page) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> list, int sum, int page) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int sum, int page) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> list, int page) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int nextData, List<MomentBean> list) {

    }

    @Override
    public void getMyCoin(int code, String msg, String amount, List<MyCoinBean.DataBean.PricesBean> prices, List<String> pays, List<String> cancel_deadline, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeans, double cancel_amount) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String orderNo, String amount) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String amount, String amount1, WeChatBean weChatBean, String address) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void getMyWallet(int code, String msg, String income_amount, String withdrawable, String withdrawal_ing, String withdrawal_success) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> list, int page) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String commodity_name, String order_no, String amount, String money) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int sum, int page) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int sum, int page) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean authenticationBean) {

    }

    @Override
    public void goLike(int code, int position, MomentBean moment) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void versionUpdate(int code, String msg, String value1, String value2, String value3, int flag, String value4, String value5, int number) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int follow_count) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String selected_ids, List<InterestLabelBean.DataBean.ListBean> result, Set<Integer> selectedSet) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String imgUrl, String addr) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView textView) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getVerifyCode(int code, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String user_id) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String uptoken, String videoUrl, String addr) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String videoUrl, int r) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void setSettingShow(int code, int homeworkShow, String msg) {

    }

    @Override
    public void getBlackList(int code, String msg, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int capture_export, int capture_import, int capture_total) {

    }

    @Override
    public void cancelAccount(int code, String msg, String cancelTime) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int capture_export, int capture_total, int capture_import) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String ai_question) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void payAliOrder(int code, String msg, String content, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void workInsertCoin(int i, String message) {

    }
}
