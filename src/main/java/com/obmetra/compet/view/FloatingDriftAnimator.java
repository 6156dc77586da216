/*
 * Makes a view drift up by a dp offset and back, then rest and repeat, with at most one such loop
 * per view. Static weak-keyed maps hold each view's running AnimatorSet and its pending restart
 * Runnable, so detach can cancel both, and attach always detaches first. The end listener compares
 * the stored set with its own to decide whether to schedule another round.
 */
package com.obmetra.compet.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.WeakHashMap;

public final class FloatingDriftAnimator {
    private static final float DEFAULT_OFFSET_DP = 8f;
    private static final long DEFAULT_HALF_DURATION_MS = 750L;
    private static final long DEFAULT_PAUSE_MS = 2000L;

    private static final WeakHashMap<View, Animator> RUNNING = new WeakHashMap<>();
    private static final WeakHashMap<View, Runnable> PAUSE_RUNNABLES = new WeakHashMap<>();

    private FloatingDriftAnimator() {
    }

    public static void attach(View target) {
        attach(target, DEFAULT_OFFSET_DP, DEFAULT_HALF_DURATION_MS, DEFAULT_PAUSE_MS);
    }

    public static void attach(View target, float offsetDp, long halfDurationMs, long pauseMs) {
        if (target == null) {
            return;
        }

        detach(target);

        // Example: 8 dp at density 3.0 gives 24 px, so the view rises 24 px in 750 ms, falls back
        // in 750 ms, then waits 2000 ms, for a 3.5 s period.
        float offsetPx = offsetDp * target.getResources().getDisplayMetrics().density;
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f, -offsetPx);
        moveUp.setDuration(halfDurationMs);
        ObjectAnimator moveDown = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, -offsetPx, 0f);
        moveDown.setDuration(halfDurationMs);

        AnimatorSet cycle = new AnimatorSet();
        cycle.playSequentially(moveUp, moveDown);
        cycle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling also fires onAnimationEnd; detach removes the map entry first, so a
                // cancelled or replaced set fails this check and schedules nothing.
                if (RUNNING.get(target) != cycle) {
                    return;
                }
                // restart the cycle after a pause, only if still attached and visible
                Runnable pause = () -> {
                    // A view that is hidden when the pause ends is not restarted and stays idle
                    // until attach is called again.
                    if (RUNNING.get(target) != cycle || target.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    cycle.start();
                };
                PAUSE_RUNNABLES.put(target, pause);
                target.postDelayed(pause, pauseMs);
            }
        });

        RUNNING.put(target, cycle);
        cycle.start();
    }

    public static void detach(View target) {
        if (target == null) {
            return;
        }
        Animator animation = RUNNING.remove(target);
        if (animation != null) {
            animation.cancel();
        }
        Runnable pause = PAUSE_RUNNABLES.remove(target);
        if (pause != null) {
            target.removeCallbacks(pause);
        }
        // Returns the view to its rest position if it was cancelled mid-move.
        target.setTranslationY(0f);
    }
}
