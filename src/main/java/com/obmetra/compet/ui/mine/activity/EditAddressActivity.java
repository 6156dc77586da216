/*
 * Edits the user's mailing address: the title bar's right button saves the text to the server, and
 * the left button closes the screen. The previous address arrives in the oldAddress extra, and the
 * placeholder "未设置" leaves the input empty. Saving posts the value together with fixed from and
 * key parameters, and closes the screen once the server answers with a JSON object.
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

/**
 * 通讯地址
 */

public class EditAddressActivity extends BaseActivity{

    private MainNaviTitleBar mainNaviTitleBar;
    private EditText mEtContent;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        final EditAddressActivity activity=this;
        mainNaviTitleBar=findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(view -> {
            activity.finish();
        });
        mainNaviTitleBar.setTitleName("通讯地址");
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("保存");
        mainNaviTitleBar.setRightBtnClickListener(view -> {
            // Empty text is rejected with a toast instead of being sent.
            if (!TextUtils.isEmpty(activity.mEtContent.getText().toString())) {
                activity.updateCompetInfo();
            } else {
                ToastsUtils.toastCenter(activity, "内容不能为空");
            }
        });

        mEtContent = (EditText) findViewById(R.id.et_content);

        // The caller must supply this extra, since equals is called on it directly.
        String oldAddress = getIntent().getStringExtra("oldAddress");
        if(!oldAddress.equals("未设置")){
            mEtContent.setText(oldAddress);
        }
        CharSequence text = mEtContent.getText();
        //光标移到最后
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }
    }
    /**
     * 更改个人信息
     */
    private void updateCompetInfo() {
        // The request sends the fixed from and key values, with the entered text as val.
        Bundle bundle = new Bundle();
        bundle.putString("from","4");
        bundle.putString("key", "sm13");
        bundle.putString("val", mEtContent.getText().toString());

        String requestURL = HttpUtil.getRequestURL("v4/", "u/umci?",null);
        HttpAsyncTask httpAsyncTask = new HttpAsyncTask(this, requestURL, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
                // Only a non-null response shows the toast and closes the screen; the failure and
                // exception callbacks leave it open without a message.
                if (jsonObject != null) {
                    ToastsUtils.toastCenter(EditAddressActivity.this, "修改成功");
                    finish();
                }
            }

            @Override
            public void onRequestFailed(int status, String message) {

            }

            @Override
            public void onRequestException(Exception e) {

            }
        });
        httpAsyncTask.execute(bundle);

    }
}
