package unnamed;

/** What the app's component offers PremiumActivity: the premium state repository it injects. */
public interface PremiumActivityInjector {
}
