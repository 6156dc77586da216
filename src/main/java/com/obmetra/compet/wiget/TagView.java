package com.obmetra.compet.wiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 标签视图：圆角框里的标题，选中时为主题色
 */
@SuppressLint("AppCompatCustomView")
public class TagView extends TextView {

    public TagView(Context context, Tag tag) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setText(tag.getTitle());
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        int color = tag.isChecked() ? Color.parseColor("#22BFA7") : Color.parseColor("#666666");
        setTextColor(color);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(14 * density);
        background.setStroke((int) density, color);
        setBackground(background);
    }
}
