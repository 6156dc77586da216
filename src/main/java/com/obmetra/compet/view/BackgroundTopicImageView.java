/*
 * Paints an ImageView's drawable through a BitmapShader clipped to a circle, or to a rounded
 * rectangle whose corners can each be left square. Its measured height is always forced to a fixed
 * fraction of its width. The shader and its scaling matrix are rebuilt in every onDraw from the
 * current drawable, using the sizes that onSizeChanged stores in width, radius and roundRect. Type
 * and border radius are kept across instance-state saves.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.obmetra.compet.R;

public class BackgroundTopicImageView extends ImageView {

    /**
     * In ROUND mode a false flag draws that corner square; all four corners default to rounded.
     */
    private boolean corners_top_left = true;//左上角
    private boolean corners_top_right = true;//右上角
    private boolean corners_bottom_left = true;//左下角
    private boolean corners_bottom_right = true;//右下角
    private BitmapShader bitmapShader;
    public static final int SCALE_TYPE_CROP = 0;
    public static final int SCALE_TYPE_FIT = 1;
    private int width;
    /**
     * Holds TYPE_CIRCLE or TYPE_ROUND; setType refuses any other value.
     */
    private int type;
    /**
     * Read only when the type is ROUND.
     */
    private int scaleType;
    private static final int BODER_RADIUS_DEFAULT = 10;

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private Matrix matrix; //矩阵
    private Paint bitmapPaint; //画笔

    private RectF roundRect; //圆角矩形
    private int borderRadius; //圆角半径
    private static final String STATE_INSTANCE = "state_instance";
    private static final String STATE_TYPE = "state_type";
    private static final String STATE_BORDER_RADIUS = "state_border_radius";
    /**
     * Half of the smaller side, set in onSizeChanged; the circle is drawn centred at (radius,
     * radius).
     */
    private int radius;


    public BackgroundTopicImageView(Context context) {
        this(context, null);
    }

    public BackgroundTopicImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Styled attributes are read by index from the RoundImageView styleable and override the
     * defaults set just above. When the attribute is absent the scale type falls back to
     * SCALE_TYPE_FIT, not the CROP value assigned first. The border radius defaults to 10dp
     * converted to pixels.
     */
    public BackgroundTopicImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        type = TYPE_CIRCLE;
        scaleType = SCALE_TYPE_CROP;
        matrix = new Matrix();
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        type = ta.getInt(6, TYPE_CIRCLE);
        scaleType = ta.getInt(3, SCALE_TYPE_FIT);
        corners_top_left = ta.getBoolean(4, true);
        corners_top_right = ta.getBoolean(5, true);
        corners_bottom_left = ta.getBoolean(1, true);
        corners_bottom_right = ta.getBoolean(2, true);
        borderRadius = ta.getDimensionPixelSize(0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        BODER_RADIUS_DEFAULT, getResources().getDisplayMetrics()));
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is set to exactly 0.2985 times the width size, truncated, whatever the parent
        // asked for; a width of 1000px gives 298px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.2985), MeasureSpec.EXACTLY));
    }

    /**
     * 初始化BitmapShader和matrix
     */
    private void setUpShader() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Bitmap bmp = drawableToBitamp(drawable);
        //将bmp作为着色器，就是在指定区域内绘制bmp
        bitmapShader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        // The circle branch reads the width and radius fields, which onSizeChanged sets.
        if (type == TYPE_CIRCLE) {
            //让着色器的宽等于总宽，中心成正方形
            scale = width * 1.0f / Math.min(bmp.getWidth(), bmp.getHeight());
            // Example: for a 298px square and a 600x400 bitmap, scale is 298/400 = 0.745, so the
            // shorter bitmap side spans the circle.
            matrix.setScale(scale, scale);
        } else if (type == TYPE_ROUND) {//圆角
            // Example: for a 1000x298 view and a 500x500 bitmap, widthScale is 2.0 and heightScale
            // 0.596. CROP scales both axes by 2.0, so the clamped shader covers the view with the
            // image's top-left part; FIT stretches by 2.0 and 0.596 to fill the view exactly.
            float widthScale = getWidth() * 1.0f / bmp.getWidth();
            float heightScale = getHeight() * 1.0f / bmp.getHeight();
            if (widthScale != heightScale) {
                scale = Math.max(widthScale, heightScale);
            }
            if (scaleType == SCALE_TYPE_CROP) {
                //保持图片比例
                matrix.setScale(scale, scale);
            } else if (scaleType == SCALE_TYPE_FIT) {
                //平拉图片
                matrix.setScale(widthScale, heightScale);
            }
        }
        bitmapShader.setLocalMatrix(matrix);
        bitmapPaint.setShader(bitmapShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawable nothing is painted here; super.onDraw is never called, so this method
        // replaces the normal ImageView drawing.
        if (getDrawable() == null) {
            return;
        }
        setUpShader();
        // roundRect exists only if the type was ROUND at the last size change.
        if (type == TYPE_ROUND) {//圆角
            canvas.drawRoundRect(roundRect, borderRadius, borderRadius, bitmapPaint);
            // Each square corner is made by painting a borderRadius-sized square over the rounded
            // corner with the same shader, filling the cut-away area with image pixels.
            if (!corners_top_left) {
                canvas.drawRect(0, 0, borderRadius, borderRadius, bitmapPaint);
            }
            if (!corners_top_right) {
                canvas.drawRect(roundRect.right - borderRadius, 0, roundRect.right, borderRadius, bitmapPaint);
            }
            if (!corners_bottom_left) {
                canvas.drawRect(0, roundRect.bottom - borderRadius, borderRadius, roundRect.bottom, bitmapPaint);
            }
            if (!corners_bottom_right) {
                canvas.drawRect(roundRect.right - borderRadius, roundRect.bottom - borderRadius, roundRect.right, roundRect.bottom, bitmapPaint);
            }
        } else {
            canvas.drawCircle(radius, radius, radius, bitmapPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1000x298 view gives a width of 298 and a radius of 149.
        width = Math.min(w, h);
        radius = width / 2;
        if (type == TYPE_ROUND) {
            roundRect = new RectF(0, 0, w, h);
        }
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new bitmap at
     * its intrinsic size, which must be positive, because createBitmap rejects sizes of zero or
     * less.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        //Bitmap.Config.ARGB_8888设置图片的像素格式
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);//根据提供的坐标范围，设置边框大小
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only type and borderRadius go into the bundle next to the superclass state; the scale
        // type and corner flags come back from the layout attributes when the view is recreated.
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        bundle.putInt(STATE_TYPE, type);
        bundle.putInt(STATE_BORDER_RADIUS, borderRadius);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_INSTANCE));
            type = bundle.getInt(STATE_TYPE);
            borderRadius = bundle.getInt(STATE_BORDER_RADIUS);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Takes dp and stores pixels: 8 at a density of 3 gives 24.
     */
    public void setBorderRadius(int borderRadius) {
        this.borderRadius = dp2px(borderRadius);
        invalidate(); //强制重绘
    }

    /**
     * An int overload beside ImageView's ScaleType version; values other than CROP or FIT are
     * ignored and trigger no redraw.
     */
    public void setScaleType(int scaleType) {
        if (scaleType == SCALE_TYPE_CROP || scaleType == SCALE_TYPE_FIT) {
            this.scaleType = scaleType;
            invalidate();
        }
    }

    public void setType(int type) {
        if (type == TYPE_CIRCLE || type == TYPE_ROUND) {
            this.type = type;
            invalidate();
        }
    }

    private int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

}
