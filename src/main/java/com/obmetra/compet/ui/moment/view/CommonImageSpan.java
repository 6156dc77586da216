/*
 * Draws its drawable centred on the line's text instead of resting it on the baseline.
 */
package com.obmetra.compet.ui.moment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CommonImageSpan extends ImageSpan {

    public CommonImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Midpoint of ascent and descent minus half the image height; e.g. y=40, ascent=-30,
        // descent=8, bottom=20: (48+10)/2=29, 29-10=19, so the image spans 19 to 39.
        int transY = ((y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

}
