package unnamed;

/** Told when an item starts and stops. */
public interface ItemHandler {
    void onStarted();

    void onStopped();
}
