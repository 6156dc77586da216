/*
 * Turns bracketed tokens into emoji ImageSpans in a SpannableString, looking each up through
 * EmojiUtil.getValue and sizing each image to defDip square. One overload also appends two tag
 * strings and covers each tag with a CommonImageSpan icon when it equals its literal. Both
 * overloads share dealSpannableString, catch any exception, log it and return the string with
 * whatever spans were set.
 */
package com.obmetra.compet.ui.moment.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.view.richeditor.EmojiUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionUtil {
    /**
     * @param str 原内容
     */
    public static SpannableString getSpannableString(String str, String dingTag, String firstTag, Context context, int defDip) {
        // The layout is str, then dingTag, then firstTag; e.g. a 5-char str and a 2-char dingTag
        // put the first icon on 5..7 and start firstTag at 7.
        SpannableString spannableString = new SpannableString(str + dingTag + firstTag);

        // 正则表达式比配字符串里是否含有表情，如： 我好[高兴]啊
        String zhengze = "\\[(.+?)\\]";

        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE); // 通过传入的正则表达式来生成一个pattern
        try {
            dealSpannableString(context, spannableString, sinaPatten, 0, defDip);

            // Only an exact match gets an icon; any other dingTag stays as plain appended text.
            if (dingTag.equals("置顶")) {
                spannableString.setSpan(new CommonImageSpan(context, R.mipmap.icon_top_red), str.length(), str.length() + dingTag.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (firstTag.equals("首评")) {
                spannableString.setSpan(new CommonImageSpan(context, R.mipmap.icon_first_green), str.length() + dingTag.length(), str.length() + dingTag.length() + firstTag.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } catch (Exception e) {
            LogcatUtil.d("表情异常", e.getMessage());
        }

        return spannableString;
    }

    /**
     * @param str 原内容
     */
    public static SpannableString getSpannableString(String str, Context context, int defDip) {


        SpannableString spannableString = new SpannableString(str);

        // 正则表达式比配字符串里是否含有表情，如： 我好[高兴]啊
        String zhengze = "\\[(.+?)\\]";

        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE); // 通过传入的正则表达式来生成一个pattern
        try {

            dealSpannableString(context, spannableString, sinaPatten, 0, defDip);
        } catch (Exception e) {
            LogcatUtil.d("表情异常", e.getMessage());
        }
        return spannableString;
    }

    /**
     * Spans the first known token at or after start, then recurses from its end; the matcher scans
     * from index 0 on each call, so the start check skips earlier matches.
     */
    private static void dealSpannableString(Context context, SpannableString spannableString, Pattern sinaPatten, int start, int defDip) {
        Matcher matcher = sinaPatten.matcher(spannableString); // 正则操作
        int firstEnd = 0;

        String key = "";
        int imgRes = 0;
        while (matcher.find()) {
            key = matcher.group();
            firstEnd = matcher.start();
            if (firstEnd < start) {
                continue;
            }
            imgRes = EmojiUtil.getValue(key); // 通过上面匹配得到的字符串来生成图片资源id
            // Tokens that EmojiUtil maps to 0 or -1 stay as text, and the loop moves on to the
            // next match.
            if (imgRes == 0 || imgRes == -1) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(imgRes);

            drawable.setBounds(0, 0, defDip, defDip);
            ImageSpan imageSpan = new ImageSpan(drawable); // 用一个ImageSpan来包装图片
            // key is the whole match, brackets included, so the image covers the brackets too.
            int end = matcher.start() + key.length();

            spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 将该图片替换字符串中规定的位置中
            if (end < spannableString.length()) {
                // 如果整个字符串还未验证完，则继续。。
                dealSpannableString(context, spannableString, sinaPatten, end, defDip);
            }
            // Stops after one span; later tokens are handled by the recursive call.
            break;
        }
    }
}
