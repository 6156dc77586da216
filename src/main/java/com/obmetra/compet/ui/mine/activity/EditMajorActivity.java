/*
 * Edits the user's major as free text. The field is prefilled from the "oldMajor" intent extra
 * unless it holds the placeholder 未设置. Save posts whatever text is in the field without any check.
 * A non-null result shows a success toast and closes the screen.
 */
package com.obmetra.compet.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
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

/**
 * 描述:修改专业
 */
public class EditMajorActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private EditText mEtContent;

    @Override
    protected void initView() {
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mainNaviTitleBar.setTitleName("专业");
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("保存");
        mainNaviTitleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No validation runs here, so an empty field is sent as an empty value.
                updateCompetInfo();
            }
        });

        mEtContent = (EditText) findViewById(R.id.et_content);
        // The caller must pass this extra, because a null value would make the equals call throw.
        String oldMajor = getIntent().getStringExtra("oldMajor");
        if (!oldMajor.equals("未设置")) {
            mEtContent.setText(oldMajor);
        }
        // Places the cursor at the end of the prefilled text.
        Editable text = mEtContent.getText();//获取EditText的文字
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 提交修改后的专业
     */
    private void updateCompetInfo() {
        Bundle data = new Bundle();
        data.putString("from", "4");
        // Uses the same request shape as the other edit screens, differing only in this key and
        // the raw text value.
        data.putString("key", "sm5");
        data.putString("val", mEtContent.getText().toString());

        String url = HttpUtil.getRequestURL("v4/","u/umci?",null);
        new HttpAsyncTask(EditMajorActivity.this, url, "POST", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestException(Exception e) {

            }

            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                // Only a non-null result closes the screen. The failure and exception callbacks
                // are empty, so no message is shown in those cases.
                if (result != null) {

                    ToastsUtils.toastCenter(EditMajorActivity.this,"修改成功");
                    finish();

                }
            }

            @Override
            public void onRequestFailed(int code, String errorInfo) {

            }
        }).execute(data);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_major;
    }

}
