package com.obmetra.compet.utils.spannabletext.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the spanned text as a tag: a background whose four corners have their own radius, an
 * optional border, and the text in the border colour. Sizes are in dp.
 */
public class AsymmetricRoundedBackgroundSpan extends ReplacementSpan {

    private final int backgroundColor;
    private final int borderColor;
    private final float[] radii;
    private final float paddingHorizontal;
    private final float borderWidth;

    public AsymmetricRoundedBackgroundSpan(Context context, int backgroundColor, int borderColor,
                                           float topLeftRadius, float topRightRadius, float bottomRightRadius,
                                           float bottomLeftRadius, float paddingHorizontal, float borderWidth) {
        float density = context.getResources().getDisplayMetrics().density;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.radii = new float[]{
                topLeftRadius * density, topLeftRadius * density,
                topRightRadius * density, topRightRadius * density,
                bottomRightRadius * density, bottomRightRadius * density,
                bottomLeftRadius * density, bottomLeftRadius * density};
        this.paddingHorizontal = paddingHorizontal * density;
        this.borderWidth = borderWidth * density;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end) + 2 * paddingHorizontal);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        float width = paint.measureText(text, start, end) + 2 * paddingHorizontal;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        RectF rect = new RectF(x, y + metrics.ascent, x + width, y + metrics.descent);
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawPath(path, paint);
        if (borderWidth > 0) {
            float oldStroke = paint.getStrokeWidth();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawPath(path, paint);
            paint.setStrokeWidth(oldStroke);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(borderColor);
        canvas.drawText(text, start, end, x + paddingHorizontal, y, paint);

        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
