package unnamed;

/**
 * Compile-only shape of Play services measurement's delayed task on its service's handler (obfuscated there). Only
 * the never-constructed ServiceIdleTask extends it; it throws.
 */
public abstract class ScheduledTask implements Runnable {
    protected ScheduledTask(AnalyticsService service) {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract void run();
}
