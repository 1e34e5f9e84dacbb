package unnamed;

/**
 * Mutable int box whose toString appends the identity hash in hex.
 */
public final class IntRef {

    public int element = 0;

    @Override
    public final String toString() {
        int element = this.element;
        int hashCode = hashCode();
        RadixChecks.checkRadix(16);
        String hash = Integer.toString(hashCode, 16);
        hash.getClass();
        return "IntRef(element = " + element + ")@" + hash;
    }
}
