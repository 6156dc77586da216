/*
 * Custom LinearLayout card that offers one membership level. It shows that level's perks or, for
 * the user's own level, the remaining time and a renew button. setLevel stores the card level, the
 * user's level and end time, styles the card and picks the detail text. When 86400 or less
 * remains, it starts runnable, which rewrites the detail once a second through handler until time
 * runs out. onClick compares card and user levels and then either calls the OnVipItem callback or
 * shows a toast.
 */
package com.obmetra.compet.ui.vip.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.message.entity.GradeRuleBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

public class VipCardView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private ImageView iv_card_background;
    private ImageView iv_card_level;
    private TextView tv_card_detail;
    private TextView tv_open_vip;
    private GradeRuleBean.DataBean.LevelsBean level;
    private OnVipItem onItem;
    private String my_vip_level;
    private String my_vip_end_time;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the view.
     */
    public Handler handler = new Handler();
    // 每秒刷新剩余有效期，到期后停止
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Remaining time is TimeStampUtils.toLong(end time) minus getLongTime(). Example: a
            // remainder of 3600 shows formatHourMin(3600) and reposts one second later, while 0 or
            // less shows the expiry text and stops.
            long longTime = TimeStampUtils.toLong(my_vip_end_time) - TimeStampUtils.getLongTime();
            if (longTime <= 0) {
                tv_card_detail.setText("会员已到期");
                handler.removeCallbacks(runnable);
            } else {
                tv_card_detail.setText("有效期剩" + TimeStampUtils.formatHourMin(longTime));
                // Reposting itself gives one tick per second; setLevel removes pending posts so a
                // new binding does not start a second loop.
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    public VipCardView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VipCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_vip_card, this);
        iv_card_background = view.findViewById(R.id.iv_card_background);
        iv_card_level = view.findViewById(R.id.iv_card_level);
        tv_card_detail = view.findViewById(R.id.tv_card_detail);
        tv_open_vip = view.findViewById(R.id.tv_open_vip);
        // The null check lets a layout without this button inflate without failing; clicks then
        // never reach onClick.
        if (tv_open_vip != null) {
            tv_open_vip.setOnClickListener(this);
        }
    }

    /**
     * Called on each bind: it stops any running countdown, then styles the card for id "3", "2" or
     * "1". If the card is not the user's level, it advertises the perks count. If it is, endLevel
     * equal to the card id marks it expired; otherwise 86400 or less remaining starts the
     * countdown, and more shows expire as given. level.getId() and endLevel must be non-null, and
     * other ids leave the views unchanged.
     */
    public void setLevel(GradeRuleBean.DataBean.LevelsBean level, String expire, String my_vip_level, String my_vip_end_time, String endLevel) {
        this.level = level;
        this.my_vip_level = my_vip_level;
        this.my_vip_end_time = my_vip_end_time;
        // Cleared before branching, so rebinding, or moving to a level that needs no countdown,
        // leaves no stale ticks rewriting the detail.
        handler.removeCallbacks(runnable);
        if (level.getId().equals("3")) {
            iv_card_background.setBackgroundResource(R.drawable.bg_gold);
            iv_card_level.setImageResource(R.mipmap.icon_open_gold_vip);
            if (!level.getId().equals(my_vip_level)) {
                tv_card_detail.setText("成为金卡会员，尊享" + level.getRights_num() + "大特权");
                tv_open_vip.setText("开通金卡会员");
            } else {
                if (endLevel.equals("3")) {
                    tv_card_detail.setText("会员已到期");
                } else {
                    if ((TimeStampUtils.toLong(my_vip_end_time) - TimeStampUtils.getLongTime()) <= 86400) {
                        // Posted rather than run directly, so the first countdown text appears on
                        // the handler's next pass and the detail keeps its previous text until
                        // then.
                        handler.post(runnable);
                    } else {
                        tv_card_detail.setText(expire);
                    }
                }
                tv_open_vip.setText("立即续费");
            }
            tv_card_detail.setTextColor(Color.parseColor("#C19874"));
            tv_open_vip.setBackgroundResource(R.drawable.bg_vip_gold);
            tv_open_vip.setTextColor(Color.parseColor("#6F3100"));
        } else if (level.getId().equals("2")) {
            iv_card_background.setBackgroundResource(R.drawable.bg_silver_small);
            iv_card_level.setImageResource(R.mipmap.icon_open_silver_vip);
            if (!level.getId().equals(my_vip_level)) {
                tv_card_detail.setText("成为银卡会员，尊享" + level.getRights_num() + "大特权");
                tv_open_vip.setText("开通银卡会员");
            } else {
                if (endLevel.equals("2")) {
                    tv_card_detail.setText("会员已到期");
                } else {
                    if ((TimeStampUtils.toLong(my_vip_end_time) - TimeStampUtils.getLongTime()) <= 86400) {
                        handler.post(runnable);
                    } else {
                        tv_card_detail.setText(expire);
                    }
                }
                tv_open_vip.setText("立即续费");
            }
            tv_card_detail.setTextColor(Color.parseColor("#7A8FB9"));
            tv_open_vip.setBackgroundResource(R.drawable.bg_vip_silver);
            tv_open_vip.setTextColor(Color.parseColor("#303C53"));
        } else if (level.getId().equals("1")) {
            iv_card_background.setBackgroundResource(R.drawable.bg_bronze_small);
            iv_card_level.setImageResource(R.mipmap.icon_open_bronze_vip);
            if (!level.getId().equals(my_vip_level)) {
                tv_card_detail.setText("成为青卡会员，尊享" + level.getRights_num() + "大特权");
                tv_open_vip.setText("开通青卡会员");
            } else {
                if (endLevel.equals("1")) {
                    tv_card_detail.setText("会员已到期");
                } else {
                    if ((TimeStampUtils.toLong(my_vip_end_time) - TimeStampUtils.getLongTime()) <= 86400) {
                        handler.post(runnable);
                    } else {
                        tv_card_detail.setText(expire);
                    }
                }
                tv_open_vip.setText("立即续费");
            }
            tv_card_detail.setTextColor(Color.parseColor("#86C7C2"));
            tv_open_vip.setBackgroundResource(R.drawable.bg_vip_bronze);
            tv_open_vip.setTextColor(Color.parseColor("#005D3E"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_vip:
                // Needs setLevel first, because the card id and my_vip_level are both parsed as
                // integers here. Example: card 2 with user level 0 calls openVip("2"), and user
                // level 2 calls renewVip("2"). User level 3 toasts that a higher card is held, and
                // user level 1 toasts that upgrading is not supported.
                int level = Integer.parseInt(this.level.getId());
                int myLevel = Integer.parseInt(my_vip_level);
                if (myLevel == 0) {//没开通会员
                    if (onItem != null) {
                        onItem.openVip(this.level.getId());
                    }
                } else if (myLevel == level) {//开通了对应级别会员
                    if (onItem != null) {
                        onItem.renewVip(this.level.getId());
                    }
                } else if (myLevel > level) {//已经开通高级别会员
                    ToastsUtils.toastCenter(context, "你已开通过更高级的卡");
                } else if (myLevel < level) {//开通了低级别会员
                    ToastsUtils.toastCenter(context, "暂不支持升级会员");
                } else if (myLevel < level) {
                    ToastsUtils.toastCenter(context, "暂不支持升级会员");
                }
                break;
        }
    }

    /**
     * Optional: with no callback, open and renew taps do nothing, but the toasts still show.
     */
    public void setOnVipItem(OnVipItem onItem) {
        this.onItem = onItem;
    }


    public interface OnVipItem {

        void openVip(String vip_level_id);

        void renewVip(String vip_level_id);
    }
}
