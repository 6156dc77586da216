/*
 * Lets the user complete or edit a profile with name, gender, signature, school, major and avatar,
 * then sends the result through the presenter. On start it asks the presenter for the current user
 * info, fills the fields, and switches the school and major inputs according to the role id. To
 * change the avatar, the user picks from the album or takes a photo; the local path is kept in
 * upPath, and an upload token is requested. The image is uploaded on a background thread, and the
 * result is passed back to the main thread through handler. Tapping finish checks gender, name and
 * network before saving. On success it stores the role and closes the screen. user_info, roleId
 * and headpicPath are shared across these callbacks, and user_info stays null until the user info
 * arrives.
 */
package com.obmetra.compet.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.obmetra.compet.R;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.activity.SelectMajorActivity;
import com.obmetra.compet.ui.enter.activity.SelectSchoolActivity;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.mine.entity.BlackListBean;
import com.obmetra.compet.ui.mine.entity.ChangeRecodeBean;
import com.obmetra.compet.ui.mine.entity.CoinUseRecordBean;
import com.obmetra.compet.ui.mine.entity.EducationBean;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.mine.entity.FeedBackBean;
import com.obmetra.compet.ui.mine.entity.FindNewFriendBean;
import com.obmetra.compet.ui.mine.entity.HonorBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.mine.entity.MyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteTwoBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCareCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;
import com.obmetra.compet.ui.mine.entity.MyCollectArticleBean;
import com.obmetra.compet.ui.mine.entity.MyCollectQuestionBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.entity.MyPublishActiveBean;
import com.obmetra.compet.ui.mine.entity.MyPublishArticleBean;
import com.obmetra.compet.ui.mine.entity.MyPublishCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyPublishQuestionBean;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NetworkStateUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ThreadSwitch;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.commonutils.UserRoleUtils;
import com.obmetra.compet.view.ClearEditView;
import com.obmetra.compet.view.ItalicTextView;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 完善/修改用户信息界面
 */

public class CenterCompleteUserInfoActivity extends BaseActivity implements EditTextChangeListener, View.OnClickListener, IContract.IView {

