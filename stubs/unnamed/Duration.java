package unnamed;

/**
 * Compile-only shape of Compose foundation's PressInteraction.Press
 * (androidx.compose.foundation.interaction.PressInteraction.Press, whose constructor takes an Offset value
 * class that Kotlin callers can't pass as a Long) under the name ValueAnimationSync and ReportingCollector
 * use: a press at a packed position. Its constructor throws.
 */
public final class Duration implements AnimationSpec {
    public Duration(long pressPosition) {
        throw new UnsupportedOperationException();
    }
}
