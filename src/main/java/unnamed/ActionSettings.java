package unnamed;

/** A scanned URL bookmark, as stored in ItemConfig.icon. */
public final class ActionSettings {
    public String url;
}
