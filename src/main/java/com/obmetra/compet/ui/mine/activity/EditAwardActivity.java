/*
 * Lets the user add or edit one award record (contest name, level, ranking and a certificate
 * image) and save or delete it through the presenter. Getting an image runs from the source picker
 * dialog to camera or album, then onActivityResult, then requestHonorCertificateUploadToken, which
 * fills up_token, up_key, file_domain and previewImgFromToken. uploadInfoToQiNiu then uploads on a
 * worker thread, and message 12 to the handler shows the image on the main thread. Those upload
 * fields and certificateSaveKey are shared between these steps, so the token request must finish
 * before the upload reads them. The level wheel dialog stores a 1-based index in contest_level,
 * and the save button sends it with certificateSaveKey to iPresenter.editHonor. Of the many IView
 * callbacks, only editHonor, deleteHonor and getQiNiuToken act; on success the first two close the
 * screen.
 */
package com.obmetra.compet.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.adapter.ArrayWheelAdapter;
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
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.ClearEditView;
import com.obmetra.compet.view.ItalicTextView;
import com.obmetra.compet.view.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Acts as click listener for the buttons inflated into both dialogs and as the presenter's view.
 * The buttons bound by ButterKnife are routed to onViewClicked instead.
 */
public class EditAwardActivity extends BaseActivity implements View.OnClickListener, IContract.IView {
    @BindView(R.id.tv_title)
    ItalicTextView tv_title;
    @BindView(R.id.et_name)
    ClearEditView mEtName;
    @BindView(R.id.et_class)
    ClearEditView mEtClass;
    @BindView(R.id.et_level)
    ClearEditView mEtLevel;
    @BindView(R.id.iv_honor_pic)
    ImageView ivHonorPic;
    @BindView(R.id.ll_del_award)
    LinearLayout ll_del_award;

    /**
     * The record passed in the "honor" extra, or null when adding. Its getH_id identifies the
     * record for editHonor and deleteHonor.
     */
    private HonorBean.DataBean.HonorListBean honor;
    /**
     * headpicPath is the image currently shown. certificateSaveKey is what save sends: the
     * record's up_key at start, or file_domain plus key after an upload. previewImgFromToken is
     * the display URL from the token response, and it can stay empty.
     */
    private String headpicPath = "", certificateSaveKey = "", previewImgFromToken = "";
    /**
     * dialog is the photo source picker and dialog1 the level wheel. Each is rebuilt on every
     * show, reusing the single view inflated into mDialogView or mDialogView1.
     */
    private Dialog dialog, dialog1;
    private View mDialogView, mDialogView1;
    /**
     * Camera output file created by fromCamera. It must still be set when onActivityResult reads
     * its path.
     */
    private File file;
    private Uri uri;

    /**
     * Request codes that onActivityResult uses to tell an album result from a camera result.
     */
    private static final int REQUEST_CODE_ALBUM = 16;
    private static final int REQUEST_CODE_CAMERA = 17;

    /**
     * upPath is the local file to upload, and up_token, up_key and file_domain come from the token
     * response. contest_level is the chosen level as a 1-based string index into levels, e.g. "3"
     * for the third entry.
     */
    private String upPath, up_token, up_key, file_domain, contest_level;
    private CommonLoadingDialog loadingDialog;
    /**
     * Wheel entries. Their order defines contest_level, so reordering changes the stored values.
     */
    private List<String> levels;
    private ArrayWheelAdapter arrayWheelAdapter;

