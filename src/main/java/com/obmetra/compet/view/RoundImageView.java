package com.obmetra.compet.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.obmetra.compet.R;

/**
 * 圆角/圆形图片：ImageView按自身scaleType绘制，画布先裁成圆形或圆角矩形，每个角可单独保持直角。
 * Attributes are read by index from R.styleable.RoundImageView, in the order of its attrs:
 * #0 border radius, #1 bottom-left, #2 bottom-right, #3 scale type, #4 top-left, #5 top-right,
 * #6 type (circle / round).
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    private static final int BORDER_RADIUS_DEFAULT = 10;

    private int type = TYPE_ROUND;
    private int borderRadius;
    private boolean cornersTopLeft = true;
    private boolean cornersTopRight = true;
    private boolean cornersBottomLeft = true;
    private boolean cornersBottomRight = true;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                BORDER_RADIUS_DEFAULT, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            borderRadius = array.getDimensionPixelSize(0, borderRadius);
            cornersBottomLeft = array.getBoolean(1, true);
            cornersBottomRight = array.getBoolean(2, true);
            cornersTopLeft = array.getBoolean(4, true);
            cornersTopRight = array.getBoolean(5, true);
            type = array.getInt(6, TYPE_ROUND);
            array.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        clipPath.reset();
        if (type == TYPE_CIRCLE) {
            float radius = Math.min(w, h) / 2f;
            clipPath.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
        } else {
            float r = borderRadius;
            float[] radii = {
                    cornersTopLeft ? r : 0, cornersTopLeft ? r : 0,
                    cornersTopRight ? r : 0, cornersTopRight ? r : 0,
                    cornersBottomRight ? r : 0, cornersBottomRight ? r : 0,
                    cornersBottomLeft ? r : 0, cornersBottomLeft ? r : 0};
            rect.set(0, 0, w, h);
            clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
