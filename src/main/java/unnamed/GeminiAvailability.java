package unnamed;

/** Whether the Gemini app is installed, looked up once by the action picker's rows; null until then. */
public final class GeminiAvailability {
    public static Boolean installed;

    private GeminiAvailability() {
    }
}
