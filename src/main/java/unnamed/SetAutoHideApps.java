package unnamed;

/** EdgePanelViewModel event: the apps the strip hides in. */
public final class SetAutoHideApps {
    public final java.util.Set apps;

    public SetAutoHideApps(java.util.Set apps) {
        this.apps = apps;
    }
}
