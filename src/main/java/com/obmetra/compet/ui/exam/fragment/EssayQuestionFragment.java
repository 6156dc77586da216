/*
 * Shows one essay question during an exam. The HTML stem sits in a one-page ViewPager on top, and
 * a draggable bottom panel holds a rich-text answer editor, a picture button and an optional
 * analysis block. Each text change copies the editor HTML into the first result's answer list and
 * schedules a save through the presenter 2 s after the last change; flushPendingSave sends it at
 * once. A picture goes from the click, through the permission check, camera or album, and
 * onActivityResult (which builds a key and asks for a token), to getQNTokenPublic (which starts
 * the upload), and its URL is then inserted into the editor. The bottom input height is recomputed
 * from the panel height on layout changes and theme events, and theme events also repaint the
 * backgrounds.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BasePagerAdapter;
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
import com.obmetra.compet.ui.exam.event.ExamThemeChangedEvent;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.ui.exam.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.noback.INoBackQuestionPage;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.EssayAnswerInputHelper;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.drag.DragViewUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, the editor's text listener and the picture button's click handler.
 * Of the presenter callbacks, only getQNTokenPublic, getError and saveResult have bodies; the
 * others are empty.
 */
public class EssayQuestionFragment extends BaseFragment implements IContract.IView, OnTextChangeListener, View.OnClickListener, INoBackQuestionPage {

    @BindView(R.id.vp_main_question)
    ViewPager vp_main_question;
    @BindView(R.id.vp_child_question)
    FrameLayout vp_child_question;
    @BindView(R.id.rl_main_view)
    RelativeLayout rl_main_view;
    private ScrollView svAnswer;
    /**
     * Rich-text editor whose HTML is the answer; onTextChange copies its content into resultBean's
     * answer list.
     */
    private RichEditor et_answer;
    private ImageView ivEditPicture;
    private LinearLayout llInputContainer;
    private LinearLayout llAnswerAnalysis;
    private View essayChildView;
    private NestedScrollView nsvEssayChild;
    /**
     * Scroll offset of the bottom panel, recorded only while the editor has no focus. During
     * typing it keeps the position from before focus and is passed to lockOuterScrollOnInput;
     * resetEssayChildScrollToInput sets it back to 0.
     */
    private int essayScrollAnchorY;
    @BindView(R.id.iv_seek_bar)
    ImageView iv_seek_bar;
    private Handler handler = new Handler();
    /**
     * Pending debounced save. It is non-null only between a text change and the moment the save
     * runs or is flushed, which is how flushPendingSave knows there is unsaved text.
     */
    private Runnable runnable;
    private IContract.IPresenter iPresenter;
    private OpenFileDialog openFileDialog;
    /**
     * Camera target file, created when the camera option is chosen and read in onActivityResult,
     * so it must outlive the camera activity round trip.
     */
    private File file;
    private Uri uri;
    /**
     * The question's first result entry; after any edit its answer list holds exactly one string,
     * the editor's current HTML.
     */
    private ResultBean resultBean;
    private CommonLoadingDialog loadingDialog;
    private PaperDataBean paperDataBean;
    /**
     * Pages for the top ViewPager; only the stem view is added, so the pager has a single page.
     */
    private List<View> mainViews;

    private String result_id;
    /**
     * Upload state filled in steps: upPath and up_key in onActivityResult, up_token and
     * file_domain in getQNTokenPublic. All four are read by uploadInfoToQiNiu, so the token
     * callback has to follow a picture result.
     */
    private String upPath;
    private String up_key;
    private String up_token;
    private String file_domain;

