package com.obmetra.compet.ui.exam.view.drag.animate;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Base of the drag-out animations: each subclass puts its animators for the target view into
 * the shared AnimatorSet in prepare.
 */
public abstract class BaseViewAnimator {

    private final AnimatorSet animatorSet = new AnimatorSet();

    public abstract void prepare(View target);

    public AnimatorSet getAnimatorAgent() {
        return animatorSet;
    }
}
