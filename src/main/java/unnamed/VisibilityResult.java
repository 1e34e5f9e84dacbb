package unnamed;

/** What VisibilityReducer decides: the new state, its fields and the flag to store. */
public final class VisibilityResult {
    public final VisibilityState currentState;
    public final boolean hideFlag;
    public final boolean hasVisibleItems;
    public final boolean hideToNotification;

    public VisibilityResult(VisibilityState currentState, boolean hideFlag, boolean hasVisibleItems, boolean hideToNotification) {
        this.currentState = currentState;
        this.hideFlag = hideFlag;
        this.hasVisibleItems = hasVisibleItems;
        this.hideToNotification = hideToNotification;
    }
}
