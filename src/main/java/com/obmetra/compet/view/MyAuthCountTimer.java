/*
 * Countdown for resending an authorization code that drives a button. Each tick disables the
 * button, greys it and shows the remaining seconds. On finish the button is enabled again with
 * resend text and an accent colour. The shorter constructors default to 60 seconds with one tick
 * per second.
 */
package com.obmetra.compet.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 授权验证码倒计时监听器
 */
public class MyAuthCountTimer extends CountDownTimer {
    //倒计时60s
    public static final int TIME_COUNT = 60000;
    //倒计时过程中禁止点击的按钮
    private TextView btn ;

    /**
     * @param millisInFuture 倒计时总时长
     * @param countDownInterval 几秒回调一次onTick()方法
     * @param btn 按钮，在onTick()方法中设为不可点击样式
     * @param i 标识
     */
    public MyAuthCountTimer(long millisInFuture, long countDownInterval
            , TextView btn, int i) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
    }

    /**
     * @param btn 按钮
     * @param i 标识
     */
    public MyAuthCountTimer(TextView btn, int i) {
        super(TIME_COUNT, 1000);
        this.btn = btn;
    }

    public MyAuthCountTimer(TextView btn) {
        super(TIME_COUNT, 1000);
        this.btn = btn;
    }

    public MyAuthCountTimer(TextView btn, int i, int i1) {
        this(btn);
    }

    @Override
    public void onFinish() {
        btn.setText("重新发送验证码");
        btn.setTextColor(Color.parseColor("#22BFA7"));
        btn.setEnabled(true);
    }

    @Override
    public void onTick(long l) {
        btn.setTextColor(Color.parseColor("#999999"));
        btn.setEnabled(false);
        // Integer division floors, e.g. 59500 ms left shows 59.
        btn.setText(l / 1000 + " 秒后即可重发");
    }
}
