package unnamed;

/** Held by a QuickMenu for the owner that opened it. */
public interface MenuTapCallback {
}
