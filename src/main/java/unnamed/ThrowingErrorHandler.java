package unnamed;

public final class ThrowingErrorHandler implements BiConsumerCompat {
    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    // Runs once when the class is loaded; the built chain is not kept.
    static {
        ChainBuilder.complete(ChainBuilder.link(ChainTarget.class, ChainBuilder.indexed(ChainBuilder.link(ChainTarget.class, ChainBuilder.indexed(ChainBuilder.link(ChainTarget.class, new ChainSeed(1)), 2)), 3)));
    }

    /**
     * Never returns normally; it throws what CameraStateUtils.wrap builds from the first argument
     * and ignores the second.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        throw CameraStateUtils.wrap(obj);
    }

    // Compile-only shapes: the chain that the class initializer builds and drops (a library's
    // builder, its seed and the class it links), internals that nothing here loads.
    public static final class ChainBuilder {
        static Object link(Class target, Object chain) {
            throw new UnsupportedOperationException();
        }

        static Object indexed(Object chain, int index) {
            throw new UnsupportedOperationException();
        }

        static void complete(Object chain) {
            throw new UnsupportedOperationException();
        }
    }

    public interface ChainTarget {
    }

    public static final class ChainSeed {
        public ChainSeed(int kind) {
            throw new UnsupportedOperationException();
        }
    }
}
