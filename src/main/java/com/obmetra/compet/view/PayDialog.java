/*
 * Bottom-sheet recharge dialog that shows an amount and a coin count, lists payment choices, and
 * turns the recharge tap into a JSON order for the caller. setData must run before the dialog is
 * first shown, because onCreate reads the amount, coin count and payment list it fills. Row taps
 * come back through setOnDialogItem and set the adapter selection. The recharge button reads that
 * selection, maps it to a pay_way code, serializes a CreateCoinOrderBean with Gson, and hands the
 * JSON and code to the OnRechargeCoin set by setRechargeCoinClick. The close icon or an outside
 * touch cancels the dialog.
 */
package com.obmetra.compet.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.adapter.PayWayListAdapter;
import com.obmetra.compet.ui.college.entity.PayWayBean;
import com.obmetra.compet.ui.mine.entity.CreateCoinOrderBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.util.ArrayList;
import java.util.List;

public class PayDialog extends AppCompatDialog implements View.OnClickListener, PayWayListAdapter.onDialogItem {
    private FragmentActivity        context;
    private TextView                tv_money_count;
    private TextView                tv_coin_count;
    private ImageView               iv_close;
    private RecyclerView            rv_list;
    private TextView                tv_recharge;
    private String                  mMoney;
    private String                  mCoin;
    private List<PayWayBean>        mPayWayList;
    private PayWayListAdapter       payWayListAdapter;
    private OnRechargeCoin          onItem;

    /**
     * Receives the serialized order and its pay_way code; it is not called when no listener has
     * been set.
     */
    public interface OnRechargeCoin {
        void setOnRechargeCoin(String json, int pay);
    }

    public PayDialog(FragmentActivity context) {
        super(context, R.style.CareDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_pay, null);
        Window window = getWindow();

        // Anchors the window at the bottom, full width and as tall as its content, with the decor
        // padding removed so the sheet reaches the screen edges.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Display-cutout mode exists from API 28; on those versions the window may extend into the
        // short-edge cutout area.
        if (Build.VERSION.SDK_INT >= 28) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;//异形屏区域
        }
        getWindow().setAttributes(attributes);
        // These layout flags let the content draw behind the status and navigation bars, which are
        // then made transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        setContentView(view);
        tv_money_count = view.findViewById(R.id.tv_money_count);
        tv_coin_count = view.findViewById(R.id.tv_coin_count);
        iv_close = view.findViewById(R.id.iv_close);
        rv_list = view.findViewById(R.id.rv_list);
        tv_recharge = view.findViewById(R.id.tv_recharge);

        iv_close.setOnClickListener(this);
        tv_recharge.setOnClickListener(this);

        tv_money_count.setText("¥" + mMoney);
        tv_coin_count.setText(mCoin + "氪币");

        rv_list.setLayoutManager(new LinearLayoutManager(context));
        payWayListAdapter = new PayWayListAdapter(mPayWayList);
        rv_list.setAdapter(payWayListAdapter);
        payWayListAdapter.setOnItemClick(this);

        setCanceledOnTouchOutside(true);
    }

    public void setData(String money, String coin) {
        mMoney = money;
        mCoin = coin;

        // The list is rebuilt on each call, and its order fixes which selection index onClick maps
        // to which pay_way code.
        mPayWayList = new ArrayList<>();
        mPayWayList.add(new PayWayBean(R.mipmap.wechat_icon, "微信"));
        mPayWayList.add(new PayWayBean(R.mipmap.alipay_icon, "支付宝"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                closeDialog();
                break;
            case R.id.tv_recharge:
                int type = payWayListAdapter.getSelection();
                CreateCoinOrderBean orderBean = new CreateCoinOrderBean();
                orderBean.setCoin_amount(mCoin);
                // Index 0, the entry added first in setData, maps to pay_way 2; any other index
                // maps to 1.
                if (type == 0){//支付方式 1支付宝 2微信
                    orderBean.setPay_way(2);
                }else {
                    orderBean.setPay_way(1);
                }
                String json = new Gson().toJson(orderBean);
                LogcatUtil.d("传给后台的json", json);
                if (onItem != null) {
                    onItem.setOnRechargeCoin(json, orderBean.getPay_way());
                }
                break;
        }
    }

    /**
     * Cancels only while showing, so calling it on a hidden dialog does nothing.
     */
    public void closeDialog() {
        if (isShowing()) {
            cancel();
        }
    }

    @Override
    public void setOnDialogItem(View v, int postion) {
        // Stores the tapped row as the adapter's selection, the value onClick reads when recharge
        // is pressed.
        payWayListAdapter.setSelection(postion);
    }

    public void setRechargeCoinClick(OnRechargeCoin onItem) {
        this.onItem = onItem;
    }

}
