package unnamed;

/** A scanned contact's address: kind 1 work, 2 home, and its lines. */
public final class AddressInfo {
    public int kind;
    public String[] lines;
}
