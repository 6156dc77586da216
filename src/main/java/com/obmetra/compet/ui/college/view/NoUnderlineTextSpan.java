package com.obmetra.compet.ui.college.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Draws clickable text like plain body text: body colour, no underline.
 */
public class NoUnderlineTextSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#333333"));
        ds.setUnderlineText(false);
    }
}
