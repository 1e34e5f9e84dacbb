package unnamed;

/** A scanned phone number and its type (1 work, 2 home, 3 fax, 4 mobile), as stored in ItemConfig. */
public final class StyleSettings {
    public int type;
    public String value;
}
