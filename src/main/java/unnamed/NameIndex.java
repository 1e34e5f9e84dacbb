/*
 * Pairs a names array, kept by reference, with one int index.
 */
package unnamed;

public final class NameIndex {
    public final int index;
    public final String[] names;

    public NameIndex(String[] names, int index) {
        this.index = index;
        this.names = names;
    }
}
