/*
 * A shared BiConsumerCompat whose accept always throws the error Constants.errorFor builds from
 * its first argument; loading the class first runs a nested ProtoBuilder chain.
 */
package unnamed;

public final class ThrowingBiConsumer implements BiConsumerCompat {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        ProtoBuilder.build(ProtoBuilder.withType(ProtoMessage.class, ProtoBuilder.withIndex(ProtoBuilder.withType(ProtoMessage.class, ProtoBuilder.withIndex(ProtoBuilder.withType(ProtoMessage.class, new ArgumentFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Constants.errorFor(first);
    }
}
