/*
 * Shows a contact dialog with two optional sections, each made of an image that Glide loads from a
 * URL and a line of text. builder must run first, since it inflates the layout and creates the
 * Dialog that the setters and show use. builder also wires the close icon to this class's onClick,
 * which only dismisses the dialog.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.StringUtils;

public class LinkServiceDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private LinearLayout ll_dialog;
    private ImageView iv_pre_sale;
    private TextView tv_pre_sale;
    private ImageView iv_after_sale;
    private TextView tv_after_sale;
    private ImageView iv_close;

    public LinkServiceDialog(Context context) {
        this.context = context;
    }
    public LinkServiceDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_link_service, null);
        // 获取自定义Dialog布局中的控件
        ll_dialog = view.findViewById(R.id.ll_dialog);
        iv_pre_sale = view.findViewById(R.id.iv_pre_sale);
        tv_pre_sale = view.findViewById(R.id.tv_pre_sale);
        iv_after_sale = view.findViewById(R.id.iv_after_sale);
        tv_after_sale = view.findViewById(R.id.tv_after_sale);
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }
    public LinkServiceDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * A null url hides both the image and the text of this section. Otherwise Glide loads the
     * image asynchronously, and pre_text goes through StringUtils.setTextColor with a color and
     * the range 0 to 2 before being set.
     */
    public LinkServiceDialog setPreSale(String url, String pre_text) {
        if (url == null) {
            iv_pre_sale.setVisibility(View.GONE);
            tv_pre_sale.setVisibility(View.GONE);
        } else {
            iv_pre_sale.setVisibility(View.VISIBLE);
            tv_pre_sale.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(iv_pre_sale);
            tv_pre_sale.setText(StringUtils.setTextColor(pre_text,"#FA6400",0,2));
        }
        return this;
    }

    /**
     * Follows the same rule as setPreSale, with its own color for the second section.
     */
    public LinkServiceDialog setAfterSale(String url, String after_text) {
        if (url == null) {
            iv_after_sale.setVisibility(View.GONE);
            tv_after_sale.setVisibility(View.GONE);
        } else {
            iv_after_sale.setVisibility(View.VISIBLE);
            tv_after_sale.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(iv_after_sale);
            tv_after_sale.setText(StringUtils.setTextColor(after_text,"#3385FF",0,2));
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Only the close icon is bound to this listener in builder, so any click arriving here
     * dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
