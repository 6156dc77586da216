/*
 * Lets the user create, edit or delete one award record, pre-filling the form from an optional
 * Honor passed as the "honor" extra. The image flows through several steps. A gallery pick or
 * camera shot sets upPath in onActivityResult, which asks the presenter for an upload token. The
 * getQiNiuToken callback stores token, domain and key and starts uploadInfoToQiNiu on a worker
 * thread. Message 12 then brings the resulting URL back to the main thread. The Save button is
 * enabled by three text watchers and sends contest_level, imgurl and the field texts as a GET
 * request, while delete sends only h_id. initListener and initDialog use views found in initView,
 * so initView has to run first.
 */
package com.obmetra.compet.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.adapter.ArrayWheelAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.Honor;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionOneBean;
import com.obmetra.compet.ui.mine.entity.BaseQuestionTwoBean;
import com.obmetra.compet.ui.mine.entity.CarePeopleBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑获奖经历
 */
public class EditHonorActivity extends BaseActivity implements View.OnClickListener, IContract.IView {
    private EditText mEtName;
    private EditText mEtClass;
    /**
     * Holds the ranking text, which editEducations sends as the "ranking" parameter.
     */
    private EditText mEtLevel;
    /**
     * Tapping this frame hides the keyboard and opens the bottom photo-choice dialog.
     */
    private FrameLayout mFlUpload;
    /**
     * Made visible only when an existing honor was passed in, so the delete request always has an
     * h_id from that honor.
     */
    private TextView mTvDelHonor;
    private IContract.IPresenter iPresenter;
    private MainNaviTitleBar mainNaviTitleBar;
    /**
     * headpicPath is the full display URL, built as file_domain + key after a successful upload.
     * upPath is the local file path chosen for upload, set in onActivityResult.
     */
    private String headpicPath, upPath;
    /**
     * The getQiNiuToken callback sets this together with file_domain and up_key, and
     * uploadInfoToQiNiu later reads all three, so an upload must follow a token response.
     */
    private String up_token;
    private Dialog dialog;
    /**
     * The camera output file created in fromCamera. onActivityResult reads its path back when the
     * camera returns RESULT_OK.
     */
    private File file;
    private Uri uri;
    private String file_domain;
    private String up_key;
    private ImageView mIvPic;
    /**
     * The level sent to the server as a 1-based position in levels. The wheel's "set" button
     * writes it, and otherwise it comes from the passed honor. Picking index 2, "省级", gives "3".
     */
    private String contest_level;
    private View mDialogView;

    private TextView btn_picture;//打开相册
    private TextView btn_photo;//拍照
    private TextView btn_cancel;//取消
    /**
     * These request codes let onActivityResult tell a gallery result from a camera result.
     */
    private static final int REQUEST_CODE_ALBUM = 0x10;
    private static final int REQUEST_CODE_CAMERA = 0x11;
    private CommonLoadingDialog loadingDialog;
    /**
     * The level-picker dialog is rebuilt on every open, but its content view mDialogView1 is
     * inflated once in initDialog and reused.
     */
    private Dialog dialog1;
    private View mDialogView1;
    private Button ok;
    private Button cancel;
    private WheelView mins;
    /**
     * The order matters because the chosen index + 1 becomes contest_level, so inserting or
     * reordering entries changes the codes that are sent.
     */
    private List<String> levels = new ArrayList<>();
    private ArrayWheelAdapter arrayWheelAdapter;
    /**
     * This is null when adding a new entry. In that case h_id is sent as an empty string and no
     * image URL or level is pre-filled.
     */
    private Honor honor;
    private String imgurl;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent by uploadInfoToQiNiu on success, with obj set to file_domain + key.
                case 12:
                    String url = (String) msg.obj;
                    if (url != null) {
                        LogcatUtil.d("七牛云返回的链接", url);
                        loadingDialog.cancel();
                        // Shows the uploaded image in mIvPic with rounded corners, using the book
                        // placeholder while loading.
                        GlideLoadUtils.getInstance().glideLoadRadiusImage(EditHonorActivity.this, url, mIvPic, R.mipmap.place_book_image, 20);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_honor;
    }

