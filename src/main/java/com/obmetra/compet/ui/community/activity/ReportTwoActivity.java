/*
 * Collects the details of a report against one item and sends them to the server. It takes the
 * chosen reason, target id, type and title from the launching Intent, shows the reason's texts and
 * selectable label tags, and accepts a description and up to four pictures. On submit, each
 * picture first gets an upload token from the presenter. The token callback uploads the file on a
 * new thread, and each successful upload adds a material record and posts message 12 to the
 * main-thread handler. Once the uploaded count equals the number of chosen pictures, or at once
 * when none were chosen, the report is serialized to JSON and sent through the presenter. The
 * presenter's reply either closes the screen with result code 1 or shows the error.
 */
package com.obmetra.compet.ui.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kerchin.widget.huati.TopicListBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.imagepicker.ImagePicker;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.community.adapter.ReportPictureAdapter;
import com.obmetra.compet.ui.community.entity.BackgroundBean;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.FindBean;
import com.obmetra.compet.ui.community.entity.LessonExcelBean;
import com.obmetra.compet.ui.community.entity.LiveChildBean;
import com.obmetra.compet.ui.community.entity.PostReportBean;
import com.obmetra.compet.ui.community.entity.PostReportMaterialsBean;
import com.obmetra.compet.ui.community.entity.ReportBean;
import com.obmetra.compet.ui.community.entity.ShortCommentBean;
import com.obmetra.compet.ui.community.entity.ShortVideoCommentBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassListBean;
import com.obmetra.compet.ui.community.entity.TopicDetailBean;
import com.obmetra.compet.ui.community.mvp.contract.IContract;
import com.obmetra.compet.ui.community.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.publish.entity.ErrorInfoBean;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.GlideLoader;
import com.obmetra.compet.view.labelview.FlowLayout;
import com.obmetra.compet.view.labelview.TagAdapter;
import com.obmetra.compet.view.labelview.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * 举报第二步
 */
