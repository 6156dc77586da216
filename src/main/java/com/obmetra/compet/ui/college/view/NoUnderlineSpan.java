package com.obmetra.compet.ui.college.view;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Takes the underline off the text it covers (set after a ClickableSpan, it keeps the link's
 * colour but not its underline).
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
