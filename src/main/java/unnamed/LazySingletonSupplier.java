package unnamed;

public final class LazySingletonSupplier implements com.google.common.base.Supplier {
    public static final LazySingletonSupplier INSTANCE = new LazySingletonSupplier();
    public final v46 holder;

    public LazySingletonSupplier() {
        gc8 value = new gc8();
        holder = new v46(value);
    }

    @Override
    public final Object get() {
        // Each instance wraps one new gc8 in holder; get casts holder.U back.
        return (gc8) holder.U;
    }

    // Compile-only shapes: the value this supplier wraps and its holder (library internals under their short
    // names); nothing asks this supplier here.
    public static final class gc8 {
        public gc8() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class v46 {
        public Object U;

        public v46(Object value) {
            throw new UnsupportedOperationException();
        }
    }
}
