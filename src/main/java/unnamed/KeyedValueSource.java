/*
 * A node contract that also serves as action arguments, adding reset and keyed lookup.
 */
package unnamed;

public interface KeyedValueSource extends NodeContract, ActionArgs {
    void reset();

    Object get(Object key);
}
