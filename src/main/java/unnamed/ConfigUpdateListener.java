package unnamed;

/**
 * Told when a real-time remote config update has been activated (FirebaseConfigProxy's and the
 * mock's addConfigUpdateListener).
 */
public interface ConfigUpdateListener {
    void onConfigUpdate();
}
