/*
 * Asks the user for a quantity in a dialog built by builder and optionally prefilled by setCount.
 * The positive button parses the typed number, clamps it into 1 to 199 with a toast when it had to
 * change, and passes it to an InputDialogButtonClickListener. The negative button runs its own
 * listener. Both buttons dismiss the dialog after their callback. builder must run before any
 * setter, since the setters use the views it looks up.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

/**
 * 弹出的Dialog
 */
public class InputDialog {
    //上下文对象
    private Context context;
    //弹窗对象
    private Dialog dialog;
    //整个dialog
    private LinearLayout ll_dialog;
    //标题
    private TextView tv_title;
    //输入内容
    private EditText et_count;
    //取消按钮
    private TextView tv_cancel;
    //确定按钮
    private TextView tv_sure;
    //屏幕显示对象
    private Display display ;

    public InputDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 功能：建立弹出对话框
     * @return InputDialog
     */
    public InputDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.sk_view_input_count, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        et_count = (EditText) view.findViewById(R.id.et_count);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 功能:设置是否可以按取消按钮关闭dialog
     */
    public InputDialog setCancelable(boolean cancel){
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 功能:设置标题
     * @param title  当前标题
     */
    public InputDialog setTitle(String title){
        tv_title.setText(title);
        return this;
    }

    /**
     * 功能:设置数量
     * @param count 默认数量
     */
    public InputDialog setCount(int count){
        et_count.setText(count+"");
        //光标移动到内容的最后
        et_count.setSelection(String.valueOf(count).length());
        return this;
    }

    /**
     * 功能:设置确认按钮回调
     * @param strPositiveButton  确认按钮内容
     * @param listener           确认回调函数
     */
    public InputDialog setPositiveButton(String strPositiveButton, final InputDialogButtonClickListener listener){
        tv_sure.setText(strPositiveButton);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener or blank input nothing is reported, yet the dialog still closes
                // below.
                if(listener!= null && !TextUtils.isEmpty(et_count.getText().toString().trim())){
                    int count = Integer.parseInt(et_count.getText().toString().trim());
                    // Clamping example: 0 or -3 becomes 1, 250 becomes 199, and 5 passes
                    // unchanged; a toast shows only when a value is changed.
                    if (count <= 0) {
                        //最少买1件
                        ToastsUtils.toastCenter(context,"最少购买1件哦！");
                        count = 1;
                    } else if (count > 199) {
                        //最多只能买199件
                        ToastsUtils.toastCenter(context,"最多只能买199件哦！");
                        count = 199;
                    }
                    listener.setOnItem(count);
                }
                // Dismissal happens after the callback, whether or not one was made.
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 功能:设置取消按钮回调
     * @param strNegativeButton 按钮内容
     * @param listener          取消按钮回调
     */
    public InputDialog setNegativeButton(String strNegativeButton, final View.OnClickListener listener){
        tv_cancel.setText(strNegativeButton);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so callers must pass one; the
                // dialog is dismissed afterwards.
                listener.onClick(view);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 功能:显示Dialog
     */
    public void show() {
        dialog.show();
    }
}
