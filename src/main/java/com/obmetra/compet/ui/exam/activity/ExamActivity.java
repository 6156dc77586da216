/*
 * Runs one exam, practice or homework task. Presenter callbacks send the screen to an explanation
 * page, a result page or a pager of question fragments, and a submit reloads task info so the
 * result page appears. These callbacks fill shared fields such as testpaper_id, paperData,
 * mFragment and the intent_* flags, which clicks and lifecycle methods read later. No-back exams
 * keep the pager on one unlocked page and hold answers and position in a local cache. Practice
 * tasks can record front-camera clips and count screen switches through a main-looper Handler and
 * Runnables that repost themselves.
 */
package com.obmetra.compet.ui.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BasePagerStateAdapter;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.TimeDownDialog;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.exam.QuestionBankCollectRefreshNotifier;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.SaveAnswersBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.entity.TestPaperBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.event.ExamThemeChangedEvent;
import com.obmetra.compet.ui.exam.fragment.AttachQuestionFragment;
import com.obmetra.compet.ui.exam.fragment.CompositeQuestionFragment;
import com.obmetra.compet.ui.exam.fragment.DoubleChoiceQuestionFragment;
import com.obmetra.compet.ui.exam.fragment.EssayQuestionFragment;
import com.obmetra.compet.ui.exam.fragment.GapQuestionFragment;
import com.obmetra.compet.ui.exam.fragment.JudgeQuestionFragment;
import com.obmetra.compet.ui.exam.fragment.RecordQuestionFragment;
import com.obmetra.compet.ui.exam.fragment.SingleChoiceQuestionFragment;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.ui.exam.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.noback.ExamAnswerLocalCache;
import com.obmetra.compet.ui.exam.noback.INoBackQuestionPage;
import com.obmetra.compet.ui.exam.noback.NoBackExamHelper;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.ExamExplainHtmlHelper;
import com.obmetra.compet.ui.exam.view.ExamExplainWebView;
import com.obmetra.compet.ui.exam.view.ExamGuideView;
import com.obmetra.compet.ui.exam.view.ExamIdentityView;
import com.obmetra.compet.ui.exam.view.ExamOperationView;
import com.obmetra.compet.ui.exam.view.ExamStatusDialog;
import com.obmetra.compet.ui.exam.view.ExamTimeDownView16;
import com.obmetra.compet.ui.exam.view.FontSizeUtils;
import com.obmetra.compet.ui.exam.view.TimeEndDialog;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.FontUtils;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NetworkStateUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.SoftKeyBoardUtil;
import com.obmetra.compet.utils.commonutils.ThreadSwitch;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.DataCleanManager;
import com.obmetra.compet.view.NoScrollViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements the presenter's view contract, the callbacks from the guide, operation bar and
 * identity views, the pager's page listener and the countdown dialog's finish callback. All of
 * them lead into the methods below.
 */
public class ExamActivity extends BaseActivity implements IContract.IView, ExamGuideView.OnCloseExamGuideItem, ExamOperationView.OnCloseOperationMenuItem, ExamIdentityView.OnCloseExamIdentityItem, ViewPager.OnPageChangeListener, TimeDownDialog.onItem {
    /**
     * A resource id used only as a view-tag key. Each TextView keeps its original size in sp under
     * it, so every font change adds the delta to that base, not to the size already shown.
     * Example: a 16sp view with delta 2 shows 18sp, and switching to delta 4 gives 20sp, not 22sp.
     */
    private static final int TAG_BASE_FONT_SIZE = R.integer.abc_config_activityDefaultDur;
    /**
     * Built in initData with the homework flag. Every request below goes through it, and the
     * results come back through the IView methods of this class.
     */
    private IContract.IPresenter iPresenter;

