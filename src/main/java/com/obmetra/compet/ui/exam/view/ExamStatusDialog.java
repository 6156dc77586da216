/*
 * Builds a modal dialog that tells the user whether an exam window has not opened, has closed or
 * is open, or shows a free-form notice instead. Calls chain on one instance: builder() inflates
 * the layout and creates the Dialog, setUsePracticeWording comes next, setExamStatus or
 * setCustomMessage then fill the texts and the single button, setActionButtonListener wires that
 * button, and show() displays it. The steps that touch views check what builder() produced, so if
 * inflation or a lookup failed they do nothing. isStartExamAction records which button the last
 * content call chose, so the click handler can read it.
 */
package com.obmetra.compet.ui.exam.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExamStatusDialog {

    private Context context;
    private Dialog dialog;

    private LinearLayout ll_dialog;
    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_back_question;
    private ImageView iv_clock;

    private Display display;

    /**
     * Read only while setExamStatus runs, so set it before that call for the wording swap to
     * apply.
     */
    private boolean usePracticeWording;
    /**
     * True only after setExamStatus takes its in-progress branch; both setExamStatus and a
     * non-blank setCustomMessage reset it.
     */
    private boolean isStartExamAction;


    public ExamStatusDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Returns this in every case; the Dialog is created only once all five views are found, so any
     * failure leaves dialog null and show() does nothing.
     */
    public ExamStatusDialog builder() {
        try {

            if (context == null) {
                return this;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.sk_view_exam_status_dialog, null);
            if (view == null) {
                return this;
            }
            ll_dialog = view.findViewById(R.id.ll_dialog);
            tv_title = view.findViewById(R.id.tv_title);
            tv_message = view.findViewById(R.id.tv_message);
            tv_back_question = view.findViewById(R.id.tv_back_question);
            iv_clock = view.findViewById(R.id.iv_clock);

            if (ll_dialog == null || tv_title == null || tv_message == null
                    || tv_back_question == null || iv_clock == null) {
                return this;
            }

            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);

            // Inflating with a null parent drops the root's XML layout params, so wrap-content
            // params are set here.
            ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public ExamStatusDialog setCancelable(boolean cancel) {
        if (dialog != null) {
            dialog.setCancelable(cancel);
        }
        return this;
    }

    public ExamStatusDialog setUsePracticeWording(boolean usePracticeWording) {
        this.usePracticeWording = usePracticeWording;
        return this;
    }

    public boolean isStartExamAction() {
        return isStartExamAction;
    }

    public void cancel() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Checks in order: before a set start, after a set end, else in progress if an end is set. For
     * example, start 1000, end 2000 and now 1500 fail the first two tests and reach the third,
     * which shows the end time and a start button. With no end time and no start still ahead, no
     * branch runs: the clock is shown, the flag is false and the earlier texts stay.
     */
    public ExamStatusDialog setExamStatus(String startTime, String endTime) {

        if (tv_title == null || tv_message == null || iv_clock == null || tv_back_question == null) {
            return this;
        }

        long timeMillis = System.currentTimeMillis();
        // Both times are in seconds, so the clock is truncated to seconds for the comparison.
        long nowTimeMillis = timeMillis / 1000;

        long startTimeLong = parseTimestamp(startTime);
        long endTimeLong = parseTimestamp(endTime);
        isStartExamAction = false;
        iv_clock.setVisibility(View.VISIBLE);
        if (startTimeLong > 0 && nowTimeMillis < startTimeLong) {
            tv_title.setText(anomalyCopy("考试未开始"));
            iv_clock.setImageResource(R.drawable.clock_green);
            tv_message.setText(anomalyCopy("考试未开始，请在考试时间" + formatTime(startTime) + "之后再来!"));
            applyBackButtonStyle();
        } else if (endTimeLong > 0 && nowTimeMillis > endTimeLong) {
            tv_title.setText(anomalyCopy("考试已结束"));
            iv_clock.setImageResource(R.drawable.clock_grey);
            tv_message.setText(anomalyCopy("考试已结束，考试时间是" + formatTime(endTime) + "，您已错过考试时间!"));
            applyBackButtonStyle();
        } else if (endTimeLong > 0) {
            tv_title.setText(anomalyCopy("考试进行中"));
            iv_clock.setImageResource(R.drawable.clock_green);
            tv_message.setText(anomalyCopy("考试已开始，考试时间是" + formatTime(endTime) + "，请尽快安排时间进行考试!"));
            applyStartButtonStyle();
            isStartExamAction = true;
        }
        return this;
    }

    /**
     * A null or blank message changes nothing. Otherwise the text is shown as given, without
     * anomalyCopy, the clock is hidden, and the back button style and extra padding are applied.
     */
    public ExamStatusDialog setCustomMessage(String message) {
        if (tv_title == null || tv_message == null || iv_clock == null || tv_back_question == null || ll_dialog == null) {
            return this;
        }

        String safeMessage = message == null ? "" : message.trim();
        if (safeMessage.isEmpty()) {
            return this;
        }

        isStartExamAction = false;
        tv_title.setText("提示");
        tv_message.setText(safeMessage);
        iv_clock.setVisibility(View.GONE);
        applyBackButtonStyle();
        applyCustomMessageLayout();

        return this;
    }

    /**
     * Needs builder() to have run. The wrapper calls the given listener first and then dismisses,
     * so a null listener still closes the dialog; the listener can read isStartExamAction to tell
     * start from back.
     */
    public ExamStatusDialog setActionButtonListener(View.OnClickListener listener) {
        if (tv_back_question != null) {
            tv_back_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }
        return this;
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Dims the screen behind the dialog to 30 percent.
            lp.dimAmount = 0.3f;
            dialog.getWindow().setAttributes(lp);
        }
        dialog.show();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private void applyBackButtonStyle() {
        tv_back_question.setText("返回题库");
        tv_back_question.setBackgroundResource(R.drawable.bg_border6_d2d2d2_and_ffffff_solid);
        tv_back_question.setTextColor(Color.parseColor("#3E3E3E"));
    }

    private void applyStartButtonStyle() {
        tv_back_question.setText(anomalyCopy("开始考试"));
        tv_back_question.setBackgroundResource(R.drawable.bg_border6_and_green_solid);
        tv_back_question.setTextColor(Color.WHITE);
    }

    /**
     * Called only after setCustomMessage's null checks, so the views exist; the title's top
     * padding becomes zero while its other sides are kept.
     */
    private void applyCustomMessageLayout() {
        int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
        int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_30);
        ll_dialog.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        tv_title.setPadding(tv_title.getPaddingLeft(), 0, tv_title.getPaddingRight(), tv_title.getPaddingBottom());
        setBottomMargin(tv_title, R.dimen.dp_24);

        tv_message.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_44));
        setBottomMargin(tv_message, R.dimen.dp_28);
    }

    /**
     * Does nothing when the view's params carry no margins.
     */
    private void setBottomMargin(View view, int marginRes) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.bottomMargin = context.getResources().getDimensionPixelSize(marginRes);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Swaps each 考试 for 做题 when practice wording is on; null or empty text is returned unchanged.
     */
    private String anomalyCopy(String text) {
        if (usePracticeWording && text != null && !text.isEmpty()) {
            return text.replace("考试", "做题");
        }
        return text;
    }

    /**
     * Null, empty, "0" and non-numeric input all give 0, which setExamStatus treats as unset.
     */
    private long parseTimestamp(String timestamp) {
        if (timestamp == null || timestamp.isEmpty() || "0".equals(timestamp)) {
            return 0;
        }
        try {
            return Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String formatTime(String timestamp) {
        try {
            if (timestamp == null || timestamp.isEmpty() || "0".equals(timestamp)) {
                return "";
            }
            // Seconds are scaled to milliseconds and formatted in the default time zone; any
            // failure yields an empty string, which leaves a gap in the message.
            long timeMillis = Long.parseLong(timestamp) * 1000;
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timeMillis));
        } catch (Exception e) {
            return "";
        }
    }

}
