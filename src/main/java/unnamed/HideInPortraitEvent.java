package unnamed;

/** EdgePanelViewModel event: hide the strip in portrait. */
public final class HideInPortraitEvent {
    public final boolean hide;

    public HideInPortraitEvent(boolean hide) {
        this.hide = hide;
    }
}
