package unnamed;

/**
 * Compile-only shape of Firebase In-App Messaging's text model (model.Text; the library is not on
 * the class path): a text and its colour as a hex string, which the banner renderer reads as
 * color and the modal renderer as hexColor.
 */
public final class TextData {
    public String text;
    public String hexColor;
    public String color;
}
