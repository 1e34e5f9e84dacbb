package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A scanned contact, as stored in ItemConfig.repository (typed, so that it reads back from JSON): context the
 * organization, scope the name, gson the phones, converters the emails, fetcher the addresses, callAdapters the
 * web sites.
 */
public final class DataBundle {
    public String context;
    public PersonName scope;
    public ArrayList<StyleSettings> gson;
    public ArrayList<ConfigEntry> converters;
    public List<String> callAdapters;
    public ArrayList<AddressInfo> fetcher;
}
