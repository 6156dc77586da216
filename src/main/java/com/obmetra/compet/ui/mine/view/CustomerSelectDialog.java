/*
 * Bottom-anchored choice sheet with two options and a cancel button. Picking an option reports 1
 * or 2 to the registered listener and then dismisses. The constructor only stores the context.
 * builder() inflates the layout, wires the clicks and creates the Dialog. setCancelable and show
 * use that Dialog, so builder must run before either of them. The listener field is read at click
 * time, so it can be set before or after builder.
 */
package com.obmetra.compet.ui.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

public class CustomerSelectDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private LinearLayout ll_dialog;
    private TextView btn_neccs,btn_saikr,btn_cancel;
    private Display display;


    public CustomerSelectDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * CustomerSelectDialog(ctx).builder().setCancelable(true).show().
     */
    public CustomerSelectDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.sk_customer_select_dialog, null);

        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        btn_saikr = (TextView) view.findViewById(R.id.btn_saikr);
        btn_neccs=(TextView)view.findViewById(R.id.btn_neccs);
        btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        btn_saikr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // btn_saikr reports 1 and is dismissed even when no listener is set.
                    listener.onSelect(1);
                }

                // Dismiss runs after the callback, so the listener is invoked while the dialog is
                // still showing.
                dialog.dismiss();
            }
        });
        btn_neccs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // btn_neccs reports 2.
                    listener.onSelect(2);
                }

                dialog.dismiss();
            }
        });
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyleBottom);
        dialog.setContentView(view);
        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = LayoutParams.MATCH_PARENT; // 宽度
        lp.height = LayoutParams.WRAP_CONTENT;
        // Pushes the bottom gravity and full-width, wrap-height attributes to the window.
        dialog.onWindowAttributesChanged(lp);

        return this;
    }


    @Override
    public void onClick(View v) {
        // Only the cancel button uses this listener; the option buttons have their own.
        switch (v.getId()) {
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * 设置选择监听
     */
    OnSelectListener listener;
    /**
     * With a null listener the option buttons simply dismiss.
     */
    public void setOnSelectListener(OnSelectListener listener){
        this.listener = listener;
        }
    public interface OnSelectListener{
        void onSelect(int position);
    }
    /**
     * Returns this for chaining; builder must already have created the dialog.
     */
    public CustomerSelectDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }
    public void show() {
        dialog.show();
    }
}
