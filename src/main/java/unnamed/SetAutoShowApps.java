package unnamed;

/** EdgePanelViewModel event: the apps the strip shows in. */
public final class SetAutoShowApps {
    public final java.util.Set apps;

    public SetAutoShowApps(java.util.Set apps) {
        this.apps = apps;
    }
}
