/*
 * Adds no members to BaseCallbacks.
 */
package unnamed;

public interface ExtendedCallbacks extends BaseCallbacks {
}
