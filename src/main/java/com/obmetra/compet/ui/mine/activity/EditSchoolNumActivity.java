/*
 * Screen for editing a school number. The save button refuses only an empty field, then posts the
 * untrimmed text with from "4" and key "sm7" to the v4 "u/umci?" endpoint through HttpAsyncTask. A
 * non-null response shows a toast and closes the screen. Unlike its sibling screens, a failed
 * request shows the server's error message.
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

public class EditSchoolNumActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private EditText mEtContent;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_school_num;
    }

    @Override
    protected void initView() {
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(v -> {
            finish();
        });
        mainNaviTitleBar.setTitleName("学号");
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("保存");
        mainNaviTitleBar.setRightBtnClickListener(v -> {
            // Only the empty string is refused. Whitespace or non-digit text passes and is posted
            // as typed.
            if (!TextUtils.isEmpty(mEtContent.getText().toString())) {
                updateCompetInfo();
            } else {
                ToastsUtils.toastCenter(EditSchoolNumActivity.this, "内容不能为空");
            }
        });
        mEtContent = (EditText) findViewById(R.id.et_content);
        // The caller must pass "oldNum", since equals is called on it. The 未设置 placeholder leaves
        // the field empty.
        String oldNum = getIntent().getStringExtra("oldNum");
        if (!oldNum.equals("未设置")) {
            mEtContent.setText(oldNum);
        }
        // Moves the cursor to the end of any prefilled value.
        CharSequence text = mEtContent.getText();
        if (text instanceof Spannable){
            Spannable spanText = (Spannable)text;
            Selection.setSelection(spanText, text.length());
        }
    }

    private void updateCompetInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "4");
        bundle.putString("key", "sm7");
        // The raw text is sent as "val" without trimming.
        bundle.putString("val", mEtContent.getText().toString());
        String url = HttpUtil.getRequestURL("v4/", "u/umci?", null);
        new HttpAsyncTask(this, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject responseJson) throws JSONException {
                if (responseJson != null) {
                    ToastsUtils.toastCenter(EditSchoolNumActivity.this, "修改成功");
                    finish();
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String errorMessage) {
                // Shows whatever message the request layer reports. The screen stays open so the
                // user can correct the value and save again.
                ToastsUtils.toastCenter(EditSchoolNumActivity.this, errorMessage);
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
