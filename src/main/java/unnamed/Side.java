/*
 * Two values naming a left or a right side, with LEFT at ordinal 0.
 */
package unnamed;

public enum Side {
    LEFT,
    RIGHT;

    private Side() {
    }
}
