package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;

/**
 * 引导用户去系统设置开启某项权限：标题、说明（可为空）、操作演示动图，左右两个按钮。
 * A button runs its listener, then the dialog closes.
 */
public class PermissionOpenDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_cancel;
    private TextView tv_sure;
    private ImageView iv_guide;

    public PermissionOpenDialog(Context context) {
        this.context = context;
    }

    public PermissionOpenDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_common_order, null);
        LinearLayout ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        // The guide image goes right under the message.
        iv_guide = new ImageView(context);
        iv_guide.setAdjustViewBounds(true);
        iv_guide.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) tv_message.getParent();
        parent.addView(iv_guide, parent.indexOfChild(tv_message) + 1,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public PermissionOpenDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    /** null hides the message */
    public PermissionOpenDialog setMessage(String message) {
        tv_message.setVisibility(message == null ? View.GONE : View.VISIBLE);
        tv_message.setText(message);
        return this;
    }

    public PermissionOpenDialog setGuideGif(int gifRes) {
        iv_guide.setVisibility(View.VISIBLE);
        Glide.with(context).asGif().load(gifRes).into(iv_guide);
        return this;
    }

    public PermissionOpenDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public PermissionOpenDialog setNegativeButton(String text, final View.OnClickListener listener) {
        tv_cancel.setText(text);
        tv_cancel.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public PermissionOpenDialog setPositiveButton(String text, final View.OnClickListener listener) {
        tv_sure.setText(text);
        tv_sure.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void cancel() {
        dialog.cancel();
    }
}