    @BindView(R.id.egv_exam_guide)
    ExamGuideView egvExamGuide;
    @BindView(R.id.eiv_exam_identity)
    ExamIdentityView eivExamIdentity;
    @BindView(R.id.eov_operation_bar)
    ExamOperationView eov_operation_bar;
    @BindView(R.id.iv_left_right)
    ImageView ivLeftRight;
    @BindView(R.id.iv_bottom_expand_fold)
    ImageView iv_bottom_expand_fold;
    @BindView(R.id.iv_exam_result_back)
    ImageView iv_exam_result_back;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_exam_explain_core_detail)
    LinearLayout llExamExplainCoreDetail;
    @BindView(R.id.ll_exam_explain_paper_describe)
    LinearLayout llExamExplainPaperDescribe;
    @BindView(R.id.ll_exam_explain_title)
    LinearLayout llExamExplainTitle;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_surfaceView)
    LinearLayout llSurfaceView;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_bottom_answer_sheet)
    LinearLayout ll_bottom_answer_sheet;
    @BindView(R.id.ll_bottom_time_down)
    LinearLayout ll_bottom_time_down;
    @BindView(R.id.ll_bottom_view)
    LinearLayout ll_bottom_view;
    @BindView(R.id.pb_bottom_progress)
    ProgressBar pb_bottom_progress;
    @BindView(R.id.rl_exam_explain_view)
    RelativeLayout rlExamFirstView;
    @BindView(R.id.rl_exam_result_view)
    RelativeLayout rl_exam_result_view;
    @BindView(R.id.sv_video)
    SurfaceView svVideo;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_exam_explain_title)
    TextView tvExamFirstTitle;
    @BindView(R.id.tv_bottom_answer_count)
    TextView tv_bottom_answer_count;
    @BindView(R.id.tv_bottom_time_down)
    ExamTimeDownView16 tv_bottom_time_down;
    @BindView(R.id.tv_exam_result_again)
    TextView tv_exam_result_again;
    @BindView(R.id.tv_exam_result_back_question)
    TextView tv_exam_result_back_question;
    @BindView(R.id.tv_exam_result_describe)
    TextView tv_exam_result_describe;
    @BindView(R.id.tv_exam_result_status)
    TextView tv_exam_result_status;
    @BindView(R.id.tv_exam_result_title)
    TextView tv_exam_result_title;
    @BindView(R.id.tv_exam_result_watch)
    TextView tv_exam_result_watch;
    @BindView(R.id.tv_no_back_next)
    TextView tv_no_back_next;
    @BindView(R.id.v_bottom_view)
    View v_bottom_view;
    @BindView(R.id.vp_Pager)
    NoScrollViewPager vpViewPager;
    @BindView(R.id.wfs_exam_explain_paper_describe)
    ExamExplainWebView wfsExamFirstCoreDescribe;
    @BindView(R.id.wfs_exam_explain_core_detail)
    ExamExplainWebView wfsExamFirstCoreDetail;

    /**
     * Answer-sheet id returned by startExam or getTestPaperInfo. It is sent with submits,
     * cut-screen records and video token requests, and it keys the local answer cache and the
     * no-back resume position.
     */
    private String testpaper_id;
    /**
     * Top-level questions. Pager page i shows paperData.get(i). Material entries hold their
     * sub-questions in getSons().
     */
    private List<PaperDataBean> paperData;
    /**
     * Flat answer-sheet entries. Its size is the denominator of the question counter, e.g. "3/20",
     * and of the progress percentage.
     */
    private List<SheetBean> sheetBeanList;
    /**
     * Ids of answered sheet entries. notifySheet adds and removes ids, and its size divided by
     * sheetBeanList's size gives the progress bar value.
     */
    private List<String> doingSheetBeanList;
    /**
     * Paper id from paper_info. Collect requests need it, and it picks the matching paper in the
     * collected-question response.
     */
    private String paperId;
    /**
     * Last task info accepted by getExamInfo. The enter-paper click checks its deny reason, and
     * the homework deadline checks read its activity times.
     */
    private ExamInfoBean.DataBean currentExamInfoData;
    /**
     * The question the collect button refers to. For a material page it points at the active
     * sub-question, not at the parent.
     */
    private PaperDataBean currentPaperDataBean;
    /**
     * Trimmed ids of collected questions in this paper. getMyCollectQuestionDetail rebuilds it,
     * and the collect and uncollect callbacks keep it current.
     */
    private List<String> collectedQuestionIds = new ArrayList<>(); // 已收藏的题目ID列表

    /**
     * Set after a successful submit and cleared whenever a paper is loaded. It blocks a second
     * submit, manual or forced, and stops onStop from saving a resume position after submission.
     */
    private boolean isSubmitted = false;

    /**
     * A value of 0 means the paper has no time limit, and the bottom time shortcut then stays
     * hidden.
     */
    private int paper_end_time;//试卷倒计时结束时间
    private int screen_num;//当前切屏的次数
    private int max_screen_num;//切屏可允许的最大的次数

    /**
     * This flag and intent_is_monitor are compared only with the string "1", so null or any other
     * value means off.
     */
    private String intent_is_screen;//是否开启防切屏
    private String intent_is_monitor;//是否开启监控
    /**
     * Tick counts at which startRunnable starts a recording. Example: rule [10, 60] starts clips
     * when mStartCount equals 10 and 60, that is, on the 11th and 61st one-second tick after
     * counting begins.
     */
    private List<Integer> intent_monitor_rule;//监控的规则时间设置
    private int intent_isAudioOne;//背诵模块   是否仅可听一次题干   0为否  1为是
    /** 是否不可后退强制闯关：1开启，0关闭 */
    private int intent_isNoBack;
    /** paper_info.purpose，开始考试/获取试卷时更新 */
    private String intent_paperPurpose;
    private String intent_taskUrl;
    private int intent_source;//试卷来源   1是练习模块，2是考试模块 5是作业
    private String intent_taskId; // 任务ID
    private String intent_courseSetId; // 课程集ID（从上个页面传过来）
    /**
     * Passed to GapQuestionFragment. startExam also reads it to clear the no-back local cache
     * before cached answers are applied.
     */
    private boolean isRedoExamEntry; // 是否从重考入口进入
    /**
     * Makes repeated processRedoExam calls do nothing, and tells getExamInfo to run
     * startRedoExamAfterInfoCheck instead of its normal routing. getError and every failure branch
     * of getExamInfo reset it.
     */
    private boolean pendingRedoExamStart; // 重考需先校验更新时间，再清缓存（考试/作业 do_again_time）
    /** 答题页是否展示答案解析：0=不展示，1=展示 */
    private int showAnswerAnalysisInDoingPage;

    private String intent_doTime;//为 "0" 时退出不弹确认框
    private int intent_timer;//单次录制时长  秒
    /**
     * Reset to intent_timer + 2 before each clip. With a 30-second setting, runnable runs 32
     * times, about one per second, before it stops the recording.
     */
    private int mTimer;//录制剩余时长  秒
    /**
     * Becomes true once the task allows starting or a paper has loaded. onResume, onRestart,
     * onStop, onDestroy and finishActivity return early while it is false, so no monitoring or
     * cut-screen work happens before the exam starts.
     */
    private boolean isCanStartTestpaper;//是否可以开始答卷(答卷前)
    /**
     * Seconds counted by both countdown dialogs, the monitoring one and the face-verification one.
     */
    private int mTimeDown = 3;//防切屏后倒计时秒
    /**
     * Set to 0 when monitoring opens the camera. startRunnable compares it with
     * intent_monitor_rule once per second and then increments it.
     */
    private int mStartCount = 0;//防切屏后已经计时秒
    /**
     * When it is 1, the next onRestart skips one cut-screen record and resets it to 0.
     */
    public int jumpType = 0;

    /**
     * Upload credentials stored by getQNVideoToken and read by the upload thread in
     * uploadInfoToQiNiu.
     */
    private String up_token;
    private String file_domain;
    private String up_key;
    /**
     * Set on the upload thread to file_domain + key after a successful upload.
     */
    private String examVideo;//视频存储地址
    /**
     * While true, startRunnable and runnable return without reposting. It is set on forced submit,
     * in the background and on destroy, and cleared by setOnItem and onRestart.
     */
    private boolean isPause = false;

    /**
     * Recording file in the external cache directory. It is set only for practice tasks (source
     * 1); startRecord writes to it and the upload reads it.
     */
    private String upPath;//需要上传的文件地址
    /**
     * Question fragments in paper order. Entry i is pager page i, and bindQuestionPager hands the
     * list to the adapter.
     */
    private List<Fragment> mFragment;
    /**
     * True only between a successful MediaRecorder.start and the next stop. stop is called only
     * while it is true.
     */
    private boolean isRecording = false;
    /**
     * Lets onDestroy unmute exactly the streams that initSurfaceView muted.
     */
    private boolean isStreamMuted = false;//监控期间是否已将系统与媒体声音禁音

    /**
     * Released and recreated around each clip, because a released MediaRecorder cannot be
     * configured again.
     */
    private MediaRecorder mediaRecorder;//录制视频
    /**
     * Null means no camera is open. releaseCameraPreview sets it to null, and resumeCameraPreview
     * and the permission callback open a camera only when it is null.
     */
    private Camera camera;
    /**
     * Kept so that onDestroy can remove it from the SurfaceView holder.
     */
    private SurfaceHolder.Callback callback;

    /**
     * Highest page the no-back exam has unlocked. The pager is forced back to it, and it only
     * moves forward, by one, in onNoBackNextClicked.
     */
    private int noBackMaxReachedIndex;
    /**
     * True while this class itself moves the pager back, so the nested onPageSelected and
     * scroll-state calls are not treated as a user swipe.
     */
    private boolean noBackSettlingPage;
    /**
     * Keyboard visibility reported by SoftKeyBoardUtil. The floating bottom bar stays hidden while
     * it is true.
     */
    private boolean noBackSoftKeyboardVisible;
    /**
     * uptimeMillis of the last unanswered-question hint. Hints within 1500 ms of it are dropped.
     */
    private long lastNoBackSwipeToastAt;
    /**
     * Non-null while registered, which also prevents a second registration.
     */
    private ConnectivityManager.NetworkCallback noBackNetworkCallback;

    /**
     * Answer-sheet id of the last attempt, "0" when there is none. The view-result click passes it
     * to the result activity.
     */
    private String paperLastId = "";

    /**
     * Source 5 is homework. The flag selects practice wording, hides collecting and is passed to
     * SaveAnswersBean, the presenter and several fragments.
     */
    private boolean isHomework() {
        return intent_source == 5;
    }

    public int getIntentIsAudioOne() {
        return intent_isAudioOne;
    }

    /**
     * No-back mode depends on both the paper purpose and the activity flag, combined in
     * NoBackExamHelper.isEnabled. Both inputs can change whenever task info or a paper loads, so
     * the result is re-read each time instead of cached.
     */
    public boolean isNoBackExam() {
        return NoBackExamHelper.isEnabled(intent_paperPurpose, intent_isNoBack);
    }

    /**
     * Empty purposes are ignored, so a later response without a purpose keeps the value from an
     * earlier one.
     */
    private void applyPaperPurpose(String purpose) {
        if (!TextUtils.isEmpty(purpose)) {
            intent_paperPurpose = purpose;
        }
    }

    public int getAnswerShowAnalysisFlag() {
        return showAnswerAnalysisInDoingPage;
    }

    /**
     * At most one status dialog is held here. dismissExamStatusDialog cancels it and clears the
     * field before a new one is built.
     */
    private ExamStatusDialog examStatusDialog;
    private CommonDialog netDialog;//网络中断弹框
    private CommonDialog cutScreenDialog;//切屏提示弹框
    private TimeDownDialog timeDownDialog;//倒计时弹框（视频录制）
    private TimeDownDialog faceVerificationCountdownDialog;//进入页人脸核验倒计时
    /**
     * These two values are kept until the face-verification countdown ends and are then handed to
     * the identity view.
     */
    private ExamInfoBean.DataBean.TaskBean.CheckUploadBean pendingCheckUpload;//人脸核验上传配置
    private String pendingEnvCheckExplain;//考试环境核验说明
    private CommonLoadingDialog loadingDialog;//加载中弹框
    private TimeEndDialog timeEndDialog;//交卷弹框

    /**
     * Handler on the main looper (the activity builds it there). Message 0 forces a submit, 1
     * shows the video area, 2 starts a recording and 3 stops it. startRunnable and runnable are
     * posted on it too, so removeCallbacksAndMessages(null) in onDestroy clears all of them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A forced submit that arrives after a normal submit does nothing.
                    if (isSubmitted) return;
                    // 清理时间戳和定时器
                    eov_operation_bar.removeTimeDownHandler();
                    //关闭视频录制 不展示视频录制
                    isRecording = false;
                    // Setting isPause makes startRunnable and runnable stop at their next tick.
                    isPause = true;
                    mTimer = intent_timer + 2;
                    llVideo.setVisibility(View.GONE);
                    // 释放资源
                    if (mediaRecorder != null) {
                        mediaRecorder.release();
                        mediaRecorder = null;
                    }
                    if (camera != null) {
                        camera.release();
                    }
                    //自动提交试卷
                    ArrayList<SaveAnswersBean.SaveChildAnswerBean> saveChildAnswerBeanList = new ArrayList<>();
                    // Like setSubmitPaper, the forced submit sends an empty answer list plus the
                    // homework flag.
                    SaveAnswersBean saveAnswersBean = new SaveAnswersBean(saveChildAnswerBeanList, isHomework());
                    String saveAnswersBeanJson = SaveAnswersBean.toJson(saveAnswersBean);
                    LogcatUtil.d("达到切屏次数交卷", saveAnswersBeanJson);

                    // loadingDialog exists by now: the dialogs that send message 0 are built in
                    // initNonCriticalComponents after it.
                    loadingDialog.show();
                    // The result arrives in submitTestPaper(int, ...), which reloads task info so
                    // the result page appears.
                    iPresenter.submitTestPaper(testpaper_id, saveAnswersBeanJson, LoginUtil.getSaikrApiToken());
                    break;
                case 1://到达响应时间，打开录像
                    // Sent right after the monitoring camera opens in startExam or
                    // getTestPaperInfo.
                    showVideo();
                    break;
                case 2:
                    // Sent by startRunnable at each rule offset, just after runnable starts the
                    // clip countdown.
                    startRecord();//开始文件录制
                    break;
                case 3://停止录制
                    // Sent by runnable when mTimer reaches 0.
                    stopRecord();
                    break;
            }
        }
    };

    /**
     * One-second loop started by setOnItem and onRestart. Each tick shows the network dialog when
     * offline and, when mStartCount is in intent_monitor_rule, starts the clip countdown and sends
     * message 2. It reposts itself until isPause is set or the activity is finishing.
     */
    Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) return;
            if (isPause) return;

            if (!NetworkStateUtil.isNetWorkConnected(ExamActivity.this)) {
                // Checked so that a lasting outage does not show the dialog again on every tick.
                if (!netDialog.isShow()) {
                    netDialog.show();
                }
            }
            Log.d("视频监控==开始计时==", "" + mStartCount);
            // Example: rule [0, 120] starts a clip on the first tick and another on the 121st.
            if (intent_monitor_rule.contains(mStartCount)) {
                handler.post(runnable);
                handler.sendEmptyMessage(2);
            }

            // Incremented after the rule check, so offset 0 matches the very first tick.
            mStartCount++;
            //发送Handler消息
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Clip countdown: it takes one from mTimer per run. At 0 it stops itself, sends message 3 to
     * stop recording and asks for an upload token; getQNVideoToken then uploads upPath. Example:
     * intent_timer 30 gives mTimer 32, so the stop comes on the 32nd run.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A paused countdown ends without reposting. pauseMonitorOnBackground also removes it
            // from the handler.
            if (isPause) {
                return;
            }
            mTimer--;
            LogcatUtil.d("视频监控==开始录制=======", "" + mTimer);
            if (mTimer <= 0) {
                //发送Handler消息
                handler.removeCallbacks(runnable);
                handler.sendEmptyMessage(3);

                // Upload credentials come back in getQNVideoToken, which starts the upload only
                // for code 200.
                iPresenter.getQNVideoToken(testpaper_id, LoginUtil.getSaikrApiToken());
            } else {
                //发送Handler消息
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void initView() {
        // The screen starts with the explanation layer showing and the guide and operation bar
        // hidden. Pages created later are themed again in bindQuestionPager and onPageSelected.
        rlExamFirstView.setVisibility(View.VISIBLE);
        egvExamGuide.setVisibility(View.GONE);
        eov_operation_bar.setVisibility(View.GONE);
        // 设置软键盘模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 应用自定义主题（深色/浅色模式）
        applyCustomTheme();

        initExamExplainWebViews();

        // 延迟应用背景色到 ViewPager Fragment
        if (vpViewPager != null) {
            // After 150 ms, re-themes the pager child at index currentItem if one exists by then.
            // The activity must not be finishing.
            vpViewPager.postDelayed(() -> {
                if (!isFinishing() && vpViewPager != null) {
                    int currentItem = vpViewPager.getCurrentItem();
                    if (currentItem >= 0 && currentItem < vpViewPager.getChildCount()) {
                        View fragmentView = vpViewPager.getChildAt(currentItem);
                        if (fragmentView != null) {
                            int bgColor = DarkModeUtils.isDarkMode(this)
                                    ? 0xFF2A2A2A
                                    : 0xFFF7F7F7;
                            applyThemeToFragmentPage(fragmentView, bgColor);
                        }
                    }
                }
            }, 150);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Source defaults to 2 (exam) when the extra is missing. Only 1 (practice) and 5
        // (homework) change behaviour in this class.
        intent_source = intent.getIntExtra("intent_questionSource", 2);
        // The course set id is used only for collect requests and collect refresh notices. The
        // task id keys every task-info and start request.
        intent_taskId = intent.getStringExtra("intent_questionTaskId");
        intent_courseSetId = intent.getStringExtra("intent_CourseSetId");
        isRedoExamEntry = intent.getBooleanExtra("intent_redo_exam", false);

        // A starting value only; getExamInfo replaces it with the task's own setting.
        showAnswerAnalysisInDoingPage = intent.getIntExtra("intent_testpaper_show_analysis", 0);
        boolean isHomework = (intent_source == 5);
        // The presenter is built with the homework flag and must exist before any request below.
        iPresenter = new PresenterImpl(this, isHomework);
        if (intent_taskId != null) {
            if (intent.getBooleanExtra("intent_redo_exam", false)) {
                processRedoExam();
            } else {
                iPresenter.getExamInfo(intent_taskId, LoginUtil.getSaikrApiToken());
            }
        } else {
            // Without a task id no request is made, and the error view explains why.
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText("任务ID不能为空");
        }
        // 延迟初始化非关键组件（Dialog、监听器等）
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                initNonCriticalComponents();
            }
        });
    }

    /**
     * 初始化非关键组件，延迟执行以优化启动性能
     */
    private void initNonCriticalComponents() {
        timeEndDialog = new TimeEndDialog(this).builder();
        if (loadingDialog == null) {
            loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        }
        // Only practice tasks (source 1) get a recording path; for other sources upPath stays
        // null.
        if (intent_source == 1) {
            //监控录像 上传
            intent_is_monitor = getIntent().getStringExtra("intent_question_is_monitor");

            upPath = getExternalCacheDir().getAbsolutePath() + "/考试录制.mp4";
            LogcatUtil.d("视频监控==录像保存路径==", upPath);
        }
        // 设置软键盘监听
        SoftKeyBoardUtil.addOnSoftKeyBoardListener(this, new SoftKeyBoardUtil.OnSoftKeyBoardListener() {
            @Override
            public void keyBoardShow() {
                // Keyboard visibility hides the floating bottom bar and, for no-back exams, lifts
                // the next button above the keyboard.
                noBackSoftKeyboardVisible = true;
                refreshExamFloatBarVisibility();
                liftNoBackNextAboveKeyboard(true);
            }

            @Override
            public void keyBoardHide() {
                noBackSoftKeyboardVisible = false;
                refreshExamFloatBarVisibility();
                liftNoBackNextAboveKeyboard(false);
            }
        });

        // During a started no-back exam, back asks for confirmation instead of leaving. The
        // explanation layer still showing means answering has not begun, so leaving is allowed
        // then.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isNoBackExam() && isCanStartTestpaper && rlExamFirstView != null
                        && rlExamFirstView.getVisibility() != View.VISIBLE) {
                    showNoBackExitDialog();
                    return;
                }
                // The callback disables itself before delegating, so later back presses skip this
                // check.
                setEnabled(false);
                finishActivity();
            }
        });

        if (tv_no_back_next != null) {
            tv_no_back_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNoBackNextClicked();
                }
            });
        }

        // 初始化对话框（延迟执行）
        netDialog = new CommonDialog(ExamActivity.this).builder()
                .setTitle("提示")
                .setMessage("网络中断，请检查网络设置～")
                .setCancelable(false)
                .setNegativeButton(null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        // Message and buttons are set again each time a cut-screen result is shown. In the
        // over-limit case the button sends message 0 to force a submit.
        cutScreenDialog = new CommonDialog(ExamActivity.this).builder()
                .setTitle("提示")
                .setCancelable(false)
                .setNegativeButton(null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        // 设置监听器
        egvExamGuide.setOnCloseExamGuideItem(this);
        eov_operation_bar.setOnCloseOperationMenuItem(this);
        eivExamIdentity.setOnCloseExamIdentityItem(this);
        // Page changes drive the question counter, the collect state, theming and the no-back
        // rules in onPageSelected.
        vpViewPager.addOnPageChangeListener(this);
        // 启用滑动，通过 onPageSelected 监听页面切换，更新题目编号
        vpViewPager.setCanScroll(true);
        applyFontSizeAndDarkMode();
    }

    /**
     * Only reads the stored size here. The sizes are applied once pages exist, in
     * bindQuestionPager.
     */
    private void applyFontSizeAndDarkMode() {
        // 读取字体大小
        FontSizeUtils.getFontSize(this);
    }

    /**
     * Butter Knife sends clicks on all the listed ids to this one method, which branches on the
     * view id.
     */
    @OnClick({R.id.iv_left_right, R.id.tv_exam_result_back_question, R.id.tv_exam_result_watch, R.id.tv_exam_result_again,
            R.id.iv_exam_result_back, R.id.ll_exam_explain_enter_paper, R.id.tv_error, R.id.iv_exam_explain_back,
            R.id.ll_bottom_answer_sheet, R.id.ll_bottom_time_down, R.id.iv_bottom_expand_fold})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_left_right:
                //切换录像的显示和隐藏
                hideOrShowFloatImage(ivLeftRight.isSelected());
                break;
            case R.id.tv_exam_result_back_question:
                //返回题库
                finish();
                break;
            case R.id.tv_exam_result_watch:
                //查看成绩
                Intent intentExamResult = new Intent(this, ExamResultActivity.class);
                intentExamResult.putExtra("intent_result", paperLastId);
                if (paperId != null) {
                    intentExamResult.putExtra("intent_paper_id", paperId);
                }
                intentExamResult.putExtra("intent_questionTaskId", intent_taskId);
                intentExamResult.putExtra("intent_CourseSetId", intent_courseSetId);
                intentExamResult.putExtra("intent_question_is_monitor", intent_is_monitor);
                intentExamResult.putExtra("intent_questionSource", intent_source);
                startActivity(intentExamResult);
                // The redo countdown stops because the user is moving to the result activity.
                handlerAgain.removeCallbacks(runnableAgain);
                break;
            case R.id.tv_exam_result_again:
                //再考一次或再做一次，重考前校验最新更新时间
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                } else {
                    // Marks the redo so startExam clears the no-back local cache for the new
                    // attempt.
                    isRedoExamEntry = true;
                    processRedoExam();
                }
                break;
            case R.id.iv_exam_result_back:
                //返回
                finish();
                break;
            case R.id.ll_exam_explain_enter_paper:
                //进入考试页面
                if (showExamDeniedDialogIfNeeded(currentExamInfoData)) {
                    break;
                }
                loadingDialog.show();
                // The outcome arrives in startExam(int, ...), which builds the pages.
                iPresenter.startExam(intent_taskId, LoginUtil.getSaikrApiToken());
                break;
            case R.id.tv_error:
                //请求失败，重新请求
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getExamInfo(intent_taskId, LoginUtil.getSaikrApiToken());
                break;
            case R.id.iv_exam_explain_back:
                //关闭考试说明
                finish();
                break;
            case R.id.ll_bottom_answer_sheet:
                //显示答题卡
                rlExamFirstView.setVisibility(View.GONE);
                egvExamGuide.setVisibility(View.GONE);
                eov_operation_bar.setVisibility(View.VISIBLE);
                refreshExamFloatBarVisibility();
                eov_operation_bar.setOperationVisibility("sheet");
                break;
            case R.id.ll_bottom_time_down:
                //显示倒计时
                rlExamFirstView.setVisibility(View.GONE);
                egvExamGuide.setVisibility(View.GONE);
                eov_operation_bar.setVisibility(View.VISIBLE);
                refreshExamFloatBarVisibility();
                eov_operation_bar.setOperationVisibility("time");
                break;
            case R.id.iv_bottom_expand_fold:
                //设置中心
                rlExamFirstView.setVisibility(View.GONE);
                egvExamGuide.setVisibility(View.GONE);
                eov_operation_bar.setVisibility(View.VISIBLE);
                refreshExamFloatBarVisibility();
                eov_operation_bar.setOperationVisibility("all");
                break;
        }
    }

    /**
     * 点击关闭考试页面
     */
    @Override
    public void setCloseExam() {
        //直接结束当前页面
        finish();
    }

    /**
     * 关闭底部操作栏
     */
    @Override
    public void setCloseOperationMenu() {
        eov_operation_bar.setVisibility(View.GONE);
        // The floating bar returns once the operation bar is hidden, unless the keyboard is open.
        refreshExamFloatBarVisibility();
    }

    /**
     * 关闭操作栏，显示新手引导
     */
    @Override
    public void setCloseOperationMenuAndOpenHelp() {
        eov_operation_bar.setVisibility(View.GONE);
        refreshExamFloatBarVisibility();
        egvExamGuide.setVisibility(View.VISIBLE);
    }

    /**
     * 提交试卷
     */
    @Override
    public void setSubmitPaper() {
        if (isSubmitted) return;
        // In no-back mode, answers are saved locally as the student works. The current page is
        // flushed and the cache sent through the presenter before the submit request.
        if (isNoBackExam()) {
            flushCurrentNoBackPage();
            if (testpaper_id != null) {
                ExamAnswerLocalCache.flush(this, testpaper_id, iPresenter);
            }
        }

        // 清理定时器
        eov_operation_bar.removeTimeDownHandler();

        // The submit payload carries an empty answer list; only the homework flag varies.
        ArrayList<SaveAnswersBean.SaveChildAnswerBean> saveChildAnswerBeanList = new ArrayList<>();
        SaveAnswersBean saveAnswersBean = new SaveAnswersBean(saveChildAnswerBeanList, isHomework());


        String saveAnswersBeanJson = SaveAnswersBean.toJson(saveAnswersBean);
        LogcatUtil.d("交卷1223", saveAnswersBeanJson);

        // 显示加载对话框
        loadingDialog.show();

        // Both this path and the handler's forced submit end in submitTestPaper(int, ...), which
        // cancels the loading dialog.
        iPresenter.submitTestPaper(testpaper_id, saveAnswersBeanJson, LoginUtil.getSaikrApiToken());
    }

    /**
     * 根据操作栏中倒计时、答题卡是否固定，切换底部栏的显示
     *
     * @param eov_bottom_time_down
     * @param eov_bottom_answer_sheet
     */
    @Override
    public void setOperationTimeAndSheetIsFix(boolean eov_bottom_time_down, boolean eov_bottom_answer_sheet) {
        // Each flag is true when that item is pinned in the operation bar; its bottom shortcut is
        // then hidden. The spacer shows only when neither is pinned. With no time limit the time
        // shortcut stays hidden whatever the flag says.
        if (paper_end_time == 0) {
            //没有时间的时候，隐藏掉倒计时
            ll_bottom_time_down.setVisibility(View.GONE);
        } else {
            if (eov_bottom_time_down) {
                ll_bottom_time_down.setVisibility(View.GONE);
            } else {
                ll_bottom_time_down.setVisibility(View.VISIBLE);
            }
        }
        if (eov_bottom_answer_sheet) {
            ll_bottom_answer_sheet.setVisibility(View.GONE);
        } else {
            ll_bottom_answer_sheet.setVisibility(View.VISIBLE);
        }
        if (!eov_bottom_time_down && !eov_bottom_answer_sheet) {
            v_bottom_view.setVisibility(View.VISIBLE);
        } else {
            v_bottom_view.setVisibility(View.GONE);
        }
    }

    /**
     * 设置日夜间模式
     *
     * @param type 点击的是哪个日夜间模式  0浅色模式    1深色模式
     */
    @Override
    public void setDayOrNight(int type) {
        // Values other than 0 and 1 do nothing. Night mode is set first so that
        // DarkModeUtils.isDarkMode returns the new value in every later step. The theme event goes
        // out 200 ms later, after the root colors and the chained WebView refresh have started.
        switch (type) {
            case 0:
            case 1:
                // 使用 DarkModeUtils 设置夜间模式
                // 1 = MODE_NIGHT_NO (浅色模式), 2 = MODE_NIGHT_YES (深色模式)
                int nightMode = (type == 1)
                        ? androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
                        : androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO;
                DarkModeUtils.setNightModelSync(this, nightMode);

                // 重新应用自定义主题背景色（只更新根容器）
                applyCustomThemeOnlyRoot();

                // 更新 ExamOperationView 的 UI 状态图片
                eov_operation_bar.applyDayNightUI(type == 1);

                // 安排分批刷新页面内的 WebViewFontScaleText
                scheduleChunkedWebViewDarkModeRefresh();

                // 延迟发送主题变化通知，让 Fragment 处理题目内容的主题
                if (getWindow() != null && getWindow().getDecorView() != null) {
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                // Sent only if the activity is still alive when the delay ends.
                                EventBus.getDefault().post(new ExamThemeChangedEvent());
                            }
                        }
                    }, 200);
                }
                break;
        }
    }

    /**
     * 只应用自定义主题到根容器（不触发 invalidate，避免 ScrollView 重置）
     */
    private void applyCustomThemeOnlyRoot() {
        // 判断是否为深色模式
        boolean isDarkMode = DarkModeUtils.isDarkMode(this);

        // 设置主背景色
        int bgColor = isDarkMode
                ? 0xFF2A2A2A
                : 0xFFF7F7F7;

        // Dark pages use 0xFF2A2A2A and light pages 0xFFF7F7F7; every page-background calculation
        // in this class uses the same pair. Colors go to the decor view, the first child of
        // android.R.id.content, the pager and each pager child.
        if (getWindow() == null) {
            return;
        }

        // 应用到窗口背景
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.setBackgroundColor(bgColor);
        }

        // 应用到内容容器
        View contentView = decorView.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            ViewGroup contentGroup = (ViewGroup) contentView;
            if (contentGroup.getChildCount() > 0) {
                View rootView = contentGroup.getChildAt(0);
                if (rootView != null) {
                    rootView.setBackgroundColor(bgColor);
                }
            }
        }

        // 设置 ViewPager 背景色和应用主题到 Fragment 内容（不触发布局刷新）
        if (vpViewPager != null) {
            // Every attached pager child is themed, including pages kept offscreen.
            vpViewPager.setBackgroundColor(bgColor);
            for (int i = 0; i < vpViewPager.getChildCount(); i++) {
                View fragmentView = vpViewPager.getChildAt(i);
                if (fragmentView != null) {
                    fragmentView.setBackgroundColor(bgColor);
                    applyThemeToFragmentPage(fragmentView, bgColor);
                }
            }
        }

    }

    /**
     * 应用主题到 Fragment 页面内容（不触发 invalidate）
     */
    private void applyThemeToFragmentPage(View fragmentView, int bgColor) {
        // Each pager child wraps a fragment layout. Only its first child goes on to
        // applyThemeToContentRoot; children that are not groups, or have no children, are left
        // alone.
        if (!(fragmentView instanceof ViewGroup)) {
            return;
        }

        ViewGroup fragmentGroup = (ViewGroup) fragmentView;
        if (fragmentGroup.getChildCount() == 0) {
            return;
        }

        View contentRoot = fragmentGroup.getChildAt(0);
        if (contentRoot == null) {
            return;
        }

        // 应用主题到内容根视图（不触发 invalidate）
        applyThemeToContentRoot(contentRoot, bgColor);
    }

    /**
     * 应用主题到内容根视图（不触发 invalidate）
     * 只设置背景色，不触发布局刷新，避免 ScrollView 重置
     */
    public void applyThemeToContentRoot(View contentRoot, int bgColor) {
        // Themes three fixed levels below the root. The root takes the page color, its first child
        // becomes a rounded card and its other children take the page color. Grandchildren become
        // cards, unless they directly hold a RecyclerView or are the analysis or input container,
        // and their own children take the card color. Later passes force option areas to the page
        // color and restore the analysis card and essay border.
        if (contentRoot == null) {
            return;
        }

        // Card color is 0xFF1E1E1E in dark mode and white otherwise.
        boolean isDarkMode = DarkModeUtils.isDarkMode(this);

        int contentBgColor = isDarkMode
                ? 0xFF1E1E1E
                : 0xFFFFFFFF;

        // 设置内容根视图背景色（只设置背景色，不触发布局刷新）
        contentRoot.setBackgroundColor(bgColor);

        if (contentRoot instanceof ViewGroup) {
            ViewGroup rootGroup = (ViewGroup) contentRoot;
            for (int i = 0; i < rootGroup.getChildCount(); i++) {
                View child = rootGroup.getChildAt(i);
                if (child == null) continue;

                // 只要视图有 ll_input_container 的 ID，就跳过背景色设置（无论在哪个层级）
                if (child.getId() == R.id.ll_input_container) {
                    continue; // 保持原有的边框背景，不修改
                }

                if (i == 0) {
                    // 第一个子视图：圆角卡片
                    GradientDrawable drawable = makeThemeRoundedDrawable(contentBgColor);
                    child.setBackground(drawable);
                } else {
                    // 其余子视图：页面背景色
                    child.setBackgroundColor(bgColor);
                }

                // 如果是ViewGroup，处理其子视图
                if (child instanceof ViewGroup) {
                    ViewGroup childGroup = (ViewGroup) child;
                    for (int j = 0; j < childGroup.getChildCount(); j++) {
                        View childChild = childGroup.getChildAt(j);
                        if (childChild == null) continue;

                        // 解析区域与输入框保持原有背景
                        if (childChild.getId() == R.id.ll_answer_analysis
                                || childChild.getId() == R.id.ll_input_container) {
                            continue;
                        }

                        // A container counts as a list when one of its direct children is a
                        // RecyclerView; it gets the flat page color instead of a card.
                        boolean isList = false;
                        if (childChild instanceof ViewGroup) {
                            for (int k = 0; k < ((ViewGroup) childChild).getChildCount(); k++) {
                                if (((ViewGroup) childChild).getChildAt(k) instanceof RecyclerView) {
                                    isList = true;
                                    break;
                                }
                            }
                        }
                        if (isList) {
                            // 选项列表容器，直接设背景色，不套圆角卡片，避免嵌套卡片
                            childChild.setBackgroundColor(bgColor);
                        } else {
                            GradientDrawable grailDesignMaterialCard2Drawable = makeThemeRoundedDrawable(contentBgColor);
                            childChild.setBackground(grailDesignMaterialCard2Drawable);

                            if (childChild instanceof ViewGroup) {
                                ViewGroup childChildGroup = (ViewGroup) childChild;
                                for (int k = 0; k < childChildGroup.getChildCount(); k++) {
                                    View childChildChild = childChildGroup.getChildAt(k);
                                    if (childChildChild == null) continue;

                                    // 只要视图有 ll_input_container 的 ID，就跳过背景色设置（无论在哪个层级）
                                    if (childChildChild.getId() == R.id.ll_input_container) {
                                        continue; // 保持原有的边框背景，不修改
                                    }

                                    // The test is on the parent group, so when that group is a
                                    // RecyclerView all of its children are skipped.
                                    if (childChildGroup instanceof androidx.recyclerview.widget.RecyclerView) {
                                        continue;
                                    }

                                    childChildChild.setBackgroundColor(contentBgColor);
                                }
                            }
                        }
                    }
                }
            }
        }

        // 选项区域（RecyclerView 及其父容器）设置为页面背景色
        setOptionAreaBackgroundRecursive(contentRoot, bgColor);

        // 重新应用解析卡片与简答题输入框背景
        ExamAnalysisUiHelper.reapplyAnalysisCardFromRoot(contentRoot);
        reapplyEssayInputBorderFromRoot(contentRoot);
    }

    /**
     * 递归查找并重新应用简答题输入框边框背景
     */
    private void reapplyEssayInputBorderFromRoot(View view) {
        // Only ViewGroups are examined, and on each branch the search stops at the first input
        // container it finds.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        if (view.getId() == R.id.ll_input_container) {
            view.setBackgroundResource(R.drawable.bg_border4_3e4750_and_ffffff_solid);
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            reapplyEssayInputBorderFromRoot(viewGroup.getChildAt(i));
        }
    }

    /**
     * 重新应用所有 Fragment 的解析卡片主题
     */
    private void reapplyAnalysisCardsForAllFragments() {
        // Fragments whose view has not been created yet are skipped.
        if (mFragment == null) {
            return;
        }
        for (Fragment fragment : mFragment) {
            if (fragment != null && fragment.getView() != null) {
                ExamAnalysisUiHelper.reapplyAnalysisCardFromRoot(fragment.getView());
            }
        }
    }

    /**
     * 递归查找 RecyclerView，并将其与父容器背景设置为页面背景色
     */
    private void setOptionAreaBackgroundRecursive(View view, int bgColor) {
        // Does not look inside a RecyclerView, so option rows keep the backgrounds their adapter
        // gives them. Only the list and its direct parent are recolored.
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            // 设置 RecyclerView 本身的背景色
            view.setBackgroundColor(bgColor);
            // 也设置 RecyclerView 的父容器背景色
            if (view.getParent() instanceof View) {
                ((View) view.getParent()).setBackgroundColor(bgColor);
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                setOptionAreaBackgroundRecursive(child, bgColor);
            }
        }
    }

    /**
     * 创建主题圆角 Drawable
     */
    private GradientDrawable makeThemeRoundedDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(getResources().getDimension(R.dimen.dp_10)); // 10dp 圆角
        return drawable;
    }


    /**
     * 设置日夜模式
     */
    private void applyCustomTheme() {
        // 应用背景色到根容器
        applyCustomThemeOnlyRoot();

        // 安排分批刷新页面内的 WebViewFontScaleText
        scheduleChunkedWebViewDarkModeRefresh();
    }

    /**
     * 先遍历 Activity 根内所有 {@link WebViewFontScaleText}，再分帧
     * {@link WebViewFontScaleText#refreshDarkMode()}，避免单帧递归。
     */
    private void scheduleChunkedWebViewDarkModeRefresh() {
        // Collects every WebViewFontScaleText under the decor view first, then refreshes them one
        // at a time. Example: five views finish 320 ms after the first, at 80 ms spacing.
        View content = getWindow() != null ? getWindow().getDecorView() : null;
        if (content == null || isFinishing()) {
            return;
        }
        final List<WebViewFontScaleText> pending = new ArrayList<>();
        collectWebViewFontScaleText(content, pending);
        if (pending.isEmpty()) {
            return;
        }
        scheduleChunkedRefresh(pending, 0);
    }

    /**
     * Gap between two refreshes in the chain started by scheduleChunkedWebViewDarkModeRefresh.
     */
    private static final int CHUNKED_REFRESH_DELAY_MS = 80;

    /**
     * Stops at each WebViewFontScaleText without looking inside it, so only the outermost ones are
     * collected.
     */
    private void collectWebViewFontScaleText(View v, List<WebViewFontScaleText> out) {
        if (v == null) {
            return;
        }
        if (v instanceof WebViewFontScaleText) {
            out.add((WebViewFontScaleText) v);
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectWebViewFontScaleText(g.getChildAt(i), out);
            }
        }
    }

    /**
     * Refreshes pending[index], then posts the next index. A Throwable from one view is swallowed
     * so the chain continues. The chain ends when the activity is finishing or no decor view is
     * available.
     */
    private void scheduleChunkedRefresh(final List<WebViewFontScaleText> pending, final int index) {
        if (index >= pending.size() || isFinishing()) {
            return;
        }
        try {
            pending.get(index).refreshDarkMode();
        } catch (Throwable ignored) {
        }
        if (index + 1 < pending.size()) {
            View d = getWindow() != null ? getWindow().getDecorView() : null;
            if (d != null) {
                d.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            scheduleChunkedRefresh(pending, index + 1);
                        }
                    }
                }, CHUNKED_REFRESH_DELAY_MS);
            }
        }
    }

    /**
     * 设置字体大小
     *
     * @param type 字体大小类型
     */
    @Override
    public void setFontSize(int type) {
        // 保存字体大小设置
        FontSizeUtils.setFontSize(this, type);
        // 应用字体大小到 Fragment 内容
        applyFontSizeToFragments(type);
    }

    /**
     * 应用字体大小到所有 Fragment
     */
    private void applyFontSizeToFragments(int fontSizeType) {
        // Turns the size type into a WebView scale and an sp delta, applies them to every created
        // fragment view, then to the activity's own text views. An exception ends the pass early
        // and is only logged.
        if (mFragment == null || mFragment.size() == 0) {
            return;
        }

        try {
            int webViewFontScale = FontSizeUtils.getWebViewFontScale(fontSizeType);
            float baseDelta = FontSizeUtils.getFontScale(fontSizeType);

            for (Fragment fragment : mFragment) {
                if (fragment == null) continue;

                View fragmentView = fragment.getView();
                if (fragmentView == null) continue;

                applyFontSizeToView(fragmentView, fontSizeType, webViewFontScale, baseDelta);
            }

            applyFontSizeToActivityViews(fontSizeType, baseDelta);
        } catch (Exception e) {
            LogcatUtil.e("ExamActivity", "应用字体大小到 Fragment 失败: " + e.getMessage());
        }
    }

    /**
     * 递归应用字体大小到视图（每层最多处理 50 个子视图）
     */
    private void applyFontSizeToView(View root, int fontSizeType, int webViewFontScale, float baseDelta) {
        // A WebViewFontScaleText gets the scale, other TextViews get base plus delta, and
        // RecyclerViews are walked row by row. ListViews are skipped, and other groups recurse
        // into at most their first 50 children.
        if (root == null) {
            return;
        }

        // 跳过操作栏、新手引导与人脸核验视图
        if (root == eov_operation_bar ||
                root == egvExamGuide ||
                root == eivExamIdentity) {
            return;
        }

        try {
            if (root instanceof WebViewFontScaleText) {
                ((WebViewFontScaleText) root).refreshFontScale(webViewFontScale);
            } else if (root instanceof TextView) {
                TextView tv = (TextView) root;
                // The answer counter is left to applyFontSizeToActivityViews.
                if (tv == tv_bottom_answer_count) {
                    return;
                }

                float baseSize;
                Object tagObj = tv.getTag(TAG_BASE_FONT_SIZE);
                if (tagObj instanceof Float) {
                    baseSize = (Float) tagObj;
                } else {
                    // On the first visit the current size is cached in sp, that is pixels divided
                    // by scaledDensity. With scaledDensity 3, a 48 px view is stored as 16sp.
                    float displayScale = getResources().getDisplayMetrics().scaledDensity;
                    baseSize = tv.getTextSize() / displayScale;
                    tv.setTag(TAG_BASE_FONT_SIZE, baseSize);
                }

                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize + baseDelta);
            } else if (root instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) root;
                // RecyclerView rows are handled without the 50-child cap.
                if (group instanceof RecyclerView) {
                    applyFontSizeToRecyclerView((RecyclerView) group, fontSizeType, webViewFontScale, baseDelta);
                    return;
                }
                if (group instanceof ListView) {
                    return;
                }

                // Example: a group with 70 children has only its first 50 visited.
                int childCount = Math.min(group.getChildCount(), 50);
                for (int i = 0; i < childCount; i++) {
                    View child = group.getChildAt(i);
                    if (child != null) {
                        applyFontSizeToView(child, fontSizeType, webViewFontScale, baseDelta);
                    }
                }
            }
        } catch (Exception e) {
            LogcatUtil.e("ExamActivity", "应用字体大小失败: " + e.getMessage());
        }
    }

    /**
     * 应用字体大小到 RecyclerView（包括其子项中的所有文本）
     * RecyclerView 中可能有 WebViewFontScaleText，需要特殊处理
     */
    private void applyFontSizeToRecyclerView(RecyclerView recyclerView, int fontSizeType,
                                             int webViewFontScale, float baseDelta) {
        // Only rows attached right now are updated. Rows bound later get whatever size their
        // adapter sets.
        if (recyclerView == null) {
            return;
        }

        try {
            // 获取所有可见的子项
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = recyclerView.getChildAt(i);
                if (childView != null) {
                    // 递归遍历子项的所有视图
                    applyFontSizeToViewHolder(childView, fontSizeType, webViewFontScale, baseDelta);
                }
            }
        } catch (Exception e) {
            LogcatUtil.e("ExamActivity", "应用字体大小到 RecyclerView 失败: " + e.getMessage());
        }
    }

    /**
     * 应用字体大小到 ViewHolder 中的所有视图
     * 递归遍历 ViewHolder 的所有子视图，包括 WebViewFontScaleText
     */
    private void applyFontSizeToViewHolder(View viewHolder, int fontSizeType,
                                           int webViewFontScale, float baseDelta) {
        // Same sizing rule as applyFontSizeToView, but with no child cap and none of the skipped
        // views or skipped types.
        if (viewHolder == null) {
            return;
        }

        try {
            // 如果是 WebViewFontScaleText，直接应用
            if (viewHolder instanceof WebViewFontScaleText) {
                ((WebViewFontScaleText) viewHolder).refreshFontScale(webViewFontScale);
                return;
            }

            // 对普通 TextView 直接应用字体大小
            if (viewHolder instanceof TextView) {
                TextView textView = (TextView) viewHolder;

                float baseSize;
                Object tagObj = textView.getTag(TAG_BASE_FONT_SIZE);
                if (tagObj instanceof Float) {
                    baseSize = (Float) tagObj;
                } else {
                    float displayScale = getResources().getDisplayMetrics().scaledDensity;
                    baseSize = textView.getTextSize() / displayScale;
                    textView.setTag(TAG_BASE_FONT_SIZE, baseSize);
                }

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize + baseDelta);
            }

            // 如果是 ViewGroup，递归遍历所有子视图
            if (viewHolder instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewHolder;
                int childCount = viewGroup.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View child = viewGroup.getChildAt(i);
                    if (child != null) {
                        // 递归应用到所有子视图（包括 WebViewFontScaleText）
                        applyFontSizeToViewHolder(child, fontSizeType, webViewFontScale, baseDelta);
                    }
                }
            }
        } catch (Exception e) {
            LogcatUtil.e("ExamActivity", "应用字体大小到 ViewHolder 失败: " + e.getMessage());
        }
    }

    /**
     * 应用字体大小到 Activity 中的其他控件（不在 Fragment 中的）
     */
    private void applyFontSizeToActivityViews(int fontSizeType, float baseDelta) {
        // 收集所有需要应用字体大小的 TextView
        List<TextView> textViews = new ArrayList<>();

        // ========== 答题卡区域 ==========
        if (tv_bottom_answer_count != null) textViews.add(tv_bottom_answer_count);

        // ========== 考试结果区域 ==========
        if (tv_exam_result_title != null) textViews.add(tv_exam_result_title);
        if (tv_exam_result_status != null) textViews.add(tv_exam_result_status);
        if (tv_exam_result_describe != null) textViews.add(tv_exam_result_describe);
        if (tv_exam_result_back_question != null) textViews.add(tv_exam_result_back_question);
        if (tv_exam_result_again != null) textViews.add(tv_exam_result_again);
        if (tv_exam_result_watch != null) textViews.add(tv_exam_result_watch);

        // ========== 考试说明区域 ==========
        if (tvExamFirstTitle != null) textViews.add(tvExamFirstTitle);

        // ========== 错误页面 ==========
        if (tvErrorMessage != null) textViews.add(tvErrorMessage);
        if (tvError != null) textViews.add(tvError);

        // ========== 应用到所有收集到的 TextView ==========
        for (TextView textView : textViews) {
            // Activity-level text views use the same cached-base rule. Each has its own try, so
            // one failure skips only that view.
            try {
                float baseSize;
                Object tagObj = textView.getTag(TAG_BASE_FONT_SIZE);
                if (tagObj instanceof Float) {
                    baseSize = (Float) tagObj;
                } else {
                    float displayScale = getResources().getDisplayMetrics().scaledDensity;
                    baseSize = textView.getTextSize() / displayScale;
                    textView.setTag(TAG_BASE_FONT_SIZE, baseSize);
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize + baseDelta);
            } catch (Exception e) {
                LogcatUtil.e("ExamActivity", "应用字体大小失败: " + e.getMessage());
            }
        }

    }

    /**
     * 切换页签
     *
     * @param sheetBean
     */
    @Override
    public void changeViewPager(SheetBean sheetBean) {
        // Answer-sheet jumps are ignored in no-back mode. In single-play audio mode they are
        // refused with a toast while audio is playing.
        if (isNoBackExam()) {
            return;
        }
        if (intent_isAudioOne == 1 && WebViewFontScaleText.isAudioPlaying()) {
            ToastsUtils.toastCenter(this, "音频播放中，请播放完成后再切换题目");
            return;
        }
        // For a material page the sheet bean is also posted on EventBus so the page can select the
        // sub-question. The collect button then follows that sub-question.
        vpViewPager.setCurrentItem(sheetBean.getFatherPosition());
        // 如果是材料页面，需要同步到对应的 son
        if (sheetBean.getFatherType().equals("material") ||
                sheetBean.getFatherType().equals("material_two")) {
            //发送EventBus事件
            EventBus.getDefault().post(sheetBean);
            // 更新当前选中的题目为对应的 son
            if (paperData != null && sheetBean.getFatherPosition() < paperData.size()) {
                PaperDataBean parentBean = paperData.get(sheetBean.getFatherPosition());
                if (parentBean != null && parentBean.getSons() != null &&
                        sheetBean.getSonPosition() < parentBean.getSons().size()) {
                    currentPaperDataBean = parentBean.getSons().get(sheetBean.getSonPosition());
                    updateCollectButtonStatus();
                }
            }
        } else {
            // 普通题目类型
            if (paperData != null && sheetBean.getFatherPosition() < paperData.size()) {
                PaperDataBean bean = paperData.get(sheetBean.getFatherPosition());
                currentPaperDataBean = bean;
                updateCollectButtonStatus();
            }
        }
    }

    /**
     * 收藏题目
     *
     * @param isCollect
     */
    @Override
    public void onCollectQuestionClick(boolean isCollect) {
        // Homework has no collecting. Without a current question or paper id the click does
        // nothing. The button state changes only in the result callbacks below.
        if (intent_source == 5) {
            return;
        }
        if (currentPaperDataBean == null || paperId == null) {
            return;
        }

        if (isCollect) {
            // 收藏题目
            iPresenter.collectQuestionBank(paperId, currentPaperDataBean.getId(), LoginUtil.getSaikrApiToken());
        } else {
            // 取消收藏
            iPresenter.unCollectQuestionBank(paperId, currentPaperDataBean.getId(), LoginUtil.getSaikrApiToken());
        }
    }

    /**
     * 关闭新手引导页面
     */
    @Override
    public void setCloseExamGuide() {
        egvExamGuide.setVisibility(View.GONE);
    }

    /**
     * 关闭人脸识别页面
     */
    @Override
    public void setCloseExamIdentity() {
        // After identity is verified, releases the identity view, opens the monitoring camera if
        // the video area is showing, and starts the paper countdown. Without camera permission it
        // sends the user to app settings and returns before the countdown starts.
        if (eivExamIdentity != null) {
            eivExamIdentity.releaseAfterIdentityVerified();
            eivExamIdentity.setVisibility(View.GONE);
        }
        //进入答题页面
        if ("1".equals(intent_is_monitor) && llVideo.getVisibility() == View.VISIBLE) {
            if (PermissionDialogUtil.isPermissionStartOnly(this, ApiConstants.PERMISSIONS_CAMERA)) {
                try {
                    // Opens the front camera and attaches it to the existing preview surface
                    // through doChange.
                    camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    doChange(svVideo.getHolder());
                } catch (RuntimeException e) {
                    LogcatUtil.e("ExamActivity", "打开相机失败: " + e.getMessage());
                    // Only a failure whose message mentions permission leads to a permission
                    // request; any other failure is only logged.
                    if (e.getMessage() != null && (e.getMessage().contains("permission") ||
                            e.getMessage().contains("Permission"))) {
                        PermissionDialogUtil.requestCameraPermission(this, "用于考试监控功能");
                    }
                }
            } else {
                PermissionDialogUtil.goToAppSetting(this);
                return;
            }
        }
        // The countdown is bound to the bottom timer only when a limit exists and answering is
        // allowed.
        if (paper_end_time > 0 && isCanStartTestpaper) {
            eov_operation_bar.setExamEndTime(paper_end_time, tv_bottom_time_down);
            ll_bottom_time_down.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A reused activity reads the redo and analysis flags again. A redo intent that carries a task
     * id restarts the redo check through processRedoExam.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 更新当前 Activity 的 Intent
        setIntent(intent);
        isRedoExamEntry = intent != null && intent.getBooleanExtra("intent_redo_exam", false);
        // Keeps the previous analysis flag when the new intent lacks the extra.
        showAnswerAnalysisInDoingPage = intent != null
                ? intent.getIntExtra("intent_testpaper_show_analysis", showAnswerAnalysisInDoingPage)
                : showAnswerAnalysisInDoingPage;

        if (intent != null && intent.getBooleanExtra("intent_redo_exam", false)) {
            intent_taskId = intent.getStringExtra("intent_questionTaskId");
            if (intent_taskId != null) {
                processRedoExam();
            }
        }
    }

    /** 重考/再做：先拉取任务信息，判断 do_again_time 后再清缓存并重新 startExam */
    private void processRedoExam() {
        // A redo first reads task info again, so getExamInfo can apply the deny check and the
        // latest settings before a new attempt starts. While the pending flag is set, more taps do
        // nothing until a result or an error arrives.
        if (pendingRedoExamStart) {
            return;
        }
        // Can run before initNonCriticalComponents when the activity is launched as a redo, so the
        // dialog is created here if needed.
        if (loadingDialog == null) {
            loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        }
        loadingDialog.show();
        pendingRedoExamStart = true;
        iPresenter.getExamInfo(intent_taskId, LoginUtil.getSaikrApiToken());
    }

    /** examInfo 通过校验后再调用：原「重考」逻辑 */
    private void startRedoExamAfterInfoCheck() {
        // testpaper_id still holds the previous attempt, so its local answers and resume data are
        // cleared before startExam creates the new one. The counters show "--/---" until pages
        // load.
        if (testpaper_id != null) {
            ExamAnswerLocalCache.clear(this, testpaper_id);
        }
        noBackMaxReachedIndex = 0;
        rl_exam_result_view.setVisibility(View.GONE);
        rlExamFirstView.setVisibility(View.GONE);
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);
        if (tv_bottom_answer_count != null) {
            tv_bottom_answer_count.setText("--/---");
        }
        if (pb_bottom_progress != null) {
            pb_bottom_progress.setProgress(0);
        }
        if (eov_operation_bar != null) {
            eov_operation_bar.setQuestionProgress(0);
        }
        loadingDialog.show();
        iPresenter.startExam(intent_taskId, LoginUtil.getSaikrApiToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogcatUtil.d("从设置页面过来", "onResume");

        // No-back audio resumes, and pending local answers are flushed when online. Everything
        // after the isCanStartTestpaper check applies only to a started practice task.
        if (isNoBackExam()) {
            WebViewFontScaleText.resumeAllPlayingAudio();
            if (NetworkStateUtil.isNetWorkConnected(this) && testpaper_id != null) {
                ExamAnswerLocalCache.flush(this, testpaper_id, iPresenter);
            }
        }
        if (!isCanStartTestpaper) return;
        if (intent_source == 1) {
            // 监控：没有权限时退出，否则恢复相机预览
            if ("1".equals(intent_is_monitor)) {
                // Monitoring needs camera, storage and audio permission. Without them the activity
                // finishes; with them the camera preview is reopened.
                if (PermissionDialogUtil.isPermissionStart(this,
                        ApiConstants.PERMISSIONS_CAMERA_AND_STORAGE_AND_AUDIO)) {
                    // 重新打开相机预览（如果还没打开）
                    resumeCameraPreview();
                } else {
                    finish();
                    return;
                }
            }
            if (eivExamIdentity != null) {
                // Any identity-view video playback is stopped when a started practice task returns
                // to the front.
                eivExamIdentity.stopVideoPlayback();
            }
        }
    }

    @Override
    protected void onRestart() {
        // Only for a started practice task with a logged-in user: restarts the monitoring loop,
        // and with cut-screen on reports one screen switch, unless jumpType marked this return as
        // exempt.
        super.onRestart();
        LogcatUtil.d("生命周期", "onRestart");

        // 如果用户没有登陆，不执行后续操作
        if (!LoginUtil.isLogin()) {
            return;
        }

        // 如果没有开始考试，不执行后续操作
        if (!isCanStartTestpaper) {
            return;
        }

        if (intent_source == 1 && iPresenter != null && intent_taskId != null) {
            if ("1".equals(intent_is_monitor) || "1".equals(intent_is_screen)) {
                isPause = false;
                // Removing first ensures only one copy of the loop is queued.
                handler.removeCallbacks(startRunnable);
                handler.post(startRunnable);
            }
            if ("1".equals(intent_is_screen)) {
                if (jumpType == 1) {
                    jumpType = 0;
                    return;
                }
                // The server's updated counts come back in saveQuestionCutScreen(int, ...), which
                // warns or forces a submit.
                iPresenter.saveQuestionCutScreen(testpaper_id, LoginUtil.getSaikrApiToken());
            }
        }
    }

    /**
     * 退到后台：保存不可后退考试的进度，暂停监控录制并释放相机
     */
    @Override
    protected void onStop() {
        // For no-back exams, flushes the current page, saves the resume position unless already
        // submitted, and pauses audio while keeping its position. For a started practice task with
        // monitoring, recording stops and the camera is released.
        super.onStop();
        LogcatUtil.d("生命周期", "onStop");
        if (isNoBackExam()) {
            flushCurrentNoBackPage();
            if (!isSubmitted) {
                saveNoBackResumePosition();
            }
            WebViewFontScaleText.pauseAllPlayingAudioKeepPosition();
        }
        if (!isCanStartTestpaper) return;
        if (intent_source == 1) {
            if ("1".equals(intent_is_monitor)) {
                pauseMonitorOnBackground();
            }
            // 停止视频播放
            if (eivExamIdentity != null) {
                eivExamIdentity.stopVideoPlayback();
            }
        }
    }

    /**
     * 页面销毁执行
     */
    @Override
    protected void onDestroy() {
        // Cleanup that must happen even when no paper ever started: the network callback, the
        // status dialog, the redo countdown and the muted streams.
        unregisterNoBackNetworkCallback();
        dismissExamStatusDialog();
        handlerAgain.removeCallbacks(runnableAgain);
        if (isStreamMuted) {
            AudioManager audioManager = (AudioManager) this.getSystemService(this.AUDIO_SERVICE);
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            isStreamMuted = false;
        }
        super.onDestroy();

        // Nothing below applies if no paper was ever started.
        if (!isCanStartTestpaper) return;

        if (svVideo != null && callback != null) {
            svVideo.getHolder().removeCallback(callback);
        }

        eov_operation_bar.removeTimeDownHandler();

        if (intent_source == 1) {
            if (iPresenter == null || intent_taskId == null) return;
            //开启防切屏
            if ("1".equals(intent_is_screen)) {
                // Leaving the screen while cut-screen is on is reported to the server as one
                // switch.
                handler.post(startRunnable);
                iPresenter.saveQuestionCutScreen(testpaper_id, LoginUtil.getSaikrApiToken());
            }

            isPause = true;
            // Clears every pending message and runnable on the monitoring handler, so none of them
            // runs after destruction.
            handler.removeCallbacksAndMessages(null);
            if (timeDownDialog != null) timeDownDialog.cancel();
            if (timeEndDialog != null) timeEndDialog.cancel();
            if (faceVerificationCountdownDialog != null) {
                faceVerificationCountdownDialog.setOnItemClick(null);
                faceVerificationCountdownDialog.cancel();
            }
        }
        if (intent_isAudioOne == 1) {
            WebViewFontScaleText.resetAudioCoordinator(this);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        return resources;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Forcing fontScale to 1.0 keeps the system font setting from scaling sp text, so the in-app
     * size choice (base plus delta) is the only text scaling.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // 固定字体缩放，不跟随系统字体大小
        Configuration configuration = newBase.getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 点击屏幕软件盘隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On every touch-down, hides the keyboard when HideInputUtil says the touch left the
        // focused input. It also closes an open text-selection action mode unless the touch lands
        // inside its bar, and closes it when the bar cannot be found. The event is always passed
        // on afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput3(v, event)) {
                hideSoftInput(v.getWindowToken());
            }

            if (WebViewFontScaleText.getCurrentActiveActionMode() != null) {
                View actionModeView = findActionModeView();
                if (actionModeView != null) {
                    int[] location = new int[2];
                    actionModeView.getLocationOnScreen(location);
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    // A touch inside the bar's on-screen rectangle keeps the selection menu open.
                    if (rawX < location[0] || rawX > location[0] + actionModeView.getWidth() ||
                            rawY < location[1] || rawY > location[1] + actionModeView.getHeight()) {
                        WebViewFontScaleText.dismissCurrentActionMode();
                    }
                } else {
                    WebViewFontScaleText.dismissCurrentActionMode();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 查找 ActionMode 的视图，访问失败时返回 null。
     */
    private View findActionModeView() {
        // Tries findViewWithTag for "action_mode_bar" first, then a full tree search for
        // "action_mode".
        try {
            View decorView = getWindow().getDecorView();
            View v = decorView.findViewWithTag("action_mode_bar");
            if (v == null) {
                v = findViewWithTagRecursive(decorView, "action_mode");
            }
            return v;
        } catch (Exception e) {
            LogcatUtil.e("ExamActivity", "查找 ActionMode 视图失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * Depth-first search that returns the first view whose tag equals the given one, or null when
     * none matches.
     */
    private View findViewWithTagRecursive(View root, Object tag) {
        if (root.getTag() != null && root.getTag().equals(tag)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) root;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View result = findViewWithTagRecursive(vg.getChildAt(i), tag);
                if (result != null) return result;
            }
        }
        return null;
    }

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Clears focus before hiding. Without a focused view, the decor view's window token is used.
     */
    private void hideExamSoftInput() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
            hideSoftInput(currentFocus.getWindowToken());
        } else if (getWindow() != null && getWindow().getDecorView() != null) {
            hideSoftInput(getWindow().getDecorView().getWindowToken());
        }
    }

    /**
     * 是否显示考试开始/结束时间状态弹窗
     * 非作业：有活动信息即弹窗；作业：设置了结束时间才弹窗
     */
    private boolean shouldShowExamAnomalyDialog(ExamInfoBean.DataBean data) {
        // Example: a homework task whose end time is "0" gets no dialog, while an exam gets one
        // whenever activity info exists.
        if (data == null || data.getActivity() == null) return false;

        // 作业逻辑：结束时间存在（不为 null、空或 "0"）时才需要弹窗
        if (intent_source == 5) {
            String endTime = data.getActivity().getEndTime();
            return endTime != null && !endTime.isEmpty() && !"0".equals(endTime);
        }

        return true;
    }

    private void dismissExamStatusDialog() {
        if (examStatusDialog != null) {
            examStatusDialog.cancel();
            examStatusDialog = null;
        }
    }

    /**
     * examDenied（不允许考试）：弹框「确定」仅退出，不拉起试卷。
     */
    private String getExamDenyReason(ExamInfoBean.DataBean data) {
        // Returns the trimmed reason, or "" when there is none, so callers only test for
        // emptiness.
        if (data == null || TextUtils.isEmpty(data.getNoAllowTestpaperReason())) {
            return "";
        }
        return data.getNoAllowTestpaperReason().trim();
    }

    /**
     * Returns true after showing a blocking dialog whose only action finishes the activity. Every
     * caller stops its own flow on true.
     */
    private boolean showExamDeniedDialogIfNeeded(ExamInfoBean.DataBean data) {
        String reason = getExamDenyReason(data);
        if (TextUtils.isEmpty(reason)) {
            return false;
        }
        dismissExamStatusDialog();
        examStatusDialog = new ExamStatusDialog(this).builder()
                .setCancelable(false)
                .setCustomMessage(reason)
                .setActionButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        examStatusDialog.show();
        return true;
    }

    /**
     * 开考/截止状态弹窗：按接口返回的开始、结束时间展示，按钮可开始考试或退出。
     */
    private void showExamAnomalyDialogIfNeeded(ExamInfoBean.DataBean data) {
        // Homework uses practice wording. On click, isStartExamAction decides between calling
        // startExam and finishing.
        if (!shouldShowExamAnomalyDialog(data)) {
            return;
        }

        // 先取消之前的弹窗，确保只显示一个
        dismissExamStatusDialog();
        examStatusDialog = new ExamStatusDialog(this).builder()
                .setCancelable(false)
                .setUsePracticeWording(intent_source == 5)
                .setExamStatus(data.getActivity().getStartTime(), data.getActivity().getEndTime())
                .setActionButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog field is read at click time, so a dialog replaced since then
                        // no longer starts the exam.
                        if (examStatusDialog != null && examStatusDialog.isStartExamAction()) {
                            loadingDialog.show();
                            iPresenter.startExam(intent_taskId, LoginUtil.getSaikrApiToken());
                        } else {
                            finish();
                        }
                    }
                });
        if (examStatusDialog.isShow()) {
            return;
        }
        examStatusDialog.show();
    }

    /**
     * 作业（intent_source == 5）：已超过截止时间时弹窗告知，按确定返回。
     */
    private void showHomeworkDeadlinePassedPop() {
        // Does nothing without a real end time. Passes "0" as the start time with the actual end
        // time, and the button always finishes.
        if (currentExamInfoData == null || currentExamInfoData.getActivity() == null) {
            return;
        }
        String endTime = currentExamInfoData.getActivity().getEndTime();
        if (endTime == null || endTime.isEmpty() || "0".equals(endTime)) {
            return;
        }
        dismissExamStatusDialog();
        examStatusDialog = new ExamStatusDialog(this).builder()
                .setCancelable(false)
                .setUsePracticeWording(true)
                .setExamStatus("0", endTime)
                .setActionButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        examStatusDialog.show();
    }

    /**
     * 作业：用试卷数据中的活动时间补全截止/开始时间
     */
    private void syncHomeworkActivityFromPaper(TestPaperBean.DataBean dataBean) {
        // Copies each start or end time that is present and not "0" from the paper's activity into
        // the task info, creating the activity object if needed. Missing values keep what
        // getExamInfo supplied.
        if (intent_source != 5 || currentExamInfoData == null || dataBean == null || dataBean.getActivity() == null) {
            return;
        }
        ExamInfoBean.DataBean.ActivityBean pa = dataBean.getActivity();
        boolean synced = false;
        if (pa.getEndTime() != null && !pa.getEndTime().isEmpty() && !"0".equals(pa.getEndTime())) {
            synced = true;
        } else if (pa.getStartTime() != null && !pa.getStartTime().isEmpty() && !"0".equals(pa.getStartTime())) {
            synced = true;
        }
        if (!synced) {
            return;
        }
        if (currentExamInfoData.getActivity() == null) {
            currentExamInfoData.setActivity(new ExamInfoBean.DataBean.ActivityBean());
        }
        ExamInfoBean.DataBean.ActivityBean ea = currentExamInfoData.getActivity();
        if (pa.getStartTime() != null && !pa.getStartTime().isEmpty() && !"0".equals(pa.getStartTime())) {
            ea.setStartTime(pa.getStartTime());
        }
        if (pa.getEndTime() != null && !pa.getEndTime().isEmpty() && !"0".equals(pa.getEndTime())) {
            ea.setEndTime(pa.getEndTime());
        }
    }

    /**
     * The end time is read as epoch seconds: end 1000 with now 1001 gives true. Non-homework
     * tasks, missing or "0" values and non-numeric text all count as not passed.
     */
    private boolean isHomeworkDeadlinePassed() {
        if (intent_source != 5 || currentExamInfoData == null || currentExamInfoData.getActivity() == null) {
            return false;
        }
        String endTime = currentExamInfoData.getActivity().getEndTime();
        if (endTime == null || endTime.isEmpty() || "0".equals(endTime)) {
            return false;
        }
        try {
            long endSec = Long.parseLong(endTime);
            long nowSec = System.currentTimeMillis() / 1000L;
            return nowSec > endSec;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 已过作答截止：收起加载，显示首屏，弹窗提示作业截止并返回。
     */
    private boolean handleHomeworkDeadlineIfPassed() {
        // Returns true after showing the deadline dialog, so startExam and getTestPaperInfo stop
        // before building any pages.
        if (!isHomeworkDeadlinePassed()) {
            return false;
        }
        closeDialog();
        isLoadingViewVisible(View.GONE);
        rlExamFirstView.setVisibility(View.VISIBLE);
        showHomeworkDeadlinePassedPop();
        return true;
    }

    /**
     * 获取失败
     *
     * @param message
     */
    @Override
    public void getError(String message) {
        // Any failed request clears a pending redo and shows the retry view with the message.
        LogcatUtil.d("请求失败", message);
        pendingRedoExamStart = false;
        closeDialog();
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        tvErrorMessage.setText(message);
    }

    /**
     * 收藏题目
     *
     * @param code
     * @param message
     */
    @Override
    public void collectQuestionBank(int code, String message) {
        // On success it notifies other screens, records the id and flips the button. A failure
        // only shows a toast and leaves the button as it was.
        if (code == 200) {
            QuestionBankCollectRefreshNotifier.notifyCollectChanged(intent_courseSetId);
            // 收藏成功
            if (currentPaperDataBean != null) {
                if (!collectedQuestionIds.contains(currentPaperDataBean.getId())) {
                    collectedQuestionIds.add(currentPaperDataBean.getId());
                }
            }
            eov_operation_bar.updateCollectStatus(true);
            ToastsUtils.toastCenter(this, "收藏成功");
        } else {
            ToastsUtils.toastCenter(this, message != null ? message : "收藏失败");
        }
    }

    @Override
    public void unCollectQuestionBank(int code, String message) {
        // Mirrors collectQuestionBank for removal. The id is removed from the local set only on
        // success.
        if (code == 200) {
            QuestionBankCollectRefreshNotifier.notifyCollectChanged(intent_courseSetId);
            // 取消收藏成功
            if (currentPaperDataBean != null) {
                collectedQuestionIds.remove(currentPaperDataBean.getId());
            }
            eov_operation_bar.updateCollectStatus(false);
            ToastsUtils.toastCenter(this, "取消收藏成功");
        } else {
            ToastsUtils.toastCenter(this, message != null ? message : "取消收藏失败");
        }
    }

    /**
     * 获取当前试卷中已收藏的题目
     */
    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean,
                                           List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {
        // The response covers the whole course set; only the entry whose paper id equals this
        // paper is used. Ids are trimmed, and empty or blank ids are skipped. A non-200 response,
        // or a missing list or paper id, keeps the previous set.
        if (code == 200 && list != null && paperId != null) {
            collectedQuestionIds.clear();
            // 查找当前 paperId 对应的收藏题目列表
            for (QuestionBankCollectDetailBean.DataBean.TestpapersBean testpaper : list) {
                if (testpaper.getPaper_id() != null && testpaper.getPaper_id().equals(paperId)) {
                    if (testpaper.getQuestions() != null) {
                        for (QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean question : testpaper.getQuestions()) {
                            if (question.isIs_collect()) {
                                String questionId = question.getId();

                                // 跳过 ID 为空字符串的情况，避免添加无效的收藏标记
                                if (questionId != null && !questionId.trim().isEmpty()) {
                                    // 去除可能的空格，统一格式
                                    questionId = questionId.trim();
                                    if (!collectedQuestionIds.contains(questionId)) {
                                        collectedQuestionIds.add(questionId);
                                    }
                                }
                            }
                        }
                    }
                    // Only the first matching paper entry is read.
                    break;
                }
            }
            // 调试日志
            LogcatUtil.d("收藏列表详情", "已收藏题目数量: " + collectedQuestionIds.size());
            if (currentPaperDataBean != null) {
                LogcatUtil.d("收藏列表详情", "当前题目ID: " + currentPaperDataBean.getId() + ", 是否收藏: " + collectedQuestionIds.contains(currentPaperDataBean.getId()));
            }
            // 更新收藏按钮状态
            updateCollectButtonStatus();
        }
    }

    /**
     * 更新收藏按钮状态
     */
    private void updateCollectButtonStatus() {
        // Homework never touches the button. Ids are compared after trimming, so " 12 " in the set
        // matches question "12".
        if (intent_source == 5) {
            return;
        }
        if (currentPaperDataBean != null) {
            // 材料题时 currentPaperDataBean 已指向当前 son
            String currentId = currentPaperDataBean.getId();

            // ID 为空时不处理，避免误判
            if (currentId == null) {
                return;
            }

            // 去除可能的空格，统一格式
            currentId = currentId.trim();

            // 检查是否在收藏列表中
            boolean isCollected = false;
            for (String collectedId : collectedQuestionIds) {
                if (collectedId != null && collectedId.trim().equals(currentId)) {
                    isCollected = true;
                    break;
                }
            }

            // 调试日志
            LogcatUtil.d("更新收藏状态", "题目ID: " + currentId + ", 是否收藏: " + isCollected);
            if (!isCollected) {
                LogcatUtil.d("更新收藏状态", "收藏列表: " + collectedQuestionIds.toString());
            }

            eov_operation_bar.updateCollectStatus(isCollected);
        }
    }

    /**
     * 当前题目已切换时调用（由 Fragment 通知）
     * 更新当前 currentPaperDataBean 和收藏状态
     */
    public void updateCurrentQuestion(String question_id) {
        // Searches each parent and then that parent's sons, in order; the first id match becomes
        // the current question. An unknown id leaves it unchanged.
        if (question_id == null || paperData == null) {
            return;
        }

        // 遍历 paperData 查找对应的题目
        for (PaperDataBean paperDataBean : paperData) {
            // 检查是否是父题目
            if (question_id.equals(paperDataBean.getId())) {
                currentPaperDataBean = paperDataBean;
                updateCollectButtonStatus();
                return;
            }

            // 检查是否是材料题的 son
            if (paperDataBean.getSons() != null && paperDataBean.getSons().size() > 0) {
                for (PaperDataBean son : paperDataBean.getSons()) {
                    if (question_id.equals(son.getId())) {
                        currentPaperDataBean = son;
                        updateCollectButtonStatus();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void getExamInfo(int code, String message, ExamInfoBean.DataBean dataBean) {
        // Routes task info. Code 1201 logs out; any other non-200 code, or missing data, shows the
        // error view. A deny reason stops with a dialog, and a pending redo goes to
        // startRedoExamAfterInfoCheck. Otherwise the task settings are stored and a screen chosen:
        // explanation page, reload of the current attempt, result page, or instructions.
        closeDialog();

        if (code == 1201) {
            // 于其他设备上登陆，重新登陆
            pendingRedoExamStart = false;
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
        } else if (code == 200) {
            isErrorViewVisible(View.GONE);

            if (dataBean == null) {
                pendingRedoExamStart = false;
                isLoadingViewVisible(View.GONE);
                isErrorViewVisible(View.VISIBLE);
                tvErrorMessage.setText("考试信息为空");
            } else {
                currentExamInfoData = dataBean;
                if (showExamDeniedDialogIfNeeded(dataBean)) {
                    pendingRedoExamStart = false;
                    isLoadingViewVisible(View.GONE);
                    return;
                }
                if (pendingRedoExamStart) {
                    pendingRedoExamStart = false;
                    startRedoExamAfterInfoCheck();
                    return;
                }
                // These settings shape monitoring, cut-screen, single-play audio and no-back
                // behaviour for every paper loaded afterwards.
                intent_is_screen = dataBean.getIs_screen();
                intent_is_monitor = dataBean.getIs_monitor();
                intent_monitor_rule = dataBean.getMonitor_rule();
                // A missing activity_testpaper turns single-play audio, no-back and in-page
                // analysis off (0).
                intent_isAudioOne = dataBean.getActivity_testpaper() != null ? dataBean.getActivity_testpaper().getIsAudioOne() : 0;
                intent_isNoBack = dataBean.getActivity_testpaper() != null ? dataBean.getActivity_testpaper().getIsNoBack() : 0;
                if (dataBean.getPaper_info() != null) {
                    applyPaperPurpose(dataBean.getPaper_info().getPurpose());
                }
                showAnswerAnalysisInDoingPage = dataBean.getActivity_testpaper() != null ? dataBean.getActivity_testpaper().getIsAnswerShowAnalysis() : 0;
                intent_timer = dataBean.getTimer();
                intent_doTime = dataBean.getDoTimes();
                intent_taskUrl = dataBean.getTask_url();
                // Also read by the lifecycle methods, which do nothing while it is false.
                isCanStartTestpaper = dataBean.isCanStartTestpaper();
                paperLastId = dataBean.getPaperLastId();
                // Every clip countdown gets two extra ticks on top of the configured length.
                mTimer = intent_timer + 2;
                //这里如果是开启人脸识别的
                if (dataBean.getTask().getIs_env_check() == 1 && dataBean.getTask().getHas_check() == 0 && dataBean.getTask().getCan_start_check() == 1) {
                    //进入页倒计时结束后再初始化人脸核验
                    pendingEnvCheckExplain = dataBean.getTask().getEnv_check_explain();
                    // Face verification runs only when the task requires it, it has not been done
                    // and starting it is allowed. The identity view appears when the countdown
                    // dialog ends.
                    pendingCheckUpload = dataBean.getTask().getCheck_upload();
                    showFaceVerificationCountdown();
                } else {
                    eivExamIdentity.setVisibility(View.GONE);
                }
                // initSurfaceView also mutes the system and media streams until onDestroy.
                if ("1".equals(intent_is_monitor)) {
                    //初始化SurfaceView
                    initSurfaceView();
                } else {
                    llVideo.setVisibility(View.GONE);
                }
                // 判断是否能开始答卷
                if (dataBean.isCanStartTestpaper()) {
                    rl_exam_result_view.setVisibility(View.GONE);
                    // paperLastId  0  未答题   否则为答卷 id
                    if (dataBean.getPaperLastId().equals("0")) {
                        // 答题之前，介绍页面
                        isLoadingViewVisible(View.GONE);
                        rlExamFirstView.setVisibility(View.VISIBLE);
                        bindExamExplainSections(dataBean.getPaper_info());
                    } else {
                        //答卷详情
                        isLoadingViewVisible(View.VISIBLE);
                        // An existing attempt id means answering already began, so the paper is
                        // fetched and rebuilt with its saved answers.
                        rlExamFirstView.setVisibility(View.GONE);
                        // 试卷答题数据
                        iPresenter.getTestPaperInfo(dataBean.getPaperLastId(), LoginUtil.getSaikrApiToken());
                    }
                } else {
                    // 判断paperStatus是否已经交卷，已交卷展示结果页面
                    String paperStatus = dataBean.getPaperStatus();
                    // Submitted, reviewing and finished attempts show the result page. "doing"
                    // with an attempt id resumes that attempt. Any other status shows the
                    // instructions with the start/end status dialog.
                    if (paperStatus != null && (paperStatus.equals("finished") || paperStatus.equals("reviewing") || paperStatus.equals("submitted"))) {
                        isLoadingViewVisible(View.GONE);
                        rlExamFirstView.setVisibility(View.GONE);
                        rl_exam_result_view.setVisibility(View.VISIBLE);
                        // Score visibility comes from activity_testpaper and is 0 when that is
                        // missing.
                        showExamResultsView(dataBean, dataBean.getActivity_testpaper() != null ? dataBean.getActivity_testpaper().getIsShowScore() : 0);
                    } else if (paperStatus != null && paperStatus.equals("doing")) {
                        //继续考试,断点续答
                        if (dataBean.getPaperLastId() != null && !dataBean.getPaperLastId().equals("0")) {
                            isLoadingViewVisible(View.VISIBLE);
                            rlExamFirstView.setVisibility(View.GONE);
                            rl_exam_result_view.setVisibility(View.GONE);
                            // 试卷答题数据
                            iPresenter.getTestPaperInfo(dataBean.getPaperLastId(), LoginUtil.getSaikrApiToken());
                        } else {
                            showQuestionInstructions(dataBean);
                        }
                    } else {
                        showQuestionInstructions(dataBean);
                    }
                }
            }
        } else {
            pendingRedoExamStart = false;
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
        }
    }

    /**
     * Builds the result page. For submitted or reviewing papers, redo is enabled only when
     * do_again is 1. For finished papers that allow redo, do_again 1 treats do_again_time as a
     * timestamp and counts down the remaining seconds. do_again 0 treats it as seconds to wait: a
     * negative value enables redo, 0 disables it. examResultsView 1 shows the view-score button.
     */
    private void showExamResultsView(ExamInfoBean.DataBean data, int examResultsView) {
        String subTitle = data.getPaper_info().getTitle();
        tv_exam_result_title.setText(subTitle == null ? "" : subTitle);
        if (data.getPaperStatus().equals("submitted") || data.getPaperStatus().equals("reviewing")) {
            // 已交卷（待点评）
            tv_exam_result_status.setText("已交卷");
            iv_exam_result_back.setVisibility(View.GONE);
            tv_exam_result_describe.setVisibility(View.VISIBLE);
            tv_exam_result_back_question.setVisibility(View.VISIBLE);

            // 待点评状态：检查是否允许再考一次
            if (data.getHas_redo() == 1) {
                if (data.getDo_again() == 1) {
                    // 允许再考，立即显示
                    tv_exam_result_again.setVisibility(View.VISIBLE);
                    tv_exam_result_again.setEnabled(true);
                    tv_exam_result_again.setText("再做一次");
                    tv_exam_result_again.setTextColor(0xFF3E3E3E);
                } else {
                    // 不允许再考
                    tv_exam_result_again.setVisibility(View.VISIBLE);
                    tv_exam_result_again.setEnabled(false);
                    tv_exam_result_again.setText("再做一次");
                    tv_exam_result_again.setTextColor(0xFF3E3E3E);
                    handlerAgain.removeCallbacks(runnableAgain);
                }
            } else {
                tv_exam_result_again.setVisibility(View.GONE);
                handlerAgain.removeCallbacks(runnableAgain);
            }
        } else if (data.getPaperStatus().equals("finished")) {
            // 已交卷（已完成状态）
            tv_exam_result_status.setText("已交卷");
            iv_exam_result_back.setVisibility(View.VISIBLE);

            if (examResultsView == 1) {
                tv_exam_result_back_question.setVisibility(View.GONE);
                tv_exam_result_describe.setVisibility(View.GONE);
            }

            if (data.getHas_redo() == 1) {
                tv_exam_result_again.setVisibility(View.VISIBLE);
                int newDoAgainTime = data.getDo_again_time();
                if (data.getDo_again() == 1) {
                    // Example: a timestamp 125 ahead of TimeStampUtils.getLongTime leaves 125
                    // seconds. The button shows "02:05", and runnableAgain, posted at once, brings
                    // it to 124 with the waiting suffix.
                    doAgainTimeStamp = newDoAgainTime;
                    if (newDoAgainTime > 0) {
                        // 检查倒计时是否已结束
                        long currentTimestamp = TimeStampUtils.getLongTime();
                        int remainingSeconds = (int) (doAgainTimeStamp - currentTimestamp);
                        if (remainingSeconds > 0) {
                            // 倒计时未结束，显示倒计时并禁用按钮
                            doAgainTimeStamp = remainingSeconds;
                            tv_exam_result_again.setText(formatCountdownTime(remainingSeconds));
                            tv_exam_result_again.setEnabled(false);
                            tv_exam_result_again.setTextColor(0xFF3E3E3E);
                            // 启动倒计时更新
                            handlerAgain.post(runnableAgain);
                        } else {
                            // 倒计时已结束，显示"再考一次"并启用按钮
                            tv_exam_result_again.setText("再考一次");
                            tv_exam_result_again.setEnabled(true);
                            tv_exam_result_again.setTextColor(0xFF3E3E3E);
                        }
                    } else {
                        // 允许再考，立即显示
                        tv_exam_result_again.setText("再考一次");
                        tv_exam_result_again.setEnabled(true);
                        tv_exam_result_again.setTextColor(0xFF3E3E3E);
                    }
                } else {
                    // In this branch the value is already the count of seconds to wait, and
                    // runnableAgain counts it down directly.
                    doAgainTimeStamp = newDoAgainTime;
                    if (newDoAgainTime > 0) {
                        tv_exam_result_again.setText(formatCountdownTime(doAgainTimeStamp) + " 后开始考试");
                        tv_exam_result_again.setEnabled(false);
                        tv_exam_result_again.setTextColor(0xFF3E3E3E);
                        handlerAgain.post(runnableAgain);
                    } else if (newDoAgainTime < 0) {
                        tv_exam_result_again.setText("再考一次");
                        tv_exam_result_again.setEnabled(true);
                        tv_exam_result_again.setTextColor(0xFF3E3E3E);
                        handlerAgain.removeCallbacks(runnableAgain);
                    } else {
                        tv_exam_result_again.setText("再考一次");
                        tv_exam_result_again.setEnabled(false);
                        tv_exam_result_again.setTextColor(0xFF3E3E3E);
                        handlerAgain.removeCallbacks(runnableAgain);
                    }
                }
            } else {
                tv_exam_result_again.setVisibility(View.GONE);
                handlerAgain.removeCallbacks(runnableAgain);
            }
        }
        // The view-score button depends only on examResultsView, whatever the paper status.
        if (examResultsView == 1) {
            tv_exam_result_watch.setVisibility(View.VISIBLE);
        } else {
            tv_exam_result_watch.setVisibility(View.GONE);
        }
    }

    private void initExamExplainWebViews() {
        setupExamExplainWebView(wfsExamFirstCoreDetail);
        setupExamExplainWebView(wfsExamFirstCoreDescribe);
    }

    /**
     * Sets up an explanation WebView to grow to its content height over a transparent background.
     * A null view is ignored.
     */
    private void setupExamExplainWebView(ExamExplainWebView webView) {
        if (webView == null) {
            return;
        }
        webView.configureExplainSettings();
        webView.setExpandToContentHeight(true);
        webView.setExplainBaseUrl("https://www.exam-portal.example/");
        webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }

    private void loadExamExplainHtml(ExamExplainWebView webView, String html) {
        if (webView == null) {
            return;
        }
        webView.loadExplainHtml(html);
    }

    /**
     * Shows the title, the exam explanation (never for homework) and the type description. Each
     * section is hidden when ExamExplainHtmlHelper.hasText finds its text empty.
     */
    private void bindExamExplainSections(ExamInfoBean.DataBean.PaperInfoBean paperInfo) {
        if (paperInfo == null) {
            return;
        }
        if (llExamExplainTitle != null) {
            if (!ExamExplainHtmlHelper.hasText(paperInfo.getTitle())) {
                llExamExplainTitle.setVisibility(View.GONE);
            } else {
                llExamExplainTitle.setVisibility(View.VISIBLE);
                tvExamFirstTitle.setText(paperInfo.getTitle().trim());
            }
        }
        // Homework never shows the exam-explanation section.
        if (isHomework()) {
            if (llExamExplainCoreDetail != null) {
                llExamExplainCoreDetail.setVisibility(View.GONE);
            }
        } else {
            bindExamExplainWebViewSection(llExamExplainCoreDetail, wfsExamFirstCoreDetail, paperInfo.getExamExplainHtml());
        }
        bindExamExplainWebViewSection(llExamExplainPaperDescribe, wfsExamFirstCoreDescribe, paperInfo.getTypeDescriptionHtml());
    }

    private void bindExamExplainWebViewSection(LinearLayout container, ExamExplainWebView webView, String html) {
        if (container == null) {
            return;
        }
        if (!ExamExplainHtmlHelper.hasText(html)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        webView.post(() -> loadExamExplainHtml(webView, html));
    }

    /**
     * 显示考试说明页
     */
    private void showQuestionInstructions(ExamInfoBean.DataBean data) {
        // Shows the explanation layer, then the start/end status dialog when
        // shouldShowExamAnomalyDialog allows it.
        isLoadingViewVisible(View.GONE);
        rlExamFirstView.setVisibility(View.VISIBLE);
        rl_exam_result_view.setVisibility(View.GONE);
        bindExamExplainSections(data.getPaper_info());
        showExamAnomalyDialogIfNeeded(data);
    }

    /**
     * 开始答题：获取试卷数据
     *
     * @param sheetList
     */
    @Override
    public void startExam(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {
        // Handles a new attempt. It checks the homework deadline, clears the old pager, stores
        // paper and sheet data, applies the no-back cache (cleared first on a redo) and requests
        // collected questions. It then opens monitoring, sets progress and timer, creates one
        // fragment per supported question type, and binds the pager from page 0.
        closeDialog();
        isLoadingViewVisible(View.GONE);
        if (code == 200) {
            syncHomeworkActivityFromPaper(dataBean);
            if (handleHomeworkDeadlineIfPassed()) {
                return;
            }
            rlExamFirstView.setVisibility(View.GONE);
            rl_exam_result_view.setVisibility(View.GONE);
            // resetExamPagerState must run before mFragment is replaced, because it removes the
            // previous paper's fragments and clears the old list.
            resetExamPagerState();
            mFragment = new ArrayList<>();
            paperId = dataBean.getPaper_info().getPaper_id();
            paperData = dataBean.getPaper_data();
            if (dataBean.getPaper_info() != null) {
                applyPaperPurpose(dataBean.getPaper_info().getPurpose());
            }
            if (isNoBackExam()) {
                if (isRedoExamEntry) {
                    ExamAnswerLocalCache.clear(this, dataBean.getResult_id());
                }
                // Cached answers are copied into paperData before any fragment is created from it.
                ExamAnswerLocalCache.applyToPaper(this, dataBean.getResult_id(), paperData);
            }
            this.sheetBeanList = sheetList;
            this.doingSheetBeanList = cacheAnswerList;
            // From here on this result id keys submits, cut-screen records, the local cache and
            // resume data.
            testpaper_id = dataBean.getResult_id();
            isCanStartTestpaper = true;
            isSubmitted = false; // 重置提交标志
            // 隐藏提交中状态
            eov_operation_bar.hideSubmitView();
            // paperData 可能为空
            if (paperData != null && paperData.size() > 0) {
                currentPaperDataBean = paperData.get(0);
            }
            // Homework hides the collect function; other sources ask for the collected-question
            // list, which updateCollectButtonStatus then uses.
            if (intent_source == 5) {
                // 作业模式，隐藏收藏功能
                eov_operation_bar.hideCollectFunction();
            } else {
                iPresenter.getMyCollectQuestionDetail(intent_courseSetId, LoginUtil.getSaikrApiToken());
            }

            //打开监控
            if ("1".equals(intent_is_monitor)) {
                // Monitoring starts here only while the video area is hidden. Message 1 then shows
                // it with the countdown dialog, and without camera permission the method requests
                // it and returns before any pages are built.
                if (llVideo.getVisibility() == View.GONE) {
                    if (PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_CAMERA)) {//用户有无相机权限
                        try {
                            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                            doChange(svVideo.getHolder());
                            mStartCount = 0;
                            mTimer = intent_timer + 2;
                            handler.sendEmptyMessage(1);
                        } catch (RuntimeException e) {
                            LogcatUtil.e("ExamActivity", "打开相机失败: " + e.getMessage());
                            if (e.getMessage() != null && (e.getMessage().contains("permission") ||
                                    e.getMessage().contains("Permission") ||
                                    e.getMessage().contains("fail to connect"))) {
                                PermissionDialogUtil.goToAppSetting(this);
                            }
                        }
                    } else {
                        PermissionDialogUtil.requestCameraPermission(this, "用于考试监控功能");
                        return;
                    }
                }

            }

            //更新答题进度和总题量的数值
            String sheetProgressStr = "1/" + sheetList.size();
            tv_bottom_answer_count.setText(sheetProgressStr);
            eov_operation_bar.setQuestionNumber(sheetProgressStr);
            // Example: 3 cached answers out of 12 sheet entries gives (3 / 12) * 100 = 25.
            int newProgress = (int) ((double) cacheAnswerList.size() / sheetList.size() * 100);
            pb_bottom_progress.setProgress(newProgress);
            eov_operation_bar.setQuestionProgress(newProgress);
            // A limit of 0 hides the bottom time shortcut after the operation bar has been told
            // about it.
            paper_end_time = dataBean.getPaper_end_time();
            eov_operation_bar.setExamEndTime(paper_end_time, tv_bottom_time_down);
            if (paper_end_time == 0) {
                //没有时间的时候，隐藏掉倒计时
                ll_bottom_time_down.setVisibility(View.GONE);
            }
            eov_operation_bar.setExamSheet(sheetList);
            // 创建fragment对象
            boolean isHomework = (intent_source == 5);
            // Pager positions index both paperData and mFragment, so the two stay aligned while
            // every question type matches one of the branches below. An entry whose type matches
            // none gets no page.
            for (int i = 0; paperData != null && i < paperData.size(); i++) {
                PaperDataBean paperDataBean = paperData.get(i);
                if (paperDataBean.getType().equals("single_choice") || paperDataBean.getType().equals("single_choice_two")) {
                    //单选题
                    mFragment.add(new SingleChoiceQuestionFragment(paperDataBean, dataBean.getPaper_info(), dataBean.getResult_id(), isHomework));
                } else if (paperDataBean.getType().equals("choice") || paperDataBean.getType().equals("uncertain_choice")) {
                    //多选题
                    mFragment.add(new DoubleChoiceQuestionFragment(paperDataBean, dataBean.getPaper_info(), dataBean.getResult_id(), isHomework));
                } else if (paperDataBean.getType().equals("material") || paperDataBean.getType().equals("material_two")) {
                    //组合题
                    mFragment.add(new CompositeQuestionFragment(paperDataBean, dataBean.getPaper_info(), dataBean.getResult_id(), sheetList, isHomework, intent_isAudioOne));
                } else if (paperDataBean.getType().equals("fill")) {
                    //填空题
                    mFragment.add(new GapQuestionFragment(paperDataBean, dataBean.getResult_id(), isHomework, showAnswerAnalysisInDoingPage == 1, isRedoExamEntry));
                } else if (paperDataBean.getType().equals("determine") || paperDataBean.getType().equals("determine_two")) {
                    //判断题
                    mFragment.add(new JudgeQuestionFragment(paperDataBean, dataBean.getResult_id()));
                } else if (paperDataBean.getType().equals("essay")) {
                    //简答题
                    mFragment.add(new EssayQuestionFragment(paperDataBean, dataBean.getResult_id()));
                } else if (paperDataBean.getType().equals("translate")) {
                    //背诵题型
                    mFragment.add(new RecordQuestionFragment(paperDataBean, dataBean.getPaper_info(), dataBean.getResult_id(), intent_isAudioOne));
                } else if (paperDataBean.getType().equals("attachment")) {
                    //附件题
                    mFragment.add(new AttachQuestionFragment(paperDataBean, dataBean.getPaper_info(), dataBean.getResult_id(), isHomework));
                }
            }

            bindQuestionPager();
            // false means a fresh attempt: resume data is cleared and the exam starts on page 0.
            applyNoBackExamMode(false);
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * 答卷详情
     *
     * @param sheetList
     */
    @Override
    public void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {
        // Reloads an attempt in progress with the same setup as startExam, plus the server's
        // cut-screen counters. With cut-screen on, a count from 1 up to the maximum shows a
        // warning. A count above the maximum shows a dialog whose button forces a submit, and
        // returns before pages are built. Ends by restoring the saved no-back position.
        isLoadingViewVisible(View.GONE);
        if (code == 200) {
            syncHomeworkActivityFromPaper(dataBean);
            if (handleHomeworkDeadlineIfPassed()) {
                return;
            }
            rlExamFirstView.setVisibility(View.GONE);//关闭考试说明

            rl_exam_result_view.setVisibility(View.GONE);//考试结果页面
            resetExamPagerState();
            mFragment = new ArrayList<>();
            paperId = dataBean.getPaper_info().getPaper_id();
            paperData = dataBean.getPaper_data();
            if (dataBean.getPaper_info() != null) {
                applyPaperPurpose(dataBean.getPaper_info().getPurpose());
            }
            if (isNoBackExam()) {
                ExamAnswerLocalCache.applyToPaper(this, dataBean.getResult_id(), paperData);
            }
            this.sheetBeanList = sheetList;
            this.doingSheetBeanList = cacheAnswerList;
            testpaper_id = dataBean.getResult_id();
            // The current and allowed switch counts come from the answer sheet, so they carry over
            // between sessions.
            screen_num = dataBean.getScreen_num();
            max_screen_num = dataBean.getMax_screen_num();
            isCanStartTestpaper = true;
            isSubmitted = false; // 重置提交标志
            // 隐藏提交中状态
            eov_operation_bar.hideSubmitView();
            // paperData 可能为空
            if (paperData != null && paperData.size() > 0) {
                currentPaperDataBean = paperData.get(0);
            }
            if (intent_source == 5) {
                // 作业模式，隐藏收藏功能
                eov_operation_bar.hideCollectFunction();
            } else {
                iPresenter.getMyCollectQuestionDetail(intent_courseSetId, LoginUtil.getSaikrApiToken());
            }

            if ("1".equals(intent_is_screen)) {
                //防切屏不允许答卷的判定
                if (screen_num > 0 && screen_num <= max_screen_num) {
                    cutScreenDialog.setMessage("已离开" + screen_num + "次，超过" + max_screen_num + "次\n系统会视为作弊并不允许作答")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                }
                if (screen_num > max_screen_num) {
                    //已经超过切屏次数，无法再答卷了，必须交卷
                    cutScreenDialog.setTitle("提示").setMessage("你离开的次数超过限制\n不能继续作答，请提交试卷！").setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handler.sendEmptyMessage(0);
                        }
                    }).show();
                    return;
                }
            }
            //打开监控
            if ("1".equals(intent_is_monitor)) {
                if (llVideo.getVisibility() == View.GONE) {
                    if (PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_CAMERA)) {//用户有无相机权限
                        try {
                            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                            doChange(svVideo.getHolder());
                            mStartCount = 0;
                            mTimer = intent_timer + 2;
                            handler.sendEmptyMessage(1);
                        } catch (RuntimeException e) {
                            LogcatUtil.e("ExamActivity", "打开相机失败: " + e.getMessage());
                            if (e.getMessage() != null && (e.getMessage().contains("permission") ||
                                    e.getMessage().contains("Permission") ||
                                    e.getMessage().contains("fail to connect"))) {
                                PermissionDialogUtil.goToAppSetting(this);
                            }
                        }
                    } else {
                        PermissionDialogUtil.requestCameraPermission(this, "用于考试监控功能");
                        return;
                    }
                }
            }
            //更新倒计时
            paper_end_time = dataBean.getPaper_end_time();
            // The countdown is restarted from the server's end time each time the attempt is
            // reloaded.
            eov_operation_bar.setExamEndTime(paper_end_time, tv_bottom_time_down);
            if (paper_end_time == 0) {
                //没有时间的时候，隐藏掉倒计时
                ll_bottom_time_down.setVisibility(View.GONE);
            }
            //更新答题卡
            eov_operation_bar.setExamSheet(sheetList);
            //更新答题进度和总题量的数值
            String sheetProgressStr = "1/" + sheetList.size();
            tv_bottom_answer_count.setText(sheetProgressStr);
            eov_operation_bar.setQuestionNumber(sheetProgressStr);
            int newProgress = (int) ((double) cacheAnswerList.size() / sheetList.size() * 100);
            pb_bottom_progress.setProgress(newProgress);
            eov_operation_bar.setQuestionProgress(newProgress);
            // 创建fragment对象
            boolean isHomework = (intent_source == 5);
            for (int i = 0; paperData != null && i < paperData.size(); i++) {
                PaperDataBean paperDataBean = paperData.get(i);
                if (paperDataBean.getType().equals("single_choice") || paperDataBean.getType().equals("single_choice_two")) {
                    //单选题
                    mFragment.add(new SingleChoiceQuestionFragment(paperDataBean, dataBean.getPaper_info(), dataBean.getResult_id(), isHomework));
                } else if (paperDataBean.getType().equals("choice") || paperDataBean.getType().equals("uncertain_choice")) {
                    //多选题
                    mFragment.add(new DoubleChoiceQuestionFragment(paperDataBean, dataBean.getPaper_info(), dataBean.getResult_id(), isHomework));
                } else if (paperDataBean.getType().equals("material") || paperDataBean.getType().equals("material_two")) {
                    //组合题
                    mFragment.add(new CompositeQuestionFragment(paperDataBean, dataBean.getPaper_info(), dataBean.getResult_id(), sheetList, isHomework, intent_isAudioOne));
                } else if (paperDataBean.getType().equals("fill")) {
                    //填空题
                    mFragment.add(new GapQuestionFragment(paperDataBean, dataBean.getResult_id(), isHomework, showAnswerAnalysisInDoingPage == 1, isRedoExamEntry));
                } else if (paperDataBean.getType().equals("determine") || paperDataBean.getType().equals("determine_two")) {
                    //判断题
                    mFragment.add(new JudgeQuestionFragment(paperDataBean, dataBean.getResult_id()));
                } else if (paperDataBean.getType().equals("essay")) {
                    //简答题
                    mFragment.add(new EssayQuestionFragment(paperDataBean, dataBean.getResult_id()));
                } else if (paperDataBean.getType().equals("translate")) {
                    //背诵题型
                    mFragment.add(new RecordQuestionFragment(paperDataBean, dataBean.getPaper_info(), dataBean.getResult_id(), intent_isAudioOne));
                } else if (paperDataBean.getType().equals("attachment")) {
                    //附件题
                    mFragment.add(new AttachQuestionFragment(paperDataBean, dataBean.getPaper_info(), dataBean.getResult_id(), isHomework));
                }
            }

            bindQuestionPager();
            // true means resume: the saved page and sub-question are restored instead of starting
            // on page 0.
            applyNoBackExamMode(true);
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * 交卷
     */
    @Override
    public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {
        // On success it marks the paper submitted, stops the timers, hides the next button, drops
        // local answers and reloads task info, which then shows the result page. On failure only a
        // toast appears and the paper stays open.
        loadingDialog.cancel();
        if (code == 200) {
            isSubmitted = true;
            // 清理时间戳和定时器
            eov_operation_bar.removeTimeDownHandler();
            eov_operation_bar.hideSubmitView();
            if (tv_no_back_next != null) {
                tv_no_back_next.setVisibility(View.GONE);
            }
            if (testpaper_id != null) {
                ExamAnswerLocalCache.clear(this, testpaper_id);
            }
            // 交卷成功，重新请求考试信息

            iPresenter.getExamInfo(intent_taskId, LoginUtil.getSaikrApiToken());
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * 获取七牛上传视频的token
     *
     * @param token
     * @param qnUrl
     * @param key
     */
    @Override
    public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {
        // The credentials are stored even on failure, but the upload starts only for code 200.
        up_token = token;
        file_domain = qnUrl;
        up_key = key;
        if (code == 200) {
            uploadInfoToQiNiu(upPath);
        }
    }

    /**
     * 保存切屏记录
     *
     * @param code
     * @param message
     */
    @Override
    public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {
        // Each recorded switch shows either a warning (count at or below the maximum) or a
        // forced-submit dialog. Example with maximum 3: count 3 warns, count 4 requires a submit
        // through message 0.
        if (code == 200) {
            screen_num = screenNum;//当前切屏的次数
            max_screen_num = maxScreenNum;//切屏可允许的最大的次数
            //防切屏不允许答卷的判定
            if (screenNum <= maxScreenNum) {
                cutScreenDialog.setMessage("已离开" + screenNum + "次，超过" + maxScreenNum + "次\n系统会视为作弊并不允许作答")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
            } else {
                //已经超过切屏次数，无法再答卷了，必须交卷
                cutScreenDialog.setTitle("提示").setMessage("你离开的次数超过限制\n不能继续作答，请提交试卷！").setPositiveButton("确认交卷", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(0);
                    }
                }).show();
            }
        }
    }

    /**
     * loading框
     *
     * @param visibility
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * 空状态
     *
     * @param visibility
     */
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * loading 移除掉
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * 权限请求的回调函数
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every requested permission must be granted, or a dialog offers the app settings page.
        // Empty results, such as a cancelled request, change nothing. After camera permission the
        // monitoring camera opens if it is still closed and the identity view reopens its camera.
        // After audio permission the identity view is notified.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isPermissionGranted = false;

        if (grantResults.length > 0) {
            isPermissionGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //有一个权限没有通过
                    isPermissionGranted = false;
                    break;
                }
            }

            if (!isPermissionGranted) {
                //有一个权限没有通过，提示去设置
                new CommonDialog(this).builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode)).setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //这里是跳转到设置里面获取权限
                        PermissionDialogUtil.goToAppSetting(ExamActivity.this);
                    }
                }).show();
                return;
            }

            // 相机权限返回后，打开相机
            if (requestCode == ApiConstants.CAMERA_CODE) {
                // The monitoring camera is opened only when monitoring is on and no camera is open
                // yet, so a second grant does not open it twice.
                if ("1".equals(intent_is_monitor) && camera == null) {
                    if (svVideo != null && svVideo.getHolder() != null) {
                        try {
                            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                            if (camera != null) {
                                doChange(svVideo.getHolder());
                            }
                        } catch (RuntimeException e) {
                            LogcatUtil.e("ExamActivity", "权限授予后打开相机失败: " + e.getMessage());
                        }
                    }
                }
                // The identity view is notified only while it is on screen.
                if (eivExamIdentity != null && eivExamIdentity.getVisibility() == View.VISIBLE) {
                    eivExamIdentity.reopenCameraAfterPermissionGranted();
                }
            }

            if (requestCode == ApiConstants.AUDIO_CODE) {
                // 录音权限返回后，通知人脸核验视图
                if (eivExamIdentity != null && eivExamIdentity.getVisibility() == View.VISIBLE) {
                    eivExamIdentity.onAudioPermissionGranted();
                }
            }
        }
    }

    /**
     * 页面滑动监听
     *
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 页面选中
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // In no-back mode, any page other than the unlocked one is undone at once, and a forward
        // attempt also shows the unanswered hint. The settling flag covers the nested
        // onPageSelected that setCurrentItem causes.
        if (isNoBackExam() && !noBackSettlingPage && position != noBackMaxReachedIndex) {
            boolean forward = position > noBackMaxReachedIndex;
            noBackSettlingPage = true;
            vpViewPager.setCurrentItem(noBackMaxReachedIndex, false);
            noBackSettlingPage = false;
            if (forward) {
                toastNoBackNeedAnswer();
            }
            return;
        }
        // Swiping is switched off again on every accepted page, and the next button and the
        // answer-sheet highlight follow the page.
        if (isNoBackExam()) {
            vpViewPager.setCanScroll(false);
            updateNoBackNextButton();
            refreshNoBackSheetCurrent();
        }

        // Clears focus left on the previous page's input.
        View v = this.getCurrentFocus();
        if (v != null) {
            v.clearFocus();
        }
        // 更新当前选中的题目
        if (paperData != null && position < paperData.size()) {
            PaperDataBean bean = paperData.get(position);
            currentPaperDataBean = bean;

            // 如果是材料题，需要取 son
            if (bean.getType().equals("material") || bean.getType().equals("material_two")) {
                // 不可后退考试优先从 CompositeQuestionFragment 获取当前 son，否则使用第一个 son
                if (bean.getSons() != null && bean.getSons().size() > 0) {
                    // 默认使用第一个 son
                    currentPaperDataBean = bean.getSons().get(0);
                    // In no-back mode the composite fragment knows which son is showing, so the
                    // collect state follows that son instead of the first one.
                    if (isNoBackExam() && currentNoBackFragment() instanceof CompositeQuestionFragment) {
                        PaperDataBean son = ((CompositeQuestionFragment) currentNoBackFragment()).getCurrentSon();
                        if (son != null) {
                            currentPaperDataBean = son;
                        }
                    }
                }
            }

            // 更新题号显示
            String questionNumber = currentPaperDataBean.getQuestion_number() + "/" + sheetBeanList.size();
            // Example: question number "7" with 40 sheet entries shows "7/40".
            notifyQuestionNumber(questionNumber);

            // 更新收藏按钮状态
            updateCollectButtonStatus();
        }

        // 翻页时重新应用主题背景色
        int bgColor = DarkModeUtils.isDarkMode(this)
                ? 0xFF2A2A2A
                : 0xFFF7F7F7;
        // Themes the new page at once and again after 150 ms. The analysis cards on every page are
        // reapplied both now and after the delay.
        if (vpViewPager != null && position >= 0) {
            // 立即更新当前页面（新显示的页面）
            if (position < vpViewPager.getChildCount()) {
                View currentFragment = vpViewPager.getChildAt(position);
                if (currentFragment != null) {
                    applyThemeToFragmentPage(currentFragment, bgColor);
                }
            }

            // 延迟再次应用
            vpViewPager.postDelayed(() -> {
                if (!isFinishing() && vpViewPager != null && position >= 0) {
                    // 再次确保当前页面主题色被正确应用
                    if (position < vpViewPager.getChildCount()) {
                        View currentFragment = vpViewPager.getChildAt(position);
                        if (currentFragment != null) {
                            int finalBgColor = DarkModeUtils.isDarkMode(this)
                                    ? 0xFF2A2A2A
                                    : 0xFFF7F7F7;
                            applyThemeToFragmentPage(currentFragment, finalBgColor);
                        }
                    }
                }
                reapplyAnalysisCardsForAllFragments();
            }, 150);
        }
        reapplyAnalysisCardsForAllFragments();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // In no-back mode a drag is cancelled as soon as it starts, by snapping back to the
        // unlocked page and showing the hint.
        if (isNoBackExam() && !noBackSettlingPage && vpViewPager != null && state == ViewPager.SCROLL_STATE_DRAGGING) {
            toastNoBackNeedAnswer();
            noBackSettlingPage = true;
            vpViewPager.setCurrentItem(noBackMaxReachedIndex, false);
            noBackSettlingPage = false;
        }
    }

    /**
     * 设置是否可以滑动；不可后退考试始终禁止滑动
     *
     * @param canScroll 是否允许翻页
     */
    public void setVpViewPagerCanScroll(boolean canScroll) {
        if (isNoBackExam()) {
            vpViewPager.setCanScroll(false);
            return;
        }
        vpViewPager.setCanScroll(canScroll);
    }

    /**
     * 退出登录并显示错误页
     */
    public void loginOutShowError(String error) {
        LoginUtil.logout(this, this);
        LoginUtil.goActivityLogin(this, this);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        tvErrorMessage.setText(error);
    }

    /**
     * 通知答题卡内容变化
     *
     * @param sheetId
     */
    public void notifySheet(String sheetId) {
        notifySheet(sheetId, true);
    }

    /**
     * 通知答题卡内容变化
     *
     * @param sheetId
     * @param isAdd
     */
    public void notifySheet(String sheetId, boolean isAdd) {
        // Keeps doingSheetBeanList free of duplicates, updates the sheet cell and recomputes
        // progress: 5 answered out of 20 gives 25. Both lists are null until a paper loads, so
        // this is only for pages that exist.
        if (isAdd) {
            if (!doingSheetBeanList.contains(sheetId)) {
                doingSheetBeanList.add(sheetId);
            }
        } else {
            doingSheetBeanList.remove(sheetId);
        }
        eov_operation_bar.notifySheet(sheetId, isAdd);
        int newProgress = (int) ((double) doingSheetBeanList.size() / sheetBeanList.size() * 100);
        pb_bottom_progress.setProgress(newProgress);
        eov_operation_bar.setQuestionProgress(newProgress);
    }

    /**
     * 通知题数内容变化
     *
     * @param sheetProgress
     */
    public void notifyQuestionNumber(String sheetProgress) {
        tv_bottom_answer_count.setText(sheetProgress);
        eov_operation_bar.setQuestionNumber(sheetProgress);
    }

    /**
     * 上传文件到七牛
     *
     * @param path
     */
    private void uploadInfoToQiNiu(final String path) {
        // Uploads on a new thread using the stored key and token; progress is only logged. On
        // success it records file_domain + key in examVideo and deletes the local file. On failure
        // it shows a toast on the main thread.
        Log.d("上传的图片路径",path);
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        LogcatUtil.d("视频监控==开始录制==七牛云进度", "percent:" + percent);
                    }
                }, null);
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(path, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Runs on whatever thread the Qiniu UploadManager delivers the result on,
                        // so UI work is switched to the main thread.
                        if (info.isOK()) {
                            //上传成功
                            examVideo = file_domain + key;
                            if (examVideo != null) {
                                LogcatUtil.d("视频监控==开始录制==七牛云上传成功", examVideo);
                                //删除本地视频记录
                                DataCleanManager.deleteFolderFile(upPath, true);
                            }
                        } else {
                            LogcatUtil.e("视频监控==开始录制==七牛云上传失败", info.statusCode + info.error);
                            ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                                @Override
                                public void run() {
                                    ToastsUtils.toastCenter(ExamActivity.this, "上传失败");
                                }
                            });
                        }
                    }
                }, uploadOptions);
            }

        }).start();
    }

    /**
     * 初始化SurfaceView
     */
    private void initSurfaceView() {
        // Shows the floating preview, rounds its corners with an outline and keeps the screen on.
        // It installs a holder callback that opens the camera and a recorder when the surface
        // appears, starts the preview when the surface changes, and stops recording and releases
        // everything when the surface goes away.
        llSurfaceView.setVisibility(View.VISIBLE);
        ivLeftRight.setSelected(true);
        //防止 SurfaceView 遮挡控件造成无法点击的问题
        svVideo.setZOrderMediaOverlay(true);
        //要使SurfaceView背景透明，必须设置SurfaceHolder的图像格式（format）为PixelFormat.TRANSPARENT
        svVideo.getHolder().setFormat(PixelFormat.TRANSPARENT);
        //设置圆角
        svVideo.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect selfRect = new Rect();
                view.getGlobalVisibleRect(selfRect);
                // Example: a 300 by 400 visible area gives the outline rectangle (0, 0, 300, 400)
                // with 8 px corners.
                Rect rect = new Rect(0, 0, selfRect.right - selfRect.left - 0, selfRect.bottom - selfRect.top - 0);
                outline.setRoundRect(rect, 8);
            }
        });
        svVideo.setClipToOutline(true);

        svVideo.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        svVideo.setKeepScreenOn(true);
        //监听SurfaceHolder的状态
        callback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Without camera permission the surface still exists, but no camera is opened; the
                // permission callback opens it later.
                if (PermissionDialogUtil.isPermissionStart(ExamActivity.this, ApiConstants.PERMISSIONS_CAMERA)) {//用户有无相机权限
                    try {
                        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                        mediaRecorder = new MediaRecorder();
                    } catch (RuntimeException e) {
                        LogcatUtil.e("ExamActivity", "打开相机失败: " + e.getMessage());
                        if (e.getMessage() != null && (e.getMessage().contains("permission") ||
                                e.getMessage().contains("Permission"))) {
                            PermissionDialogUtil.requestCameraPermission(ExamActivity.this, "用于考试监控功能");
                        }
                    }
                } else {
                    PermissionDialogUtil.requestCameraPermission(ExamActivity.this, "用于考试监控功能");
                    return;
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Each surface change attaches the open camera, if any, to the holder and restarts
                // the preview.
                doChange(holder);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // 先停止录制再释放 MediaRecorder
                if (isRecording && mediaRecorder != null) {
                    try {
                        mediaRecorder.stop();
                    } catch (RuntimeException e) {
                        LogcatUtil.e("ExamActivity", "surfaceDestroyed 停止录制异常: " + e.getMessage());
                    }
                    isRecording = false;
                }
                if (mediaRecorder != null) {
                    try {
                        mediaRecorder.release();
                    } catch (Exception e) {
                        LogcatUtil.e("ExamActivity", "surfaceDestroyed 释放 MediaRecorder 异常: " + e.getMessage());
                    }
                    mediaRecorder = null;
                }
                // 停止预览并释放相机
                releaseCameraPreview();
            }
        };
        svVideo.getHolder().addCallback(callback);

        //根据名称获取服务
        AudioManager audioManager = (AudioManager) this.getSystemService(this.AUDIO_SERVICE);
        //将系统声音禁音
        audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
        //将系统媒体声音禁音
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        isStreamMuted = true;
    }

    /**
     * 将相机预览绑定到 SurfaceHolder 并开始预览
     *
     * @param holder
     */
    private void doChange(SurfaceHolder holder) {
        // Needs both an open camera and a holder; the orientation comes from getDegree. An
        // IOException from setPreviewDisplay skips setting the orientation and starting the
        // preview.
        if (camera != null && holder != null) {
            try {
                camera.setPreviewDisplay(holder);
                //设置预览方向
                camera.setDisplayOrientation(getDegree());
                //开始预览
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据屏幕旋转方向计算预览方向
     *
     * @return
     */
    public int getDegree() {
        // Maps display rotation to preview rotation: 0 gives 90, 90 gives 0, 180 gives 270 and 270
        // gives 180.
        int degree = 0;
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 90;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_180:
                degree = 270;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;
        }
        return degree;
    }

    /**
     * 退到后台时暂停监控：停止录制、释放 MediaRecorder 与相机
     */
    private void pauseMonitorOnBackground() {
        // Sets isPause first so no runnable starts a new clip. It then stops a running recording,
        // releases the recorder and camera, and resets the clip countdown for the next start.
        isPause = true;
        handler.removeCallbacks(runnable);
        boolean wasRecording = isRecording;
        isRecording = false;
        mTimer = intent_timer + 2;
        if (mediaRecorder != null) {
            if (wasRecording) {
                try {
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                    LogcatUtil.e("ExamActivity", "后台暂停时停止录制异常: " + e.getMessage());
                }
            }
            try {
                mediaRecorder.release();
            } catch (Exception e) {
                LogcatUtil.e("ExamActivity", "后台暂停时释放 MediaRecorder 异常: " + e.getMessage());
            }
            mediaRecorder = null;
        }
        releaseCameraPreview();
    }

    /**
     * 不重新创建 SurfaceView，只重新打开相机预览
     */
    private void resumeCameraPreview() {
        // Reopens the camera only when none is open and the current surface is still valid. When
        // the surface has been destroyed, surfaceCreated in the holder callback opens the camera
        // instead.
        if (!"1".equals(intent_is_monitor) || svVideo == null) {
            return;
        }
        if (camera != null) {
            return;
        }
        SurfaceHolder holder = svVideo.getHolder();
        if (holder != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            if (PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_CAMERA)) {
                try {
                    camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    mediaRecorder = new MediaRecorder();
                    doChange(holder);
                } catch (RuntimeException e) {
                    LogcatUtil.e("ExamActivity", "恢复相机预览失败: " + e.getMessage());
                    camera = null;
                    mediaRecorder = null;
                    if (e.getMessage() != null) {
                        if (e.getMessage().contains("permission") || e.getMessage().contains("Permission") ||
                                e.getMessage().contains("fail to connect")) {
                            PermissionDialogUtil.goToAppSetting(this);
                        }
                    }
                }
            } else {
                PermissionDialogUtil.requestCameraPermission(this, "用于考试监控功能");
            }
        }
    }

    /**
     * 释放相机预览，但不释放 SurfaceView
     */
    private void releaseCameraPreview() {
        // Each step catches its own exception, so release still runs after a failed stopPreview.
        // camera is set to null so the open checks elsewhere see it as closed.
        if (camera != null) {
            try {
                // 先停止预览
                camera.stopPreview();
                // 清除预览回调
                camera.setPreviewCallback(null);
            } catch (Exception e) {
                LogcatUtil.e("ExamActivity", "停止相机预览异常: " + e.getMessage());
            }
            try {
                // 最后释放相机
                camera.release();
            } catch (Exception e) {
                LogcatUtil.e("ExamActivity", "释放相机异常: " + e.getMessage());
            }
            camera = null;
        }
    }

    /**
     * 停止视频录制
     */
    private void stopRecord() {
        // Calls stop only if a recording actually started, because MediaRecorder.stop fails
        // otherwise. It then releases recorder and camera and, unless paused or finishing, reopens
        // the camera with a fresh recorder for the next clip.
        boolean wasRecording = isRecording;
        isRecording = false;
        mTimer = intent_timer + 2;
        // 先 stop 再 release
        if (mediaRecorder != null) {
            if (wasRecording) {
                try {
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                    LogcatUtil.e("ExamActivity", "停止录制异常: " + e.getMessage());
                }
            }
            try {
                mediaRecorder.release();
            } catch (Exception e) {
                LogcatUtil.e("ExamActivity", "释放 MediaRecorder 异常: " + e.getMessage());
            }
            mediaRecorder = null;
        }
        releaseCameraPreview();

        // 已暂停或 Activity 已经结束，不再重新打开相机
        if (isPause || isFinishing()) {
            // While paused or finishing, the camera stays closed until resumeCameraPreview or the
            // holder callback opens it.
            return;
        }

        // 检查权限并重新打开相机（用于下次监控）
        if (!PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_CAMERA)) {
            PermissionDialogUtil.requestCameraPermission(this, "用于考试监控功能");
            return;
        }
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            mediaRecorder = new MediaRecorder();
            doChange(svVideo.getHolder());
        } catch (RuntimeException e) {
            LogcatUtil.e("ExamActivity", "停止录制后打开相机失败: " + e.getMessage());
            camera = null;
            mediaRecorder = null;
            if (e.getMessage() != null && (e.getMessage().contains("permission") ||
                    e.getMessage().contains("Permission") ||
                    e.getMessage().contains("fail to connect"))) {
                PermissionDialogUtil.goToAppSetting(this);
            }
        }
    }

    /**
     * 开始视频录制
     */
    private void startRecord() {
        // Needs an open camera and no recording in progress. The camera is unlocked for
        // MediaRecorder, and a 480P profile is preferred over QUALITY_LOW. The setters follow
        // MediaRecorder's required order: sources, output format, encoders, parameters, output
        // file, then prepare and start.
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        if (camera == null || isRecording) {
            return;
        }

        // The camera must be unlocked before MediaRecorder.setCamera can use it.
        camera.unlock();
        //关联录制视频和camera
        mediaRecorder.setCamera(camera);
        //优先使用 480P 配置，不支持时使用 QUALITY_LOW，都不支持则不录制
        boolean hasProfile1 = CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P);
        boolean hasProfile2 = CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_LOW);
        CamcorderProfile profile;
        // With neither profile available, no recording is configured and isRecording stays false.
        if (hasProfile1) {
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        } else if (hasProfile2) {
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
        } else {
            return;
        }
        if (profile == null) {
            return;
        } else {
            // 这两项需要放在setOutputFormat之前
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            mediaRecorder.setOutputFormat(profile.fileFormat);
            // 这两项需要放在setOutputFormat之后
            mediaRecorder.setAudioEncoder(profile.audioCodec);
            mediaRecorder.setVideoEncoder(profile.videoCodec);

            mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
            mediaRecorder.setVideoFrameRate(profile.videoFrameRate);
            mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
            mediaRecorder.setAudioEncodingBitRate(profile.audioBitRate);
            mediaRecorder.setAudioChannels(profile.audioChannels);
            mediaRecorder.setAudioSamplingRate(profile.audioSampleRate);

            // 设置视频文件输出的路径
            mediaRecorder.setOutputFile(upPath);
            // 准备、开始
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException e) {
                // A failed prepare or start cancels the clip countdown and runs stopRecord.
                // isRecording is still false there, so stop is not called on the recorder.
                e.printStackTrace();
                LogcatUtil.d("视频录制抛出的异常", e.getMessage());
                handler.removeCallbacks(runnable);
                stopRecord();
                return;
            }
            // Set only after start succeeds, which lets stopRecord and the pause and surface paths
            // decide whether stop is allowed.
            isRecording = true;
        }
    }

    /**
     * Reuses one dialog but sets its listener on each call. When the countdown ends, the identity
     * view is shown with the stored explanation and upload settings, unless the activity is
     * finishing or either value is missing.
     */
    private void showFaceVerificationCountdown() {
        if (faceVerificationCountdownDialog == null) {
            faceVerificationCountdownDialog = new TimeDownDialog(this).builder()
                    .setCancelable(false)
                    .setCountdownMessageSuffix("秒后开始人脸验证");
        }
        faceVerificationCountdownDialog.setOnItemClick(new TimeDownDialog.onItem() {
            @Override
            public void setOnItem() {
                if (!isFinishing() && pendingEnvCheckExplain != null && pendingCheckUpload != null) {
                    eivExamIdentity.setVisibility(View.VISIBLE);
                    eivExamIdentity.setQNToken(ExamActivity.this, pendingEnvCheckExplain, pendingCheckUpload);
                }
            }
        });
        faceVerificationCountdownDialog.show(mTimeDown);
    }

    /**
     * 显示视频区域和倒计时弹框
     */
    private void showVideo() {
        // Shows the preview area and a new countdown dialog. When the countdown ends, setOnItem
        // starts the monitoring loop.
        if ("1".equals(intent_is_monitor)) {
            llVideo.setVisibility(View.VISIBLE);
            timeDownDialog = new TimeDownDialog(this).builder().setCancelable(false);
            timeDownDialog.show(mTimeDown);
            timeDownDialog.setOnItemClick(this);
        } else {
            llVideo.setVisibility(View.GONE);
        }

    }

    /**
     * 设置浮窗控制：显示或隐藏录像浮窗
     */
    private void hideOrShowFloatImage(boolean isShow) {
        if (isShow) {
            llSurfaceView.setVisibility(View.GONE);
            ivLeftRight.setSelected(false);
        } else {
            llSurfaceView.setVisibility(View.VISIBLE);
            ivLeftRight.setSelected(true);
        }
    }

    //返回键
    @Override
    public void onBackPressed() {
        // Same rule as the dispatcher callback registered in initNonCriticalComponents.
        if (isNoBackExam() && isCanStartTestpaper && rlExamFirstView != null
                && rlExamFirstView.getVisibility() != View.VISIBLE) {
            showNoBackExitDialog();
            return;
        }
        finishActivity();
    }

    /**
     * Detaches the adapter and removes the previous question fragments (those implementing
     * INoBackQuestionPage) at once, allowing state loss. A newly loaded paper therefore starts
     * without the old paper's pages, and the no-back index returns to 0.
     */
    private void resetExamPagerState() {
        noBackMaxReachedIndex = 0;
        noBackSettlingPage = false;
        if (vpViewPager != null) {
            vpViewPager.setAdapter(null);
        }
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            FragmentTransaction transaction = fm.beginTransaction();
            boolean removed = false;
            for (Fragment fragment : fragments) {
                // Only fragments that are still added are removed. If none are, no transaction is
                // committed.
                if (fragment instanceof INoBackQuestionPage && fragment.isAdded()) {
                    transaction.remove(fragment);
                    removed = true;
                }
            }
            if (removed) {
                transaction.commitNowAllowingStateLoss();
            }
        }
        if (mFragment != null) {
            mFragment.clear();
        }
    }

    /**
     * Binds mFragment to a state adapter and keeps every page alive, because the theming and font
     * passes walk only pages that have been created. Font size, theme and the question counter are
     * applied after one frame and again after 120 ms.
     */
    private void bindQuestionPager() {
        if (vpViewPager == null || mFragment == null) {
            return;
        }
        BasePagerStateAdapter adapter = new BasePagerStateAdapter(getSupportFragmentManager(), mFragment);
        vpViewPager.setAdapter(adapter);
        // 预加载所有页面
        if (paperData != null && !paperData.isEmpty()) {
            // Example: 25 pages sets the offscreen limit to 25, so all 25 fragments stay created.
            vpViewPager.setOffscreenPageLimit(paperData.size());
        }

        // 题干音频仅可听一次时，允许左右滑动
        if (intent_isAudioOne == 1) {
            vpViewPager.setCanScroll(true);
        }
        vpViewPager.post(new Runnable() {
            @Override
            public void run() {
                // 应用字体大小到所有 Fragment
                int fontSizeType = FontSizeUtils.getFontSize(ExamActivity.this);
                applyFontSizeToFragments(fontSizeType);

                // 手动遍历 ViewPager 的所有子页面（Fragment），应用背景色
                boolean isDarkMode = DarkModeUtils.isDarkMode(ExamActivity.this);
                int bgColor = isDarkMode
                        ? 0xFF2A2A2A
                        : 0xFFF7F7F7;
                for (int i = 0; i < vpViewPager.getChildCount(); i++) {
                    View fragmentView = vpViewPager.getChildAt(i);
                    if (fragmentView == null) {
                        continue;
                    }
                    // 应用主题到 Fragment 页面内容
                    applyThemeToFragmentPage(fragmentView, bgColor);
                }
                reapplyAnalysisCardsForAllFragments();
                refreshCurrentQuestionNumber();
            }
        });

        // 二次应用（确保 Fragment 已完全创建）
        vpViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    boolean isDarkMode = DarkModeUtils.isDarkMode(ExamActivity.this);
                    int bgColor = isDarkMode
                            ? 0xFF2A2A2A
                            : 0xFFF7F7F7;
                    for (int i = 0; i < vpViewPager.getChildCount(); i++) {
                        View fragmentView = vpViewPager.getChildAt(i);
                        if (fragmentView == null) {
                            continue;
                        }
                        // 应用主题到 Fragment 页面内容
                        applyThemeToFragmentPage(fragmentView, bgColor);
                    }
                    reapplyAnalysisCardsForAllFragments();
                    refreshCurrentQuestionNumber();
                }
            }
        }, 120);
    }

    /**
     * True only for the fragment at the current pager index, compared by identity.
     */
    public boolean isCurrentExamFragment(Fragment fragment) {
        if (fragment == null || mFragment == null || vpViewPager == null) {
            return false;
        }
        int currentItem = vpViewPager.getCurrentItem();
        return currentItem >= 0 && currentItem < mFragment.size() && mFragment.get(currentItem) == fragment;
    }

    /**
     * Also resets currentPaperDataBean: for a material page it becomes the son shown by the
     * current fragment, otherwise the first son. An empty question number falls back to index + 1,
     * so index 4 with 20 sheet entries shows "5/20".
     */
    private void refreshCurrentQuestionNumber() {
        if (paperData == null || sheetBeanList == null || vpViewPager == null) {
            return;
        }
        int currentItem = vpViewPager.getCurrentItem();
        if (currentItem < 0 || currentItem >= paperData.size()) {
            return;
        }
        PaperDataBean currentQuestion = paperData.get(currentItem);
        if (NoBackExamHelper.isMaterialPage(currentQuestion) && currentQuestion.getSons() != null
                && !currentQuestion.getSons().isEmpty()) {
            currentQuestion = currentQuestion.getSons().get(0);
            if (currentNoBackFragment() instanceof CompositeQuestionFragment) {
                PaperDataBean son = ((CompositeQuestionFragment) currentNoBackFragment()).getCurrentSon();
                if (son != null) {
                    currentQuestion = son;
                }
            }
        }
        currentPaperDataBean = currentQuestion;
        String questionNumber = currentQuestion != null ? currentQuestion.getQuestion_number() : null;
        if (TextUtils.isEmpty(questionNumber)) {
            questionNumber = String.valueOf(currentItem + 1);
        }
        notifyQuestionNumber(questionNumber + "/" + sheetBeanList.size());
    }

    /**
     * Switches a loaded paper into no-back mode, or just hides the next button when the mode is
     * off or there are no pages. Swiping and answer-sheet jumps are disabled, the window resizes
     * for the keyboard, and the pager leaves bottom room for the next button. The start page
     * becomes the unlocked index; one frame later earlier pages are locked and the son restored.
     * The network callback is registered and cached answers flushed.
     */
    private void applyNoBackExamMode(boolean fromResult) {
        if (!isNoBackExam() || paperData == null || paperData.isEmpty() || vpViewPager == null) {
            if (tv_no_back_next != null) {
                tv_no_back_next.setVisibility(View.GONE);
            }
            return;
        }
        vpViewPager.setCanScroll(false);
        vpViewPager.setOnDisabledSwipeListener(new NoScrollViewPager.OnDisabledSwipeListener() {
            @Override
            public void onSwipeToNext() {
                toastNoBackNeedAnswer();
            }

            @Override
            public void onSwipeToPrevious() {
                toastNoBackNeedAnswer();
            }
        });
        // Disables swiping once more one frame later as well.
        vpViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (isNoBackExam() && vpViewPager != null) {
                    vpViewPager.setCanScroll(false);
                }
            }
        });
        // From here the window resizes for the keyboard instead of panning as set in initView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (eov_operation_bar != null) {
            eov_operation_bar.setAnswerSheetClickable(false);
        }
        if (tv_no_back_next != null) {
            tv_no_back_next.setVisibility(View.VISIBLE);
        }
        // The 80dp bottom padding and the 72dp bottom-bar margin leave room for the next button.
        vpViewPager.setPadding(vpViewPager.getPaddingLeft(), vpViewPager.getPaddingTop(),
                vpViewPager.getPaddingRight(), getResources().getDimensionPixelSize(R.dimen.dp_80));
        vpViewPager.setClipToPadding(true);
        if (ll_bottom_view != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_bottom_view.getLayoutParams();
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_72);
            ll_bottom_view.setLayoutParams(layoutParams);
        }
        int targetPage = 0;
        int targetSon = -1;
        // Example: saved page 5 and son 2. If findResumePageIndex keeps page 5, son 2 is restored;
        // if it picks another page, the saved son index is not used.
        if (fromResult) {
            int savedPage = ExamAnswerLocalCache.loadResumePage(this, testpaper_id);
            int savedSon = ExamAnswerLocalCache.loadResumeSon(this, testpaper_id);
            targetPage = NoBackExamHelper.findResumePageIndex(paperData, savedPage);
            if (targetPage == savedPage) {
                targetSon = savedSon;
            }
        } else if (testpaper_id != null) {
            // A fresh attempt drops any old resume position for this answer sheet.
            ExamAnswerLocalCache.clearResume(this, testpaper_id);
        }
        noBackMaxReachedIndex = targetPage;
        vpViewPager.setCurrentItem(targetPage, false);
        final int resumePage = targetPage;
        final int resumeSon = targetSon;
        // Runs one frame later, after setCurrentItem has taken effect. On resume it also saves the
        // position it restored.
        vpViewPager.post(new Runnable() {
            @Override
            public void run() {
                lockNoBackPagesBefore(resumePage);
                restoreNoBackSonIfNeeded(resumePage, resumeSon);
                refreshNoBackSheetCurrent();
                updateNoBackNextButton();
                refreshCurrentQuestionNumber();
                if (fromResult) {
                    saveNoBackResumePosition();
                }
            }
        });
        // Also run now, so the labels are right before the posted pass.
        updateNoBackNextButton();
        refreshNoBackSheetCurrent();
        refreshCurrentQuestionNumber();
        // Cached answers left from an earlier session are sent as soon as the paper opens,
        // provided the device is online.
        registerNoBackNetworkCallback();
        if (NetworkStateUtil.isNetWorkConnected(this) && testpaper_id != null) {
            ExamAnswerLocalCache.flush(this, testpaper_id, iPresenter);
        }
    }

    /**
     * Flushes the current page and refuses to advance while the question, or the current son of a
     * material page, is unanswered. Offline it warns that answers are kept locally. A material
     * page moves through its sons first. Otherwise the page is locked, audio stops, and either the
     * paper is submitted (last page) or the unlocked index moves forward by one and the position
     * is saved.
     */
    private void onNoBackNextClicked() {
        hideExamSoftInput();
        if (NoFastClickUtils.isFastClick() || paperData == null || vpViewPager == null) {
            return;
        }
        int currentIndex = vpViewPager.getCurrentItem();
        flushCurrentNoBackPage();
        Fragment fragment = currentNoBackFragment();
        if (fragment instanceof CompositeQuestionFragment) {
            CompositeQuestionFragment composite = (CompositeQuestionFragment) fragment;
            PaperDataBean son = composite.getCurrentSon();
            if (!NoBackExamHelper.questionHasAnswer(son)) {
                ToastsUtils.toastCenter(this, NoBackExamHelper.unansweredHint(son));
                return;
            }
            if (!NetworkStateUtil.isNetWorkConnected(this)) {
                ToastsUtils.toastCenter(this, "网络异常，答案已本地保存，恢复后将自动同步");
            }
            // goToNextSon returns false at the last son, which falls through to the page-level
            // advance below.
            if (composite.goToNextSon()) {
                updateNoBackNextButton();
                refreshNoBackSheetCurrent();
                saveNoBackResumePosition();
                return;
            }
        } else {
            PaperDataBean bean = currentIndex >= 0 && currentIndex < paperData.size()
                    ? paperData.get(currentIndex) : null;
            if (!NoBackExamHelper.pageHasAnswer(bean)) {
                ToastsUtils.toastCenter(this, NoBackExamHelper.unansweredHint(bean));
                return;
            }
        }
        if (!NetworkStateUtil.isNetWorkConnected(this)) {
            ToastsUtils.toastCenter(this, "网络异常，答案已本地保存，恢复后将自动同步");
        }
        WebViewFontScaleText.stopAllPlayingAudio();
        lockNoBackPage(currentIndex);
        // Example: with 10 pages, index 9 submits and index 8 moves on to 9.
        if (currentIndex >= paperData.size() - 1) {
            setSubmitPaper();
            return;
        }
        noBackMaxReachedIndex = currentIndex + 1;
        vpViewPager.setCurrentItem(noBackMaxReachedIndex, true);
        updateNoBackNextButton();
        refreshNoBackSheetCurrent();
        saveNoBackResumePosition();
    }

    /**
     * Shows the unanswered hint for the unlocked page, or for its current son, at most once every
     * 1500 ms. Nothing is shown when that question is already answered.
     */
    private void toastNoBackNeedAnswer() {
        if (paperData == null || vpViewPager == null
                || noBackMaxReachedIndex < 0 || noBackMaxReachedIndex >= paperData.size()) {
            return;
        }
        flushCurrentNoBackPage();
        PaperDataBean page = paperData.get(noBackMaxReachedIndex);
        Fragment fragment = currentNoBackFragment();
        if (fragment instanceof CompositeQuestionFragment) {
            PaperDataBean son = ((CompositeQuestionFragment) fragment).getCurrentSon();
            if (NoBackExamHelper.questionHasAnswer(son)) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            if (now - lastNoBackSwipeToastAt < 1500) {
                return;
            }
            lastNoBackSwipeToastAt = now;
            ToastsUtils.toastCenter(this, NoBackExamHelper.unansweredHint(son));
            return;
        }
        if (NoBackExamHelper.pageHasAnswer(page)) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (now - lastNoBackSwipeToastAt < 1500) {
            return;
        }
        lastNoBackSwipeToastAt = now;
        ToastsUtils.toastCenter(this, NoBackExamHelper.unansweredHint(page));
    }

    /**
     * Shows "下一题" on every page before the last. On the last page it shows "交卷", except on a
     * material page with several sons, where "交卷" appears only at the last son.
     */
    public void updateNoBackNextButton() {
        if (tv_no_back_next == null || paperData == null || vpViewPager == null) {
            return;
        }
        int currentIndex = vpViewPager.getCurrentItem();
        if (currentIndex < paperData.size() - 1) {
            tv_no_back_next.setText("下一题");
            return;
        }
        PaperDataBean page = paperData.get(currentIndex);
        if (NoBackExamHelper.isMaterialPage(page) && page.getSons() != null && page.getSons().size() > 1) {
            int sonIndex = 0;
            Fragment fragment = currentNoBackFragment();
            if (fragment instanceof CompositeQuestionFragment) {
                sonIndex = ((CompositeQuestionFragment) fragment).getCurrentSonIndex();
            }
            tv_no_back_next.setText(sonIndex >= page.getSons().size() - 1 ? "交卷" : "下一题");
            return;
        }
        tv_no_back_next.setText("交卷");
    }

    /**
     * Highlights the current page in the answer sheet and, for material pages, the current son.
     * Other pages pass son 0.
     */
    public void refreshNoBackSheetCurrent() {
        if (eov_operation_bar == null || vpViewPager == null) {
            return;
        }
        int sonIndex = 0;
        Fragment fragment = currentNoBackFragment();
        if (fragment instanceof CompositeQuestionFragment) {
            sonIndex = ((CompositeQuestionFragment) fragment).getCurrentSonIndex();
        }
        eov_operation_bar.setCurrentSheetPage(vpViewPager.getCurrentItem(), sonIndex);
    }

    /**
     * Only material pages have a son to restore. NoBackExamHelper.findResumeSonIndex maps the
     * saved index onto that page.
     */
    private void restoreNoBackSonIfNeeded(int pageIndex, int sonIndex) {
        if (paperData == null || pageIndex < 0 || pageIndex >= paperData.size()) {
            return;
        }
        PaperDataBean page = paperData.get(pageIndex);
        if (!NoBackExamHelper.isMaterialPage(page)) {
            return;
        }
        if (mFragment == null || pageIndex >= mFragment.size()) {
            return;
        }
        Fragment fragment = mFragment.get(pageIndex);
        if (fragment instanceof CompositeQuestionFragment) {
            ((CompositeQuestionFragment) fragment).restoreNoBackSonIndex(
                    NoBackExamHelper.findResumeSonIndex(page, sonIndex));
        }
    }

    /**
     * Stores the current page and son under testpaper_id. It is skipped outside no-back mode and
     * before a paper is loaded.
     */
    private void saveNoBackResumePosition() {
        if (!isNoBackExam() || TextUtils.isEmpty(testpaper_id) || vpViewPager == null) {
            return;
        }
        int pageIndex = vpViewPager.getCurrentItem();
        int sonIndex = 0;
        Fragment fragment = currentNoBackFragment();
        if (fragment instanceof CompositeQuestionFragment) {
            sonIndex = ((CompositeQuestionFragment) fragment).getCurrentSonIndex();
        }
        ExamAnswerLocalCache.saveResumePosition(this, testpaper_id, pageIndex, sonIndex);
    }

    /**
     * The bottom bar shows only when neither the operation bar nor the keyboard is visible.
     */
    private void refreshExamFloatBarVisibility() {
        if (ll_bottom_view == null) {
            return;
        }
        boolean operationShowing = eov_operation_bar != null && eov_operation_bar.getVisibility() == View.VISIBLE;
        if (operationShowing || noBackSoftKeyboardVisible) {
            ll_bottom_view.setVisibility(View.GONE);
        } else {
            ll_bottom_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 软键盘弹出时，将下一题按钮上移到可视区内；键盘隐藏后恢复。
     */
    private void liftNoBackNextAboveKeyboard(boolean keyboardShown) {
        // Measures in a posted runnable and moves the button up by however much it overlaps the
        // visible frame, plus 8dp. Hiding the keyboard, or a hidden button, resets the translation
        // to 0.
        if (tv_no_back_next == null) {
            return;
        }
        if (!keyboardShown || tv_no_back_next.getVisibility() != View.VISIBLE) {
            tv_no_back_next.setTranslationY(0);
            return;
        }
        tv_no_back_next.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || tv_no_back_next == null || tv_no_back_next.getVisibility() != View.VISIBLE) {
                    return;
                }
                android.graphics.Rect visibleFrame = new android.graphics.Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                int[] location = new int[2];
                tv_no_back_next.getLocationOnScreen(location);
                int nextBottom = location[1] + tv_no_back_next.getHeight()
                        + getResources().getDimensionPixelSize(R.dimen.dp_8);
                // Example: button bottom at 1800 px plus a 24 px margin, against a visible bottom
                // of 1500 px, moves the button up 324 px.
                int overlap = nextBottom - visibleFrame.bottom;
                tv_no_back_next.setTranslationY(overlap > 0 ? -overlap : 0);
            }
        });
    }

    /**
     * Asks the current page to write any pending answer save. Pages that do not implement
     * INoBackQuestionPage are skipped.
     */
    private void flushCurrentNoBackPage() {
        Fragment fragment = currentNoBackFragment();
        if (fragment instanceof INoBackQuestionPage) {
            ((INoBackQuestionPage) fragment).flushPendingSave();
        }
    }

    private void lockNoBackPage(int index) {
        if (mFragment == null || index < 0 || index >= mFragment.size()) {
            return;
        }
        Fragment fragment = mFragment.get(index);
        if (fragment instanceof INoBackQuestionPage) {
            ((INoBackQuestionPage) fragment).lockAnswers();
        }
    }

    /**
     * Example: index 3 locks pages 0, 1 and 2.
     */
    private void lockNoBackPagesBefore(int index) {
        if (mFragment == null) {
            return;
        }
        for (int i = 0; i < index && i < mFragment.size(); i++) {
            lockNoBackPage(i);
        }
    }

    /**
     * Null before pages exist or when the pager index is outside mFragment.
     */
    private Fragment currentNoBackFragment() {
        if (mFragment == null || vpViewPager == null) {
            return null;
        }
        int index = vpViewPager.getCurrentItem();
        if (index < 0 || index >= mFragment.size()) {
            return null;
        }
        return mFragment.get(index);
    }

    /**
     * The negative button, labelled as confirming the exit, finishes the activity. The positive
     * button's handler does nothing.
     */
    private void showNoBackExitDialog() {
        new CommonDialog(this).builder()
                .setTitle("提示")
                .setMessage("当前为不可后退考试，返回将退出考试，已答题目无法再修改。确定退出？")
                .setCancelable(true)
                .setNegativeButton("确定退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setPositiveButton("继续答题", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * Flushes cached answers whenever any network becomes available. ConnectivityManager calls
     * back off the main thread, so the flush is moved to the UI thread.
     */
    private void registerNoBackNetworkCallback() {
        if (noBackNetworkCallback != null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        noBackNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (testpaper_id != null) {
                            ExamAnswerLocalCache.flush(ExamActivity.this, testpaper_id, iPresenter);
                        }
                    }
                });
            }
        };
        cm.registerNetworkCallback(new NetworkRequest.Builder().build(), noBackNetworkCallback);
    }

    /**
     * Exceptions from unregistering are ignored, and the field is cleared either way.
     */
    private void unregisterNoBackNetworkCallback() {
        if (noBackNetworkCallback == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null) {
            try {
                cm.unregisterNetworkCallback(noBackNetworkCallback);
            } catch (Exception ignored) {
            }
        }
        noBackNetworkCallback = null;
    }

    /**
     * 退出Activity及处理相关事务
     */
    private void finishActivity() {
        // Fast repeated taps are ignored. Before a paper starts it simply finishes. Practice tasks
        // ask for confirmation unless doTime is "0", and every other source finishes directly.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (!isCanStartTestpaper) {
            finish();
            return;
        }
        if (intent_source == 1) {
            //练习模式
            if (intent_doTime.equals("0")) {
                //直接退出
                finish();
            } else {
                //弹窗确认，防止用户误点击退出键
                new CommonDialog(this).builder().setTitle("是否要退出答题？").setMessage(null).setCancelable(true).setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            }
        } else {
            //其他模式，直接退出
            finish();
        }
    }

    //------------------------------------重考时间校验--------------------------------------------
    private int doAgainTimeStamp = 0; // 再考一次剩余等待秒数
    /**
     * Posts the redo countdown; doAgainTimeStamp holds the seconds it still has to count.
     */
    private Handler handlerAgain = new Handler();
    /**
     * Runs once a second: takes one from the wait, updates the label, and enables the button when
     * the wait reaches 0. A wait already at 0 or below enables the button immediately.
     */
    final Runnable runnableAgain = new Runnable() {
        @Override
        public void run() {
            if (doAgainTimeStamp > 0) {
                doAgainTimeStamp--;
                if (doAgainTimeStamp <= 0) {
                    // 倒计时结束
                    handlerAgain.removeCallbacks(runnableAgain);
                    tv_exam_result_again.setText("再考一次");
                    tv_exam_result_again.setEnabled(true);
                    tv_exam_result_again.setTextColor(0xFF3E3E3E);
                } else {
                    // 更新倒计时显示
                    tv_exam_result_again.setText(formatCountdownTime(doAgainTimeStamp) + " 后开始考试");
                    tv_exam_result_again.setEnabled(false);
                    tv_exam_result_again.setTextColor(0xFF3E3E3E);
                    // 继续倒计时
                    handlerAgain.postDelayed(runnableAgain, 1000);
                }
            } else {
                // 倒计时结束
                handlerAgain.removeCallbacks(runnableAgain);
                tv_exam_result_again.setText("再考一次");
                tv_exam_result_again.setEnabled(true);
                tv_exam_result_again.setTextColor(0xFF3E3E3E);
            }
        }
    };

    /**
     * 格式化倒计时时间
     * @param totalSeconds 总秒数
     * @return 格式化后的时间字符串（带冒号分隔）
     */
    private String formatCountdownTime(int totalSeconds) {
        // Examples: 125 gives "02:05", 3725 gives "1:02:05", and 90061 gives "1:1:01:01", because
        // days and hours are not zero-padded.
        int days = totalSeconds / (24 * 3600);
        int hours = (totalSeconds % (24 * 3600)) / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        
        StringBuilder builder = new StringBuilder();
        
        if (days > 0) {
            // 大于1天：显示天数:小时:分钟:秒
            builder.append(days).append(":")
                   .append(hours).append(":")
                   .append(String.format("%02d", minutes)).append(":")
                   .append(String.format("%02d", seconds));
        } else if (hours > 0) {
            // 大于1小时但小于1天：显示小时:分钟:秒
            builder.append(hours).append(":")
                   .append(String.format("%02d", minutes)).append(":")
                   .append(String.format("%02d", seconds));
        } else {
            // 小于1小时：显示分钟:秒
            builder.append(String.format("%02d", minutes)).append(":")
                   .append(String.format("%02d", seconds));
        }
        
        return builder.toString();
    }

    /**
     * 为 TextView 设置固定字体，并在每次绘制前确保字体未被替换
     */
    private void setFixedFont(final TextView textView) {
        // Applies the fixed font and adds a pre-draw listener that checks it again before every
        // draw. Each call adds another listener, so the group walk tags views so that each is
        // handled once.
        if (textView == null) {
            return;
        }
        FontUtils.setFixedFont(textView);
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                FontUtils.ensureFixedFont(textView);
                return true;
            }
        });
        textView.setTextScaleX(1.0f);
        if (textView.isAttachedToWindow()) {
            textView.invalidate();
            textView.requestLayout();
        }
    }

    /**
     * Covers the activity-level text views, then every text view inside the guide, operation bar
     * and identity view through the chunked group walk.
     */
    private void applyFixedFontToAllTextViews() {
        if (tv_bottom_answer_count != null) setFixedFont(tv_bottom_answer_count);
        if (tv_exam_result_title != null) setFixedFont(tv_exam_result_title);
        if (tv_exam_result_status != null) setFixedFont(tv_exam_result_status);
        if (tv_exam_result_describe != null) setFixedFont(tv_exam_result_describe);
        if (tv_exam_result_back_question != null) setFixedFont(tv_exam_result_back_question);
        if (tv_exam_result_again != null) setFixedFont(tv_exam_result_again);
        if (tv_exam_result_watch != null) setFixedFont(tv_exam_result_watch);
        if (tvExamFirstTitle != null) setFixedFont(tvExamFirstTitle);
        if (tvErrorMessage != null) setFixedFont(tvErrorMessage);
        if (tvError != null) setFixedFont(tvError);
        // The countdown view has its own fixed-font method.
        if (tv_bottom_time_down != null) tv_bottom_time_down.setFixedFont();
        if (egvExamGuide != null) applyFixedFontToViewGroup(egvExamGuide);
        if (eov_operation_bar != null) applyFixedFontToViewGroup(eov_operation_bar);
        if (eivExamIdentity != null) applyFixedFontToViewGroup(eivExamIdentity);
    }

    private void applyFixedFontToViewGroup(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        applyFixedFontToViewGroupRecursive(viewGroup, 0);
    }

    /**
     * 每次处理 10 个子视图，剩余部分 post 到下一帧继续处理
     */
    private void applyFixedFontToViewGroupRecursive(final ViewGroup viewGroup, int startIndex) {
        // Handles ten children per frame and posts the rest; each nested group starts its own
        // chain at index 0. Views already tagged "FIXED_FONT_APPLIED" are skipped.
        if (viewGroup == null) {
            return;
        }
        // Example: 25 children are handled as 0–9 now, then 10–19 and 20–24 on the following
        // frames.
        final int endIndex = Math.min(startIndex + 10, viewGroup.getChildCount());
        for (int i = startIndex; i < endIndex; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (textView.getTag() == null || !"FIXED_FONT_APPLIED".equals(textView.getTag())) {
                    setFixedFont(textView);
                    textView.setTag("FIXED_FONT_APPLIED");
                }
            } else if (child instanceof ViewGroup) {
                applyFixedFontToViewGroupRecursive((ViewGroup) child, 0);
            }
        }
        if (endIndex < viewGroup.getChildCount()) {
            viewGroup.post(new Runnable() {
                @Override
                public void run() {
                    applyFixedFontToViewGroupRecursive(viewGroup, endIndex);
                }
            });
        }
    }

    /**
     * These presenter callbacks have empty bodies, so their results are dropped on this screen.
     */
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
    protected int getActivityLayout() {
        return R.layout.activity_exam;
    }

    @Override
    public void getExamResult(int code, String message, TestPaperResultBean.DataBean data, List<SheetBean> sheetList) {
    }

    @Override
    public void getMyCollectQuestion(int code, String message, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl) {
    }

    @Override
    public void getQNTokenPublic(int code, String message, String token, String qnUrl) {
    }

    @Override
    public void getTestPaperResult(int code, String message) {
    }

    /**
     * 保存试卷结果
     *
     * @param code
     * @param message
     */
    @Override
    public void saveResult(int code, String message) {
    }

    /**
     * 获取视频信息
     *
     * @param duration
     */
    @Override
    public void getVideoInfo(int duration) {

    }

    /*防切屏倒计时弹框结束回调*/
    @Override
    public void setOnItem() {
        // Called when the monitoring countdown dialog from showVideo ends. It clears the pause
        // flag and starts the one-second monitoring loop.
        isPause = false;
        //开启防切屏计数
        handler.post(startRunnable);
    }
}
