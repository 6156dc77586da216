/*
 * Compound countdown view that inflates a digit layout into itself and shows a number of seconds
 * as hours, minutes and seconds through TimeStampUtils. setFixedFont can be called after
 * construction to give all five text views the same font.
 */
package com.obmetra.compet.ui.exam.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

/**
 * 时间倒计时View
 */
public class ExamTimeDownView16 extends LinearLayout {

    private Context context;

    private TextView tv_hour;
    private TextView tv_hour_symbol;
    private TextView tv_minute;
    private TextView tv_minute_symbol;
    private TextView tv_second;

    public ExamTimeDownView16(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ExamTimeDownView16(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_exam_time_down_16, this);

        tv_hour = view.findViewById(R.id.tv_hour);
        tv_hour_symbol = view.findViewById(R.id.tv_hour_symbol);
        tv_minute = view.findViewById(R.id.tv_minute);
        tv_minute_symbol = view.findViewById(R.id.tv_minute_symbol);
        tv_second = view.findViewById(R.id.tv_second);
    }

    /**
     * Only the hour, minute and second views are passed on; the two separator views keep the text
     * the layout gave them.
     */
    public void setTimeDown(int secTime) {
        TimeStampUtils.formatHourMinSecond(secTime, tv_hour, tv_minute, tv_second);
    }

    public void setFixedFont() {
        setFixedFontForTextView(tv_hour);
        setFixedFontForTextView(tv_hour_symbol);
        setFixedFontForTextView(tv_minute);
        setFixedFontForTextView(tv_minute_symbol);
        setFixedFontForTextView(tv_second);
    }

    /**
     * Tries the system Roboto file first and falls back to the built-in monospace face if loading
     * throws. Both paths reset horizontal scale to 1 and drop font padding, so the text sits
     * without the font's extra top and bottom space. Null views are skipped.
     */
    private void setFixedFontForTextView(TextView textView) {
        if (textView == null) {
            return;
        }
        try {
            android.graphics.Typeface typeface = android.graphics.Typeface.createFromFile("/system/fonts/Roboto-Regular.ttf");
            textView.setTypeface(typeface);
            textView.setTextScaleX(1f);
            textView.setIncludeFontPadding(false);
        } catch (Exception e) {
            textView.setTypeface(android.graphics.Typeface.MONOSPACE, Typeface.NORMAL);
            textView.setTextScaleX(1f);
            textView.setIncludeFontPadding(false);
            e.printStackTrace();
        }
    }
}
