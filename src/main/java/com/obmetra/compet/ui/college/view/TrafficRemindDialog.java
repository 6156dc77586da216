/*
 * Builds a full-width reminder dialog with an optional title and message, a SwitchButton, and
 * optional cancel and confirm buttons. builder() must run first because every setter uses the
 * views and Dialog it creates. Each button setter sets the button's text, or hides the button when
 * the text is null, and wraps the caller's listener so the dialog dismisses after the listener
 * runs. The switch setter forwards changes without dismissing. The buttons have no click handler
 * until their setters are called.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.view.SwitchButton;

public class TrafficRemindDialog {

    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout ll_dialog;
    private TextView tv_title;
    private TextView tv_message;
    private SwitchButton btn_switch;
    private TextView tv_cancel;
    private TextView tv_sure;

    public TrafficRemindDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public TrafficRemindDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_traffic_remind, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        btn_switch = (SwitchButton) view.findViewById(R.id.btn_switch);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        return this;
    }

    public TrafficRemindDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }


    /**
     * A null title sets the title view to GONE and any non-null value shows it; setMessage follows
     * the same rule for the message.
     */
    public TrafficRemindDialog setTitle(String title) {
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        return this;
    }


    public TrafficRemindDialog setMessage(String message) {
        if (message == null) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(message);
        }
        return this;
    }

    /**
     * The handler is attached even when null text hides the button. The listener is called without
     * a null check, so it must be non-null, and the dialog is dismissed after it returns.
     */
    public TrafficRemindDialog setPositiveButton(String text, final View.OnClickListener listener) {
        if (text == null) {
            tv_sure.setVisibility(View.GONE);
        } else {
            tv_sure.setVisibility(View.VISIBLE);
            tv_sure.setText(text);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * Mirrors setPositiveButton for the cancel button: null text hides it, and a tap runs the
     * listener and then dismisses.
     */
    public TrafficRemindDialog setNegativeButton(String text, final View.OnClickListener listener) {
        if (text == null) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(text);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Forwards every checked change to the caller and leaves the dialog open; the listener is
     * called without a null check, so it must not be null.
     */
    public TrafficRemindDialog setSwitchButton(final CompoundButton.OnCheckedChangeListener listener) {
        btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
        return this;
    }


    public void show() {
        dialog.show();
    }
}
