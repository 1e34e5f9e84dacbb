package unnamed;

/**
 * Compile-only shape of a transition's listener (androidx.transition's Transition.TransitionListener, over the
 * copy's ViewTransition) as the never-constructed ViewSwapListener implements it.
 */
public interface ViewTransitionListener {
    void onTransitionStart(ViewTransition transition);

    void onTransitionEnd(ViewTransition transition);

    void onTransitionCancel();

    void onTransitionPause(ViewTransition transition);

    void onTransitionResume(ViewTransition transition);

    void onTransitionRepeat();

    void onTransitionStop(ViewTransition transition);
}
