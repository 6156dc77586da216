/*
 * Builds a centred confirm dialog with an optional title, message and two buttons. builder()
 * inflates the layout and creates the dialog, so it must run before any setter or show(). Each
 * text setter hides its view when given null and otherwise shows the text. Each button setter
 * wraps the caller's listener so a tap runs it and then closes the dialog.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * @description 默认弹窗
 */
public class CommonDialog {

    private Context context;
    private Dialog dialog;

    private LinearLayout ll_dialog;
    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_cancel;
    private TextView tv_sure;

    private Display display;

    public CommonDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CommonDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_common_order, null);

        ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);

        // No gravity is set, so the window's position comes from this style and the Dialog
        // defaults.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        //调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CommonDialog setCancelable(boolean status) {
        dialog.setCancelable(status);
        return this;
    }

    public void cancel() {
        dialog.dismiss();
    }

    //设置标题(可为空)
    public CommonDialog setTitle(String title) {
        // Null hides the title; an empty string still shows the view, just with no text.
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        return this;
    }

    //设置文本(可为空)
    public CommonDialog setMessage(String message) {
        if (message == null) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(message);
        }
        return this;
    }

    //设置确定按钮(可为空)
    public CommonDialog setPositiveButton(String name, final View.OnClickListener listener) {
        // A null name hides the button, but the listener below is still attached to it.
        if (name == null) {
            tv_sure.setVisibility(View.GONE);
        } else {
            tv_sure.setVisibility(View.VISIBLE);
            tv_sure.setText(name);
        }
        // The listener is called directly, so a non-null one must be passed even when the button
        // is hidden.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismiss, so it still sees the dialog showing.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    //设置取消按钮(可为空)
    public CommonDialog setNegativeButton(String name, final View.OnClickListener listener) {
        if (name == null) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(name);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the positive button: the caller's code first, then the dismiss.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

}
