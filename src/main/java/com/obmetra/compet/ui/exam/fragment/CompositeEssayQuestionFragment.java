/*
 * Shows one essay sub-question inside a composite question: the stem HTML goes to a web text view,
 * and the answer is typed into a rich-text editor and saved automatically. initView reads the
 * question and result id from the arguments, restores the first saved answer and binds the scroll,
 * keyboard and layout listeners. Each text change writes the editor HTML into the first result's
 * answer list and schedules a save two seconds later, and flushPendingSave can force it at once.
 * Pictures go camera or album, then onActivityResult and a token request to the presenter, then
 * getQNTokenPublic and a worker-thread upload whose URL is inserted into the editor.
 * updateEssayBottomPanelLayout sizes the input area from the root height whenever that height
 * changes.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.view.OpenFileDialog;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.exam.activity.ExamActivity;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.entity.SaveAnswersBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.entity.TestPaperBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.ui.exam.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.noback.INoBackQuestionPage;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.EssayAnswerInputHelper;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ThreadSwitch;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.yyp.editor.RichEditor;
import com.yyp.editor.interfaces.OnTextChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 综合题里的简答题，仅处理编辑器 / 作答。
 */
public class CompositeEssayQuestionFragment extends BaseFragment implements IContract.IView, OnTextChangeListener, INoBackQuestionPage {
    /**
     * Holds the answer as HTML; its text-change callback drives the delayed save.
     */
    @BindView(R.id.et_answer)
    RichEditor et_answer;
    @BindView(R.id.wfs_question)
    WebViewFontScaleText wfs_question;
    @BindView(R.id.iv_edit_picture)
    ImageView ivEditPicture;
    @BindView(R.id.ll_input_container)
    LinearLayout llInputContainer;
    /** 题干区，用于计算输入区剩余高度 */
    @BindView(R.id.ll_question_stem)
    LinearLayout llQuestionStem;
    /**
     * Outer scroll view of the page; while the editor has no focus its offset is recorded in
     * essayScrollAnchorY.
     */
    private NestedScrollView nsvEssayChild;
    private ScrollView svAnswer;
    private LinearLayout llAnswerAnalysis;
    private View rootView;
    /**
     * Request codes that onActivityResult uses to tell an album result from a camera result.
     */
    private static final int REQUEST_CODE_ALBUM = 16;
    private static final int REQUEST_CODE_CAMERA = 17;
    private PaperDataBean paperDataBean;
    private ResultBean resultBean;
    private String result_id;
    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment; runnable
     * is the pending save, or null when none is queued.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    private IContract.IPresenter iPresenter;
    private OpenFileDialog openFileDialog;
    /**
     * Camera target file and its content URI; the file's path is read back when the camera
     * returns.
     */
    private File file;
    private Uri uri;
    /**
     * Upload state shared across calls: path and key are set in onActivityResult before the token
     * request, token and domain arrive in getQNTokenPublic, and the upload reads all four.
     */
    private String upPath;
    private String up_key;
    private String up_token;
    private String file_domain;
    private CommonLoadingDialog loadingDialog;

    /**
     * Last outer scroll offset seen while the editor was unfocused, reset to 0 when the page
     * scrolls back to the top.
     */
    private int essayScrollAnchorY;

    /**
     * 根布局高度变化时重新计算输入区高度。
     */
    private final View.OnLayoutChangeListener bottomPanelLayoutListener = (v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
        // Reacts only to height changes, such as a keyboard shrinking the root from 1800 to 1000
        // px; width-only changes and a zero height are ignored.
        int newHeight = b - t;
        int oldHeight = oldB - oldT;
        if (newHeight > 0 && newHeight != oldHeight) {
            updateEssayBottomPanelLayout();
        }
    };

    /**
     * Used when the page is recreated without data; initView then hides the editor and picture
     * button.
     */
    public CompositeEssayQuestionFragment() {
    }

    /**
     * The values are kept in fields and also in the arguments Bundle, which initView reads first.
     */
    public CompositeEssayQuestionFragment(PaperDataBean paperDataBean, String result_id) {
        this.paperDataBean = paperDataBean;
        this.result_id = result_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putString("result_id", result_id);
        setArguments(args);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_composite_essay_question;
    }

