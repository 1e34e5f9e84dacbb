package unnamed;

public final class ResultHolder2 implements ValueProvider {
    public final ResultValue result;

    public ResultHolder2(ResultValue resultValue) {
        this.result = resultValue;
    }

    /**
     * Never reports ready, even though getValue always returns the stored result.
     */
    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final ResultValue getValue() {
        return this.result;
    }
}
