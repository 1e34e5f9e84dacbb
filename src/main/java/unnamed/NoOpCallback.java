/*
 * Stateless shared singleton implementing ServiceFactory with no members of its own.
 */
package unnamed;

public final class NoOpCallback implements ServiceFactory {
  public static final NoOpCallback INSTANCE = new NoOpCallback();
}
