/*
 * Screen opened when a Umeng push notification is tapped; it shows a fixed layout and logs the
 * message's "body" extra.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.UmengNotifyClickActivity;
import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

public class UMengPushActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umeng_push);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // getStringExtra returns null when the extra is absent, and that value goes to the log as
        // it is.
        String body = intent.getStringExtra("body");
        LogcatUtil.d("友盟推送body", body);
    }
}
