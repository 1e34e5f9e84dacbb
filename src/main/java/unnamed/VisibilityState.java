package unnamed;

/** Whether the floating buttons show or are hidden to the notification. */
public enum VisibilityState {
    VISIBLE,
    HIDDEN_TO_NOTIFICATION
}
