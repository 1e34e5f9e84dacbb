package unnamed;

/** Compile-only: a Play services flag holder read by ComposeHelper.get(), which nothing calls. */
public abstract class ToggleFlags {
    public static ToggleFlags toggleSetting;

    public abstract Object value();
}
