/*
 * Wraps a ResultSource and answers getDelegateResult by passing the flag straight to that source's
 * getResult.
 */
package unnamed;

public final class WrapperDelegate extends ResultSourceWrapper {
    public final ResultSource delegate;

    public WrapperDelegate(ResultSource source) {
        super(source);
        this.delegate = source;
    }

    @Override
    public final ResultValue getDelegateResult(boolean flag) {
        return this.delegate.getResult(flag);
    }
}
