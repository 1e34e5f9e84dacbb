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

    // Compile-only shape of Kotlin's radix check (kotlin.text's checkRadix, internal to the stdlib) that this
    // copy of Ref.IntRef calls; nothing constructs this copy, and it throws.
    public abstract static class RadixChecks {
        static int checkRadix(int radix) {
            throw new UnsupportedOperationException();
        }
    }
}
