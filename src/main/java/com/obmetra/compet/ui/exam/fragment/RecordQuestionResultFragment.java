/*
 * Shows the result page for a recording question: the question stem in a web view, playback of the
 * user's recorded answer with a seek bar and play/pause icons, and text and video analysis when
 * the paper allows them. The three beans come in through the constructor and are stored as
 * arguments, and initView reads them back. initView must run before initData, because initData
 * uses the presenter, player and audio focus manager that initView creates. Player callbacks move
 * the labels and progress. The presenter's getVideoInfo answer fills the total length. Losing
 * visibility, the pause lifecycle or the focus manager's -1 callback pauses or stops the sound.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.view.MP3RecordPlayer;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.exam.activity.VideoAnalysisActivity;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.PaperInfoBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.entity.TestPaperBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.ui.exam.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.AudioFocusManager;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.ThreadSwitch;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 录音题
 */
public class RecordQuestionResultFragment extends BaseFragment implements MP3RecordPlayer.onMP3Item , SeekBar.OnSeekBarChangeListener, IContract.IView, AudioFocusManager.OnStartItem {

    @BindView(R.id.wfs_question)
    WebViewFontScaleText wfs_question;
    @BindView(R.id.ll_answer_upload)
    LinearLayout ll_answer_upload;
    @BindView(R.id.iv_pause_play)
    ImageView iv_pause_play;
    @BindView(R.id.iv_continue_play)
    ImageView iv_continue_play;
    @BindView(R.id.sb_play_progress)
    SeekBar sb_play_progress;
    @BindView(R.id.tv_record_length)
    TextView tv_record_length;
    @BindView(R.id.tv_total_length)
    TextView tv_total_length;
    @BindView(R.id.ll_answer_analysis)
    LinearLayout ll_answer_analysis;
    @BindView(R.id.wfs_answer_analysis)
    WebViewFontScaleText wfs_answer_analysis;
    @BindView(R.id.ll_video_analysis)
    LinearLayout ll_video_analysis;
    @BindView(R.id.iv_video_cover)
    ImageView iv_video_cover;
    /**
     * Built with this fragment as its view; the fragment calls only its getVideoInfo, whose answer
     * comes back through getVideoInfo(int) or getError.
     */
    private IContract.IPresenter iPresenter;
    private PaperDataBean paperDataBean; //小题
    /**
     * Taken as the first entry of the small question's result list; an empty audio URL means the
     * playback row stays hidden.
     */
    private ResultBean resultBean;  //用户录音
    /**
     * Starts as the player made in initView, is swapped by initMediaPlayPrepare, and is set to
     * null in onDestroy, so late callbacks must check it.
     */
    private MP3RecordPlayer player;
    private PaperInfoBean paperInfo; //大题
    private TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper;
    /**
     * Set not cancellable, so the user cannot dismiss it; closeDialog cancels it when the
     * presenter reports an error.
     */
    private CommonLoadingDialog loadingDialog;
    /**
     * Focus must be granted by it before the recording starts; its setOnStartItem callback pauses
     * the player.
     */
    private AudioFocusManager audioFocusManager; //音频焦点管理

    public RecordQuestionResultFragment() {
    }

    /**
     * initView reads paperDataBean at once and initData reads all three beans, so this constructor
     * must be the one used before the view is created; without them the page stays empty.
     */
    public RecordQuestionResultFragment(PaperDataBean paperDataBean, PaperInfoBean paperInfo, TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper) {
        this.paperDataBean = paperDataBean;
        this.paperInfo = paperInfo;
        this.activityTestpaper = activityTestpaper;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        // These keys must match the ones initView reads back.
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("paperInfo", paperInfo);
        args.putSerializable("activityTestpaper", activityTestpaper);
        setArguments(args);
    }

    @Override
    protected void initView(View currentView) {
        // When the system has made the page again through the empty constructor, the fields are
        // null and only the arguments carry the data.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            paperInfo = (PaperInfoBean) getArguments().getSerializable("paperInfo");
            activityTestpaper = (TestPaperResultBean.DataBean.ActivityTestpaperBean) getArguments().getSerializable("activityTestpaper");
        }
        iPresenter = new PresenterImpl(this);
        wfs_question.setEnableTextMark(true); //是否可做标记
        wfs_question.setCustomFont();  //字体自定义
        // With no data the web view gets an empty string rather than a null stem.
        wfs_question.loadDataWithBaseURL(null, paperDataBean != null ? paperDataBean.getPaperStem() : "", "text/html", "utf-8", null);

