package unnamed;

/** EdgePanelViewModel event: hide the strip in the listed apps. */
public final class SetAutoHideAllowed {
    public final boolean allowed;

    public SetAutoHideAllowed(boolean allowed) {
        this.allowed = allowed;
    }
}
