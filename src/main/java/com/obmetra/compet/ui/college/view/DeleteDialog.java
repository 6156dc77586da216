/*
 * Shows a confirm dialog asking whether to delete a comment, with an optional title and delete and
 * cancel buttons. The constructor stores the context and reads the default display. builder()
 * inflates the layout and creates the dialog, so it must run before the setters or show(). Each
 * button setter hides its button on a null name and attaches a handler that runs the caller's
 * listener and then dismisses.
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
 * @description 评论删除弹窗
 */
public class DeleteDialog {
    private Context context;
    private Dialog dialog;

    private LinearLayout ll_dialog;
    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_delete;
    private Display display;

    public DeleteDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public DeleteDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_delete, null);

        ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_delete = view.findViewById(R.id.tv_delete);
        tv_title = view.findViewById(R.id.tv_title);
        tv_cancel = view.findViewById(R.id.tv_cancel);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Uses the centred style; the line below makes the card full width at content height.
        dialog.setContentView(view);

        //调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public DeleteDialog setCancelable(boolean status) {
        dialog.setCancelable(status);
        return this;
    }

    //设置标题(可为空)
    public DeleteDialog setTitle(String title) {
        // Null hides the title view; any other value is shown as given.
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        return this;
    }

    //设置删除按钮(可为空)
    public DeleteDialog setDeleteButton(String name, final View.OnClickListener listener) {
        // Hiding a button does not skip attaching its handler below.
        if (name == null) {
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setText(name);
        }
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is invoked directly, so it must not be null; the dialog closes only
                // after it returns.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    //设置取消按钮(可为空)
    public DeleteDialog setNegativeButton(String name, final View.OnClickListener listener) {
        if (name == null) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(name);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as delete: the caller's code first, then the dismiss.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Needs builder() to have run, since dialog is assigned only there.
     */
    public void show() {
        dialog.show();
    }

}
