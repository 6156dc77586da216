/*
 * Lets a candidate answer an exam question by voice. The page shows the question stem, records
 * microphone audio to a WAV file in the external cache, uploads it to Qiniu, saves the uploaded
 * URL as the answer, and plays the saved answer back. A finished recording goes through
 * stopRecord(2), then a private token request, then getQNTokenPrivate, uploadInfoToQiNiu and
 * finally the presenter's saveResult. A 200 reply deletes the local files. isStart is shared by
 * these steps and picks which of the two local files ("start" or "reset") is written and uploaded.
 * When isAudioOne is 1, the answer can be played only once, with no seeking, pausing or stopping.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recordvoice.IdealRecorder;
import com.obmetra.compet.recordvoice.StatusListener;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.view.MP3RecordPlayer;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.exam.activity.ExamActivity;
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
import com.obmetra.compet.utils.commonutils.AudioFocusManager;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ThreadSwitch;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.DataCleanManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 录制题
 */
public class RecordQuestionFragment extends BaseFragment implements MP3RecordPlayer.onMP3Item, SeekBar.OnSeekBarChangeListener,
        IContract.IView, AudioFocusManager.OnStartItem, INoBackQuestionPage {
    @BindView(R.id.wfs_question)
    WebViewFontScaleText wfs_question;
    @BindView(R.id.ll_record_time)
    LinearLayout ll_record_time;
    @BindView(R.id.tv_max_record_time)
    TextView tv_max_record_time;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;
    @BindView(R.id.tv_slash)
    TextView tv_slash;
    @BindView(R.id.ll_doing)
    LinearLayout ll_doing;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;
    @BindView(R.id.tv_start_record)
    TextView tv_start_record;
    @BindView(R.id.tv_play_record)
    TextView tv_play_record;
    @BindView(R.id.tv_end_play)
    TextView tv_end_play;
    @BindView(R.id.tv_pause_play)
    TextView tv_pause_play;
    @BindView(R.id.tv_continue_play)
    TextView tv_continue_play;
    @BindView(R.id.tv_record_length)
    TextView tv_record_length;
    @BindView(R.id.tv_total_length)
    TextView tv_total_length;
    @BindView(R.id.sb_play_progress)
    SeekBar sb_play_progress;
    @BindView(R.id.rl_play_voice)
    RelativeLayout rl_play_voice;

    /**
     * True after the start button and false after the reset button. getSaveFilePath, isExistFile
     * and getQNTokenPrivate use it to pick the start or the reset file. Cancelling a reset
     * recording sets it back to true.
     */
    private boolean isStart;

    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;

    /**
     * Seconds elapsed in the current recording. The tick runnable raises it by one per second, and
     * stopRecord sets it back to 0.
     */
    private int recordTime = 0;
    private int recordBackupTime = 0;//记录备份时间，取消录音时恢复显示
    /**
     * Absolute path of the first recording. It is cleared to "" once the file is deleted.
     */
    private String upPathStart;
    /**
     * Absolute path of the reset recording. It is cleared to "" once the file is deleted.
     */
    private String upPathReset;
    private Handler handler = new Handler();
    private PaperDataBean paperDataBean;
    private PaperInfoBean paperInfo;
    private String result_id;
    /**
     * Shows the current count before raising it, so posting it at the start of a recording shows
     * 00:00 at once. After one second it shows the one-second mark, and so on. It posts itself
     * again every 1000 ms until stopRecord or onDestroy removes it.
     */
    final Runnable runnable = new Runnable() {
        public void run() {
            tv_record_time.setText(TimeStampUtils.formatTime((long) recordTime * 1000));
            recordTime++;
            handler.postDelayed(runnable, 1000);
        }
    };
    private CommonLoadingDialog loadingDialog;
    /**
     * Upload token from getQNTokenPrivate. uploadInfoToQiNiu passes it to the upload.
     */
    private String up_token;
    /**
     * Object key built in stopRecord before the token is requested. The same key is sent with the
     * upload.
     */
    private String up_key;


    /**
     * Full URL of the uploaded recording, made of file_domain followed by the key the upload
     * reports.
     */
    private String examVideo;
    private String file_domain;
    /**
     * Each callback only writes a log line, so recorder events never change the UI or the
     * fragment's state.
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
        public void onRecordError(int code, String errorMsg) {
            LogcatUtil.d("录音监听错误", "current error is " + errorMsg);
        }

        @Override
        public void onFileSaveFailed(String error) {
            LogcatUtil.d("录音监听文件保存", "文件保存失败" + error);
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
    private MP3RecordPlayer player;//播放控制类
    private ResultBean resultBean; //答案数据承载实体
    /**
     * Set when playback finishes in one-play mode. After that, the play and continue buttons do
     * nothing.
     */
    private boolean hasAudioPlayedOnce;
    private IContract.IPresenter iPresenter;
    /**
     * 1 turns on one-play mode. initView and onViewClicked and the playback callbacks all check
     * it.
     */
    private int isAudioOne;
    private AudioFocusManager audioFocusManager;
    private OnItem onItem;
    /**
     * Set by lockAnswers and never cleared here. While it is set, the start, cancel, end and reset
     * buttons are ignored, but the playback buttons still work.
     */
    private boolean answersLocked;

    /**
     * Callback that takes a URL string. An instance is stored through setOnItemClick.
     */
    public interface OnItem {
        void setOnItem(String url);
    }

    /**
     * Used when the system recreates the fragment. initView then fills the fields back in from the
     * arguments bundle.
     */
    public RecordQuestionFragment() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_record_question;
    }

    /**
     * isAudioOne is stored both in the field and in the arguments, so one-play mode survives
     * recreation.
     */
    public RecordQuestionFragment(PaperDataBean paperDataBean, PaperInfoBean paperInfo, String result_id, int isAudioOne) {
        this.paperDataBean = paperDataBean;
        this.paperInfo = paperInfo;
        this.result_id = result_id;
        this.isAudioOne = isAudioOne;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("paperInfo", paperInfo);
        args.putString("result_id", result_id);
        args.putInt("isAudioOne", isAudioOne);
        setArguments(args);
    }

    /**
     * Uses 0 for isAudioOne, which means normal playback with seeking, pausing and stopping.
     */
    public RecordQuestionFragment(PaperDataBean paperDataBean, PaperInfoBean paperInfo, String result_id) {
        this(paperDataBean, paperInfo, result_id, 0);
    }


    /**
     * Values from the arguments replace the fields, so a recreated fragment still has its
     * question. The method then sets up the stem view, the recorder config, the player, audio
     * focus and the time limit. Finally it picks the first screen: the start button when no audio
     * URL is saved yet, or the finished view with a player prepared for the saved URL.
     */
    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            paperInfo = (PaperInfoBean) getArguments().getSerializable("paperInfo");
            result_id = getArguments().getString("result_id");
            isAudioOne = getArguments().getInt("isAudioOne");
        }
        iPresenter = new PresenterImpl(this);
        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        if (getActivity() instanceof ExamActivity) {
            wfs_question.setAudioOnePlay(((ExamActivity) getActivity()).getIntentIsAudioOne() == 1);
        }
        // The stem is HTML loaded with a null base URL.
        wfs_question.loadDataWithBaseURL(null, paperDataBean.getPaperStem(), "text/html", "utf-8", null);
        loadingDialog = new CommonLoadingDialog(getActivity()).builderString().setCancelable(false);
        //初始化音频
        idealRecorder = IdealRecorder.getInstance();
        // Microphone input at 44100 Hz, mono, 16-bit PCM. This config is applied again in each
        // startRecord.
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // This first player is built with 0. initMediaPlayPrepare replaces it with one built with
        // 1 whenever nothing is playing.
        player = new MP3RecordPlayer(0);
        player.onPlayStatus(this);//监听完成事件
        audioFocusManager = new AudioFocusManager();
        // Focus is requested here, and again each time initMediaPlayPrepare loads a URL.
        audioFocusManager.requestTheAudioFocus(getActivity());
        audioFocusManager.setOnStartItemClick(this);
        sb_play_progress.setOnSeekBarChangeListener(this);
        // In one-play mode the seek bar cannot be dragged. onStopTrackingTouch also returns early
        // in that mode.
        if (isAudioOne == 1) {
            sb_play_progress.setEnabled(false);
        }
        //录音时间判断
        if (paperDataBean.getStartTimeLimit() == 0) {
            paperDataBean.setTimeLimit(30 * 60);
            if (tv_slash != null)
                tv_slash.setVisibility(View.GONE);
            if (tv_max_record_time != null)
                tv_max_record_time.setVisibility(View.GONE);
        } else {
            // Otherwise the given limit is kept and shown, with 0 still falling back to 1800
            // seconds. For example, a limit of 120 shows a maximum of two minutes.
            if (paperDataBean.getTimeLimit() == 0) {
                paperDataBean.setTimeLimit(30 * 60);
            }
            if (tv_slash != null)
                tv_slash.setVisibility(View.VISIBLE);
            if (tv_max_record_time != null) {
                tv_max_record_time.setVisibility(View.VISIBLE);
                tv_max_record_time.setText(TimeStampUtils.formatTime((long) paperDataBean.getTimeLimit() * 1000));
            }
        }


        //判断是否进入答案
        resultBean = paperDataBean.getResult().get(0);
        if (resultBean.getAudioUrl().equals("")) {
            ll_record_time.setVisibility(View.VISIBLE);
            tv_start_record.setVisibility(View.VISIBLE);
            ll_doing.setVisibility(View.GONE);
            ll_end.setVisibility(View.GONE);
            rl_play_voice.setVisibility(View.GONE);
            recordBackupTime = recordTime;
        } else {
            ll_record_time.setVisibility(View.VISIBLE);
            tv_start_record.setVisibility(View.GONE);
            ll_doing.setVisibility(View.GONE);
            ll_end.setVisibility(View.VISIBLE);
            rl_play_voice.setVisibility(View.GONE);
            initMediaPlayPrepare();
            // Asks for the media info of the saved audio. The reply reaches getVideoInfo, which
            // shows its length and keeps it for cancel.
            iPresenter.getVideoInfo(resultBean.getAudioUrl() + "?avinfo");
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_start_record, R.id.tv_cancel_record, R.id.tv_end_record, R.id.tv_reset_record,
            R.id.tv_play_record, R.id.tv_continue_play, R.id.tv_pause_play, R.id.tv_end_play})
    public void onViewClicked(View view) {
        // Once answers are locked, only the playback buttons still respond.
        if (answersLocked && (view.getId() == R.id.tv_start_record || view.getId() == R.id.tv_cancel_record
                || view.getId() == R.id.tv_end_record || view.getId() == R.id.tv_reset_record)) {
            return;
        }
        switch (view.getId()) {
            // isStart is set before startRecord, so getSaveFilePath writes the start file.
            case R.id.tv_start_record://开始录音
                isStart = true;
                ll_record_time.setVisibility(View.VISIBLE);
                tv_start_record.setVisibility(View.GONE);
                ll_doing.setVisibility(View.VISIBLE);
                ll_end.setVisibility(View.GONE);
                rl_play_voice.setVisibility(View.GONE);
                startRecord();
                break;
            // The label goes back to the last kept length. With isStart true, the first recording
            // is thrown away and the start button comes back. Otherwise a reset recording is
            // thrown away and the finished view of the earlier answer comes back.
            case R.id.tv_cancel_record://取消录音
                tv_record_time.setText(TimeStampUtils.formatTime((long) recordBackupTime * 1000));
                if (isStart) {
                    ll_record_time.setVisibility(View.VISIBLE);
                    tv_start_record.setVisibility(View.VISIBLE);
                    ll_doing.setVisibility(View.GONE);
                    ll_end.setVisibility(View.GONE);
                    rl_play_voice.setVisibility(View.GONE);
                    stopRecord(0);
                } else {
                    ll_record_time.setVisibility(View.VISIBLE);
                    tv_start_record.setVisibility(View.GONE);
                    ll_doing.setVisibility(View.GONE);
                    ll_end.setVisibility(View.VISIBLE);
                    rl_play_voice.setVisibility(View.GONE);
                    stopRecord(1);
                }
                break;
            // Keeps the elapsed seconds as the length to show on a later cancel, then starts the
            // upload chain.
            case R.id.tv_end_record://完成录音
                recordBackupTime = recordTime;
                ll_record_time.setVisibility(View.VISIBLE);
                tv_start_record.setVisibility(View.GONE);
                ll_doing.setVisibility(View.GONE);
                ll_end.setVisibility(View.VISIBLE);
                rl_play_voice.setVisibility(View.GONE);
                stopRecord(2);
                break;
            // With isStart false the new recording goes to the reset file, so the start file is
            // not overwritten while recording.
            case R.id.tv_reset_record://重新录音
                isStart = false;
                ll_record_time.setVisibility(View.VISIBLE);
                tv_start_record.setVisibility(View.GONE);
                ll_doing.setVisibility(View.VISIBLE);
                ll_end.setVisibility(View.GONE);
                rl_play_voice.setVisibility(View.GONE);
                startRecord();
                break;
            // In one-play mode a second play is refused with a toast. During the first play the
            // pause, continue and end buttons are hidden, so the play cannot be interrupted.
            case R.id.tv_play_record://播放录音
                if (isAudioOne == 1 && hasAudioPlayedOnce) {
                    ToastsUtils.toastCenter(getActivity(), "音频仅能播放一次");
                    return;
                }
                ll_record_time.setVisibility(View.GONE);
                tv_start_record.setVisibility(View.GONE);
                ll_doing.setVisibility(View.GONE);
                ll_end.setVisibility(View.GONE);
                rl_play_voice.setVisibility(View.VISIBLE);
                if (isAudioOne == 1) {
                    tv_pause_play.setVisibility(View.GONE);
                    tv_continue_play.setVisibility(View.GONE);
                    tv_end_play.setVisibility(View.GONE);
                } else {
                    tv_pause_play.setVisibility(View.VISIBLE);
                    tv_continue_play.setVisibility(View.GONE);
                }
                // Plays whatever URL initMediaPlayPrepare loaded into the current player.
                player.startPlay();
                break;
            case R.id.tv_continue_play://继续播放
                if (isAudioOne == 1 && hasAudioPlayedOnce) return;
                tv_pause_play.setVisibility(View.VISIBLE);
                tv_continue_play.setVisibility(View.GONE);
                player.startPlay();
                break;
            case R.id.tv_pause_play://暂停播放
                if (isAudioOne == 1) return;
                tv_pause_play.setVisibility(View.GONE);
                tv_continue_play.setVisibility(View.VISIBLE);
                player.pausePlay();
                break;
            // Stops playback and builds a fresh player for the saved URL, so the next play starts
            // from the beginning.
            case R.id.tv_end_play://结束播放
                if (isAudioOne == 1) return;
                ll_record_time.setVisibility(View.VISIBLE);
                tv_start_record.setVisibility(View.GONE);
                ll_doing.setVisibility(View.GONE);
                ll_end.setVisibility(View.VISIBLE);
                rl_play_voice.setVisibility(View.GONE);
                player.stop();
                initMediaPlayPrepare();
                break;
        }
    }

    /**
     * 播放完成回调
     */
    @Override
    public void setOnCompletePlay() {
        tv_record_length.setText(TimeStampUtils.formatTime((long) player.getDuration()));
        sb_play_progress.setProgress(100);
        if (isAudioOne == 1) {
            hasAudioPlayedOnce = true;
            tv_continue_play.setVisibility(View.GONE);
            tv_pause_play.setVisibility(View.GONE);
            tv_play_record.setEnabled(false);
        } else {
            tv_continue_play.setVisibility(View.VISIBLE);
            tv_continue_play.setText("重新播放");
            tv_pause_play.setVisibility(View.GONE);
        }
    }

    /**
     * 停止播放时回调
     */
    @Override
    public void setOnStopPlay() {
        if (sb_play_progress != null)
            sb_play_progress.setProgress(0);
        if (tv_record_length != null)
            tv_record_length.setText("00:00");
    }

    @Override
    public void setUpdatePlay() {
        int pt = (int) player.getCurrentPosition();//当前播放进度
        int at = (int) player.getDuration();//总时间
        tv_record_length.setText(TimeStampUtils.formatTime((long) pt));
        tv_total_length.setText(TimeStampUtils.formatTime((long) at));
        long progress;
        progress = pt * 100 / at;
        sb_play_progress.setProgress((int) progress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress == 100) {
            tv_continue_play.setVisibility(View.VISIBLE);
            tv_pause_play.setVisibility(View.GONE);
        } else if (!player.isPlaying()) {
            tv_continue_play.setVisibility(View.VISIBLE);
            tv_pause_play.setVisibility(View.GONE);
        } else {
            tv_continue_play.setVisibility(View.GONE);
            tv_pause_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 拖拽显示
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isAudioOne == 1) return;
        int at = (int) player.getDuration();
        int progress = seekBar.getProgress();
        int playPosition = (at / 100) * progress;
        player.seekTo(playPosition);

        if (!player.isPlaying()) {
            int pt = (int) player.getCurrentPosition();//当前播放进度
            at = (int) player.getDuration();//总时间
            tv_record_length.setText(TimeStampUtils.formatTime((long) pt));
            tv_total_length.setText(TimeStampUtils.formatTime((long) at));
        }
    }

    ////////////////////////////P实现/////////////////

    /**
     * 错误信息
     */
    @Override
    public void getError(String message) {
        closeDialog();
        if (getActivity() == null) return;
        ToastsUtils.toastCenter(getActivity(), message);
    }


    @Override
    public void startExam(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void saveResult(int code, String message) {
        // Both local recordings are deleted only after the server accepts the answer. On any other
        // code they stay on disk.
        if (code == 200) {
            DataCleanManager.deleteFolderFile(upPathStart, true);
            upPathStart = "";
            DataCleanManager.deleteFolderFile(upPathReset, true);
            upPathReset = "";
        }
        if (!(getActivity() instanceof ExamActivity)) return;
        ExamActivity examActivity = (ExamActivity) getActivity();
        if (code == 7001) {
            examActivity.loginOutShowError(message);
        } else if (code == 200) {
            if (paperDataBean != null)
                examActivity.notifySheet(paperDataBean.getId());
        }
    }

    @Override
    public void getMyCollectQuestion(int code, String message, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void collectQuestionBank(int code, String message) {

    }

    @Override
    public void unCollectQuestionBank(int code, String message) {

    }

    @Override
    public void setEmbeddedInParentScroll(boolean disallowInterceptTouchEvent) {

    }

    @Override
    public void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void getTestPaperResult(int code, String message) {

    }

    @Override
    public void getExamInfo(int code, String message, ExamInfoBean.DataBean dataBean) {

    }

    @Override
    public void getExamResult(int code, String message, TestPaperResultBean.DataBean data, List<SheetBean> sheetList) {

    }

    @Override
    public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {

    }

    /**
     * 获取七牛云token
     */
    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl) {
        up_token = token;
        file_domain = qnUrl;
        // The token and domain are stored whatever the code, but the upload starts only on 200.
        // isStart picks which local file is sent, so it must still match the recording that was
        // just stopped.
        if (code == 200) {
            // For example, after a reset recording isStart is false, so the reset file is
            // uploaded. The start file stays on disk until a later save returns 200.
            if (isStart) uploadInfoToQiNiu(upPathStart);
            else uploadInfoToQiNiu(upPathReset);
        }
    }

    /**
     * 修改视频时长
     *
     * @param duration duration
     */
    @Override
    public void getVideoInfo(int duration) {
        recordBackupTime = duration;
        ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
            @Override
            public void run() {
                tv_record_time.setText(TimeStampUtils.formatTime((long) duration * 1000));
            }
        });
    }

    @Override
    public void getQNTokenPublic(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {

    }


    //////////////////////////Function//////////////////////


    /**
     * 七牛云
     */
    private void uploadInfoToQiNiu(String path) {
        Log.d("上传的路径", path);
        loadingDialog.show();
        new Thread(new Runnable() {//耗时操作放到子线程
            @Override
            public void run() {
                UpProgressHandler upProgressHandler = new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        String doubleString = StringUtils.doubleToString(percent);
                        loadingDialog.setProgress("已上传" + doubleString + "%");
                        LogcatUtil.d("视频监控==开始录制==七牛云进度", "percent:" + percent);
                    }
                };


                // Only the progress handler is supplied. The other options stay null or false.
                UploadOptions uploadOptions = new UploadOptions(null, null, false, upProgressHandler, null);
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(path, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        closeDialog();
                        if (info.isOK()) {
                            examVideo = file_domain + key;
                            if (examVideo != null) {
                                LogcatUtil.d("语音录制==开始录制==七牛云上传成功", examVideo);
                                tv_play_record.setVisibility(View.VISIBLE);
                                resultBean.setAudioUrl(examVideo);
                                initMediaPlayPrepare();
                                // The answer list is emptied and given the single URL, so the
                                // saved answer always holds exactly one entry.
                                List<String> saveDataList = resultBean.getAnswer();
                                saveDataList.clear();
                                saveDataList.add(resultBean.getAudioUrl());
                                resultBean.setAnswer(saveDataList);
                                List<SaveAnswersBean.SaveChildAnswerBean> list = new ArrayList<>();
                                list.add(new SaveAnswersBean.SaveChildAnswerBean(paperDataBean.getId(), resultBean.getAnswer()));
                                String json = SaveAnswersBean.toJson(new SaveAnswersBean(list));
                                iPresenter.saveResult(result_id, json, LoginUtil.getSaikrApiToken());
                            }
                        } else {
                            tv_play_record.setVisibility(View.GONE);
                            tv_record_time.setText(TimeStampUtils.formatTime(0L));
                            LogcatUtil.e("语音录制==开始录制==七牛云上传失败", info.statusCode + info.error);
                        }
                    }
                }, uploadOptions);
            }
        }).start();
    }


    /**
     * Stores the callback in onItem.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }


    /**
     * Stops the focus manager's playback unless the stem view is playing its own audio.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (audioFocusManager != null && !WebViewFontScaleText.isAudioPlaying()) {
            audioFocusManager.stopPlayVoice();
        }
    }

    /**
     * 生命周期结束
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);

        if (player != null) {
            player.stop();
            player = null;
        }
        if (audioFocusManager != null) {
            audioFocusManager.stopPlayVoice();
        }
    }

    /**
     * 记录开始
     */
    private void startRecord() {
        ((ExamActivity) getActivity()).setVpViewPagerCanScroll(false);
        handler.post(runnable);
        idealRecorder.setRecordFilePath(getSaveFilePath());
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(paperDataBean.getTimeLimit() * 1000).setVolumeInterval(200);
        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();
    }

    /**
     * 录音结束
     */
    private void stopRecord(int type) {//0 = 取消首次录音，1 = 取消重新录音，2 = 上传，3 = 有文件则上传，否则保存答案
        ((ExamActivity) getActivity()).setVpViewPagerCanScroll(true);
        recordTime = 0;
        if (idealRecorder != null)
            idealRecorder.stop();
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
        if (type == 0) {
            DataCleanManager.deleteFolderFile(upPathStart, true);
            upPathStart = "";
        } else if (type == 1) {
            DataCleanManager.deleteFolderFile(upPathReset, true);
            upPathReset = "";
            isStart = true;
        } else if (type == 2) {
            //上传七牛
            up_key = "app/edu/testpaper/resultid/" + TimeStampUtils.getLongTime() + ".mp3";
            iPresenter.getQNTokenPrivate(LoginUtil.getSaikrApiToken(), up_key);
        } else if (type == 3) {
            loadingDialog.show();
            if (isExistFile()) {
                up_key = "app/edu/testpaper/resultid/" + TimeStampUtils.getLongTime() + ".mp3";
                iPresenter.getQNTokenPrivate(LoginUtil.getSaikrApiToken(), up_key);
            } else {
                List<String> saveDataList = resultBean.getAnswer();
                saveDataList.clear();
                saveDataList.add(resultBean.getAudioUrl());
                resultBean.setAnswer(saveDataList);
                List<SaveAnswersBean.SaveChildAnswerBean> list = new ArrayList<>();
                list.add(new SaveAnswersBean.SaveChildAnswerBean(paperDataBean.getId(), resultBean.getAnswer()));
                String json = SaveAnswersBean.toJson(new SaveAnswersBean(list));
                iPresenter.saveResult(result_id, json, LoginUtil.getSaikrApiToken());
            }
        }
    }

    /**
     * File names are fixed, so a new recording of the same kind overwrites the previous file of
     * that kind. The matching path field is updated as a side effect.
     */
    private String getSaveFilePath() {
        File mRecordDir = getActivity().getExternalCacheDir();
        //创建所需文件
        if (isStart) {
            upPathStart = mRecordDir.getAbsolutePath() + "/口译录音start.wav";
            LogcatUtil.d("音频录制地址", upPathStart);
            return upPathStart;
        } else {
            upPathReset = mRecordDir.getAbsolutePath() + "/口译录音reset.wav";
            LogcatUtil.d("音频录制地址", upPathReset);
            return upPathReset;
        }
    }

    private void initMediaPlayPrepare() {
        // A new player is built only when nothing is playing, so an ongoing playback is never cut
        // off. The URL is loaded on a background thread, and only when the focus request is
        // granted.
        if (player == null) return;
        if (!player.isPlaying()) {
            player.stop();
            // A new player does not carry the old listener, so the completion, stop and update
            // callbacks are attached again.
            player = new MP3RecordPlayer(1);
            player.onPlayStatus(RecordQuestionFragment.this);
        }
        if (audioFocusManager.requestTheAudioFocus(getActivity()) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    player.playUrl(resultBean.getAudioUrl());
                }
            }).start();
        }
    }

    /**
     * 文件是否存在
     *
     * @return ture or false
     */
    private boolean isExistFile() {
        File mRecordDir = getActivity().getExternalCacheDir();
        //创建所需文件
        if (isStart) {
            upPathStart = mRecordDir.getAbsolutePath() + "/口译录音start.wav";
            return new File(upPathStart).exists();
        } else {
            upPathReset = mRecordDir.getAbsolutePath() + "/口译录音reset.wav";
            return new File(upPathReset).exists();
        }
    }

    /**
     * 关闭加载框
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogcatUtil.d("是否可见", isVisibleToUser + "");
        if (!isVisibleToUser) {
            if (audioFocusManager != null) {
                if (!WebViewFontScaleText.isAudioPlaying())
                    audioFocusManager.stopPlayVoice();
            }
            if (player != null) {
                if (player.isPlaying()) {
                    player.pausePlay();
                    tv_pause_play.setVisibility(View.GONE);
                    tv_continue_play.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 音频焦点
     *
     * @param status 状态
     */
    @Override
    public void setOnStartItem(int status) {
        if (status == -1) {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pausePlay();
                    tv_pause_play.setVisibility(View.GONE);
                    tv_continue_play.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamThemeChanged(ExamThemeChangedEvent event) {
        if (getActivity() == null) return;
        boolean darkMode = DarkModeUtils.isDarkMode(getActivity());
        int pageBackground = darkMode ? 0xFF2A2A2A : 0xFFF7F7F7;
        int contentBackground = darkMode ? 0xFF1E1E1E : 0xFFFFFFFF;
        View root = getView();
        if (root != null) {
            root.setBackgroundColor(pageBackground);
        }
        if (wfs_question != null && wfs_question.getParent() instanceof View) {
            ((View) wfs_question.getParent()).setBackgroundColor(contentBackground);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void lockAnswers() {
        answersLocked = true;
        if (ll_doing != null && ll_doing.getVisibility() == View.VISIBLE) {
            recordBackupTime = recordTime;
            ll_doing.setVisibility(View.GONE);
            ll_end.setVisibility(View.VISIBLE);
            stopRecord(2);
        }
        if (tv_start_record != null) {
            tv_start_record.setEnabled(false);
        }
    }

    @Override
    public void flushPendingSave() {
        if (ll_doing != null && ll_doing.getVisibility() == View.VISIBLE) {
            recordBackupTime = recordTime;
            ll_doing.setVisibility(View.GONE);
            ll_end.setVisibility(View.VISIBLE);
            stopRecord(2);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * This page does not use the remaining presenter callbacks; each of them does nothing.
     */
    @Override
    public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {

    }

    @Override
    public void attachDownload(int code, String message, String webUrl) {

    }

    @Override
    public void attachDownloadDetail(int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList) {

    }

    @Override
    public void attachDownloadDetailDownload(int code, String message, String webUrl, String realName) {

    }

}
