/*
 * Shows the string passed under the launching intent's "result" extra in the layout's result
 * TextView, once, when the activity is created.
 */
package com.obmetra.compet.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.obmetra.compet.R;

public class ErCodeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_code);
        Intent intent = getIntent();
        //获取上下文传过来的信息
        String data = intent.getStringExtra("result");
        //二维码的信息
        TextView textView = (TextView) findViewById(R.id.result);
        // A missing extra gives null here, which the TextView shows as empty text.
        textView.setText(data);
    }
}
