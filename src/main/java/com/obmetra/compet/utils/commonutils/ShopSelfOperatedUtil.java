package com.obmetra.compet.utils.commonutils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.college.BookCustomerServiceHelper;
import com.obmetra.compet.utils.spannabletext.span.AsymmetricRoundedBackgroundSpan;

/**
 * The platform's own (self-operated) book shop: it is the shop of the platform account that also
 * answers book questions (BookCustomerServiceHelper.CUSTOMER_SERVICE_UID). Its goods carry a
 * "自营" tag and its shop page shows its qualification.
 */
public class ShopSelfOperatedUtil {

    private static final String TAG_TEXT = "自营";

    public static boolean isSelfOperated(String createUid) {
        return BookCustomerServiceHelper.CUSTOMER_SERVICE_UID.equals(createUid);
    }

    /** URL of the shop's qualification picture, served beside the book API; "" for other shops. */
    public static String getQualifyImageUrl(String createUid) {
        return isSelfOperated(createUid) ? ApiConstants.BASE_API_URL + "books/qualification/" + createUid + ".jpg" : "";
    }

    /** Shows the title, led by a "自营" tag when the goods come from the self-operated shop. */
    public static void bindTitleWithTag(TextView textView, String title, String createUid) {
        String text = title == null ? "" : title;
        if (!isSelfOperated(createUid)) {
            textView.setText(text);
            return;
        }
        Context context = textView.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder(TAG_TEXT).append(" ").append(text);
        builder.setSpan(new AsymmetricRoundedBackgroundSpan(context, Color.parseColor("#FFE4C7"), Color.parseColor("#FF6F17"),
                4, 4, 4, 4, 4, 0), 0, TAG_TEXT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
