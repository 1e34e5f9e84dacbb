package unnamed;

/** A list entry: key and group tell which entry it is, label and detail what it shows. */
public final class EntryRecord {
    public Object key;
    public Object group;
    public Object label;
    public Object detail;
}
