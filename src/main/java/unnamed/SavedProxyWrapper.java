/*
 * Seals SavedProxy, passing the SavedStateSource straight to its constructor.
 */
package unnamed;

public final class SavedProxyWrapper extends SavedProxy {
  public SavedProxyWrapper(SavedStateSource savedState) {
    super(savedState);
  }
}
