package unnamed;

/**
 * Compile-only shape: the root layout node of Compose's AndroidComposeView (HostView.getRoot), which
 * ViewCompositionHelper hands to the applier; nothing constructs it here.
 */
public abstract class RootHandle {
}
