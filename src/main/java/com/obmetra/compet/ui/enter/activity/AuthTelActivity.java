package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.ui.moment.entity.MomentBean;

import java.util.List;

//认证手机号：向绑定的手机发送验证码，成功后去输入验证码
public class AuthTelActivity extends BaseActivity implements IContract.IView, View.OnClickListener {

    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        // Same views as the email step: the account's number, back and next.
        return R.layout.activity_auth_email;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        TextView tvTel = findViewById(R.id.tv_tel);
        tvTel.setText(StringUtils.forMatTel(LoginUtil.getUserTel()));
        findViewById(R.id.iv_turn).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_turn:
                finish();
                break;
            case R.id.btn_next:
                if (NoFastClickUtils.isFastClick() || TextUtils.isEmpty(LoginUtil.getUserTel())) {
                    return;
                }
                // "102" is the type AuthenticationActivity stores in ApiConstants.modifyBy for the phone.
                iPresenter.getVerifyCode("102", LoginUtil.getUserTel());
                break;
        }
    }

    @Override
    public void getVerifyCode(int code, String message) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "发送成功");
            startActivity(new Intent(this, AuthTelCodeActivity.class));
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void getError(String error) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }
}
