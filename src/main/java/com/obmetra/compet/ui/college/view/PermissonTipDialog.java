package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * 考试前的权限说明弹窗：说明文字下列出要授权的权限，"下一步"回调setNextButton的监听。
 * setPermission(1): camera, storage and microphone (monitored exam); 2: storage and microphone
 * (oral task).
 */
public class PermissonTipDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_message;
    private String message = "";

    public PermissonTipDialog(Context context) {
        this.context = context;
    }

    public PermissonTipDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_common_order, null);
        LinearLayout ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setText("取消");
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        ((TextView) view.findViewById(R.id.tv_sure)).setText("下一步");
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public PermissonTipDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public PermissonTipDialog setMessage(String message) {
        this.message = message;
        tv_message.setText(message);
        return this;
    }

    public PermissonTipDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public PermissonTipDialog setNextButton(final View.OnClickListener listener) {
        dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
        return this;
    }

    public PermissonTipDialog setPermission(int type) {
        String permissions = type == 1 ? "· 相机权限：考试全程拍摄监控\n· 存储权限：保存考试资料\n· 麦克风权限：考试全程录音监控"
                : "· 存储权限：保存录音文件\n· 麦克风权限：录制口译作答";
        tv_message.setText(message + "\n" + permissions);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
