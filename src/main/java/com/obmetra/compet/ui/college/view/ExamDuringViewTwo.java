/*
 * Shows one exam question at a time, either a read-aloud question with stem audio and a record
 * button or a single-choice question with an option list, and runs two countdowns on a main-thread
 * Handler: one for the whole exam and one for the current question. The host sets the task id,
 * dialog and OnStartExamItem, then calls initExamTotalCountdown once and setQuestionCount for each
 * question. Taps and timeouts go back to the host through OnStartExamItem. Both timers are
 * runnables that repost themselves each second and share the timersPaused flag, and the
 * per-question deadline is saved in InterpretExamQuestionCountdownStore under the task and
 * question ids.
 */
package com.obmetra.compet.ui.college.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
 * 描述：答题过程中布局
 */

public class ExamDuringViewTwo extends LinearLayout implements View.OnClickListener {

    /**
     * Delay between ticks; each run takes exactly one second off, however late it actually fired,
     * and adjustCountdownsAfterBackground is where elapsed wall time is taken off in one step.
     */
    private static final long SYNC_TICK_MS = 1000L;

    private TextView tv_question_type;
    private TextView tv_doing_question_count;
    private TextView tv_total_question_count;
    private RelativeLayout rl_single_select_question;
    private HtmlTextView tv_summary;
    private RecyclerView rv_single_question;
    private SingleQuestionAdapter singleQuestionAdapter;
    private TextView tv_next_question;
    private RelativeLayout rl_language_question;
    private RelativeLayout rl_stem_audio;
    private ProgressBar pb_progress;
    private TextView tv_play_time;
    private TextView tv_total_time;
    private ImageView iv_start_pause_record;
    private TextView tv_record_status;
    private HtmlTextView tv_language_summary;
    private LinearLayout ll_timedown;
    private TextView tv_time_down;
    private TextView tv_time_down_hand_in;

    private LinearLayout ll_exam_total_floating;
    private TextView tv_exam_total_time;

    private Context context;
    private int status; // 录音状态: -2 答题时间结束 -1 暂不可作答 0 可开始录音 1 录音中
    private OnStartExamItem onItem;

    /**
     * Seconds left on the current question; resumeQuestionCountdownIfActive will not restart the
     * tick at zero or below.
     */
    private int questionRemain;
    private CommonDialog commonDialog;
    /**
     * Shared by both runnables: while true each returns at its next run without reposting, so the
     * chain ends until setIsPause(false), setIsPauseAndRemove(false) or setQuestionCount clears
     * it.
     */
    private boolean timersPaused;

    private String examTaskId;
    private String currentQuestionId;
    private int currentQuestionCount;
    private int totalQuestionCount;

    /**
     * Seconds left for the whole exam, shown as hours, minutes and seconds in the floating label.
     */
    private int examTotalRemain;
    /**
     * Makes initExamTotalCountdown set the exam timer up once; only resetExamCountdownState sets
     * it back to false.
     */
    private boolean examTotalInited;

    /**
     * Bound to the main looper, so both runnables and the posted stop callback run on the UI
     * thread and can touch views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Whole-exam tick: counts down, refreshes the label and reposts itself. Pausing or hiding the
     * floating view ends the chain without reporting anything.
     */
    private final Runnable examTotalRunnable = new Runnable() {
        @Override
        public void run() {
            if (timersPaused || ll_exam_total_floating == null || ll_exam_total_floating.getVisibility() != VISIBLE) {
                return;
            }
            examTotalRemain--;
            updateExamTotalLabel();
            LogcatUtil.d("整场倒计时", "remain=" + examTotalRemain);
            // With 1 second left this run reaches 0, shows 00 : 00 : 00 and reports the expiry
            // once instead of reposting.
            if (examTotalRemain <= 0) {
                examTotalRemain = 0;
                updateExamTotalLabel();
                if (onItem != null) {
                    onItem.onExamTotalTimeExpired();
                }
                return;
            }
            handler.postDelayed(this, SYNC_TICK_MS);
        }
    };

