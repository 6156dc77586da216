package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.commonutils.UserRoleUtils;

/**
 * 注册最后一步：填写姓名、性别、学校、专业与签名后提交注册（intent_complete_user_info_bean 带着手机号、
 * 密码与身份 intent_role_id）。注册成功即登录：保存账号信息，再取保利威配置完成登录。
 */
public class CompleteUserInfoActivity extends BaseActivity implements IContract.IView, View.OnClickListener {

    private static final String AES_FLAG = "完善信息";

    private EditText etName;
    private EditText etSchool;
    private EditText etMajor;
    private EditText etSign;
    private View llBoy;
    private View llGirl;
    private View llLoadingView;
    private IContract.IPresenter iPresenter;
    private EncodeCompleteUserInfoBean bean;
    private String roleId;
    private String schoolId = "";
    /** "0" none chosen, "1" male, "2" female. */
    private String sex = "0";

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_center_complete_user_info;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        bean = (EncodeCompleteUserInfoBean) intent.getSerializableExtra("intent_complete_user_info_bean");
        if (bean == null) {
            bean = new EncodeCompleteUserInfoBean();
        }
        roleId = UserRoleUtils.normalizeRoleId(intent.getStringExtra("intent_role_id"));
        ((TextView) findViewById(R.id.tv_title)).setText("完善个人信息");
        etName = findViewById(R.id.et_name);
        etSchool = findViewById(R.id.et_school);
        etMajor = findViewById(R.id.et_major);
        etSign = findViewById(R.id.et_sign);
        llBoy = findViewById(R.id.ll_boy);
        llGirl = findViewById(R.id.ll_girl);
        llLoadingView = findViewById(R.id.ll_loading_view);
        llLoadingView.setVisibility(View.GONE);
        // Students and teachers pick school and major from the lists; employees type the school
        // and have no major.
        if (UserRoleUtils.isEmployee(roleId)) {
            etMajor.setVisibility(View.GONE);
        } else {
            etSchool.setFocusable(false);
            etSchool.setOnClickListener(this);
            etMajor.setFocusable(false);
            etMajor.setOnClickListener(this);
        }
        findViewById(R.id.iv_close).setOnClickListener(this);
        llBoy.setOnClickListener(this);
        llGirl.setOnClickListener(this);
        findViewById(R.id.ll_finish).setOnClickListener(this);
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.ll_boy || id == R.id.ll_girl) {
            sex = id == R.id.ll_boy ? "1" : "2";
            llBoy.setSelected(id == R.id.ll_boy);
            llGirl.setSelected(id == R.id.ll_girl);
        } else if (id == R.id.et_school) {
            Intent intent = new Intent(this, SelectSchoolActivity.class);
            intent.putExtra("intent_university_name", etSchool.getText().toString().trim());
            startActivityForResult(intent, 1);
        } else if (id == R.id.et_major) {
            Intent intent = new Intent(this, SelectMajorActivity.class);
            intent.putExtra("intent_major_name", etMajor.getText().toString().trim());
            startActivityForResult(intent, 1);
        } else if (id == R.id.ll_finish) {
            submit();
        }
    }

    private void submit() {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        String name = etName.getText().toString().trim();
        if ("0".equals(sex)) {
            ToastsUtils.toastCenter(this, "请选择性别");
            return;
        }
        if (name.length() < 2 || name.length() > 20 || !StringUtils.inputJudge(name)) {
            ToastsUtils.toastCenter(this, "姓名仅支持中文、英文字母以及间隔符·(2-20位)");
            return;
        }
        String major = UserRoleUtils.isEmployee(roleId) ? "" : etMajor.getText().toString().trim();
        EncodeCompleteUserInfoBean filled = new EncodeCompleteUserInfoBean(bean.getPhone(), bean.getPassword(), sex,
                name, schoolId, etSchool.getText().toString().trim(), roleId, bean.getExt(), major,
                etSign.getText().toString().trim(), bean.getAvatar());
        // A third-party registration keeps its platform, openid and token.
        filled.setIs_third_login(bean.getIs_third_login());
        filled.setThird_from(bean.getThird_from());
        filled.setOpenid(bean.getOpenid());
        filled.setAccess_token(bean.getAccess_token());
        bean = filled;
        llLoadingView.setVisibility(View.VISIBLE);
        iPresenter.completeUserInfo(bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers answer request 1: result 10 is the school, 20 the major.
        if (requestCode != 1 || data == null) {
            return;
        }
        if (resultCode == 10) {
            etSchool.setText(data.getStringExtra("intent_university_name"));
            String id = data.getStringExtra("intent_university_id");
            schoolId = id == null ? "" : id;
        } else if (resultCode == 20) {
            etMajor.setText(data.getStringExtra("intent_major_name"));
        }
    }

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName,
                                 String avatar, String roleId, String eduToken, String email,
                                 String chooseToken, String vipLevel, String vipEndTime, String apiToken) {
        // 477: the AES key has to be fetched first, then the registration is sent again.
        if (code == 477) {
            iPresenter.getAesKey(AES_FLAG);
            return;
        }
        if (code != 0) {
            llLoadingView.setVisibility(View.GONE);
            ToastsUtils.toastCenter(this, msg);
            return;
        }
        LoginUtil.setUserId(Integer.parseInt(uid));
        LoginUtil.setUtoken(utoken);
        LoginUtil.setChooseToken(chooseToken);
        LoginUtil.setUserEmail(email);
        LoginUtil.setUserRealName(realName);
        LoginUtil.setHead(avatar);
        LoginUtil.setRole_id(roleId);
        LoginUtil.setEduToken(eduToken);
        LoginUtil.setMyVipLevel(vipLevel);
        LoginUtil.setMyVipEndTime(vipEndTime);
        LoginUtil.setSaikrApiToken(apiToken);
        iPresenter.getPolyvSecret(eduToken);
    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {
        LoginUtil.setAES_KEY(aesKey);
        LoginUtil.setAES_IV(aesIv);
        if (AES_FLAG.equals(type)) {
            iPresenter.completeUserInfo(bean);
        }
    }

    /** Finishes the login the way the other login paths do (LoginUtil stores the Polyv settings and the request head), then the home page, which closes the login pages above it. */
    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {
        llLoadingView.setVisibility(View.GONE);
        new LoginUtil().getPolyvSecret(code, encryptStr, userId, appId, appSecret);
        if (code == 200) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            ToastsUtils.toastCenter(this, "登录失败，请重新登录");
        }
    }

    @Override
    public void getError(String message) {
        llLoadingView.setVisibility(View.GONE);
        ToastsUtils.toastCenter(this, message);
    }
}
