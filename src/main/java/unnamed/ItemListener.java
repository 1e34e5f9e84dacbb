package unnamed;

/** Told when a row of a ColorListAdapter is ticked (selected) or unticked. */
public interface ItemListener {
    void invoke(AppEntry item, boolean selected);
}
