package unnamed;

/**
 * Compile-only shape of protobuf-lite's raw message schema (com.google.protobuf.RawMessageInfo):
 * a default instance, its encoded field layout and the field objects. Only the dispatch of
 * never-constructed generated messages creates it (ConfigProto, SettingsProto); it throws if built.
 */
public final class MessageLayout {
    public MessageLayout(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        throw new UnsupportedOperationException();
    }
}
