package unnamed;

/**
 * Compile-only shape of Compose animation-core's SuspendAnimation.kt functions
 * (androidx.compose.animation.core.SuspendAnimationKt: animate from one float to another, one frame of a
 * running animation) as DrawLambda and FlingAnimationStep call them; their argument
 * types are those files' own shapes. Its bodies throw.
 */
public final class SuspendAnimationKt {
    public static void animate(float initialValue, float targetValue, float initialVelocity, Object animationSpec, Object block) {
        throw new UnsupportedOperationException();
    }

    public static void doAnimationFrameWithScale(Object scope, long frameTimeNanos, float durationScale, Object animation, Object state, Object block) {
        throw new UnsupportedOperationException();
    }
}
