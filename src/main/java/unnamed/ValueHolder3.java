package unnamed;

/**
 * Abstract get and set slot for one ItemViewHolder.
 */
public abstract class ValueHolder3 {
    public abstract ItemViewHolder getValue();

    public abstract void setValue(ItemViewHolder itemViewHolder);
}