    @Override
    protected void initView() {
        // The presenter reports back through the IView methods below, and getQiNiuToken is the one
        // this screen acts on.
        iPresenter = new PresenterImpl(this);
        honor = (Honor) getIntent().getSerializableExtra("honor");
        // Not cancelable, so the user cannot dismiss it while an upload is running. Message 12
        // cancels it, and so does a failed upload.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        // The right button starts grey and disabled. The text watchers switch it to green and
        // clickable once all three fields have text.
        mainNaviTitleBar = findViewById(R.id.main_navi_title_bar);

        mainNaviTitleBar.setLeftBtnClickListener(v -> finish());
        mainNaviTitleBar.setTitleName("编辑获奖经历");
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("保存");
        mainNaviTitleBar.setRightBtnTextColor(Color.parseColor("#cccccc"));
        mainNaviTitleBar.setRightBtnClickble(false);

        // Checks the three fields again on click, so a save is never sent with any field empty.
        mainNaviTitleBar.setRightBtnClickListener(v -> {
            if (TextUtils.isEmpty(mEtName.getText().toString()) || TextUtils.isEmpty(mEtClass.getText().toString()) || TextUtils.isEmpty(mEtLevel.getText().toString())) {
                ToastsUtils.toastCenter(this, "请填写完整信息");
            } else {
                editEducations();
            }
        });
        mEtName = findViewById(R.id.et_name);
        mEtClass = findViewById(R.id.et_class);
        // With no focus, a tap fires onClick and opens the level wheel instead of the keyboard.
        // The text changes only through the wheel's "set" button.
        mEtClass.setFocusable(false);
        mEtClass.setFocusableInTouchMode(false);
        mEtClass.setOnClickListener(this);
        mEtLevel = findViewById(R.id.et_level);
        mFlUpload = findViewById(R.id.fl_upload);
        mIvPic = findViewById(R.id.iv_honor_pic);
        mTvDelHonor = findViewById(R.id.tv_del_honor);
        // Pre-fills the form from the existing honor, including contest_level, so saving without
        // touching the wheel resends the stored level.
        if (honor != null) {
            contest_level = honor.getContest_level();
            mEtName.setText(honor.getContest_name());
            mEtLevel.setText(honor.getRanking());
            mEtClass.setText(honor.getLevel_name());
            if (!TextUtils.isEmpty(honor.getImg_url())) {
                // The img_url parameter is sent from this field, which takes the honor's up key
                // rather than the display URL. It stays null when the honor has no image, until an
                // upload sets it to the new key.
                imgurl = honor.getUp_key();
                GlideLoadUtils.getInstance().glideLoadImage(this, honor.getImg_url(), mIvPic, R.mipmap.place_lesson_image);
            }
            mTvDelHonor.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Both helpers need the views from initView. initDialog must also run before either dialog
        // is shown, because the show methods reuse its inflated views.
        initListener();
        initDialog();
        levels.add("校级");
        levels.add("市级");
        levels.add("省级");
        levels.add("国家级");
        levels.add("国际级");
        levels.add("自由");
        // The adapter gets an array made from levels at this point, so levels must be filled
        // first.
        arrayWheelAdapter = new ArrayWheelAdapter(this, levels.toArray());

    }

    private void initListener() {
        mEtName.addTextChangedListener(nameWatcher);
        mEtLevel.addTextChangedListener(levelWatcher);
        mEtClass.addTextChangedListener(classWatcher);
        mFlUpload.setOnClickListener(this);
        mTvDelHonor.setOnClickListener(this);
    }

    /**
     * Builds a fresh bottom dialog each time around the one reused wheel view. The view is
     * detached from its previous dialog first, since a view can have only one parent at a time.
     */
    private void showGrideDialog() {
        dialog1 = new Dialog(this, R.style.download_dialog);
        if (mDialogView1.getParent() != null) {
            ((ViewGroup) mDialogView1.getParent()).removeView(mDialogView1);
        }

        dialog1.setContentView(mDialogView1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog1.getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // A y offset equal to the screen height pushes the window to the bottom edge, so it slides
        // up as a bottom sheet with the dialogAnim animation.
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog1.onWindowAttributesChanged(lp);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();

        mins.setViewAdapter(arrayWheelAdapter);
        mins.setCyclic(false);
        // Every open resets the selection to index 2, the third level, rather than to the value
        // already shown.
        mins.setCurrentItem(2);
        mins.setVisibleItems(7);
    }


    /**
     * Saves the form as a GET request. h_id is empty for a new entry and carries the honor's id
     * for an edit. On success it toasts and closes the screen, and on failure it shows the
     * server's message and stays open.
     */
    private void editEducations() {
        Bundle paramsMap = new Bundle();
        paramsMap.putString("from", "4");
        paramsMap.putString("contest_level", contest_level);
        paramsMap.putString("contest_name", mEtName.getText().toString());
        // The id is used only when an honor was passed in and its h_id is non-empty.
        paramsMap.putString("h_id", honor != null && !TextUtils.isEmpty(honor.getH_id()) ? honor.getH_id() : "");
        paramsMap.putString("img_url", imgurl);
        paramsMap.putString("ranking", mEtLevel.getText().toString());
        String url = HttpUtil.getRequestURL("v5/", "u/ewe?", paramsMap);
        new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
                ToastsUtils.toastCenter(EditHonorActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onRequestFailed(int responseCode, String responseMessage) {
                ToastsUtils.toastCenter(EditHonorActivity.this, responseMessage);
            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute();
    }

    /**
     * Sends only h_id. It is reached from the confirm dialog's positive button and closes the
     * screen after success.
     */
    private void delEducations() {
        Bundle paramsMap = new Bundle();
        paramsMap.putString("from", "4");
        paramsMap.putString("h_id", honor != null && !TextUtils.isEmpty(honor.getH_id()) ? honor.getH_id() : "");
        String url = HttpUtil.getRequestURL("v5/", "u/dwe?", paramsMap);
        new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
                ToastsUtils.toastCenter(EditHonorActivity.this, "删除成功");
                finish();
            }

            @Override
            public void onRequestFailed(int responseCode, String responseMessage) {
                ToastsUtils.toastCenter(EditHonorActivity.this, responseMessage);
            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute();
    }

    /**
     * Each of the three watchers applies the same rule. The button is enabled only when the
     * changed field's new text s and the other two fields are all non-empty. For example, name
     * "A", level "1" and an empty class field leave the button grey.
     */
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // s is used for this field because it holds the new text, and the other two fields are
            // read from their views.
            if (s.length() > 0 && !TextUtils.isEmpty(mEtLevel.getText().toString()) && !TextUtils.isEmpty(mEtClass.getText().toString())) {
                mainNaviTitleBar.setRightBtnTextColor(Color.parseColor("#22BFA7"));
                mainNaviTitleBar.setRightBtnClickble(true);
            } else {
                mainNaviTitleBar.setRightBtnTextColor(Color.parseColor("#cccccc"));
                mainNaviTitleBar.setRightBtnClickble(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * This watcher fires when the wheel's "set" button writes a level name into mEtClass.
     */
    TextWatcher classWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() > 0 && !TextUtils.isEmpty(mEtLevel.getText().toString()) && !TextUtils.isEmpty(mEtName.getText().toString())) {
                mainNaviTitleBar.setRightBtnTextColor(Color.parseColor("#22BFA7"));
                mainNaviTitleBar.setRightBtnClickble(true);
            } else {
                mainNaviTitleBar.setRightBtnTextColor(Color.parseColor("#cccccc"));
                mainNaviTitleBar.setRightBtnClickble(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * This watcher follows the same rule for the ranking field.
     */
    TextWatcher levelWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() > 0 && !TextUtils.isEmpty(mEtName.getText().toString()) && !TextUtils.isEmpty(mEtClass.getText().toString())) {
                mainNaviTitleBar.setRightBtnTextColor(Color.parseColor("#22BFA7"));
                mainNaviTitleBar.setRightBtnClickble(true);
            } else {
                mainNaviTitleBar.setRightBtnTextColor(Color.parseColor("#cccccc"));
                mainNaviTitleBar.setRightBtnClickble(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * One listener serves the form views and the buttons in both dialogs, dispatching by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_upload:
                //打开底部上传图片框
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showDLPopupWindow();
                break;
            case R.id.tv_del_honor:
                // Deletion happens only through the positive button of this confirmation.
                new CommonDialog(EditHonorActivity.this).builder()
                        .setTitle("删除")
                        .setMessage("删除此获奖经历将无法恢复，确认删除吗？")
                        .setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delEducations();
                    }
                }).show();
                break;
            case R.id.btn_bigImage:
                Intent intent = new Intent();
                intent.putExtra("imgUrl", honor.getImg_url());
                intent.setClass(this, BigPictureActivity.class);
                if (!TextUtils.isEmpty(honor.getImg_url())) {
                    //点击图片查看大图
                    startActivity(intent);
                }
                dialog.dismiss();
                break;
            case R.id.btn_picture:
                // Opens the media store's image picker, and the chosen URI returns under
                // REQUEST_CODE_ALBUM.
                Intent albumIntent = new Intent(Intent.ACTION_PICK);
                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(albumIntent, REQUEST_CODE_ALBUM);
                dialog.dismiss();
                break;
            case R.id.btn_photo:
                // A zero result from the camera check ends here and leaves the photo dialog open.
                // The camera starts, and the dialog closes, only when the storage check returns
                // nonzero.
                if (PermissionDialogUtil.requestCameraPermission(this, null) == 0) {
                    return;
                }
                if (PermissionDialogUtil.requestStoragePermission(this, null) != 0) {
                    fromCamera();
                    dialog.dismiss();
                }

                break;
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.et_class:
                showGrideDialog();
                break;
            // This is the wheel dialog's confirm button. It shows the level name and stores its
            // 1-based position, so index 0 gives "校级" and contest_level "1".
            case R.id.set:
                mEtClass.setText("" + levels.get(mins.getCurrentItem()));
                contest_level = "" + (mins.getCurrentItem() + 1);
                dialog1.cancel();
                break;
            case R.id.cancel:
                dialog1.cancel();
                break;
            default:
                break;
        }
    }

    /**
     * The presenter callbacks from here to getError have empty bodies, and this screen does its
     * work only in getQiNiuToken.
     */
    @Override
    public void getVerifyCode(int code, String message) {

    }

    public void getUserInfo(int status, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userBean, List<MyCenterBean.BannerBean> mBannerList) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    public void getCarePeopleList(int status, String msg, List<CarePeopleBean.DataBean.FollowListBean> mDatas, int followNum) {

    }

    public void goCareUser(int status, int position, CarePeopleBean.DataBean.FollowListBean bean) {

    }

    public void cancelCareUser(int status, int position, CarePeopleBean.DataBean.FollowListBean bean) {

    }

    public void getMyLikeMomentData(int status, String msg, int likeNum, List<MomentBean> mDatas) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    public void getMyCollectQuestionDetail(int status, String msg, int isCollect, List<BaseQuestionTwoBean> infoList) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    public void cancelAccountVerify(int status, String msg, String mobile, String verifyId) {

    }

    public void cancelAccount(int status, String msg) {

    }

    public void cancelWeChatBind(int status, String msg) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getError(String error) {

    }

    /**
     * Inflates both dialog views once with no parent and wires their buttons to this activity's
     * onClick, so every button is handled by id there.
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
        mins = (WheelView) mDialogView1.findViewById(R.id.mins);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void showDLPopupWindow() {

        // Builds the photo-choice dialog the same way as the level dialog: a fresh Dialog, the
        // reused view detached from any earlier parent, and a bottom position.
        dialog = new Dialog(this, R.style.download_dialog);
        if (mDialogView.getParent() != null) {
            ((ViewGroup) mDialogView.getParent()).removeView(mDialogView);
        }

        dialog.setContentView(mDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                if (resultCode == RESULT_OK) {
                    // The path can be null when the resolver has no DATA column or row, and then
                    // no token is requested.
                    upPath = fromImageUriGetPath(data.getData());
                    if (!TextUtils.isEmpty(upPath)) iPresenter.getQiNiuToken("avatar");
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // This uses the file prepared by fromCamera before the camera was launched.
                    upPath = file.getAbsolutePath();
                    LogcatUtil.d("相机图片链接", upPath);
                    LogcatUtil.d("相机图片链接", file.getAbsolutePath());
                    iPresenter.getQiNiuToken("avatar");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the file path from the DATA column of the first row the resolver returns for the
     * picked URI, or null when there is no such row or column.
     */
    private String fromImageUriGetPath(Uri data) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // A null cursor is allowed in try-with-resources, since close is simply skipped. The index
        // check then stops before any cursor call.
        try (Cursor query = getContentResolver().query(data, proj, null, null, null)) {
            int index = query == null ? -1 : query.getColumnIndex(MediaStore.Images.Media.DATA);
            return index >= 0 && query.moveToFirst() ? query.getString(index) : null;
        }
    }

    /**
     * The put call runs on a new thread using up_key and up_token from the last token response.
     * Results go back through the handler, so UI changes happen on the main thread.
     */
    private void uploadInfoToQiNiu(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(path, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            //处理成功
                            headpicPath = file_domain + key;
                            // Storing the key makes the next save send it as img_url. With domain
                            // "d/" and key "k.jpg", for example, the preview URL is "d/k.jpg"
                            // while the save sends "k.jpg".
                            imgurl = key;
                            Message msg = handler.obtainMessage(
                                    12, headpicPath);
                            handler.sendMessage(msg);
                        } else {
                            LogcatUtil.e("tagxx", info.statusCode + info.error);
                            // On failure the loading dialog is closed on the main thread, and
                            // imgurl keeps its earlier value.
                            handler.post(() -> loadingDialog.cancel());
                        }
                    }
                }, null);
            }
        }).start();
    }

    private void fromCamera() {
        // The file name comes from the uptime in milliseconds, so each capture gets a new file in
        // the external storage root.
        file = new File(Environment.getExternalStorageDirectory(), SystemClock.uptimeMillis() + ".jpg");
        // From Android N on, a file URI passed to another app is rejected, so the camera gets a
        // FileProvider content URI under this authority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.obmetra.compet.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    /**
     * On every ACTION_DOWN the focused view is checked, and the keyboard is hidden when the
     * utility says the touch requires it. The event is still passed on to super, so normal touch
     * handling continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 隐藏软键盘
    private void hideSoftInput(IBinder token) {
        // The token can be null when no view has focus, and then nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {
        // The three values are stored even when code is nonzero. Only code 0 starts an upload, and
        // any other code shows the message.
        this.up_token = token;
        this.file_domain = fileDomain;
        this.up_key = upKey;
        if (code == 0) {
            // The upload runs on its own thread, so the loading dialog is shown right after it
            // starts and is cancelled by message 12, or by the failed upload.
            uploadInfoToQiNiu(upPath);
            loadingDialog.show();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A denial closes the photo dialog and shows a
        // non-cancelable dialog with text chosen by requestCode. From there, "取消" closes the whole
        // screen and "去设置" opens the app settings.
        if (Build.VERSION.SDK_INT >= 23 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            dialog.dismiss();
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new CommonDialog(EditHonorActivity.this).builder()
                        .setTitle(null)
                        .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                        .setCancelable(false)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }).setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PermissionDialogUtil.goToAppSetting(EditHonorActivity.this);
                    }
                }).show();
            }
        }
    }
}
