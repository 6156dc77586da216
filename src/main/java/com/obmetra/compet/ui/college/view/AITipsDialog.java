/*
 * Wraps a Dialog that shows a membership prompt with an open-or-renew button, a history link and a
 * close icon. builder() must be called first. It inflates the layout, routes all three clicks to
 * this object and creates the dialog; every later method uses the fields it fills. setVIPExpired
 * picks the texts from a status string. Taps on the two text buttons are forwarded through the
 * OnItem callback set by setOnItemClick.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

public class AITipsDialog implements View.OnClickListener{
    private Context context;
    private Dialog dialog;
    private RelativeLayout rl_dialog;
    private TextView tv_title,tv_message,tv_open_or_renew,tv_history;
    private ImageView iv_close;

    private OnItem onItem;

    public AITipsDialog(Context context) {
        this.context = context;
    }
    /**
     * Returns this so configuration calls can be chained after it.
     */
    public AITipsDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_ai_tips, null);
        // 获取自定义Dialog布局中的控件
        rl_dialog = (RelativeLayout) view.findViewById(R.id.rl_dialog);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        tv_open_or_renew = view.findViewById(R.id.tv_open_or_renew);
        tv_history = view.findViewById(R.id.tv_history);
        iv_close =view.findViewById(R.id.iv_close);


        // All three views share the onClick below, which tells them apart by view id.
        tv_open_or_renew.setOnClickListener(this);
        tv_history.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        rl_dialog.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;

    }

    // 设置点击外部Dialog消失
    public AITipsDialog setCancelable(boolean cancel){
        dialog.setCancelable(cancel);
        return this;
    }
    public void cancel(){
        // Uses dismiss rather than cancel, so a cancel listener on the dialog is not invoked. The
        // close icon uses cancel instead.
        dialog.dismiss();
    }

    // 设置VIP相关内容
    public AITipsDialog setVIPExpired(String vipStatus) {
        // Only the exact string "0" counts as never subscribed. Any other value shows the expired
        // texts and makes the history link visible.
        if (vipStatus.equals("0")){
            tv_title.setText("提示");
            tv_message.setText("您还未开通会员哦~");
            tv_open_or_renew.setText("去开通");
            tv_history.setVisibility(View.GONE);
        }else {
            tv_title.setText("提示");
            tv_message.setText("您的会员已过期");
            tv_open_or_renew.setText("去续费");
            tv_history.setVisibility(View.VISIBLE);
        }
        return this;
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The two buttons only call back and never close the dialog; the callback must close it if
        // needed. A tap with no callback set does nothing.
        if (id == R.id.tv_open_or_renew) {
            if (onItem != null){
                onItem.setOnOpenOrRenewVIP();
            }
        } else if (id == R.id.tv_history) {
            if (onItem != null){
                onItem.setWatchHistory();
            }
        } else if (id == R.id.iv_close) {
            dialog.cancel();
        }
    }

    // 接口回调
    public interface OnItem {
        void setOnOpenOrRenewVIP();     //打开或续费
        void setWatchHistory();         //观看历史
    }
    public void setOnItemClick(OnItem onItem){
        this.onItem = onItem;
    }

    public void show(){

        dialog.show();
    }
    //弹框是否显示
    public boolean isShow(){
        // Requires builder() to have created the dialog.
        return dialog.isShowing();
    }

}
