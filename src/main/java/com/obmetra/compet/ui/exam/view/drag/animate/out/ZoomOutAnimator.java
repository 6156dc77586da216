/*
 * Shrinks the view to 45 percent of its size on both axes and fades it out, with all three
 * property animations started together.
 */
package com.obmetra.compet.ui.exam.view.drag.animate.out;

import android.animation.ObjectAnimator;
import android.view.View;

import com.obmetra.compet.ui.exam.view.drag.animate.BaseViewAnimator;

public class ZoomOutAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1, .45f),
                ObjectAnimator.ofFloat(target, "scaleY", 1, .45f),
                ObjectAnimator.ofFloat(target, "alpha", 1, 0)
        );
    }
}
