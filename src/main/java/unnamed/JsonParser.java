package unnamed;

/** Handed to CrashDelegate by the app module; nothing calls a member of it. */
public final class JsonParser {
}
