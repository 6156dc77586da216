/*
 * Shows a QR code image loaded from a URL, with a nickname under it, in a dialog built by builder.
 * setErCode fills both views. The close icon is the only view given the click listener, so any
 * click reaching onClick dismisses the dialog. builder must run before setCancelable, setErCode or
 * show.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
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
public class LinkUsDialog implements View.OnClickListener {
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
    //昵称
    private TextView tv_nickname;

    //屏幕显示对象
    private Display display ;

    public LinkUsDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 功能：建立弹 出对话框
     * @return LinkUsDialog
     */
    public LinkUsDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.sk_view_link_us, null);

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
    public LinkUsDialog setCancelable(boolean cancel){
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 功能:设置二维码
     */
    public LinkUsDialog setErCode(String imageUrl, String nickname) {
        // Glide loads the image asynchronously into the view, so it may appear after show.
        Glide.with(context).load(imageUrl).into(iv_image);
        tv_nickname.setText(nickname);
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
        // No view id check is needed because only iv_close is registered with this listener.
        dialog.dismiss();
    }
}
