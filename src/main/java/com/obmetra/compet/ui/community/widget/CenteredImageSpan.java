/*
 * Draws an image inside text so it sits vertically centred on the line instead of on the baseline.
 * getSize widens the line metrics around the drawable, and draw centres the drawable in the line
 * box it is given. Both read the drawable's bounds, so bounds must be set before the span is laid
 * out.
 */
package com.obmetra.compet.ui.community.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            // Example: text 40 px tall and drawable 20 px tall give half = 10 and quarter = 10, so
            // ascent and top become -20 and descent and bottom become 0.
            int h = paintFm.bottom - paintFm.top;
            int halfDrawable = (rect.bottom - rect.top) / 2;
            int quarterText = h / 4;
            int ohang = halfDrawable - quarterText;
            fm.ascent = -(halfDrawable + quarterText);
            fm.top = fm.ascent;
            fm.bottom = ohang;
            fm.descent = ohang;
        }
        // The width is bounds.right, which equals the drawable width only when bounds.left is 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translate from shifting anything drawn after this span.
        canvas.save();
        // Centres a drawable of height bounds.bottom between top and bottom, assuming bounds.top
        // is 0.
        int transY = top +
                (bottom - top - drawable.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();

    }
}
