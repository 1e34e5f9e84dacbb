package unnamed;

/**
 * Abstract get and set slot for one androidx.recyclerview.widget.RecyclerView.ViewHolder.
 */
public abstract class ValueHolder3 {
    public abstract androidx.recyclerview.widget.RecyclerView.ViewHolder getValue();

    public abstract void setValue(androidx.recyclerview.widget.RecyclerView.ViewHolder itemViewHolder);
}
