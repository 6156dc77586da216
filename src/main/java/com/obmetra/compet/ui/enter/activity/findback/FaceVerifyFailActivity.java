/*
 * Failure screen shown when a face check does not pass: one button closes it to return to the form
 * underneath, and the other goes to the login screen. All its text comes from the layout, since
 * initView and initData add nothing.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;

// 身份信息错误
public class FaceVerifyFailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_face_icon)
    ImageView ivFaceIcon;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_back_login)
    TextView tvBackLogin;

    @OnClick(R.id.tv_modify)
    public void onModifyClick(View view) {
        // Finishing uncovers the screen that opened this one, where the entries can be edited.
        finish();
    }

    @OnClick(R.id.tv_back_login)
    public void onBackLoginClick(View view) {
        Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
        // CLEAR_TOP brings back a login screen already in the task and closes the screens above
        // it, or else starts a new one; this screen also finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_face_verify_fail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
