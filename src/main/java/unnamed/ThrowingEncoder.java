/*
 * Encoder singleton whose encode never returns normally. It throws whatever
 * CameraStateUtils.asError builds from the first argument and ignores the second.
 */
package unnamed;

import java.util.HashMap;

public final class ThrowingEncoder implements BiConsumerCompat {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        int unusedFlag = 1 ^ 1;
        Class<ErrorComponent> firstClass = ErrorComponent.class;
        Class<ErrorComponent> secondClass = ErrorComponent.class;
        Class<ErrorComponent> thirdClass = ErrorComponent.class;
        Class<ErrorComponent> fourthClass = ErrorComponent.class;
        Class<ErrorComponent> fifthClass = ErrorComponent.class;
        // Nests putAnnotation and withTag calls on ErrorComponent around ErrorFactory(1), with
        // tags 2 through 6. The outer calls below add tags 7 and 8 and then pass the map to
        // ProtoBuilder.build.
        HashMap map = ProtoBuilder.putAnnotation(ErrorComponent.class,
                ProtoBuilder.withTag(ProtoBuilder.putAnnotation(fifthClass,
                ProtoBuilder.withTag(ProtoBuilder.putAnnotation(fourthClass, ProtoBuilder.withTag(ProtoBuilder.putAnnotation(thirdClass, ProtoBuilder.withTag(ProtoBuilder.putAnnotation(secondClass, ProtoBuilder.withTag(ProtoBuilder.putAnnotation(firstClass, new ErrorFactory(1)), 2)), 3)), 4)), 5)), 6));
        int shifted = 2 >> 7;
        Class<ErrorComponent> sixthClass = ErrorComponent.class;
        // The built result is not kept anywhere.
        ProtoBuilder.build(ProtoBuilder.putAnnotation(ErrorComponent.class, ProtoBuilder.withTag(ProtoBuilder.putAnnotation(sixthClass, ProtoBuilder.withTag(map, 7)), 8)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The error from asError is thrown on every call, so nothing is ever written to the
        // writer.
        throw CameraStateUtils.asError(obj);
    }
}
