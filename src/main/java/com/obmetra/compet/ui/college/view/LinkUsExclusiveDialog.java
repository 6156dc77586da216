/*
 * Shows a QR code image loaded from a URL with a caption, in a dialog whose close icon dismisses
 * it. One setErCode overload sets a fixed caption. The other picks caption text and color from a
 * member type code, "2" or "3", and leaves the caption as the layout set it for any other code.
 * builder must run first, since every setter uses the views it looks up.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;

/**
 * 弹出的Dialog
 */
public class LinkUsExclusiveDialog implements View.OnClickListener {
    //上下文对象
    private Context context;
    //弹窗对象
    private Dialog dialog;
    //取消按钮
    private ImageView iv_close;
    //整个dialog
    private LinearLayout ll_dialog;
    //二维码
    private ImageView iv_image;
    //提示文字
    private TextView tv_nickname;

    //屏幕显示对象
    private Display display ;

    public LinkUsExclusiveDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 功能：建立弹 出对话框
     * @return LinkUsExclusiveDialog
     */
    public LinkUsExclusiveDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.sk_view_link_us_exclusive, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_image = (ImageView) view.findViewById(R.id.iv_image);
        tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);

        iv_close.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 功能:设置是否可以按取消按钮关闭dialog
     */
    public LinkUsExclusiveDialog setCancelable(boolean cancel){
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 功能:设置二维码
     */
    public LinkUsExclusiveDialog setErCode(String imageUrl) {
        // The caption is the same whichever image is loaded.
        tv_nickname.setText("扫码添加微信");
        Glide.with(context).load(imageUrl).into(iv_image);
        return this;
    }

    public LinkUsExclusiveDialog setErCode(String type,String url) {
        // equals is called on type, so it must not be null; e.g. "2" gives the silver card
        // caption, "3" the gold card caption, and "1" only loads the image.
        if(type.equals("2")){
           tv_nickname.setTextColor(Color.parseColor("#23325F"));
           tv_nickname.setText("银卡会员专属客服");
       }else if(type.equals("3")){
           tv_nickname.setTextColor(Color.parseColor("#784918"));
           tv_nickname.setText("金卡会员专属客服");
       }
       // The image is loaded for every type, whether or not a caption branch matched.
       Glide.with(context).load(url).into(iv_image);
        return this;
    }

    /**
     * 功能:显示Dialog
     */
    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only iv_close has this listener, so every call here comes from the close icon.
        dialog.dismiss();
    }
}
