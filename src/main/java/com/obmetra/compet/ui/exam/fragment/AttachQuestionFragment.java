/*
 * Shows one attachment-style question for an exam or homework and saves the student's reply: the
 * stem HTML goes into a web view, an optional reference file can be opened, and a text answer and
 * uploaded files can be added. initView takes the PaperDataBean, uses its first AttachBean to
 * decide which panels show, and binds the first ResultBean's answer and document list to the
 * EditText and the adapter. Typing edits that ResultBean and schedules a delayed save. Picking a
 * file runs a fixed chain: onActivityResult copies the file to the cache and sets upPath and
 * up_key, the presenter returns a private token to getQNTokenPrivate, and uploadInfoToQiNiu
 * uploads on a worker thread and then appends a DocumentBean and saves. saveResult sends the
 * answer in homework or test-paper shape, and the reply refreshes ExamActivity's answer sheet.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.activity.OfficeBrowserActivity;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.exam.activity.ExamActivity;
import com.obmetra.compet.ui.exam.adapter.AttachQuestionAdapter;
import com.obmetra.compet.ui.exam.entity.AttachBean;
import com.obmetra.compet.ui.exam.entity.DocumentBean;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.PaperInfoBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.entity.SaveAnswersBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.entity.TestPaperBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.event.ExamThemeChangedEvent;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.ui.exam.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.noback.INoBackQuestionPage;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.FontUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ThreadSwitch;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Of the presenter view callbacks, only getQNTokenPrivate, attachDownload, saveResult(int, String)
 * and getError do work on this page. The no-back page hooks are lockAnswers and flushPendingSave.
 */
public class AttachQuestionFragment extends BaseFragment implements IContract.IView, TextWatcher, AttachQuestionAdapter.OnItem, INoBackQuestionPage {
    /**
     * Sent with the picker intent and checked in onActivityResult to recognise the picker's reply.
     */
    private static final int REQUEST_CODE = 17;
    /**
     * A value of 2 allows one uploaded document at a time. initView turns a server value of 0 into
     * 1, and the default of 1 stays when the question has no attach entry.
     */
    private int uploadMultiple = 1;
    private com.obmetra.compet.ui.exam.entity.PaperDataBean paperDataBean;
    private com.obmetra.compet.ui.exam.entity.PaperInfoBean paperInfo;
    /**
     * Upload state filled in order: onActivityResult sets upPath and up_key, then
     * getQNTokenPrivate sets up_token and file_domain before the upload starts.
     */
    private String file_domain, up_key, up_token, upPath;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; the
     * delayed answer saves are posted to it.
     */
    private Handler handler = new Handler();
    /**
     * First entry of the question's result list. The answer box and the adapter both write into
     * its answer and document lists, and saveResult reads them back.
     */
    private ResultBean resultBean;
    private List<DocumentBean> documentBeanList;
    private List<String> fileTypes;
    private IContract.IPresenter iPresenter;
    private CommonLoadingDialog loadingDialog;
    private String result_id;
    private AttachQuestionAdapter attachQuestionAdapter;
    /**
     * First downloadable file of the question; attachDownload uses its name as the title of the
     * viewer page.
     */
    private TestPaperBean.DataBean.FileInfoBean fileInfoBean;
    /**
     * The pending delayed save, or null when none is queued; afterTextChanged and flushPendingSave
     * both rely on that null.
     */
    private Runnable runnable;

    private boolean needOpenFilePickerAfterPermissionGranted = false;

    /**
     * Takes the question, paper info, the result id used in every save and download request, and
     * whether the page belongs to homework.
     */
    public AttachQuestionFragment(PaperDataBean paperDataBean, PaperInfoBean paperInfo, String result_id, boolean isHomework) {
        this.paperDataBean = paperDataBean;
        this.paperInfo = paperInfo;
        this.result_id = result_id;
        this.isHomework = isHomework;

        // Logs the whole question as JSON for debugging.
        LogcatUtil.d("附件题哈哈哈哈哈", new Gson().toJson(paperDataBean));
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("paperInfo", paperInfo);
        args.putString("result_id", result_id);
        args.putBoolean("isHomework", isHomework);
        setArguments(args);
    }