    /**
     * Current-question tick with the same pattern; on expiry it clears this question's stored
     * deadline before reporting the stop.
     */
    private final Runnable questionRunnable = new Runnable() {
        @Override
        public void run() {
            if (timersPaused || ll_timedown.getVisibility() != VISIBLE) {
                return;
            }
            questionRemain--;
            LogcatUtil.d("单题倒计时", questionRemain + "");
            // The label is refreshed only while time remains, so going from 1 to 0 leaves "1s" on
            // screen while the host is told to stop the question.
            if (questionRemain <= 0) {
                handler.removeCallbacks(this);
                InterpretExamQuestionCountdownStore.clear(context, examTaskId, currentQuestionId);
                if (onItem != null) {
                    onItem.setOnOfficialStopExam(currentQuestionCount, totalQuestionCount);
                }
                return;
            }
            updateQuestionCountdownDisplay();
            handler.postDelayed(this, SYNC_TICK_MS);
        }
    };

    /**
     * Used only to confirm submitting a recording; onClick calls it without a null check when the
     * status is 1, so set it first.
     */
    public void setCommonDialog(CommonDialog commonDialog) {
        this.commonDialog = commonDialog;
    }

    /**
     * First half of the key for stored per-question deadlines; set it before setQuestionCount so
     * deadlines are saved under this task.
     */
    public void setExamTaskId(String examTaskId) {
        this.examTaskId = examTaskId;
    }

    /**
     * 根据剩余时间启动整场倒计时浮层；已初始化过时只调整底部条布局。
     */
    public void initExamTotalCountdown(int totalTimeLimit, String beginTime, String endTime,
                                         int limitFlag) {
        // A repeat call neither restarts nor re-reads the time; it only re-lays out the bottom
        // bar, whose question countdown may have appeared or gone.
        if (examTotalInited) {
            applyTimedownBarGravity();
            return;
        }
        examTotalInited = true;
        // Without a whole-exam limit the floating view stays hidden, which makes the tick, the
        // resume method and the background adjustment all skip the exam timer.
        if (!InterpretExamCountdownHelper.hasExamTotalTimeLimit(totalTimeLimit, beginTime, endTime, limitFlag)) {
            ll_exam_total_floating.setVisibility(GONE);
            applyTimedownBarGravity();
            return;
        }
        // If the effective remainder is zero or less, the label shows 00 : 00 : 00 and no tick is
        // posted, so no expiry callback comes from here.
        examTotalRemain = InterpretExamCountdownHelper.effectiveExamTotalRemainingSeconds(
                totalTimeLimit, beginTime, endTime);
        ll_exam_total_floating.setVisibility(VISIBLE);
        updateExamTotalLabel();
        // Removing first keeps a single chain even if a tick was still queued; clearing the pause
        // flag lets the first tick count.
        handler.removeCallbacks(examTotalRunnable);
        timersPaused = false;
        if (examTotalRemain > 0) {
            handler.postDelayed(examTotalRunnable, SYNC_TICK_MS);
        }
        applyTimedownBarGravity();
    }

