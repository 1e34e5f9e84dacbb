package unnamed;

/**
 * Compile-only shape of the merged factory class LazyResourceHolder builds (with 17) and PlatformHelper
 * asks a component provider for; it throws if built.
 */
public class ButtonIconFactory {
    public ButtonIconFactory(int kind) {
        throw new UnsupportedOperationException();
    }
}
