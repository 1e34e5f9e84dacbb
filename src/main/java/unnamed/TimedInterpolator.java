/*
 * Animation source that, from three floats, gives the duration in nanoseconds, the end value, and
 * the value and velocity at a given time.
 */
package unnamed;

public interface TimedInterpolator extends AnimationSource {
    long durationNanos(float f, float f2, float f3);

    float endValue(float f, float f2, float f3);

    float valueAtNanos(float f, float f2, float f3, long j);

    float velocityAtNanos(float f, float f2, float f3, long j);
}
