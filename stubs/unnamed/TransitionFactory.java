package unnamed;

/**
 * Compile-only shape of Coil's transition factory (coil.transition.Transition.Factory, whose own
 * create step has another signature), which FadeTransitionFactory implements, with the transition and
 * the request key it names. Nothing here calls it.
 */
public interface TransitionFactory {
    Transition createTransition(EngineKey key, LoadRequest loadRequest);

    /** Coil's Transition: how a loaded image is shown. */
    interface Transition {
    }

    /** The target that a transition runs on. */
    abstract class EngineKey {
    }
}
