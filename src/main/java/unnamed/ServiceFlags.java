package unnamed;

/** Compile-only: a Play services flag holder read by ComposeHelper.get(), which nothing calls. */
public abstract class ServiceFlags {
    public static ServiceFlags countSetting, sizeSetting, durationSetting, intervalSetting, textSetting, periodSetting;

    /** Compile-only: the flag TypeSwitchHandler's never-called supply reads. */
    public static com.google.common.base.Supplier enabled;

    public abstract Object value();
}
