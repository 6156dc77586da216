package com.obmetra.compet.ui.enter.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹框：转圈，builderString()时下方带一行文字（setProgress可改，如上传进度）。
 * builder() or builderString() must run before the other calls; both may be called again to
 * rebuild the dialog.
 */
public class CommonLoadingDialog {

    public interface onEventItem {
        /**
         * The dialog was closed, by cancel() or by the back key when it is cancelable.
         */
        void setOnDismissItem();
    }

    private final Context context;
    private Dialog dialog;
    private TextView tv_progress;
    private onEventItem listener;

    public CommonLoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * 只有转圈
     */
    public CommonLoadingDialog builder() {
        return build(false);
    }

    /**
     * 转圈加文字
     */
    public CommonLoadingDialog builderString() {
        return build(true);
    }

    private CommonLoadingDialog build(boolean withText) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        content.addView(new ProgressBar(context), new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        tv_progress = new TextView(context);
        tv_progress.setTextColor(Color.WHITE);
        tv_progress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_progress.setPadding(0, (int) (10 * density), 0, 0);
        tv_progress.setText("加载中...");
        tv_progress.setVisibility(withText ? View.VISIBLE : View.GONE);
        content.addView(tv_progress);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.setOnDismissItem();
            }
        });
        return this;
    }

    public CommonLoadingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * 设置提示文字（并显示文字行）
     */
    public CommonLoadingDialog setProgress(String text) {
        if (dialog == null) {
            builderString();
        }
        tv_progress.setVisibility(View.VISIBLE);
        tv_progress.setText(text);
        return this;
    }

    public void setOnItemClick(onEventItem listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            builder();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
