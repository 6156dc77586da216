package com.obmetra.compet.view.goodview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * 点赞动画：在被点的视图上方弹出图片，向上飘起并淡出
 */
public class GoodView extends PopupWindow {

    private static final int DISTANCE_DP = 60;
    private static final long DURATION = 800;

    private final Context context;
    private final ImageView imageView;

    public GoodView(Context context) {
        super(context);
        this.context = context;
        imageView = new ImageView(context);
        FrameLayout container = new FrameLayout(context);
        container.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
        setOutsideTouchable(false);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Shows the image over the view, then lets it rise and fade out.
     */
    public void show(View anchor) {
        if (isShowing() || anchor.getWindowToken() == null) {
            return;
        }
        imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int distance = (int) (DISTANCE_DP * context.getResources().getDisplayMetrics().density);
        int width = imageView.getMeasuredWidth();
        int height = imageView.getMeasuredHeight() + distance;
        setWidth(width);
        setHeight(height);
        // The window's bottom edge sits on the view's top edge; the image rises inside it.
        showAsDropDown(anchor, (anchor.getWidth() - width) / 2, -anchor.getHeight() - height);
        imageView.setTranslationY(0);
        imageView.setAlpha(1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(imageView, "translationY", 0, -distance),
                ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }
        });
        set.start();
    }
}
