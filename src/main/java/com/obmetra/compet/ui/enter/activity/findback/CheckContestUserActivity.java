package com.obmetra.compet.ui.enter.activity.findback;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.cloudface.CCTMFaceController;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.view.CommonAlertDialog;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.ClearEditView;

import java.util.List;
import java.util.Set;

//输入姓名、身份证号码
public class CheckContestUserActivity extends BaseActivity implements IContract.IView {

    /**
     * Request code that onRequestPermissionsResult matches to tell the camera prompt's answer from
     * other permission results.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1001;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name_tip)
    TextView tvNameTip;
    @BindView(R.id.et_name)
    ClearEditView etName;
    @BindView(R.id.tv_id_card_tip)
    TextView tvIdCardTip;
    @BindView(R.id.et_id_card)
    ClearEditView etIdCard;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private int mContestId;
    private String mUid;
    /**
     * This default holds only when getIntent() returns null. Otherwise fromIntent decides the
     * flow.
     */
    private FaceVerifyFlowType flowType = FaceVerifyFlowType.ACCOUNT_RECOVERY;

    private IContract.IPresenter iPresenter;
    private CCTMFaceController faceCtrl;
    private String cachedVerificationOrderNo;
    private int errorCount = 0;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_check_contest_user;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, which is later sent to checkUserName as the string "0".
            mContestId = intent.getIntExtra("contest_id", 0);
            mUid = intent.getStringExtra("uid");
            flowType = FaceVerifyFlowType.fromIntent(intent);
        }
        // Only the labels and hints change for real-name auth. Each view is null-checked before
        // its text is set.
        if (flowType == FaceVerifyFlowType.REAL_NAME_AUTH) {
            if (tvTitle != null) {
                tvTitle.setText("实名认证");
            }
            if (tvNameTip != null) {
                tvNameTip.setText("请输入真实姓名");
            }
            if (etName != null) {
                etName.setHint("真实姓名");
            }
            if (tvIdCardTip != null) {
                tvIdCardTip.setText("请输入身份证号");
            }
            if (etIdCard != null) {
                etIdCard.setHint("身份证号");
            }
        }
        // Both fields share this watcher, so editing either one re-checks whether confirm can be
        // enabled.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        };
        etName.addTextChangedListener(watcher);
        etIdCard.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {
        // Confirm starts disabled and is enabled only once both trimmed fields are non-empty.
        tvConfirm.setEnabled(false);
    }

    private void updateConfirmButton() {
        // Trimming keeps whitespace-only input from enabling the button.
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        boolean enabled = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard);
        tvConfirm.setEnabled(enabled);
    }

    /**
     * Returns "" when the field is not bound, so callers never get null.
     */
    public String getName() {
        return etName != null ? etName.getText().toString().trim() : "";
    }

    public String getIdCard() {
        return etIdCard != null ? etIdCard.getText().toString().trim() : "";
    }

    public int getContestId() {
        return mContestId;
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    /**
     * Input is validated again here. The ID number check is on length only: 15 or 18 characters,
     * with the content not checked. Real-name auth fetches a verification order before asking for
     * the camera. Account recovery asks for the camera first.
     */
    @OnClick(R.id.tv_confirm)
    public void onConfirmClick(View view) {
        String name = getName();
        String idCard = getIdCard();
        if (TextUtils.isEmpty(name)) {
            ToastsUtils.toastCenter(this, "请输入参赛者姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastsUtils.toastCenter(this, "请输入身份证号");
            return;
        }
        if (idCard.length() != 18 && idCard.length() != 15) {
            ToastsUtils.toastCenter(this, "请输入正确的身份证号");
            return;
        }
        if (flowType == FaceVerifyFlowType.REAL_NAME_AUTH) {
            iPresenter.tencentRealnameOrder();
        } else {
            // When the camera is not granted, the flow stops here and resumes in
            // onRequestPermissionsResult.
            if (!checkCameraPermission()) {
                return;
            }
            continueAfterCameraAuthorized();
        }
    }

    /**
     * Callback from the face controller. A failure is also reported through recordCheckFaceError,
     * whose callback may show the limit dialog.
     */
    void onVerifyResult(boolean success) {
        if (success) {
            toSuccess();
        } else {
            iPresenter.recordCheckFaceError();
            toFail();
        }
    }

    /**
     * Shared resume point, reached either directly or after the camera is granted. In real-name
     * auth the order number must already be cached by the tencentRealnameOrder callback, because
     * nothing is passed in here.
     */
    private void continueAfterCameraAuthorized() {
        if (flowType == FaceVerifyFlowType.REAL_NAME_AUTH) {
            if (TextUtils.isEmpty(cachedVerificationOrderNo)) {
                ToastsUtils.toastCenter(this, "订单号无效，请返回重试");
                return;
            }
            toFaceVerify(cachedVerificationOrderNo);
        } else {
            iPresenter.checkUserName(mUid, getName(), getIdCard(), String.valueOf(mContestId));
        }
    }

    /**
     * The order number is cached so toSuccess can forward it. A new controller is built on every
     * call.
     */
    void toFaceVerify(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            ToastsUtils.toastCenter(this, "订单号无效，请返回重试");
            return;
        }
        cachedVerificationOrderNo = orderNo;
        faceCtrl = new CCTMFaceController(this, getName(), getIdCard(), mUid, orderNo);
        faceCtrl.verify(this::onVerifyResult);
    }

    /**
     * Returns false whenever the camera is not granted. If the user denied the camera before, the
     * dialog points to Settings. Otherwise the system prompt is shown. A denied or "don't ask
     * again" answer comes back through onRequestPermissionsResult.
     */
    private boolean checkCameraPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (result != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showCameraPermissionDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
            return false;
        }
        return true;
    }

    private void showCameraPermissionDialog() {
        new CommonAlertDialog(this)
                .builder()
                .setTitle("需要相机权限")
                .setMessage("人脸识别需要相机权限，请授予相机权限")
                .setLeftButton("取消", null)
                .setRightButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens this app's details page in system Settings, where the camera can
                        // be enabled manually.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial
            // and shows the Settings dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                continueAfterCameraAuthorized();
            } else {
                showCameraPermissionDialog();
            }
        }
    }

    /**
     * Real-name success does not navigate yet. The success page waits for the server result in
     * faceRealNameAuth. Recovery forwards the cached order number to the success page and closes
     * this screen.
     */
    void toSuccess() {
        if (flowType == FaceVerifyFlowType.REAL_NAME_AUTH) {
            iPresenter.faceRealNameAuth(getName(), getIdCard());
            return;
        }
        Intent intent = new Intent(this, FaceVerifySuccessActivity.class);
        intent.putExtra("orderNo", cachedVerificationOrderNo);
        intent.putExtra("title", "恭喜您验证通过");
        intent.putExtra("image", "face_success");
        intent.putExtra("actionName", "前往填写新手机号");
        startActivity(intent);
        finish();
    }

    /**
     * This screen is not finished on recovery failure, so "modify" on the fail page returns here
     * with the input intact.
     */
    void toFail() {
        if (flowType == FaceVerifyFlowType.REAL_NAME_AUTH) {
            ToastsUtils.toastCenter(this, "实名认证未通过，请保证身份信息与人像清晰完整");
            return;
        }
        startActivity(new Intent(this, FaceVerifyFailActivity.class));
    }

    private void showRealNameAuthSuccessPage() {
        Intent intent = new Intent(this, FaceVerifySuccessActivity.class);
        intent.putExtra("title", "恭喜您认证成功");
        intent.putExtra("image", "face_success");
        intent.putExtra("actionName", "完成");
        startActivity(intent);
        finish();
    }

    private void showRealNameAuthFailurePage() {
        startActivity(new Intent(this, FaceVerifyFailActivity.class));
    }

    /**
     * The dialog has a single button, and confirming it sends the user back to login.
     */
    private void onLimitDialog() {
        new CommonAlertDialog(this)
                .builder()
                .setTitle("验证超限")
                .setMessage("认证次数已达上限，请24小时之后重新认证！")
                .setShowLeftButton(false)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backLogin();
                    }
                })
                .show();
    }

    private void backLogin() {
        Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task before login starts. finishAffinity
        // also closes the activities below this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void getError(String message) {
        ToastsUtils.toastCenter(this, message);
    }

    @Override
    public void checkUserName(int errorCode, String message, String orderNo) {
        // A 200 response without an order number is treated as a failure. The limit case is
        // recognised only by matching this text in the message.
        if (errorCode == 200) {
            if (TextUtils.isEmpty(orderNo)) {
                ToastsUtils.toastCenter(this, "订单号为空，请稍后重试");
                return;
            }
            toFaceVerify(orderNo);
        } else {
            if (message != null && message.contains("认证次数已达上限")) {
                onLimitDialog();
            } else {
                new CommonAlertDialog(this)
                        .builder()
                        .setTitle("验证失败")
                        .setMessage(message)
                        .setShowLeftButton(false)
                        .setRightButton("返回修改", null)
                        .show();
            }
        }
    }

    @Override
    public void tencentRealnameOrder(int code, String message, String orderNo) {
        if (code == 200) {
            if (TextUtils.isEmpty(orderNo)) {
                ToastsUtils.toastCenter(this, "订单号为空，请稍后重试");
                return;
            }
            // The order number is cached before the permission check, so the continuation after a
            // later grant can still find it.
            cachedVerificationOrderNo = orderNo;
            if (!checkCameraPermission()) {
                return;
            }
            continueAfterCameraAuthorized();
        } else {
            ToastsUtils.toastCenter(this, message != null ? message : "获取核验订单失败");
        }
    }

    @Override
    public void faceRealNameAuth(int code, String message, boolean realNameStatus) {
        // A 200 with a false status shows the fail page. Any other code shows only a toast and
        // leaves this screen as it is.
        if (code == 200 && realNameStatus) {
            showRealNameAuthSuccessPage();
        } else if (code == 200) {
            showRealNameAuthFailurePage();
        } else {
            ToastsUtils.toastCenter(this, message != null ? message : "认证状态同步失败");
        }
    }

    @Override
    public void recordCheckFaceError(int code, String message, int errorCount) {
        // Counts of zero or below are ignored. The limit dialog appears only when the reported
        // count equals 10 exactly.
        if (errorCount > 0) {
            this.errorCount = errorCount;
            if (errorCount == 10) {
                onLimitDialog();
            }
        }
    }

    @Override
    public void checkPhoneExist(int code, String message, String phone) {
    }

    @Override
    public void getResetVerifyCode(int code, String message) {
    }

    @Override
    public void resetPassword(int code, String message) {
    }

    @Override
    public void getAesKey(String key, String k, String v) {
    }

    @Override
    public void getHttpsKey(int code, String message) {
    }

    @Override
    public void saveInterestLabel(int code, String message) {
    }

    @Override
    public void getInterestLabelList(int code, String message, String format, List<InterestLabelBean.DataBean.ListBean> data, Set<Integer> ids) {
    }

    @Override
    public void completeUserInfo(int code, String message, String loginToken, String schoolName, String accountStatus, String levelName, String integral, String isWeChatBind, String isQQBind, String introduction, String uid, String isFirst, String schoolId) {
    }

    @Override
    public void completeLevelInfo(int code, String message) {
    }

    @Override
    public void getSearchSchoolData(int code, String message, String type, List<SchoolDataBean> data) {
    }

    @Override
    public void getNearSchoolData(int code, String message, List<SchoolDataBean> data) {
    }

    @Override
    public void getSearchMajorData(int code, String message, String majorId, List<MajorBean> data) {
    }

    @Override
    public void addNewSchool(int code, String message, String type, String schoolId) {
    }

    @Override
    public void addNewMajor(int code, String message, String schoolId, String majorId) {
    }

    @Override
    public void getDeviceToken(int code, String message, String token) {
    }

    @Override
    public void checkNewPhone(int code, String message, boolean isExist) {
    }

    @Override
    public void changeNewPhone(int code, String message) {
    }

    @Override
    public void bindPhone(int code, String message, String loginToken, String schoolName, String isWeChatBind, String isQQBind, String uid, String school_id, String isCertainlySelectSchoolInfo, String imAccid, String imToken, String infoStatus) {
    }

    @Override
    public void quickLogin(int code, String message, String loginToken, String schoolName, String encryptInfo, String learningNetworkToken, String qiniuDomain, String qiniuBucketName, String levelName, String isWeChatBind, String isQQBind, String uid, String isFirst, String infoStatus, String isFresh) {
    }

    @Override
    public void accountPasswordLogin(int code, String message, String loginToken, String schoolName, String encryptInfo, String learningNetworkToken, String qiniuDomain, String qiniuBucketName, String levelName, String isWeChatBind, String isQQBind, String uid, String isFirst) {
    }

    @Override
    public void getQiNiuToken(int code, String message, String statusCode, String token, String domain) {
    }

    @Override
    public void getPolyvSecret(int code, String message, String uId, String ts, String sign) {
    }

    @Override
    public void getSlide(boolean isShow, ImageVerifyBean bean) {
    }

    @Override
    public void verifySlide(int code, String message, boolean isPass, String randstr, String ticket, String mobile, String type) {
    }

    @Override
    public void weChatBind(int code, String message, String loginToken, String registrationId) {
    }

    @Override
    public void thirdLogin(int code, String message, String loginToken, String schoolName, String encryptInfo, String learningNetworkToken, String qiniuDomain, String qiniuBucketName, String levelName, String isWeChatBind, String isQQBind, String uid, String isFirst, String qqOpenId, String isBind, String school_id, String sr, String infoStatus) {
    }

    @Override
    public void getLoginVerifyCode(int code, String message) {
    }

    @Override
    public void phoneVerifyCodeLogin(int code, String message, String loginToken, String schoolName, String isWeChatBind, String isQQBind, String uid, String isFirst, String encryptInfo, String learningNetworkToken, String qiniuDomain, String qiniuBucketName, String levelName, String imAccid, String imToken) {
    }

    @Override
    public void getGuideAd(int code, String message, AdClassBean.DataBean data) { }
    @Override
    public void loginSendCoin(int code, String message) { }
    @Override
    public void getIsShowDialog(int status, String message, int type, String title, String content, String image, int redirect, String buttonText, int isShowRedCorner, String tipsType, String tips, int levelId, int stageId, int lessonId, String subjectName, String stageName, String lessonName, String levelName, String titleAwardIntegral, String gradeName, int artId, String artUrl) { }
    @Override
    public void clickAd(int code, String message) { }
    @Override
    public void getAccountContests(int resultCode, String msg, AccountContestBean accountContestBean) { }

    protected void onConfirm() {
    }
}
