/*
 * A custom LinearLayout that inflates the exam operation menu and holds five panels: the main
 * menu, countdown, answer sheet, font and day/night settings, and submit. setOperationVisibility
 * shows one panel at a time. Clicks in onClick and taps on answer-sheet items are passed to the
 * single OnCloseOperationMenuItem listener, which does the actual closing, navigation and
 * submitting. When an end time is given, a Handler runnable counts totalTime down once per second,
 * writes it to four countdown views and asks the listener to submit the paper once it passes zero.
 * The pinned states of the countdown and sheet are kept in isTimeFix and isSheetFix, stored
 * through LoginUtil, and always reported to the listener as a pair.
 */
package com.obmetra.compet.ui.exam.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.adapter.AnswerSheetAdapter;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.utils.commonutils.FontUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 考试操作按钮
 */

public class ExamOperationView extends LinearLayout implements View.OnClickListener, AnswerSheetAdapter.onItem {

    /**
     * Kept for inflation, the font-size and dark-mode stores, the sheet adapter and toasts, so the
     * constructors set it before initView runs.
     */
    private Context context;
    /**
     * Backdrop behind the panels; tapping it asks the listener to close the menu.
     */
    private RelativeLayout rl_exam_operation_view;

    // 字体大小及明暗模式布局
    private LinearLayout ll_set_view, ll_all_set;
    /**
     * Day and night icons; updateDarkModeUI always gives them opposite selected states.
     */
    private ImageView iv_set_close, iv_set_day, iv_set_night;
    /**
     * Font-size choices; their selected state mirrors the stored size 0, 1 or 2.
     */
    private TextView tv_set_small, tv_set_middle, tv_set_big;

    // 整体布局
    private LinearLayout ll_all_view, ll_all_time_down, ll_all_answer_sheet, ll_all_collect_question, ll_all_help, ll_all_submit, ll_all_turn;
    /**
     * Filled only by setQuestionProgress; this view never computes progress itself.
     */
    private ProgressBar pb_all_progress;
    /**
     * The selected state of tv_all_collect_question is the collect state that both collect buttons
     * read when they build the toggle request.
     */
    private TextView tv_all_answer_count, tv_all_collect_question;
    /**
     * One of the four countdown views the runnable updates on every tick.
     */
    private ExamTimeDownView24 tv_all_time_down;

    // 答题卡布局
    private LinearLayout ll_sheet_view;
    private ImageView iv_sheet_close;
    private RecyclerView rv_sheet_list;
    private LinearLayout ll_sheet_collect, ll_sheet_fixed;
    private TextView tv_sheet_collect, tv_sheet_fix;
    /**
     * Created in setExamSheet and null before that; setAnswerSheetClickable and
     * setCurrentSheetPage check for this, but notifySheet does not.
     */
    private AnswerSheetAdapter answerSheetAdapter;

    // 交卷布局
    private LinearLayout ll_submit_view;
    private TextView tv_submit_time_remain;
    private ImageView iv_submit_close;
    private ExamTimeDownView36 tv_submit_time_down;
    /**
     * Shown only when there is no end time, in place of the remaining-time text and countdown.
     */
    private ImageView tv_submit_testpaper;
    private LinearLayout ll_submit_continue_question, ll_submit_paper;

    // 倒计时布局
    private LinearLayout ll_time_view, ll_time_continue_question, ll_time_fix;
    /**
     * Countdown shown in the time panel; the runnable updates it together with the other three.
     */
    private ExamTimeDownView36 tv_time_down;
    /**
     * Not inflated here; the caller passes it into setExamEndTime, and every tick writes to it.
     */
    private ExamTimeDownView16 tv_bottom_time_down;

    private ImageView iv_time_close;
    private TextView tv_time_continue_question, tv_time_fix;

    /**
     * Host listener; every call to it is null-checked, so without one the clicks only change this
     * view's own state.
     */
    private OnCloseOperationMenuItem onItem;

    /**
     * Whether the countdown and answer-sheet floats stay pinned; loaded from LoginUtil in
     * setExamEndTime, flipped by the fix buttons, and sent to the listener as a pair.
     */
    private boolean isTimeFix, isSheetFix;

