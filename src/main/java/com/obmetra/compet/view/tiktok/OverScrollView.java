/*
 * Makes a scroll view stretch a header image when the user pulls down past the top, and pushes a
 * content block down as the header grows. overScrollBy enlarges the header a little on each
 * downward overscroll and sets the content's top margin from the header's height. Lifting the
 * finger starts an animation that brings both back to their starting sizes. setViewId must run
 * after the children are inflated, because it looks up the header and content by id, and the
 * content's parent must be a FrameLayout because its layout params are cast to that type.
 */
package com.obmetra.compet.view.tiktok;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.obmetra.compet.R;

public class OverScrollView extends ScrollView {

    private final static String TAG = "QQHeaderScrollView";

    private ImageView mZoomView;//放大的视图
    private int mHeaderMaxHeight;//放大视图最大高度
    private int mInitHeaderView; //放大视图（初始）高度
    private int mInitContentLayoutTopMargin;//内容视图的顶部边距

    /**
     * Content block whose top margin follows the header; both the drag and the spring-back keep it
     * at the initial margin plus twice the header's growth.
     */
    private View mContentLayout;
    /**
     * 外部传入需要放大与内容视图的id
     *
     * @param mZoomViewId      放大视图id
     * @param contentLayoutId  内容视图
     */
    public void setViewId(int mZoomViewId,int contentLayoutId) {
        mZoomView = findViewById(mZoomViewId);
        mContentLayout = findViewById(contentLayoutId);
        // Resets the content margin so its starting position matches the header's initial height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
        layoutParams.topMargin = mInitContentLayoutTopMargin;
        mContentLayout.requestLayout();
    }

    public OverScrollView(Context context) {
        super(context);
        init();
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Resources resources = getResources();
        // The header starts at dp_100 and grows by a third of that, the unit the spring-back
        // animation uses, so the zoom step is never zero.
        mInitHeaderView = resources.getDimensionPixelOffset(R.dimen.dp_100);
        mHeaderMaxHeight = mInitHeaderView + mInitHeaderView / 3;
        mInitContentLayoutTopMargin = resources.getDimensionPixelOffset(R.dimen.dp_100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Watches the gesture before scrolling and still returns the superclass result, so normal
        // scrolling is unchanged.
        handlerEvent(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * 手指抬起时启动回弹动画
     *
     * @param event
     */
    private void handlerEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // Only a header that has grown gets the animation; at or below the initial height
                // nothing starts.
                if (mZoomView.getHeight() > mInitHeaderView) { //当前高度大于原来高度时，回弹
                    SpringbackAnimation springbackAnimation = new SpringbackAnimation(mInitHeaderView);
                    // The overshoot interpolator passes 1 before settling, so the header briefly
                    // dips below its initial height and the content margin dips with it.
                    springbackAnimation.setInterpolator(new OvershootInterpolator());
                    springbackAnimation.setDuration(700);
                    mZoomView.startAnimation(springbackAnimation);
                }
                break;
        }
    }

    /**
     * 定义回弹动画
     */
    private class SpringbackAnimation extends Animation {

        private int diffHeight;//与初始高度差值
        private int currentHeight;//当前高度

        public SpringbackAnimation(int initHeaderView) {
            // The start height is captured once here; each frame then goes linearly from this
            // value toward the initial height.
            currentHeight = mZoomView.getHeight();
            diffHeight = mZoomView.getHeight() - initHeaderView;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // With start 400 px and initial 300 px, diffHeight is 100, so interpolatedTime 0.5
            // gives 350 px.
            mZoomView.getLayoutParams().height = (int) (currentHeight - diffHeight * interpolatedTime);
            mZoomView.requestLayout();
            // The integer division runs before the float conversion, so a 300 px header gives a
            // unit of exactly 100.
            float unit = mInitHeaderView / 3; //三分之一init高度
            // getHeight() returns the last laid-out height, so the margin trails the height set
            // above by one layout pass.
            float multiple = (mZoomView.getHeight() - mInitHeaderView) / unit;//超出init高度的部分与unit之比
            float margin = unit * 2;
            FrameLayout.LayoutParams layoutParams = (LayoutParams) mContentLayout.getLayoutParams();
            // multiple * 2 * unit reduces to 2 * (height - initial), the same rule the drag uses:
            // 350 px gives 300 + 100 = 400 px.
            layoutParams.topMargin = (int) (mInitContentLayoutTopMargin + multiple * margin);
            mContentLayout.requestLayout();
            super.applyTransformation(interpolatedTime, t);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // A negative deltaY is a downward pull; without a header from setViewId nothing is
        // resized.
        if (mZoomView != null && deltaY < 0) {
            ViewGroup.LayoutParams layoutParams = mZoomView.getLayoutParams();
            float step = mHeaderMaxHeight - mInitHeaderView; //可滚动高度
            // The cap is checked before growing, so one last step can take the header a little
            // past the maximum.
            if (layoutParams.height < mHeaderMaxHeight) {
                // The header grows by 30% of the pull: deltaY -50 adds 15 px to the current
                // laid-out height.
                float abs = (float) Math.abs(deltaY * 0.3);
                layoutParams.height = (int) (mZoomView.getHeight() + abs);
                mZoomView.requestLayout();
                // With a 300 px start and a 400 px cap, step is 100; a 350 px header gives
                // multiple 0.5 and a margin of 300 + 0.5 * 200 = 400 px.
                float multiple = (float) (mZoomView.getHeight() - mInitHeaderView) / step;//超出init高度的部分与可滚动高度之比
                float margin = step * 2;
                FrameLayout.LayoutParams layoutParams1 = (LayoutParams) mContentLayout.getLayoutParams();
                layoutParams1.topMargin = (int) (mInitContentLayoutTopMargin + multiple * margin);
                mContentLayout.requestLayout();
            }
        }
        // Calls the superclass every time, so the scroll view's own overscroll handling runs even
        // while the header is growing.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

}
