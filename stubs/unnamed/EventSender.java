package unnamed;

/**
 * Compile-only shape: the report sender interface (a Firebase library's, obfuscated there) that LazyEventSender, a
 * copy of its data-transport sender, implements (a superinterface can't be nested in its implementer). Nothing
 * constructs that copy here.
 */
public interface EventSender {
    void send(DialogTextParams context);
}
