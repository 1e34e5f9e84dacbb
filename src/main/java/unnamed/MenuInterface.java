package unnamed;

/** A menu's pages reach the menu through this: running an item closes it. */
public interface MenuInterface {
    void close(boolean closeAll);
}
