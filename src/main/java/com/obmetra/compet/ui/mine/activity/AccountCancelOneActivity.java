/*
 * First screen of account cancellation. initView takes the AuthenticationBean passed in the intent
 * and asks the presenter whether this account may be cancelled. The presenter's
 * cancelAccountVerify callback stores is_bind and shows one of two states: a cancel prompt with
 * the masked email or phone, or a notice that the account cannot be cancelled. The start button
 * opens AccountCancelTwoActivity or AccountCancelVerifyActivity with request code 1, and
 * onActivityResult acts on the returned code. Apart from getError and cancelAccountVerify, every
 * view callback here has an empty body.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionOneBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionTwoBean;
import com.obmetra.compet.ui.mine.entity.CarePeopleBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * 账号注销 第一页
 *
 */
public class AccountCancelOneActivity extends BaseActivity implements IContract.IView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_describe)
    LinearLayout llDescribe;
    @BindView(R.id.tv_start_cancel)
    TextView tvStartCancel;
    @BindView(R.id.tv_turn)
    TextView tvTurn;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Route flag from the presenter or from a later screen's result code 3; the value "1" sends
     * the start button to AccountCancelTwoActivity, any other value to
     * AccountCancelVerifyActivity.
     */
    private String is_bind;
    /**
     * Read from the "intent_authentication_bean" extra; while it is null the start button does
     * nothing.
     */
    private AuthenticationBean authenticationBean;

    private IContract.IPresenter iPresenter;
    /**
     * Launching intent, kept so that setResult(1, intent) hands it back to the caller when a later
     * screen reports completion.
     */
    private Intent intent;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_account_cancel_one;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        intent = getIntent();
        authenticationBean = (AuthenticationBean) intent.getSerializableExtra("intent_authentication_bean");
        tvTopTitle.setText("帐号注销");
        // The reply arrives in cancelAccountVerify, which sets is_bind and decides which views are
        // shown.
        iPresenter.cancelAccountVerify();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_top_turn, R.id.tv_start_cancel, R.id.tv_turn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_start_cancel:
                // Returns early when NoFastClickUtils.isFastClick() is true, so a quick repeat tap
                // does not start the next screen again.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Nothing is opened without the bean, because both next screens receive it as an
                // extra.
                if (authenticationBean == null) {
                    return;
                }
                // For example, is_bind "1" opens AccountCancelTwoActivity with both the bean and
                // is_bind; "0" opens AccountCancelVerifyActivity with the bean only. Both use
                // request code 1, the only code onActivityResult handles.
                if (is_bind.equals("1")) {
                    Intent intent = new Intent(this, AccountCancelTwoActivity.class);
                    intent.putExtra("intent_authentication_bean", authenticationBean);
                    intent.putExtra("intent_is_bind", is_bind);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(this, AccountCancelVerifyActivity.class);
                    intent.putExtra("intent_authentication_bean", authenticationBean);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_turn:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 passes completion up with code 1 and closes this screen too. Result 2 closes
        // without setting a result. Result 3 reloads is_bind from the returned data so the next
        // tap picks its route again. Other codes are ignored.
        if (requestCode == 1) {
            switch (resultCode) {
                case 1:
                    setResult(1, intent);
                    finish();
                    break;
                case 2:
                    finish();
                    break;
                case 3:
                    is_bind = data.getStringExtra("intent_is_bind");
                    break;
            }
        }
    }

    @Override
    public void getError(String error) {
        ToastsUtils.toastCenter(this, error);
    }

    /**
     * type is a View visibility constant such as View.GONE; the null check skips the call when the
     * field is not bound.
     */
    private void isLoadingViewVisible(int type) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(type);
        }
    }

    public void cancelAccount(int code, String msg) {

    }

    @Override
    public void cancelAccountVerify(int code, String msg, String is_bind, String authentication) {
        // The loading view is hidden first, whatever the reply code.
        isLoadingViewVisible(View.GONE);
        // Code 0 is the only success path; is_bind is stored only here.
        if (code == 0) {
            this.is_bind = is_bind;
            // authentication "1" allows cancellation. If getIs_tel_bind() is 0, the name line
            // shows the email passed through forMatEmail; otherwise it shows the mobile number
            // passed through forMatTel.
            if (authentication.equals("1")) {
                if (authenticationBean.getIs_tel_bind() == 0) {
                    tvAccountName.setText("将" + TimeStampUtils.forMatEmail(authenticationBean.getEmail()) + "帐号注销");
                } else {
                    tvAccountName.setText("将" + TimeStampUtils.forMatTel(authenticationBean.getMobile()) + "帐号注销");
                }
                tvDetail.setText("注意！注销帐号后以下信息将被清空并无法找回");
                llDescribe.setVisibility(View.VISIBLE);
                tvStartCancel.setVisibility(View.VISIBLE);
                tvTurn.setVisibility(View.GONE);
            } else {
                tvAccountName.setText("对不起，当前为权限账号！");
                tvDetail.setText("暂时不支持注销！");
                llDescribe.setVisibility(View.GONE);
                tvStartCancel.setVisibility(View.GONE);
                tvTurn.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-zero code closes the screen and shows msg as a centered toast.
            finish();
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * From here on the callbacks belong to IContract.IView, but this screen takes no action on
     * them.
     */
    @Override
    public void cancelWeChatBind(int code, String msg) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    public void getMyCollectQuestionDetail(int code, String msg, int questionId, List<BaseQuestionTwoBean> list) {

    }

    public void goCareUser(int code, int position, CarePeopleBean.DataBean.FollowListBean followListBean) {

    }

    public void cancelCareUser(int code, int position, CarePeopleBean.DataBean.FollowListBean followListBean) {

    }

    public void getCarePeopleList(int code, String msg, List<CarePeopleBean.DataBean.FollowListBean> list, int type) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int page, List<BaseQuestionOneBean> myCollect) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int page, List<BaseQuestionOneBean> myLearn) {

    }

    public void getMyLikeMomentData(int code, String msg, int page, List<MomentBean> momentBean) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> resources) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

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
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

}
