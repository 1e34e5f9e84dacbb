package unnamed;

/** What the app's component offers UninstallAppActivity: the premium state repository it injects. */
public interface UninstallAppActivityInjector {
}
