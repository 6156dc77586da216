/*
 * Lets the user write an article or a question, with a title, a rich-text body and tags (questions
 * can also be anonymous), then publish it or save it as a draft through the presenter. initView
 * reads the intent extras and builds the widgets. initData asks for the tag list, and when the
 * tags arrive, draft-box launches go on to load the draft's details. Edits flow into the text
 * field and the title watchers, which enable or disable the publish and save buttons. Leaving or
 * saving compares a freshly serialized SaveDraftsBean against the oldSaveDraftsBeanJson baseline
 * to decide whether to prompt. A picked image is copied to the cache, a token is requested, the
 * file is uploaded on a worker thread, and the returned URL is inserted into the editor.
 */
package com.obmetra.compet.ui.publish.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.CheckEditForDIYButton;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.college.view.SelectLabelDialog;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassBean;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.mine.entity.CommunityOtherCenterBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.publish.adapter.ArticleLabelAdapter;
import com.obmetra.compet.ui.publish.entity.DraftsBoxBean;
import com.obmetra.compet.ui.publish.entity.SaveDraftsBean;
import com.obmetra.compet.ui.publish.mvp.contract.IContract;
import com.obmetra.compet.ui.publish.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.ThreadSwitch;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.SwitchButton;
import com.yyp.editor.RichEditor;
import com.yyp.editor.interfaces.OnTextChangeListener;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the presenter's view and also receives label-adapter clicks, rich-editor text changes,
 * the anonymity switch and the title-filled signal from CheckEditForDIYButton.
 */
