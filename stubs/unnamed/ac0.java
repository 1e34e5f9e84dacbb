package unnamed;

/**
 * Compile-only shape of the background-state listener of play-services-basement's BackgroundDetector (obfuscated
 * there) that the never-constructed copy GlobalBackgroundStateListener (FirebaseApp's listener) implements under its short name; a supertype
 * can't be nested in its implementer.
 */
public interface ac0 {
    void a(boolean background);
}
