/*
 * Single-method callback interface that receives each event as an untyped Object.
 */
package unnamed;

public interface EventCallback {
    public void onEventReceived(Object event);
}
