// Stand-in for LikeButton (com.like.LikeButton), which no registry serves: a heart-shaped toggle; a tap
// turns it on or off and tells its OnLikeListener. Drawn as a plain shape: a filled red heart when liked,
// a grey outline when not.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View implements View.OnClickListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mHeart = new Path();
    private boolean mLiked;
    private OnLikeListener mOnLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setOnClickListener(this);
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
        invalidate();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        mOnLikeListener = listener;
    }

    @Override
    public void onClick(View v) {
        setLiked(!mLiked);
        if (mOnLikeListener != null) {
            if (mLiked) {
                mOnLikeListener.liked(this);
            } else {
                mOnLikeListener.unLiked(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h) * 0.8f;
        float left = getPaddingLeft() + (w - size) / 2;
        float top = getPaddingTop() + (h - size) / 2;
        mHeart.reset();
        mHeart.moveTo(left + size / 2, top + size);
        mHeart.cubicTo(left - size * 0.1f, top + size * 0.55f, left + size * 0.1f, top, left + size / 2, top + size * 0.28f);
        mHeart.cubicTo(left + size * 0.9f, top, left + size * 1.1f, top + size * 0.55f, left + size / 2, top + size);
        mPaint.setColor(mLiked ? Color.rgb(0xE5, 0x39, 0x35) : Color.GRAY);
        mPaint.setStyle(mLiked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawPath(mHeart, mPaint);
    }
}
