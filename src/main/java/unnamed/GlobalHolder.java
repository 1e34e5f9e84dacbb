/*
 * Holds one shared Backend, built at class load; volatile makes any reassignment visible to all
 * threads.
 */
package unnamed;

public abstract class GlobalHolder {

    public static volatile Backend instance = Backend.create();
}
