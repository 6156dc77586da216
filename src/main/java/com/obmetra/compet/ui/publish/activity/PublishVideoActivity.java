/*
 * Screen for publishing or editing one short video, opened from one of three sources named by the
 * intent_jump_source extra: a new post, an already published work, or a saved draft. Startup asks
 * the presenter for the category list. Its getClassList callback then fills the form from the
 * passed TikTokBean, requests the draft detail, or just hides the loading view. Picking a video
 * copies it to the cache, fetches an upload token, uploads it on a worker thread with the Qiniu
 * SDK, and hands the resulting URL to a main-thread handler, which shows the cover and asks for
 * width, height and duration. Closing or saving compares a Gson snapshot of the form with
 * oldSaveDraftsBeanJson to decide whether to finish at once or ask about saving a draft.
 */
package com.obmetra.compet.ui.publish.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.CheckEditForDIYButton;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.community.activity.PreviewActivity;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassBean;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.entity.CommunityOtherCenterBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.publish.entity.DraftsBoxBean;
import com.obmetra.compet.ui.publish.entity.ErrorInfoBean;
import com.obmetra.compet.ui.publish.entity.SaveDraftsBean;
import com.obmetra.compet.ui.publish.entity.WorkUrlBean;
import com.obmetra.compet.ui.publish.mvp.contract.IContract;
import com.obmetra.compet.ui.publish.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.SelectClassDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PublishVideoActivity extends BaseActivity implements EditTextChangeListener, IContract.IView,
        SelectClassDialog.onItem, TextWatcher {

    /**
     * Presenter created in initView; every server request goes through it, and its answers come
     * back through the IView callbacks further down.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Watches the description and category fields and reports whether both are filled through
     * allHasContent.
     */
    private CheckEditForDIYButton checkEditForButton;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * Server id of the work being edited. It is set only in the myPublish branch of getClassList,
     * so it is still null when a new post or a draft is published.
     */
    private String id;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    /**
     * Launch intent, reused as the result intent by finishActivity and publishVideo, so its
     * original extras go back to the caller along with the ones added there.
     */
    private Intent intent;
    private String dialogTitle = "";
    private TikTokBean tikTokBean;
    /**
     * Also read after a successful server save, to decide whether the screen should finish then.
     */
    private int saveOrPublish = 0;//0点击的是关闭按钮保存，1点击的是存草稿按钮
    /**
     * Filled by getClassList. getDraftsDetail and the myPublish branch loop over it, which works
     * because both run only after the list has arrived.
     */
    private List<ClassBean.DataBean> classBeanList;
    private CommonLoadingDialog loadingDialog;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.et_add_describe)
    EditText etAddDescribe;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.et_select_class)
    EditText etSelectClass;
    @BindView(R.id.et_link)
    EditText etLink;
    private static final int REQUEST_CODE_ALBUM = 16;
    /**
     * Null means no video is attached. It is set from the uploaded URL, a draft or a published
     * work, and it gates both buttons and the publish checks.
     */
    private String headpicPath;//视频地址
    /**
     * Width, height and duration come from getVideoInfo or from a loaded draft or work. Width and
     * height are kept as the strings received.
     */
    private int duration;//时长
    private String width;
    private String height;
    /**
     * Local cache path of the picked file, held until the upload token arrives.
     */
    private String upPath;
    /**
     * Token, domain and key filled by getShortVideoToken; the uploaded URL is file_domain followed
     * by the key the upload returns.
     */
    private String up_token;
    private String file_domain;
    private String up_key;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_save_drafts)
    TextView tvSaveDrafts;
    /**
     * Description length as last reported by onTextChanged; 45 is the limit checked before
     * publishing or saving.
     */
    private int describeCount = 0;

    /**
     * "0" means the form has no saved draft yet. A successful save replaces it with the server's
     * id, and a successful publish deletes that draft when it is not "0".
     */
    private String draftsId;

    private String jumpSource;
    /**
     * Rebuilt on each saveAndFinish call, so finishActivity hands back the latest form snapshot.
     */
    private SaveDraftsBean saveDraftsBean;
    /**
     * Baseline JSON of the form. It is set per entry source (for drafts, once the detail loads)
     * and replaced by the server's content after each successful save.
     */
    private String oldSaveDraftsBeanJson;
    private String update_time_str;
    private String firstFramePath;
    /**
     * Selected category type; 0 means none chosen, and publishing is refused in that case.
     */
    private int classType;
    private SelectClassDialog selectClassDialog;
    @BindView(R.id.tv_count)
    TextView tvCount;


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_video;
    }

    @Override
    protected void initView() {
        // The presenter must exist before initData, which calls it straight away.
        iPresenter = new PresenterImpl(this);
        //加载动画
        loadingDialog = new CommonLoadingDialog(this)
                .builderString()
                .setCancelable(true);

        selectClassDialog = new SelectClassDialog(this).builder()
                .setTitle("选择分区")
                .setCancelable(true);
        selectClassDialog.setOnItemClick(this);


        // Both edit texts are registered with the checker; its verdict arrives in allHasContent,
        // which also takes headpicPath into account.
        checkEditForButton = new CheckEditForDIYButton();
        checkEditForButton.addEditText(etAddDescribe, etSelectClass);

        checkEditForButton.setListener(this);

        // The activity is its own text watcher for the description, keeping the 45-character
        // counter and describeCount current.
        etAddDescribe.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

        intent = getIntent();
        draftsId = intent.getStringExtra("intent_drafts_id");
        jumpSource = intent.getStringExtra("intent_jump_source");

        // Used only on the myPublish path, where getClassList reads the work's URL, size,
        // description, link and type from it.
        tikTokBean = (TikTokBean) intent.getSerializableExtra("intent_data_bean");

        // A missing draft id is normalised to "0", the value checked in publishVideo.
        if (draftsId == null) {
            draftsId = "0";
        }

        if (jumpSource.equals("myPublish")) {// 我的-我的作品
            tvSaveDrafts.setVisibility(View.GONE);

        } else if (jumpSource.equals("community")) { // 发布视频流程
            tvSaveDrafts.setVisibility(View.VISIBLE);
            List<WorkUrlBean> list = new ArrayList<>();
            // Snapshot of an empty form. saveAndFinish compares it with the current form's JSON,
            // and when they match the close button finishes without a dialog.
            SaveDraftsBean saveDraftsBean = new SaveDraftsBean(2, 0, "0", "", "", list, "", 0, "", "", "");
            Gson gson = new Gson();
            String json = gson.toJson(saveDraftsBean);
            oldSaveDraftsBeanJson = json;

        } else if (jumpSource.equals("draftsBox")) {// 我的-草稿箱
            tvSaveDrafts.setVisibility(View.VISIBLE);
            // Draft update time, returned unchanged by finishActivity unless a save replaces it.
            update_time_str = intent.getStringExtra("intent_time");

        }

        // The draft id is passed along and comes back in the getClassList callback, which then
        // decides what to load next.
        iPresenter.getClassList(draftsId);
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_save_drafts, R.id.tv_publish,
            R.id.ll_add, R.id.rl_cover, R.id.et_select_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Removes the attached video from the form after confirmation. Both buttons are
            // disabled, and the cleared path and size fields make the publish checks fail until a
            // new video is uploaded.
            case R.id.iv_close:
                //确认删除这段视频？
                CommonDialog commonDialog = new CommonDialog(this).builder()
                        .setTitle("确认删除这段视频吗？")
                        .setMessage(null)
                        .setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rlCover.setVisibility(View.GONE);
                                llAdd.setVisibility(View.VISIBLE);
                                tvPublish.setEnabled(false);
                                tvSaveDrafts.setEnabled(false);
                                headpicPath = null;
                                width = null;
                                height = null;
                                duration = 0;
                            }
                        });
                commonDialog.show();
                break;

            case R.id.ll_add:
                // A result of 0 stops here without opening the picker.
                if (PermissionDialogUtil.requestStoragePermission(this, "\"示例应用\"想访问您的相册，用于帮助您发布图片/视频服务") == 0) {
                    return;
                }
                Intent createVisualMediaPickerIntent = StorageCompat.createVisualMediaPickerIntent(true);
                // The result arrives in onActivityResult under REQUEST_CODE_ALBUM.
                startActivityForResult(createVisualMediaPickerIntent, REQUEST_CODE_ALBUM);
                break;

            case R.id.et_select_class:
                selectClassDialog.show();
                break;

            case R.id.rl_cover:
                Intent intent = new Intent(this, PreviewActivity.class);
                intent.putExtra("intent_url", headpicPath);
                startActivity(intent);
                break;

            case R.id.tv_cancel:
                // The close text and the back button both use mode 0, so leaving unchanged
                // finishes immediately.
                saveOrPublish = 0;
                saveAndFinish();
                break;

            case R.id.tv_save_drafts:
                saveOrPublish = 1;
                saveAndFinish();
                break;

            case R.id.tv_publish:
                //重复点击过滤
                if (NoFastClickUtils.isFastClick(800)) {
                    return;
                }

                // Checks run in this order and stop at the first failure. For example, a
                // 46-character description toasts the length error even when no category is
                // chosen.
                if (describeCount > 45) {
                    ToastsUtils.toastCenter(this, "字数超出了上限");
                    return;
                }
                if (classType == 0) {
                    ToastsUtils.toastCenter(this, "请选择分区");
                    return;
                }
                if (headpicPath == null) {
                    ToastsUtils.toastCenter(this, "请选择视频");
                    return;
                }
                if (width == null || height == null) {
                    ToastsUtils.toastCenter(this, "视频格式错误");
                    return;
                }


                // Sends the trimmed description and link with the current video data; the outcome
                // comes back through publishVideo(int, String).
                iPresenter.publishVideo(id, etAddDescribe.getText().toString().trim(), headpicPath, classType, width, height, duration, etLink.getText().toString().trim());


                break;
        }
    }

    //退出
    @Override
    public void onBackPressed() {
        // Back is handled like the close text, so the system back never finishes directly.
        saveOrPublish = 0;
        saveAndFinish();
    }

    /**
     * Builds the current form as a draft with fixed type 2 and empty topic, content, location,
     * title and tags. It stores the bean in saveDraftsBean and returns its Gson JSON for
     * comparison with the baseline.
     */
    private String getNewSaveDraftsBeanJson() {

        saveDraftsBean = new SaveDraftsBean();
        saveDraftsBean.setDraftsType(2);
        saveDraftsBean.setTopicUpType(0);
        saveDraftsBean.setTopic_id("0");
        saveDraftsBean.setContent("");
        saveDraftsBean.setLocation("");

        List<WorkUrlBean> works_url = new ArrayList<>();
        // At most one work entry is written, with sort 0, because this screen holds a single
        // video.
        if (headpicPath == null) {
            saveDraftsBean.setWorks_url(works_url);
        } else {
            WorkUrlBean workUrlBean = new WorkUrlBean();
            workUrlBean.setUrl(headpicPath);
            workUrlBean.setSort(0);
            workUrlBean.setWidth(width);
            workUrlBean.setHeight(height);
            workUrlBean.setDuration(duration);
            works_url.add(workUrlBean);
            saveDraftsBean.setWorks_url(works_url);
        }



        saveDraftsBean.setIntroduction(etAddDescribe.getText().toString().trim());
        saveDraftsBean.setType(classType);
        saveDraftsBean.setSkip_url(etLink.getText().toString().trim());
        saveDraftsBean.setTitle("");
        saveDraftsBean.setTags("");
        Gson gson = new Gson();
        String json = gson.toJson(saveDraftsBean);

        return json;
    }

    //保存并且退出
    private void saveAndFinish() {

        if (saveOrPublish == 0) {
            dialogTitle = "取消编辑";
        } else {
            dialogTitle = "存草稿";
        }

        // Computed once here and captured by the dialog listeners, so a confirm saves the form as
        // it was when the dialog opened.
        String newSaveDraftsBeanJson = getNewSaveDraftsBeanJson();

        if (newSaveDraftsBeanJson.equals(oldSaveDraftsBeanJson)) {//草稿箱-未编辑直接退出后者存草稿
            if (saveOrPublish == 0) {
                finishActivity();
            } else {
                CommonDialog commonDialog = new CommonDialog(this).builder()
                        .setTitle(dialogTitle)
                        .setMessage("是否将当前编辑记录保存至草稿箱")
                        .setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (saveOrPublish == 0) {
                                    finishActivity();
                                }
                            }
                        })
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // While the drafts button is disabled, confirm never saves. It
                                // only toasts the first unmet requirement, checking description,
                                // length, category, video and size in that order.
                                if (!tvSaveDrafts.isEnabled()) {
                                    if (describeCount == 0) {
                                        ToastsUtils.toastCenter(PublishVideoActivity.this, "请输入视频描述");
                                        return;
                                    }
                                    if (describeCount > 45) {
                                        ToastsUtils.toastCenter(PublishVideoActivity.this, "字数超出了上限");
                                        return;
                                    }
                                    if (classType == 0) {
                                        ToastsUtils.toastCenter(PublishVideoActivity.this, "请选择分区");
                                        return;
                                    }
                                    if (headpicPath == null) {
                                        ToastsUtils.toastCenter(PublishVideoActivity.this, "请选择视频");
                                        return;
                                    }
                                    if (width == null || height == null) {
                                        ToastsUtils.toastCenter(PublishVideoActivity.this, "视频格式错误");
                                        return;
                                    }

                                    return;
                                }


                                // The save result arrives in saveDrafts, which cancels this
                                // loading dialog and finishes when the mode is close.
                                iPresenter.saveDrafts(draftsId, newSaveDraftsBeanJson, LoginUtil.getSaikrApiToken());
                                loadingDialog.setProgress("保存中").show();
                            }
                        });
                commonDialog.show();
            }
        } else {
            CommonDialog commonDialog = new CommonDialog(this).builder()
                    .setTitle(dialogTitle)
                    .setMessage("是否将当前编辑记录保存至草稿箱")
                    .setCancelable(true)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (saveOrPublish == 0) {
                                finishActivity();
                            }
                        }
                    })
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same rules as the unchanged-form dialog: a disabled drafts button
                            // blocks saving and only reports the first missing item.
                            if (!tvSaveDrafts.isEnabled()) {
                                if (describeCount == 0) {
                                    ToastsUtils.toastCenter(PublishVideoActivity.this, "请输入视频描述");
                                    return;
                                }
                                if (describeCount > 45) {
                                    ToastsUtils.toastCenter(PublishVideoActivity.this, "字数超出了上限");
                                    return;
                                }
                                if (classType == 0) {
                                    ToastsUtils.toastCenter(PublishVideoActivity.this, "请选择分区");
                                    return;
                                }
                                if (headpicPath == null) {
                                    ToastsUtils.toastCenter(PublishVideoActivity.this, "请选择视频");
                                    return;
                                }
                                if (width == null || height == null) {
                                    ToastsUtils.toastCenter(PublishVideoActivity.this, "视频格式错误");
                                    return;
                                }

                                return;
                            }


                            // Saves under the current draftsId, so a form that has been saved
                            // before updates that draft.
                            iPresenter.saveDrafts(draftsId, newSaveDraftsBeanJson, LoginUtil.getSaikrApiToken());
                            loadingDialog.setProgress("保存中").show();
                        }
                    });
            commonDialog.show();
        }


    }

    /**
     * Returns result code 1001 with the draft update time and the last snapshot bean, then closes
     * the screen.
     */
    private void finishActivity() {// 结束activity时返回一个值
        intent.putExtra("intent_time", update_time_str);
        intent.putExtra("intent_data_bean", saveDraftsBean);
        setResult(1001, intent);
        finish();
    }

    /**
     * Callback from SelectClassDialog; the type drives validation and the name fills the category
     * field.
     */
    @Override
    public void setOnSuccess(String content, int type) {
        classType = type;
        etSelectClass.setText(content);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Shows the length from before the change; onTextChanged overwrites it right after with
        // the new length.
        tvCount.setText(s.length() + "/45");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, 46 characters show "46/45" in the warning colour, and publishing is then
        // refused.
        describeCount = s.length();
        tvCount.setText(s.length() + "/45");
        if (s.length() > 45) {
            tvCount.setTextColor(Color.parseColor("#F34D4D"));
        } else {
            tvCount.setTextColor(Color.parseColor("#CCCCCC"));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or a cancelled pick is ignored. On success the file is copied first,
        // and the upload starts only once the token callback arrives.
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            upPath = fromImageUriGetPath(data.getData());

            //获取七牛云视频上传的Token
            iPresenter.getShortVideoToken();
        }

    }

    private String fromImageUriGetPath(Uri uri) {//将选中的文件复制到缓存并返回路径
        // Copies the picked content into the app cache and returns that file's path for the upload
        // SDK.
        return StorageCompat.copyUriToCache(this, uri);
    }

    /**
     * Uploads the file on a new thread with resumable upload v2 and three concurrent tasks.
     * Progress updates the loading text. Success posts the full URL to the handler, and failure
     * closes the loading dialog and reports the status and error as JSON.
     */
    private void uploadInfoToQiNiu(String filePath) {
        //开启线程上传七牛云视频
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadOptions uploadOptions = new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                LogcatUtil.d("上传七牛云进度", "percent:" + percent);
                                String pro = StringUtils.doubleToString(percent);
                                loadingDialog.setProgress("已上传" + pro + "%");
                            }
                        }, null);

                Configuration config = new Configuration.Builder()
                        .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                        .useConcurrentResumeUpload(true)
                        .concurrentTaskCount(3)
                        .build();

                UploadManager uploadManager = new UploadManager(config);

                uploadManager.put(filePath, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
                        if (responseInfo.isOK()) {
                            // The public URL is the domain plus the returned key; for example,
                            // domain "d/" and key "v1.mp4" give "d/v1.mp4".
                            headpicPath = file_domain + key;
                            LogcatUtil.e("上传七牛云成功", responseInfo.statusCode + responseInfo.error + "  " + headpicPath);

                            // The view updates are posted to the handler instead of done here,
                            // because this callback is not guaranteed to run on the main thread.
                            Message message = handler.obtainMessage(12, headpicPath);
                            handler.sendMessage(message);

                        } else {
                            String errorJson = new Gson().toJson(new ErrorInfoBean(responseInfo.statusCode, responseInfo.error));
                            //取消弹框
                            loadingDialog.cancel();
                            iPresenter.postShortVideoError(errorJson);
                            LogcatUtil.e("上传七牛云失败", errorJson);
                        }
                    }
                }, uploadOptions);
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 12) {
                String url = (String) msg.obj;
                if (url != null) {
                    LogcatUtil.d("七牛云返回的链接", url);
                    loadingDialog.cancel();
                    rlCover.setVisibility(View.VISIBLE);
                    llAdd.setVisibility(View.GONE);

                    //判断发布按钮是否可用
                    String compileStr = etAddDescribe.getText().toString().trim();
                    // Same rule as allHasContent: both buttons are enabled only when the
                    // description and the category are both filled.
                    if (compileStr.equals("") ||
                            etSelectClass.getText().toString().trim().equals("")) {
                        tvPublish.setEnabled(false);
                        tvSaveDrafts.setEnabled(false);
                    } else {
                        tvPublish.setEnabled(true);
                        tvSaveDrafts.setEnabled(true);
                    }

                    // The URL with this suffix is loaded as the rounded cover image.
                    firstFramePath = url + "?vframe/jpg/offset/1";

                    LogcatUtil.d("七牛云返回的链接-封面图", url);
                    GlideLoadUtils.getInstance().glideLoadRadiusImage(PublishVideoActivity.this, firstFramePath, ivVideoCover, R.drawable.bg_border10_and_black_solid, 20);

                    // The answer arrives in getVideoInfo. Until then width and height keep their
                    // earlier values, which are null after a delete or on a fresh start, so
                    // publishing shows the format error in the meantime.
                    iPresenter.getVideoInfo(url + "?avinfo", url, 0, "video");

                }

            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {//隐藏软键盘
        // On each touch down, the keyboard is hidden when HideInputUtil says the touch fell
        // outside the focused input; the event is always passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void getError(String error) {
        // Null-guarded because this callback can run before or without the loading dialog being in
        // use.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        ToastsUtils.toastCenter(this, error);
    }

    /**
     * Presenter callbacks that this screen does not use are left empty.
     */
    @Override
    public void deleteWork(int code, String msg) {

    }

    public void deleteTopic(int code, String msg) {

    }

    /**
     * Fills the form from a saved draft and takes the server bean's JSON as the new baseline. Only
     * the first work URL is used, and category type and size are restored only when a video is
     * present.
     */
    @Override
    public void getDraftsDetail(int code, String msg, String draftsId, SaveDraftsBean saveDraftsBean) {
        isLoadingViewVisible(View.GONE);
        if (code == 200) {
            tvSaveDrafts.setEnabled(true);
            List<WorkUrlBean> works_url;
            Gson gson = new Gson();
            String oldSaveDraftsBeanJson = gson.toJson(saveDraftsBean);
            this.oldSaveDraftsBeanJson = oldSaveDraftsBeanJson;

            works_url = saveDraftsBean.getWorks_url();
            // An empty work list means the draft has no video, so the add area shows and both
            // buttons are disabled.
            if (works_url.size() > 0) {
                WorkUrlBean workUrlBean = works_url.get(0);
                headpicPath = workUrlBean.getUrl();
                classType = saveDraftsBean.getType();
                width = workUrlBean.getWidth();
                height = workUrlBean.getHeight();
                duration = workUrlBean.getDuration();

                rlCover.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.GONE);

                firstFramePath = workUrlBean.getUrl() + "?vframe/jpg/offset/1";
                GlideLoadUtils.getInstance().glideLoadRadiusImage(this, firstFramePath, ivVideoCover, R.drawable.bg_border10_and_black_solid, 20);

            } else {
                rlCover.setVisibility(View.GONE);
                llAdd.setVisibility(View.VISIBLE);
                tvPublish.setEnabled(false);
                tvSaveDrafts.setEnabled(false);
            }

            etAddDescribe.setText(saveDraftsBean.getIntroduction());
            // The counter is set directly, since setText also triggers onTextChanged, which
            // updates describeCount.
            tvCount.setText(saveDraftsBean.getIntroduction().length() + "/45");
            etLink.setText(saveDraftsBean.getSkip_url());

            //分区
            for (int i = 0; i < classBeanList.size(); i++) {
                ClassBean.DataBean dataBean = classBeanList.get(i);
                if (saveDraftsBean.getType() == dataBean.getType()) {
                    etSelectClass.setText(dataBean.getName());
                }
            }
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void deleteDrafts(int code, String msg) {

    }

    /**
     * Success code here is 200, unlike the 0 used by the token, category and publish callbacks.
     * After a save the server's content becomes the baseline, so leaving right away counts as
     * unchanged.
     */
    @Override
    public void saveDrafts(int code, String msg, String draftsId, String content, String updateTime) {

        if (loadingDialog != null) {
            loadingDialog.cancel();
        }

        if (code == 200) {
            oldSaveDraftsBeanJson = content;
            this.draftsId = draftsId;
            this.update_time_str = updateTime;
            // In close mode the screen finishes, but the lines below still run and show the
            // success toast.
            if (saveOrPublish == 0) {
                finishActivity();
            }

            // Disabled after saving until allHasContent or the upload handler enables it again.
            tvSaveDrafts.setEnabled(false);

            ToastsUtils.toastCenter(this, "保存成功");
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    private void hideSoftInput(IBinder token) {
        // A null token means no focused window, so there is nothing to hide.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void getQiNiuToken(int code, String msg, String upToken, String fileDomain, String upKey, String url, int position) {

    }

    /**
     * Stores the token, domain and key before checking the code; only code 0 starts the upload and
     * shows the progress dialog.
     */
    @Override
    public void getShortVideoToken(int code, String msg, String token, String fileDomain, String upKey) {

        up_token = token;
        this.file_domain = fileDomain;
        this.up_key = upKey;

        if (code == 0) {
            //上传数据到七牛云
            uploadInfoToQiNiu(upPath);
            loadingDialog.show();
        } else {
            //不成功
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void publishArticle(int code, String msg, String journalId) {

    }

    @Override
    public void publishArticleAndQuestionGroupData(int code, String msg, List<String> list) {

    }

    @Override
    public void publishQuestion(int code, String msg, String threadId) {

    }

    @Override
    public void publishTopic(int code, String msg, TopicBean topicBean) {

    }

    @Override
    public void playShortVideo(int code, String msg, TikTokBean bean) {

    }

    @Override
    public void publishVideo(int code, String msg) {
        // On success the originating draft is deleted when there is one ("0" means none), then
        // result code 1 is returned and the screen closes.
        if (code == 0) {
            ToastsUtils.toastCenter(this, "发布成功");
            if (!draftsId.equals("0")) {
                iPresenter.deleteDrafts(draftsId, LoginUtil.getSaikrApiToken());
            }

            setResult(1, intent);
            finish();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getLikeWork(int code, String msg, int total, List<TikTokBean> list) {

    }

    /**
     * Runs first on every entry: it fills the category dialog and then, depending on the source,
     * loads the draft, just hides the loading view, or fills the form from the passed work.
     */
    @Override
    public void getClassList(int code, String msg, List<ClassBean.DataBean> data, String draftsId) {
        if (code == 0) {
            classBeanList = data;
            selectClassDialog.setData(classBeanList);

            if (jumpSource.equals("draftsBox")) {// 我的-草稿箱-草稿回显
                iPresenter.getDraftsDetail(draftsId, LoginUtil.getSaikrApiToken());
            } else if (jumpSource.equals("community")) { // 发布短视频
                isLoadingViewVisible(View.GONE);
            } else if (jumpSource.equals("myPublish")) { // 我的-我的作品-作品在线回显

                isLoadingViewVisible(View.GONE);

                List<WorkUrlBean> works_url = new ArrayList<>();

                // An empty work URL means the work has no video, so only the add area is shown.
                if (!tikTokBean.getWorks_url().equals("")) {
                    id = tikTokBean.getId();
                    headpicPath = tikTokBean.getWorks_url();
                    // The work's type is a string and is parsed to an int here and again in the
                    // matching loop below.
                    classType = Integer.parseInt(tikTokBean.getType());
                    width = tikTokBean.getWidth();
                    height = tikTokBean.getHeight();
                    duration = tikTokBean.getDuration();

                    rlCover.setVisibility(View.VISIBLE);
                    llAdd.setVisibility(View.GONE);

                    firstFramePath = tikTokBean.getWorks_url() + "?vframe/jpg/offset/1";
                    GlideLoadUtils.getInstance().glideLoadRadiusImage(this, firstFramePath, ivVideoCover, R.drawable.bg_border10_and_black_solid, 20);

                    WorkUrlBean workUrlBean = new WorkUrlBean();
                    workUrlBean.setUrl(headpicPath);
                    workUrlBean.setSort(0);
                    workUrlBean.setWidth(width);
                    workUrlBean.setHeight(height);
                    workUrlBean.setDuration(duration);
                    works_url.add(workUrlBean);

                } else {
                    rlCover.setVisibility(View.GONE);
                    llAdd.setVisibility(View.VISIBLE);
                }

                etAddDescribe.setText(tikTokBean.getIntroduction());
                tvCount.setText(tikTokBean.getIntroduction().length() + "/45");
                etLink.setText(tikTokBean.getSkip_url());

                //分区
                for (int i = 0; i < classBeanList.size(); i++) {
                    ClassBean.DataBean dataBean = classBeanList.get(i);
                    if (Integer.parseInt(tikTokBean.getType()) == dataBean.getType()) {
                        etSelectClass.setText(dataBean.getName());
                    }
                }

                // Baseline built from the loaded work values, so leaving without edits can be
                // recognised as unchanged.
                SaveDraftsBean saveDraftsBean = new SaveDraftsBean(2, 0, "0", "", "", works_url, tikTokBean.getIntroduction(), classType, tikTokBean.getSkip_url(), "", "");
                Gson gson = new Gson();
                String json = gson.toJson(saveDraftsBean);
                oldSaveDraftsBeanJson = json;
            }

        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getCommunityOtherUserInfo(int code, String msg, CommunityOtherCenterBean.DataBean.UserInfoBean bean, List<InterestedUserBean> interestedUserBeans, List<TikTokBean> myWorksList, int total) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getTopicList(int code, String msg, List<TopicClassBean.DataBean.TopicListBean> topicListBeans, String draftsId) {

    }

    @Override
    public void getShortVideoList(int code, String msg, int total, List<TikTokBean> data) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getMyLikeCommunityData(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getShortComment(int code, String msg) {

    }

    @Override
    public void addShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getHotSearchVideoList(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getMyWorksList(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getSearchResultList(int code, String msg, List<TikTokBean> list) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getDraftsBoxList(int code, String msg, List<DraftsBoxBean.DataBean.ListBean> list, int totalPage) {

    }

    /**
     * Answer to the presenter's getVideoInfo request; skipUrl and position are not used. For
     * example, a non-zero rotate with width "1080" and height "1920" stores width "1920" and
     * height "1080".
     */
    @Override
    public void getVideoInfo(String skipUrl, int rotate, String width, String height, int duration, int position) {
        if (rotate == 0) {
            this.width = width;
            this.height = height;
        } else {
            // A non-zero rotate stores width and height swapped. Duration is taken in both cases.
            this.width = height;
            this.height = width;
        }
        this.duration = duration;
    }

    @Override
    public void postShortVideoError(int code, String msg) {
        // Only the success case gives feedback; other codes are ignored.
        if (code == 0) {
            Toast.makeText(this, "上传错误信息成功", Toast.LENGTH_SHORT).show();
        }
    }

    private void isLoadingViewVisible(int isVisible) {
        // Null-guarded because the view binding may not be present when this runs.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    @Override
    public void allHasContent(boolean isAllEtm) {
        // Both buttons need all watched fields filled and an attached video; otherwise both are
        // disabled.
        if (isAllEtm) {
            if (headpicPath == null) {
                tvPublish.setEnabled(false);
                tvSaveDrafts.setEnabled(false);
            } else {
                tvPublish.setEnabled(true);
                tvSaveDrafts.setEnabled(true);
            }

        } else {
            tvPublish.setEnabled(false);
            tvSaveDrafts.setEnabled(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. When it is denied, a non-cancellable dialog
        // shows the message for this request code and offers to open the app settings.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this).builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionDialogUtil.goToAppSetting(PublishVideoActivity.this);
                        }
                    })
                    .show();
        }
    }

}
