/*
 * Paints a full-size vertical black gradient overlay whose opacity grows from the top edge to the
 * bottom. The gradient is rebuilt whenever the size changes. Nothing is drawn until a size with
 * non-zero width and height has arrived.
 */
package com.obmetra.compet.ui.community.widget.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 从上到下由透明渐变为半透明黑色的遮罩层，用纯 Canvas 绘制，不响应点击和焦点。
 */
public class ContentGradientView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LinearGradient gradient;

    public ContentGradientView(Context context) {
        super(context);
        init();
    }

    public ContentGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentGradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A non-clickable view does not consume touches, so taps reach the views beneath the
        // overlay.
        setClickable(false);
        setFocusable(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // The gradient runs from y 0 to h, so each stop position is a fraction of the current
            // height. The six colours pair with the six positions, and CLAMP holds the end colours
            // outside that range.
            gradient = new LinearGradient(0, 0, 0, h, new int[]{
                    0x00000000, 0x08000000, 0x1F000000, 0x47000000, 0x80000000, 0xB8000000
            }, new float[]{0f, 0.12f, 0.28f, 0.48f, 0.72f, 1f}, Shader.TileMode.CLAMP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient != null) {
            paint.setShader(gradient);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            // The shared paint is reset after each draw, so it holds no shader between frames.
            paint.setShader(null);
        }
    }
}
