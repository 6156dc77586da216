/*
 * Shows and edits the signed-in user's profile (name, signature, sex and avatar) and links out to
 * other screens. On start the presenter fetches the profile, and getUserInfo fills the labels. A
 * new name or signature comes back from an edit screen through onActivityResult, and sex comes
 * from a single-choice dialog; each change is sent on its own through setUserInfo. An avatar
 * change runs camera or album, then a local path in upPath, then a token request, then
 * getQiNiuToken starting a background upload, then handler message 12 on the main thread, which
 * shows the image and saves its URL as "avatar". Fields such as upPath, up_token, up_key,
 * file_domain and headpicPath carry state between these steps, so upPath must be set before the
 * token is requested.
 */
package com.obmetra.compet.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.SingleChoiceClickListener;
import com.obmetra.compet.ui.college.view.SingleChoiceSexDialog;
import com.obmetra.compet.ui.mine.activity.EditNameActivity;
import com.obmetra.compet.ui.mine.activity.EditSignActivity;
import com.obmetra.compet.ui.mine.entity.BaseQuestionOneBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionTwoBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoadingDialogUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人资料
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, IContract.IView {

    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_school)
    TextView mSchool;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.rl_edu)
    RelativeLayout rlEdu;
    @BindView(R.id.rl_scor)
    RelativeLayout rlScor;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;

    /**
     * Created in getQiNiuToken when an upload starts, and closed by the handler on success or
     * failure.
     */
    private LoadingDialog loadingDialog;  //自定义带文字的加载圈
    /**
     * upPath is the local image to upload; up_key, up_token and file_domain come from the token
     * reply; headpicPath is the current avatar URL, which the "view large image" button opens.
     */
    private String up_key, up_token, file_domain, upPath, headpicPath;

    private IContract.IPresenter iPresenter;
    /**
     * Overwritten in initView by the "role_id" extra, which may be null; only "2" hides the
     * education and honors rows.
     */
    private String role_id = "1";
    private Dialog dialog;
    private View mDialogView;
    private TextView btn_picture, btn_photo, btn_cancel, btn_bigImage;
    private View v_line;
    /**
     * Target file for the camera; onActivityResult reads its path once the camera returns
     * RESULT_OK.
     */
    private File file;
    private Uri uri;
    private String pic_url = "";

    /**
     * These codes must differ from 2 and 3, which the signature and name edit screens use.
     */
    private static final int REQUEST_CODE_ALBUM = 16;//相册标识
    private static final int REQUEST_CODE_CAMERA = 17;//相机标识

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 12 is the only message handled; uploadInfoToQiNiu sends it on success with the full
            // image URL as obj.
            if (msg.what == 12) {
                String headpicPaths = (String) msg.obj;
                if (headpicPaths != null) {
                    Log.d("七牛云返回的链接", headpicPaths);
                    loadingDialog.close();
                    Glide.with(UserInfoActivity.this).load(headpicPaths).apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.drawable.icon_place_head).fallback(R.drawable.icon_place_head).error(R.drawable.icon_place_head)).into(icon);
                    // After the image is shown, the new URL is saved on the server as the "avatar"
                    // field.
                    setUserInfo("avatar", headpicPaths);
                }
            }

        }
    };

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        // A null extra leaves "2".equals false, so the education and honors rows stay visible.
        role_id = getIntent().getStringExtra("role_id");

        //==================================== 初始化导航栏 =================================
        tvTopTitle.setText("修改个人资料");

        // Must run before any click, because showDLPopupWindow reuses the view inflated here.
        initDialog();

        if ("2".equals(role_id)) {
            findViewById(R.id.rl_edu).setVisibility(View.GONE);
            findViewById(R.id.rl_scor).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_edu).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_scor).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        // The reply arrives later in the getUserInfo callback, which hides the loading view.
        iPresenter.getUserInfo(getAppVersionName(this));

    }

    /**
     * Request code 1 ties the permission result back to this method, so EasyPermissions calls it
     * again once both permissions are granted.
     */
    @AfterPermissionGranted(1)   //权限授予后再次调用此方法
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //contains permissions
            fromCamera();

            // The dialog is dismissed only when permissions were already held; while the system
            // prompt is shown it stays open.
            dialog.dismiss();

        } else {
            //if not, request permissions
            EasyPermissions.requestPermissions(this, "此功能需要开启相机权限", 1, perms);
        }
    }


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request and result code must be 3; any other result, such as a cancel, leaves the
        // name alone.
        if (requestCode == 3 && resultCode == 3) {  // 修改姓名
            // An unchanged name sends nothing. A changed one updates the label first, even when
            // empty: "" replacing "Tom" clears the label and only shows a toast, with no request.
            if (!tvName.getText().toString().equals(data.getStringExtra("newName"))) {
                
                tvName.setText(data.getStringExtra("newName"));
                if (!TextUtils.isEmpty(data.getStringExtra("newName"))) {
                    setUserInfo("real_name", data.getStringExtra("newName"));
                } else {
                    ToastsUtils.toast(this, "信息不能为空");
                }

            }
        } else if (requestCode == 2 && resultCode == 2) {  // 修改签名

            // Unlike the name, an empty signature is still sent to the server.
            if (!tvSign.getText().toString().equals(data.getStringExtra("newSign"))) {

                tvSign.setText(data.getStringExtra("newSign"));
                setUserInfo("signature", data.getStringExtra("newSign"));

            }
        }

        // Runs after and independently of the checks above; 16 and 17 never match 2 or 3.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // upPath must be set before the token request, since getQiNiuToken uploads
                    // whatever upPath holds.
                    upPath = file.getAbsolutePath();
                    Log.d("相机图片链接", upPath);
                    Log.d("相机图片链接", file.getAbsolutePath());
                    iPresenter.getQiNiuToken("avatar");   // 获取上传图片的key及token
                }
                break;

            case REQUEST_CODE_ALBUM:
                if (resultCode == RESULT_OK) {
                    Uri uriAlbum = data.getData();
                    // May be null when the picked item has no DATA column or row.
                    upPath = fromImageUriGetPath(uriAlbum);
                    iPresenter.getQiNiuToken("avatar");   // 获取上传图片的key及token
                }
                break;

            default:
                break;
        }


    }


    @OnClick({R.id.iv_top_turn, R.id.rl_name, R.id.rl_sex, R.id.rl_sign, R.id.rl_edu, R.id.rl_scor, R.id.rl_phone
            , R.id.rl_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:  // 返回
                finish();
                break;
            case R.id.rl_name: // 姓名
                Intent nameIntent = new Intent();
                nameIntent.putExtra("oldName", tvName.getText().toString());
                nameIntent.setClass(this, EditNameActivity.class);
                startActivityForResult(nameIntent, 3);
                break;
            case R.id.rl_sex: // 性别
                // The current label text is passed to the dialog builder.
                new SingleChoiceSexDialog(this).builder(tvSex.getText().toString().trim())
                        .setCancelable(true)
                        .setPositiveButton(new SingleChoiceClickListener() {
                            @Override
                            public void setOnItem(String reason) {
                                // Any choice other than "男" becomes "女" with code "2"; codes 1 and
                                // 2 match the mapping in getUserInfo.
                                if (reason.equals("男")) {
                                    tvSex.setText("男");
                                    setUserInfo("sex", "1");

                                } else {
                                    tvSex.setText("女");
                                    setUserInfo("sex", "2");
                                }
                            }
                        }).show();

                break;
            case R.id.rl_sign: // 签名
                Intent signIntent = new Intent();
                signIntent.putExtra("oldSign", tvSign.getText().toString());
                signIntent.setClass(this, EditSignActivity.class);
                startActivityForResult(signIntent, 2);
                break;
            case R.id.rl_icon:  // 头像设置
                showDLPopupWindow();
                break;
            case R.id.rl_edu:  // 教育经历
                startActivity(new Intent(this, EducationsActivity.class));
                break;
            case R.id.rl_scor:  // 荣誉证书
                startActivity(new Intent(this, HonorsActivity.class));
                break;
            case R.id.rl_phone:
                Intent cityIntent = new Intent();
                cityIntent.setClass(this, MyCompetInfoActivity.class);
                startActivity(cityIntent);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles only the avatar-dialog buttons wired in initDialog; the page rows go through
        // onViewClicked.
        switch (view.getId()) {  // 头像选择弹窗
            case R.id.btn_picture:
                // 打开相册选择图片
                Intent intentAlbum = new Intent(Intent.ACTION_PICK);
                // The picked image returns under REQUEST_CODE_ALBUM as a content URI, which
                // fromImageUriGetPath turns into a file path.
                intentAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intentAlbum, REQUEST_CODE_ALBUM);
                dialog.dismiss();
                break;
            case R.id.btn_photo:
                methodRequiresTwoPermission();  // EasyPermission权限
                break;
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.btn_bigImage:
                Intent viewIntent = new Intent(this, ImageShower.class);  // 查看大头像
                viewIntent.putExtra("imgUrl", headpicPath);
                // The viewer opens only when an avatar URL is known, but the dialog is dismissed
                // either way.
                if (!TextUtils.isEmpty(headpicPath)) {
                    startActivity(viewIntent);
                }
                dialog.dismiss();
                break;
        }
    }

    private void fromCamera() {
        //用于保存调用相机拍照后所生成的文件
        file = new File(Environment.getExternalStorageDirectory(), SystemClock.uptimeMillis() + ".jpg");
        //跳转到调用系统相机
        if (Build.VERSION.SDK_INT >= 24) {   //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(UserInfoActivity.this, "com.obmetra.compet.provider", file);

        } else {  //否则使用Uri.fromFile(file)方法获取Uri
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    // 获取照片的绝对路径
    private String fromImageUriGetPath(Uri uri) {
        //从媒体数据库中查询数据，返回一个cursor的第一个对象
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // This reads the DATA column of the first row only. The returned path is what gets
        // uploaded; it is null when there is no such row or column.
        try (Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null)) {
            //获取对应的cloum的index
            int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
            //返回字符串
            return columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        }
    }


    /*
     初始化头像选择弹窗
    */
    private void initDialog() {
        // Inflated once with no parent and reused by every dialog showDLPopupWindow builds.
        mDialogView = LayoutInflater.from(this).inflate(R.layout.sk_photo_choose_dialog, null);
        btn_picture = mDialogView.findViewById(R.id.btn_picture);
        btn_photo = mDialogView.findViewById(R.id.btn_photo);
        btn_cancel = mDialogView.findViewById(R.id.btn_cancel);
        btn_bigImage = mDialogView.findViewById(R.id.btn_bigImage);
        v_line = mDialogView.findViewById(R.id.v_line);
        // This screen also shows the "view large image" button and its divider line.
        btn_bigImage.setVisibility(View.VISIBLE);
        v_line.setVisibility(View.VISIBLE);
        btn_picture.setOnClickListener(this);
        btn_photo.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_bigImage.setOnClickListener(this);

    }

    /*
     加载自定义对话框样式
    */
    private void showDLPopupWindow() {
        //创建对话框
        dialog = new Dialog(this, R.style.download_dialog);

        // A new Dialog is built on every click but with the same view; the view must leave its old
        // parent first, or setContentView throws IllegalStateException because the child already
        // has a parent.
        if (mDialogView.getParent() != null) {
            ViewGroup vg = (ViewGroup) (mDialogView.getParent());
            vg.removeView(mDialogView);
        }
        dialog.setContentView(mDialogView, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));

        dialog.getWindow().setWindowAnimations(R.style.dialogAnim);

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.x = 0;
        // x is 0 and y is the screen height in pixels, e.g. 1920 on a 1920 px tall display, with
        // full width and content height.
        p.y = getResources().getDisplayMetrics().heightPixels;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Applies the changed parameters to the dialog window before it is shown.
        dialog.onWindowAttributesChanged(p);
        //设置点击外围解散

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    // 修改用户信息
    private void setUserInfo(String editName, String editValue) {

        // Each request carries one field, plus "from" set to "4". The label is already updated
        // before the call. On failure HttpAsyncTask tells the user and the labels are reloaded from the server.
        Bundle bundle = new Bundle();
        bundle.putString("from", "4");
        bundle.putString(editName, editValue);

        // Built from "v4/" and "u/s?" with no extra parameters; the bundle's fields go to execute.
        String url = HttpUtil.getRequestURL("v4/", "u/s?", null);
        HttpAsyncTask getTask = new HttpAsyncTask(this, url, "POST",
                new HttpAsyncTask.HttpCallback() {
                    // Nothing to do on success, because the caller has already updated the label.
                    @Override
                    public void onRequestSucceed(JSONObject result) throws JSONException {

                    }

                    @Override
                    public void onRequestFailed(int errorCode, String errorMessage) {
                        iPresenter.getUserInfo(getAppVersionName(UserInfoActivity.this));
                    }

                    @Override
                    public void onRequestException(Exception e) {
                        iPresenter.getUserInfo(getAppVersionName(UserInfoActivity.this));
                    }
                });
        getTask.execute(bundle);

    }

    /**
     * The empty IView callbacks below are never used here; this screen relies only on
     * getQiNiuToken and getUserInfo.
     */
    @Override
    public void getError(String error) {

    }

    @Override
    public void myOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> orders) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getMyLikeData(int code, String message, int total_page, List<MomentBean> momentList) {

    }

    public void goLike(int code, int position, MomentBean momentBean, int favoriteCount, boolean is_favorite) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    public void payAliOrder(int code, String message, String aliPayOrder) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int total_page, List<BaseQuestionOneBean> questionList) {

    }

    public void getMyCollectQuestionDetail(int code, String message, int total_page, List<BaseQuestionTwoBean> questionList) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int total_page, List<BaseQuestionOneBean> questionList) {

    }


    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {
        // Stored before the code check, because the upload thread reads them from fields rather
        // than parameters.
        this.up_token = token;
        this.file_domain = fileDomain;
        this.up_key = upKey;

        if (code == 0) {
            // Uploads whatever path the last camera or album result stored.
            uploadInfoToQiNiu(upPath);   //调用七牛云

            // Its "uploading" dialog is closed by the handler when the upload ends.
            loadingDialog = LoadingDialogUtil.getInstance().showLoadingDialog(this, "正在上传...");

        } else {
            ToastsUtils.toast(this, message);
        }

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getUserInfo(int code, String message, String avatar, String real_name, String university_name,
            String signature, String fans, String c_enter_c_a, String follows, String learning_total_count,
            String c_publish_a_c, String c_publish_t_a, String c_follow_c_a, String c_collect_j_t, String balance,
            String coupons_total_count, String role_id, String sex, String favorite_total_count) {

        // Hidden on both success and error.
        llLoadingView.setVisibility(View.GONE);

        if (code == 0) {
            // Kept so the large-image viewer can open the current avatar.
            headpicPath = avatar;

            tvName.setText(real_name);
            mSchool.setText(university_name);
            // "1" shows 男, "2" shows 女, and anything else, null included, shows 未设置.
            if ("1".equals(sex)) {
                tvSex.setText("男");
            } else if ("2".equals(sex)) {
                tvSex.setText("女");
            } else {
                tvSex.setText("未设置");
            }

            tvSign.setText(signature);

            GlideLoadUtils.getInstance().glideLoad(this, avatar, icon, R.drawable.icon_place_head);

        } else {
            ToastsUtils.toast(this, message);
        }

    }

    private void uploadInfoToQiNiu(String upPath) {
        // Runs the upload off the main thread; every UI step goes back through handler.
        new Thread(new Runnable() { // 启动一个线程来上传文件

            @Override
            public void run() {
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(upPath, up_key,
                        up_token,
                        new UpCompletionHandler() {
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                //res包含hash、key等信息,具体字段取决于上传策略的设置
                                if (info.isOK()) {

                                    // The public URL is the domain plus the returned key, e.g.
                                    // "D/" and "k.jpg" give "D/k.jpg".
                                    headpicPath = file_domain + key;
                                    Message message = handler.obtainMessage(12, headpicPath);
                                    handler.sendMessage(message);

                                } else {
                                    // Logs status code and error text, then closes the dialog and
                                    // shows a toast on the main thread.
                                    Log.e("tagxx", info.statusCode + info.error);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.close();
                                            ToastsUtils.toast(UserInfoActivity.this, "上传失败");
                                        }
                                    });
                                }
                            }
                        }, null);
            }
        }).start();
    }

    /**
     * 获取App版本名称
     */
    private String getAppVersionName(Context context) {
        // Returns "" when the name is null or empty, or when the lookup throws; the exception is
        // only logged.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 asks for the basic package info, which holds versionName.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
