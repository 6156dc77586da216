/*
 * Runs the daily lottery screen. initView sets up a presenter, a two-row horizontal marquee and a
 * three-column prize grid that does not scroll. initData builds the loading dialog and the result
 * dialog, then asks the presenter for the starting info. The presenter answers through the
 * IContract.IView callbacks; the four that carry a count store it in the shared prizeNum field and
 * refresh the label when returnCode is 0, and show the message otherwise. Tapping a prize requests
 * a draw only while prizeNum is above zero. Leaving through back or tv_turn hands prizeNum to the
 * caller as "prize_count" with result code 1.
 */
package com.obmetra.compet.ui.signin.activity;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.DrawLotteryDialog;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.signin.adapter.DanmuChildAdapter;
import com.obmetra.compet.ui.signin.adapter.PrizeAdapter;
import com.obmetra.compet.ui.signin.entity.DrawLotteryBean;
import com.obmetra.compet.ui.signin.entity.MarqueeView;
import com.obmetra.compet.ui.signin.entity.SignInBean;
import com.obmetra.compet.ui.signin.entity.WinPrizeBean;
import com.obmetra.compet.ui.signin.mvp.contract.IContract;
import com.obmetra.compet.ui.signin.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.Serializable;
import java.util.List;

public class DrawLotteryActivity extends BaseActivity implements IContract.IView, PrizeAdapter.OnItem {
    @BindView(R.id.tv_draw_lottery_times)
    TextView tvDrawLotteryTimes;
    @BindView(R.id.rv_danmu_list)
    MarqueeView rvDanmuList;
    @BindView(R.id.rv_lottery_list)
    RecyclerView rvLotteryList;
    /**
     * Shown before draw and coin-purchase requests and cancelled by closeDialog when a draw,
     * purchase or error response arrives, or when the activity is destroyed.
     */
    private CommonLoadingDialog loadingDialog;
    /**
     * Built once in initData and reused for every result; its two buttons request extra draws, one
     * by watching an ad and one by spending coins.
     */
    private DrawLotteryDialog drawLotteryDialog;
    //剩余抽奖次数
    private int prizeNum;
    //弹幕适配器
    private DanmuChildAdapter danmuChildAdapter;

