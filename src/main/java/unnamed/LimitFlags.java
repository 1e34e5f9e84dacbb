package unnamed;

/** Compile-only: a Play services flag holder read by ComposeHelper.get(), which nothing calls. */
public abstract class LimitFlags {
    public static LimitFlags limitSetting;

    public abstract Object value();
}