    /**
     * Created as a field, so it binds to the main thread's Looper. The upload completion hands its
     * result through it so that views are only touched there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a successful upload sends message 12, and its obj is the display URL. A failed
            // upload posts a cancel of the loading dialog instead.
            if (msg.what == 12) {
                headpicPath = (String) msg.obj;
                if (headpicPath != null) {
                    LogcatUtil.d("七牛云返回的链接", headpicPath);
                    loadingDialog.cancel();
                    // Shows the uploaded image with a corner radius of 20 and a placeholder while
                    // loading.
                    GlideLoadUtils.getInstance().glideLoadRadiusImage(EditAwardActivity.this, headpicPath, ivHonorPic, R.mipmap.place_book_image, 20);
                }
            }
        }
    };

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_award;
    }

    @Override
    protected void initView() {
        // Created first so that later clicks and callbacks can use iPresenter.
        iPresenter = new PresenterImpl(this);
        honor = (HonorBean.DataBean.HonorListBean) getIntent().getSerializableExtra("honor");
        // The caller must supply "intent_source". "0" means edit mode, with the delete row
        // visible; any other value means add mode.
        if (getIntent().getStringExtra("intent_source").equals("0")) {
            ll_del_award.setVisibility(View.VISIBLE);
            tv_title.setText("编辑获奖经历");
        } else {
            ll_del_award.setVisibility(View.GONE);
            tv_title.setText("添加获奖经历");
        }
        // Not cancellable, so the user cannot dismiss it while an upload is running. It is closed
        // by the message-12 handler or after a failed upload.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        if (honor != null) {
            // Keeping the record's level means a save without opening the wheel still sends the
            // original level.
            contest_level = honor.getContest_level();
            mEtName.setText(honor.getContest_name());
            mEtLevel.setText(honor.getRanking());
            mEtClass.setText(honor.getLevel_name());
            // Defaults the save key to the existing certificate, so saving without a new upload
            // keeps it; a null up_key becomes "".
            certificateSaveKey = honor.getUp_key() != null ? honor.getUp_key() : "";
            // Places the cursor at the end of any prefilled text.
            if (!honor.getContest_name().equals("")) {
                mEtName.setSelection(honor.getContest_name().length());
            }
            if (!honor.getLevel_name().equals("")) {
                mEtClass.setSelection(honor.getLevel_name().length());
            }
            // Prefers img_url for display and falls back to up_key. headpicPath changes only when
            // one of them is non-empty.
            String getImgUrl = "";
            if (!TextUtils.isEmpty(honor.getImg_url())) {
                getImgUrl = honor.getImg_url();
            } else {
                getImgUrl = honor.getUp_key();
            }
            if (!TextUtils.isEmpty(getImgUrl)) {
                headpicPath = getImgUrl;
                GlideLoadUtils.getInstance().glideLoadImage(this, getImgUrl, ivHonorPic, R.mipmap.place_lesson_image);

            }
        }
    }

    @Override
    protected void initData() {
        // Must run first because showGrideDialog and onClick use the views and buttons that
        // initDialog fills in.
        initDialog();
        // Index i becomes contest_level i+1. For example, "省级" at index 2 is stored as "3".
        levels = new ArrayList<>();
        levels.add("校级");
        levels.add("市级");
        levels.add("省级");
        levels.add("国家级");
        levels.add("国际级");
        levels.add("自由");
        // Built once and attached to the wheel each time its dialog opens.
        arrayWheelAdapter = new ArrayWheelAdapter(this, levels.toArray());
    }

    /**
     * Wheel and buttons found in the dialog_time_select view by initDialog.
     */
    private WheelView mins;
    private Button ok, cancel;

