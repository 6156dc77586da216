/*
 * Evaluates quadratic and cubic Bézier curves at parameter t. Each call returns a new PointF and
 * reads the control points without changing them.
 */
package com.obmetra.compet.ui.college.view;

import android.graphics.PointF;

//贝赛尔曲线
public class BezierCurve {
    //二阶贝塞尔函数
    public static PointF bezier(float t, PointF poi1, PointF poi2, PointF poi3) {
        // Example: t = 0.5 with points (0,0), (10,20) and (20,0) gives weights 0.25, 0.5 and 0.25,
        // so x = 10 and y = 10. t is not clamped, so values outside 0 to 1 extrapolate past the
        // end points.
        float s = 1 - t;
        PointF poi = new PointF();
        float common = t * s;
        float poi1Factor = s * s;
        float poi2Factor = 2 * common;
        float poi3Factor = t * t;
        poi.x = poi1.x * poi1Factor + poi2.x * poi2Factor
                + poi3Factor * poi3.x;
        poi.y = poi1.y * poi1Factor + poi2.y * poi2Factor
                + poi3Factor * poi3.y;
        return poi;
    }
    //三阶贝塞尔函数
    public static PointF bezier(float t, PointF p1, PointF p2, PointF p3, PointF p4) {
        float s = 1 - t;
        PointF poi = new PointF();
        // The four Bernstein weights always sum to 1. t = 0 returns p1's coordinates, and t = 1
        // returns p4's.
        float firstFactor = s * s * s;
        float secondFactor = 3 * s * s * t;
        float thirdFactor = 3 * s * t * t;
        float fourthFactor = t * t * t;
        poi.x = p1.x * firstFactor + p2.x * secondFactor
                + thirdFactor * p3.x + fourthFactor * p4.x;
        poi.y = p1.y * firstFactor + p2.y * secondFactor
                + thirdFactor * p3.y + fourthFactor * p4.y;
        return poi;
    }
}
