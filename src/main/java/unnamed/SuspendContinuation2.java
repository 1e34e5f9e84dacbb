package unnamed;

public final class SuspendContinuation2 extends CoroutineFrame {
    public Object result;
    public int stateFlags;
    public final PremiumBillingManager owner;
    public AsyncLock delegate;
    public boolean started;

    public SuspendContinuation2(PremiumBillingManager billingManager, CoroutineFrame completion) {
        super(completion);
        this.owner = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value and sets bit 31 of stateFlags. It then re-enters
        // refreshPurchases with false and this frame.
        this.result = value;
        this.stateFlags |= 1 << 31;
        return this.owner.refreshPurchases(false, this);
    }

    /** Compile-only shape of the lock this frame keeps across its suspension (no member of it is used). */
    public static final class AsyncLock {
    }
}
