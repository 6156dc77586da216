/*
 * Shows a duration split into hour, minute and second fields with separator labels between them.
 * TimeStampUtils.formatHourMinSecond fills the three number fields, and setTime then picks one of
 * two color schemes. The type "limit" gets grey text and one background, and any other type gets
 * green text and another. The separator labels only have their text color changed.
 */
package com.obmetra.compet.ui.exam.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

public class ExamResultTimeView extends LinearLayout {

    private Context context;
    private TextView tv_hour,tv_hour_symbol,tv_minute,tv_minute_symbol,tv_second;

    public ExamResultTimeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ExamResultTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.sk_view_exam_result_time, this);
        this.tv_hour = rootView.findViewById(R.id.tv_hour);
        this.tv_hour_symbol = rootView.findViewById(R.id.tv_hour_symbol);
        this.tv_minute = rootView.findViewById(R.id.tv_minute);
        this.tv_minute_symbol = rootView.findViewById(R.id.tv_minute_symbol);
        this.tv_second = rootView.findViewById(R.id.tv_second);
    }

    /**
     * type must not be null, since equals is called on it. The three number fields are filled
     * first; styling follows and does not depend on the time value.
     */
    public void setTime(int time, String type) {
        TimeStampUtils.formatHourMinSecond(time, tv_hour, tv_minute, tv_second);
        if (type.equals("limit")) {
            // Only the three number fields get a background; the separator labels keep theirs.
            tv_hour.setBackgroundResource(R.drawable.bg_border2_and_f6f7f7_solid);
            tv_minute.setBackgroundResource(R.drawable.bg_border2_and_f6f7f7_solid);
            tv_second.setBackgroundResource(R.drawable.bg_border2_and_f6f7f7_solid);
            tv_hour.setTextColor(Color.parseColor("#929599"));
            tv_hour_symbol.setTextColor(Color.parseColor("#929599"));
            tv_minute.setTextColor(Color.parseColor("#929599"));
            tv_minute_symbol.setTextColor(Color.parseColor("#929599"));
            tv_second.setTextColor(Color.parseColor("#929599"));
        } else {
            tv_hour.setBackgroundResource(R.drawable.bg_border2_and_ddf8f4_solid);
            tv_minute.setBackgroundResource(R.drawable.bg_border2_and_ddf8f4_solid);
            tv_second.setBackgroundResource(R.drawable.bg_border2_and_ddf8f4_solid);
            tv_hour.setTextColor(Color.parseColor("#22bfa7"));
            tv_hour_symbol.setTextColor(Color.parseColor("#22bfa7"));
            tv_minute.setTextColor(Color.parseColor("#22bfa7"));
            tv_minute_symbol.setTextColor(Color.parseColor("#22bfa7"));
            tv_second.setTextColor(Color.parseColor("#22bfa7"));
        }
    }
}
