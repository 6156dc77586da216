/*
 * Shows a success-message dialog that closes itself about four seconds after show() and updates a
 * countdown text once per second. The constructor creates a 4000 ms timer with 1000 ms ticks.
 * show() displays the dialog and starts that timer. Each tick renders the remaining whole seconds
 * as HTML into tv_timeDown, and onFinish dismisses the dialog. The close icon and the close text
 * both cancel the dialog early.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

public class CareSuccessDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private MyCountDownTimer myCountDownTimer;

    private RelativeLayout rl_dialog;
    private TextView tv_message,tv_timeDown,tv_close;
    private ImageView iv_cancel;
    private Display display;
    private String message;


    public CareSuccessDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // The timer is created once per dialog object: a 4000 ms total with a tick every 1000 ms.
        myCountDownTimer = new MyCountDownTimer(4000,1000);
    }

    public CareSuccessDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_care_success, null);
        // 获取自定义Dialog布局中的控件
        rl_dialog = (RelativeLayout) view.findViewById(R.id.rl_dialog);
        iv_cancel = view.findViewById(R.id.iv_cancel);
        tv_message = view.findViewById(R.id.tv_message);
        tv_timeDown = view.findViewById(R.id.tv_timeDown);
        tv_close = view.findViewById(R.id.tv_close);


        // Both views share onClick, which tells them apart by id.
        iv_cancel.setOnClickListener(this);      //设置点击事件
        tv_close.setOnClickListener(this);      //设置点击事件

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        rl_dialog.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_cancel) {
            // Cancels only when the dialog exists and is showing, so a repeated tap does nothing.
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        } else if (id == R.id.tv_close) {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        }
    }

    // 设置内容
    public CareSuccessDialog setTitle(String title){
        if (title == null) {
            tv_message.setVisibility(View.GONE);
        }else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(title);
        }
        return this;
    }
    // 设置关闭
    public CareSuccessDialog setClose(String title){
        // Sets only the label of the close text. null hides it, and tapping it always cancels
        // through onClick.
        if (title == null) {
            tv_close.setVisibility(View.GONE);
        }else {
            tv_close.setVisibility(View.VISIBLE);
            tv_close.setText(title);
        }
        return this;
    }
    // 设置点击外部Dislog消失
    public CareSuccessDialog setCancelable(boolean cancel){
        dialog.setCancelable(cancel);
        return this;
    }
    public void show(){
        dialog.show();
        // The timer starts only after the dialog is shown, so the countdown matches what the user
        // sees.
        myCountDownTimer.start();
    }

    private class MyCountDownTimer extends CountDownTimer {
        /**
         *
         * @param millisInFuture    毫秒数
         * @param countDownInterval onTick回调的时间间隔
         */
        public MyCountDownTimer(long millisInFuture,long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Whole seconds, rounded down: 3999 ms gives 3. A tick under 1000 ms gives 0, and the
            // dialog is dismissed here; onFinish also dismisses it when the countdown ends.
            long i =  l / 1000;
            if (i<=0){
                dialog.dismiss();
            }else {
                // Example: with i = 3 the number is wrapped in a font tag colored #22BFA7, and
                // Html.fromHtml turns the string into styled text.
                message = "倒计时 <font color='#22BFA7'>" + i + " </font>秒后消失，若不消失点击";
                tv_timeDown.setText(Html.fromHtml(String.valueOf(message)));
            }
        }

        @Override
        public void onFinish() {
            // The last tick can fall under 1000 ms, so either this or the zero check in onTick
            // closes the dialog.
            dialog.dismiss();
        }
    }


}
