/*
 * Writes a bounding box into a ValueWriter as five named fields, using field descriptors built
 * once in the static initializer and shared through the single INSTANCE.
 */
package unnamed;

public final class BoundingBoxSerializer implements ValueEncoder {
    public static final BoundingBoxSerializer INSTANCE;
    public static final FieldSpec xMaxField;
    public static final FieldSpec xMinField;
    public static final FieldSpec yMaxField;
    public static final FieldSpec yMinField;
    public static final FieldSpec confidenceScoreField;

    static {
        INSTANCE = new BoundingBoxSerializer();
        // Each descriptor maps ErrorComponent to an ErrorFactory whose argument runs 1 to 5 in the
        // order xMin, yMin, xMax, yMax, confidenceScore, which differs from the order the fields
        // are declared in.
        xMinField = new FieldSpec("xMin", CameraStateUtils.mapOf(ProtoBuilder.pairOf(ErrorComponent.class, new ErrorFactory(1))));
        yMinField = new FieldSpec("yMin", CameraStateUtils.mapOf(ProtoBuilder.pairOf(ErrorComponent.class, new ErrorFactory(2))));
        xMaxField = new FieldSpec("xMax", CameraStateUtils.mapOf(ProtoBuilder.pairOf(ErrorComponent.class, new ErrorFactory(3))));
        yMaxField = new FieldSpec("yMax", CameraStateUtils.mapOf(ProtoBuilder.pairOf(ErrorComponent.class, new ErrorFactory(4))));
        confidenceScoreField = new FieldSpec("confidenceScore", CameraStateUtils.mapOf(ProtoBuilder.pairOf(ErrorComponent.class, new ErrorFactory(5))));
    }

    /**
     * Both arguments are cast without checks, so anything but a BoundingBox and a ValueWriter
     * throws ClassCastException; fields are added in the same 1-to-5 order as their descriptors.
     */
    @Override
    public final void encode(Object o, Object o1) {
        final BoundingBox box = (BoundingBox) o;
        final ValueWriter value = (ValueWriter) o1;
        // fails on a null box; every field is written as null
        box.getClass();
        value.add(BoundingBoxSerializer.xMinField, null);
        value.add(BoundingBoxSerializer.yMinField, null);
        value.add(BoundingBoxSerializer.xMaxField, null);
        value.add(BoundingBoxSerializer.yMaxField, null);
        value.add(BoundingBoxSerializer.confidenceScoreField, null);
    }

    // Compile-only shape of the bounding box this never-registered encoder writes (a logging proto's message,
    // private to its library); nothing constructs it.
    public abstract static class BoundingBox {
    }
}
