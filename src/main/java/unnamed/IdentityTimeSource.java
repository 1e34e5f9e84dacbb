package unnamed;

public final class IdentityTimeSource extends ColorSpaceConnector {
    @Override
    public final long a(long value) {
        return value;
    }

    public IdentityTimeSource(w01 name, w01 model, int renderIntent) {
        super(name, model, renderIntent);
    }

    // Compile-only shape: the colour space that the connector joins (Compose's ColorSpace under its short name).
    public abstract static class w01 {
    }
}
