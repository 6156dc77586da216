/*
 * Lets the user write a comment on the item named by the source_id extra and posts it. Submit is
 * refused with a toast while the box is empty. Otherwise Publish sends from, source_id and the
 * text, and on a non-null response it shows a toast, sets result code 1 and finishes.
 */
package com.obmetra.compet.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishCommentActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private EditText mEditText;
    /**
     * Taken from the starting intent and sent as is; it is null if the extra was missing.
     */
    private String source_id;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        source_id = intent.getStringExtra("source_id");
        mEditText = (EditText) findViewById(R.id.et_content);

        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("发表观点");
        // An ARGB string: the leading f2 is the alpha, so the bar is slightly translucent.
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("提交");
        mainNaviTitleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty checks only for zero length, so text made of spaces is still
                // published.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    Publish();
                } else {
                    ToastsUtils.toast(PublishCommentActivity.this, "请输入你的观点");
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_comment;
    }


    private void Publish() {
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("source_id", source_id);
        params.putString("content", mEditText.getText().toString());

        // The URL carries no parameters; the Bundle is passed to execute.
        String infoUrl = HttpUtil.getRequestURL("v4/", "c/a/thread?", null);

        new HttpAsyncTask(PublishCommentActivity.this, infoUrl, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if (response != null) {
                    ToastsUtils.toast(PublishCommentActivity.this, "发表成功");
                    Intent intent = new Intent();
                    intent.setClass(PublishCommentActivity.this, QuestionDetailActivity.class);
                    // The caller receives result code 1 in onActivityResult. The intent only names
                    // QuestionDetailActivity and carries no extras.
                    PublishCommentActivity.this.setResult(1, intent);
                    finish();
                }
            }

            // Failures and exceptions are ignored: there is no toast and the screen stays open
            // with the text intact.
            @Override
            public void onRequestFailed(int code, String msg) {

            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute(params);
    }
}
