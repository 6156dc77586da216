package com.obmetra.compet.utils.spannabletext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SpannableTextView of a comment's reply line (its own class so its layout names it apart).
 */
public class SpannableTextViewTwo extends SpannableTextView {

    public SpannableTextViewTwo(Context context) {
        super(context);
    }

    public SpannableTextViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
