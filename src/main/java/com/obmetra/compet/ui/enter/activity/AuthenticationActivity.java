/*
 * Lists the ways the signed-in user can confirm their identity. The phone and email rows appear
 * only when LoginUtil has a non-empty value, and each value is masked by StringUtils. Tapping the
 * phone, email or password row stores a marker in the static ApiConstants.modifyBy and then opens
 * the matching verification screen without any intent extras. The underlined service link opens a
 * chat client when one is installed and otherwise shows a toast.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.IsHavaPackage;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.rl_tel)
    RelativeLayout rlTel;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // setFlags replaces all of the paint's flags rather than adding one, so anti-aliasing is
        // turned on afterwards to keep it from being cleared.
        tvService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvService.getPaint().setAntiAlias(true);

        // TextUtils.isEmpty treats null and "" alike, so with no stored email the row is hidden
        // and email verification cannot be chosen; the phone row below follows the same rule.
        if (!TextUtils.isEmpty(LoginUtil.getUserEmail())) {
            rlEmail.setVisibility(View.VISIBLE);
            tvEmail.setText("使用邮箱 " + StringUtils.forMatEmail(LoginUtil.getUserEmail()) + " 验证");

        } else {
            rlEmail.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(LoginUtil.getUserTel())) {
            rlTel.setVisibility(View.VISIBLE);
            tvTel.setText("使用手机号 " + StringUtils.forMatTel(LoginUtil.getUserTel()) + " 验证");

        } else {
            rlTel.setVisibility(View.GONE);

        }

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_authentication;
    }

    @OnClick({R.id.iv_turn, R.id.rl_tel, R.id.rl_email, R.id.rl_pwd, R.id.tv_service})
    public void onViewClicked(View view) {
        // The password row is always shown, since initData never changes its visibility. Each row
        // sets modifyBy before startActivity, so the value is in place when the next screen
        // starts: 102 for phone, 101 for email, 103 for password.
        switch (view.getId()) {
            case R.id.iv_turn:
                finish();
                break;
            case R.id.rl_tel:
                ApiConstants.modifyBy = 102;
                startActivity(new Intent(this, AuthTelActivity.class));
                break;
            case R.id.rl_email:
                ApiConstants.modifyBy = 101;
                startActivity(new Intent(this, AuthEmailActivity.class));
                break;
            case R.id.rl_pwd:
                ApiConstants.modifyBy = 103;
                startActivity(new Intent(this, AuthPwdActivity.class));
                break;
            case R.id.tv_service:
                // The chat URI is opened only after the installed-client check; with no handler
                // for that scheme, startActivity would throw ActivityNotFoundException.
                if (IsHavaPackage.isQQClientInstalled(AuthenticationActivity.this)) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=1234567890";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }else {
                    ToastsUtils.toastCenter(this,"请安装QQ或更新到最新版");
                }
                break;
        }
    }
}
