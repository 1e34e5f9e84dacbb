package unnamed;

/** Throws the exception when the consumer of the pair is invoked. */
public final class ExceptionThrower implements BiConsumerCompat {
    /**
     * Single shared instance; the class keeps no state.
     */
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        FieldTags.finish(FieldTags.attach(FieldTag.class,
                FieldTags.withTag(FieldTags.attach(FieldTag.class,
                        FieldTags.withTag(FieldTags.attach(FieldTag.class,
                                FieldTags.withTag(FieldTags.attach(FieldTag.class,
                                        new FieldTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object left, Object right) {
        // Only the left value is used; the right value is ignored.
        throw CameraStateUtils.create(left);
    }

    // Compile-only shape: Firebase encoders' field descriptor helpers (a property map keyed by the @Protobuf
    // annotation class, nested by tag number, and its finishing) under a made-up name; nothing loads this class.
    public static final class FieldTags {
        public static Object attach(Class type, Object value) {
            throw new UnsupportedOperationException();
        }

        public static Object withTag(Object properties, int number) {
            throw new UnsupportedOperationException();
        }

        public static Object finish(Object properties) {
            throw new UnsupportedOperationException();
        }
    }
}