    /**
     * 从后台回到前台后调用：按离开时长扣减整场与单题倒计时。
     */
    public void adjustCountdownsAfterBackground(long deltaSeconds) {
        // Zero or negative elapsed time changes nothing.
        if (deltaSeconds <= 0) {
            return;
        }
        // Example: 300 seconds left and 120 seconds away gives 180 and a fresh tick chain; 400
        // seconds away clamps to 0, reports expiry and returns without touching the question
        // countdown.
        if (examTotalInited && ll_exam_total_floating.getVisibility() == VISIBLE && examTotalRemain > 0) {
            // The result lies between 0 and the previous int value, so the cast cannot overflow.
            examTotalRemain = (int) Math.max(0, examTotalRemain - deltaSeconds);
            updateExamTotalLabel();
            handler.removeCallbacks(examTotalRunnable);
            if (examTotalRemain <= 0) {
                if (onItem != null) {
                    onItem.onExamTotalTimeExpired();
                }
                return;
            }
            // While paused the new remainder is kept but no tick is queued; an unpause call
            // restarts it.
            if (!timersPaused) {
                handler.postDelayed(examTotalRunnable, SYNC_TICK_MS);
            }
        }
        // Same deduction for the current question; reaching zero reports setOnOfficialStopExam at
        // once without refreshing the label.
        if (ll_timedown.getVisibility() == VISIBLE && questionRemain > 0) {
            questionRemain = (int) Math.max(0, questionRemain - deltaSeconds);
            handler.removeCallbacks(questionRunnable);
            if (questionRemain <= 0) {
                if (onItem != null) {
                    onItem.setOnOfficialStopExam(currentQuestionCount, totalQuestionCount);
                }
                return;
            }
            updateQuestionCountdownDisplay();
            if (!timersPaused) {
                handler.postDelayed(questionRunnable, SYNC_TICK_MS);
            }
        }
    }

    /**
     * Keeps examTotalInited set, so a later initExamTotalCountdown only re-lays out the bar. The
     * question bar stays visible with questionRemain intact, so setIsPause(false) afterwards
     * resumes the question countdown but not the hidden exam one.
     */
    public void stopAllCountdowns() {
        timersPaused = true;
        handler.removeCallbacks(examTotalRunnable);
        handler.removeCallbacks(questionRunnable);
        ll_exam_total_floating.setVisibility(GONE);
    }

