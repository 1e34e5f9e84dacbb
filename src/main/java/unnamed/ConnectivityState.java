/*
 * Enumerates five connection states: connecting, ready, transient failure, idle, shutdown.
 */
package unnamed;

public enum ConnectivityState {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
