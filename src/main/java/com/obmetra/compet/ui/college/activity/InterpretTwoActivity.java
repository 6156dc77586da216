/*
 * Runs one interpreting exam task from start to finish. It asks the presenter for the paper
 * status, then shows either the explanation view or the in-progress view with the question list.
 * Spoken answers are recorded into one fixed WAV file in the cache directory. Before a spoken
 * answer is submitted, the app fetches an upload token, sends the file with the Qiniu SDK, and
 * then submits a JSON answer for the question. A successful submit moves to the next question;
 * after the last question or a paper hand-in, the status is reloaded. State shared across these
 * callbacks includes the current question fields, isSubmitted, the isQuestionSubmitting guard and
 * errorType, which picks the retry path in the network dialog.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.obmetra.compet.ui.college.view.ExamDuringViewTwo;
import com.obmetra.compet.ui.college.view.ExamExplainViewTwo;
import com.obmetra.compet.ui.college.view.GuideExamTwoDialog;
import com.obmetra.compet.ui.college.view.MP3Player;
import com.obmetra.compet.ui.college.view.TimeDownButtonDialog;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.home.activity.MyGradeActivity;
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
 * Acts as the presenter's view and as the listener for the explanation view, guide dialog,
 * in-progress view, countdown dialog and MP3 player. Most question-bank callbacks of
 * IContract.IView are left empty because this screen only uses the interpret exam ones.
 */
