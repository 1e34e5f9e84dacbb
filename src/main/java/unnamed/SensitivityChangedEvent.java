package unnamed;

/** EdgePanelViewModel event: the swipe sensitivity. */
public final class SensitivityChangedEvent {
    public final int sensitivity;

    public SensitivityChangedEvent(int sensitivity) {
        this.sensitivity = sensitivity;
    }
}
