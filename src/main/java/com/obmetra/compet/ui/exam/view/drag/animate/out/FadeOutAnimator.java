/*
 * Fades the target view out by running its alpha from 1 to 0 on the animator agent inherited from
 * BaseViewAnimator.
 */
package com.obmetra.compet.ui.exam.view.drag.animate.out;

import android.animation.ObjectAnimator;
import android.view.View;

import com.obmetra.compet.ui.exam.view.drag.animate.BaseViewAnimator;

public class FadeOutAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 0)
        );
    }
}
