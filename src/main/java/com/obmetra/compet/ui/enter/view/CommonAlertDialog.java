package com.obmetra.compet.ui.enter.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * 居中的提示弹窗：标题、内容、左右两个按钮。先调用builder()，再设置各项后show()。
 * A button closes the dialog after its listener (which may be null) has run.
 */
public class CommonAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_left;
    private TextView tv_right;

    public CommonAlertDialog(Context context) {
        this.context = context;
    }

    public CommonAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_common_order, null);
        LinearLayout ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        tv_left = view.findViewById(R.id.tv_cancel);
        tv_right = view.findViewById(R.id.tv_sure);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setLeftButton("取消", null);
        setRightButton("确定", null);
        return this;
    }

    public CommonAlertDialog setTitle(String title) {
        tv_title.setVisibility(title == null ? View.GONE : View.VISIBLE);
        tv_title.setText(title);
        return this;
    }

    public CommonAlertDialog setMessage(String message) {
        tv_message.setVisibility(message == null ? View.GONE : View.VISIBLE);
        tv_message.setText(message);
        return this;
    }

    public CommonAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CommonAlertDialog setShowLeftButton(boolean show) {
        tv_left.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonAlertDialog setLeftButton(String text, final View.OnClickListener listener) {
        setButton(tv_left, text, listener);
        return this;
    }

    public CommonAlertDialog setRightButton(String text, final View.OnClickListener listener) {
        setButton(tv_right, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
    }

    public void show() {
        dialog.show();
    }
}
