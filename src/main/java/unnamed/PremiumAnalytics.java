package unnamed;

/** Where the paywall was last opened from ("unknown" when the opener named none). */
public final class PremiumAnalytics {
    public static String source = "unknown";
}
