/*
 * Callback interface with one no-argument method, named for countdown events.
 */
package unnamed;

public interface CountdownListener {
    void onCountdown();
}