    /**
     * Arguments take priority over the constructor fields, and views are wired in an order where
     * each listener's targets already exist.
     */
    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            result_id = getArguments().getString("result_id");
        }
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null) {
            et_answer.setVisibility(View.GONE);
            ivEditPicture.setVisibility(View.GONE);
            return;
        }
        // rootView is assigned only past the null check, so layout updates for an empty page stop
        // at their rootView guard.
        this.rootView = view;
        nsvEssayChild = view.findViewById(R.id.nsv_essay_child);
        svAnswer = view.findViewById(R.id.sv_answer);
        llAnswerAnalysis = view.findViewById(R.id.ll_answer_analysis);
        // Removed again in onDestroyView.
        rootView.addOnLayoutChangeListener(bottomPanelLayoutListener);

        iPresenter = new PresenterImpl(this);
        openFileDialog = new OpenFileDialog(getActivity()).builder().setCancelable(true);
        loadingDialog = new CommonLoadingDialog(getActivity()).builderString().setCancelable(false);

        // 题干
        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        if (getActivity() instanceof ExamActivity) {
            wfs_question.setAudioOnePlay(((ExamActivity) getActivity()).getIntentIsAudioOne() == 1);
        }
        // The stem is loaded as HTML with no base URL.
        wfs_question.loadDataWithBaseURL(null, paperDataBean.getPaperStem(), "text/html", "utf-8", null);

        // 富文本编辑器：按深色模式设置字色与背景
        et_answer.setEditorFontSize(14);
        boolean isDarkMode = DarkModeUtils.isDarkMode(getActivity());
        // Text and background colours follow dark mode, for example #e0e0e0 on #2a2a2a when dark.
        final int contentTextColor = Color.parseColor(isDarkMode ? "#e0e0e0" : "#3e4750");
        final int bgColor = Color.parseColor(isDarkMode ? "#2a2a2a" : "#ffffff");
        et_answer.setEditorFontColor(contentTextColor);
        et_answer.setBackgroundColor(bgColor);
        // The editor page's own background is set by script, posted so it runs after the current
        // setup.
        et_answer.post(new Runnable() {
            @Override
            public void run() {
                // The mask drops the alpha byte: 0xFF2A2A2A & 0xFFFFFF gives 0x2A2A2A, formatted
                // as "#2A2A2A".
                String bgHex = String.format("#%06X", (0xFFFFFF & bgColor));
                String js = "javascript:RE.editor.style.backgroundColor = '" + bgHex + "';";
                et_answer.evaluateJavascript(js, null);
            }
        });
        et_answer.setPadding(5, 5, 5, 5);
        et_answer.setAlignLeft();

        WebViewFontScaleText wfsAnswerAnalysis = view.findViewById(R.id.wfs_answer_analysis);
        ExamAnalysisUiHelper.bindTextAnalysis(llAnswerAnalysis, wfsAnswerAnalysis, getActivity(), paperDataBean,
                ExamAnalysisUiHelper.answerShowAnalysisFlagFrom(getActivity()));

        // The first result holds this question's answer; an empty result list makes get(0) throw.
        resultBean = paperDataBean.getResult().get(0);
        // Only the first stored string is restored, and resizing is posted so it runs after the
        // content is loaded.
        if (resultBean.getAnswer().size() > 0) {
            et_answer.setHtml(resultBean.getAnswer().get(0));
            et_answer.post(() -> EssayAnswerInputHelper.onInputContentChanged(et_answer, svAnswer));
        }

        et_answer.setOnTextChangeListener(this);
        EssayAnswerInputHelper.bindEditableInput(et_answer, nsvEssayChild, svAnswer);
        // 输入区挂载后绑定软键盘弹出处理
        bindEssayKeyboardReveal();
        // Offsets are recorded only while the editor is unfocused, so scrolling caused by typing
        // does not move the anchor.
        if (nsvEssayChild != null) {
            nsvEssayChild.setOnScrollChangeListener(
                    (NestedScrollView.OnScrollChangeListener) (nv, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        if (et_answer != null && !et_answer.hasFocus()) {
                            essayScrollAnchorY = scrollY;
                        }
                    });
        }
        // Posted so it runs after the first layout gives the root a height; skipped when the
        // activity is gone or finishing.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                resetEssayChildScrollToInput();
                updateEssayBottomPanelLayout();
            }
        });
        // Recomputed after the analysis block lays out, because its visibility changes the peek
        // height.
        if (llAnswerAnalysis != null) {
            llAnswerAnalysis.post(this::updateEssayBottomPanelLayout);
        }
    }

    /**
     * 输入区挂载到窗口时绑定软键盘弹出处理，分离时解绑；已挂载时立即绑定。
     */
    private void bindEssayKeyboardReveal() {
        // The container is bound by ButterKnife; without it there is nothing to attach to.
        if (llInputContainer == null) {
            return;
        }
        llInputContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    EssayAnswerInputHelper.bindKeyboardReveal(getActivity(), v);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EssayAnswerInputHelper.unbindKeyboardReveal(v);
            }
        });
        // If the container is already attached, the attach callback will not fire for this
        // attachment, so binding happens now.
        if (llInputContainer.getWindowToken() != null && getActivity() != null) {
            EssayAnswerInputHelper.bindKeyboardReveal(getActivity(), llInputContainer);
        }
    }

    private void resetEssayChildScrollToInput() {
        essayScrollAnchorY = 0;
        if (nsvEssayChild != null) {
            nsvEssayChild.scrollTo(0, 0);
        }
    }

    /**
     * 根布局高度扣除 {@link #llQuestionStem}、图片按钮、解析区与底部内边距后作为输入区高度（不低于 dp_120），并同步编辑器可视高度。
     */
    private void updateEssayBottomPanelLayout() {
        // rootView stays null for a page without data, so nothing is sized there.
        if (rootView == null || llInputContainer == null || getActivity() == null) {
            return;
        }
        int rootHeight = rootView.getHeight();
        // Before the first layout the height is 0; the posted call and the layout listener run
        // this again later.
        if (rootHeight <= 0) {
            return;
        }
        final int stemH = measureViewHeight(llQuestionStem);
        final int pictureH = measureViewHeight(ivEditPicture);
        final int analysisPeekHeight = getAnalysisPeekHeight();
        final int minEditorHeight = getResources().getDimensionPixelSize(R.dimen.dp_10);
        final int minPanelHeight = getResources().getDimensionPixelSize(R.dimen.dp_120);
        final int contentBottomPadding = getEssayContentBottomPadding();
        // Example in pixels: root 1600 minus stem 400, picture 100, peek 240 and padding 60 leaves
        // 800; anything below dp_120's size is raised to that minimum.
        int availableHeight = rootHeight - stemH - pictureH - analysisPeekHeight - contentBottomPadding;
        int panelHeight = Math.max(minPanelHeight, availableHeight);
        ViewGroup.LayoutParams panelParams = llInputContainer.getLayoutParams();
        // Layout params are set only on a real change, avoiding a needless layout request.
        if (panelParams.height != panelHeight) {
            panelParams.height = panelHeight;
            llInputContainer.setLayoutParams(panelParams);
        }
        if (et_answer != null) {
            // The editor gets the panel height minus twice dp_10, for example 800 - 60 = 740;
            // since panelHeight is already at least minPanelHeight, the max always picks
            // panelHeight - editorPadding.
            int editorPadding = 2 * minEditorHeight;
            int editorHeight = Math.max(minPanelHeight - editorPadding, panelHeight - editorPadding);
            EssayAnswerInputHelper.applyEditorViewportHeight(et_answer, svAnswer, editorHeight);
        }
    }

    private int getAnalysisPeekHeight() {
        // A visible analysis block counts as a fixed dp_80 peek, not its full height.
        if (llAnswerAnalysis == null || llAnswerAnalysis.getVisibility() != View.VISIBLE) {
            return 0;
        }
        return getResources().getDimensionPixelSize(R.dimen.dp_80);
    }

    private int getEssayContentBottomPadding() {
        // Bottom padding of the scroll view's first child, or 0 when there is none.
        View child = nsvEssayChild != null ? nsvEssayChild.getChildAt(0) : null;
        return child != null ? child.getPaddingBottom() : 0;
    }

    /**
     * GONE 时返回 0；已布局时取实际高度，否则按根布局宽度测量。
     */
    private int measureViewHeight(View view) {
        if (view == null || view.getVisibility() == View.GONE) {
            return 0;
        }
        // A laid-out view reports its real height; otherwise it is measured at the root width with
        // free height, giving 0 if the root has no width yet.
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        int rootW = rootView != null ? rootView.getWidth() : view.getRootView().getWidth();
        if (rootW <= 0) {
            return 0;
        }
        // An exact width lets wrapped content report the height it needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(rootW, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Override
    public void onDestroyView() {
        // Listeners on the root and input container are released before the views are torn down.
        if (rootView != null) {
            rootView.removeOnLayoutChangeListener(bottomPanelLayoutListener);
        }
        EssayAnswerInputHelper.unbindKeyboardReveal(llInputContainer);
        super.onDestroyView();
    }

    @OnClick({R.id.iv_edit_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_picture:
                // A return of 0 from the permission helper stops here without opening the chooser.
                if (PermissionDialogUtil.requestCameraAndStoragePermission(getActivity()) == 0) {
                    return;
                }
                openFileDialog.setOpenCamera("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The camera writes into a temp file exposed through the FileProvider
                        // authority, and the file stays in a field for the result.
                        file = StorageCompat.createCameraTempFile(getActivity());
                        uri = FileProvider.getUriForFile(getActivity(),
                                "com.obmetra.compet.provider", file);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        ((ExamActivity) getActivity()).jumpType = 1;
                    }
                }).setOpenPicture("相册", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent albumIntent = StorageCompat.createVisualMediaPickerIntent(false);
                        startActivityForResult(albumIntent, REQUEST_CODE_ALBUM);

                        ((ExamActivity) getActivity()).jumpType = 1;
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser dialog is dismissed for every result, including a cancel.
        openFileDialog.cancel();
        // Math.random() * 900 truncates to 0..899, so number2 is 100..999; the key becomes
        // edu/testpaper/<result_id>/<question id>/<timestamp><number2>.
        int number2 = (int) (Math.random() * 900) + 100;
        up_key = "edu/testpaper/" + result_id + "/" + paperDataBean.getId()
                + "/" + TimeStampUtils.getLongTime() + number2;
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                // 相册的返回事件
                if (resultCode == Activity.RESULT_OK) {
                    // The picked content is copied to cache so the uploader gets a plain file
                    // path.
                    Uri pictureUrl = data.getData();
                    upPath = fromImageUriGetPath(pictureUrl);
                    LogcatUtil.d("图片链接-相册", upPath);
                    // The upload starts only when the token callback returns code 200.
                    iPresenter.getQNTokenPublic(LoginUtil.getSaikrApiToken(), up_key);
                }
                break;
            case REQUEST_CODE_CAMERA:
                // 相机的返回事件
                if (resultCode == Activity.RESULT_OK) {
                    // Uses the file created when the camera was launched.
                    upPath = file.getAbsolutePath();
                    LogcatUtil.d("图片链接-相机", upPath);
                    iPresenter.getQNTokenPublic(LoginUtil.getSaikrApiToken(), up_key);
                }
                break;
        }
    }

    /**
     * 将 URI 指向的内容复制到缓存并返回本地路径
     */
    private String fromImageUriGetPath(Uri pictureUri) {
        String picturePath = StorageCompat.copyUriToCache(getActivity(), pictureUri);
        return picturePath;
    }

    @Override
    public void onTextChange(String text) {
        // The editor is resized, then the outer scroll is pinned to the anchor now and again after
        // a post, so scrolls from the same frame are undone.
        EssayAnswerInputHelper.onInputContentChanged(et_answer, svAnswer);
        EssayAnswerInputHelper.lockOuterScrollOnInput(et_answer, nsvEssayChild, essayScrollAnchorY);
        if (nsvEssayChild != null) {
            nsvEssayChild.post(
                    () -> EssayAnswerInputHelper.lockOuterScrollOnInput(et_answer, nsvEssayChild, essayScrollAnchorY));
        }
        // The answer list is reduced to one entry holding the full editor HTML.
        List<String> answer = resultBean.getAnswer();
        answer.clear();
        answer.add(text);
        resultBean.setAnswer(answer);
        // Debounce: each change cancels the pending save and queues a new one 2000 ms later, so
        // edits at 0 s, 1.5 s and 2.5 s save once, at 4.5 s.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                // Cleared first so flushPendingSave no longer sees a save as pending.
                runnable = null;
                // The payload holds one child answer, pairing this question's id with its answer
                // list, serialized to JSON.
                List<SaveAnswersBean.SaveChildAnswerBean> childAnswerBeans = new ArrayList<>();
                childAnswerBeans.add(new SaveAnswersBean.SaveChildAnswerBean(
                        paperDataBean.getId(),
                        resultBean.getAnswer()
                ));
                SaveAnswersBean saveAnswersBean = new SaveAnswersBean(childAnswerBeans);
                String answers = SaveAnswersBean.toJson(saveAnswersBean);
                LogcatUtil.d("切换提交答案-问答题", answers);
                iPresenter.saveResult(result_id, answers, LoginUtil.getSaikrApiToken());
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void getError(String message) {
        // A detached fragment shows no toast.
        if (getActivity() == null) {
            return;
        }
        ToastsUtils.toastCenter(getActivity(), message);
    }

    @Override
    public void saveResult(int code, String message) {
        // Save results are handled only inside ExamActivity.
        if (!(getActivity() instanceof ExamActivity)) {
            return;
        }
        ExamActivity activity = (ExamActivity) getActivity();
        switch (code) {
            // 7001 goes to the activity's logout handling, 200 marks this question on the answer
            // sheet, and any other code shows its message.
            case 7001:
                activity.loginOutShowError(message);
                break;
            case 200:
                if (paperDataBean != null) {
                    activity.notifySheet(paperDataBean.getId());
                }
                break;
            default:
                ToastsUtils.toastCenter(activity, message);
                break;
        }
    }

    @Override
    public void getQNTokenPublic(int code, String message, String token, String qnUrl) {
        // Token and domain are stored for any code, but only 200 starts an upload; other codes end
        // the flow here.
        this.up_token = token;
        this.file_domain = qnUrl;
        switch (code) {
            case 200:
                uploadInfoToQiNiu(upPath);
                break;
        }
    }

    /**
     * Shows the loading dialog, then uploads on a new thread; on success the image URL is the
     * domain joined directly to the key, with no separator added.
     */
    private void uploadInfoToQiNiu(final String pathFile) {
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // No extra parameters or MIME type, CRC check off, a progress handler, and no
                // cancellation signal.
                UploadOptions opt = new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                // Each progress report replaces the dialog text.
                                String format = StringUtils.doubleToString(percent);
                                loadingDialog.setProgress("已上传" + format + "%");
                            }
                        }, null);
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(pathFile, up_key, up_token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo rinfo, JSONObject response) {
                                // The dialog closes on completion, whether the upload worked or
                                // not.
                                closeDialog();
                                if (rinfo.isOK()) {
                                    final String url = file_domain + key;
                                    et_answer.insertImage(url, "");
                                } else {
                                    LogcatUtil.e("tagxx", rinfo.statusCode + rinfo.error);
                                    ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                                        @Override
                                        public void run() {
                                            ToastsUtils.toastCenter(getActivity(), "上传失败" + rinfo.statusCode + rinfo.error);
                                            closeDialog();
                                        }
                                    });
                                }
                            }
                        }, opt);
            }
        }).start();
    }

    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /* ======== 综合卷面：锁定与编辑器 ======== */

    @Override
    public void lockAnswers() {
        // Disables typing and picture insertion; the current text stays, and a queued save is left
        // as it is.
        if (et_answer != null) et_answer.setInputEnabled(false);
        if (ivEditPicture != null) ivEditPicture.setEnabled(false);
    }

    @Override
    public void flushPendingSave() {
        // Runs a queued save at once on the caller's thread and does nothing if none is pending.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable.run();
            runnable = null;
        }
    }

    @Override
    public void setEmbeddedInParentScroll(boolean embedded) {
        // Acts only when the fragment's root is a NestedScrollView: embedded turns off nested
        // scrolling and wraps the height so the parent scrolls, otherwise it fills the parent and
        // scrolls itself.
        View root = getView();
        if (!(root instanceof NestedScrollView)) {
            return;
        }
        NestedScrollView nsv = (NestedScrollView) root;
        nsv.setNestedScrollingEnabled(!embedded);
        ViewGroup.LayoutParams lp = nsv.getLayoutParams();
        if (lp != null) {
            lp.height = embedded ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            nsv.setLayoutParams(lp);
        }
    }

    /* ======== 不使用的接口回调 ======== */

    @Override protected void initData() {}
    /**
     * The presenter is used here only for the upload token and for saving, so the other view
     * callbacks have no work.
     */
    @Override public void getExamInfo(int code, String message, ExamInfoBean.DataBean dataBean) {}
    @Override public void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {}
    @Override public void startExam(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {}
    @Override public void getExamResult(int code, String message, TestPaperResultBean.DataBean data, List<SheetBean> sheetList) {}
    @Override public void getTestPaperResult(int code, String message) {}
    @Override public void getQNTokenPrivate(int code, String message, String token, String qnUrl) {}
    @Override public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {}
    @Override public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {}
    @Override public void attachDownload(int code, String message, String webUrl) {}
    @Override public void attachDownloadDetail(int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList) {}
    @Override public void attachDownloadDetailDownload(int code, String message, String webUrl, String realName) {}
    @Override public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {}
    @Override public void getVideoInfo(int duration) {}
    @Override public void collectQuestionBank(int code, String message) {}
    @Override public void unCollectQuestionBank(int code, String message) {}
    @Override public void getMyCollectQuestion(int code, String message, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {}
    @Override public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {}
}
