/*
 * Wraps a full-screen, transparent-styled Dialog that shows a spinning progress image. The
 * constructor keeps the context, and builder() creates the dialog, views and animation. So
 * builder() must run before setCancelable, show or cancel; otherwise those methods act on a null
 * dialog. The fluent methods return this so the calls can be chained.
 */
package com.obmetra.compet.ui.enter.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obmetra.compet.R;

/**
 * Loading对话框（透明背景）
 *
 */

public class LoadingTransparentDialog {

    private Context context;
    private Dialog dialog;
    private Display display;

    private LinearLayout ll_dialog;
    private ImageView iv_progress;
    private Animation animation;

    public LoadingTransparentDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates the layout with a null parent, loads the rotation animation and creates the Dialog
     * with the transparent style. Each call creates a fresh dialog and replaces the one held
     * before.
     */
    public LoadingTransparentDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_loading_dialog, null);

        ll_dialog = view.findViewById(R.id.ll_dialog);
        iv_progress = view.findViewById(R.id.iv_progress);

        animation = AnimationUtils.loadAnimation(context, R.anim.sk_loading);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.TransParentDialogStyle);
        dialog.setContentView(view);

        // Called after setContentView, this gives ll_dialog FrameLayout params that match the
        // parent in both directions, so the layout fills the dialog window.
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        return this;
    }

    public LoadingTransparentDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Starts the progress animation before showing the dialog, so the image is already moving when
     * it appears.
     */
    public void show() {
        iv_progress.startAnimation(animation);
        dialog.show();
    }

    /**
     * Uses Dialog.cancel rather than dismiss, so any cancel listener set on the dialog also runs.
     */
    public void cancel() {
        dialog.cancel();
    }

}
