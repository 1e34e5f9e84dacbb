package unnamed;

/**
 * Compile-only shape of protobuf-lite's message builder (GeneratedMessageLite.Builder), built
 * from a message's default instance, of either copy of the message base. Only the dispatch of
 * never-constructed generated messages creates it (ProtoMessage2, SettingsMessage,
 * TextFieldsMessage); it throws if built.
 */
public class MessageBuilder {
    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        throw new UnsupportedOperationException();
    }

    public MessageBuilder(WrapperConfig defaultInstance) {
        throw new UnsupportedOperationException();
    }
}
