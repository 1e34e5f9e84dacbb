package unnamed;

/** EdgePanelViewModel event: show the strip only in the listed apps. */
public final class SetAutoShowAllowed {
    public final boolean allowed;

    public SetAutoShowAllowed(boolean allowed) {
        this.allowed = allowed;
    }
}