public class ReportTwoActivity extends BaseActivity implements IContract.IView, EditTextChangeListener, TextWatcher, ReportPictureAdapter.onItem {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_report_reason)
    TextView tvReportReason;
    @BindView(R.id.tv_report_reason_detail)
    TextView tvReportReasonDetail;
    /**
     * Tag flow of the reason's sub-items. Its selected positions are indexes into
     * reportListBean.getItem() when initPostReport builds the request.
     */
    @BindView(R.id.afl_label)
    TagFlowLayout aflLabel;
    @BindView(R.id.tv_report_describe_detail)
    TextView tvReportDescribeDetail;
    /**
     * Description input. CheckEditForButton watches it to enable submit, and this activity's
     * TextWatcher updates the counter.
     */
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_describe_count)
    TextView tvDescribeCount;
    @BindView(R.id.rv_report_picture_list)
    RecyclerView rvReportPictureList;
    @BindView(R.id.tv_report_describe)
    TextView tvReportDescribe;

    /**
     * Reason chosen before this screen, read from the intent_report_bean extra. The launcher must
     * supply it with non-null desc and comment, because initView dereferences all three directly.
     */
    private ReportBean.DataBean.ReportListBean reportListBean;
    private IContract.IPresenter iPresenter;
    /**
     * source only becomes the title text; id and type are copied into the request body unchanged.
     */
    private String source, id, type;
    /**
     * Kept so postReportInfo can hand the same Intent back through setResult.
     */
    private Intent intent;
    private CommonLoadingDialog loadingDialog;

    /**
     * Local paths of the chosen pictures in selection order, created in initData. Its size is the
     * number of uploads the handler waits for before submitting.
     */
    private List<String> imageList;
    private ReportPictureAdapter adapter;
    /**
     * URL of the most recent successful upload (file domain plus key); it is overwritten by each
     * upload and read only for logging.
     */
    private String headpicPath;
    private static final int REQUEST_CODE_ALBUM = 16;
    /**
     * Upload results for the current submit, one record per uploaded picture; it is serialized as
     * the request's materials.
     */
    private List<PostReportMaterialsBean> upImageList;


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread. Upload threads post here so the presenter call runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 12:
                    List<PostReportMaterialsBean> list = (List<PostReportMaterialsBean>) msg.obj;
                    if (list == null) {
                        return;
                    }
                    LogcatUtil.d("七牛云返回的链接", "   " + list.size());
                    // arg1 carries the record count at the moment the message was sent. For
                    // example, with three pictures, messages carrying 1 and 2 do nothing and the
                    // one carrying 3 builds and posts the report.
                    if (msg.arg1 == imageList.size()) {
                        String postReportMaterials = initPostReport();
                        iPresenter.postReportInfo(postReportMaterials);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_report_two;
    }

    @Override
    protected void initView() {
        // Extras are read first because every text and tag set up below comes from reportListBean.
        intent = getIntent();
        source = intent.getStringExtra("intent_source");
        id = intent.getStringExtra("intent_id");
        reportListBean = (ReportBean.DataBean.ReportListBean) intent.getSerializableExtra("intent_report_bean");
        type = intent.getStringExtra("intent_type");
        iPresenter = new PresenterImpl(this);
        // CheckEditForButton reports through allHasContent whether the description has text, and
        // that decides whether submit is enabled.
        CheckEditForButton checkEditForButton = new CheckEditForButton(tvSubmit);
        checkEditForButton.addEditText(etDescribe);
        checkEditForButton.setListener(this);
        etDescribe.addTextChangedListener(this);
        tvTopTitle.setText(source);
        tvReportReason.setText("举报理由    " + reportListBean.getName());
        tvReportReasonDetail.setText(reportListBean.getDesc());
        // An empty desc hides the detail line rather than leaving a blank row; the comment text
        // below follows the same rule.
        if (reportListBean.getDesc().equals("")) {
            tvReportReasonDetail.setVisibility(View.GONE);
        } else {
            tvReportReasonDetail.setVisibility(View.VISIBLE);
        }

        // The red asterisk marks the description as required, in line with submit staying disabled
        // until it has content.
        tvReportDescribe.setText(Html.fromHtml("举报描述<font color='#FF2424'>*</font>"));

        tvReportDescribeDetail.setText(reportListBean.getComment());
        if (reportListBean.getComment().equals("")) {
            tvReportDescribeDetail.setVisibility(View.GONE);
        } else {
            tvReportDescribeDetail.setVisibility(View.VISIBLE);
        }


        // Each tag inflates the label item layout and returns only its TextView as the tag view;
        // TagFlowLayout tracks which positions are selected.
        TagAdapter adapterOne = new TagAdapter<String>(reportListBean.getItem()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View inflate = LayoutInflater.from(ReportTwoActivity.this).inflate(R.layout.sk_item_report_label_list, null);
                TextView tvLabel = inflate.findViewById(R.id.tv_label);
                tvLabel.setText(s);
                return tvLabel;
            }
        };

        aflLabel.setAdapter(adapterOne);
        // Submit starts dimmed and disabled until allHasContent reports text in the description.
        tvSubmit.setAlpha(0.5f);
        tvSubmit.setEnabled(false);


        // Pictures are laid out in a single horizontal strip.
        LinearLayoutManager topManager = new LinearLayoutManager(this);
        topManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvReportPictureList.setLayoutManager(topManager);
        adapter = new ReportPictureAdapter(this);
        rvReportPictureList.setAdapter(adapter);

        // The adapter calls back through the onItem interface; setOnAddItem opens the picker.
        adapter.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        // One dialog is built here and reused for every submit; setCancelable(true) lets the user
        // dismiss it while uploads are running.
        loadingDialog = new CommonLoadingDialog(this).builderString().setCancelable(true);
        //已选择的本地图片
        imageList = new ArrayList<>();
        iPresenter.getReportList();


    }

    @OnClick({R.id.iv_top_turn, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_submit:
                // Taps inside NoFastClickUtils's interval are ignored, so one gesture cannot start
                // two upload rounds.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }

                // The 200-character limit is enforced only here. Typing past it is allowed, and
                // the counter simply turns red.
                if (etDescribe.getText().length() > 200) {
                    ToastsUtils.toastCenter(this, "字数超出了上限");
                    return;
                }
                // A fresh list for each submit, so records from an earlier attempt are not sent
                // again.
                upImageList = new ArrayList<>();
                //上传图片
                if (imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        // The picture's index travels with the token request and comes back in
                        // getQiNiuToken, which passes it on to the upload.
                        iPresenter.getQiNiuToken("post", imageList.get(i), i);
                    }
                } else {
                    String postReportMaterials = initPostReport();
                    iPresenter.postReportInfo(postReportMaterials);
                }
                // The dialog is cancelled by postReportInfo or by a failed upload.
                loadingDialog.setProgress("提交中").show();

                break;
            default:
                break;
        }

    }

    /**
     * IContract.IView callbacks that have no effect on this screen are implemented with empty
     * bodies.
     */
    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    /**
     * Reply to the final submit. Status 0 returns result code 1 with the launching Intent and
     * closes the screen. Any other status shows the server message and leaves the form as it was,
     * so the user can submit again.
     */
    @Override
    public void postReportInfo(int statusCode, String message) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        if (statusCode == 0) {
            setResult(1, intent);
            finish();
            ToastsUtils.toastCenter(this, "已完成提交" + '\n' + "等待审核中");
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    /**
     * Reply to one token request; path and position echo what onClick passed in. On failure only
     * the message is shown, so that picture is never uploaded and the handler's count cannot reach
     * imageList.size().
     */
    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {
        if (statusCode == 0) {
            uploadInfoToQiNiu(path, token, fileDomain, upKey, position);
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    /**
     * Presenter-level errors are only shown as a toast; the loading dialog is not cancelled here.
     */
    @Override
    public void getError(String error) {
        ToastsUtils.toastCenter(this, error);
    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Updates the counter after every edit. For example, 205 characters shows 205 in red followed
     * by /200, and 12 characters shows plain 12/200.
     */
    @Override
    public void afterTextChanged(Editable s) {
        //超过200字时数字显示为红色
        if (s.length() > 200) {
            tvDescribeCount.setText(Html.fromHtml("<font color='#FF2424'>" + s.length() + "</font>/200"));
        } else {
            tvDescribeCount.setText(s.length() + "/200");
        }

    }

    /**
     * Enables submit at full opacity when the description has content, and otherwise disables it
     * at half opacity.
     */
    @Override
    public void allHasContent(boolean allHasContent) {
        if (allHasContent) {
            tvSubmit.setEnabled(true);
            tvSubmit.setAlpha(1.0f);
        } else {
            tvSubmit.setEnabled(false);
            tvSubmit.setAlpha(0.5f);
        }
    }

    @Override
    public void setOnAddItem() {

        // A result of 0 means the picker does not open now; the permission outcome arrives later
        // in onRequestPermissionsResult.
        int i = PermissionDialogUtil.requestCameraAndStoragePermission(this);
        if (i == 0) {
            return;
        }
        if (adapter == null) return;
        // At most four pictures in total. With one already in the adapter, the picker allows three
        // more; with four, it allows zero.
        int selectLimit = 4 - adapter.getList().size();
        //打开选择,本次允许选择的数量
        ImagePicker.getInstance()
                .setTitle("所有图片")//设置标题
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(selectLimit)//设置最多选择的数量
                .setImageLoader(new GlideLoader())
                .start(this, false, REQUEST_CODE_ALBUM);
    }


    /**
     * On each touch-down, hides the keyboard when HideInputUtil decides the touch is away from the
     * focused view. The event is always passed on afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token) {
        // A null token means no focused window to act on, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled; other request codes and cancelled picks
        // leave the pictures unchanged.
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
            int size = selectItems.size();
            if (size > 4) {
                for (int i = 4; i < selectItems.size(); i++) {
                    selectItems.remove(i);
                }
            }
            // New paths go after the existing ones, so earlier pictures keep their indexes. The
            // adapter is given imageList itself.
            imageList.addAll(imageList.size(), selectItems);
            adapter.setNewList(imageList);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the first result is a grant, the permission request runs again. When it is a
        // denial, a dialog shows the text mapped from the request code and offers to open the app
        // settings.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PermissionDialogUtil.requestCameraAndStoragePermission(this);
            } else {
                new CommonDialog(ReportTwoActivity.this).builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode)).setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PermissionDialogUtil.goToAppSetting(ReportTwoActivity.this);
                    }
                }).show();
            }
        }
    }

    /**
     * Builds the JSON body from the intent's id and type, the reason's id, the selected tag texts,
     * the trimmed description and upImageList. For example, items A, B, C with positions 0 and 2
     * selected give item_button [A, C]. With no pictures, materials is the empty list created in
     * onClick.
     */
    private String initPostReport() {
        PostReportBean postReportBean = new PostReportBean();

        postReportBean.setId(id);
        postReportBean.setType(type);
        postReportBean.setReport_type(reportListBean.getId());
        List<String> item = reportListBean.getItem();
        Set<Integer> selectedList = aflLabel.getSelectedList();
        ArrayList<String> arrayList = new ArrayList<>();
        for (Integer i : selectedList) {
            arrayList.add(item.get(i));
        }

        postReportBean.setItem_button(arrayList);
        postReportBean.setComment(etDescribe.getText().toString().trim());

        postReportBean.setMaterials(upImageList);

        Gson gson = new Gson();
        String json = gson.toJson(postReportBean);
        LogcatUtil.d("传给后台的json", json);
        return json;

    }

    /**
     * Uploads one local file to Qiniu from a new thread. On success the URL is recorded with the
     * picture's index and the handler is notified; on failure the dialog is cancelled and the
     * status code and error are shown as JSON.
     */
    private void uploadInfoToQiNiu(final String encodeImg, String up_token, String file_domain, String up_key, int from_where) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // No extra params or MIME type, no CRC check, a progress callback that only logs,
                // and no cancellation signal.
                UploadOptions opt = new UploadOptions(
                        null,
                        null,
                        false,
                        new UpProgressHandler() {//上传进度
                            @Override
                            public void progress(String key, double percent) {
                                LogcatUtil.d("上传七牛云进度", "percent:" + percent);
                                StringUtils.doubleToString(percent);
                            }
                        }, null);

                // Resumable upload version 2 with concurrent chunk upload and a limit of ten
                // concurrent tasks.
                Configuration config = new Configuration.Builder()
                        .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)//选择断点续传的版本
                        .useConcurrentResumeUpload(true)
                        .concurrentTaskCount(10)
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                uploadManager.put(encodeImg, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            // The domain and key are joined with no separator, so domain D and key
                            // k give Dk; any slash must already be part of file_domain.
                            headpicPath = file_domain + key;
                            // Each record stores type "0", the file URL and from_where, the
                            // picture's index in imageList.
                            PostReportMaterialsBean postReportMaterialsBean = new PostReportMaterialsBean("0", headpicPath, from_where);
                            upImageList.add(postReportMaterialsBean);
                            // The whole list is sent each time with its size at this moment, and
                            // the handler checks only that size.
                            Message message = handler.obtainMessage(12, upImageList.size(), 0, upImageList);
                            handler.sendMessage(message);
                            LogcatUtil.e("上传七牛云成功", info.statusCode + info.error + "  " + headpicPath);
                        } else {
                            Gson gson = new Gson();
                            ErrorInfoBean errorInfoBean = new ErrorInfoBean(info.statusCode, info.error);
                            String json = gson.toJson(errorInfoBean);
                            loadingDialog.cancel();
                            ToastsUtils.toastCenter(ReportTwoActivity.this, "上传失败" + json);
                            LogcatUtil.e("上传七牛云失败", json);
                        }
                    }
                }, opt);
            }
        }).start();
    }

}
