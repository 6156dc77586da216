/*
 * Registration step that has the user enter a password twice, checks it, and stores its MD5 hash
 * in the user-info bean passed in from the previous screen. The bean is then forwarded to
 * SelectUserRoleActivity with source "register". CheckEditForButton watches both fields and
 * reports through allHasContent, which turns the finish button on or off. dispatchTouchEvent hides
 * the soft keyboard on a press when HideInputUtil says the touch warrants it.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.ClearEditView;

public class SetPasswordActivity extends BaseActivity implements EditTextChangeListener {

    @BindView(R.id.et_password)
    ClearEditView etPassword;
    @BindView(R.id.et_reset_password)
    ClearEditView etResetPassword;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    // 上个页面传递过来的结构体
    private EncodeCompleteUserInfoBean encodeCompleteUserInfoBean;

    private CheckEditForButton checkEditForButton;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Read under the same extra key that is used when the bean is forwarded to the role
        // screen, so the next screen receives the same bean with the password added.
        encodeCompleteUserInfoBean = (EncodeCompleteUserInfoBean) getIntent().getSerializableExtra("intent_complete_user_info_bean");

        checkEditForButton = new CheckEditForButton(tvFinish);
        checkEditForButton.addEditText(etPassword, etResetPassword);
        checkEditForButton.setListener(this);
        // Starts disabled and stays so until the listener first reports a flag through
        // allHasContent.
        tvFinish.setEnabled(false);
    }

    @OnClick({R.id.iv_close, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_finish:

                // 防止重复点击
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }

                // 密码长度至少6位
                if (etPassword.getText().toString().trim().length() < 6) {
                    ToastsUtils.toastCenter(this, "密码长度至少6位");
                    return;
                }

                // 两次输入的密码需一致
                if (!etPassword.getText().toString().equals(etResetPassword.getText().toString())) {
                    ToastsUtils.toastCenter(this, "两次输入的密码不一致");
                    return;
                }

                // 数字和字母组合
                if (!StringUtils.isAtoz(etPassword.getText().toString()) || !StringUtils.isNOmber(etPassword.getText().toString())) {
                    ToastsUtils.toastCenter(this, "密码需为数字和字母组合");
                    return;
                }

                // 加密
                encodeCompleteUserInfoBean.setPassword(HttpUtil.md5(etPassword.getText().toString().trim()));
                Intent intent = new Intent(SetPasswordActivity.this, SelectUserRoleActivity.class);
                // 注册
                intent.putExtra("intent_source", "register");
                intent.putExtra("intent_complete_user_info_bean", encodeCompleteUserInfoBean);
                startActivity(intent);
                // Closing this screen after starting the role screen means Back from there does
                // not return to the password form.
                finish();

                break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acting only on ACTION_DOWN checks the keyboard once per gesture rather than on every
        // move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so the touched view still gets its press after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏软键盘
     *
     * @param token 窗口令牌
     */
    private void hideSoftInput(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so the call is skipped.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void allHasContent(boolean allFull) {
        // Passes the flag straight through, so each change in field content can turn the finish
        // button on or off again.
        if (allFull) {
            tvFinish.setEnabled(true);
        } else {
            tvFinish.setEnabled(false);
        }
    }
}
