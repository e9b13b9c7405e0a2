/*
 * Describes one animation keyframe: a start and end value, the frame where it begins and
 * optionally where it ends, and either one interpolator or separate x and y interpolators.
 * getStartProgress and getEndProgress map those frames onto the 0-to-1 span of the owning
 * composition. Both cache their result in public fields, with Float.MIN_VALUE meaning not yet
 * computed. A keyframe built without a composition reports the full 0 to 1 range, and one with no
 * interpolator at all counts as static.
 */
package app.animation;

import anim.Composition;
import values.PathValue;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;

public class Keyframe {

    public final Composition composition;

    public final Object startValue;
    public Object endValue;

    public final float startFrame;

    /**
     * Boxed so that null can mean no known end; getEndProgress then treats the keyframe as running
     * to progress 1.
     */
    public Float endFrame;

    public final BaseInterpolator interpolator;

    public final BaseInterpolator xInterpolator;

    public final BaseInterpolator yInterpolator;

    /**
     * Sentinel defaults marking these float and int caches as not yet filled; nothing in this
     * class reads or writes them after construction.
     */
    public float startValueCache = -3987645.8f;
    public float endValueCache = -3987645.8f;
    public int startIntCache = 784923401;
    public int endIntCache = 784923401;

    public Keyframe(Composition composition, Object startValue,
                    Object endValue, BaseInterpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Split-axis form: x and y interpolators, no combined interpolator and no end frame.
     */
    public Keyframe(Composition composition, Object startValue,
                    Object endValue, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        endFrame = null;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue,
                    BaseInterpolator interpolator, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe holding one value: start and end value are the same object, and with no
     * composition its progress is always 0 to 1.
     */
    public Keyframe(Object startValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Same static shape as the single-value constructor, but with separate path start and end
     * values.
     */
    public Keyframe(PathValue startValue, PathValue endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public float startProgress = Float.MIN_VALUE;

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: composition frames 0 to 60 and startFrame 30 give (30 - 0) / 60 = 0.5;
            // computed once, so later changes to the composition's frames are not seen.
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    public float endProgress = Float.MIN_VALUE;

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null end frame means the keyframe runs to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / (composition.endFrame - composition.startFrame);
                // Example: composition 0 to 60, keyframe frames 30 to 45: 0.5 + 15 / 60 = 0.75.
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    public final boolean isStatic() {
        // True only when none of the three interpolators is set, as with the value-only and path
        // constructors.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

    public PointF startPoint = null;
    public PointF endPoint = null;

}
