/*
 * Reads the entry at index from the table of the AxisTransform stored as the owner's target. The
 * cast throws ClassCastException if the target is of another type.
 */
package unnamed;

public final class IndexedLookup extends LambdaBase implements CompletionAction {

    public final StateHolder owner;
    public final int index;

    public IndexedLookup(int index, StateHolder owner) {
        super(0);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        AxisTransform transform = (AxisTransform) this.owner.target;
        int i = this.index;
        return transform.table.lookup(i);
    }

}
