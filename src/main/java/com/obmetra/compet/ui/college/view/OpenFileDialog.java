package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * 网页选文件的底部弹窗：拍照、相册、取消。
 * A choice runs its listener and leaves the dialog open: the caller cancels it once the camera or
 * album result is back. 取消 (or back) cancels it, which calls the dismiss listener.
 */
public class OpenFileDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tvCamera;
    private TextView tvPicture;

    public OpenFileDialog(Context context) {
        this.context = context;
    }

    public OpenFileDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_photo_choose_dialog, null);
        tvCamera = view.findViewById(R.id.btn_photo);
        tvPicture = view.findViewById(R.id.btn_picture);
        TextView tvCancel = view.findViewById(R.id.btn_cancel);
        view.findViewById(R.id.btn_bigImage).setVisibility(View.GONE);
        view.findViewById(R.id.v_line).setVisibility(View.GONE);
        tvCancel.setText("取消");
        tvCancel.setOnClickListener(v -> dialog.cancel());

        dialog = new Dialog(context, R.style.download_dialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialogAnim);
        }
        return this;
    }

    public OpenFileDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public OpenFileDialog setOpenCamera(String text, View.OnClickListener listener) {
        tvCamera.setText(text);
        tvCamera.setOnClickListener(listener);
        return this;
    }

    public OpenFileDialog setOpenPicture(String text, View.OnClickListener listener) {
        tvPicture.setText(text);
        tvPicture.setOnClickListener(listener);
        return this;
    }

    public OpenFileDialog setOnDismiss(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void cancel() {
        dialog.cancel();
    }
}
