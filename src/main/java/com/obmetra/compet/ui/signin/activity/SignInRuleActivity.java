/*
 * Shows the sign-in rules screen. It loads the same sign info as the sign-in center through the
 * presenter. When that load succeeds, it shows sign_explain and a coin rule text built from
 * coin_explain and the example list. Apart from getSignInfo, getError and goSign, the
 * IContract.IView callbacks are empty here, because the contract is shared with the sign-in and
 * lottery screens. Codes 1002 and 1003 log the user out and open the login screen.
 */
package com.obmetra.compet.ui.signin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.signin.entity.DrawLotteryBean;
import com.obmetra.compet.ui.signin.entity.SignInBean;
import com.obmetra.compet.ui.signin.entity.WinPrizeBean;
import com.obmetra.compet.ui.signin.mvp.contract.IContract;
import com.obmetra.compet.ui.signin.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 *
 * @discription 签到规则页面
 */
public class SignInRuleActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, IContract.IView {
    @BindView(R.id.tv_sign_explain)
    TextView tvSignExplain;
    @BindView(R.id.tv_score_rule)
    TextView tvScoreRule;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    private CommonLoadingDialog loadingDialog;
    /**
     * Taken from the latest successful sign info.
     */
    private List<SignInBean.DataBean.SingListBean> sing_list;
    private IContract.IPresenter iPresenter;
    private SignInBean.DataBean signInBean;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_sign_in_rule;
    }

    @Override
    protected void initView() {
        // Created before initData, which needs it to request the sign info.
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("规则");

        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
    }

    @Override
    protected void initData() {
        // Answered through getSignInfo, or through getError on failure.
        iPresenter.getSignInfo();
    }

    @OnClick(R.id.iv_top_turn)
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler.
        if (view.getId() == R.id.iv_top_turn) {
            //返回
            finish();
        }
    }

    /**
     * The BaseQuickAdapter click listener is empty on this screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getError(String error) {
        ToastsUtils.toastCenter(this, error);
        isLoadingViewVisible(View.GONE);
        closeDialog();
    }

    @Override
    public void getSignInfo(int returnCode, String message, SignInBean.DataBean data) {
        isLoadingViewVisible(View.GONE);
        closeDialog();
        // Same handling as the sign-in center: clear the stored login, then open the login screen.
        if (returnCode == 1002 || returnCode == 1003) {
            //后台传过来的自定义错误码 -清掉用户登录信息跳转到登录页面
            ToastsUtils.toastCenter(this, message);
            LoginUtil.logoutNoLogin(this, this);
            LoginUtil.goActivityLogin(this, this);
        } else if (returnCode == 0) {
            signInBean = data;
            sing_list = data.getSing_list();
            // Gives coin_explain, "例如：", a "- " line per example and a closing sentence, each
            // ended by \r\n. Two examples make five lines in all.
            StringBuilder robotContact = new StringBuilder();
            List<String> example = data.getExample();
            robotContact.append(data.getCoin_explain() + "\r\n");
            robotContact.append("例如：\r\n");
            for (int i = 0; i < example.size(); i++) {
                robotContact = robotContact.append("- " + example.get(i) + "\r\n");
            }
            robotContact.append("积分会自动累计在您的账户中。");
            tvSignExplain.setText(data.getSign_explain());
            // The StringBuilder is passed directly, because it is a CharSequence.
            tvScoreRule.setText(robotContact);

        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void goSign(int returnCode, String message, int get_coin) {
        // A successful sign-in triggers a fresh info load, which closes the dialog when it
        // returns.
        if (returnCode == 0) {
            //签到成功
            iPresenter.getSignInfo();
        } else {
            closeDialog();
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * The chest, ad and lottery callbacks are part of the shared contract and do nothing on this
     * screen.
     */
    @Override
    public void openChest(int returnCode, String message, int coinNum, String id) {

    }

    @Override
    public void seeAdGetCoin(int returnCode, String message, int coinAmount) {

    }

    @Override
    public void coinBuyAddPrize(int returnCode, String message, int prizeNum) {

    }

    @Override
    public void seeAdAddPrize(int returnCode, String message, int prizeNum) {

    }

    @Override
    public void drawLotteryInfo(int returnCode, String message, List<String> lotteryLogs, List<String> rule, int prizeNum) {

    }

    @Override
    public void drawLottery(int returnCode, String message, DrawLotteryBean.DataBean.PrizeResultBean prizeResultBean, int prizeNum, int maxLotteryNum, List<String> lotteryLogs) {
    }

    @Override
    public void getLotteryRecord(int returnCode, String message, List<WinPrizeBean.DataBean.ListBean> list, int total_page) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the loading dialog so it is not left over after the activity is destroyed.
        closeDialog();
    }

    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    private void isLoadingViewVisible(int visibility) {
        // Checks for null because unbind sets llLoadingView to null.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }
}
