/*
 * Shows an image, loaded from a string source, in a modal dialog that closes from a cancel icon.
 * Callers construct it, call builder() to inflate the layout and create the Dialog, then chain
 * setTwoCode and setCancelable, and finally call show(). Calling any of those before builder()
 * throws a NullPointerException, because dialog and the views are still null. The class is its own
 * click listener for the cancel icon.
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

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

public class TwoCodeDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private ImageView iv_cancel, iv_twoCode;
    private RelativeLayout rl_dialog;
    private Display display;

    public TwoCodeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public TwoCodeDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.sk_view_scan, null);
        rl_dialog = (RelativeLayout) view.findViewById(R.id.rl_dialog);
        iv_cancel = view.findViewById(R.id.iv_cancel);
        iv_twoCode = view.findViewById(R.id.iv_twoCode);
        iv_cancel.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The layout was inflated without a parent, so the container's size is set here: full
        // width, and height wrapped to its content.
        rl_dialog.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }


    @Override
    public void onClick(View v) {
        // Only the cancel icon is registered with this listener, so taps with any other id are
        // ignored.
        if (v.getId() == R.id.iv_cancel) {
            dialog.dismiss();
        }
    }

    public TwoCodeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public TwoCodeDialog setTwoCode(String qrCode) {
        // The image goes through the shared GlideLoadUtils instance into iv_twoCode, and the
        // string is passed on as given.
        GlideLoadUtils.getInstance().glideLoadImage(context, qrCode, iv_twoCode, 0);
        return this;
    }
}
