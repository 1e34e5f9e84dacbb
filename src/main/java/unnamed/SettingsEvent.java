package unnamed;

/** EdgePanelViewModel event: switch the edge on or off. */
public final class SettingsEvent {
    public final boolean enabled;

    public SettingsEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
