/*
 * Type evaluator that moves a PointF along a cubic Bézier curve. The two inner control points are
 * fixed at construction, and the animator supplies the start and end points.
 */
package com.zenvolio.app.view.common;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {

    private PointF startControl;
    private PointF endControl;

    public BezierEvaluator(PointF startControl, PointF endControl) {
        this.startControl = startControl;
        this.endControl = endControl;
    }

    /**
     * Cubic Bernstein form with u = 1 - t. At t = 0 it returns start and at t = 1 it returns end.
     * At t = 0.5 it gives (start + 3·startControl + 3·endControl + end) / 8.
     */
    public PointF bezierPoint(float t, PointF start, PointF end) {
        float t2 = (1 - t);
        PointF point = new PointF();
        point.x = t2 * t2 * t2 * start.x + 3 * t2 * t2 * t * startControl.x + 3 * t2 * t * t * endControl.x + t * t * t * end.x;
        point.y = t2 * t2 * t2 * start.y + 3 * t2 * t2 * t * startControl.y + 3 * t2 * t * t * endControl.y + t * t * t * end.y;
        return point;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return bezierPoint(fraction, (PointF) startValue, (PointF) endValue);
    }
}
