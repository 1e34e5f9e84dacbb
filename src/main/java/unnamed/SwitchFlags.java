package unnamed;

/** Compile-only: a Play services flag holder read by ComposeHelper.get(), which nothing calls. */
public abstract class SwitchFlags {
    public static SwitchFlags switchSetting;

    public abstract Object value();
}
