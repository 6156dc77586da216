package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * 申请系统权限前的用途说明：标题、说明，"去开启"回调setOpenPermission的监听（由它发起系统申请），"取消"关闭
 */
public class PermissionDetailDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_sure;

    public PermissionDetailDialog(Context context) {
        this.context = context;
    }

    public PermissionDetailDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_common_order, null);
        LinearLayout ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setText("取消");
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        tv_sure.setText("去开启");
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public PermissionDetailDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public PermissionDetailDialog setMessage(String message) {
        tv_message.setText(message);
        return this;
    }

    public PermissionDetailDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public PermissionDetailDialog setOpenPermission(final View.OnClickListener listener) {
        tv_sure.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
        return this;
    }

    public PermissionDetailDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
