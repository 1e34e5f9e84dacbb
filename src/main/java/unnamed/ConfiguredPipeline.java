/*
 * Transition set that plays three transitions one after another: a fade out, then a bounds move
 * and resize, then a fade in.
 */
package unnamed;

public final class ConfiguredPipeline
extends androidx.transition.TransitionSet {
    public ConfiguredPipeline() {
        this.setOrdering(1);
        androidx.transition.Fade fade = new androidx.transition.Fade(2);
        this.addTransition(fade);
        androidx.transition.ChangeBounds boundsChange = new androidx.transition.ChangeBounds();
        this.addTransition(boundsChange);
        fade = new androidx.transition.Fade(1);
        this.addTransition(fade);
    }
}
