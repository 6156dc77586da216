/*
 * Wraps a styled Dialog whose content holds a title, a message, a confirm button and a link to the
 * grade rules screen. Callers must call builder() first, because it creates the dialog and looks
 * up every view that the other methods touch. They then chain the setters and call show(). Confirm
 * dismisses the dialog. The grade link starts GradeRuleActivity with the uid last passed to
 * isShowSeeGrade and leaves the dialog open.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;

public class GetLikeDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private Display display;

    private LinearLayout ll_dialog;
    private TextView tv_title,tv_message,tv_sure,tv_see_grade;
    private String uid;
    
    public GetLikeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before any setter, show, cancel or isShow, since each of them uses dialog or a view
     * field that is assigned only here. It returns this so calls can be chained after the
     * constructor.
     */
    public GetLikeDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.sk_view_get_like, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_see_grade = (TextView) view.findViewById(R.id.tv_see_grade);

        tv_sure.setOnClickListener(this);
        tv_see_grade.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The layout was inflated with a null parent, so its root loses the layout params from
        // XML. The root is therefore given explicit WRAP_CONTENT params, which makes the card size
        // itself to its text rather than to the window.
        dialog.setContentView(view);

        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public GetLikeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void cancel() {
        dialog.dismiss();
    }

    /**
     * A null title hides the view completely instead of showing empty text. Any non-null string,
     * including an empty one, makes it visible again, so an earlier null does not stick.
     */
    public GetLikeDialog setTitle(String title) {
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);

        }
        return this;
    }

    public GetLikeDialog setMessage(String msg) {
        if (msg == null) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(msg);
        }

        return this;
    }

    /**
     * Stores uid for the grade link's click and hides the link only when status is exactly 0.
     * Every other value, including negatives, shows it. If this is never called, uid stays null
     * and the link keeps the visibility set in the layout.
     */
    public GetLikeDialog isShowSeeGrade(int status,String uid) {
        this.uid = uid;
        if (status == 0){
            tv_see_grade.setVisibility(View.GONE);
        }else {
            tv_see_grade.setVisibility(View.VISIBLE);
        }
        return this;
    }
    
    public void show() {
        dialog.show();
    }

    /**
     * 是否显示dialog
     */
    public boolean isShow(){
        return dialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                dialog.dismiss();
                break;
            case R.id.tv_see_grade:
                Intent intent = new Intent(context, GradeRuleActivity.class);
                // The grade rules screen reads the user under the key intent_user_id. That value
                // is null unless isShowSeeGrade ran first.
                intent.putExtra("intent_user_id",uid);
                context.startActivity(intent);
                break;
        }
    }
}
