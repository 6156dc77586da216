/*
 * Shows a confirm dialog after joining a competition, with a title, a message, a toggleable
 * no-remind option and two buttons. The no-remind text acts as a checkbox: onClick flips its
 * selected state. Both buttons pass that state to the OnItem given to them. Cancel then dismisses,
 * but confirm leaves the dialog open, so the caller has to close it with cancel(). builder() must
 * run before every other method.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * @description 参赛成功后添加日历
 */
public class CompeteSuccessCalendarDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;

    private LinearLayout ll_dialog;
    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_compete_no_remind;
    private TextView tv_cancel;
    private TextView tv_sure;
    private Display display;
    /**
     * Stored by setOnItemClick; the button handlers use the OnItem passed to their own setters
     * instead.
     */
    private OnItem onItem;


    public CompeteSuccessCalendarDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CompeteSuccessCalendarDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_compete_success_calendar, null);

        ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        tv_compete_no_remind = view.findViewById(R.id.tv_compete_no_remind);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);

        // The only view routed to this object's onClick.
        tv_compete_no_remind.setOnClickListener(this);


        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        //调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CompeteSuccessCalendarDialog setCancelable(boolean status) {
        dialog.setCancelable(status);
        return this;
    }

    public void cancel() {
        dialog.dismiss();
    }

    //设置标题(可为空)
    public CompeteSuccessCalendarDialog setTitle(String title) {
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        return this;
    }

    //设置文本(可为空)
    public CompeteSuccessCalendarDialog setMessage(String message, String noRemindMessage) {
        // A null message hides that view; the second argument controls the no-remind toggle in the
        // same way.
        if (message == null) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(message);
        }
        // Hiding the toggle does not clear its selected state, which both buttons still report.
        if (noRemindMessage == null) {
            tv_compete_no_remind.setVisibility(View.GONE);
        } else {
            tv_compete_no_remind.setVisibility(View.VISIBLE);
            tv_compete_no_remind.setText(noRemindMessage);
        }
        return this;
    }

    //设置确定按钮(可为空)
    public CompeteSuccessCalendarDialog setPositiveButton(String name, final OnItem onItem) {
        if (name == null) {
            tv_sure.setVisibility(View.GONE);
        } else {
            tv_sure.setVisibility(View.VISIBLE);
            tv_sure.setText(name);
        }
        // Reports the toggle state without dismissing, unlike the negative button.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is called without a null check, so a non-null OnItem must be given.
                onItem.setOnItem(tv_compete_no_remind.isSelected());
            }
        });
        return this;
    }

    //设置取消按钮(可为空)
    public CompeteSuccessCalendarDialog setNegativeButton(String name, final OnItem onItem) {
        if (name == null) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(name);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports first, then closes, so the callback runs while the dialog is still
                // showing.
                onItem.setOnItem(tv_compete_no_remind.isSelected());
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_compete_no_remind:
                // Flips the selected state: if it is unselected, the first tap selects it and a
                // second tap clears it again.
                if (tv_compete_no_remind.isSelected()) {
                    tv_compete_no_remind.setSelected(false);
                } else {
                    tv_compete_no_remind.setSelected(true);
                }
                break;
        }
    }

    public interface OnItem {
        /**
         * noPrompt is the toggle's selected state at the moment a button is tapped.
         */
        void setOnItem(boolean noPrompt);
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }


}
