/*
 * An ErrorDecoder whose encode never writes anything. It always ends by throwing the exception
 * that ErrorHelper builds for the value passed in.
 */
package unnamed;

public final class FailingEncoder implements ErrorDecoder {
    public static final FailingEncoder INSTANCE = new FailingEncoder();

    static {
        int flag = 0 ^ 1;
        Class<ErrorComponent> tagOneClass = ErrorComponent.class;
        Class<ErrorComponent> tagTwoClass = ErrorComponent.class;
        Class<ErrorComponent> tagThreeClass = ErrorComponent.class;
        Class<ErrorComponent> tagFourClass = ErrorComponent.class;
        // The descriptor is built inside out. An ErrorFactory(1) is described under ErrorComponent
        // and tagged 2, each outer level wraps the previous one under ErrorComponent with tags 3,
        // 4 and 5, and the outermost description goes to finish.
        DescriptorBuilder.finish(DescriptorBuilder.describe(ErrorComponent.class,
                DescriptorBuilder.tagged(DescriptorBuilder.describe(tagFourClass,
                        DescriptorBuilder.tagged(DescriptorBuilder.describe(tagThreeClass,
                                DescriptorBuilder.tagged(DescriptorBuilder.describe(tagTwoClass,
                                        DescriptorBuilder.tagged(DescriptorBuilder.describe(tagOneClass,
                                                new ErrorFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public void encode(Object o, Object o2) {
        throw ErrorHelper.errorFor(o);
    }

    // Compile-only shape of the helpers with which this never-registered encoder's static block builds its
    // field descriptor's property map (firebase-encoders: an annotation class with its value, tagged by
    // number, then sealed); they throw.
    public abstract static class DescriptorBuilder {
        static Object describe(Class type, Object value) {
            throw new UnsupportedOperationException();
        }

        static Object tagged(Object property, int number) {
            throw new UnsupportedOperationException();
        }

        static Object finish(Object properties) {
            throw new UnsupportedOperationException();
        }
    }
}
