package unnamed;

/** Compile-only: a Play services flag holder read by ComposeHelper.get(), which nothing calls. */
public abstract class EnabledFlags {
    public static EnabledFlags enabledSetting;

    public abstract Object value();
}
