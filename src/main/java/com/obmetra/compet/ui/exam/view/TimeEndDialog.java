/*
 * Wraps a plain Dialog that reports the end of an exam. builder inflates the layout and creates
 * the dialog, setContent picks the icon and texts for one of three states, and show, cancel and
 * isShow delegate to the dialog. builder must run first, because every other method uses the
 * dialog or the views it creates.
 */
package com.obmetra.compet.ui.exam.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * 考试时间到弹框
 */


public class TimeEndDialog {

    private Dialog dialog;
    private Context context;
    private ImageView iv_icon;
    private TextView tv_title, tv_message;
    private LinearLayout ll_dialog;

    public TimeEndDialog(Context context) {
        this.context = context;
    }

    public TimeEndDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_time_end, null);

        ll_dialog = view.findViewById(R.id.ll_dialog);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Returns this so calls chain after builder, e.g.
     * builder().setCancelable(false).setContent(1).show().
     */
    public TimeEndDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void cancel() {
        dialog.dismiss();
    }

    /**
     * 1 means time is up and the paper is being submitted, 2 means submitted with a jump to the
     * results next, and 3 means submitted with the results still pending; any other value leaves
     * the inflated icon and texts unchanged.
     */
    public TimeEndDialog setContent(int type) {

        if (type == 1) {
            iv_icon.setImageResource(R.mipmap.icon_time_end);
            tv_title.setText("时间到！");
            tv_message.setText("交卷中，请稍等…");
        } else if (type == 2) {
            iv_icon.setImageResource(R.mipmap.icon_submit_paper);
            tv_title.setText("已交卷");
            tv_message.setText("准备跳转至评阅结果…");
        } else if (type == 3) {
            iv_icon.setImageResource(R.mipmap.icon_submit_paper);
            tv_title.setText("已交卷");
            tv_message.setText("评阅结果待公布，敬请关注主办方动态");
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
}
