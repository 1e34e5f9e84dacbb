/*
 * Shared stateless instance whose accept ignores target and throws the exception that
 * ExceptionUtils builds from value. Loading the class registers a schema that nests FieldMarker
 * three times, with tags 1, 2 and 3.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements PairConsumer {
    public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

    static {
        Class<FieldMarker> type = FieldMarker.class;
        Class<FieldMarker> sameType = FieldMarker.class;
        SchemaBuilder.register(SchemaBuilder.of(FieldMarker.class, SchemaBuilder.withTag(SchemaBuilder.of(sameType, SchemaBuilder.withTag(SchemaBuilder.of(type, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object target) {
        // This never returns normally; the thrown value is whatever fromObject derives from value.
        throw ExceptionUtils.fromObject(value);
    }
}
