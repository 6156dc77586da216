/*
 * Shows a full-width sign-in reward dialog with a coin-count text and a close icon. builder() must
 * run before the other methods. It hides the watch-video button, but setSignGetCoin() still writes
 * that button's text, and setSeeVideoGetCoin() still attaches a handler that calls the caller's
 * listener and then dismisses.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

public class SignInDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private LinearLayout ll_dialog;
    private TextView tv_coin_count;
    private TextView tv_see_video_get_coin;
    private ImageView iv_cancel;

    public SignInDialog(Context context) {
        this.context = context;
    }

    public SignInDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_sign_in, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_coin_count = view.findViewById(R.id.tv_coin_count);
        tv_see_video_get_coin = view.findViewById(R.id.tv_see_video_get_coin);
        iv_cancel = view.findViewById(R.id.iv_cancel);

        iv_cancel.setOnClickListener(this);
        // Hidden at build time; nothing in this class makes it visible again.
        tv_see_video_get_coin.setVisibility(View.GONE);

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


    public SignInDialog setSignGetCoin(String signCoinText, String advTextText) {
        tv_coin_count.setText(signCoinText);
        tv_see_video_get_coin.setText(advTextText);
        return this;
    }

    /**
     * 看视频获得金币按钮
     */
    public SignInDialog setSeeVideoGetCoin(final View.OnClickListener listener) {
        // The caller's listener runs before the dismiss and has no null check, so it must not be
        // null.
        tv_see_video_get_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public SignInDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                closeDialog();
                break;
        }
    }

    /**
     * The guards let this be called before builder() or when the dialog is already hidden, without
     * effect.
     */
    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