public class InterpretTwoActivity extends BaseActivity implements IContract.IView, ExamExplainViewTwo.OnItem, GuideExamTwoDialog.OnGuideItem, ExamDuringViewTwo.OnStartExamItem, TimeDownButtonDialog.onForceHandInItem, MP3Player.onMP3Item {
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.exam_status)
    ExamExplainViewTwo examStatus;
    @BindView(R.id.exam_during_view)
    ExamDuringViewTwo examDuringView;

    /**
     * Read from the launching Intent in initView and passed unchanged to every presenter request
     * and countdown-store call.
     */
    private String questionCourseId, questionTaskId, questionTaskTitle;
    private GuideExamTwoDialog guideExamDialog;
    /**
     * Set from the getError tag, or internally to 3 (token failure) or 5 (upload failure). The
     * tv_error tap and the network dialog's resubmit button both branch on it.
     */
    private int errorType;
    /**
     * Counts resubmit taps in the network dialog; reset to 0 when a token, question list or submit
     * response arrives, or when an upload succeeds.
     */
    private int requestCount;

    /**
     * Contest id from the status response, forwarded to the grade screen as the "id" extra.
     */
    private String contest_id;

    /**
     * 七牛云token相关
     */
    private String up_token, file_domain, up_key;


    /**
     * 试题的回答
     */
    private String currentPositionId;
    /**
     * The question shown now. Its type decides the submit path: "translate" goes through
     * recording, upload and then submit; "single_choice" submits the chosen answers directly.
     */
    private InterpretExamQuestionBean.DataBean.StudentQuestionBean currentQuestion;
    /**
     * Choice answers for the current single-choice question; replaced wholesale by
     * setSingleQuestionNext and sent as-is on retries.
     */
    private List<String> answer;
    /**
     * Index of currentQuestion in translate; incremented after each successful non-final submit.
     */
    private int currentPosition;

    private CommonLoadingDialog loadingDialog;

    //提示对话框
    private CommonDialog commonDialog;
    /**
     * Full question list from the last interpretExamQuestion response; read when advancing to the
     * next question.
     */
    private List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> translate;
    /**
     * Absolute path of the recording. getSaveFilePath and isExistFile reset it to the same fixed
     * file, so every question reuses and overwrites one WAV file.
     */
    private String upPath;
    /**
     * Uploaded file URL built as domain plus key; cleared after a successful submit and reused by
     * the errorType 4 resubmit path.
     */
    private String examVideo = "";
    private IContract.IPresenter iPresenter;
    private InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData;
    /**
     * Paper length from the status response; startRecord multiplies it by 1000, so it is treated
     * as seconds.
     */
    private int testpaperLength;
    /**
     * Status string from the server; the code compares it with "doing", "closed", "unstart",
     * "submitted" and "finished".
     */
    private String testpaperStatus;
    private String testpaperEndTime;
    private String testMode;
    //音频播放相关的
    private MP3Player player;

    private AudioFocusManager audioFocusManager;

    /**
     * True when the next submit should close the whole paper. For example, with next 4 and total
     * 5, setOnOfficialStopExam sets it to true because 4 + 1 >= 5.
     */
    private boolean isSubmitted = false;  //提交试卷
    private boolean isQuestionSubmitting; // 当前题提交中，避免重复提交
    private TimeDownButtonDialog timeDownButtonDialog;    // 本题答题时长

    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;
    /**
     * Wall-clock milliseconds at the last onPause; 0 means no background time is waiting to be
     * applied.
     */
    private long examPausedAtMs;


    /**
     * Listener attached to the recorder in startRecord. Apart from logging, only a recording error
     * changes state, by putting the in-progress view back to record status 0; a file-save failure
     * just shows a toast.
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

        @Override
        public void onRecordError(int code, String msg) {
            LogcatUtil.d("录音监听错误", "current error is " + msg);
            ToastsUtils.toastCenter(InterpretTwoActivity.this, "录音失败，请检查麦克风权限后重试");
            if (examDuringView != null) {
                examDuringView.setRecordStatus(0);
            }
        }

        @Override
        public void onFileSaveFailed(String error) {
            LogcatUtil.d("录音监听文件保存", "文件保存失败" + error);
            ToastsUtils.toastCenter(InterpretTwoActivity.this, "录音保存失败，请重试");
        }

        @Override
        public void onFileSaveSuccess(String fileUrl) {
            LogcatUtil.d("录音监听文件保存", "文件保存成功,路径是：" + fileUrl);
        }

        @Override
        public void onStopRecording() {
            LogcatUtil.d("录音监听文件保存", "停止录音");
        }
    };

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_interpret_two;
    }

    @Override
    protected void initView() {
        applyFixedFontToAllTextViews();
        Intent intent = getIntent();
        questionCourseId = intent.getStringExtra("intent_questionCourseId");
        questionTaskId = intent.getStringExtra("intent_questionTaskId");
        questionTaskTitle = intent.getStringExtra("intent_questionTaskTitle");
        //引导考试的弹窗
        guideExamDialog = new GuideExamTwoDialog(this).builder().setCancelable(false);
        //计时的弹窗
        timeDownButtonDialog = new TimeDownButtonDialog(this).builder().setTitle("本题答题时间结束").setMessage("答卷将自动提交").setCancelable(false);
        loadingDialog = new CommonLoadingDialog(this).builderString().setCancelable(false);
        commonDialog = new CommonDialog(this).builder();
        examDuringView.setCommonDialog(commonDialog);
        examDuringView.setExamTaskId(questionTaskId);
        iPresenter = new PresenterImpl(this);
        answer = new ArrayList<>();
        player = new MP3Player(0);
        player.onPlayStatus(this);
        idealRecorder = IdealRecorder.getInstance();
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioFocusManager = new AudioFocusManager();
        examStatus.setOnExam(this);
        guideExamDialog.setOnGuideExam(this);
        examDuringView.setOnStartExamItem(this);
        timeDownButtonDialog.setOnForceHandInPaper(this);
    }

    @Override
    protected void initData() {
        // Starts the load chain; interpretExamStatus then decides whether the question list is
        // fetched. Record status -1 is set before any question is shown.
        iPresenter.interpretExamStatus(questionCourseId, questionTaskId, LoginUtil.getEduToken(), LoginUtil.getSaikrApiToken());
        tvTopTitle.setText(questionTaskTitle);
        examDuringView.setRecordStatus(-1);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finishActivity();
                break;
            // errorType 1 means the status load failed, so that is retried; any other value
            // retries the question list.
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                if (errorType == 1) {
                    iPresenter.interpretExamStatus(questionCourseId, questionTaskId, LoginUtil.getEduToken(), LoginUtil.getSaikrApiToken());
                    return;
                }
                iPresenter.interpretExamQuestion(questionCourseId, questionTaskId, LoginUtil.getEduToken());
                break;
        }
    }

    @Override
    public void setOnStartExam() {
        //第一次去考试，就引导用户考试
        if (LoginUtil.getIsFirstGuideExam()) {
            if (!PermissionDialogUtil.isPermissionStartOnly(this, ApiConstants.PERMISSIONS_AUDIO)) {
                PermissionDialogUtil.requestAudioPermission(InterpretTwoActivity.this);
            } else {
                guideExamDialog.show();
                LoginUtil.setIsFirstGuideExam(false);
            }
        } else {
            isSubmitted = false;
            isLoadingViewVisible(View.VISIBLE);
            isErrorViewVisible(View.GONE);
            iPresenter.interpretExamQuestion(questionCourseId, questionTaskId, LoginUtil.getEduToken());
        }
    }

    //模拟考试设备
    @Override
    public void setOnTestDevice() {
        // Device test needs audio permission first; without it, only the permission request runs
        // and the guide dialog stays hidden.
        if (!PermissionDialogUtil.isPermissionStartOnly(this, ApiConstants.PERMISSIONS_AUDIO)) {
            PermissionDialogUtil.requestAudioPermission(InterpretTwoActivity.this);
        } else {
            guideExamDialog.show();
        }
    }

    //查看成绩
    @Override
    public void searchGrade() {
        // Opens the grade screen for this contest; contest_id is whatever the last status response
        // supplied.
        Intent myGrade = new Intent(InterpretTwoActivity.this, MyGradeActivity.class);
        myGrade.putExtra("source", "contest");
        myGrade.putExtra("id", contest_id);
        startActivity(myGrade);
    }

    /**
     * 正式开始录音
     */
    @Override
    public void setOnOfficialStartRecord() {
        startRecord();
    }

    /**
     * 暂停录音，代表是停止录音了，肯定结束了的
     */
    @Override
    public void setOnOfficialPauseRecord() {
        // The guard stops a second stop tap from starting another upload while the first one is
        // still running.
        if (!beginQuestionSubmit()) {
            return;
        }
        // Mode 2 is the official stop: upload if the WAV file holds data, otherwise release the
        // guard and ask for a new recording.
        stopRecord(2);
    }

    /**
     * 播放试题音频
     *
     * @param url
     * @param playProgress
     * @param playTime
     */
    @Override
    public void setOnOfficialPlayExamVoice(final String url, final ProgressBar playProgress, final TextView playTime, final TextView tvTotalTime) {
        // The current player is stopped and replaced with a mode-1 player each time. The URL is
        // played on a new thread only when audio focus is granted; otherwise nothing plays.
        player.stop();
        player = new MP3Player(1);
        player.onPlayStatus(this);
        if (audioFocusManager.requestTheAudioFocus(InterpretTwoActivity.this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    player.playUrl(url, playProgress, playTime, tvTotalTime);
                }
            }).start();
        }
    }

    //单选题提交当前答案
    @Override
    public void setSingleQuestionNext(List<String> singleAnswer) {
        // Shares the single-submit guard with the other submit paths, then sends the chosen
        // answers with an empty audio URL. isSubmitted keeps the value set by the last
        // setOnOfficialStopExam.
        if (!beginQuestionSubmit()) {
            return;
        }
        answer = singleAnswer;
        iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", answer, isSubmitted), LoginUtil.getEduToken());
    }

    /**
     * 点击下一题或者交卷的时候
     *
     * @param next
     */
    @Override
    public void setOnOfficialStopExam(int next, int total) {
        // Ignored while a submit is in flight. Otherwise it shows the countdown dialog, whose
        // action calls setOnForceHandInItem, and records whether this submit is the last question.
        if (isQuestionSubmitting) {
            return;
        }
        timeDownButtonDialog.show();
        isSubmitted = next + 1 >= total;
    }

    /**
     * 整场考试倒计时结束后自动提交，规则同点击交卷。
     */
    @Override
    public void onExamTotalTimeExpired() {
        // Both dialogs are closed first so that neither can start a second submit. isSubmitted is
        // then forced to true, making the submit below close the paper.
        if (timeDownButtonDialog != null) {
            timeDownButtonDialog.dismissWithoutAction();
        }
        closeCommonDialog();
        // 设置状态
        isSubmitted = true;
        // Countdowns, playback and recording are halted before the file check, so the uploaded
        // file is the one the recorder stopped writing.
        examDuringView.setIsPause(true);
        examDuringView.stopAllCountdowns();
        player.stop();
        loadingDialog.show();
        if (idealRecorder != null) {
            idealRecorder.stop();
        }
        // No question has been loaded yet, so there is nothing to submit and only the loading
        // dialog is hidden.
        if (currentQuestion == null) {
            loadingDialog.cancel();
            return;
        }
        // A spoken answer goes through token and upload when the file is valid; without a file, an
        // empty answer is still sent with submitted true, so the paper is closed.
        if ("translate".equals(currentQuestion.getType())) {
            examDuringView.setRecordStatus(0);
            if (isExistFile()) {
                iPresenter.getVideoQiNiuToken("audio");
            } else {
                iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", new ArrayList<>(), true), LoginUtil.getEduToken());
            }
        } else if ("single_choice".equals(currentQuestion.getType())) {
            // A null answer list is replaced with an empty list so the paper can still be handed
            // in.
            iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "",
                    answer == null ? new ArrayList<String>() : answer, true), LoginUtil.getEduToken());
        } else {
            loadingDialog.cancel();
        }
    }

    /**
     * 播放引导音频
     */
    @Override
    public void setOnGuidePlayVoice(final String url, final ProgressBar playProgress, final TextView playTime, final TextView tv_total_time) {
        // The player is replaced only when it is idle. A tap during playback calls playUrl again
        // on the same instance.
        if (!player.isPlaying()) {
            player.stop();
            player = new MP3Player(1);
            player.onPlayStatus(this);
        }
        if (audioFocusManager.requestTheAudioFocus(InterpretTwoActivity.this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    player.playUrl(url, playProgress, playTime, tv_total_time);
                }
            }).start();
        }
    }

    /**
     * 暂停播放当前试题
     */
    @Override
    public void setOnGuidePauseVoice() {
        // Stops guide playback and gives audio focus back, so other apps may play again.
        player.stop();
        if (audioFocusManager != null) {
            audioFocusManager.releaseTheAudioFocus();
        }
    }

    /**
     * 开始录音
     */
    @Override
    public void setOnGuideStartRecord() {
        startRecord();
    }

    /**
     * 暂停录音，代表是停止录音了，肯定结束了的
     */
    @Override
    public void setOnGuidePauseRecord() {
        //设备测试
        stopRecord(1);
    }

    /**
     * 开始播放录音
     */
    @Override
    public void setOnGuideStartPlayRecordVoice() {
        // Plays the file just recorded, using a fresh mode-0 player on the same fixed path.
        player.stop();
        player = new MP3Player(0);
        player.onPlayStatus(this);
        player.playLocalUrl(getSaveFilePath());
    }

    /**
     * 暂停播放录音
     */
    @Override
    public void setOnGuidePausePlayRecordVoice() {
        player.stop();
    }

    /**
     * 弹窗考试结束
     */
    @Override
    public void setOnForceHandInItem() {
        // Runs when the countdown dialog fires. After the guard, mode 3 submits according to the
        // question type and the in-progress view is paused.
        if (!beginQuestionSubmit()) {
            return;
        }
        closeCommonDialog();
        player.stop();
        stopRecord(3);
        examDuringView.setIsPause(true);
    }

    /**
     * 播放完毕，当播放前面的引导提示可以继续播放题目，
     * 播放完题目的时候，文字状态进行调整
     */
    @Override
    public void setOnCompletePlay(String play) {
        // "online" marks exam audio finishing, which unlocks recording; any other value is guide
        // audio, so the guide dialog moves to play status 1. In both cases audio focus is
        // released.
        if ("online".equals(play)) {
            //考试的时候播放完成，更新录音状态
            examDuringView.setRecordStatus(0);
        } else {
            //引导播放
            guideExamDialog.setPlayStatus(1);
        }
        if (audioFocusManager != null) {
            audioFocusManager.releaseTheAudioFocus();
        }
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Setting the file path also updates upPath, which is what the later upload reads.
        idealRecorder.setRecordFilePath(getSaveFilePath());
        // Example: testpaperLength 600 gives a cap of 600000 ms; a length of 0 or below falls back
        // to 3600000 ms, one hour.
        long mMaxTime = testpaperLength > 0 ? testpaperLength * 1000L : 60 * 60 * 1000;
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(mMaxTime).setVolumeInterval(200L);
        idealRecorder.setStatusListener(statusListener);
        boolean started = idealRecorder.start();
        // When start fails, record status goes back to 0 so the user can tap record again.
        if (!started) {
            ToastsUtils.toastCenter(InterpretTwoActivity.this, "录音启动失败，请检查麦克风权限后重试");
            examDuringView.setRecordStatus(0);
        }
    }

    /**
     * wich selects the follow-up after stopping: 1 only stops, 2 is a user stop in the exam, and 3
     * is a countdown-driven submit that shows the loading dialog. Any other value only stops the
     * recorder.
     */
    private void stopRecord(int wich) {
        if (idealRecorder != null) {
            //代表是停止录音了
            idealRecorder.stop();
        }
        if (wich == 2) {
            //正式考试
            if (isExistFile()) {
                iPresenter.getVideoQiNiuToken("audio");
            } else {
                // The guard is released here because no request is pending, so the next stop tap
                // can try again.
                isQuestionSubmitting = false;
                ToastsUtils.toastCenter(InterpretTwoActivity.this, "录音文件为空，请重新录制后再提交");
            }
        } else if (wich == 3) {
            //倒计时
            loadingDialog.show();
            // Under the countdown, a translate question without a valid recording is still
            // submitted with an empty answer list, so the exam keeps moving.
            if (currentQuestion.getType().equals("translate")) {
                examDuringView.setRecordStatus(0);
                if (isExistFile()) {
                    iPresenter.getVideoQiNiuToken("audio");
                } else {
                    iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", new ArrayList<>(), isSubmitted), LoginUtil.getEduToken());
                }
            } else if (currentQuestion.getType().equals("single_choice")) {
                iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", answer, isSubmitted), LoginUtil.getEduToken());
            }
        }
    }

    /**
     * 获取录音保存路径
     */
    private String getSaveFilePath() {
        // The name is fixed, so each new recording overwrites the previous one in the same
        // directory.
        upPath = new File(getRecordDir(), "口译录音.wav").getAbsolutePath();
        LogcatUtil.d("音频录制地址", upPath);
        return upPath;
    }

    private File getRecordDir() {
        // Uses the external cache directory and falls back to the internal cache when the external
        // one is null.
        File recordDir = getExternalCacheDir();
        if (recordDir == null) {
            recordDir = getCacheDir();
        }
        return recordDir;
    }

    private boolean isValidRecordFile() {
        if (upPath == null || upPath.isEmpty()) {
            return false;
        }
        File file = new File(upPath);
        // A file counts as a recording only when it is longer than 44 bytes; a file of exactly 44
        // bytes is rejected.
        return file.exists() && file.length() > 44;
    }

    private boolean isExistFile() {
        // The path is rebuilt before checking, so a file left at the fixed path by an earlier
        // recording also counts as present.
        upPath = new File(getRecordDir(), "口译录音.wav").getAbsolutePath();
        return isValidRecordFile();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the time at which the exam went to the background, for onResume.
        examPausedAtMs = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (examPausedAtMs > 0 && examDuringView != null) {
            // Whole seconds only. For example, 90500 ms away gives 90; under one second nothing is
            // adjusted. The timestamp is then reset either way.
            long backgroundSeconds = (System.currentTimeMillis() - examPausedAtMs) / 1000L;
            if (backgroundSeconds > 0) {
                examDuringView.adjustCountdownsAfterBackground(backgroundSeconds);
            }
            examPausedAtMs = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player reference is set to null here, so any later callback that uses player would
        // have to check for null.
        if (player != null) {
            player.stop();
            player = null;
        }
        // Mode 1 only stops the recorder; the listener is detached afterwards so no callback
        // reaches this destroyed activity.
        stopRecord(1);
        if (idealRecorder != null) {
            idealRecorder.setStatusListener(null);
        }
        if (audioFocusManager != null) {
            audioFocusManager.releaseTheAudioFocus();
        }
    }

    @Override
    public void getError(String msg, int tag) {
        // tag 1 and 2 are load failures and show the error view; the tv_error tap retries the
        // status for 1 and the question list otherwise. Other values open the retry dialog, where
        // errorType picks the branch.
        errorType = tag;
        closeDialog();
        if (errorType == 1 || errorType == 2) {
            Log.d("请求失败", msg);
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
        } else {
            // For tags 3, 4 or 5, the dialog's resubmit button routes on that value; other tags
            // open the dialog, but resubmit sends nothing.
            showNetDialog("网络异常，提交失败", "请检查网络后再试");
        }
    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {
        // The token, domain and key are stored before the code is checked; uploadInfoToQiNiu reads
        // them from these fields.
        up_token = token;
        file_domain = domain;
        up_key = key;
        requestCount = 0;
        if (code == 0) {
            uploadInfoToQiNiu(upPath);
        } else {
            // errorType 3 makes resubmit request a new token, and clearing the guard lets the user
            // stop and submit again.
            errorType = 3;
            isQuestionSubmitting = false;
            showNetDialog("提交失败", msg);
        }
    }

    /**
     * Shared failure dialog. The negative button does nothing, and the positive button retries
     * based on errorType: 3 requests a token again or resubmits the choices, 4 resubmits using the
     * stored examVideo or answer, and 5 re-uploads the same file. The in-progress view's timers
     * are released after the dialog is shown.
     */
    private void showNetDialog(String error, String message) {
        commonDialog.setCancelable(false)
                .setTitle(error)
                .setMessage(message)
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
                        if (errorType == 3) {
                            //语音评测网络错误，重新上传七牛云安全。
                            if (currentQuestion.getType().equals("translate")) {
                                // Without a valid recording this tap sends nothing.
                                if (isExistFile()) {
                                    iPresenter.getVideoQiNiuToken("audio");
                                }
                            } else if (currentQuestion.getType().equals("single_choice")) {
                                iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", answer, isSubmitted), LoginUtil.getEduToken());
                            }
                        } else if (errorType == 4) {
                            //语音录制提交，网络错误，直接重新提交到后台去
                            if (isSubmitted) {
                                //代表提交试卷。
                                if (currentQuestion.getType().equals("translate")) {
                                    iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, examVideo, new ArrayList<String>(), isSubmitted), LoginUtil.getEduToken());
                                } else if (currentQuestion.getType().equals("single_choice")) {
                                    iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", answer == null ? new ArrayList<String>() : answer, isSubmitted), LoginUtil.getEduToken());
                                } else {
                                    iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", new ArrayList<>(), isSubmitted), LoginUtil.getEduToken());
                                }
                            } else {
                                //代表提交下一题
                                if (currentQuestion.getType().equals("translate")) {
                                    iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, examVideo, new ArrayList<String>(), isSubmitted), LoginUtil.getEduToken());
                                } else if (currentQuestion.getType().equals("single_choice")) {
                                    iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, "", answer, isSubmitted), LoginUtil.getEduToken());
                                }
                            }
                        } else if (errorType == 5) {
                            //语音录制提交，网络错误，直接重新提交语音到七牛云安全
                            uploadInfoToQiNiu(upPath);
                        }
                    }
                })
                .show();
        //释放掉倒计时器
        examDuringView.setIsPauseAndRemove(false);
    }

    @Override
    public void interpretExamStatus(int code, String msg, int length, String status, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String id, String audioUrl,
                                    String testpaperStartTime, String ktEndTime, String duringTime, int isShowScore, String contestId) {
        closeDialog();
        if (code == 0) {
            this.testpaperData = testpaperData;
            testpaperLength = length;
            testpaperStatus = status;
            testpaperEndTime = ktEndTime;
            testMode = duringTime;
            contest_id = contestId;
            isErrorViewVisible(View.GONE);
            examStatus.setVisibility(View.VISIBLE);
            examDuringView.setVisibility(View.GONE);
            guideExamDialog.playUrl(audioUrl);
            if (status.equals("doing")) {
                iPresenter.interpretExamQuestion(questionCourseId, questionTaskId, LoginUtil.getEduToken());
            } else {
                finishExamCountdowns();
                isLoadingViewVisible(View.GONE);
                long pastTime = TimeStampUtils.toLong(testpaperStartTime) - TimeStampUtils.getLongTime(); //网络时间 - 当前时间戳=差值
                examStatus.isCanExam(pastTime, status, testpaperData.getExamExplainHtml(),
                        testpaperData.getTypeDescriptionHtml(), isShowScore);
            }
        } else {
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(InterpretTwoActivity.this, msg);
        }
    }

    @Override
    public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {
        this.translate = list;
        isLoadingViewVisible(View.GONE);
        requestCount = 0;
        isQuestionSubmitting = false;
        isSubmitted = false;
        if (code == 0) {
            // Resumes at the question the server marks as current; an unknown id falls back to the
            // first question.
            currentPosition = judgeQuestion(currentQuestionId, list);
            currentPositionId = list.get(currentPosition).getId();
            currentQuestion = list.get(currentPosition);
            // If the total time has already run out, auto submission takes over and the
            // in-progress view is not shown.
            if (submitPaperIfExamTotalTimeExpired(restTime)) {
                return;
            }
            examStatus.setVisibility(View.GONE);
            examDuringView.setVisibility(View.VISIBLE);
            // Countdown state is reset before the total countdown is started from the server's
            // remaining time, so timers from an earlier load do not carry over.
            examDuringView.resetExamCountdownState();
            examDuringView.initExamTotalCountdown(restTime, testpaperEndTime, testMode, testpaperLength);
            examDuringView.setQuestionCount(currentPosition, list.size(), currentQuestion);
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(InterpretTwoActivity.this, msg);
        }
    }

    /** 进入进行中考试时，若总倒计时已结束则直接按自动交卷处理 */
    private boolean submitPaperIfExamTotalTimeExpired(int totalTimeSeconds) {
        // Only a paper in progress can be auto-submitted; the time decision is left to
        // InterpretExamCountdownHelper.
        if (!"doing".equals(testpaperStatus)) {
            return false;
        }
        if (!InterpretExamCountdownHelper.shouldSubmitIfExamTotalTimeExpired(
                totalTimeSeconds, testpaperEndTime, testMode, testpaperLength)) {
            return false;
        }
        onExamTotalTimeExpired();
        return true;
    }

    private int judgeQuestion(String currentId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> studentQuestion) {
        // Linear search by id that returns the first match. For example, with ids a, b and c and
        // currentId "b", it returns 1. currentId must not be null, because equals is called on it.
        for (int i = 0; i < studentQuestion.size(); i++) {
            if (currentId.equals(studentQuestion.get(i).getId())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {
        //提交成功，代表是提交当前题了，索引值加1
        requestCount = 0;
        isQuestionSubmitting = false;
        closeDialog();
        if (code == 0) {
            DataCleanManager.deleteFolderFile(upPath, true);
            examVideo = "";
            InterpretExamQuestionCountdownStore.clear(this, questionTaskId, currentPositionId);
            if (isSubmitted) {
                //提交试卷的时候，我们进入答题结束的界面
                finishExamCountdowns();
                isLoadingViewVisible(View.VISIBLE);
                examStatus.setVisibility(View.GONE);
                examDuringView.setVisibility(View.GONE);
                closeCommonDialog();
                iPresenter.interpretExamStatus(questionCourseId, questionTaskId, LoginUtil.getEduToken(), LoginUtil.getSaikrApiToken());
            } else {
                currentPosition++;
                // The index was already incremented above, so this compares the next position with
                // the list size.
                if (currentPosition < translate.size()) {
                    // 更换数据源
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
            }
        } else {
            ToastsUtils.toastCenter(InterpretTwoActivity.this, msg);
            showNetDialog("提交失败", msg);
        }
    }

    private void isLoadingViewVisible(int isVisible) {
        // The bound views can be null once the view is gone, so visibility changes are skipped in
        // that case.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Quick repeat taps are dropped. Leaving immediately happens with no paper data, with a
     * finished or not-yet-open status, or when doTimes is "0". Otherwise a confirm dialog appears,
     * where the negative button confirms the exit. Every exit path pauses both views' timers and
     * stops the player after finish().
     */
    private void finishActivity() {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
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
        } else {
            if (testpaperData.getDoTimes().equals("0")) {
                finish();
                examDuringView.setIsPause(true);
                examStatus.setIsPause(true);
                player.stop();
            } else {
                commonDialog.setTitle("是否要退出答题？").setMessage(null).setCancelable(true)
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                                examDuringView.setIsPause(true);
                                examStatus.setIsPause(true);
                                player.stop();
                            }
                        })
                        .setPositiveButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
            }
        }
    }

    /**
     * 上传录音到七牛云
     */
    private void uploadInfoToQiNiu(final String path) {
        Log.d("上传的图片路径", path);
        File file = path == null ? null : new File(path);
        // The file is checked again because token and retry paths can reach here without a fresh
        // recording. errorType 5 points resubmit back at this upload.
        if (file == null || !file.exists() || file.length() <= 44) {
            isQuestionSubmitting = false;
            errorType = 5;
            LogcatUtil.e("语音录制==开始录制==本地文件无效", "path=" + path + ", size=" + (file == null ? -1L : file.length()));
            showNetDialog("提交失败", "录音文件为空，请重新录制后再提交");
            return;
        }
        loadingDialog.show();
        // The upload is started from a new thread; progress and completion arrive through the
        // handlers below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The handler on this UploadOptions is the only part in use: it shows upload
                // progress in the loading dialog, formatted by StringUtils.
                UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        String format = StringUtils.doubleToString(percent);
                        loadingDialog.setProgress("已上传" + format + "%");
                        LogcatUtil.d("视频监控==开始录制==七牛云进度", "percent:" + percent);
                    }
                }, null);
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(path, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        loadingDialog.cancel();
                        if (info.isOK()) {
                            requestCount = 0;
                            // Domain and key are joined with no separator, so any slash has to be
                            // part of one of them already.
                            examVideo = file_domain + key;
                            if (examVideo != null) {
                                LogcatUtil.d("语音录制==开始录制==七牛云上传成功", examVideo);
                                // The spoken answer is sent with the uploaded URL and an empty
                                // choice list; isSubmitted decides whether this closes the paper.
                                iPresenter.interpretSubmitResult(initSaveVoice(questionTaskId, currentPositionId, examVideo, new ArrayList<>(), isSubmitted), LoginUtil.getEduToken());
                            }
                        } else {
                            LogcatUtil.e("语音录制==开始录制==七牛云上传失败", info.statusCode + info.error);
                            // errorType 5 makes resubmit repeat only the upload, with the same
                            // token and key.
                            errorType = 5;
                            showNetDialog("提交失败", "错误码：" + info.statusCode + " 错误信息：" + info.error);
                        }
                    }
                }, uploadOptions);

            }
        }).start();
    }

    /**
     * Builds the submit body from ExamVoiceBean and serializes it with Gson. Choice submits pass
     * an empty address, and spoken submits pass an empty answer list.
     */
    private String initSaveVoice(String titleTakerProblemId, String id, String address, List<String> answer, boolean isSubmitted) {
        ExamVoiceBean bean = new ExamVoiceBean();
        bean.setTaskId(titleTakerProblemId);
        bean.setQuestionId(id);
        bean.setAudio_url(address);
        bean.setSubmitted(isSubmitted);
        bean.setAnswer(answer);
        String json = new Gson().toJson(bean);
        LogcatUtil.d("传给后台的json", json);
        return json;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial of the first permission leads to the settings dialog,
        // and an empty result is ignored.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            goSetting(requestCode);
        }
    }

    private void goSetting(int code) {
        // The message text is looked up by request code; the positive button opens this app's
        // system settings.
        commonDialog.setTitle(null).setMessage(PermissionDialogUtil.getMapValue(code))
                .setCancelable(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionDialogUtil.goToAppSetting(InterpretTwoActivity.this);
                    }
                }).show();
    }

    /**
     * Hides the loading dialog when it exists; called at the start of every presenter response
     * handler.
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * Single-flight guard for question submits: it returns false while one is in flight. Otherwise
     * it marks one as started, stops the question countdown and closes the countdown dialog
     * without triggering its action. The flag is cleared by the submit and question-list
     * responses, by token and upload failures, and by finishExamCountdowns.
     */
    private boolean beginQuestionSubmit() {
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
     * Clears all exam-level countdown state, both submit flags and every stored question countdown
     * for this task. It is called when the exam ends or is not in progress.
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

    /**
     * Question-bank callbacks required by IContract.IView that this screen never uses; this one
     * and the ones below are left empty.
     */
    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {

    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {

    }

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {

    }

    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {

    }

    @Override
    public void getError(String msg) {

    }

    @Override
    public void setOnStartPlay() {

    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f;
            }
        }
        return resources;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The configuration from newBase is changed in place and a context is created from it, so
        // the activity's resources start with font scale 1.
        Configuration configuration = newBase.getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    private void setFixedFont(final TextView textView) {
        if (textView == null) {
            return;
        }
        FontUtils.setFixedFont(textView);
        // The font is applied again before every draw; returning true lets the draw go ahead.
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                FontUtils.ensureFixedFont(textView);
                return true;
            }
        });
        textView.setTextScaleX(1.0f);
        // Invalidate and layout are requested only when the view is attached; otherwise the font
        // applies on first layout.
        if (textView.isAttachedToWindow()) {
            textView.invalidate();
            textView.requestLayout();
        }
    }

    private void applyFixedFontToAllTextViews() {
        // Covers only the three TextViews bound in this activity; text inside the custom exam
        // views is not changed here.
        setFixedFont(tvTopTitle);
        setFixedFont(tvErrorMessage);
        setFixedFont(tvError);
    }
}