        loadingDialog = new CommonLoadingDialog(getActivity()).builderString().setCancelable(false);

        // This first player exists so that callbacks and isPlaying work before initData;
        // initMediaPlayPrepare may replace it.
        player = new MP3RecordPlayer(0);
        player.onPlayStatus(this);
        audioFocusManager = new AudioFocusManager();
        audioFocusManager.setOnStartItemClick(this);
        sb_play_progress.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null || activityTestpaper == null) {
            ll_answer_upload.setVisibility(View.GONE);
            ll_video_analysis.setVisibility(View.GONE);
            return;
        }
        // Only the first result is read; get(0) throws on an empty list, so at least one entry is
        // required.
        resultBean = paperDataBean.getResult().get(0);
        if (resultBean.getAudioUrl().equals("")) {
            ll_answer_upload.setVisibility(View.GONE);
        } else {
            ll_answer_upload.setVisibility(View.VISIBLE);
            // This replaces the player and starts the user's recording.
            initMediaPlayPrepare();
            //获取音频信息
            iPresenter.getVideoInfo(resultBean.getAudioUrl() + "?avinfo");
        }

        // The helper decides, from the paper's isShowAnalysis value, whether the text analysis
        // block shows.
        ExamAnalysisUiHelper.bindTextAnalysis(ll_answer_analysis, wfs_answer_analysis, getActivity(), paperDataBean, activityTestpaper.getIsShowAnalysis());

        //视频解析是否显示
        if (activityTestpaper.getIsShowVideoAnalysis() == 0) {
            ll_video_analysis.setVisibility(View.GONE);
        } else {
            // Even with video analysis switched on, an empty URL hides the block.
            if (paperDataBean.getVideoAnalysisUrl().equals("")) {
                ll_video_analysis.setVisibility(View.GONE);
            } else {
                ll_video_analysis.setVisibility(View.VISIBLE);
                //展示封面，取视频第1秒的截帧
                GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), paperDataBean.getVideoAnalysisUrl() + "?vframe/jpg/offset/1",
                        iv_video_cover, R.mipmap.place_lesson_image, 12);
            }
        }

    }

    @OnClick({R.id.iv_pause_play, R.id.iv_continue_play, R.id.rl_video_play})
    public void onViewClicked(View view) {
        // The pause and continue icons swap on each tap, so only the one for the available action
        // is visible.
        switch (view.getId()) {
            case R.id.iv_pause_play:
                iv_pause_play.setVisibility(View.GONE);
                iv_continue_play.setVisibility(View.VISIBLE);
                player.pausePlay();
                break;
            case R.id.iv_continue_play:
                iv_pause_play.setVisibility(View.VISIBLE);
                iv_continue_play.setVisibility(View.GONE);
                player.startPlay();
                if (audioFocusManager != null) {
                    audioFocusManager.stopPlayVoice();
                }
                break;
            case R.id.rl_video_play:
                Intent intent = new Intent(getActivity(), VideoAnalysisActivity.class);
                // The extra key must match the one VideoAnalysisActivity reads.
                intent.putExtra("intent_url", paperDataBean.getVideoAnalysisUrl());
                startActivity(intent);
                break;
        }
    }


    @Override
    public void setOnCompletePlay() {
        // At the end, the elapsed label shows the full duration and the bar is set to 100, which
        // onProgressChanged also treats as finished.
        tv_record_length.setText(TimeStampUtils.formatTime(player.getDuration()));
        sb_play_progress.setProgress(100);
        iv_continue_play.setVisibility(View.VISIBLE);
        iv_pause_play.setVisibility(View.GONE);
    }

    @Override
    public void setOnStopPlay() {
        // unbind sets these views to null, so the checks keep a stop callback after unbinding from
        // touching cleared views.
        if (sb_play_progress != null) {
            sb_play_progress.setProgress(0);
        }
        if (tv_record_length != null) {
            tv_record_length.setText("00:00");
        }
    }

    @Override
    public void setUpdatePlay() {
        // Progress is a percentage in whole steps: 30,000 ms played of 120,000 ms gives 3,000,000
        // / 120,000 = 25.
        int audioDuration = player.getCurrentPosition();
        int maxDuration = player.getDuration();

        tv_record_length.setText(TimeStampUtils.formatTime(audioDuration));
        tv_total_length.setText(TimeStampUtils.formatTime(maxDuration));

        long position = (audioDuration * 100 / maxDuration);
        sb_play_progress.setProgress((int) position);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for setProgress calls from code as well as from the user, since fromUser is not
        // checked. Each update tick therefore keeps the icons matching the player.
        if (progress==100){
            iv_continue_play.setVisibility(View.VISIBLE);
            iv_pause_play.setVisibility(View.GONE);
        }else{
            if (!player.isPlaying()) {
                iv_continue_play.setVisibility(View.VISIBLE);
                iv_pause_play.setVisibility(View.GONE);
            } else {
                iv_continue_play.setVisibility(View.GONE);
                iv_pause_play.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Each bar step is duration / 100, truncated: at 125,050 ms a step is 1,250 ms, so
        // progress 40 seeks to 50,000 ms, slightly before the exact fraction.
        int audioDuration = player.getDuration();
        int currentNumber = seekBar.getProgress();
        int spaceTime = audioDuration / 100;
        player.seekTo(spaceTime * currentNumber);

        // While paused, the labels are refreshed here from the player's position after the seek.
        if (!player.isPlaying()) {
            int currentDuration = player.getCurrentPosition();
            int max = player.getDuration();
            tv_record_length.setText(TimeStampUtils.formatTime((int) currentDuration));
            tv_total_length.setText(TimeStampUtils.formatTime((int) max));

        }
    }

    @Override
    public void getError(String message) {
        // The dialog is cancelled first, so it closes even when the fragment has no activity left
        // to show the toast.
        closeDialog();
        if (getActivity() == null) {
            return;
        }
        ToastsUtils.toastCenter(getActivity(), message);
    }


    @Override
    public void getVideoInfo(final int duration) {
        // The presenter's answer may come on another thread, so the view updates are posted to the
        // main thread. The views are null-checked because they may already be unbound.
        ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
            @Override
            public void run() {
                if (tv_record_length != null) {
                    tv_record_length.setText("00:00");
                }

                if (tv_total_length != null) {
                    // Seconds become milliseconds for formatTime: 75 becomes 75,000.
                    tv_total_length.setText(TimeStampUtils.formatTime(duration * 1000));
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioFocusManager != null) {
            audioFocusManager.stopPlayVoice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and clearing the player lets setUserVisibleHint and setOnStartItem see null and
        // skip it.
        if (player != null) {
            player.stop();
            player = null;
        }
    }

    private void initMediaPlayPrepare() {
        // A player that is already playing is kept. Otherwise the old one is stopped and replaced
        // with one made with 1, and the callbacks are registered on the new one.
        if (!player.isPlaying()) {
            player.stop();
            player = new MP3RecordPlayer(1);
            player.onPlayStatus(this);
        }
        // Without granted focus nothing plays, and the page only shows the total length from
        // getVideoInfo.
        if (audioFocusManager.requestTheAudioFocus(getActivity()) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread and reads the player field when the thread runs, so
                    // it uses whatever player is current then.
                    player.playUrl(resultBean.getAudioUrl());
                }
            }).start();
        }
    }

    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_record_question_result;
    }

    /**
     * The fragment uses only getVideoInfo and getError from the view contract; this and the other
     * exam, download, collection and token callbacks do nothing here.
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

    @Override
    public void saveResult(int code, String message) {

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
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void getQNTokenPublic(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before initView, while audioFocusManager and player are still null,
        // hence the checks.
        super.setUserVisibleHint(isVisibleToUser);

        LogcatUtil.d("是否可见",""+isVisibleToUser);
        // Becoming hidden stops the focus manager's sound and pauses a playing recording. The
        // icons switch so that continue is offered when the page returns.
        if (!isVisibleToUser) {
            if (audioFocusManager != null) {
                audioFocusManager.stopPlayVoice();
            }

            if (player != null) {
                if (player.isPlaying()) {
                    player.pausePlay();
                    iv_pause_play.setVisibility(View.GONE);
                    iv_continue_play.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void setOnStartItem(int position) {
        // Only -1 is acted on: a playing recording is paused and the icons switch to continue.
        if (position==-1){
            if (player != null) {
                if (player.isPlaying()) {
                    player.pausePlay();
                    iv_pause_play.setVisibility(View.GONE);
                    iv_continue_play.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
