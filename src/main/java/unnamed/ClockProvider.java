package unnamed;

import dagger.internal.Provider;

/** Supplies the current wall-clock time in milliseconds. */
public final class ClockProvider implements Provider {
    @Override
    public Object get() {
        return System.currentTimeMillis();
    }
}
