/*
 * Turns one enrolled-activity record into the related-contest block's display: whether to show it,
 * which action and button text to use, the box colours and a styled notice line. Every member is
 * static and stateless. The state comes from two inputs: the enrolled flag, then the end timestamp
 * compared with the current time. Enrolled wins over expired, and expired wins over open.
 * getActionType, styleRelatedBox and buildNoticeSpanned each repeat that precedence, so a change
 * to the rule must be made in all three.
 */
package com.obmetra.compet.ui.mine.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.utils.spannabletext.span.AsymmetricRoundedBackgroundSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 关联赛事 UI 辅助类（包含：显示判断、按钮文本、盒子样式、富文本提示）
 */
public final class RelatedContestUiHelper {

    /**
     * Private constructor so the helper is only used through its static methods.
     */
    private RelatedContestUiHelper() {}

    public enum ActionType { APPLY_NOW, VIEW_DETAIL, RESELECT }

    /** 是否展示关联赛事块（使用 is_show_related_contest） */
    public static boolean shouldShowRelated(MyApplyActiveBean.DataBean.EnterActivesBean bean) {
        // Only a flag value of exactly 1 shows the block; a null bean or any other value hides it.
        return bean != null && bean.getIs_show_related_contest() == 1;
    }

    /** 解析 end_ts（秒或毫秒），容错 */
    public static Date parseEndDate(MyApplyActiveBean.DataBean.EnterActivesBean bean) {
        if (bean == null || bean.getEnd_ts() == null) return null;
        try {
            double dt = bean.getEnd_ts();
            // Zero, negative or missing timestamps mean "no end date", and every caller treats
            // that as not expired.
            if (dt <= 0) return null;
            long ts = (long) dt;
            // Values above 9,999,999,999 are taken as milliseconds, e.g. 1700000000000 becomes
            // 1700000000 seconds; smaller values are taken as seconds already, and any fraction
            // was dropped by the cast above.
            if (ts > 9_999_999_999L) ts = ts / 1000; // 毫秒转秒
            return new Date(ts * 1000L);
        } catch (Exception e) {
            // Any failure while reading or converting the timestamp also yields null rather than
            // propagating.
            return null;
        }
    }

    /** 是否已过期：基于 end_ts 与当前时间 */
    public static boolean isExpiredByEndTs(MyApplyActiveBean.DataBean.EnterActivesBean bean) {
        Date end = parseEndDate(bean);
        // An unknown end date counts as not expired, so such records fall through to APPLY_NOW and
        // the open styling.
        if (end == null) return false;
        Date now = new Date();
        // Strictly after, so the exact end instant still counts as open.
        return now.after(end);
    }

    /** 根据状态决定按钮动作类型 */
    public static ActionType getActionType(MyApplyActiveBean.DataBean.EnterActivesBean bean) {
        // Checked before expiry, so an enrolled record past its deadline still shows VIEW_DETAIL.
        if (bean != null && bean.getIs_enrolled_related_contest() == 1)
            return ActionType.VIEW_DETAIL;
        if (isExpiredByEndTs(bean))
            return ActionType.RESELECT;
        return ActionType.APPLY_NOW;
    }

    /** 获取按钮文本 */
    public static String actionButtonText(ActionType type) {
        // type must be non-null, since switching on null throws; APPLY_NOW is served by the
        // default branch.
        switch (type) {
            case VIEW_DETAIL: return "查看报名信息";
            case RESELECT:    return "重新参与选拔";
            default:          return "点击报名";
        }
    }

