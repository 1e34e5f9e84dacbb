package unnamed;

/**
 * Compile-only shape: the base that SavedProxyWrapper hands its saved state to, under a made-up name, with that
 * state's type; nothing constructs either here.
 */
public class SavedProxy {
    public SavedProxy(SavedStateSource savedState) {
        throw new UnsupportedOperationException();
    }

    public interface SavedStateSource {
    }
}
