package unnamed;

/** Compile-only: a Play services flag holder read by ComposeHelper.get(), which nothing calls. */
public abstract class ServiceFlags {
    public static ServiceFlags countSetting, sizeSetting, durationSetting, intervalSetting, textSetting, periodSetting;

    public abstract Object value();
}
