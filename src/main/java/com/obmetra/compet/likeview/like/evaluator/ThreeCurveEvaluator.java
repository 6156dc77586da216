/*
 * Computes points along a cubic Bézier curve for a property animator: the animation's start and
 * end values are the curve's endpoints, and the two control points fixed at construction bend the
 * path between them, with each call returning a new PointF.
 */
package com.obmetra.compet.likeview.like.evaluator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class ThreeCurveEvaluator implements TypeEvaluator<PointF> {

    private final PointF mControlP1;
    private final PointF mControlP2;

    public ThreeCurveEvaluator(PointF controlP1, PointF controlP2){
        this.mControlP1 = controlP1;
        this.mControlP2 = controlP2;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue){
        PointF point = new PointF();
        // Each coordinate is the Bernstein-weighted sum of its four points; at fraction 0.5 the
        // weights are 1/8, 3/8, 3/8 and 1/8.
        point.x = (float) Math.pow(1f - fraction, 3) * startValue.x
                + (float) Math.pow(1f - fraction, 2) * 3f * fraction * mControlP1.x
                + 3f * (1f - fraction) * (float) Math.pow(fraction, 2) * mControlP2.x
                + (float) Math.pow(fraction, 3) * endValue.x;

        point.y = (float) Math.pow(1f - fraction, 3) * startValue.y
                + (float) Math.pow(1f - fraction, 2) * 3f * fraction * mControlP1.y
                + 3f * (1f - fraction) * fraction * fraction * mControlP2.y
                + (float) Math.pow(fraction, 3) * endValue.y;

        return point;
    }

}
