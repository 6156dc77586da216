/*
 * Edits the user's ID card number. The text field is prefilled from the "oldId" intent extra, and
 * save accepts only text that is 15 or 18 characters long before posting it. A non-null result
 * shows a success toast and closes the screen. A server failure shows the server's error text and
 * leaves the screen open.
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
 * 描述:修改身份证号
 */
public class EditIdCardActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private EditText mEtContent;

    @Override
    protected void initView() {
        mainNaviTitleBar = findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(v -> {
            finish();
        });
        mainNaviTitleBar.setTitleName("身份证号");
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("保存");
        mainNaviTitleBar.setRightBtnClickListener(v -> {
            // Only the length is checked: exactly 15 or 18 characters passes, and any other length
            // shows a toast and sends nothing. The text is used as typed, without trimming or any
            // check of its characters.
            String trim = mEtContent.getText().toString();
            if(trim.length()==15||trim.length()==18){
                updateCompetInfo();
            }else{
                ToastsUtils.toastCenter(this,"请输入正确的身份证号");
            }
        });
        mEtContent = (EditText) findViewById(R.id.et_content);
        // The caller must supply this extra; a null value would make the equals call throw. The
        // placeholder 未设置 leaves the field blank.
        String oldId = getIntent().getStringExtra("oldId");
        if (!oldId.equals("未设置")) {
            mEtContent.setText(oldId);
        }
        // Puts the cursor after the prefilled text so editing starts at the end.
        Editable text = mEtContent.getText();//获取EditText的文字
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    private void updateCompetInfo() {
        Bundle data = new Bundle();
        data.putString("from", "4");
        data.putString("key", "sm11");
        // The value is re-read here, so it is the same text that passed the length check.
        data.putString("val", mEtContent.getText().toString());

        String url = HttpUtil.getRequestURL("v4/","u/umci?",null);
        new HttpAsyncTask(EditIdCardActivity.this, url, "POST", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestException(Exception e) {

            }

            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                // Any non-null result is treated as a successful save.
                if (result != null) {

                    ToastsUtils.toastCenter(EditIdCardActivity.this,"修改成功");
                    finish();

                }
            }

            @Override
            public void onRequestFailed(int code, String errorInfo) {
                // On a server failure the screen stays open and the user sees the server's error
                // text.
                ToastsUtils.toastCenter(EditIdCardActivity.this,errorInfo);
            }
        }).execute(data);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_id_card;
    }

}
