package unnamed;

/** A scanned Wi-Fi network, as stored in ItemConfig.actionParams: text is its password. */
public final class WifiEntry {
    public String text;
}
