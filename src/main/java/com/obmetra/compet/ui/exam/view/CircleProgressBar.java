/*
 * Draws a background ring, a progress arc that starts at 12 o'clock and runs clockwise, and a
 * centred percent label. Radius, stroke width and colours are read once from styleable attributes
 * in the constructor, and the paints are built from them, so later changes to those fields do not
 * reach the paints. setProgress stores the value and requests a redraw that may be triggered from
 * any thread.
 */
package com.obmetra.compet.ui.exam.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obmetra.compet.R;

public class CircleProgressBar extends View {

    private Paint ringPaint;
    private Paint bgRingPaint;
    private Paint textPaint;
    private float radius;
    private float strokeWidth;
    private int textColor;
    private int ringColor;
    private int bgRingColor;
    private int currentProgress;
    /**
     * Denominator of the sweep fraction; fixed at 100, so progress maps directly to a percentage.
     */
    private int totalProgress = 100;

    private float txtWidth;
    private float txtHeight;


    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Attributes are read by raw index: 0 radius, 1 background colour, 2 ring colour, 3 stroke
        // width, 4 text colour, with pixel defaults.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressbar, 0, 0);
        radius = typedArray.getDimension(0, 20);
        strokeWidth = typedArray.getDimension(3, 3);
        ringColor = typedArray.getColor(2, 0xFF0000);
        textColor = typedArray.getColor(4, 0xFFFFFF);
        bgRingColor = typedArray.getColor(1, 0xFF0000);
        typedArray.recycle();

    }

    private void initVariable() {
        bgRingPaint = new Paint();
        bgRingPaint.setAntiAlias(true);
        bgRingPaint.setColor(bgRingColor);
        bgRingPaint.setStyle(Paint.Style.STROKE);
        bgRingPaint.setStrokeWidth(strokeWidth);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        // Text size is half the radius; txtHeight (ascent plus descent) later places the baseline
        // a quarter of that height below centre.
        textPaint.setTextSize(radius / 2);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        txtHeight = Math.abs(fm.ascent) + fm.descent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bgArcRectf  = new RectF();
        bgArcRectf.left = getWidth() / 2 - radius;
        bgArcRectf.top = getHeight() / 2 - radius;
        bgArcRectf.right = (radius * 2) + (getWidth() / 2 - radius);
        bgArcRectf.bottom = (radius * 2) + (getHeight() / 2 - radius);
        canvas.drawArc(bgArcRectf, 0, 360, false, bgRingPaint);
        // Negative progress hides the arc and label, while values above 100 sweep past a full
        // circle.
        if(currentProgress >= 0) {
            RectF rectF = new RectF(getWidth() / 2 - radius, getHeight() / 2 - radius,
                    getWidth() / 2 + radius, getHeight() / 2 + radius);
            canvas.drawArc(rectF, 0, 0, false, ringPaint);
            // Sweep is progress/total × 360, so a progress of 25 draws 90 degrees starting from
            // -90, the top.
            canvas.drawArc(rectF, -90, (((float)currentProgress / totalProgress) * 360), false, ringPaint);
            String percent = currentProgress +"%";
            txtWidth = textPaint.measureText(percent, 0, percent.length());
            canvas.drawText(percent, getWidth()/2 - txtWidth / 2, getHeight()/2 + txtHeight / 4, textPaint);
        }
    }

    public void setProgress(int progress) {
        currentProgress = progress;
        // postInvalidate lets progress be set from a non-UI thread.
        postInvalidate();
    }

}
