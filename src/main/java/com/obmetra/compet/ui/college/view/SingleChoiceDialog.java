/*
 * Shows a dialog for choosing one of four fixed reason strings by tapping a row and then
 * confirming. Each row click stores that row's text in reason and checks only that row's radio
 * button, so at most one button stays checked. Cancel dismisses the dialog. The confirm button,
 * wired in setPositiveButton, passes the stored reason to the listener and then dismisses. builder
 * must be called before any other method, because it creates the views and the Dialog.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

public class SingleChoiceDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout ll_dialog;
    private RadioButton rb_reasonOne;
    private RadioButton rb_reasonTwo;
    private RadioButton rb_reasonThree;
    private RadioButton rb_reasonFour;
    private RelativeLayout rl_reasonOne;
    private RelativeLayout rl_reasonTwo;
    private RelativeLayout rl_reasonThree;
    private RelativeLayout rl_reasonFour;
    private TextView tv_cancel;
    private TextView tv_sure;
    /**
     * Starts as null and keeps the text of the last clicked row, so confirming before any row is
     * clicked hands null to the listener.
     */
    private String reason;

    public SingleChoiceDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public SingleChoiceDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_single_choice, null);
        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        rb_reasonOne = (RadioButton) view.findViewById(R.id.rb_reasonOne);
        rl_reasonOne = (RelativeLayout) view.findViewById(R.id.rl_reasonOne);
        rb_reasonTwo = (RadioButton) view.findViewById(R.id.rb_reasonTwo);
        rl_reasonTwo = (RelativeLayout) view.findViewById(R.id.rl_reasonTwo);
        rb_reasonThree = (RadioButton) view.findViewById(R.id.rb_reasonThree);
        rl_reasonThree = (RelativeLayout) view.findViewById(R.id.rl_reasonThree);
        rb_reasonFour = (RadioButton) view.findViewById(R.id.rb_reasonFour);
        rl_reasonFour = (RelativeLayout) view.findViewById(R.id.rl_reasonFour);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // builder creates a new Dialog and new views on each call, so calling it twice replaces
        // both.
        dialog.setContentView(view);

        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        // The rows, not the radio buttons, carry the listeners, and onClick sets every button
        // itself to keep them exclusive.
        rl_reasonOne.setOnClickListener(this);
        rl_reasonTwo.setOnClickListener(this);
        rl_reasonThree.setOnClickListener(this);
        rl_reasonFour.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        // For example, tapping the third row sets reason to 商品买错了 and unchecks the other three
        // buttons. Tapping that row again changes nothing.
        switch (v.getId()){
            // Cancel only dismisses, and reason keeps whatever was chosen before.
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.rl_reasonOne:
                reason="我不想买了";
                rb_reasonOne.setChecked(true);
                rb_reasonTwo.setChecked(false);
                rb_reasonThree.setChecked(false);
                rb_reasonFour.setChecked(false);
                break;
            case R.id.rl_reasonTwo:
                reason="信息填写错误了";
                rb_reasonOne.setChecked(false);
                rb_reasonTwo.setChecked(true);
                rb_reasonThree.setChecked(false);
                rb_reasonFour.setChecked(false);
                break;
            case R.id.rl_reasonThree:
                reason="商品买错了";
                rb_reasonOne.setChecked(false);
                rb_reasonTwo.setChecked(false);
                rb_reasonThree.setChecked(true);
                rb_reasonFour.setChecked(false);
                break;
            case R.id.rl_reasonFour:
                reason="其他原因";
                rb_reasonOne.setChecked(false);
                rb_reasonTwo.setChecked(false);
                rb_reasonThree.setChecked(false);
                rb_reasonFour.setChecked(true);
                break;
        }
    }

    public SingleChoiceDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Until this is called, the confirm button has no listener. A null listener means confirm only
     * dismisses the dialog.
     */
    public SingleChoiceDialog setPositiveButton(final SingleChoiceClickListener listener) {
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setOnItem(reason);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

}
