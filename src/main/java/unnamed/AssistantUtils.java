package unnamed;

/** Whether the Gemini app is installed, looked up once; null until then. */
public final class AssistantUtils {
    public static Boolean geminiInstalled;
}
