/*
 * Shows a dialog whose confirm button counts down and then closes the dialog by itself, reporting
 * the close through the onForceHandInItem callback. show() restarts the count at 3 and posts the
 * shared runnable on the Handler. Each run lowers time, updates the button text and posts itself
 * again one second later until the count ends. cancel(), reached from the button or from the
 * timeout, fires the callback, while dismissWithoutAction() closes without it. Both stop the
 * runnable and set isPause, so a run that is already queued returns at once.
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
import com.obmetra.compet.utils.commonutils.LogcatUtil;

public class TimeDownButtonDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout ll_dialog;
    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_sure;

    /**
     * Checked at the top of each run; when true, the countdown stops even if a post is still
     * queued.
     */
    private boolean isPause;
    private int time = 3;
    /**
     * Created without a Looper argument, so the object must be constructed on a thread that has a
     * Looper, and the runnable runs on that thread.
     */
    private Handler handler = new Handler();
    private onForceHandInItem onItem;

    public TimeDownButtonDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    public TimeDownButtonDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sl_view_time_down_view, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        tv_sure.setOnClickListener(this);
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

    public TimeDownButtonDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }


    public TimeDownButtonDialog setTitle(String title) {
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        return this;
    }


    public TimeDownButtonDialog setMessage(String message) {
        if (message == null) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(message);
        }
        return this;
    }

    public void show() {
        // Resetting the count lets a second show() restart it, and removing callbacks before
        // posting keeps only one chain of posts alive.
        time = 3;
        if (!dialog.isShowing()) {
            dialog.show();
        }
        handler.removeCallbacks(runnable);
        handler.post(runnable);
        isPause = false;
    }

    /**
     * Notifies the callback before closing, whether the user tapped confirm or the countdown ran
     * out.
     */
    public void cancel() {
        if (onItem != null) {
            onItem.setOnForceHandInItem();
        }
        dialog.cancel();
        handler.removeCallbacks(runnable);
        isPause = true;
    }

    /**
     * Closes the dialog and stops the countdown without notifying the callback.
     */
    public void dismissWithoutAction() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        handler.removeCallbacks(runnable);
        isPause = true;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_sure:

                cancel();

                break;
        }
    }


    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isPause) {
                return;
            }
            // The first run happens right after show() and already decrements. The count goes from
            // 3 to 2 and the button reads "确认(2s)", then it shows 1 a second later. At 0 the
            // dialog cancels itself, about two seconds after show().
            time--;

            LogcatUtil.d("按钮倒计时", time + "");
            if (time < 1) {
                handler.removeCallbacks(runnable);
                isPause = true;
                cancel();
            } else {
                tv_sure.setText("确认(" + time + "s)");
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    public void setOnForceHandInPaper(onForceHandInItem onItem) {
        this.onItem = onItem;
    }

    public interface onForceHandInItem {
        void setOnForceHandInItem();
    }

}
