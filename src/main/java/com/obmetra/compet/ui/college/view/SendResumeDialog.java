/*
 * Builds a message dialog with a title, a status icon and a message, plus either a single
 * acknowledge button or a cancel/confirm pair. builder() must run first because every setter and
 * show() use the views and Dialog it creates. The close icon, cancel button and acknowledge button
 * all just dismiss through onClick(). The confirm button does nothing until setSureButton() gives
 * it a listener.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * 发送简历弹窗
 */
public class SendResumeDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout ll_dialog;
    private TextView tv_title;
    private ImageView iv_close;
    private TextView tv_cancel;
    private TextView tv_sure;
    private TextView tv_message;
    private ImageView iv_status;
    private TextView tv_know;

    public SendResumeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public SendResumeDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_send_resume, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_title = view.findViewById(R.id.tv_title);
        iv_close = view.findViewById(R.id.iv_close);
        iv_status = view.findViewById(R.id.iv_status);
        tv_message = view.findViewById(R.id.tv_message);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        tv_know = view.findViewById(R.id.tv_know);

        // tv_sure is registered here, but onClick() has no case for it, so tapping it does nothing
        // until setSureButton() replaces this listener.
        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_know.setOnClickListener(this);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        return this;
    }

    public SendResumeDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }


    public SendResumeDialog setMessage(String message) {
        tv_message.setText(message);
        return this;
    }

    public SendResumeDialog setIconStatus(int resId) {
        iv_status.setImageResource(resId);
        return this;
    }

    //type 为 1 时只显示知道按钮，否则显示取消和确定按钮
    public SendResumeDialog setType(int type) {
        if (type == 1) {
            tv_know.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
            tv_sure.setVisibility(View.GONE);
        } else {
            tv_know.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.VISIBLE);
            tv_sure.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Replaces the class's own click handler on the confirm button: the caller's listener runs
     * first, then the dialog is dismissed. The listener is called without a null check, so it must
     * not be null.
     */
    public SendResumeDialog setSureButton(final View.OnClickListener listener) {
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Reports the underlying Dialog's showing state; it can only be called after builder() has
     * created the Dialog.
     */
    public boolean isShow() {
        return dialog.isShowing();
    }

    public SendResumeDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public void cancel() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // All three handled views close the dialog the same way; clicks from any other view fall
        // through the switch without effect.
        switch (v.getId()) {

            case R.id.iv_close:
                cancel();
                break;

            case R.id.tv_cancel:
                cancel();
                break;

            case R.id.tv_know:
                cancel();
                break;

        }
    }
}