    /**
     * Leaves every field at its default; initView then refills them from the arguments bundle if
     * one was set.
     */
    public AttachQuestionFragment() {
    }

    /**
     * Chooses the presenter mode, the upload key prefix and the shape of the saved answer.
     */
    private boolean isHomework;
    @BindView(R.id.wfs_question)
    WebViewFontScaleText wfs_question;
    @BindView(R.id.tv_download_title)
    TextView tv_download_title;
    @BindView(R.id.tv_document_size)
    TextView tv_document_size;
    @BindView(R.id.rv_upload_list)
    RecyclerView rv_upload_list;
    @BindView(R.id.tv_upload_document)
    TextView tv_upload_document;
    @BindView(R.id.ll_upload_document)
    LinearLayout ll_upload_document;
    @BindView(R.id.ll_answer)
    LinearLayout ll_answer;
    @BindView(R.id.et_answer)
    EditText et_answer;
    @BindView(R.id.ll_download_document)
    LinearLayout ll_download_document;

    /**
     * Values from the arguments take precedence over those set by the constructor, so a recreated
     * fragment gets the same data back.
     */
    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            paperInfo = (PaperInfoBean) getArguments().getSerializable("paperInfo");
            result_id = getArguments().getString("result_id");
            isHomework = getArguments().getBoolean("isHomework");
        }
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null) {
            ll_answer.setVisibility(View.GONE);
            ll_download_document.setVisibility(View.GONE);
            ll_upload_document.setVisibility(View.GONE);
            return;
        }

        // The presenter reports back through the IContract.IView callbacks of this fragment.
        iPresenter = new PresenterImpl(this, isHomework);
        // Not cancelable, so the user cannot dismiss it during an upload; the upload progress
        // handler writes its text.
        loadingDialog = new CommonLoadingDialog(getActivity()).builderString().setCancelable(false);

        //编排Recycler视图
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_upload_list.setLayoutManager(layoutManager);
        //设置适配器
        attachQuestionAdapter = new AttachQuestionAdapter(getActivity());
        rv_upload_list.setAdapter(attachQuestionAdapter);

        attachQuestionAdapter.setOnItemClick(this);


        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();

        // Only an ExamActivity host can pass on its one-play audio flag; with other hosts the web
        // view keeps its default.
        if (getActivity() instanceof ExamActivity) {
            wfs_question.setAudioOnePlay(((ExamActivity) getActivity()).getIntentIsAudioOne() == 1);
        }

        // The stem is loaded as HTML with a null base URL.
        wfs_question.loadDataWithBaseURL(null, paperDataBean.getPaperStem(), "text/html", "utf-8", null);
        FontUtils.setFixedFont(tv_upload_document);

        // Only the first attach entry configures the page: allowed file types, upload limit, and
        // whether the answer and upload panels show.
        if (paperDataBean.getAttach().size() > 0) {
            AttachBean attachBean = paperDataBean.getAttach().get(0);
            fileTypes = attachBean.getFileTypes();
            uploadMultiple = attachBean.getUploadMultiple();
            if (uploadMultiple == 0) {
                uploadMultiple = 1;
            }

            if (attachBean.getIsNeedAnswer() == 1) {
                //允许答案
                ll_answer.setVisibility(View.VISIBLE);
            } else {
                //不允许答案
                ll_answer.setVisibility(View.GONE);
            }

            if (attachBean.getUploadAttach() == 1) {
                //允许上传
                ll_upload_document.setVisibility(View.VISIBLE);
            } else {
                //不允许上传
                ll_upload_document.setVisibility(View.GONE);
            }

            // Only the first file is offered; its byte size is shown in a readable unit by
            // TimeStampUtils.formatKMGByBytes.
            List<TestPaperBean.DataBean.FileInfoBean> file_infoList = attachBean.getFile_info();
            if (file_infoList.size() > 0) {//如果存在文档列表
                ll_download_document.setVisibility(View.VISIBLE);
                fileInfoBean = file_infoList.get(0);
                tv_download_title.setText(fileInfoBean.getName());
                FontUtils.setFixedFont(tv_download_title);
                tv_document_size.setText(TimeStampUtils.formatKMGByBytes(fileInfoBean.getSize()));
                FontUtils.setFixedFont(tv_document_size);

            } else {
                ll_download_document.setVisibility(View.GONE);
            }

        } else {
            ll_download_document.setVisibility(View.GONE);
        }

        // The page edits only the first result entry; any further entries are left untouched.
        resultBean = paperDataBean.getResult().get(0);
        // The saved answer is kept as HTML, so its first element is converted with Html.fromHtml
        // before it is shown.
        if (resultBean.getAnswer() != null && resultBean.getAnswer().size() > 0) {
            et_answer.setText(Html.fromHtml(resultBean.getAnswer().get(0)));
        }

        // When the result has no document list, an empty one is first attached to resultBean, so
        // resultBean.getDocument() is non-null from here on.
        List<DocumentBean> documentBeanList = resultBean.getDocument();
        if (documentBeanList == null) {
            documentBeanList = new ArrayList<>();
            resultBean.setDocument(documentBeanList);
        }
        attachQuestionAdapter.setNewData(documentBeanList);
        updateUploadButtonState();


        // The listener is added after the saved answer is put into the box, so restoring it does
        // not trigger afterTextChanged and a needless save.
        et_answer.addTextChangedListener(this);
        // Also called from onExamThemeChanged, so the colours follow later theme switches.
        applyThemeToPage();
    }

    /**
     * 主题切换
     * - globalBg：根布局背景
     * - fixedSurface：4 块卡片（题干 / 附件 / 回答 / 上传）
     */
    private void applyThemeToPage() {
        if (getActivity() == null) return;
        // Picks one colour for the page background and one for the cards, depending on the
        // dark-mode flag.
        int globalBg = DarkModeUtils.isDarkMode(getActivity()) ? 0xFF2A2A2A : 0xFFF7F7F7;
        int fixedSurface = DarkModeUtils.isDarkMode(getActivity()) ? 0xFF1E1E1E : 0xFFFFFFFF;

        View root = getView();
        if (root != null) root.setBackgroundColor(globalBg);
        // The stem's colour goes on its parent container, which forms the stem card.
        if (wfs_question != null && wfs_question.getParent() instanceof View) {
            ((View) wfs_question.getParent()).setBackgroundColor(fixedSurface);
        }
        if (ll_download_document != null) ll_download_document.setBackgroundColor(fixedSurface);
        if (ll_answer != null) ll_answer.setBackgroundColor(fixedSurface);
        if (ll_upload_document != null) ll_upload_document.setBackgroundColor(fixedSurface);
    }

    /**
     * With uploadMultiple 2 and at least one document, the upload button is disabled and drawn at
     * half alpha; in every other case it is enabled at full alpha. It runs after init, after an
     * item change and after a successful upload.
     */
    private void updateUploadButtonState() {
        if (uploadMultiple == 2) {//只能上传一个文件
            List<DocumentBean> documentBeans = resultBean.getDocument();
            if (documentBeans != null && documentBeans.size() > 0) {
                tv_upload_document.setEnabled(false);
                tv_upload_document.setAlpha(0.5f);
            } else {
                tv_upload_document.setEnabled(true);
                tv_upload_document.setAlpha(1.0f);
            }
        } else {
            tv_upload_document.setEnabled(true);
            tv_upload_document.setAlpha(1.0f);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_attach_question;
    }


    /**
     * The callbacks from here down to getQNVideoToken are empty; this page does not use those
     * results.
     */
    @Override
    public void getExamInfo(int code, String message, ExamInfoBean.DataBean dataBean) {

    }

    @Override
    public void startExam(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }


    @Override
    public void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {

    }

    @Override
    public void getTestPaperResult(int code, String message) {

    }

    @Override
    public void getExamResult(int code, String message, TestPaperResultBean.DataBean data, List<SheetBean> sheetList) {

    }

    @Override
    public void getVideoInfo(int duration) {

    }

    @Override
    public void collectQuestionBank(int code, String message) {

    }

    @Override
    public void unCollectQuestionBank(int code, String message) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getQNTokenPublic(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void setEmbeddedInParentScroll(boolean embedded) {

    }

    @Override
    public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {

    }

    /**
     * The upload branch repeats the one-file check, because a disabled-looking button is not the
     * only guard. The download branch asks the presenter for a viewable URL, which comes back in
     * attachDownload.
     */
    @OnClick({R.id.tv_upload_document, R.id.tv_download_app})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_upload_document:
                if (uploadMultiple == 2) {//只能上传一个文件
                    List<DocumentBean> documentBeans = resultBean.getDocument();
                    if (documentBeans != null && documentBeans.size() > 0) {
                        ToastsUtils.toastCenter(getActivity(), "只能上传一个文件，请先删除已有文件");
                        return;
                    }
                }

                // 打开文件选择器
                openFilePicker();
                break;
            case R.id.tv_download_app:
                // The request names the result id and the question id.
                iPresenter.attachDownload(result_id, paperDataBean.getId(), LoginUtil.getSaikrApiToken());
                break;
        }
    }

    @Override
    public void attachDownloadDetail(int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList) {

    }

    @Override
    public void attachDownloadDetailDownload(int code, String message, String webUrl, String realName) {

    }

    /**
     * The token and domain are stored before the code is checked. Only a 200 reply starts the
     * upload of the file that onActivityResult copied; other codes show nothing here.
     */
    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl) {
        this.up_token = token;
        this.file_domain = qnUrl;
        if (code == 200) {
            uploadInfoToQiNiu(upPath);
        }
    }

    /**
     * On success the returned URL opens in OfficeBrowserActivity, titled with the first reference
     * file's name. Any other code shows the server message.
     */
    @Override
    public void attachDownload(int code, String message, String webUrl) {
        if (getActivity() == null) return;
        if (code == 200) {
            Intent intent = new Intent(getActivity(), OfficeBrowserActivity.class);
            intent.putExtra("intent_office_file_url", webUrl);
            intent.putExtra("intent_office_file_name", fileInfoBean.getName());
            startActivity(intent);
        } else {
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reuses resultBean's list when it has one, so the answer always holds exactly one entry:
        // the whole current text.
        List<String> answerList = resultBean.getAnswer();
        if (answerList == null) {
            answerList = new ArrayList<>();
        }
        answerList.clear();
        answerList.add(editable.toString());
        resultBean.setAnswer(answerList);
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        // This debounces saving. Each edit cancels the previous pending save and
        // schedules a new one, so typing saves only once the text has been unchanged for 2000 ms.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Cleared before saving, so a later flushPendingSave finds nothing queued and does
                // not save twice.
                runnable = null;
                saveResult();
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Adapter callback after a listed document changes. It saves the new list and may enable the
     * upload button again when the one-file limit is freed.
     */
    @Override
    public void setOnItem() {
        //保存修改
        saveResult();
        updateUploadButtonState();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 使用StorageAccessFramework方式打开文件，不需要提前检查权限
     *
     * @return Activity是否仍然可用
     */
    private boolean checkAndRequestStoragePermission() {
        // 如果Activity已销毁，返回false
        return getActivity() != null;
    }

    /**
     * 显示权限设置对话框
     */
    private void showPermissionSettingDialog() {
        // 检查Activity是否已销毁
        if (getActivity() == null) {
            return;
        }
        
        new CommonDialog(getActivity())
                .builder()
                .setTitle(null)
                .setMessage("此功能需要开启存储权限，请在设置中开启")
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到应用设置页面
                        PermissionDialogUtil.goToAppSetting(getActivity());
                    }
                })
                .show();
    }

    /**
     * 将文件从URI复制到应用的缓存目录
     *
     * @param fileUri 文件URI
     * @return 临时文件绝对路径，失败返回null
     */
    private String copyFileFromUriToTemp(Uri fileUri) {
        if (getActivity() == null || fileUri == null) {
            return null;
        }

        java.io.InputStream inputStream = null;
        java.io.FileOutputStream outputStream = null;
        try {
            // 使用Activity的ContentResolver来读取用户选择的文件
            inputStream = getActivity().getContentResolver().openInputStream(fileUri);
            if (inputStream == null) {
                LogcatUtil.e("AttachQuestionFragment", "无法打开文件输入流");
                return null;
            }

            // 获取应用的缓存目录（优先外部缓存目录，否则内部cacheDir）
            java.io.File cacheDir = getActivity().getExternalCacheDir();
            if (cacheDir == null) {
                cacheDir = getActivity().getCacheDir();
            }
            if (cacheDir == null) {
                LogcatUtil.e("AttachQuestionFragment", "无法获取临时目录");
                return null;
            }

            // 生成临时文件名
            String fileName = "upload_file_" + System.currentTimeMillis();
            
            // 尝试获取原始文件名
            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(fileUri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
                    if (nameIndex >= 0) {
                        String displayName = cursor.getString(nameIndex);
                        if (displayName != null) {
                            // Keeps only the part after the last '/', so "a/b/report.pdf" becomes
                            // "report.pdf". Names "." and ".." are rejected, so the copy is always
                            // created directly inside cacheDir.
                            displayName = displayName.substring(displayName.lastIndexOf('/') + 1);
                        }
                        if (displayName != null && !displayName.isEmpty()
                                && !displayName.equals(".") && !displayName.equals("..")) {
                            fileName = displayName;
                        }
                    }
                }
            } catch (Exception e) {
                // 如果获取文件名失败，使用默认文件名
                LogcatUtil.e("AttachQuestionFragment", "获取文件名失败: " + e.getMessage());
            } finally {
                if (cursor != null) cursor.close();
            }

            // 创建临时文件
            java.io.File tempFile = new java.io.File(cacheDir, fileName);
            // A file of the same name already in the cache is overwritten with the new content.
            outputStream = new java.io.FileOutputStream(tempFile);

            // 复制文件内容
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();

            LogcatUtil.d("AttachQuestionFragment", "文件已复制到临时文件: " + tempFile.getAbsolutePath());
            return tempFile.getAbsolutePath();
        } catch (Exception e) {
            LogcatUtil.e("AttachQuestionFragment", "复制文件失败: " + e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (Exception e) {
                LogcatUtil.e("AttachQuestionFragment", "关闭流失败: " + e.getMessage());
            }
        }
    }

    /**
     * 打开系统文件选择器
     */
    private void openFilePicker() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE lets the user choose from document
        // providers, and only files that can be opened as a stream are offered.
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

            // 根据fileTypes设置MIME类型过滤
            if (fileTypes == null) {
                // A null or empty fileTypes list means any file type may be picked.
                intent.setType("*/*");
            } else if (fileTypes.size() == 0) {
                intent.setType("*/*");
            } else {
                intent.setType("application/msword|application/vnd.openxmlformats-officedocument.wordprocessingml.document|application/pdf|application/x-zip-compressed|image/*");
                String[] fileTypeArray = new String[fileTypes.size()];

                for (int i = 0; i < fileTypes.size(); i++) {
                    if (fileTypes.get(i).equals("pdf")) {
                        fileTypeArray[i] = "application/pdf";
                    }
                    if (fileTypes.get(i).equals("zip")) {
                        fileTypeArray[i] = "application/x-zip-compressed";
                    }
                    if (fileTypes.get(i).equals("doc")) {
                        fileTypeArray[i] = "application/msword";
                    }
                    if (fileTypes.get(i).equals("docx")) {
                        fileTypeArray[i] = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    }
                    if (fileTypes.get(i).equals("image")) {
                        fileTypeArray[i] = "image/*";
                    }
                }
                intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypeArray);
            }

            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The chosen file comes back to onActivityResult under REQUEST_CODE.
            startActivityForResult(intent, REQUEST_CODE);

        } catch (Exception e) {
            LogcatUtil.e("AttachQuestionFragment", "打开文件选择器失败: " + e.getMessage());
            ToastsUtils.toastCenter(getActivity(), "打开文件选择器失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply to another request, is ignored without a message.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null || data.getData() == null) {
                LogcatUtil.e("AttachQuestionFragment", "文件选择返回数据为空");
                ToastsUtils.toastCenter(getActivity(), "未选择文件");
                return;
            }
            
            try {
                // 获取用户选择的文件URI
                Uri uri = data.getData();
                if (uri == null) {
                    LogcatUtil.e("AttachQuestionFragment", "文件URI为空");
                    ToastsUtils.toastCenter(getActivity(), "未选择文件");
                    return;
                }

                // 将文件从URI复制到应用的缓存目录，然后使用该文件路径上传
                upPath = copyFileFromUriToTemp(uri);
                if (upPath == null || upPath.isEmpty()) {
                    LogcatUtil.e("AttachQuestionFragment", "无法读取用户选择的文件");
                    ToastsUtils.toastCenter(getActivity(), "无法读取所选文件");
                    return;
                }
                
                // The storage key is a fixed prefix plus the cached file's name. For example, a
                // homework page with ".../cache/report.pdf" gets
                // "app/edu/homework/resultid/report.pdf".
                String keyName = upPath.substring(upPath.lastIndexOf("/") + 1);
                if (isHomework) {
                    up_key = "app/edu/homework/resultid/" + keyName;
                } else {
                    up_key = "app/edu/testpaper/resultid/" + keyName;
                }

                //调取token
                iPresenter.getQNTokenPrivate(LoginUtil.getSaikrApiToken(), up_key);
            } catch (Exception e) {
                LogcatUtil.e("AttachQuestionFragment", "处理文件选择结果失败: " + e.getMessage());
                e.printStackTrace();
                ToastsUtils.toastCenter(getActivity(), "处理文件失败: " + e.getMessage());
            }
        }
    }

    @Override
    public void getError(String message) {
        // Skipped once the fragment is detached, since the toast needs an activity.
        if (getActivity() == null) return;
        ToastsUtils.toastCenter(getActivity(), message);
    }

    @Override
    public void saveResult(int code, String message) {
        // The reply is handled only when the host is an ExamActivity, because both the answer
        // sheet and the logout live there.
        if (!(getActivity() instanceof ExamActivity)) return;
        ExamActivity examActivity = (ExamActivity) getActivity();
        if (code == 7001) {//账号失效
            examActivity.loginOutShowError(message);
            return;
        }
        if (code == 200) {
            if (paperDataBean != null) {
                // The answer sheet is told this question was saved, so its entry can update.
                examActivity.notifySheet(paperDataBean.getId());
            }
        } else {
            ToastsUtils.toastCenter(examActivity, message);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws when a subscriber is registered
        // twice, and onStart runs again each time the page comes back.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread because it changes view colours.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamThemeChanged(ExamThemeChangedEvent event) {
        applyThemeToPage();
    }

    /**
     * The null checks let this run before the views are bound or after initView returned early.
     * The adapter's lock stops changes to listed documents.
     */
    @Override
    public void lockAnswers() {
        if (et_answer != null) et_answer.setEnabled(false);
        if (tv_upload_document != null) tv_upload_document.setEnabled(false);
        if (attachQuestionAdapter != null) attachQuestionAdapter.setLocked(true);
    }

    /**
     * Runs a queued save right away on the caller's thread instead of waiting out the 2000 ms
     * delay.
     */
    @Override
    public void flushPendingSave() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable.run();
            runnable = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views go away, so a theme event does not recolour views that are
        // being destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * The loading dialog shows first. The UploadManager put call then runs on a new thread with
     * the cached file, up_key and up_token, and progress text is written into the dialog while it
     * runs.
     */
    private void uploadInfoToQiNiu(String upPath) {
        loadingDialog.show();
        // The same file name that onActivityResult put at the end of up_key; it becomes the
        // document's display name.
        final String keyName = upPath.substring(upPath.lastIndexOf("/") + 1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadOptions optional = new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // The percent value is formatted with StringUtils.doubleToString before it
                        // is shown.
                        String s = StringUtils.doubleToString(percent);
                        loadingDialog.setProgress("已上传" + s + "%");
                    }
                }, null);
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(upPath, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // res包含hash、key等信息，具体字段取决于上传策略的设置。
                        closeDialog();
                        if (info.isOK()) {
                            // Adapter and view changes are moved back to the main thread.
                            ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                                @Override
                                public void run() {
                                    DocumentBean documentBean = new DocumentBean();
                                    documentBean.setName(keyName);
                                    // Stores the key the upload reports back, and the download URL
                                    // is left empty. saveResult sends the name and path to the
                                    // server.
                                    documentBean.setPath(key);
                                    documentBean.setDownload_url("");
                                    attachQuestionAdapter.addNewData(documentBean);
                                    // The new document is saved at once, and the one-file limit
                                    // may now disable the button.
                                    saveResult();
                                    updateUploadButtonState();
                                }
                            });


                        } else {
                            // Logs the status code and error text from ResponseInfo.
                            LogcatUtil.e("tagxx", info.statusCode + info.error);
                            ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                                @Override
                                public void run() {
                                    ToastsUtils.toastCenter(getActivity(), "上传失败");
                                    closeDialog();
                                }
                            });
                        }
                    }
                }, optional);

            }
        }).start();
    }

    /**
     * Each call builds a fresh payload for this single question id from resultBean, and the reply
     * arrives in saveResult(int, String).
     */
    private void saveResult() {
        List<SaveAnswersBean.SaveChildAnswerBean> saveChildAnswerBeanList = new ArrayList<>();
        SaveAnswersBean.SaveChildAnswerBean saveChildAnswerBean = new SaveAnswersBean.SaveChildAnswerBean();
        saveChildAnswerBean.setId(paperDataBean.getId());
        if (isHomework) {
            // Homework takes one list: the first answer (or "" when there is none), a fixed 0,
            // then one [name, path] pair per document. For example, text "hi" with report.pdf
            // gives ["hi", 0, [["report.pdf", "app/edu/homework/resultid/report.pdf"]]].
            String answerValue = "";
            if (resultBean.getAnswer() != null && resultBean.getAnswer().size() > 0) {
                answerValue = resultBean.getAnswer().get(0);
            }
            List<List<String>> attachList = new ArrayList<>();
            List<DocumentBean> documentBeans = resultBean.getDocument();
            if (documentBeans != null) {
                for (DocumentBean documentBean : documentBeans) {
                    attachList.add(Arrays.asList(documentBean.getName(), documentBean.getPath()));
                }
            }
            List<Object> homeworkAnswerValue = new ArrayList<>();
            homeworkAnswerValue.add(answerValue);
            homeworkAnswerValue.add(0);
            homeworkAnswerValue.add(attachList);
            saveChildAnswerBean.setHomeworkAnswerValue(homeworkAnswerValue);
        } else {
            // Test papers send the answer and document lists as they are.
            saveChildAnswerBean.setAnswer(resultBean.getAnswer());
            saveChildAnswerBean.setDocument(resultBean.getDocument());
        }
        saveChildAnswerBeanList.add(saveChildAnswerBean);
        SaveAnswersBean saveAnswersBean = new SaveAnswersBean(saveChildAnswerBeanList, isHomework);
        String s = SaveAnswersBean.toJson(saveAnswersBean);
        LogcatUtil.d("附件题提交的答案", s);
        iPresenter.saveResult(result_id, s, LoginUtil.getSaikrApiToken());
    }


    /**
     * loadingDialog stays null when initView returned early, hence the check.
     */
    private void closeDialog() {
        if (loadingDialog != null) loadingDialog.cancel();
    }
}
