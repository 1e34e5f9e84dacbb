package unnamed;

/**
 * Compile-only shape of protobuf-lite's message builder (GeneratedMessageLite.Builder) over
 * WrapperConfig messages: built from the message's default instance. Only never-constructed
 * builders extend it (DelegatingRoot, DelegatingWrapper, PassThroughWrapper); it throws if built.
 */
public abstract class ScopedMeasurer {
    protected ScopedMeasurer(WrapperConfig defaultInstance) {
        throw new UnsupportedOperationException();
    }
}
