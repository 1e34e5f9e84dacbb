package unnamed;

public final class IdentityTimeSource extends u81 {
    @Override
    public final long a(long value) {
        return value;
    }

    public IdentityTimeSource(w01 name, w01 model, int renderIntent) {
        super(name, model, renderIntent);
    }
}
