package unnamed;

/** One step of a data class's hashCode: adds the string's hash to the running value, then multiplies. */
public final class HashHelper {
    public static int mix(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
