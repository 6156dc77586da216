package com.obmetra.compet.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 输入框下方弹出的提示（反馈页联系方式为空时）
 */
public class PopupToastDialog extends PopupWindow {

    public PopupToastDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setText("请填写联系方式，方便我们联系你");
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setPadding((int) (10 * density), (int) (6 * density), (int) (10 * density), (int) (6 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(4 * density);
        text.setBackground(background);
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void showPopupAsDropDown(TextView anchor) {
        showAsDropDown(anchor);
    }
}
