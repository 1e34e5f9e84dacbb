package unnamed;

/**
 * Compile-only shape of Compose UI's SemanticsModifierNode (androidx.compose.ui.node.SemanticsModifierNode, whose
 * members are properties under other names) as the never-constructed text field node copy TextFieldFragment
 * implements it, with the semantics receiver it fills (SemanticsPropertyReceiver's set). A supertype can't be nested
 * in its implementer. Nothing implements it here.
 */
public interface SemanticsProvider {
    boolean clearsDescendantSemantics();

    boolean mergesDescendantSemantics();

    void applySemantics(SemanticsConfig config);

    /** Compose UI's SemanticsPropertyReceiver: a semantics key set to a value. */
    interface SemanticsConfig {
        void set(Object key, Object value);
    }
}