    /**
     * The same list instance is given to the adapter, so setCurrent and setDoing changes made here
     * appear after notifyDataSetChanged.
     */
    private List<SheetBean> sheetBeanList;

    // 强制交卷的倒计时
    private int totalTime;

    public ExamOperationView(Context context) {
        super(context);
        // Context must be stored before initView, which inflates with it.
        this.context = context;
        initView();
    }

    public ExamOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same order as the one-argument constructor: store the context, then inflate.
        this.context = context;
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Inflating with this as the root attaches the layout to this LinearLayout, so every
        // lookup below searches this view's own tree.
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_exam_operation, this);
        rl_exam_operation_view = view.findViewById(R.id.rl_exam_operation_view);
        // Each listener in this class is this view, so onClick tells the sources apart by view id.
        rl_exam_operation_view.setOnClickListener(this);

        // 字体大小及颜色操作布局
        initOperationSetView(view);

        // 整体布局
        initOperationAllView(view);

        // 答题卡布局
        initOperationSheetView(view);

        // 交卷布局
        initOperationSubmitView(view);

        // 倒计时布局
        initOperationTimeView(view);
    }

    /**
     * 字体大小及颜色操作布局
     */
    private void initOperationSetView(View view) {
        ll_set_view = view.findViewById(R.id.ll_set_view);
        iv_set_close = view.findViewById(R.id.iv_set_close);
        tv_set_small = view.findViewById(R.id.tv_set_small);
        tv_set_middle = view.findViewById(R.id.tv_set_middle);
        tv_set_big = view.findViewById(R.id.tv_set_big);
        iv_set_day = view.findViewById(R.id.iv_set_day);
        iv_set_night = view.findViewById(R.id.iv_set_night);

        iv_set_close.setOnClickListener(this);
        tv_set_small.setOnClickListener(this);
        tv_set_middle.setOnClickListener(this);
        tv_set_big.setOnClickListener(this);
        iv_set_day.setOnClickListener(this);
        iv_set_night.setOnClickListener(this);

        // 初始化设置功能样式
        updateFontSizeUI(FontSizeUtils.getFontSize(context));
        // Initial selection comes from the stored font size and dark mode; applyDayNightUI can
        // resync the dark mode later.
        updateDarkModeUI(DarkModeUtils.isDarkMode(context));

        // The size buttons' own labels are passed to FontUtils.setFixedFont, as are several other
        // labels in this menu.
        FontUtils.setFixedFont(tv_set_small);
        FontUtils.setFixedFont(tv_set_middle);
        FontUtils.setFixedFont(tv_set_big);
    }

    /**
     * Selects the one button whose index matches, e.g. 1 selects only the middle one; a value
     * outside 0..2 leaves all three unselected.
     */
    private void updateFontSizeUI(int fontSize) {
        tv_set_small.setSelected(fontSize == 0);
        tv_set_middle.setSelected(fontSize == 1);
        tv_set_big.setSelected(fontSize == 2);
    }

    private void updateDarkModeUI(boolean isDarkMode) {
        iv_set_day.setSelected(!isDarkMode);
        iv_set_night.setSelected(isDarkMode);
    }

    /**
     * Only updates the icons; unlike the day/night clicks it neither closes the menu nor calls the
     * listener, so the host can sync without feedback.
     */
    public void applyDayNightUI(boolean isDarkMode) {
        updateDarkModeUI(isDarkMode);
    }


    /**
     * 整体布局
     */
    private void initOperationAllView(View view) {
        ll_all_view = view.findViewById(R.id.ll_all_view);
        ll_all_time_down = view.findViewById(R.id.ll_all_time_down);
        tv_all_time_down = view.findViewById(R.id.tv_all_time_down);
        ll_all_answer_sheet = view.findViewById(R.id.ll_all_answer_sheet);
        pb_all_progress = view.findViewById(R.id.pb_all_progress);
        tv_all_answer_count = view.findViewById(R.id.tv_all_answer_count);
        ll_all_collect_question = view.findViewById(R.id.ll_all_collect_question);
        tv_all_collect_question = view.findViewById(R.id.tv_all_collect_question);
        ll_all_set = view.findViewById(R.id.ll_all_set);
        ll_all_help = view.findViewById(R.id.ll_all_help);
        ll_all_submit = view.findViewById(R.id.ll_all_submit);
        ll_all_turn = view.findViewById(R.id.ll_all_turn);

        // Every main-menu entry is handled by onClick, which opens a sub-panel or forwards to the
        // listener.
        ll_all_time_down.setOnClickListener(this);
        ll_all_answer_sheet.setOnClickListener(this);
        ll_all_collect_question.setOnClickListener(this);
        ll_all_set.setOnClickListener(this);
        ll_all_help.setOnClickListener(this);
        ll_all_submit.setOnClickListener(this);
        ll_all_turn.setOnClickListener(this);

        FontUtils.setFixedFont(tv_all_answer_count);
        FontUtils.setFixedFont(tv_all_collect_question);
    }


    /**
     * 答题卡布局
     */
    private void initOperationSheetView(View view) {
        ll_sheet_view = view.findViewById(R.id.ll_sheet_view);
        iv_sheet_close = view.findViewById(R.id.iv_sheet_close);
        rv_sheet_list = view.findViewById(R.id.rv_sheet_list);
        ll_sheet_collect = view.findViewById(R.id.ll_sheet_collect);
        tv_sheet_collect = view.findViewById(R.id.tv_sheet_collect);
        ll_sheet_fixed = view.findViewById(R.id.ll_sheet_fixed);
        tv_sheet_fix = view.findViewById(R.id.tv_sheet_fix);

        // The close button and the collect and fix rows of the answer-sheet panel are handled in
        // onClick.
        iv_sheet_close.setOnClickListener(this);
        ll_sheet_collect.setOnClickListener(this);
        ll_sheet_fixed.setOnClickListener(this);

        FontUtils.setFixedFont(tv_sheet_collect);
        FontUtils.setFixedFont(tv_sheet_fix);
    }


    /**
     * 交卷布局
     */
    private void initOperationSubmitView(View view) {
        ll_submit_view = view.findViewById(R.id.ll_submit_view);
        tv_submit_time_remain = view.findViewById(R.id.tv_submit_time_remain);
        iv_submit_close = view.findViewById(R.id.iv_submit_close);
        tv_submit_time_down = view.findViewById(R.id.tv_submit_time_down);
        tv_submit_testpaper = view.findViewById(R.id.tv_submit_testpaper);
        ll_submit_continue_question = view.findViewById(R.id.ll_submit_continue_question);
        ll_submit_paper = view.findViewById(R.id.ll_submit_paper);

        // Closing and continuing both just close the menu; only ll_submit_paper submits.
        iv_submit_close.setOnClickListener(this);
        ll_submit_continue_question.setOnClickListener(this);
        ll_submit_paper.setOnClickListener(this);

        FontUtils.setFixedFont(tv_submit_time_remain);
    }

    /**
     * 倒计时布局
     */
    private void initOperationTimeView(View view) {
        ll_time_view = view.findViewById(R.id.ll_time_view);
        iv_time_close = view.findViewById(R.id.iv_time_close);
        tv_time_down = view.findViewById(R.id.tv_time_down);
        ll_time_continue_question = view.findViewById(R.id.ll_time_continue_question);
        tv_time_continue_question = view.findViewById(R.id.tv_time_continue_question);
        ll_time_fix = view.findViewById(R.id.ll_time_fix);
        tv_time_fix = view.findViewById(R.id.tv_time_fix);

        // The time panel's fix row toggles isTimeFix in onClick.
        iv_time_close.setOnClickListener(this);
        ll_time_continue_question.setOnClickListener(this);
        ll_time_fix.setOnClickListener(this);

        FontUtils.setFixedFont(tv_time_continue_question);
        FontUtils.setFixedFont(tv_time_fix);
    }

    /**
     * 加载结束时间
     *
     * @param transactionEndTime 如果结束时间为0就是不倒计时，只有交卷时间
     */
    public void setExamEndTime(int transactionEndTime, ExamTimeDownView16 tvBottomTimeDown) {
        // Zero means no countdown: the time entry and remaining-time views are hidden, the
        // test-paper image is shown, no runnable is posted, and the time float is never pinned.
        if (transactionEndTime == 0) {
            ll_all_time_down.setVisibility(GONE);
            tv_submit_time_remain.setVisibility(GONE);
            tv_submit_time_down.setVisibility(GONE);
            tv_submit_testpaper.setVisibility(VISIBLE);
            isTimeFix = false;
        } else {
            ll_all_time_down.setVisibility(VISIBLE);
            tv_submit_time_remain.setVisibility(VISIBLE);
            tv_submit_time_down.setVisibility(VISIBLE);
            tv_submit_testpaper.setVisibility(GONE);
            // Remaining count is the end value minus the current TimeStampUtils value, cut to int;
            // e.g. end 1000 and now 940 give 60, and the first tick shows 59.
            totalTime = transactionEndTime - (int) TimeStampUtils.getLongTime();
            // The stored pin preference for the countdown is only read when there is a countdown.
            isTimeFix = LoginUtil.getFixTimeDown();
            // post runs the first tick on the next loop pass, not inline; a second call posts
            // another chain, and both chains would decrement totalTime each second.
            handler.post(runnable);
        }
        // Set after the post, but when this is called on the thread of the Handler's looper, the
        // posted tick runs after this method returns, so the field is already set.
        this.tv_bottom_time_down = tvBottomTimeDown;
        // The sheet pin preference is read whether or not there is a countdown.
        isSheetFix = LoginUtil.getFixSheet();
        // The fix labels always match the flags: selected reads 固定显示 and unselected reads 隐藏浮窗,
        // the same pairing onClick uses when toggling.
        if (isTimeFix) {
            tv_time_fix.setSelected(true);
            tv_time_fix.setText("固定显示");
        } else {
            tv_time_fix.setSelected(false);
            tv_time_fix.setText("隐藏浮窗");
        }
        if (isSheetFix) {
            tv_sheet_fix.setSelected(true);
            tv_sheet_fix.setText("固定显示");
        } else {
            tv_sheet_fix.setSelected(false);
            tv_sheet_fix.setText("隐藏浮窗");
        }
        // Only a listener set before this call receives the initial pin flags.
        if (onItem != null) {
            onItem.setOperationTimeAndSheetIsFix(isTimeFix, isSheetFix);
        }
    }


    /**
     * 加载答题卡的界面
     */
    public void setExamSheet(List<SheetBean> sheetBeanList) {
        this.sheetBeanList = sheetBeanList;
        //设置布局管理器 其中最后一个参数表示的是占一行的个数
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 8);
        rv_sheet_list.setLayoutManager(gridLayoutManager);
        // The adapter is built over the same list, so adapter positions index sheetBeanList
        // directly in setOnItem.
        answerSheetAdapter = new AnswerSheetAdapter(context, sheetBeanList);
        rv_sheet_list.setAdapter(answerSheetAdapter);
        // Item taps come back through setOnItem.
        answerSheetAdapter.setOnItemClick(this);
    }

    /**
     * 设置答题卡是否可点击
     */
    public void setAnswerSheetClickable(boolean clickable) {
        // Before setExamSheet there is no adapter, and this does nothing.
        if (answerSheetAdapter != null) {
            answerSheetAdapter.setItemClickEnabled(clickable);
        }
    }

    /**
     * 切换当前页的状态（单题）
     */
    public void setCurrentSheetPage(int fatherPosition) {
        // A son position of -1 makes every item take the father-only branch below.
        setCurrentSheetPage(fatherPosition, -1);
    }

    /**
     * 切换当前页的状态（多题）
     */
    public void setCurrentSheetPage(int fatherPosition, int sonPosition) {
        if (sheetBeanList == null) {
            return;
        }
        for (SheetBean sheetBean : sheetBeanList) {
            // Only material items with a son position are matched on both indexes; e.g. father 3,
            // son 1 marks the material item with father 3 and son 1, plus any non-material item
            // with father 3.
            boolean isMaterial = "material".equals(sheetBean.getFatherType()) || "material_two".equals(sheetBean.getFatherType());
            if (isMaterial && sonPosition >= 0) {
                sheetBean.setCurrent(sheetBean.getFatherPosition() == fatherPosition && sheetBean.getSonPosition() == sonPosition);
            } else {
                sheetBean.setCurrent(sheetBean.getFatherPosition() == fatherPosition);
            }
        }
        // One full refresh after all flags change, instead of one per item.
        if (answerSheetAdapter != null) {
            answerSheetAdapter.notifyDataSetChanged();
        }
    }

    public void setQuestionNumber(String questionRemainStr) {
        tv_all_answer_count.setText(questionRemainStr);
    }

    public void setQuestionProgress(int questionRemainProgress) {
        pb_all_progress.setProgress(questionRemainProgress);
    }

    /**
     * 切换收藏状态
     */
    public void updateCollectStatus(boolean isCollect) {
        // Both collect labels always change together, so either button reads the same state from
        // tv_all_collect_question.
        tv_all_collect_question.setSelected(isCollect);
        tv_sheet_collect.setSelected(isCollect);
        if (isCollect) {
            tv_all_collect_question.setText("已收藏");
            tv_sheet_collect.setText("已收藏");
        } else {
            tv_all_collect_question.setText("收藏本题");
            tv_sheet_collect.setText("收藏本题");
        }
    }

    /**
     * 隐藏收藏按钮
     */
    public void hideCollectFunction() {
        // Hides the collect entry in both the main and sheet panels; the null checks only matter
        // before initView has run.
        if (ll_all_collect_question != null) {
            ll_all_collect_question.setVisibility(GONE);
        }
        if (ll_sheet_collect != null) {
            ll_sheet_collect.setVisibility(GONE);
        }
    }

    public void notifySheet(String questionId) {
        notifySheet(questionId, true);
    }

    /**
     * Must follow setExamSheet, because the list and adapter are used without null checks. The
     * first item with a matching id is marked: marking an item that is already doing returns with
     * no refresh, clearing always refreshes, and no match still refreshes.
     */
    public void notifySheet(String questionId, boolean isDoing) {
        for (int i = 0; i < sheetBeanList.size(); i++) {
            SheetBean sheetBean = sheetBeanList.get(i);
            if (sheetBean.getQuestionId().equals(questionId)) {
                if (isDoing) {
                    if (!sheetBean.isDoing()) {
                        sheetBean.setDoing(true);
                    } else {
                        return;
                    }
                } else {
                    sheetBean.setDoing(false);
                }
                break;
            }
        }
        answerSheetAdapter.notifyDataSetChanged();
    }

    /**
     * Stops further ticks, so no automatic submit fires afterwards; the countdown views keep their
     * last value.
     */
    public void removeTimeDownHandler() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * 设置隐藏布局
     */
    public void setOperationVisibility(String operation) {
        // 全部
        if (operation.equals("all")) {
            // "all" toggles the main menu and always hides the four sub-panels; hiding the main
            // menu this way also asks the listener to close. Any other known name shows only its
            // own panel, and an unknown name changes nothing.
            if (ll_all_view.getVisibility() == VISIBLE) {
                ll_all_view.setVisibility(GONE);
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
            } else {
                ll_all_view.setVisibility(VISIBLE);
            }
            ll_time_view.setVisibility(GONE);
            ll_sheet_view.setVisibility(GONE);
            ll_set_view.setVisibility(GONE);
            ll_submit_view.setVisibility(GONE);
        }
        // 倒计时
        else if (operation.equals("time")) {
            // The time, sheet, set and submit branches each hide the main menu and show just their
            // own panel.
            ll_all_view.setVisibility(GONE);
            ll_time_view.setVisibility(VISIBLE);
            ll_sheet_view.setVisibility(GONE);
            ll_set_view.setVisibility(GONE);
            ll_submit_view.setVisibility(GONE);
        }
        // 答题卡
        else if (operation.equals("sheet")) {
            ll_all_view.setVisibility(GONE);
            ll_time_view.setVisibility(GONE);
            ll_sheet_view.setVisibility(VISIBLE);
            ll_set_view.setVisibility(GONE);
            ll_submit_view.setVisibility(GONE);
        }
        // 字体风格
        else if (operation.equals("set")) {
            ll_all_view.setVisibility(GONE);
            ll_time_view.setVisibility(GONE);
            ll_sheet_view.setVisibility(GONE);
            ll_set_view.setVisibility(VISIBLE);
            ll_submit_view.setVisibility(GONE);
        }
        // 交卷
        else if (operation.equals("submit")) {
            ll_all_view.setVisibility(GONE);
            ll_time_view.setVisibility(GONE);
            ll_sheet_view.setVisibility(GONE);
            ll_set_view.setVisibility(GONE);
            ll_submit_view.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏交卷布局
     */
    public void hideSubmitView() {
        // Hides only the submit panel, then still asks the listener to close the whole menu.
        if (ll_submit_view != null) {
            ll_submit_view.setVisibility(GONE);
        }
        if (onItem != null) {
            onItem.setCloseOperationMenu();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 空白界面
            case R.id.rl_exam_operation_view:
                // Tapping the empty backdrop closes the menu through the listener.
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            // 时间布局
            case R.id.ll_all_time_down:
                // Opens the countdown panel, whose time is already being updated by the runnable.
                setOperationVisibility("time");
                break;
            case R.id.iv_time_close:
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            case R.id.ll_time_continue_question:
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            case R.id.ll_time_fix:
                // Flips the pin, stores it through LoginUtil, then reports both flags so the host
                // can show or hide the floating countdown.
                if (tv_time_fix.isSelected()) {
                    tv_time_fix.setSelected(false);
                    tv_time_fix.setText("隐藏浮窗");
                    isTimeFix = false;
                } else {
                    tv_time_fix.setSelected(true);
                    tv_time_fix.setText("固定显示");
                    isTimeFix = true;
                }
                LoginUtil.setFixTimeDown(isTimeFix);
                if (onItem != null) {
                    onItem.setOperationTimeAndSheetIsFix(isTimeFix, isSheetFix);
                }
                break;
            // 答题卡布局
            case R.id.ll_all_answer_sheet:
                setOperationVisibility("sheet");
                break;
            case R.id.iv_sheet_close:
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            case R.id.ll_sheet_collect:
                if (onItem != null) {
                    // Requests the opposite of the current state; the labels change only when the
                    // host calls updateCollectStatus.
                    onItem.onCollectQuestionClick(!tv_all_collect_question.isSelected());
                }
                break;
            case R.id.ll_sheet_fixed:
                // Same toggle, store and notify order as the time fix, but for the answer-sheet
                // float.
                if (tv_sheet_fix.isSelected()) {
                    tv_sheet_fix.setSelected(false);
                    tv_sheet_fix.setText("隐藏浮窗");
                    isSheetFix = false;
                } else {
                    tv_sheet_fix.setSelected(true);
                    tv_sheet_fix.setText("固定显示");
                    isSheetFix = true;
                }
                LoginUtil.setFixSheet(isSheetFix);
                if (onItem != null) {
                    onItem.setOperationTimeAndSheetIsFix(isTimeFix, isSheetFix);
                }
                break;

            // 整体布局
            case R.id.ll_all_collect_question:
                if (onItem != null) {
                    onItem.onCollectQuestionClick(!tv_all_collect_question.isSelected());
                }
                break;
            case R.id.ll_all_set:
                ToastsUtils.toastCenter(context, "努力开发中ing");
                break;
            case R.id.ll_all_help:
                if (onItem != null) {
                    // A single callback both closes the menu and opens help.
                    onItem.setCloseOperationMenuAndOpenHelp();
                }
                break;
            case R.id.ll_all_submit:
                // Opens the confirmation panel; submitting happens only from ll_submit_paper or
                // when the countdown expires.
                setOperationVisibility("submit");
                break;
            case R.id.ll_all_turn:
                if (onItem != null) {
                    onItem.setCloseExam();
                }
                break;
            // 字体大小布局
            case R.id.iv_set_close:
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            case R.id.tv_set_small:
                // The size is stored before the listener hears of it, so the host sees the new
                // value in FontSizeUtils; the menu is then closed.
                FontSizeUtils.setFontSize(context, 0);
                updateFontSizeUI(0);
                if (onItem != null) {
                    onItem.setFontSize(0);
                }
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            case R.id.tv_set_middle:
                FontSizeUtils.setFontSize(context, 1);
                updateFontSizeUI(1);
                if (onItem != null) {
                    onItem.setFontSize(1);
                }
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            case R.id.tv_set_big:
                FontSizeUtils.setFontSize(context, 2);
                updateFontSizeUI(2);
                if (onItem != null) {
                    onItem.setFontSize(2);
                }
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            case R.id.iv_set_day:
                // Tapping the mode that is already selected returns with no callback. Otherwise
                // the menu closes first, then setDayOrNight gets 0 for day.
                if (iv_set_day.isSelected()) {
                    return;
                }
                updateDarkModeUI(false);
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                if (onItem != null) {
                    onItem.setDayOrNight(0);
                }
                break;
            case R.id.iv_set_night:
                // Same as day, but it sends 1; this view does not store the mode itself.
                if (iv_set_night.isSelected()) {
                    return;
                }
                updateDarkModeUI(true);
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                if (onItem != null) {
                    onItem.setDayOrNight(1);
                }
                break;
            // 交卷布局
            case R.id.iv_submit_close:
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            case R.id.ll_submit_continue_question:
                if (onItem != null) {
                    onItem.setCloseOperationMenu();
                }
                break;
            case R.id.ll_submit_paper:
                if (onItem != null) {
                    // One of two ways to submit; the runnable calls the same method when time runs
                    // out.
                    onItem.setSubmitPaper();
                }
                break;
        }
    }


    @Override
    public void setOnItem(View view, int position) {
        // The position comes from the adapter built over the same list, so it maps straight to the
        // tapped SheetBean.
        SheetBean sheetBean = sheetBeanList.get(position);
        if (onItem != null) {
            onItem.changeViewPager(sheetBean);
        }
    }


    /**
     * Set this before setExamEndTime, or the initial pin flags are not delivered.
     */
    public void setOnCloseOperationMenuItem(OnCloseOperationMenuItem onCloseOperationMenuItem) {
        this.onItem = onCloseOperationMenuItem;
    }

    /**
     * Callbacks come from clicks in this view and from the countdown runnable on the Handler's
     * thread.
     */
    public interface OnCloseOperationMenuItem {

        void setCloseOperationMenu();

        void setCloseOperationMenuAndOpenHelp();

        /**
         * Gets the tapped answer-sheet item so the host can move to that question.
         */
        void changeViewPager(SheetBean sheetBean);

        /**
         * Always sent as a pair, even when only one flag changed.
         */
        void setOperationTimeAndSheetIsFix(boolean isTimeFix, boolean isSheetFix);

        /**
         * 0 is small, 1 is middle and 2 is big, matching updateFontSizeUI.
         */
        void setFontSize(int fontSize);

        /**
         * 0 for day and 1 for night.
         */
        void setDayOrNight(int dayOrNight);

        void setCloseExam();

        /**
         * Called from the submit button or when the countdown goes below zero.
         */
        void setSubmitPaper();

        /**
         * Receives the requested new collect state, not the current one.
         */
        void onCollectQuestionClick(boolean isCollect);
    }


    /**
     * 每秒一次的倒计时
     */
    private Handler handler = new Handler();
    /**
     * It decrements first and then checks. Starting at 2, the ticks show 1 and then 0, and the
     * third tick reaches -1 and submits, which is two seconds after the first tick. It does not
     * repost after submitting, so submit fires once per chain.
     */
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            totalTime--;
            LogcatUtil.d("强制交卷倒计时", totalTime + "");
            if (totalTime < 0) {
                handler.removeCallbacks(runnable);
                if (onItem != null) {
                    onItem.setSubmitPaper();
                }
            } else {
                // All four countdown views get the same value; tv_bottom_time_down must have been
                // set in setExamEndTime.
                tv_time_down.setTimeDown(totalTime);
                tv_all_time_down.setTimeDown(totalTime);
                tv_submit_time_down.setTimeDown(totalTime);
                tv_bottom_time_down.setTimeDown(totalTime);
                // Reposting itself every second keeps the countdown running until it expires or
                // removeTimeDownHandler removes it.
                handler.postDelayed(runnable, 1000);
            }
        }
    };


}
