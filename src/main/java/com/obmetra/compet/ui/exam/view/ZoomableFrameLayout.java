/*
 * Lets the first child of this frame be pinched, double-tapped and dragged to zoom and pan. One
 * Matrix holds the scale and translation, and these are copied onto the child's scaleX, scaleY and
 * translation with a top-left pivot. The scale and double-tap detectors see every event in
 * onTouchEvent. onInterceptTouchEvent takes events from the children for multi-finger gestures,
 * during a pinch, and for drags beyond touch slop once zoomed. After every change the same order
 * runs: update the pan limits from the scaled child size, clamp the matrix translation, push it to
 * the child, and invalidate.
 */
package com.obmetra.compet.ui.exam.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.obmetra.compet.utils.commonutils.LogcatUtil;

/**
 * 可缩放的FrameLayout
 * 支持双指缩放，并可以进行平移操作
 */
public class ZoomableFrameLayout extends FrameLayout {

    private static final String TAG = "ZoomableFrameLayout";
    private static final int DOUBLE_CLICK_TIME_DELTA = 300;

    // 缩放相关变量
    private Matrix scaleMatrix = new Matrix();
    /**
     * Kept equal to the matrix scale; the child's scaleX and scaleY are taken from here, not from
     * the matrix.
     */
    private float currentScale = 1.0f;
    private float minScale = 0.5f;
    private float maxScale = 3.0f;
    private PointF focusPoint = new PointF();

    // 缩放手势检测器
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;

    // 缩放状态
    private boolean isScaling = false;

    // 平移相关变量
    private float lastTouchX;
    private float lastTouchY;
    private int activePointerId = -1;
    private float totalTranslateX = 0f;
    private float totalTranslateY = 0f;
    /**
     * Largest leftward and upward pan in pixels, never negative; recomputed from the child size
     * whenever the scale or the layout changes.
     */
    private float maxTranslateX = 0f;
    private float maxTranslateY = 0f;
    // 双击缩放相关变量
    private long lastClickTime = 0;
    /**
     * Target of a double tap made at scale 1.0 or below; it is still clamped to the min and max
     * scale.
     */
    private float doubleClickScale = 1.5f; // 双击缩放到1.5倍

    public ZoomableFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public ZoomableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 初始化缩放手势检测器
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Marks a pinch in progress, so both touch methods hand events to the detector
                // until onScaleEnd.
                isScaling = true;
                focusPoint.set(detector.getFocusX(), detector.getFocusY());
                LogcatUtil.d(TAG, "开始缩放，焦点: (" + focusPoint.x + ", " + focusPoint.y + ")");
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // 计算新的缩放比例
                float newScale = currentScale * scaleFactor;

                // 限制缩放比例范围
                if (newScale < minScale) {
                    // Shrinks the step so the matrix lands exactly on the bound, e.g. at 2.8 with
                    // a factor of 1.2 the product 3.36 exceeds 3.0, so the factor becomes 3.0 /
                    // 2.8, about 1.07.
                    scaleFactor = minScale / currentScale;
                    newScale = minScale;
                } else if (newScale > maxScale) {
                    scaleFactor = maxScale / currentScale;
                    newScale = maxScale;
                }

                // 只有当缩放比例实际改变时才应用变换
                if (newScale != currentScale) {
                    // 获取当前焦点位置
                    float focusX = detector.getFocusX();
                    // Scaling around the fingers' midpoint shifts the matrix translation, and the
                    // clamp below may then pull it back into range.
                    float focusY = detector.getFocusY();

                    // 应用缩放变换，以焦点为中心
                    scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                    currentScale = newScale;

                    // 更新平移边界
                    updateTranslateLimits();

                    // 限制平移范围
                    limitTranslate();

                    // 应用变换
                    applyTransform();

                    // 触发重绘
                    invalidate();

                    LogcatUtil.d(TAG, "缩放中: scale=" + currentScale + ", focus=(" + focusX + ", " + focusY + ")");
                }

