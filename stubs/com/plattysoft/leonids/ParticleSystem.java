// Stand-in for Leonids (com.plattysoft.leonids.ParticleSystem), which no registry serves: a burst of
// small pictures that fly out from the centre of a view in random directions and fade away, drawn in
// the activity's content frame.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

public class ParticleSystem {

    private final Activity mActivity;
    private final int mMaxParticles;
    private final int mDrawableRes;
    private final long mTimeToLive;
    private float mSpeedMin;
    private float mSpeedMax;
    private final Random mRandom = new Random();

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        mActivity = activity;
        mMaxParticles = maxParticles;
        mDrawableRes = drawableRedId;
        mTimeToLive = timeToLive;
    }

    /** Speeds in dp per millisecond; each particle gets one between the two. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        mSpeedMin = speedMin;
        mSpeedMax = speedMax;
        return this;
    }

    /** Emits numParticles (at most the maximum) at once from the centre of emitter. */
    public void oneShot(View emitter, int numParticles) {
        final ViewGroup parent = mActivity.findViewById(android.R.id.content);
        if (parent == null || emitter == null) {
            return;
        }
        int[] parentLocation = new int[2];
        int[] emitterLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        emitter.getLocationInWindow(emitterLocation);
        float x = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f;
        float y = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f;
        float density = mActivity.getResources().getDisplayMetrics().density;
        int count = Math.min(numParticles, mMaxParticles);
        for (int i = 0; i < count; i++) {
            final ImageView particle = new ImageView(mActivity);
            particle.setImageResource(mDrawableRes);
            parent.addView(particle, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            particle.setX(x);
            particle.setY(y);
            double angle = mRandom.nextDouble() * 2 * Math.PI;
            float speed = mSpeedMin + mRandom.nextFloat() * (mSpeedMax - mSpeedMin);
            float distance = speed * density * mTimeToLive;
            particle.animate()
                    .translationXBy((float) (Math.cos(angle) * distance))
                    .translationYBy((float) (Math.sin(angle) * distance))
                    .alpha(0f)
                    .setDuration(mTimeToLive)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            parent.removeView(particle);
                        }
                    })
                    .start();
        }
    }
}
