/*
 * Shows a transparent countdown dialog whose text is the remaining seconds followed by a suffix,
 * then closes itself and reports through the onItem callback. show(time) sets the count and posts
 * the runnable, which decrements, updates the text and posts itself again each second. When the
 * count drops below zero, the runnable calls cancel(), which fires the callback, cancels the
 * dialog and removes pending posts.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

public class TimeDownDialog {

    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout ll_dialog;
    private TextView tv_time;

    private int time;
    /**
     * Appended after the number on each tick; setCountdownMessageSuffix() restores this default
     * when it is given null.
     */
    private String countdownMessageSuffix = "秒后开始录屏，请将摄像头对准脸部";
    private Handler handler = new Handler();
    private onItem onItem;

    public TimeDownDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    public TimeDownDialog setCountdownMessageSuffix(String countdownMessageSuffix) {
        this.countdownMessageSuffix = countdownMessageSuffix == null ? "秒后开始录屏，请将摄像头对准脸部" : countdownMessageSuffix;
        return this;
    }

    public TimeDownDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_dialog_timedown_toast, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        tv_time = (TextView) view.findViewById(R.id.tv_time);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.TransParentDialogStyle);
        dialog.setContentView(view);


        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        return this;
    }

    public TimeDownDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }


    public TimeDownDialog show(int time) {
        this.time = time;

        dialog.show();
        // The first run is immediate and decrements before displaying: show(3) displays 2, 1 and 0
        // one second apart and cancels about three seconds after show(). show(0) cancels on the
        // first run.
        handler.post(runnable);
        return this;
    }

    /**
     * The runnable also calls this on timeout, so the callback fires whether the count ends or a
     * caller cancels. The null check on dialog lets this be called before builder().
     */
    public void cancel() {
        if (onItem != null) {
            onItem.setOnItem();
        }
        if (dialog != null) {
            dialog.cancel();
        }
        handler.removeCallbacks(runnable);
    }


    final Runnable runnable = new Runnable() {
        @Override
        public void run() {

            time--;
            if (time < 0) {
                handler.removeCallbacks(runnable);
                TimeDownDialog.this.cancel();
            } else {
                tv_time.setText(time + countdownMessageSuffix);
                handler.postDelayed(runnable, 1000);
            }


        }
    };

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        void setOnItem();
    }
}
