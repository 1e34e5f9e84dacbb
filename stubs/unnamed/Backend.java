package unnamed;

/**
 * Compile-only shape of Guava's LongAddable (package-private in com.google.common.hash), under the name
 * GlobalHolder and CoroutineUtils use: CoroutineUtils.createDefault picks a LongAdder copy or the
 * AtomicLong-backed CrashlyticsComponent (an EventCounter, which extends this). create() throws.
 */
public interface Backend {
    static Backend create() {
        throw new UnsupportedOperationException();
    }
}
