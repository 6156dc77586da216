/*
 * Lets the user compose a post of text plus up to 20 pictures or one video, and publish it, save
 * it as a draft, or edit an existing post. initView reads the intent extras, with jumpSource
 * choosing the mode, and asks the presenter for the preset topic list; the getTopicList callback
 * then loads a draft or fills the form from a TopicBean. Publishing and saving send each local
 * file through getQiNiuToken, then uploadInfoToQiNiu on a worker thread, then the presenter's
 * getVideoInfo. The getVideoInfo callback collects the results in upImageList; once every item is
 * present, the handler submits the post or saves the draft, depending on saveDrafts. The text
 * watcher and an input filter keep "#" custom topics spaced, length-limited and highlighted, with
 * a suggestion list floating above the keyboard.
 */
package com.obmetra.compet.ui.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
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
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.imagepicker.ImagePicker;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassBean;
import com.obmetra.compet.ui.community.utils.CustomTopicHelper;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.entity.CommunityOtherCenterBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.publish.adapter.PictureDragHelperCallback;
import com.obmetra.compet.ui.publish.adapter.PublishTopicAdapter;
import com.obmetra.compet.ui.publish.adapter.TopicSuggestAdapter;
import com.obmetra.compet.ui.publish.entity.DraftsBoxBean;
import com.obmetra.compet.ui.publish.entity.ErrorInfoBean;
import com.obmetra.compet.ui.publish.entity.PublishTopicBean;
import com.obmetra.compet.ui.publish.entity.SaveDraftsBean;
import com.obmetra.compet.ui.publish.entity.WorkUrlBean;
import com.obmetra.compet.ui.publish.mvp.contract.IContract;
import com.obmetra.compet.ui.publish.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.GlideLoader;
import com.obmetra.compet.view.PicturePreviewDialog;
import com.obmetra.compet.view.SelectTopicDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 发布图文内容(发布话题)
 *
 */
