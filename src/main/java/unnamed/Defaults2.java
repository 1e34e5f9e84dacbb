/*
 * Holds one shared ValueHolder, built at class initialisation, as DEFAULT_VALUES.
 */
package unnamed;

public abstract class Defaults2 {
    public static final ValueHolder DEFAULT_VALUES = new ValueHolder();
}
