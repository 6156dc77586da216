/*
 * Colors a name view and picks a level badge image from a user's vip level and ordinary level. The
 * vip levels "1" to "3" each get their own badge and name color. A vip level of "0" falls back to
 * the numbered level badge, and any other value gets the zero badge with the default color.
 */
package com.obmetra.compet.im.chat;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.compet.R;

public final class ChatUserLevelHelper {

    private ChatUserLevelHelper() {
    }

    /**
     * Does nothing if either view is null. A null or empty value counts as "0", but
     * whitespace-only input trims to "" and lands in the final else branch. The badge is always
     * made visible.
     */
    public static void bind(TextView titleView, ImageView levelView, String vipLevel, String level) {
        if (titleView == null || levelView == null) {
            return;
        }
        String vip = TextUtils.isEmpty(vipLevel) ? "0" : vipLevel.trim();
        String lv = TextUtils.isEmpty(level) ? "0" : level.trim();

        if ("0".equals(vip)) {
            titleView.setTextColor(Color.parseColor("#1A1A1A"));
            levelView.setImageResource(resolveLevelRes(lv));
        } else if ("1".equals(vip)) {
            titleView.setTextColor(Color.parseColor("#005D3E"));
            levelView.setImageResource(R.mipmap.grade_bronze);
        } else if ("2".equals(vip)) {
            titleView.setTextColor(Color.parseColor("#7E93D4"));
            levelView.setImageResource(R.mipmap.grade_silver);
        } else if ("3".equals(vip)) {
            titleView.setTextColor(Color.parseColor("#D4AA79"));
            levelView.setImageResource(R.mipmap.grade_gold);
        } else {
            titleView.setTextColor(Color.parseColor("#1A1A1A"));
            levelView.setImageResource(R.mipmap.grade_zero);
        }
        levelView.setVisibility(View.VISIBLE);
    }

    /**
     * Only the exact strings "1" to "9" have their own image. Anything else, such as "0", "10" or
     * "", maps to grade_zero.
     */
    private static int resolveLevelRes(String lv) {
        switch (lv) {
            case "1":
                return R.mipmap.grade_one;
            case "2":
                return R.mipmap.grade_two;
            case "3":
                return R.mipmap.grade_three;
            case "4":
                return R.mipmap.grade_four;
            case "5":
                return R.mipmap.grade_five;
            case "6":
                return R.mipmap.grade_six;
            case "7":
                return R.mipmap.grade_seven;
            case "8":
                return R.mipmap.grade_eight;
            case "9":
                return R.mipmap.grade_nine;
            default:
                return R.mipmap.grade_zero;
        }
    }
}
