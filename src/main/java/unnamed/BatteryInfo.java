package unnamed;

/** One reading of the battery broadcast, as BatteryIndicatorView shows it. */
public final class BatteryInfo {
    public boolean charging;
    public int level;
    public int scale;
    public float percentage;
    /** Tenths of a degree Celsius. */
    public int temperature;
}
