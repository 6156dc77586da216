/*
 * Builds and drives a themed Android dialog that shows a code string with copy, history and close
 * controls. builder() inflates the layout, binds the views, routes their clicks to this object and
 * creates the Dialog. It must run before setCancelable, setLevel, isShow, cancel or show, which
 * all use the fields it fills. setLevel stores the code and styles the views by level. onClick
 * passes copy and history taps to the OnItem set through setOnItemClick, and close cancels the
 * dialog.
 */
package com.obmetra.compet.ui.vip.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * 功能：AI转换提示框
 */

public class AIChangeDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;

    private LinearLayout ll_dialog;
    private ImageView ivBackgroundTwo;
    private ImageView ivBackgroundThree;
    private ImageView iv_close;
    private TextView tv_change_code;
    private TextView tvCopyChange;
    private TextView tvHistory;

    /**
     * Code last passed to setLevel and handed to OnItem.setOnCopyChange on a copy tap; null until
     * setLevel runs.
     */
    private String changeCode;

    /**
     * Optional callback; while it is null, copy and history taps do nothing.
     */
    private OnItem onItem;


    public AIChangeDialog(Context context) {
        this.context = context;
    }

    public AIChangeDialog builder() {

        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_ai_change_dialog, null);

        //初始化和赋值
        ll_dialog = view.findViewById(R.id.ll_dialog);
        ivBackgroundTwo = view.findViewById(R.id.iv_background_two);
        ivBackgroundThree = view.findViewById(R.id.iv_background_three);
        iv_close = view.findViewById(R.id.iv_close);
        tv_change_code = view.findViewById(R.id.tv_change_code);
        tvCopyChange = view.findViewById(R.id.tv_copy_change);
        tvHistory = view.findViewById(R.id.tv_history);

        // This object listens to all three controls, and onClick tells them apart by view id.
        tvCopyChange.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tvHistory.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Applied after setContentView, giving the root full width and a height that wraps its
        // content inside a FrameLayout parent.
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public AIChangeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    @Override
    public void onClick(View v) {
        // Close cancels the dialog itself, while copy and history only report to the callback and
        // leave the dialog open.
        switch (v.getId()) {
            case R.id.iv_close:
                dialog.cancel();
                break;
            case R.id.tv_copy_change:
                if (onItem != null)
                    onItem.setOnCopyChange(changeCode);
                break;
            case R.id.tv_history:
                if (onItem != null)
                    onItem.setWatchHistory();
                break;
        }
    }

    public interface OnItem {
        void setOnCopyChange(String changeCode);

        void setWatchHistory();
    }

    /**
     * The code is stored and shown first, so it changes even when level matches no branch. level
     * must be non-null, and only "1", "2" and "3" restyle the views, each with its own drawables
     * and colors. Returns this for chaining after builder().
     */
    public AIChangeDialog setLevel(String level,String dhm) {
        changeCode = dhm;
        tv_change_code.setText(dhm);
        if (level.equals("3")) {
            ivBackgroundTwo.setBackgroundResource(R.drawable.bg_border20_vip_success_gold);
            ivBackgroundThree.setBackgroundResource(R.mipmap.image_vip_gold_bottom150);
            tv_change_code.setBackgroundColor(Color.parseColor("#FFF6ED"));
            tvCopyChange.setBackgroundResource(R.drawable.bg_border22_vip_success_back_gold);
            tvCopyChange.setTextColor(Color.parseColor("#FDE2B7"));
            tvHistory.setTextColor(Color.parseColor("#B4551D"));
        } else if (level.equals("2")) {
            ivBackgroundTwo.setBackgroundResource(R.drawable.bg_border20_vip_success_silver);
            ivBackgroundThree.setBackgroundResource(R.mipmap.image_vip_silver_bottom150);
            tv_change_code.setBackgroundColor(Color.parseColor("#F0F4FF"));
            tvCopyChange.setBackgroundResource(R.drawable.bg_border22_vip_success_back_silver);
            tvCopyChange.setTextColor(Color.parseColor("#E8F0FF"));
            tvHistory.setTextColor(Color.parseColor("#7784C1"));
        } else if (level.equals("1")) {
            ivBackgroundTwo.setBackgroundResource(R.drawable.bg_border20_vip_success_bronze);
            ivBackgroundThree.setBackgroundResource(R.mipmap.image_vip_bronze_bottom150);
            tv_change_code.setBackgroundColor(Color.parseColor("#E7FFFD"));
            tvCopyChange.setBackgroundResource(R.drawable.bg_border22_vip_success_back_bronze);
            tvCopyChange.setTextColor(Color.parseColor("#D3FFFA"));
            tvHistory.setTextColor(Color.parseColor("#00BCAD"));
        }
        return this;
    }

    // 判断对话框是否显示的公开方法
    public boolean isShow() {
        // Uses the Dialog built in builder(), so calling this before builder() has no dialog to
        // ask.
        return dialog.isShowing();
    }

    // 取消
    public void cancel() {
        dialog.cancel();
    }

    // 显示对话框方法
    public void show() {
        dialog.show();
    }

    /**
     * Can be set before or after show(), because onClick reads the field at tap time.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }
}