public class PublishTopicActivity extends BaseActivity implements IContract.IView, SelectTopicDialog.onItem, TextWatcher, PublishTopicAdapter.OnItem,
        PictureDragHelperCallback.DragListener, PictureDragHelperCallback.DragImageListener, CommonLoadingDialog.onEventItem {

    @BindView(R.id.tv_save_drafts)
    TextView tvSaveDrafts;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_join_describe)
    TextView tvJoinPosition;
    @BindView(R.id.rl_select_topic)
    RelativeLayout rlSelectTopic;
    @BindView(R.id.et_add_describe)
    EditText etAddDescribe;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private PublishTopicAdapter publishTopicAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * Selected preset topic id; "0" stands for no preset topic and is sent as such.
     */
    private String topicId = "0";
    /**
     * Id of the post being edited, sent as the post id for new posts and as the fallback id for
     * edits when squareId is not positive.
     */
    private String id = "0";
    /**
     * Location of the edited post, sent back unchanged only when the screen is opened from
     * "backgroundDetail".
     */
    private String originalLocation = "";

    /**
     * Preset topics from getTopicList; they are used to show topic titles, to filter suggestions
     * and to build the custom topic payload.
     */
    private List<TopicClassBean.DataBean.TopicListBean> topic_list;
    /**
     * Request code passed to the image picker and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_ALBUM = 0x10;
    /**
     * Media shown in the adapter, in display order; entries starting with "http" are already
     * uploaded, any other entry is a local path that still has to be uploaded.
     */
    private List<String> imageList;
    private String headpicPath;
    private String upPath = "";
    /**
     * Uploaded media with their sort index; it must end up the same size as imageList before the
     * handler submits or saves.
     */
    private List<WorkUrlBean> upImageList;
    /**
     * Media type: 0 before anything is picked, 1 for pictures, 2 for a video. Publishing and
     * saving both refuse type 0.
     */
    private int upType = 0;
    private int source;
    private Intent intent;
    /**
     * Intent of the current action: 0 leaving the page, 1 save-draft button, 2 publish. The
     * handler, saveTopic and the saveDrafts callback all branch on it.
     */
    private int saveDrafts = 0;
    private String dialogTitle = "";
    /**
     * JSON of imageList at the last draft load or save; while empty, finishOrSave skips the image
     * comparison.
     */
    private String lastImageListString = "";
    private String update_time_str = "";
    /**
     * Server id of the draft being edited; "0" means there is no draft yet, and saveDrafts
     * replaces it with the id the server returns.
     */
    private String draftsId;
    /**
     * Where the screen was opened from; the code checks "myPublish", "backgroundDetail",
     * "community", "topicDetail" and "draftsBox".
     */
    private String jumpSource;
    /**
     * Id of an existing post; when it parses to a positive number, submissions go through
     * editSquare instead of publishTopic.
     */
    private String squareId = "0";

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager horizontalLayoutManager;
    private SaveDraftsBean saveDraftsBean;
    private TopicBean topicBean;
    private CommonLoadingDialog loadingDialog;
    /**
     * Raw length of the description, spaces and topic text included, updated on every change and
     * checked against the 140-character limit.
     */
    private int describeCount;
    private SelectTopicDialog selectTopicDialog;
    /**
     * Draft JSON of the last loaded or saved state; finishOrSave compares a fresh snapshot with it
     * to detect unsaved edits.
     */
    private String oldSaveDraftsBeanJson;
    private PictureDragHelperCallback picDragHelperCallback;
    private ItemTouchHelper helper;
    /**
     * Set only when a published draft-box draft must be deleted before leaving; deleteDrafts reads
     * it and then clears it.
     */
    private boolean leaveDraftBoxAfterDelete;

    private TopicSuggestAdapter topicSuggestAdapter;
    private RecyclerView rvTopicSuggest;
    /**
     * Estimated keyboard height in pixels, refreshed on each global layout and used to lift the
     * suggestion list.
     */
    private int keyboardHeightPx;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Re-entrancy guard set around programmatic text changes, so the input filter and
     * afterTextChanged let those changes through untouched.
     */
    private boolean isApplyingTopicHighlight;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_topic;
    }

    @Override
    protected void initView() {
        // The presenter calls back into this activity through the IContract.IView methods below.
        iPresenter = new PresenterImpl(this);
        intent = getIntent();
        topicId = intent.getStringExtra("intent_topic_id");
        draftsId = intent.getStringExtra("intent_drafts_id");
        source = intent.getIntExtra("intent_source", 0);
        jumpSource = intent.getStringExtra("intent_jump_source");
        topicBean = (TopicBean) intent.getSerializableExtra("intent_data_bean");
        // A missing draft id becomes "0", which the draft-deletion and edit paths treat as having
        // no draft.
        if (draftsId == null) {
            draftsId = "0";
        }
        if ("myPublish".equals(jumpSource)) {
            tvSaveDrafts.setVisibility(View.GONE);
        } else if (isFromBackgroundDetail()) {
            tvSaveDrafts.setVisibility(View.VISIBLE);
        } else if (jumpSource.equals("community")) {
            tvSaveDrafts.setVisibility(View.VISIBLE);
            SaveDraftsBean saveDraftsBean = new SaveDraftsBean(1, 0, "0",
                    etAddDescribe.getText().toString().trim(), "", new ArrayList<>(), "", 0, "", "", "");
            Gson gson = new Gson();
            oldSaveDraftsBeanJson = gson.toJson(saveDraftsBean);
        } else if (jumpSource.equals("topicDetail")) {
            tvSaveDrafts.setVisibility(View.VISIBLE);
            SaveDraftsBean saveDraftsBean = new SaveDraftsBean(1, 0, topicId,
                    etAddDescribe.getText().toString().trim(), "", new ArrayList<>(), "", 0, "", "", "");
            Gson gson = new Gson();
            oldSaveDraftsBeanJson = gson.toJson(saveDraftsBean);
        } else if (jumpSource.equals("draftsBox")) {
            tvSaveDrafts.setVisibility(View.VISIBLE);
            // Draft entries keep the draft's update time, which finishActivity returns to the
            // caller.
            update_time_str = intent.getStringExtra("intent_time");
        }
        // Everything that depends on the topic list, including loading a draft or an edited post,
        // continues in the getTopicList callback.
        iPresenter.getTopicList(draftsId);
        // Source 1 hides the preset topic picker.
        if (source == 1) {
            rlSelectTopic.setVisibility(View.GONE);
        } else {
            rlSelectTopic.setVisibility(View.VISIBLE);
        }
        loadingDialog = new CommonLoadingDialog(this).builderString().setCancelable(true);
        loadingDialog.setOnItemClick(this);

        selectTopicDialog = new SelectTopicDialog(this).builder().setTitle("选择话题").setCancelable(false);
        imageList = new ArrayList<>();
        upImageList = new ArrayList<>();
        selectTopicDialog.setOnItemClick(this);
        gridLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager = new LinearLayoutManager(this);
        horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Pictures start in the horizontal list; onActivityResult switches to the vertical manager
        // for a video.
        rvList.setLayoutManager(horizontalLayoutManager);
        publishTopicAdapter = new PublishTopicAdapter(this);
        rvList.setAdapter(publishTopicAdapter);

        // The drag callback is given tvDelete as the drop zone for removing an item by dragging it
        // there.
        picDragHelperCallback = new PictureDragHelperCallback(publishTopicAdapter, tvDelete);
        helper = new ItemTouchHelper(picDragHelperCallback);
        helper.attachToRecyclerView(rvList);
        picDragHelperCallback.setDragImageListener(this);
        etAddDescribe.addTextChangedListener(this);
        tvPublish.addTextChangedListener(this);
        publishTopicAdapter.setOnItemClick(this);
        // Installs the topic input filter, the suggestion overlay and the keyboard-height
        // listener.
        setupCustomTopicInput();
    }

    /**
     * 话题详情「写动态」携带的预填话题；未传参数时沿用原 {@code #} 空始候选流程。
     */
    private void applyPrefillCustomTopicIfNeeded() {
        // Only a non-empty title that is still non-empty after CustomTopicHelper truncation,
        // placed into an empty field, is applied; any other case leaves the text as it is.
        String prefill = intent.getStringExtra("intent_topic_title");
        if (TextUtils.isEmpty(prefill)) {
            return;
        }
        prefill = CustomTopicHelper.truncatedTopicTitle(prefill);
        if (TextUtils.isEmpty(prefill)) {
            return;
        }
        if (etAddDescribe.getText() != null && etAddDescribe.getText().length() > 0) {
            return;
        }
        // The guard keeps afterTextChanged from normalizing this insertion. For example, the title
        // "Travel" becomes "#Travel " with the cursor at 8, the end of the text.
        isApplyingTopicHighlight = true;
        String text = "#" + prefill + " ";
        etAddDescribe.setText(text);
        etAddDescribe.setSelection(text.length());
        isApplyingTopicHighlight = false;
        // Highlighting runs once after the guard is cleared, because the guarded setText skipped
        // it.
        applyTopicHighlightKeepingSelection();
    }

    @Override
    protected void initData() {

    }

    /**
     * 震动
     */
    public static void vibrator(Context gasStationActivity, long milliseconds) {
        // Gets the system vibrator from the given context and vibrates for the given number of
        // milliseconds.
        Vibrator vibrator = (Vibrator) gasStationActivity.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * 点击预览
     */
    @Override
    public void setOnLookItem(int position, List<GroundChildBean> listUrl) {
        PicturePreviewDialog dialog = new PicturePreviewDialog(this, listUrl, position);
        dialog.show();
    }

    /**
     * 点击添加图片，跳转到相册
     */
    @Override
    public void setOnAddItem() {
        // A result of 0 from the permission helper stops here, so the picker opens only on any
        // other result.
        if(PermissionDialogUtil.requestStoragePermission(this,"\"示例应用\"想访问您的相册，用于帮助您图片/视频发布话题服务") == 0){
            return;
        }

        if (publishTopicAdapter == null) return;
        // Caps the selection at 20 items in total; for example, with 5 items already in the list
        // the picker allows 15 more.
        int maxCount = 20 - publishTopicAdapter.getList().size();
        if (publishTopicAdapter.getList().size() > 0) {
            // When media is already present, video is hidden from the picker, so more pictures can
            // be added but a video cannot be mixed in.
            ImagePicker.getInstance()
                    .setTitle("所有图片")
                    .showCamera(true)
                    .showImage(true)
                    .showVideo(false)
                    .setSingleType(true)
                    .setMaxCount(maxCount)
                    .setImageLoader(new GlideLoader())
                    .start(this, false, REQUEST_CODE_ALBUM);
        } else {
            // With an empty list the picker also offers video; onActivityResult then decides the
            // type from the first returned path.
            ImagePicker.getInstance()
                    .setTitle("所有图片")
                    .showCamera(true)
                    .showImage(true)
                    .showVideo(true)
                    .setSingleType(true)
                    .setMaxCount(maxCount)
                    .setImageLoader(new GlideLoader())
                    .start(this, true, REQUEST_CODE_ALBUM);
        }
    }

    @Override
    public void setOnDismissItem() {

    }

    /**
     * 判断是否可以发布
     */
    @Override
    public void isCanPublish() {
        // Enables both buttons when the trimmed description is non-empty, and disables both
        // otherwise.
        if (etAddDescribe.getText().toString().trim().length() > 0) {
            tvPublish.setEnabled(true);
            tvSaveDrafts.setEnabled(true);
        } else {
            tvPublish.setEnabled(false);
            tvSaveDrafts.setEnabled(false);
        }
    }

    /**
     * 删除图片的回调
     */
    @Override
    public void deleteTopicImage(int pos) {
        // imageList is read as it stands when the adapter reports the deletion; once it is empty,
        // the type resets to 0 and uploaded entries are dropped, so the next pick may be a video.
        if (imageList.size() == 0) {
            upType = 0;
            tvPublish.setEnabled(false);
            tvSaveDrafts.setEnabled(false);
            upImageList = new ArrayList<>();
        } else {
            if (etAddDescribe.getText().toString().trim().length() > 0) {
                tvPublish.setEnabled(true);
                tvSaveDrafts.setEnabled(true);
            } else {
                tvPublish.setEnabled(false);
                tvSaveDrafts.setEnabled(false);
            }
        }
    }

    /**
     * 删除视频的回调
     */
    @Override
    public void deleteTopicVideo() {
        // Dropping all upload results means a newly picked video has to be uploaded again.
        upImageList.clear();
    }

    @OnClick({R.id.tv_save_drafts, R.id.tv_cancel, R.id.tv_publish, R.id.rl_select_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_drafts:
                // Taps within 800 ms of the previous one are ignored, so one tap cannot start two
                // saves.
                if (NoFastClickUtils.isFastClick(800))  return;
                // With saveDrafts at 1, finishOrSave always ends in the save dialog, even when
                // nothing has changed.
                saveDrafts = 1;
                finishOrSave();
                break;
            case R.id.tv_cancel:
                if (NoFastClickUtils.isFastClick(800))  return;
                // Edits opened from "myPublish" or "backgroundDetail" leave at once without asking
                // about drafts.
                if ("myPublish".equals(jumpSource) || isFromBackgroundDetail()) {
                    finish();
                } else {
                    saveDrafts = 0;
                    finishOrSave();
                }
                break;
            case R.id.tv_publish:
                if (NoFastClickUtils.isFastClick(800))  return;
                saveDrafts = 2;
                if (describeCount > 140) {
                    ToastsUtils.toastCenter(this, "字数超出了上限");
                    return;
                }
                // A null topic id is sent as "0" rather than left out of the JSON.
                if (topicId == null) topicId = "0";
                if (upType == 0) {
                    ToastsUtils.toastCenter(this, "无法识别文件类型");
                    return;
                }
                // For pictures, each local path requests an upload token carrying its index i, and
                // that index later becomes the item's sort value.
                if (upType == 1) {
                    boolean isNoUp = false;
                    for (int i = 0; i < imageList.size(); i++) {
                        if (imageList.get(i).startsWith("http")) {
                            for (int x = 0; x < upImageList.size(); x++) {
                                int imagePosition = isHaveUrl(upImageList.get(x).getUrl());
                                if (imagePosition != -1) {
                                    upImageList.get(x).setSort(imagePosition);
                                } else {
                                    // The x-- keeps the index on the item that slid into the
                                    // removed slot.
                                    upImageList.remove(x--);
                                }
                            }
                        } else {
                            iPresenter.getQiNiuToken("post", imageList.get(i), i);
                            isNoUp = true;
                        }
                    }
                    // When nothing needed uploading, the post is submitted now; otherwise the
                    // handler submits it once the last upload reports back.
                    if (!isNoUp) {
                        String s = initPublishTopic(topicId, etAddDescribe.getText().toString().trim(), "", upImageList);
                        submitPublishJson(s);
                    }

                } else if (upType == 2) {
                    // A video list holds a single item, so the first entry decides whether to
                    // submit at once or to upload first.
                    for (int i = 0; i < imageList.size(); i++) {
                        if (imageList.get(i).startsWith("http")) {
                            String s = initPublishTopic(topicId, etAddDescribe.getText().toString().trim(), "", upImageList);
                            submitPublishJson(s);
                            break;
                        } else {
                            iPresenter.getQiNiuToken("video", imageList.get(i), i);
                        }
                    }
                }
                // The progress dialog is shown for both the direct and the upload path; the result
                // callbacks cancel it.
                loadingDialog.setProgress("发布中").show();
                break;
            case R.id.rl_select_topic:
                selectTopicDialog.show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only "myPublish" leaves directly here; every other source, "backgroundDetail" included,
        // goes through the unsaved-change check.
        if (jumpSource.equals("myPublish")) {
            finish();
            return;
        }
        saveDrafts = 0;
        finishOrSave();
    }

    /**
     * 选择标题的回调
     */
    @Override
    public void setOnSuccess(String name, String id) {
        // Stores the chosen preset id and shows its title, or the placeholder when no real title
        // was picked.
        topicId = id;
        applySelectedTopicTitle(name);
    }

    /**
     * TextWatch 内容发生改变之前的回调
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Shows the length before the edit; onTextChanged overwrites it with the new length
        // straight away.
        tvCount.setText(s.length() + "/140");
    }

    /**
     * TextWatch 内容发生改变时的回调
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the untrimmed text, so spaces and "#" topics count toward the 140-character
        // limit.
        describeCount = s.length();
        tvCount.setText(s.length() + "/140");
        // More than 140 characters switches the counter to the warning color; publishing and
        // saving refuse the text at that length.
        if (s.length() > 140) {
            tvCount.setTextColor(Color.parseColor("#F34D4D"));
        } else {
            tvCount.setTextColor(Color.parseColor("#CCCCCC"));
        }
    }

    /**
     * TextWatch 内容发生改变之后的回调
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Skips changes made by the code itself, which would otherwise normalize and re-highlight
        // in a loop.
        if (isApplyingTopicHighlight) return;
        // Publishing needs both non-empty text and at least one picture or video.
        if (s.toString().trim().length() > 0) {
            if (imageList.size() > 0) {
                tvPublish.setEnabled(true);
                tvSaveDrafts.setEnabled(true);
            } else {
                tvPublish.setEnabled(false);
                tvSaveDrafts.setEnabled(false);
            }

        } else {
            tvPublish.setEnabled(false);
            tvSaveDrafts.setEnabled(false);
        }
        // While the input method is still composing, the text is not rewritten, because replacing
        // it would break the composition; only the suggestions are refreshed.
        if (isComposing(s)) {
            updateTopicSuggest();
            return;
        }
        String normalized = s.toString();
        // Topics longer than the limit are cut back. The helper reports the new cursor position
        // through afterCursor, where -1 means it set none and the cursor goes to the end.
        if (CustomTopicHelper.textHasOverflowTopic(normalized)) {
            int[] afterCursor = new int[]{-1};
            String norm = CustomTopicHelper.textByNormalizingOverflowTopics(normalized, afterCursor);
            if (!norm.equals(normalized)) {
                isApplyingTopicHighlight = true;
                etAddDescribe.setText(norm);
                int selDest = afterCursor[0] >= 0 ? afterCursor[0] : norm.length();
                // The cursor is clamped to the new length and to at least 0, because setSelection
                // rejects positions outside the text.
                selDest = selDest > etAddDescribe.length() ? etAddDescribe.length() : selDest;
                etAddDescribe.setSelection(Math.max(0, selDest));
                isApplyingTopicHighlight = false;
                normalized = norm;
                ToastsUtils.toastCenter(this, "话题最多30个字符");
            }
        }
        int[] cursor = new int[]{etAddDescribe.getSelectionStart()};
        // Makes sure topics are followed by a space; cursor goes in as the current selection and
        // comes back as the adjusted position.
        String trailingSpaceNormalized = CustomTopicHelper.textByEnsuringTopicSpaces(normalized, false, cursor);
        if (!trailingSpaceNormalized.equals(normalized)) {
            isApplyingTopicHighlight = true;
            etAddDescribe.setText(trailingSpaceNormalized);
            int selDest = cursor[0] >= 0 ? cursor[0] : trailingSpaceNormalized.length();
            selDest = selDest > etAddDescribe.length() ? etAddDescribe.length() : selDest;
            etAddDescribe.setSelection(Math.max(0, selDest));
            isApplyingTopicHighlight = false;
        }
        // Colors and suggestions are applied last, after the text has stopped changing.
        applyTopicHighlightKeepingSelection();
        updateTopicSuggest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册选择
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            //返回数据
            List<String> imagePaths = data.getStringArrayListExtra("selectItems");
            // The first returned path decides the type: a path containing ".mp4" counts as video,
            // anything else as pictures. An empty result keeps the previous upPath.
            if (imagePaths.size() > 0)
                upPath = imagePaths.get(0);
            if (upPath.contains(".mp4")) {
                upType = 2;
                rvList.setLayoutManager(linearLayoutManager);
            } else {
                upType = 1;
                rvList.setLayoutManager(horizontalLayoutManager);
            }
            if (upType == 1) {
                // Pictures are cut to 20 by removing from index 20 until only 20 remain.
                while (imagePaths.size() > 20) {
                    imagePaths.remove(20);
                }
            } else {
                if (imagePaths.size() > 1) {
                    // For video only the first path is kept. With [v, x, y], x is removed, i steps
                    // back to 1, then y is removed, leaving [v].
                    for (int i = 1; i < imagePaths.size(); i++) {
                        imagePaths.remove(i--);
                    }
                }
            }
            int size = imageList.size();
            // New items are appended after the existing ones, and the adapter is told where the
            // new run starts.
            imageList.addAll(size, imagePaths);
            publishTopicAdapter.setNewData(size, imageList, upType);
        }
    }

    @Override
    public void getTopicList(int code, String msg, List<TopicClassBean.DataBean.TopicListBean> topicListBeans, String draftsId) {
        // Code 0 means success for this call; other codes only show the server message.
        if (code == 0) {
            topic_list = topicListBeans;
            selectTopicDialog.setData(topicListBeans);
            if (jumpSource.equals("draftsBox")) {
                // Draft entries keep the loading view until getDraftsDetail hides it.
                iPresenter.getDraftsDetail(draftsId, LoginUtil.getSaikrApiToken());
            } else if (jumpSource.equals("community") || jumpSource.equals("topicDetail")) {
                isLoadingViewVisible(View.GONE);
                // From a topic detail, a topic id that matches a preset shows that preset;
                // otherwise the id is cleared and the passed title is written into the text as a
                // "#" topic instead.
                if ("topicDetail".equals(jumpSource) && !bindPresetTopicIfNeeded()) {
                    topicId = "0";
                    applyPrefillCustomTopicIfNeeded();
                }
            } else {
                // Any other source edits the post passed as the TopicBean extra, filling the form
                // and the upload list from it.
                isLoadingViewVisible(View.GONE);
                if (isFromBackgroundDetail()) {
                    tvSaveDrafts.setVisibility(View.VISIBLE);
                } else {
                    tvSaveDrafts.setVisibility(View.GONE);
                }
                tvPublish.setEnabled(true);
                id = topicBean.getId();
                topicId = topicBean.getTopic_id();
                originalLocation = topicBean.getLocation() == null ? "" : topicBean.getLocation();
                squareId = topicBean.getId();
                // Works type 0 is loaded as pictures, any other value as a video.
                if (topicBean.getWorks_type() == 0) {
                    upType = 1;
                } else {
                    upType = 2;
                }
                etAddDescribe.setText(topicBean.getContent());
                etAddDescribe.setSelection(topicBean.getContent().length());
                for (int i = 0; i < topic_list.size(); i++) {
                    TopicClassBean.DataBean.TopicListBean topicListBean = topic_list.get(i);
                    if (topicListBean.getTopic_id().equals(topicBean.getTopic_id())) {
                        tvTopic.setText(topicListBean.getTitle());
                    }
                }
                // Server URLs start with "http", so the publish paths treat these items as already
                // uploaded.
                for (int j = 0; j < topicBean.getImgUrlList().size(); j++) {
                    imageList.add(topicBean.getImgUrlList().get(j).getUrl());
                }

                for (int j = 0; j < topicBean.getImgUrlList().size(); j++) {
                    GroundChildBean groundChildBean = topicBean.getImgUrlList().get(j);
                    // Each existing item is recorded with its list index as its sort order.
                    upImageList.add(new WorkUrlBean(groundChildBean.getUrl(), j, groundChildBean.getWidth(), groundChildBean.getHeight(), 0));
                }
                // The baseline snapshot is taken from the loaded post, so leaving without edits
                // does not prompt.
                SaveDraftsBean saveDraftsBean = new SaveDraftsBean(1, upType, topicId,
                        topicBean.getContent(), "", upImageList, "", 0, "", "", "");
                Gson gson = new Gson();
                oldSaveDraftsBeanJson = gson.toJson(saveDraftsBean);
                publishTopicAdapter.setNewData(imageList, upType);
            }
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    private boolean isFromBackgroundDetail() {
        return "backgroundDetail".equals(jumpSource);
    }

    /**
     * Parses a post id, with empty or non-numeric input read as 0; for example, " 42 " gives 42
     * and "abc" gives 0.
     */
    private int parseSquareId(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Edits are detected either by the "backgroundDetail" source or by a positive existing post
     * id, for example one restored from a draft.
     */
    private boolean shouldSubmitEditSquare() {
        return isFromBackgroundDetail() || parseSquareId(squareId) > 0;
    }

    /**
     * Sends the built JSON to editSquare for edits and to publishTopic for new posts; both answer
     * through the publishTopic callback.
     */
    private void submitPublishJson(String json) {
        if (shouldSubmitEditSquare()) {
            iPresenter.editSquare(json);
        } else {
            iPresenter.publishTopic(json);
        }
    }

    /**
     * Only "backgroundDetail" edits send the stored location; every other submission sends an
     * empty one.
     */
    private String getSubmitLocation() {
        if (isFromBackgroundDetail() && !TextUtils.isEmpty(originalLocation)) {
            return originalLocation;
        }
        return "";
    }

    /**
     * 七牛云上传token的回调
     */
    @Override
    public void getQiNiuToken(int code, String msg, String upToken, String fileDomain, String upKey, String url, int position) {
        // url carries the local file that uploadInfoToQiNiu passes to put.
        if (code == 0) {
            // position is the item's index in imageList and travels unchanged to the getVideoInfo
            // callback, where it becomes the sort value.
            uploadInfoToQiNiu(url, upToken, fileDomain, upKey, position);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * 上传图片到七牛云的视频信息
     */
    @Override
    public void getVideoInfo(String skipUrl, int rotate, String width, String height, int duration, int position) {
        // A nonzero rotation swaps the reported width and height before they are stored.
        if (rotate == 0) {
            upImageList.add(new WorkUrlBean(skipUrl, position, width, height));
        } else {
            upImageList.add(new WorkUrlBean(skipUrl, position, height, width));
        }
        // Completion is detected by size: remote entries are already in upImageList after the
        // re-sync, so the last finishing upload brings it level with imageList. For example, 3
        // local pictures trigger on the third callback.
        if (upImageList.size() == imageList.size()) {
            Message message = handler.obtainMessage(12, upImageList);
            handler.sendMessage(message);
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there whichever thread posted the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 12) {
                List<WorkUrlBean> list = (List<WorkUrlBean>) msg.obj;
                if (list != null) {
                    LogcatUtil.d("七牛云返回的链接", "   " + list.size());
                    if (list.size() == imageList.size()) {
                        // Leaving or saving writes the draft; publishing submits the post, using
                        // the list carried in the message.
                        if (saveDrafts == 0 || saveDrafts == 1) {
                            String newSaveDraftsBeanJson = getNewSaveDraftsBeanJson();
                            iPresenter.saveDrafts(draftsId, newSaveDraftsBeanJson, LoginUtil.getSaikrApiToken());
                        } else if (saveDrafts == 2) {
                            String s = initPublishTopic(topicId, etAddDescribe.getText().toString().trim(), "", list);
                            submitPublishJson(s);
                        }
                    }
                }
            }
        }
    };

    private String initPublishTopic(String topicId, String content, String publishJurisdiction, List<WorkUrlBean> list) {
        PublishTopicBean publishTopicBean = new PublishTopicBean();
        // Edits send the existing post id, with squareId preferred when positive, and attach the
        // draft id when there is a real draft.
        if (shouldSubmitEditSquare()) {
            publishTopicBean.setId(parseSquareId(squareId) > 0 ? squareId : id);
            if (!TextUtils.isEmpty(draftsId) && !"0".equals(draftsId)) {
                publishTopicBean.setDraft_id(draftsId);
            }
        } else {
            publishTopicBean.setId(id);
        }
        publishTopicBean.setTopic_id(topicId);
        // Callers pass an empty location, so only "backgroundDetail" edits send one.
        String subscribe = isFromBackgroundDetail() ? getSubmitLocation() : publishJurisdiction;
        // Duplicate topics are removed first and spacing fixed second; the custom topic payload is
        // then built from this same normalized content.
        content = CustomTopicHelper.textByEnsuringTopicSpaces(CustomTopicHelper.textByRemovingDuplicateTopics(content), true);
        publishTopicBean.setContent(content);
        publishTopicBean.setLocation(subscribe);
        publishTopicBean.setWorks_url(list);
        publishTopicBean.setCustom_topics(CustomTopicHelper.createPayload(content,topic_list));
        Gson gson = new Gson();
        String json = gson.toJson(publishTopicBean);
        LogcatUtil.d("传给后台的json", json);
        return json;
    }

    /**
     * 将内容上传到七牛云
     */
    private void uploadInfoToQiNiu(String folder, String token, String url, String key, int position) {
        // The upload is started from a worker thread so the screen stays responsive.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //传输进度回调
                UploadOptions opt = new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                LogcatUtil.d("上传七牛云进度","percent:"+percent);
                                StringUtils.doubleToString(percent);
                            }
                        }, null);

                // Uses version 2 resumable uploads with up to 10 concurrent tasks.
                Configuration configuration = new Configuration.Builder()
                        .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                        .useConcurrentResumeUpload(true)
                        .concurrentTaskCount(10)
                        .build();

                UploadManager uploadManager = new UploadManager(configuration);
                uploadManager.put(folder, key, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    // The public URL is the domain followed by the key; the
                                    // "?avinfo" query asks for media metadata, which comes back
                                    // through getVideoInfo.
                                    headpicPath = url + key;
                                    iPresenter.getVideoInfo(headpicPath + "?avinfo", headpicPath, position, "topic");
                                    LogcatUtil.e("上传七牛云成功", info.statusCode + "" + info.error + "  " + headpicPath);
                                } else {
                                    Gson gson = new Gson();
                                    ErrorInfoBean errorInfoBean = new ErrorInfoBean(info.statusCode, info.error);
                                    String json = gson.toJson(errorInfoBean);
                                    // On failure the dialog is closed, the status code and error
                                    // are shown as JSON, and the same JSON is reported to the
                                    // presenter.
                                    loadingDialog.cancel();
                                    ToastsUtils.toastCenter(PublishTopicActivity.this, "上传失败" + json);
                                    iPresenter.postShortVideoError(json);
                                    LogcatUtil.e("上传七牛云失败", json);
                                }
                            }
                        }, opt);
            }
        }).start();
    }

    /**
     * 点击非EditText的隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, touches inside the suggestion list pass straight through, so tapping
        // a suggestion does not hide the keyboard first.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchInsideSuggest(event)) {
                return super.dispatchTouchEvent(event);
            }
            View v = getCurrentFocus();
            // Any other touch that HideInputUtil marks as outside the input hides the keyboard and
            // the suggestions; the event is still dispatched normally.
            if (HideInputUtil.isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
                hideTopicSuggest();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void hideSoftInput(IBinder windowToken) {
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取錯誤信息
     */
    @Override
    public void getError(String error) {
        // Closes the progress dialog if there is one, then shows the presenter's error text.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        ToastsUtils.toastCenter(this, error);
    }

    /**
     * 获取草稿箱话题的详情
     */
    @Override
    public void getDraftsDetail(int code, String msg, String draftsId, SaveDraftsBean saveDraftsBean) {
        isLoadingViewVisible(View.GONE);
        // This call signals success with 200, unlike the topic list, which uses 0.
        if (code == 200) {
            tvSaveDrafts.setEnabled(true);
            Gson gson = new Gson();
            // The server's draft becomes the baseline for detecting unsaved edits.
            oldSaveDraftsBeanJson = gson.toJson(saveDraftsBean);
            topicId = saveDraftsBean.getTopic_id();
            // A draft of an existing post carries its square id, which switches publishing to the
            // edit path.
            squareId = saveDraftsBean.getSquare_id();
            upType = saveDraftsBean.getTopicUpType();
            etAddDescribe.setText(saveDraftsBean.getContent());
            etAddDescribe.setSelection(saveDraftsBean.getContent().length());
            for (int i = 0; i < topic_list.size(); i++) {
                TopicClassBean.DataBean.TopicListBean topicListBean = topic_list.get(i);
                if (topicListBean.getTopic_id().equals(saveDraftsBean.getTopic_id())) {
                    tvTopic.setText(topicListBean.getTitle());
                }
            }
            for (int j = 0; j < saveDraftsBean.getWorks_url().size(); j++) {
                imageList.add(saveDraftsBean.getWorks_url().get(j).getUrl());
            }

            for (int j = 0; j < saveDraftsBean.getWorks_url().size(); j++) {
                WorkUrlBean workUrlBean = saveDraftsBean.getWorks_url().get(j);
                // Saved items keep their stored sort values instead of being renumbered.
                upImageList.add(new WorkUrlBean(workUrlBean.getUrl(), workUrlBean.getSort(), workUrlBean.getWidth(), workUrlBean.getHeight()));
            }
            // Recording the loaded image list lets finishOrSave notice added, removed or reordered
            // media.
            lastImageListString = new Gson().toJson(imageList);
            publishTopicAdapter.setNewData(imageList, upType);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * 退出当前页面或者弹出弹窗
     */
    private void finishOrSave() {
        // The image list is compared first, when a baseline exists; any difference goes straight
        // to the save dialog.
        if (!lastImageListString.equals("")) {
            String newImageString = new Gson().toJson(imageList);
            if (!newImageString.equals(lastImageListString)) {
                saveTopic();
                return;
            }
        }
        // Next, the full draft snapshot is compared. Leaving with no change closes the page;
        // pressing save always shows the dialog.
        String newSaveDraftsBeanJson = getNewSaveDraftsBeanJson();
        if (newSaveDraftsBeanJson.equals(oldSaveDraftsBeanJson)) {
            if (saveDrafts == 0) finishActivity();
            else saveTopic();
        } else {
            saveTopic();
        }
    }

    /**
     * 弹窗询问是否保存话题到草稿箱
     */
    private void saveTopic() {
        // The dialog is titled after the action: cancel-edit when leaving, save-draft otherwise.
        if (saveDrafts == 0) {
            dialogTitle = "取消编辑";
        } else {
            dialogTitle = "存草稿";
        }
        new CommonDialog(PublishTopicActivity.this).builder().setTitle(dialogTitle)
                .setMessage("是否将当前编辑记录保存至草稿箱")
                .setCancelable(true).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining while leaving closes without saving; declining after the save button
                // only closes the dialog.
                if (saveDrafts == 0)
                    finishActivity();
            }
        }).setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation needs 1 to 140 characters, at least one media item and a known
                // media type, and shows a message for the first check that fails.
                if (describeCount == 0) {
                    ToastsUtils.toastCenter(PublishTopicActivity.this, "请输入文字内容");
                    return;
                }
                if (describeCount > 140) {
                    ToastsUtils.toastCenter(PublishTopicActivity.this, "字数超出了上限");
                    return;
                }
                if (imageList.size() == 0) {
                    ToastsUtils.toastCenter(PublishTopicActivity.this, "请选择图片或视频");
                    return;
                }
                if (topicId == null) topicId = "0";
                if (upType == 0) {
                    ToastsUtils.toastCenter(PublishTopicActivity.this, "无法识别文件类型");
                    return;
                }
                // Same re-sync and upload as publishing; because saveDrafts is 0 or 1 here, the
                // handler saves a draft instead of submitting.
                if (upType == 1) {
                    boolean isNoUp = false;
                    for (int i = 0; i < imageList.size(); i++) {
                        if (imageList.get(i).startsWith("http")) {
                            for (int x = 0; x < upImageList.size(); x++) {
                                int imagePosition = isHaveUrl(upImageList.get(x).getUrl());
                                if (imagePosition != -1) {
                                    upImageList.get(x).setSort(imagePosition);
                                } else {
                                    upImageList.remove(x--);
                                }
                            }
                        } else {
                            iPresenter.getQiNiuToken("post", imageList.get(i), i);
                            isNoUp = true;
                        }
                    }

                    // Only when every picture is already uploaded is the draft saved directly.
                    if (!isNoUp) {
                        String newSaveDraftsBeanJson = getNewSaveDraftsBeanJson();
                        iPresenter.saveDrafts(draftsId, newSaveDraftsBeanJson, LoginUtil.getSaikrApiToken());
                    }
                } else if (upType == 2) {
                    // A video that is already uploaded is saved directly; a local one is uploaded
                    // first.
                    for (int i = 0; i < imageList.size(); i++) {
                        if (imageList.get(i).startsWith("http")) {
                            String newSaveDraftsBeanJson = getNewSaveDraftsBeanJson();
                            iPresenter.saveDrafts(draftsId, newSaveDraftsBeanJson, LoginUtil.getSaikrApiToken());
                        } else {
                            iPresenter.getQiNiuToken("video", imageList.get(i), i);
                        }
                    }
                }
                // The saveDrafts callback closes this dialog.
                loadingDialog.setProgress("保存中").show();
            }
        }).show();
    }

    /**
     * 返回url在当前图片列表中的位置，不存在时返回-1
     */
    private int isHaveUrl(String url) {
        // Returns the first index whose entry equals url exactly, or -1 when none does.
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).equals(url)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 返回新的草稿箱实体类
     */
    private String getNewSaveDraftsBeanJson() {
        // Builds the snapshot from the current text and media. It also replaces the saveDraftsBean
        // field, which the saveDrafts callback and finishActivity read later.
        if (topicId == null) topicId = "0";
        if(etAddDescribe.getText().toString().trim() == null)
            etAddDescribe.setText("");
        saveDraftsBean = new SaveDraftsBean();
        saveDraftsBean.setDraftsType(1);
        saveDraftsBean.setTopicUpType(upType);
        saveDraftsBean.setTopic_id(topicId);
        // Content gets the same duplicate removal and spacing as a published post, so the snapshot
        // matches what would be sent.
        String content = CustomTopicHelper.textByEnsuringTopicSpaces(CustomTopicHelper.textByRemovingDuplicateTopics(etAddDescribe.getText().toString()), true);
        saveDraftsBean.setContent(content);
        saveDraftsBean.setLocation("");
        // Durations are set to 0 on the shared upImageList entries themselves, and that same list
        // becomes the draft's works_url.
        for(int a = 0; a<upImageList.size(); a++){
            upImageList.get(a).setDuration(0);
        }
        saveDraftsBean.setWorks_url(upImageList);
        saveDraftsBean.setIntroduction("");
        saveDraftsBean.setType(0);
        saveDraftsBean.setSkip_url("");
        saveDraftsBean.setTitle("");
        saveDraftsBean.setTags("");
        // Only the titles of the custom topics are stored with a draft.
        saveDraftsBean.setCustom_topics(CustomTopicHelper.draftTitles(content));
        // A positive squareId is stored as the draft's square id; failing that, a
        // "backgroundDetail" edit uses the post's id, so reopening the draft edits the same post.
        if (parseSquareId(squareId) > 0) {
            saveDraftsBean.setSquare_id(squareId);
        } else if (isFromBackgroundDetail()) {
            if (topicBean != null && !TextUtils.isEmpty(topicBean.getId())) {
                saveDraftsBean.setSquare_id(topicBean.getId());
            }
        }
        return new Gson().toJson(saveDraftsBean);
    }

    /**
     * 保存话题到草稿箱
     */
    @Override
    public void saveDrafts(int code, String msg, String draftsId, String content, String updateTime) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        // Success here is 200; the content the server returns becomes the new baseline, and the
        // returned id is used for later saves and for deleting the draft.
        if (code == 200) {
            oldSaveDraftsBeanJson = content;
            this.draftsId = draftsId;
            update_time_str = updateTime;
            imageList.clear();
            // imageList is rebuilt from the saved works_url, so it now holds only uploaded URLs in
            // that list's order.
            for (int i = 0; i < saveDraftsBean.getWorks_url().size(); i++) {
                WorkUrlBean workUrlBean = saveDraftsBean.getWorks_url().get(i);
                imageList.add(workUrlBean.getUrl());
            }
            lastImageListString = new Gson().toJson(imageList);
            // Save stays disabled until a later text or drag change turns it back on.
            tvSaveDrafts.setEnabled(false);
            ToastsUtils.toastCenter(this, "保存成功");
            // If the save was triggered by leaving, the page then closes with the draft result.
            if (saveDrafts == 0)
                finishActivity();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * 删除草稿箱成功
     */
    @Override
    public void deleteDrafts(int code, String msg) {
        // Acts only after a draft-box publish; the page leaves with result code 1 once the
        // deletion callback arrives, whatever its code.
        if (leaveDraftBoxAfterDelete) {
            leaveDraftBoxAfterDelete = false;
            setResult(1, intent);
            finish();
        }
    }

    /**
     * 发布或修改动态的回调
     */
    @Override
    public void publishTopic(int code, String msg, TopicBean topicBean) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        // Success is code 0, or 200 for edit submissions; any other result shows the message and
        // keeps the page open. For example, 200 on a new post is shown as an error.
        if (code != 0 && (!shouldSubmitEditSquare() || code != 200)) {
            ToastsUtils.toastCenter(this, msg);
            return;
        }
        // "backgroundDetail" edits refresh the feed and topic screens through EventBus and return
        // RESULT_OK.
        if (isFromBackgroundDetail()) {
            ToastsUtils.toastCenter(getApplicationContext(), "动态修改成功");
            EventBus.getDefault().post(new RefreshEvent("刷新社区广场数据"));
            EventBus.getDefault().post(new RefreshEvent("刷新社区-发现"));
            EventBus.getDefault().post(new RefreshEvent("刷新社区-关注"));
            EventBus.getDefault().post(new RefreshEvent("刷新话题详情-最新和最热"));
            EventBus.getDefault().post(new RefreshEvent("编辑动态成功"));
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Other edits refresh the same screens, and only the draft box gets result code 1.
        if (shouldSubmitEditSquare()) {
            ToastsUtils.toastCenter(getApplicationContext(), "动态修改成功");
            EventBus.getDefault().post(new RefreshEvent("刷新社区广场数据"));
            EventBus.getDefault().post(new RefreshEvent("刷新社区-发现"));
            EventBus.getDefault().post(new RefreshEvent("刷新社区-关注"));
            EventBus.getDefault().post(new RefreshEvent("刷新话题详情-最新和最热"));
            EventBus.getDefault().post(new RefreshEvent("编辑动态成功"));
            if ("draftsBox".equals(jumpSource)) {
                setResult(1, intent);
            }
            finish();
            return;
        }
        if ("myPublish".equals(jumpSource)) {
            ToastsUtils.toastCenter(getApplicationContext(), "发布成功");
            EventBus.getDefault().post(new RefreshEvent("刷新社区广场数据"));
            EventBus.getDefault().post(new RefreshEvent("刷新社区-发现"));
            EventBus.getDefault().post(new RefreshEvent("刷新社区-关注"));
            EventBus.getDefault().post(new RefreshEvent("刷新话题详情-最新和最热"));
            EventBus.getDefault().post(new RefreshEvent("编辑动态成功"));
            finish();
            return;
        }
        // New posts from elsewhere close at once; a draft that was in use is then deleted, and
        // that callback does nothing because the flag is still false.
        if (!"draftsBox".equals(jumpSource)) {
            EventBus.getDefault().post(new RefreshEvent("发布话题成功", topicBean));
            ToastsUtils.toastCenter(this, "发布成功");
            finish();
            if (!draftsId.equals("0")) {
                iPresenter.deleteDrafts(draftsId, LoginUtil.getSaikrApiToken());
            }
        } else {
            ToastsUtils.toastCenter(this, "发布成功");
            EventBus.getDefault().post(new RefreshEvent("发布话题成功", topicBean));
            // From the draft box, a real draft is deleted first and deleteDrafts closes the page;
            // with no draft the page closes here with result code 1.
            if (!draftsId.equals("0")) {
                // 删除草稿成功后再离开草稿箱页面
                leaveDraftBoxAfterDelete = true;
                iPresenter.deleteDrafts(draftsId, LoginUtil.getSaikrApiToken());
            } else {
                setResult(1, intent);
                finish();
            }
        }
    }

    /**
     * 结束当前页面
     */
    private void finishActivity() {
        // Returns the draft's update time and the last built draft bean with result code 1001; the
        // bean is null if no snapshot was ever built.
        intent.putExtra("intent_time", update_time_str);
        intent.putExtra("intent_data_bean", saveDraftsBean);
        setResult(1001, intent);
        finish();
    }

    /**
     * The shared view contract requires this callback; this screen leaves it empty.
     */
    @Override
    public void playShortVideo(int code, String msg, TikTokBean bean) {

    }

    /**
     * 授权权限失败时的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first denied permission shows a dialog with the message for this request code
        // and a button to the app settings; the return stops further dialogs.
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    new CommonDialog(this).builder().setTitle(null)
                            .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                            .setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //去设置界面
                            PermissionDialogUtil.goToAppSetting(PublishTopicActivity.this);
                        }
                    }).show();
                    return;
                }
            }
        }
    }

    @Override
    public void publishArticle(int code, String msg, String journalId) {

    }

    @Override
    public void publishArticleAndQuestionGroupData(int code, String msg, List<String> list) {

    }

    @Override
    public void getShortVideoToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void publishQuestion(int code, String msg, String threadId) {

    }

    @Override
    public void getShortVideoList(int code, String msg, int total, List<TikTokBean> data) {

    }

    /**
     * 获取我的发布的数据
     */
    @Override
    public void getMyWorksList(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getShortComment(int code, String msg) {

    }
    /**
     * 获取热门视频页面
     */
    @Override
    public void getHotSearchVideoList(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    public void deleteTopic(int code, String message) {
    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    /**
     * 获取搜索视频列表
     */
    @Override
    public void getSearchResultList(int code, String msg, List<TikTokBean> list) {

    }

    @Override
    public void getDraftsBoxList(int code, String msg, List<DraftsBoxBean.DataBean.ListBean> list, int totalPage) {


    }

    @Override
    public void publishVideo(int code, String msg) {
    }


    @Override
    public void getCommunityOtherUserInfo(int code, String msg, CommunityOtherCenterBean.DataBean.UserInfoBean bean, List<InterestedUserBean> interestedUserBeans, List<TikTokBean> myWorksList, int total) {

    }


    /**
     * 删除帖子
     */
    @Override
    public void deleteWork(int code, String msg) {
    }

    /**
     * 更新点赞信息
     */
    @Override
    public void getLikeWork(int code, String msg, int total, List<TikTokBean> list) {
    }

    /**
     * 我的点赞广场数据
     */
    @Override
    public void getMyLikeCommunityData(int code, String msg, int total, List<TikTokBean> list) {
    }

    @Override
    public void getClassList(int code, String msg, List<ClassBean.DataBean> data, String draftsId) {
    }

    @Override
    public void postShortVideoError(int code, String msg) {

    }

    /**
     * 分享帖子，转发
     */
    @Override
    public void addShareCount(int code, String msg, TextView tv) {

    }

    /**
     * 拖拽开始时显示删除区域
     */
    @Override
    public void onDragStart() {
        // Shows the delete drop zone while an item is being dragged.
        tvDelete.setVisibility(View.VISIBLE);
    }

    /**
     * 拖拽结束时隐藏删除区域
     */
    @Override
    public void onDragFinish(boolean isRemove) {
        // Hides the drop zone when the drag ends, whether or not the item was removed.
        tvDelete.setVisibility(View.GONE);
    }

    /**
     * 监听是否拖拽区域的变化
     */
    @Override
    public void onDragAreaChange(boolean isHand, boolean isReset) {
        // A reset event changes nothing; entering the zone shows it and vibrates for 100 ms, and
        // leaving hides it.
        if (isReset) return;
        if (isHand) {
            tvDelete.setVisibility(View.VISIBLE);
            vibrator(this, 100);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * 拖拽交换位置的回调
     */
    @Override
    public void onDragImageChange() {
        // Reordering counts as an edit, so saving is enabled again when there is text.
        if (!etAddDescribe.getText().toString().trim().equals("")) {
            tvSaveDrafts.setEnabled(true);
        }
    }

    /**
     * 展示加载的布局信息
     */
    private void isLoadingViewVisible(int i) {
        // Changes the loading view's visibility only when the view is bound.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(i);
        }
    }

    private void setupCustomTopicInput() {
        // setFilters replaces any filters the field already had with this single topic filter.
        etAddDescribe.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Programmatic changes, empty deletions and input-method composition pass
                        // through unfiltered.
                        if (isApplyingTopicHighlight) return null;
                        if (source == null || start >= end) return null;
                        if (isComposing(dest)) return null;
                        String input = source.subSequence(start, end).toString();
                        String before = dest == null ? "" : dest.toString();
                        // The helper returns a message when the edit would break a topic rule; the
                        // message is shown and the input dropped by returning "".
                        String toast = CustomTopicHelper.shouldChangeToast(before, dstart, dend - dstart, input);
                        if (toast != null) {
                            ToastsUtils.toastCenter(PublishTopicActivity.this, toast);
                            return "";
                        }
                        // Typing "#" inside a topic that already has a title and lies before the
                        // cursor inserts " #", closing the previous topic. For example, "#cat"
                        // with the cursor at 4 becomes "#cat #".
                        if ("#".equals(input)) {
                            CustomTopicHelper.Token token = CustomTopicHelper.composingToken(before, dstart);
                            if (token != null && !TextUtils.isEmpty(token.title) && dstart > token.start) {
                                return " #";
                            }
                        }
                        // Returning null keeps the typed text unchanged.
                        return null;
                    }
                }
        });

        topicSuggestAdapter = new TopicSuggestAdapter();
        topicSuggestAdapter.setOnSuggestClick(new TopicSuggestAdapter.OnSuggestClick() {
            @Override
            public void onSuggestClick(TopicClassBean.DataBean.TopicListBean bean) {
                insertSuggestedTopic(bean);
            }
        });
        // The suggestion list is built in code and added to the decor view as a 176dp-high overlay
        // at the bottom, so it can float above the page layout.
        rvTopicSuggest = new RecyclerView(this);
        rvTopicSuggest.setBackgroundColor(0xFFFFFFFF);
        rvTopicSuggest.setLayoutManager(new LinearLayoutManager(this));
        rvTopicSuggest.setAdapter(topicSuggestAdapter);
        rvTopicSuggest.setVisibility(View.GONE);
        rvTopicSuggest.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        rvTopicSuggest.setOverScrollMode(View.OVER_SCROLL_NEVER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 176, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.BOTTOM;
        ((ViewGroup) getWindow().getDecorView()).addView(rvTopicSuggest, params);
        // Keyboard height is the decor height minus the bottom of the visible frame; for example,
        // 2400 minus 1500 gives 900 px, never below 0.
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View decorView = getWindow().getDecorView();
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                keyboardHeightPx = Math.max(0, decorView.getHeight() - rect.bottom);
                layoutTopicSuggestIfNeeded();
            }
        };
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    private boolean isComposing(Spanned text) {
        // A composing span start of -1 means the input method is not composing.
        return text instanceof Spannable && BaseInputConnection.getComposingSpanStart((Spannable) text) != -1;
    }

    /**
     * Recolors the topic spans and restores the selection when it still fits the text, with the
     * guard set so the watcher ignores the recoloring.
     */
    private void applyTopicHighlightKeepingSelection() {
        Editable editable = etAddDescribe.getText();
        if (editable == null || isComposing(editable)) return;
        int start = etAddDescribe.getSelectionStart();
        int end = etAddDescribe.getSelectionEnd();
        isApplyingTopicHighlight = true;
        CustomTopicHelper.applyEditingColors(editable);
        int length = editable.length();
        if (start >= 0 && end >= 0 && start <= length && end <= length) {
            etAddDescribe.setSelection(start, end);
        }
        isApplyingTopicHighlight = false;
    }

    private void updateTopicSuggest() {
        // Suggestions show only while the description has focus and the cursor sits in a "#" token
        // that matches at least one preset topic; a cursor of -1 is treated as the end of the
        // text.
        if (!etAddDescribe.isFocused()) {
            hideTopicSuggest();
            return;
        }
        Editable editable = etAddDescribe.getText();
        String text = editable == null ? "" : editable.toString();
        int cursor = etAddDescribe.getSelectionStart();
        CustomTopicHelper.Token token = CustomTopicHelper.composingToken(text, cursor < 0 ? text.length() : cursor);
        if (token == null) {
            hideTopicSuggest();
            return;
        }
        String keyword = CustomTopicHelper.suggestKeywordFromComposingTitle(token.title);
        List<TopicClassBean.DataBean.TopicListBean> list = CustomTopicHelper.filterPresets(topic_list, keyword);
        if (list.isEmpty()) {
            hideTopicSuggest();
            return;
        }
        topicSuggestAdapter.setTopics(list);
        rvTopicSuggest.setVisibility(View.VISIBLE);
        layoutTopicSuggestIfNeeded();
    }

    private void layoutTopicSuggestIfNeeded() {
        if (rvTopicSuggest == null || rvTopicSuggest.getVisibility() != View.VISIBLE) return;
        ViewGroup.LayoutParams rawParams = rvTopicSuggest.getLayoutParams();
        if (rawParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rawParams;
            int keyboardThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
            // Gaps of 80dp or less count as no keyboard, and the list stays at the bottom; larger
            // gaps lift it above the keyboard.
            params.bottomMargin = keyboardHeightPx > keyboardThreshold ? keyboardHeightPx : 0;
            rvTopicSuggest.setLayoutParams(params);
        }
        // bringToFront keeps the overlay above the page content in the decor view.
        rvTopicSuggest.bringToFront();
    }

    private void hideTopicSuggest() {
        if (rvTopicSuggest != null) rvTopicSuggest.setVisibility(View.GONE);
    }

    private void applySelectedTopicTitle(String name) {
        // The placeholder "参与话题" counts as no selection and restores the placeholder and the hint.
        if (!TextUtils.isEmpty(name) && !name.equals("参与话题")) {
            tvTopic.setText(name);
            tvJoinPosition.setText("");
            return;
        }
        tvTopic.setText("参与话题");
        tvJoinPosition.setText("参与话题，曝光率更好哦~");
    }

    private boolean bindPresetTopicIfNeeded() {
        if (TextUtils.isEmpty(topicId) || "0".equals(topicId) || topic_list == null) {
            return false;
        }
        for (int i = 0; i < topic_list.size(); i++) {
            TopicClassBean.DataBean.TopicListBean bean = topic_list.get(i);
            // The id is compared as a string, so it matches however getTopic_id is typed.
            if (bean != null && topicId.equals(String.valueOf(bean.getTopic_id()))) {
                applySelectedTopicTitle(bean.getTitle());
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the token at the cursor with "#title " and moves the cursor after it. For example,
     * "hi #ca" with token 3 to 6 and title "cat" becomes "hi #cat " with the cursor at 8.
     */
    private void insertSuggestedTopic(TopicClassBean.DataBean.TopicListBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getTitle())) return;
        Editable editable = etAddDescribe.getText();
        String text = editable == null ? "" : editable.toString();
        int cursor = etAddDescribe.getSelectionStart();
        CustomTopicHelper.Token token = CustomTopicHelper.composingToken(text, cursor < 0 ? text.length() : cursor);
        if (token == null) return;
        String insert = "#" + bean.getTitle() + " ";
        // Stops if the token reaches beyond the text, because substring would throw.
        if (token.end > text.length()) return;
        String newText = text.substring(0, token.start) + insert + text.substring(token.end);
        isApplyingTopicHighlight = true;
        etAddDescribe.setText(newText);
        int selection = token.start + insert.length();
        selection = selection > etAddDescribe.length() ? etAddDescribe.length() : selection;
        etAddDescribe.setSelection(Math.max(0, selection));
        isApplyingTopicHighlight = false;
        applyTopicHighlightKeepingSelection();
        hideTopicSuggest();
    }

    /**
     * Hit-tests the raw screen coordinates against the overlay's screen bounds, edges included,
     * and only while the overlay is visible.
     */
    private boolean isTouchInsideSuggest(MotionEvent event) {
        if (rvTopicSuggest == null || rvTopicSuggest.getVisibility() != View.VISIBLE) return false;
        int[] location = new int[2];
        rvTopicSuggest.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + rvTopicSuggest.getWidth()
                && y >= location[1] && y <= location[1] + rvTopicSuggest.getHeight();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the suggestions when the page is paused, so they do not reappear over other
        // screens.
        hideTopicSuggest();
    }

    @Override
    protected void onDestroy() {
        // Removes the layout listener and the overlay from the decor view before the activity is
        // destroyed.
        if (keyboardLayoutListener != null && getWindow() != null && getWindow().getDecorView() != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        if (rvTopicSuggest != null) {
            ViewGroup parent = (ViewGroup) rvTopicSuggest.getParent();
            if (parent != null) {
                parent.removeView(rvTopicSuggest);
            }
        }
        super.onDestroy();
    }
}
