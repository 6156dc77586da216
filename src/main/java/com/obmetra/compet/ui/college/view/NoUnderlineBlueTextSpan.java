package com.obmetra.compet.ui.college.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Link-blue text without an underline; the blue of UnderlineTextSpan.
 */
public class NoUnderlineBlueTextSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#4A90E2"));
        ds.setUnderlineText(false);
    }
}
