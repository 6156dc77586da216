/*
 * Shows the sign-in center. It requests sign-in info when the screen opens, and getSignInfo fills
 * the reward list, the streak and coin counts, the rule text and the sign-in button state. Tapping
 * the button asks the presenter to sign in only when today is not yet signed. A successful goSign
 * result re-requests the info, so the screen redraws from fresh data. signInBean is the shared
 * state: it stays null until the first successful response, and the click handler checks it before
 * use. Every IView callback not used here is left empty.
 */
package com.obmetra.compet.ui.signin.activity;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.signin.adapter.SignInAdapter;
import com.obmetra.compet.ui.signin.entity.DrawLotteryBean;
import com.obmetra.compet.ui.signin.entity.SignInBean;
import com.obmetra.compet.ui.signin.entity.WinPrizeBean;
import com.obmetra.compet.ui.signin.mvp.contract.IContract;
import com.obmetra.compet.ui.signin.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 签到中心
 **/
public class SignInTwoActivity extends BaseActivity implements IContract.IView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_coins)
    TextView tvCoins;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.tv_sign_explain)
    TextView tvSignExplain;
    @BindView(R.id.tv_score_rule)
    TextView tvScoreRule;
    @BindView(R.id.rv_coin_list)
    RecyclerView rvCoinList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * Daily reward entries. Null until a successful getSignInfo replaces it from the response and
     * passes it to the adapter.
     */
    private List<SignInBean.DataBean.SingListBean> sing_list;
    private IContract.IPresenter iPresenter;
    private SignInAdapter signInAdapter;
    /**
     * Latest sign-in data. Only a response with returnCode 0 sets it, and the sign-in click
     * ignores taps while it is still null.
     */
    private SignInBean.DataBean signInBean;
    /**
     * Built in initView and never cancelable by the user. Every result callback, getError and
     * onDestroy close it through closeDialog.
     */
    private CommonLoadingDialog loadingDialog;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_sign_in_two;
    }

    @Override
    protected void initView() {
        // initData and the click handler both call through this presenter, so it must exist before
        // either runs.
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("签到中心");
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the daily reward items out in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCoinList.setLayoutManager(linearLayoutManager);
        // sing_list is still null here. The real entries arrive later through setNewData in
        // getSignInfo.
        signInAdapter = new SignInAdapter(R.layout.item_sign_in_list, sing_list);
        rvCoinList.setAdapter(signInAdapter);

    }

    @Override
    protected void initData() {
        iPresenter.getSignInfo();
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_sign_in:
                // Ignore taps until sign-in info has loaded at least once.
                if (signInBean == null)
                    return;
                // today_sign 0 means not yet signed today, so the request is sent only in that
                // case.
                if (signInBean.getToday_sign() == 0) {
                    iPresenter.goSign();
                }
                loadingDialog.show();
                break;
        }
    }

    @Override
    public void goSign(int returnCode, String message, int get_coin) {
        // On returnCode 0 it re-requests sign-in info, so the days, coins, list and button reflect
        // the new sign-in. Any other code shows the server message.
        closeDialog();
        if (returnCode == 0) {
            iPresenter.getSignInfo();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void getError(String error) {
        // Hides both the loading view and the dialog so a failed request does not leave the screen
        // blocked.
        ToastsUtils.toastCenter(this, error);
        isLoadingViewVisible(View.GONE);
        closeDialog();
    }

    @Override
    public void getSignInfo(int returnCode, String message, SignInBean.DataBean data) {
        isLoadingViewVisible(View.GONE);
        closeDialog();
        // 1002 / 1003: login no longer valid
        if (returnCode == 1002 || returnCode == 1003) {
            ToastsUtils.toastCenter(this, message);
            // Clears local login state, then opens the login screen. The return skips all
            // rendering.
            LoginUtil.logoutNoLogin(this, this);
            LoginUtil.goActivityLogin(this, this);
            return;
        }

        if (returnCode == 0) {
            this.signInBean = data;
            sing_list = signInBean.getSing_list();
            //显示签到列表
            signInAdapter.setNewData(sing_list);
            // today_sign 0 gives an enabled "签到" button. Any other value disables it with "今日已签到",
            // so a second sign-in cannot be sent from the button.
            if (signInBean.getToday_sign() == 0) {
                tvSignIn.setEnabled(true);
                tvSignIn.setText("签到");
            } else {
                tvSignIn.setEnabled(false);
                tvSignIn.setText("今日已签到");
            }
            // Html.fromHtml renders only the number inside the colored font tag. For example,
            // sign_day 3 displays "已连续签到3天" with the 3 colored.
            tvDays.setText(Html.fromHtml("已连续签到<font color='#E8B761'>" + signInBean.getSign_day() + "</font>天"));
            tvCoins.setText(Html.fromHtml("累计获得<font color='#E8B761'>" + signInBean.getSign_coin() + "</font>氪币"));

            // The rule text is coin_explain, then a "例如：" line, then one "- " line per example
            // entry, then a closing sentence, joined with \r\n. Two examples give five lines.
            StringBuilder stringBuilder = new StringBuilder();
            List<String> list = signInBean.getExample();
            stringBuilder.append(signInBean.getCoin_explain() + "\r\n");
            stringBuilder.append("例如：" + "\r\n");
            for (int i = 0; i < list.size(); i++) {
                stringBuilder.append("- " + list.get(i) + "\r\n");
            }
            stringBuilder.append("积分会自动累计在您的账户中。");

            tvSignExplain.setText(signInBean.getSign_explain());
            tvScoreRule.setText(stringBuilder);
        } else {
            ToastsUtils.toastCenter(this, message);
        }

    }

    @Override
    public void getLotteryRecord(int returnCode, String message, List<WinPrizeBean.DataBean.ListBean> list, int total_page) {

    }

    /**
     * Closes the dialog as well, so it is not left attached to a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeDialog();
    }

    private void closeDialog() {
        // The null check covers calls made before initView has built the dialog.
        if (loadingDialog != null)
            loadingDialog.cancel();
    }

    /**
     * 加载中动画是否显示
     */
    private void isLoadingViewVisible(int flag) {
        // The null check avoids touching the view when the bound field is not set.
        if (llLoadingView != null)
            llLoadingView.setVisibility(flag);
    }


    @Override
    public void coinBuyAddPrize(int returnCode, String message, int prizeNum) {

    }

    @Override
    public void drawLottery(int returnCode, String message, DrawLotteryBean.DataBean.PrizeResultBean prizeResultBean, int prizeNum, int maxLotteryNum, List<String> lotteryLogs) {

    }

    @Override
    public void drawLotteryInfo(int returnCode, String message, List<String> lotteryLogs, List<String> rule, int prizeNum) {

    }

    @Override
    public void openChest(int returnCode, String message, int coinNum, String id) {

    }

    @Override
    public void  seeAdAddPrize(int returnCode, String message, int prizeNum) {

    }

    @Override
    public void seeAdGetCoin(int returnCode, String message, int coinAmount) {

    }
}
