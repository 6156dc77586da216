/*
 * Screen for editing a QQ number, built the same way as the other profile edit screens. The save
 * button refuses only an empty field. Otherwise it posts the raw text with from "4" and key "sm10"
 * to the v4 "u/umci?" endpoint through HttpAsyncTask. A non-null response shows a toast and closes
 * the screen, and failures do nothing.
 */
package com.obmetra.compet.ui.mine.activity;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

public class EditQQActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private EditText mEtContent;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_qq;
    }

    @Override
    protected void initView() {
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(v -> {
            finish();
        });
        mainNaviTitleBar.setTitleName("QQ号");
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("保存");
        mainNaviTitleBar.setRightBtnClickListener(v -> {
            // The emptiness check runs on untrimmed text, so whitespace-only input passes and is
            // sent exactly as typed. No other format check is made.
            if (!TextUtils.isEmpty(mEtContent.getText().toString())) {
                updateCompetInfo();
            } else {
                ToastsUtils.toastCenter(EditQQActivity.this, "内容不能为空");
            }
        });
        mEtContent = (EditText) findViewById(R.id.et_content);
        // "oldQQ" must be present, because equals is called on it. The 未设置 placeholder leaves the
        // field blank.
        String oldNum = getIntent().getStringExtra("oldQQ");
        if (!oldNum.equals("未设置")) {
            mEtContent.setText(oldNum);
        }
        // Puts the cursor after any prefilled text so the user can keep typing at the end.
        CharSequence text = mEtContent.getText();
        if (text instanceof Spannable){
            Spannable spanText = (Spannable)text;
            Selection.setSelection(spanText, text.length());
        }
    }
    private void updateCompetInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "4");
        bundle.putString("key", "sm10");
        // Unlike the phone screen, the value is not trimmed before it is sent.
        bundle.putString("val", mEtContent.getText().toString());
        String url = HttpUtil.getRequestURL("v4/", "u/umci?", null);
        new HttpAsyncTask(this, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject responseJson) throws JSONException {
                // Only a non-null response closes the screen. The empty failure and exception
                // callbacks keep it open with no message.
                if (responseJson != null) {
                    ToastsUtils.toastCenter(EditQQActivity.this, "修改成功");
                    finish();
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String errorMessage) {
            }

            @Override
            public void onRequestException(Exception e) {
            }
        }).execute(bundle);
    }
    @Override
    protected void initData() {

    }
}
