package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;

import java.util.List;

/**
 * 商品无货提示（1-2件）：逐行列出商品图片与名称。
 * A button runs its listener, then the dialog closes.
 */
public class NotGoodSingleDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_sure;
    private LinearLayout goodsLayout;

    public NotGoodSingleDialog(Context context, int count) {
        this.context = context;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    public NotGoodSingleDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_common_order, null);
        LinearLayout ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_title = view.findViewById(R.id.tv_title);
        TextView tv_message = view.findViewById(R.id.tv_message);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        // The goods take the message's place.
        tv_message.setVisibility(View.GONE);
        goodsLayout = new LinearLayout(context);
        goodsLayout.setOrientation(LinearLayout.VERTICAL);
        goodsLayout.setPadding(dp(15), dp(10), dp(15), dp(10));
        ViewGroup parent = (ViewGroup) tv_message.getParent();
        parent.addView(goodsLayout, parent.indexOfChild(tv_message) + 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public NotGoodSingleDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public NotGoodSingleDialog setMessage(List<ShoppingCarBean> list) {
        goodsLayout.removeAllViews();
        for (ShoppingCarBean bean : list) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dp(6), 0, dp(6));
            ImageView image = new ImageView(context);
            row.addView(image, new LinearLayout.LayoutParams(dp(50), dp(50)));
            Glide.with(context).load(bean.getImage()).into(image);
            TextView title = new TextView(context);
            title.setText(bean.getTitle());
            title.setPadding(dp(10), 0, 0, 0);
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            goodsLayout.addView(row);
        }
        return this;
    }

    public NotGoodSingleDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public NotGoodSingleDialog setNegativeButton(String text, final View.OnClickListener listener) {
        tv_cancel.setText(text);
        tv_cancel.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public NotGoodSingleDialog setPositiveButton(String text, final View.OnClickListener listener) {
        tv_sure.setText(text);
        tv_sure.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
