/*
 * Bottom sheet for spending coins on a piece of work. It shows the user's coin balance, offers a
 * two-column grid of coin amounts, and posts the chosen amount to the server. setData must run
 * before the dialog is first shown, because onCreate hands the list it builds to the CoinAdapter.
 * Pressing insert sends the work id and count, reports the result in a toast, and on success
 * notifies the OnInsertSuccess callback and closes. Tapping the balance opens the wallet screen
 * instead.
 */
package com.obmetra.compet.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.mine.activity.MyWalletActivity;
import com.obmetra.compet.ui.mine.adapter.CoinAdapter;
import com.obmetra.compet.ui.mine.entity.CoinBean;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//投币
public class InsertCoinDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Host activity, used for inflation, toasts and starting the wallet screen.
     */
    private FragmentActivity context;
    private TextView tv_my_coin, tv_insert_coin;
    /**
     * Options shown in the grid; null until setData runs.
     */
    private List<CoinBean> containsList;
    private RecyclerView rv_list;
    private CoinAdapter coinAdapter;
    private OnInsertSuccess onItem;
    /**
     * Id of the work that receives the coins, sent with each insert request.
     */
    private String id;

    public InsertCoinDialog(FragmentActivity context) {
        super(context, R.style.CareDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's XML layout params are dropped and the window
        // attributes below govern its size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.sk_view_insert_coin, null);
        Window window = this.getWindow();
        // Anchors the dialog to the bottom of the screen, stretched to full width with its height
        // wrapping the content.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // On Android P and later, lets the window extend into the display cutout on the short
        // edges.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        // Lets content lay out behind the status and navigation bars, which are then drawn
        // transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//透明
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        this.setContentView(contentView);
        tv_my_coin = (TextView) contentView.findViewById(R.id.tv_my_coin);
        rv_list = (RecyclerView) contentView.findViewById(R.id.rv_list);
        tv_insert_coin = (TextView) contentView.findViewById(R.id.tv_insert_coin);

        tv_my_coin.setOnClickListener(this);
        tv_insert_coin.setOnClickListener(this);

        // Fetches the balance asynchronously. The label is updated only when the body is non-empty
        // and its code is 0; errors and other codes leave it as laid out.
        RetrofitUtil.getInstance().getMyCoin(ApiConstants.BASE_API_URL, new NetCallBack<String>() {
            @Override
            public void onSuccess(String baseBean) {
                LogcatUtil.d("我的氪币P", baseBean);
                if (!baseBean.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(baseBean);
                        // The code is read with JSONObject first, so only a successful body is
                        // mapped to MyCoinBean by Gson. A malformed body is logged and otherwise
                        // ignored.
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            MyCoinBean myCoinBean = new Gson().fromJson(baseBean, MyCoinBean.class);
                            String coin_amount = myCoinBean.getData().getCoin_amount();
                            // Html.fromHtml colours just the amount within the label.
                            tv_my_coin.setText(Html.fromHtml("我的氪币<font color='#22BFA7'>" + coin_amount + "</font>"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(String baseBean) {

            }
        });

        // Two columns; the two options from setData fill one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rv_list.setLayoutManager(gridLayoutManager);
        coinAdapter = new CoinAdapter(context, containsList);
        rv_list.setAdapter(coinAdapter);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Stores the work id and rebuilds the two options, 1 and 3 coins. It replaces only the field,
     * so calling it after onCreate leaves the adapter's list unchanged.
     */
    public void setData(String id) {
        this.id = id;
        containsList = new ArrayList<>();
        containsList.add(new CoinBean(R.mipmap.icon_one_coin, "1个氪币", 1));
        containsList.add(new CoinBean(R.mipmap.icon_more_coin, "3个氪币", 3));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.tv_my_coin:
                Intent intent = new Intent(context, MyWalletActivity.class);
                intent.putExtra("intent_source", 1);
                context.startActivity(intent);
                break;
            case R.id.tv_insert_coin:
                // The selection comes from the adapter. Its count is sent with the request and
                // also passed to the callback, and "square" is sent as a fixed string.
                CoinBean selectCoin = coinAdapter.getSelectCoin();
                RetrofitUtil.getInstance().workInsertCoin(ApiConstants.BASE_API_URL, id, selectCoin.getCount(), "square", new NetCallBack<String>() {
                    @Override
                    public void onSuccess(String baseBean) {
                        LogcatUtil.d("作品投币P", baseBean);
                        // An empty body produces no toast and keeps the dialog open.
                        if (!baseBean.isEmpty()) {
                            try {
                                JSONObject jsonObject = new JSONObject(baseBean);
                                int code = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");
                                // Code 0 is success. Any other code shows the server's message and
                                // leaves the dialog open.
                                if (code == 0) {
                                    ToastsUtils.toastCenter(context, "投币成功");
                                    if (onItem != null) {
                                        onItem.setOnInsertSuccess(selectCoin.getCount());
                                    }
                                    closeDialog();
                                } else {
                                    ToastsUtils.toastCenter(context, message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastsUtils.toastCenter(context, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String baseBean) {
                        LogcatUtil.d("作品投币P", baseBean);
                        ToastsUtils.toastCenter(context, baseBean);
                    }
                });
                break;
        }
    }


    /**
     * Cancels only while showing, so calling it on a closed dialog has no effect.
     */
    public void closeDialog() {
        if (this.isShowing()) {
            this.cancel();
        }
    }

    /**
     * Registers the callback that receives the coin count after a successful insert; without one,
     * success only toasts and closes.
     */
    public void setOnItemClick(OnInsertSuccess onItem) {
        this.onItem = onItem;
    }

    /**
     * Receives the number of coins inserted once the server reports code 0.
     */
    public interface OnInsertSuccess {
        void setOnInsertSuccess(int count);
    }
}
