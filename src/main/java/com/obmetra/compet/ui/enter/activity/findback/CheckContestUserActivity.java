/*
 * Collects a name and ID card number, checks them on the device, then runs face verification in
 * one of two flows picked from the launching Intent. In the recovery flow, a camera permission
 * check comes first, then a server name check through the presenter, whose order number goes to
 * the face controller. In the real-name flow, the presenter first fetches an order number, which
 * is cached before the permission check and the face run. Presenter callbacks drive each next
 * step, and the verification result leads to a success or failure screen, a toast, or a limit
 * dialog that resets to login. cachedVerificationOrderNo is the state shared by the order request,
 * the permission callback and the success screen.
 */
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
     * Request code that ties onRequestPermissionsResult back to the camera request made in
     * checkCameraPermission; results with any other code are ignored here.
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

    /**
     * Read from the "contest_id" extra, 0 when absent; sent as a string to the server name check
     * in the recovery flow.
     */
    private int mContestId;
    /**
     * From the "uid" extra, so null when the extra is missing; passed to both the name check and
     * the face controller.
     */
    private String mUid;
    /**
     * Stays account recovery when there is no Intent; each branch between the two flows tests this
     * field.
     */
    private FaceVerifyFlowType flowType = FaceVerifyFlowType.ACCOUNT_RECOVERY;

    private IContract.IPresenter iPresenter;
    private CCTMFaceController faceCtrl;
    /**
     * Order number from the last successful server step; the real-name flow needs it in
     * continueAfterCameraAuthorized, and the recovery success screen receives it as "orderNo".
     */
    private String cachedVerificationOrderNo;
    /**
     * Holds the last positive failure count reported by the server, written in
     * recordCheckFaceError.
     */
    private int errorCount = 0;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_check_contest_user;
    }

    @Override
    protected void initView() {
        // The presenter is created first so the confirm and permission paths can call it; its
        // replies arrive through the IView methods below.
        iPresenter = new PresenterImpl(this);
        Intent intent = getIntent();
        if (intent != null) {
            mContestId = intent.getIntExtra("contest_id", 0);
            mUid = intent.getStringExtra("uid");
            // The flow type comes from FaceVerifyFlowType.fromIntent, so the launching screen
            // decides which texts and server steps apply.
            flowType = FaceVerifyFlowType.fromIntent(intent);
        }
        // Only the real-name flow replaces the title, tips and hints; the recovery flow keeps the
        // layout's own texts. Each view is null-checked before it is set.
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
        // One watcher serves both fields, so typing in either one re-evaluates the confirm button.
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
        // Starts disabled; updateConfirmButton enables it only once both fields hold non-blank
        // text.
        tvConfirm.setEnabled(false);
    }

    private void updateConfirmButton() {
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        // Trimmed values are tested, so input made only of spaces, such as "  ", keeps the button
        // disabled.
        boolean enabled = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard);
        tvConfirm.setEnabled(enabled);
    }

    public String getName() {
        // Returns an empty string when the view is not bound, which onConfirmClick treats as a
        // missing name.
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
        // Only the length is checked. For example, 18 or 15 characters pass and 17 are rejected,
        // whatever the characters are.
        if (idCard.length() != 18 && idCard.length() != 15) {
            ToastsUtils.toastCenter(this, "请输入正确的身份证号");
            return;
        }
        // The real-name flow requests an order first and checks the camera later in
        // tencentRealnameOrder; the recovery flow checks the camera now.
        if (flowType == FaceVerifyFlowType.REAL_NAME_AUTH) {
            iPresenter.tencentRealnameOrder();
        } else {
            // When permission is missing, the request or the rationale dialog is shown and the
            // flow stops here; onRequestPermissionsResult resumes it on grant.
            if (!checkCameraPermission()) {
                return;
            }
            continueAfterCameraAuthorized();
        }
    }

    /**
     * Callback given to the face controller. A failure is reported to the server through
     * recordCheckFaceError, whose reply may raise the limit dialog, and is also shown through
     * toFail.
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
     * Common resume point once the camera is allowed, reached from the confirm click, the order
     * callback or the permission result.
     */
    private void continueAfterCameraAuthorized() {
        if (flowType == FaceVerifyFlowType.REAL_NAME_AUTH) {
            // In the real-name flow the order number must already be cached by
            // tencentRealnameOrder; without it the user is told to go back.
            if (TextUtils.isEmpty(cachedVerificationOrderNo)) {
                ToastsUtils.toastCenter(this, "订单号无效，请返回重试");
                return;
            }
            toFaceVerify(cachedVerificationOrderNo);
        } else {
            // Recovery flow: the server checks the name and ID against uid and contest, and its
            // reply arrives in checkUserName with the order number.
            iPresenter.checkUserName(mUid, getName(), getIdCard(), String.valueOf(mContestId));
        }
    }

    void toFaceVerify(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            ToastsUtils.toastCenter(this, "订单号无效，请返回重试");
            return;
        }
        // Cached before the run so toSuccess can pass the same order number to the success screen.
        cachedVerificationOrderNo = orderNo;
        faceCtrl = new CCTMFaceController(this, getName(), getIdCard(), mUid, orderNo);
        // Creates a new controller for each run with the entered name, ID card, uid and order; the
        // outcome comes back through onVerifyResult.
        faceCtrl.verify(this::onVerifyResult);
    }

    /**
     * Returns true only when camera permission is already granted. Otherwise it shows the settings
     * dialog when a rationale should be shown, or else asks the system, and returns false so
     * callers stop.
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
        // Cancel only closes the dialog; the right button opens this app's system details settings
        // page, where the camera can be granted.
        new CommonAlertDialog(this)
                .builder()
                .setTitle("需要相机权限")
                .setMessage("人脸识别需要相机权限，请授予相机权限")
                .setLeftButton("取消", null)
                .setRightButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
            // An empty grant array is treated like a denial and shows the settings dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                continueAfterCameraAuthorized();
            } else {
                showCameraPermissionDialog();
            }
        }
    }

    /**
     * In the real-name flow success is not final: the server is told through faceRealNameAuth, and
     * its reply picks the page. In the recovery flow the success screen opens with the order
     * number and this screen closes.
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
     * Real-name failures only show a toast, so the user can retry on this screen; recovery
     * failures open FaceVerifyFailActivity without finishing this one, so its modify button comes
     * back here.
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
        // Finishing after the start keeps back from returning to the filled-in form.
        finish();
    }

    private void showRealNameAuthFailurePage() {
        startActivity(new Intent(this, FaceVerifyFailActivity.class));
    }

    private void onLimitDialog() {
        // Has no cancel button; its only action clears the task and goes to login.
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
        // CLEAR_TASK together with finishAffinity removes the screens of this task, so back cannot
        // reach the recovery steps.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void getError(String message) {
        ToastsUtils.toastCenter(this, message);
    }

    @Override
    public void checkUserName(int code, String msg, String orderNo) {
        if (code == 200) {
            if (TextUtils.isEmpty(orderNo)) {
                ToastsUtils.toastCenter(this, "订单号为空，请稍后重试");
                return;
            }
            toFaceVerify(orderNo);
        } else {
            if (msg != null && msg.contains("认证次数已达上限")) {
                onLimitDialog();
            } else {
                new CommonAlertDialog(this)
                        .builder()
                        .setTitle("验证失败")
                        .setMessage(msg)
                        .setShowLeftButton(false)
                        .setRightButton("返回修改", null)
                        .show();
            }
        }
    }

    @Override
    public void tencentRealnameOrder(int code, String msg, String orderNo) {
        if (code == 200) {
            if (TextUtils.isEmpty(orderNo)) {
                ToastsUtils.toastCenter(this, "订单号为空，请稍后重试");
                return;
            }
            // The order number is cached before the permission check, so the permission callback
            // can resume with it if the camera must first be granted.
            cachedVerificationOrderNo = orderNo;
            if (!checkCameraPermission()) {
                return;
            }
            continueAfterCameraAuthorized();
        } else {
            ToastsUtils.toastCenter(this, msg != null ? msg : "获取核验订单失败");
        }
    }

    @Override
    public void faceRealNameAuth(int code, String msg, boolean isAuthenticated) {
        if (code == 200 && isAuthenticated) {
            showRealNameAuthSuccessPage();
        } else if (code == 200) {
            showRealNameAuthFailurePage();
        } else {
            ToastsUtils.toastCenter(this, msg != null ? msg : "认证状态同步失败");
        }
    }

    @Override
    public void recordCheckFaceError(int code, String msg, int error_num) {
        // Only positive counts are stored, and the limit dialog shows only on an exact match: 9 is
        // stored silently, 10 opens the dialog.
        if (error_num > 0) {
            this.errorCount = error_num;
            if (error_num == 10) {
                onLimitDialog();
            }
        }
    }

    /**
     * The remaining IView callbacks are not used by this screen's flow and do nothing.
     */
    @Override
    public void checkPhoneExist(int code, String msg, String uid) {
    }

    @Override
    public void getResetVerifyCode(int code, String msg) {
    }

    @Override
    public void resetPassword(int code, String msg) {
    }

    @Override
    public void getAesKey(String type, String aesKey, String aesIv) {
    }

    @Override
    public void getHttpsKey(int code, String msg) {
    }

    @Override
    public void saveInterestLabel(int code, String msg) {
    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {
    }

    @Override
    public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {
    }

    @Override
    public void completeLevelInfo(int code, String msg) {
    }

    @Override
    public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {
    }

    @Override
    public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {
    }

    @Override
    public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {
    }

    @Override
    public void addNewSchool(int code, String msg, String schoolId, String schoolName) {
    }

    @Override
    public void addNewMajor(int code, String msg, String majorId, String majorName) {
    }

    @Override
    public void getDeviceToken(int code, String msg, String deviceToken) {
    }

    @Override
    public void checkNewPhone(int code, String msg, boolean isExist) {
    }

    @Override
    public void changeNewPhone(int code, String msg) {
    }

    @Override
    public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {
    }

    @Override
    public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String loginType, String phone, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {
    }

    @Override
    public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {
    }

    @Override
    public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {
    }

    @Override
    public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {
    }

    @Override
    public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {
    }

    @Override
    public void verifySlide(int code, String msg, boolean isSuccess, String message, String accessToken, String expireTime, String captchaId) {
    }

    @Override
    public void weChatBind(int code, String msg, String imgUrl, String action) {
    }

    @Override
    public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String sex, String openid, String accessToken, String authCode, String thirdFrom, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {
    }

    @Override
    public void getLoginVerifyCode(int code, String msg) {
    }

    @Override
    public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String phone, String email, String chooseToken, String vipLevel, String vipEndTime, String ext, String apiToken) {
    }

    @Override
    public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) { }
    @Override
    public void loginSendCoin(int code, String msg) { }
    @Override
    public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String openUpdateBakUrl, int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int isShowStutour, int isShowPublishTopic, int isShowNews, String newsLabelName, String realName, String sex, String univsName, String major, String beginDate, int isShowDeepseek, String deepseekUrl) { }
    @Override
    public void clickAd(int code, String message) { }
    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) { }

    protected void onConfirm() {
    }
}
