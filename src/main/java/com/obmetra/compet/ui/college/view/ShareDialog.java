package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * 底部分享弹窗：微信、朋友圈、QQ、微博、QQ空间、复制链接、取消。
 * builder() must run first. A target runs its listener, then the dialog closes.
 */
public class ShareDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tvWeChat;
    private TextView tvFriendCircle;
    private TextView tvQQ;
    private TextView tvWeiBo;
    private TextView tvQQSpace;
    private TextView tvCopyLink;

    public ShareDialog(Context context) {
        this.context = context;
    }

    public ShareDialog builder() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout row1 = row();
        LinearLayout row2 = row();
        tvWeChat = target(row1, "微信");
        tvFriendCircle = target(row1, "朋友圈");
        tvQQ = target(row1, "QQ");
        tvWeiBo = target(row2, "微博");
        tvQQSpace = target(row2, "QQ空间");
        tvCopyLink = target(row2, "复制链接");
        content.addView(row1);
        content.addView(row2);
        TextView tvCancel = item("取消");
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        content.addView(tvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

        dialog = new Dialog(context, R.style.download_dialog);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialogAnim);
        }
        return this;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, dp(10), 0, dp(10));
        return row;
    }

    private TextView item(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }

    private TextView target(LinearLayout row, String text) {
        TextView tv = item(text);
        row.addView(tv, new LinearLayout.LayoutParams(0, dp(60), 1f));
        return tv;
    }

    private ShareDialog setTarget(TextView target, final View.OnClickListener listener) {
        target.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public ShareDialog setWeChatShare(View.OnClickListener listener) {
        return setTarget(tvWeChat, listener);
    }

    public ShareDialog setFriendCircleShare(View.OnClickListener listener) {
        return setTarget(tvFriendCircle, listener);
    }

    public ShareDialog setQQShare(View.OnClickListener listener) {
        return setTarget(tvQQ, listener);
    }

    public ShareDialog setWeiBoShare(View.OnClickListener listener) {
        return setTarget(tvWeiBo, listener);
    }

    public ShareDialog setQQSpaceShare(View.OnClickListener listener) {
        return setTarget(tvQQSpace, listener);
    }

    public ShareDialog setCopyLink(View.OnClickListener listener) {
        return setTarget(tvCopyLink, listener);
    }

    public ShareDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
