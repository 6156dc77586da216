package com.obmetra.compet.likeview.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obmetra.compet.likeview.like.evaluator.ThreeCurveEvaluator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 飘赞动画：每次addFavor()从底部中间飘出一个图片（addLikeImage给出的之一），
 * 沿贝塞尔曲线升到顶部并渐隐，然后移除
 */
public class KsgLikeView extends RelativeLayout {

    private static final long DURATION = 2500;

    private final List<Integer> likeImages = new ArrayList<>();
    private final Random random = new Random();

    public KsgLikeView(Context context) {
        super(context);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KsgLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addLikeImage(int resId) {
        likeImages.add(resId);
    }

    public void addFavor() {
        if (likeImages.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        final ImageView image = new ImageView(getContext());
        image.setImageResource(likeImages.get(random.nextInt(likeImages.size())));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(image, params);
        image.measure(0, 0);
        int w = getWidth();
        int h = getHeight();
        float size = image.getMeasuredWidth();
        PointF start = new PointF((w - size) / 2f, h - image.getMeasuredHeight());
        PointF end = new PointF(random.nextFloat() * (w - size), 0);
        PointF control1 = new PointF(random.nextFloat() * w, h * 3 / 4f);
        PointF control2 = new PointF(random.nextFloat() * w, h / 4f);
        ValueAnimator animator = ValueAnimator.ofObject(new ThreeCurveEvaluator(control1, control2), start, end);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            PointF point = (PointF) animation.getAnimatedValue();
            image.setX(point.x);
            image.setY(point.y);
            image.setAlpha(1f - animation.getAnimatedFraction());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(image);
            }
        });
        animator.start();
    }
}
