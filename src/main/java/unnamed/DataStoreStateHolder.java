/*
 * Value provider that always reports not ready while still handing back the result it was built
 * with.
 */
package unnamed;

public final class DataStoreStateHolder implements ValueProvider {
    public final ResultValue result;

    public DataStoreStateHolder(ResultValue resultValue) {
        this.result = resultValue;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final ResultValue getValue() {
        return this.result;
    }
}
