/*
 * Flips the view away around its horizontal axis: rotationX steps through 0, 15, -15 and -90
 * degrees while alpha drops from 1 to 0.
 */
package com.obmetra.compet.ui.exam.view.drag.animate.out;

import android.animation.ObjectAnimator;
import android.view.View;

import com.obmetra.compet.ui.exam.view.drag.animate.BaseViewAnimator;

public class FlipOutXAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "rotationX", 0, 15, -15, -90),
                ObjectAnimator.ofFloat(target, "alpha", 1, 0.75f, 0.5f, 0.25f, 0)
        );
    }
}
