/*
 * Shows a confirm dialog for deleting a named user's comment, together with a fixed notice that
 * the user will be muted. builder() must run before any other call. setTitle writes both the
 * question, built from the given name, and the notice. The delete and cancel setters attach
 * handlers that run the caller's listener and then dismiss.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * @description 评论删除禁言弹窗
 */
public class DeleteBannedDialog {
    private Context context;
    private Dialog dialog;

    private LinearLayout ll_dialog;
    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_cancel;
    private TextView tv_delete;
    private Display display;

    public DeleteBannedDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public DeleteBannedDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_delete_banned, null);

        ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_delete = view.findViewById(R.id.tv_delete);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        tv_cancel = view.findViewById(R.id.tv_cancel);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // Full width with content height, inside the centred style.
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public DeleteBannedDialog setCancelable(boolean status) {
        dialog.setCancelable(status);
        return this;
    }

    //设置标题(可为空)
    public DeleteBannedDialog setTitle(String title) {
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            // htmlEncode escapes the name, so characters such as < or & in it show as text instead
            // of being parsed by Html.fromHtml.
            tv_title.setText(Html.fromHtml("确定要删除 <font color='#22BFA7'>" + TextUtils.htmlEncode(title) + "</font> 的评论吗？"));
        }
        // The notice is written even when the title is null, so tv_message only gets this text if
        // setTitle is called.
        tv_message.setText(Html.fromHtml("<font color='#F85353'>*</font>该用户将在本竞赛讨论区被<font color='#F85353'>禁言3天</font>"));
        return this;
    }

    //设置删除按钮(可为空)
    public DeleteBannedDialog setDeleteButton(String name, final View.OnClickListener listener) {
        // A null name hides the button, but the handler below is still attached.
        if (name == null) {
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setText(name);
        }
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, then the dialog is dismissed.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    //设置取消按钮(可为空)
    public DeleteBannedDialog setNegativeButton(String name, final View.OnClickListener listener) {
        if (name == null) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(name);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as delete: the caller's listener first, then the dismiss.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

}
