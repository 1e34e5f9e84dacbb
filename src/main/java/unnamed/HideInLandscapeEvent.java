package unnamed;

/** EdgePanelViewModel event: hide the strip in landscape. */
public final class HideInLandscapeEvent {
    public final boolean hide;

    public HideInLandscapeEvent(boolean hide) {
        this.hide = hide;
    }
}
