/*
 * Slides the view down by its own height while fading it out; the height is read when prepare
 * runs, so a view not yet laid out (height 0) only fades.
 */
package com.obmetra.compet.ui.exam.view.drag.animate.out;

import android.animation.ObjectAnimator;
import android.view.View;

import com.obmetra.compet.ui.exam.view.drag.animate.BaseViewAnimator;

public class SlideOutBottomAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 0),
                ObjectAnimator.ofFloat(target, "translationY", 0, target.getHeight())
        );
    }
}
