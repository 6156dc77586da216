package com.obmetra.compet.citypickerview.style.citylist.Toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 居中显示的提示（Toast，深色圆角背景）
 */
public class AlarmDailog extends Toast {

    private final TextView textView;

    public AlarmDailog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(6 * density);
        textView.setBackground(background);
        setView(textView);
        setGravity(Gravity.CENTER, 0, 0);
        setDuration(LENGTH_LONG);
    }

    public void setShowText(String text) {
        textView.setText(text);
    }
}
