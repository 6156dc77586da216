/*
 * Second step of account cancellation: it shows which phone account will be cancelled and,
 * depending on whether a WeChat service account is still bound, offers either the next step or a
 * button to unbind first. It receives an AuthenticationBean and a bind flag from its caller and
 * launches AccountCancelVerifyActivity with request code 1. It finishes with result 1 once that
 * chain reports success. The WeChat unbind goes through the presenter, whose cancelWeChatBind
 * callback sets the local flag to unbound and redraws the buttons. The back arrow and the system
 * back both return result 3 with the current flag, and the tv_turn button returns result 2.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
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
 * 账号注销二
 */
public class AccountCancelTwoActivity extends BaseActivity implements IContract.IView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_unbind_weChat)
    TextView tvUnbindWeChat;
    @BindView(R.id.tv_cancel_bind_weChat)
    TextView tvCancelBindWeChat;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;

    /**
     * Created in initView with this activity as its view; cancelWeChatBind is the only request
     * this screen sends through it.
     */
    private IContract.IPresenter iPresenter;
    /**
     * The launch intent, kept so that the results sent back to the caller use it as their data and
     * can carry the bind flag.
     */
    private Intent intent;
    private AuthenticationBean authenticationBean;
    /**
     * "0" means no WeChat service account is bound, and initIsBind treats any other value as
     * bound. It is set to "0" after a successful unbind.
     */
    private String isBind;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_account_cancel_two;
    }

    @Override
    protected void initView() {
        // The field is also passed to setResult as the result data, so it has to be set before any
        // click or back handling.
        intent = getIntent();
        authenticationBean = (AuthenticationBean) intent.getSerializableExtra("intent_authentication_bean");
        isBind = intent.getStringExtra("intent_is_bind");
        tvTopTitle.setText("账号注销");
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        // Relies on initView having read authenticationBean from the launch intent; the mobile
        // number is shown through TimeStampUtils.forMatTel.
        tvAccountName.setText("将" + TimeStampUtils.forMatTel(authenticationBean.getMobile()) + "帐号注销");
        initIsBind(isBind);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_next, R.id.tv_turn, R.id.tv_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                // Result 3 hands the caller the current bind flag, which may have changed to "0"
                // while this screen was open.
                setResult(3, this.intent);
                this.intent.putExtra("intent_is_bind", isBind);
                finish();
                break;
            case R.id.tv_next:
                // Ignores the tap when NoFastClickUtils reports a fast click, so repeated taps do
                // not stack several verify screens.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // This local intent shadows the field, which is why the other branches write
                // this.intent.
                Intent intent = new Intent(this, AccountCancelVerifyActivity.class);
                intent.putExtra("intent_authentication_bean", authenticationBean);
                // Request code 1 is the one matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_turn:
                // Result 2 sends the launch intent back without adding the bind flag.
                setResult(2, this.intent);
                finish();
                break;
            case R.id.tv_unbind:
                // Confirmation dialog: the negative handler does nothing itself, and the positive
                // one sends the unbind request.
                new CommonDialog(this).builder()
                        .setTitle(null)
                        .setMessage("是否取消绑定微信服务号？")
                        .setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The outcome comes back through cancelWeChatBind(int, String) below.
                        iPresenter.cancelWeChatBind();
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same result as the top back arrow: result 3 with the current bind flag.
        setResult(3, intent);
        intent.putExtra("intent_is_bind", isBind);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from the verify screen means the cancellation chain completed, so this screen
        // passes result 1 on to its own caller and closes.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1, intent);
            finish();
        }
    }

    /**
     * Toggles two text and button pairs. Unbound ("0") shows the unbound text and the next button.
     * Any other value shows the cancel-bind text and the unbind button and hides next, so
     * verification can only start after unbinding; for example, the flag "1" hides tvNext.
     */
    private void initIsBind(String isBind) {
        if (isBind.equals("0")) {
            tvUnbindWeChat.setVisibility(View.VISIBLE);
            tvCancelBindWeChat.setVisibility(View.GONE);
            tvUnbind.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
        } else {
            tvUnbindWeChat.setVisibility(View.GONE);
            tvCancelBindWeChat.setVisibility(View.VISIBLE);
            tvUnbind.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void getError(String error) {
        // Presenter errors are shown as a centred toast.
        ToastsUtils.toastCenter(this, error);
    }

    /**
     * These callbacks have empty bodies; of the presenter's results, only errors and
     * cancelWeChatBind change this screen.
     */
    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getMyCollectQuestion(int code, String result, int count, List<BaseQuestionOneBean> list) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {
    }

    @Override
    public void getMyLearnQuestion(int code, String result, int count, List<BaseQuestionOneBean> list) {

    }

    public void getMyCollectQuestionDetail(int code, String result, int count, List<BaseQuestionTwoBean> list) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    public void getCarePeopleList(int code, String result, List<CarePeopleBean.DataBean.FollowListBean> list, int count) {

    }

    public void cancelCareUser(int code, int position, CarePeopleBean.DataBean.FollowListBean bean) {
    }

    public void goCareUser(int code, int position, CarePeopleBean.DataBean.FollowListBean bean) {
    }

    public void getMyLikeMomentData(int code, String result, int count, List<MomentBean> list) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {
    }

    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adverBean1, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> list) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void cancelAccountVerify(int code, String result, String mobile_verify_code_token, String email_verify_token) {

    }

    @Override
    public void cancelWeChatBind(int code, String result) {
        // Code 0 means success: the flag becomes "0" and initIsBind swaps in the next button so
        // the user can continue. Any other code shows the server's message instead.
        if (code == 0) {
            ToastsUtils.toastCenter(this, "取消绑定成功");
            isBind = "0";
            initIsBind(isBind);
        } else {
            ToastsUtils.toastCenter(this, result);
        }
    }

    public void cancelAccount(int code, String result) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }
}