    /**
     * 彻底停掉整场/单题倒计时并清空状态，使 {@link #examTotalInited}、{@link #examTotalRemain} 复位，
     * 下次 {@link #initExamTotalCountdown} 可重新启动整场倒计时。
     * <p>
     * 单题倒计时在下题展示时由 {@link #setQuestionCount} 重新启动。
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
        // With the question bar hidden, the resume paths leave the question countdown stopped
        // until setQuestionCount shows the bar again.
        if (ll_timedown != null) {
            ll_timedown.setVisibility(GONE);
        }
    }

    /** 停止当前题读秒并清除已保存的截止时间 */
    public void stopQuestionCountdown() {
        // The store is cleared only when both ids are non-empty; the visible label keeps its last
        // value.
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
     * Clamps negatives to zero, e.g. 3725 gives "01 : 02 : 05" and -5 gives "00 : 00 : 00"; hours
     * are not wrapped at 24.
     */
    private static String formatHms(int seconds) {
        int s = Math.max(0, seconds);
        int h = s / 3600;
        int m = (s % 3600) / 60;
        int sec = s % 60;
        return String.format(Locale.CHINA, "%02d : %02d : %02d", h, m, sec);
    }

    /**
     * Both constructors keep the context for the store, resources and toasts and inflate the
     * layout right away.
     */
    public ExamDuringViewTwo(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ExamDuringViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated into this LinearLayout itself, so each view looked up below is a
        // child of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_exam_two, this);
        // 单题：选题
        tv_question_type = view.findViewById(R.id.tv_question_type);
        tv_doing_question_count = view.findViewById(R.id.tv_doing_question_count);
        tv_total_question_count = view.findViewById(R.id.tv_total_question_count);

        rl_single_select_question = view.findViewById(R.id.rl_single_select_question);
        tv_summary = view.findViewById(R.id.tv_summary);
        rv_single_question = view.findViewById(R.id.rv_single_question);
        tv_next_question = view.findViewById(R.id.tv_next_question);
        // Lets long stems scroll inside the text view; setQuestionCount scrolls them back to the
        // top for each new question.
        tv_summary.setMovementMethod(ScrollingMovementMethod.getInstance());

        rl_language_question = view.findViewById(R.id.rl_language_question);
        rl_stem_audio = view.findViewById(R.id.rl_stem_audio);
        pb_progress = view.findViewById(R.id.pb_progress);
        tv_play_time = view.findViewById(R.id.tv_play_time);
        tv_total_time = view.findViewById(R.id.tv_total_time);
        iv_start_pause_record = view.findViewById(R.id.iv_start_pause_record);
        tv_record_status = view.findViewById(R.id.tv_record_status);
        tv_language_summary = view.findViewById(R.id.tv_language_summary);
        tv_language_summary.setMovementMethod(ScrollingMovementMethod.getInstance());
        ll_timedown = view.findViewById(R.id.ll_timedown);
        tv_time_down = view.findViewById(R.id.tv_time_down);
        tv_time_down_hand_in = view.findViewById(R.id.tv_time_down_hand_in);
        ll_exam_total_floating = view.findViewById(R.id.ll_exam_total_floating);
        tv_exam_total_time = view.findViewById(R.id.tv_exam_total_time);
        // 实例化manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // 设置manager
        rv_single_question.setLayoutManager(linearLayoutManager);
        // 实例化adapter及设置adapter
        singleQuestionAdapter = new SingleQuestionAdapter(context);
        rv_single_question.setAdapter(singleQuestionAdapter);

        iv_start_pause_record.setOnClickListener(this);
        tv_next_question.setOnClickListener(this);

        // Stays disabled until a single-choice option is tapped; setQuestionCount disables it
        // again for every question.
        tv_next_question.setEnabled(false);

        // 整场倒计时浮层底边距加上底部系统栏高度
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            if (ll_exam_total_floating != null) {
                int bar = insets.getSystemWindowInsetBottom();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_exam_total_floating.getLayoutParams();
                // Bottom system-bar inset plus 10 dp, e.g. a 48 px bar at density 3 gives 48 + 30
                // = 78 px.
                lp.bottomMargin = bar + Math.round(10 * context.getResources().getDisplayMetrics().density);
                ll_exam_total_floating.setLayoutParams(lp);
            }
            return insets;
        });
        // Requests an inset pass now so the margin is set without waiting for the next layout
        // change.
        ViewCompat.requestApplyInsets(view);
    }

    /**
     * 底部条：整场与单题倒计时同时可见时靠起始端对齐并留边距，否则居中。
     */
    private void applyTimedownBarGravity() {
        if (ll_timedown == null) {
            return;
        }
        boolean examVisible = ll_exam_total_floating != null
                && ll_exam_total_floating.getVisibility() == VISIBLE;
        boolean quizVisible = ll_timedown.getVisibility() == VISIBLE;
        // 12 dp rounded to pixels, e.g. density 2.75 gives (int)(33 + 0.5) = 33 px of start and
        // end padding.
        int edge = (int) (12 * context.getResources().getDisplayMetrics().density + 0.5f);
        if (examVisible && quizVisible) {
            ll_timedown.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            ViewCompat.setPaddingRelative(ll_timedown, edge, 0, edge, 0);
        } else {
            ll_timedown.setGravity(Gravity.CENTER);
            ll_timedown.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Writes a new deadline of TimeStampUtils.getLongTime() plus the given seconds, so the saved
     * value matches what is shown, and posts the first tick without checking the pause flag.
     */
    private void startQuestionCountdown(int remainingSeconds) {
        handler.removeCallbacks(questionRunnable);
        questionRemain = remainingSeconds;
        InterpretExamQuestionCountdownStore.saveDeadlineSec(
                context,
                examTaskId,
                currentQuestionId,
                TimeStampUtils.getLongTime() + remainingSeconds);
        updateQuestionCountdownDisplay();
        handler.postDelayed(questionRunnable, SYNC_TICK_MS);
    }

    private void setupQuestionCountdown(String startTimeLimit, int timeLimitSeconds) {
        // Only a limit flag of "1" with a positive limit shows the question countdown; anything
        // else hides the bar.
        if ("1".equals(startTimeLimit) && timeLimitSeconds > 0) {
            int remaining = InterpretExamQuestionCountdownStore.resolveRemainingSeconds(
                    context, examTaskId, currentQuestionId, timeLimitSeconds);
            ll_timedown.setVisibility(VISIBLE);
            applyTimedownBarGravity();
            // No time left: if the store marks this question as started, its record is cleared and
            // the stop is reported; otherwise it is treated as fresh and gets its full limit.
            if (remaining <= 0) {
                if (InterpretExamQuestionCountdownStore.hasStarted(context, examTaskId, currentQuestionId)) {
                    InterpretExamQuestionCountdownStore.clear(context, examTaskId, currentQuestionId);
                    // Posted rather than called, so the host hears of the stop only after
                    // setQuestionCount has finished its remaining steps.
                    handler.post(() -> {
                        if (onItem != null) {
                            onItem.setOnOfficialStopExam(currentQuestionCount, totalQuestionCount);
                        }
                    });
                } else {
                    startQuestionCountdown(timeLimitSeconds);
                }
            } else {
                startQuestionCountdown(remaining);
            }
        } else {
            ll_timedown.setVisibility(GONE);
            applyTimedownBarGravity();
        }
    }

    /**
     * Re-arms the exam tick only when it was set up, is visible, has time left and nothing is
     * paused; removing first prevents two chains.
     */
    private void resumeExamTotalCountdownIfActive() {
        if (timersPaused || !examTotalInited || ll_exam_total_floating == null
                || ll_exam_total_floating.getVisibility() != VISIBLE || examTotalRemain <= 0) {
            return;
        }
        handler.removeCallbacks(examTotalRunnable);
        handler.postDelayed(examTotalRunnable, SYNC_TICK_MS);
    }

    /**
     * Same for the question tick; questionRemain above zero is what marks a countdown as still
     * running.
     */
    private void resumeQuestionCountdownIfActive() {
        if (timersPaused || ll_timedown == null || ll_timedown.getVisibility() != VISIBLE
                || questionRemain <= 0) {
            return;
        }
        handler.removeCallbacks(questionRunnable);
        handler.postDelayed(questionRunnable, SYNC_TICK_MS);
    }

    private void updateQuestionCountdownDisplay() {
        // At 11 seconds or less the label becomes a plain seconds count in a different colour with
        // the trailing notice shown, e.g. 11 gives "11s"; above that TimeStampUtils.formatTime
        // gets the value in milliseconds.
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

    /** 设置当前题的题干信息 */
    public void setQuestionCount(int current, int total, InterpretExamQuestionBean.DataBean.StudentQuestionBean studentQuestionBean) {
        // These three are read by setupQuestionCountdown and the stop callbacks, so they must be
        // set before the countdown starts.
        currentQuestionCount = current;
        totalQuestionCount = total;
        currentQuestionId = studentQuestionBean.getId();

        String stem = studentQuestionBean.getStem();
        List<String> singleList = studentQuestionBean.getMetas();
        String startTimeLimit = studentQuestionBean.getStartTimeLimit();
        int timeLimit = studentQuestionBean.getTimeLimit();

        // current is zero-based: 0 is shown as 01 and 9 as 10.
        if (current + 1 < 10) {
            tv_doing_question_count.setText("0" + (current + 1));
        } else {
            tv_doing_question_count.setText(String.valueOf(current + 1));
        }

        // A total below 10 gets a leading zero, e.g. 8 gives /08 and 12 gives /12.
        if (total < 10) {
            tv_total_question_count.setText("/0" + total);
        } else {
            tv_total_question_count.setText("/" + total);
        }

        // Any other type leaves the previous label and panels as they were.
        if ("translate".equals(studentQuestionBean.getType())) {
            tv_question_type.setText("朗读题");
        } else if ("single_choice".equals(studentQuestionBean.getType())) {
            tv_question_type.setText("选择题");
        }

        tv_next_question.setEnabled(false);

        if ("translate".equals(studentQuestionBean.getType())) {
            // 朗读题
            rl_language_question.setVisibility(VISIBLE);
            rl_single_select_question.setVisibility(GONE);

            String audioUrl = studentQuestionBean.getAudioUrl();
            if (stem == null || stem.equals("")) {
                tv_language_summary.setVisibility(GONE);
            } else {
                tv_language_summary.setVisibility(VISIBLE);
                tv_language_summary.setHtml(stem, new HtmlHttpImageGetter(tv_language_summary, null, true));
                tv_language_summary.scrollTo(0, 0);
            }

            // With audio the record button starts as not answerable (-1) and the host gets the
            // progress bar and time labels to drive playback; without audio, answering can start
            // at once (0).
            if (!TextUtils.isEmpty(audioUrl)) {
                rl_stem_audio.setVisibility(VISIBLE);
                setRecordStatus(-1);
                if (onItem != null) {
                    onItem.setOnOfficialPlayExamVoice(audioUrl.trim(), pb_progress, tv_play_time, tv_total_time);
                }
            } else {
                rl_stem_audio.setVisibility(GONE);
                setRecordStatus(0);
                // Only a null URL shows the toast; an empty string skips it silently.
                if (audioUrl == null) {
                    ToastsUtils.toastCenter(context, "url为空");
                }
            }
        } else if ("single_choice".equals(studentQuestionBean.getType())) {
            // 选题
            rl_language_question.setVisibility(GONE);
            rl_single_select_question.setVisibility(VISIBLE);

            tv_summary.setHtml(stem, new HtmlHttpImageGetter(tv_summary, null, true));
            tv_summary.scrollTo(0, 0);

            // The click listener is replaced for each question; a tap marks the option and enables
            // the next button.
            singleQuestionAdapter.setNewData(singleList);
            singleQuestionAdapter.setOnItemClick(new SingleQuestionAdapter.OnItem() {
                @Override
                public void setOnItem(View childView, int position) {
                    singleQuestionAdapter.setSelectPosition(position);
                    tv_next_question.setEnabled(true);
                }
            });
        }

        // Clearing the pause flag and any queued question tick means a new question starts
        // unpaused with at most one tick chain.
        timersPaused = false;
        handler.removeCallbacks(questionRunnable);
        setupQuestionCountdown(startTimeLimit, timeLimit);
        // Re-armed here because a pause before this question may have ended the exam tick chain.
        resumeExamTotalCountdownIfActive();
    }

    /** 设置倒计时暂停状态，取消暂停时恢复读秒 */
    public void setIsPause(boolean paused) {
        // Pausing only sets the flag; queued ticks still fire once but return without counting,
        // and unpausing reposts each active chain a full second out.
        timersPaused = paused;
        if (!paused) {
            resumeExamTotalCountdownIfActive();
            resumeQuestionCountdownIfActive();
        }
    }

    /** 设置倒计时暂停状态并移除已排队的读秒，取消暂停时重新开始读秒 */
    public void setIsPauseAndRemove(boolean paused) {
        // Unlike setIsPause, queued ticks are dropped at once, so none fires while paused.
        timersPaused = paused;
        handler.removeCallbacks(examTotalRunnable);
        handler.removeCallbacks(questionRunnable);
        if (!paused) {
            resumeExamTotalCountdownIfActive();
            resumeQuestionCountdownIfActive();
        }
    }

    /** 设置录音状态 */
    public void setRecordStatus(int stuatus) {
        // Only status 1 calls the host (start recording); the other known values change only the
        // icon and text, and any other number is just stored.
        status = stuatus;
        if (status == -2) {
            iv_start_pause_record.setImageResource(R.mipmap.image_uncan_record);
            tv_record_status.setText("本题答题时间结束");
        } else if (status == -1) {
            iv_start_pause_record.setImageResource(R.mipmap.image_uncan_record);
            tv_record_status.setText("题目结束可作答");
        } else if (status == 0) {
            iv_start_pause_record.setImageResource(R.mipmap.image_can_record);
            tv_record_status.setText("点击开始答题");
        } else if (status == 1) {// 开始录音
            iv_start_pause_record.setImageResource(R.mipmap.image_recording);
            tv_record_status.setText("点击结束答题并提交");
            if (onItem != null) {
                onItem.setOnOfficialStartRecord();
            }
        }
    }

    /** 获取录音状态 */
    public int getStatus() {
        // The value last passed to setRecordStatus, which onClick uses to choose the action.
        return status;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_start_pause_record:// 录音控制
                // Without audio permission the tap only requests it and the status stays as it
                // was.
                if (!PermissionDialogUtil.isPermissionStartOnly(context, ApiConstants.PERMISSIONS_AUDIO)) {
                    PermissionDialogUtil.requestAudioPermission(context);
                    return;
                }

                // Status -1 and -2 ignore taps; 0 starts recording, 1 asks for confirmation before
                // submitting.
                if (status == 0) {
                    setRecordStatus(1);
                } else if (status == 1) {
                    commonDialog.setTitle("确认提交答题录音")
                            .setMessage("一经提交不支持修改")
                            .setCancelable(false)
                            .setNegativeButton("取消", new OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setPositiveButton("确认", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The status returns to 0 and the host is told to end the
                                    // recording only with a network connection; otherwise it stays
                                    // 1 so the user can confirm again.
                                    if (NetworkStateUtil.isNetWorkConnected(context)) {
                                        setRecordStatus(0);
                                        if (onItem != null) {
                                            onItem.setOnOfficialPauseRecord();
                                        }
                                    } else {
                                        ToastsUtils.toastCenter(context, "网络开小差了，请检查网络设置后重试~");
                                    }
                                }
                            }).show();
                }
                break;
            case R.id.tv_next_question:// 下一题
                // Taps that NoFastClickUtils flags as repeats are dropped, so the answer list is
                // not sent twice.
                if (NoFastClickUtils.isFastClick()) {// 是否多次点击
                    return;
                }
                if (onItem != null) {
                    // This view neither stops its countdowns nor resets the selection here; the
                    // host decides what comes next.
                    onItem.setSingleQuestionNext(singleQuestionAdapter.getAnswerList());
                }
                break;
        }
    }

    /** OnClick items. */
    public void setOnStartExamItem(OnStartExamItem onItem) {
        // Every call site checks for null, so actions and timeouts before this is set are dropped.
        this.onItem = onItem;
    }

    /** Item's OnClick interface. */
    public interface OnStartExamItem {

        /**
         * Called from setRecordStatus(1) when the user taps to start answering.
         */
        void setOnOfficialStartRecord();

        /**
         * Called after the submit confirmation, only with a network connection, once the status is
         * already back to 0.
         */
        void setOnOfficialPauseRecord();

        /**
         * Receives the adapter's answer list when the next button is tapped.
         */
        void setSingleQuestionNext(List<String> answerList);

        /**
         * Given the trimmed stem audio URL plus the progress bar and the played and total time
         * labels to update.
         */
        void setOnOfficialPlayExamVoice(String url, ProgressBar progressBar, TextView tv_start, TextView tv_total);

        /**
         * Reports the current question's timeout with its zero-based index and the total; it comes
         * from a tick, from the background adjustment or, posted, from setupQuestionCountdown.
         */
        void setOnOfficialStopExam(int currentQuestion, int totalQuestion);

        /** 整场作答总时长到期 */
        void onExamTotalTimeExpired();
    }
}
