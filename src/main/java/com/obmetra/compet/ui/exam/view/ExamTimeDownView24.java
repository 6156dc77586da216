/*
 * Countdown view using the 24 layout variant: the constructors inflate it into this LinearLayout
 * and keep its five text views, and setTimeDown hands a seconds value to TimeStampUtils to fill
 * the hour, minute and second views.
 */
package com.obmetra.compet.ui.exam.view;

import android.content.Context;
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
public class ExamTimeDownView24 extends LinearLayout {

    private Context context;

    private TextView tv_hour;
    private TextView tv_hour_symbol;
    private TextView tv_minute;
    private TextView tv_minute_symbol;
    private TextView tv_second;

    public ExamTimeDownView24(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ExamTimeDownView24(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {

        // Passing this as the parent attaches the inflated children to this view, so the lookups
        // below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_exam_time_down_24, this);

        tv_hour = view.findViewById(R.id.tv_hour);
        tv_hour_symbol = view.findViewById(R.id.tv_hour_symbol);
        tv_minute = view.findViewById(R.id.tv_minute);
        tv_minute_symbol = view.findViewById(R.id.tv_minute_symbol);
        tv_second = view.findViewById(R.id.tv_second);
    }

    /**
     * The separator views are not passed on, so they keep the layout's text.
     */
    public void setTimeDown(int secTime) {
        TimeStampUtils.formatHourMinSecond(secTime, tv_hour, tv_minute, tv_second);
    }
}
