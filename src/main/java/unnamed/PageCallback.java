package unnamed;

/** Handed by a menu's host to each of its pages. */
public interface PageCallback {
}
