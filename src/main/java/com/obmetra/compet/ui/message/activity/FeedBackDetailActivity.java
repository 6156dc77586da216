/*
 * Runs one form in two modes chosen by an intent extra: general feedback with a category and a
 * required contact, or a report against a contest that needs a name and a phone or email.
 * Attachments come from the image picker as up to three pictures or one video. Their paths go into
 * a queue that is uploaded to Qiniu one file at a time, and each upload first fetches a token:
 * through the presenter for feedback, or through a direct private-token request for reports. A
 * finished upload is posted to the main-thread handler, which records the file, refreshes the
 * adapter and starts the next queued path. On submit, feedback sends comma-joined URLs through the
 * presenter, while a report sends a JSON body listing the uploaded keys and file names.
 */
package com.obmetra.compet.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.imagepicker.ImagePicker;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.community.activity.PreviewActivity;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.message.adapter.FeedBackDetailAdapter;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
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
import com.obmetra.compet.ui.publish.entity.ErrorInfoBean;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.GlideLoader;
import com.obmetra.compet.view.PopupToastDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//建议反馈详情
public class FeedBackDetailActivity extends BaseActivity implements IContract.IView, FeedBackDetailAdapter.onItem, EditTextChangeListener, TextWatcher {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_add_describe)
    EditText etAddDescribe;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_type_text)
    TextView tvTypeText;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_link_type)
    TextView tvLinkType;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.tv_submit_feedback)
    TextView tvSubmitFeedback;
    @BindView(R.id.tv_popup)
    TextView tvPopup;
    @BindView(R.id.rl_report_name)
    RelativeLayout rlReportName;
    @BindView(R.id.rl_report_email)
    RelativeLayout rlReportEmail;
    @BindView(R.id.et_report_name)
    EditText etReportName;
    @BindView(R.id.et_report_email)
    EditText etReportEmail;

    /**
     * Watches the description field, and in report mode also the name field, and answers through
     * allHasContent, which enables or disables the submit button.
     */
    private CheckEditForButton checkEditForButton;
    private FeedBackBean.DataBean dataBean;   //所选的反馈分类
    private List<String> pictureList;          //图片
    private List<String> videoList;        //视频链接
    private FeedBackDetailAdapter feedBackDetailAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * Cap shared by the add button, the picker's max count and handleSelectedMedia; an attached
     * video takes the whole slot and blocks further picks.
     */
    private static final int MAX_PICTURE_COUNT = 3;
    private String picture_url = "";   //上传的图片，用户传给后端
    private String video_url = "";     //上传的视频,用于传给后端
    /**
     * Picker request code; onActivityResult sends only this code, with RESULT_OK and non-null
     * data, on to handleSelectedMedia.
     */
    private static final int REQUEST_CODE_ALBUM = 0x10;
    /**
     * URL built by the upload completion callback for the file just finished, then handed to the
     * handler as the message object.
     */
    private String headpicPath;
    private CommonLoadingDialog loadingDialog;
    /**
     * Local path of the file now uploading. With up_token, file_domain, up_key and
     * privatePreviewUrl it describes exactly one upload at a time. isUploading keeps it that way
     * by blocking the next file until the handler or onUploadFailed clears the flag.
     */
    private String upPath;
    private String up_token;
    private String file_domain;
    private String up_key;
    private String firstFramePath;
    private boolean isContestReport;
    private String contestId;
    /**
     * Preview URL from the report token request. When it is non-empty it replaces file_domain +
     * key as the uploaded file's URL.
     */
    private String privatePreviewUrl;
    /**
     * Set when startNextPendingUpload takes a path, and reset only by the handler's success branch
     * or by onUploadFailed.
     */
    private boolean isUploading;
    /**
     * Storage key and display name of each uploaded file, in upload order, sent as the report's
     * materials array; setOnItem removes entries from it when attachments are deleted.
     */
    private final List<ReportMaterial> uploadedMaterials = new ArrayList<>();
    /**
     * Local paths waiting to upload; startNextPendingUpload removes from the front, so files go up
     * in picker order.
     */
    private final List<String> pendingUploadPaths = new ArrayList<>();
    private PopupToastDialog popupSlideButton;//联系方式为空时的提示框
    /**
     * 七牛云上传结果的handler
     */
    private Handler handler = new Handler() {
        // Built as a field of the activity on the main thread, so this no-argument Handler runs on
        // the main looper. The upload thread posts here so that list and view changes happen on
        // the UI thread. Message 12 carries the uploaded URL and message 13 a video duration in
        // seconds.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //返回的链接地址
            if (msg.what == 12) {
                String urlString = (String) msg.obj;
                if (urlString != null) {
                    LogcatUtil.d("七牛云返回的链接", urlString);
                    loadingDialog.cancel();
                    // Recorded before isUploading is cleared below, because startNextPendingUpload
                    // overwrites upPath and up_key for the next file.
                    addUploadedMaterial(up_key, upPath);
                    if (isVideoPath(upPath)) {
                        // In report mode the video entry keeps the local path instead of the
                        // remote URL, so preview plays the local file. Feedback mode keeps the
                        // remote URL, which is later joined into video_url.
                        String reportFileUrl = isContestReport && !TextUtils.isEmpty(upPath) ? upPath : urlString;
                        videoList.add(reportFileUrl);
                        ivAdd.setVisibility(View.GONE);
                        // Shows the video at once with a duration of 0; requestVideoDuration later
                        // delivers the real seconds through message 13.
                        feedBackDetailAdapter.setNewData(1, 0, videoList);
                        requestVideoDuration(urlString, upPath);
                    } else {
                        pictureList.add(urlString);
                        // Example: after the second picture the size is 2, below 3, so the add
                        // button stays visible; the third picture hides it.
                        if (pictureList.size() < MAX_PICTURE_COUNT) {
                            ivAdd.setVisibility(View.VISIBLE);
                        } else {
                            ivAdd.setVisibility(View.GONE);
                        }
                        feedBackDetailAdapter.setNewData(0, pictureList);
                    }
                    // Cleared only after the lists and materials are updated, then the next queued
                    // path, if any, starts.
                    isUploading = false;
                    startNextPendingUpload();
                }
            } else if (msg.what == 13) {
                // The adapter redraws the single video with the duration in seconds.
                int seconds = (int) msg.obj;
                feedBackDetailAdapter.setNewData(1, seconds, videoList);
            }
        }
    };

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected void initView() {
        // The mode is read first because the presenter, adapter and submit watcher serve both
        // modes, and the early return below skips the feedback-only setup.
        Intent intent = getIntent();
        isContestReport = intent.getBooleanExtra("intent_contest_report", false);
        contestId = intent.getStringExtra("intent_contest_id");
        iPresenter = new PresenterImpl(this);
        checkEditForButton = new CheckEditForButton(tvSubmitFeedback);
        checkEditForButton.addEditText(etAddDescribe);
        checkEditForButton.setListener(this);
        // The activity also watches the description itself, to drive the 400-character counter in
        // afterTextChanged.
        etAddDescribe.addTextChangedListener(this);
        // Starts disabled until allHasContent reports that the watched fields are filled.
        tvSubmitFeedback.setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        feedBackDetailAdapter = new FeedBackDetailAdapter(this);
        rvList.setAdapter(feedBackDetailAdapter);
        feedBackDetailAdapter.setOnItemClick(this);
        if (isContestReport) {
            setupContestReportView(intent);
            return;
        }
        tvTopTitle.setText("建议反馈");
        // Feedback mode reads the chosen category from a serializable extra; tvType shows its name
        // and postFeedback later sends its type.
        dataBean = (FeedBackBean.DataBean) intent.getSerializableExtra("intent_feedback_bean");
        tvTypeText.setText(Html.fromHtml("所属分类<font color='#E02020'>*</font>"));
        tvLinkType.setText(Html.fromHtml("联系方式<font color='#E02020'>*</font>"));
        tvType.setText(dataBean.getName());
    }

    /**
     * Replaces the category row with a fixed, non-clickable contest name and turns the contact
     * field into a phone input. It also shows the name and email rows and adds the name field to
     * the watcher, so submit also waits for a name.
     */
    private void setupContestReportView(Intent intent) {
        tvTopTitle.setText("竞赛举报");
        tvTypeText.setText(Html.fromHtml("举报赛事<font color='#E02020'>*</font>"));
        tvType.setText(intent.getStringExtra("intent_contest_name"));
        tvType.setCompoundDrawables(null, null, null, null);
        tvType.setClickable(false);
        etAddDescribe.setHint("请尽量详细描述举报内容，并附上相关资料（图片或视频）以便核查，感谢");
        tvLinkType.setText("联系方式");
        etLink.setHint("请输入手机号");
        etLink.setInputType(InputType.TYPE_CLASS_PHONE);
        rlReportName.setVisibility(View.VISIBLE);
        rlReportEmail.setVisibility(View.VISIBLE);
        checkEditForButton.addEditText(etReportName);
    }

    /**
     * Checks run in order: contest id present, name non-empty, then at least one of phone and
     * email; the first failure shows a toast and stops. Example: a name, an empty phone and a
     * filled email pass. The description's presence and its 400-character limit were already
     * checked in onViewClicked.
     */
    private void submitContestReport() {
        if (TextUtils.isEmpty(contestId)) {
            ToastsUtils.toastCenter(this, "竞赛信息异常，请稍后重试");
            return;
        }
        String name = etReportName.getText().toString().trim();
        String phone = etLink.getText().toString().trim();
        String email = etReportEmail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastsUtils.toastCenter(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            ToastsUtils.toastCenter(this, "手机号和邮箱至少填写一个");
            return;
        }
        try {
            // An empty phone or email is still sent, as an empty string; the materials array holds
            // the files uploaded so far.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("email", email);
            jsonObject.put("comment", etAddDescribe.getText().toString().trim());
            jsonObject.put("materials", buildReportMaterialsJson());
            iPresenter.postContestReport(contestId, jsonObject.toString(), LoginUtil.getSaikrApiToken());
        } catch (JSONException e) {
            e.printStackTrace();
            ToastsUtils.toastCenter(this, "提交失败，请再次尝试");
        }
    }

    /**
     * One {key, name} object per recorded material, in upload order; with no uploads the array is
     * empty.
     */
    private JSONArray buildReportMaterialsJson() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < uploadedMaterials.size(); i++) {
            ReportMaterial material = uploadedMaterials.get(i);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", material.key);
            jsonObject.put("name", material.name);
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    /**
     * With an empty key the storage path is unknown, so nothing is recorded. The fallback name
     * uses the count after adding, so the third material becomes 证据3.
     */
    private void addUploadedMaterial(String key, String localPath) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        uploadedMaterials.add(new ReportMaterial(key, getMaterialFileName(localPath, uploadedMaterials.size() + 1)));
    }

    //取本地路径中的文件名，取不到时按序号命名
    private String getMaterialFileName(String localPath, int index) {
        // Example: /sdcard/DCIM/a.jpg gives a.jpg, while a path ending in '/' falls through to the
        // numbered name.
        if (!TextUtils.isEmpty(localPath)) {
            int slashIndex = localPath.lastIndexOf('/');
            if (slashIndex >= 0 && slashIndex < localPath.length() - 1) {
                return localPath.substring(slashIndex + 1);
            }
        }
        return "证据" + index;
    }

    @Override
    protected void initData() {
        // The lists and the loading dialog made here are used by the handler and upload callbacks;
        // the dialog cannot be dismissed by the user while a file uploads.
        pictureList = new ArrayList<>();
        videoList = new ArrayList<>();
        loadingDialog = new CommonLoadingDialog(this).builderString().setCancelable(false);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_submit_feedback, R.id.tv_type, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_submit_feedback:
                // Each check below returns before any request when it fails.
                if (NoFastClickUtils.isFastClick()) return; //连点保护
                if (etAddDescribe.getText().toString().trim().length() <= 0) {
                    ToastsUtils.toastCenter(this, "请先添加描述说明");
                    return;
                }
                if (etAddDescribe.getText().toString().trim().length() > 400) {
                    ToastsUtils.toastCenter(this, "字数超出了上限");
                    return;
                }
                // Report mode leaves here, so the contact popup and URL joining below apply only
                // to feedback.
                if (isContestReport) {
                    submitContestReport();
                    return;
                }
                // An empty contact shows a popup under tvPopup for three seconds instead of a
                // toast. The local final reference lets the delayed runnable dismiss that same
                // popup.
                if (TextUtils.isEmpty(etLink.getText().toString().trim())) {
                    final PopupToastDialog popup = popupSlideButton = new PopupToastDialog(FeedBackDetailActivity.this);
                    //显示在对应的位置：
                    popupSlideButton.showPopupAsDropDown(tvPopup);
                    /* 3秒后关闭弹框 */
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            popup.dismiss();
                        }
                    }, 3000);
                    return;
                }
                // Reset before joining so a repeated submit does not append to the last strings.
                // Example: pictures a, b, c give "a,b,c"; one picture gives "a"; none gives an
                // empty string.
                picture_url = "";
                video_url = "";
                for (int k = 0; k < pictureList.size(); k++) {
                    if (k < pictureList.size() - 1) {
                        picture_url = picture_url + pictureList.get(k) + ",";
                    } else {
                        picture_url = picture_url + pictureList.get(k);
                    }
                }

                for (int k = 0; k < videoList.size(); k++) {
                    if (k < videoList.size() - 1) {
                        video_url = video_url + videoList.get(k) + ",";
                    } else {
                        video_url = video_url + videoList.get(k);
                    }
                }

                iPresenter.postFeedback(etAddDescribe.getText().toString().trim(), "" + dataBean.getType(), etLink.getText().toString().trim(), picture_url, video_url);
                break;
            case R.id.tv_type:
                // In report mode the contest is fixed, so the category picker never opens.
                if (isContestReport) {
                    return;
                }
                Intent intent = new Intent(FeedBackDetailActivity.this, SelectFeedBackTypeActivity.class);
                intent.putExtra("intent_feedback_bean", dataBean);
                // Request code 1 pairs with the check in onActivityResult, which also requires
                // result code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_add:
                // A return of 0 from the permission helper stops the click; a denial is handled in
                // onRequestPermissionsResult.
                if (PermissionDialogUtil.requestStoragePermission(FeedBackDetailActivity.this, "\"示例应用\"想访问您的相册，用于帮助您图片/视频上传意见反馈服务") == 0)
                    return;
                if (feedBackDetailAdapter == null) return;
                // An attached video fills the slot, and a full picture list leaves no room, so
                // both cases stop here.
                if (videoList.size() > 0) return;
                int remainPictureCount = MAX_PICTURE_COUNT - pictureList.size();
                if (remainPictureCount <= 0) return;
                // Video is offered only when no picture is attached, and single-type selection
                // stops mixing the two. Example: with one picture attached, remainPictureCount is
                // 2 and the picker shows images only, limited to two.
                boolean showVideo = pictureList.isEmpty();
                ImagePicker.getInstance()
                        .setTitle("所有图片")//设置标题
                        .showCamera(true)//是否显示拍照按钮
                        .showImage(true)//是否展示图片
                        .showVideo(showVideo)//是否展示视频
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setMaxCount(remainPictureCount)//最大选择图片数量
                        .setImageLoader(new GlideLoader()).start(FeedBackDetailActivity.this, true, REQUEST_CODE_ALBUM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Category change from SelectFeedBackTypeActivity: the returned bean replaces dataBean and
        // its name is shown.
        if (requestCode == 1 && resultCode == 1) {
            dataBean = (FeedBackBean.DataBean) data.getSerializableExtra("intent_feedback_bean");
            tvType.setText(dataBean.getName());
        } else if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {
            handleSelectedMedia(data.getStringArrayListExtra("selectItems"));
        }
    }

    /**
     * Clears the queue first, so paths still waiting from an earlier pick are dropped. If the
     * first selected path contains .mp4, only that path is queued; otherwise non-video paths are
     * queued up to the free picture slots. Example: one picture attached and four images picked
     * queues the first two.
     */
    private void handleSelectedMedia(ArrayList<String> selectedPaths) {
        if (selectedPaths == null || selectedPaths.isEmpty()) {
            return;
        }
        pendingUploadPaths.clear();
        if (selectedPaths.get(0).contains(".mp4")) {
            pendingUploadPaths.add(selectedPaths.get(0));
        } else {
            int remainPictureCount = MAX_PICTURE_COUNT - pictureList.size();
            for (int i = 0; i < selectedPaths.size() && pendingUploadPaths.size() < remainPictureCount; i++) {
                String path = selectedPaths.get(i);
                if (!path.contains(".mp4")) {
                    pendingUploadPaths.add(path);
                }
            }
        }
        if (pendingUploadPaths.isEmpty()) {
            return;
        }
        startNextPendingUpload();
    }

    /**
     * Takes a path off the front only when no upload is running. Report mode always uses the
     * private-token request. Feedback asks the presenter for a "video" or "post" token by the
     * file's ending, and getQiNiuToken receives the answer.
     */
    private void startNextPendingUpload() {
        if (isUploading || pendingUploadPaths.isEmpty()) {
            return;
        }
        isUploading = true;
        upPath = pendingUploadPaths.remove(0);
        if (isContestReport) {
            requestContestImagePrivateToken();
        } else if (isVideoPath(upPath)) {
            iPresenter.getQiNiuToken("video");
        } else {
            iPresenter.getQiNiuToken("post");
        }
    }

    private void requestContestImagePrivateToken() {
        // A null login token is sent as an empty string.
        String token = LoginUtil.getSaikrApiToken() == null ? "" : LoginUtil.getSaikrApiToken();
        // The key is built locally and kept unless the server returns its own.
        String key = buildContestReportScopeKey(upPath);
        RetrofitUtil.getInstance().getQNTokenPrivate(ApiConstants.BASE_APIV4_URL, token, key, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    onUploadFailed("获取上传凭证失败");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code", -1);
                    String msg = jsonObject.optString("msg", jsonObject.optString("message", ""));
                    // Both 0 and 200 count as success. Otherwise the server's msg is shown, or
                    // else message, or else a default text.
                    if (code != 0 && code != 200) {
                        onUploadFailed(TextUtils.isEmpty(msg) ? "获取上传凭证失败" : msg);
                        return;
                    }
                    // getJSONObject throws when data is missing, and the catch below turns that
                    // into an upload failure.
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    up_token = dataObject.optString("token", "");
                    file_domain = dataObject.optString("qn_url", "");
                    String responseKey = dataObject.optString("key", "");
                    up_key = TextUtils.isEmpty(responseKey) ? key : responseKey;
                    // Videos prefer file_url and images prefer img_url, each falling back to the
                    // other. If both are empty, the completion callback builds the URL from qn_url
                    // and the key.
                    if (isVideoPath(upPath)) {
                        privatePreviewUrl = dataObject.optString("file_url", "");
                        if (TextUtils.isEmpty(privatePreviewUrl)) {
                            privatePreviewUrl = dataObject.optString("img_url", "");
                        }
                    } else {
                        privatePreviewUrl = dataObject.optString("img_url", "");
                        if (TextUtils.isEmpty(privatePreviewUrl)) {
                            privatePreviewUrl = dataObject.optString("file_url", "");
                        }
                    }
                    // The dialog is shown before the upload thread starts, so progress updates
                    // have a visible dialog to write into.
                    loadingDialog.show();
                    uploadInfoToQiNiu(upPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    onUploadFailed("获取上传凭证失败");
                }
            }

            @Override
            public void onError(String msg) {
                onUploadFailed(msg);
            }
        });
    }

    //举报材料的上传路径：按用户id和时间戳命名，沿用本地文件的后缀
    private String buildContestReportScopeKey(String localPath) {
        // Example: user 42 uploading /x/clip.mp4 gets user/contest_report/42/ followed by the
        // current milliseconds and .mp4. An empty id or "-8888" becomes 0, and a path with no dot
        // keeps the .jpg suffix.
        String userId = LoginUtil.getUserId();
        if (TextUtils.isEmpty(userId) || "-8888".equals(userId)) {
            userId = "0";
        }
        String suffix = ".jpg";
        if (!TextUtils.isEmpty(localPath)) {
            int dotIndex = localPath.lastIndexOf('.');
            if (dotIndex >= 0 && dotIndex < localPath.length()) {
                suffix = localPath.substring(dotIndex);
            }
        }
        return "user/contest_report/" + userId + "/" + System.currentTimeMillis() + suffix;
    }

    /**
     * Case-insensitive check on the ending, so clip.MP4 counts as a video here.
     */
    private boolean isVideoPath(String path) {
        return !TextUtils.isEmpty(path) && path.toLowerCase().endsWith(".mp4");
    }

    /**
     * Adds the avinfo query to the remote URL, using & when a query is already present. Example: a
     * URL ending v.mp4 gets ?avinfo, while one ending v.mp4?e=1 gets &avinfo.
     */
    private String buildMediaInfoUrl(String mediaUrl) {
        if (TextUtils.isEmpty(mediaUrl)) {
            return mediaUrl;
        }
        if (mediaUrl.contains("?")) {
            return mediaUrl + "&avinfo";
        }
        return mediaUrl + "?avinfo";
    }

    /**
     * The local file's metadata is tried first. Only when it yields no positive duration is the
     * remote media info requested, and getVideoInfo posts the duration it receives as message 13.
     */
    private void requestVideoDuration(String mediaUrl, String localPath) {
        int localDuration = getLocalVideoDuration(localPath);
        if (localDuration > 0) {
            Message msg = handler.obtainMessage(13, localDuration);
            handler.sendMessage(msg);
        } else {
            iPresenter.getVideoInfo(buildMediaInfoUrl(mediaUrl));
        }
    }

    /**
     * Reads the duration in milliseconds and rounds to whole seconds: 65400 gives 65 and 65500
     * gives 66. A failure, an empty value or a non-video path returns 0, which sends
     * requestVideoDuration to the remote query. The retriever is released in every case.
     */
    private int getLocalVideoDuration(String localPath) {
        if (TextUtils.isEmpty(localPath) || !isVideoPath(localPath)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(localPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (TextUtils.isEmpty(duration)) {
                return 0;
            }
            return (int) Math.round(Long.parseLong(duration) / 1000.0);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Clears the flag, closes the dialog, shows any non-empty message and then moves to the next
     * queued path, so one failed file does not stop the rest. Callers reach it on the main thread:
     * token callbacks directly, and the upload failure through runOnUiThread.
     */
    private void onUploadFailed(String msg) {
        isUploading = false;
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastsUtils.toastCenter(this, msg);
        }
        startNextPendingUpload();
    }

    /**
     * Fixed pair of storage key and display name for one uploaded report file.
     */
    private static class ReportMaterial {
        private final String key;
        private final String name;

        ReportMaterial(String key, String name) {
            this.key = key;
            this.name = name;
        }
    }

    @Override
    public void setOnItem(int type, int position) {
        if (type == 0) {
            videoList = new ArrayList<>();
            if (position >= 0 && position < uploadedMaterials.size()) {
                uploadedMaterials.remove(position);
            }
            pictureList.remove(position);
            if (pictureList.size() < MAX_PICTURE_COUNT) {
                ivAdd.setVisibility(View.VISIBLE);
            } else {
                ivAdd.setVisibility(View.GONE);
            }
        } else {
            pictureList = new ArrayList<>();
            uploadedMaterials.clear();
            videoList.remove(position);
            if (videoList.size() == 0) {
                ivAdd.setVisibility(View.VISIBLE);
            } else {
                ivAdd.setVisibility(View.GONE);
            }
        }
        feedBackDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOnPreviewItem(int type, int position) {
        if (type == 1 && position >= 0 && position < videoList.size()) {
            Intent intent = new Intent(FeedBackDetailActivity.this, PreviewActivity.class);
            intent.putExtra("intent_url", videoList.get(position));
            startActivity(intent);
        }
    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {
        // Only the duration is used. It goes through the handler as message 13, the same route as
        // the local-metadata case.
        Message msg = handler.obtainMessage(13, duration);
        handler.sendMessage(msg);
    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {
        // The public token path never uses a private preview URL, so clear one left by a contest
        // upload. The completion handler then builds the URL from fileDomain + upKey.
        privatePreviewUrl = "";
        up_token = token;
        file_domain = fileDomain;
        up_key = upKey;
        // Code 0 starts the upload thread and shows the dialog; any other code goes through
        // onUploadFailed so the queue moves on.
        if (code == 0) {
            uploadInfoToQiNiu(upPath);
            loadingDialog.show();
        } else {
            onUploadFailed(message);
        }
    }

    /**
     * This and the other empty IContract.IView callbacks below exist because the interface
     * requires every method; this screen acts on none of their results.
     */
    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void postFeedback(int code, String message) {
        ToastsUtils.toastCenter(this, message);
        if (code == 0 || code == 200) {
            this.finish();
        }
    }


    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    /**
     * Empty body: an error passed here shows nothing and changes no state.
     */
    @Override
    public void getError(String error) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    private void uploadInfoToQiNiu(String path) {
        // Setup and the put call run on a new thread. Success returns to the main thread through
        // the handler, and failure through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // Progress arrives as a percentage and is written into the loading
                        // dialog's text.
                        LogcatUtil.d("上传七牛云进度", "percent:" + percent);
                        String dPercent = StringUtils.doubleToString(percent);
                        loadingDialog.setProgress("已上传" + dPercent + "%");
                    }
                }, null);
                // Resumable upload version 2 with up to three concurrent tasks; a new manager is
                // built for each file.
                Configuration config = new Configuration.Builder()
                        .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                        .useConcurrentResumeUpload(true)
                        .concurrentTaskCount(3)
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                // Uses the up_key and up_token from the token step. Those fields hold one file's
                // values at a time, and the single-upload rule keeps them valid until completion.
                uploadManager.put(path, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        LogcatUtil.e("上传七牛云信息", key + ",\r\n " + info + ",\r\n " + res);
                        if (info.isOK()) {
                            String privateUrl = privatePreviewUrl;
                            // A private preview URL wins; otherwise the domain is joined directly
                            // to the key with no separator added.
                            headpicPath = TextUtils.isEmpty(privateUrl) ? (file_domain + key) : privateUrl;
                            LogcatUtil.e("上传七牛云成功", info.statusCode + info.error + "  " + headpicPath);
                            Message msg = handler.obtainMessage(12, headpicPath);
                            handler.sendMessage(msg);
                        } else {
                            // The status code and error are serialised only for the log; the user
                            // sees a fixed retry text.
                            String failMsg = new Gson().toJson(new ErrorInfoBean(info.statusCode, info.error));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onUploadFailed("上传失败，请再次尝试");
                                }
                            });
                            LogcatUtil.e("上传七牛云失败", failMsg);
                        }
                    }
                }, uploadOptions);
            }
        }).start();
    }

    /**
     * 点击空白处收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on finger down: if the helper decides the focused view should lose the keyboard, it
        // is hidden. The event is always passed on, so taps still reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token, such as when no view has focus, skips the call.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void allHasContent(boolean isHasContent) {
        if (isHasContent) {
            tvSubmitFeedback.setEnabled(true);
        } else {
            tvSubmitFeedback.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps the counter in step with the description and holds the text to 400 characters.
     */
    @Override
    public void afterTextChanged(Editable atr) {
        //超出400字时截断
        if (atr.length() > 400) {
            //做相应的操作  比如截取
            String trimmed = atr.toString().trim();
            // The text is trimmed and cut to 400, then written back. setText fires this watcher
            // again with the shorter text before the counter is fixed at 400/400. Example: pasting
            // 450 characters keeps the first 400.
            String str = trimmed.substring(0, Math.min(400, trimmed.length()));   //截取+输出
            etAddDescribe.setText(str);
            tvCount.setText("400/400");
        } else {
            tvCount.setText(atr.length() + "/400");
        }
    }

    /***
     * 动态权限申请结果
     *
     * @param requestCode  请求码
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are checked in order. The first denied permission opens one dialog with the text
        // for this request code, offering cancel or the app settings page, and the return prevents
        // further dialogs.
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    new CommonDialog(this).builder().setTitle(null)
                            .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                            .setCancelable(false)
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }).setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //自动跳转设置界面
                            PermissionDialogUtil.goToAppSetting(FeedBackDetailActivity.this);
                        }
                    }).show();
                    return;
                }
            }
        }
    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    /**
     * Empty body; the passed TextView is left untouched.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {
        
    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    /**
     * Empty body; uploads on this screen continue only from getQiNiuToken.
     */
    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    /**
     * Empty, like the other profile callbacks this screen does not use.
     */
    @Override
    public void deleteHonor(int code, String message) {

    }

}
