package unnamed;

/**
 * A scanned contact, as stored in ItemConfig.repository: context the organization, scope the PersonName,
 * gson the phones (StyleSettings), converters the emails (ConfigEntry), fetcher the addresses (AddressInfo),
 * callAdapters the web sites (String).
 */
public final class DataBundle {
    public Object context;
    public Object scope;
    public Object gson;
    public Object converters;
    public Object callAdapters;
    public Object fetcher;
}