    /**
     * 底部面板高度变化时刷新输入区布局
     */
    private final View.OnLayoutChangeListener bottomPanelLayoutListener =
            new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int newHeight = bottom - top;
                    // Only a change to a positive height triggers a recompute; width or position
                    // changes, and the zero height before the first layout, are ignored.
                    if (newHeight > 0 && newHeight != oldBottom - oldTop) {
                        updateEssayBottomPanelLayout();
                    }
                }
            };

    public EssayQuestionFragment(){}
    /**
     * The no-argument constructor leaves paperDataBean null, and initView needs it, so only the
     * arguments of this constructor yield a usable page.
     */
    public EssayQuestionFragment(PaperDataBean paperDataBean, String result_id) {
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
        return R.layout.fragment_essay_question;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Arguments set by the two-argument constructor are read back here, so a page the system
        // rebuilt through the empty constructor still gets its bean and result id.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            result_id = getArguments().getString("result_id");
        }
        iPresenter = new PresenterImpl(this);
        iv_seek_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Built once per view and reused by every picture click; onActivityResult cancels it.
        openFileDialog =new OpenFileDialog(getActivity()).builder().setCancelable(true);
        loadingDialog=new CommonLoadingDialog(getActivity()).builderString().setCancelable(false);
        mainViews = new ArrayList<>();
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null) {
            return;
        }
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.view_main_essay_question, null);
        WebViewFontScaleText wfs_question = view2.findViewById(R.id.wfs_question);
        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        if (getActivity() instanceof ExamActivity) {
            // Single-play audio is turned on only when the activity's flag equals 1.
            wfs_question.setAudioOnePlay(((ExamActivity) getActivity()).getIntentIsAudioOne() == 1);
        }
        wfs_question.loadDataWithBaseURL(null, paperDataBean.getPaperStem(), "text/html", "utf-8", null);

        // Only the first result entry is used; an empty result list makes get(0) throw
        // IndexOutOfBoundsException.
        resultBean = paperDataBean.getResult().get(0);

        View view3 = LayoutInflater.from(getActivity()).inflate(R.layout.view_child_essay_question, null);
        essayChildView = view3;
        nsvEssayChild = view3.findViewById(R.id.nsv_essay_child);
        svAnswer = view3.findViewById(R.id.sv_answer);
        ivEditPicture = view3.findViewById(R.id.iv_edit_picture);
        llInputContainer = view3.findViewById(R.id.ll_input_container);
        et_answer = view3.findViewById(R.id.et_answer);
        et_answer.setEditorFontSize(14);
        boolean isDarkMode = DarkModeUtils.isDarkMode(getActivity());
        // Light or dark editor colours are chosen once here; onExamThemeChanged repaints
        // containers but does not touch these editor colours.
        int textColor = Color.parseColor(isDarkMode ? "#e0e0e0" : "#3e4750");
        int bgColor = Color.parseColor(isDarkMode ? "#2a2a2a" : "#ffffff");
        et_answer.setEditorFontColor(textColor);
        et_answer.setBackgroundColor(bgColor);
        et_answer.post(new Runnable() {
            @Override
            public void run() {
                // The mask drops the alpha byte so the CSS value has six hex digits; in dark mode,
                // 0xFF2A2A2A & 0xFFFFFF formats as "#2A2A2A". The call is posted so it runs on a
                // later main-thread pass rather than during inflation.
                String bgHex = String.format("#%06X", (0xFFFFFF & bgColor));
                String js = "javascript:RE.editor.style.backgroundColor = '" + bgHex + "';";
                et_answer.evaluateJavascript(js, null);
            }
        });
        et_answer.setPadding(5, 5, 5, 5);
        et_answer.setAlignLeft();

        ivEditPicture.setOnClickListener(this);

        // A saved answer is restored from the first list entry as HTML, and the input size is
        // refreshed on a later pass, once the content has been applied.
        if (resultBean.getAnswer().size() > 0) {
            et_answer.setHtml(resultBean.getAnswer().get(0));
            et_answer.post(() -> EssayAnswerInputHelper.onInputContentChanged(et_answer, svAnswer));
        }
        // The listener is attached after setHtml, so restoring the saved answer cannot reach
        // onTextChange and schedule a save of unchanged text.
        et_answer.setOnTextChangeListener(this);
        EssayAnswerInputHelper.bindEditableInput(et_answer, nsvEssayChild, svAnswer);
        bindEssayKeyboardReveal();
        if (nsvEssayChild != null) {
            nsvEssayChild.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                           int oldScrollX, int oldScrollY) {
                    // Scrolls while the editor is focused leave the anchor unchanged, so the
                    // position from before typing is kept.
                    if (et_answer != null && !et_answer.hasFocus()) {
                        essayScrollAnchorY = scrollY;
                    }
                }
            });
        }
        llAnswerAnalysis = view3.findViewById(R.id.ll_answer_analysis);
        WebViewFontScaleText wfsAnswerAnalysis = view3.findViewById(R.id.wfs_answer_analysis);
        ExamAnalysisUiHelper.bindTextAnalysis(llAnswerAnalysis, wfsAnswerAnalysis, getActivity(), paperDataBean,
                ExamAnalysisUiHelper.answerShowAnalysisFlagFrom(getActivity()));

        mainViews.add(view2);
        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(mainViews);
        vp_main_question.setAdapter(basePagerAdapter);
        // view3 fills the bottom panel; the seek-bar image is then registered with the root and
        // both areas for dragging.
        vp_child_question.addView(view3, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        DragViewUtil.registerDragAction(iv_seek_bar, rl_main_view, vp_main_question, vp_child_question);

        // Removed again in onDestroyView, so the listener does not outlive the view.
        vp_child_question.addOnLayoutChangeListener(bottomPanelLayoutListener);
        applyBottomDragTheme();
        vp_child_question.post(new Runnable() {
            @Override
            public void run() {
                // The posted task may run after the activity has finished, hence the check. If the
                // panel still has no height at that point, updateEssayBottomPanelLayout returns
                // early and the layout listener covers the later size.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                resetEssayChildScrollToInput();
                updateEssayBottomPanelLayout();
                view3.requestLayout();
            }
        });
        if (llAnswerAnalysis != null) {
            // The reserved peek height depends on the analysis block's visibility, so the layout
            // is recomputed once more after that block has been set up.
            llAnswerAnalysis.post(this::updateEssayBottomPanelLayout);
        }
    }

    /**
     * 输入区挂载到窗口时绑定键盘弹出处理，移除时解绑
     */
    private void bindEssayKeyboardReveal() {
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
        // An attach listener fires only on later attachments, so a container that is already in a
        // window is bound directly here.
        if (llInputContainer.getWindowToken() != null && getActivity() != null) {
            EssayAnswerInputHelper.bindKeyboardReveal(getActivity(), llInputContainer);
        }
    }

    /**
     * 将底部滚动位置重置到顶部
     */
    private void resetEssayChildScrollToInput() {
        // Resets the stored anchor together with the real scroll, so lockOuterScrollOnInput starts
        // from the top.
        essayScrollAnchorY = 0;
        if (nsvEssayChild != null) {
            nsvEssayChild.scrollTo(0, 0);
        }
    }

    /**
     * 按底部面板高度更新输入区高度
     */
    private void updateEssayBottomPanelLayout() {
        if (vp_child_question == null || llInputContainer == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Before the first layout the height is 0 and nothing is computed; the layout listener or
        // a posted call runs this again later.
        int panelHeight = vp_child_question.getHeight();
        if (panelHeight <= 0) {
            return;
        }
        int iconHeight = measureViewHeight(ivEditPicture);
        int analysisHeight = getAnalysisPeekHeight();
        int realMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        int minInputHeight = getResources().getDimensionPixelSize(R.dimen.dp_120);
        int contentPadding = getEssayContentBottomPadding();
        // Worked example in pixels: a 1000 panel, a 60 icon, an 80 analysis peek and 20 bottom
        // padding give 1000 − 60 − 80 − 20 = 840. A 200 panel would give 40, which the next line
        // raises to the dp_120 floor.
        int inputHeight = panelHeight - iconHeight - analysisHeight - contentPadding;
        inputHeight = Math.max(minInputHeight, inputHeight);
        ViewGroup.LayoutParams params = llInputContainer.getLayoutParams();
        // The params are set only when the height changes, so an unchanged height does not request
        // another layout.
        if (params.height != inputHeight) {
            params.height = inputHeight;
            llInputContainer.setLayoutParams(params);
        }
        if (et_answer != null) {
            // The editor viewport is the container height minus a dp_10 margin on each side, e.g.
            // 840 − 2 × 10 = 820 when dp_10 is 10 px. Because inputHeight is already at least
            // minInputHeight, the max leaves that value as it is.
            int editorHeight = inputHeight - realMargin * 2;
            int minEditorHeight = Math.max(minInputHeight - realMargin * 2, editorHeight);
            EssayAnswerInputHelper.applyEditorViewportHeight(et_answer, svAnswer, minEditorHeight);
        }
    }

    private int getAnalysisPeekHeight() {
        // A fixed dp_80 is reserved whenever the analysis block is visible, whatever its real
        // height; INVISIBLE or GONE reserves nothing.
        if (llAnswerAnalysis != null && llAnswerAnalysis.getVisibility() == View.VISIBLE) {
            return getResources().getDimensionPixelSize(R.dimen.dp_80);
        }
        return 0;
    }

    private int getEssayContentBottomPadding() {
        // Bottom padding of the scroll view's first child; 0 when there is no scroll view or no
        // child.
        View child = nsvEssayChild != null ? nsvEssayChild.getChildAt(0) : null;
        return child != null ? child.getPaddingBottom() : 0;
    }

    private int measureViewHeight(View view) {
        // GONE takes no space, but an INVISIBLE view is still measured and counted.
        if (view == null || view.getVisibility() == View.GONE) {
            return 0;
        }
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        if (vp_child_question == null) {
            return 0;
        }
        int width = vp_child_question.getWidth();
        if (width <= 0) {
            return 0;
        }
        // Before the first layout, the view is measured at the panel's exact width with an
        // unbounded height. This returns 0 while the panel has no width yet.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    private void applyBottomDragTheme() {
        if (getActivity() == null || vp_child_question == null) {
            return;
        }
        // Same root colours as in onExamThemeChanged; called once from initView.
        int parentColor = DarkModeUtils.isDarkMode(getActivity()) ? 0xFF2A2A2A : 0xFFF7F7F7;
        vp_child_question.setBackgroundColor(parentColor);
        if (iv_seek_bar != null) {
            iv_seek_bar.setBackground(null);
            iv_seek_bar.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_seek_bar.setImageResource(DarkModeUtils.isDarkMode(getActivity()) ? R.mipmap.bg_seek_bar_night : R.mipmap.bg_seek_bar);
        }
    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void getQNTokenPublic(int code, String message, String token, String qnUrl) {
        up_token = token;
        file_domain = qnUrl;
        // The token and domain are stored whatever the code is. The upload starts only on 200,
        // using the upPath set in onActivityResult before the token was requested.
        if (code == 200) {
            uploadInfoToQiNiu(upPath);
        }
    }

    @Override
    public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {

    }

    @Override
    public void getError(String message) {
        if (getActivity() == null) {
            return;
        }
        ToastsUtils.toastCenter(getActivity(), message);
    }

    @Override
    public void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void getTestPaperResult(int code, String message) {

    }

    @Override
    public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {

    }

    @Override
    public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {

    }

    @Override
    public void getVideoInfo(int duration) {

    }

    @Override
    public void saveResult(int code, String message) {
        if (!(getActivity() instanceof ExamActivity)) {
            return;
        }
        ExamActivity activity = (ExamActivity) getActivity();
        // 7001 goes to the activity's login-out handling. 200 refreshes the answer sheet entry for
        // this question. Any other code is shown as a toast.
        if (code == 7001) {
            activity.loginOutShowError(message);
            return;
        }
        if (code == 200) {
            if (paperDataBean != null) {
                activity.notifySheet(paperDataBean.getId());
            }
            return;
        }
        ToastsUtils.toastCenter(activity, message);
    }

    @Override
    public void startExam(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void getExamResult(int code, String message, TestPaperResultBean.DataBean data, List<SheetBean> sheetList) {

    }

    @Override
    public void getExamInfo(int code, String message, ExamInfoBean.DataBean dataBean) {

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
    public void attachDownload(int code, String message, String webUrl) {

    }

    /**
     * 附件下载
     */
    @Override
    public void attachDownloadDetail(int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList) {

    }

    /**
     * 附件下载
     */
    @Override
    public void attachDownloadDetailDownload(int code, String message, String webUrl, String realName) {

    }

    @Override
    public void setEmbeddedInParentScroll(boolean embedded) {

    }

    @Override
    public void onClick(View view) {
        // A return value of 0 from the permission helper stops here, and no dialog opens.
        if (PermissionDialogUtil.requestCameraAndStoragePermission(getActivity()) == 0) {
            return;
        }
        openFileDialog.setOpenCamera("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                file = StorageCompat.createCameraTempFile(getActivity());
                // The authority string has to match a FileProvider declared for the app. The
                // "output" extra is the MediaStore.EXTRA_OUTPUT key, so the photo is written to
                // this temp file and onActivityResult reads it from there, not from the result
                // intent.
                uri = FileProvider.getUriForFile(getActivity(), "com.obmetra.compet.provider", file);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", uri);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                ((ExamActivity) getActivity()).jumpType = 1;
            }
        })
        .setOpenPicture("相册", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = StorageCompat.createVisualMediaPickerIntent(false);
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                ((ExamActivity) getActivity()).jumpType = 1;
            }
        }).show();
    }

    /**
     * These codes tell camera results apart from album results in onActivityResult.
     */
    private static final int REQUEST_CODE_ALBUM = 16;
    private static final int REQUEST_CODE_CAMERA = 17;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is closed for every result, including cancelled picks.
        openFileDialog.cancel();
        // Math.random() × 900 truncates to 0..899, so random is 100..999. For result "r1" and
        // question 7, the key reads "edu/testpaper/r1/7/" + timestamp + e.g. "437". The key is
        // built before the request code or result is checked.
        int random = (int) (Math.random() * (999 - 100 + 1)) + 100;
        up_key = "edu/testpaper/" + result_id + "/" + paperDataBean.getId() + "/" + TimeStampUtils.getLongTime() + random;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // A token is requested only on RESULT_OK; the upload itself starts later, in
                    // getQNTokenPublic.
                    upPath = file.getAbsolutePath();
                    LogcatUtil.d("图片链接-相机", upPath);
                    iPresenter.getQNTokenPublic(LoginUtil.getSaikrApiToken(), up_key);
                }
                break;
            case REQUEST_CODE_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked content URI is copied to a cache file, so the uploader always
                    // gets a plain file path.
                    Uri uri = data.getData();
                    upPath = fromImageUriGetPath(uri);
                    LogcatUtil.d("图片链接-相册", upPath);
                    iPresenter.getQNTokenPublic(LoginUtil.getSaikrApiToken(), up_key);
                }
                break;
            default:
                break;
        }
    }

    private String fromImageUriGetPath(Uri uri) {
        return StorageCompat.copyUriToCache(getActivity(), uri);
    }

    @Override
    public void onTextChange(String text) {
        // Scroll locking runs once now and again on a later pass, each time with the anchor
        // recorded before typing.
        EssayAnswerInputHelper.onInputContentChanged(et_answer, svAnswer);
        EssayAnswerInputHelper.lockOuterScrollOnInput(et_answer, nsvEssayChild, essayScrollAnchorY);
        if (nsvEssayChild != null) {
            nsvEssayChild.post(() -> {
                EssayAnswerInputHelper.lockOuterScrollOnInput(et_answer, nsvEssayChild, essayScrollAnchorY);
            });
        }
        // The list is cleared and refilled in place, so after any edit it holds exactly one entry,
        // the editor's current HTML.
        List<String> answer = resultBean.getAnswer();
        answer.clear();
        answer.add(text);
        resultBean.setAnswer(answer);
        //如果Runnable不为空，需要在加入handler之前先将其从消息队列中进行清除
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        // Debounce: edits at 0 s, 0.5 s and 1.2 s each cancel the previous task, so one save runs
        // at 3.2 s.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Cleared first, so once the save has run from the handler, flushPendingSave sees
                // nothing pending.
                runnable = null;
                List<SaveAnswersBean.SaveChildAnswerBean> list = new ArrayList<>();
                // The payload is built when the task runs, from resultBean, so it carries the
                // latest text rather than the text of the edit that scheduled it.
                list.add(new SaveAnswersBean.SaveChildAnswerBean(paperDataBean.getId(), resultBean.getAnswer()));
                String answerList = SaveAnswersBean.toJson(new SaveAnswersBean(list));
                LogcatUtil.d("切换提交答案-问答题", answerList);
                iPresenter.saveResult(result_id, answerList, LoginUtil.getSaikrApiToken());
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    private void uploadInfoToQiNiu(String upPath) {
        // The dialog is shown on the calling thread; the upload call runs on a new thread.
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the progress handler is set; each progress report rewrites the dialog text
                // with the formatted percent.
                UploadOptions opt = new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String s, double percent)  {
                        String doubleString = StringUtils.doubleToString(percent);
                        loadingDialog.setProgress("已上传" + doubleString + "%");
                    }
                }, null);
                UploadManager uploadManager = new UploadManager();
                // The object is stored under the key from onActivityResult. On success, the image
                // URL is file_domain followed directly by the returned key, with nothing inserted
                // between them.
                uploadManager.put(upPath, up_key, up_token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // The dialog is closed for both outcomes. On failure, a toast on
                                // the main thread shows the status code and error, and no image is
                                // inserted.
                                closeDialog();
                                if (!info.isOK()) {
                                    LogcatUtil.e("tagxx", info.statusCode + info.error);
                                    ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                                        @Override
                                        public void run() {
                                            ToastsUtils.toastCenter(getActivity(), "上传失败" + info.statusCode + info.error);
                                            closeDialog();
                                        }
                                    });
                                    return;
                                }
                                String path = file_domain + key;
                                et_answer.insertImage(path, "");
                            }
                        }
                        , opt);
            }
        }).start();

    }

    /**
     * 关闭进度
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * Delivered on the main thread; the subscription is registered in onStart and removed in
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamThemeChanged(ExamThemeChangedEvent event) {
        if (getActivity() == null) {
            return;
        }
        int rootBg = DarkModeUtils.isDarkMode(getActivity()) ? 0xFF2A2A2A : 0xFFF7F7F7;
        int questionBg = DarkModeUtils.isDarkMode(getActivity()) ? 0xFF1E1E1E : 0xFFFFFFFF;
        if (getView() != null) {
            getView().setBackgroundColor(rootBg);
        }
        if (rl_main_view != null) {
            rl_main_view.setBackgroundColor(rootBg);
        }
        if (iv_seek_bar != null) {
            iv_seek_bar.setBackground(null);
            iv_seek_bar.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_seek_bar.setImageResource(DarkModeUtils.isDarkMode(getActivity()) ? R.mipmap.bg_seek_bar_night : R.mipmap.bg_seek_bar);
        }
        if (vp_main_question != null) {
            vp_main_question.setBackgroundColor(rootBg);
            // Repaints the pager's children and their direct children with questionBg; views
            // nested deeper keep their colours. The input height is recomputed afterwards.
            for (int i = 0; i < vp_main_question.getChildCount(); i++) {
                View child = vp_main_question.getChildAt(i);
                if (child == null) {
                    continue;
                }
                child.setBackgroundColor(questionBg);
                if (child instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) child;
                    for (int j = 0; j < group.getChildCount(); j++) {
                        View item = group.getChildAt(j);
                        if (item != null) {
                            item.setBackgroundColor(questionBg);
                        }
                    }
                }
            }
        }
        if (vp_child_question != null) {
            vp_child_question.setBackgroundColor(rootBg);
        }
        updateEssayBottomPanelLayout();
    }

    @Override
    public void lockAnswers() {
        // Stops both editing and picture uploads; any pending save is left for flushPendingSave.
        if (et_answer != null) {
            et_answer.setInputEnabled(false);
        }
        if (ivEditPicture != null) {
            ivEditPicture.setEnabled(false);
        }
    }

    @Override
    public void flushPendingSave() {
        // Runs the pending save at once on the calling thread instead of after the 2 s delay; with
        // nothing pending, it does nothing.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable.run();
            runnable = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times while the view exists, for example after onStop. The check
        // avoids a second register call, which EventBus rejects with an exception.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Teardown undoes what initView, bindEssayKeyboardReveal and onStart attached before the
        // view goes away.
        if (vp_child_question != null) {
            vp_child_question.removeOnLayoutChangeListener(bottomPanelLayoutListener);
        }
        EssayAnswerInputHelper.unbindKeyboardReveal(llInputContainer);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
