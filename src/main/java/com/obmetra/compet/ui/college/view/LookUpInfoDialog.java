package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.ui.college.entity.BookOrderDetailBean;

/**
 * 查看已提交的购书资料（只读）：每项的名称，文字项显示内容，其余（图片）项显示图片
 */
public class LookUpInfoDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout llInfo;

    public LookUpInfoDialog(Context context) {
        this.context = context;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    public LookUpInfoDialog builder() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(dp(20), dp(15), dp(20), dp(10));
        TextView title = new TextView(context);
        title.setText("已提交信息");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        content.addView(title);
        ScrollView scrollView = new ScrollView(context);
        llInfo = new LinearLayout(context);
        llInfo.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(llInfo);
        content.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        close.setTextColor(Color.parseColor("#22BFA7"));
        close.setPadding(0, dp(12), 0, dp(6));
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content, new ViewGroup.LayoutParams(dp(300), dp(420)));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public LookUpInfoDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public LookUpInfoDialog setData(BookOrderDetailBean.DataBean.GoodsListBean goodsListBean) {
        llInfo.removeAllViews();
        for (BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean bean : goodsListBean.getCertificate_info()) {
            TextView name = new TextView(context);
            name.setText(bean.getField_name());
            name.setTextColor(Color.parseColor("#999999"));
            name.setPadding(0, dp(12), 0, dp(4));
            llInfo.addView(name);
            if ("text".equals(bean.getType())) {
                TextView value = new TextView(context);
                value.setText(bean.getData());
                value.setTextColor(Color.parseColor("#333333"));
                llInfo.addView(value);
            } else {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                llInfo.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(150)));
                Glide.with(context).load(bean.getData()).into(image);
            }
        }
        return this;
    }

    public void show() {
        dialog.show();
    }
}