    @BindView(R.id.tv_title)
    ItalicTextView tv_title;            //标题
    @BindView(R.id.et_name)
    ClearEditView etName;                //姓名
    @BindView(R.id.et_sign)
    ClearEditView et_sign;
    @BindView(R.id.et_school)
    ClearEditView etSchool;             //学校名称
    @BindView(R.id.et_major)
    ClearEditView etMajor;             //专业名称
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    @BindView(R.id.ll_girl)
    LinearLayout llGirl;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.ll_boy)
    LinearLayout llBoy;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    /**
     * Hidden in getUserInfo once the user info request answers, whether it succeeded or failed.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;                //页面加载中
    /**
     * These chooser views are filled once by initDialog and reused by every dialog that
     * showDLPopupWindow builds.
     */
    private TextView btn_picture;           //选择图片
    private TextView btn_photo;             //拍照
    private TextView btn_cancel;            //取消
    private TextView btn_bigImage;          //浏览大图
    private View mDialogView;
    /**
     * Rebuilt on every avatar tap, so it stays null until the first tap; onClick and
     * onRequestPermissionsResult dismiss the latest instance.
     */
    private Dialog dialog;

    private CommonLoadingDialog loadingDialog;            //加载中的弹出框
    /**
     * Created by fromCamera before the camera starts, and read back in onActivityResult to get the
     * captured image path.
     */
    private File file;           //头像文件
    private Uri uri;
    private View v_line;

    /**
     * These differ from request code 1, which both the school and major pickers use, so
     * onActivityResult can tell the three flows apart by request code alone.
     */
    private final static int REQUEST_CODE_ALBUM = 16;
    private final static int REQUEST_CODE_CAMERA = 17;

    private IContract.IPresenter iPresenter;

    /**
     * Starts as the avatar URL from the server and is replaced by the uploaded URL. It is sent
     * as-is on save, so saving without a new avatar keeps the old one.
     */
    private String headpicPath;   //头像地址
    /**
     * Null until getUserInfo succeeds. Gender taps store the sex here only when it is non-null,
     * and finish treats a null value as gender not chosen.
     */
    private MyCenterBean.UserInfoBean user_info;
    /**
     * Set in getQiNiuToken on every reply, together with file_domain and up_key, and read later by
     * the upload thread.
     */
    private String up_token;   //七牛云token
    private String file_domain;   //七牛云文件域名
    private String up_key;
    private CheckEditForButton checkEditForButton;
    /**
     * Empty unless the intent supplies one; when it is still empty, getUserInfo fills it from the
     * server's role.
     */
    private String roleId = "";
    /**
     * Keeps the field's original key listener so that applyRoleInputState can restore typing for
     * employees after clearing it for other roles.
     */
    private KeyListener schoolKeyListener;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_center_complete_user_info;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String source = intent.getStringExtra("intent_source");
        roleId = intent.getStringExtra("intent_role_id");
        // Normalizes only a non-empty id; null or empty stays as is, which lets getUserInfo take
        // the server role instead.
        if (roleId != null && roleId.length() > 0) {
            roleId = UserRoleUtils.normalizeRoleId(roleId);
        }
        // Only these two sources set a title; any other value leaves the title from the layout.
        if ("complete".equals(source)) {                  //完善用户信息
            tv_title.setText("完善个人信息");
        } else if ("alter".equals(source)) {             //修改用户信息
            tv_title.setText("修改个人信息");
        }

        iPresenter = new PresenterImpl(this);
        // The reply arrives in getUserInfo, which fills every field and reapplies the role state.
        iPresenter.getUserInfo(SKApp.getInstance().getVersionName());
        iPresenter = new PresenterImpl(this);
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);

        // The watcher tracks name, school and major and reports through allHasContent whether all
        // three hold text.
        checkEditForButton = new CheckEditForButton(ll_finish);
        checkEditForButton.addEditText(etName, etSchool, etMajor);
        checkEditForButton.setListener(this);                   //监听输入框是否全部输入完成
        // Disabled until the watcher reports that all three fields hold text.
        ll_finish.setEnabled(false);
        // Must be captured before applyRoleInputState runs, because the non-employee branch sets
        // the key listener to null.
        schoolKeyListener = etSchool.getKeyListener();
        // Applied first with the role from the intent; getUserInfo applies it again once the
        // server role and major text are known.
        applyRoleInputState();
    }


    @Override
    protected void initData() {
        // Must run before any avatar tap, because showDLPopupWindow uses the mDialogView inflated
        // here.
        initDialog();

        // 正则表达式：验证用户名
        final Pattern pattern = Pattern.compile("[a-zA-Z\\u4E00-\\u9FA5\\u00B7]");
        InputFilter filter = new InputFilter() {
            int maxLength = 20;  // 最大长度限制
            @Override
            public CharSequence filter(CharSequence charSequence,
                                       int start,
                                       int end,
                                       Spanned spanned,
                                       int dStart,
                                       int dEnd) {
                // This is the length of the existing text that survives the edit, which is the
                // current text minus the replaced range dStart to dEnd.
                int originalLength = spanned.length() - (dEnd - dStart);
                int inputLength = end - start;
                // When the surviving text already has 20 characters, any insertion is rejected
                // outright.
                if (originalLength >= maxLength) {
                    // 超过最大长度，不允许输入
                    return "";
                }

                int remainingLength = maxLength - originalLength;
                if (remainingLength <= 0) {
                    // 超过最大长度，不允许输入
                    return "";
                }

                StringBuilder filteredText = new StringBuilder();
                // Disallowed characters are dropped, and the loop stops once the remaining room is
                // filled. For example, pasting "ab1c" into 18 existing characters leaves room for
                // 2, so it keeps "a" and "b" and then stops.
                for (int i = start; i < end && filteredText.length() < remainingLength; i++) {
                    char c = charSequence.charAt(i);

                    if (pattern.matcher(String.valueOf(c)).matches()) {
                        filteredText.append(c);
                    }
                }

                // Returning "" rejects the input, returning the builder replaces it with the kept
                // characters, and null accepts the source unchanged. For example, typing one
                // ideograph into an empty field keeps 1 of 1 characters and returns null. The
                // "ab1c" paste keeps 2 of 4 and inserts "ab".
                if (filteredText.length() == 0) {
                    return "";
                } else if (filteredText.length() < inputLength) {
                    return filteredText;
                } else {
                    return null;
                }
            }
        };

        //限制仅输入中文、大小写字母以及间隔符·
        etName.setFilters(new InputFilter[]{filter});
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_close, R.id.iv_avatar, R.id.ll_boy, R.id.ll_girl, R.id.ll_finish, R.id.et_school, R.id.et_major})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:             //关闭
                finish();
                break;
            case R.id.iv_avatar:            //头像
                showDLPopupWindow();
                break;
            case R.id.ll_boy:               //选择性别-男
                llBoy.setSelected(true);
                tvBoy.setSelected(true);
                llGirl.setSelected(false);
                tvGirl.setSelected(false);
                // Sex is stored as "1" for male and "2" for female. Before user_info loads, only
                // the highlight changes, and finish will still ask for a gender.
                if (user_info != null) user_info.setSex("1");
                break;
            case R.id.ll_girl:              //选择性别-女
                llBoy.setSelected(false);
                tvBoy.setSelected(false);
                llGirl.setSelected(true);
                tvGirl.setSelected(true);
                if (user_info != null) user_info.setSex("2");
                break;
            case R.id.ll_finish:            //完成
                // Repeated quick taps are ignored so that the save request is not sent twice.
                if (NoFastClickUtils.isFastClick()) return;
                // The length check uses the untrimmed text, while the format check and the saved
                // value use the trimmed text.
                int nameLength = etName.getText().toString().length();
                // Checks run in order: gender must be loaded and not "0", the name must be 2 to 20
                // characters and pass StringUtils.inputJudge, and the network must be connected.
                // Only the first failing check is shown.
                if (user_info == null || user_info.getSex() == null || user_info.getSex().equals("0")) {                      //请选择性别
                    ToastsUtils.toastCenter(this, "请选择性别");
                } else if (nameLength < 2 || nameLength > 20 || !StringUtils.inputJudge(etName.getText().toString().trim())) {                          //姓名长度或格式不合法
                    ToastsUtils.toastCenter(this, "姓名仅支持中文、英文字母以及间隔符·(2-20位)");
                } else if (!NetworkStateUtil.isNetWorkConnected(this)) {
                    ToastsUtils.toastCenter(this, "已进入无网络次元，请检查网络设置！");
                } else {
                    String major = etMajor.getText().toString().trim();
                    // Employees always send an empty major, even though applyRoleInputState may
                    // have put placeholder text into the hidden major field.
                    if (UserRoleUtils.isEmployee(roleId)) {
                        major = "";
                    }
                    iPresenter.centerCompleteUserInfo( etName.getText().toString().trim(), user_info.getSex(), roleId, etSchool.getText().toString().trim(),major,et_sign.getText().toString().trim(), headpicPath);
                    // Closed by closeDialog on an error reply, or through onDestroy after a
                    // successful save finishes the activity.
                    loadingDialog.show();
                }
                break;
            case R.id.et_school:
                // Employees type the school directly, so the tap does nothing here; other roles
                // get the school picker.
                if (UserRoleUtils.isEmployee(roleId)) {
                    return;
                }
                Intent intentSchool = new Intent(CenterCompleteUserInfoActivity.this, SelectSchoolActivity.class);
                intentSchool.putExtra("intent_university_name", etSchool.getText().toString().trim());
                // Both pickers share request code 1, and onActivityResult tells them apart by
                // result code: 10 for school and 20 for major.
                startActivityForResult(intentSchool, 1);
                break;
            case R.id.et_major:
                Intent intentMajor = new Intent(CenterCompleteUserInfoActivity.this, SelectMajorActivity.class);
                intentMajor.putExtra("intent_major_name", etMajor.getText().toString().trim());
                startActivityForResult(intentMajor, 1);
                break;
        }
    }

    /***
     * 选择头像弹框中各按钮的点击
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_picture:          //选择图片
                // A return of 0 means the permission is not yet held. The chooser then stays open,
                // and onRequestPermissionsResult dismisses it if the user denies.
                int checkPermission = PermissionDialogUtil.requestStoragePermission(this, "\"星途\"想访问您的相册，用于帮助您进行更换头像服务");
                if (checkPermission == 0) return;                 //检查是否获取存储权限
                // The picked image comes back in onActivityResult under REQUEST_CODE_ALBUM.
                startActivityForResult(StorageCompat.createVisualMediaPickerIntent(false), REQUEST_CODE_ALBUM);
                dialog.dismiss();
                break;
            case R.id.btn_photo:            //拍照
                int cPermission = PermissionDialogUtil.requestCameraPermission(this, "\"星途\"想使用您的相机，用于帮助您进行拍照更换头像服务");
                if (cPermission == 0) return;                 //检查是否获取相机权限
                // The capture result comes back in onActivityResult under REQUEST_CODE_CAMERA,
                // with the image written to file.
                fromCamera();
                dialog.dismiss();
                break;
            case R.id.btn_cancel:           //取消
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /***
     * 接收回传的值
     * @param requestCode  回传的标识
     * @param resultCode  回传的结果码
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    // The school picker returns result code 10 with the chosen name in the
                    // intent_university_name extra.
                    case 10:        //选择大学名称
                        String universityName = data.getStringExtra("intent_university_name");
                        etSchool.setText(universityName);
                        break;
                    // The major picker returns result code 20 with the name in the
                    // intent_major_name extra.
                    case 20:        //选择专业
                        String major = data.getStringExtra("intent_major_name");
                        etMajor.setText(major);
                        break;
                }
                break;
            case REQUEST_CODE_ALBUM:                  //打开相册时的回调
                if (resultCode == RESULT_OK) {
                    // The picked content URI is copied into the app cache, and that local path is
                    // kept, because the uploader takes a file path. The upload itself waits until
                    // getQiNiuToken answers.
                    upPath = fromImageUriGetPath(data.getData());
                    LogcatUtil.d("图片链接-相册", upPath);
                    iPresenter.getQiNiuToken("avatar");
                }
                break;
            case REQUEST_CODE_CAMERA:                 //拍照时的回调
                if (resultCode == RESULT_OK) {
                    // The camera wrote the full image to file through the FileProvider URI, so the
                    // path comes from file rather than from the result intent.
                    upPath = file.getAbsolutePath();
                    LogcatUtil.d("图片链接-相机", upPath);
                    iPresenter.getQiNiuToken("avatar");
                }
                break;
        }
    }

    /***
     * 所有编辑框已输入完成
     * @param isHasContent                 是否已全部输入完成
     */
    @Override
    public void allHasContent(boolean isHasContent) {
        // Keeps the finish button's enabled state in step with the watcher each time the fields
        // change.
        if (isHasContent) {
            ll_finish.setEnabled(true);
        } else {
            ll_finish.setEnabled(false);
        }
    }

    @Override
    public void getError(String error) {
        ToastsUtils.toastCenter(this, error);
        // Also closes the loading dialog, so a failed save or a failed token request leaves the
        // screen usable.
        closeDialog();
    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {
        // A code of 0 is success: the role is persisted through LoginUtil before the screen
        // closes. Any other code shows the server message and keeps the screen open.
        if (code == 0) {
            LoginUtil.setRole_id(roleId);
            ToastsUtils.toastCenter(this, "保存成功");
            finish();
        } else {
            ToastsUtils.toastCenter(this, msg);
            closeDialog();
        }
    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {
        // The token fields are stored before the code is checked, so a failed reply also
        // overwrites them.
        this.up_token = token;
        this.file_domain = fileDomain;
        this.up_key = upKey;
        if (code == 0) {
            // Uploads the path set in onActivityResult. The loading dialog stays up until handler
            // or the upload failure branch closes it.
            uploadInfoToQiNiu(upPath);
            loadingDialog.show();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /***
     * 获取用户信息
     */
    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {
        // The loading view is hidden whatever the result, so a failed fetch shows the empty form
        // and a toast.
        isLoadingViewVisible(View.GONE);
        if (code == 0) {
            this.user_info = userInfo;
            // A role from the intent wins and is written into user_info. Without one, the server's
            // role is normalized and adopted.
            if (roleId == null || roleId.length() == 0) {
                roleId = UserRoleUtils.normalizeRoleId(userInfo.getRole_id());
            } else {
                this.user_info.setRole_id(roleId);
            }
            // Seeds headpicPath with the server avatar, so a save without a new upload sends the
            // existing URL.
            headpicPath = userInfo.getAvatar();
            GlideLoadUtils.getInstance().glideLoadCircleImage(this, userInfo.getAvatar(), iv_avatar, R.mipmap.icon_place_head);
            // Only "1" and "2" select a gender; any other value clears both choices, and finish
            // then asks for a gender.
            if ("1".equals(userInfo.getSex())) {               //男
                llBoy.setSelected(true);
                tvBoy.setSelected(true);
                llGirl.setSelected(false);
                tvGirl.setSelected(false);
            } else if ("2".equals(userInfo.getSex())) {           //女
                llBoy.setSelected(false);
                tvBoy.setSelected(false);
                llGirl.setSelected(true);
                tvGirl.setSelected(true);
            } else {
                llBoy.setSelected(false);
                tvBoy.setSelected(false);
                llGirl.setSelected(false);
                tvGirl.setSelected(false);
            }
            // Setting these texts triggers the field watcher, so the finish button updates from
            // the loaded values.
            etName.setText(userInfo.getReal_name());             //设置名字
            et_sign.setText(userInfo.getSignature());
            etSchool.setText(userInfo.getUnivs_name());
            etMajor.setText(userInfo.getMajor());
            // Reapplied because roleId may have just been set and the major text now comes from
            // the server, which changes the placeholder handling.
            applyRoleInputState();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }


    /**
     * 点空白位置，收起软键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. HideInputUtil decides whether the touch fell outside the
        // focused field, and the event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private void hideSoftInput(IBinder token) {
        // A null token means the view is not attached to a window, so there is nothing to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the loading dialog so that it does not outlive the activity's window.
        closeDialog();
    }

    /**
     * 关闭提示框
     */
    private void closeDialog() {
        // The null check covers teardown before initView has created the dialog.
        if (loadingDialog != null) loadingDialog.cancel();
    }


    /**
     * 调用相机拍照
     */
    private void fromCamera() {
        file = StorageCompat.createCameraTempFile(this);
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws.
        uri = FileProvider.getUriForFile(this, "com.obmetra.compet.provider", file);
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to the given URI, which is why
        // the result handler reads file.
        i.putExtra(MediaStore.EXTRA_OUTPUT, uri);    //指定图片输出地址
        startActivityForResult(i, REQUEST_CODE_CAMERA);
    }

    private String fromImageUriGetPath(Uri uri) {
        // Returns a local cache path that can be handed to the uploader.
        return StorageCompat.copyUriToCache(this, uri);
    }


    /**
     * 初始化popupwindow view
     */
    private void initDialog() {
        // Inflated once with no parent; the same view is moved into each new dialog.
        mDialogView = LayoutInflater.from(CenterCompleteUserInfoActivity.this).inflate(R.layout.sk_photo_choose_dialog, null);
        btn_picture = mDialogView.findViewById(R.id.btn_picture);
        btn_photo = mDialogView.findViewById(R.id.btn_photo);
        btn_cancel = mDialogView.findViewById(R.id.btn_cancel);
        btn_bigImage = mDialogView.findViewById(R.id.btn_bigImage);
        v_line = mDialogView.findViewById(R.id.v_line);
        // The big-image option and its divider are hidden on this screen, though the option still
        // gets a listener.
        btn_bigImage.setVisibility(View.GONE);
        v_line.setVisibility(View.GONE);
        btn_picture.setOnClickListener(this);
        btn_photo.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_bigImage.setOnClickListener(this);
    }

    /**
     * 显示popupwindow对话框
     */
    private void showDLPopupWindow() {
        dialog = new Dialog(CenterCompleteUserInfoActivity.this, R.style.download_dialog);

        // A view can have only one parent, so it is detached from the previous dialog before this
        // one uses it.
        if (mDialogView.getParent() != null) {
            ((ViewGroup) mDialogView.getParent()).removeView(mDialogView);
        }
        dialog.setContentView(mDialogView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the edited layout parameters to the dialog window before it is shown.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Local path of the picked or captured image. onActivityResult sets it, and getQiNiuToken
     * reads it to start the upload.
     */
    private String upPath;

    /**
     * 上传本地图片到七牛云，获取返回的链接
     *
     * @param path 本地图片路径
     */
    private void uploadInfoToQiNiu(final String path) {
        // The upload is started off the main thread. UI work in the completion handler goes back
        // to the main thread through handler or ThreadSwitch.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadManager uploadManager = new UploadManager();

                // The upload uses the key and token from the last token reply; the null last
                // argument passes no extra upload options.
                uploadManager.put(path, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            //图片的链接
                            headpicPath = file_domain + key;
                            if (user_info != null) user_info.setAvatar(headpicPath);
                            // Message code 12 carries the URL to handler, which closes the loading
                            // dialog and shows the new avatar.
                            Message message = handler.obtainMessage(12, headpicPath);
                            handler.sendMessage(message);
                        } else {
                            LogcatUtil.e("tagxx", info.statusCode + info.error);
                            // On failure, the toast and dialog close run on the main thread;
                            // headpicPath keeps its previous value.
                            ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                                @Override
                                public void run() {
                                    ToastsUtils.toastCenter(CenterCompleteUserInfoActivity.this, "上传失败");
                                    closeDialog();
                                }
                            });
                        }
                    }
                }, null);
            }
        }).start();
    }

    /**
     * 动态权限申请结果
     *
     * @param requestCode
     * @param permissions  权限字符串
     * @param grantResults grantResults[0] = 0 为同意动态权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission result is checked. On denial, the chooser is dismissed and a
        // dialog explains the need, using the message that PermissionDialogUtil maps from
        // requestCode. Its positive button opens the app settings.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {            //没有同意动态权限
            dialog.dismiss();
            new CommonDialog(CenterCompleteUserInfoActivity.this).builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }).setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionDialogUtil.goToAppSetting(CenterCompleteUserInfoActivity.this);
                }
            }).show();
        }
    }


    /**
     * This screen calls the presenter only for user info, the upload token and the profile save,
     * so this and the other remaining view callbacks have no work to do.
     */
    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }


    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    /***
     * 接收上传完成后的头像链接并显示
     *
     */
    private android.os.Handler handler = new android.os.Handler() {

        // Created with the no-argument constructor, so the handler is bound to the looper of the
        // thread that creates the activity, and handleMessage runs there.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 12 is handled. It closes the loading dialog and loads the uploaded URL
            // into the avatar view with a different placeholder from the one used for the server
            // avatar.
            if (msg.what == 12) {
                String netUrl = (String) msg.obj;
                if (netUrl != null) {
                    LogcatUtil.d("七牛云返回的链接", netUrl);
                    closeDialog();
                    GlideLoadUtils.getInstance().glideLoadCircleImage(CenterCompleteUserInfoActivity.this, netUrl, iv_avatar, R.mipmap.icon_place_head_two);
                }
            }
        }
    };

    private void isLoadingViewVisible(int visibility) {
        // The null guard keeps a late reply from failing if the view binding is gone.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }


    /**
     * The hints come from UserRoleUtils for the current roleId. Employees type the school, so its
     * focus, cursor and saved key listener are restored. The major field is hidden and given
     * placeholder text, so the three-field watcher still counts it as filled. Other roles cannot
     * type into the school field; a tap opens the picker through onViewClicked instead.
     */
    private void applyRoleInputState() {
        etSchool.setHint(UserRoleUtils.getSchoolHint(roleId));
        etMajor.setHint(UserRoleUtils.getMajorHint(roleId));
        if (UserRoleUtils.isEmployee(roleId)) {
            etSchool.setFocusable(true);
            etSchool.setFocusableInTouchMode(true);
            etSchool.setCursorVisible(true);
            etSchool.setKeyListener(schoolKeyListener);
            etMajor.setVisibility(View.GONE);
            // The placeholder is filled in only when the field is empty, so an existing major is
            // kept while hidden.
            if (etMajor.getText().toString().trim().length() == 0) {
                etMajor.setText("企业员工");
            }
        } else {
            etSchool.setFocusable(false);
            etSchool.setFocusableInTouchMode(false);
            etSchool.setCursorVisible(false);
            etSchool.setKeyListener(null);
            etMajor.setVisibility(View.VISIBLE);
            // Only the exact employee placeholder is cleared, so a non-employee must pick a real
            // major before finish is enabled.
            if ("企业员工".equals(etMajor.getText().toString().trim())) {
                etMajor.setText("");
            }
        }
    }
}
