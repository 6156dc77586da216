/*
 * Second step of starting a topic. It receives title and group_id from the launching intent, asks
 * for the topic content, and passes all three to PublishCircle3Activity. An empty field blocks the
 * next step with a toast.
 */
package com.obmetra.compet.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.MainNaviTitleBar;

public class PublishCircle2Activity extends BaseActivity {

    private MainNaviTitleBar mainNaviTitleBar;

    private String title;
    private String group_id;

    private EditText mEditText;

    @Override
    protected void initView() {
        // Either extra may be null; both are passed on unchanged.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        group_id = intent.getStringExtra("group_id");
    }

    @Override
    protected void initData() {

        mEditText = (EditText) findViewById(R.id.et_content);

        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("发起话题");
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublishCircle2Activity.this.finish();
            }
        });
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("下一步");
        mainNaviTitleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is refused; TextUtils.isEmpty checks length, so
                // whitespace-only text passes.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    Intent thirdIntent = new Intent();
                    thirdIntent.setClass(PublishCircle2Activity.this, PublishCircle3Activity.class);
                    thirdIntent.putExtra("title", title);
                    thirdIntent.putExtra("group_id", group_id);
                    thirdIntent.putExtra("content", mEditText.getText().toString());
                    // This screen is not finished, so it stays on the back stack beneath
                    // PublishCircle3Activity.
                    startActivity(thirdIntent);
                }else{
                    ToastsUtils.toast(PublishCircle2Activity.this,"请填写话题内容");
                }
            }
        });

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_circle2;
    }

}
