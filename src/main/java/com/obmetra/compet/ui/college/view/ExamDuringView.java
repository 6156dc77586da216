/*
 * A custom LinearLayout that shows one exam question at a time and runs two countdowns on the main
 * thread: one for the whole exam and one for the current question. A question is either an
 * interpretation item, answered by recording, or a single-choice item. The host sets the task id,
 * dialog and callback, calls initExamTotalCountdown once, then calls setQuestionCount for each
 * question. After the app returns from the background, the host calls
 * adjustCountdownsAfterBackground. Both countdown runnables share the timersPaused flag and one
 * Handler. Question deadlines are persisted through InterpretExamQuestionCountdownStore, keyed by
 * task id and question id. Events go back to the host only through OnStartExamItem.
 */
package com.obmetra.compet.ui.college.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.college.adapter.SingleQuestionAdapter;
import com.obmetra.compet.ui.college.entity.InterpretExamQuestionBean;
import com.obmetra.compet.ui.college.util.InterpretExamCountdownHelper;
import com.obmetra.compet.ui.college.util.InterpretExamQuestionCountdownStore;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.NetworkStateUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Locale;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Listens to clicks on the record button and the next-question button itself, through onClick.
 */
public class ExamDuringView extends LinearLayout implements View.OnClickListener {

    private TextView tv_question_type, tv_doing_question_count, tv_total_question_count, tv_play_time, tv_total_time,
            tv_record_status, tv_next_question, tv_time_down,tv_exam_total_time,tv_time_down_hand_in;
    public SingleQuestionAdapter singleQuestionAdapter;
    private RelativeLayout rl_record_question;
    private RelativeLayout rl_single_select_question;
    private RecyclerView rv_single_question;
    private HtmlTextView tv_summary;
    private LinearLayout ll_play_text, ll_timedown,ll_exam_total_floating;
    private FrameLayout fl_play;
    private ProgressBar pb_progress;
    private ImageView iv_start_pause_record;
    /**
     * Every call through this callback is null-checked, so the view still works with no host
     * attached; events are then dropped.
     */
    private OnStartExamItem onItem;
    /**
     * Must be set before the record button is tapped in status 1, because onClick uses it without
     * a null check.
     */
    private CommonDialog commonDialog;
    private String currentQuestionId;
    private String examTaskId;
    /**
     * Holds the last value passed to setRecordStatus; onClick acts only on 0 and 1.
     */
    private int recordStatus;
    /**
     * Seconds left on the current question; 0 means no question countdown is running.
     */
    private int questionRemain;
    private int examTotalRemain;
    private int currentQuestionCount;
    private int totalQuestionCount;
    /**
     * Both runnables read this flag. A tick that finds it true returns without reposting, so the
     * chain stops until something posts it again.
     */
    private boolean timersPaused;
    /**
     * Makes initExamTotalCountdown take effect once; only resetExamCountdownState clears it.
     */
    private boolean examTotalInited;
    /**
     * Bound to the main looper, so every tick runs on the UI thread and can touch views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Whole-exam tick: it lowers the remaining time by one second and reposts itself each second.
     * It stops when paused, when the floating panel is hidden, or at zero.
     */
    private final Runnable examTotalRunnable = new Runnable() {
        @Override
        public void run() {
            if (timersPaused || ll_exam_total_floating == null || ll_exam_total_floating.getVisibility() != View.VISIBLE) {
                return;
            }
            examTotalRemain--;
            updateExamTotalLabel();
            LogcatUtil.d("整场倒计时","remain="+examTotalRemain);
            // For example, with 1 second left the decrement gives 0; the label shows 00 : 00 : 00,
            // the host is told the exam time is over, and no further tick is posted.
            if (examTotalRemain <= 0) {
                examTotalRemain = 0;
                updateExamTotalLabel();
                if (onItem != null) {
                    onItem.onExamTotalTimeExpired();
                }
                return;
            }
            handler.postDelayed(this, 1000L);
        }
    };
    /**
     * Per-question tick, one second apart. On reaching zero it does not refresh the label; instead
     * it ends the question through the host.
     */
    private final Runnable questionRunnable = new Runnable() {
        @Override
        public void run() {
            if (timersPaused || ll_timedown.getVisibility() != View.VISIBLE) {
                return;
            }
            questionRemain--;

            LogcatUtil.d("单题倒计时",""+questionRemain);

            if (questionRemain <= 0) {
                // Also drops any other pending copy of this runnable, so nothing ticks after the
                // question ends.
                handler.removeCallbacks(this);
                // Drops the persisted deadline for this task and question pair once the time has
                // run out.
                InterpretExamQuestionCountdownStore.clear(context, examTaskId, currentQuestionId);
                if (onItem != null) {
                    onItem.setOnOfficialStopExam(currentQuestionCount, totalQuestionCount);
                }
                return;
            }
            updateQuestionCountdownDisplay();
            handler.postDelayed(this, 1000L);
        }
    };

