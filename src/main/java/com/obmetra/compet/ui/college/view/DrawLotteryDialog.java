/*
 * Shows a lottery prize popup as a chainable wrapper around an Android Dialog. builder() must be
 * called first, because it inflates the layout, looks up every view and creates the dialog that
 * all later setters and show() use. setDrawLotteryGetTime picks between a coin prize and an image
 * prize, and setGetTimes adjusts the action buttons by whether more draws remain. The two click
 * setters wrap caller listeners so the dialog dismisses after each one runs, and the cancel icon
 * closes it through this class's own onClick.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;

public class DrawLotteryDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private LinearLayout ll_dialog;
    private ImageView iv_cancel;


    private LinearLayout ll_prize_coin;
    private TextView tv_prize_other;
    private TextView tv_prize_coin;
    private TextView tv_see_video_get_time;
    private TextView tv_buy_get_time;
    private ImageView iv_prize;
    private ImageView iv_prize_coin;

    public DrawLotteryDialog(Context context) {
        this.context = context;
    }

    public DrawLotteryDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_draw_lottery, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        ll_prize_coin = (LinearLayout) view.findViewById(R.id.ll_prize_coin);
        tv_prize_other = (TextView) view.findViewById(R.id.tv_prize_other);
        tv_prize_coin = (TextView) view.findViewById(R.id.tv_prize_coin);
        tv_see_video_get_time = (TextView) view.findViewById(R.id.tv_see_video_get_time);
        tv_buy_get_time = (TextView) view.findViewById(R.id.tv_buy_get_time);

        iv_prize = (ImageView) view.findViewById(R.id.iv_prize);
        iv_prize_coin = (ImageView) view.findViewById(R.id.iv_prize_coin);
        iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        // The cancel icon is routed to this object's onClick, which dismisses the dialog.
        iv_cancel.setOnClickListener(this);

        // Hidden from the start; setGetTimes changes only its text, not its visibility.
        tv_see_video_get_time.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * A result of 1 means a coin prize: awardMount 50 shows "+50" beside a fixed box image, and
     * url and awardName are ignored. Any other result shows awardName and loads the image at url.
     */
    public DrawLotteryDialog setDrawLotteryGetTime(int result,String url,String awardName,int awardMount){
        if (result==1){
            tv_prize_other.setVisibility(View.GONE);
            ll_prize_coin.setVisibility(View.VISIBLE);
            iv_prize_coin.setVisibility(View.VISIBLE);
            iv_prize.setVisibility(View.GONE);
            tv_prize_coin.setText("+"+awardMount);
            Glide.with(context).load(R.mipmap.image_open_box).into(iv_prize_coin);
        } else {
            tv_prize_other.setVisibility(View.VISIBLE);
            ll_prize_coin.setVisibility(View.GONE);
            iv_prize_coin.setVisibility(View.GONE);
            iv_prize.setVisibility(View.VISIBLE);
            tv_prize_other.setText(awardName);
            Glide.with(context).load(url).into(iv_prize);
        }

        return this;
    }

    /**
     * A tryAgain of 0 relabels the video button and hides the buy button; any other value shows
     * the buy button.
     */
    public DrawLotteryDialog setGetTimes(int tryAgain){
        if (tryAgain == 0){ // 0:已是最后一次
            tv_see_video_get_time.setText("开心收下");
            tv_buy_get_time.setVisibility(View.GONE);
        } else { // 1：不是最后一次
            tv_see_video_get_time.setText("看视频再加1次抽奖次数");
            tv_buy_get_time.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public DrawLotteryDialog setSeeVideoGetTime(View.OnClickListener listener) {
        // The caller's listener runs before the dismiss, and a null listener throws only when the
        // view is clicked.
        tv_see_video_get_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dialog.dismiss();
            }
        });
        return this;
    }

    public DrawLotteryDialog setBuyGetTime(View.OnClickListener listener) {
        tv_buy_get_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dialog.dismiss();
            }
        });
        return this;
    }

    public DrawLotteryDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Does nothing if builder() was never called or the dialog is already hidden.
     */
    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                closeDialog();
                break;

            default:
                break;
        }
    }
}
