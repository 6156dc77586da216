/*
 * Shows the welcome layout under a fully translucent status bar, then opens MainActivity two
 * seconds later and closes itself with a custom exit animation. The delay runs through the
 * handler: onCreate queues one delayed message, handleMessage turns it into goHome, and onDestroy
 * clears the queue so no launch happens after the screen is gone.
 */
package com.obmetra.compet.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;

/**
 * Describe: 欢迎页
 */
public class WelcomeActivity extends Activity {
    private static final int WHAT_DELAY = 17;
    private static final int DELAY_TIME = 2000;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the message tagged WHAT_DELAY leads to navigation; any other what value is
            // ignored.
            if (msg.what == WHAT_DELAY) {
                goHome();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //setting statusBar To make the entire statusBar transparent.
        DisplayUtils.setStatusBarFullTranslucent(this);
        setContentView(R.layout.activity_welcome);
        // Queues the single WHAT_DELAY message to arrive DELAY_TIME ms (2000, two seconds) after
        // creation.
        handler.sendEmptyMessageDelayed(WHAT_DELAY, DELAY_TIME);
    }

    private void goHome() {
        // MainActivity is started before finish, so the welcome screen leaves with the animation
        // set in finish.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        //保存升级标志
        LoginUtil.setIsUpGrade("升级");
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        //overridePendingTransition 设置退出动画，参数一进入动画，参数二退出动画
        overridePendingTransition(R.anim.welcome_start_anim, R.anim.welcome_end_anim);

    }

    @Override
    protected void onDestroy() {
        // A null token removes every queued message, so if the user leaves within the two seconds
        // the pending goHome never starts MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
