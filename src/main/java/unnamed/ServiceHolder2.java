package unnamed;

/**
 * Holds one CoroutineJob given at construction. The field is final.
 */
public final class ServiceHolder2 {
    public final CoroutineJob delegate;

    public ServiceHolder2(CoroutineJob delegate) {
        this.delegate = delegate;
    }
}
