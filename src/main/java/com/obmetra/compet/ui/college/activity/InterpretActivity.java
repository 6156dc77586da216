/*
 * Runs a timed interpretation exam screen. It first asks the presenter for the paper status, and
 * while the status is "doing" it loads the question list and shows the exam view at the question
 * the server reports as current. View and dialog callbacks drive the prompt audio, record a WAV
 * answer into the cache directory, upload it with the Qiniu UploadManager using a server-issued
 * token, and submit each answer as Gson-built JSON. Several fields are shared by these steps: the
 * current question, the isQuestionSubmitting guard, the isSubmitted final-submission flag, and the
 * errorType/requestCount pair that picks the retry path. Each successful submit either advances to
 * the next question or re-requests the status, which restarts the flow. Font scale is pinned to
 * 1.0 so text sizes ignore the system font setting.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recordvoice.IdealRecorder;
import com.obmetra.compet.recordvoice.StatusListener;
import com.obmetra.compet.ui.college.entity.CalendarChildBean;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.CreateQuestionBankOrderDetailBean;
import com.obmetra.compet.ui.college.entity.DoingQuestionBean;
import com.obmetra.compet.ui.college.entity.ExamVoiceBean;
import com.obmetra.compet.ui.college.entity.InterpretExamQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamStatusBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.QuestionBankDetailBean;
import com.obmetra.compet.ui.college.entity.QuestionBankListBean;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;
import com.obmetra.compet.ui.college.entity.QuestionDetailInfoBean;
import com.obmetra.compet.ui.college.entity.UseTimeBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.question.contract.IContract;
import com.obmetra.compet.ui.college.mvp.question.presenter.PresenterImpl;
import com.obmetra.compet.ui.college.util.InterpretExamCountdownHelper;
import com.obmetra.compet.ui.college.util.InterpretExamQuestionCountdownStore;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.ExamDuringView;
import com.obmetra.compet.ui.college.view.ExamExplainView;
import com.obmetra.compet.ui.college.view.GuideExamDialog;
import com.obmetra.compet.ui.college.view.MP3Player;
import com.obmetra.compet.ui.college.view.TimeDownButtonDialog;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.AudioFocusManager;
import com.obmetra.compet.utils.commonutils.FontUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.DataCleanManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the presenter's view and as the listener for the explain view, guide dialog, exam view,
 * forced-hand-in dialog and MP3 player, so all exam events arrive as calls on this one object.
 */
