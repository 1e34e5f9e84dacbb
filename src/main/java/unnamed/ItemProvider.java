/*
 * Abstract factory whose subclasses supply a ProvidedItem through createItem.
 */
package unnamed;

public abstract class ItemProvider {

    public abstract ProvidedItem createItem();
}
