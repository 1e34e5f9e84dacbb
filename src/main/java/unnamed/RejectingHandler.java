/*
 * Shared handler whose reject call always throws. The class initializer creates the single
 * instance and passes a three-level nested FieldTag annotation chain to Descriptors.build.
 */
package unnamed;

public final class RejectingHandler implements BiConsumerCompat {
    public static final RejectingHandler INSTANCE;

    static {
        INSTANCE = new RejectingHandler();
        Class<FieldTag> innerTagType = FieldTag.class;
        Class<FieldTag> middleTagType = FieldTag.class;
        Descriptors.build(Descriptors.annotate(FieldTag.class,
                Descriptors.nest(Descriptors.annotate(middleTagType,
                        Descriptors.nest(Descriptors.annotate(innerTagType, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void reject(Object value, Object context) {
        throw CameraStateUtils.unsupported(value);
    }
}
