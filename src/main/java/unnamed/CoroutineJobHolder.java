/*
 * Holds one CoroutineJob, set once in the constructor, in a public final field.
 */
package unnamed;

public final class CoroutineJobHolder {
    public final CoroutineJob delegate;

    public CoroutineJobHolder(CoroutineJob delegate) {
        this.delegate = delegate;
    }
}
