/*
 * Dialog listing prize certificates in a vertical RecyclerView. Tapping an item opens its prize
 * URL in H5Activity and closes the dialog, and the close icon dismisses it. builder() must run
 * first, because setData, setCancelable and show use the dialog and list it creates.
 */
package com.obmetra.compet.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.mine.adapter.MyCertificateDialogAdapter;
import com.obmetra.compet.ui.mine.entity.PrizeDetailBean;

import java.util.List;

public class MyCertificateDialog implements View.OnClickListener, MyCertificateDialogAdapter.onItem {


    private Context context;
    private Dialog dialog;
    private LinearLayout ll_dialog;
    private RecyclerView rv_list;
    private ImageView iv_close;
    //图片地址
    private String imageUrl;
    //数据列表
    private List<PrizeDetailBean> prizeDetail;

   
    public MyCertificateDialog(Context context) {
        this.context = context;
    }

    public MyCertificateDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_my_certificate, null);

        // 获取控件
        ll_dialog = view.findViewById(R.id.ll_dialog);
        rv_list = view.findViewById(R.id.rv_list);
        iv_close = view.findViewById(R.id.iv_close);
        //设置关闭按钮点击
        iv_close.setOnClickListener(this);
        //创建线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //设置管理器
        rv_list.setLayoutManager(layoutManager);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Full width and a fixed height of 960 pixels, whatever the screen density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,960);
        ll_dialog.setLayoutParams(params);

        return this;
    }

    public MyCertificateDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public MyCertificateDialog setData(String imageUrl, List<PrizeDetailBean> prizeDetail) {
        this.imageUrl = imageUrl;
        this.prizeDetail = prizeDetail;
        //适配器
        MyCertificateDialogAdapter orderListAdapter = new MyCertificateDialogAdapter(context,imageUrl,prizeDetail);
        orderListAdapter.setOnItemClick(this);
        //设置Adapter
        rv_list.setAdapter(orderListAdapter);
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so any click that lands here closes the
        // dialog.
        dialog.dismiss();
    }

    @Override
    public void setOnItem(View view, PrizeDetailBean prizeDetailBean) {

        // Passes the item's prize URL and a source tag as extras, then dismisses so the dialog is
        // not left over the new page.
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("intent_h5_url",prizeDetailBean.getPrize_url());
        intent.putExtra("intent_source","watchCertificate");
        context.startActivity(intent);
        dialog.dismiss();
    }
}
