/*
 * Holds one CompletionAction, fixed at construction, in a public field.
 */
package unnamed;

public final class Holder {
    public final CompletionAction delegate;

    public Holder(CompletionAction delegate) {
        super();
        this.delegate = delegate;
    }
}
