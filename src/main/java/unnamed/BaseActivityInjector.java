package unnamed;

/** What the app's component offers LicensedBaseActivity: the premium state repository it injects. */
public interface BaseActivityInjector {
}
