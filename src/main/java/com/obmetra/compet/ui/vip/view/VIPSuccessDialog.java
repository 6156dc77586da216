/*
 * Builds a dialog that announces a completed membership purchase or renewal, themed per level.
 * builder() inflates the layout, binds the views and creates the Dialog. setCancelable, setLevel,
 * show and clickBack all use what builder() creates, so it must be called first. setLevel picks
 * drawables, colors and the message from the level and user status. clickBack attaches the
 * back-button handler, which also dismisses the dialog.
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
 * 功能：开通会员成功
 */

public class VIPSuccessDialog {

    private Context context;

    private Dialog dialog;

    private LinearLayout ll_dialog;

    private ImageView ivBackgroundTwo;
    private ImageView ivBackgroundOne;
    private ImageView ivVipCorner;
    private ImageView ivBackgroundThree;
    private TextView tvSuccessBack;
    private ImageView ivSuccessIcon;
    private TextView tvSuccessText;
    private TextView tvSuccessDeadlineTime;

    public VIPSuccessDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a new layout and creates a new Dialog, replacing the earlier ones;
     * returns this for chaining.
     */
    public VIPSuccessDialog builder() {

        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_vip_success_dialog, null);

        //初始化和赋值
        ll_dialog = view.findViewById(R.id.ll_dialog);
        ivBackgroundTwo = view.findViewById(R.id.iv_background_two);//底
        ivBackgroundOne = view.findViewById(R.id.iv_background_one);//导航条
        ivVipCorner = view.findViewById(R.id.iv_vip_corner);//边角
        ivBackgroundThree = view.findViewById(R.id.iv_background_three);//底部
        tvSuccessBack = view.findViewById(R.id.tv_success_back);//返回
        ivSuccessIcon = view.findViewById(R.id.iv_success_icon);//图标
        tvSuccessText = view.findViewById(R.id.tv_success_text);//文本
        tvSuccessDeadlineTime = view.findViewById(R.id.tv_success_deadline_time);//期限


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Set after setContentView, so the root spans the full width and its height wraps its
        // content.
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * Needs builder() first, since it changes the Dialog that builder() creates.
     */
    public VIPSuccessDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * level selects a theme: "3", "2" and "1" each set the background, corner, icon, back-button
     * and deadline colors. Any other value keeps the layout defaults and ignores endTime. Within a
     * level, userStatus 1 picks the new-member message and 2 the renewal message; other values
     * keep the layout text. Example: level "2" with userStatus 2 shows the silver renewal message
     * plus endTime. level must be non-null.
     */
    public VIPSuccessDialog setLevel(String level, int userStatus, String endTime) {
        if (level.equals("3")) {
            ivBackgroundOne.setBackgroundResource(R.drawable.bg_border10_vip_success_gold);
            ivBackgroundTwo.setBackgroundResource(R.drawable.bg_border20_vip_success_gold);
            ivBackgroundThree.setBackgroundResource(R.mipmap.image_vip_gold_bottom);
            ivVipCorner.setImageResource(R.mipmap.image_vip_corner_gold);
            ivSuccessIcon.setImageResource(R.mipmap.icon_vip_gold);
            tvSuccessBack.setBackgroundResource(R.drawable.bg_border22_vip_success_back_gold);
            tvSuccessBack.setTextColor(Color.parseColor("#FDE2B7"));
            if (userStatus == 1) {
                tvSuccessText.setText("恭喜您成为金卡会员");
            } else if (userStatus == 2) {
                tvSuccessText.setText("恭喜续费金卡会员");
            }
            // endTime is shown exactly as given, with no formatting here.
            tvSuccessDeadlineTime.setText(endTime);
            tvSuccessDeadlineTime.setTextColor(Color.parseColor("#B6AFA6"));
        } else if (level.equals("2")) {
            ivBackgroundOne.setBackgroundResource(R.drawable.bg_border10_vip_success_silver);
            ivBackgroundTwo.setBackgroundResource(R.drawable.bg_border20_vip_success_silver);
            ivBackgroundThree.setBackgroundResource(R.mipmap.image_vip_silver_bottom);
            ivVipCorner.setImageResource(R.mipmap.image_vip_corner_silver);
            ivSuccessIcon.setImageResource(R.mipmap.icon_vip_silver);
            tvSuccessBack.setBackgroundResource(R.drawable.bg_border22_vip_success_back_silver);
            tvSuccessBack.setTextColor(Color.parseColor("#E8F0FF"));
            if (userStatus == 1) {
                tvSuccessText.setText("恭喜您成为银卡会员");
            } else if (userStatus == 2) {
                tvSuccessText.setText("恭喜续费银卡会员");
            }
            tvSuccessDeadlineTime.setText(endTime);
            tvSuccessDeadlineTime.setTextColor(Color.parseColor("#A6AEB6"));
        } else if (level.equals("1")) {
            ivBackgroundOne.setBackgroundResource(R.drawable.bg_border10_vip_success_bronze);
            ivBackgroundTwo.setBackgroundResource(R.drawable.bg_border20_vip_success_bronze);
            ivBackgroundThree.setBackgroundResource(R.mipmap.image_vip_bronze_bottom);
            ivVipCorner.setImageResource(R.mipmap.image_vip_corner_bronze);
            ivSuccessIcon.setImageResource(R.mipmap.icon_vip_bronze);
            tvSuccessBack.setBackgroundResource(R.drawable.bg_border22_vip_success_back_bronze);
            tvSuccessBack.setTextColor(Color.parseColor("#D3FFFA"));
            if (userStatus == 1) {
                tvSuccessText.setText("恭喜您成为青卡会员");
            } else if (userStatus == 2) {
                tvSuccessText.setText("恭喜续费青卡会员");
            }
            tvSuccessDeadlineTime.setText(endTime);
            tvSuccessDeadlineTime.setTextColor(Color.parseColor("#A6B6B1"));
        }
        return this;
    }

    //显示对话框方法
    public void show() {
        dialog.show();
    }

    /**
     * Must follow builder(), because tvSuccessBack is bound there. Without this call the back
     * button gets no listener from this class, and the dialog stays open until dismissed some
     * other way.
     */
    public VIPSuccessDialog clickBack(View.OnClickListener listener) {
        tvSuccessBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it sees the dialog still showing.
                // listener must be non-null, or the tap throws before the dialog is dismissed.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
}
