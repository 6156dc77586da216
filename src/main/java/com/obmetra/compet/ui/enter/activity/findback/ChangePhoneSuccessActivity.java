/*
 * Ends the phone change with one action: tapping the back-to-login text opens
 * VerifyCodeLoginActivity with a flag marking the account-recovery flow, then closes this screen.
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

/**
 * 更换新手机号成功界面
 */
public class ChangePhoneSuccessActivity extends BaseActivity {
    private static final String TAG = "ChangePhoneSuccess";
    
    @BindView(R.id.iv_phone_icon)
    ImageView ivPhoneIcon;
    @BindView(R.id.tv_success_message)
    TextView tvSuccessMessage;
    @BindView(R.id.tv_back_to_login)
    TextView tvBackToLogin;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_change_phone_success;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_back_to_login})
    public void onBackToLoginClick(View view) {
        // 跳转回登录页
        Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
        intent.putExtra("from_account_recovery", true); // 标记来自账号找回流程
        // CLEAR_TOP with SINGLE_TOP reuses a login screen already in the task and removes the
        // screens above it, rather than stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
