package unnamed;

/** com.google.common.base.Supplier under the name the code uses. */
public interface ValueSupplier extends com.google.common.base.Supplier {
    /** TypeSwitchHandler (a merged copy) gives its value as supply(); get hands on to it there. */
    @Override
    default Object get() {
        return supply();
    }

    default Object supply() {
        throw new UnsupportedOperationException();
    }
}
