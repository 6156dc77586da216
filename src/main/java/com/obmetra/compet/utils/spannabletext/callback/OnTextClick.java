package com.obmetra.compet.utils.spannabletext.callback;

import android.view.View;

import com.obmetra.compet.utils.spannabletext.Slice;

/**
 * 点击了SpannableTextView中的某一段文字
 */
public interface OnTextClick {
    void onTextClick(View view, Slice slice);
}
