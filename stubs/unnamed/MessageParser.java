package unnamed;

/**
 * Compile-only shape of protobuf's message parser (com.google.protobuf.Parser): the type of the
 * generated messages' cached parser (ConfigProto, SettingsMessage, SettingsProto,
 * TextFieldsMessage), none of which is constructed. No member is called.
 */
public interface MessageParser {
}