public class InterpretActivity extends BaseActivity implements IContract.IView, ExamExplainView.OnItem, GuideExamDialog.OnGuideItem,
        ExamDuringView.OnStartExamItem, TimeDownButtonDialog.onForceHandInItem, MP3Player.onMP3Item {
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.exam_status)
    ExamExplainView examStatus;
    @BindView(R.id.exam_during_view)
    ExamDuringView examDuringView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    private IContract.IPresenter iPresenter;
    private GuideExamDialog guideExamDialog;
    private MP3Player player;
    private AudioFocusManager audioFocusManager;
    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;
    /**
     * Absolute path of the recording, set as a side effect of getSaveFilePath and isExistFile,
     * read by the upload, and deleted after a successful submit.
     */
    private String upPath;
    /**
     * Index into translate of the question being answered; it starts from judgeQuestion and grows
     * by one after each successful non-final submit.
     */
    private int currentPosition;
    /**
     * Question list from the latest interpretExamQuestion response; it holds every question type,
     * and the code branches on getType().
     */
    private List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> translate;
    /**
     * Choice answers from the last setSingleQuestionNext; the timeout and forced-submit paths
     * resend them.
     */
    private List<String> answer;
    /**
     * URL of the uploaded recording (file_domain + key); it is cleared after a successful submit
     * and reused by the errorType 4 retry.
     */
    private String examVideo = "";
    /**
     * file_domain, up_token and up_key come from getVideoQiNiuToken and are reused unchanged when
     * errorType 5 retries the upload.
     */
    private String file_domain;
    private String up_token;
    private String up_key;
    /**
     * Counts taps on the resubmit button since the last reset; when it reaches 3, showNetDialog
     * stops offering a resubmit.
     */
    private int requestCount;
    private InterpretExamQuestionBean.DataBean.StudentQuestionBean currentQuestion;
    private String currentPositionId;
    /**
     * Holds the tag of the last failure. Values 1 and 2 come from getError and drive the full-page
     * retry button. This class sets 3 when the token request fails and 5 when the upload or local
     * file fails. showNetDialog branches on 3, 4 and 5.
     */
    private int errorType;
    private TimeDownButtonDialog timeDownButtonDialog;
    private CommonDialog commonDialog;
    private InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData;
    private String questionCourseId;
    private String questionTaskId;
    private String questionTaskTitle;
    /**
     * True when the pending submit is the last one for the paper. It is sent in the JSON, and on
     * success it makes interpretSubmitResult refresh the status instead of advancing.
     */
    private boolean isSubmitted = false;
    private String testpaperEndTime;
    /**
     * Paper length from the status call; startRecord multiplies it by 1000 to get the maximum
     * recording time in milliseconds.
     */
    private int testpaperLength;
    private String testpaperStatus;
    private String testMode;
    private CommonLoadingDialog loadingDialog;
    private WebView wwWebView;
    /**
     * Set by beginQuestionSubmit so a second submit is ignored while one is in flight. It is
     * cleared by every response, by the failure exits, and by finishExamCountdowns.
     */
    private boolean isQuestionSubmitting;
    /**
     * Wall-clock time of the last onPause; zero means there is no background gap to apply.
     */
    private long examPausedAtMs;

    /**
     * Only the two failure callbacks affect the UI. The other callbacks just log.
     */
    private StatusListener statusListener = new StatusListener() {
        @Override
        public void onStartRecording() {
            LogcatUtil.d("录音监听", "开始录音");
        }

        @Override
        public void onRecordData(short[] data, int length) {
            LogcatUtil.d("录音监听", "current buffer size is " + length);
        }

        @Override
        public void onVoiceVolume(int volume) {
            LogcatUtil.d("录音监听", "current volume is " + volume);
        }

        /**
         * 录音失败时提示用户并重置录音状态。
         */
        @Override
        public void onRecordError(int code, String msg) {
            LogcatUtil.d("录音监听错误", "current error is " + msg);
            // Resets the record status to 0, the same value set when startRecord fails or online
            // playback completes, so the user can record again.
            ToastsUtils.toastCenter(InterpretActivity.this, "录音失败，请检查麦克风权限后重试");
            if (examDuringView != null) {
                examDuringView.setRecordStatus(0);
            }
        }

        @Override
        public void onFileSaveFailed(String error) {
            LogcatUtil.d("录音监听文件保存", "文件保存失败" + error);
            ToastsUtils.toastCenter(InterpretActivity.this, "录音保存失败，请重试");
        }

        @Override
        public void onFileSaveSuccess(String fileUri) {
            LogcatUtil.d("录音监听文件保存", "文件保存成功,路径是：" + fileUri);
        }

        @Override
        public void onStopRecording() {
            LogcatUtil.d("录音监听文件保存", "停止录音");
        }
    };

    @Override
    protected void initData() {
        // The status request is always the first call. It uses iPresenter, which initView creates,
        // so initView has to run before this method.
        iPresenter.interpretExamStatus(questionCourseId, questionTaskId, LoginUtil.getEduToken(), LoginUtil.getSaikrApiToken());
        tvTopTitle.setText(questionTaskTitle);
        // Starts the record control at -1 before any question is loaded; the code later uses 0
        // after playback or failure and -2 while a translate answer is being submitted.
        examDuringView.setRecordStatus(-1);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_interpret;
    }

    @Override
    protected void initView() {
        applyFixedFontToAllTextViews();
        Intent intent = getIntent();
        // Course id, task id and title come from the launching intent and are passed with every
        // presenter request.
        questionCourseId = intent.getStringExtra("intent_questionCourseId");
        questionTaskId = intent.getStringExtra("intent_questionTaskId");
        questionTaskTitle = intent.getStringExtra("intent_questionTaskTitle");
        guideExamDialog = new GuideExamDialog(this).builder().setCancelable(false);
        // This dialog opens when a question's time runs out. Its hand-in button calls
        // setOnForceHandInItem.
        timeDownButtonDialog = new TimeDownButtonDialog(this).builder()
                .setTitle("本题答题时间结束")
                .setMessage("答卷将自动提交")
                .setCancelable(false);
        loadingDialog = new CommonLoadingDialog(this).builderString().setCancelable(false);
        commonDialog = new CommonDialog(this).builder();
        examDuringView.setCommonDialog(commonDialog);
        examDuringView.setExamTaskId(questionTaskId);
        iPresenter = new PresenterImpl(this);
        answer = new ArrayList<>();
        player = new MP3Player(0);
        player.onPlayStatus(this);
        idealRecorder = IdealRecorder.getInstance();
        recordConfig = new IdealRecorder.RecordConfig(1, 44100, 16, 2);
        audioFocusManager = new AudioFocusManager();
        examStatus.setOnExam(this);
        guideExamDialog.setOnGuideExam(this);
        examDuringView.setOnStartExamItem(this);
        timeDownButtonDialog.setOnForceHandInPaper(this);
    }

    /**
     * The error view's retry button resends whichever request failed: errorType 1 re-requests the
     * status, and any other value reloads the question list.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finishActivity();
                break;
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                if (errorType == 1) {
                    iPresenter.interpretExamStatus(questionCourseId, questionTaskId, LoginUtil.getEduToken(), LoginUtil.getSaikrApiToken());
                } else {
                    iPresenter.interpretExamQuestion(questionCourseId, questionTaskId, LoginUtil.getEduToken());
                }
                break;
        }
    }

    @Override
    public void setOnStartExam() {
        // On the first run, the tap only checks microphone permission and then shows the guide
        // dialog once. The flag is cleared only after the guide has been shown, so the exam itself
        // starts on a later tap.
        if (LoginUtil.getIsFirstGuideExam()) {
            if (!PermissionDialogUtil.isPermissionStartOnly(this, ApiConstants.PERMISSIONS_AUDIO)) {
                PermissionDialogUtil.requestAudioPermission(this);
            } else {
                guideExamDialog.show();
                LoginUtil.setIsFirstGuideExam(false);
            }
        } else {
            // A fresh start clears any final-submit flag left from before, then loads the
            // questions.
            isSubmitted = false;
            isLoadingViewVisible(View.VISIBLE);
            isErrorViewVisible(View.GONE);
            iPresenter.interpretExamQuestion(questionCourseId, questionTaskId, LoginUtil.getEduToken());
        }
    }

    @Override
    public void setOnTestDevice() {
        // Device testing needs the microphone, so the guide dialog opens only once the audio
        // permission is held.
        if (!PermissionDialogUtil.isPermissionStartOnly(this, ApiConstants.PERMISSIONS_AUDIO)) {
            PermissionDialogUtil.requestAudioPermission(this);
        } else {
            guideExamDialog.show();
        }
    }

    @Override
    public void setOnOfficialPlayExamVoice(final String url, final ProgressBar pb_progress, final TextView tv_play_time, final TextView tv_total_time) {
        // Each play stops the old player and creates a new one, so only one stream plays at a
        // time. The download and playback run off the main thread.
        player.stop();
        player = new MP3Player(1);
        player.onPlayStatus(this);
        // Playback starts only when the focus request is granted. Otherwise the tap has no effect.
        if (audioFocusManager.requestTheAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    player.playUrl(url, pb_progress, tv_play_time, tv_total_time);
                }
            }).start();
        }
    }

    @Override
    public void setOnOfficialStartRecord() {
        startRecord();
    }

    /**
     * Stopping the recording is the submit action for a translate question. The guard drops repeat
     * taps, and stopRecord(2) then asks for an upload token.
     */
    @Override
    public void setOnOfficialPauseRecord() {
        if (!beginQuestionSubmit()) {
            return;
        }
        stopRecord(2);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Forces fontScale to 1.0 on the base context, so layouts keep their designed size
        // whatever the system font size; getResources does the same for later lookups.
        Configuration config = newBase.getResources().getConfiguration();
        config.fontScale = 1.0f;
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    /**
     * Applies the fixed font and re-applies it before every draw, because the pre-draw listener is
     * never removed. Returning true lets each draw go ahead. The view is only invalidated and
     * re-laid-out if it is already attached.
     */
    private void setFixedFont(final TextView textView) {
        if (textView == null) return;
        FontUtils.setFixedFont(textView);
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                FontUtils.ensureFixedFont(textView);
                return true;
            }
        });
        textView.setTextScaleX(1f);
        if (textView.isAttachedToWindow()) {
            textView.invalidate();
            textView.requestLayout();
        }
    }

    private void applyFixedFontToAllTextViews() {
        setFixedFont(tvTopTitle);
        setFixedFont(tvErrorMessage);
        setFixedFont(tvError);
    }

    /**
     * Single-choice answers are sent directly with an empty audio URL. The guard also stops the
     * question countdown first.
     */
    @Override
    public void setSingleQuestionNext(List<String> answer) {
        if (!beginQuestionSubmit()) {
            return;
        }
        this.answer = answer;
        iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", answer, isSubmitted), LoginUtil.getEduToken());
    }

    /**
     * Called when a question's own timer ends. Example: with currentPosition 4 and length 5, 4 + 1
     * >= 5 makes this the final submit; at position 2 it is not. Nothing happens while a submit is
     * in flight.
     */
    @Override
    public void setOnOfficialStopExam(int currentPosition, int length) {
        if (isQuestionSubmitting) {
            return;
        }
        timeDownButtonDialog.show();
        isSubmitted = (currentPosition + 1) >= length;
    }

    /**
     * Called when the whole paper's time is up. It forces a final submit whatever the position. It
     * closes both dialogs, stops timers, playback and recording, then submits the current question
     * by type.
     */
    @Override
    public void onExamTotalTimeExpired() {
        if (timeDownButtonDialog != null) {
            timeDownButtonDialog.dismissWithoutAction();
        }
        closeCommonDialog();
        isSubmitted = true;
        examDuringView.setIsPause(true);
        examDuringView.stopAllCountdowns();
        player.stop();
        loadingDialog.show();
        if (idealRecorder != null) {
            idealRecorder.stop();
        }
        // With no question loaded there is nothing to submit, so the loading dialog is only
        // cancelled.
        if (currentQuestion == null) {
            loadingDialog.cancel();
            return;
        }
        if ("translate".equals(currentQuestion.getType())) {
            examDuringView.setRecordStatus(-2);
            // A translate answer is uploaded if a usable recording exists. Otherwise an empty
            // answer list is submitted so the paper still closes.
            if (isExistFile()) {
                iPresenter.getVideoQiNiuToken("audio");
            } else {
                iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", new ArrayList<String>(), true), LoginUtil.getEduToken());
            }
        } else if ("single_choice".equals(currentQuestion.getType())) {
            // A null answer is replaced by an empty list so the JSON still carries an answer
            // array.
            iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", answer == null ? new ArrayList<String>() : answer, true), LoginUtil.getEduToken());
        } else {
            // Other question types get no submit here; only the loading dialog is dismissed.
            loadingDialog.cancel();
        }
    }

    @Override
    public void setOnGuidePlayVoice(final String url, final ProgressBar pb_progress, final TextView tv_play_time, final TextView tv_total_time) {
        // The guide player is recreated only when it is not playing. The result is compared with
        // 1, the value of AudioManager.AUDIOFOCUS_REQUEST_GRANTED that setOnOfficialPlayExamVoice
        // names.
        if (!player.isPlaying()) {
            player.stop();
            player = new MP3Player(1);
            player.onPlayStatus(this);
        }
        if (audioFocusManager.requestTheAudioFocus(this) == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    player.playUrl(url, pb_progress, tv_play_time, tv_total_time);
                }
            }).start();
        }
    }

    @Override
    public void setOnGuidePauseVoice() {
        player.stop();
        if (audioFocusManager != null) {
            audioFocusManager.releaseTheAudioFocus();
        }
    }

    @Override
    public void setOnGuideStartRecord() {
        startRecord();
    }

    @Override
    public void setOnGuidePauseRecord() {
        // Status 1 only stops the recorder, so a guide test recording is never uploaded.
        stopRecord(1);
    }

    /**
     * Plays back the guide recording from the same fixed path that startRecord writes to.
     */
    @Override
    public void setOnGuideStartPlayRecordVoice() {
        player.stop();
        player = new MP3Player(0);
        player.onPlayStatus(this);
        player.playLocalUrl(getSaveFilePath());
    }

    @Override
    public void setOnGuidePausePlayRecordVoice() {
        player.stop();
    }

    /**
     * The user confirmed the time-out dialog. After the guard, stopRecord(3) submits the current
     * question according to its type, and the exam view is paused.
     */
    @Override
    public void setOnForceHandInItem() {
        if (!beginQuestionSubmit()) {
            return;
        }
        closeCommonDialog();
        player.stop();
        stopRecord(3);
        examDuringView.setIsPause(true);
    }

    @Override
    public void setOnCompletePlay(String id) {
        // An "online" completion enables recording in the exam view; any other id updates the
        // guide dialog's play state. Audio focus is released either way.
        if (id.equals("online")) {
            examDuringView.setRecordStatus(0);
        } else {
            guideExamDialog.setPlayStatus(1);
        }
        if (audioFocusManager != null) {
            audioFocusManager.releaseTheAudioFocus();
        }
    }

    /**
     * 写入录音保存路径，按试卷时长设置最长录音时间（无时长时为一小时）后开始录音。
     */
    private void startRecord() {
        idealRecorder.setRecordFilePath(getSaveFilePath());
        // Example: a testpaperLength of 1800 gives 1,800,000 ms; a length of 0 or less falls back
        // to 3,600,000 ms.
        long maxRecordMs = testpaperLength > 0 ? testpaperLength * 1000L : 3600 * 1000L;
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(maxRecordMs).setVolumeInterval(200);
        idealRecorder.setStatusListener(statusListener);
        // If the recorder refuses to start, the record control goes back to 0 so the user can try
        // again.
        if (!idealRecorder.start()) {
            ToastsUtils.toastCenter(this, "录音启动失败，请检查麦克风权限后重试");
            examDuringView.setRecordStatus(0);
        }
    }

    /**
     * The status picks what happens after stopping: 1 only stops; 2 submits a translate recording
     * through an upload token; 3 is the forced submit that branches on question type. Any other
     * value only stops.
     */
    private void stopRecord(int status) {
        if (idealRecorder != null) {
            idealRecorder.stop();
        }
        if (status == 2) {
            if (isExistFile()) {
                iPresenter.getVideoQiNiuToken("audio");
            } else {
                // With no usable file the guard is released, so the user can record again and
                // resubmit.
                isQuestionSubmitting = false;
                ToastsUtils.toastCenter(this, "录音文件为空，请重新录制后再提交");
            }
        } else if (status == 3) {
            // Status 3 shows the loading dialog before any request; the submit response or the
            // upload completion closes it.
            loadingDialog.show();
            if (currentQuestion.getType().equals("translate")) {
                examDuringView.setRecordStatus(-2);
                if (isExistFile()) {
                    iPresenter.getVideoQiNiuToken("audio");
                } else {
                    iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", new ArrayList<String>(), isSubmitted), LoginUtil.getEduToken());
                }
            } else if (currentQuestion.getType().equals("single_choice")) {
                iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", answer, isSubmitted), LoginUtil.getEduToken());
            }
        }
    }

    private String getSaveFilePath() {
        // The file name is fixed, so each recording overwrites the previous one. The path is also
        // stored in upPath for the upload.
        upPath = new File(getRecordDir(), "口译录音.wav").getAbsolutePath();
        LogcatUtil.d("音频录制地址", upPath);
        return upPath;
    }

    private File getRecordDir() {
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is used instead.
        File recordDir = getExternalCacheDir();
        if (recordDir == null) {
            recordDir = getCacheDir();
        }
        return recordDir;
    }

    /**
     * Returns false when no path has been set yet; otherwise the file must exist and be larger
     * than a bare WAV header.
     */
    private boolean isValidRecordFile() {
        if (upPath == null || upPath.isEmpty()) {
            return false;
        }
        File file = new File(upPath);
        // WAV 头约 44 字节，至少应大于该值才表示可用录音
        return file.exists() && file.length() > 44;
    }

    /**
     * Rebuilds the path before checking, so the check works even when getSaveFilePath has not run
     * since the activity was created.
     */
    private boolean isExistFile() {
        upPath = new File(getRecordDir(), "口译录音.wav").getAbsolutePath();
        return isValidRecordFile();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records when the screen left the foreground so that onResume can move the countdowns
        // forward by the gap.
        examPausedAtMs = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (examPausedAtMs > 0 && examDuringView != null) {
            // Example: paused 12.8 s before resume gives 12 s, because integer division drops the
            // fraction; a gap under one second is not applied. The timestamp is reset to 0 so a
            // later resume does not count the same gap twice.
            long gapSec = (System.currentTimeMillis() - examPausedAtMs) / 1000;
            if (gapSec > 0) {
                examDuringView.adjustCountdownsAfterBackground(gapSec);
            }
            examPausedAtMs = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player = null;
        }
        // Status 1 stops any recording without submitting it. The listener is then detached so no
        // callback reaches the finished activity.
        stopRecord(1);
        if (idealRecorder != null) {
            idealRecorder.setStatusListener(null);
        }
        if (audioFocusManager != null) {
            audioFocusManager.releaseTheAudioFocus();
        }
        if (wwWebView != null) {
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }
    }

    @Override
    public void getError(String msg, int tag) {
        // Stores the tag so both retry paths know which request failed. Tags 1 and 2 swap the page
        // to the error view; any other tag opens the resubmit dialog.
        errorType = tag;
        closeDialog();
        if (tag == 1 || tag == 2) {
            Log.d("请求失败", msg);
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
        } else {
            showNetDialog();
        }
    }

    @Override
    public void getError(String msg) {
    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {
        // Saves the upload credentials and restarts the retry count. Code 0 uploads the file at
        // upPath. Any other code marks errorType 3 and releases the guard before offering a retry.
        this.up_token = token;
        this.file_domain = domain;
        this.up_key = key;
        requestCount = 0;
        if (code == 0) {
            uploadInfoToQiNiu(upPath);
        } else {
            errorType = 3;
            isQuestionSubmitting = false;
            showNetDialog();
        }
    }

    private void showNetDialog() {
        // Once three resubmits have been tried, only a confirm button is offered and the guard is
        // released. Below that, the resubmit button adds one to the count and repeats the failed
        // step.
        if (requestCount >= 3) {
            isQuestionSubmitting = false;
            commonDialog.setCancelable(false)
                    .setTitle("又提交失败了!")
                    .setMessage("建议检查或更换设备后重试")
                    .setCancelable(true)
                    .setNegativeButton(null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
        } else {
            commonDialog.setCancelable(false)
                    .setTitle("网络异常，提交失败")
                    .setMessage("请检查网络后再试")
                    .setCancelable(true)
                    .setNegativeButton(null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton("重新提交", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestCount++;
                            // errorType 3 repeats the token request for a translate question, or
                            // the answer submit for a single-choice question.
                            if (errorType == 3) {
                                if (currentQuestion.getType().equals("translate")) {
                                    if (isExistFile()) {
                                        iPresenter.getVideoQiNiuToken("audio");
                                    }
                                } else if (currentQuestion.getType().equals("single_choice")) {
                                    iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", answer, isSubmitted), LoginUtil.getEduToken());
                                }
                            } else if (errorType == 4) {
                                if (isSubmitted) {
                                    if (currentQuestion.getType().equals("translate")) {
                                        iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, examVideo, new ArrayList<String>(), isSubmitted), LoginUtil.getEduToken());
                                    } else if (currentQuestion.getType().equals("single_choice")) {
                                        iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", answer == null ? new ArrayList<String>() : answer, isSubmitted), LoginUtil.getEduToken());
                                    } else {
                                        iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", new ArrayList<>(), isSubmitted), LoginUtil.getEduToken());
                                    }
                                } else if (currentQuestion.getType().equals("translate")) {
                                    iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, examVideo, new ArrayList<>(), isSubmitted), LoginUtil.getEduToken());
                                } else if (currentQuestion.getType().equals("single_choice")) {
                                    iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", answer, isSubmitted), LoginUtil.getEduToken());
                                }
                            } else if (errorType == 5) {
                                uploadInfoToQiNiu(upPath);
                            }
                        }
                    }).show();
        }
    }

    @Override
    public void interpretExamStatus(int code, String msg, int length, String status, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String id, String audioUrl, String testpaperStartTime, String testpaperEndTime, String testMode, int isShowScore, String contestId) {
        // On success, the paper metadata is kept for the time-out, recording and exit checks, and
        // the explain view is shown first.
        closeDialog();
        if (code == 0) {
            this.testpaperData = testpaperData;
            this.testpaperLength = length;
            this.testpaperStatus = status;
            this.testpaperEndTime = testpaperEndTime;
            this.testMode = testMode;
            isErrorViewVisible(View.GONE);
            examStatus.setVisibility(View.VISIBLE);
            examDuringView.setVisibility(View.GONE);
            guideExamDialog.playUrl(audioUrl);
            // A paper in progress goes straight to loading the questions, and the loading view
            // stays up until they arrive.
            if (status.equals("doing")) {
                iPresenter.interpretExamQuestion(questionCourseId, questionTaskId, LoginUtil.getEduToken());
            } else {
                // For any other status the per-question countdown state is cleared. The explain
                // view receives the difference between the paper start time and now, as
                // TimeStampUtils reports them, to decide whether the exam can begin.
                finishExamCountdowns();
                isLoadingViewVisible(View.GONE);
                long difference = TimeStampUtils.toLong(testpaperStartTime) - TimeStampUtils.getLongTime();
                examStatus.isCanExam(difference, status, testpaperData.getExamExplainHtml(), testpaperData.getTypeDescriptionHtml());
            }
        } else {
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Presenter callbacks meant for other screens have empty bodies. This activity reacts only to
     * the status, question, token and submit callbacks.
     */
    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {
    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {
    }

    @Override
    public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {
        // Every new question list resets the retry count, the submit guard and the final flag, so
        // no state from a previous attempt carries over.
        this.translate = list;
        isLoadingViewVisible(View.GONE);
        requestCount = 0;
        isQuestionSubmitting = false;
        isSubmitted = false;
        if (code == 0) {
            // If currentQuestionId matches no question, judgeQuestion returns 0 and the exam starts at
            // the first question.
            currentPosition = judgeQuestion(currentQuestionId, list);
            currentPositionId = list.get(currentPosition).getId();
            currentQuestion = list.get(currentPosition);
            // If the paper time has already run out, the current question is submitted as final
            // and the exam view is never shown.
            if (submitPaperIfExamTotalTimeExpired(restTime)) {
                return;
            }
            examStatus.setVisibility(View.GONE);
            examDuringView.setVisibility(View.VISIBLE);
            // The countdown state is reset before the total countdown is started, so values from
            // an earlier session do not mix in.
            examDuringView.resetExamCountdownState();
            examDuringView.initExamTotalCountdown(restTime, testpaperEndTime, testMode, testpaperLength);
            examDuringView.setQuestionCount(currentPosition, list.size(), currentQuestion);
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * The check runs only for a paper in the "doing" state. The helper decides from the rest time,
     * end time, mode and length whether time has expired.
     */
    private boolean submitPaperIfExamTotalTimeExpired(int examTotalTime) {
        if (!"doing".equals(testpaperStatus)) {
            return false;
        }
        if (!InterpretExamCountdownHelper.shouldSubmitIfExamTotalTimeExpired(
                examTotalTime, testpaperEndTime, testMode, testpaperLength)) {
            return false;
        }
        onExamTotalTimeExpired();
        return true;
    }

    @Override
    public void buyLessons(int code, String msg) {
    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {
    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {
    }

    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {
    }

    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {
    }

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {
    }

    @Override
    public void saveQuestionLabel(int code, String msg) {
    }

    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {
    }

    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {
    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {
    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {
    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {
    }

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {
    }

    @Override
    public void getMyLearnQuestion() {
    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {
    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {
    }

    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {
    }

    /**
     * Returns the index of the first question whose id equals positionId. Example: ids [a, b, c]
     * with "b" gives 1, and "z" gives 0.
     */
    private int judgeQuestion(String positionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> lists) {
        int position = 0;
        for (int i = 0; i < lists.size(); i++) {
            if (positionId.equals(lists.get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {
        // Any response, success or failure, releases the guard and closes the loading dialog, so
        // the user can act again.
        requestCount = 0;
        isQuestionSubmitting = false;
        closeDialog();
        if (code == 0) {
            // On success, the local recording and the uploaded URL are discarded, and the saved
            // countdown for this question is cleared.
            DataCleanManager.deleteFolderFile(upPath, true);
            examVideo = "";
            InterpretExamQuestionCountdownStore.clear(this, questionTaskId, currentPositionId);
            // After a final submit, all countdowns are cleared and the status is requested again
            // instead of moving to another question.
            if (isSubmitted) {
                finishExamCountdowns();
                isLoadingViewVisible(View.VISIBLE);
                examStatus.setVisibility(View.GONE);
                examDuringView.setVisibility(View.GONE);
                closeCommonDialog();
                iPresenter.interpretExamStatus(questionCourseId, questionTaskId, LoginUtil.getEduToken(), LoginUtil.getSaikrApiToken());
                return;
            }
            // Example: with 5 questions, moving from position 3 to 4 shows the fifth question;
            // moving from 4 to 5 leaves the list, so the countdowns are cleared and the status is
            // re-requested.
            currentPosition++;
            if (currentPosition < translate.size()) {
                currentPositionId = translate.get(currentPosition).getId();
                currentQuestion = translate.get(currentPosition);
                closeCommonDialog();
                examDuringView.setQuestionCount(currentPosition, translate.size(), currentQuestion);
            } else {
                finishExamCountdowns();
                isLoadingViewVisible(View.VISIBLE);
                examStatus.setVisibility(View.GONE);
                examDuringView.setVisibility(View.GONE);
                closeCommonDialog();
                iPresenter.interpretExamStatus(questionCourseId, questionTaskId, LoginUtil.getEduToken(), LoginUtil.getSaikrApiToken());
            }
        } else {
            ToastsUtils.toastCenter(this, msg);
            showNetDialog();
        }
    }

    /**
     * Both visibility helpers null-check their bound views before changing visibility.
     */
    private void isLoadingViewVisible(int flag) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(flag);
        }
    }

    private void isErrorViewVisible(int flag) {
        if (llErrorView != null) {
            llErrorView.setVisibility(flag);
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    private void finishActivity() {
        // Rapid repeat taps on back are dropped.
        if(NoFastClickUtils.isFastClick()) {
            return;
        }
        // Exit is immediate when no paper data has loaded, when the status is closed, unstart,
        // submitted or finished, or when getDoTimes is "0". finish() only schedules the close, so
        // the views are paused and the player stopped right after it.
        if (testpaperData == null) {
            finish();
            examDuringView.setIsPause(true);
            examStatus.setIsPause(true);
            player.stop();
            return;
        }
        if (testpaperStatus.equals("closed") || testpaperStatus.equals("unstart") || testpaperStatus.equals("submitted") || testpaperStatus.equals("finished")) {
            finish();
            examDuringView.setIsPause(true);
            examStatus.setIsPause(true);
            player.stop();
            return;
        }
        if (testpaperData.getDoTimes().equals("0")) {
            finish();
            examDuringView.setIsPause(true);
            examStatus.setIsPause(true);
            player.stop();
        } else {
            // Otherwise a confirmation appears. Here the negative "确定" button is the one that
            // exits, and "取消" just closes the dialog.
            commonDialog.setTitle("是否要退出答题？").setMessage(null).setCancelable(true)
                    .setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            examDuringView.setIsPause(true);
                            examStatus.setIsPause(true);
                            player.stop();
                        }
                    }).setPositiveButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }

    private void uploadInfoToQiNiu(final String imgPath) {
        Log.d("上传的图片路径", imgPath);
        File voiceFile = imgPath == null ? null : new File(imgPath);
        // A missing file or one no bigger than a WAV header is rejected. errorType 5 is set so a
        // later retry re-uploads instead of asking for a new token.
        if (voiceFile == null || !voiceFile.exists() || voiceFile.length() <= 44) {
            isQuestionSubmitting = false;
            errorType = 5;
            LogcatUtil.e("语音录制==开始录制==本地文件无效", "path=" + imgPath + ", size=" + (voiceFile == null ? -1 : voiceFile.length()));
            ToastsUtils.toastCenter(this, "录音文件为空，请重新录制后再提交");
            return;
        }
        loadingDialog.show();
        // The upload is started on a new thread. The progress callback writes the percentage into
        // the loading dialog.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String s, double v) {
                        String percent = StringUtils.doubleToString(v);
                        loadingDialog.setProgress("已上传" + percent + "%");
                        LogcatUtil.d("视频监控==开始录制==七牛云进度", "percent:" + v);
                    }
                }, null);
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(imgPath, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        loadingDialog.cancel();
                        // On success, examVideo becomes file_domain followed by the stored key,
                        // and the translate answer is submitted with that URL and an empty choice
                        // list. On failure, errorType 5 routes the retry back to this upload.
                        if (info.isOK()) {
                            requestCount = 0;
                            examVideo = file_domain + key;
                            if (examVideo != null) {
                                LogcatUtil.d("语音录制==开始录制==七牛云上传成功", examVideo);
                                iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, examVideo, new ArrayList<>(), isSubmitted), LoginUtil.getEduToken());
                            }
                        } else {
                            LogcatUtil.e("语音录制==开始录制==七牛云上传失败", info.statusCode + "" + info.error);
                            errorType = 5;
                            showNetDialog();
                        }
                    }
                }, uploadOptions);
            }
        }).start();
    }

    /**
     * Builds the single JSON shape used for every submit. Translate questions pass the audio URL
     * with an empty list; choice questions pass an empty URL with the chosen answers.
     */
    private String initSaveVoice(String taskId, String question_id, String voiceUrl, List<String> answer, boolean isSubmitted) {
        String saveVoiceInfo;
        ExamVoiceBean examVoiceBean = new ExamVoiceBean();
        examVoiceBean.setTaskId(taskId);
        examVoiceBean.setQuestionId(question_id);
        examVoiceBean.setAudio_url(voiceUrl);
        examVoiceBean.setSubmitted(isSubmitted);
        examVoiceBean.setAnswer(answer);
        Gson gson = new Gson();
        saveVoiceInfo = gson.toJson(examVoiceBean);
        LogcatUtil.d("传给后台的json", saveVoiceInfo);
        return saveVoiceInfo;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A denial opens the dialog that leads to the app
        // settings; a grant does nothing more, so the user taps again to continue.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            goSetting(requestCode);
        }
    }

    private void goSetting(int requestCode) {
        // The message text comes from PermissionDialogUtil's mapping for this request code; "去设置"
        // opens the app's settings page.
        commonDialog.setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode))
                .setCancelable(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionDialogUtil.goToAppSetting(InterpretActivity.this);
                    }
                }).show();
    }

    private void closeDialog() {
        // Closes only the loading dialog; closeCommonDialog closes the message dialog.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * 录音停止 / 强制交卷 / 单题下一题：防重复提交并停止本题倒计时。
     */
    private boolean beginQuestionSubmit() {
        // Returns false while a submit is in flight, so the caller drops the action. Otherwise it
        // claims the guard, stops the question countdown, and closes the time-out dialog without
        // firing its hand-in action.
        if (isQuestionSubmitting) {
            return false;
        }
        isQuestionSubmitting = true;
        examDuringView.stopQuestionCountdown();
        if (timeDownButtonDialog != null) {
            timeDownButtonDialog.dismissWithoutAction();
        }
        return true;
    }

    /**
     * Clears both submit flags, resets the exam view's countdowns, and removes the stored
     * per-question countdowns for every question of this task.
     */
    private void finishExamCountdowns() {
        isSubmitted = false;
        isQuestionSubmitting = false;
        if (examDuringView != null) {
            examDuringView.resetExamCountdownState();
        }
        if (timeDownButtonDialog != null) {
            timeDownButtonDialog.dismissWithoutAction();
        }
        InterpretExamQuestionCountdownStore.clearAllForTask(this, questionTaskId);
    }

    private void closeCommonDialog() {
        if (commonDialog != null) {
            commonDialog.cancel();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null && config.fontScale != 1.0f) {
                config.fontScale = 1.0f;
            }
        }
        return res;
    }

    @Override
    public void setOnStartPlay() {
    }
}
