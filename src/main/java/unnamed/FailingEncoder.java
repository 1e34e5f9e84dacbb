package unnamed;

/**
 * Every call to encode throws the error produced for the value, so this encoder can never write
 * output.
 */
public final class FailingEncoder implements ThrowingConsumer {
    public static final FailingEncoder INSTANCE = new FailingEncoder();

    static {
        int flag = 0 ^ 1;
        Class<ErrorComponent> tagOneClass = ErrorComponent.class;
        Class<ErrorComponent> tagTwoClass = ErrorComponent.class;
        Class<ErrorComponent> tagThreeClass = ErrorComponent.class;
        Class<ErrorComponent> tagFourClass = ErrorComponent.class;
        // Runs once when the class loads. It nests descriptions of ErrorComponent, applying tags 2
        // to 5 outward around the innermost one.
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
}
