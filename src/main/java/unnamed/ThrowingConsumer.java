/*
 * Single shared consumer whose accept ignores target and throws the exception that ExceptionUtils
 * builds from value. The static block registers a FieldMarker schema nested three deep, tagged 1,
 * 2 and 3.
 */
package unnamed;

public final class ThrowingConsumer implements PairConsumer {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Class<FieldMarker> type = FieldMarker.class;
        Class<FieldMarker> sameType = FieldMarker.class;
        SchemaBuilder.register(SchemaBuilder.of(FieldMarker.class, SchemaBuilder.withTag(SchemaBuilder.of(sameType, SchemaBuilder.withTag(SchemaBuilder.of(type, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object target) {
        // Every call ends by throwing; target is never read.
        throw ExceptionUtils.fromObject(value);
    }
}
