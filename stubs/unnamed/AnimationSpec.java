package unnamed;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Compose foundation's Interaction (androidx.compose.foundation.interaction.Interaction) under the name
 * ValueAnimationSync and ReportingCollector use for it: the press, hover, focus and drag interactions
 * that pick an elevation's animation and that a press emits. Compile-only: nothing here implements it.
 */
public interface AnimationSpec extends Interaction {
}
