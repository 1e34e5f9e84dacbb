package unnamed;

/** Compile-only shape of the repository ServiceProvider and ComponentFactory get from their providers; no member of it is called. */
public interface Repository extends TaskSource {
}
