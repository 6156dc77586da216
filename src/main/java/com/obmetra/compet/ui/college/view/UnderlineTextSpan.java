/*
 * Underline span that, after the default draw state is applied, forces one fixed text color and
 * keeps the underline on.
 */
package com.obmetra.compet.ui.college.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class UnderlineTextSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#4A90E2"));
        ds.setUnderlineText(true);
    }
}
