package unnamed;

/**
 * Compile-only shape of protobuf-lite's parser over a default instance
 * (GeneratedMessageLite.DefaultInstanceBasedParser). Only the dispatch of never-constructed
 * generated messages creates it (ConfigProto, SettingsProto); it throws if built.
 */
public class DefaultParser implements MessageParser {
    public DefaultParser(int flags) {
        throw new UnsupportedOperationException();
    }
}
