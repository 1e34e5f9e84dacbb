package unnamed;

/** Compile-only: the receiver of KeyPressTracker's empty onSetup (a copy of a Compose clickable node); no member of it is called. */
public interface SetupScope {
}
