package com.obmetra.compet.utils.commonutils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmetra.compet.ui.college.BookCustomerServiceHelper;
import com.obmetra.compet.ui.college.view.NoUnderlineSpan;

import java.util.Map;

/**
 * Text with a way to reach the platform's service, for a TextView that has LinkMovementMethod.
 */
public class LinkServiceUtil {

    private static final int LINK_COLOR = Color.parseColor("#22BFA7");

    /**
     * The text with its QQ number as a link (coloured, not underlined) that copies the number to
     * the clipboard.
     */
    public static SpannableString setLinkService(final Context context, String text, NoUnderlineSpan noUnderlineSpan, final String qq) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(qq);
        if (start < 0) {
            return spannable;
        }
        int end = start + qq.length();
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("QQ", qq));
                ToastsUtils.toastCenter(context, "QQ号已复制");
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(LINK_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(noUnderlineSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * "如有疑问，请联系客服" where 联系客服 opens the chat with the platform's service account, for the
     * user that clientInfo names (name = user id, avatar).
     */
    public static SpannableString setLinkService(final Context context, Map<String, String> clientInfo) {
        String link = "联系客服";
        SpannableString spannable = new SpannableString("如有疑问，请" + link);
        int start = spannable.length() - link.length();
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (context instanceof Activity) {
                    new BookCustomerServiceHelper().onClick((Activity) context);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
