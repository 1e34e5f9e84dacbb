package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ProviderSupplier implements Provider {
    public final Object source;
    public final int kind;

    public ProviderSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Kind 0 builds a new binding on every get, reading the context from a nested
        // ProviderSupplier; other kinds return source unchanged.
        switch (this.kind) {
            case 0:
                Context context = (Context) ((ProviderSupplier) this.source).source;
                RetryStore retryStore = new RetryStore(5);
                RetryClock retryClock = new RetryClock(3);
                return new LockTouchScreenBinding(context, retryStore, retryClock);
            default:
                return this.source;
        }
    }

    /** Compile-only shape of the store that the lock screen binding's provider hands it (no member of it is used). */
    public static final class RetryStore {
        public RetryStore(int kind) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of the clock that the lock screen binding's provider hands it (no member of it is used). */
    public static final class RetryClock {
        public RetryClock(int kind) {
            throw new UnsupportedOperationException();
        }
    }
}
