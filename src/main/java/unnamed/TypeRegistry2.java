package unnamed;

/**
 * Singleton whose static setup builds a ProtoBuilder description from an ErrorFactory and
 * ErrorComponent fields. accept throws whatever CameraStateUtils.toException makes from its first
 * argument.
 */
public final class TypeRegistry2 implements PairConsumer
{
    public static final TypeRegistry2 INSTANCE;
    static {
        INSTANCE = new TypeRegistry2();
        final ErrorFactory errorFactory = new ErrorFactory(1);
        final Class<ErrorComponent> clazz = ErrorComponent.class;
        final Class<ErrorComponent> clazz2 = ErrorComponent.class;
        final Class<ErrorComponent> clazz3 = ErrorComponent.class;
        final Class<ErrorComponent> clazz4 = ErrorComponent.class;
        // Read from the inside out: the innermost field wraps errorFactory, each withNumber tags
        // the field inside it with 2, 3, 4 and then 5, and build runs on the outermost field.
        ProtoBuilder.build(ProtoBuilder.field(ErrorComponent.class, ProtoBuilder.withNumber(ProtoBuilder.field(clazz4, ProtoBuilder.withNumber(ProtoBuilder.field(clazz3, ProtoBuilder.withNumber(ProtoBuilder.field(clazz2, ProtoBuilder.withNumber(ProtoBuilder.field(clazz, errorFactory), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        throw CameraStateUtils.toException(o);
    }
}