    private Context context;

    /**
     * Both constructors keep the context and inflate the layout immediately, so the views and the
     * adapter exist right after construction.
     */
    public ExamDuringView(Context Context, AttributeSet attrs) {
        super(Context, attrs);
        context = Context;
        initView();
    }

    public ExamDuringView(Context Context) {
        super(Context);
        context = Context;
        initView();
    }

    public void setCommonDialog(CommonDialog commonDialog) {
        this.commonDialog = commonDialog;
    }

    /**
     * Must be set before setQuestionCount, because every countdown store call is keyed by this id.
     */
    public void setExamTaskId(String examTaskId) {
        this.examTaskId = examTaskId;
    }

    /**
     * One-shot: a repeat call only re-applies the bar layout. The remaining time comes from the
     * helper, not from examTotalTimeLimitSec directly. If that remaining time is 0, the label
     * shows 00 : 00 : 00, but no tick is posted and expiry is not reported.
     */
    public void initExamTotalCountdown(int courseSectionType, String exerciseTaskId, String exercisePublishId, int examTotalTimeLimitSec) {
        if (examTotalInited) {
            applyTimedownBarGravity();
            return;
        }
        examTotalInited = true;
        if (!InterpretExamCountdownHelper.hasExamTotalTimeLimit(courseSectionType, exerciseTaskId, exercisePublishId, examTotalTimeLimitSec)) {
            ll_exam_total_floating.setVisibility(GONE);
            applyTimedownBarGravity();
            return;
        }
        examTotalRemain = InterpretExamCountdownHelper.effectiveExamTotalRemainingSeconds(
                courseSectionType, exerciseTaskId, exercisePublishId);
        ll_exam_total_floating.setVisibility(VISIBLE);
        updateExamTotalLabel();
        handler.removeCallbacks(examTotalRunnable);
        // Clears the shared pause flag, which also lets the question runnable continue.
        timersPaused = false;
        if (examTotalRemain > 0) {
            handler.postDelayed(examTotalRunnable, 1000L);
        }
        applyTimedownBarGravity();
    }

    /**
     * Subtracts time spent in the background from each visible, running countdown. For example,
     * 300 seconds left and 120 elapsed gives 180 and a fresh one-second tick. With 400 elapsed,
     * the result clamps to 0 and expiry is reported. In that case the early return skips the
     * question countdown entirely.
     */
    public void adjustCountdownsAfterBackground(long elapsedSec) {
        if (elapsedSec <= 0L) {
            return;
        }
        if (examTotalInited && ll_exam_total_floating.getVisibility() == VISIBLE && examTotalRemain > 0) {
            // The result lies between 0 and the old int value, so the cast back to int cannot
            // overflow.
            examTotalRemain = (int) Math.max(0L, examTotalRemain - elapsedSec);
            updateExamTotalLabel();
            handler.removeCallbacks(examTotalRunnable);
            if (examTotalRemain <= 0) {
                if (onItem != null) {
                    onItem.onExamTotalTimeExpired();
                }
                return;
            }
            if (!timersPaused) {
                handler.postDelayed(examTotalRunnable, 1000L);
            }
        }
        // Only the in-memory value changes here; the stored absolute deadline already accounts for
        // the elapsed time.
        if (ll_timedown.getVisibility() == VISIBLE && questionRemain > 0) {
            questionRemain = (int) Math.max(0L, questionRemain - elapsedSec);
            handler.removeCallbacks(questionRunnable);
            if (questionRemain <= 0) {
                if (onItem != null) {
                    onItem.setOnOfficialStopExam(currentQuestionCount, totalQuestionCount);
                }
                return;
            }
            updateQuestionCountdownDisplay();
            if (!timersPaused) {
                handler.postDelayed(questionRunnable, 1000L);
            }
        }
    }