public class PublishArticleAndQuestionActivity extends BaseActivity implements IContract.IView, ArticleLabelAdapter.onItem, OnTextChangeListener, CompoundButton.OnCheckedChangeListener, EditTextChangeListener {
    @BindView(R.id.tv_save_drafts)
    TextView tvSaveDrafts;
    /**
     * 标签的recyclerView
     */
    @BindView(R.id.rv_select_label)
    RecyclerView rv_select_label;
    /**
     * Request code for the image picker; onActivityResult only handles results that carry this
     * code.
     */
    private static final int REQUEST_CODE_ALBUM = 16;
    /**
     * 上传后返回的图片链接地址
     */
    private String headpicPath;
    /**
     * Upload credentials and domain; getQiNiuToken stores them and uploadInfoToQiNiu reads them on
     * its worker thread.
     */
    private String up_token;
    private String up_key;
    private String file_domain;
    /**
     * Cache path of the picked image. onActivityResult sets it before the token request, and
     * getQiNiuToken uploads it once the token arrives.
     */
    private String upPath;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    RichEditor etContent;
    private ArticleLabelAdapter articleLabelAdapter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_pub)
    TextView tv_pub;
    /**
     * 选择标签的dialog
     */
    private SelectLabelDialog selectLabelDialog;
    /**
     * Created in initView; initData and every click handler call it.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Same launch intent, read again in initData; finishActivity and the draft-box branch of
     * publishArticle put result extras on it and return it through setResult.
     */
    private Intent intent;
    // 草稿的id
    private String draftsId;

    /**
     * Selected labels joined with "|". It is rebuilt before publishing and each time the draft
     * JSON is built.
     */
    private String publishString = "";
    /**
     * One non-cancelable dialog is shared by publishing, uploading and saving; closeDialog,
     * getError and saveDrafts dismiss it.
     */
    private CommonLoadingDialog loadingDialog;
    /**
     * 草稿编辑时的信息
     */
    private String oldSaveDraftsBeanJson;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private String source;
    @BindView(R.id.ll_unKnow_body)
    LinearLayout llUnKnowBody;
    /**
     * Full tag list from the server. It is stored before the draft is requested so getDraftsDetail
     * can hand it to the dialog.
     */
    private List<String> allDataList;
    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch;
    // 1保存  0->不保存
    private int saveOrPublish = 0;
    private String dialogTitle = "";
    private CheckEditForDIYButton checkEditForButton;
    /**
     * Latest body content from the rich editor, or the loaded draft's content. It starts empty and
     * is used for validation, publishing and the draft JSON.
     */
    private String text = "";
    /**
     * "1" when the switch is on and "0" otherwise; only publishQuestion sends it.
     */
    private String is_anonymous = "0";
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * "community" or "draftsBox". It selects how the baseline is set, whether draft details are
     * loaded, and where a published article leads.
     */
    private String jumpSource;
    /**
     * Draft update time, from the intent in draft-box mode and replaced after each save;
     * finishActivity returns it.
     */
    private  String update_time_str;

    /**
     * Last bean built by getNewSaveDraftsBeanJson. saveAndFinish builds it on every leave path
     * before finishActivity returns it.
     */
    private SaveDraftsBean saveDraftsBean;

    /**
     * Reads the content type and launch source, so both extras must be present. It then sets up
     * the title, the anonymity section, the baseline, the label strip, the editor and the dialogs.
     */
    @Override
    protected void initView() {
        Intent intentInitView = getIntent();
        // 内容来源  文章还是问答
        source = intentInitView.getStringExtra("intent_source");
        // 跳转来源  草稿箱还是社区
        jumpSource = intentInitView.getStringExtra("intent_jump_source");

        iPresenter = new PresenterImpl(this);

        // For any other source value neither branch runs, and the layout defaults stay.
        if (source.equals("article")) {
            tvTopTitle.setText("发布文章");
            llUnKnowBody.setVisibility(View.GONE);
        } else if (source.equals("question")) {
            tvTopTitle.setText("发布问答");
            llUnKnowBody.setVisibility(View.VISIBLE);
        }

        // 从社区无草稿跳转至此页面时的初始化旧表单
        if (jumpSource.equals("community")) {
            // Empty form used as the baseline. If the form is left untouched and
            // getNewSaveDraftsBeanJson yields the same JSON, leaving finishes without a prompt.
            SaveDraftsBean saveDraftsBean = new SaveDraftsBean(3, 0, "0", "",
                    "", new ArrayList<>(), "", 0, "", "",
                    "");
            oldSaveDraftsBeanJson = new Gson().toJson(saveDraftsBean);
        } else if (jumpSource.equals("draftsBox")) {
            // The baseline for drafts is set later, in getDraftsDetail, once the server returns
            // the draft.
            update_time_str = intentInitView.getStringExtra("intent_time");
        }

        // 初始化标签的recyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置横向排列
        manager.setOrientation(RecyclerView.HORIZONTAL);
        // Horizontal strip showing the labels picked in the dialog.
        rv_select_label.setLayoutManager(manager);
        articleLabelAdapter = new ArticleLabelAdapter();
        rv_select_label.setAdapter(articleLabelAdapter);
        // Clicks on the strip reach setOnLabelItem, which writes the list back into the dialog.
        articleLabelAdapter.setOnItemClick(this);


        // 初始化富文本
        etContent.setEditorFontSize(15);
        // Fixed editor height, font color and padding, applied before any draft HTML is loaded.
        etContent.setEditorHeight(300);
        etContent.setEditorFontColor(Color.parseColor("#333333"));
        etContent.setPadding(5, 5, 5, 5);
        // 设置默认左对齐
        etContent.setAlignLeft();

        // 初始化选择标签的dialog
        selectLabelDialog = new SelectLabelDialog(this).builder().setCancelable(true).setOnDismiss(new DialogInterface.OnDismissListener() {
            // Runs on each dismiss. A non-empty selection replaces the adapter data. An empty one
            // only makes the strip invisible, so the adapter keeps its previous list while the
            // space stays reserved.
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 取消选择标签后将dialog的选中数值发送到适配器
                if (selectLabelDialog.getSelectData().size() == 0) {
                    rv_select_label.setVisibility(View.INVISIBLE);

                } else {
                    rv_select_label.setVisibility(View.VISIBLE);
                    articleLabelAdapter.setNewData(selectLabelDialog.getSelectData());

                }
            }
        });

        // Not cancelable, so the user cannot close it while a request runs; only code paths
        // dismiss it.
        loadingDialog = new CommonLoadingDialog(this).builderString().setCancelable(false);

        // 设置正文改变的监听
        etContent.setOnTextChangeListener(this);


    }

    /**
     * Sets the draft id, starts the tag request that drives the rest of loading, and attaches the
     * title counter, the anonymity switch and the title-filled checker.
     */
    @Override
    protected void initData() {
        intent = getIntent();
        //获取草稿的id
        draftsId = intent.getStringExtra("intent_drafts_id");
        // "0" marks that no draft exists. saveDrafts sends it as is, and both publish callbacks
        // skip deleting a draft when the id is still "0".
        if (draftsId == null) {
            draftsId = "0";
        }
        // 请求标签数据
        iPresenter.publishArticleAndQuestionGroupData();

        // 标题的输入控制
        etTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows only the count, for example 12 characters gives "12/36". The count
                // includes spaces, unlike the trimmed checks elsewhere, and nothing here shortens
                // the text.
                int len = editable.length();
                tvNum.setText(len + "/36");

            }
        });


        // 匿名的点击
        btnSwitch.setOnCheckedChangeListener(this);

        // 是否所有必填项已填写(标题和内容是否为空)
        checkEditForButton = new CheckEditForDIYButton();
        // Only the title is registered, so allHasContent's flag reflects the title alone and the
        // body is checked through text.
        checkEditForButton.addEditText(etTitle);
        checkEditForButton.setListener(this);
    }

    /**
     * Handles the five toolbar and action buttons; saving and leaving both go through
     * saveAndFinish.
     */
    @OnClick({R.id.img_addPicture,  R.id.iv_top_turn, R.id.tv_select_label, R.id.tv_pub, R.id.tv_save_drafts})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save_drafts://保存草稿

                // The save button keeps the screen open after a successful save.
                saveOrPublish = 1;
                saveAndFinish();
                break;
            case R.id.iv_top_turn://返回
                // The top arrow behaves like the system back key.
                saveOrPublish = 0;
                saveAndFinish();
                break;
            case R.id.img_addPicture://添加图片
                // A return of 0 stops here without opening the picker; a denial is handled in
                // onRequestPermissionsResult.
                int checkCallPhonePermission = PermissionDialogUtil.requestStoragePermission(PublishArticleAndQuestionActivity.this, "\"赛氪\"想访问您的相册，用于帮助您发布图片服务");
                if (checkCallPhonePermission == 0) {
                    return;
                }
                // The picked item comes back in onActivityResult under REQUEST_CODE_ALBUM.
                Intent intent = StorageCompat.createVisualMediaPickerIntent(false);
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                break;
            case R.id.tv_select_label://选择标签
                selectLabelDialog.show();
                break;
            case R.id.tv_pub://发布
                // Checks run in order: title, then body, then labels. Missing labels open the
                // dialog instead of showing a toast.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastsUtils.toastCenter(this, "标题不能为空");
                    return;
                }
                if (TextUtils.isEmpty(text)) {
                    ToastsUtils.toastCenter(this, "内容不能为空");
                    return;
                }
                if (selectLabelDialog.getSelectData().size() == 0) {
                    selectLabelDialog.show();
                    return;
                }

                    // Labels ["a","b","c"] become "a|b|c"; a single label gets no separator.
                    publishString = "";
                    for (int i = 0; i < selectLabelDialog.getSelectData().size(); i++) {
                        if (i == selectLabelDialog.getSelectData().size() - 1) {
                            publishString += selectLabelDialog.getSelectData().get(i);
                        } else {
                            publishString += selectLabelDialog.getSelectData().get(i) + "|";
                        }
                    }
                    // Articles and questions go to different presenter calls, and only the
                    // question call carries is_anonymous.
                    if (source.equals("article")) {
                        iPresenter.publishArticle(etTitle.getText().toString().trim(), text, publishString);

                    } else if (source.equals("question")) {
                        iPresenter.publishQuestion(etTitle.getText().toString().trim(), text,
                                publishString, is_anonymous);
                    }
                    // Shown after the request is sent; the publish callbacks or getError close it.
                    loadingDialog.show();


                break;

        }

    }

    /**
     * If the form is unchanged and the user is leaving, the screen finishes at once. In every
     * other case a confirm dialog appears. Cancel finishes only when leaving. Confirm validates
     * the title, body and labels in the same order as publishing, then saves the JSON captured
     * here.
     */
    private void saveAndFinish() {
        if (saveOrPublish == 0) {
            dialogTitle = "取消编辑";
        } else {
            dialogTitle = "存草稿";
        }

        // Building this also refreshes publishString and saveDraftsBean.
        String json = getNewSaveDraftsBeanJson();
        if (json.equals(oldSaveDraftsBeanJson)) {
            if (saveOrPublish == 0) {
                // Nothing changed and the user is leaving, so the screen closes without asking.
                finishActivity();
            } else {
                // Nothing changed, but the user tapped save, so they are still asked before a
                // draft is stored.
                new CommonDialog(this).builder()
                        .setTitle(dialogTitle)
                        .setMessage("是否将当前编辑记录保存至草稿箱")
                        .setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (saveOrPublish == 0) {
                                    finishActivity();
                                }
                            }
                        })
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (etTitle.getText().toString().trim().equals("")) {
                                    ToastsUtils.toastCenter(PublishArticleAndQuestionActivity.this, "请输入标题");
                                    return;
                                }

                                if (text.equals("")) {
                                    ToastsUtils.toastCenter(PublishArticleAndQuestionActivity.this, "请输入内容");
                                    return;
                                }
                                if (selectLabelDialog.getSelectData().size() == 0) {
                                    selectLabelDialog.show();

                                    return;
                                }

                                // draftsId is "0" for a new draft; the server's answer comes back
                                // in saveDrafts.
                                iPresenter.saveDrafts(draftsId, json, LoginUtil.getSaikrApiToken());
                                loadingDialog.setProgress("保存中").show();
                            }
                        })
                        .show();
            }
            return;
        }
        // The form differs from the baseline, so both leaving and saving ask first; choosing
        // cancel while leaving drops the edits.
        new CommonDialog(this).builder()
                .setTitle(dialogTitle)
                .setMessage("是否将当前编辑记录保存至草稿箱")
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (saveOrPublish == 0) {
                            finishActivity();
                        }
                    }
                })
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (etTitle.getText().toString().trim().equals("")) {
                            ToastsUtils.toastCenter(PublishArticleAndQuestionActivity.this, "请输入标题");
                            return;
                        }
                        if (text.equals("")) {
                            ToastsUtils.toastCenter(PublishArticleAndQuestionActivity.this, "请输入内容");
                            return;
                        }

                        if (selectLabelDialog.getSelectData().size() == 0) {
                            selectLabelDialog.show();
                            return;
                        }


                        iPresenter.saveDrafts(draftsId, json, LoginUtil.getSaikrApiToken());
                        loadingDialog.setProgress("保存中").show();
                    }
                })
                .show();
    }

    // 生成一个新的本地表单的序列化信息
    private String getNewSaveDraftsBeanJson() {
        // Only the title, content and tags come from the form; every other field is fixed. This
        // keeps the JSON comparable with the community baseline built in initView.
        publishString = "";
        for (int i = 0; i < selectLabelDialog.getSelectData().size(); i++) {
            if (i == selectLabelDialog.getSelectData().size() - 1) {
                publishString += selectLabelDialog.getSelectData().get(i);
            } else {
                publishString += selectLabelDialog.getSelectData().get(i) + "|";
            }
        }
        // A new bean replaces the field on each call, so finishActivity returns the latest form.
        saveDraftsBean = new SaveDraftsBean();
        saveDraftsBean.setDraftsType(3);
        saveDraftsBean.setTopicUpType(0);
        saveDraftsBean.setTopic_id("0");
        saveDraftsBean.setContent(text);
        saveDraftsBean.setLocation("");
        saveDraftsBean.setWorks_url(new ArrayList<>());
        saveDraftsBean.setIntroduction("");
        saveDraftsBean.setType(0);
        saveDraftsBean.setSkip_url("");
        saveDraftsBean.setTitle(etTitle.getText().toString().trim());
        saveDraftsBean.setTags(publishString);
        // Gson writes a class's fields in a fixed order, so equal beans yield equal strings for
        // the equals check in saveAndFinish.
        return new Gson().toJson(saveDraftsBean);
    }


    /**
     * A grant needs no action here: the user taps the add-picture button again to open the picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. Any value other than PERMISSION_GRANTED offers a
        // shortcut to the app settings.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // The message is looked up by request code. The dialog cannot be dismissed by tapping
            // outside, so the user must pick cancel or settings.
            new CommonDialog(this).builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionDialogUtil.goToAppSetting(PublishArticleAndQuestionActivity.this);
                        }
                    })
                    .show();
        }
    }

    /**
     * Cancelled or unrelated results are ignored. A picked image is copied to the cache before its
     * upload token is requested.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            upPath = fromImageUriGetPath(data.getData());
            LogcatUtil.d("图片链接-相册", upPath);
            // getQiNiuToken uploads upPath, so upPath has to be set before this request.
            iPresenter.getQiNiuToken("avatar", null,0);
        }

    }

    /**
     * Returns a file path of a cache copy, because the uploader is given a path rather than a
     * content URI.
     */
    private String fromImageUriGetPath(Uri uri) {
        return StorageCompat.copyUriToCache(this, uri);
    }

    /**
     * 上传图片到七牛云
     *
     * @param path
     */
    private void uploadInfoToQiNiu(final String path) {
        // The upload runs off the main thread with a new UploadManager each time; the key and
        // token come from fields set by getQiNiuToken.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(path, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // The loading dialog is closed first, whether the upload succeeded or
                        // failed.
                        closeDialog();
                        if (info.isOK()) {
                            // Full URL is the decoded domain plus the decoded key, for example
                            // domain "d/" and key "x%20y.png" give "d/x y.png".
                            headpicPath = URLDecoder.decode(file_domain) + URLDecoder.decode(key);
                            LogcatUtil.d("tagxx", headpicPath);
                            // 开始插入图片
                            etContent.insertImage(headpicPath, "");
                            // 插入图片后，根据标题是否填写设置按钮可点击状态
                            if (etTitle.getText().toString().trim().equals("")) {
                                tv_pub.setEnabled(false);
                                tvSaveDrafts.setEnabled(false);
                            } else {
                                tv_pub.setEnabled(true);
                                tvSaveDrafts.setEnabled(true);
                            }
                        } else {
                            LogcatUtil.d("tagxx", info.statusCode + info.error);
                            // On failure, the toast and dialog close are posted to the main
                            // thread.
                            ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                                @Override
                                public void run() {
                                    ToastsUtils.toastCenter(PublishArticleAndQuestionActivity.this, "上传失败");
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
     * 重写物理返回键
     */
    @Override
    public void onBackPressed() {
        // System back asks the same questions as the top arrow, with saveOrPublish 0.
        saveOrPublish = 0;
        saveAndFinish();
    }

    /**
     * Any presenter failure closes the loading dialog and shows the message text.
     */
    @Override
    public void getError(String error) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        ToastsUtils.toastCenter(this, error);
    }

    // 查询草稿箱的详情
    @Override
    public void getDraftsDetail(int code, String msg, String draftsId, SaveDraftsBean saveDraftsBean) {
        // Called after the tag list arrives. It fills the form from the server draft and makes
        // that draft the new baseline.
        isLoadingViewVisible(View.GONE);
        if (code == 200) {
            tvSaveDrafts.setEnabled(true);
            text = saveDraftsBean.getContent();
            etTitle.setText(saveDraftsBean.getTitle());
            // Places the cursor at the end of the loaded title.
            etTitle.setSelection(saveDraftsBean.getTitle().length());
            etContent.setHtml(saveDraftsBean.getContent());
            // 处理已选择的标签
            if (saveDraftsBean.getTags().equals("")) {
                rv_select_label.setVisibility(View.INVISIBLE);
                selectLabelDialog.setData(allDataList, new ArrayList<>());
            } else {
                rv_select_label.setVisibility(View.VISIBLE);
                // split takes a regex, so the pipe is escaped; "a|b" gives ["a","b"].
                String[] tagsIdStr = saveDraftsBean.getTags().split("\\|");
                List<String> labelSelectList = new ArrayList<>();
                for (int i = 0; i < tagsIdStr.length; i++) {
                    labelSelectList.add(tagsIdStr[i]);
                }
                // The dialog receives the full list with the draft's picks preselected, and the
                // strip shows the same picks.
                selectLabelDialog.setData(allDataList, labelSelectList);
                articleLabelAdapter.setNewData(labelSelectList);
            }
            // The baseline is the server bean as serialized, and later leave checks compare the
            // rebuilt form against it.
            oldSaveDraftsBeanJson = new Gson().toJson(saveDraftsBean);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    // 保存到草稿箱
    @Override
    public void saveDrafts(int code, String msg, String draftsId, String content, String updateTime) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        if (code == 200) {
            // After a save, the server's content string becomes the baseline, so leaving again
            // without edits is compared against the saved state.
            oldSaveDraftsBeanJson = content;
            // The server's id replaces "0", so later saves send it and a successful publish
            // deletes this draft.
            this.draftsId = draftsId;
            this.update_time_str=updateTime;
            // Leaving closes the screen after the save. The save button keeps it open and disables
            // save until the next edit enables it again.
            if (saveOrPublish == 0) {
                finishActivity();
            }
            tvSaveDrafts.setEnabled(false);
            ToastsUtils.toastCenter(this, "保存成功");
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    // 删除草稿箱项目
    @Override
    public void deleteDrafts(int code, String msg) {

    }

    // 文章问答所需要的标签数据
    @Override
    public void publishArticleAndQuestionGroupData(int code, String msg, List<String> list) {
        // This callback treats code 0 as success, while the draft callbacks use 200. In draft-box
        // mode the draft is requested only now, so the dialog can be filled with the full list and
        // the draft's picks together.
        if (code == 0) {

            this.allDataList = list;
            if (jumpSource.equals("draftsBox")) {
                iPresenter.getDraftsDetail(draftsId, LoginUtil.getSaikrApiToken());
            } else {
                isLoadingViewVisible(View.GONE);
                selectLabelDialog.setData(list, new ArrayList<>());
            }
        } else {
            isLoadingViewVisible(View.GONE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * On success, a community launch opens the new article and a draft-box launch returns result 1
     * to the caller. Either way, a saved draft is then deleted.
     */
    @Override
    public void publishArticle(int code, String msg, String journalId) {
        closeDialog();
        if (code == 0) {
            ToastsUtils.toastCenter(this, "发布成功");
            if (!jumpSource.equals("draftsBox")) {
                Intent intent = new Intent(this, ArticleDetailActivity.class);
                intent.putExtra("journal_id", journalId);
                startActivity(intent);
                finish();
            } else {
                setResult(1, intent);
                finish();
            }

            // finish only schedules closing, so this delete request is still sent; draftsId is
            // still "0" when nothing was ever saved.
            if (!draftsId.equals("0")) {
                iPresenter.deleteDrafts(draftsId, LoginUtil.getSaikrApiToken());
            }
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void publishQuestion(int code, String msg, String threadId) {
        closeDialog();
        if (code == 0) {
            ToastsUtils.toastCenter(this, "发布成功");
            // A question always opens its detail page, using the id in threadId, whatever the jump
            // source.
            Intent intent = new Intent(this, QuestionDetailActivity.class);
            intent.putExtra("thread_id", threadId);
            startActivity(intent);
            finish();
            // As with articles, the saved draft is deleted after finish is scheduled.
            if (!draftsId.equals("0")) {
                iPresenter.deleteDrafts(draftsId, LoginUtil.getSaikrApiToken());
            }
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Returns the update time and the last built bean to the caller with result code 1001.
     */
    private void finishActivity() {
        intent.putExtra("intent_time", update_time_str);
        intent.putExtra("intent_data_bean", saveDraftsBean);
        setResult(1001, intent);
        finish();
    }

    /**
     * Stores the credentials even on failure. On code 0 it uploads upPath and shows the loading
     * dialog, which the upload completion closes.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String upToken, String fileDomain, String upKey,String url, int position) {
        up_token = upToken;
        file_domain = fileDomain;
        up_key = upKey;
        if (code == 0) {
            uploadInfoToQiNiu(upPath);
            loadingDialog.show();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Stored only; the value is read when a question is published.
        if (b) {
            is_anonymous = "1";
        } else {
            is_anonymous = "0";
        }
    }

    /**
     * These empty overrides fulfil the rest of IContract.IView, so those callbacks have no effect
     * on this screen.
     */
    @Override
    public void getVideoInfo(String skipUrl, int rotate, String width, String height, int duration, int position) {

    }

    @Override
    public void getShortVideoToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void publishVideo(int code, String msg) {

    }

    @Override
    public void getTopicList(int code, String msg, List<TopicClassBean.DataBean.TopicListBean> topicListBeans, String draftsId) {

    }

    @Override
    public void getShortVideoList(int code, String msg, int total, List<TikTokBean> data) {

    }

    @Override
    public void playShortVideo(int code, String msg, TikTokBean bean) {

    }

    @Override
    public void publishTopic(int code, String msg, TopicBean topicBean) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getShortComment(int code, String msg) {

    }

    @Override
    public void postShortVideoError(int code, String msg) {

    }

    @Override
    public void getClassList(int code, String msg, List<ClassBean.DataBean> data, String draftsId) {

    }

    @Override
    public void getHotSearchVideoList(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getLikeWork(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void deleteWork(int code, String msg) {

    }

    @Override
    public void getMyWorksList(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getMyLikeCommunityData(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getCommunityOtherUserInfo(int code, String msg, CommunityOtherCenterBean.DataBean.UserInfoBean bean, List<InterestedUserBean> interestedUserBeans, List<TikTokBean> myWorksList, int total) {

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
    public void addShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getDraftsBoxList(int code, String msg, List<DraftsBoxBean.DataBean.ListBean> list, int totalPage) {

    }

    @Override
    public void getSearchResultList(int code, String msg, List<TikTokBean> list) {

    }

    /**
     * Null-safe dismissal used by the upload, publish and destroy paths.
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * Closes a dialog that is still showing so it does not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeDialog();
    }

    /**
     * On each touch-down, hides the keyboard when HideInputUtil.isShouldHideInput3 approves the
     * focused view and the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput3(view, ev)) {
                // 隐藏键盘
                hideSoftInput(view.getWindowToken());
            }
        }
        // The event is always passed on, so touches still reach the views.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏键盘
     *
     * @param token 用于隐藏IM
     */
    private void hideSoftInput(IBinder token) {
        // A null token is skipped, since there is no window to hide the keyboard from.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    // 是所有标题正文等都填写了
    @Override
    public void allHasContent(boolean flag) {
        // flag reflects only the title. Both buttons are enabled only when the title is filled and
        // text is not empty, the same rule onTextChange applies from the body side.
        if (flag == true) {
            // 提交按钮能点击，且正文字数不为0
            if (text.equals("")) {
                tv_pub.setEnabled(false);
                tvSaveDrafts.setEnabled(false);

            } else {
                tv_pub.setEnabled(true);
                tvSaveDrafts.setEnabled(true);

            }
        } else {
            // 提交按钮不能点击
            tv_pub.setEnabled(false);
            tvSaveDrafts.setEnabled(false);

        }
    }


    //设置选中的标签
    @Override
    public void setOnLabelItem(View v, List<String> arrayList) {
        // The adapter reports the list after a change on the strip, and the dialog's selection
        // becomes that list for publishing and drafts.
        selectLabelDialog.setSelectData(arrayList);
    }

    @Override
    protected int getActivityLayout() {
        // Layout that provides every view bound with @BindView above.
        return R.layout.activity_publish_article_and_question;
    }

    // 输入内容的监听
    @Override
    public void onTextChange(String text) {
        // Stores the editor's content for validation and serialization, then recomputes both
        // buttons from the body and the trimmed title.
        PublishArticleAndQuestionActivity.this.text = text;
        // 正文内容不为空
        if (text.length() > 0 && !etTitle.getText().toString().trim().equals("")) {
            tv_pub.setEnabled(true);
            tvSaveDrafts.setEnabled(true);
        } else {
            // 正文内容为空
            tv_pub.setEnabled(false);
            tvSaveDrafts.setEnabled(false);
        }
    }

    /**
     * The tag and draft callbacks hide the loading view this way once loading ends or fails; the
     * null check skips the view when it is not bound.
     */
    private void isLoadingViewVisible(int status) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(status);
        }
    }
}
