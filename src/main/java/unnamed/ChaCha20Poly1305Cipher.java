package unnamed;

public final class ChaCha20Poly1305Cipher extends ChaCha20Poly1305Base {
    public final int mode;

    public ChaCha20Poly1305Cipher(byte[] key, int i) {
        super(0);
        this.mode = i;
        // Refused in FIPS mode; construction fails before the key is used.
        if (!ConcatAndFipsUtils.isFipsCompatible(1)) {
            j63.d("Can not use ChaCha20Poly1305 in FIPS-mode.");
            throw null;
        }
        // Both directions come from one key; mode picks the r83 variant.
        U = m(key, 1);
        V = m(key, 0);
    }

    @Override
    public final iz0 m(byte[] key, int i) {
        switch (this.mode) {
            case 0:
                return new r83(i, key, 0);
            default:
                return new r83(i, key, 1);
        }
    }

    // Compile-only shapes: Tink's ChaCha20 cipher base and its two variants (internal to Tink) and its error thrower,
    // under their short names. Nothing constructs this cipher here; their bodies throw.
    public abstract static class iz0 {
    }

    public static final class r83 extends iz0 {
        public r83(int initialCounter, byte[] key, int variant) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class j63 {
        static void d(String message) {
            throw new UnsupportedOperationException();
        }
    }
}