    /**
     * Hides the whole-exam panel but leaves examTotalInited set, so initExamTotalCountdown will
     * not show the panel again until resetExamCountdownState runs.
     */
    public void stopAllCountdowns() {
        timersPaused = true;
        handler.removeCallbacks(examTotalRunnable);
        handler.removeCallbacks(questionRunnable);
        ll_exam_total_floating.setVisibility(GONE);
    }

    /**
     * Returns the countdowns to the state before initExamTotalCountdown, so the next init call
     * starts fresh.
     */
    public void resetExamCountdownState() {
        timersPaused = true;
        handler.removeCallbacks(examTotalRunnable);
        handler.removeCallbacks(questionRunnable);
        examTotalInited = false;
        examTotalRemain = 0;
        questionRemain = 0;
        if (ll_exam_total_floating != null) {
            ll_exam_total_floating.setVisibility(GONE);
        }
        if (ll_timedown != null) {
            ll_timedown.setVisibility(GONE);
        }
    }

    /**
     * With questionRemain at 0, resumeQuestionCountdownIfActive does nothing until a new question
     * is set up. The stored record is cleared only when both ids are non-empty.
     */
    public void stopQuestionCountdown() {
        handler.removeCallbacks(questionRunnable);
        if (!TextUtils.isEmpty(examTaskId) && !TextUtils.isEmpty(currentQuestionId)) {
            InterpretExamQuestionCountdownStore.clear(context, examTaskId, currentQuestionId);
        }
        questionRemain = 0;
    }

    private void updateExamTotalLabel() {
        if (tv_exam_total_time != null) {
            tv_exam_total_time.setText(formatHms(examTotalRemain));
        }
    }

    /**
     * Clamps negative input to 0. For example, 3725 gives 01 : 02 : 05, and hours are not wrapped,
     * so 90000 gives 25 : 00 : 00. The fixed locale keeps the digit format independent of the
     * device locale.
     */
    private static String formatHms(int totalSec) {
        int sec = Math.max(0, totalSec);
        int h = sec / 3600;
        int m = (sec % 3600) / 60;
        int s = sec % 60;
        return String.format(Locale.CHINA, "%02d : %02d : %02d", h, m, s);
    }

