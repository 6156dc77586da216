/*
 * Withdrawal screen that reads the Alipay account, the balance and the service-fee percent from
 * the launching intent, shows a live after-fee amount as the user types, and on the pay button
 * checks the binding and the minimum amounts before posting a withdrawal request. initView parses
 * the balance into balanceValue, which the click handler compares against. initData wires the
 * views, the text watcher and the click handler. walletOut sends the entered text and, on a
 * non-null response, shows a confirmation dialog whose button closes the screen.
 */
package com.obmetra.compet.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.MyEditText;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalsActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private MyEditText mMoneyEditText;
    private TextView mTvPayShow;
    private Button mPayButton;
    /**
     * Bound Alipay account from the intent; an empty value means unbound, which blocks withdrawal
     * and shows the unbound label.
     */
    private String aliPay;
    /**
     * Balance text as received, possibly with thousands separators; it is shown unchanged in the
     * input hint.
     */
    private String balance;
    /**
     * Service-fee percent as text; "0" hides the fee note, and an empty value makes the after-fee
     * factor 1.
     */
    private String pay_refund;
    private TextView mTvFee;
    private TextView mTvAliPay;
    //账户余额
    private double balanceValue = 0;
    @Override
    protected void initView() {
        aliPay = getIntent().getStringExtra("aliPay");
        balance = getIntent().getStringExtra("balance");
        pay_refund = getIntent().getStringExtra("pay_refund");
        if (!TextUtils.isEmpty(balance)){
            // Commas are stripped before parsing, so "1,234.50" becomes 1234.5; an empty or
            // missing balance leaves balanceValue at 0, which later triggers the low-balance
            // dialog.
            balanceValue = Double.parseDouble(balance.replaceAll(",", ""));
        }
    }

    @Override
    protected void initData() {
        mTvFee = (TextView)findViewById(R.id.tv_fee);
        mainNaviTitleBar = (MainNaviTitleBar)findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("提现");
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(v -> finish());
        mMoneyEditText = (MyEditText)findViewById(R.id.money);
        mTvPayShow = (TextView) findViewById(R.id.tv_pay_show);
        mPayButton = (Button)findViewById(R.id.pay);
        mMoneyEditText.setHint("当前余额为"+balance);
        // A null fee percent leaves the fee note as the layout defines it.
        if (pay_refund != null){
            if (pay_refund.equals("0")){
                mTvPayShow.setVisibility(View.GONE);
            }else {
                mTvPayShow.setVisibility(View.VISIBLE);
                mTvPayShow.setText("（已扣除"+pay_refund+"%服务费）");
            }
        }
        // Checks run in a fixed order: unbound account first, then a balance under 10, then the
        // entered amount. Only an amount of at least 10 and no more than the balance reaches
        // walletOut, and an empty field counts as 0, so it gets the minimum-amount dialog.
        mPayButton.setOnClickListener(v -> {
            double moneyValue = 0;
            if (!TextUtils.isEmpty(mMoneyEditText.getText().toString())){
                moneyValue = Double.parseDouble(mMoneyEditText.getText().toString());
            }
            if (TextUtils.isEmpty(aliPay)){
                ToastsUtils.toast(WithdrawalsActivity.this,"请先绑定支付宝");
            }else if (balanceValue < 10){
                new CommonDialog(WithdrawalsActivity.this).builder().setTitle("提醒")
                        .setMessage("钱包当前余额不足10元，\n最低提现金额为大于或等于10元")
                        .setCancelable(true)
                        .setNegativeButton(null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //取消的方法
                            }
                        })
                        .setPositiveButton("知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //确定的方法
                            }
                        })
                        .show();
            }else if (moneyValue >= 10){
                // With balanceValue 50, entering 60 shows the over-limit toast, while entering 50
                // proceeds to the request.
                if (moneyValue > balanceValue){
                    ToastsUtils.toast(WithdrawalsActivity.this,"提现金额超出");
                }else {
                    //调支付宝提现的接口
                    walletOut();
                }
            }else {
                new CommonDialog(WithdrawalsActivity.this).builder().setTitle("提醒")
                        .setMessage("最低提现金额为大于或等于10元\n请重新输入提现金额").setCancelable(true)
                        .setNegativeButton(null, new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                            }
                        }).setPositiveButton("知道了", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                    }
                }).show();
            }
        });
        // The pattern always gives two decimals and at least one integer digit, so 0.5 formats as
        // 0.50.
        DecimalFormat df = new DecimalFormat("######0.00");
        mMoneyEditText.addTextChangedListener(new TextWatcher() {

            // Edits here call setText, which fires this callback again with the corrected text, so
            // each rule below only has to handle one step of correction.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the point: "1.234" has 3 digits after index
                    // 1, so it is cut to "1.23" and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mMoneyEditText.setText(s);
                        mMoneyEditText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mMoneyEditText.setText(s);
                    mMoneyEditText.setSelection(2);
                }

                // A leading zero may only be followed by a point, so "05" is reset to "0". The
                // method then returns before the fee is recomputed, and the re-fired callback for
                // "0" shows 0.00.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mMoneyEditText.setText(s.subSequence(0, 1));
                        mMoneyEditText.setSelection(1);
                        return;
                    }
                }
                if (s.toString().length() > 0){
                    //设置点按钮是否可以点击
                    mPayButton.setClickable(true);
                    double costString = Double.parseDouble(s.toString());
                    // Factor kept after the fee: a pay_refund of "5" gives 1 - 5/100 = 0.95, so
                    // typing 100 shows 95.00.
                    double shouString = TextUtils.isEmpty(pay_refund) ? 1 : (double) (1 - Float.parseFloat(pay_refund) / 100);
                    double shouFeeString = costString * shouString;
                    String moneyValue = ""+df.format(shouFeeString);
                    mTvFee.setText(moneyValue);
                    mPayButton.setBackgroundResource(R.drawable.sk_bg_button_click);
                    mPayButton.setTextColor(Color.parseColor("#ffffff"));
                }else{
                    mTvFee.setText("0.00");
                    mPayButton.setClickable(false);
                    mPayButton.setBackgroundResource(R.drawable.tixian);
                    mPayButton.setTextColor(Color.parseColor("#bbbbbb"));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mTvAliPay = (TextView)findViewById(R.id.tv_aliPay);
        if (TextUtils.isEmpty(aliPay)){
            mTvAliPay.setText("未绑定");
        }else {
            mTvAliPay.setText(aliPay);
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_withdrawals;
    }

    private void walletOut() {
        Bundle bundle = new Bundle(); // 传递的参数
        // The request sends the fixed type "4" and the field's text as typed, not the after-fee
        // amount shown in mTvFee.
        bundle.putString("from","4"); //提现类型
        bundle.putString("cash_fee",mMoneyEditText.getText().toString()); //提现金额
        String url = HttpUtil.getRequestURL("wallet/","out?",null);
        new HttpAsyncTask(this, url, "POST",new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
                // Any non-null JSON response is treated as accepted, and the dialog's positive
                // button closes the screen.
                if ( jsonObject != null) {
                    new CommonDialog(WithdrawalsActivity.this).builder().setTitle("提示")
                            .setMessage("提现金额为：¥"+mMoneyEditText.getText().toString()+"\n提现申请已提交").setCancelable(true)
                            .setNegativeButton(null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //取消的方法
                                }
                            })
                            .setPositiveButton("知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                   finish();
                                }
                            })
                            .show();
                }
            }
            @Override
            public void onRequestFailed(int i, String s) {

            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute(bundle);

    }
}
