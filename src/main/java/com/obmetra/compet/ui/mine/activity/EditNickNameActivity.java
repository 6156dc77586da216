/*
 * Edits the user's nickname: the field is pre-filled from the "oldNickName" extra with the cursor
 * after the last character, and the title bar's right button returns the text to the caller
 * through a result intent. Empty input shows a toast and keeps the screen open; the left button
 * closes without setting a result.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obmetra.compet.R;
import com.obmetra.compet.activity.UserInfoActivity;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.MainNaviTitleBar;

/**
 * 类描述：修改昵称Activity类
 */

public class EditNickNameActivity extends BaseActivity {

    private MainNaviTitleBar mainNaviTitleBar;
    private EditText mEditText; //昵称修改的文本框

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected void initView() {

        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);

        mainNaviTitleBar.setTitleName("我的昵称");
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);

        mainNaviTitleBar.setRightBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mEditText is assigned further down in initView, which is fine because clicks can
                // only happen after initView returns. Only an empty string is rejected;
                // whitespace-only text passes TextUtils.isEmpty.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    Intent i = new Intent(EditNickNameActivity.this, UserInfoActivity.class);
                    // The caller must read this exact key spelling and match result code 4 to get
                    // the new name.
                    i.putExtra("newNIckName", mEditText.getText().toString());
                    setResult(4, i);
                    finish();
                } else {
                    ToastsUtils.toast(EditNickNameActivity.this, "昵称不能为空");
                }

            }
        });

        mainNaviTitleBar.setRightBtnText("提交");

        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mEditText = (EditText) findViewById(R.id.et_name);
        mEditText.setText(getIntent().getStringExtra("oldNickName"));
        //光标在最后
        Editable editable = mEditText.getText();
        // Setting the selection at length() puts the cursor after the last character, so typing
        // continues the old name.
        if (editable instanceof Spannable) {
            Spannable spanText = (Spannable) editable;
            Selection.setSelection(spanText, editable.length());
        }
    }

    @Override
    protected void initData() {

    }

}
