package unnamed;

/** Told when a QuickMenu closes. */
public interface MenuCloseCallback {
    void onClose(boolean closeAll, boolean immediately);
}
