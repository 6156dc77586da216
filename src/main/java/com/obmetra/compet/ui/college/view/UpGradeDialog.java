/*
 * Builds and shows an upgrade prompt as a fluent chain. The constructor looks up the default
 * display, builder() inflates the layout and creates the Dialog, and the setters then fill in or
 * hide the title, message and close icon and attach click handlers before show() is called.
 * builder() must run first, because every setter and show() work on the views and the dialog it
 * assigns. Both the upgrade text and the close icon run the caller's listener and then dismiss the
 * dialog.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

public class UpGradeDialog {
    private Dialog dialog;

    private TextView tv_title;

    private TextView tv_message;

    private TextView tv_upgrade;

    private View v_line;

    private ImageView iv_close;

    private RelativeLayout ll_dialog;

    private Display display;

    private Context context;

    public UpGradeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Each call inflates a fresh layout and creates a new Dialog, so calling it again drops any
     * title, message or handlers set on the earlier one.
     */
    public UpGradeDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_upgrade_dialog, null);

        ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        tv_upgrade = view.findViewById(R.id.tv_upgrade);

        v_line =  view.findViewById(R.id.v_line);
        iv_close =  view.findViewById(R.id.iv_close);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public UpGradeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * A null title collapses the text view with GONE so it takes no space; any non-null string,
     * even an empty one, makes it visible.
     */
    public UpGradeDialog setTitle(String title) {
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        return this;
    }

    /**
     * Follows the same null rule as setTitle: null hides the message, anything else shows it.
     */
    public UpGradeDialog setMessage(String msg) {
        if (msg == null) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(msg);
        }
        return this;
    }

    /**
     * 升级按钮
     */
    public UpGradeDialog setUpGradeButton(String text, final View.OnClickListener listener) {
        // The caller's listener runs before dismiss, so it still sees the dialog open, and the
        // dialog closes after every click on the upgrade text.
        tv_upgrade.setText(text);
        tv_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 关闭升级按钮
     * @param type 0--显示 1--不显示
     */
    public UpGradeDialog closeUpgradeButton(int type, final View.OnClickListener listener){
        // Only 0 shows the divider line and the close icon; every other value hides both. The
        // click handler below is attached in either case.
        if (type == 0){
            v_line.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.VISIBLE);
        }else {
            v_line.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
    public void show() {
        dialog.show();
    }
}