    /**
     * A view can only have one parent, so mDialogView1 is detached from any earlier dialog before
     * it is set into the new one.
     */
    private void showGrideDialog() {
        dialog1 = new Dialog(this, R.style.download_dialog);
        if (mDialogView1.getParent() != null) {
            ((ViewGroup) mDialogView1.getParent()).removeView(mDialogView1);
        }
        dialog1.setContentView(mDialogView1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog1.getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;//设置x坐标
        // Setting y to the screen height with full width pins the dialog to the bottom of the
        // screen.
        params.y = getResources().getDisplayMetrics().heightPixels;//设置y坐标
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog1.onWindowAttributesChanged(params);
        //设置触摸对话框意外的地方取消对话框
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();
        // Applied after show on every open. The wheel is non-cyclic, shows 7 rows and always
        // starts at index 2, not at the current level.
        mins.setViewAdapter(arrayWheelAdapter);
        //禁止循环滚动
        mins.setCyclic(false);
        //设置想要展示的位置、
        mins.setCurrentItem(2);
        mins.setVisibleItems(7);

    }

    /**
     * Handles the picker buttons (album, camera, cancel) and the wheel buttons (set, cancel). It
     * also handles btn_bigImage, which reads the record's img_url.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // 查看大图
            case R.id.btn_bigImage:
                // Opens the full image only when img_url is non-empty, but closes the picker
                // either way.
                intent = new Intent();
                intent.putExtra("imgUrl", honor.getImg_url());
                intent.setClass(this, BigPictureActivity.class);
                if (!TextUtils.isEmpty(honor.getImg_url())) {
                    startActivity(intent);
                }
                dialog.dismiss();
                break;
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.set:
                // Copies the selected text and its 1-based index. For example, item 4 gives "国际级"
                // with contest_level "5".
                mEtClass.setText("" + levels.get(mins.getCurrentItem()));
                contest_level = (mins.getCurrentItem() + 1) + "";
                dialog1.cancel();
                break;
            case R.id.cancel:
                dialog1.cancel();
                break;
            case R.id.btn_photo:
                // A result of 0 means the permission is not granted yet. The picker stays open so
                // that a denial can close it in onRequestPermissionsResult, and after a grant the
                // user taps again.
                if (PermissionDialogUtil.requestCameraAndStoragePermission(this) == 0) {
                    return;
                }
                fromCamera();
                dialog.dismiss();

                break;
            case R.id.btn_picture:
                if (PermissionDialogUtil.requestStoragePermission(this, "\"星河\"想访问您的相册，用于帮助您上传图片服务") == 0) {
                    return;
                }

                // The album result comes back under REQUEST_CODE_ALBUM.
                startActivityForResult(StorageCompat.createVisualMediaPickerIntent(false), REQUEST_CODE_ALBUM);
                dialog.dismiss();
                break;
            default:
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK (e.g. the user backed out) leaves upPath alone and starts
        // no upload.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:

                if (resultCode == RESULT_OK) {
                    // The camera app has written into file through EXTRA_OUTPUT, so its path is
                    // the upload source.
                    upPath = file.getAbsolutePath();
                    LogcatUtil.d("相机图片链接", upPath);
                    LogcatUtil.d("相机图片链接", file.getAbsolutePath());
                    requestHonorCertificateUploadToken();

                }
                break;
            case REQUEST_CODE_ALBUM:
                if (resultCode == RESULT_OK) {
                    // The returned content Uri is copied into the cache by StorageCompat, because
                    // the uploader takes a file path.
                    upPath = fromImageUriGetPath(data.getData());
                    requestHonorCertificateUploadToken();
                }
                break;
        }
    }


    /**
     * 初始化有关的数据以及view
     */
    private TextView btn_picture, btn_photo, btn_cancel;

    /**
     * Inflates both dialog views once, with no parent, and points their buttons at onClick.
     */
    private void initDialog() {

        mDialogView = LayoutInflater.from(this).inflate(R.layout.sk_photo_choose_dialog, null);
        btn_picture = (TextView) mDialogView.findViewById(R.id.btn_picture);
        btn_photo = (TextView) mDialogView.findViewById(R.id.btn_photo);
        btn_cancel = (TextView) mDialogView.findViewById(R.id.btn_cancel);
        btn_picture.setOnClickListener(this);
        btn_photo.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        mDialogView1 = LayoutInflater.from(this).inflate(R.layout.dialog_time_select, null);
        ok = (Button) mDialogView1.findViewById(R.id.set);
        cancel = (Button) mDialogView1.findViewById(R.id.cancel);
        mins = mDialogView1.findViewById(R.id.mins);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    /**
     * 图片选择器
     */
    private void showDLPopupWindow() {
        // Same bottom-sheet setup as showGrideDialog, applied to the photo source view.
        dialog = new Dialog(this, R.style.download_dialog);
        if (mDialogView.getParent() != null) {
            ((ViewGroup) mDialogView.getParent()).removeView(mDialogView);
        }
        dialog.setContentView(mDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;//设置x坐标
        params.y = getResources().getDisplayMetrics().heightPixels;//设置y坐标
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(params);
        //设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Returns the path of a cache copy of the Uri's content.
     */
    private String fromImageUriGetPath(Uri data) {
        return StorageCompat.copyUriToCache(this, data);
    }

    /**
     * 上传获取上传七牛云的凭证
     */
    private void requestHonorCertificateUploadToken() {
        // Builds "user/avater/<uid>/<current millis>.jpg", where uid becomes "0" if empty or
        // "-8888". For example, uid "42" gives "user/avater/42/<millis>.jpg".
        String userId = LoginUtil.getUserId();
        String key = "user/avater/" + (TextUtils.isEmpty(userId) || "-8888".equals(userId) ? "0" : userId) + "/" + System.currentTimeMillis() + ".jpg";
        // A missing API token is sent as "".
        String token = LoginUtil.getSaikrApiToken() == null ? "" : LoginUtil.getSaikrApiToken();
        RetrofitUtil.getInstance().getQNTokenPrivate(ApiConstants.BASE_APIV4_URL, token, key, new NetCallBack<String>(){
            @Override
            public void onSuccess(String response) {
                // An empty response ends the flow silently, with no toast and no loading dialog.
                if (TextUtils.isEmpty(response)){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing code becomes -1 and counts as failure; only 0 and 200 succeed. The
                    // message comes from "msg", then "message", then "".
                    int code = jsonObject.optInt("code", -1);
                    String msg = jsonObject.optString("msg", jsonObject.optString("message", ""));
                    if (code != 0 && code != 200) {
                        ToastsUtils.toastCenter(EditAwardActivity.this, msg);
                    } else {
                        // getJSONObject throws if "data" is absent, and the catch below turns that
                        // into a toast.
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        up_token = dataObj.optString("token", "");
                        file_domain = dataObj.optString("qn_url", "");
                        String remoteKey = dataObj.optString("key", "");
                        // A key returned by the server overrides the locally built one, and the
                        // upload then uses up_key.
                        up_key = TextUtils.isEmpty(remoteKey) ? key : remoteKey;
                        // Display URL comes from "img_url", then "file_url". If both are empty,
                        // the upload builds one from file_domain.
                        previewImgFromToken = dataObj.optString("img_url", "");
                        if (TextUtils.isEmpty(previewImgFromToken)) {
                            previewImgFromToken = dataObj.optString("file_url", "");
                        }
                        // Starts the upload and shows the non-cancellable loading dialog, which
                        // the handler closes when the upload ends.
                        uploadInfoToQiNiu(upPath);
                        loadingDialog.show();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastsUtils.toastCenter(EditAwardActivity.this, "获取上传凭证失败");
                }
            }

            @Override
            public void onError(String message) {
                ToastsUtils.toastCenter(EditAwardActivity.this, message);
            }
        });
    }

    /**
     * 上传到七牛云
     */
    private void uploadInfoToQiNiu(final String path) {
        // Each upload gets its own thread and UploadManager. The thread reads up_key and up_token
        // as they are when put is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadManager uploadManager = new UploadManager();
                // Puts the file at path under up_key with up_token. The final null passes no extra
                // upload options.
                uploadManager.put(path, up_key, up_token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                //res包含hash、key等信息，具体字段取决于上传策略的设置
                                if (info.isOK()) {
                                    // Prefers the key echoed in the response JSON and falls back
                                    // to the callback's key.
                                    String returnKey = res != null ? res.optString("key", key) : key;
                                    String base = TextUtils.isEmpty(file_domain) ? "" : file_domain;
                                    String suffix = TextUtils.isEmpty(returnKey) ? "" : returnKey;
                                    // Joins domain and key, treating an empty part as "". For
                                    // example, file_domain "" and key "k" give "k".
                                    certificateSaveKey = base + suffix;
                                    // The preview URL from the token request wins. Otherwise the
                                    // same domain-plus-key string is shown.
                                    String displayUrl = previewImgFromToken;
                                    if (TextUtils.isEmpty(displayUrl)) {
                                        displayUrl = file_domain + suffix;
                                    }
                                    headpicPath = displayUrl;
                                    // Message 12 carries the display URL to the handler, which
                                    // stores it, closes the loading dialog and loads the image.
                                    Message msg = handler.obtainMessage(12, displayUrl);
                                    handler.sendMessage(msg);
                                } else {
                                    // A failure is logged and the loading dialog is closed on
                                    // the handler's thread.
                                    LogcatUtil.e("tagxx", info.statusCode + info.error);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.cancel();
                                        }
                                    });
                                }

                            }
                        }, null);
            }
        }).start();
    }

    /**
     * 相机获取
     */
    private void fromCamera() {
        // The authority string must match the FileProvider declared for the app. The content Uri
        // lets the camera app write into the temp file.
        file = StorageCompat.createCameraTempFile(this);
        uri = FileProvider.getUriForFile(this, "com.obmetra.compet.provider", file);
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA);
    }


    private IContract.IPresenter iPresenter;

    /**
     * On each finger-down, hides the keyboard if HideInputUtil says the touch fell outside the
     * focused input. The event is always passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(view, ev)) {
                hideSoftInput(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    private void hideSoftInput(IBinder token) {
        // A null token, i.e. no focused view, leaves the keyboard as it is.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Callbacks with empty bodies are required by IContract.IView, and this screen does nothing
     * with them.
     */
    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }


    /**
     * Result of the save: 0 or 200 shows a success toast and closes the screen, and any other code
     * shows the server message.
     */
    @Override
    public void editHonor(int code, String message) {
        if (code != 0 && code != 200) {
            ToastsUtils.toastCenter(this, message);
        } else {
            ToastsUtils.toastCenter(this, "提交成功");
            finish();
        }
    }

    /**
     * Result of the delete, handled with the same code rule as editHonor.
     */
    @Override
    public void deleteHonor(int code, String message) {
        if (code != 0 && code != 200) {
            ToastsUtils.toastCenter(this, message);
        } else {
            ToastsUtils.toastCenter(this, "删除成功");
            finish();
        }
    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {
    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }


    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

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
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getError(String error) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {
    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    /**
     * Presenter route for upload credentials. It assigns the fields before checking code, so a
     * failing response still overwrites them. On success it uploads upPath like the direct token
     * request does.
     */
    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey){
        this.up_token = token;
        this.file_domain = fileDomain;
        this.up_key = upKey;
        if (code != 0 && code != 200) {
            ToastsUtils.toastCenter(this, message);
        } else {
            uploadInfoToQiNiu(upPath);
            loadingDialog.show();
        }
    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    /**
     * 用户权限申请的回调
     *
     * @param requestCode  申请码
     * @param permissions  申请的权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only a non-empty result whose first entry is denied goes on; a grant or an empty array
        // returns at once.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Closes the photo picker that was left open when permission was requested.
            dialog.dismiss();
        }else {
            return;
        }

        //点击权限申请禁止
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // The message is looked up from the request code. "取消" closes this screen, and "去设置"
            // opens the app's system settings.
            new CommonDialog(this).builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode)).setCancelable(false)
                    //设置两个按钮
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionDialogUtil.goToAppSetting(EditAwardActivity.this);
                }
            }).show();

        }
    }

    /**
     * ButterKnife routes these layout views here, separately from the dialog buttons handled in
     * onClick.
     */
    @OnClick({R.id.iv_close, R.id.fl_upload, R.id.ll_save_award, R.id.et_class, R.id.ll_del_award})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.fl_upload:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                showDLPopupWindow();
                break;
            case R.id.ll_save_award:
                // Drops repeated taps so that one save sends one request.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // The name, level and ranking fields must all be non-empty. contest_level and
                // certificateSaveKey are not checked, so an empty certificate key is sent as "".
                if (mEtName.getText().toString().equals("")) {
                    ToastsUtils.toastCenter(this, "请填写完整信息");
                    return;
                }
                if (mEtClass.getText().toString().equals("")) {
                    ToastsUtils.toastCenter(this, "请填写完整信息");
                    return;
                }
                if (mEtLevel.getText().toString().equals("")) {
                    ToastsUtils.toastCenter(this, "请填写完整信息");
                    return;
                }
                // Stays "" in add mode, with no record id.
                String honorId = "";
                if (honor != null) {
                    honorId = honor.getH_id();
                }
                // Argument order is level index, name, record id, certificate key, ranking. The
                // reply arrives in editHonor.
                iPresenter.editHonor(contest_level, mEtName.getText().toString(), honorId, certificateSaveKey, mEtLevel.getText().toString());
                break;
            case R.id.et_class:
                showGrideDialog();
                break;
            case R.id.ll_del_award:
                // Asks for confirmation first. "取消" only closes the prompt, and "确定" sends the
                // record's id, with nothing sent when honor is null.
                new CommonDialog(this).builder().setTitle("删除").setMessage("删除此获奖经历将无法恢复，确认删除吗？").setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (honor == null) {
                            return;
                        }
                        iPresenter.deleteHonor(honor.getH_id());
                    }
                }).show();
                break;
        }
    }
}
