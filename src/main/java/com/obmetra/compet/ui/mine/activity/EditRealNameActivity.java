/*
 * Screen for editing a real name. The save button refuses only an empty field. Otherwise it posts
 * the untrimmed text with from "4" and key "sm1" to the v4 "u/umci?" endpoint through
 * HttpAsyncTask. A non-null response shows a toast and finishes, while failures and exceptions are
 * silently ignored.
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

public class EditRealNameActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private EditText mEtContent;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_real_name;
    }

    @Override
    protected void initView() {
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(v -> {
            finish();
        });
        mainNaviTitleBar.setTitleName("真实姓名");
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("保存");
        mainNaviTitleBar.setRightBtnClickListener(v -> {
            // The test only rejects an empty string. Spaces alone count as content, and there is
            // no character rule like the one EditNameActivity applies.
            if (!TextUtils.isEmpty(mEtContent.getText().toString())) {
                updateCompetInfo();
            } else {
                ToastsUtils.toastCenter(EditRealNameActivity.this, "内容不能为空");
            }
        });
        mEtContent = (EditText) findViewById(R.id.et_content);
        // Reads the "oldName" extra, which must be non-null because equals is called on it. The
        // 未设置 placeholder is treated as no value and is not shown.
        String oldNum = getIntent().getStringExtra("oldName");
        if (!oldNum.equals("未设置")) {
            mEtContent.setText(oldNum);
        }
        // Moves the cursor to the end of the prefilled name.
        CharSequence text = mEtContent.getText();
        if (text instanceof Spannable){
            Spannable spanText = (Spannable)text;
            Selection.setSelection(spanText, text.length());
        }
    }

    private void updateCompetInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "4");
        bundle.putString("key", "sm1");
        // The text is sent exactly as typed, with no trimming.
        bundle.putString("val", mEtContent.getText().toString());
        String url = HttpUtil.getRequestURL("v4/", "u/umci?", null);
        new HttpAsyncTask(this, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject responseJson) throws JSONException {
                // A non-null response is taken as success. The empty failure callbacks leave the
                // user on the screen without feedback.
                if (responseJson != null) {
                    ToastsUtils.toastCenter(EditRealNameActivity.this, "修改成功");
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