    /** dp -> px */
    private static int dp(Context ctx, int dp) {
        // The float result is truncated, e.g. 1dp at density 2.75 gives 2.75 and becomes 2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }

    /**
     * 依据状态设置包裹关联赛事内容的容器样式（背景/描边/圆角），
     * 并设置提示文字颜色。
     */
    public static void styleRelatedBox(View container, TextView btnHint, MyApplyActiveBean.DataBean.EnterActivesBean bean) {
        // Returns before any styling, so btnHint is also left unchanged when container or bean is
        // null.
        if (container == null || bean == null) return;

        int bg, stroke;
        if (bean.getIs_enrolled_related_contest() == 1) {
            bg = Color.parseColor("#E5FEFB");
            stroke = Color.parseColor("#7DD3C7");
        } else if (isExpiredByEndTs(bean)) {
            bg = Color.parseColor("#F9F9F9");
            stroke = Color.parseColor("#EAEAEA");
        } else {
            bg = Color.parseColor("#FFF5EA");
            stroke = Color.parseColor("#FED4A4");
        }

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(bg);
        gd.setStroke(dp(container.getContext(), 1), stroke);
        int r = dp(container.getContext(), 4);
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the bottom-left corner is square.
        gd.setCornerRadii(new float[]{r, r, r, r, r, r, 0, 0});
        container.setBackground(gd);

        if (btnHint != null) {
            // Same hint colour in all three states.
            btnHint.setTextColor(Color.parseColor("#333333"));
        }
    }

    /** 构建富文本提示：赛事名称、截止时间与状态标签 */
    public static CharSequence buildNoticeSpanned(Context ctx, MyApplyActiveBean.DataBean.EnterActivesBean bean) {
        // A null bean yields an empty notice instead of a placeholder sentence.
        if (bean == null) return "";

        String contestName = !TextUtils.isEmpty(bean.getContest_name()) ? bean.getContest_name() : "关联竞赛";
        Date end = parseEndDate(bean);
        // Falls back to "--" when no end date can be parsed; the date is formatted in the device's
        // default time zone.
        String dateText = (end == null) ? "--" : new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(end);
        String m2 = dateText + "）";

        // Resulting layout is greeting, contest name, then the deadline in full-width brackets;
        // the span offsets below depend on this order.
        String prefix = "恭喜你可以报名" + contestName + "（截止时间" + m2;

        int titleColor, titleBg, borderColor;
        if (bean.getIs_enrolled_related_contest() == 1) {
            titleColor = Color.parseColor("#22BFA7");
            borderColor = Color.parseColor("#22BFA7");
            titleBg = Color.parseColor("#BCF2EC");
        } else if (isExpiredByEndTs(bean)) {
            titleColor = Color.parseColor("#333333");
            borderColor = Color.parseColor("#333333");
            titleBg = Color.parseColor("#E3E3E3");
        } else {
            titleColor = Color.parseColor("#FF6F17");
            borderColor = Color.parseColor("#FF6F17");
            titleBg = Color.parseColor("#FFE4C7");
        }
        String statusText = bean.getIs_enrolled_related_contest() == 1 ? "已报名"
                : (isExpiredByEndTs(bean) ? "已过期" : "未报名");

        SpannableStringBuilder ssb = new SpannableStringBuilder(prefix);
        int textColor = Color.parseColor("#333333");

        // Base colour and 13sp size cover the whole prefix first; the narrower name and date spans
        // set afterwards override them on their ranges.
        ssb.setSpan(new ForegroundColorSpan(textColor), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(13, true), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Offset relies on prefix starting with this exact literal, so the greeting here and in
        // prefix must change together.
        int nameStart = "恭喜你可以报名".length();
        int nameEnd = nameStart + contestName.length();
        ssb.setSpan(new ForegroundColorSpan(titleColor), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // dateText is always inside prefix, and indexOf takes its first occurrence.
        int dateStart = prefix.indexOf(dateText);
        if (dateStart >= 0) {
            int dateEnd = dateStart + dateText.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), dateStart, dateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(12, true), dateStart, dateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), dateStart, dateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 状态标签
        ssb.append(" ");
        // The plain space is appended before s2 is taken, so the tag background and size cover
        // only the status word.
        int s2 = ssb.length();
        ssb.append(statusText);
        int e2 = ssb.length();


        // 字号
        ssb.setSpan(new AbsoluteSizeSpan(12, true), s2, e2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), s2, e2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 状态标签的非对称圆角背景
        AsymmetricRoundedBackgroundSpan tagSpan = new AsymmetricRoundedBackgroundSpan(
                ctx,
                titleBg,         // 背景
                borderColor,     // 边框
                4,
                18,
                4,
                4,
                4,
                0
        );

        // The tag gets the background and border colours picked for the same state as the contest
        // name colour.
        ssb.setSpan(tagSpan, s2, e2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }
}
