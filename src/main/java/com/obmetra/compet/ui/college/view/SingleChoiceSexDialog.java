/*
 * Shows a two-option dialog that picks one of two fixed sex strings, starting from the value
 * passed to builder, and returns the choice through SingleChoiceClickListener on confirm. builder
 * must run first. builder points the confirm button at this class's onClick, which has no case for
 * it, and setPositiveButton then replaces that handler.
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

public class SingleChoiceSexDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout ll_dialog;
    private RadioButton rb_boy;
    private RadioButton rb_girl;
    private RelativeLayout rl_boy;
    private RelativeLayout rl_girl;
    private TextView tv_sure;
    /**
     * Defaults to 男 and stays 男 when builder is given 男; any other value turns it into 女.
     */
    private String sex="男";

    public SingleChoiceSexDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public SingleChoiceSexDialog builder(String sex) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_single_sex_choice, null);
        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        rb_boy = (RadioButton) view.findViewById(R.id.rb_boy);
        rl_boy = (RelativeLayout) view.findViewById(R.id.rl_boy);
        rb_girl = (RadioButton) view.findViewById(R.id.rb_girl);
        rl_girl = (RelativeLayout) view.findViewById(R.id.rl_girl);
        tv_sure = view.findViewById(R.id.tv_sure);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        rl_boy.setOnClickListener(this);
        rl_girl.setOnClickListener(this);
        // Until setPositiveButton replaces this handler, a confirm tap reaches onClick, which
        // ignores it, so the dialog stays open.
        tv_sure.setOnClickListener(this);

        // sex must be non-null, since equals is called on it. Anything other than exactly 男, such
        // as an unknown value, selects the second option.
        if (sex.equals("男")){
            rb_boy.setChecked(true);
            rb_girl.setChecked(false);
        }else {
            this.sex="女";
            rb_girl.setChecked(true);
            rb_boy.setChecked(false);
        }

        return this;
    }

    @Override
    public void onClick(View v) {
        // Each row sets sex and checks only its own radio button, which keeps the two buttons
        // exclusive.
        switch (v.getId()){
            case R.id.rl_boy:
                sex="男";
                rb_boy.setChecked(true);
                rb_girl.setChecked(false);
                break;
            case R.id.rl_girl:
                sex="女";
                rb_girl.setChecked(true);
                rb_boy.setChecked(false);
                break;
        }
    }

    public SingleChoiceSexDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public SingleChoiceSexDialog setPositiveButton(final SingleChoiceClickListener listener) {
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the sex in effect at confirm time, which is the builder's
                // value if no row was tapped. The dialog closes even when the listener is null.
                if (listener != null) {
                    listener.setOnItem(sex);
                }
                dialog.dismiss();
            }
        });
        return this;
    }
}
