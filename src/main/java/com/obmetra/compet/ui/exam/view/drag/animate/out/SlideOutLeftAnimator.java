/*
 * Slides the view left by its parent's full width while fading it out. The width is read when
 * prepare runs; a 1080-pixel parent gives translationX from 0 to -1080.
 */
package com.obmetra.compet.ui.exam.view.drag.animate.out;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.obmetra.compet.ui.exam.view.drag.animate.BaseViewAnimator;

public class SlideOutLeftAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int offsetX = parent.getWidth();

        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 0),
                ObjectAnimator.ofFloat(target, "translationX", 0, -offsetX)
        );
    }
}
