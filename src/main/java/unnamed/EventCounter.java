/*
 * Adds a single increment call to what Backend declares.
 */
package unnamed;

/** Counts events. */
public interface EventCounter extends Backend {
    void increment();
}
