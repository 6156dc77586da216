/*
 * Shrinks the view to 10 percent while moving it left by the parent's width and fading it.
 * Keyframes are spread evenly over the duration: with a 1000-pixel parent, translationX runs 0,
 * -200, -1000, and alpha holds at 1 until the midpoint.
 */
package com.obmetra.compet.ui.exam.view.drag.animate.out;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.obmetra.compet.ui.exam.view.drag.animate.BaseViewAnimator;

public class ZoomOutLeftAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int offsetX = parent.getWidth();

        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1, 0.5f, 0.1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1, 0.5f, 0.1f),
                ObjectAnimator.ofFloat(target, "translationX", 0, 0.2f * -offsetX, -offsetX),
                ObjectAnimator.ofFloat(target, "alpha", 1, 1, 0)
        );
    }
}
