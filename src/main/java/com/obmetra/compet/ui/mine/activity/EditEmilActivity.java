/*
 * Edits the user's email address. The text field is prefilled from the "oldEmil" intent extra. The
 * save button posts the entered text only after StringUtils.isEmail accepts it, and a non-null
 * server result shows a success toast and closes the screen.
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
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:修改邮箱
 */
public class EditEmilActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private EditText mEtContent;

    @Override
    protected void initView() {
        mainNaviTitleBar = findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(v -> {
            finish();
        });
        mainNaviTitleBar.setTitleName("邮箱");
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("保存");
        mainNaviTitleBar.setRightBtnClickListener(v -> {
            // The check runs before updateCompetInfo, so no request is sent for text that isEmail
            // rejects; rejected input only shows a toast.
            if(StringUtils.isEmail(mEtContent.getText().toString())){
                updateCompetInfo();
            }else{
                ToastsUtils.toastCenter(this,"请输入合法的邮箱");
            }
        });
        mEtContent = (EditText) findViewById(R.id.et_content);
        // The caller must pass this extra, because getStringExtra returns null when it is missing
        // and the equals call below would then throw. If the extra is the placeholder 未设置, the
        // field is left empty.
        String oldEmil = getIntent().getStringExtra("oldEmil");
        if (!oldEmil.equals("未设置")) {
            mEtContent.setText(oldEmil);
        }
        // Moves the cursor to the end of any prefilled text so the user's typing continues after
        // it.
        Editable text = mEtContent.getText();//获取EditText的文字
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    private void updateCompetInfo() {
        Bundle data = new Bundle();
        data.putString("from", "4");
        data.putString("key", "sm9");
        // The text is read again at send time, so it is the same text that just passed the email
        // check.
        data.putString("val", mEtContent.getText().toString());

        String url = HttpUtil.getRequestURL("v4/","u/umci?",null);
        new HttpAsyncTask(EditEmilActivity.this, url, "POST", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestException(Exception e) {

            }

            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                // Any non-null result counts as success. The failure and exception callbacks are
                // empty, so the screen stays open with no message.
                if (result != null) {

                    ToastsUtils.toastCenter(EditEmilActivity.this,"修改成功");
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
        return R.layout.activity_edit_emil;
    }

}
