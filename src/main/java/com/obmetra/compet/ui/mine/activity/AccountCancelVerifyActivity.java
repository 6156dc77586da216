/*
 * Identity-check step of account cancellation. It offers verification by phone or by email,
 * showing only the methods that the AuthenticationBean marks as bound, together with a
 * customer-service link. Tapping a method opens AccountCancelIDVerifyActivity with the bean, the
 * type and a child type (1 for phone, 2 for email) under request code 1. A result of 1 from that
 * screen is passed back to this screen's caller, which is how AccountCancelTwoActivity learns that
 * the cancellation finished.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.utils.commonutils.LinkServiceUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.HashMap;

/**
 * 帐号注销验证身份
 */
public class AccountCancelVerifyActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_tel)
    RelativeLayout rlTel;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.tv_id_verify)
    TextView tvIDVerify;
    @BindView(R.id.tv_link_service)
    TextView tvLinkService;
    @BindView(R.id.tv_tel_verify)
    TextView tvTelVerify;
    @BindView(R.id.tv_email_verify)
    TextView tvEmailVerify;

    /**
     * The launch intent, used as the result data when the verification chain succeeds.
     */
    private Intent intent;
    /**
     * Read from intent_type with a default of 1. AccountCancelTwoActivity does not set this extra,
     * so when launched from there it is 1. It is forwarded unchanged to the ID verify screen.
     */
    private int type;
    private AuthenticationBean authenticationBean;
    /**
     * Holds the user id and avatar, which LinkServiceUtil uses to build the service link text.
     */
    private HashMap<String, String> clientInfo;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_verify_account_cancel;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("身份验证");

        clientInfo = new HashMap<>();
        // Concatenating with "" turns the user id into a string, whatever its type.
        clientInfo.put("name", "" + LoginUtil.getUserId());
        clientInfo.put("avatar", LoginUtil.getHead());
        // LinkMovementMethod makes clickable spans in the text respond to taps; the transparent
        // highlight removes the pressed colour.
        tvLinkService.setMovementMethod(LinkMovementMethod.getInstance());
        tvLinkService.setHighlightColor(Color.TRANSPARENT);
        tvLinkService.setText(LinkServiceUtil.setLinkService(this, clientInfo));

        tvIDVerify.setText("· 注销账号前请完成身份验证");
        intent = getIntent();
        authenticationBean = (AuthenticationBean) intent.getSerializableExtra("intent_authentication_bean");
        type = intent.getIntExtra("intent_type", 1);
        // Must run after authenticationBean has been read; a bean flag of 0 hides that
        // verification row.
        judgeTelEmailPassword(type, authenticationBean.getIs_tel_bind(), authenticationBean.getIs_email_bind(), authenticationBean.getIs_set_password());
    }

    @Override
    protected void initData() {
        // Only a non-empty number goes through forMatTel; otherwise the raw value is concatenated
        // as is. The email below follows the same pattern with forMatEmail.
        if (!TextUtils.isEmpty(authenticationBean.getMobile())) {
            tvTelVerify.setText("使用手机号 " + TimeStampUtils.forMatTel(authenticationBean.getMobile()) + " 验证");
        } else {
            tvTelVerify.setText("使用手机号 " + authenticationBean.getMobile() + " 验证");
        }

        if (!TextUtils.isEmpty(authenticationBean.getEmail())) {
            tvEmailVerify.setText("使用邮箱 " + TimeStampUtils.forMatEmail(authenticationBean.getEmail()) + " 验证");
        } else {
            tvEmailVerify.setText("使用邮箱 " + authenticationBean.getEmail() + " 验证");
        }
    }

    @OnClick({R.id.iv_top_turn, R.id.rl_email, R.id.rl_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            // Child type 2 tells the next screen to verify by email; the tel branch below uses 1
            // for phone.
            case R.id.rl_email:
                Intent intent = new Intent(this, AccountCancelIDVerifyActivity.class);
                intent.putExtra("intent_authentication_bean", authenticationBean);
                intent.putExtra("intent_type", type);
                intent.putExtra("intent_child_type", 2);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_tel:
                Intent intent1 = new Intent(this, AccountCancelIDVerifyActivity.class);
                intent1.putExtra("intent_authentication_bean", authenticationBean);
                intent1.putExtra("intent_type", type);
                intent1.putExtra("intent_child_type", 1);
                startActivityForResult(intent1, 1);
                break;
        }
    }

    //根据绑定情况显示或隐藏两种验证方式(手机号、邮箱)
    private void judgeTelEmailPassword(int type, int is_tel_bind, int is_email_bind, int is_set_password) {
        //判断手机号是否绑定:0=未绑定，其他=已绑定
        if (is_tel_bind == 0) {
            rlTel.setVisibility(View.GONE);
        } else {
            rlTel.setVisibility(View.VISIBLE);
        }
        //判断邮箱是否绑定:0=未绑定，其他=已绑定
        if (is_email_bind == 0) {
            rlEmail.setVisibility(View.GONE);
        } else {
            rlEmail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the success result further back and closes, so the whole cancellation stack
        // unwinds.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1, intent);
            finish();
        }
    }
}
