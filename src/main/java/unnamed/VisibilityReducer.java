package unnamed;

import java.util.List;

/** Works out the hide-to-notification state from the controller's fields and the stored flag. */
public final class VisibilityReducer {
    private VisibilityReducer() {
    }

    /**
     * Without a state the stored flag decides. Hidden to the notification, no item shows; otherwise
     * items show when the controller counts them or any flag is set.
     */
    public static VisibilityResult reduce(VisibilityState state, boolean hidden, boolean visibleItems, boolean stored, List<Boolean> flags) {
        if (state == null) {
            state = stored ? VisibilityState.HIDDEN_TO_NOTIFICATION : VisibilityState.VISIBLE;
        }
        boolean hide = state == VisibilityState.HIDDEN_TO_NOTIFICATION;
        return new VisibilityResult(state, hide, !hide && (visibleItems || flags.contains(true)), hide);
    }
}
