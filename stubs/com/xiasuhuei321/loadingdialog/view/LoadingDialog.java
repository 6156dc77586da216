// Stand-in for LoadingDialog (com.xiasuhuei321.loadingdialog.view.LoadingDialog), which no registry serves:
// a small modal dialog with a spinner and a line of text, shown until close(). The success / failure
// animations that the library can play are not drawn (the app turns them off).
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {

    private final Dialog mDialog;
    private final TextView mTextView;

    public LoadingDialog(Context context) {
        mDialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        layout.addView(mTextView);
        mDialog.setContentView(layout);
        mDialog.setCanceledOnTouchOutside(false);
    }

    public LoadingDialog setLoadingText(String text) {
        mTextView.setText(text);
        return this;
    }

    /** true: the back key doesn't close the dialog. */
    public LoadingDialog setInterceptBack(boolean interceptBack) {
        mDialog.setCancelable(!interceptBack);
        return this;
    }

    /** How long a success or failure state would stay; this stand-in shows neither state. */
    public LoadingDialog setShowTime(long millis) {
        return this;
    }

    public LoadingDialog closeFailedAnim() {
        return this;
    }

    public LoadingDialog closeSuccessAnim() {
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void close() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
