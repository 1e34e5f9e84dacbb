package unnamed;

/**
 * Ends a timed state of AnimatedCatView. Kind 0 (grab timeout) drops the cat, which then falls;
 * kinds 1 (play end), 2 (land end) and 3 (sleep end) pick the next state.
 */
public final class StateRunnable implements Runnable {
    public final AnimatedCatView view;
    public final int kind;

    public StateRunnable(AnimatedCatView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            view.isGrabbing = false;
            view.setState(AnimationState.FALL);
            return;
        }
        view.chooseNextState();
    }
}
