package unnamed;

/** The premium state repository under the name the screens cast it to. */
public final class PremiumStateRepositoryImpl extends ReminderScheduler {
    public PremiumStateRepositoryImpl(ProductRepository subRepository, EntitlementEvaluator oneTimeRepository) {
        super(subRepository, oneTimeRepository);
    }
}
