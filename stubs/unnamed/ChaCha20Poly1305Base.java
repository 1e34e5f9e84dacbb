package unnamed;

/**
 * Compile-only shape: Tink's ChaCha20-Poly1305 AEAD base (its two ChaCha20 instances, one per counter, made by m),
 * under the short name that ChaCha20Poly1305Cipher extends (a superclass can't be nested in its subclass). Nothing
 * constructs it here; its constructor throws.
 */
public abstract class ChaCha20Poly1305Base {
    public Object U;
    public Object V;

    public ChaCha20Poly1305Base(int unused) {
        throw new UnsupportedOperationException();
    }

    public abstract Object m(byte[] key, int initialCounter);
}
