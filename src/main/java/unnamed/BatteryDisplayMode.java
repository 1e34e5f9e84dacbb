package unnamed;

/** What BatteryIndicatorView writes over its icon: the level percentage or the temperature. */
public enum BatteryDisplayMode {
    LEVEL,
    TEMPERATURE
}