    /**
     * When both countdowns are visible, the question bar is start-aligned with 12dp side padding;
     * otherwise it is centred with no padding. At density 2.75, 12dp becomes 33.5, which truncates
     * to 33px.
     */
    private void applyTimedownBarGravity() {
        if (ll_timedown == null) {
            return;
        }
        boolean examTotalVisible = ll_exam_total_floating != null && ll_exam_total_floating.getVisibility() == VISIBLE;
        boolean questionVisible = ll_timedown.getVisibility() == VISIBLE;
        int hPadDp = 12;
        float density = context.getResources().getDisplayMetrics().density;
        int hPadPx = (int) (hPadDp * density + 0.5f);
        if (examTotalVisible && questionVisible) {
            ll_timedown.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            ViewCompat.setPaddingRelative(ll_timedown, hPadPx, 0, hPadPx, 0);
        } else {
            ll_timedown.setGravity(Gravity.CENTER);
            ll_timedown.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Saves an absolute deadline, the current time plus totalSeconds. A later
     * setupQuestionCountdown for the same question can then resolve the remaining time instead of
     * restarting.
     */
    private void startQuestionCountdown(int totalSeconds) {
        handler.removeCallbacks(questionRunnable);
        questionRemain = totalSeconds;
        InterpretExamQuestionCountdownStore.saveDeadlineSec(context, examTaskId, currentQuestionId,
                TimeStampUtils.getLongTime() + totalSeconds);
        updateQuestionCountdownDisplay();
        handler.postDelayed(questionRunnable, 1000L);
    }

    /**
     * The question timer runs only when startTimeLimit is exactly "1" and the limit is positive;
     * otherwise the bar is hidden. The remaining time is restored from the store before anything
     * starts.
     */
    private void setupQuestionCountdown(String startTimeLimit, int timeLimitSec) {
        if (!"1".equals(startTimeLimit) || timeLimitSec <= 0) {
            ll_timedown.setVisibility(GONE);
            applyTimedownBarGravity();
            return;
        }
        int restored = InterpretExamQuestionCountdownStore.resolveRemainingSeconds(
                context, examTaskId, currentQuestionId, timeLimitSec);
        ll_timedown.setVisibility(VISIBLE);
        applyTimedownBarGravity();
        if (restored <= 0) {
            // 已开始过且时间耗尽则清除记录并结束本题；未开始过则按完整时长开始
            if (InterpretExamQuestionCountdownStore.hasStarted(context, examTaskId, currentQuestionId)) {
                InterpretExamQuestionCountdownStore.clear(context, examTaskId, currentQuestionId);
                // Posting defers the host callback until setQuestionCount has finished, including
                // the whole-exam resume step.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onItem != null) {
                            onItem.setOnOfficialStopExam(currentQuestionCount, totalQuestionCount);
                        }
                    }
                });
            } else {
                startQuestionCountdown(timeLimitSec);
            }
            return;
        }
        startQuestionCountdown(restored);
    }

    /**
     * Removing before posting keeps a single chain; two chains would make the clock drop two
     * seconds per second.
     */
    private void resumeExamTotalCountdownIfActive() {
        if (timersPaused || !examTotalInited || ll_exam_total_floating == null
                || ll_exam_total_floating.getVisibility() != VISIBLE || examTotalRemain <= 0) {
            return;
        }
        handler.removeCallbacks(examTotalRunnable);
        handler.postDelayed(examTotalRunnable, 1000L);
    }

    /**
     * Resumes only a question countdown that is visible, unpaused and still has time left; the
     * same remove-then-post step keeps a single chain.
     */
    private void resumeQuestionCountdownIfActive() {
        if (timersPaused || ll_timedown == null || ll_timedown.getVisibility() != VISIBLE || questionRemain <= 0) {
            return;
        }
        handler.removeCallbacks(questionRunnable);
        handler.postDelayed(questionRunnable, 1000L);
    }

    /**
     * At 11 seconds or less, the label shows plain seconds such as "8s" in orange with the closing
     * hint. Above that, it shows formatTime of the value in milliseconds in green, and the hint is
     * hidden.
     */
    private void updateQuestionCountdownDisplay() {
        if (questionRemain <= 11) {
            tv_time_down.setText(questionRemain + "s");
            tv_time_down.setTextColor(Color.parseColor("#FA6400"));
            tv_time_down_hand_in.setVisibility(VISIBLE);
            tv_time_down_hand_in.setText("后结束答题");
        } else {
            tv_time_down.setText("" + TimeStampUtils.formatTime(questionRemain * 1000L));
            tv_time_down.setTextColor(Color.parseColor("#22BFA7"));
            tv_time_down_hand_in.setVisibility(GONE);
        }
    }

    /**
     * currentQuestionCount is zero-based: 0 and 5 give "01" and "/05", while 11 and 12 give "12"
     * and "/12". Types other than translate and single_choice leave the question area unchanged
     * but still set up the countdowns.
     */
    public void setQuestionCount(int currentQuestionCount, int totalQuestionCount, InterpretExamQuestionBean.DataBean.StudentQuestionBean studentQuestionBean) {
        this.currentQuestionCount = currentQuestionCount;
        this.totalQuestionCount = totalQuestionCount;
        currentQuestionId = studentQuestionBean.getId();
        String stemHtml = studentQuestionBean.getStem();
        List<String> mtaListSource = studentQuestionBean.getMetas();
        String startTimeLimit = studentQuestionBean.getStartTimeLimit();
        int timeLimitSec = studentQuestionBean.getTimeLimit();
        if (currentQuestionCount + 1 < 10) {
            tv_doing_question_count.setText("0" + (currentQuestionCount + 1));
        } else {
            tv_doing_question_count.setText(String.valueOf((currentQuestionCount + 1)));
        }
        if (totalQuestionCount < 10) {
            tv_total_question_count.setText("/0" + totalQuestionCount);
        } else {
            tv_total_question_count.setText("/" + totalQuestionCount);
        }

        if ("translate".equals(studentQuestionBean.getType())) {
            tv_question_type.setText("口译题");
        } else if ("single_choice".equals(studentQuestionBean.getType())) {
            tv_question_type.setText("选择题");
        }

        // Next stays disabled until an option is picked; for interpretation items this method
        // never enables it.
        tv_next_question.setEnabled(false);

        if ("translate".equals(studentQuestionBean.getType())) {

            rl_record_question.setVisibility(VISIBLE);
            rl_single_select_question.setVisibility(GONE);

            if (stemHtml != null && !stemHtml.equals("")) {
                ll_play_text.setVisibility(VISIBLE);
                tv_summary.setHtml(stemHtml, new HtmlHttpImageGetter(tv_summary, null, true));
                tv_summary.scrollTo(0, 0);
            } else {
                ll_play_text.setVisibility(GONE);
            }
            String voiceUrl = studentQuestionBean.getAudioUrl();
            // A non-empty URL waits in status -1 while the host plays the audio. A null or empty
            // URL goes straight to status 0, and only null also shows a toast.
            if (!TextUtils.isEmpty(voiceUrl)) {
                setRecordStatus(-1);
                if (onItem != null) {
                    onItem.setOnOfficialPlayExamVoice(voiceUrl.trim(), pb_progress, tv_play_time, tv_total_time);
                }
            } else {
                setRecordStatus(0);
                if (voiceUrl == null) {
                    ToastsUtils.toastCenter(context, "url为空");
                }
            }
        } else if ("single_choice".equals(studentQuestionBean.getType())) {

            rl_record_question.setVisibility(GONE);
            rl_single_select_question.setVisibility(VISIBLE);
            if (stemHtml != null && !stemHtml.equals("")) {
                tv_summary.setHtml(stemHtml, new HtmlHttpImageGetter(tv_summary, null, true));
                tv_summary.scrollTo(0, 0);
            }
            singleQuestionAdapter.setNewData(mtaListSource);
            // The click listener is replaced for each question, so a selection always refers to
            // the current options.
            singleQuestionAdapter.setOnItemClick(new SingleQuestionAdapter.OnItem() {
                @Override
                public void setOnItem(View view, int position) {
                    singleQuestionAdapter.setSelectPosition(position);
                    tv_next_question.setEnabled(true);
                }
            });
        }
        // Clearing the pause flag and the old tick first means the new question's timer and a live
        // whole-exam timer both start running.
        timersPaused = false;
        handler.removeCallbacks(questionRunnable);
        setupQuestionCountdown(startTimeLimit, timeLimitSec);
        resumeExamTotalCountdownIfActive();
    }

    /**
     * Inflates the layout into this view and creates the adapter, so singleQuestionAdapter is
     * usable right after construction.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_exam, this);
        tv_question_type = view.findViewById(R.id.tv_question_type);
        rl_record_question = view.findViewById(R.id.rl_record_question);
        tv_doing_question_count = view.findViewById(R.id.tv_doing_question_count);
        tv_total_question_count = view.findViewById(R.id.tv_total_question_count);
        rl_single_select_question = view.findViewById(R.id.rl_single_select_question);
        rv_single_question = view.findViewById(R.id.rv_single_question);
        tv_next_question = view.findViewById(R.id.tv_next_question);
        tv_summary = view.findViewById(R.id.tv_summary);
        ll_play_text = view.findViewById(R.id.ll_play_text);
        fl_play = view.findViewById(R.id.fl_play);
        pb_progress = view.findViewById(R.id.pb_progress);
        tv_play_time = view.findViewById(R.id.tv_play_time);
        tv_total_time = view.findViewById(R.id.tv_total_time);
        iv_start_pause_record = view.findViewById(R.id.iv_start_pause_record);
        tv_record_status = view.findViewById(R.id.tv_record_status);
        ll_timedown = view.findViewById(R.id.ll_timedown);
        tv_time_down = view.findViewById(R.id.tv_time_down);
        tv_time_down_hand_in = view.findViewById(R.id.tv_time_down_hand_in);
        ll_exam_total_floating = view.findViewById(R.id.ll_exam_total_floating);
        tv_exam_total_time = view.findViewById(R.id.tv_exam_total_time);


        // 列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv_single_question.setLayoutManager(linearLayoutManager);
        singleQuestionAdapter = new SingleQuestionAdapter(context);
        rv_single_question.setAdapter(singleQuestionAdapter);


        //事件处理
        iv_start_pause_record.setOnClickListener(this);//录音暂停
        tv_next_question.setOnClickListener(this);

        tv_next_question.setEnabled(false);

        // Lifts the floating panel above the bottom system inset plus 10dp. For example, an inset
        // of 126px at density 3 gives a 156px margin. The cast requires the panel's parent in the
        // layout to be a RelativeLayout.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            if (ll_exam_total_floating != null) {
                int navBottom = insets.getSystemWindowInsetBottom();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_exam_total_floating.getLayoutParams();
                int marginDp = 10;
                lp.bottomMargin = navBottom + Math.round(marginDp * context.getResources().getDisplayMetrics().density);
                ll_exam_total_floating.setLayoutParams(lp);
            }
            return insets;
        });
        // Asks for insets at once so the margin is applied on first layout.
        ViewCompat.requestApplyInsets(view);
    }

    /**
     * Pausing only sets the flag; a pending tick then returns without decrementing, so no second
     * is lost. Unpausing reposts whichever countdowns are still active.
     */
    public void setIsPause(boolean isPause) {
        timersPaused = isPause;
        if (!isPause) {
            resumeExamTotalCountdownIfActive();
            resumeQuestionCountdownIfActive();
        }
    }

    /**
     * Like setIsPause, but also removes pending ticks at once, so nothing runs in the meantime
     * even if the flag is flipped back.
     */
    public void setIsPauseAndRemove(boolean isPause) {
        timersPaused = isPause;
        handler.removeCallbacks(examTotalRunnable);
        handler.removeCallbacks(questionRunnable);
        if (!isPause) {
            resumeExamTotalCountdownIfActive();
            resumeQuestionCountdownIfActive();
        }
    }

    /**
     * Only status 1 also tells the host to start recording; -2, -1 and 0 just change the icon and
     * text. Any other value is stored but leaves the UI unchanged.
     */
    public void setRecordStatus(int status) {
        recordStatus = status;
        if (status == -2) {
            iv_start_pause_record.setImageResource(R.mipmap.image_uncan_record);
            tv_record_status.setText("本题答题时间结束");
        } else if (status == -1) {
            iv_start_pause_record.setImageResource(R.mipmap.image_uncan_record);
            tv_record_status.setText("题目结束可作答");
        } else if (status == 0) {
            iv_start_pause_record.setImageResource(R.mipmap.image_can_record);
            tv_record_status.setText("点击开始答题");
        } else if (status == 1) {
            iv_start_pause_record.setImageResource(R.mipmap.image_recording);
            tv_record_status.setText("点击结束答题并提交");
            if (onItem != null) {
                onItem.setOnOfficialStartRecord();
            }
        }
    }

    public int getStatus() {
        return recordStatus;
    }


    /**
     * Recording needs the audio permission first. Status 0 starts recording, status 1 asks for
     * confirmation before submitting, and other statuses ignore the tap. Next is debounced and
     * sends the adapter's answers to the host.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_start_pause_record) {
            if (!PermissionDialogUtil.isPermissionStartOnly(context, ApiConstants.PERMISSIONS_AUDIO)) {
                PermissionDialogUtil.requestAudioPermission(context);
                return;
            } else {
                if (recordStatus == 0) {
                    setRecordStatus(1);
                } else if (recordStatus == 1) {
                    commonDialog.setTitle("确认提交答题录音").setMessage("一经提交不支持修改").setCancelable(false)
                            .setNegativeButton("取消", new OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setPositiveButton("确认", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Without a connection the status stays 1, so the user can
                                    // confirm again later.
                                    if (!NetworkStateUtil.isNetWorkConnected(context)) {
                                        ToastsUtils.toastCenter(context, "网络开小差了，请检查网络设置后重试~");
                                        return;
                                    }
                                    setRecordStatus(-1);
                                    if (onItem != null) {
                                        onItem.setOnOfficialPauseRecord();
                                    }
                                }
                            }).show();
                }
            }
        } else if (id == R.id.tv_next_question) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (onItem != null) {
                onItem.setSingleQuestionNext(singleQuestionAdapter.getAnswerList());
            }
        }
    }

    public void setOnStartExamItem(OnStartExamItem item) {
        onItem = item;
    }

    /**
     * Host callbacks. Most run on the main thread from a tap or a Handler tick; the background
     * adjustment and question setup call them on the caller's thread.
     */
    public interface OnStartExamItem {
        void setOnOfficialPauseRecord();

        void setOnOfficialStartRecord();

        void setSingleQuestionNext(List<String> asList);

        void setOnOfficialPlayExamVoice(String voiceUrl, ProgressBar pbProgress, TextView tvPlayTime, TextView tvTotalTime);

        // 本题答题时间结束
        void setOnOfficialStopExam(int questionCount, int examQuestionCount);

        /** 整场总时长到时 */
        void onExamTotalTimeExpired();
    }
}
