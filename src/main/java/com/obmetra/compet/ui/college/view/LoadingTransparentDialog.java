/*
 * Shows a full-screen loading indicator in a dialog styled by TransParentDialogStyle. builder
 * inflates the layout and creates the dialog, after which setCancelable, show and cancel act on
 * that dialog. The dialog field stays null until builder runs, so builder must be called first.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obmetra.compet.R;

/**
 * 生成Loading页面的Dialog
 */
public class LoadingTransparentDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout ll_dialog;
    private ProgressBar iv_progress;
    //加载动画
    private Animation animation;
    private Display display;

    public LoadingTransparentDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 功能：建立弹出对话框
     * @return LoadingTransparentDialog
     */
    public LoadingTransparentDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.sk_loading_dialog, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        iv_progress = (ProgressBar) view.findViewById(R.id.iv_progress);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.TransParentDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /**
     * 功能:设置是否可以按取消按钮关闭Dialog
     */
    public LoadingTransparentDialog setCancelable(boolean cancel){
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 功能:显示Dialog
     */
    public void show() {
        dialog.show();
    }

    /**
     * 功能:关闭Dialog
     */
    public void cancel(){
        // cancel, unlike dismiss, also fires any cancel listener set on the Dialog.
        dialog.cancel();
    }
}
