/*
 * Drives the sign-in center screen. It shows whether the user has signed in today, the run of
 * signed-in days, the coins earned and the free lottery draws left, plus three horizontal lists:
 * sign-in days, coin exchange examples and chests. initView builds the presenter, the dialogs and
 * the adapters, and initData asks for the sign info. The presenter answers through the
 * IContract.IView callbacks. After a successful sign-in or chest opening, signType and chestId are
 * stored for the "watch video" reward and the sign info is reloaded. The lottery screen is opened
 * for a result so its remaining draw count can be shown here.
 */
package com.obmetra.compet.ui.signin.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.OpenChestDialog;
import com.obmetra.compet.ui.college.view.SignInDialog;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.signin.adapter.AwardAdapter;
import com.obmetra.compet.ui.signin.adapter.ChestAdapter;
import com.obmetra.compet.ui.signin.adapter.SignInAdapter;
import com.obmetra.compet.ui.signin.entity.DrawLotteryBean;
import com.obmetra.compet.ui.signin.entity.SignInBean;
import com.obmetra.compet.ui.signin.entity.WinPrizeBean;
import com.obmetra.compet.ui.signin.mvp.contract.IContract;
import com.obmetra.compet.ui.signin.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * @discription 签到中心页面
 */
public class SignInActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, IContract.IView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_days)
    TextView tvDays;//签到天数
    @BindView(R.id.tv_coins)
    TextView tvCoins;//累计获得氪币
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;//签到
    @BindView(R.id.rv_coin_list)
    RecyclerView rvCoinList;//签到列表
    @BindView(R.id.tv_award_times)
    TextView tvAwardTimes;//奖池剩余数量
    @BindView(R.id.rv_award_list)
    RecyclerView rvAwardList;//奖池剩余列表
    @BindView(R.id.rv_chest_list)
    RecyclerView rvChestList;//宝箱列表
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    private SignInAdapter signInAdapter;
    /**
     * Null until the first successful getSignInfo, so the adapters start empty and are filled
     * through setNewData.
     */
    private List<SignInBean.DataBean.SingListBean> sing_list;//签到列表
    private List<SignInBean.DataBean.ExamplesBean> examples;//氪币兑换示例
    private AwardAdapter awardAdapter;
    /**
     * Also tells onItemChildClick whether data has arrived, and its positions match the chest
     * adapter's rows.
     */
    private List<SignInBean.DataBean.ChestDataBean> chest_data;//宝箱列表
    private ChestAdapter chestAdapter;
    private CommonLoadingDialog loadingDialog;
    private SignInDialog signInDialog;
    private OpenChestDialog openChestDialog;
    /**
     * Chest from the last tapped row of the chest list.
     */
    private SignInBean.DataBean.ChestDataBean chestDataBean;//选择的宝箱
    private IContract.IPresenter iPresenter;
    /**
     * Set to "sign" by goSign or "chest" by openChest, and passed with chestId to seeAdGetCoin by
     * both reward dialogs.
     */
    private String signType;//签到类型
    /**
     * Empty after a sign-in and the server-returned id after a chest opening.
     */
    private String chestId;//宝箱id
    /**
     * Last successful sign data; while it is null, taps on the sign-in button are ignored.
     */
    private SignInBean.DataBean signInBean;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        // Created first because the dialog listeners and initData both call it.
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("签到中心");
        tvTopRight.setText("规则");

        // Not cancelable by the user; getError, getSignInfo, goSign, openChest and onDestroy close
        // it through closeDialog.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        // Repeat taps rejected by NoFastClickUtils are dropped; the ad request uses whatever
        // signType and chestId the callback that showed this dialog stored.
        signInDialog = new SignInDialog(this).builder().setCancelable(false).setSeeVideoGetCoin(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                //看视频领取3氪币
                iPresenter.seeAdGetCoin(signType, chestId);
            }
        });
        openChestDialog = new OpenChestDialog(this).builder().setCancelable(false).setSeeVideoGetCoin(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                //看视频领取3氪币
                iPresenter.seeAdGetCoin(signType, chestId);
            }
        });
        // Each RecyclerView gets its own LayoutManager, because RecyclerView lets a LayoutManager
        // be attached to only one view at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCoinList.setLayoutManager(linearLayoutManager);
        signInAdapter = new SignInAdapter(R.layout.item_sign_in_list, sing_list);
        rvCoinList.setAdapter(signInAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAwardList.setLayoutManager(linearLayoutManager1);
        awardAdapter = new AwardAdapter(R.layout.item_award_list, examples);
        rvAwardList.setAdapter(awardAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvChestList.setLayoutManager(linearLayoutManager2);
        chestAdapter = new ChestAdapter(R.layout.item_chest_list, chest_data);
        rvChestList.setAdapter(chestAdapter);
        // Only the chest list reports child-view clicks; they arrive in onItemChildClick.
        chestAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        // The result comes back through getSignInfo, or through getError on failure.
        iPresenter.getSignInfo();
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_sign_in, R.id.tv_top_right, R.id.tv_go_award})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_sign_in:
                if (signInBean == null){
                    return;
                }
                // A today_sign of 0 means not yet signed today, the same test getSignInfo uses to
                // enable the button.
                if (signInBean.getToday_sign() == 0){
                    //签到
                    iPresenter.goSign();
                }
                loadingDialog.show();
                break;
            case R.id.tv_top_right:
                //规则
                startActivity(new Intent(SignInActivity.this, SignInRuleActivity.class));
                break;
            case R.id.tv_go_award:
                //抽奖
                startActivityForResult(new Intent(SignInActivity.this, DrawLotteryActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from request 1 is handled; a missing "prize_count" extra reads as 0.
        if (requestCode == 1 && resultCode == 1) {
            int prize_count = data.getIntExtra("prize_count", 0);
            if (signInBean != null) {
                // Keeps the cached data in step with the label below.
                signInBean.setPrize_num(prize_count);
            }
            // For example, a prize_count of 2 gives "今日免费抽奖次数剩：2次", with the 2 in the accent
            // color.
            tvAwardTimes.setText(Html.fromHtml("今日免费抽奖次数剩：<font color='#E8B761'>" + prize_count + "</font>次"));
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The chest list is null until the first load succeeds.
        if (chest_data == null) {
            return;
        }
        // The position indexes chest_data directly, because chest_data is the same list given to
        // chestAdapter.
        chestDataBean = chest_data.get(position);
        switch (view.getId()) {
            case R.id.tv_open_box:
                //点击开宝箱
                iPresenter.openChest(chestDataBean.getId());
                loadingDialog.show();
                break;
            case R.id.tv_replace_box:
                //看视频替换宝箱
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                iPresenter.openChest(chestDataBean.getId());
        }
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
        // Codes 1002 and 1003 clear the stored login and send the user to the login screen.
        if (returnCode == 1002 || returnCode == 1003) {
            //后台传过来的自定义错误码 -清掉用户登录信息跳转到登录页面
            ToastsUtils.toastCenter(this, message);
            LoginUtil.logoutNoLogin(this, this);
            LoginUtil.goActivityLogin(this, this);
        } else if (returnCode == 0) {
            // On success, the new lists replace the cached fields and are pushed into all three
            // adapters.
            signInBean = data;
            sing_list = data.getSing_list();
            examples = data.getExamples();
            chest_data = data.getChest_data();
            signInAdapter.setNewData(sing_list);
            awardAdapter.setNewData(examples);
            chestAdapter.setNewData(chest_data);

            // The button is clickable only while today's sign-in is still open.
            if (data.getToday_sign() == 0) {
                tvSignIn.setEnabled(true);
                tvSignIn.setText("签到");
            } else {
                tvSignIn.setEnabled(false);
                tvSignIn.setText("今日已签到");
            }
            // For example, a sign_day of 5 gives "已连续签到5天", with the number in the accent color.
            tvDays.setText(Html.fromHtml("已连续签到<font color='#E8B761'>" + data.getSign_day() + "</font>天"));
            tvCoins.setText(Html.fromHtml("累计获得<font color='#E8B761'>" + data.getSign_coin() + "</font>氪币"));
            tvAwardTimes.setText(Html.fromHtml("今日免费抽奖次数剩：<font color='#E8B761'>" + data.getPrize_num() + "</font>次"));

            // The text is coin_explain, then "例如：", then one "- " line per example, then the
            // closing sentence, joined by \r\n. With examples ["a","b"] that makes five lines.
            StringBuilder robotContact = new StringBuilder();
            List<String> example = data.getExample();
            robotContact.append(data.getCoin_explain() + "\r\n");
            robotContact.append("例如：\r\n");
            for (int i = 0; i < example.size(); i++) {
                robotContact = robotContact.append("- " + example.get(i) + "\r\n");
            }
            robotContact.append("积分会自动累计在您的账户中。");
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void goSign(int returnCode, String message, int get_coin) {
        closeDialog();
        if (returnCode == 0) {
            //签到成功
            signType = "sign";
            chestId = "";
            // For example, a get_coin of 5 shows "+5". The sign info is then reloaded so the days,
            // coins and button state update.
            signInDialog.setSignGetCoin("+" + get_coin, "看视频再领3氪币").show();
            iPresenter.getSignInfo();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void openChest(int returnCode, String message, int coinNum, String id) {
        closeDialog();
        if (returnCode == 0) {
            //开宝箱成功
            signType = "chest";
            this.chestId = id;
            openChestDialog.setChestGetCoin("+" + coinNum, "看视频再领3氪币").show();
            iPresenter.getSignInfo();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void seeAdGetCoin(int returnCode, String message, int coinAmount) {
        // On success, reloading the sign info updates the coin total; this path shows no loading
        // dialog.
        if (returnCode == 0) {
            iPresenter.getSignInfo();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * The lottery-related callbacks belong to the shared IView contract and do nothing on this
     * screen.
     */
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
        // Cancels the loading dialog so it is not left attached to a destroyed activity.
        closeDialog();
    }

    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    private void isLoadingViewVisible(int visibility) {
        // The binding's unbind sets llLoadingView to null, so this check keeps late callbacks from
        // failing.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }
}