    private IContract.IPresenter iPresenter;
    private PrizeAdapter prizeAdapter;
    /**
     * The intent that started this activity, reused as the result intent, so the returned count
     * travels with whatever extras it already held.
     */
    private Intent intent;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    //规则
    private List<String> rule;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_draw_lottery;
    }

    @Override
    protected void initView() {
        intent = this.getIntent();
        // The presenter gets this activity as its view, so every response comes back through the
        // callbacks below.
        iPresenter = new PresenterImpl(this);

        //设置弹幕布局
        StaggeredGridLayoutManager testManager1 = new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL);
        // Two spans in a horizontal staggered grid lay the marquee entries out as two rows that
        // run sideways.
        rvDanmuList.setLayoutManager(testManager1);
        // Returning true consumes every touch, so the user cannot drag or fling the marquee.
        rvDanmuList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //拦截touch事件
                int action = motionEvent.getAction();
                return true;
            }
        });
        danmuChildAdapter = new DanmuChildAdapter(this);
        rvDanmuList.setAdapter(danmuChildAdapter);

        //抽奖布局
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) {
            /**
             * 是否可以滚动
             */
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off, so the three-column prize grid stays fixed in
                // place.
                return false;
            }
        };
        rvLotteryList.setLayoutManager(linearLayoutManager);
        prizeAdapter = new PrizeAdapter(this);
        rvLotteryList.setAdapter(prizeAdapter);
        // Taps on any prize come back through setOnItem on this activity.
        prizeAdapter.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        // Not cancelable, so the user cannot dismiss it while a request is pending; only
        // closeDialog removes it.
        loadingDialog = new CommonLoadingDialog(this)
                .builder()
                .setCancelable(false);

        //抽奖弹出框
        drawLotteryDialog = new DrawLotteryDialog(this)
                .builder()
                .setCancelable(false)
                .setSeeVideoGetTime(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Repeated quick taps are dropped before the ad-reward request; no loading
                        // dialog is shown for this request.
                        if (NoFastClickUtils.isFastClick()) {
                            return;
                        }
                        iPresenter.seeAdAddPrize();
                    }
                }).setBuyGetTime(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loading dialog is shown first, and coinBuyAddPrize closes it on
                        // success and on failure alike.
                        loadingDialog.show();
                        iPresenter.coinBuyAddPrize();
                    }
                });


        //获取基本信息
        iPresenter.drawLotteryInfo();
    }

    @OnClick({R.id.tv_lottery_record, R.id.tv_draw_lottery_rule, R.id.tv_turn,R.id.tv_error})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_error:
                // Retry first requires a logged-in user; otherwise it opens login and leaves the
                // error view showing.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // The loading view comes back before the re-request; drawLotteryInfo hides it on
                // any answer and getError hides it on failure.
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.drawLotteryInfo();
                break;
            case R.id.tv_lottery_record:
                intent = new Intent(this, WinPrizeRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_draw_lottery_rule:
                intent = new Intent(this, DrawLotteryRuleActivity.class);
                // Passes the rule list from the last successful drawLotteryInfo; it is still null
                // if that info never loaded.
                intent.putExtra("intent_rule", (Serializable) rule);
                startActivity(intent);
                break;
            case R.id.tv_turn:
                // Uses the starting intent as the result, the same path as onBackPressed, so both
                // exits report prize_count with result code 1.
                intent = this.intent;
                intent.putExtra("prize_count", prizeNum);
                setResult(1, intent);
                finish();
                break;
        }
    }

    /**
     * No item or position is passed in, so a tap on any prize sends the same draw request.
     */
    @Override
    public void setOnItem() {
        //判断是否有次数 有进行抽奖
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        // Example: with prizeNum 0 a toast appears and nothing is sent; with prizeNum 2 the
        // loading dialog shows, a draw is requested, and drawLottery later stores the count from
        // the response.
        if (prizeNum > 0) {
            loadingDialog.show();
            iPresenter.drawLottery();
        } else {
            ToastsUtils.toastCenter(this, "今天抽了挺多的，明天再来吧！");
        }
    }

    @Override
    public void getError(String error) {
        Log.d("请求失败", error);
        tvErrorMessage.setText(error);
        closeDialog();
        //加载失败
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void drawLottery(int returnCode, String message, DrawLotteryBean.DataBean.PrizeResultBean prizeResultBean, int prizeNum, int maxLotteryNum, List<String> lotteryLogs) {
        // Runs first so the loading dialog is gone before the result dialog or toast appears.
        closeDialog();
        // The server's remaining count replaces the local one. For example, if 3 were left and one
        // draw happens, the response carries 2. An empty lotteryLogs hides the marquee but keeps its
        // space, and a null list would throw here.
        if (returnCode == 0) {
            //扣减次数
            this.prizeNum = prizeNum;
            // Html.fromHtml renders the count in bold between the label and its suffix.
            tvDrawLotteryTimes.setText(Html.fromHtml("今日抽奖剩余：<b>" + this.prizeNum + "</b>次"));
            //设置弹幕
            if (lotteryLogs.size() == 0) {
                rvDanmuList.setVisibility(View.INVISIBLE);
            } else {
                rvDanmuList.setVisibility(View.VISIBLE);
                danmuChildAdapter.setNewData(lotteryLogs);
            }
            //中奖弹窗
            drawLotteryDialog.setDrawLotteryGetTime(prizeResultBean.getType(), prizeResultBean.getImg(), prizeResultBean.getName(), prizeResultBean.getAmount())
                    .setGetTimes(maxLotteryNum)
                    .show();
        } else {
            // A non-zero code leaves prizeNum, the label and the marquee as they were and only
            // shows the message.
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void drawLotteryInfo(int returnCode, String message, List<String> lotteryLogs, List<String> rule, int prizeNum
    ) {
        //隐藏加载页面
        isLoadingViewVisible(View.GONE);
        if (returnCode == 0) {
            //隐藏错误页面
            isErrorViewVisible(View.GONE);

            //规则
            this.rule = rule;
            //现存的次数
            this.prizeNum = prizeNum;
            //设置弹幕数据
            if (lotteryLogs.size() == 0) {
                rvDanmuList.setVisibility(View.INVISIBLE);
            } else {
                rvDanmuList.setVisibility(View.VISIBLE);
                danmuChildAdapter.setNewData(lotteryLogs);
            }
            // Uses the parameter, which equals the field just assigned.
            tvDrawLotteryTimes.setText(Html.fromHtml("今日抽奖剩余：<b>" + prizeNum + "</b>次"));
        } else {
            //显示错误页面
            isErrorViewVisible(View.VISIBLE);
            // On failure the message goes into the error view and a toast; rule and prizeNum keep
            // their old values, which are null and 0 on the first load.
            tvErrorMessage.setText(message);
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void seeAdAddPrize(int returnCode, String message, int prizeNum) {
        // Replaces rather than adds: the count in the response becomes prizeNum, so 0 left
        // followed by a reply of 1 shows 1.
        if (returnCode == 0) {
            //增加给补次数
            this.prizeNum = prizeNum;
            tvDrawLotteryTimes.setText(Html.fromHtml("今日抽奖剩余：<b>" + this.prizeNum + "</b>次"));
        } else {
            //错误信息
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void coinBuyAddPrize(int returnCode, String message, int prizeNum) {
        // Closes the loading dialog opened by the buy button whatever the outcome, then stores the
        // returned count the same way as seeAdAddPrize.
        closeDialog();
        if (returnCode == 0) {
            //增加给补次数
            this.prizeNum = prizeNum;
            tvDrawLotteryTimes.setText(Html.fromHtml("今日抽奖剩余：<b>" + this.prizeNum + "</b>次"));
        } else {
            //错误信息
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * 设置加载页面显示
     *
     * @param visibility 可见性
     */
    private void isLoadingViewVisible(int visibility) {
        // Bound views become null once the binding's unbind runs, so a late response would
        // otherwise fail here.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * 设置错误页面显示
     *
     * @param visibility 可见性
     */
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * 返回时带回剩余次数并关闭
     */
    @Override
    public void onBackPressed() {
        // Does not call super; it sets result code 1 with prize_count and finishes directly.
        intent.putExtra("prize_count", prizeNum);
        setResult(1, intent);
        finish();
    }

    /**
     * 关闭加载框
     */
    private void closeDialog() {
        // loadingDialog is null until initData runs, so this covers calls that arrive before it
        // exists.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any pending loading dialog together with the activity.
        closeDialog();
    }

    /**
     * This callback and the ones below it have empty bodies; this screen takes no action on them.
     */
    @Override
    public void getLotteryRecord(int returnCode, String message, List<WinPrizeBean.DataBean.ListBean> list, int total_page
    ) {

    }

    @Override
    public void seeAdGetCoin(int returnCode, String message, int coinAmount) {

    }

    @Override
    public void getSignInfo(int returnCode, String message, SignInBean.DataBean data) {

    }

    @Override
    public void goSign(int returnCode, String message, int get_coin) {

    }

    @Override
    public void openChest(int returnCode, String message, int coinNum, String id) {

    }
}
