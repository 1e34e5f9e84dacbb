/*
 * Extends ItemListProvider with a single getter for a value.
 */
package unnamed;

public interface ValueHolder5 extends ItemListProvider {
  Object getValue();
}
