package unnamed;

public final class ConfiguredPipeline
extends TransitionGroup {
    /**
     * With ordering 1 the insertion order matters; the bounds change sits between fade mode 2 and
     * fade mode 1.
     */
    public ConfiguredPipeline() {
        this.setOrdering(1);
        FadeEffect fade = new FadeEffect(2);
        this.addTransition(fade);
        BoundsChange boundsChange = new BoundsChange();
        this.addTransition(boundsChange);
        fade = new FadeEffect(1);
        this.addTransition(fade);
    }
}
