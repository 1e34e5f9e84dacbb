/*
 * Chooses how an image load appears: a fade of durationMillis for requests that report their cache
 * strategy and were not served from the memory cache, and no transition for all others. The
 * duration must be positive, and equality and hashing depend on it alone, so factories with the
 * same duration are interchangeable.
 */
package unnamed;

public final class FadeTransitionFactory implements TransitionFactory {
    public final int durationMillis;

    public FadeTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // Zero or negative durations go to Assertions.fail.
        if (durationMillis > 0) {
            return;
        }
        Assertions.fail("durationMillis must be > 0.");
        throw null;
    }

    @Override
    public final Transition createTransition(EngineKey key, LoadRequest loadRequest) {
        // A request that does not report its cache strategy gets no fade.
        if (!(loadRequest instanceof CacheAwareRequest)) {
            return new NoTransition(key, loadRequest);
        }
        // A memory-cache hit is shown at once without fading.
        if (((CacheAwareRequest) loadRequest).strategy == CacheStrategy.MEMORY_CACHE) {
            return new NoTransition(key, loadRequest);
        }
        return new FadeTransition(key, loadRequest, this.durationMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the duration only.
        if (this == obj) {
            return true;
        }
        if (obj instanceof FadeTransitionFactory) {
            int otherDuration = ((FadeTransitionFactory) obj).durationMillis;
            if (this.durationMillis == otherDuration) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1237 == Boolean.hashCode(false)
        return this.durationMillis * 31 + 1237;
    }

    // Compile-only shapes: Coil's no-op and crossfade transitions under the names this factory
    // constructs (their own constructors take other types); nothing here calls the factory.
    public static final class NoTransition implements Transition {
        public NoTransition(EngineKey key, LoadRequest loadRequest) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class FadeTransition implements Transition {
        public FadeTransition(EngineKey key, LoadRequest loadRequest, int durationMillis) {
            throw new UnsupportedOperationException();
        }
    }
}
