package unnamed;

/**
 * Compose UI's Modifier.Node (LayoutNodeBase's shape) under the name the never-constructed text field node copy
 * TextFieldFragment extends; a superclass can't be nested in its subclass. Compile-only: it adds nothing.
 */
public abstract class NodeBase extends LayoutNodeBase {
}
