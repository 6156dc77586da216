/*
 * Drives a countdown on a TextView used as a verification-code button: while ticking, the view is
 * disabled and shows the whole seconds left. When the count ends, the view is re-enabled with its
 * prompt text restored. start() from the CountDownTimer base begins the cycle.
 */
package com.obmetra.compet.view;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountTimer extends CountDownTimer {
    /**
     * Value is in milliseconds, so the short constructors count 60 seconds in 1000 ms steps.
     */
    public static final   int   TIME_COUNT  = 60000;// 倒计时的总时间
    private TextView btn;

    /**
     * 参数 :
     * millisInFuture
     * 总时间
     * countDownInterval
     * 时间间隔
     * btn
     * 用来显示倒计时的按钮
     * count
     * 未使用
     */
    public MyCountTimer(long millisInFuture, long countDownInterval, TextView btn, int count) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
    }

    public MyCountTimer(TextView btn, int count) {
        super(TIME_COUNT, 1000); //最简单的倒计时类，实现了各个回调方法
        this.btn = btn;
    }

    public MyCountTimer(TextView btn) {
        super(TIME_COUNT, 1000); //最简单的倒计时类，实现了各个回调方法
        this.btn = btn;
    }

    /**
     * Delegates to the one-argument constructor, so count and extra have no effect on timing.
     */
    public MyCountTimer(TextView btn, int count, int extra) {
        this(btn);
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        btn.setText("获取验证码");
        btn.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        btn.setEnabled(false);
        // Integer division truncates: with 59,400 ms left the view shows "59s".
        btn.setText(millisUntilFinished / 1000 + "s");
    }
}
