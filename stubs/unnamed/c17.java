package unnamed;

/**
 * Compile-only shape of Compose animation-core's SuspendAnimation.kt functions
 * (androidx.compose.animation.core.SuspendAnimationKt: animate from one float to another, one frame of a
 * running animation) under the short name DrawLambda and FlingAnimationStep call them by; their argument
 * types are those files' own shapes. Its bodies throw.
 */
public final class c17 {
    public static void a(float initialValue, float targetValue, float initialVelocity, Object animationSpec, Object block) {
        throw new UnsupportedOperationException();
    }

    public static void g(Object scope, long frameTimeNanos, float durationScale, Object animation, Object state, Object block) {
        throw new UnsupportedOperationException();
    }
}
