/*
 * Adds nothing to TrieIterator, and its constructor passes both arguments straight to it.
 */
package unnamed;

public final class LoaderBinding extends TrieIterator {

    public LoaderBinding(TrieNode router, ArrayBinder[] env) {
        super(router, env);
    }
}
