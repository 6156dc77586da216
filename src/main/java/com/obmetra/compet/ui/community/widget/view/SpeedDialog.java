package com.obmetra.compet.ui.community.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

import java.util.List;

/**
 * 底部倍速选择：每个选项一行，当前倍速高亮；点击回调onItem.setOnSppedItem(位置)
 */
public class SpeedDialog {

    public interface onItem {
        void setOnSppedItem(int position);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout llSpeed;
    private onItem onItem;
    private int selected = -1;

    public SpeedDialog(Context context) {
        this.context = context;
    }

    public SpeedDialog builder() {
        llSpeed = new LinearLayout(context);
        llSpeed.setOrientation(LinearLayout.VERTICAL);
        llSpeed.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context, R.style.download_dialog);
        dialog.setContentView(llSpeed, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialogAnim);
        }
        return this;
    }

    public SpeedDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public SpeedDialog setData(List<SpeedBean> speedList) {
        llSpeed.removeAllViews();
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < speedList.size(); i++) {
            TextView item = new TextView(context);
            item.setText(speedList.get(i).getName());
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int position = i;
            item.setOnClickListener(v -> {
                if (onItem != null) {
                    onItem.setOnSppedItem(position);
                }
            });
            llSpeed.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        setSpeed(selected);
        return this;
    }

    /**
     * Marks the row of the current speed.
     */
    public void setSpeed(int position) {
        selected = position;
        for (int i = 0; i < llSpeed.getChildCount(); i++) {
            ((TextView) llSpeed.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#22BFA7") : Color.parseColor("#333333"));
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public void show() {
        dialog.show();
    }

    public void cancel() {
        dialog.cancel();
    }
}
