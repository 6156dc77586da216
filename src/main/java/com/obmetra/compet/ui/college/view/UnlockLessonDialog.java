/*
 * Builds a two-button confirm dialog with an optional title and message through a fluent chain.
 * builder() must run first, because it inflates the layout and creates the Dialog that every
 * setter and show() use. Each text setter hides its view when given null and shows it with the
 * text otherwise. Each button setter also attaches a click handler that runs the caller's listener
 * and then closes the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

public class UnlockLessonDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout ll_dialog;
    private TextView tv_title, tv_message, tv_cancel, tv_sure;
    private Display display;

    public UnlockLessonDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public UnlockLessonDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.sk_view_unloack_lesson, null);
        ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The view was inflated without a parent, so the container size is set explicitly: full
        // width, and height of its content.
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public UnlockLessonDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * A null title hides the view, while an empty string keeps it visible but blank.
     */
    public UnlockLessonDialog setTitle(String message) {
        if (message == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(message);
        }
        return this;
    }

    public UnlockLessonDialog setMessage(String message) {
        if (message == null) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(message);
        }
        return this;
    }


    /**
     * The listener is called without a null check, so it must be non-null whenever the button can
     * be shown. For example, setPositiveButton("OK", l) runs l.onClick(v) on a tap and then
     * dismisses.
     */
    public UnlockLessonDialog setPositiveButton(String message, final View.OnClickListener listener) {
        if (message == null) {
            tv_sure.setVisibility(View.GONE);
        } else {
            tv_sure.setVisibility(View.VISIBLE);
            tv_sure.setText(message);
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
     * Follows the same contract as setPositiveButton, applied to tv_cancel: null text hides the
     * view, and each tap calls the listener before dismissing.
     */
    public UnlockLessonDialog setNegativeButton(String message, final View.OnClickListener listener) {
        if (message == null) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(message);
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

    public void show() {
        dialog.show();
    }
}
