/*
 * Screen for editing a phone number. A title bar "save" button checks the trimmed text with
 * StringUtils.isChinaPhone and, if it passes, posts it through HttpAsyncTask to the v4 "u/umci?"
 * endpoint with from "4" and key "sm8". A non-null response shows a toast and closes the screen.
 * Failed requests and exceptions are ignored, so the screen stays open with no message.
 */
package com.obmetra.compet.ui.mine.activity;

import android.os.Bundle;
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

public class EditPhoneNumActivity extends BaseActivity {

    private MainNaviTitleBar mainNaviTitleBar;
    private EditText mEtContent;


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_phone_num;
    }

    @Override
    protected void initView() {
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(v -> {
            finish();
        });
        mainNaviTitleBar.setTitleName("手机号");
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("保存");
        mainNaviTitleBar.setRightBtnClickListener(v -> {
            // The check runs on trimmed text, and the trimmed text is what gets posted.
            if (!StringUtils.isChinaPhone(mEtContent.getText().toString().trim())) {
                ToastsUtils.toastCenter(EditPhoneNumActivity.this, "请输入合法的手机号");
            } else {
                updateCompetInfo();
            }

        });
        mEtContent = (EditText) findViewById(R.id.et_content);
        // The caller must supply "oldPhone", since equals is called on it. The literal 未设置
        // placeholder is not copied in, so the field starts empty in that case.
        String oldNum = getIntent().getStringExtra("oldPhone");
        if (!oldNum.equals("未设置")) {
            mEtContent.setText(oldNum);
        }
        // EditText text is normally an Editable, which is Spannable, so this moves the cursor to
        // the end of the prefilled number.
        CharSequence text = mEtContent.getText();
        if (text instanceof Spannable){
            Spannable spanText = (Spannable)text;
            Selection.setSelection(spanText, text.length());
        }
    }

    private void updateCompetInfo() {
        Bundle bundle = new Bundle();
        // The endpoint receives the three fields "from", "key" and "val". This screen's only
        // difference from the sibling edit screens is the key "sm8".
        bundle.putString("from", "4");
        bundle.putString("key", "sm8");
        bundle.putString("val", mEtContent.getText().toString().trim());
        String url = HttpUtil.getRequestURL("v4/", "u/umci?", null);
        new HttpAsyncTask(this, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject responseJson) throws JSONException {
                // The screen is closed only when the response is non-null. The empty failure
                // callbacks leave the user on the screen.
                if (responseJson != null) {
                    ToastsUtils.toastCenter(EditPhoneNumActivity.this, "修改成功");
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