                // Returning true even when clamped tells the detector the event was handled, so
                // the next factor is measured from this event rather than accumulated.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                isScaling = false;
                LogcatUtil.d(TAG, "缩放结束: scale=" + currentScale);
            }
        });
        // 初始化手势检测器
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                handleDoubleTap(e.getX(), e.getY());
                return true;
            }
        });

        // 设置可点击和可获得焦点，以便接收触摸事件
        setClickable(true);
        setFocusable(true);
    }

    /**
     * 处理双击事件
     * 双击可以快速放大到指定比例或恢复到初始状态
     */
    private void handleDoubleTap(float x, float y) {
        // Any scale above 1.0 resets; at 1.0 or below, e.g. 0.7 after pinching out, the tap zooms
        // to 1.5 with a factor of about 2.14.
        if (currentScale > 1.0f) {
            // 如果当前已经缩放，双击恢复到1.0
            resetZoom();
        } else {
            // 如果当前是初始状态，双击放大到doubleClickScale
            zoomToPoint(x, y, doubleClickScale);
        }
    }

    /**
     * 缩放到指定点，并放大到指定比例
     */
    private void zoomToPoint(float focusX, float focusY, float targetScale) {
        if (targetScale < minScale) {
            targetScale = minScale;
        }
        if (targetScale > maxScale) {
            targetScale = maxScale;
        }

        // The matrix scale is multiplied, so the factor is taken relative to the current scale.
        float scaleFactor = targetScale / currentScale;

        // 应用缩放变换
        scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        currentScale = targetScale;

        // 更新平移边界
        updateTranslateLimits();

        // 限制平移范围
        limitTranslate();

        // 应用变换
        applyTransform();

        // 触发重绘
        invalidate();
    }

    /**
     * 重置缩放到初始状态
     */
    public void resetZoom() {
        // Clears the scale and translation together; the pan limits keep their old values until
        // the next scale or layout change, and a zero translation lies inside any limits.
        currentScale = 1.0f;
        totalTranslateX = 0f;
        totalTranslateY = 0f;
        scaleMatrix.reset();
        applyTransform();
        invalidate();
    }

    /**
     * 更新平移边界
     */
    private void updateTranslateLimits() {
        // Only the first child is measured and transformed; any other children are left as they
        // are.
        if (getChildCount() > 0) {
            View contentView = getChildAt(0);
            if (contentView != null) {
                // 计算缩放后的内容尺寸
                float scaledWidth = contentView.getWidth() * currentScale;
                float scaledHeight = contentView.getHeight() * currentScale;

                // 计算允许的最大平移距离
                // 当内容小于等于视图大小时，不允许平移
                // 当内容大于视图大小时，允许平移查看全部内容
                maxTranslateX = Math.max(0, scaledWidth - getWidth());
                maxTranslateY = Math.max(0, scaledHeight - getHeight());
            }
        }
    }

    /**
     * 限制平移范围
     */
    private void limitTranslate() {
        // Clamps the matrix translation itself, so later postScale and postTranslate calls start
        // from the clamped value.
        float[] values = new float[9];
        scaleMatrix.getValues(values);

        // With the pivot at the top-left, a positive translation would open a gap at the left or
        // top edge, and one below minus the limit would open a gap at the right or bottom; content
        // that is no larger than the frame stays pinned at 0.
        float currentTranslateX = values[Matrix.MTRANS_X];
        float currentTranslateY = values[Matrix.MTRANS_Y];

        // 缩放中心为左上角，平移范围为 [-maxTranslate, 0]

        // 限制X方向平移范围
        if (currentTranslateX > 0) {
            currentTranslateX = 0;
        } else if (currentTranslateX < -maxTranslateX) {
            currentTranslateX = -maxTranslateX;
        }

        // 限制Y方向平移范围
        if (currentTranslateY > 0) {
            currentTranslateY = 0;
        } else if (currentTranslateY < -maxTranslateY) {
            currentTranslateY = -maxTranslateY;
        }

        // 更新矩阵
        values[Matrix.MTRANS_X] = currentTranslateX;
        values[Matrix.MTRANS_Y] = currentTranslateY;
        scaleMatrix.setValues(values);

        totalTranslateX = currentTranslateX;
        totalTranslateY = currentTranslateY;
    }

    /**
     * 应用变换
     */
    private void applyTransform() {
        if (getChildCount() > 0) {
            View contentView = getChildAt(0);
            if (contentView != null) {
                // 设置内容视图的缩放和平移
                contentView.setPivotX(0);
                contentView.setPivotY(0);

                // 获取矩阵值
                float[] values = new float[9];
                scaleMatrix.getValues(values);

                // 设置平移
                contentView.setTranslationX(values[Matrix.MTRANS_X]);
                contentView.setTranslationY(values[Matrix.MTRANS_Y]);

                // 设置缩放
                contentView.setScaleX(currentScale);
                contentView.setScaleY(currentScale);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // When the frame or child size changes, the limits are recomputed and the current
        // translation is re-clamped against them.
        if (changed) {
            // 布局改变时更新平移边界
            updateTranslateLimits();
            limitTranslate();
            applyTransform();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 多指触摸时拦截所有触摸事件
        if (ev.getPointerCount() > 1) {
            // Events with two or more fingers are taken from the children, so pinches always reach
            // the scale detector here.
            return true;
        }

        // 如果正在缩放，让缩放管理器处理事件
        if (isScaling) {
            return true;
        }

        // 如果当前已缩放，优先拦截移动事件以支持平移
        if (currentScale > 1.0f) {
            // When zoomed, DOWN only records the start point, and a drag is taken from the child
            // once it passes the touch slop; smaller moves and taps stay with the child.
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录触摸起始点
                    lastTouchX = ev.getX();
                    lastTouchY = ev.getY();
                    activePointerId = ev.getPointerId(0);
                    // 返回false让子View也有机会处理点击事件
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 移动时检测是否应该拦截为平移操作
                    float dx = Math.abs(ev.getX() - lastTouchX);
                    float dy = Math.abs(ev.getY() - lastTouchY);
                    float touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (dx > touchSlop || dy > touchSlop) {
                        // 如果移动超过阈值，拦截为平移操作
                        return true;
                    }
                    break;
            }
        }

        return false;
    }

    /**
     * Both detectors see every event first, so double taps and pinches are recognised whether or
     * not the pan code below consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 优先让手势检测器处理事件
        gestureDetector.onTouchEvent(event);

        // 让缩放手势检测器处理事件
        boolean scaleResult = scaleGestureDetector.onTouchEvent(event);

        // 如果正在缩放，优先处理缩放
        if (isScaling) {
            // During a pinch the pan code below is skipped, so a finger's movement cannot also
            // shift the content.
            return scaleResult;
        }

        // 处理触摸事件
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 第一个手指按下时，记录触摸点
                if (currentScale > 1.0f) {
                    // Panning is tracked only when zoomed; at 1.0 or below, DOWN falls through to
                    // the final return.
                    activePointerId = event.getPointerId(0);
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    return true;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // 第二个手指按下，不进行平移操作，释放之前的触摸ID
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // 非最后一个手指抬起
                int pointerIndexUp = event.getActionIndex();
                int pointerIdUp = event.getPointerId(pointerIndexUp);
                if (pointerIdUp == activePointerId) {
                    // 选择一个新的touch点
                    int newPointerIndex = pointerIndexUp == 0 ? 1 : 0;
                    // When the tracked finger lifts, the other of the first two pointers takes
                    // over and its position becomes the new start, so the content does not jump;
                    // e.g. if index 0 lifts, index 1 is used.
                    if (newPointerIndex < event.getPointerCount()) {
                        activePointerId = event.getPointerId(newPointerIndex);
                        lastTouchX = event.getX(newPointerIndex);
                        lastTouchY = event.getY(newPointerIndex);
                    } else {
                        activePointerId = -1;
                    }
                }
                break;

            // A pan needs a tracked finger; after POINTER_DOWN the id stays -1, so panning does
            // not resume with a remaining finger until a new DOWN.
            case MotionEvent.ACTION_MOVE:
                // 移动时进行平移处理
                if (currentScale > 1.0f && activePointerId != -1) {
                    int pointerIndexMove = event.findPointerIndex(activePointerId);
                    if (pointerIndexMove >= 0) {
                        // Each move adds the delta since the last event to the matrix and then
                        // clamps, so dragging past an edge stops the content there without storing
                        // any excess.
                        float currentX = event.getX(pointerIndexMove);
                        float currentY = event.getY(pointerIndexMove);

                        // 计算移动距离
                        float dx = currentX - lastTouchX;
                        float dy = currentY - lastTouchY;

                        // 应用平移
                        scaleMatrix.postTranslate(dx, dy);

                        // 限制平移范围
                        limitTranslate();

                        // 应用变换
                        applyTransform();

                        // 触发重绘
                        invalidate();

                        // 更新触摸点位置
                        lastTouchX = currentX;
                        lastTouchY = currentY;

                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 重置触摸状态
                activePointerId = -1;
                return currentScale > 1.0f;
        }

        // 缩放手势或已缩放时返回true以继续接收后续事件
        if (scaleResult || currentScale > 1.0f) {
            return true;
        }

        return false;
    }

    /**
     * 设置最小缩放比例
     */
    public void setMinScale(float minScale) {
        // Not validated and not applied to the current scale; the new bound takes effect on the
        // next pinch or double tap.
        this.minScale = minScale;
    }

    /**
     * 设置最大缩放比例
     */
    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /**
     * 获取当前缩放比例
     */
    public float getCurrentScale() {
        return currentScale;
    }

    /**
     * 是否正在缩放
     */
    public boolean isScaling() {
        // True only between the detector's onScaleBegin and onScaleEnd.
        return isScaling;
    }
}
