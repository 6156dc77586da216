/*
 * Builds a dialog with an optional title, a QR-code image loaded through GlideLoadUtils, a close
 * icon and a "don't remind recently" link. builder() must come first. setClose and setRecentClose
 * wrap the caller's listener so that it runs and then the dialog is dismissed. isShowing()
 * dismisses the dialog if it is open and returns nothing.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

public class CareDialog {
    private Context context;
    private Dialog dialog;
    private RelativeLayout rl_dialog;
    private TextView tv_title,tv_recentNoOpen;       //title
    private ImageView iv_cancel,iv_twoCode;       //关闭、二维码
    private Display display;

    public CareDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }
    public CareDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_care, null);
        // 获取自定义Dialog布局中的控件
        rl_dialog = (RelativeLayout) view.findViewById(R.id.rl_dialog);
        iv_cancel = view.findViewById(R.id.iv_cancel);
        iv_twoCode = view.findViewById(R.id.iv_twoCode);
        tv_recentNoOpen = view.findViewById(R.id.tv_recentNoOpen);
        tv_title = view.findViewById(R.id.tv_title);


        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        rl_dialog.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;

    }

    // 设置内容
    public CareDialog setTitle(String title){
        // null hides the title entirely. An empty string keeps the view visible with no text.
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        }else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        return this;
    }
    // 设置点击事件
    public CareDialog setClose(final View.OnClickListener listener){
        // Until setClose is called the close icon has no listener, so tapping it does nothing.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
    // 点击最近不再提示事件
    public CareDialog setRecentClose(final View.OnClickListener listener){
        // The caller's listener runs before the dismiss, so it acts while the dialog is still
        // open.
        tv_recentNoOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
    // 设置点击外部Dislog消失
    public CareDialog setCancelable(boolean cancel){
        dialog.setCancelable(cancel);
        return this;
    }
    public void show(){
        dialog.show();
    }


    // 设置二维码
    public CareDialog setTwoCode(String twoCode) {
        // The image loads asynchronously through GlideLoadUtils, so the QR code may appear after
        // show().
        GlideLoadUtils.getInstance().glideLoadImage(context,twoCode,iv_twoCode,0);
        return this;
    }
    // 弹框正在显示时将其关闭
    public void isShowing() {
        // The null check lets this run before builder() has created the dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }
}
