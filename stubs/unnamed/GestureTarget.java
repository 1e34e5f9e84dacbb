package unnamed;

/** Compile-only shape: a marker interface that the never-constructed TypeSwitchHandler implements (no member). */
public interface GestureTarget {
}
